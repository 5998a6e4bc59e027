package com.renralix.advertisie.util.devtool

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object IdcardUtil {

    private val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val CHECK_CODES = "10X98765432"

    /**
     * Checks an 18-digit mainland ID card number: 17 digits, a real birth date not in the future, and the
     * GB 11643 check character (digit or X, either case) at the end.
     */
    fun validateIdCard18(idCard: String): Boolean {
        if (!idCard.matches(Regex("^\\d{17}[0-9Xx]$"))) {
            return false
        }
        val format = SimpleDateFormat("yyyyMMdd", Locale.CHINA)
        format.isLenient = false
        try {
            val birthday = format.parse(idCard.substring(6, 14)) ?: return false
            if (birthday.after(Date())) {
                return false
            }
        } catch (e: ParseException) {
            return false
        }
        var sum = 0
        for (i in 0 until 17) {
            sum += (idCard[i] - '0') * WEIGHTS[i]
        }
        return CHECK_CODES[sum % 11] == idCard[17].uppercaseChar()
    }
}
