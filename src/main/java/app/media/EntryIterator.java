package app.media;

import java.util.Iterator;
import java.util.Map;

/**
 * Walks the owner's entryList by index, then its overflow map. index keeps growing past the list
 * size while map entries are returned.
 */
public final class EntryIterator implements Iterator {
    public final ArrayBackedMap owner;

    /** The index of the last entry returned by a next call. */
    public int index;

    /** Lazily created iterator over the overflow entries. */
    public Iterator<Map.Entry> mapEntryIterator;

    /** Whether next() has been called since the last remove(). */
    public boolean canRemove;

    public EntryIterator(ArrayBackedMap owner) {
        this.owner = owner;
        // Starts at -1 so the first next() reads position 0.
        index = -1;
    }

    public final Iterator<Map.Entry> mapEntries() {
        if (mapEntryIterator == null) {
            mapEntryIterator = owner.overflowEntries.entrySet().iterator();
        }
        return mapEntryIterator;
    }

    @Override
    public final boolean hasNext() {
        // Checking isEmpty first avoids creating the map iterator when there is no overflow.
        return (index + 1 < owner.entryList.size())
                || (!owner.overflowEntries.isEmpty() && mapEntries().hasNext());
    }

    @Override
    public final Object next() {
        // Entries of the list come first, then those of the overflow map.
        canRemove = true;
        return (Map.Entry) (++index < owner.entryList.size() ? owner.entryList.get(index) : mapEntries().next());
    }

    @Override
    public final void remove() {
        if (!canRemove) {
            throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;

        owner.ensureMutable();
        if (index < owner.entryList.size()) {
            owner.removeEntryAt(index);
            // Removal shifts later list entries down one slot. Stepping back makes the next call
            // return the entry that moved into this one.
            index--;
        } else {
            mapEntries().remove();
        }
    }
}
