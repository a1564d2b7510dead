/*
 * Shows a dialog form that adds or edits a household member in one of two flows, chosen by the
 * is_move_in value. In the regular flow, an adult form or, when the flat allows, a kid tab
 * collects a name, number, photo and verification mode. submitFamilyProfile then sends a parameter
 * map and an optional JPEG file to FamilyAddProfileViewModel. In the move-in flow, a photo is
 * uploaded as soon as it is picked, and the form's values go to a MoveInFamilySubmitTask on the
 * ViewModel's executor. Results return through LiveData observers registered in onActivityCreated,
 * which hide the progress layout, show messages, notify the host's ViewModels and close the
 * dialog. Fields carry state between click handlers, activity results and observers, and a subset
 * of them is saved and restored when the fragment is recreated.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import androidx.fragment.app.FragmentActivity;
import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.PhoneNumberModel;
import com.selrivo.user.common.navigation.model.RefreshDataModelWithEffect;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.lib.Action;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.viewmodels.FamilyAddProfileViewModel;
import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory;
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData;
import com.selrivo.user.modules.welvovel.entity.response.SectionSubmitResponse;
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction;
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.MoveInAction;
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.HouseholdViewModel;
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MoveInApplicationViewModel;
import com.selrivo.user.modules.notifications.entity.FamilyMember;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.entity.CountryInfoModel;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.utilities.CameraUtils;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;
import app.dashboard.listeners.AddFamilyCountryPickClick;
import app.dashboard.listeners.AddFamilyCountryCodeSelectListener;
import app.background.tasks2.FamilyAddProfileTitleTask;
import app.background.tasks2.MoveInFamilySubmitTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Uses helpers it inherits, such as postCustomMetricEvent, closeKeyboard, showDescriptionPopup,
 * showCustomAlertDialog and popBackStackSafely. ButterKnife binds the view fields in onCreateView
 * and onDestroyView releases them, so the view fields are usable only between those two calls.
 */
public class AddFamilyFragment extends CommonBaseDialogFragment {

    @BindView(R.id.baseLayout)
    public RelativeLayout baseLayout;

    /**
     * Full-screen progress overlay. A submit shows it, and the result observers hide it.
     */
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    @BindView(R.id.adultNameView)
    public AppCompatEditText adultNameView;

    /**
     * Opens the contact picker. It is hidden when the member's profile is locked.
     */
    @BindView(R.id.contactImg)
    public ImageView contactImg;

    /**
     * Submit button of the kid form. Its text becomes UPDATE when a kid is being edited.
     */
    @BindView(R.id.kidAddButton)
    public ConstraintLayout kidAddButton;

    @BindView(R.id.kidAddIcon)
    public ImageView kidAddIcon;

    @BindView(R.id.kidAddText)
    public TextView kidAddText;

    /**
     * Restyled with a dialog background and padding in the single-form layouts, where no tab strip
     * sits above it.
     */
    @BindView(R.id.adultDescLayout)
    public ConstraintLayout adultDescLayout;

    @BindView(R.id.kidDescLayout)
    public ConstraintLayout kidDescLayout;


    @BindView(R.id.titlelabel)
    public TextView titlelabel;

    @BindView(R.id.adultLayout)
    public ConstraintLayout adultLayout;

    @BindView(R.id.kidLayout)
    public ConstraintLayout kidLayout;

    @BindView(R.id.kidlabel)
    public TextView kidLabel;

    /**
     * Submit button of the adult form in both flows. Its enabled state and background are managed
     * in the move-in flow.
     */
    @BindView(R.id.updateButton)
    public ConstraintLayout updateButton;

    @BindView(R.id.updateButtonIcon)
    public ImageView updateButtonIcon;

    @BindView(R.id.updateButtonText)
    public TextView updateButtonText;

    @BindView(R.id.contactNumber)
    public AppCompatEditText contactNumber;

    /**
     * Shows a calling code. Every read strips its first character with substring(1), so those
     * reads expect at least one character. defaultCountryCodeObserver, the 101 result and contact
     * parsing set it.
     */
    @BindView(R.id.countryCode)
    public AppCompatTextView countryCode;

    @BindView(R.id.psnlImage)
    public CircularImageView psnlImage;

    @BindView(R.id.psnlChangeI)
    public TextView psnlChangeI;

    /**
     * The three radio buttons map to the verification modes I, A and N in submitFamilyProfile and
     * showKidForm.
     */
    @BindView(R.id.requirePermButton)
    public RadioButton requirePermButton;

    @BindView(R.id.sendNotifButton)
    public RadioButton sendNotifButton;

    @BindView(R.id.doNothingButton)
    public RadioButton doNothingButton;

    @BindView(R.id.nameView)
    public AppCompatEditText nameView;

    /**
     * Holds Adult at position 0 and Kid at position 1, built in activeFlatObserver. It is hidden
     * for edits and in the move-in flow.
     */
    @BindView(R.id.familytabLayout)
    public TabLayout tabStripView;

    @BindView(R.id.psnlImageBox)
    public RelativeLayout psnlImageBox;

    @BindView(R.id.closeImageView)
    public ImageView closeImageView;

    /**
     * Spinner shown over the photo while a move-in upload runs.
     */
    @BindView(R.id.progressBarImage)
    public ProgressBar progressBarImage;

    /**
     * The lock views appear only when the edited member's profile lock value is "1".
     */
    @BindView(R.id.lockHelpView)
    public TextView lockHelpView;

    @BindView(R.id.lockView)
    public TextView lockView;

    @BindView(R.id.namelockHelpView)
    public TextView namelockHelpView;

    public Unbinder unbinder;
    /**
     * Member being edited in the regular flow, read from "param1". A null value means a new member
     * is being added.
     */
    public FamilyMember familyMember;
    public boolean isTenant = false;
    /**
     * Set in onAttach and refreshed when the view and activity are created. contactDetailObserver
     * builds its number chooser on this activity.
     */
    public Activity hostActivity;
    public FamilyAddProfileViewModel familyProfileViewModel;
    public NavigationCallbackViewModel navigationViewModel;
    /**
     * URI of the last picked or captured image. The camera result (2017) carries no URI of its own
     * and reads this field, which is why it is saved across recreation.
     */
    public Uri fileUri;
    /**
     * Temporary JPEG written from fileUri at submit time in the regular flow. It is deleted
     * through deleteTempFile after results arrive or when no image is picked.
     */
    public File imageFile;
    public boolean isMoveIn;
    /**
     * Records which form was last shown or submitted. addUpdateFamilyObserver uses it to choose
     * between the kid and adult toasts.
     */
    public boolean isKidTab = false;
    /**
     * True when the last regular submit was an edit. It chooses between the edit and add toast
     * texts.
     */
    public boolean isEditing = false;
    /**
     * Existing move-in member to edit, or null to add one. hasChanges compares the form against
     * its fields.
     */
    public MoveInUserFieldData moveInFamilyData;
    /**
     * Data sent by the last move-in submit. addUpdateSuccessObserver writes the returned id onto
     * it and passes it to HouseholdViewModel.
     */
    public MoveInUserFieldData familyFieldData;
    /**
     * Name, mobile and photo of moveInFamilyData before the last edit submit wrote the form's
     * values into it; a failed submit puts them back.
     */
    public String nameBeforeSubmit;
    public String mobileBeforeSubmit;
    public String photoBeforeSubmit;
    /**
     * Lets nameTextWatcher track unsaved changes. Only showAdultForm sets it, and only for adds,
     * so editing a member never marks unsaved changes.
     */
    public boolean nameWatchActive = false;
    /**
     * Same role as nameWatchActive, for numberTextWatcher.
     */
    public boolean numberWatchActive;
    /**
     * Checked when the user switches to the Kid tab, so adult input is not discarded without
     * asking.
     */
    public boolean hasUnsavedChanges = false;
    /**
     * True only for camera captures, and tells submitFamilyProfile and addUpdateFamilyObserver to
     * delete the captured file.
     */
    public boolean shouldDeleteImage;
    /**
     * Flat from flatLiveData. Its occupant codes choose regtype and decide whether a number is
     * required. Both regular submit handlers return early while it is null.
     */
    public Flat activeFlat;
    /**
     * In the move-in flow exactly one of these two is set, depending on the host activity's type.
     * Outside the move-in flow both stay null.
     */
    public HouseholdViewModel householdViewModel;
    public MoveInApplicationViewModel moveInViewModel;
    /**
     * Move-in record. It is passed to the submit task, and image picks and successes in the
     * move-in flow call getMoveInData on it, so it must be set in that flow.
     */
    public UserMoveInResponse moveInResponse;
    /**
     * The three mandatory flags decide, in hasChanges and in the no-change messages of
     * onUpdateButtonClicked, whether a field may be left empty.
     */
    public boolean nameMandatory;
    public boolean photoMandatory;
    public boolean numberMandatory;
    /**
     * URL from a finished move-in upload. It is null while an upload is pending, and hasChanges
     * treats that state as no change.
     */
    public String uploadedImageUrl;
    /**
     * Passed unchanged to each MoveInFamilySubmitTask.
     */
    public String revision;

