/*
 * Drives the login and register screens under Robolectric, using their real layouts and
 * UserDbHelper and clicking buttons as a user would. One test registers two accounts, logs in as
 * the first, and checks that its fields reached the shared preferences and that a second launch
 * skips the form. The other test checks each refusal message, and checks that a failed login saves
 * nothing. Assertions read the next started activity from the Robolectric shadow and the text of
 * the latest toast.
 */
package com.tortenia.smsgateway

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * The same preference file LoginActivity writes; assertions read it directly rather than
     * through any screen.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("tortenia_prefs", Context.MODE_PRIVATE)

    private fun register(vararg fields: String): RegisterActivity {
        val activity = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // zip pairs the ids with the fields in order and stops at the shorter list, so passing
        // fewer values would leave the trailing fields empty.
        listOf(R.id.edtInstitute, R.id.edtUsername, R.id.edtContactNumber, R.id.edtEmail, R.id.edtPassword, R.id.edtApiBaseUrl)
            .zip(fields).forEach { (id, value) -> activity.findViewById<EditText>(id).setText(value) }
        activity.findViewById<Button>(R.id.btnRegister).performClick()
        return activity
    }

    private fun login(username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edtUsername).setText(username)
        activity.findViewById<EditText>(R.id.edtPassword).setText(password)
        activity.findViewById<Button>(R.id.btnLogin).performClick()
        return activity
    }

    /**
     * Null when the activity started nothing, which the refusal checks rely on.
     */
    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun registerThenLogIn() {
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        loginScreen.findViewById<TextView>(R.id.txtCreateAccount).performClick()
        assertEquals(RegisterActivity::class.java.name, started(loginScreen))

        // isFinishing is true only on RegisterActivity's success path, so it confirms the account
        // was saved.
        assertTrue(register("Tortenia Institute", "amal", "0771234567", "amal@example.com", "secret", "http://127.0.0.1:8000/").isFinishing)
        // A second account with different values proves that login copies the matching row, not
        // the last one registered.
        register("Other College", "nimal", "0777654321", "nimal@example.com", "other", "http://127.0.0.1:8001/")

        val activity = login("amal", "secret")
        assertEquals(MainActivity::class.java.name, started(activity))
        assertEquals("amal", prefs.getString("username", null))
        assertEquals("Tortenia Institute", prefs.getString("institute", null))
        assertEquals("amal@example.com", prefs.getString("email", null))
        assertEquals("http://127.0.0.1:8000/", prefs.getString("api_base_url", null))

        // Still logged in: the launcher goes straight on.
        val again = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, started(again))
        assertTrue(again.isFinishing)
    }

    @Test
    fun refusesBlankTakenAndWrong() {
        register("Tortenia Institute", "amal", "0771234567", "amal@example.com", "secret", "http://127.0.0.1:8000/")

        // Only the username repeats; the other fields differ, yet the UNIQUE column still refuses
        // the row.
        val taken = register("Other College", "amal", "0777654321", "other@example.com", "other", "http://127.0.0.1:8001/")
        assertEquals("Username already taken", ShadowToast.getTextOfLatestToast())
        assertFalse(taken.isFinishing)
        // The contact number is empty, so the form is refused before the database; "kamal" is
        // never stored, which the later login relies on.
        val blank = register("Tortenia Institute", "kamal", "", "kamal@example.com", "pw", "http://127.0.0.1:8000/")
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast())
        assertFalse(blank.isFinishing)

        val invalid = "Invalid username or password"
        // A wrong password reaches the database and misses. An empty password is stopped by the
        // form check first, so each case yields its own message.
        for ((password, toast) in listOf("other" to invalid, "" to "Enter username and password")) {
            val activity = login("amal", password)
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertNull(started(activity))
            assertFalse(activity.isFinishing)
        }
        login("kamal", "pw")
        assertEquals(invalid, ShadowToast.getTextOfLatestToast())
        // Every login in this test failed, so nothing was written to the preferences.
        assertTrue(prefs.all.isEmpty())
    }
}
