/*
 * Declares the three remote calls the binder proxy carries out: setting the ad-tracking opt-out,
 * reading the limit-tracking state and reading the identifier.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    boolean setAdTrackingOptOut(boolean optOut) throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    String getId() throws RemoteException;
}
