/*
 * Shows the signed-in user's profile for the active flat and lets them change their photo and
 * toggle Bluetooth smart access. The active flat arrives through a LiveData observer that fills
 * every view and decides whether photo editing is locked. A photo change runs picker dialog, then
 * a camera or document intent, onActivityResult, the confirmation dialog and finally an upload
 * task, whose result returns through imageUploadObserver. The consent switch saves its status
 * through a background task and starts or stops the BLE foreground service, while enableBleConsent
 * steps through permissions and Bluetooth enabling and is re-entered from permission and activity
 * results. imageUri, shouldDelete and bleSwitchData are kept across recreation in the
 * saved-instance bundle.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.interfaces.platform.IBleHandler;
import com.selrivo.user.common.platform.BLEHandler;
import com.selrivo.user.common.platform.SmartAccessBleService;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.modules.dashboard.entity.BleSwitchData;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.ui.viewmodel.PersonalSettingViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.HouseholdImageUploadTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.LockUserProfileTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UpdateSmartAccessStatusTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.userprofile.tasks.ProfileFlatSyncTask;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView, so the bound
 * fields below are only usable while the view exists.
 */
public class MyProfileFragment extends CommonBaseFragment {


    /**
     * Hidden together with passCodeView when the flat has no passcode, shown otherwise; tapping
     * either opens the same info popup.
     */
    @BindView(R.id.passCodeHelpView)
    public TextView passCodeHelpView;

    @BindView(R.id.passCodeView)
    public TextView passCodeView;

    /**
     * Disabled while photo editing is locked, for flat id "-1", and while an upload is running, so
     * taps only open the picker when a change is allowed.
     */
    @BindView(R.id.psnlImage)
    public CircularImageView psnlImage;

    /**
     * Reads "EDIT" when the flat already has a user image and "ADD" when it has none; hidden
     * whenever the photo is locked or the flat id is "-1".
     */
    @BindView(R.id.psnlChangeI)
    public TextView psnlChangeI;

    @BindView(R.id.userMobile)
    public TextView userMobile;

    @BindView(R.id.emailView)
    public TextView emailView;

    @BindView(R.id.userName)
    public TextView userName;

    /**
     * Hidden for BUSINESS societies; otherwise shows a role label derived from the flat's
     * occupants.
     */
    @BindView(R.id.userTypeFlat)
    public TextView userTypeFlat;

    @BindView(R.id.addressDetail)
    public TextView addressDetail;

