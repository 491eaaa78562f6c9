// Stand-in for the ads SDK's bitmap store (an R8 name, not an AppCompat class): only the member OverlayTask reads.
package androidx.appcompat.widget;

import java.util.Map;

public class d0_2 {
    public Map a;
}
