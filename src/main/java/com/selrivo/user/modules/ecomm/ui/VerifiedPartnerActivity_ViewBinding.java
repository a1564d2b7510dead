/*
 * Wires the views of the verified-partner activity's layout into the activity's fields, using
 * ButterKnife's Unbinder contract. The constructor looks up each required view in source and
 * assigns it. unbind reverses this by nulling every field.
 */
package com.selrivo.user.modules.ecomm.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class VerifiedPartnerActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public VerifiedPartnerActivity activity;

    @UiThread
    public VerifiedPartnerActivity_ViewBinding(VerifiedPartnerActivity activity, View source) {

        this.activity = activity;
        // ButterKnife's findRequiredViewAsType throws an IllegalStateException when the id is
        // missing from source or the view has another type. Binding therefore fails at
        // construction rather than later. Some layout ids differ from the field names, for example
        // partners_list goes to listView and opt_progress_bar_item goes to optProgressBar.
        activity.listView = Utils.findRequiredViewAsType(source, R.id.partners_list, "field 'listView'", RecyclerView.class);
        activity.gifView = Utils.findRequiredViewAsType(source, R.id.gifView, "field 'gifView'", ImageView.class);
        activity.howItWorksRL = Utils.findRequiredViewAsType(source, R.id.howItWorksRL, "field 'howItWorksRL'", RelativeLayout.class);
        activity.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'headerLayout'", ConstraintLayout.class);
        activity.faqs = Utils.findRequiredViewAsType(source, R.id.faqs, "field 'faqs'", TextView.class);
        activity.descView = Utils.findRequiredViewAsType(source, R.id.descView, "field 'descView'", TextView.class);
        activity.enableDesc = Utils.findRequiredViewAsType(source, R.id.enableDesc, "field 'enableDesc'", TextView.class);
        activity.optInSwitch = Utils.findRequiredViewAsType(source, R.id.optInSwitch, "field 'optInSwitch'", FrameLayout.class);
        activity.optOutButton = Utils.findRequiredViewAsType(source, R.id.optOutButton, "field 'optOutButton'", Button.class);
        activity.optInButton = Utils.findRequiredViewAsType(source, R.id.optInButton, "field 'optInButton'", Button.class);
        activity.optiInLayout = Utils.findRequiredViewAsType(source, R.id.optiInLayout, "field 'optiInLayout'", RelativeLayout.class);
        activity.disableLayout = Utils.findRequiredViewAsType(source, R.id.disableLayout, "field 'disableLayout'", RelativeLayout.class);
        activity.optProgressBar = Utils.findRequiredViewAsType(source, R.id.opt_progress_bar_item, "field 'optProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifiedPartnerActivity target = this.activity;
        // A second unbind call throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // The target is kept in a local first so the fields can still be cleared after the
        // binding's own reference is dropped.
        this.activity = null;
        // Nulling each field means the activity no longer holds views from the unbound layout. A
        // field added to the constructor needs a matching line here.
        target.listView = null;
        target.gifView = null;
        target.howItWorksRL = null;
        target.headerLayout = null;
        target.faqs=null;
        target.descView=null;
        target.enableDesc=null;
        target.optInSwitch=null;
        target.optOutButton=null;
        target.optInButton=null;
        target.optiInLayout=null;
        target.disableLayout=null;
        target.optProgressBar=null;


    }
}
