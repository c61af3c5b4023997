/*
 * Controls the SMS gateway service from one screen. If SEND_SMS is granted, Start launches
 * SmsGatewayService as a foreground service; otherwise it requests the permission and the result
 * callback retries the start. Stop stops the service, and Settings opens SettingsActivity. The
 * status text, badge and cloud icon change only through showRunning. They follow the buttons'
 * outcomes rather than asking the service its state, so each newly created screen begins by
 * showing "stopped".
 */
package com.tortenia.smsgateway

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tortenia.smsgateway.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Tags this screen's permission request so onRequestPermissionsResult can ignore results
     * carrying any other code.
     */
    private val permissionRequestCode = 100

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen shows stopped until Start succeeds.
        showRunning(false)

        binding.btnStart.setOnClickListener {
            if (hasSmsPermission()) {
                startGateway()
            } else {
                // The service's notification needs POST_NOTIFICATIONS from API 33.
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.SEND_SMS, Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    arrayOf(Manifest.permission.SEND_SMS)
                }
                ActivityCompat.requestPermissions(this, permissions, permissionRequestCode)
            }
        }

        binding.btnStop.setOnClickListener {
            stopService(Intent(this, SmsGatewayService::class.java))
            showRunning(false)
        }

        binding.btnSettings.setOnClickListener {
            startActivity(Intent(this, SettingsActivity::class.java))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != permissionRequestCode) return
        // Only SEND_SMS decides the outcome, so a refused POST_NOTIFICATIONS still lets the
        // gateway start.
        if (hasSmsPermission()) {
            startGateway()
        } else {
            Toast.makeText(this, "SMS permission is needed to send messages", Toast.LENGTH_LONG).show()
        }
    }

    private fun hasSmsPermission() =
        ContextCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED

    private fun startGateway() {
        // From API 26 a service started this way must call startForeground soon after it starts,
        // or the system stops it.
        ContextCompat.startForegroundService(this, Intent(this, SmsGatewayService::class.java))
        showRunning(true)
    }

    /**
     * All three views switch together, so the text, badge and icon cannot disagree about the
     * state.
     */
    private fun showRunning(running: Boolean) {
        binding.txtStatus.text = if (running) "Gateway is running" else "Gateway is stopped"
        binding.txtStatusBadge.text = if (running) "RUNNING" else "STOPPED"
        binding.imgCloud.setImageResource(if (running) R.drawable.ic_cloud_done else R.drawable.ic_cloud)
    }
}
