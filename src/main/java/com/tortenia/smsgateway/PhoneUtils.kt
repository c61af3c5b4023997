package com.tortenia.smsgateway

object PhoneUtils {
    /**
     * Gives the international number for SmsManager. countryCode is like "+94"; a number that is
     * local ("0771234567"), bare ("771234567") or without its "+" ("94771234567") gets it.
     * Throws IllegalArgumentException for a number with no digits.
     */
    fun formatPhoneNumber(phone: String, countryCode: String): String {
        val cleaned = phone.replace(Regex("[\\s\\-.()]"), "")
        require(cleaned.any { it.isDigit() }) { "Invalid phone number: '$phone'" }

        val codeDigits = countryCode.removePrefix("+")
        return when {
            cleaned.startsWith("+") -> cleaned
            cleaned.startsWith("00") -> "+" + cleaned.substring(2)
            cleaned.startsWith("0") -> countryCode + cleaned.substring(1)
            cleaned.startsWith(codeDigits) -> "+$cleaned"
            else -> countryCode + cleaned
        }
    }
}
