/*
 * Gives a fragment pager its pages. Each page is a fresh LocalHelpListFragment whose
 * "local_service_type" argument picks which list it shows. The page count comes from the caller
 * and is kept in a public field that getCount returns.
 */
package com.selrivo.user.modules.elvedex.ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivo.user.modules.elvedex.ui.LocalHelpListFragment;

public class LocalServiceAdaptor extends FragmentPagerAdapter {

    public int pageCount;

    public LocalServiceAdaptor(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {

        Bundle bundle = new Bundle();

        // Position 0 passes "local_service_type_househelp" and position 1 passes
        // "local_service_type_local", each in a Bundle created for this call.
        switch (position) {
            case 0: {
                Fragment fragment = new LocalHelpListFragment();
                bundle.putString("local_service_type",
                        "local_service_type_househelp");
                fragment.setArguments(bundle);
                return fragment;
            }
            case 1: {
                Fragment fragment = new LocalHelpListFragment();
                bundle.putString("local_service_type",
                        "local_service_type_local");
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        // Only positions 0 and 1 produce a fragment; any other position returns null.
        return null;
    }
}
