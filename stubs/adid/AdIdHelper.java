// Stand-in for the ads SDK's advertising-id lookup: only the member OverlayTask calls.
package adid;

import android.content.Context;

import java.io.IOException;

import playservices.AdIdException;
import playservices.ServicesException;

public class AdIdHelper {
    public static boolean isAdIdFakeForDebugLogging(Context context) throws IOException, AdIdException, ServicesException { return false; }
}
