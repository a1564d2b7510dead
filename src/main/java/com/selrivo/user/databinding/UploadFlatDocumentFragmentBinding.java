/*
 * Keeps only the root View of the flat-document upload fragment; no child lookups exist, so
 * instances come from the public constructor.
 */
package com.selrivo.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class UploadFlatDocumentFragmentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public UploadFlatDocumentFragmentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
