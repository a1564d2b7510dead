/*
 * Click handler that hides the keyboard and opens the country picker for a result. The fragment's
 * result handling has to check for request code 101 to receive the choice.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment;
import com.selrivo.user.modules.userprofile.ui.CountryPickerActivity;

public final class AddFamilyCountryPickClick implements View.OnClickListener {
    public final AddFamilyFragment fragment;

    public AddFamilyCountryPickClick(AddFamilyFragment addFamilyFragment) {
        this.fragment = addFamilyFragment;
    }

    @Override
    public final void onClick(View view) {
        AddFamilyFragment addFamilyFragment = this.fragment;
        addFamilyFragment.closeKeyboard();
        addFamilyFragment.startActivityForResult(CountryPickerActivity.Companion.createIntent(addFamilyFragment.requireContext()), 101);
    }
}
