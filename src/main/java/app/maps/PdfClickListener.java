/*
 * Code 0 starts a PDF export of the activity's pendingEntry in a background coroutine, switching
 * the PDF button into a busy state first; any other code hides the cities bottom sheet. When there
 * is nothing to export or launching throws, the button text and progress view are put back and a
 * toast explains the failure.
 */
package app.maps;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

import app.data.StateRates;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.GlobalScope;

public final class PdfClickListener implements View.OnClickListener {
    public final int type;
    public final ResultActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ResultActivity this$0 = this.activity;
                // The button text is cleared and the spinner shown before the checks, which is why
                // each early exit must restore both.
                try {
                    ((Button)this$0.findViewById(R.id.bottom_sheet_button_two)).setText("");
                    this$0.findViewById(R.id.pdf_progress).setVisibility(View.VISIBLE);
                    StateRates pendingEntry = this$0.pendingEntry;
                    if (pendingEntry == null || pendingEntry.cityRates.isEmpty()) {
                        this$0.showToast(R.string.export_no_data_error);
                        ((Button)this$0.findViewById(R.id.bottom_sheet_button_two)).setText(this$0.getString(R.string.pdf));
                        this$0.findViewById(R.id.pdf_progress).setVisibility(View.GONE);
                        return;
                    }
                    // launch returns at once, leaving the button empty and the spinner visible.
                    // ShareIntentRunnable resets both views, and errors raised inside the
                    // coroutine never reach the catch below.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExportPdfCoroutine(this$0, pendingEntry, null));
                    return;
                }
                catch (Exception e) {
                    this$0.showToast(R.string.export_pdf_error_unknown);
                    ((Button)this$0.findViewById(R.id.bottom_sheet_button_two)).setText(this$0.getString(R.string.pdf));
                    this$0.findViewById(R.id.pdf_progress).setVisibility(View.GONE);
                    return;
                }
            }
            default: {
                ResultActivity this$0 = this.activity;
                // This is the only difference from ExportClickListener's default branch, which
                // hides the save-as sheet instead.
                BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = this$0.citiesBottomSheet;
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                return;
            }
        }
    }

    public PdfClickListener(ResultActivity activity, int switchingField) {
        this.type = switchingField;
        this.activity = activity;
    }
}
