/*
 * Gives the meals breakdown list a named type, and @Keep shields it from shrinking.
 */
package com.belnobex.gsaperdiem.service

import androidx.annotation.Keep

@Keep
class MealsResult : ArrayList<MealsResultItem>()
