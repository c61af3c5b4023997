/*
 * Creates a local account. The Register button trims every field except the password and rejects
 * the form if any field is blank. It then stores the account through UserDbHelper.addUser and
 * reports a false result as a taken username. On success the screen finishes and the login screen
 * that opened it shows again; Back finishes without saving.
 */
package com.tortenia.smsgateway

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tortenia.smsgateway.databinding.ActivityRegisterBinding

class RegisterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnRegister.setOnClickListener {
            val institute = binding.edtInstitute.text.toString().trim()
            val username = binding.edtUsername.text.toString().trim()
            val contactNumber = binding.edtContactNumber.text.toString().trim()
            val email = binding.edtEmail.text.toString().trim()
            // Left untrimmed, matching LoginActivity, so the same spaces are needed to log in
            // later.
            val password = binding.edtPassword.text.toString()
            val apiBaseUrl = binding.edtApiBaseUrl.text.toString().trim()

            // isBlank also rejects a whitespace-only password such as "   ", although that
            // password itself would not have been trimmed.
            if (listOf(institute, username, contactNumber, email, password, apiBaseUrl).any { it.isBlank() }) {
                Toast.makeText(this, "Please fill in all fields", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // addUser reports any failed insert as false, and this message treats each such
            // failure as a username clash.
            if (!UserDbHelper(this).addUser(institute, username, contactNumber, email, password, apiBaseUrl)) {
                Toast.makeText(this, "Username already taken", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            Toast.makeText(this, "Account created", Toast.LENGTH_SHORT).show()
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
