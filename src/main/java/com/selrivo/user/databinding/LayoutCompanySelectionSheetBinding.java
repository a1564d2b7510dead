/*
 * Binds layout_company_selection_sheet, a LinearLayout root with header, title, search and clear
 * views, a search field, two sections each with a RecyclerView, a name field and add and confirm
 * buttons. bind looks up all twelve children by id and throws as soon as one is absent. Only then
 * does it call the private constructor, which stores the references. inflate inflates the layout
 * and passes its root to the same bind.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrivo.user.bah.R;

/**
 * Views of layout layout_company_selection_sheet, looked up by id.
 */
public final class LayoutCompanySelectionSheetBinding implements ViewBinding {
  /**
   * The root is stored as rootLayout rather than rootView, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final RecyclerView recentList;

  @NonNull
  public final LinearLayout companyListLayout;

  @NonNull
  public final RecyclerView companyList;

  @NonNull
  public final EditText companyNameInput;

  @NonNull
  public final Button addCompanyButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Arguments are positional and several share a type: four LinearLayouts, two RecyclerViews, two
   * EditTexts, two ImageViews and two Buttons. Swapping recentList and companyList at the call in
   * bind would compile and bind the wrong lists.
   */
  private LayoutCompanySelectionSheetBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout headerLayout, @NonNull TextView titleText, @NonNull ImageView searchButton, @NonNull EditText searchEditText, @NonNull ImageView clearButton, @NonNull LinearLayout recentLayout, @NonNull RecyclerView recentList, @NonNull LinearLayout companyListLayout, @NonNull RecyclerView companyList, @NonNull EditText companyNameInput, @NonNull Button addCompanyButton, @NonNull Button confirmButton) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.recentLayout = recentLayout;
    this.recentList = recentList;
    this.companyListLayout = companyListLayout;
    this.companyList = companyList;
    this.companyNameInput = companyNameInput;
    this.addCompanyButton = addCompanyButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutCompanySelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanySelectionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but unattached so the parent's layout params apply; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_company_selection_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanySelectionSheetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, and id keeps that miss for the
    // message. Example: if both headerLayout and confirmButton are absent, only headerLayout is
    // reported, since its check comes first.
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }
      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }
      id = R.id.clearButton;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }
      id = R.id.recentLayout;
      LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentLayout == null) {
        break missingId;
      }
      id = R.id.recentList;
      RecyclerView recentList = ViewBindings.findChildViewById(rootView, id);
      if (recentList == null) {
        break missingId;
      }
      id = R.id.companyListLayout;
      LinearLayout companyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyListLayout == null) {
        break missingId;
      }
      id = R.id.companyList;
      RecyclerView companyList = ViewBindings.findChildViewById(rootView, id);
      if (companyList == null) {
        break missingId;
      }
      id = R.id.companyNameInput;
      EditText companyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInput == null) {
        break missingId;
      }
      id = R.id.addCompanyButton;
      Button addCompanyButton = ViewBindings.findChildViewById(rootView, id);
      if (addCompanyButton == null) {
        break missingId;
      }
      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when all twelve lookups succeeded; the root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new LayoutCompanySelectionSheetBinding((LinearLayout) rootView, headerLayout, titleText, searchButton, searchEditText, clearButton, recentLayout, recentList, companyListLayout, companyList, companyNameInput, addCompanyButton, confirmButton);
    }
    // Converts the failed id to its resource name so the exception states which view the layout
    // lacks.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
