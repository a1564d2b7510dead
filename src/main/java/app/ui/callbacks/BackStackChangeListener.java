package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.ui.CommonBaseActivity;

/// Handles back stack changes of the [CommonBaseActivity].
/// The first child of the content view is marked as covered while the back stack has entries,
/// and as uncovered once it is empty.
public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener {
    public final CommonBaseActivity activity;

    public BackStackChangeListener(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Any entry at all counts as covered. Only a count of zero marks the root uncovered.
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
            // If the content view or its first child is absent, nothing is marked and no error is
            // raised.
            if (content != null) {
                View root = content.getChildAt(0);
                if (root != null) {
                    ViewExtensionsKt.markCovered(root);
                }
            }
        } else {
            // Same lookup as in the covered branch. The root is resolved afresh on every back
            // stack change.
            ViewGroup content = (ViewGroup) this.activity.findViewById(android.R.id.content);
            if (content != null) {
                View root = content.getChildAt(0);
                if (root != null) {
                    ViewExtensionsKt.markUncovered(root);
                }
            }
        }
    }
}
