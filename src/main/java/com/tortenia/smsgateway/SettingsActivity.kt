/*
 * Shows the stored account details and lets the user change the country code and API base URL, all
 * kept in the tortenia_prefs shared preferences. Codes become dropdown labels when loading and
 * labels become codes when saving, so both mappings must stay in step with countryOptions. Logout
 * empties the store and restarts at the login screen.
 */
package com.tortenia.smsgateway

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tortenia.smsgateway.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    /**
     * Order matters: loading picks index 1 for +44, and saving matches the exact text of the UK
     * label.
     */
    private val countryOptions = listOf(
        "Sri Lanka (+94)",
        "United Kingdom (+44)"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val prefs = getSharedPreferences("tortenia_prefs", MODE_PRIVATE)

        val username = prefs.getString("username", "") ?: ""
        val institute = prefs.getString("institute", "") ?: ""
        val email = prefs.getString("email", "") ?: ""
        val apiBaseUrl = prefs.getString("api_base_url", "") ?: ""
        // Defaults to +94, so a missing or unknown stored code shows as Sri Lanka.
        val currentCode = prefs.getString("country_code", "+94") ?: "+94"

        binding.txtUsernameValue.setText(username)
        binding.txtInstituteValue.setText(institute)
        binding.txtEmailValue.setText(email)
        binding.edtApiBaseUrl.setText(apiBaseUrl)

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            countryOptions
        )

        binding.autoCountry.setAdapter(adapter)
        // No typing: the country can only be picked from the dropdown
        binding.autoCountry.keyListener = null

        // With listeners on both click and focus, the list opens whether or not the field already
        // had focus.
        binding.autoCountry.setOnClickListener {
            binding.autoCountry.showDropDown()
        }

        binding.autoCountry.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                binding.autoCountry.showDropDown()
            }
        }

        if (currentCode == "+44") {
            // Passing false turns off filtering, so setting the text does not open a list filtered
            // down to one item.
            binding.autoCountry.setText(countryOptions[1], false)
        } else {
            binding.autoCountry.setText(countryOptions[0], false)
        }

        binding.btnSaveSettings.setOnClickListener {
            val selectedCountry = binding.autoCountry.text.toString().trim()
            val newApiUrl = binding.edtApiBaseUrl.text.toString().trim()

            // Any text other than the exact UK label, including an empty field, is saved as +94.
            val newCode = if (selectedCountry == "United Kingdom (+44)") "+44" else "+94"

            // The URL is stored trimmed but not checked, and apply writes it in the background.
            prefs.edit()
                .putString("country_code", newCode)
                .putString("api_base_url", newApiUrl)
                .apply()

            Toast.makeText(this, "Settings saved", Toast.LENGTH_SHORT).show()
        }

        binding.btnLogout.setOnClickListener {
            // Wipes every key in tortenia_prefs, including the API URL and country code, not only
            // the login details.
            prefs.edit().clear().apply()

            val intent = Intent(this, LoginActivity::class.java)
            // These flags drop this activity and any below it, so Back from login can't return
            // here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
