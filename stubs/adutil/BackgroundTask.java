// Stand-in for the ads SDK's background task base: only the member OverlayTask overrides.
package adutil;

import playservices.ServicesException;

public abstract class BackgroundTask {
    public abstract void run() throws ServicesException;
}
