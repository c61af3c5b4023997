/*
 * Seeds the preferences as a logged-in account with country code "+44", opens SettingsActivity and
 * checks that it shows them, with the country shown as "United Kingdom (+44)". It then edits the
 * URL and country and saves. The saved URL must come out trimmed, and only the code "+94" may be
 * stored from the label "Sri Lanka (+94)". Logout must clear every preference, open LoginActivity
 * and finish.
 */
package com.tortenia.smsgateway

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tortenia_prefs", Context.MODE_PRIVATE)

    @Test
    fun showsSavesAndLogsOut() {
        // commit() returns only after the write, so the values are in place before the activity
        // reads them.
        prefs.edit().putString("username", "amal").putString("institute", "Tortenia Institute")
            .putString("email", "amal@example.com").putString("api_base_url", "http://127.0.0.1:8000/")
            .putString("country_code", "+44").commit()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

        assertEquals("amal", text(R.id.txtUsernameValue))
        assertEquals("Tortenia Institute", text(R.id.txtInstituteValue))
        assertEquals("amal@example.com", text(R.id.txtEmailValue))
        assertEquals("http://127.0.0.1:8000/", text(R.id.edtApiBaseUrl))
        assertEquals("United Kingdom (+44)", text(R.id.autoCountry))

        activity.findViewById<EditText>(R.id.edtApiBaseUrl).setText(" http://127.0.0.1:9000/api ")
        // Passing false sets the text without filtering, so no suggestion dropdown opens during
        // the test.
        activity.findViewById<AutoCompleteTextView>(R.id.autoCountry).setText("Sri Lanka (+94)", false)
        activity.findViewById<Button>(R.id.btnSaveSettings).performClick()
        assertEquals("http://127.0.0.1:9000/api", prefs.getString("api_base_url", null))
        assertEquals("+94", prefs.getString("country_code", null))

        activity.findViewById<Button>(R.id.btnLogout).performClick()
        // An empty map shows that logout removes every key, including country_code, not just the
        // account fields.
        assertTrue(prefs.all.isEmpty())
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
