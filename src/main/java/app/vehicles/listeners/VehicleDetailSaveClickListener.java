/*
 * Validates the vehicle detail edit form and, when it passes, queues a VehicleSaveTask with the
 * edited values. A blank name is given a default before validation. The vehicle number must be
 * non-blank and must pass isValidName for countryCode. On success the fragment's rfidStatus,
 * needsFeedRefresh and compressedImageFile are updated before the task is queued, and the metric
 * and analytics events follow.
 */
package app.vehicles.listeners;

import android.view.View;
import android.widget.Toast;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleSaveTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.io.File;

import app.text.AppHelpers;

public final class VehicleDetailSaveClickListener implements View.OnClickListener {
    public final VehicleDetailFragment fragment;

    public VehicleDetailSaveClickListener(VehicleDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VehicleDetailFragment vehicleDetailFragment = this.fragment;
        // The RFID status is NONE for every save; it is both stored on the fragment and sent with
        // the task.
        RFIDStatus rFIDStatus = RFIDStatus.NONE;
        boolean inputValid = true;
        // Give the vehicle a default name when the name field is left blank
        if (vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText() == null || vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText().toString().trim().length() == 0) {
            // The fragment's vehicle must be non-null here. Its type picks the default name, and
            // its notify value and photo file are read further down.
            if ("C".equals(vehicleDetailFragment.vehicle.getVhtype())) {
                // Unlike the add screen, the count is used as it is: with cabCount at 2, the name
                // string is formatted with 2.
                vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.setText(vehicleDetailFragment.getString(R.string.car, Integer.valueOf(vehicleDetailFragment.cabCount)));
            } else if ("T".equals(vehicleDetailFragment.vehicle.getVhtype())) {
                vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.setText(vehicleDetailFragment.getString(R.string.bike, Integer.valueOf(vehicleDetailFragment.bikeCount)));
            }
        }
        // A blank or whitespace-only number shows a short toast. An invalid number shows a long
        // one. Either leaves inputValid false, so nothing is sent.
        if (vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText() == null || vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText().toString().trim().length() == 0) {
            Toast.makeText(AppController.getAppContext(), vehicleDetailFragment.getResString(R.string.please_enter_vehicle_number), Toast.LENGTH_SHORT).show();
            inputValid = false;
        } else if (!CommonUtility.isValidName(vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText() == null ? "" : AppHelpers.getTrimmedText(vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit), vehicleDetailFragment.countryCode)) {
            Toast.makeText(AppController.getAppContext(), vehicleDetailFragment.getResString(R.string.please_enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
            inputValid = false;
        }
        if (inputValid) {
            // These fragment fields are set before the task is queued, so they already hold their
            // new values while the save runs.
            vehicleDetailFragment.rfidStatus = rFIDStatus;
            vehicleDetailFragment.needsFeedRefresh = true;
            // The keyboard is hidden only when both the host activity and the tapped view are
            // non-null.
            if (!(vehicleDetailFragment.getHostActivity() == null || view == null)) {
                CommonUtility.hideKeyboardInActivity(view, vehicleDetailFragment.getHostActivity());
            }
            vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.clearFocus();
            vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.clearFocus();
            vehicleDetailFragment.showProgress(true, null);
            // Null text becomes an empty string. The name and number are trimmed when passed to
            // the task, while the RFID and secret are sent untrimmed.
            String nickName = vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText() == null ? "" : vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText().toString();
            String vehicleNumber = vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText() == null ? "" : vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText().toString();
            String rfid = vehicleDetailFragment.binding.mainRLScroll.rfId.getText() == null ? "" : vehicleDetailFragment.binding.mainRLScroll.rfId.getText().toString();
            String rfidSecret = vehicleDetailFragment.binding.mainRLScroll.rfIdSecret.getText() == null ? "" : vehicleDetailFragment.binding.mainRLScroll.rfIdSecret.getText().toString();
            // When no newly compressed image exists, the vehicle's current photo file is sent, so
            // an unchanged photo still goes with the save.
            vehicleDetailFragment.compressedImageFile = vehicleDetailFragment.compressedImageFile == null ? vehicleDetailFragment.vehicle.getVehiclePhotoFile() : vehicleDetailFragment.compressedImageFile;
            Log.INSTANCE.debug("VehicleDetailFragment", "isEv=" + vehicleDetailFragment.evFlag);
            VehicleDetailViewModel vehicleDetailViewModel = vehicleDetailFragment.viewModel;
            String trimmedName = nickName.trim();
            String trimmedNumber = vehicleNumber.trim();
            String vehicleType = vehicleDetailFragment.vehicleType;
            String notify = vehicleDetailFragment.vehicle.getNotify();
            String vehicleId = vehicleDetailFragment.vehicleId;
            File file = vehicleDetailFragment.compressedImageFile;
            String isEv = vehicleDetailFragment.evFlag;
            // The type comes from the fragment's vehicleType field, while the default name above
            // was chosen from the loaded vehicle's getVhtype.
            vehicleDetailViewModel.getBusinessExecutor().execute(new VehicleSaveTask(vehicleDetailViewModel, trimmedName, trimmedNumber, vehicleType, rfid, rfidSecret, notify, vehicleId, file, rFIDStatus, isEv));
            // The metric and analytics events are sent as soon as the task is queued, not after
            // the save finishes.
            vehicleDetailFragment.postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("edit", null, "done"));
            AppController appController = AppController.getInstance();
            AppHelpers.submitTask(appController, "vehicles", "mg_addVehicle", "mg_clicked_update_vehicle", appController.businessExecutor);
        }
    }
}
