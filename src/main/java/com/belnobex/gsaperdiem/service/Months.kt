/*
 * Wraps the list of Month entries held by a RateResult.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
data class Months(
    val month: List<Month>
)
