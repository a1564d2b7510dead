/*
 * Shows one pre-approved entry's gatepass and lets the resident write, edit or delete the note
 * sent to the gate for items that person may take out. onCreate restores preApproveData and the
 * camera Uri. onCreateView binds the views and listeners. onActivityCreated connects the view
 * models and picks a screen state from the string flags on preApproveData. A picked or captured
 * image goes through uploadImage to a compress task, and compressedImageObserver, registered on
 * the view model's imageFile, stores the result in imageFile. updateSendState then decides whether
 * send is enabled. submitGatepass fills requestParams and queues an upload task, and
 * sendMessageObserver, registered on sendMessageResponse, handles the reply by showing a toast and
 * closing the screen on success.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.common.ui.camera.ImagePickerDialog;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.IssueGatePassViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.GatePassTempFileDeleteTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.GatePassImageCompressTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.GatePassAttachmentUploadTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GatepassFragment extends CommonBaseFragment {
    public static final int defaultFlag = 0;
    @BindView(R.id.container)
    public ConstraintLayout container;
    /**
     * Visible only in the read-only editable state and in the edit state, where it starts the
     * delete confirmation in onViewClicked.
     */
    @BindView(R.id.delete_gatepass)
    public AppCompatImageView deleteGatepassButton;
    @BindView(R.id.given_by_layout)
    public ConstraintLayout givenByLayout;
    @BindView(R.id.imageView14)
    public ImageView imageView14;
    /**
     * Tappable area that opens the image picker; hidden once a preview image or a stored gatepass
     * picture is shown.
     */
    @BindView(R.id.cl)
    public ConstraintLayout itemsForVendor;
    @BindView(R.id.time_layout)
    public ConstraintLayout timeLayout;
    @BindView(R.id.main_content)
    public CoordinatorLayout parent;
    @BindView(R.id.closeCL)
    public ImageView close;
    @BindView(R.id.editText)
    public AppCompatEditText editText;
    @BindView(R.id.imageView)
    public ImageView imageView;
    /**
     * Holds the attached-image preview; its click listener is replaced by each show* method, so
     * the last state shown decides whether a tap opens the picker or the full-size image dialog.
     */
    @BindView(R.id.setImgCL)
    public ConstraintLayout setImgCL;
    @BindView(R.id.setImg)
    public ImageView setImg;
    @BindView(R.id.edit_image)
    public TextView editImage;
    @BindView(R.id.bottom_sheet_time)
    public ConstraintLayout bottomSheetTime;
    @BindView(R.id.textView22)
    public TextView textView22;
    @BindView(butterknife.R.id.text)
    public TextView text;
    @BindView(R.id.timeRV)
    public RecyclerView timeRV;
    @BindView(R.id.send)
    public ImageButton send;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    @BindView(R.id.textView50)
    public TextView textView50;
    @BindView(R.id.icon_time)
    public AppCompatImageView iconTime;
    @BindView(R.id.setTime)
    public TextView setTime;
    @BindView(R.id.setApprovedBy)
    public TextView setApprovedBy;
    @BindView(R.id.constraintLayout6)
    public ConstraintLayout constraintLayout6;
    @BindView(R.id.edit_gatepass)
    public AppCompatImageView editGatepassButton;
    /**
     * Reused across submits, so keys from an earlier attempt stay in the map; "ntype" is read back
     * from it when the reply arrives.
     */
    public Map<String, String> requestParams = new HashMap<>();
    /**
     * Set only by the delete confirmation and cleared by the next submitGatepass, so it affects
     * exactly one request.
     */
    public boolean deleteRequested = false;
    /**
     * True only after showEditState; updateSendState and compressedImageObserver both branch on
     * it.
     */
    public boolean editMode = false;
    public IssueGatePassViewModel gatepassViewModel;
    public PreApproveData preApproveData;
    /**
     * Marks that a new image replaced the stored gatepass picture during editing, which switches
     * updateSendState from checking the stored picture to checking imageFile.
     */
    public boolean imageChanged = false;
    /**
     * The compressed local image to attach; null until compressedImageObserver delivers one, and
     * sent by submitGatepass only if it still exists on disk.
     */
    public File imageFile;
    public CommonBaseViewModel commonViewModel;
    /**
     * Camera target Uri, set before the camera starts and saved in onSaveInstanceState so it
     * survives recreation while the camera app is in front; for gallery picks it holds the chosen
     * document Uri.
     */
    public Uri imageUri;
    /**
     * Exactly one of these three flags is true after submitGatepass runs, and sendMessageObserver
     * uses it to pick the success toast.
     */
    public boolean isEditRequest = false;
    public boolean isDeleteRequest = false;
    public boolean isCreateRequest = false;
    /**
     * Derived from preApproveData in onActivityCreated; cardIconRes is the drawable chosen from it
     * for the profile image.
     */
    public SelriVoConstant.CardType cardType = null;
    public int cardIconRes = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment, and it is also added as a lifecycle observer
        // so it receives this fragment's lifecycle events.
        gatepassViewModel = new ViewModelProvider(this, DorriVanViewModelFactory.instance).get(IssueGatePassViewModel.class);
        getLifecycle().addObserver(gatepassViewModel);
        // The observers are fields, so the same instance is reused each time the view is
        // recreated; removing first keeps LiveData from rejecting the same observer under a new
        // view lifecycle owner and avoids duplicate callbacks.
        gatepassViewModel.imageFile.removeObserver(compressedImageObserver);
        gatepassViewModel.imageFile.observe(getViewLifecycleOwner(), compressedImageObserver);
        gatepassViewModel.sendMessageResponse.removeObserver(sendMessageObserver);
        gatepassViewModel.sendMessageResponse.observe(getViewLifecycleOwner(), sendMessageObserver);
        // Scoped to the activity, so isOffline is shared with whatever else in the activity reads
        // it; this screen posts false on close and true after a successful submit.
        commonViewModel = new ViewModelProvider(requireActivity(), UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);
        if (preApproveData != null) {
            // A missing card type falls back to DAILYHELP, so the switch below never switches on
            // null, which would throw a NullPointerException.
            cardType = preApproveData.getCardType() == null ? SelriVoConstant.CardType.DAILYHELP : preApproveData.getCardType();
            if (cardType == null) {
                cardIconRes = 2131232240;
            }
            // MOVEIN, MOVEOUT and any other type not listed keep the icon value already in
            // cardIconRes.
            switch (cardType) {
                case GUEST:
                    cardIconRes = R.drawable.ic_guest;
                    break;
                case CAB:
                    cardIconRes = R.drawable.ic_cab;
                    break;
                case DELIVERY:
                case ECOM:
                    cardIconRes = R.drawable.ic_delivery;
                    break;
                case VEHICLE:
                    cardIconRes = R.drawable.ic_vehicle;
                    break;
                case DAILYHELP:
                    cardIconRes = R.drawable.ic_daily_help;
                    break;
                case VISITORS:
                    cardIconRes = R.drawable.ic_visiting_help;
                    break;
                default:
                    break;
            }
            // Picks the screen state. A null "give something" flag defers to the editable flag.
            // "1" shows a fresh compose form. Any other value checks the direct-edit flag: null
            // defers to the editable flag, "1" opens the edit form, and anything else defers to
            // the editable flag. The editable flag maps "1" to the read-only view with edit and
            // delete buttons and "0" to the locked view; any other value, including null, leaves
            // the layout as inflated.
            if (preApproveData.getIsGiveSomthing() == null) {
                if (preApproveData.getIsEditableGatepass() != null) {
                    if ("1".equals(preApproveData.getIsEditableGatepass())) {
                        showEditableGiven();
                    } else if ("0".equals(preApproveData.getIsEditableGatepass())) {
                        showGivenLocked();
                    }
                }
            } else if ("1".equals(preApproveData.getIsGiveSomthing())) {
                // Compose form for a new gatepass: edit and delete stay hidden, and any earlier
                // message is prefilled with the cursor placed at its end.
                editMode = false;
                textView22.setVisibility(View.VISIBLE);
                editText.setVisibility(View.VISIBLE);
                editGatepassButton.setVisibility(View.INVISIBLE);
                deleteGatepassButton.setVisibility(View.INVISIBLE);
                editImage.setText("ADD");
                if (preApproveData.getGatepassMessage() != null) {
                    editText.setText(preApproveData.getGatepassMessage());
                    // The watcher added in onCreateView is already attached, so this setText also
                    // updates messageText and the send button state.
                    editText.setSelection(preApproveData.getGatepassMessage().length());
                }
                text.setVisibility(View.VISIBLE);
                String name = CommonUtility.toTitleCase(preApproveData.getDailyHelpName()) + ", ";
                text.setText("to " + name + "Allow him/her to exit.");
                itemsForVendor.setVisibility(View.VISIBLE);
                setImgCL.setVisibility(View.VISIBLE);
                setImg.setVisibility(View.GONE);
                editImage.setVisibility(View.VISIBLE);
                textView50.setVisibility(View.VISIBLE);
                setImgCL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openImagePicker();
                    }
                });
                send.setVisibility(View.VISIBLE);
                timeLayout.setVisibility(View.GONE);
                givenByLayout.setVisibility(View.GONE);
            } else if (preApproveData.getIsGatepassDirectEdit() == null) {
                if (preApproveData.getIsEditableGatepass() != null) {
                    if ("1".equals(preApproveData.getIsEditableGatepass())) {
                        showEditableGiven();
                    } else if ("0".equals(preApproveData.getIsEditableGatepass())) {
                        showGivenLocked();
                    }
                }
            } else if ("1".equals(preApproveData.getIsGatepassDirectEdit())) {
                showEditState();
            } else {
                if (preApproveData.getIsEditableGatepass() != null) {
                    if ("1".equals(preApproveData.getIsEditableGatepass())) {
                        showEditableGiven();
                    } else if ("0".equals(preApproveData.getIsEditableGatepass())) {
                        showGivenLocked();
                    }
                }
            }
            // Loads the profile image cropped to a circle into imageView14, passing the card-type
            // icon chosen above to each of the three chained calls.
            GlideApp.with(this).load(preApproveData.getProfileImage()).apply(RequestOptions.circleCropTransform()).v(cardIconRes).n(cardIconRes).l(cardIconRes).into(imageView14);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Image picked from the gallery
            case 2018:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                if (data == null) {
                    Toast.makeText(getContext(), R.string.gallery_failure_msg, Toast.LENGTH_LONG).show();
                    return;
                }
                imageUri = data.getData();
                if (imageUri != null) {
                    // Gallery picks pass delete as false, while camera captures below pass true.
                    uploadImage(imageUri, false);
                }
                break;
            // This case matches the photo taking request
            case 2017:
                if (resultCode != Activity.RESULT_OK) {
                    imageUri = null;
                    return;
                }
                if (imageUri != null) {
                    uploadImage(imageUri, true);
                }
                break;
        }
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is no longer attached; that
     * case is logged and no picker is shown.
     */
    public final void openImagePicker() {
        try {
            ImagePickerDialog.Companion.show(requireActivity(), imagePickerCallback);
        } catch (IllegalStateException e) {
            Log.INSTANCE.error("GatepassFragment", e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.debug("GatepassFragment", "onCreate");
        // Arguments take precedence for preApproveData. The saved fileUri is always read back.
        if (getArguments() != null) {
            preApproveData = getArguments().getParcelable("preApprove");
        } else if (savedInstanceState != null) {
            preApproveData = savedInstanceState.getParcelable("preApprove");
        }
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("fileUri");
        }
    }

    /**
     * A non-null Uri queues compression on the view model's executor, which keeps the work off the
     * main thread. A null Uri instead queues deletion of the current imageFile and forgets it.
     */
    public final void uploadImage(final Uri imageUri, final boolean delete) {
        if (imageUri != null) {
            gatepassViewModel.businessExecutor.execute(new GatePassImageCompressTask(gatepassViewModel, imageUri, delete));
        } else {
            gatepassViewModel.businessExecutor.execute(new GatePassTempFileDeleteTask(gatepassViewModel, imageFile));
            imageFile = null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.debug("GatepassFragment", "onCreateView");
        // Pan mode keeps the focused message field visible above the keyboard without resizing the
        // layout.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        View view = inflater.inflate(R.layout.fragment_gatepass, container, false);
        ButterKnife.bind(this, view);
        // Starts disabled; only updateSendState enables it, once there is text or an image.
        send.setEnabled(false);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                popBackStackImmediate();
                // Closing without submitting posts false, while a successful submit posts true in
                // sendMessageObserver.
                commonViewModel.isOffline.postValue(false);
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.INSTANCE.debug("GatepassFragment", "onClick: ");
                saveActionForAnalytics("mg_submit_givensomething", "given_something", "mg_givensomethingpage");
                submitGatepass();
            }
        });
        itemsForVendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        // Attached before onActivityCreated runs, so the message prefills done there already pass
        // through this watcher.
        editText.addTextChangedListener(messageWatcher);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", preApproveData);
        outState.putParcelable("fileUri", imageUri);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Mirror of the message field, kept current by messageWatcher; starts empty, so send stays
     * disabled until text or an image arrives.
     */
    public String messageText = "";
    public final TextWatcher messageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the final text matters, so the other two callbacks are left empty.
            messageText = s.toString();
            updateSendState();
        }
    };

    public final ImagePickerDialog.ImagePickerCallback imagePickerCallback = new ImagePickerDialog.ImagePickerCallback() {
        @Override
        public void onImageCaptured(@NonNull Uri uri) {
            // Stored before the camera starts so the 2017 result branch can find the file the
            // camera wrote.
            imageUri = uri;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            try {
                // Without a camera app the toast is shown and imageUri keeps the Uri that was
                // never written.
                startActivityForResult(intent, 2017);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), R.string.noCameraApp, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onGallerySelected() {
            // ACTION_OPEN_DOCUMENT with CATEGORY_OPENABLE asks for an image that can be opened as
            // a stream, and EXTRA_LOCAL_ONLY asks for one already on the device.
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            try {
                startActivityForResult(intent, 2018);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getContext(), R.string.noGalleryApp, Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Send is enabled when there is message text or an image to send. For a new gatepass, or an
     * edit that replaced the image, the image is imageFile. For an edit that kept the old image,
     * it is the stored gatepass picture. For example, in edit mode with no new image, a stored
     * picture and an empty message, send is still enabled; outside edit mode with no file and no
     * text, it is disabled.
     */
    public final void updateSendState() {
        if (!editMode) {
            if (imageFile == null && messageText.length() <= 0) {
                disableSendButton();
            } else {
                enableSendButton();
            }
        } else if (imageChanged) {
            if (imageFile == null && messageText.length() <= 0) {
                disableSendButton();
            } else {
                enableSendButton();
            }
        } else {
            // Reaching this branch requires preApproveData to be non-null, which holds whenever
            // editMode is true because only showEditState sets it.
            if (preApproveData.getGatepassPic() == null && messageText.length() <= 0) {
                disableSendButton();
            } else {
                enableSendButton();
            }
        }
    }

    public final Observer<NetworkResponseData> sendMessageObserver = new Observer<NetworkResponseData>() {
        @Override
        public void onChanged(@androidx.annotation.Nullable NetworkResponseData networkResponseData) {
            Log.INSTANCE.debug("GatepassFragment", "getSendMessageObservable: onChanged");
            // A null value is ignored, leaving the progress overlay visible.
            if (networkResponseData != null) {
                progressBarLayout.setVisibility(View.GONE);
                if (networkResponseData.success) {
                    // Read before anything else because requestParams is the map the submit just
                    // sent.
                    final String ntype = requestParams.get("ntype");
                    if (isCreateRequest) {
                        // A daily-help card gets its own success text; a null card type or any
                        // other type uses the visitor text.
                        if (preApproveData.getCardType() == null) {
                            CommonUtility.showGreenToastWithBackground(getString(R.string.gatepass_created_for_visitor_success));
                        } else if (SelriVoConstant.CardType.DAILYHELP.equals(preApproveData.getCardType())) {
                            CommonUtility.showGreenToastWithBackground(getString(R.string.gatepass_created_for_dhelp_success));
                        } else {
                            CommonUtility.showGreenToastWithBackground(getString(R.string.gatepass_created_for_visitor_success));
                        }
                    } else if (isEditRequest) {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.gatepass_edited_success));
                    } else if (isDeleteRequest) {
                        CommonUtility.showGreenToastWithBackground(getString(R.string.gatepass_deleted_success));
                    }
                    commonViewModel.isOffline.postValue(true);
                    // The ntype sent with the request decides which analytics label is recorded,
                    // if any.
                    if ("1189".equals(ntype)) {
                        CommonUtility.saveAnalyticsAction("notify_gate", "normal", "dorriVanPage");
                    } else if ("1192".equals(ntype)) {
                        CommonUtility.saveAnalyticsAction("notify_gate", "security", "dorriVanPage");
                    }

                    // The temporary compressed file is no longer needed after a successful send. A
                    // failure keeps it and keeps requestParams, so pressing send again resends the
                    // same data.
                    gatepassViewModel.businessExecutor.execute(new GatePassTempFileDeleteTask(gatepassViewModel, imageFile));
                    hideKeyboard();
                    popBackStackImmediate();
                } else {
                    CommonUtility.showErrorMessage(networkResponseData.errorMessage);
                }
            }
        }
    };

    public final Observer<File> compressedImageObserver = new Observer<File>() {
        @Override
        public void onChanged(@androidx.annotation.Nullable File file) {
            Log.INSTANCE.debug("GatepassFragment", "getCompressBitmapObservable: onChanged: ");
            // Each delivered file replaces the earlier one; the preview takes the add area's
            // place, which is made INVISIBLE rather than GONE.
            imageFile = file;
            setImgCL.setVisibility(View.VISIBLE);
            setImg.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.VISIBLE);
            itemsForVendor.setVisibility(View.INVISIBLE);
            GlideApp.with(AppController.getInstance()).load(imageFile).l(R.drawable.ic_add_photo).v(R.drawable.ic_add_photo).into(setImg);
            // A new image during editing marks the stored picture as replaced; outside edit mode
            // the flag is cleared.
            if (editMode) {
                imageChanged = true;
            } else {
                imageChanged = false;
            }
            updateSendState();
        }
    };

    /**
     * The grey background mirrors the disabled state; both helpers must be used together so look
     * and clickability stay in step.
     */
    public final void disableSendButton() {
        send.setEnabled(false);
        send.setBackgroundResource(R.drawable.left_to_right_grey);
    }

    public final void enableSendButton() {
        send.setEnabled(true);
        send.setBackgroundResource(R.drawable.left_to_right_reddish_gradient);
    }

    /**
     * ButterKnife binds this to both buttons, and the view id picks the action.
     */
    @OnClick({R.id.edit_gatepass, R.id.delete_gatepass})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_gatepass:
                // Switching to the edit form prefills the message, and the resulting text change
                // recomputes the send state.
                showEditState();
                break;
            case R.id.delete_gatepass:
                showCustomAlertDialog(requireActivity(), getString(R.string.delete_gatepass_title), getString(R.string.delete_gatepass_body),
                        getString(R.string.button_text_delete), getString(R.string.button_text_cancel), new AlertDialogButtonClickListener() {
                            @Override
                            public void onNegativeButtonClick(Dialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveButtonClick(Dialog dialog) {
                                // deleteRequested applies only to the next submit, which
                                // resets it.
                                deleteRequested = true;
                                submitGatepass();
                                dialog.dismiss();
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request in the field requestParams. Keys from earlier calls persist, except
     * "deleted", so a retry
     * resends them. The mode is edit when a gatepassId exists and create otherwise, and
     * deleteRequested overrides both.
     */
    public void submitGatepass() {
        if (preApproveData.getPasscode() != null) {
            requestParams.put("passcode", preApproveData.getPasscode());
        }
        if (preApproveData.getGmid() != null) {
            requestParams.put("gmid", preApproveData.getGmid());
        }
        // An existing gatepass id overwrites any "gmid" put just above and makes this an edit. For
        // example, gmid "A" with gatepass id "B" sends gmid "B" as an edit; with no gatepass id,
        // "A" is kept and this is a create.
        if (preApproveData.getGatepassId() != null) {
            requestParams.put("gmid", preApproveData.getGatepassId());
            isCreateRequest = false;
            isEditRequest = true;
            isDeleteRequest = false;
        } else {
            isCreateRequest = true;
            isEditRequest = false;
            isDeleteRequest = false;
        }
        requestParams.put("ntype", "1191");
        requestParams.put("userid", AppController.getInstance().userProfile.getUserid());
        requestParams.put("flatid", AppController.getInstance().userProfile.getActiveFlat());
        // Sent trimmed, so text that is only spaces goes out empty.
        requestParams.put("nmsg", CommonUtility.getTrimmedText(editText));
        // The card type is only sent for move-in and move-out cards; for other types a value left
        // from an earlier submit would still be in the map.
        if (SelriVoConstant.CardType.MOVEIN == preApproveData.getCardType() ||
                SelriVoConstant.CardType.MOVEOUT == preApproveData.getCardType()
        ) {
            requestParams.put("cardType", preApproveData.getCardType().toString());
        }
        // A confirmed delete overrides the create or edit flags set above. Otherwise "deleted" is
        // removed, so a failed delete followed by a normal send is not sent as a delete.
        if (deleteRequested) {
            requestParams.put("deleted", "1");
            deleteRequested = false;
            isCreateRequest = false;
            isEditRequest = false;
            isDeleteRequest = true;
        } else {
            requestParams.remove("deleted");
        }
        // A file that was set but has since been removed from disk is treated as no attachment;
        // both paths show the progress overlay until sendMessageObserver hides it.
        if (imageFile != null && imageFile.exists()) {
            File attachments = imageFile;
            progressBarLayout.setVisibility(View.VISIBLE);
            gatepassViewModel.businessExecutor.execute(new GatePassAttachmentUploadTask(gatepassViewModel, requestParams, attachments));
        } else {
            progressBarLayout.setVisibility(View.VISIBLE);
            gatepassViewModel.businessExecutor.execute(new GatePassAttachmentUploadTask(gatepassViewModel, requestParams, null));
        }
    }

    /**
     * Read-only summary of an existing gatepass with edit and delete buttons, used when the
     * editable flag is "1".
     */
    public final void showEditableGiven() {
        editMode = false;
        textView22.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        editGatepassButton.setVisibility(View.VISIBLE);
        deleteGatepassButton.setVisibility(View.VISIBLE);
        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder("");
        messageBuilder.append("Given");
        if (preApproveData.getGatepassMessage() != null && preApproveData.getGatepassMessage().trim().length() != 0) {
            // The message is wrapped in quotes and made bold. For example, message "Keys" and name
            // N give Given "Keys" to N. in which only the quoted part is bold. A blank or null
            // message gives Given to N. instead.
            SpannableStringBuilder messageHolder = new SpannableStringBuilder(AppHelpers.newBuilderFromString(" \"").append(preApproveData.getGatepassMessage()).append("\"").toString());
            messageHolder.setSpan(bss, 0, messageHolder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageBuilder.append(messageHolder);
        }
        messageBuilder.append(" to ");
        messageBuilder.append(CommonUtility.toTitleCase(preApproveData.getDailyHelpName()) + ". ");
        text.setVisibility(View.VISIBLE);
        text.setText(messageBuilder, TextView.BufferType.SPANNABLE);
        if (preApproveData.getGatepassPic() != null) {
            itemsForVendor.setVisibility(View.GONE);
            setImgCL.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);
            GlideApp.with(this).load(preApproveData.getGatepassPic()).v(2131232140).n(2131232140).l(2131232140).into(setImg);
        } else {
            itemsForVendor.setVisibility(View.GONE);
            setImgCL.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
        }
        // The picture is enlarged in a dialog on tap, replacing any picker listener set by another
        // state.
        setImgCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preApproveData.getGatepassPic() != null) {
                    showImageDialog(preApproveData.getGatepassPic(), 2131232140);
                }
            }
        });
        textView50.setVisibility(View.GONE);
        send.setVisibility(View.GONE);
        if (preApproveData.getGatepassTimestamp() != null) {
            timeLayout.setVisibility(View.VISIBLE);
            // The timestamp is parsed as a number of seconds, so a non-numeric value makes
            // Long.parseLong throw NumberFormatException. Commas in the formatted date are
            // replaced with the dot string resource.
            String alarmTimeString = CommonUtility.formatDateTimeFromSeconds(Long.parseLong(preApproveData.getGatepassTimestamp())).replace(",", getString(R.string.dot));
            setTime.setText(alarmTimeString);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        if (preApproveData.getGatepassGivenBy() != null) {
            givenByLayout.setVisibility(View.VISIBLE);
            setApprovedBy.setText(AppHelpers.newBuilderFromString("GIVEN BY ").append(preApproveData.getGatepassGivenBy()).toString());
        } else {
            givenByLayout.setVisibility(View.GONE);
        }
    }

    public final void showEditState() {
        // Animates the visibility changes that follow inside container.
        TransitionManager.beginDelayedTransition(container, null);
        editMode = true;
        textView22.setVisibility(View.VISIBLE);
        editText.setVisibility(View.VISIBLE);
        editGatepassButton.setVisibility(View.INVISIBLE);
        // Delete stays available while editing, but edit is hidden because the form is already
        // open.
        deleteGatepassButton.setVisibility(View.VISIBLE);

        if (preApproveData.getGatepassMessage() != null) {
            // Prefills the message through the watcher, so messageText and the send state match
            // the stored message at once.
            editText.setText(preApproveData.getGatepassMessage());
            editText.setSelection(preApproveData.getGatepassMessage().length());
        }
        text.setVisibility(View.VISIBLE);
        String name = CommonUtility.toTitleCase(preApproveData.getDailyHelpName()) + ", ";
        text.setText("to " + name + "Allow him/her to exit.");
        // With a stored picture, the remote image is shown and the button reads EDIT. Without one,
        // the add area is shown and the button reads ADD. Either way a tap on the preview opens
        // the picker.
        if (preApproveData.getGatepassPic() != null) {
            itemsForVendor.setVisibility(View.GONE);
            setImgCL.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.VISIBLE);
            editImage.setText("EDIT");
            textView50.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            GlideApp.with(this).load(preApproveData.getGatepassPic()).v(2131232140).n(2131232140).l(2131232140).into(setImg);
        } else {
            itemsForVendor.setVisibility(View.VISIBLE);
            setImgCL.setVisibility(View.VISIBLE);
            setImg.setVisibility(View.GONE);
            editImage.setVisibility(View.VISIBLE);
            textView50.setVisibility(View.VISIBLE);
            editImage.setText("ADD");
        }
        setImgCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });
        send.setVisibility(View.VISIBLE);
        // Time and given-by details only belong to the read-only states.
        setTime.setVisibility(View.GONE);
        timeLayout.setVisibility(View.GONE);
        givenByLayout.setVisibility(View.GONE);
    }

    /**
     * Same summary as showEditableGiven but with edit and delete hidden, used when the editable
     * flag is "0".
     */
    public final void showGivenLocked() {
        editMode = false;
        textView22.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        editGatepassButton.setVisibility(View.INVISIBLE);
        deleteGatepassButton.setVisibility(View.INVISIBLE);
        final StyleSpan bss = new StyleSpan(Typeface.BOLD);
        SpannableStringBuilder messageBuilder = new SpannableStringBuilder("");
        messageBuilder.append("Given");
        if (preApproveData.getGatepassMessage() != null && preApproveData.getGatepassMessage().trim().length() != 0) {
            SpannableStringBuilder messageHolder = new SpannableStringBuilder(AppHelpers.newBuilderFromString(" \"").append(preApproveData.getGatepassMessage()).append("\"").toString());
            messageHolder.setSpan(bss, 0, messageHolder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            messageBuilder.append(messageHolder);
            // Unlike showEditableGiven, this also fills the hidden message field, so messageText
            // keeps the stored message.
            editText.setText(preApproveData.getGatepassMessage());
            editText.setSelection(preApproveData.getGatepassMessage().length());
        }
        messageBuilder.append(" to ");
        messageBuilder.append(CommonUtility.toTitleCase(preApproveData.getDailyHelpName()) + ". ");
        text.setVisibility(View.VISIBLE);
        text.setText(messageBuilder, TextView.BufferType.SPANNABLE);
        if (preApproveData.getGatepassPic() != null) {
            itemsForVendor.setVisibility(View.GONE);
            setImgCL.setVisibility(View.VISIBLE);
            editImage.setVisibility(View.GONE);
            GlideApp.with(this).load(preApproveData.getGatepassPic()).v(2131232140).n(2131232140).l(2131232140).into(setImg);
        } else {
            itemsForVendor.setVisibility(View.GONE);
            setImgCL.setVisibility(View.GONE);
            editImage.setVisibility(View.GONE);
        }
        setImgCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (preApproveData.getGatepassPic() != null) {
                    showImageDialog(preApproveData.getGatepassPic(), 2131232140);
                }
            }
        });
        textView50.setVisibility(View.GONE);
        send.setVisibility(View.GONE);
        // Same seconds-based parse as in showEditableGiven, with the same NumberFormatException on
        // a non-numeric timestamp.
        if (preApproveData.getGatepassTimestamp() != null) {
            timeLayout.setVisibility(View.VISIBLE);
            String alarmTimeString = CommonUtility.formatDateTimeFromSeconds(Long.parseLong(preApproveData.getGatepassTimestamp())).replace(",", getString(R.string.dot));
            setTime.setText(alarmTimeString);
        } else {
            timeLayout.setVisibility(View.GONE);
        }
        if (preApproveData.getGatepassGivenBy() != null) {
            givenByLayout.setVisibility(View.VISIBLE);
            setApprovedBy.setText(AppHelpers.newBuilderFromString("GIVEN BY ").append(preApproveData.getGatepassGivenBy()).toString());
        } else {
            givenByLayout.setVisibility(View.GONE);
        }
    }
}
