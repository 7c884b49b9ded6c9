/*
 * One observer type whose kind field selects which screen it updates, so owner must match kind.
 * Kind 0 binds a profile list to a login fragment, in either a grid or a horizontal list. Kind 1
 * sets up or refreshes a series grid. Any other kind writes a string into a text view.
 */
package com.jalvavia.mytv.ui.login;

import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedListAdapter;

import com.jalvavia.mytv.formula_mobile.mobile.R;
import com.jalvavia.mytv.ui.series.BaseSeriesFragment;

import binding.FragmentLoginBinding;
import app.binding.FragmentSeriesBinding;

import java.util.List;

import login.ProfileItemClickListener;

import profiles.ProfileAdapter;
import profiles.ProfileGridAdapter;

import views.ViewExtKt;

public final class ListObserver implements Observer {
    public final Object owner;
    /**
     * 0 means login profiles, 1 means series list; every other value is treated as a text update.
     */
    public final int kind;

    @Override
    public final void onChanged(Object t) {
        switch (kind) {
        case 0: {
            BaseLoginFragment fragment = (BaseLoginFragment) this.owner;
            List profiles = (List) t;

            // Ordinal 1 shows the grid and ordinal 0 shows the horizontal list; any other ordinal
            // leaves both views untouched.
            switch (fragment.getListViewType().ordinal()) {
                case 1: {
                    FragmentLoginBinding binding = (FragmentLoginBinding) fragment.binding;
                    RecyclerView profileList = binding.profileList;
                    // The list view is hidden so only the grid shows.
                    ViewExtKt.hide(profileList);

                    // A new grid adapter is built from the whole list on every emission, replacing
                    // the previous one.
                    fragment.profileAdapter = new ProfileGridAdapter(fragment.requireContext(), profiles);
                    binding = (FragmentLoginBinding) fragment.binding;
                    GridView profileGrid = binding.profileGrid;
                    profileGrid.setAdapter(fragment.profileAdapter);

                    binding = (FragmentLoginBinding) fragment.binding;
                    binding.profileGrid.setOnItemClickListener(new ProfileItemClickListener(fragment));
                    return;
                }

                case 0: {
                    FragmentLoginBinding binding = (FragmentLoginBinding) fragment.binding;
                    GridView profileGrid = binding.profileGrid;
                    ViewExtKt.hide(profileGrid);

                    // A fresh adapter is also built here on every emission; the items are set
                    // after it is attached to the RecyclerView.
                    ProfileAdapter horizontalProfileAdapter = new ProfileAdapter();
                    horizontalProfileAdapter.itemClick = new ProfileChoiceCallback(fragment);

                    fragment.horizontalProfileAdapter = horizontalProfileAdapter;
                    binding = (FragmentLoginBinding) fragment.binding;
                    RecyclerView recyclerView = binding.profileList;
                    recyclerView.setAdapter(fragment.horizontalProfileAdapter);

                    fragment.horizontalProfileAdapter.setItems(profiles);
                    return;
                }
            }
            return;
        }

        case 1: {
            BaseSeriesFragment fragment = (BaseSeriesFragment) this.owner;
            List it = (List) t;

            // A new adapter is made when none exists or the grid lost its adapter, and only for a
            // non-empty list. For example, an empty first emission leaves the adapter null, and a
            // later list of 3 items creates it.
            if ((fragment.seriesAdapter == null && it.size() > 0) || ((FragmentSeriesBinding) fragment.binding).seriesGrid.getAdapter() == null && it.size() > 0) {
                fragment.seriesAdapter = new MixedListAdapter(fragment.requireContext(), R.layout.item_series, it, 2);
                ((FragmentSeriesBinding) fragment.binding).seriesGrid.setAdapter(fragment.seriesAdapter);
                fragment.seriesAdapter.notifyDataSetChanged();

                // The grid is measured after the adapter is attached, so it can size from the new
                // items.
                fragment.measureGridView();
            } else {
                // With an adapter already in place, a non-empty list only triggers a refresh; an
                // empty one changes nothing.
                if (it.size() > 0) {
                    fragment.seriesAdapter.notifyDataSetChanged();
                }
            }
            return;
        }
        default:
            AppCompatTextView textView = (AppCompatTextView) this.owner;
            String string = (String) t;

            // The owner must be an AppCompatTextView and the value a String.
            textView.setText(string);
        }
    }

    public ListObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
