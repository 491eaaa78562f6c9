// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();
    public ScreenUtil screenUtil;
}
