/*
 * Checks MainActivity under Robolectric. With SEND_SMS granted, Start starts SmsGatewayService and
 * shows running, Stop stops it and shows stopped, and Settings opens SettingsActivity. Without the
 * permission, Start only requests it. A denied result keeps the gateway stopped, and a granted
 * result starts the service. Service starts and stops are read from the application shadow's
 * queues, which hand back the next recorded intent, or null when there is none.
 */
package com.tortenia.smsgateway

import android.Manifest
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Built per test instance, so each test begins with a fresh screen showing stopped.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun click(id: Int) = activity.findViewById<Button>(id).performClick()

    private fun assertShows(status: String, cloud: Int) {
        assertEquals(status, activity.findViewById<TextView>(R.id.txtStatus).text.toString())
        // createdFromResId tells which drawable showRunning set on the cloud icon.
        assertEquals(cloud, shadowOf(activity.findViewById<ImageView>(R.id.imgCloud).drawable).createdFromResId)
    }

    @Test
    fun startStopAndSettings() {
        assertShows("Gateway is stopped", R.drawable.ic_cloud)
        // Granted before the click, so hasSmsPermission is true and no request is made.
        app.grantPermissions(Manifest.permission.SEND_SMS)

        click(R.id.btnStart)
        assertEquals(SmsGatewayService::class.java.name, app.nextStartedService.component!!.className)
        assertShows("Gateway is running", R.drawable.ic_cloud_done)

        click(R.id.btnStop)
        assertEquals(SmsGatewayService::class.java.name, app.nextStoppedService.component!!.className)
        assertShows("Gateway is stopped", R.drawable.ic_cloud)

        click(R.id.btnSettings)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun startAsksForThePermissionFirst() {
        click(R.id.btnStart)
        val request = shadowOf(activity).lastRequestedPermission
        // Checked with "in" rather than equality because from API 33 POST_NOTIFICATIONS is
        // requested alongside it.
        assertTrue(Manifest.permission.SEND_SMS in request.requestedPermissions)
        assertNull(app.nextStartedService)

        val denied = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        // Calls the callback directly with the activity's own request code. The shadow still has
        // no grant, so hasSmsPermission is false and only the toast appears.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied)
        assertNull(app.nextStartedService)
        assertShows("Gateway is stopped", R.drawable.ic_cloud)

        // The callback checks checkSelfPermission and ignores grantResults, so the shadow must
        // hold the grant before the call.
        app.grantPermissions(*request.requestedPermissions)
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        assertEquals(SmsGatewayService::class.java.name, app.nextStartedService.component!!.className)
    }
}