    /**
     * Builds the fragment for the move-in flow when isMoveIn is true. A null moveInFamilyData
     * opens the add form and a non-null one opens the edit form. The keys must match those that
     * onCreate reads and onSaveInstanceState writes.
     */
    public static AddFamilyFragment createWithArguments(
            MoveInUserFieldData moveInFamilyData, UserMoveInResponse response, boolean isMoveIn,
            String revision, boolean nameMandatory, boolean photoMandatory, boolean numberMandatory
    ) {
        AddFamilyFragment fragment = new AddFamilyFragment();
        Bundle args = new Bundle();
        args.putParcelable("move_in_family", moveInFamilyData);
        args.putBoolean("is_move_in", isMoveIn);
        args.putBoolean("isNameMandatory", nameMandatory);
        args.putBoolean("isPhotoMandatory", photoMandatory);
        args.putBoolean("isNumberMandatory", numberMandatory);
        args.putParcelable("userMoveInResponse", response);
        args.putString("revision", revision);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreate has read isMoveIn and onCreateView has bound the views. So the host
        // ViewModel can be chosen here and the text watchers can attach to real views.
        super.onActivityCreated(savedInstanceState);
        hostActivity = requireActivity();

        // The form's ViewModel is scoped to this fragment through the shared factory.
        // NavigationCallbackViewModel and the move-in ViewModels are scoped to the activity, so
        // they are the same instances the host screen holds.
        familyProfileViewModel = new ViewModelProvider(this, FlatManageViewModelFactory.instance).get(FamilyAddProfileViewModel.class);
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);
        // The ViewModel also receives this fragment's lifecycle events.
        getLifecycle().addObserver(familyProfileViewModel);
        // addUpdateSuccessObserver later notifies whichever of the two host ViewModels was set
        // here.
        if (isMoveIn) {
            if (getActivity() instanceof HouseholdActivity) {
                householdViewModel = new ViewModelProvider(requireActivity()).get(HouseholdViewModel.class);
            } else {
                moveInViewModel = new ViewModelProvider(requireActivity()).get(MoveInApplicationViewModel.class);
            }
        }

        // Each observer is removed before it observes again. LiveData rejects one observer
        // instance registered with two different owners, which happens when the view lifecycle
        // owner is recreated while the older registration remains.
        familyProfileViewModel.flatLiveData.removeObserver(activeFlatObserver);
        familyProfileViewModel.flatLiveData.observe(
                getViewLifecycleOwner(), activeFlatObserver
        );
        familyProfileViewModel.uploadedImageUrl.removeObserver(imageUploadObserver);
        familyProfileViewModel.uploadedImageUrl.observe(
                getViewLifecycleOwner(), imageUploadObserver);
        familyProfileViewModel.imageUploadError.removeObserver(imageUploadFailureObserver);
        familyProfileViewModel.imageUploadError.observe(
                getViewLifecycleOwner(), imageUploadFailureObserver);
        familyProfileViewModel.sectionSubmitResponse.removeObserver(addUpdateSuccessObserver);
        familyProfileViewModel.sectionSubmitResponse.observe(
                getViewLifecycleOwner(), addUpdateSuccessObserver);
        familyProfileViewModel.moveInErrorMessage.removeObserver(addUpdateFailureObserver);
        familyProfileViewModel.moveInErrorMessage.observe(
                getViewLifecycleOwner(), addUpdateFailureObserver);

        familyProfileViewModel.responseLiveData.removeObserver(networkResponseObserver);
        familyProfileViewModel.responseLiveData.observe(
                getViewLifecycleOwner(), networkResponseObserver
        );

        familyProfileViewModel.bitmapLiveData.removeObserver(compressBitmapObserver);
        familyProfileViewModel.bitmapLiveData.observe(getViewLifecycleOwner(), compressBitmapObserver);

        familyProfileViewModel.addMemberSuccess.removeObserver(addUpdateFamilyObserver);
        familyProfileViewModel.addMemberSuccess.observe(getViewLifecycleOwner(), addUpdateFamilyObserver);
        familyProfileViewModel.imageBundle.removeObserver(contactDetailObserver);
        familyProfileViewModel.imageBundle.observe(getViewLifecycleOwner(), contactDetailObserver);
        familyProfileViewModel.statusMessage.removeObserver(defaultCountryCodeObserver);
        familyProfileViewModel.statusMessage.observe(getViewLifecycleOwner(), defaultCountryCodeObserver);

