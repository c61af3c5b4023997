/*
 * Checks PhoneUtils.formatPhoneNumber. Six spellings of one +94 number (with separators, a leading
 * 0, bare, without "+", with "00") all give "+94771234567". A number with "+" keeps its own
 * country, a local number takes the code passed in, and input without digits throws.
 */
package com.tortenia.smsgateway

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PhoneUtilsTest {
    @Test
    fun formatsToInternationalNumbers() {
        for (local in listOf("077 123-4567", "(077) 123.4567", "0771234567", "771234567", "94771234567", "0094771234567")) {
            assertEquals(local, "+94771234567", PhoneUtils.formatPhoneNumber(local, "+94"))
        }
        assertEquals("+447911123456", PhoneUtils.formatPhoneNumber("+447911123456", "+94"))
        assertEquals("+447911123456", PhoneUtils.formatPhoneNumber("07911 123456", "+44"))
        // " - " cleans to an empty string with no digit, so require throws.
        assertThrows(IllegalArgumentException::class.java) { PhoneUtils.formatPhoneNumber(" - ", "+94") }
    }
}
