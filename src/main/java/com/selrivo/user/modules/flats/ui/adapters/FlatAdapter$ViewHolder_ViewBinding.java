/*
 * Binds the three view fields of FlatAdapter.ViewHolder to the row's rdBName, nextImage and
 * selectBox views, and clears them again on unbind. ButterKnife.bind in that holder finds this
 * class by the holder's binary name with "_ViewBinding" appended.
 */
package com.selrivo.user.modules.flats.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class FlatAdapter$ViewHolder_ViewBinding implements Unbinder {
    public FlatAdapter.ViewHolder target;

    @UiThread
    public FlatAdapter$ViewHolder_ViewBinding(FlatAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field when the view is missing or not of the
        // given type, so a layout change shows up as soon as a holder is created.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.rdBName, "field 'textViewName'", TextView.class);
        target.nextImage = Utils.findRequiredViewAsType(source, R.id.nextImage, "field 'nextImage'", ImageView.class);
        target.selectBox = Utils.findRequiredViewAsType(source, R.id.selectBox, "field 'selectBox'", AppCompatCheckBox.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // unbind may run only once; a second call finds target null and throws.
        FlatAdapter.ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.textViewName = null;
            target.nextImage = null;
            target.selectBox = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