        familyProfileViewModel.loadData();
        // The title task runs on the ViewModel's business executor rather than in this method.
        familyProfileViewModel.businessExecutor.execute(new FamilyAddProfileTitleTask(familyProfileViewModel));
        // The watchers are attached after onCreateView has prefilled the fields. So the prefill
        // neither marks unsaved changes nor recomputes the button.
        adultNameView.addTextChangedListener(nameTextWatcher);
        contactNumber.addTextChangedListener(numberTextWatcher);
        countryCode.setOnClickListener(new AddFamilyCountryPickClick(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style and theme must be set here, before the dialog is created.
        setStyle(
                R.style.alertDialogCustom, R.style.ThemeSelriVo);
        // Arguments take precedence; with arguments, only the picked image, active flat and delete
        // flag are read from the saved bundle. createWithArguments never sets "param1" or
        // "param2", so with those arguments familyMember stays null and isTenant stays false.
        if (getArguments() != null) {
            familyMember = getArguments().getParcelable("param1");
            isTenant = getArguments().getBoolean("param2");
            isMoveIn = getArguments().getBoolean("is_move_in");
            nameMandatory = getArguments().getBoolean("isNameMandatory");
            photoMandatory = getArguments().getBoolean("isPhotoMandatory");
            numberMandatory = getArguments().getBoolean("isNumberMandatory");
            moveInFamilyData = getArguments().getParcelable("move_in_family");
            moveInResponse = getArguments().getParcelable("userMoveInResponse");
            revision = getArguments().getString("revision");
            // The arguments still carry the original values, so only state that changes after
            // creation comes from the bundle.
            if (savedInstanceState != null) {
                fileUri = savedInstanceState.getParcelable("fileUri");
                activeFlat = savedInstanceState.getParcelable("activeFlat");
                shouldDeleteImage = savedInstanceState.getBoolean("shouldDelete");
            }
        } else if (savedInstanceState != null) {
            // Without arguments, every field comes from the bundle that onSaveInstanceState wrote,
            // under the same keys.
            familyMember = savedInstanceState.getParcelable("param1");
            isTenant = savedInstanceState.getBoolean("param2");
            fileUri = savedInstanceState.getParcelable("fileUri");
            activeFlat = savedInstanceState.getParcelable("activeFlat");
            moveInResponse = savedInstanceState.getParcelable("userMoveInResponse");
            shouldDeleteImage = savedInstanceState.getBoolean("shouldDelete");
            isMoveIn = savedInstanceState.getBoolean("is_move_in");
            nameMandatory = savedInstanceState.getBoolean("isNameMandatory");
            photoMandatory = savedInstanceState.getBoolean("isPhotoMandatory");
            numberMandatory = savedInstanceState.getBoolean("isNumberMandatory");
            moveInFamilyData = savedInstanceState.getParcelable("move_in_family");
            revision = savedInstanceState.getString("revision");
        }

        Log.INSTANCE.d("AddFamilyFragment", AppHelpers.newBuilderFromString("familyMember: ").append(familyMember).toString());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        if (getActivity() != null) {
            hostActivity = requireActivity();
        }
        // The window settings apply only when the fragment is shown as a dialog. getDialog returns
        // null when the fragment is embedded in a layout.
        if (getDialog() != null) {
           AppHelpers.setWindowBackgroundColor(0,getDialog().getWindow());
            getDialog().getWindow().setSoftInputMode(18);
            getDialog().getWindow().setStatusBarColor(-16777216);
        }
        View rootView = inflater.inflate(R.layout.fragment_add_family, container, false);
        // Binds every @BindView field and @OnClick handler to this view. The Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);

        // Four layouts are possible: regular add, regular edit (kid or adult), move-in add and
        // move-in edit.
        if (!isMoveIn) {
            // Regular add shows the adult form now. activeFlatObserver later adds the Adult and
            // Kid tabs or hides the strip.
            if (familyMember == null) {

                showAdultForm();
                if (isTenant) {
                    titlelabel.setText("Add Tenant");
                } else {
                    titlelabel.setText("Add Family");
                }
            } else {
                tabStripView.setVisibility(View.GONE);
                // User types K and L open the kid form, with its button relabelled UPDATE. Any
                // other type opens the adult form.
                if ("K".equals(familyMember.getUserType()) || "L".equals(familyMember.getUserType())) {
                    kidDescLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
                    kidDescLayout.setPadding(0, CommonUtility.dpToPx(20, AppController.getAppContext()), 0, 0);
                    kidAddIcon.setVisibility(View.GONE);
                    kidAddText.setText("UPDATE");
                    kidLabel.setVisibility(View.GONE);
                    showKidForm();
                } else {
                    updateButtonIcon.setVisibility(View.GONE);
                    updateButtonText.setText("UPDATE");
                    adultDescLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
                    adultDescLayout.setPadding(0, CommonUtility.dpToPx(20, AppController.getAppContext()), 0, CommonUtility.dpToPx(48, AppController.getAppContext()));
                    showAdultForm();
                }

                if (isTenant) {
                    titlelabel.setText("Edit Tenant");
                } else {
                    titlelabel.setText("Edit Family");
                }
                // Edits hide the country code, but submitFamilyProfile still reads the hidden
                // field's text for fcountry.
                countryCode.setVisibility(View.GONE);
            }
        } else {
            // Move-in add starts with a grey, disabled button. The watchers and upload observers
            // later call updateUpdateButtonState, which enables it.
            if (moveInFamilyData == null) {
                showAdultForm();
                tabStripView.setVisibility(View.GONE);
                titlelabel.setText("Add Family");
                updateButtonIcon.setVisibility(View.VISIBLE);
                updateButtonText.setText("ADD");
                updateButton.setBackgroundResource(R.drawable.left_to_right_grey);
                updateButton.setEnabled(false);
                adultDescLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
                adultDescLayout.setPadding(0, CommonUtility.dpToPx(20, AppController.getAppContext()), 0, CommonUtility.dpToPx(20, AppController.getAppContext()));

            } else {
                // Move-in edit: showAdultForm prefills the form from moveInFamilyData and disables
                // the button until an edit recomputes it.
                tabStripView.setVisibility(View.GONE);
                showAdultForm();
                adultDescLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
                adultDescLayout.setPadding(0, CommonUtility.dpToPx(20, AppController.getAppContext()), 0, CommonUtility.dpToPx(20, AppController.getAppContext()));
                updateButtonIcon.setVisibility(View.GONE);
                updateButtonText.setText("UPDATE");
                countryCode.setVisibility(View.GONE);

            }
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same keys that onCreate reads when no arguments are present.
        super.onSaveInstanceState(outState);
        outState.putParcelable("param1", familyMember);
        outState.putBoolean("param2", isTenant);
        outState.putParcelable("fileUri", fileUri);
        outState.putParcelable("move_in_family", moveInFamilyData);
        outState.putParcelable("activeFlat", activeFlat);
        outState.putParcelable("userMoveInResponse", moveInResponse);
        outState.putBoolean("shouldDelete", shouldDeleteImage);
        outState.putBoolean("is_move_in", isMoveIn);
        outState.putBoolean("isNameMandatory", nameMandatory);
        outState.putBoolean("isPhotoMandatory", photoMandatory);
        outState.putBoolean("isNumberMandatory", numberMandatory);
        outState.putString("revision", revision);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Sets hostActivity as early as possible, because contactDetailObserver builds its dialog
        // on it.
        this.hostActivity = activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. LiveData observers registered with the view lifecycle owner
        // are removed as that view lifecycle is destroyed, which comes before this method runs.
        unbinder.unbind();
    }

    /**
     * Validates and submits the adult form. The regular flow goes through submitFamilyProfile, and
     * the move-in flow hands a MoveInUserFieldData to the ViewModel's executor.
     */
    @OnClick(R.id.updateButton)
    public void onUpdateButtonClicked() {
        if (!isMoveIn) {
            // Nothing happens until activeFlatObserver has delivered a flat, because the flat's
            // occupant codes drive the rules below.
            if (activeFlat == null) {
                return;
            }
            Editable nameViewText = adultNameView.getText();
            if (nameViewText == null || nameViewText.toString().trim().length() == 0) {
                adultNameView.setError(getString(R.string.error_field_required));
                adultNameView.requestFocus();
            } else {
                adultNameView.setError(null);
                String name = adultNameView.getText().toString();
                Editable contactNumberText = contactNumber.getText();

                // A number is required only when both occupant checks pass. Otherwise an empty
                // number falls through to the placeholder below.
                if (CommonUtility.isRegTypeOwnerGroup(activeFlat.getOccupants()) && CommonUtility.isSpecialRegType(activeFlat.getOccupantt())) {
                    if (contactNumberText == null || contactNumberText.toString().trim().length() == 0) {
                        contactNumber.setError(getString(R.string.error_field_required));
                        contactNumber.requestFocus();
                        return;
                    }
                    contactNumber.setError(null);
                }
                String countryCodeFinal = countryCode.getText().toString();
                // Drops the first character, so the field must not be empty. For example, the text
                // "+44" gives "44".
                String countryCodeValue = countryCodeFinal.substring(1);
                // isUserCountryCode becomes true when the code is empty, when the profile has no
                // calling code, or when the code equals the profile's code. For example, field
                // "+44" with profile code "44" sends the number without a prefix, while field "+1"
                // with profile code "44" keeps the prefix.
                boolean isUserCountryCode = countryCodeValue == null || countryCodeValue.length() == 0;
                if (!isUserCountryCode) {
                    UserProfile currentUserProfile = AppController.getInstance().userProfile;
                    String callingCode = null;
                    if (currentUserProfile != null) {
                        CountryInfoModel countryInfo = currentUserProfile.getCountryInfoModel();
                        if (countryInfo != null) {
                            callingCode = countryInfo.getCallingCode();
                        }
                    }
                    if (callingCode != null) {
                        isUserCountryCode = countryCodeValue.equals(callingCode);
                    } else {
                        isUserCountryCode = true;
                    }
                } else {
                    isUserCountryCode = true;
                }

                // The user's own calling code is not prefixed to the number
                if (isUserCountryCode) {
                    countryCodeFinal = null;
                }

                // A null field is treated as empty.
                final String enteredNumberTrimmed = contactNumberText != null ? contactNumberText.toString().trim() : "";

                String enteredNumber = enteredNumberTrimmed;
                // Unlike the move-in path, this prefix is the full field text, including its first
                // character.
                if (countryCodeFinal != null && enteredNumber.length() > 0) {
                    enteredNumber = AppHelpers.concatTwoStrings(countryCodeFinal, enteredNumber);
                }


                // A prefixed number must pass both the country check and the mobile check, while
                // an unprefixed one only needs the mobile check. A failure shows an error on the
                // field and stops without submitting.
                if (enteredNumber.length() > 0) {
                    if ((countryCodeFinal == null || CommonUtility.isValidPhoneWithCountryCode(enteredNumber, countryCodeFinal)) &&
                            CommonUtility.isValidMobileNumber(enteredNumber)) {
                        //do nothing
                    } else {
                        contactNumber.setError(getString(R.string.error_invalid_phone));
                        return;
                    }
                } else {
                    // Placeholder number for members without a contact number
                    enteredNumber = "9999999999";
                }

                // familyMember decides between edit and add, and its id becomes fmemberid. The
                // isEditing and isKidTab flags set here are read by addUpdateFamilyObserver.
                if (familyMember != null) {
                    submitFamilyProfile(false, name, enteredNumber, familyMember.getFMemberId());
                    isEditing = true;
                    postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("edit", "adult", null, "done"));
                } else {
                    submitFamilyProfile(false, name, enteredNumber, null);
                    isEditing = false;
                    postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("add family", "adult", null, "done"));
                }

                // Analytics are recorded for every submit that passed validation, whatever the
                // server later returns.
                CommonUtility.saveAnalyticsAction("mg_submit_add_family", "my_family", "mg_householdpage");
                isKidTab = false;
            }


        } else {
            // The move-in path strips the first character and discards a code of 91 entirely, so
            // those numbers are sent as typed. The code kept here lacks the first character,
            // unlike in the regular path.
            String countryCode1 = countryCode.getText().toString().substring(1);
            if (countryCode1.equals("91")) {
                countryCode1 = null;
            }
            String enteredNumber = contactNumber.getText() != null ? AppHelpers.getTrimmedText(contactNumber) : "";
            if (countryCode1 != null && enteredNumber.length() > 0) {
                enteredNumber = AppHelpers.concatTwoStrings(countryCode1, enteredNumber);
            }
            // Unlike the other path, an empty number is never replaced by the placeholder, and it
            // is an error only when the number is mandatory.
            if ((enteredNumber.length() <= 0 && numberMandatory) || (enteredNumber.length() > 0 && ((countryCode1 != null && !CommonUtility.isValidPhoneWithCountryCode(enteredNumber, countryCode1)) || !CommonUtility.isValidMobileNumber(enteredNumber)))) {
                contactNumber.setError(getString(R.string.error_invalid_phone));
                return;
            }

            // Without changes nothing is submitted. The else branch below tells the user why
            // instead.
            if (hasChanges()) {
                if (moveInFamilyData != null) {
                    nameBeforeSubmit = moveInFamilyData.getName();
                    mobileBeforeSubmit = moveInFamilyData.getMobile();
                    photoBeforeSubmit = moveInFamilyData.getPhoto();
                    // Only a finished upload replaces the stored photo URL.
                    if (familyProfileViewModel.uploadedImageUrl.getValue() != null) {
                        moveInFamilyData.setPhoto(familyProfileViewModel.uploadedImageUrl.getValue());
                    }
                    if (adultNameView.getText() != null && adultNameView.getText().length() > 0) {
                        moveInFamilyData.setName(adultNameView.getText().toString());
                    }
                    if (contactNumber.getText() != null && contactNumber.getText().length() > 0) {
                        moveInFamilyData.setMobile(enteredNumber);
                    }
                    // familyFieldData is the same object as moveInFamilyData, so the id that
                    // addUpdateSuccessObserver writes also lands on the argument data. Only
                    // non-empty fields overwrite stored values, and the photo is overwritten only
                    // when an upload URL exists. A failed submit puts the old values back
                    // (addUpdateFailureObserver).
                    familyFieldData = moveInFamilyData;
                    progressBarLayout.setVisibility(View.VISIBLE);
                    familyProfileViewModel.businessExecutor.execute(new MoveInFamilySubmitTask(moveInResponse, revision, moveInFamilyData));
                } else {
                    // Move-in add builds a new FAMILY record from the form, with the stripped
                    // country code and the uploaded URL. That record becomes familyFieldData for
                    // the success observer.
                    familyFieldData = new MoveInUserFieldData(
                            null,
                            "FAMILY",
                            adultNameView.getText().toString(),
                            null,
                            enteredNumber,
                            countryCode1,
                            uploadedImageUrl,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null
                    );
                    progressBarLayout.setVisibility(View.VISIBLE);
                    familyProfileViewModel.businessExecutor.execute(new MoveInFamilySubmitTask(moveInResponse, revision, familyFieldData));
                }

            } else {

                // With no changes, the first matching reason is shown: a pending upload, then a
                // missing mandatory name, number or photo. If none of them matches, the tap does
                // nothing.
                if ((fileUri != null && (uploadedImageUrl == null || uploadedImageUrl.isEmpty()))) {
                    CommonUtility.showErrorMessage("Please wait for the image upload to complete");
                } else {
                    if ((adultNameView.getText() == null || adultNameView.getText().length() == 0) && nameMandatory) {
                        CommonUtility.showErrorMessage("Name is mandatory");
                    } else
                    if ((contactNumber.getText() == null || contactNumber.getText().length() == 0) && numberMandatory) {
                        CommonUtility.showErrorMessage("Contact number is mandatory");
                    } else
                    if ((uploadedImageUrl == null || uploadedImageUrl.isEmpty()) && photoMandatory) {
                        CommonUtility.showErrorMessage("Photo is mandatory");
                    }

                }

            }

        }
    }

