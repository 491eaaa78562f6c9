/*
 * Holds one city and county entry with a meals amount and months.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
data class RateResult(
    val city: String,
    val county: String,

    val meals: Int,
    val months: Months,
)
