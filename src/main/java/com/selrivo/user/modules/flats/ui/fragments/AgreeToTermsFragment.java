/*
 * Shows a dialog listing society rules, with an optional agree button whose text depends on a type
 * of "move_in" or "move_out". newInstance packs the rules, showButton and type into arguments.
 * onCreate reads them back, preferring saved state, which onSaveInstanceState writes under the
 * same keys. onCreateView checks each child view by id, builds the binding by hand, and throws
 * with the missing view's resource name if one is absent. onActivityCreated picks a view model by
 * the host activity's type and observes it to hide or show the button, and onStart loads the rules
 * into the adapter and shows the content.
 */
package com.selrivo.user.modules.flats.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.FixedHeightRecycleView;
import com.selrivo.user.databinding.FragmentAgreeToTermsBinding;
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity;
import com.selrivo.user.modules.flats.ui.adapters.RulesAdapter;
import com.selrivo.user.modules.flats.ui.viewmodels.AddYourHomeViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.MyFlatSettingViewModel;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveOutViewState;
import com.selrivo.user.modules.welvovel.ui.activity.MoveOutApplicationActivity;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveOutApplicationViewModel;
import com.selrivo.user.modules.userprofile.ui.SettingDetailActivity;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import flats.ui.listeners.AgreeToTermsAgreeClickListener;
import flats.ui.listeners.AgreeToTermsCloseClickListener;
import flats.ui.listeners.AgreeToTermsDismissClickListener;

import java.util.ArrayList;

public class AgreeToTermsFragment extends CommonBaseDialogFragment {

  /**
   * Set only in onCreateView; the observers and onStart use it, so they depend on the view having
   * been created first.
   */
  public FragmentAgreeToTermsBinding binding;
  public RulesAdapter rulesAdapter;
  public ArrayList<String> rules;
  public AddYourHomeViewModel addYourHomeViewModel;
  public MyFlatSettingViewModel flatSettingViewModel;
  public String type;
  /**
   * A boxed Boolean that stays null unless saved state or arguments carry the key. onCreateView,
   * the move-out observer and onSaveInstanceState unbox it, so it must be set before they run.
   */
  public Boolean showButton;
  public MoveOutApplicationViewModel moveOutViewModel;

