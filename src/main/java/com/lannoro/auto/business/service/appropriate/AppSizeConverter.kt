/*
 * Formats byte counts as base-1024 size strings and parses such strings back into bytes.
 * dataConverter divides step by step and keeps the largest unit of at least 1, and
 * dataConverterReverse reads the unit suffix and multiplies back up. A round trip loses precision
 * to the two-decimal formatting: 1600 bytes gives "1.56 KB", which parses back to 1597.
 */
package com.lannoro.auto.business.service.appropriate

import java.text.DecimalFormat
import javax.inject.Singleton
import kotlin.math.roundToLong

@Singleton
object AppSizeConverter {

    private const val KB = "KB"
    private const val MB = "MB"
    private const val GB = "GB"
    private const val TB = "TB"

    /**
     * "#.##" drops trailing zeros, so 1024 bytes gives "1 KB" and not "1.00 KB".
     */
    private val df: DecimalFormat = DecimalFormat("#.##")

    /**
     * Uses base 1024 and picks the largest unit that is at least 1, with up to two decimals. For
     * example, 1536 gives "1.5 KB" and 1572864 gives "1.5 MB". Synchronized, because the one
     * DecimalFormat is not safe for threads.
     */
    @Synchronized
    fun dataConverter(bytes: Long): String {
        // Values under 1024 bytes fall through to KB as a fraction: 512 gives "0.5 KB" and 0 gives
        // "0 KB".
        val kb: Double = (bytes / 1024.0)
        val mb: Double = (kb / 1024.0)
        val gb: Double = (mb / 1024.0)
        val tb: Double = (gb / 1024.0)
        return when {
            tb >= 1 -> df.format(tb).plus(" $TB")
            gb >= 1 -> df.format(gb).plus(" $GB")
            mb >= 1 -> df.format(mb).plus(" $MB")
            else -> df.format(kb).plus(" $KB")
        }
    }

    /**
     * The suffix match is case-sensitive, so "1.5 kb" gives 0; the space left after the unit is
     * removed is ignored by toFloat.
     */
    fun dataConverterReverse(converter: String): Long {
        val bytes = try {
            when {
                converter.endsWith(KB) -> {
                    (converter.replace(KB, "").toFloat() * 1024)
                }
                converter.endsWith(MB) -> {
                    (converter.replace(MB, "").toFloat() * 1024 * 1024)
                }
                converter.endsWith(GB) -> {
                    (converter.replace(GB, "").toFloat() * 1024 * 1024 * 1024)
                }
                converter.endsWith(TB) -> {
                    (converter.replace(TB, "").toFloat() * 1024 * 1024 * 1024 * 1024)
                }
                else -> {
                    // An unknown unit gives 0 bytes.
                    0F
                }
            }
        } catch (e: Exception) {
            // A number that cannot be parsed also gives 0.
            0F
        }
        // The value is computed as a Float, so large TB values keep only about seven significant
        // digits before rounding to the nearest Long.
        return bytes.roundToLong()
    }
}
