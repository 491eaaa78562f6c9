/*
 * Implements AdComponent and ey with fixed answers: a ignores its position, b always returns -1,
 * and e always builds a FixedSeekMapping from the same two constants.
 */
package ads.overlay;

import adutil.AdComponent;

import com.google.android.gms.internal.ads.ey;
import com.google.android.gms.internal.ads.fx;

import app.media.FixedSeekMapping;
import app.media.SeekMapping;

public final class FixedDurationSource implements AdComponent, ey {
    public FixedDurationSource(int i) {
    }

    @Override
    public void a(long position) {
    }

    @Override
    public long b(fx input) {
        return -1L;
    }

    @Override
    public SeekMapping e() {
        return new FixedSeekMapping(-9223372036854775807L, 0L);
    }
}
