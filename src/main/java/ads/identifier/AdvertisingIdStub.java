/*
 * Abstract service-side base that is both a Binder and the identifier interface.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int defaultFlag = 0;
}
