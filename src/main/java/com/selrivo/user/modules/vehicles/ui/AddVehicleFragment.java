/*
 * Runs a full-screen dialog form for adding a vehicle or, in the move-in flow, for adding or
 * editing one saved entry: vehicle type, number, nickname, photo and optional RFID fields.
 * onCreate reads the flags and the entry from saved state or arguments, and onCreateView inflates
 * and prefills the form. onActivityCreated then binds the view models and subscribes the
 * observers, and onStart attaches the listeners, so binding exists before any of them touches it.
 * A picked photo goes through onActivityResult to either local compression or an upload whose URL
 * gates isSubmitEnabled. A submit response passes the saved entry to the household or move-in view
 * model and then dismisses the dialog.
 */
package com.selrivo.user.modules.vehicles.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.model.CountryIDModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.databinding.FragmentAddVehicleBinding;
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction;
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.HouseholdViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.vehicles.entity.VehicleList;
import com.selrivo.user.modules.vehicles.ui.viewmodel.AddVehicleViewModel;
import com.selrivo.user.modules.vehicles.ui.viewmodel.AddVehicleTempFileDeleteTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.AddVehicleImageCompressTask;
import com.selrivo.user.modules.vehicles.ui.viewmodel.VehicleViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.EnglishNumberToWords;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.vehicles.listeners.AddVehicleRfidFocusListener;
import app.vehicles.listeners.AddVehicleResponseObserver;
import app.vehicles.listeners.AddVehicleCloseClickListener;
import app.vehicles.listeners.AddVehicleNameFocusListener;
import app.vehicles.listeners.AddVehiclePhotoClickListener;
import app.vehicles.listeners.AddVehicleEvYesClickListener;
import app.vehicles.listeners.AddVehicleSubmitClickListener;
import app.vehicles.listeners.AddVehicleNumberFocusListener;
import app.vehicles.listeners.AddVehicleRfidSecretFocusListener;
import app.vehicles.listeners.AddFourWheelerClickListener;
import app.vehicles.listeners.AddTwoWheelerClickListener;
import app.vehicles.listeners.AddVehicleEvNoClickListener;
import app.vehicles.listeners.ShowAddVehicleViewClickListener;
import app.vehicles.listeners.AddVehicleSaveClickListener;

import java.io.File;

/**
 * The public fields are shared with the listener and watcher objects created in onStart, which
 * read the form state and call back into the methods below.
 */
public class AddVehicleFragment extends CommonBaseDialogFragment {

    /**
     * Holds 0 or 1 and is set only by toggleSelection; 1 means the yes option is highlighted.
     */
    public int selectedToggle = 0;
    /**
     * "C" means four-wheeler and "T" means two-wheeler, as set by selectVehicleType; it stays null
     * until a type is chosen, which keeps isSubmitEnabled false when adding.
     */
    public String vehicleType = null;
    public String defaultValue = "1";
    /**
     * showCabs and showBikes mark the four- and two-wheeler limit as reached, and onCreateView
     * acts only on the first one that is true; isShowRfid controls the five RFID views together.
     */
    public boolean showCabs = false,showBikes = false,isShowRfid = false;
    /**
     * -1 leaves the limit text as laid out; onCreate replaces these values with the stored one, or
     * with 0 when the key is absent.
     */
    public int countCabs = -1,countBikes = -1;
    public VehicleList vehicleList;
    public String vehicleLocked;
    /**
     * URL returned by the move-in image upload; null or empty means no uploaded photo.
     * isSubmitEnabled reads it both as the photo requirement and as a change that enables an
     * update.
     */
    public String uploadedImageUrl;
    /**
     * Uri of the photo being captured or picked. It is set before the camera starts so the result
     * handler can use it, and it is cleared when a capture is cancelled or an upload fails.
     */
    public Uri fileUri;
    /**
     * Compressed copy of the photo produced on the executor; it is handed to the delete task when
     * uploadVehicleImage gets a null uri.
     */
    public File imageFile;
    /**
     * Set in onCreateView; every observer and listener here dereferences it, so none of them may
     * run before the view exists.
     */
    public FragmentAddVehicleBinding binding;

