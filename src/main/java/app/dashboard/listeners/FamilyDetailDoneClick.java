/*
 * Click handler that closes the family member detail screen through the fragment's close method,
 * the same call the close button makes.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;

public final class FamilyDetailDoneClick implements View.OnClickListener {
    public final FamilyDetailFragment fragment;

    public FamilyDetailDoneClick(FamilyDetailFragment familyDetailFragment) {
        this.fragment = familyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.close();
    }
}
