/*
 * Runs SmsGatewayService end to end against a MockWebServer. The server hands out two pending
 * messages, one with a valid number and one with a blank number, and records each status POST in a
 * queue. The first message must be sent through SmsManager as "+94771234567" and reported "sent",
 * even though the reply to that report is not JSON. The second must be reported "failed" with the
 * phone-number error. MockWebServer answers on its own threads, so the test waits on the queue
 * with timed polls.
 */
package com.tortenia.smsgateway

import android.content.Context
import android.os.Binder
import android.telephony.SmsManager
import com.android.internal.telephony.ISms
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager
import java.lang.reflect.Proxy
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SmsGatewayServiceTest {
    @Test
    fun sendsPendingSmsAndReportsEach() {
        // A thread-safe queue between the server's threads and the test; poll returns null if
        // nothing arrives within 10 seconds.
        val statusPosts = LinkedBlockingQueue<String>()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // The base URL is server.url("/api"), so the service's requests arrive under "/api";
            // any other path gets 404.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.path) {
                "/api/get_pending_sms.php" -> MockResponse().setBody(
                    """[{"id":1,"phone_number":"077 123-4567","message_text":"Class at 9"},""" +
                        """{"id":2,"phone_number":" ","message_text":"Lost"}]"""
                )
                "/api/update_sms_status.php" -> {
                    val post = request.body.readUtf8()
                    statusPosts.add(post)
                    // The "sent" report gets a reply that isn't JSON, so that call throws after the SMS left.
                    MockResponse().setBody(if ("sent" in post) "<html>" else """{"success":true,"message":"updated"}""")
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // The phone's own SMS service, which SmsManager.getDefault() asks for its subscription; the
        // sending itself is Robolectric's ShadowSmsManager.
        val phoneSms = Proxy.newProxyInstance(ISms::class.java.classLoader, arrayOf(ISms::class.java)) { _, method, _ ->
            when {
                // asBinder gets a fresh Binder so the registered object looks like a real service.
                // Other methods answer by return type: ints 1, booleans false, everything else
                // null.
                method.name == "asBinder" -> Binder()
                method.returnType == Int::class.javaPrimitiveType -> 1
                method.returnType == Boolean::class.javaPrimitiveType -> false
                else -> null
            }
        } as ISms
        // Registers the proxy under "isms", the name SmsManager's lookup uses.
        ShadowServiceManager.addBinderService("isms", ISms::class.java, phoneSms)
        // Written with commit() before the service starts, so the service finds the server's URL.
        app.getSharedPreferences("tortenia_prefs", Context.MODE_PRIVATE).edit().putString("api_base_url", server.url("/api").toString()).commit()

        // Robolectric's startCommand is passed flags 0 and startId 1.
        val service = Robolectric.buildService(SmsGatewayService::class.java).create().startCommand(0, 1)
        try {
            assertEquals("""{"id":1,"status":"sent"}""", statusPosts.poll(10, TimeUnit.SECONDS))
            // The sent message is read from the multipart record, and its parts list must hold
            // exactly the one short text.
            val sms = shadowOf(SmsManager.getDefault()).lastSentMultipartTextMessageParams
            assertEquals("+94771234567", sms.destinationAddress)
            assertEquals(listOf("Class at 9"), sms.parts)

            val failed = statusPosts.poll(10, TimeUnit.SECONDS)
            // startsWith is used because the exception text goes on to quote the number; the
            // failure string doubles as the assertion message.
            assertTrue(failed, failed!!.startsWith("""{"id":2,"status":"failed","error_message":"Invalid phone number"""))
        } finally {
            // In finally, so the service and server shut down even when an assertion fails.
            service.destroy()
            server.shutdown()
        }
    }
}
