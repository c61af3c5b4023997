/*
 * Body of a status update: a message id, "sent" or "failed", and optional error text.
 */
package com.tortenia.smsgateway

data class StatusRequest(
    val id: Int,
    val status: String,
    val error_message: String? = null
)
