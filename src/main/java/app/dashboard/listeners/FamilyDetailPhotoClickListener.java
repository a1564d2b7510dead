/*
 * On click, opens the fragment's image dialog with the family member's image and a fixed integer
 * argument; the member is read from the fragment at click time.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;

public final class FamilyDetailPhotoClickListener implements View.OnClickListener {

    public final FamilyDetailFragment fragment;

    public FamilyDetailPhotoClickListener(FamilyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.showImageDialog(fragment.getFamilyMember().getFimage(), 2131232240);
    }
}
