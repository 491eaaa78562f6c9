// Stand-in for an ads SDK internal: only the members the bundled pieces use.
package app.media;

import java.util.List;
import java.util.Map;

public class ArrayBackedMap {
    public List entryList;
    public Map overflowEntries;

    public void ensureMutable() {}

    public void removeEntryAt(int index) {}
}
