/*
 * Holds a fixed set of six place names in one shared static list, filled once when the class
 * loads.
 */
package app.citylist;

import java.util.ArrayList;

public final class TerritoryNames {

    // Locations outside the contiguous United States
    public static final ArrayList<String> territories;

    static {
        String[] names = {"Alaska", "American Samoa", "Guam", "Hawaii", "Puerto Rico", "Virgin Islands"};
        territories = new ArrayList<>(java.util.Arrays.asList(names));
    }
}
