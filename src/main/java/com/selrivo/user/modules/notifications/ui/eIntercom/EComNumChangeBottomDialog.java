/*
 * Bottom sheet that offers edit, swap and delete actions for one of two intercom contact numbers
 * and returns the chosen action through CommonBaseViewModel. The IntercomEditPojo read in onCreate
 * decides the header text and whether swapping is offered. onActivityCreated obtains the
 * activity-scoped view model. A tap then stores "edit", "swap" or "delete" with setSource and
 * dismisses the sheet. The close row dismisses without setting a source.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.notifications.entity.IntercomEditPojo;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;

public class EComNumChangeBottomDialog extends BottomSheetDialogFragment {
    /**
     * Read from arguments or saved state under KEY_ECOM_NUM_SRC; onCreateView requires it to be
     * non-null.
     */
    public IntercomEditPojo intercomEdit;
    public Unbinder unbinder;
    public CommonBaseViewModel viewModel;
    @BindView(R.id.bottom_sheet_ringtone)
    public ConstraintLayout ringtoneSheet;
    @BindView(R.id.header_text)
    public TextView headerText;

    @BindView(R.id.swapCL)
    public ConstraintLayout swapCL;

    @BindView(R.id.swapText)
    public TextView swapText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the owner returned by getActivity(), so anything sharing that owner
        // sees the value passed to setSource.
        viewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.instance).get(CommonBaseViewModel.class);

    }

    /**
     * Each action writes its string before dismiss, so observers of the source receive it as the
     * sheet closes. Only these four ids have listeners, so the default branch is not reached by
     * the bound views.
     */
    @OnClick({R.id.editCL, R.id.swapCL, R.id.deleteCL, R.id.closeCL})
    public void onClickVolume(View view) {
        switch (view.getId()) {
            case R.id.editCL:
                viewModel.setSource("edit");
                dismiss();
                break;
            case R.id.swapCL:
                viewModel.setSource("swap");
                dismiss();
                break;
            case R.id.deleteCL:
                viewModel.setSource("delete");
                dismiss();
                break;

            case R.id.closeCL:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority; because the framework keeps arguments across recreation, saved
        // state is consulted only when none were given.
        if (getArguments() != null) {
            intercomEdit = (IntercomEditPojo) getArguments().getParcelable("KEY_ECOM_NUM_SRC");
        } else if (savedInstanceState != null) {
            intercomEdit = (IntercomEditPojo) savedInstanceState.getParcelable("KEY_ECOM_NUM_SRC");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_ecom_num_sheet, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The comparison ignores case, so "Primary" also matches; any other source, null included,
        // is treated as the secondary number.
        if ("primary".equalsIgnoreCase(intercomEdit.getSource())) {
            headerText.setText("Primary Number ");
            // Swap needs both numbers. TextUtils.isEmpty treats null and "" alike, so when a
            // primary number is set but the secondary is null or empty, the swap row is hidden.
            if (!TextUtils.isEmpty(intercomEdit.getPrimaryContact()) && !TextUtils.isEmpty(intercomEdit.getSecondaryContact())) {
                swapCL.setVisibility(View.VISIBLE);
                swapText.setText("Swap with Secondary Number");
            } else swapCL.setVisibility(View.GONE);
        } else {
            // Same two-number rule as above; only the header and the swap label differ.
            headerText.setText("Secondary Number");
            if (!TextUtils.isEmpty(intercomEdit.getPrimaryContact()) && !TextUtils.isEmpty(intercomEdit.getSecondaryContact())) {
                swapCL.setVisibility(View.VISIBLE);
                swapText.setText("Swap with Primary Number");
            } else swapCL.setVisibility(View.GONE);

        }
        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the same object under the key that onCreate reads back.
        outState.putParcelable("KEY_ECOM_NUM_SRC", intercomEdit);

    }

    @Override
    public void onStart() {
        super.onStart();
        // getView returns null when no view was created, in which case nothing is changed.
        final View rootView = getView();
        if (rootView != null) {
            // Make the sheet's container transparent once it is laid out
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Works on the parent rather than the root, because the background to clear
                    // belongs to the container the dialog wraps around this layout.
                    View bottomSheet = (View) rootView.getParent();
                    if (bottomSheet != null) bottomSheet.setBackgroundColor(Color.TRANSPARENT);

                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the four click listeners; a second call throws.
        unbinder.unbind();
    }
}
