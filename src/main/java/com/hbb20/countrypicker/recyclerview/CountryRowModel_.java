/*
 * Describes one country row in an Epoxy list. It holds a country, a row configuration and an
 * optional callback, builds a CountryRow view in code, and pushes those values onto the view. Each
 * setter records its field in a bit set, and adding the model to a controller throws unless
 * country and row config were set. When rebinding against an earlier model, only changed values
 * are pushed. For the callback, only a switch between null and non-null counts as a change, and
 * equals and hashCode use the same rule.
 */
package com.hbb20.countrypicker.recyclerview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.hbb20.countrypicker.config.CPRowConfig;
import com.hbb20.countrypicker.models.CPCountry;

import java.util.BitSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CountryRowModel_ extends EpoxyModel
    implements GeneratedModel, CountryRowModelBuilder {
  /**
   * Bit 0 marks country, bit 1 rowConfig and bit 2 callback; only bits 0 and 1 are checked, in c.
   */
  public final BitSet assignedFields = new BitSet(3);
  @NotNull
  public CPCountry country;

  @NotNull
  public CPRowConfig rowConfig;

  @Nullable
  public Function1<? super CPCountry, Unit> callback = null;

  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryCast"})
  public void a(Object view, int i) {
    CountryRow row = (CountryRow) view;
    // Runs the mutation check for position i, then calls afterPropsSet on the row.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    row.afterPropsSet();
  }

  @Override
  public void b(EpoxyViewHolder holder, Object object, int i) {
    warnChangedBetweenAddAndBind(i);
  }

  @Override
  public void c(EpoxyController controller) {
    // The model is registered and d is called before the checks, so a missing country or row
    // config throws only after it was added.
    controller.addInternal(this);
    d(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for setCountry");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for setRowConfig");
    }
  }

  @Override
  public void e(Object view) {
    CountryRow row = (CountryRow) view;
    row.setCountry(country);
    row.setRowConfig(rowConfig);
    row.setCallback(callback);
  }

  @Override
  public void f(Object view, EpoxyModel model) {
    CountryRow row = (CountryRow) view;
    // An earlier model of another type cannot be compared, so all three values are pushed.
    if (!(model instanceof CountryRowModel_)) {
      row.setCountry(country);
      row.setRowConfig(rowConfig);
      row.setCallback(callback);
      return;
    }
    CountryRowModel_ that = (CountryRowModel_) model;
    // The comparison handles null: null against null counts as unchanged, while a country against
    // null is pushed.
    if ((country != null ? !country.equals(that.country) : that.country != null)) {
      row.setCountry(country);
    }
    if ((rowConfig != null ? !rowConfig.equals(that.rowConfig) : that.rowConfig != null)) {
      row.setRowConfig(rowConfig);
    }
    // Replacing one non-null callback with another does not trigger setCallback here.
    if ((callback == null) != (that.callback == null)) {
      row.setCallback(callback);
    }
  }

  @Override
  public View h(ViewGroup parent) {
    // The view is built in code rather than inflated, which is why i throws; it fills the parent's
    // width and wraps its content in height.
    FrameLayout v = new CountryRow(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public CountryRowModelBuilder callback(@Nullable Function1 func) {
    assignedFields.set(2);
    p();
    this.callback = func;
    return this;
  }

  public CountryRowModelBuilder country(@NotNull CPCountry cpCountry) {
    assignedFields.set(0);
    p();
    this.country = cpCountry;
    return this;
  }

  public CountryRowModelBuilder rowConfig(@NotNull CPRowConfig cpRowConfig) {
    // Only this setter rejects null; country and callback store whatever they are given.
    if (cpRowConfig == null) {
      throw new IllegalArgumentException("rowConfig cannot be null");
    }
    assignedFields.set(1);
    p();
    this.rowConfig = cpRowConfig;
    return this;
  }

  @Override
  public void s(float v, float v1, int i, int i1, Object o) {}

  @Override
  public int j(int i, int i1, int i2) {
    // Returns the first argument unchanged.
    return i;
  }

  @Override
  public void t(int i, Object o) {}

  @Override
  public int k() {
    return 0;
  }

  /**
   * Removes the callback from the row, so the row no longer holds the function after this call.
   */
  @Override
  public void v(Object view) {
    ((CountryRow) view).setCallback(null);
  }

  @Override
  @LayoutRes
  public int i() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // These four terms add 0, but each one still multiplies the running result by 31.
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (country != null ? country.hashCode() : 0);
    result = 31 * result + (rowConfig != null ? rowConfig.hashCode() : 0);
    // The callback adds only 1 or 0, which matches equals comparing only its nullness, so equal
    // models always hash equally.
    result = 31 * result + (callback != null ? 1 : 0);
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CountryRowModel_)) {
      return false;
    }
    // The base class must also consider the two models equal.
    if (!super.equals(o)) {
      return false;
    }
    CountryRowModel_ that = (CountryRowModel_) o;
    if (country != null ? !country.equals(that.country) : that.country != null) {
      return false;
    }
    if (rowConfig != null ? !rowConfig.equals(that.rowConfig) : that.rowConfig != null) {
      return false;
    }
    if ((callback == null) != (that.callback == null)) {
      return false;
    }
    return true;
  }

  @Override
  public EpoxyModel l(long id) {
    super.l(id);
    // Calls the base version, then returns this instance so calls can be chained.
    return CountryRowModel_.this;
  }

  @Override
  public String toString() {
    // The callback is left out of the text.
    return "CountryRowModel_{"
        + "country_CPCountry=" + country
        + ", rowConfig_CPRowConfig=" + rowConfig
        + "}"
        + super.toString();
  }

  public void warnChangedBetweenAddAndBind(int i) {
    // Called from b with the same position i used by the mutation check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }
}