  /**
   * onCreate reads the same three keys and onSaveInstanceState writes them, so a key renamed in
   * one place leaves the field unset.
   */
  public static AgreeToTermsFragment newInstance(ArrayList<String> rules, boolean showButton,
      String type) {

    AgreeToTermsFragment fragment = new AgreeToTermsFragment();
    Bundle args = new Bundle();
    args.putString("type", type);
    args.putStringArrayList("rules", rules);
    args.putBoolean("showButton", showButton);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Shared by the settings household-pending flag and the upload flag. True hides the agree button
   * and switches to the no-padding background; false shows, enables and styles the button; null is
   * ignored.
   */
  public final Observer<Boolean> agreeRulesObserver = new Observer<Boolean>() {
    @Override
    public void onChanged(final Boolean isPending) {
      if (isPending != null) {
        if (isPending) {
          binding.acceptButton.setVisibility(View.GONE);
          binding.contentLayout.setBackgroundResource(R.drawable.dialog_bg_no_padding);
        } else {
          binding.acceptButton.setVisibility(View.VISIBLE);
          binding.contentLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
          binding.acceptButton.setEnabled(true);
          binding.acceptButton.setBackgroundResource(R.drawable.left_to_right_reddish_gradient);
        }
      }
    }
  };

  public final Observer<MoveOutViewState> moveOutObserver = new Observer<MoveOutViewState>() {
    @Override
    public void onChanged(final MoveOutViewState viewState) {
      // Acts only when the dialog was opened with a button. Once the view state reports the rules
      // as checked, the button is hidden; otherwise it is shown and enabled.
      if (showButton && viewState != null) {
        if (viewState.getData() != null && Boolean.TRUE.equals(viewState.getData().getRulesChecked())) {
          binding.acceptButton.setVisibility(View.GONE);
          binding.contentLayout.setBackgroundResource(R.drawable.dialog_bg_no_padding);
        } else {
          binding.acceptButton.setVisibility(View.VISIBLE);
          binding.contentLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
          binding.acceptButton.setEnabled(true);
          binding.acceptButton.setBackgroundResource(R.drawable.left_to_right_reddish_gradient);
        }
      }
    }
  };

  @Override
  public void onActivityCreated(@Nullable final Bundle bundle) {
    super.onActivityCreated(bundle);
    Log.logger.log("AgreeToTermsFragment", "onActivityCreated");

    // Only these three hosts are wired up. In any other activity no observer is added, and the
    // button keeps the state set in onCreateView.
    if (getActivity() instanceof SettingDetailActivity) {
      flatSettingViewModel = new ViewModelProvider(requireActivity()).get(MyFlatSettingViewModel.class);
      // Observing with the view lifecycle owner stops updates once the dialog's view is destroyed,
      // so the binding is not touched after that.
      flatSettingViewModel.householdPending.observe(getViewLifecycleOwner(), agreeRulesObserver);
    } else if (getActivity() instanceof MoveOutApplicationActivity) {
      moveOutViewModel = new ViewModelProvider(requireActivity()).get(MoveOutApplicationViewModel.class);
      moveOutViewModel.getViewState().observe(getViewLifecycleOwner(), moveOutObserver);
    } else if (getActivity() instanceof AddYourHomeActivity) {
      addYourHomeViewModel = new ViewModelProvider(requireActivity()).get(AddYourHomeViewModel.class);
      addYourHomeViewModel.isUploading().observe(getViewLifecycleOwner(), agreeRulesObserver);
    }
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.ThemeSelriVo);

    // Saved state takes priority over arguments, so the values survive recreation. Each key is
    // read only if present; otherwise the field keeps its current value.
    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("showButton")) {
        showButton = savedInstanceState.getBoolean("showButton");
      }
      if (savedInstanceState.containsKey("rules")) {
        rules = savedInstanceState.getStringArrayList("rules");
      }
      if (savedInstanceState.containsKey("type")) {
        type = savedInstanceState.getString("type");
      }

    } else if (getArguments() != null) {
      if (getArguments().containsKey("showButton")) {
        showButton = getArguments().getBoolean("showButton");
      }
      if (getArguments().containsKey("rules")) {
        rules = getArguments().getStringArrayList("rules");
      }
      if (getArguments().containsKey("type")) {
        type = getArguments().getString("type");
      }

    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Window styling applies only when the fragment is shown as a dialog; getDialog is null
    // otherwise.
    if (getDialog() != null) {
      AppHelpers.setWindowBackgroundColor(Color.TRANSPARENT, getDialog().getWindow());
      getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      getDialog().getWindow().setStatusBarColor(Color.BLACK);
    }
    View view = inflater.inflate(R.layout.fragment_agree_to_terms, container, false);
    ConstraintLayout rootLayout = (ConstraintLayout) view;
    // id of the view being looked up, reported if it is missing
    int missingId = R.id.buttonAgreeToRules;
    // Each lookup sets missingId before it runs, so on failure the message names the first view
    // not found, and the nesting stops at the first null.
    AppCompatButton agreeButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonAgreeToRules);
    if (agreeButton != null) {
      missingId = R.id.closeImageView;
      ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeImageView);
      if (closeView != null) {
        missingId = R.id.constraintLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout);
        if (constraintLayout != null) {
          missingId = R.id.recyclerView;
          FixedHeightRecycleView recyclerView = (FixedHeightRecycleView) ViewBindings.findChildViewById(view, R.id.recyclerView);
          if (recyclerView != null) {
            missingId = R.id.textViewSocietyRules;
            TextView rulesTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.textViewSocietyRules);
            if (rulesTitleView != null) {
              // The root layout is passed twice: once as the binding's root view and once as its
              // first layout field.
              binding = new FragmentAgreeToTermsBinding(rootLayout, rootLayout, agreeButton, closeView,
                  constraintLayout, recyclerView, rulesTitleView);
              // Starts empty; onStart fills in the rules.
              rulesAdapter = new RulesAdapter(getContext(), new ArrayList<>());
              binding.termsList.setAdapter(rulesAdapter);
              // Any other type keeps the layout's default title and button text.
              if ("move_in".equals(type)) {
                binding.termsText.setText(R.string.society_move_in_rules);
                binding.acceptButton.setText(R.string.i_agree_to_move_in_rules);
              } else if ("move_out".equals(type)) {
                binding.termsText.setText(R.string.society_move_out_rules);
                binding.acceptButton.setText(R.string.agree_to_move_out_rules);
              }

              // Unboxes showButton, which onCreate must have set.
              if (showButton) {
                binding.acceptButton.setVisibility(View.VISIBLE);
              } else {
                binding.contentLayout.setBackgroundResource(R.drawable.dialog_bg_no_padding);
                binding.acceptButton.setVisibility(View.GONE);
              }

              binding.logoImage.setOnClickListener(new AgreeToTermsCloseClickListener(this));
              binding.headerLayout.setOnClickListener(new AgreeToTermsDismissClickListener(this));
              binding.acceptButton.setOnClickListener(new AgreeToTermsAgreeClickListener(this));

              return binding.rootView;
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; the resource name makes the message point at the
    // layout id.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public void onSaveInstanceState(@NonNull final Bundle outState) {
    super.onSaveInstanceState(outState);
    // putBoolean unboxes showButton here as well.
    outState.putBoolean("showButton", showButton);
    outState.putStringArrayList("rules", rules);
    outState.putString("type", type);
  }

  @Override
  public void onStart() {
    super.onStart();
    // With null or empty rules, the adapter stays empty and the logo and content keep their layout
    // visibility.
    if (rules != null && !rules.isEmpty()) {

      rulesAdapter.rules = rules;
      rulesAdapter.notifyDataSetChanged();
      binding.logoImage.setVisibility(View.VISIBLE);
      binding.contentLayout.setVisibility(View.VISIBLE);
    }
  }
}
