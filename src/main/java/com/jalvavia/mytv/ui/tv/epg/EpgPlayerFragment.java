/*
 * Keeps a LinkedHashMap of entries and empties it both through clearEntries() and each time E()
 * runs, right after the superclass E() returns.
 */
package com.jalvavia.mytv.ui.tv.epg;

import java.util.LinkedHashMap;

public final class EpgPlayerFragment extends Hilt_EpgPlayerFragment {
    public EpgPlayerFragment() {
        items = new LinkedHashMap();
    }

    public LinkedHashMap items;

    @Override
    public final void E() {
        super.E();
        clearEntries();
    }

    @Override
    public final void clearEntries() {
        this.items.clear();
    }
}
