/*
 * Wraps a list of Rate entries as one result object.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
data class DrataNiaResult(
    val rates: List<Rate>,
)
