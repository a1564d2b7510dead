/*
 * Shows one vehicle as a dialog with three panes that replace each other: a read-only detail card,
 * an edit form and a delete confirmation. onCreate restores ids and flags from saved state or
 * arguments. onCreateView binds the layout and builds the progress/error overlay.
 * onActivityCreated attaches observers to the view model's LiveData and, outside edit mode, queues
 * the flat and vehicle fetches. Results come back through those observers, which hide the overlay
 * and redraw views through bindVehicleDetails, bindRfidDetails and updateLockState. Listener
 * classes such as InsuranceReminderSwitchClickListener receive the fragment itself and work on its
 * public fields, and onDismiss turns the refresh flags into refresh posts for other screens.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.CountryIDModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.ErrorScreenHandler;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.databinding.FragmentConfimDialogBinding;
import com.selrivo.user.databinding.FragmentVehicleDetailBinding;
import com.selrivo.user.databinding.LayoutErrorScreenBinding;
import com.selrivo.user.databinding.ViewAddVehicleBinding;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.engine.RFIDStatus;
import com.selrivo.user.modules.vehicles.entity.InsuranceReminderOptInOut;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailFetchTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailFlatLoadTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailTempFileDeleteTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleDetailImageCompressTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.vehicles.listeners.VehicleDetailProgressObserver;
import app.vehicles.listeners.VehicleHistoryClickListener;
import app.vehicles.listeners.VehicleDetailPhotoClickListener;
import app.vehicles.listeners.VehicleDetailDialogClickListener;
import app.vehicles.listeners.VehicleDetailRetryCallback;
import app.vehicles.listeners.VehicleDetailSaveClickListener;
import app.vehicles.listeners.VehicleDetailShowFormClickListener;
import app.vehicles.listeners.VehicleDetailErrorObserver;
import app.vehicles.listeners.VehicleDetailCancelClickListener;
import app.vehicles.listeners.VehicleDetailNameFocusListener;
import app.vehicles.listeners.VehicleDetailEvSetClickListener;
import app.vehicles.listeners.EditButtonClickListener;
import app.vehicles.listeners.LinkRfidEditClickListener;
import app.vehicles.listeners.ToggleSectionClickListener;
import app.vehicles.listeners.DeleteVehicleClickListener;
import app.vehicles.listeners.RfidTagFocusListener;
import app.vehicles.listeners.ImagePickerImageClickListener;
import app.vehicles.listeners.NotifySwitchClickListener;
import app.vehicles.listeners.DeleteVehicleObserver;
import app.vehicles.listeners.ShowKeyboardRunnable;
import app.vehicles.listeners.DismissClickListener;
import app.vehicles.listeners.VehicleNumberFocusListener;
import app.vehicles.listeners.RfidSecretFocusListener;
import app.vehicles.listeners.VehicleDetailEvClearClickListener;
import app.vehicles.listeners.ImagePickerTextClickListener;

import java.io.File;
import java.util.Objects;

public class VehicleDetailFragment extends CommonBaseDialogFragment {
    public static final int INITIAL_STATE = 0;
    /**
     * Filled by countryCodeObserver from the activity-scoped navigation model. A null id is
     * skipped, so the field keeps its last non-null value.
     */
    public String countryCode;
    /**
     * Created in onActivityCreated, so it is null before that callback. All task submissions and
     * LiveData bindings in this class go through it.
     */
    public VehicleDetailViewModel viewModel;
    /**
     * Set by flatObserver when the flat load returns. Its vehicle in/out value decides whether the
     * entry log and notification rows are shown.
     */
    public Flat activeFlat;
    /**
     * Built by hand in onCreateView from the inflated layout. The view updates in this class all
     * go through it, so none of the binding methods may run before onCreateView.
     */
    public FragmentVehicleDetailBinding binding;
    /**
     * Latest compressed photo. compressImage queues deletion of the current file before
     * compressing a new one, and bitmapObserver replaces the field with the new output.
     */
    public File compressedImageFile;
    /**
     * Holds "1" or "0" once updateEvSelection has run. onCreate may first restore null or any
     * saved string under the key is_ev.
     */
    public String evFlag;
    /**
     * Created in onCreateView around the bound l_error layout. showProgress forwards every call to
     * it, so it must exist before showProgress is used.
     */
    public ErrorScreenHandler errorScreenHandler;
    /**
     * "1" means locked. updateLockState then shows the lock note and hides edit/delete, and
     * bindRfidDetails hides the RFID container. Any other value, null included, counts as
     * unlocked. The field starts from arguments or saved state and is overwritten by the flat's
     * lock flag once flatObserver runs.
     */
    public String vehicleLockState;
    /**
     * Key for the detail fetch in onActivityCreated. vehicleObserver also copies it into each
     * fetched vehicle through setPrai.
     */
    public String vehicleId;
    /**
     * "T" selects the two-wheeler icon in onCreateView and any other non-null value the
     * four-wheeler icon. Null leaves the layout's own images.
     */
    public String vehicleType;
    /**
     * Drawable used as Glide placeholder and error image. It is set from vehicleType in
     * onCreateView and again from the vehicle's own type in bindVehicleDetails, so the fetched
     * type wins. It is still 0 if neither has run.
     */
    public int defaultVehicleIcon;
    /**
     * Any of these three flags set to true makes onDismiss post refreshes for both
     * HouseholdFragment and ActivityFeedFragment. Which flag is set makes no difference to what is
     * posted.
     */
    public boolean needsHouseholdRefresh = false;
    public boolean needsActivityFeedRefresh = false;
    public boolean needsFeedRefresh = false;
    /**
     * Scoped to the host activity rather than this fragment, so it is shared with other screens.
     * It carries country ids in and refresh requests out.
     */
    public NavigationCallbackViewModel navCallbackViewModel;
    public boolean showCabs = false;
    public boolean showBikes = false;
    /**
     * True while the edit form is showing. It is saved so that a recreated fragment reopens the
     * form and skips the fetches in onActivityCreated. Starting from arguments, it is forced to
     * false.
     */
    public boolean isEditMode = false;
    /**
     * Current vehicle. It is restored from saved state, replaced by each fetch result, and patched
     * in place by the notify and RFID-unlink results. It is null until one of those fills it.
     */
    public VehicleList vehicle;
    /**
     * DE_LINK turns a successful addVehicleResult into an unlink confirmation instead of closing
     * the dialog. rfidResultObserver resets it to NONE afterwards.
     */
    public RFIDStatus rfidStatus = RFIDStatus.NONE;
    public int cabCount;
    public int bikeCount;
    /**
     * URI the camera was told to write to. The camera branch of onActivityResult ignores the
     * returned intent and compresses from this field. Gallery picks also store their chosen URI
     * here.
     */
    public Uri pendingImageUri;
    /**
     * Read from isShowRFID, which defaults to false when absent. While false,
     * setRfidViewsVisibility removes every RFID view from the layout.
     */
    public boolean showRfid;

    /**
     * Renders a fetched vehicle into both the detail card and the edit form. A null emission is
     * ignored and leaves the progress overlay showing.
     */
    public final Observer<VehicleList> vehicleObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object vehicleList) {
            VehicleList vehicle = (VehicleList) vehicleList;
            Log.Companion.debug("VehicleDetailFragment", "vehicleDetailSuccess");
            if (vehicle != null) {
                showProgress(false, null);
                // The fetched object replaces the field before setPrai stamps it with this
                // fragment's vehicleId. Everything below reads the stamped instance.
                VehicleDetailFragment.this.vehicle = vehicle;
                VehicleDetailFragment.this.vehicle.setPrai(VehicleDetailFragment.this.vehicleId);
                bindVehicleDetails(VehicleDetailFragment.this.vehicle);

                VehicleDetailFragment vehicleFragment = VehicleDetailFragment.this;
                VehicleList vehicleItem = vehicleFragment.vehicle;
                // The EV flag comes from the fetched vehicle and overrides any is_ev restored in
                // onCreate. updateEvSelection then normalizes it: "1" stays "1", anything else
                // becomes "0".
                String isEv = vehicleItem.getIsEv();
                vehicleFragment.evFlag = isEv;
                updateEvSelection(isEv);
                VehicleDetailFragment vehicleDetailFragment = vehicleFragment;
                VehicleList vehicle1 = vehicleItem;
                // The cursor is placed after the last character. This reads getName().length(), so
                // it needs a non-null name.
                vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.setText(vehicle1.getName());
                vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.setSelection(vehicle1.getName().length());

                // The hint works as a label. A null Editable, or a field that
                // AppHelpers.isEditTextEmpty reports as not empty, gets R.string.name. An empty
                // field gets the prompt enter_name_car.
                if (vehicleDetailFragment.binding.mainRLScroll.nickNameEdit.getText() == null || !AppHelpers.isEditTextEmpty(vehicleDetailFragment.binding.mainRLScroll.nickNameEdit)) {
                    vehicleDetailFragment.binding.mainRLScroll.textInputLayout1.setHint(vehicleDetailFragment.getResString(R.string.name));
                } else {
                    vehicleDetailFragment.binding.mainRLScroll.textInputLayout1.setHint(vehicleDetailFragment.getResString(R.string.enter_name_car));
                }

                vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.setText(vehicle1.getVhnum());
                // Unlike the name, the number is checked with TextUtils.isEmpty before its length
                // is read. A null or empty number therefore leaves the cursor where it is.
                if (!TextUtils.isEmpty(vehicle1.getVhnum())) {
                    vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.setSelection(vehicle1.getVhnum().length());
                }

                // Same label-or-prompt choice as the name field: vehicle_number_hint when text is
                // present, enter_vehicle_number when empty.
                if (vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit.getText() == null || !AppHelpers.isEditTextEmpty(vehicleDetailFragment.binding.mainRLScroll.vehicleNumberEdit)) {
                    vehicleDetailFragment.binding.mainRLScroll.textInputLayout2.setHint(vehicleDetailFragment.getResString(R.string.vehicle_number_hint));
                } else {
                    vehicleDetailFragment.binding.mainRLScroll.textInputLayout2.setHint(vehicleDetailFragment.getResString(R.string.enter_vehicle_number));
                }

                // Vehicle type "T" gets the two-wheeler placeholder and any other type the
                // four-wheeler one. This choice only affects the edit form's photo slot.
                int defaultImage = R.drawable.ic_four_wheeler_exit_no;
                if ("T".equals(vehicle1.getVhtype())) {
                    defaultImage = R.drawable.ic_two_wheeler_exit_no;
                }

                // With a stored photo URL, the photo is loaded and the picker text offers edit.
                // Without one, the text offers add and putImg keeps its current image.
                if (!TextUtils.isEmpty(vehicle1.getVehiclephoto())) {
                    GlideApp.with(vehicleDetailFragment)
                            .load(vehicle1.getVehiclephoto())
                            .placeholder(defaultImage)
                            .error(defaultImage)
                            .into(vehicleDetailFragment.binding.mainRLScroll.putImg);
                    vehicleDetailFragment.binding.mainRLScroll.dummyText.setText(vehicleDetailFragment.getResString(R.string.edit));
                } else {
                    vehicleDetailFragment.binding.mainRLScroll.dummyText.setText(vehicleDetailFragment.getResString(R.string.add));
                }

                // The RFID fields are bound last, from the same stamped vehicle.
                bindRfidDetails(vehicleFragment.vehicle);
            }
        }
    };


    /**
     * Handles deleteVehicleResult. It is attached in onActivityCreated together with the other
     * observers.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = new DeleteVehicleObserver(this);

    /**
     * Receives the active flat requested by VehicleDetailFlatLoadTask in onActivityCreated.
     */
    public final Observer<Flat> flatObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object obj) {
            Flat flat = (Flat) obj;
            String concat = AppHelpers.concatFlat("getActiveFlat: onChanged: ", flat);
            Log.Companion.debug("VehicleDetailFragment", concat);
            // A null flat ends the screen before any field changes: a generic error toast is
            // shown, then the dialog is dismissed.
            if (flat == null) {
                CommonUtility.showCompleteToast(getResString(R.string.something_went_wrong));
                dismiss();
                return;
            }
            VehicleDetailFragment.this.activeFlat = flat;
            // The flat's lock flag replaces the one from arguments or saved state, and
            // updateLockState applies it immediately.
            VehicleDetailFragment.this.vehicleLockState = flat.getLockVehicleEdit();
            updateLockState();
            // If InOut is disabled (0), gate all vehicle InOut-only features
            if (VehicleDetailFragment.this.activeFlat.getVehicleInOut() != null
                    && "0".equals(VehicleDetailFragment.this.activeFlat.getVehicleInOut())) {
                VehicleDetailFragment.this.binding.entryLogCL.setVisibility(View.GONE);
                VehicleDetailFragment.this.binding.notifCL.setVisibility(View.GONE);
                VehicleDetailFragment.this.binding.sep2.setVisibility(View.GONE);
                VehicleDetailFragment.this.binding.sep3.setVisibility(View.GONE);
            } else {
                // Any value other than "0", null included, lands here and shows the four views
                // again. A later flat emission can therefore undo an earlier hide.
                VehicleDetailFragment.this.binding.entryLogCL.setVisibility(View.VISIBLE);
                VehicleDetailFragment.this.binding.notifCL.setVisibility(View.VISIBLE);
                VehicleDetailFragment.this.binding.sep2.setVisibility(View.VISIBLE);
                VehicleDetailFragment.this.binding.sep3.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Bound to vehicleDetailError in onActivityCreated, despite its name. countryCodeObserver is
     * the observer that stores country ids.
     */
    public final Observer<String> countryObserver = new VehicleDetailProgressObserver(this);

    /**
     * Applies the result of a notification toggle to the stored vehicle and the notify switch.
     */
    public final Observer<VehicleList> notifyObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object obj) {
            VehicleList vehicleList = (VehicleList) obj;
            if (vehicleList != null) {
                String concat = AppHelpers.newBuilderFromString("notifyVehicleSuccess: ").append(VehicleDetailFragment.this.vehicle).toString();
                Log.Companion.debug("VehicleDetailFragment", concat);
                // The overlay is hidden for every non-null result, before the notify value is
                // checked.
                VehicleDetailFragment.this.showProgress(false, null);
                // Only "0" and "1" update the stored vehicle and the switch here. Any other value
                // skips to the rebind below, which unchecks the switch unless the stored notify is
                // already "1".
                if ("0".equals(vehicleList.getNotify())) {
                    VehicleList vehicleItem = VehicleDetailFragment.this.vehicle;
                    if (vehicleItem != null) {
                        vehicleItem.setNotify("0");
                    }
                    binding.notifySwitch.setChecked(false);
                } else if ("1".equals(vehicleList.getNotify())) {
                    VehicleList vehicleItem = VehicleDetailFragment.this.vehicle;
                    if (vehicleItem != null) {
                        vehicleItem.setNotify("1");
                    }
                    binding.notifySwitch.setChecked(true);
                }
                // Rebinding also redraws the name, number, insurance row and photo. With a null
                // vehicle it returns at once, leaving the switch as set above.
                VehicleDetailFragment.this.bindVehicleDetails(VehicleDetailFragment.this.vehicle);
            }
        }
    };
    /**
     * Shared close action for closeDialog2 and the delete confirmation's close button. It returns
     * to the detail card and leaves edit mode, so a later save state records isEditModeOn as
     * false.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VehicleDetailFragment.this.binding.detailLayout.setVisibility(View.VISIBLE);
            VehicleDetailFragment.this.binding.editLL.setVisibility(View.GONE);
            VehicleDetailFragment.this.binding.deleteConfirm.rootView.setVisibility(View.GONE);
            // Keyboard hiding is skipped when no host activity is attached. The pane switch above
            // still happens.
            if (VehicleDetailFragment.this.getHostActivity() != null) {
                CommonUtility.hideKeyboardInActivity(view, VehicleDetailFragment.this.getHostActivity());
            }
            VehicleDetailFragment.this.isEditMode = false;
        }
    };
    /**
     * Applies an insurance reminder change from insuranceReminderOptOut. Emissions that are null
     * or carry no shouldOptOut value are dropped and leave the progress overlay showing.
     */
    public final Observer<InsuranceReminderOptInOut> insuranceObserver = new Observer() {
        @Override
        public void onChanged(Object obj) {
            InsuranceReminderOptInOut insuranceReminderOptInOut = (InsuranceReminderOptInOut) obj;
            if (insuranceReminderOptInOut != null && insuranceReminderOptInOut.getShouldOptOut() != null) {
                VehicleDetailFragment.this.showProgress(false, null);
                // "1" unchecks the switch, disables it and dims it to half opacity, the same look
                // bindVehicleDetails gives an opted-in vehicle. Any other value checks the switch
                // and leaves its enabled state and alpha as they were.
                if ("1".equals(insuranceReminderOptInOut.getShouldOptOut())) {
                    VehicleDetailFragment.this.binding.reminderSwitch.setChecked(false);
                    VehicleDetailFragment.this.binding.insuranceReminderCL.setVisibility(View.VISIBLE);
                    VehicleDetailFragment.this.binding.reminderSwitch.setEnabled(false);
                    VehicleDetailFragment.this.binding.reminderSwitch.setAlpha(0.5f);
                    return;
                }
                VehicleDetailFragment.this.binding.reminderSwitch.setChecked(true);
                VehicleDetailFragment.this.binding.insuranceReminderCL.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Bound to optOutError. It hides the overlay, then shows the message as a toast. Null messages
     * are ignored.
     */
    public final Observer<String> toastObserver = new Observer() {
        @Override
        public void onChanged(Object s) {
            String message = (String) s;
            if (message != null) {
                VehicleDetailFragment.this.showProgress(false, null);
                CommonUtility.showCompleteToast(message);
            }
        }
    };
    /**
     * Bound to notifyError in onActivityCreated.
     */
    public final Observer<String> rfidTextObserver = new VehicleDetailErrorObserver(this);

    /**
     * Bound to addVehicleResult, so it answers both saves from the edit form and RFID unlink
     * requests. rfidStatus tells the two apart.
     */
    public final Observer<NetworkResponseData> rfidResultObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object obj) {
            NetworkResponseData networkResponseData = (NetworkResponseData) obj;
            if (networkResponseData != null) {
                VehicleDetailFragment.this.showProgress(false, null);
                if (networkResponseData.success) {
                    // Success with any status other than DE_LINK counts as a saved edit. A green
                    // toast is shown and the whole dialog closes.
                    if (VehicleDetailFragment.this.rfidStatus != RFIDStatus.DE_LINK) {
                        CommonUtility.showGreenToast(VehicleDetailFragment.this.getResString(R.string.vehicle_edited_success));
                        VehicleDetailFragment.this.dismiss();
                        return;
                    }
                    // For an unlink, the dialog stays open. The status goes back to NONE, the tag
                    // and secret are cleared to empty strings, and bindRfidDetails redraws; with
                    // showRfid true and no lock, that brings back the link prompt. This path needs
                    // vehicle to be non-null.
                    CommonUtility.showGreenToast(VehicleDetailFragment.this.getResString(R.string.vehicle_rfid_delink_success));
                    VehicleDetailFragment.this.rfidStatus = RFIDStatus.NONE;
                    VehicleDetailFragment.this.vehicle.setVhrfid("");
                    VehicleDetailFragment.this.vehicle.setVhrfSecret("");
                    VehicleDetailFragment.this.bindRfidDetails(VehicleDetailFragment.this.vehicle);
                    return;
                }
                VehicleDetailFragment vehicleDetailFragment = VehicleDetailFragment.this;
                String errorMessage = networkResponseData.errorMessage;
                // Failure shows the server's error message in an alert with no title and only an
                // OK label. Both buttons just dismiss the alert, so the edit form keeps what was
                // typed and the dialog stays open.
                vehicleDetailFragment.showCustomAlertDialog(vehicleDetailFragment.getContext(), null, errorMessage, vehicleDetailFragment.getResString(R.string.ok), null,
                        new VehicleDetailAlertDismissClickListener(vehicleDetailFragment));

            }
        }
    };
    /**
     * Passed to ErrorScreenHandler in onCreateView. The field initializer runs before
     * onCreateView, so the handler never gets null here.
     */
    public ErrorScreenHandler.ErrorScreenCallBack errorScreenCallback = new VehicleDetailRetryCallback(this);

    /**
     * Shows a freshly compressed photo in the edit form. It also records the file, so the next
     * compressImage call queues its deletion.
     */
    public final Observer<File> bitmapObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object obj) {
            File file = (File) obj;
            Log.Companion.debug("VehicleDetailFragment", "getCompressBitmapObservable: onChanged: ");
            if (file != null) {
                VehicleDetailFragment.this.compressedImageFile = file;
                Log.Companion.debug("VehicleDetailFragment", "getCompressBitmapObservable: setting bitmap");
                // Glide is bound to the application instance here rather than to the fragment. The
                // load is therefore not paused or cleared with this fragment's lifecycle.
                GlideApp.with(AppController.getInstance())
                        .load(compressedImageFile)
                        .error(defaultVehicleIcon)
                        .placeholder(defaultVehicleIcon)
                        .into(binding.mainRLScroll.putImg);
                // Upper-cases the edit label. vehicleObserver sets the same string without
                // upper-casing, so the label's case depends on which path ran last.
                binding.mainRLScroll.dummyText.setText(getResString(R.string.edit).toUpperCase());
            }
        }
    };

    /**
     * Stores the country id from the activity-wide navigation model. A null id keeps the previous
     * value.
     */
    public final Observer<CountryIDModel> countryCodeObserver = new Observer() {
        @Override
        public void onChanged(Object obj) {
            String countryId = ((CountryIDModel) obj).getCountryId();
            if (countryId != null) {
                VehicleDetailFragment.this.countryCode = countryId;
            }
        }
    };

    /**
     * Answers the ImagePickerDialog opened by showImagePicker. Both choices finish in
     * onActivityResult: the camera under request code 2017 and the gallery under 2018.
     */
    public final ImagePickerDialog.ImagePickerCallback imagePickerCallback = new ImagePickerDialog.ImagePickerCallback() {
        @Override
        public void onImageCaptured(@NonNull Uri uri) {
            // The URI is kept before launching. The camera writes the image to it, and
            // onActivityResult later compresses from this field, not from the returned intent.
            pendingImageUri = uri;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is MediaStore.EXTRA_OUTPUT, which tells the camera app where to write the
            // full-size image.
            intent.putExtra("output", uri);
            try {
                startActivityForResult(intent, 2017);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(AppController.getAppContext(), getResString(R.string.noCameraApp), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onGallerySelected() {
            // Builds an ACTION_OPEN_DOCUMENT request for openable images. EXTRA_LOCAL_ONLY asks
            // for content already stored on the device.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setAction("android.intent.action.OPEN_DOCUMENT");
            try {
                startActivityForResult(intent, 2018);
            } catch (ActivityNotFoundException unused) {
                // With no app able to open documents, a long toast is shown and onActivityResult
                // is not called.
                Toast.makeText(AppController.getAppContext(), getResString(R.string.noGalleryApp), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Queues two local jobs in this order: first delete the current compressedImageFile (null on
     * first use), then compress the new image. fromCam is passed through to the compression task,
     * and bitmapObserver watches compressedImageFile for the output.
     */
    public final void compressImage(final Uri uri, final boolean fromCam) {
        // uri.getPath() needs a non-null uri. Both callers in onActivityResult check for null
        // first.
        String logMessage = AppHelpers.newBuilderFromString("compressImage: ").append(uri.getPath()).toString();
        Log.Companion.debug("VehicleDetailFragment", logMessage);
        VehicleDetailViewModel model = viewModel;
        File file = compressedImageFile;
        model.getBusinessExecutor().executeLocal(new VehicleDetailTempFileDeleteTask(model, file));
        VehicleDetailViewModel model1 = viewModel;
        model1.getBusinessExecutor().executeLocal(new VehicleDetailImageCompressTask(model1, uri, fromCam));
    }

    /**
     * Swaps two image resources between the yes and no options, so the selected option always
     * carries the first one. evFlag is normalized at the same time: null, "0" or "2" all give "0",
     * and only "1" gives "1".
     */
    public final void updateEvSelection(String isEv) {
        if (Objects.equals(isEv, "1")) {
            binding.mainRLScroll.yesImg.setImageResource(2131231148);
            binding.mainRLScroll.noImg.setImageResource(2131231149);
            evFlag = "1";
            return;
        }
        binding.mainRLScroll.noImg.setImageResource(2131231148);
        binding.mainRLScroll.yesImg.setImageResource(2131231149);
        evFlag = "0";
    }

    /**
     * Resolves strings through AppController's application context rather than the fragment's own
     * context. Observers and listeners can call it without going through this fragment's host.
     */
    public final String getResString(int resId) {
        return AppController.getAppContext().getString(resId);
    }

    /**
     * Formatting variant of getResString. For example, bindRfidDetails passes R.string.RFID_tag
     * with the tag value as the single argument.
     */
    public final String getFormattedResString(int resId, Object... formatArgs) {
        return AppController.getAppContext().getString(resId, formatArgs);
    }

    /**
     * Opens the picker only while a host activity is present. An IllegalStateException from
     * requireActivity or from showing the dialog is logged instead of being thrown.
     */
    public final void showImagePicker() {
        try {
            if (getHostActivity() != null) {
                ImagePickerDialog.Companion.show(requireActivity(), imagePickerCallback);
            }
        } catch (IllegalStateException illegalStateException) {
            String message = illegalStateException.getMessage();
            Log.Companion.error("VehicleDetailFragment", message, illegalStateException);
        }
    }

    /**
     * Redraws the detail card and the delete confirmation from one vehicle. It is called after a
     * fetch and after a notify result. A null vehicle leaves every view unchanged.
     */
    public final void bindVehicleDetails(final VehicleList vehicleList) {
        if (vehicleList == null) {
            return;
        }
        // The switch is checked only for notify "1". Null or any other value unchecks it.
        binding.notifySwitch.setChecked("1".equals(vehicleList.getNotify()));
        // Title-cased names go to both the card and the delete confirmation, so both always show
        // the same text.
        binding.nickNameText.setText(CommonUtility.toTitleCase(vehicleList.getName()));
        binding.deleteConfirm.nickNameText.setText(CommonUtility.toTitleCase(vehicleList.getName()));
        binding.deleteConfirm.vehicleNumberText.setText(vehicleList.getVhnum());

        // Vehicle type "T" picks the two-wheeler label and icon; anything else, null included, is
        // treated as a four-wheeler. The icon field set here is reused as placeholder by later
        // Glide loads, including the one in bitmapObserver.
        if ("T".equals(vehicleList.getVhtype())) {
            binding.vehNumber.setText(getFormattedResString(R.string.two_wheeler_number, vehicleList.getVhnum()));
            defaultVehicleIcon = R.drawable.ic_two_wheeler_exit_no;
        } else {
            defaultVehicleIcon = R.drawable.ic_four_wheeler_exit_no;
            binding.vehNumber.setText(getFormattedResString(R.string.for_wheeler_number, vehicleList.getVhnum()));
        }
        // With no opted-in value, the insurance row is hidden. Otherwise the switch shows the
        // opposite of the value: "1" gives unchecked, disabled and half opacity, while "0" gives
        // checked. This method does not touch enabled state or alpha for values other than "1".
        if (vehicleList.getOptedIn() == null) {
            binding.insuranceReminderCL.setVisibility(View.GONE);
        } else {
            binding.insuranceReminderCL.setVisibility(View.VISIBLE);
            binding.reminderSwitch.setChecked(!"1".equals(vehicleList.getOptedIn()));
            if ("1".equals(vehicleList.getOptedIn())) {
                binding.reminderSwitch.setEnabled(false);
                binding.reminderSwitch.setAlpha(0.5f);
            }
        }

        // Loads the stored photo into the round header image, with the type icon chosen above as
        // placeholder and error image.
        GlideApp.with(this)
                .load(vehicleList.getVehiclephoto())
                .placeholder(defaultVehicleIcon)
                .error(defaultVehicleIcon)
                .into(binding.typeImg);
        final String vehiclephoto = vehicleList.getVehiclephoto();
        // The photo URL is captured now. After a photo change, the tap still opens the old URL
        // until bindVehicleDetails runs again.
        binding.typeImg.setOnClickListener(new VehicleDetailDialogClickListener(this, vehiclephoto));
    }

    /**
     * Fills the RFID tag and secret fields and picks their hints. It then chooses one of three
     * states: link prompt, tag shown, or all RFID views hidden. It is called after a fetch and
     * after a successful unlink.
     */
    public final void bindRfidDetails(VehicleList vehicleList) {
        binding.mainRLScroll.rfId.setText(vehicleList.getVhrfid());
        binding.mainRLScroll.rfIdSecret.setText(vehicleList.getVhrfidSecret());
        // Puts the cursor after the last character of the tag.
        if (binding.mainRLScroll.rfId.getText() != null) {
            binding.mainRLScroll.rfId.setSelection(binding.mainRLScroll.rfId.getText().length());
        }
        // An empty tag field gets rfid_tag_number as hint and a filled one gets rfid_tag. The
        // secret field below follows the same pattern with its own pair of strings.
        if (TextUtils.isEmpty(binding.mainRLScroll.rfId.getText())) {
            binding.mainRLScroll.textInputLayout3.setHint(getResString(R.string.rfid_tag_number));
        } else {
            binding.mainRLScroll.textInputLayout3.setHint(getResString(R.string.rfid_tag));
        }
        if (TextUtils.isEmpty(binding.mainRLScroll.rfIdSecret.getText())) {
            binding.mainRLScroll.textInputLayoutSecretCode.setHint(getResString(R.string.vehicle_rfid_secret_hint));
        } else {
            binding.mainRLScroll.textInputLayoutSecretCode.setHint(getResString(R.string.vehicle_rfid_secret_label));
        }
        String vhrfid = vehicleList.getVhrfid();
        // Empty tag with RFID enabled: the container and link prompt are shown and the tag line is
        // hidden. This branch does not call setRfidViewsVisibility, so the other RFID views keep
        // whatever visibility they had.
        if (TextUtils.isEmpty(vhrfid) && showRfid) {
            binding.rfIDContainer.setVisibility(View.VISIBLE);
            binding.vehRFID.setVisibility(View.GONE);
            binding.linkRFID.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(vhrfid) && showRfid) {
            binding.vehRFID.setVisibility(View.VISIBLE);
            binding.vehRFID.setText(getFormattedResString(R.string.RFID_tag, vhrfid));
            setRfidViewsVisibility(showRfid);
        }
        else
            setRfidViewsVisibility(showRfid);
        // The lock check runs after every branch. A locked vehicle ("1") therefore never shows the
        // RFID container, whatever showRfid says.
        if ("1".equals(vehicleLockState)) {
            binding.rfIDContainer.setVisibility(View.GONE);
        }
    }

    /**
     * One flag drives seven views together: true makes them visible, false removes them from the
     * layout with GONE. onCreateView and bindRfidDetails both call it.
     */
    public final void setRfidViewsVisibility(boolean showRfid) {
        int visibility = showRfid ? View.VISIBLE : View.GONE;
        binding.mainRLScroll.rfId.setVisibility(visibility);
        binding.rfIDContainer.setVisibility(visibility);
        binding.mainRLScroll.textInputLayout3.setVisibility(visibility);
        binding.mainRLScroll.textInputLayoutSecretCode.setVisibility(visibility);
        binding.mainRLScroll.rfIdTitle.setVisibility(visibility);
        binding.divider.setVisibility(visibility);
        binding.mainRLScroll.rfidInfo.setVisibility(visibility);
    }

    /**
     * Switches to the edit form. It also hides the limit error, divider, vehicle type title and
     * two-wheeler row of the shared add-vehicle layout, so no type choice is offered while
     * editing.
     */
    public final void enterEditMode(final Boolean showKeyboard) {
        binding.detailLayout.setVisibility(View.GONE);
        binding.deleteConfirm.rootView.setVisibility(View.GONE);
        binding.editLL.setVisibility(View.VISIBLE);
        binding.mainRLScroll.limitErrorView.setVisibility(View.GONE);
        binding.mainRLScroll.divider.setVisibility(View.GONE);
        binding.mainRLScroll.vehicleTypeTitle.setVisibility(View.GONE);
        binding.mainRLScroll.twoWheelerRL.setVisibility(View.GONE);
        // Set before the metric is posted. A save state taken from here on reopens the form after
        // recreation.
        isEditMode = true;
        postCustomMetricEvent("my vehicles", CommonUtility.buildPlaceStatusMap("edit", null, null));
        // showKeyboard is a Boolean and is unboxed here, so passing null throws a
        // NullPointerException. The keyboard is requested 200 ms later through a Handler on the
        // calling thread's looper.
        if (showKeyboard) {
            new Handler().postDelayed(new ShowKeyboardRunnable(this), 200);
        }
    }

    /**
     * Drives the overlay through ErrorScreenHandler. Showing with no message uses a transparent
     * backdrop; showing with a message uses the white_two_transparent colour. Hiding keeps the
     * backdrop that was last set. Both cases then pass the same two arguments to showError, and
     * errorScreenHandler must already exist.
     */
    public final void showProgress(boolean showProgress, String message) {
        if (showProgress) {
            if (message == null) {
                ErrorScreenHandler handler = VehicleDetailFragment.this.errorScreenHandler;
                handler.setBackgroundColorRes(AppController.getAppContext(), com.selrivo.adsdk.R.color.transparent);
            } else {
                ErrorScreenHandler handler1 = VehicleDetailFragment.this.errorScreenHandler;
                handler1.setBackgroundColorRes(AppController.getAppContext(), R.color.white_two_transparent);
            }
        }
        ErrorScreenHandler handler2 = VehicleDetailFragment.this.errorScreenHandler;
        handler2.showError(showProgress, message);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Log.Companion.debug("VehicleDetailFragment", "Image onActivityCreated");
        // The view model is scoped to this fragment and built by VehicleViewModelFactory.instance.
        // Registering it as a lifecycle observer lets it receive this fragment's lifecycle events.
        this.viewModel = new ViewModelProvider(this, VehicleViewModelFactory.instance).get(VehicleDetailViewModel.class);
        getLifecycle().addObserver(this.viewModel);
        // Taken from the activity's store, so the same instance is shared with other screens of
        // that activity.
        this.navCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        // Each stream is unhooked before it is observed with the view lifecycle owner. LiveData
        // rejects one observer added with two different owners, and these observers are fields
        // that outlive a recreated view. Removing first avoids that error and avoids duplicate
        // callbacks.
        this.viewModel.deleteVehicleResult.removeObserver(this.networkResponseObserver);
        this.viewModel.deleteVehicleResult.observe(getViewLifecycleOwner(), this.networkResponseObserver);
        this.viewModel.notifiedVehicleList.removeObserver(this.notifyObserver);
        this.viewModel.notifiedVehicleList.observe(getViewLifecycleOwner(), this.notifyObserver);
        this.viewModel.notifyError.removeObserver(this.rfidTextObserver);
        this.viewModel.notifyError.observe(getViewLifecycleOwner(), this.rfidTextObserver);
        this.viewModel.insuranceReminderOptOut.removeObserver(this.insuranceObserver);
        this.viewModel.insuranceReminderOptOut.observe(getViewLifecycleOwner(), this.insuranceObserver);
        this.viewModel.optOutError.removeObserver(this.toastObserver);
        this.viewModel.optOutError.observe(getViewLifecycleOwner(), this.toastObserver);
        this.viewModel.vehicleDetail.removeObserver(this.vehicleObserver);
        this.viewModel.vehicleDetail.observe(getViewLifecycleOwner(), this.vehicleObserver);
        this.viewModel.vehicleDetailError.removeObserver(this.countryObserver);
        this.viewModel.vehicleDetailError.observe(getViewLifecycleOwner(), this.countryObserver);
        this.viewModel.flat.removeObserver(this.flatObserver);
        this.viewModel.flat.observe(getViewLifecycleOwner(), this.flatObserver);
        this.viewModel.addVehicleResult.removeObserver(this.rfidResultObserver);
        this.viewModel.addVehicleResult.observe(getViewLifecycleOwner(), this.rfidResultObserver);
        this.viewModel.compressedImageFile.removeObserver(this.bitmapObserver);
        this.viewModel.compressedImageFile.observe(getViewLifecycleOwner(), this.bitmapObserver);
        this.navCallbackViewModel.countryIdLiveData.removeObserver(this.countryCodeObserver);
        this.navCallbackViewModel.countryIdLiveData.observe(getViewLifecycleOwner(), this.countryCodeObserver);
        // Restored edit mode shows only the form and skips both fetches. The vehicle then comes
        // only from the saved parcel, and flat-based lock state is not reloaded.
        if (this.isEditMode) {
            this.binding.editLL.setVisibility(View.VISIBLE);
            this.binding.detailLayout.setVisibility(View.GONE);
            this.binding.deleteConfirm.rootView.setVisibility(View.GONE);
        } else {
            VehicleDetailViewModel model2 = this.viewModel;
            // Outside edit mode, the active flat is loaded for lock and in/out state, the detail
            // card is shown under the overlay, and the vehicle is fetched by id. flatObserver and
            // vehicleObserver take the two results.
            model2.getBusinessExecutor().execute(new VehicleDetailFlatLoadTask(model2));
            this.binding.editLL.setVisibility(View.GONE);
            this.binding.detailLayout.setVisibility(View.VISIBLE);
            this.binding.deleteConfirm.rootView.setVisibility(View.GONE);
            this.showProgress(true, null);
            VehicleDetailViewModel model3 = this.viewModel;
            String vehicleId = this.vehicleId;
            // The model listens before the request goes out, so an answer that comes before onStart is not lost.
            if (!model3.getEventBus().isRegistered(model3)) model3.getEventBus().register(model3);
            model3.getBusinessExecutor().execute(new VehicleDetailFetchTask(model3, vehicleId));
        }
        // Each listener receives the fragment itself and works on its public fields and methods.
        // closeDialog2 and the delete confirmation's close button share clickListener.
        this.binding.mainRLScroll.noOptionLayout.setOnClickListener(new VehicleDetailEvSetClickListener(this));
        this.binding.mainRLScroll.yesLl.setOnClickListener(new VehicleDetailEvClearClickListener(this));
        this.binding.deleteButton.setOnClickListener(new VehicleDetailPhotoClickListener(this));
        this.binding.editButton.setOnClickListener(new EditButtonClickListener(this));
        this.binding.notifySwitch.setOnClickListener(new NotifySwitchClickListener(this));
        this.binding.reminderSwitch.setOnClickListener(new InsuranceReminderSwitchClickListener(this));
        this.binding.entryLogCL.setOnClickListener(new VehicleHistoryClickListener(this));
        this.binding.infoEditLock.setOnClickListener(new ToggleSectionClickListener(this));
        this.binding.deleteConfirm.yesButton.setOnClickListener(new DeleteVehicleClickListener(this));
        this.binding.deleteConfirm.noButton.setOnClickListener(new VehicleDetailShowFormClickListener(this));
        this.binding.addVehButton.setOnClickListener(new VehicleDetailSaveClickListener(this));
        this.binding.closeDialog1.setOnClickListener(new VehicleDetailCancelClickListener(this));
        this.binding.closeDialog2.setOnClickListener(this.clickListener);
        this.binding.deleteConfirm.closeButton.setOnClickListener(this.clickListener);
        this.binding.mainRLScroll.dummyText.setOnClickListener(new ImagePickerTextClickListener(this));
        this.binding.mainRLScroll.putImg.setOnClickListener(new ImagePickerImageClickListener(this));
        this.binding.rootView.setOnClickListener(new DismissClickListener(this));
        this.binding.mainRLScroll.nickNameEdit.setOnFocusChangeListener(new VehicleDetailNameFocusListener(this));
        this.binding.mainRLScroll.vehicleNumberEdit.setOnFocusChangeListener(new VehicleNumberFocusListener(this));
        this.binding.mainRLScroll.rfId.setOnFocusChangeListener(new RfidTagFocusListener(this));
        this.binding.mainRLScroll.rfIdSecret.setOnFocusChangeListener(new RfidSecretFocusListener(this));
        this.binding.linkRFID.setOnClickListener(new LinkRfidEditClickListener(this));
    }

    /**
     * Routes picker results: 2018 is the gallery and 2017 is the camera. Every other request code
     * is logged and ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        String concat = AppHelpers.newBuilderAlternating("Activity result ", requestCode, " +", resultCode, " ").append(intent).toString();
        Log.Companion.debug("VehicleDetailFragment", concat);
        if (requestCode == 2018) {
            // A cancelled gallery pick changes nothing, not even pendingImageUri.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // An OK result with no intent shows gallery_failure_msg and keeps the current photo.
            if (intent == null) {
                CommonUtility.showCompleteToast(getResString(R.string.gallery_failure_msg));
                return;
            }
            Uri data = intent.getData();
            // The URI is stored even when null, but only a non-null URI is compressed, with
            // fromCam false.
            this.pendingImageUri = data;
             if (data != null) {
                compressImage(data, false);
            }
        } else if (requestCode != 2017) {
        } else {
            // A cancelled capture drops the planned URI, so a later result cannot compress a file
            // the camera never wrote.
            if (resultCode != Activity.RESULT_OK) {
                String concat2 = AppHelpers.newBuilderFromString("Image: RestOk Not NUll").append(this.pendingImageUri).toString();
                Log.Companion.debug("VehicleDetailFragment", concat2);
                this.pendingImageUri = null;
                return;
            }
            // On success the returned intent is not read. The image sits at the URI handed to the
            // camera and is compressed with fromCam true.
            Uri uri = this.pendingImageUri;
            if (uri != null) {
                compressImage(uri, true);
            }
        }
    }

    /**
     * Saved state takes priority over arguments. Only saved state restores edit mode and the
     * vehicle parcel. From arguments, edit mode is forced off and vehicle stays null for a new
     * instance, so the fetch in onActivityCreated supplies it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Log.Companion.debug("VehicleDetailFragment", "Image onCreate");
        // setStyle has to be called before the dialog is created, which is why it runs in onCreate
        // with the alertDialogCustomWithBackground theme.
        setStyle(2, R.style.alertDialogCustomWithBackground);

        if (bundle != null) {
            this.vehicleId = bundle.getString("Id");
            // Missing ints read as 0 and missing booleans as false, which are Bundle's defaults.
            this.cabCount = bundle.getInt("countCabs");
            this.bikeCount = bundle.getInt("countBikes");
            this.vehicleLockState = bundle.getString("is_vehicle_locked");
            this.isEditMode = bundle.getBoolean("isEditModeOn");
            this.vehicleType = bundle.getString("vehicle_type");
            // The parcel is the vehicle saved by onSaveInstanceState. It lets a restored edit form
            // work without a fetch.
            this.vehicle = bundle.getParcelable("vehicleList");
            this.showCabs = bundle.getBoolean("showCabs");
            this.showBikes = bundle.getBoolean("showBikes");
            // An explicit false default; a missing key hides all RFID views.
            this.showRfid = bundle.getBoolean("isShowRFID", false);
            this.evFlag = bundle.getString("is_ev");
        } else if (getArguments() != null) {
            this.vehicleId = getArguments().getString("Id");
            this.cabCount = getArguments().getInt("countCabs");
            this.bikeCount = getArguments().getInt("countBikes");
            this.vehicleLockState = getArguments().getString("is_vehicle_locked");
            this.vehicleType = getArguments().getString("vehicle_type");
            // A fresh start never opens in edit mode. EditButtonClickListener and enterEditMode
            // switch to it later.
            this.isEditMode = false;
            this.showCabs = getArguments().getBoolean("showCabs");
            this.showBikes = getArguments().getBoolean("showBikes");
            this.showRfid = getArguments().getBoolean("isShowRFID", false);
            this.evFlag = getArguments().getString("is_ev");
        }
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and the first missing one
     * aborts with a NullPointerException that names its resource id. After binding, it creates the
     * overlay handler, applies the type icon and lock state, and sets RFID visibility from
     * showRfid.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Log.Companion.debug("VehicleDetailFragment", "Image onCreateView");
        // Window setup runs only when a dialog with a window exists. The keyboard starts hidden,
        // and the window resizes when the keyboard opens.
        if (!(getDialog() == null || getDialog().getWindow() == null)) {
            AppHelpers.setWindowBackgroundColor(0, getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Inflated against the parent for layout parameters but not attached; the dialog attaches
        // the returned view.
        final View inflate = layoutInflater.inflate(R.layout.fragment_vehicle_detail, viewGroup, false);
        final Button addVehButton = (Button) ViewBindings.findChildViewById(inflate, R.id.addVehButton);
        if (addVehButton != null) {
            final AppCompatImageView closeDialog1 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeDialog1);
            if (closeDialog1 != null) {
                final AppCompatImageView closeDialog2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.closeDialog2);
                if (closeDialog2 != null) {
                    final NestedScrollView content = (NestedScrollView) ViewBindings.findChildViewById(inflate, R.id.content);
                    if (content != null) {
                        final LinearLayout deleteButton = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.deleteButton);
                        if (deleteButton != null) {
                            final View deleteConfirmView = ViewBindings.findChildViewById(inflate, R.id.deleteConfirm);
                            if (deleteConfirmView != null) {
                                // deleteConfirm, l_error and mainRLScroll are included layouts.
                                // They are wrapped in their own binding classes instead of being
                                // cast.
                                final FragmentConfimDialogBinding deleteConfirm = FragmentConfimDialogBinding.bind(deleteConfirmView);
                                final RelativeLayout detail = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.detail);
                                if (detail != null) {
                                    final RelativeLayout detailLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.detailLayout);
                                    if (detailLayout != null) {
                                        final RelativeLayout detailRL = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.detailRL);
                                        if (detailRL != null) {
                                            final View divider = ViewBindings.findChildViewById(inflate, R.id.divider);
                                            if (divider != null) {
                                                final LinearLayout editButton = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.editButton);
                                                if (editButton != null) {
                                                    final ConstraintLayout editDeleteContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.editDeleteContainer);
                                                    if (editDeleteContainer != null) {
                                                        final LinearLayout editLL = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.editLL);
                                                        if (editLL != null) {
                                                            final RelativeLayout entryLogCL = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.entryLogCL);
                                                            if (entryLogCL != null) {
                                                                final TextView expandLockText = (TextView) ViewBindings.findChildViewById(inflate, R.id.expandLockText);
                                                                if (expandLockText != null) {
                                                                    final LinearLayout headerED = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.headerED);
                                                                    if (headerED != null) {
                                                                        final RelativeLayout headerLayout1 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.header_layout1);
                                                                        if (headerLayout1 != null) {
                                                                            final RelativeLayout headerLayout2 = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.header_layout_2);
                                                                            if (headerLayout2 != null) {
                                                                                final AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.header_text);
                                                                                if (headerText != null) {
                                                                                    final ImageView img = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img);
                                                                                    if (img != null) {
                                                                                        final ImageView infoEditLock = (ImageView) ViewBindings.findChildViewById(inflate, R.id.infoEditLock);
                                                                                        if (infoEditLock != null) {
                                                                                            final LinearLayout insuranceReminderCL = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.insuranceReminderCL);
                                                                                            if (insuranceReminderCL != null) {
                                                                                                final View lErrorView = ViewBindings.findChildViewById(inflate, R.id.l_error);
                                                                                                if (lErrorView != null) {
                                                                                                    final LayoutErrorScreenBinding lError = LayoutErrorScreenBinding.bind(lErrorView);
                                                                                                    final TextView linkRFID = (TextView) ViewBindings.findChildViewById(inflate, R.id.linkRFID);
                                                                                                    if (linkRFID != null) {
                                                                                                        final RelativeLayout lockText = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.lockText);
                                                                                                        if (lockText != null) {
                                                                                                            final View mainRLScrollView = ViewBindings.findChildViewById(inflate, R.id.mainRLScroll);
                                                                                                            if (mainRLScrollView != null) {
                                                                                                                final ViewAddVehicleBinding mainRLScroll = ViewAddVehicleBinding.bind(mainRLScrollView);
                                                                                                                final TextView nickNameText = (TextView) ViewBindings.findChildViewById(inflate, R.id.nickNameText);
                                                                                                                if (nickNameText != null) {
                                                                                                                    final LinearLayout notifCL = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.notifCL);
                                                                                                                    if (notifCL != null) {
                                                                                                                        final SwitchCompat notifySwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.notifySwitch);
                                                                                                                        if (notifySwitch != null) {
                                                                                                                            final SwitchCompat reminderSwitch = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.reminderSwitch);
                                                                                                                            if (reminderSwitch != null) {
                                                                                                                                final RelativeLayout rfIDContainer = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.rfIDContainer);
                                                                                                                                if (rfIDContainer != null) {
                                                                                                                                    final ImageView rfidIcon = (ImageView) ViewBindings.findChildViewById(inflate, R.id.rfidIcon);
                                                                                                                                    if (rfidIcon != null) {
                                                                                                                                        final View sep = ViewBindings.findChildViewById(inflate, R.id.sep);
                                                                                                                                        if (sep != null) {
                                                                                                                                            final View sep1 = ViewBindings.findChildViewById(inflate, R.id.sep1);
                                                                                                                                            if (sep1 != null) {
                                                                                                                                                final View sep2 = ViewBindings.findChildViewById(inflate, R.id.sep2);
                                                                                                                                                if (sep2 != null) {
                                                                                                                                                    final View sep3 = ViewBindings.findChildViewById(inflate, R.id.sep3);
                                                                                                                                                    if (sep3 != null) {
                                                                                                                                                        final CircularImageView typeImg = (CircularImageView) ViewBindings.findChildViewById(inflate, R.id.typeImg);
                                                                                                                                                        if (typeImg != null) {
                                                                                                                                                            final AppCompatTextView vehDetailHeader = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.vehDetailHeader);
                                                                                                                                                            if (vehDetailHeader != null) {
                                                                                                                                                                final TextView vehNumber = (TextView) ViewBindings.findChildViewById(inflate, R.id.vehNumber);
                                                                                                                                                                if (vehNumber != null) {
                                                                                                                                                                    final TextView vehRFID = (TextView) ViewBindings.findChildViewById(inflate, R.id.vehRFID);
                                                                                                                                                                    if (vehRFID != null) {
                                                                                                                                                                        // Reached only when all forty lookups have found
                                                                                                                                                                        // their view.
                                                                                                                                                                        this.binding = new FragmentVehicleDetailBinding((ConstraintLayout) inflate, addVehButton, closeDialog1, closeDialog2, content, deleteButton, deleteConfirm, detail, detailLayout, detailRL, divider, editButton, editDeleteContainer, editLL, entryLogCL, expandLockText, headerED, headerLayout1, headerLayout2, headerText, img, infoEditLock, insuranceReminderCL, lError, linkRFID, lockText, mainRLScroll, nickNameText, notifCL, notifySwitch, reminderSwitch, rfIDContainer, rfidIcon, sep, sep1, sep2, sep3, typeImg, vehDetailHeader, vehNumber, vehRFID);
                                                                                                                                                                        // The overlay handler needs the bound l_error
                                                                                                                                                                        // layout, so it can only be created here.
                                                                                                                                                                        // showProgress depends on it from this point on.
                                                                                                                                                                        this.errorScreenHandler = new ErrorScreenHandler(this.errorScreenCallback, lError);
                                                                                                                                                                        // With a known type, the three image slots get the
                                                                                                                                                                        // matching default icon: "T" is two-wheeler and
                                                                                                                                                                        // anything else four-wheeler. A null type leaves the
                                                                                                                                                                        // layout's images and defaultVehicleIcon unchanged.
                                                                                                                                                                        if (this.vehicleType != null) {
                                                                                                                                                                            if ("T".equals(this.vehicleType)) {
                                                                                                                                                                                this.defaultVehicleIcon = R.drawable.ic_two_wheeler_exit_no;
                                                                                                                                                                            } else {
                                                                                                                                                                                this.defaultVehicleIcon = R.drawable.ic_four_wheeler_exit_no;
                                                                                                                                                                            }
                                                                                                                                                                            this.binding.deleteConfirm.profileImage.setImageResource(this.defaultVehicleIcon);
                                                                                                                                                                            this.binding.typeImg.setImageResource(this.defaultVehicleIcon);
                                                                                                                                                                            this.binding.mainRLScroll.putImg.setImageResource(this.defaultVehicleIcon);
                                                                                                                                                                        }
                                                                                                                                                                        // Applies the lock state from arguments or saved
                                                                                                                                                                        // state now. flatObserver reapplies it later with
                                                                                                                                                                        // the flat's own value.
                                                                                                                                                                        updateLockState();
                                                                                                                                                                        this.binding.deleteConfirm.subtitleText.setVisibility(View.GONE);
                                                                                                                                                                        this.binding.deleteConfirm.titleText.setText(getResString(R.string.delete_vehicle_confirmation));
                                                                                                                                                                        this.binding.vehDetailHeader.setText(getResString(R.string.vehicle_details));
                                                                                                                                                                        // RFID views start hidden or shown from showRfid
                                                                                                                                                                        // alone. bindRfidDetails refines this once a vehicle
                                                                                                                                                                        // is bound.
                                                                                                                                                                        setRfidViewsVisibility(showRfid);
                                                                                                                                                                        return this.binding.rootView;
                                                                                                                                                                    }
                                                                                                                                                                    final String resourceName = inflate.getResources().getResourceName(R.id.vehRFID);
                                                                                                                                                                    // The failure branches unwind in reverse lookup
                                                                                                                                                                    // order, and each names the id that was missing;
                                                                                                                                                                    // this one is reached only when vehRFID alone is
                                                                                                                                                                    // absent.
                                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                                                                                                }
                                                                                                                                                                final String resourceName2 = inflate.getResources().getResourceName(R.id.vehNumber);
                                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
                                                                                                                                                            }
                                                                                                                                                            final String resourceName3 = inflate.getResources().getResourceName(R.id.vehDetailHeader);
                                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
                                                                                                                                                        }
                                                                                                                                                        final String resourceName4 = inflate.getResources().getResourceName(R.id.typeImg);
                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
                                                                                                                                                    }
                                                                                                                                                    final String resourceName5 = inflate.getResources().getResourceName(R.id.sep3);
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
                                                                                                                                                }
                                                                                                                                                final String resourceName6 = inflate.getResources().getResourceName(R.id.sep2);
                                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
                                                                                                                                            }
                                                                                                                                            final String resourceName7 = inflate.getResources().getResourceName(R.id.sep1);
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
                                                                                                                                        }
                                                                                                                                        final String resourceName8 = inflate.getResources().getResourceName(R.id.sep);
                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName8));
                                                                                                                                    }
                                                                                                                                    final String resourceName9 = inflate.getResources().getResourceName(R.id.rfidIcon);
                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName9));
                                                                                                                                }
                                                                                                                                final String resourceName10 = inflate.getResources().getResourceName(R.id.rfIDContainer);
                                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName10));
                                                                                                                            }
                                                                                                                            final String resourceName11 = inflate.getResources().getResourceName(R.id.reminderSwitch);
                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName11));
                                                                                                                        }
                                                                                                                        final String resourceName12 = inflate.getResources().getResourceName(R.id.notifySwitch);
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName12));
                                                                                                                    }
                                                                                                                    final String resourceName13 = inflate.getResources().getResourceName(R.id.notifCL);
                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName13));
                                                                                                                }
                                                                                                                final String resourceName14 = inflate.getResources().getResourceName(R.id.nickNameText);
                                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName14));
                                                                                                            }
                                                                                                            final String resourceName15 = inflate.getResources().getResourceName(R.id.mainRLScroll);
                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName15));
                                                                                                        }
                                                                                                        final String resourceName16 = inflate.getResources().getResourceName(R.id.lockText);
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName16));
                                                                                                    }
                                                                                                    final String resourceName17 = inflate.getResources().getResourceName(R.id.linkRFID);
                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName17));
                                                                                                }
                                                                                                final String resourceName18 = inflate.getResources().getResourceName(R.id.l_error);
                                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName18));
                                                                                            }
                                                                                            final String resourceName19 = inflate.getResources().getResourceName(R.id.insuranceReminderCL);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName19));
                                                                                        }
                                                                                        final String resourceName20 = inflate.getResources().getResourceName(R.id.infoEditLock);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName20));
                                                                                    }
                                                                                    final String resourceName21 = inflate.getResources().getResourceName(R.id.img);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName21));
                                                                                }
                                                                                final String resourceName22 = inflate.getResources().getResourceName(R.id.header_text);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName22));
                                                                            }
                                                                            final String resourceName23 = inflate.getResources().getResourceName(R.id.header_layout_2);
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName23));
                                                                        }
                                                                        final String resourceName24 = inflate.getResources().getResourceName(R.id.header_layout1);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName24));
                                                                    }
                                                                    final String resourceName25 = inflate.getResources().getResourceName(R.id.headerED);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName25));
                                                                }
                                                                final String resourceName26 = inflate.getResources().getResourceName(R.id.expandLockText);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName26));
                                                            }
                                                            final String resourceName27 = inflate.getResources().getResourceName(R.id.entryLogCL);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName27));
                                                        }
                                                        final String resourceName28 = inflate.getResources().getResourceName(R.id.editLL);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName28));
                                                    }
                                                    final String resourceName29 = inflate.getResources().getResourceName(R.id.editDeleteContainer);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName29));
                                                }
                                                final String resourceName30 = inflate.getResources().getResourceName(R.id.editButton);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName30));
                                            }
                                            final String resourceName31 = inflate.getResources().getResourceName(R.id.divider);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName31));
                                        }
                                        final String resourceName32 = inflate.getResources().getResourceName(R.id.detailRL);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName32));
                                    }
                                    final String resourceName33 = inflate.getResources().getResourceName(R.id.detailLayout);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName33));
                                }
                                final String resourceName34 = inflate.getResources().getResourceName(R.id.detail);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName34));
                            }
                            final String resourceName35 = inflate.getResources().getResourceName(R.id.deleteConfirm);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName35));
                        }
                        final String resourceName36 = inflate.getResources().getResourceName(R.id.deleteButton);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName36));
                    }
                    final String resourceName37 = inflate.getResources().getResourceName(R.id.content);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName37));
                }
                final String resourceName38 = inflate.getResources().getResourceName(R.id.closeDialog2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName38));
            }
            final String resourceName39 = inflate.getResources().getResourceName(R.id.closeDialog1);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName39));
        }
        final String resourceName40 = inflate.getResources().getResourceName(R.id.addVehButton);
        // First lookup in the chain. It is reached when the layout has no addVehButton, before any
        // other view is checked.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName40));
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        String concat = AppHelpers.newBuilderFromString("").append(this.needsHouseholdRefresh).toString();
        Log.Companion.debug("VehicleDetailFragment", concat);
        // Any refresh flag posts refresh requests for both HouseholdFragment and
        // ActivityFeedFragment through the activity-scoped model. Only needsHouseholdRefresh
        // appears in the log line above.
        if (this.needsHouseholdRefresh || this.needsActivityFeedRefresh || this.needsFeedRefresh) {
            AppHelpers.postRefreshModel("HouseholdFragment", this.navCallbackViewModel);
            AppHelpers.postRefreshModel("ActivityFeedFragment", this.navCallbackViewModel);
        }
    }

    /**
     * Writes the keys that onCreate reads back. The vehicle is stored as a Parcelable, so a
     * recreated edit form has data without a fetch.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        Log.Companion.debug("VehicleDetailFragment", "Image onSaveInstanceState");
        bundle.putString("Id", this.vehicleId);
        bundle.putInt("countCabs", this.cabCount);
        bundle.putInt("countBikes", this.bikeCount);
        bundle.putString("is_vehicle_locked", this.vehicleLockState);
        bundle.putString("screenName", "MyVehiclesActivity");
        // With this true, onActivityCreated after recreation shows the form and skips both
        // fetches.
        bundle.putBoolean("isEditModeOn", this.isEditMode);
        bundle.putParcelable("vehicleList", this.vehicle);
        bundle.putString("vehicle_type", this.vehicleType);
        bundle.putBoolean("showCabs", this.showCabs);
        bundle.putBoolean("showBikes", this.showBikes);
        bundle.putBoolean("isShowRFID", this.showRfid);
        bundle.putString("is_ev", this.evFlag);
    }

    /**
     * "1" shows the lock note and hides the edit/delete buttons. Any other value, null included,
     * does the reverse. It is called from onCreateView and again from flatObserver.
     */
    public final void updateLockState() {
        if ("1".equals(this.vehicleLockState)) {
            this.binding.lockText.setVisibility(View.VISIBLE);
            this.binding.editDeleteContainer.setVisibility(View.GONE);
            return;
        }
        this.binding.lockText.setVisibility(View.GONE);
        this.binding.editDeleteContainer.setVisibility(View.VISIBLE);
    }
}
