/*
 * Binds MoneyTransferActivity's views to its fields and routes three clicks to its onClick, then
 * undoes all of it in unbind. The constructor looks up each view by id in source, failing if one
 * is missing or of the wrong type, and keeps the three clickable views so their listeners can be
 * removed later. unbind works once: a second call throws because target is already null.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrivo.user.bah.R;

public class MoneyTransferActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the guard against a second unbind.
     */
    public MoneyTransferActivity target;
    /**
     * Clickable views kept only so unbind can detach their listeners.
     */
    public View saveUpiSelectorView;
    public View btnPayNowView;
    public View btnChangeAmountView;

    @UiThread
    public MoneyTransferActivity_ViewBinding(final MoneyTransferActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ConstraintLayout.class);
        target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", MoneyEditText.class);
        target.rvEpUpi = Utils.findRequiredViewAsType(source, R.id.rvEpUpi, "field 'rvEpUpi'", RecyclerView.class);
        target.etUpiId = Utils.findRequiredViewAsType(source, R.id.etUpiId, "field 'etUpiId'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.saveUpiSelector, "field 'saveUpiSelector' and method 'onClick'");
        target.saveUpiSelector = Utils.castView(view, R.id.saveUpiSelector, "field 'saveUpiSelector'", ImageView.class);
        saveUpiSelectorView = view;
        // The debouncing listener filters rapid repeated clicks before passing the click to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPayNow, "field 'btnPayNow' and method 'onClick'");
        target.btnPayNow = Utils.castView(view, R.id.btnPayNow, "field 'btnPayNow'", Button.class);
        btnPayNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.saveText = Utils.findRequiredViewAsType(source, R.id.saveText, "field 'saveText'", TextView.class);
        target.upiTitleText = Utils.findRequiredViewAsType(source, R.id.upiTitleText, "field 'upiTitleText'", TextView.class);
        target.rvRecentUpiId = Utils.findRequiredViewAsType(source, R.id.rvRecentUpiId, "field 'rvRecentUpiId'", RecyclerView.class);
        target.recentupiTitleText = Utils.findRequiredViewAsType(source, R.id.recentupiTitleText, "field 'recentupiTitleText'", TextView.class);
        // btnChangeAMount has no field; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btnChangeAMount, "method 'onClick'");
        btnChangeAmountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every bound field so the activity drops its view references, then detaches the three
     * click listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MoneyTransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.tvNotes = null;
        target.tvAmount = null;
        target.rvEpUpi = null;
        target.etUpiId = null;
        target.saveUpiSelector = null;
        target.btnPayNow = null;
        target.saveText = null;
        target.upiTitleText = null;
        target.rvRecentUpiId = null;
        target.recentupiTitleText = null;

        saveUpiSelectorView.setOnClickListener(null);
        saveUpiSelectorView = null;
        btnPayNowView.setOnClickListener(null);
        btnPayNowView = null;
        btnChangeAmountView.setOnClickListener(null);
        btnChangeAmountView = null;
    }
}
