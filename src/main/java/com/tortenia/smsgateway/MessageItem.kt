package com.tortenia.smsgateway

/**
 * One pending message in the list that get_pending_sms.php returns.
 */
data class MessageItem(
    val id: Int,
    val phone_number: String,
    val message_text: String
)
