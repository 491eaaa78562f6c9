/*
 * Immutable row for the rate list: a label, a value text and a view type that selects the row
 * layout in StateRateAdapter, with equality and hashing based on all three fields.
 */
package app.citylist;

public final class RateItem {
    public final String label;
    public final String value;
    public final int viewType;

    public RateItem(String label, String value, int viewType) {
        this.label = label;
        this.value = value;
        this.viewType = viewType;
    }

    @Override
    public int hashCode() {
        int result = this.label.hashCode() * 31;
        // Combines fields as (labelHash*31 + valueHash)*31 + viewType; e.g. hashes 1 and 2 with
        // viewType 0 give (31+2)*31 = 1023.
        return (result + this.value.hashCode()) * 31 + this.viewType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RateItem)) {
            return false;
        } else {
            RateItem that = (RateItem)other;
            // Two items are equal only when all three fields match, in line with hashCode.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.label, that.label)) {
                return false;
            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else {
                return this.viewType == that.viewType;
            }
        }
    }

    @Override
    public String toString() {
        return "StateRateView(label=" + this.label + ", value=" + this.value + ", viewType=" + this.viewType + ')';
    }
}
