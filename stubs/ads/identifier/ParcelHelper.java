// Stand-in for the ads-identifier parcel helper: only the member AdvertisingIdProxy reads.
package ads.identifier;

public final class ParcelHelper {
    public static final int marker = 0;
}
