/*
 * Holds the click, selection and focus state of one list and compares by value. equals checks all
 * four fields, and hashCode folds them in the same order with multiplier 31, so states with equal
 * fields also hash alike.
 */
package app.tv.clicks;

import checks.ArgumentCheckKt;

public final class ListViewState<T> {
    public T lastClickedItem;
    public int lastClickedItemPosition;
    public int selectedPosition;
    public boolean isListFocused;

    /**
     * Every field gets a fixed start value: no item, both positions -1, and not focused.
     */
    public ListViewState(int mask) {
        lastClickedItem = null;
        lastClickedItemPosition = -1;
        selectedPosition = -1;
        isListFocused = false;
    }

    public ListViewState() {
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListViewState)) {
            return false;
        }
        ListViewState other2 = (ListViewState) other;
        // areEqual compares the generic item, which may be null on either side.
        if (!ArgumentCheckKt.areEqual(this.lastClickedItem, other2.lastClickedItem)) {
            return false;
        }
        if (this.lastClickedItemPosition != other2.lastClickedItemPosition) {
            return false;
        }
        if (this.selectedPosition != other2.selectedPosition) {
            return false;
        }
        return this.isListFocused == other2.isListFocused;
    }

    @Override
    public final int hashCode() {
        T item = this.lastClickedItem;
        // Example: item null, lastClickedItemPosition -1, selectedPosition 2 gives ((0*31 + -1)*31
        // + 2)*31 = -899. The focus term below then makes it -898 when focused.
        int hash = (((item == null ? 0 : item.hashCode()) * 31 + this.lastClickedItemPosition) * 31 + this.selectedPosition) * 31;
        int focused = this.isListFocused ? 1 : 0;
        // The focus term adds 1 when focused and 0 otherwise.
        return hash + (focused != 0 ? 1 : focused);
    }

    @Override
    public final String toString() {
        T item = this.lastClickedItem;
        int itemPosition = this.lastClickedItemPosition;
        int position = this.selectedPosition;
        boolean focused = this.isListFocused;
        return "ListViewState(lastClickedItem=" + item + ", lastClickedItemPosition=" + itemPosition + ", selectedPosition=" + position + ", isListFocused=" + focused + ")";
    }
}
