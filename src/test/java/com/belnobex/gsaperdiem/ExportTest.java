/*
 * Drives the result screen's export sheet and checks what gets shared: the CSV bytes, a PDF
 * written off the main thread, and the no-data toast when nothing has loaded. Each export goes
 * through a chooser that wraps ACTION_SEND with a content URI from the app's FileProvider, and
 * shared reads the file back from the files directory. NativePdf shadows PdfDocument's native
 * calls so the PDF path runs on the JVM.
 */
package com.belnobex.gsaperdiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.view.View;
import androidx.core.content.FileProvider;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExportTest {
    @Implements(PdfDocument.class)
    public static class NativePdf {
        @Implementation
        protected long nativeCreateDocument() {
            return 1;
        }

        @Implementation
        protected static long nativeStartPage(long d, int w, int h, int l, int t, int r, int b) {
            // Returns the native pointer of a freshly made Canvas, so the page's canvas has
            // something to draw on.
            return ReflectionHelpers.callInstanceMethod(new Canvas(), "getNativeCanvasWrapper");
        }

        @Implementation
        protected void nativeWriteTo(long d, OutputStream out, byte[] chunk) throws IOException {
            // Writes only the PDF header, which is enough for the test's four-byte check.
            out.write("%PDF-1.4".getBytes());
        }
    }

    @Before
    public void forgetFileProviderRoots() {
        // FileProvider caches resolved roots per authority in this static map. Clearing it makes
        // each test resolve roots against its own files directory.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static void export(ResultActivity a, int button) {
        // The export menu item opens the sheet. Button one writes the CSV and button two writes
        // the PDF.
        shadowOf(a).clickMenuItem(R.id.result_export);
        a.findViewById(button).performClick();
    }

    private static byte[] shared(ResultActivity a, String type, String name) throws Exception {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Action and type are joined so that one assertion reports both.
        assertEquals(Intent.ACTION_SEND + " " + type, send.getAction() + " " + send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must use the content scheme under the app's authority and end in the file name.
        assertEquals("content com.belnobex.gsaperdiem " + name, uri.getScheme() + " " + uri.getAuthority() + " " + uri.getLastPathSegment());
        return Files.readAllBytes(new File(a.getFilesDir(), name).toPath());
    }

    @Test
    public void csvWritesEveryCityWithItsMealsBreakdownAndSharesIt() throws Exception {
        ResultActivity a = ResultActivityTest.loaded("Texas");
        export(a, R.id.bottom_sheet_button_one);
        // Every row ends in a comma, and the last row has no newline. In this data the meals total
        // is the sum of its parts and the first-and-last figure is three quarters of it: for
        // Austin, 20 + 22 + 33 + 5 = 80, and 80 × 0.75 = 60.0.
        assertEquals("Fiscal year,State,County,Cities,January,February,March,April,May,June,July,August,September,October,November,December,"
                + "Total,Breakfast,Lunch,Dinner,Incidental expenses,First & last day,\n"
                + "2025,TX,Travis,Austin,180,180,230,180,180,168,168,168,168,180,180,168,80,20,22,33,5,60.0,\n"
                + "2025,TX,Dallas,Dallas,175,175,175,175,175,175,166,166,166,175,175,175,86,22,23,36,5,64.5,\n"
                + "2025,TX,Standard Rate,Standard Rate,110,110,110,110,110,110,110,110,110,110,110,110,68,16,19,28,5,51.0,",
                new String(shared(a, "text/csv", "TX 2025.csv"), "UTF-8"));
    }

    @Test
    @Config(shadows = NativePdf.class)
    public void pdfWritesADocumentInTheBackgroundAndSharesIt() throws Exception {
        ResultActivity a = ResultActivityTest.loaded("Texas");
        export(a, R.id.bottom_sheet_button_two);
        // The PDF is built in the background, so the test waits until the share activity has
        // started.
        TestRates.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        byte[] pdf = shared(a, "application/pdf", "TX 2025.pdf");
        assertEquals("%PDF", new String(pdf, 0, 4, "US-ASCII"));
        assertEquals(View.GONE, a.findViewById(R.id.pdf_progress).getVisibility());
    }

    @Test
    public void withNoRatesBothExportsShowTheNoDataToast() throws Exception {
        // City Nowhere yields no rates, so both exports take the no-data path.
        ResultActivity a = ResultActivityTest.launch("Texas", "Nowhere");
        TestRates.await(() -> a.findViewById(R.id.error_result_message).getVisibility() == View.VISIBLE);
        for (int button : new int[] {R.id.bottom_sheet_button_one, R.id.bottom_sheet_button_two}) {
            ShadowToast.reset();
            export(a, button);
            assertEquals(a.getString(R.string.export_no_data_error), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        // Nothing was written, and the PDF progress bar is left hidden.
        assertEquals(0, a.getFilesDir().list().length);
        assertEquals(View.GONE, a.findViewById(R.id.pdf_progress).getVisibility());
    }
}
