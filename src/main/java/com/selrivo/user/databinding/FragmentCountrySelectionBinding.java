/*
 * Binds the country-selection screen: a ConstraintLayout root with a progress sub-layout, a
 * country RecyclerView and a title text. inflate builds the layout and attaches it on request. It
 * then wires the views directly with findViewById instead of going through a bind method.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class FragmentCountrySelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewProgressBarBinding progressView;

    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * countryListRV and textView are stored as countryList and titleText.
     */
    public FragmentCountrySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ViewProgressBarBinding progressView, @NonNull RecyclerView countryListRV, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.countryList = countryListRV;
        this.titleText = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCountrySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_country_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // findViewById searches the inflated root, including the root itself. The progress view is
        // passed to ViewProgressBarBinding.bind, and the other two take the constructor's
        // parameter types at the call.
        return new FragmentCountrySelectionBinding((ConstraintLayout) root,
                ViewProgressBarBinding.bind(root.findViewById(R.id.progressView)),
                root.findViewById(R.id.countryList), root.findViewById(R.id.titleText));
    }

}
