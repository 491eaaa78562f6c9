/*
 * Groups RateResult entries under one state string and year.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
data class Rate(
    val rate: List<RateResult>,
    val state: String,
    val year: Int,
)
