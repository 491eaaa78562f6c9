/*
 * Acts as a function that takes an AlertDialog and opens a rates page for the stored country code
 * through DrataNiaHelper.openCustomTab; the dialog itself goes unused.
 */
package app.citylist

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dratania.DrataNiaHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RatesUrlLauncher(private val countryCode: String, private val context: Context) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        // The code is uppercased with Locale.US, and the pattern fixes the day at 01, naming the
        // current month.
        val ratesUrl = "https://www.defensetravel.dod.mil/pdcgi/pd-rates/opdrates5.cgi" +
                "?COUNTRY=" + countryCode.toUpperCase(Locale.US) +
                "&DATE=" + SimpleDateFormat("MM-01-yy").format(Date()) +
                "&submit2=CALCULATE"
        DrataNiaHelper.openCustomTab(context, ratesUrl)
    }
}