    @BindView(R.id.shareLayout)
    public ConstraintLayout shareLayout;

    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.baseLayout)
    public ConstraintLayout baseLayout;


    /**
     * Visible only when both the user's lock flag and the society's profile-lock setting are "1".
     */
    @BindView(R.id.lockView)
    public TextView lockView;

    @BindView(R.id.lockHelpView)
    public TextView lockHelpView;

    /**
     * Shown only when bleSwitchData exists and asks for the switch; otherwise the whole consent
     * row stays gone.
     */
    @BindView(R.id.bleConsentLayout)
    public ConstraintLayout bleConsentLayout;

    @BindView(R.id.bleConsentSwitch)
    public SwitchCompat bleConsentSwitch;

    @BindView(R.id.bleHelpIcon)
    public AppCompatImageView bleHelpIcon;

    /**
     * Visible from the moment the user confirms a photo until the upload observer receives a
     * result.
     */
    @BindView(R.id.imageProgressView)
    public ProgressBar imageProgressView;

    /**
     * Last non-null flat delivered by activeFlatObserver; it stays null until the first emission,
     * and the share, photo and confirmation paths return early while it is null.
     */
    public Flat flat;



    /**
     * Shows error messages posted to the view model's bleErrorMessage; null values are ignored.
     */
    public final Observer<String> errorMessageObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            if (errorMessage != null) {
                CommonUtility.showErrorMessage(errorMessage);
            }
        }
    };

    /**
     * Rebuilds every profile view from the emitted flat plus the app-wide userProfile; a null
     * emission leaves the screen unchanged.
     */
    public final Observer<Flat> activeFlatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat flat) {
            Log.INSTANCE.d("MyProfileFragment", AppHelpers.concatFlat("activeFlatObserver: onChanged: ", flat));
            if (flat != null) {
                MyProfileFragment.this.flat = flat;
                GlideApp.with(AppController.getInstance()).load(MyProfileFragment.this.flat.getUserImage()).error(R.drawable.icon_userprofilesmall).placeholder(R.drawable.icon_userprofilesmall).into(MyProfileFragment.this.psnlImage);
                // Name, phone and email come from the app-wide userProfile, not from the flat, so
                // they update only when this observer fires again.
                MyProfileFragment.this.userName.setText(CommonUtility.toTitleCase(AppController.getInstance().userProfile.getName()));
                // Example: country code "44" with mobile "7700900123" gives "+44-7700900123"; an
                // empty country code leaves only the mobile number.
                String countryPrefix = TextUtils.isEmpty(AppController.getInstance().userProfile.getuCountryCode()) ?
                        "" : AppHelpers.newBuilderFromString("+").append(AppController.getInstance().userProfile.getuCountryCode()).append("-").toString();
                MyProfileFragment.this.userMobile.setText(AppHelpers.newBuilderFromString(countryPrefix).append(AppController.getInstance().userProfile.getuMobile()).toString());
                MyProfileFragment.this.emailView.setText(AppController.getInstance().userProfile.getEmail());
                if (MyProfileFragment.this.flat != null) {
                    GlideApp.with(AppController.getAppContext()).load(MyProfileFragment.this.flat.getUserImage()).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(MyProfileFragment.this.psnlImage);
                    // Only visibility depends on the passcode being empty; the text below is set
                    // either way with a "#" prefix, so passcode "1234" displays "#1234".
                    if (TextUtils.isEmpty(MyProfileFragment.this.flat.getPasscode())) {
                        MyProfileFragment.this.passCodeView.setVisibility(View.GONE);
                        MyProfileFragment.this.passCodeHelpView.setVisibility(View.GONE);
                    } else {
                        MyProfileFragment.this.passCodeView.setVisibility(View.VISIBLE);
                        MyProfileFragment.this.passCodeHelpView.setVisibility(View.VISIBLE);
                    }
                    MyProfileFragment.this.passCodeView.setText(AppHelpers.newBuilderFromString("#").append(MyProfileFragment.this.flat.getPasscode()).toString());
                    if ("BUSINESS".equals(MyProfileFragment.this.flat.getSocietyType())) {
                        MyProfileFragment.this.userTypeFlat.setVisibility(View.GONE);
                    } else {
                        MyProfileFragment.this.userTypeFlat.setVisibility(View.VISIBLE);
                        // Checks run in order, so occupants that match the owner-group rule show
                        // OWNER even if a later rule would also match; occupants matching none get
                        // an empty label.
                        if (CommonUtility.isRegTypeOwnerGroup(MyProfileFragment.this.flat.getOccupants())) {
                            MyProfileFragment.this.userTypeFlat.setText("OWNER");
                        } else if (CommonUtility.isRegTypeFiveOrTenant(MyProfileFragment.this.flat.getOccupants()) || CommonUtility.isRegTypeThreeOrFamily(MyProfileFragment.this.flat.getOccupants())) {
                            MyProfileFragment.this.userTypeFlat.setText("FAMILY");
                        } else if (CommonUtility.isRegTypeTwoOrMulti(MyProfileFragment.this.flat.getOccupants()) || CommonUtility.isRegTypeSeven(MyProfileFragment.this.flat.getOccupants())) {
                            MyProfileFragment.this.userTypeFlat.setText("TENANT");
                        } else {
                            MyProfileFragment.this.userTypeFlat.setText("");
                        }
                    }
                    MyProfileFragment.this.addressDetail.setText(MyProfileFragment.this.flat.getAddress());
                }
                // Flat id "-1" hides the lock views and change label and disables the photo,
                // regardless of the lock flags.
                if ("-1".equals(MyProfileFragment.this.flat.getFlatId())) {
                    MyProfileFragment.this.lockView.setVisibility(View.GONE);
                    MyProfileFragment.this.lockHelpView.setVisibility(View.GONE);
                    MyProfileFragment.this.psnlChangeI.setVisibility(View.GONE);
                    MyProfileFragment.this.psnlImage.setEnabled(false);
                } else {
                    // This is the same two-flag condition showUploadPhotoDialog uses to show the
                    // locked dialog instead of the picker.
                    if (MyProfileFragment.this.flat != null && "1".equals(MyProfileFragment.this.flat.getLockUserProfile()) && "1".equals(MyProfileFragment.this.flat.getSettingProfileLock())) {
                        MyProfileFragment.this.lockView.setVisibility(View.VISIBLE);
                        MyProfileFragment.this.lockHelpView.setVisibility(View.VISIBLE);
                        MyProfileFragment.this.psnlChangeI.setVisibility(View.GONE);
                        MyProfileFragment.this.psnlImage.setEnabled(false);

                    } else {
                        MyProfileFragment.this.lockView.setVisibility(View.GONE);
                        MyProfileFragment.this.lockHelpView.setVisibility(View.GONE);
                        MyProfileFragment.this.psnlChangeI.setVisibility(View.VISIBLE);
                        // Here flat is the observer's parameter, the same object just stored in
                        // the field.
                        if (flat != null && !TextUtils.isEmpty(flat.getUserImage())) {
                            MyProfileFragment.this.psnlChangeI.setText("EDIT");
                        } else {
                            MyProfileFragment.this.psnlChangeI.setText("ADD");
                        }
                        MyProfileFragment.this.psnlImage.setEnabled(true);
                    }
                }

            }
        }
    };

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Set in onAttach and again in onActivityCreated; used for the share call and dialogs, and
     * cast to FragmentActivity when showing the confirmation dialog.
     */
    public Activity activity;


    /**
     * Singleton fetched in onCreate; enableBleConsent fetches it again if it is still null.
     */
    public IBleHandler bleHandler;
    /**
     * Read from saved state in onCreate, else from the fragment arguments, and written back in
     * onSaveInstanceState; decides whether the consent switch is shown and its first state.
     */
    public BleSwitchData bleSwitchData;

    /**
     * Saves the new consent state through a background task; turning on then continues into
     * enableBleConsent, turning off stops the BLE service directly.
     */
    public final CompoundButton.OnCheckedChangeListener bleConsentChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            SmartAccessStatus smartAccessStatus = bleSwitchData.getSmartAccessStatus();
            // With neither a stored status nor a flat there is no flat id to build a status from,
            // so the toggle is reverted; the listener is detached around setChecked so the revert
            // does not call back into this method.
            if (smartAccessStatus == null && flat == null) {
                buttonView.setOnCheckedChangeListener(null);
                buttonView.setChecked(!isChecked);
                buttonView.setOnCheckedChangeListener(this);
                return;
            }
            if (isChecked) {
                // An existing status is changed in place; otherwise a new one is built from the
                // current flat's id and is not stored back into bleSwitchData.
                if (smartAccessStatus != null) {
                    smartAccessStatus.setEnabled(true);
                } else {
                    smartAccessStatus = new SmartAccessStatus();
                    smartAccessStatus.setEnabled(true);
                    smartAccessStatus.setFlatId(flat.getFlatId());
                }
                personalSettingViewModel.getBusinessExecutor().execute(new UpdateSmartAccessStatusTask(personalSettingViewModel, smartAccessStatus));
                // Passing true lets enableBleConsent request missing permissions or Bluetooth
                // enabling before the service is started.
                enableBleConsent(true);
            } else {
                if (smartAccessStatus != null) {
                    smartAccessStatus.setEnabled(false);
                } else {
                    smartAccessStatus = new SmartAccessStatus();
                    smartAccessStatus.setEnabled(false);
                    smartAccessStatus.setFlatId(flat.getFlatId());
                }
                personalSettingViewModel.getBusinessExecutor().execute(new UpdateSmartAccessStatusTask(personalSettingViewModel, smartAccessStatus));
                // The stop action goes to the same foreground service that enableBleConsent starts
                // with the start action.
                Intent intent = new Intent(AppController.getAppContext(), SmartAccessBleService.class);
                intent.setAction("com.selrivo.user.action.stop_ble_service");
                ContextCompat.startForegroundService(AppController.getAppContext(), intent);
            }
        }
    };

    /**
     * Tapping the photo and tapping the ADD/EDIT label both lead to the same lock-aware dialog.
     */
    @OnClick(R.id.psnlImage)
    public void onPsnlImageClicked() {
        showUploadPhotoDialog();
    }

    @OnClick(R.id.psnlChangeI)
    public void onPsnlChangeIClicked() {
        showUploadPhotoDialog();
    }

    @OnClick(R.id.shareLayout)
    public void onShareLayoutClicked() {
        // Sharing needs both an attached activity and a loaded flat; otherwise the tap is ignored
        // without feedback.
        if (activity != null && flat != null) {
            postCustomMetricEvent("self profile", CommonUtility.buildActionAndStatusMap("share address", null));
            CommonUtility.shareAddress(activity, flat.getAddress(), flat.getLatitude(), flat
                    .getLongitude());
        }
    }

    /**
     * Tapping the background or the close icon leaves the screen by popping the back stack
     * immediately.
     */
    @OnClick(R.id.baseLayout)
    public void onBaseLayoutClicked() {
        popBackStackImmediate();
    }

    @OnClick(R.id.closeImageView)
    public void onCloseImageViewClicked() {
        popBackStackImmediate();
    }


    @OnClick(R.id.lockHelpView)
    public void onLockhelpClicked() {
        showPopup(lockHelpView, getString(R.string.selfProfileLock));
    }

    /**
     * Turns the picker choice into a camera or document intent; the results come back to
     * onActivityResult under request codes 2017 and 2018.
     */
    public final ImagePickerDialog.ImagePickerCallback imagePickerCallback = new ImagePickerDialog.ImagePickerCallback() {
        @Override
        public void onImageCaptured(@NonNull Uri fileUri) {
            // The URI is stored before launching because the 2017 result branch reads it from this
            // field rather than from the returned intent; the saved-instance bundle keeps it if
            // the fragment is recreated meanwhile.
            imageUri = fileUri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            try {
                startActivityForResult(intent, 2017);
            } catch (ActivityNotFoundException e) {
                // Without an app to handle the capture intent only a toast is shown.
                AppHelpers.showToast(R.string.noCameraApp, Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onGallerySelected() {
            // Opens the document picker for local, openable images; the 2018 result branch takes
            // the chosen URI from the returned intent's data.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            try {
                startActivityForResult(intent, 2018);
            } catch (ActivityNotFoundException e) {
                AppHelpers.showToast(R.string.noGalleryApp, Toast.LENGTH_LONG);
            }
        }
    };

    /**
     * Confirming starts the upload; cancelling only deletes the temporary file through the view
     * model.
     */
    public final ImageConfirmationDialog.ImageConfirmationCallback imageConfirmationCallback = new ImageConfirmationDialog.ImageConfirmationCallback() {
        @Override
        public void onConfirm(Uri fileUri) {
            onPhotoChangeConfirm();
        }

        @Override
        public void onCancel() {
            onPhotoChangeCancel();
        }
    };

    /**
     * Supplies the active flat LiveData and is refreshed in onStart; created in onActivityCreated.
     */
    public CommonBaseViewModel commonBaseViewModel;

    /**
     * Runs background tasks through its business executor and exposes imageUploadResult and
     * bleErrorMessage for the observers here.
     */
    public PersonalSettingViewModel personalSettingViewModel;
    /**
     * URI of the photo being changed, from the camera target or the gallery result; kept in saved
     * state so a result arriving after recreation still finds it.
     */
    public Uri imageUri;
    /**
     * Set true after a camera capture and false after a gallery pick, and kept across recreation
     * with imageUri.
     */
    public boolean shouldDelete;
    /**
     * Latest confirmation dialog, either newly created or the visible one found by tag in
     * showImageConfirmationDialog.
     */
    public ImageConfirmationDialog imageConfirmationDialog;

    /**
     * Ends an upload started by onPhotoChangeConfirm: restores the controls, removes the temporary
     * file and reports success or failure.
     */
    public final Observer<NetworkResponseData> imageUploadObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData networkResponseData) {
            String message = AppHelpers.concatNetworkResponse("imageUploadObserver: onChanged: ", networkResponseData);
            Log.INSTANCE.d("MyProfileFragment", message);
            if (networkResponseData != null) {
                // Controls are re-enabled and the spinner hidden on failure too, so a failed
                // upload never leaves the photo disabled.
                MyProfileFragment.this.psnlImage.setEnabled(true);
                MyProfileFragment.this.psnlChangeI.setEnabled(true);
                MyProfileFragment.this.imageProgressView.setVisibility(View.GONE);
                MyProfileFragment.this.personalSettingViewModel.deleteTempFile(null);
                if (networkResponseData.success) {
                    CommonUtility.showGreenToastWithBackground(getString(R.string.profilePicUpdatedSuccess));
                    // On success the app-wide profile's image is set to the local URI and synced
                    // through ProfileFlatSyncTask; this needs both imageUri and a loaded flat.
                    if (MyProfileFragment.this.imageUri != null && MyProfileFragment.this.flat != null) {
                        UserProfile newUserProfile = AppController.getInstance().userProfile;
                        newUserProfile.setImage(MyProfileFragment.this.imageUri.toString());
                        MyProfileFragment.this.personalSettingViewModel.getBusinessExecutor().execute(new ProfileFlatSyncTask(newUserProfile));
                    }
                    // When the society setting is "1", a successful upload sets the lock flag to
                    // "1" locally and runs LockUserProfileTask, so the next photo tap shows the
                    // locked dialog instead of the picker.
                    if (MyProfileFragment.this.flat != null && "1".equals(MyProfileFragment.this.flat.getSettingProfileLock())) {
                        MyProfileFragment.this.flat.setLockUserProfile("1");
                        MyProfileFragment.this.personalSettingViewModel.getBusinessExecutor().execute(new LockUserProfileTask(MyProfileFragment.this.personalSettingViewModel));
                    }
                } else {
                    CommonUtility.showErrorMessage(getString(R.string.profilePicUpdatedFail));
                }
            }
        }
    };

    /**
     * Stores the activity early so the share and dialog paths can use it before onActivityCreated
     * reassigns it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_profile, container, false);
        // Binding must happen before the listeners below are set, because the view fields stay
        // null until then.
        unbinder = ButterKnife.bind(this, view);
        passCodeHelpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(passCodeHelpView, AppController.getAppContext().getResources().getString(R.string.selrivoPassCode_info));
            }
        });
        passCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(passCodeView, AppController.getAppContext().getResources().getString(R.string.selrivoPassCode_info));
            }
        });
        // The stored switch state is applied with the listener detached, so restoring it does not
        // send a status update or start the service.
        if (bleSwitchData != null && bleSwitchData.isShouldShowSwitch()) {
            bleConsentLayout.setVisibility(View.VISIBLE);
            bleConsentSwitch.setOnCheckedChangeListener(null);
            bleConsentSwitch.setChecked(bleSwitchData.isSwitchOn());
            bleConsentSwitch.setOnCheckedChangeListener(bleConsentChangeListener);
            bleHelpIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(CustomWebviewActivity.createIntent(AppController.getAppContext(), "https://help.example/smartAccessFAQ", null));
                }
            });
        } else {
            bleConsentLayout.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Treats a null Bluetooth state as off and asks to enable it with request code 304, whose
     * result re-runs enableBleConsent with shouldAsk false.
     */
    @Override
    public void onAllPermissionsGranted() {
        Boolean isBlueToothOn = bleHandler.isBluetoothOn();
        if (isBlueToothOn == null) {
            isBlueToothOn = Boolean.FALSE;
        }
        if (!isBlueToothOn) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, 304);
        }
    }

    /**
     * shouldAsk is true from the switch listener and after a permission grant, false after the
     * Bluetooth-enable result. With all four permissions granted it either asks to enable
     * Bluetooth or starts the service and syncs the switch; without them it requests permissions
     * only when shouldAsk is true. Example: if the user declines the enable dialog, the 304 result
     * calls this with false, so the start branch runs even though Bluetooth is off.
     */
    public final void enableBleConsent(boolean shouldAsk) {
        String message = "enableConsent shouldAskPerm: " + shouldAsk;
        Log.INSTANCE.d("MyProfileFragment", message);
        if (bleHandler == null) {
            bleHandler = BLEHandler.Companion.getInstance();
        }
        // A null state from the handler is treated as off.
        Boolean bleStatus = bleHandler.isBluetoothOn();
        if (bleStatus == null) {
            bleStatus = Boolean.FALSE;
        }

        message = "enableConsent isBlueToothOn: " + bleStatus;
        Log.INSTANCE.d("MyProfileFragment", message);

        if (hasLocationPermission() && hasBluetoothAdminPermission() &&
                hasBluetoothPermission() && hasBluetoothAdvertisePermission()) {
            if (shouldAsk && !bleStatus) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 304);
            } else {
                SmartAccessStatus smartAccessStatus = bleSwitchData.getSmartAccessStatus();
                // The service is started only for an enabled status with a non-empty uuid, which
                // is passed as the "uuid" extra; any other status forces the switch off.
                if (smartAccessStatus != null && smartAccessStatus.isEnabled() && !TextUtils.isEmpty(smartAccessStatus.getUuid())) {
                    message = "enableConsent smartAccessStatus: " + smartAccessStatus;
                    Log.INSTANCE.d("MyProfileFragment", message);
                    Intent intent = new Intent(AppController.getAppContext(), SmartAccessBleService.class);
                    intent.setAction("com.selrivo.user.action.start_ble_service");
                    intent.putExtra("uuid", smartAccessStatus.getUuid());
                    ContextCompat.startForegroundService(AppController.getAppContext(), intent);
                    // Change the switch state without triggering the listener
                    bleConsentSwitch.setOnCheckedChangeListener(null);
                    bleConsentSwitch.setChecked(true);
                    bleConsentSwitch.setOnCheckedChangeListener(bleConsentChangeListener);
                } else {
                    // Forcing the switch off with the listener detached avoids sending a disabled
                    // status as if the user had toggled it.
                    bleConsentSwitch.setOnCheckedChangeListener(null);
                    bleConsentSwitch.setChecked(false);
                    bleConsentSwitch.setOnCheckedChangeListener(bleConsentChangeListener);
                }
            }

        } else {
            // When permissions are missing and shouldAsk is false nothing happens, which stops the
            // grant-and-retry cycle from repeating.
            if (shouldAsk) {
                requestRequiredPermissions();
            }
        }
    }

    /**
     * Request codes 115, 116 and 117 share one path and only the first grant result is checked;
     * other codes go to the base class.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 115:
            case 116:
            case 117:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Posting to a Handler queues the retry on the current thread's looper, so
                    // enableBleConsent runs after this callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            enableBleConsent(true);
                        }
                    });
                } else {
                    // A denial turns the switch off without triggering the listener, so no status
                    // update is sent.
                    bleConsentSwitch.setOnCheckedChangeListener(null);
                    bleConsentSwitch.setChecked(false);
                    bleConsentSwitch.setOnCheckedChangeListener(bleConsentChangeListener);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view references once the view is destroyed; they must not
        // be touched until onCreateView binds again.
        unbinder.unbind();
    }

    /**
     * Restores the photo state, creates both view models with the shared factory scoped to this
     * fragment, and attaches the observers to the view lifecycle so they stop when the view is
     * destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bleSwitchData is restored earlier, in onCreate; only the photo fields are read back
        // here.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("fileUri");
            shouldDelete = savedInstanceState.getBoolean("shouldDelete");
        }
        activity = getActivity();

        ViewModelProvider.Factory factory = UserProfileViewModelFactory.instance;
        // Registering the view models as lifecycle observers lets them react to this fragment's
        // lifecycle events.
        personalSettingViewModel = new ViewModelProvider(this, factory).get(PersonalSettingViewModel.class);
        getLifecycle().addObserver(personalSettingViewModel);

        commonBaseViewModel = new ViewModelProvider(this, factory).get(CommonBaseViewModel.class);
        getLifecycle().addObserver(commonBaseViewModel);
        // Remove first so the same observer is never registered twice
        commonBaseViewModel.getActiveFlat().removeObserver(activeFlatObserver);
        commonBaseViewModel.getActiveFlat().observe(getViewLifecycleOwner(), activeFlatObserver);

        // The same remove-then-observe step keeps a single upload observer across view recreation.
        personalSettingViewModel.imageUploadResult.removeObserver(imageUploadObserver);
        personalSettingViewModel.imageUploadResult.observe(getViewLifecycleOwner(), imageUploadObserver);

        personalSettingViewModel.bleErrorMessage.observe(getViewLifecycleOwner(), errorMessageObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.INSTANCE.d("MyProfileFragment", AppHelpers.newBuilderAlternating("Activity result ", requestCode, " +", resultCode, " ").append(data).toString());
        switch (requestCode) {
            // Request 304 is the Bluetooth-enable prompt; whatever the result code, consent is
            // re-checked without asking again.
            case 304:
                Log.INSTANCE.d("MyProfileFragment", AppHelpers.concatStringInt("onActivityResult REQ_BT_ENABLE: ", resultCode));
                enableBleConsent(false);
                break;
            case 2017:
                // A cancelled capture clears imageUri; a successful one marks the file for
                // deletion and opens the confirmation dialog.
                if (resultCode != Activity.RESULT_OK) {
                    imageUri = null;
                } else if (imageUri != null) {
                    shouldDelete = true;
                    showImageConfirmationDialog();
                }
                break;
            case 2018:
                // A cancelled gallery pick returns early and leaves imageUri untouched.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data == null) {
                    AppHelpers.showToast(R.string.gallery_failure_msg, Toast.LENGTH_LONG);
                    return;
                }
                // Gallery images come from the returned intent and are not marked for deletion.
                imageUri = data.getData();
                if (imageUri != null) {
                    shouldDelete = false;
                    showImageConfirmationDialog();
                }
            // The 2018 branch falls through into default, which only breaks.
            default:
                break;
        }
    }

    /**
     * Refreshes the shared data on every start; the view model exists by now because
     * onActivityCreated runs before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        commonBaseViewModel.refreshData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys are read back in onActivityCreated (fileUri, shouldDelete) and onCreate
        // (bleSwitchData).
        outState.putParcelable("fileUri", imageUri);
        outState.putBoolean("shouldDelete", shouldDelete);
        outState.putParcelable("bleSwitchData", bleSwitchData);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the arguments, so a recreated fragment keeps the data it held
        // rather than the data it was first opened with.
        if (savedInstanceState != null) {
            this.bleSwitchData = savedInstanceState.getParcelable("bleSwitchData");
        } else if (getArguments() != null) {
            this.bleSwitchData = getArguments().getParcelable("bleSwitchData");
        }
        bleHandler = BLEHandler.Companion.getInstance();
    }


    /**
     * Only records a metrics event for the edit action; it changes no view.
     */
    @OnClick(2131362844)
    public void onEditIconClicked() {
        postCustomMetricEvent("self profile", CommonUtility.buildActionAndStatusMap("edit", null));
    }

    public final void showUploadPhotoDialog() {
        // Without a loaded flat the lock flags cannot be read, so the tap does nothing.
        if (flat == null) {
            return;
        }
        hideKeyboard();
        // Lock value "1" with the society setting "1" shows an info dialog. Otherwise "0" or "1"
        // opens the picker. Any other value, including null, does nothing.
        if ("1".equals(flat.getLockUserProfile()) && "1".equals(flat.getSettingProfileLock())) {
            // The locked dialog needs an attached activity; without one the method still returns
            // without opening the picker.
            if (activity != null) {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.layout_photo_locked, null);
                alertDialog.setView(dialogView);
                Dialog dialog = alertDialog.create();
                dialog.show();
                TextView okayButton = dialogView.findViewById(R.id.okayButton);
                // The okay button closes the locked dialog through the dismiss listener.
                okayButton.setOnClickListener(new LockedPhotoDialogDismissClickListener(this, dialog));
            }
            return;
        }
        if ("0".equals(flat.getLockUserProfile()) || "1".equals(flat.getLockUserProfile())) {
            Log.INSTANCE.d("MyProfileFragment", AppHelpers.newBuilderFromString("showUploadPhotoDialog: ").append(flat.getSettingProfileLock()).append(" ").append(Boolean.valueOf(flat.getUserImage() == null)).toString());
            try {
                // Society setting "1" adds instruction and message text to the picker; otherwise
                // only the title is shown.
                if ("1".equals(flat.getSettingProfileLock())) {
                    ImagePickerDialog.Companion.show(requireActivity(), getString(R.string.upload_photo), getString(R.string.upload_your_latest_photo), getString(R.string.photo_allowed_message3), imagePickerCallback);
                } else {

                    ImagePickerDialog.Companion.show(requireActivity(), getString(R.string.upload_photo), null, null, imagePickerCallback);
                }
            } catch (IllegalStateException e) {
                Log.INSTANCE.e("MyProfileFragment", e.getMessage(), e);
            }
        }
    }

    /**
     * Builds the confirmation dialog with the chosen URI and the society's lock setting and shows
     * it, or reuses an already visible one.
     */
    public final void showImageConfirmationDialog() {
        try {
            // Without a flat there is no lock setting to pass, so no dialog is shown.
            if (flat == null) {
                return;
            }
            imageConfirmationDialog = new ImageConfirmationDialog();
            Bundle settingsBundle = new Bundle();
            settingsBundle.putParcelable("fileUri", imageUri);
            settingsBundle.putString("settingProfileLock", flat.getSettingProfileLock());
            imageConfirmationDialog.setArguments(settingsBundle);
            imageConfirmationDialog.callback = imageConfirmationCallback;

            // Reuse the dialog that is already showing instead of opening another one
            Fragment confirmationFragment = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("ImageConfirmationDialog");
            if (confirmationFragment != null && confirmationFragment.isVisible()) {
                if (confirmationFragment instanceof ImageConfirmationDialog) {
                    imageConfirmationDialog = (ImageConfirmationDialog) confirmationFragment;
                    imageConfirmationDialog.setArguments(settingsBundle);
                    imageConfirmationDialog.callback = imageConfirmationCallback;
                }
                return;
            }
            // The tag is what the lookup above searches for, so a second call while this dialog is
            // visible reuses it.
            imageConfirmationDialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ImageConfirmationDialog");
        } catch (IllegalStateException e) {
            Log.INSTANCE.e("MyProfileFragment", e.getMessage(), e);
        }
    }

    /**
     * Disables the photo controls and shows the spinner before queuing the upload with the flat
     * and society ids; imageUploadObserver undoes both when the result arrives. With no imageUri
     * only the temporary file is deleted.
     */
    private void onPhotoChangeConfirm() {
        Log.INSTANCE.d("MyProfileFragment", "onPhotoChangeConfirm");

        if (imageUri != null) {
            this.psnlImage.setEnabled(false);
            this.psnlChangeI.setEnabled(false);
            this.imageProgressView.setVisibility(View.VISIBLE);
            personalSettingViewModel.getBusinessExecutor().execute(new HouseholdImageUploadTask(personalSettingViewModel, imageUri, flat.getFlatId(), flat.getSocietyid()));
        } else {
            personalSettingViewModel.deleteTempFile(null);
        }
    }

    /**
     * Only deletes the temporary file; imageUri keeps its value until the next pick or capture
     * replaces it.
     */
    private void onPhotoChangeCancel() {
        personalSettingViewModel.deleteTempFile(null);
    }
}
