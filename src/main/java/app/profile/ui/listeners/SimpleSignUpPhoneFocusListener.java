/*
 * Restyles the phone-number input of SimpleSignUpFragment as its focus changes. On gaining focus
 * the phone divider turns red and the number layout gets a red outline drawable. On losing focus
 * both go back to grey. The divider colour needs a non-null activity, but both branches set the
 * outline, using the fragment's resources.
 */
package app.profile.ui.listeners;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.ui.SimpleSignUpFragment;

public final class SimpleSignUpPhoneFocusListener implements View.OnFocusChangeListener {
    public final SimpleSignUpFragment fragment;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        SimpleSignUpFragment simpleSignUpFragment = this.fragment;
        if (hasFocus) {
            // The divider colour changes only when getActivity() is non-null, because its result is passed
            // to ContextCompat.getColor. The outline below is set either way.
            if (simpleSignUpFragment.getActivity() != null) {
                SimpleSignUpFragment simpleSignUpFragment2 = this.fragment;
                simpleSignUpFragment2.dividerPhone.setBackgroundColor(ContextCompat.getColor(simpleSignUpFragment2.getActivity(), R.color.spec_red));
            }
            // Fragment.getResources throws when the fragment is not attached, so this step assumes
            // it is still attached.
            LinearLayout linearLayout = this.fragment.numberLayout;
            SimpleSignUpFragment simpleSignUpFragment3 = this.fragment;
            Resources resources = simpleSignUpFragment3.getResources();
            linearLayout.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.round_mgred_no_fill_1dp, null));
            // The early return stops the unfocused styling below from overwriting the focused
            // look.
            return;
        }
        // Same null guard as in the focused branch, here before the grey divider colour is
        // restored.
        if (simpleSignUpFragment.getActivity() != null) {
            SimpleSignUpFragment simpleSignUpFragment4 = this.fragment;
            simpleSignUpFragment4.dividerPhone.setBackgroundColor(ContextCompat.getColor(simpleSignUpFragment4.getActivity(), R.color.grey));
        }
        LinearLayout linearLayout2 = this.fragment.numberLayout;
        SimpleSignUpFragment simpleSignUpFragment5 = this.fragment;
        Resources resources2 = simpleSignUpFragment5.getResources();
        // The grey outline drawable gives the number field back its unfocused look.
        linearLayout2.setBackground(ResourcesCompat.getDrawable(resources2, R.drawable.round_grey_no_fill, null));
    }

    public SimpleSignUpPhoneFocusListener(SimpleSignUpFragment simpleSignUpFragment) {
        this.fragment = simpleSignUpFragment;
    }
}
