/*
 * Validates and submits the add-vehicle form along two paths, chosen by isMoveIn. Outside move-in,
 * it fills a default name and checks the number and the type. It then either saves at once through
 * vehicleViewModel.addVehicle when vehicleLocked is "0", or stores a VehicleList on the fragment
 * and shows the confirmation card, whose save button is handled by AddVehicleSaveClickListener. In
 * move-in mode those checks are skipped. When isSubmitEnabled is true it builds
 * updatedUserFieldData and queues SubmitFamilySectionTask; otherwise it shows one toast for the
 * first missing field.
 */
package app.vehicles.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.welvovel.familysubmit.SubmitFamilySectionTask;
import app.text.AppHelpers;

public final class AddVehicleSubmitClickListener implements View.OnClickListener {
    public final AddVehicleFragment fragment;

    public AddVehicleSubmitClickListener(AddVehicleFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AddVehicleFragment addVehicleFragment = this.fragment;
        // inputValid can only become false in the non-move-in checks, so in move-in mode the code
        // always reaches the isSubmitEnabled branch.
        boolean inputValid = true;
        if (!addVehicleFragment.isMoveIn) {
            // Give the vehicle a default name when the name field is left blank
            if (addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText() == null || addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().toString().trim().length() == 0) {
                // Only types "C" and "T" get a default name. With any other type, or a null type,
                // the name stays blank.
                if ("C".equals(addVehicleFragment.vehicleType)) {
                    // The default counts on from the existing total: with countCabs at 2, the name
                    // string is formatted with 3.
                    addVehicleFragment.binding.viewAddVehicle.nickNameEdit.setText(addVehicleFragment.getFormattedString(R.string.car, Integer.valueOf(addVehicleFragment.countCabs + 1)));
                } else if ("T".equals(addVehicleFragment.vehicleType)) {
                    addVehicleFragment.binding.viewAddVehicle.nickNameEdit.setText(addVehicleFragment.getFormattedString(R.string.bike, Integer.valueOf(addVehicleFragment.countBikes + 1)));
                }
            }
            // The checks run in order and only the first failure shows a toast: a blank or
            // whitespace-only number, then a number that fails isValidName for countryId, then a
            // missing vehicle type.
            if (addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() == null || addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().toString().trim().length() == 0) {
                Toast.makeText(AppController.getAppContext(), addVehicleFragment.getStringRes(R.string.please_enter_vehicle_number), Toast.LENGTH_SHORT).show();
                inputValid = false;
            } else if (!CommonUtility.isValidName(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() == null ? "" : AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit), addVehicleFragment.countryId)) {
                CommonUtility.showCompleteToast(addVehicleFragment.getString(R.string.please_enter_valid_vehicle_number));
                inputValid = false;
            } else if (addVehicleFragment.vehicleType == null) {
                Toast.makeText(AppController.getAppContext(), "Please select a vehicle type", Toast.LENGTH_SHORT).show();
                inputValid = false;
            }
        }
        if (inputValid) {
            if (!addVehicleFragment.isMoveIn) {
                // The keyboard is hidden only when a host activity exists, but the rest of the
                // submit runs either way.
                if (addVehicleFragment.getHostActivity() != null) {
                    CommonUtility.hideKeyboardInActivity(view, addVehicleFragment.getHostActivity());
                }
                addVehicleFragment.binding.viewAddVehicle.nickNameEdit.clearFocus();
                addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.clearFocus();
                // The metric event and the analytics task are sent before the lock check, so both
                // fire on the direct save and on the confirmation path.
                addVehicleFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("add vehicle", null, "done"));
                AppController appController = AppController.getInstance();
                AppHelpers.submitTask(appController, "vehicles", "mg_addVehicle", "mg_clicked_update_vehicle", appController.businessExecutor);
                // A vehicleLocked value of "0" saves at once. Any other value, null included,
                // leads to the confirmation card instead.
                if ("0".equals(addVehicleFragment.vehicleLocked)) {
                    Log.INSTANCE.debug("AddVehicleFragment", "inside click if");
                    addVehicleFragment.showProgressBar();
                    // The sixth argument is defaultValue, and the seventh is null, where
                    // AddVehicleSaveClickListener passes the stored vehicle's getNotify and
                    // getPrai.
                    addVehicleFragment.vehicleViewModel.addVehicle(AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.nickNameEdit), AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit), addVehicleFragment.vehicleType, AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.rfId), AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.rfIdSecret), addVehicleFragment.defaultValue, null, addVehicleFragment.imageFile, RFIDStatus.NONE, String.valueOf(addVehicleFragment.selectedToggle));
                    // The return stops the confirmation card from being built after a direct save.
                    return;
                }
                // Show the confirmation card before the vehicle is saved
                Log.INSTANCE.debug("AddVehicleFragment", "inside click else");
                // Here the RFID and secret are trimmed, as in the direct save above.
                VehicleList vehicleList = new VehicleList(addVehicleFragment.vehicleType, AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit), null, AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.nickNameEdit), addVehicleFragment.defaultValue, null, null, addVehicleFragment.imageFile, AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.rfId), AppHelpers.getTrimmedText(addVehicleFragment.binding.viewAddVehicle.rfIdSecret));
                // Storing the list on the fragment is what lets AddVehicleSaveClickListener send
                // it later; without it, that button's tap does nothing.
                addVehicleFragment.vehicleList = vehicleList;
                // The top bar, the form and the footer are hidden and the confirmation card is
                // made visible, so the form gives way to the card.
                addVehicleFragment.binding.rlTop.setVisibility(View.GONE);
                addVehicleFragment.binding.confirmDialog.nickNameText.setText(vehicleList.getName());
                addVehicleFragment.binding.confirmDialog.vehicleNumberText.setText(vehicleList.getVhnum());
                // Type "T" gets one image resource, and every other type, "C" included, gets the
                // other.
                if ("T".equals(vehicleList.getVhtype())) {
                    addVehicleFragment.binding.confirmDialog.profileImage.setImageResource(2131231437);
                } else {
                    addVehicleFragment.binding.confirmDialog.profileImage.setImageResource(2131231448);
                }
                addVehicleFragment.binding.viewAddVehicle.root.setVisibility(View.GONE);
                addVehicleFragment.binding.addVehiclefooterLayout.setVisibility(View.GONE);
                addVehicleFragment.binding.confirmDialog.yesButton.setText(addVehicleFragment.getStringRes(R.string.confirm_vehicle));
                addVehicleFragment.binding.confirmDialog.rootView.setVisibility(View.VISIBLE);
            } else if (addVehicleFragment.isSubmitEnabled()) {
                MoveInUserFieldData moveInUserFieldData = addVehicleFragment.moveInUserFieldData;
                if (moveInUserFieldData != null) {
                    // updatedUserFieldData now refers to the same object as moveInUserFieldData,
                    // so the setters below change the existing entry in place.
                    addVehicleFragment.updatedUserFieldData = moveInUserFieldData;
                    String uploadedImageUrl = addVehicleFragment.uploadedImageUrl;
                    if (uploadedImageUrl != null) {
                        moveInUserFieldData.setPhoto(uploadedImageUrl);
                    }
                    // An empty field leaves the stored name or number as it was rather than
                    // clearing it. Text is sent untrimmed on this path.
                    if (addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText() != null && addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().length() > 0) {
                        addVehicleFragment.updatedUserFieldData.setName(addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().toString());
                    }
                    if (addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() != null && addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().length() > 0) {
                        addVehicleFragment.updatedUserFieldData.setVehicleNumber(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().toString());
                    }
                    // The type is written only when it is non-empty and differs from the stored
                    // type, so an unchanged type leaves that field untouched.
                    if (!TextUtils.isEmpty(addVehicleFragment.vehicleType) && !addVehicleFragment.vehicleType.equals(addVehicleFragment.moveInUserFieldData.getVehicleType())) {
                        addVehicleFragment.updatedUserFieldData.setVehicleType(addVehicleFragment.vehicleType);
                    }
                } else {
                    // A new entry starts with only its second argument, "VEHICLES", set; the
                    // fields below are then filled from the form.
                    addVehicleFragment.updatedUserFieldData = new MoveInUserFieldData(null, "VEHICLES", null, null, null, null, null, null, null, null, null, null, null, null, null, null);
                    String uploadedImageUrl = addVehicleFragment.uploadedImageUrl;
                    if (uploadedImageUrl != null) {
                        addVehicleFragment.updatedUserFieldData.setPhoto(uploadedImageUrl);
                    }
                    if (addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText() != null && addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().length() > 0) {
                        addVehicleFragment.updatedUserFieldData.setName(addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().toString());
                    }
                    if (addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() != null && addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().length() > 0) {
                        addVehicleFragment.updatedUserFieldData.setVehicleNumber(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().toString());
                    }
                    // Here the type is written with no check, so a null vehicleType stays null in
                    // the new entry.
                    addVehicleFragment.updatedUserFieldData.setVehicleType(addVehicleFragment.vehicleType);
                }
                // SubmitFamilySectionTask receives the move-in response, the revision and the
                // edited entry, and is run by vehicleViewModel's businessExecutor.
                addVehicleFragment.showProgressBar();
                addVehicleFragment.vehicleViewModel.businessExecutor.execute(new SubmitFamilySectionTask(addVehicleFragment.userMoveInResponse, addVehicleFragment.revision, addVehicleFragment.updatedUserFieldData));
            } else {
                // Move-in form incomplete: tell the user which field is missing
                if (addVehicleFragment.fileUri != null) {
                    // A picked photo whose upload URL is still null or empty blocks every other
                    // message, because the method returns before the field checks.
                    String uploadedImageUrl = addVehicleFragment.uploadedImageUrl;
                    if (uploadedImageUrl == null || uploadedImageUrl.isEmpty()) {
                        CommonUtility.showCompleteToast("Please wait for the image upload to complete");
                        return;
                    }
                }
                // Only the first failing check shows a toast, in this order: type, then a required
                // number, then number validity, then a required name, then a required photo.
                String vehicleType = addVehicleFragment.vehicleType;
                if (vehicleType == null || vehicleType.isEmpty()) {
                    CommonUtility.showCompleteToast("Please select a type");
                } else if ((addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() == null || addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().length() == 0) && addVehicleFragment.isNumberMandatory) {
                    CommonUtility.showCompleteToast("Vehicle number is mandatory");
                } else if (!(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText() != null && CommonUtility.isValidName(addVehicleFragment.binding.viewAddVehicle.vehicleNumberEdit.getText().toString(), addVehicleFragment.countryId))) {
                    CommonUtility.showCompleteToast(addVehicleFragment.getString(R.string.please_enter_valid_vehicle_number));
                } else if ((addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText() == null || addVehicleFragment.binding.viewAddVehicle.nickNameEdit.getText().length() == 0) && addVehicleFragment.isNameMandatory) {
                    CommonUtility.showCompleteToast("Vehicle name is mandatory");
                } else {
                    String uploadedImageUrl = addVehicleFragment.uploadedImageUrl;
                    // If none of these checks fails, no toast is shown and the tap has no effect.
                    if ((uploadedImageUrl == null || uploadedImageUrl.isEmpty()) && addVehicleFragment.isPhotoMandatory) {
                        CommonUtility.showCompleteToast("Photo is mandatory");
                    }
                }
            }
        }
    }
}
