/*
 * Builds text lines from one StateRates, draws them onto PDF pages and saves the document before
 * posting a share intent. It runs as a suspend function object taking a CoroutineScope, and the
 * Continuation given to the constructor is not kept. The share step and the error handling are
 * both posted through a main-looper Handler, so they run on the main thread whatever thread invoke
 * runs on.
 */
package app.maps

import android.content.Intent
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import app.data.StateRates
import com.belnobex.gsaperdiem.R
import com.belnobex.gsaperdiem.ResultActivity
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Writes the entry's rates into "<state> <year>.pdf" in the files dir and shares it through the
 * FileProvider; a failure shows the PDF error toast. Either way the PDF button is restored.
 */
class ExportPdfCoroutine(
    private val activity: ResultActivity,
    private val entry: StateRates,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val main = Handler(Looper.getMainLooper())
        try {
            // The header comes first. Then each city adds a blank line, a name-and-county line, a
            // meals line and one line per month, so three cities of twelve months give 1 + 3 × 15
            // = 46 lines.
            val lines = mutableListOf("${entry.state} ${entry.year}")
            for (city in entry.cityRates) {
                lines += ""
                lines += "${city.city} (${city.county})"
                lines += activity.getString(R.string.meals_and_incidentals) + ": $" + city.meals
                city.monthRates.forEach { lines += it.label + ": $" + it.value }
            }
            val document = PdfDocument()
            val paint = Paint().apply { textSize = 12f }
            // Pages hold LINES_PER_PAGE lines each, so the 46 lines above make two pages, the
            // second holding one line. 612 × 792 points is US Letter, and page numbers start at 1.
            lines.chunked(LINES_PER_PAGE).forEachIndexed { index, pageLines ->
                val page = document.startPage(PdfDocument.PageInfo.Builder(612, 792, index + 1).create())
                // Baselines start at y 50 and step by 16, so row 44 sits at 754, inside the
                // 792-point page.
                pageLines.forEachIndexed { row, text -> page.canvas.drawText(text, 40f, 50f + row * 16f, paint) }
                document.finishPage(page)
            }
            val file = File(activity.filesDir, "${entry.state} ${entry.year}.pdf")
            try {
                // The finally closes the document even when writing the file fails.
                file.outputStream().use { document.writeTo(it) }
            } finally {
                document.close()
            }
            val uri = FileProvider.getUriForFile(activity, "com.belnobex.gsaperdiem", file)
            val shareIntent = Intent(Intent.ACTION_SEND).setType("application/pdf")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM, uri)
            main.post(ShareIntentRunnable(activity, shareIntent))
        } catch (e: Exception) {
            main.post {
                activity.showToast(R.string.export_pdf_error_unknown)
                activity.findViewById<Button>(R.id.bottom_sheet_button_two).text = activity.getString(R.string.pdf)
                activity.findViewById<ProgressBar>(R.id.pdf_progress).visibility = ProgressBar.GONE
            }
        }
    }

    private companion object {
        const val LINES_PER_PAGE = 45
    }
}
