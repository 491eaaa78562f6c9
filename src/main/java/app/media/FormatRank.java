/*
 * Orders formats by two booleans, with false before true in both. Support, computed by nw.j from
 * i, is compared first, then bit 0 of the format's flags.
 */
package app.media;

import com.google.android.gms.internal.ads.nw;
import com.google.common.collect.ComparisonChain;

public final class FormatRank implements Comparable<FormatRank> {

    public final boolean hasFlag;
    public final boolean isSupported;

    public FormatRank(FormatInfo format, int i) {
        hasFlag = 1 == (format.flags & 1);
        isSupported = nw.j(i, false);
    }

    @Override
    public final int compareTo(FormatRank other) {
        return ComparisonChain.start().compareFalseFirst(isSupported, other.isSupported).compareFalseFirst(hasFlag, other.hasFlag).result();
    }
}
