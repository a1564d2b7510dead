/*
 * Wraps item_layout_amenity_pass with its RelativeLayout root and two views found by id. inflate
 * routes to bind, which only casts the root. The private constructor then fills passIcon and
 * passText with findViewById, leaving either one null if its id is absent.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/** Binding of item_layout_amenity_pass: the resident's pass row, with its id and the QR icon. */
public final class ItemLayoutAmenityPassBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView passIcon;
    @NonNull
    public final TextView passText;

    private ItemLayoutAmenityPassBinding(@NonNull RelativeLayout rootLayout) {
        this.rootLayout = rootLayout;
        this.passIcon = rootLayout.findViewById(R.id.passIcon);
        this.passText = rootLayout.findViewById(R.id.passText);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ItemLayoutAmenityPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_layout_amenity_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutAmenityPassBinding bind(@NonNull View rootView) {
        // The cast is the only validation made; the lookups in the constructor never throw for an
        // absent id.
        return new ItemLayoutAmenityPassBinding((RelativeLayout) rootView);
    }
}
