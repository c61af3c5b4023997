#!/usr/bin/env python3
"""Stand-in for the institute's SMS API, which is another program and not in this repo.

Serves the two calls SmsGatewayService makes, on 127.0.0.1:
  GET  /get_pending_sms.php     the messages still pending, as [{id, phone_number, message_text}]
  POST /update_sms_status.php   {id, status, error_message}: marks that message sent or failed

Usage: python3 stubs/sms_api_stub.py PORT [MESSAGES.json]   (default: pending_sms.json beside it)
"""
import json
import os
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


class Handler(BaseHTTPRequestHandler):
    messages = []

    def reply(self, code, body):
        data = json.dumps(body).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        if self.path.split("?")[0].endswith("/get_pending_sms.php"):
            self.reply(200, [m for m in self.messages if m["status"] == "pending"])
        else:
            self.reply(404, {"success": False, "message": "not found"})

    def do_POST(self):
        if not self.path.endswith("/update_sms_status.php"):
            return self.reply(404, {"success": False, "message": "not found"})
        request = json.loads(self.rfile.read(int(self.headers.get("Content-Length", 0))) or b"{}")
        message = next((m for m in self.messages if m["id"] == request.get("id")), None)
        if message is None or request.get("status") not in ("sent", "failed"):
            return self.reply(404, {"success": False, "message": "unknown message or status"})
        message["status"] = request["status"]
        print(f"message {message['id']} -> {request['status']} {request.get('error_message') or ''}", flush=True)
        self.reply(200, {"success": True, "message": f"message {message['id']} marked {request['status']}"})


if __name__ == "__main__":
    path = sys.argv[2] if len(sys.argv) > 2 else os.path.join(os.path.dirname(__file__), "pending_sms.json")
    with open(path) as f:
        Handler.messages = [dict(m, status="pending") for m in json.load(f)]
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1])), Handler).serve_forever()
