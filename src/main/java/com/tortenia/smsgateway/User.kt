/*
 * Holds a user's institute, login, contact details and API base URL.
 */
package com.tortenia.smsgateway

data class User(
    val id: Int,
    val institute: String,
    val username: String,
    val contact_number: String,
    val email: String,
    val api_base_url: String
)
