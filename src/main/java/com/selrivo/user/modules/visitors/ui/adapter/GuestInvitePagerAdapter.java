/*
 * Builds the pages of a tabbed guest invite screen from a list of DTabs, one page per tab in list
 * order, each titled by its tab's title. getItem picks the fragment class from the tab's tabType
 * code. Only the "M" page receives preApproveData, as a parcelable under the key "preApprove".
 */
package com.selrivo.user.modules.visitors.ui.adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.selrivo.user.modules.dashboard.ui.DTabs;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.visitors.ui.GuestInviteContactFragment;
import com.selrivo.user.modules.visitors.ui.GuestInviteManualFragment;
import com.selrivo.user.modules.visitors.ui.GuestInviteRecentContactFragment;

import java.util.ArrayList;

public class GuestInvitePagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<DTabs> tabs;
    public final PreApproveData preApproveData;

    public GuestInvitePagerAdapter(Context context, FragmentManager fm, ArrayList<DTabs> tabs, PreApproveData preApproveData) {
        super(fm);
        this.tabs=tabs;
        this.preApproveData=preApproveData;
    }

    @Override
    public int getCount() {
        // The page count follows the tab list, whose size must not change without notifying the
        // adapter.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public Fragment getItem(int i) {
        // "M" maps to GuestInviteManualFragment, "C" to GuestInviteContactFragment and "R" to
        // GuestInviteRecentContactFragment. For example, tabs [M, R] give a manual page at 0 and a
        // recent page at 1.
        String type=tabs.get(i).tabType;
        switch(type){
            case "M": {
                Fragment fragment = new GuestInviteManualFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("preApprove", preApproveData);
                fragment.setArguments(bundle);
                return fragment;
            }
            case "C": {
                Fragment fragment = new GuestInviteContactFragment();
                fragment.setArguments(new Bundle());
                return fragment;
            }
            case "R": {
                Fragment fragment = new GuestInviteRecentContactFragment();
                fragment.setArguments(new Bundle());
                return fragment;
            }
        }
        // Any other code yields null, so every tab in the list must use one of the three codes.
        return null;
    }

}
