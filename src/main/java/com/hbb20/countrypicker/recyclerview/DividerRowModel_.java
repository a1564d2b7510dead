/*
 * Describes a divider row in an Epoxy list that has no properties of its own. The view is a
 * DividerRow built in code, and binding pushes nothing onto it. Adding the model to a controller
 * registers it and calls d, with no required-field checks. Equality, hashing and toString rest
 * entirely on the base model.
 */
package com.hbb20.countrypicker.recyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class DividerRowModel_ extends EpoxyModel implements GeneratedModel, DividerRowModelBuilder {
    public DividerRowModel_() {
        new BitSet(0);
    }

    @Override
    public void a(Object view, int i) {
        // Only the mutation check runs, because there is nothing to bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void b(EpoxyViewHolder holder, Object object, int i) {
        warnChangedBetweenAddAndBind(i);
    }

    @Override
    public void c(EpoxyController controller) {
        // There are no required fields, so nothing is checked after adding.
        controller.addInternal(this);
        d(controller);
    }

    @Override
    public void e(Object dividerRow) {
    }

    @Override
    public void f(Object dividerRow, EpoxyModel model) {
        // Whatever the earlier model is, there is no state to push, so both paths end without
        // touching the view.
        if (!(model instanceof DividerRowModel_)) {
            return;
        }
        DividerRowModel_ that = (DividerRowModel_) model;
    }

    @Override
    public View h(ViewGroup parent) {
        DividerRow v = new DividerRow(parent.getContext());
        // The layout params are set here because the view is built in code and i throws; the row
        // fills the width and wraps its content in height.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void s(float v, float v1, int i, int i1, Object o) {

    }

    @Override
    public int j(int i, int i1, int i2) {
        // Returns the first argument unchanged.
        return i;
    }

    @Override
    public void t(int i, Object o) {

    }

    @Override
    public int k() {
        return 0;
    }

    /**
     * Nothing is held by the view, so unbinding does nothing.
     */
    @Override
    public void v(Object view) {
    }

    @Override
    @LayoutRes
    public int i() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // With no fields, the result is the base hash put through four multiply-by-31 steps that
        // each add 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DividerRowModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DividerRowModel_ that = (DividerRowModel_) o;
        // There are no fields to compare, so any two divider models that pass the base check are
        // equal.
        return true;
    }

    @Override
    public EpoxyModel l(long id) {
        super.l(id);
        // Calls the base version, then returns this instance so calls can be chained.
        return DividerRowModel_.this;
    }

    @Override
    public String toString() {
        // The braces are empty because the model has no properties.
        return "DividerRowModel_{"
                + "}"
                + super.toString();
    }

    public void warnChangedBetweenAddAndBind(int i) {
        // Called from b with the holder's position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
