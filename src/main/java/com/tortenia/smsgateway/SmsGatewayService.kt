/*
 * A foreground service that repeatedly fetches pending SMS from a server, sends each through the
 * device's SmsManager and reports a status for each message back to the server. The server base
 * URL and country code are read from shared preferences on every pass, so changes take effect on
 * the next cycle. onStartCommand puts the service in the foreground and launches a single polling
 * coroutine, guarded by isRunning. onDestroy clears the flag and cancels the scope, which ends the
 * loop. The loop waits 20 s between cycles and 3 s between messages.
 */
package com.tortenia.smsgateway

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.telephony.SmsManager
import android.util.Log
import androidx.core.app.NotificationCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SmsGatewayService : Service() {

    /**
     * Runs the loop on Dispatchers.IO; the Job lets onDestroy cancel every coroutine launched here
     * at once.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + Job())
    private var isRunning = false

    private val channelId = "sms_gateway_channel"
    private val notificationId = 1001

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called on every start command, not only the first, so each start request is matched by a
        // startForeground call.
        startForeground(notificationId, buildNotification("Gateway running..."))

        // Repeated start commands only refresh the notification; the polling loop is launched once
        // per instance.
        if (!isRunning) {
            isRunning = true
            startPolling()
        }

        // START_STICKY has the system recreate a killed service; the new instance starts with
        // isRunning false, so it launches a fresh loop.
        return START_STICKY
    }

    private fun startPolling() {
        serviceScope.launch {
            val prefs = getSharedPreferences("tortenia_prefs", MODE_PRIVATE)

            while (isRunning) {
                try {
                    val baseUrlRaw = prefs.getString("api_base_url", "") ?: ""
                    // "+94" is used only when the key is absent.
                    val countryCode = prefs.getString("country_code", "+94") ?: "+94"

                    // With no URL set, no client is built; the loop just retries after 20 s.
                    if (baseUrlRaw.isBlank()) {
                        Log.e("SMS_GATEWAY", "API base URL is blank")
                        delay(20000)
                        continue
                    }

                    // Adds one trailing slash when it is missing, e.g. "api" becomes "api/".
                    val baseUrl = if (baseUrlRaw.endsWith("/")) baseUrlRaw else "$baseUrlRaw/"
                    // The client is rebuilt every cycle, so an edited URL is picked up without a
                    // restart.
                    val api = SmsApiClient.create(baseUrl)

                    // A failure here skips the whole batch: the outer catch logs it and waits 20
                    // s.
                    val pending = api.getPendingSms()

                    Log.d("SMS_GATEWAY", "Fetched messages count: ${pending.size}")

                    if (pending.isEmpty()) {
                        delay(20000)
                        continue
                    }

                    // The inner catch keeps one message's failure from stopping the rest of the
                    // batch.
                    for (item in pending) {
                        // Set once the SMS has left, so a failed "sent" report does not mark it failed.
                        var smsSent = false
                        try {
                            val formattedPhone = PhoneUtils.formatPhoneNumber(item.phone_number, countryCode)
                            Log.d("SMS_GATEWAY", "Sending SMS to: $formattedPhone | ID: ${item.id}")

                            // No sent or delivery intents are passed, so "sent" below means the
                            // text was handed to SmsManager, not that it was delivered.
                            sendSms(formattedPhone, item.message_text)
                            smsSent = true

                            val sentResponse = api.updateSmsStatus(
                                StatusRequest(
                                    id = item.id,
                                    status = "sent"
                                )
                            )

                            if (sentResponse.isSuccessful) {
                                Log.d("SMS_GATEWAY", "Updated message ${item.id} to sent")
                            } else {
                                Log.e(
                                    "SMS_GATEWAY",
                                    "Update failed for ${item.id}: HTTP ${sentResponse.code()} ${sentResponse.errorBody()?.string()}"
                                )
                            }

                        } catch (e: Exception) {
                            if (smsSent) {
                                // As with a non-2xx reply above, the report is only logged.
                                Log.e("SMS_GATEWAY", "Could not report ${item.id} as sent: ${e.message}")
                            } else {
                                // Reached when phone formatting or sending throws, so the server
                                // is told "failed" along with the exception text.
                                Log.e("SMS_GATEWAY", "SMS send failed for ${item.id}: ${e.message}")

                                // A nested try keeps an error in the failure report from reaching
                                // the outer catch and dropping the remaining messages.
                                try {
                                    val failedResponse = api.updateSmsStatus(
                                        StatusRequest(
                                            id = item.id,
                                            status = "failed",
                                            error_message = e.message ?: "Unknown SMS error"
                                        )
                                    )

                                    if (!failedResponse.isSuccessful) {
                                        Log.e(
                                            "SMS_GATEWAY",
                                            "Failed status update also failed for ${item.id}: HTTP ${failedResponse.code()} ${failedResponse.errorBody()?.string()}"
                                        )
                                    }
                                } catch (ne: Exception) {
                                    Log.e("SMS_GATEWAY", "Could not update failed status: ${ne.message}")
                                }
                            }
                        }

                        // Pause between individual messages
                        delay(3000)
                    }

                    delay(20000)

                } catch (e: Exception) {
                    Log.e("SMS_GATEWAY", "Polling error: ${e.message}")
                    // When onDestroy cancels the scope, the CancellationException thrown by a
                    // delay is caught here. This delay then throws again in the cancelled
                    // coroutine, which ends the loop.
                    delay(20000)
                }
            }
        }
    }

    /**
     * SmsManager.getDefault is deprecated from API 31.
     */
    @Suppress("DEPRECATION")
    private fun sendSms(phone: String, message: String) {
        val smsManager = SmsManager.getDefault()
        // A text longer than one SMS is split into several parts, and a short text gives a single
        // part. The parts are sent as one multipart message.
        val parts = smsManager.divideMessage(message)
        smsManager.sendMultipartTextMessage(phone, null, parts, null, null)
    }

    private fun buildNotification(content: String): Notification {
        // On API 26 and up, channelId must already exist; onCreate creates it before
        // onStartCommand runs.
        return NotificationCompat.Builder(this, channelId)
            .setContentTitle("AttendiCI SMS Gateway")
            .setContentText(content)
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setOngoing(true)
            .build()
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; older versions ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "SMS Gateway Service",
                NotificationManager.IMPORTANCE_LOW
            )

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The service is started only; binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        // The flag is cleared first; the loop checks it on each pass.
        isRunning = false
        serviceScope.cancel()
        super.onDestroy()
    }
}