    /**
     * Submits the kid form. Kids always get the "9999999999" number and go through no country or
     * number validation.
     */
    @OnClick(R.id.kidAddButton)
    public void onKidAddButtonClicked() {
        if (activeFlat == null) {
            return;
        }
        Editable nameViewText = nameView.getText();
        if (nameViewText == null || nameViewText.toString().trim().length() == 0) {
            nameView.setError(getString(R.string.error_field_required));
            nameView.requestFocus();
        } else {
            nameView.setError(null);
            String name = nameView.getText().toString();

            if (familyMember != null) {
                submitFamilyProfile(true, name, "9999999999", familyMember.getFMemberId());
                isEditing = true;
                postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("edit", "kid", null, "done"));
            } else {
                submitFamilyProfile(true, name, "9999999999", null);
                isEditing = false;
                postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("add family", "kid", null, "done"));
            }


            CommonUtility.saveAnalyticsAction("mg_submit_add_dependent", "my_family", "mg_householdpage");

            // Marks the kid path so addUpdateFamilyObserver shows a kid toast.
            isKidTab = true;
        }

    }

    /**
     * Builds the add or update request for the regular flow. For adults it first turns fileUri
     * into a temporary JPEG. It then fills in userid, flatid, fcountry, regtype, the member id,
     * name, mobile and, for kids, verification_mode, and passes the map and file to
     * addUpdateFamilyData.
     */
    public final void submitFamilyProfile(boolean isKids, String name, String enterNumber, String memberId) {
        closeKeyboard();
        String regType = null;

        // Kids skip the photo step, and imageFile is passed on as it is.
        if (!isKids) {
            if (fileUri != null) {
                // Re-encode the picked image into a temporary JPEG file for upload
                try {
                    // The bitmap from decodeThumbnail is compressed at JPEG quality 85 into the
                    // file that createMediaFile returns for this URI.
                    Bitmap bitmap = CameraUtils.decodeThumbnail(AppController.getAppContext(), fileUri);
                    imageFile = CameraUtils.createMediaFile(fileUri, false);
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // A null bitmap means the image could not be read. The empty file is then
                    // closed and deleted, imageFile is cleared, and the submit is abandoned with
                    // an error.
                    if (bitmap != null) {
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                        } finally {
                            fos.close();
                        }

                    } else {
                        fos.close();
                        familyProfileViewModel.deleteTempFile(imageFile);
                        imageFile = null;
                        CommonUtility.showErrorMessage(getString(R.string.photo_error));
                        return;
                    }
                } catch (IOException e) {
                    // An IOException is only logged, and the submit continues with whatever
                    // imageFile holds.
                    Log.INSTANCE.e("AddFamilyFragment", e.getMessage(), e);
                } finally {
                    // Only camera captures are deleted. onActivityResult sets shouldDeleteImage
                    // true for request 2017 and false for gallery picks (2018), and the URI must
                    // also contain the app's package name. Here the capture is deleted only when the
                    // early return for an undecodable image leaves imageFile null; otherwise it is
                    // deleted once addUpdateFamilyObserver reports success.
                    if (shouldDeleteImage && imageFile == null && fileUri.toString().contains("com.selrivo.user.bah")) {
                        getContext().getContentResolver().delete(fileUri, null, null);
                    }
                }
            } else {
                // With no picked image, any leftover temp file is deleted and no file is sent.
                familyProfileViewModel.deleteTempFile(imageFile);
                imageFile = null;
            }
        }
        // The overlay stays visible until addUpdateFamilyObserver or networkResponseObserver hides
        // it.
        progressBarLayout.setVisibility(View.VISIBLE);
        final HashMap<String, String> params = new HashMap<>();
        // Expects AppController's userProfile to be set. The flat id comes from the profile, not
        // from activeFlat.
        params.put("userid", AppController.getInstance().userProfile.getUserid());
        params.put("flatid", AppController.getInstance().userProfile.getActiveFlat());
        String countryCodeValue = countryCode.getText().toString();
        // fcountry is the code text without its first character, even for edits where the field is
        // hidden.
        params.put("fcountry", countryCodeValue.substring(1));

        // regtype is G for a special occupant type when either occupant check passes, and T for a
        // special type otherwise. A type matching the three-or-family check gives F. In every
        // other case the key is omitted.
        if (CommonUtility.isSpecialRegType(activeFlat.getOccupantt())) {
            if (CommonUtility.isRegTypeFiveOrTenant(activeFlat.getOccupants()) || CommonUtility.isRegTypeSeven(activeFlat.getOccupants())) {
                regType = "G";
            } else {
                regType = "T";
            }
        } else if (CommonUtility.isRegTypeThreeOrFamily(activeFlat.getOccupantt())) {
            regType = "F";
        }

        if (regType != null) {
            params.put("regtype", regType);
        }

        if (memberId != null) {
            params.put("fmemberid", memberId);
        }
        if (name == null) {
            params.put("fusername", familyMember.getFname());
        } else {
            params.put("fusername", name);
        }

        // fmobile is either the validated number or the placeholder.
        params.put("fmobile", enterNumber);

        // Kid submits overwrite regtype with L for special occupant types and with K otherwise.
        if (isKids) {
            if (CommonUtility.isSpecialRegType(activeFlat.getOccupantt())) {
                params.put("regtype", "L");
            } else {
                params.put("regtype", "K");
            }
            // Maps the checked radio button to I, A or N. When no button is checked, the mode is
            // N.
            String verification_mode = "I";

            if (requirePermButton.isChecked()) {
                verification_mode = "I";
            } else if (sendNotifButton.isChecked()) {
                verification_mode = "A";
            } else {
                verification_mode = "N";
            }
            params.put("verification_mode", verification_mode);
        }

        familyProfileViewModel.addUpdateFamilyData(params, imageFile);
    }


    /**
     * Opens the contact picker (request 1356). On Android 6.0 and later it first asks for
     * READ_CONTACTS if that permission is not granted.
     */
    @OnClick(R.id.contactImg)
    public void onContactImgButtonClicked() {
        // The Action wraps the picker launch so the pre-M path and the already-granted path share
        // it. Its failure method is never called here.
        Action action = new Action() {
            @Override
            public void success(Object result) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                try {
                    startActivityForResult(contactPickerIntent, 1356);
                } catch (ActivityNotFoundException e) {
                    CommonUtility.showErrorMessage(getString(R.string.noContactApp));
                }
            }

            @Override
            public void failure() {

            }
        };

        // Below API 23, permissions are granted at install time, so the picker opens at once.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            action.success(null);
        } else {
            final FragmentActivity currentActivity = getActivity();
            // With no activity attached, the tap does nothing.
            if (currentActivity != null) {
                if (ContextCompat.checkSelfPermission(AppController.getAppContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    // After an earlier denial, a rationale dialog is shown first. Its OK button
                    // requests the permission with code 104, and onRequestPermissionsResult
                    // handles the answer.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(currentActivity, Manifest.permission.READ_CONTACTS)) {
                        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(currentActivity);
                        alertBuilder.setMessage(getString(R.string.reqContactFromUser));
                        alertBuilder.setPositiveButton(android.R.string.ok, (dialog, which) -> requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 104));
                        alertBuilder.setOnCancelListener(dialog -> dialog.dismiss());
                        alertBuilder.create().show();
                    } else {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 104);
                    }
                } else {
                    action.success(null);
                }
            }
        }
    }


    /**
     * Both lock help buttons show the same tooltip text, each anchored to its own view.
     */
    @OnClick(R.id.lockhelpLayout)
    public void onLockhelpClicked() {
        showDescriptionPopup(lockHelpView, getString(R.string.profileLockToolTipText));
    }

    @OnClick(R.id.namelockhelpLayout)
    public void onNameLockhelpClicked() {
        showDescriptionPopup(namelockHelpView,getString(R.string.profileLockToolTipText));
    }


    /**
     * Opens the image picker, whose callback launches the camera (2017) or the document picker
     * (2018). An IllegalStateException from showing it is logged and ignored.
     */
    @OnClick(R.id.psnlImageBox)
    public void onPsnlImageBoxClicked() {
        try {
            if (getActivity() != null)
                ImagePickerDialog.Companion.show(requireActivity(), imagePickerCallback);
        } catch (IllegalStateException e) {
            Log.INSTANCE.e("AddFamilyFragment", e.getMessage(), e);
        }
    }

    /**
     * Handles the camera (2017), gallery (2018), contact (1356) and country code (101) results.
     * Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.INSTANCE.d("AddFamilyFragment", AppHelpers.newBuilderAlternating("Activity result ", requestCode, " +", resultCode, " ").append(data).toString());
        switch (requestCode) {
            case 2017:
                // A cancelled capture clears fileUri, so hasChanges and submitFamilyProfile ignore
                // the unused URI.
                if (resultCode != Activity.RESULT_OK) {
                    fileUri = null;
                } else {
                    if (fileUri != null) {
                        // Marks the capture as app-owned, so it is deleted once the member is
                        // saved.
                        shouldDeleteImage = true;
                        // In the move-in flow the picture is previewed and uploaded at once.
                        // uploadedImageUrl is cleared, so hasChanges reports no change until
                        // imageUploadObserver stores the new URL, and the picker stays disabled
                        // meanwhile.
                        if (isMoveIn) {
                            progressBarImage.setVisibility(View.VISIBLE);
                            psnlImageBox.setEnabled(false);
                            GlideApp.with(AppController.getAppContext()).load(fileUri).l(2131232240).v(2131232240).into(psnlImage);
                            uploadedImageUrl = null;
                            updateUpdateButtonState();
                            familyProfileViewModel.uploadMoveInImage(fileUri, moveInResponse.getMoveInData());

                        } else {
                            // In the regular flow only a preview is produced here. The upload file
                            // is written at submit time.
                            compressImage(fileUri);
                        }

                    }
                }
                break;
            case 101:
                // Any result with a COUNTRY_CODE extra replaces the shown code. resultCode is not
                // checked for this request.
                if (data != null) {
                    String countryCodeValue = data.getStringExtra("COUNTRY_CODE");
                    if (countryCodeValue != null) {
                        countryCode.setText(countryCodeValue);
                    }
                }
                break;
            case 2018:
                // A cancelled gallery pick keeps the previous fileUri.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                if (data == null) {
                    CommonUtility.showErrorMessage(getString(R.string.gallery_failure_msg));
                    return;
                }
                fileUri = data.getData();
                if (fileUri != null) {
                    // Gallery images are never deleted after saving.
                    shouldDeleteImage = false;
                    if (isMoveIn) {
                        progressBarImage.setVisibility(View.VISIBLE);
                        psnlImageBox.setEnabled(false);
                        GlideApp.with(AppController.getAppContext()).load(fileUri).l(2131232240).v(2131232240).into(psnlImage);
                        uploadedImageUrl = null;
                        updateUpdateButtonState();
                        familyProfileViewModel.uploadMoveInImage(fileUri, moveInResponse.getMoveInData());
                    } else {
                        compressImage(fileUri);
                    }
                }
                break;
            case  1356:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data == null) {
                    return;
                }

                // The contact's details come back through imageBundle to contactDetailObserver.
                familyProfileViewModel.getContactBundle(data.getData());
                break;
        }
    }

    /**
     * Deletes any earlier temp file, then asks the ViewModel for a preview bitmap, which
     * compressBitmapObserver shows.
     */
    public final void compressImage(Uri path) {
        Log.INSTANCE.d("AddFamilyFragment", AppHelpers.newBuilderFromString("compressImage: ").append(path.getPath()).toString());

        familyProfileViewModel.deleteTempFile(imageFile);
        familyProfileViewModel.compressImage(path);
    }

    @OnClick(R.id.closeImageView)
    public void onCloseImageViewClicked() {
         // Closes the keyboard before the dialog goes away. Nothing is saved.
         closeKeyboard();
         dismiss();
    }

    /**
     * Empty handler, so taps on the background trigger nothing.
     */
    @OnClick(R.id.baseLayout)
    public void onBaseLayoutClicked() {
    }

    /**
     * Codes 104 and 114 are handled the same way: a grant opens the contact picker, and a denial
     * or an empty result array shows an error.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 104) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                try {
                    startActivityForResult(contactPickerIntent, 1356);
                } catch (ActivityNotFoundException e) {
                    CommonUtility.showErrorMessage(getString(R.string.noContactApp));
                }

            } else {
                CommonUtility.showErrorMessage(getString(R.string.reqContactFromUserFail));
            }
        } else if (requestCode == 114) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);

                try {
                    startActivityForResult(contactPickerIntent, 1356);
                } catch (ActivityNotFoundException e) {
                    CommonUtility.showErrorMessage(getString(R.string.noContactApp));
                }

            } else {
                CommonUtility.showErrorMessage(getString(R.string.reqContactFromUserFail));
            }
        }
    }


    /**
     * Move-in upload success: stores the URL that hasChanges and the submit read, re-enables the
     * picker and recomputes the button.
     */
    public final Observer<String> imageUploadObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {

            Log.INSTANCE.d("AddFamilyFragment", "imageUpload: onChanged: ");
            progressBarImage.setVisibility(View.GONE);
            if (status != null) {
                uploadedImageUrl = status;

                progressBarImage.setVisibility(View.GONE);

                psnlImageBox.setEnabled(true);

                psnlChangeI.setText("EDIT");
                updateUpdateButtonState();

            }
        }
    };

    /**
     * Move-in submit failure. Only a non-null message is acted on.
     */
    public final Observer<String> addUpdateFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {

            Log.INSTANCE.d("AddFamilyFragment", "addUpdateMoveInFailure: onChanged: ");
            if (status != null) {
                // The full-screen progress is hidden, and the form stays open for another try.
                progressBarLayout.setVisibility(View.GONE);
                // An edited member gets its values from before the submit back, so the form's
                // edits still count as changes when the user taps update again.
                if (moveInFamilyData != null && familyFieldData == moveInFamilyData) {
                    moveInFamilyData.setName(nameBeforeSubmit);
                    moveInFamilyData.setMobile(mobileBeforeSubmit);
                    moveInFamilyData.setPhoto(photoBeforeSubmit);
                }
                CommonUtility.showErrorMessage(status);
            }
        }
    };

    /**
     * Move-in submit success. The toast wording depends on whether moveInFamilyData existed. Then
     * either HouseholdViewModel receives AddUpdateFamilySuccess or MoveInApplicationViewModel
     * reloads the flat, and the dialog closes.
     */
    public final Observer<SectionSubmitResponse> addUpdateSuccessObserver = new Observer<SectionSubmitResponse>() {
        @Override
        public void onChanged(SectionSubmitResponse status) {

            if (status != null) {
                progressBarLayout.setVisibility(View.GONE);
                if (moveInFamilyData == null) {
                    CommonUtility.showGreenToastWithBackground("Family member details added");
                } else {
                    CommonUtility.showGreenToastWithBackground("Family member details updated");
                }

                // The move-in submit in onUpdateButtonClicked sets familyFieldData before its task
                // starts.
                familyFieldData.setId(status.getId());
                if (householdViewModel != null) {
                    householdViewModel.dispatchAction(new HouseholdAction.AddUpdateFamilySuccess(familyFieldData));
                } else if (moveInViewModel != null) {
                    moveInViewModel.dispatch(new MoveInAction.Reload(moveInResponse.getMoveInData().getFlatid()));
                }
                dismiss();
            }
        }
    };

    /**
     * Move-in upload failure: shows the placeholder image and the error. fileUri stays set and
     * uploadedImageUrl stays null, so until another upload succeeds hasChanges keeps returning
     * false and a tap asks the user to wait for the upload.
     */
    public final Observer<String> imageUploadFailureObserver = new Observer<String>() {
        @Override
        public void onChanged(String status) {

            Log.INSTANCE.d("AddFamilyFragment", "imageUploadFailure: onChanged: ");
            if (status != null) {
                progressBarImage.setVisibility(View.GONE);
                psnlImageBox.setEnabled(true);
                psnlImage.setImageResource(2131231371);
                CommonUtility.showErrorMessage(status);
                updateUpdateButtonState();
            }
        }
    };



    /**
     * Regular submit success. Any non-null value, true or false, runs this path: it clears unsaved
     * state, deletes the temp JPEG and any app-owned capture, asks the household and activity feed
     * screens to refresh, shows a toast, and then pops and dismisses.
     */
    public final Observer<Boolean> addUpdateFamilyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean status) {
            Log.INSTANCE.d("AddFamilyFragment", "getAddUpdateFamilyData: onChanged: " + status);
            if (status != null) {
                hasUnsavedChanges = false;
                progressBarLayout.setVisibility(View.GONE);
                familyProfileViewModel.deleteTempFile(imageFile);
                if (shouldDeleteImage && fileUri != null && fileUri.toString().contains("com.selrivo.user.bah")) {
                    AppController.getAppContext().getContentResolver().delete(fileUri, null, null);
                }

                navigationViewModel.dispatchResult(new RefreshDataModelWithEffect("HouseholdFragment"));
                AppHelpers.postRefreshModel("ActivityFeedFragment", navigationViewModel);

                // For example, isKidTab false, isTenant true and isEditing false give "Tenant "
                // followed by the family_addedd_success text.
                if (isKidTab) {
                    if (isEditing) {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.kid_edit_success));
                    } else {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.kid_addedd_success));
                    }
                } else if (isTenant) {
                    if (isEditing) {
                        CommonUtility.showGreenToastWithBackground("Tenant " + getString(R.string.family_edit_success));
                    } else {
                        CommonUtility.showGreenToastWithBackground("Tenant " + getString(R.string.family_addedd_success));
                    }
                } else {
                    if (isEditing) {
                        CommonUtility.showGreenToastWithBackground("Family " + getString(R.string.family_edit_success));
                    } else {
                        CommonUtility.showGreenToastWithBackground("Family " + getString(R.string.family_addedd_success));
                    }
                }
                popBackStackSafely();
                dismiss();
            }
        }
    };

    /**
     * Shows the preview bitmap that compressImage requested.
     */
    public final Observer<Bitmap> compressBitmapObserver = new Observer<Bitmap>() {
        @Override
        public void onChanged(@Nullable Bitmap status) {

            Log.INSTANCE.d("AddFamilyFragment", "getCompressBitmapObservable: onChanged: ");
            if (status != null) {
                Log.INSTANCE.d("AddFamilyFragment", "getCompressBitmapObservable: setting bitmap");
                psnlImage.setImageBitmap(status);
            }
        }
    };


    /**
     * Hides the overlay and deletes the temp file for any non-null response. An error message is
     * shown only when success is false.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@Nullable NetworkResponseData status) {
            Log.INSTANCE.d("AddFamilyFragment", AppHelpers.concatNetworkResponse("getNetworkResponse: onChanged: ", status));
            if (status != null) {
                progressBarLayout.setVisibility(View.GONE);
                familyProfileViewModel.deleteTempFile(imageFile);

                if (!status.success) {
                    CommonUtility.showErrorMessage(status.errorMessage);
                }
            }
        }
    };

    /**
     * Stores the flat in every flow. Tabs are built only in the regular flow.
     */
    public final Observer<Flat> activeFlatObserver = new Observer<Flat>() {
        @Override
        public void onChanged(@Nullable Flat status) {
            Log.INSTANCE.d("AddFamilyFragment", AppHelpers.concatFlat("activeFlatObserver: onChanged: ", status));
            activeFlat = status;
            if (status != null && !isMoveIn) {
                // Tabs are rebuilt on each emission, so a new flat does not stack duplicate tabs.
                tabStripView.removeAllTabs();

                if (familyMember == null) {

                    // Adult and Kid tabs appear only when adding in a non-tenant flat whose kid
                    // checkout value is "1". Other adds hide the strip and restyle the adult form.
                    if (familyMember == null && "1".equals(activeFlat.getKidCheckout()) && !isTenant) {

                        TabLayout.Tab adult = tabStripView.newTab();
                        adult.setText("Adult");
                        // The Adult tab is selected only when the strip is empty, which it is
                        // after removeAllTabs. The Kid tab is added unselected.
                        tabStripView.addTab(adult, tabStripView.getTabCount() == 0);


                        TabLayout.Tab kid = tabStripView.newTab();
                        kid.setText("Kid");
                        tabStripView.addTab(kid, false);


                    } else {
                        tabStripView.setVisibility(View.GONE);
                        adultDescLayout.setBackgroundResource(R.drawable.dialog_bg_add_vehicle);
                        adultDescLayout.setPadding(0, CommonUtility.dpToPx(20, AppController.getAppContext()), 0, CommonUtility.dpToPx(48, AppController.getAppContext()));
                    }
                }


                // The listener is attached after the tabs, so on the first emission the initial
                // selection does not switch forms.
                tabStripView.addOnTabSelectedListener(tabSelectedListener);

            }
        }
    };

    /**
     * Shows the country code that the ViewModel posts on statusMessage.
     */
    public final Observer<String> defaultCountryCodeObserver = new Observer<String>() {
        @Override
        public void onChanged(String string) {
            if (string != null) {
                Log.INSTANCE.d("AddFamilyFragment", AppHelpers.concatTwoStrings("defaultCountryCodeObserver: onChanged: ", string));
                countryCode.setText(string);
            }
        }
    };

    /**
     * Fills the adult form from a picked contact: its name, its id as a tag, and one of its
     * numbers.
     */
    public final Observer<Bundle> contactDetailObserver = new Observer<Bundle>() {
        @Override
        public void onChanged(@Nullable Bundle status) {
            Log.INSTANCE.d("AddFamilyFragment", "getContactDetailObservable: onChanged: ");
            if (status != null) {
                String contactId = status.getString("contact_id");
                if (contactId == null) {
                    contactId = "";
                }
                // The contact id is kept as the name field's tag, or as an empty string when
                // absent.
                adultNameView.setTag(contactId);

                String displayName = status.getString("display_name");
                if (displayName == null) {
                    displayName = "";
                }
                adultNameView.setText(displayName);
                adultNameView.setSelection(CommonUtility.getTrimmedText(adultNameView).length());
                ArrayList<String> numbers = status.getStringArrayList("data1");

                // Several numbers open a chooser handled by AddFamilyCountryCodeSelectListener,
                // while a single number is parsed directly into code and number. The dialog is
                // built in both cases but shown only when there are several numbers.
                if (numbers != null && numbers.size() > 0) {
                    String[] numbersArray = new String[numbers.size()];
                    for (int index = 0; index < numbers.size(); index++) {
                        numbersArray[index] = numbers.get(index);
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                    builder.setTitle("Choose a number for " + displayName);
                    builder.setItems(numbersArray, new AddFamilyCountryCodeSelectListener(AddFamilyFragment.this, numbersArray));

                    AlertDialog dialog = builder.create();
                    if (numbers.size() > 1) {
                        dialog.show();
                    } else {
                        String number = numbersArray[0];
                        PhoneNumberModel phoneNumberModel = CommonUtility.parsePhoneNumber(number);
                        // If parsing fails, the raw number is used and the country code is left as
                        // it was.
                        if (phoneNumberModel != null) {
                            number = phoneNumberModel.getNumber();
                            countryCode.setText(phoneNumberModel.getCountryCode());
                        }

                        contactNumber.setText(number);
                        contactNumber.setSelection(CommonUtility.getTrimmedText(contactNumber).length());

                        // A blank number shows the required-field error.
                        if (number.trim().length() > 0) {
                            contactNumber.setError(null);
                        } else {
                            contactNumber.setError(getString(R.string.error_field_required));
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Please select a valid phone number.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            Log.INSTANCE.d("AddFamilyFragment", AppHelpers.newBuilderFromString("onTabSelected: ").append(tab.getPosition()).toString());
            // Position 1 is the Kid tab, added second in activeFlatObserver.
            if (tab.getPosition() == 1) {

                // Unsaved adult input prompts the user first. Cancel reselects Adult, which runs
                // this listener again and shows the adult form. Exit clears the adult fields and
                // shows the kid form.
                if (hasUnsavedChanges) {
                    AlertDialogButtonClickListener listener = new AlertDialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(Dialog dialog) {
                            hasUnsavedChanges = true;
                            tabStripView.getTabAt(0).select();
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(Dialog dialog) {
                            // The flag is reset before the fields are cleared. The clearing also
                            // fires the watchers, which leave the flag false.
                            hasUnsavedChanges = false;
                            adultNameView.setText("");
                            contactNumber.setText("");
                            showKidForm();
                            dialog.dismiss();
                        }
                    };

                    showCustomAlertDialog(AddFamilyFragment.this.requireActivity(), getString(R.string.dialog_title_confirm_exit), getString(R.string.dialog_desc_confirm_exit), "Exit", "Cancel", listener);
                } else {
                    showKidForm();
                }
            } else if (tab.getPosition() == 0) {
                showAdultForm();
            } else {
                // Any other position falls back to the kid form.
                showKidForm();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * In the regular flow, a non-empty name sets unsaved changes and an empty one clears the flag,
     * but only after showAdultForm has enabled watching for an add. In the move-in flow every edit
     * recomputes the button. The number watcher follows the same rule, so the last edited field
     * decides the flag: clearing the number while a name is typed resets it to false.
     */
    public final TextWatcher nameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isMoveIn) {
                if (s.length() > 0) {
                    if (nameWatchActive) {
                        hasUnsavedChanges = true;
                    }
                } else {
                    if (nameWatchActive) {
                        hasUnsavedChanges = false;
                    }
                }
            }else {
                updateUpdateButtonState();
            }

        }
    };

    /**
     * Follows the same rule as nameTextWatcher, for the number field.
     */
    public final TextWatcher numberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!isMoveIn) {
                if (s.length() > 0) {
                    if (numberWatchActive) {
                        hasUnsavedChanges = true;
                    }
                } else {
                    if (numberWatchActive) {
                        hasUnsavedChanges = false;
                    }
                }
            } else {
                updateUpdateButtonState();
            }
        }
    };

    /**
     * Only the background depends on hasChanges. Both branches leave the button enabled, so a tap
     * without changes reaches the explanatory messages in onUpdateButtonClicked.
     */
    public final void updateUpdateButtonState() {
        if (hasChanges()) {
            updateButton.setBackgroundResource(R.drawable.round_mgred_fill_button);
            updateButton.setEnabled(true);
        } else {
            updateButton.setBackgroundResource(R.drawable.left_to_right_grey);
            updateButton.setEnabled(true);
        }
    }

    public final ImagePickerDialog.ImagePickerCallback imagePickerCallback = new ImagePickerDialog.ImagePickerCallback() {
        @Override
        public void onImageCaptured(@NonNull Uri uri) {
            // fileUri is set before the camera starts because the capture result carries no URI.
            // The camera writes its picture to the URI passed in the "output" extra.
            fileUri = uri;
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", uri);
            try {
                startActivityForResult(intent, 2017);
            } catch (ActivityNotFoundException e) {
                AppHelpers.showToast(R.string.noCameraApp, Toast.LENGTH_LONG);
            }
        }

        @Override
        public void onGallerySelected() {
            // Asks for a local, openable image document. Its URI arrives as the data of result
            // 2018.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setAction("android.intent.action.OPEN_DOCUMENT");
            try {
                startActivityForResult(intent, 2018);
            } catch (ActivityNotFoundException e) {
                AppHelpers.showToast(R.string.noGalleryApp, Toast.LENGTH_LONG);
            }
        }
    };

    /**
     * Shows the adult form and fills it from familyMember or moveInFamilyData. For adds it enables
     * the watchers instead.
     */
    public final void showAdultForm() {

        kidAddButton.setVisibility(View.GONE);
        kidLayout.setVisibility(View.GONE);
        adultLayout.setVisibility(View.VISIBLE);
        updateButton.setVisibility(View.VISIBLE);
        progressBarImage.setVisibility(View.GONE);
        if (!isMoveIn) {
            // Regular edit prefills the form from familyMember. The placeholder mobile
            // "9999999999" is never shown, so for members saved without a number the field stays
            // empty.
            if (familyMember != null) {
                if (familyMember.getFname() != null) {
                    adultNameView.setText(familyMember.getFname());
                    adultNameView.setSelection(CommonUtility.getTrimmedText(adultNameView).length());
                } else {
                    adultNameView.setText("");
                }

                if (!"9999999999".equals(familyMember.getFmobile()) && familyMember.getFmobile() != null) {
                    contactNumber.setText(familyMember.getFmobile());
                    contactNumber.setSelection(CommonUtility.getTrimmedText(contactNumber).length());
                }

                if (familyMember.getFimage() == null) {
                    psnlImage.setImageResource(2131231371);
                } else {
                    GlideApp.with(AppController.getAppContext()).load(familyMember.getFimage()).l(2131232240).v(2131232240).into(psnlImage);
                }
                // A lock value of "1" shows the lock hints and disables the name, the photo and
                // the contact picker.
                if ("1".equals(familyMember.getLock_user_profile())) {
                    lockHelpView.setVisibility(View.VISIBLE);
                    lockView.setVisibility(View.VISIBLE);
                    namelockHelpView.setVisibility(View.VISIBLE);
                    contactImg.setVisibility(View.GONE);
                    psnlImageBox.setEnabled(false);
                    psnlChangeI.setVisibility(View.GONE);
                    adultNameView.setTextColor(AppController.getAppContext().getResources().getColor(R.color.ubuntu_light));
                    adultNameView.setEnabled(false);
                } else {
                    lockHelpView.setVisibility(View.GONE);
                    lockView.setVisibility(View.GONE);
                    namelockHelpView.setVisibility(View.GONE);
                    contactImg.setVisibility(View.VISIBLE);
                    psnlImageBox.setEnabled(true);
                    psnlChangeI.setVisibility(View.VISIBLE);
                    if (familyMember.getFimage() != null) {
                        psnlChangeI.setText("EDIT");
                    } else {
                        psnlChangeI.setText("ADD");
                    }
                    adultNameView.setTextColor(AppController.getAppContext().getResources().getColor(R.color.charcoal_grey_80));
                    adultNameView.setEnabled(true);
                }

            } else {
                // Regular add turns on the watchers that track unsaved changes.
                nameWatchActive = true;
                numberWatchActive = true;
            }
        } else {
            // Move-in edit prefills the form from moveInFamilyData and starts with a grey,
            // disabled button until an edit recomputes it.
            if (moveInFamilyData != null) {
                if (moveInFamilyData.getName() != null) {
                    adultNameView.setText(moveInFamilyData.getName());
                    adultNameView.setSelection(CommonUtility.getTrimmedText(adultNameView).length());
                } else {
                    adultNameView.setText("");
                }

                if (!"9999999999".equals(moveInFamilyData.getMobile()) && moveInFamilyData.getMobile() != null) {
                    contactNumber.setText(moveInFamilyData.getMobile());
                    contactNumber.setSelection(CommonUtility.getTrimmedText(contactNumber).length());
                }


                if (moveInFamilyData.getPhoto() == null) {
                    psnlImage.setImageResource(2131231371);
                } else {
                    GlideApp.with(AppController.getAppContext()).load(moveInFamilyData.getPhoto()).l(2131232240).v(2131232240).into(psnlImage);
                    psnlChangeI.setText("EDIT");
                }
                updateButton.setBackgroundResource(R.drawable.left_to_right_grey);
                updateButton.setEnabled(false);

            } else {
                // Move-in add turns the watchers on too, though in this flow the watchers only
                // recompute the button.
                nameWatchActive = true;
                numberWatchActive = true;
            }
        }

        // Showing this form leaves the kid path.
        isKidTab = false;
    }

    public final void showKidForm() {
        CommonUtility.saveAnalyticsAction("mg_selected_dependent_tab", "my_family", "mg_householdpage");
        kidLayout.setVisibility(View.VISIBLE);
        kidAddButton.setVisibility(View.VISIBLE);
        adultLayout.setVisibility(View.GONE);
        updateButton.setVisibility(View.GONE);

        if (familyMember != null) {
            nameView.setText(familyMember.getFname());

            if ("I".equals(familyMember.getVerificationMode())) {
                requirePermButton.setChecked(true);
            } else if ("A".equals(familyMember.getVerificationMode())) {
                sendNotifButton.setChecked(true);
            } else {
                doNothingButton.setChecked(true);
            }
        } else {
            requirePermButton.setChecked(true);
        }
        isKidTab = true;
    }


    /**
     * Decides whether the move-in form has something worth submitting. Its result drives
     * updateUpdateButtonState and the submit branch in onUpdateButtonClicked.
     */
    public final boolean hasChanges() {
        // An image is still uploading
        if (fileUri != null && TextUtils.isEmpty(uploadedImageUrl)) {
            return false;
        }

        // An edit counts as a change when a non-empty name or number differs from the stored
        // value, when a differing or cleared field is not mandatory, or when any non-empty upload
        // URL exists. For example, with stored name "Ann" and an empty field, nameMandatory true
        // gives no change and false gives a change. Numbers compare the raw field text with the
        // stored mobile.
        if (moveInFamilyData != null) {
            return !((adultNameView.getText() == null || adultNameView.getText().length() <= 0 || adultNameView.getText().toString().equals(moveInFamilyData.getName()))
                    && (nameMandatory || adultNameView.getText() == null || adultNameView.getText().toString().equals(moveInFamilyData.getName()))
                    && (uploadedImageUrl == null || uploadedImageUrl.isEmpty())
                    && (photoMandatory || uploadedImageUrl == null)
                    && (contactNumber.getText() == null || contactNumber.getText().length() <= 0 || contactNumber.getText().toString().equals(moveInFamilyData.getMobile()))
                    && (numberMandatory || contactNumber.getText() == null || contactNumber.getText().toString().equals(moveInFamilyData.getMobile())));
        }

        // An add counts as a change unless a mandatory name or number is empty or a mandatory
        // photo has no URL. For example, with all three flags false it is true whenever no upload
        // is pending, while nameMandatory true with an empty name gives false.
        return !((adultNameView.getText() == null || adultNameView.getText().length() <= 0) && nameMandatory) && ((uploadedImageUrl != null && !uploadedImageUrl.isEmpty()) || !photoMandatory) && !((contactNumber.getText() == null || contactNumber.getText().length() <= 0) && numberMandatory);

    }

}
