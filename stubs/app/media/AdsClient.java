// Stand-in for the ads SDK's client singleton: only the flag reader MainActivity uses.
package app.media;

public class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final FlagValues flags = new FlagValues();

    public static class FlagValues {
        public <T> T get(Flag<T> flag) { return flag.value(); }
    }
}
