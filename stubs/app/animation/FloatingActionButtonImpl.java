// Stand-in for Material's package-private FloatingActionButtonImpl: only the members the app.animation pieces use.
package app.animation;

import android.view.View;

public class FloatingActionButtonImpl {
    public View y;
    public float r;

    public void u() {}
}
