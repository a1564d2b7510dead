/*
 * Wraps item_daily_temperature: a date text, a divider and a RecyclerView under a ConstraintLayout
 * root. Both inflate methods end in bind, which checks the three ids in order inside a labeled
 * block. bind builds the binding through the private constructor only when all three are present.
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
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout item_daily_temperature, looked up by id.
 */
public final class ItemDailyTemperatureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTV;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvdayList;

  private ItemDailyTemperatureBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView dateTV, @NonNull View divider, @NonNull RecyclerView rvdayList) {
    this.rootView = rootView;
    this.dateTV = dateTV;
    this.divider = divider;
    this.rvdayList = rvdayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyTemperatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyTemperatureBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves it on the missing id. For example, with dateTV
    // present and divider absent, the message names R.id.divider and rvdayList is never searched.
    int id;
    missingId: {
      id = R.id.dateTV;
      AppCompatTextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.rvdayList;
      RecyclerView rvdayList = ViewBindings.findChildViewById(rootView, id);
      if (rvdayList == null) {
        break missingId;
      }
      // The root is cast only after all three lookups pass, so a wrong root type shows up as
      // ClassCastException rather than as a missing id.
      return new ItemDailyTemperatureBinding((ConstraintLayout) rootView, dateTV, divider, rvdayList);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
