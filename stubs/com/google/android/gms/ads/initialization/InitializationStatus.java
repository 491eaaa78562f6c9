// Stand-in for the ads SDK's initialization status that listeners get: no members are used.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
