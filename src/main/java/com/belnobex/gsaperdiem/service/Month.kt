/*
 * Holds one month's long and short text plus two integer fields.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
data class Month (
    val long: String,
    val number: Int,
    val short: String,
    val value: Int
)
