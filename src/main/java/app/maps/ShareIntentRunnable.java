/*
 * Ends the busy state that PdfClickListener sets, restoring the button's PDF label and hiding the
 * progress view, then opens a share chooser for the given intent. Because these are view calls,
 * run must execute on the main thread.
 */
package app.maps;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.belnobex.gsaperdiem.R;
import com.belnobex.gsaperdiem.ResultActivity;

public final class ShareIntentRunnable implements Runnable {
    public final ResultActivity activity;
    public final Intent shareIntent;

    @Override
    public final void run() {
        ResultActivity this$0 = this.activity;
        Intent $shareIntent = this.shareIntent;
        ((Button)this$0.findViewById(R.id.bottom_sheet_button_two)).setText(this$0.getString(R.string.pdf));
        this$0.findViewById(R.id.pdf_progress).setVisibility(View.GONE);
        this$0.startActivity(Intent.createChooser((Intent)$shareIntent, (CharSequence)this$0.getString(R.string.share_dot)));
    }

    public ShareIntentRunnable(ResultActivity activity, Intent shareIntent) {
        this.activity = activity;
        this.shareIntent = shareIntent;
    }
}