    /**
     * onActivityCreated obtains at most one of householdViewModel and moveInApplicationViewModel,
     * and only in the move-in flow; the submit observer uses the household one when present and
     * the move-in one otherwise.
     */
    public HouseholdViewModel householdViewModel;
    public AddVehicleViewModel vehicleViewModel;
    public NavigationCallbackViewModel navigationCallbackViewModel;
    public String countryId;
    public MoveInApplicationViewModel moveInApplicationViewModel;
    public boolean isPhotoMandatory,isNameMandatory, isNumberMandatory;
    /**
     * Reset to false in onCreate; when it is true at dismissal, onDismiss asks the household and
     * activity feed screens to refresh.
     */
    public boolean needsRefresh = false;
    /**
     * Packs the move-in entry (null when adding), the user's move-in data, the flow flag, the
     * revision and the three required-field flags into the arguments. The limit, count and RFID
     * keys are not added, so onCreate falls back to their defaults.
     */
    public static AddVehicleFragment newInstance(MoveInUserFieldData moveInUserFieldData, UserMoveInResponse userMoveInResponse, boolean isMoveIn , String revision, boolean isNameMandatory, boolean isPhotoMandatory, boolean isNumberMandatory) {
        AddVehicleFragment fragment = new AddVehicleFragment();
        Bundle args = new Bundle();
        args.putParcelable("moveInUserFieldData",moveInUserFieldData);
        args.putParcelable("userData",userMoveInResponse);
        args.putBoolean("isMoveIn",isMoveIn);
        args.putString("revision",revision);
        args.putBoolean("isNameMandatory",isNameMandatory);
        args.putBoolean("isPhotoMandatory",isPhotoMandatory);
        args.putBoolean("isNumberMandatory",isNumberMandatory);
        fragment.setArguments(args);
        return fragment;
    }
    public boolean isMoveIn;
    public UserMoveInResponse userMoveInResponse;
    public MoveInUserFieldData moveInUserFieldData;
    public String revision;
    /**
     * Copy of the entry being saved; the submit observer writes the server id into it and hands it
     * to the household view model.
     */
    public MoveInUserFieldData updatedUserFieldData;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        VehicleViewModelFactory viewModelFactory = VehicleViewModelFactory.instance;
        // This view model is scoped to the fragment and is also registered as an observer of the
        // fragment's lifecycle.
        vehicleViewModel = new ViewModelProvider(this, viewModelFactory).get(AddVehicleViewModel.class);
        getLifecycle().addObserver(vehicleViewModel);
        // Scoped to the activity, so the country id and the refresh posts are shared with other
        // fragments of the same activity.
        navigationCallbackViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        // Which application view model exists decides how the submit observer reports success.
        if(isMoveIn){
            if(getActivity()instanceof HouseholdActivity){
                householdViewModel = new ViewModelProvider(getActivity()).get(HouseholdViewModel.class);
            }else {
                moveInApplicationViewModel = new ViewModelProvider(getActivity()).get(MoveInApplicationViewModel.class);
            }
        }


        // Each observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and subscribed again when the view is recreated.
        vehicleViewModel.responseLiveData.observe(getViewLifecycleOwner(), networkResponseObserver);


        vehicleViewModel.imageFileLiveData.observe(getViewLifecycleOwner(), compressedImageObserver);


        vehicleViewModel.uploadedImageUrlLiveData.observe(getViewLifecycleOwner(), uploadedImageObserver);


        vehicleViewModel.imageUploadErrorLiveData.observe(getViewLifecycleOwner(), imageUploadFailureObserver);


        vehicleViewModel.sectionSubmitLiveData.observe(getViewLifecycleOwner(), submitResponseObserver);


        vehicleViewModel.errorMessageLiveData.observe(getViewLifecycleOwner(), uploadFailureObserver);


