package com.selrivo.user.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCountrySelectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ViewProgressBarBinding progressView;

    @NonNull
    public final RecyclerView countryList;

    @NonNull
    public final AppCompatTextView titleText;

    public FragmentCountrySelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ViewProgressBarBinding progressView, @NonNull RecyclerView countryListRV, @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.progressView = progressView;
        this.countryList = countryListRV;
        this.titleText = textView;
    }

}
