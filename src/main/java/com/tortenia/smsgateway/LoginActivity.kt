/*
 * Gates the app on a local account. On launch, a non-empty saved username goes straight to
 * MainActivity. Otherwise the login form checks the entered username and password against
 * UserDbHelper, copies the matching account's username, institute, email and API base URL into
 * "tortenia_prefs", and opens MainActivity. The create-account link opens RegisterActivity without
 * finishing this screen, so finishing that screen returns here.
 */
package com.tortenia.smsgateway

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tortenia.smsgateway.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("tortenia_prefs", MODE_PRIVATE)

        // Still logged in: straight to the main screen.
        if (!prefs.getString("username", "").isNullOrEmpty()) {
            openMain()
            // Returning before the layout is inflated leaves binding unset on this path.
            return
        }

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener {
            val username = binding.edtUsername.text.toString().trim()
            // The password is not trimmed, unlike the username, so surrounding spaces count as
            // part of it; RegisterActivity stores it untrimmed as well, so the two agree.
            val password = binding.edtPassword.text.toString()

            if (username.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Enter username and password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // getUser gives null both for an unknown username and for a wrong password, so one
            // message covers both cases.
            val user = UserDbHelper(this).getUser(username, password)
            if (user == null) {
                Toast.makeText(this, "Invalid username or password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // apply() writes to disk in the background, but the new values are readable from this
            // preferences object at once, before openMain runs.
            prefs.edit()
                .putString("username", user.username)
                .putString("institute", user.institute)
                .putString("email", user.email)
                .putString("api_base_url", user.api_base_url)
                .apply()
            openMain()
        }

        binding.txtCreateAccount.setOnClickListener {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing takes the login screen off the back stack, so Back from MainActivity does not
        // return to it.
        finish()
    }
}
