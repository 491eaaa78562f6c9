/*
 * Declares one handler taking a cw event with its CallbackArgs.
 */
package app.media;

import com.google.android.gms.internal.ads.cw;

public interface MediaCallback {
    public void handle(cw event, CallbackArgs args);
}