        navigationCallbackViewModel.countryIdLiveData.observe(getViewLifecycleOwner(), countryObserver);
    }
    // Compresses the picked image (by uri) or the last compressed file on the view model's executor
    public final void uploadVehicleImage(Uri uri , boolean isCameraCapture){
        // A picked uri is compressed on the view model's executor, off the main thread; the
        // compressed result is observed through imageFileLiveData.
        if(uri!=null) {
            vehicleViewModel.businessExecutor.execute(new AddVehicleImageCompressTask(vehicleViewModel, uri, isCameraCapture));
        } else {
            // A null uri discards the current compressed file instead, and the field is cleared so
            // later code does not load the deleted file.
            vehicleViewModel.businessExecutor.execute(new AddVehicleTempFileDeleteTask(vehicleViewModel, imageFile));
            imageFile = null;
        }


    }

    public final Observer<NetworkResponseData> networkResponseObserver = new AddVehicleResponseObserver(this);

    /**
     * Receives the compressed file and swaps the placeholder views for a preview; it leaves
     * uploadedImageUrl and the submit button untouched.
     */
    public final Observer<File> compressedImageObserver = new Observer<File>() {
        @Override
        public void onChanged(@Nullable File file) {
            Log.INSTANCE.logEvent("AddVehicleFragment","getCompressBitmapObservable: onChanged: ");
            imageFile = file;
            binding.viewAddVehicle.putImg.setVisibility(View.VISIBLE);
            binding.viewAddVehicle.dummyImg.setVisibility(View.INVISIBLE);
            binding.viewAddVehicle.dummyText.setVisibility(View.INVISIBLE);
            // Glide is given the application instance rather than this fragment, and the
            // attach-photo drawable shows while loading and on error.
            GlideApp.with(AppController.getInstance()).load(imageFile).placeholder(R.drawable.attach_photo).error(R.drawable.attach_photo).into(binding.viewAddVehicle.putImg);
        }
    };

    public final Observer<String> uploadedImageObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            Log.INSTANCE.logEvent("AddVehicleFragment","imageUpload: onChanged: ");
                // The image spinner is hidden even when the value is null.
                binding.viewAddVehicle.progressBarImage.setVisibility(View.GONE);
            if(s!=null) {
                // Storing the URL satisfies the photo requirement and, when editing, counts as a
                // change in isSubmitEnabled, so the button is refreshed right after.
                uploadedImageUrl = s;
                binding.viewAddVehicle.progressBarImage.setVisibility(View.GONE);
                binding.viewAddVehicle.putImg.setEnabled(true);
                updateSubmitButton();
            }
        }
    };

    public final Observer<String> uploadFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            Log.INSTANCE.logEvent("AddVehicleFragment","addUpdateMoveInFailure: onChanged: ");
            // A null message is ignored; otherwise the save spinner is hidden and the submit
            // layout is enabled again so the user can retry.
            if(s!=null){
                binding.progressBar.setVisibility(View.GONE);
                binding.detailLayout.setEnabled(true);
                CommonUtility.showErrorMessage(s);
            }
        }
    };



    /**
     * Keeps the last non-null country id. isValidName uses it to check the vehicle
     * number.
     */
    public final Observer<CountryIDModel> countryObserver = new Observer<CountryIDModel>() {
        @Override
        public void onChanged(CountryIDModel countryIDModel) {

            if (countryIDModel.getCountryId() != null) {
                countryId = countryIDModel.getCountryId();
            }
        }
    };


    public final Observer<SectionSubmitResponse> submitResponseObserver = new Observer<SectionSubmitResponse>() {
        @Override
        public void onChanged(SectionSubmitResponse sectionSubmitResponse) {
            if (sectionSubmitResponse != null) {
                binding.progressBar.setVisibility(View.GONE);
                // The toast wording depends on whether an existing entry was being edited.
                if (moveInUserFieldData == null) {
                    CommonUtility.showGreenToastWithBackground("Vehicle details added");
                } else {
                    CommonUtility.showGreenToastWithBackground("Vehicle details updated");
                }
                // updatedUserFieldData must already be set when a response arrives; the id from
                // the response is copied into it before it is passed on.
                updatedUserFieldData.setId(sectionSubmitResponse.getId());
                // In the household activity the updated entry is passed on directly; otherwise the
                // whole move-in application is reloaded for the flat.
                if(householdViewModel!=null){
                    householdViewModel.dispatchAction( new HouseholdAction.AddUpdateVehicleSuccess(updatedUserFieldData));
                } else {
                    moveInApplicationViewModel.dispatch(new MoveInAction.Reload(userMoveInResponse.getMoveInData().getFlatid()));
                }
                dismissSafely();
            }
        }
    };


    public final Observer<String> imageUploadFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            Log.INSTANCE.logEvent("AddVehicleFragment","imageUploadFailure: onChanged: ");
            // On failure the preview returns to the default drawable and fileUri is cleared.
            // Without that, isSubmitEnabled would stay false, because a set uri with an empty
            // uploadedImageUrl reads as an upload still in progress.
            if(s!=null){
                binding.viewAddVehicle.progressBarImage.setVisibility(View.GONE);
                binding.viewAddVehicle.putImg.setEnabled(true);
                binding.viewAddVehicle.putImg.setImageResource(R.drawable.ic_addvehicle_3x);
                fileUri = null;
                updateSubmitButton();
                CommonUtility.showErrorMessage(s);
            }
        }
    };


    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    private static final int CAMERA_REQUEST = 2017;
    private static final int GALLERY_REQUEST = 2018;
    /**
     * Wheel counts accepted by selectVehicleType, which maps them to the type codes "T" and "C".
     */
    private static final int TWO_WHEELER = 2;
    private static final int FOUR_WHEELER = 4;

    public final ImagePickerDialog.ImagePickerCallback imagePickerCallback = new ImagePickerDialog.ImagePickerCallback() {
        @Override
        public void onImageCaptured(@NonNull Uri uri) {
            // The uri is stored first because the camera writes the photo to EXTRA_OUTPUT, and the
            // result handler reads fileUri rather than the result intent. onSaveInstanceState
            // keeps the uri across recreation while the camera app is in front.
            fileUri = uri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                startActivityForResult(intent, CAMERA_REQUEST);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(),getStringRes(R.string.noCameraApp),Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onGallerySelected() {
            // Opens the system document picker for local, openable images; the chosen uri comes
            // back as the data of the result intent.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            try {
                startActivityForResult(intent, GALLERY_REQUEST);
            } catch (ActivityNotFoundException e) {
                AppHelpers.showToast(R.string.noGalleryApp, Toast.LENGTH_LONG);
            }
        }
    };

    /** Shows the progress bar over the form while a save is on its way. */
    public final void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches leave the layout enabled; only the background changes, reddish when
     * isSubmitEnabled returns true and grey otherwise.
     */
    public final void updateSubmitButton() {
        if (isSubmitEnabled()) {
            binding.detailLayout.setEnabled(true);
            binding.detailLayout.setBackgroundResource(R.drawable.left_to_right_reddish_gradient);
        } else {
            binding.detailLayout.setEnabled(true);
            binding.detailLayout.setBackgroundResource(R.drawable.left_to_right_grey);
        }
    }

    /**
     * Type 1 highlights the yes option and stores 1; any other value highlights no and stores 0.
     * The red drawable marks the chosen option.
     */
    public final void toggleSelection(int type) {
        if (type == 1) {
            binding.viewAddVehicle.noImg.setImageResource(R.drawable.ic_radio_selected);
            binding.viewAddVehicle.yesImg.setImageResource(R.drawable.ic_radio_selected_red);
            selectedToggle = 1;
        } else {
            binding.viewAddVehicle.yesImg.setImageResource(R.drawable.ic_radio_selected);
            binding.viewAddVehicle.noImg.setImageResource(R.drawable.ic_radio_selected_red);
            selectedToggle = 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CAMERA_REQUEST:

                // A cancelled capture clears fileUri so isSubmitEnabled no longer waits for an
                // upload.
                if (resultCode == Activity.RESULT_OK) {
                    if (fileUri != null) {
                        // Outside the move-in flow the photo is only compressed locally. In the
                        // move-in flow it is previewed and uploaded, and the image stays locked
                        // until the upload or upload-failure observer enables it again.
                        if(!isMoveIn){
                            uploadVehicleImage(fileUri,true);
                        }else {
                            binding.viewAddVehicle.progressBarImage.setVisibility(View.VISIBLE);
                            binding.viewAddVehicle.putImg.setEnabled(false);
                            binding.viewAddVehicle.dummyText.setText("EDIT");
                            GlideApp.with(AppController.getAppContext()).load(fileUri).placeholder(R.drawable.avatar_image).error(R.drawable.avatar_image).into(binding.viewAddVehicle.putImg);
                            // fileUri is now set, so the button turns grey until the upload result
                            // arrives, unless an earlier upload left uploadedImageUrl non-empty.
                            updateSubmitButton();
                            vehicleViewModel.uploadMoveInImage(fileUri, userMoveInResponse.getMoveInData());
                        }

                    }
                } else{
                    fileUri = null;
                }
                break;
            case GALLERY_REQUEST:
                // A cancelled gallery pick leaves fileUri as it was.
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        //Display an error
                        Toast.makeText(getContext(), getStringRes(R.string.gallery_failure_msg), Toast.LENGTH_LONG).show();
                        return;
                    }
                    // ACTION_OPEN_DOCUMENT returns the picked document's uri as the intent data.
                    fileUri = data.getData();
                    if (fileUri != null) {
                        if(!isMoveIn){
                            uploadVehicleImage(fileUri,false);
                        }else {
                            binding.viewAddVehicle.progressBarImage.setVisibility(View.VISIBLE);
                            binding.viewAddVehicle.putImg.setEnabled(false);
                            binding.viewAddVehicle.dummyText.setText(getStringRes(R.string.edit).toUpperCase());
                            GlideApp.with(AppController.getAppContext()).load(fileUri).placeholder(R.drawable.avatar_image).error(R.drawable.avatar_image).into(binding.viewAddVehicle.putImg);
                            updateSubmitButton();
                            vehicleViewModel.uploadMoveInImage(fileUri, userMoveInResponse.getMoveInData());
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    public final String getStringRes(int id) {
        return AppController.getAppContext().getString(id);
    }

    /**
     * Fills the string's format placeholders in order; onCreateView passes the count in words and
     * the wheel count.
     */
    public final String getFormattedString(int id, Object... formatArgs) {
        return AppController.getAppContext().getString(id, formatArgs);
    }

    public final void selectVehicleType(int type) {
        // Highlights the chosen type in red and stores its code. A value other than 2 or 4 changes
        // neither, yet the yes/no toggle is still reset to 0.
        if (type == FOUR_WHEELER) {
            binding.viewAddVehicle.twoImg.setImageResource(R.drawable.ic_radio_selected);
            binding.viewAddVehicle.fourImg.setImageResource(R.drawable.ic_radio_selected_red);
            vehicleType = "C";
        } else if (type == TWO_WHEELER) {
            binding.viewAddVehicle.fourImg.setImageResource(R.drawable.ic_radio_selected);
            binding.viewAddVehicle.twoImg.setImageResource(R.drawable.ic_radio_selected_red);
            vehicleType = "T";
        }
        toggleSelection(0);
    }

    /**
     * Enables or disables both text fields and the submit layout together, and gives the layout
     * the background that matches its state.
     */
    public final void setFormEnabled(boolean isEnabled) {
        if (isEnabled) {
            binding.viewAddVehicle.vehicleNumberEdit.setEnabled(true);
            binding.viewAddVehicle.nickNameEdit.setEnabled(true);
            binding.detailLayout.setEnabled(true);
            binding.detailLayout.setBackgroundResource(R.drawable.left_to_right_reddish_gradient);
        } else {
            binding.viewAddVehicle.vehicleNumberEdit.setEnabled(false);
            binding.viewAddVehicle.nickNameEdit.setEnabled(false);
            binding.detailLayout.setEnabled(false);
            binding.detailLayout.setBackgroundResource(R.drawable.left_to_right_grey);
        }
    }

    public final boolean isSubmitEnabled() {
        // A picked photo with no uploaded URL yet means an upload is pending, which blocks
        // submission in both modes.
        if(fileUri!=null && TextUtils.isEmpty(uploadedImageUrl)){
            return false;
        }
        // Each change clause is skipped when the saved value is null, and it compares the raw
        // field text while the validity check uses the trimmed text. Example: saved number "AB12"
        // and field "AB13" that isValidName accepts give true. Clearing the field when the number
        // is optional also gives true, because an empty field differs from the saved value. A
        // changed vehicle type or a new uploaded URL gives true as well.
        if (moveInUserFieldData != null) {
            // Editing: enabled only when something differs from the saved entry
            if (
                            (binding.viewAddVehicle.vehicleNumberEdit.getText() != null && CommonUtility.isValidName(binding.viewAddVehicle.vehicleNumberEdit.getText() != null ? CommonUtility.getTrimmedText(binding.viewAddVehicle.vehicleNumberEdit) : "", countryId) && moveInUserFieldData.getVehicleNumber() != null && !moveInUserFieldData.getVehicleNumber().equals(binding.viewAddVehicle.vehicleNumberEdit.getText().toString())) || !isNumberMandatory &&(moveInUserFieldData.getVehicleNumber() != null && !moveInUserFieldData.getVehicleNumber().equals(binding.viewAddVehicle.vehicleNumberEdit.getText().toString()))
                            || (binding.viewAddVehicle.nickNameEdit.getText() != null && binding.viewAddVehicle.nickNameEdit.getText().length() > 0 && moveInUserFieldData.getName() != null && !moveInUserFieldData.getName().equals(binding.viewAddVehicle.nickNameEdit.getText().toString()))||!isNameMandatory &&(moveInUserFieldData.getName() != null && !moveInUserFieldData.getName().equals(binding.viewAddVehicle.nickNameEdit.getText().toString()))
                            || (uploadedImageUrl!=null && !uploadedImageUrl.isEmpty()) || (moveInUserFieldData.getVehicleType() != null && !moveInUserFieldData.getVehicleType().equals(vehicleType))
                            ) {
                return true;
            }
            return false;
        } else {
            // Adding needs all four conditions: a number that isValidName accepts for countryId,
            // or an empty number when it is optional; a non-empty nickname unless it is optional;
            // an uploaded URL unless the photo is optional; and a chosen type. Example: optional
            // number left empty, nickname "Red", photo required and no URL yet gives false until
            // the upload observer stores the URL.
            if (
                            ((binding.viewAddVehicle.vehicleNumberEdit.getText() != null && CommonUtility.isValidName(binding.viewAddVehicle.vehicleNumberEdit.getText() != null ? CommonUtility.getTrimmedText(binding.viewAddVehicle.vehicleNumberEdit) : "", countryId)) || (!isNumberMandatory && (binding.viewAddVehicle.vehicleNumberEdit.getText() == null || binding.viewAddVehicle.vehicleNumberEdit.getText().toString().isEmpty())))
                            && (binding.viewAddVehicle.nickNameEdit.getText() != null && binding.viewAddVehicle.nickNameEdit.getText().length() > 0 ||!isNameMandatory )
                            && (( uploadedImageUrl!=null && !uploadedImageUrl.isEmpty() )||!isPhotoMandatory) && (vehicleType != null)
                            ) {
                return true;
            }
            return false;
        }
    }

    public final void showAddVehicleView() {
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.logEvent("AddVehicleFragment","onCreateView");
        // Window styling is applied only when both the dialog and its window are present.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            AppHelpers.setWindowBackgroundColor(0, dialog.getWindow());
            // The keyboard starts hidden, and the window resizes when the keyboard opens, so the
            // form stays reachable above it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().setStatusBarColor(Color.BLACK);
        }
        // Inflated without a parent; the returned root becomes the dialog's content.
        binding = FragmentAddVehicleBinding.inflate(LayoutInflater.from(getContext()),null,false);
        binding.viewAddVehicle.nickNameEdit.setTypeface(Typeface.DEFAULT);
        binding.viewAddVehicle.vehicleNumberEdit.setTypeface(Typeface.DEFAULT);


            Log.INSTANCE.logEvent("AddVehicleFragment","onCreateView,isMovein="+isMoveIn);
            Log.INSTANCE.logEvent("AddVehicleFragment","onCreateView,showCabs="+showCabs);
            Log.INSTANCE.logEvent("AddVehicleFragment","onCreateView,showBikes="+showBikes);
            // Outside the move-in flow only the limit flags shape the form: the full type's radio
            // is hidden, its limit text is shown and the other type is preselected. The button is
            // then enabled, since the watchers refresh it only in the move-in flow.
            if (!isMoveIn) {
                if (showCabs) {
                    binding.viewAddVehicle.fourImg.setVisibility(View.GONE);
                    binding.viewAddVehicle.infoFourImg.setVisibility(View.VISIBLE);
                    binding.viewAddVehicle.fourVehLimitText.setVisibility(View.VISIBLE);
                    // Example: with countCabs 3, the count as words and the wheel count 4 become
                    // the two format arguments of vehicle_restriction_text.
                    if (countCabs > -1) {
                        String replacedWith = EnglishNumberToWords.convert(countCabs);
                        String limitText = getFormattedString(R.string.vehicle_restriction_text, replacedWith, 4);
                        binding.viewAddVehicle.fourVehLimitText.setText(limitText);
                    }

                    AppHelpers.setTextColorRes(R.color.coral_two, binding.viewAddVehicle.fourVeh);
                    binding.viewAddVehicle.fourVeh.setText(getStringRes(R.string.four_wheeler_limit_reached));
                    binding.viewAddVehicle.limitErrorView.setVisibility(View.VISIBLE);

                    binding.viewAddVehicle.limitErrorView.setVisibility(View.VISIBLE);

                    selectVehicleType(TWO_WHEELER);
                } else if (showBikes) {
                    binding.viewAddVehicle.twoImg.setVisibility(View.GONE);
                    binding.viewAddVehicle.infoTwoImg.setVisibility(View.VISIBLE);
                    binding.viewAddVehicle.twoVehLimitText.setVisibility(View.VISIBLE);
                    if (countBikes > -1) {
                        String replacedWith = EnglishNumberToWords.convert(countBikes);
                        String limitText = getFormattedString(R.string.vehicle_restriction_text, replacedWith, 2);
                        binding.viewAddVehicle.twoVehLimitText.setText(limitText);
                    }
                    AppHelpers.setTextColorRes(R.color.coral_two, binding.viewAddVehicle.twoVeh);
                    binding.viewAddVehicle.twoVeh.setText(getStringRes(R.string.two_wheeler_limit_reached));
                    binding.viewAddVehicle.limitErrorView.setVisibility(View.VISIBLE);
                    binding.viewAddVehicle.limitErrorView.setVisibility(View.VISIBLE);
                    selectVehicleType(FOUR_WHEELER);
                }
                setFormEnabled(true);
            } else {
                {
                    // Editing prefills the number, nickname, type and photo from the saved entry;
                    // any type other than "C", including null, selects two-wheeler.
                    if (moveInUserFieldData != null) {
                        binding.viewAddVehicle.vehicleNumberEdit.setText(moveInUserFieldData.getVehicleNumber());
                        binding.viewAddVehicle.vehicleNumberEdit.setSelection(binding.viewAddVehicle.vehicleNumberEdit.length());
                        if (!TextUtils.isEmpty(moveInUserFieldData.getName())) {
                            binding.viewAddVehicle.nickNameEdit.setText(moveInUserFieldData.getName());
                            binding.viewAddVehicle.nickNameEdit.setSelection(binding.viewAddVehicle.nickNameEdit.length());
                        }

                        if ("C".equals(moveInUserFieldData.getVehicleType())) {
                            selectVehicleType(FOUR_WHEELER);
                        } else {
                            selectVehicleType(TWO_WHEELER);
                        }
                        // The placeholder matches the saved type while the remote photo loads.
                        if (moveInUserFieldData.getPhoto() != null) {
                            if ("C".equals(moveInUserFieldData.getVehicleType())) {
                                GlideApp.with(AppController.getAppContext()).load(moveInUserFieldData.getPhoto()).placeholder(R.drawable.car_pink).error(R.drawable.car_pink).into(binding.viewAddVehicle.putImg);
                            } else {
                                GlideApp.with(AppController.getAppContext()).load(moveInUserFieldData.getPhoto()).placeholder(R.drawable.bike_red).error(R.drawable.bike_red).into(binding.viewAddVehicle.putImg);
                            }

                        }
                        binding.statusText.setText(getStringRes(R.string.update));
                        binding.statusIcon.setVisibility(View.GONE);
                    } else {
                        binding.statusText.setText(getStringRes(R.string.add));
                        binding.statusIcon.setVisibility(View.VISIBLE);
                    }
                    // In the move-in flow the submit layout starts disabled and grey until the
                    // text watchers call updateSubmitButton, which enables it.
                    binding.detailLayout.setBackgroundResource(R.drawable.left_to_right_grey);
                    binding.detailLayout.setEnabled(false);
                }
            }
        binding.titleText.setText(getStringRes(R.string.add_vehicle));

        String showRFID = "" + isShowRfid;
        Log.INSTANCE.logEvent("showRFID", showRFID);
        // The five RFID views share one visibility, so they appear or hide together.
        binding.viewAddVehicle.textInputLayoutSecretCode.setVisibility(isShowRfid ? View.VISIBLE : View.GONE);
        binding.viewAddVehicle.textInputLayout3.setVisibility(isShowRfid ? View.VISIBLE : View.GONE);
        binding.viewAddVehicle.rfidInfo.setVisibility(isShowRfid ? View.VISIBLE : View.GONE);
        binding.viewAddVehicle.rfIdTitle.setVisibility(isShowRfid ? View.VISIBLE : View.GONE);
        binding.viewAddVehicle.divider.setVisibility(isShowRfid ? View.VISIBLE : View.GONE);
        showAddVehicleView();

        return binding.getRoot();
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // onCreate resets needsRefresh, so refreshes are posted only when it was set during this
        // dialog's life.
        if (needsRefresh) {
            AppHelpers.postRefreshData("HouseholdFragment", navigationCallbackViewModel);
            AppHelpers.postRefreshData("ActivityFeedFragment", navigationCallbackViewModel);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.INSTANCE.logEvent("AddVehicleFragment","onSaveInstanceState");
        // Only one limit flag is written, matching onCreateView, which acts on the first one that
        // is true; onCreate restores the missing key as false.
        if(showCabs){
            outState.putBoolean("showCabs",showCabs);
        }else if(showBikes){
            outState.putBoolean("showBikes",showBikes);
        }
        outState.putBoolean("isShowRFID", isShowRfid);
        // Fields such as vehicleType, uploadedImageUrl and imageFile are not written, so they
        // start from their defaults after recreation.
        outState.putInt("countCabs",countCabs);
        outState.putInt("countBikes",countBikes);
        outState.putParcelable("vehicleList",vehicleList);
        // Keeping fileUri lets a camera result that arrives after recreation still find the
        // photo's uri.
        outState.putParcelable("fileUri", fileUri);
        outState.putParcelable("moveInUserFieldData",moveInUserFieldData);
        outState.putParcelable("userData",userMoveInResponse);
        outState.putBoolean("isMoveIn",isMoveIn);
        outState.putString("revision",revision);
        outState.putBoolean("isNameMandatory",isNameMandatory);
        outState.putBoolean("isPhotoMandatory",isPhotoMandatory);
        outState.putBoolean("isNumberMandatory",isNumberMandatory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.alertDialogCustomWithBackground);
        Log.INSTANCE.logEvent("AddVehicleFragment","onCreate");
        // Saved state takes priority over the arguments whenever it exists.
        if(savedInstanceState!=null) {
            showCabs = savedInstanceState.getBoolean("showCabs",false);
            showBikes = savedInstanceState.getBoolean("showBikes",false);
            isShowRfid = savedInstanceState.getBoolean("isShowRFID", false);
            // An absent count key reads as 0 here rather than the -1 field default.
            countCabs = savedInstanceState.getInt("countCabs", 0);
            countBikes = savedInstanceState.getInt("countBikes", 0);
            // vehicleLocked is read only when its key is present and stays null otherwise.
            if(savedInstanceState.containsKey("is_vehicle_locked")){
                vehicleLocked = savedInstanceState.getString("is_vehicle_locked");
            }
            vehicleList = savedInstanceState.getParcelable("vehicleList");
            fileUri = savedInstanceState.getParcelable("fileUri");
            moveInUserFieldData = savedInstanceState.getParcelable("moveInUserFieldData");
            userMoveInResponse = savedInstanceState.getParcelable("userData");
            isMoveIn = savedInstanceState.getBoolean("isMoveIn");
            revision = savedInstanceState.getString("revision");
            isNameMandatory = savedInstanceState.getBoolean("isNameMandatory");
            isPhotoMandatory = savedInstanceState.getBoolean("isPhotoMandatory");
            isNumberMandatory = savedInstanceState.getBoolean("isNumberMandatory");
        } else if(getArguments()!=null){
            showCabs = getArguments().getBoolean("showCabs",false);
            showBikes = getArguments().getBoolean("showBikes",false);
            isShowRfid = getArguments().getBoolean("isShowRFID", false);
            countCabs = getArguments().getInt("countCabs", 0);
            countBikes = getArguments().getInt("countBikes", 0);
            isNameMandatory = getArguments().getBoolean("isNameMandatory");
            isPhotoMandatory = getArguments().getBoolean("isPhotoMandatory");
            isNumberMandatory = getArguments().getBoolean("isNumberMandatory");
            if(getArguments().containsKey("is_vehicle_locked")){
                vehicleLocked = getArguments().getString("is_vehicle_locked");
            }
            moveInUserFieldData = getArguments().getParcelable("moveInUserFieldData");
            userMoveInResponse = getArguments().getParcelable("userData");
            isMoveIn = getArguments().getBoolean("isMoveIn",false);
            revision = getArguments().getString("revision");
        }
        needsRefresh = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.INSTANCE.logEvent("AddVehicleFragment","onStart");
        // Listeners are attached in onStart, after the view exists; each receives this fragment so
        // it can read the form state and call back into it.
        binding.viewAddVehicle.yesLl.setOnClickListener(new AddVehicleEvYesClickListener(this));
        binding.viewAddVehicle.noOptionLayout.setOnClickListener(new AddVehicleEvNoClickListener(this));
        binding.viewAddVehicle.limitErrorView.setOnClickListener(new AddFourWheelerClickListener(this));
        binding.viewAddVehicle.twoVehRL.setOnClickListener(new AddTwoWheelerClickListener(this));
        // When a type's limit is reached its row loses its click listener: the two-wheeler row for
        // showBikes, and limitErrorView, which carries the four-wheeler listener, for showCabs.
        if(showBikes){
            binding.viewAddVehicle.twoVehRL.setOnClickListener(null);
        } else if(showCabs){
            binding.viewAddVehicle.limitErrorView.setOnClickListener(null);
        }
        // Both watchers refresh the submit button in the move-in flow, and the number watcher also
        // forces upper case.
        binding.viewAddVehicle.vehicleNumberEdit.addTextChangedListener(new VehicleNumberTextWatcher(this));
        binding.viewAddVehicle.nickNameEdit.addTextChangedListener(new VehicleNicknameTextWatcher(this));
        binding.detailLayout.setOnClickListener(new AddVehicleSubmitClickListener(this));
        binding.vehicleImage.setOnClickListener(new AddVehicleCloseClickListener(this));
        binding.confirmDialog.yesButton.setOnClickListener(new AddVehicleSaveClickListener(this));
        binding.confirmDialog.noButton.setOnClickListener(new ShowAddVehicleViewClickListener(this));
        binding.viewAddVehicle.addImg.setOnClickListener(new AddVehiclePhotoClickListener(this));
        binding.viewAddVehicle.nickNameEdit.setOnFocusChangeListener(new AddVehicleNameFocusListener(this));
        binding.viewAddVehicle.vehicleNumberEdit.setOnFocusChangeListener(new AddVehicleNumberFocusListener(this));
        binding.viewAddVehicle.rfId.setOnFocusChangeListener(new AddVehicleRfidFocusListener(this));
        binding.viewAddVehicle.rfIdSecret.setOnFocusChangeListener(new AddVehicleRfidSecretFocusListener(this));
    }
}
