package com.tortenia.smsgateway

/**
 * The JSON reply of update_sms_status.php.
 */
data class BasicApiResponse(
    val success: Boolean,
    val message: String? = null
)
