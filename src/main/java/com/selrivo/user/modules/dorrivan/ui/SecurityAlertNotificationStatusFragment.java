/*
 * Shows one security alert in a dialog: its description, raise time, who raised and resolved it,
 * its status badge, and the contacts who were notified or who accepted it, with call icons and a
 * rate or raise-again footer. newInstance packs the inputs as arguments, onCreate reads them back,
 * onCreateView draws them once, and onSaveInstanceState writes them under the same keys.
 * onActivityCreated loads the user's flat on the view model's executor, and the flat observer then
 * starts a status fetch. Observers then redraw from a full response, toast an error, or merge one
 * status record into the cached response, and populateResponse is the renderer they all funnel
 * into.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.navigation.model.SecurityAlertModel;
import com.selrivo.user.common.navigation.model.SecurityAlertRatingModel;
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel;
import com.selrivo.user.common.ui.CommonBaseDialogFragment;
import com.selrivo.user.modules.apartment.entity.Notice;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationStatusData;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertNotificationStatusViewModel;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityStatusFetchTask;
import com.selrivo.user.modules.dorrivan.ui.viewmodel.SecurityAlertNotificationStatusFlatLoadTask;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dialog fragment whose state lives in public fields. They are filled from arguments or saved
 * state in onCreate and are then read and rewritten by the observers, so the fields, not the
 * views, are the source of truth when the screen is redrawn.
 */
public class SecurityAlertNotificationStatusFragment extends CommonBaseDialogFragment {
    /**
     * Bundle keys for the inputs. newInstance writes param2, 3, 5, 6, 7, 8 and 9, while onCreate
     * and onSaveInstanceState also use param1 and param4. The keys must stay identical across all
     * three methods, or a value written under one key is read back as null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";
    private static final String ARG_PARAM8 = "param8";
    private static final String ARG_PARAM9 = "param9";
    /**
     * Labels this fragment's log lines and is passed as the source name in both navigation models
     * posted from onViewClicked.
     */
    private static final String TAG = "SecurityAlertNotificationStatusFragment";
    /**
     * notice and alertExtra are read only from param1 and param4, which newInstance never writes,
     * so on that route they stay null. They are still carried through saved state.
     */
    public Notice notice;
    public String alertTitle;
    public String alertDescription;
    public String alertExtra;
    /**
     * Seconds since the epoch as a decimal string. onCreateView multiplies it by 1000 to get
     * milliseconds, so a non-numeric value makes Long.parseLong throw NumberFormatException while
     * the view is built.
     */
    public String alertTimestamp;
    public String raisedByName;
    /**
     * Identifies the alert. It is sent with the status fetch, compared with each status record's
     * gate message id so records for other alerts are ignored, and forwarded to the rating screen.
     */
    public String entityId;
    /**
     * Cached copy of the last rendered response. populateResponse replaces it, statusObserver
     * mutates its alert status and contacts in place, and onSaveInstanceState stores whatever it
     * holds at that moment.
     */
    public SecurityAlertNotificationResponse notificationResponse;
    /**
     * Set only by flatObserver. The rate button reads its flat and society ids, so the flat must
     * have arrived before that button is tapped.
     */
    public Flat flat;
    /**
     * viewModel is scoped to this fragment and built by the shared factory. navigationViewModel is
     * scoped to the activity, so navigation requests posted here are seen by the host.
     */
    public SecurityAlertNotificationStatusViewModel viewModel;
    public NavigationViewModel navigationViewModel;
    @BindView(R.id.closeCL)
    public ImageView closeCL;
    @BindView(R.id.tv_alert_desc)
    public TextView tvAlertDesc;
    @BindView(R.id.statusTextView)
    public TextView statusTextView;
    @BindView(R.id.tv_date_time)
    public TextView tvDateTime;
    /**
     * Accepted-contact rows, one per position in the contact list. Entry i fills row i+1 when its
     * status is exactly "A".
     */
    @BindView(R.id.cl_user_1)
    public ConstraintLayout clUser1;
    @BindView(R.id.cl_user_2)
    public ConstraintLayout clUser2;
    @BindView(R.id.cl_user_3)
    public ConstraintLayout clUser3;
    @BindView(R.id.cl_user_4)
    public ConstraintLayout clUser4;
    @BindView(R.id.cl_user_5)
    public ConstraintLayout clUser5;
    /**
     * Notified-contact rows for the same five positions. A contact whose status is anything but
     * "A", null included, lands here instead, and populateResponse sets both rows of a position so
     * only one of them shows.
     */
    @BindView(R.id.cl_user_1_notified)
    public ConstraintLayout clUser1Notified;
    @BindView(R.id.cl_user_2_notified)
    public ConstraintLayout clUser2Notified;
    @BindView(R.id.cl_user_3_notified)
    public ConstraintLayout clUser3Notified;
    @BindView(R.id.cl_user_4_notified)
    public ConstraintLayout clUser4Notified;
    @BindView(R.id.cl_user_5_notified)
    public ConstraintLayout clUser5Notified;
    /**
     * Headers for the accepted and notified groups. populateResponse only ever makes them visible,
     * never hides them.
     */
    @BindView(R.id.tv_accepted)
    public TextView tvAccepted;
    @BindView(R.id.tv_notified)
    public TextView tvNotified;
    @BindView(R.id.tv_raised_by)
    public TextView tvRaisedBy;
    @BindView(R.id.tv_resolved_by)
    public TextView tvResolvedBy;
    /**
     * Name, note and time views for accepted row 1. Rows 2 to 5 further down follow the same
     * pattern, and their ids differ slightly in spelling, so each must match the layout exactly.
     */
    @BindView(R.id.tv_user1_name)
    public TextView tvUser1Name;
    @BindView(R.id.note_user1)
    public TextView tvUser1Note;
    @BindView(R.id.tv_user1_date_time)
    public TextView tvUser1DateTime;
    /**
     * Call icons. populateResponse stores the contact's mobile number as the view's tag, and
     * onViewClicked dials that tag, so an icon without a tag does nothing when tapped.
     */
    @BindView(R.id.tv_user1_call)
    public ImageView tvUser1call;
    @BindView(R.id.tv_user1_notified_call)
    public ImageView tvUser1Notifiedcall;
    @BindView(R.id.tv_user_2_notified_call)
    public ImageView tvUser2Notifiedcall;
    @BindView(R.id.tv_user2_call)
    public ImageView tvUser2call;
    @BindView(R.id.tv_user_3_notified_call)
    public ImageView tvUser3Notifiedcall;
    @BindView(R.id.tv_user3_call)
    public ImageView tvUser3call;
    @BindView(R.id.tv_user_4_notified_call)
    public ImageView tvUser4notifiedcall;
    @BindView(R.id.tv_user4_call)
    public ImageView tvUser4call;
    @BindView(R.id.tv_user_5_notified_call)
    public ImageView tvUser5notifiedcall;
    @BindView(R.id.tv_user5_call)
    public ImageView tvUser5call;
    @BindView(R.id.tv_user2_name)
    public TextView tvUser2Name;
    @BindView(R.id.note_user2)
    public TextView tvUser2Note;
    @BindView(R.id.tv_user2_date)
    public TextView tvUser2DateTime;
    @BindView(R.id.tv_user3_name)
    public TextView tvUser3Name;
    @BindView(R.id.note_user3)
    public TextView tvUser3Note;
    @BindView(R.id.tv_user3_date)
    public TextView tvUser3DateTime;
    @BindView(R.id.tv_user4_name)
    public TextView tvUser4Name;
    @BindView(R.id.note_user4)
    public TextView tvUser4Note;
    @BindView(R.id.tv_user4_date)
    public TextView tvUser4DateTime;
    @BindView(R.id.tv_user5_name)
    public TextView tvUser5Name;
    @BindView(R.id.note_user5)
    public TextView tvUser5Note;
    @BindView(R.id.tv_user5_date)
    public TextView tvUser5DateTime;
    /**
     * Name, note and time views for notified rows 1 to 5. They are filled the same way as the
     * accepted rows, but from the non-"A" branch.
     */
    @BindView(R.id.tv_user1_notifed_name)
    public TextView tvUser1NotifiedName;
    @BindView(R.id.tv_user1_notifed_note)
    public TextView tvUser1NotifiedNote;
    @BindView(R.id.tv_user1_notified_date)
    public TextView tvUser1NotifiedDate;
    @BindView(R.id.tv_user2_notifed_note)
    public TextView tvUser2NotifiedNote;
    @BindView(R.id.tv_user2_notified_name)
    public TextView tvUser2NotifiedName;
    @BindView(R.id.tv_user2_notified_date)
    public TextView tvUser2NotifiedDate;
    @BindView(R.id.tv_user3_notifed_note)
    public TextView tvUser3NotifiedNote;
    @BindView(R.id.tv_user3_notified_name)
    public TextView tvUser3NotifiedName;
    @BindView(R.id.tv_user3_notified_date)
    public TextView tvUser3NotifiedDate;
    @BindView(R.id.tv_user4_notifed_note)
    public TextView tvUser4NotifiedNote;
    @BindView(R.id.tv_user4_notified_name)
    public TextView tvUser4NotifiedName;
    @BindView(R.id.tv_user4_notified_date)
    public TextView tvUser4NotifiedDate;
    @BindView(R.id.tv_user5_notifed_note)
    public TextView tvUser5NotifiedNote;
    @BindView(R.id.tv_user5_notified_name)
    public TextView tvUser5NotifiedName;
    @BindView(R.id.tv_user5_notified_date)
    public TextView tvUser5NotifiedDate;
    /**
     * divider2 separates the accepted and notified groups and shows only when both groups are
     * non-empty. divider4 is always toggled together with btnRate.
     */
    @BindView(R.id.divider2)
    public View divider2;
    @BindView(R.id.divider4)
    public View divider4;
    /**
     * btnRate's visibility is set from the ratings' show_rate_action flag, and set again when a
     * Resolved status record arrives. Whichever of the two runs last decides.
     */
    @BindView(R.id.btnRate)
    public LinearLayout btnRate;
    @BindView(R.id.btnRaiseAgain)
    public LinearLayout btnRaiseAgain;
    /**
     * These views show a rating already given. populateResponse reveals givenRatingLayout only
     * when both rate and comment parse from the ratings data.
     */
    @BindView(R.id.rating_bar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.ratingText)
    public TextView ratingText;
    @BindView(R.id.givenRatingLayout)
    public ConstraintLayout givenRatingLayout;
    @BindView(R.id.notifiedandaccepted)
    public ConstraintLayout notifiedandacceptedLayout;
    /**
     * Shown when flatObserver queues a status fetch, and hidden by whichever of the three result
     * observers fires.
     */
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    /**
     * Read from param9. A null value hides the resolved-by line.
     */
    public String resolvedByName;
    /**
     * Footer container. updateStatusView makes it visible only for Resolved, and populateResponse
     * hides it again when a stored rating exists.
     */
    @BindView(R.id.clBottomButtons)
    public ConstraintLayout clBottomButtons;
    /**
     * Packs the inputs under the keys onCreate reads back. Fragment arguments survive recreation,
     * so after a configuration change onCreate still reads these values rather than the saved
     * state.
     */
    public static SecurityAlertNotificationStatusFragment newInstance(String messageTitle, String messageDesc, String timestamp,
                                                                      String raisedByName , String resolvedByName,
                                                                      String entityId, SecurityAlertNotificationResponse response) {
        SecurityAlertNotificationStatusFragment fragment = new SecurityAlertNotificationStatusFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM2, messageTitle);
        args.putString(ARG_PARAM3, messageDesc);
        args.putString(ARG_PARAM5, timestamp);
        args.putString(ARG_PARAM6, raisedByName);
        args.putString(ARG_PARAM9, resolvedByName);
        args.putString(ARG_PARAM7, entityId);
        args.putParcelable(ARG_PARAM8, response);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Converts a seconds timestamp into a 12-hour clock string. Example: "1700000000" becomes
     * 1700000000000 ms, which is formatted with "hh:mm aa". Any comma is replaced by the dot
     * string with a space on each side, and the result is upper-cased. Long.parseLong throws on
     * null or on non-digits.
     */
    public final String formatTime(String timestamp) {
        long time = Long.parseLong(timestamp) * 1000L;
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        return AppHelpers.formatDate(cal, time, "hh:mm aa").format(cal.getTime())
                .replace(",", new StringBuilder(" ").append(getString(R.string.dot)).append(" ").toString())
                .toUpperCase();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false, as onCreateView requires, because the
        // fragment framework adds the returned view. Binding must happen before anything below,
        // since populateResponse and every setter here use the bound fields.
        View view = inflater.inflate(R.layout.fragment_security_notification_status, container, false);
        ButterKnife.bind(this,view);

        // Draws the response passed in the arguments straight away, so the screen is filled before
        // the status fetch completes. A later response or status record redraws it.
        if(notificationResponse != null) {
            populateResponse(notificationResponse);
        }
        if (alertTimestamp != null){
            // Seconds are turned into milliseconds using long arithmetic, so "1700000000" gives
            // 1700000000000. The pattern's literal comma becomes the dot string padded by a space
            // on each side, and upper-casing turns the month abbreviation and the am/pm marker
            // into capitals.
            long notifiedTime = Long.parseLong(alertTimestamp) * 1000;
            Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            String formattedDate = AppHelpers.formatDate(cal, notifiedTime, "dd MMM yy , hh:mm aa").format(cal.getTime());
            formattedDate = formattedDate.replace(",", new StringBuilder(" ").append(getString(R.string.dot)).append(" ").toString());
            formattedDate = formattedDate.toUpperCase();
            tvDateTime.setText(formattedDate);
        }
        // Only null hides the line. An empty string still leaves the line visible but blank, and
        // the same holds for the resolved-by line below.
        if (raisedByName == null){
            tvRaisedBy.setVisibility(View.GONE);
        }else {
            tvRaisedBy.setText(raisedByName);
            tvRaisedBy.setVisibility(View.VISIBLE);
        }
        if (resolvedByName == null) {
            tvResolvedBy.setVisibility(View.GONE);
        } else {
            tvResolvedBy.setText(resolvedByName);
            tvResolvedBy.setVisibility(View.VISIBLE);
        }

        // When the description is null, the layout's own text stays untouched.
        if (alertDescription != null) {
            SpannableStringBuilder strAlertSpannableString = new SpannableStringBuilder();
            // The colon index is taken on the unpadded text. Padding only appends characters, so
            // the index stays valid for the padded copy used below.
            int delimeterIndex = alertDescription.indexOf(":");

            // A colon splits the text into a bold title and a plain tail. For "Fire: Block A" the
            // padded text is "Fire: Block A  ", the bold title is "Fire:" and the tail is "   Block
            // A  " after the two leading spaces are added, giving "Fire:   Block A  ".
            if (delimeterIndex != -1) {
                String strAlertPlaceholder = AppHelpers.appendTwoStrings(new StringBuilder(), alertDescription, "  ");
                // The field itself is overwritten with the padded text, so onSaveInstanceState
                // later stores the description with its two trailing spaces.
                alertDescription = strAlertPlaceholder;
                int strAlertPlaceholderLength = strAlertPlaceholder.length();
                // The tail starts after the colon, so the colon stays in the bold title rather
                // than the plain part.
                String extraString = strAlertPlaceholder.substring(delimeterIndex + 1, strAlertPlaceholderLength);
                String noticeTitle = alertDescription.substring(0, delimeterIndex + 1);
                // When nothing follows the colon, the colon becomes a space and the tail keeps
                // only its padding. Example: "Fire:" pads to "Fire:  ", the tail "  " trims to
                // empty, the bold title becomes "Fire ", and the displayed text is "Fire   ".
                if (extraString.trim().length() == 0) {
                    noticeTitle = noticeTitle.replace(":", " ");
                } else {
                    extraString = AppHelpers.concatTwoStrings("  ", extraString);
                }
                SpannableStringBuilder textString = new SpannableStringBuilder(noticeTitle);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                int noticeLength = noticeTitle.length();
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold style from spreading onto the tail
                // appended right after it, so only the title's characters are bold.
                textString.setSpan(boldSpan, 0, noticeLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                strAlertSpannableString.append(textString);
                strAlertSpannableString.append(extraString);
            } else {
                strAlertSpannableString.append(alertDescription);
            }
            // BufferType.SPANNABLE keeps the bold span. The scrolling movement method lets a
            // description longer than the view scroll inside it.
            tvAlertDesc.setText(strAlertSpannableString, TextView.BufferType.SPANNABLE);
            tvAlertDesc.setMovementMethod(new ScrollingMovementMethod());
        }
        ViewExtensionsKt.setupCloseButton(closeCL);
        return view;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the view exists, so the observers can be tied to getViewLifecycleOwner(). That
        // stops delivery to views that have already been destroyed.
        DorriVanViewModelFactory modelFactory = DorriVanViewModelFactory.instance;
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationViewModel.class);
        viewModel = new ViewModelProvider(this, modelFactory).get(SecurityAlertNotificationStatusViewModel.class);

        // The view model also watches the fragment's own lifecycle, which addObserver accepts only
        // because it is a LifecycleObserver. That lifecycle is separate from the view lifecycle
        // the LiveData observers use.
        getLifecycle().addObserver(viewModel);
        // Each observer is a single final field. Removing it before observing avoids LiveData's
        // IllegalArgumentException, which is thrown when the same observer is added again with a
        // different owner, as happens if this method runs for a new view of this fragment.
        viewModel.flat.removeObserver(flatObserver);
        viewModel.flat.observe(getViewLifecycleOwner(), flatObserver);
        // Loads the flat off the main thread. The result returns through viewModel.flat to
        // flatObserver, which is the only place in this fragment that starts the status fetch.
        viewModel.businessExecutor.execute(new SecurityAlertNotificationStatusFlatLoadTask(viewModel));
        viewModel.notificationResponse.removeObserver(responseObserver);
        viewModel.notificationResponse.observe(getViewLifecycleOwner(), responseObserver);
        viewModel.notificationErrorMessage.removeObserver(errorObserver);
        viewModel.notificationErrorMessage.observe(getViewLifecycleOwner(), errorObserver);
        viewModel.notificationStatusData.removeObserver(statusObserver);
        viewModel.notificationStatusData.observe(getViewLifecycleOwner(), statusObserver);

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take precedence over saved state. Because arguments persist across recreation,
        // the saved-state branch runs only for an instance that has no arguments at all, such as
        // one not created through newInstance.
        if (getArguments() != null) {
            notice = getArguments().getParcelable(ARG_PARAM1);
            alertTitle = getArguments().getString(ARG_PARAM2);
            alertDescription = getArguments().getString(ARG_PARAM3);
            alertExtra = getArguments().getString(ARG_PARAM4);
            alertTimestamp = getArguments().getString(ARG_PARAM5);
            raisedByName = getArguments().getString(ARG_PARAM6);
            resolvedByName = getArguments().getString(ARG_PARAM9);
            entityId = getArguments().getString(ARG_PARAM7);
            notificationResponse = getArguments().getParcelable(ARG_PARAM8);
        } else if (savedInstanceState != null) {
            notice = savedInstanceState.getParcelable(ARG_PARAM1);
            alertTitle = savedInstanceState.getString(ARG_PARAM2);
            alertDescription = savedInstanceState.getString(ARG_PARAM3);
            alertExtra = savedInstanceState.getString(ARG_PARAM4);
            alertTimestamp = savedInstanceState.getString(ARG_PARAM5);
            raisedByName = savedInstanceState.getString(ARG_PARAM6);
            resolvedByName = savedInstanceState.getString(ARG_PARAM9);
            entityId = savedInstanceState.getString(ARG_PARAM7);
            notificationResponse = savedInstanceState.getParcelable(ARG_PARAM8);
        }
    }
    /**
     * Raw Observer cast to the typed field. Each flat value stores the flat, shows the spinner and
     * queues a status fetch. The fetch uses the flat's society id, the signed-in user's id and
     * active flat from the app profile, and this alert's entity id. A second flat value queues a
     * second fetch.
     */
    public final Observer<Flat> flatObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            flat = (Flat) o;
            progressBar.setVisibility(View.VISIBLE);
            viewModel.businessExecutor.execute(new SecurityStatusFetchTask(viewModel, flat.getSocietyid(), AppController.getInstance().userProfile.getUserid(), AppController.getInstance().userProfile.getActiveFlat(), entityId));
        }
    };
    /**
     * Hides the spinner and redraws everything. A null value only hides the spinner, because
     * populateResponse ignores null.
     */
    public final Observer<SecurityAlertNotificationResponse> responseObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            SecurityAlertNotificationResponse response = (SecurityAlertNotificationResponse) o;
            progressBar.setVisibility(View.GONE);
            populateResponse(response);
        }
    };
    /**
     * Always hides the spinner. A null message shows no toast.
     */
    public final Observer<String> errorObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            String mssg = (String) o;
            progressBar.setVisibility(View.GONE);
            if (mssg != null) {
                CommonUtility.showCompleteToast(mssg);
            }
        }
    };

    /**
     * Merges one status record into the cached response instead of refetching. A null record only
     * hides the spinner. A record whose gate message id differs from entityId, or arrives while
     * entityId is null, changes nothing else.
     */
    public final Observer<SecurityAlertNotificationStatusData> statusObserver = new Observer() {
        @Override
        public void onChanged(Object o) {
            SecurityAlertNotificationStatusData data = (SecurityAlertNotificationStatusData) o;
            progressBar.setVisibility(View.GONE);
            if (data == null){
                return;
            }
            if (entityId != null && entityId.equals(data.getGatemessageId()) ){
                // For record type "G", only Accepted and Resolved are written into the cached
                // alert. Any other status leaves the stored value as it was and reaches the screen
                // only through the updateStatusView call below.
                if ("G".equals(data.getRecordType())) {
                    String status = data.getSecurityAlertStatus();
                    if ("Accepted".equals(status)){
                        notificationResponse.getSecurityAlert().setStatus("Accepted");

                    } else if ("Resolved".equals(status)){
                        notificationResponse.getSecurityAlert().setStatus("Resolved");

                    }
                    // Match the record against each contact's id
                    for (int i = 0; i < notificationResponse.getSecurityContactList().size(); i++) {
                        SecurityContact contact = notificationResponse.getSecurityContactList().get(i);
                        // A contact is changed only when its id equals the record id and the
                        // record's own status is "A". A contact already at "A" is skipped, so a
                        // repeated record does not overwrite it. Otherwise the name comes from the
                        // record and the note is cleared, so the accepted row shows the record's
                        // name with no earlier note.
                        if (data.getRecordId().equals(contact.getContactid()) && "A".equals(data.getStatus())) {
                            if (!"A".equals(contact.getStatus())){
                                notificationResponse.getSecurityContactList().get(i).setStatus("A");
                                notificationResponse.getSecurityContactList().get(i).setName(data.getName());
                                notificationResponse.getSecurityContactList().get(i).setNote(null);
                            }
                        }
                    }
                } else {
                    // Records of any other type mark the matching contact as accepted but keep its
                    // existing name and note.
                    for (int i = 0; i < notificationResponse.getSecurityContactList().size(); i++) {
                        SecurityContact contact = notificationResponse.getSecurityContactList().get(i);
                        if (data.getRecordId().equals(contact.getContactid()) && "A".equals(data.getStatus())) {
                            if (!"A".equals(contact.getStatus())){
                                notificationResponse.getSecurityContactList().get(i).setStatus("A");

                            }
                        }
                    }
                }

                // Redraws from the mutated response, whose updateStatusView call uses the stored
                // status. The call just below then applies the record's own status, so the record
                // decides the badge. Example: stored "Accepted" and record "Closed" first show
                // Accepted, then Closed.
                populateResponse(notificationResponse);
                String status = data.getSecurityAlertStatus();
                if (!TextUtils.isEmpty(status)) {
                    updateStatusView(status);
                }
                // This runs after populateResponse, so for a Resolved record the owner check
                // overrides the ratings flag's choice of btnRate. String.valueOf lets a numeric
                // alert user id such as 42 match the profile id "42".
                if ("Resolved".equalsIgnoreCase(status)){
                    // Show the rate option when the alert's user is the current user
                    if (String.valueOf(data.getAlertUserId()).equalsIgnoreCase(AppController.getInstance().userProfile.getUserid())){
                        btnRate.setVisibility(View.VISIBLE);
                        divider4.setVisibility(View.VISIBLE);
                    }else {
                        btnRate.setVisibility(View.GONE);
                        divider4.setVisibility(View.GONE);
                    }
                }
            }
        }
    };

    /**
     * Matches four statuses case-insensitively and writes the canonical label, so "resolved" shows
     * as "Resolved". The footer is shown only for Resolved. Any other value, null included,
     * matches no branch and leaves both the badge and the footer as they were.
     */
    public final void updateStatusView(String status) {
        if ("Raised".equalsIgnoreCase(status)){
            statusTextView.setVisibility(View.VISIBLE);
            // Raised uses the red background and Accepted the orange one. Resolved and Closed
            // share the light green drawable, so only the label tells those two apart.
            statusTextView.setBackground(getResources().getDrawable(R.drawable.round_red));
            clBottomButtons.setVisibility(View.GONE);
            statusTextView.setText("Raised");
        } else if ("Accepted".equalsIgnoreCase(status)) {
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setBackground(getResources().getDrawable(R.drawable.round_orange));
            clBottomButtons.setVisibility(View.GONE);
            statusTextView.setText("Accepted");
        } else if ("Resolved".equalsIgnoreCase(status)){
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setBackground(getResources().getDrawable(R.drawable.complete_round_light_green_fill));
            clBottomButtons.setVisibility(View.VISIBLE);
            statusTextView.setText("Resolved");
        } else if ("Closed".equalsIgnoreCase(status)){
            statusTextView.setVisibility(View.VISIBLE);
            statusTextView.setBackground(getResources().getDrawable(R.drawable.complete_round_light_green_fill));
            statusTextView.setText("Closed");
            clBottomButtons.setVisibility(View.GONE);
        }
    }

    /**
     * Renders a whole response. The order matters: the status badge is set first, then the ratings
     * block, which may hide the footer the badge step showed, then the contact rows, and finally
     * the divider. A null response does nothing and leaves the cached response unchanged.
     */
    public final void populateResponse(SecurityAlertNotificationResponse response) {
        if (null != response) {
            // Caching here is what lets statusObserver and onSaveInstanceState work on the latest
            // response.
            notificationResponse = response;
            updateStatusView(response.getSecurityAlert().getStatus());
            if (response.getSecurityAlert().getRatings() != null) {
                // The ratings arrive as a Gson tree. They are serialised to JSON text and parsed
                // into an org.json object, whose typed getters read the fields below.
                JsonElement detailsElement = response.getSecurityAlert().getRatings();
                Gson gson = new Gson();
                String detailsObject = gson.toJson(detailsElement);
                JSONObject detailsJson;
                try {
                    detailsJson = new JSONObject(detailsObject);
                    // show_rate_action is required. If it is missing or cannot be read as a
                    // boolean, getBoolean throws, the outer catch logs, and neither btnRate nor
                    // the given-rating section is changed.
                    boolean showRateAction = detailsJson.getBoolean("show_rate_action");
                    if (showRateAction){
                        btnRate.setVisibility(View.VISIBLE);
                        divider4.setVisibility(View.VISIBLE);

                    }else{
                        btnRate.setVisibility(View.GONE);
                        divider4.setVisibility(View.GONE);
                    }

                    try{
                        // rate and comment must both parse. If either is missing, the inner catch
                        // logs and the contact section and footer stay as they are. When both
                        // exist, the given rating replaces them: for example, rate 4.5 sets the
                        // bar's rating to 4.5f.
                        double rating = detailsJson.getDouble("rate");
                        String comment = detailsJson.getString("comment");
                        clBottomButtons.setVisibility(View.GONE);
                        notifiedandacceptedLayout.setVisibility(View.GONE);
                        givenRatingLayout.setVisibility(View.VISIBLE);
                        ratingBar.setRating((float)rating);
                        // An empty or null comment hides the text view. A non-empty comment can
                        // scroll inside it.
                        if(!TextUtils.isEmpty(comment)){
                            ratingText.setText(comment);
                            ratingText.setMovementMethod(new ScrollingMovementMethod());
                        }else{
                            ratingText.setVisibility(View.GONE);
                        }
                    } catch (JSONException exception){
                        Log.log(TAG, "Rating not available");
                    }
                } catch (JSONException exception){
                    Log.log(TAG, "Error parsing rating data");
                }
            }
            List<SecurityContact> contactsList = response.getSecurityContactList();
            // completed: some contact accepted; notified: some contact only notified
            boolean completed = false;
            boolean notified = false;
            // Contacts map by list position onto five fixed rows. Sizes 1 to 5 each have their own
            // branch. Any other size matches no branch, so no row changes and both flags stay
            // false.
            if (null != contactsList && response.getSecurityContactList().size() > 0) {
                if (response.getSecurityContactList().size() == 1) {
                    SecurityContact contact = response.getSecurityContactList().get(0);
                    if ("A".equals(contact.getStatus())) {
                        // setContactName fills the name view and returns a flag. When it returns
                        // false, the contact's note is shown beneath the name. Otherwise the note
                        // is hidden.
                        boolean constactnamecontains = AppHelpers.setContactName(contact, tvUser1Name);
                        if (constactnamecontains == false) {
                            tvUser1Note.setText(contact.getNote());
                            tvUser1Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Note.setVisibility(View.GONE);
                        }
                        // setSecurityContactStatus also receives the time view, and a non-null
                        // result enables calling: the contact's mobile becomes the icon's tag and
                        // the icon shows. A null result hides the icon.
                        String setcontactstatus = AppHelpers.setSecurityContactStatus(contact, this, tvUser1DateTime);
                        if (setcontactstatus != null) {
                            tvUser1call.setTag(contact.getMobile());
                            tvUser1call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1call.setVisibility(View.GONE);
                        }
                        // completed and notified decide whether divider2 shows at the end of this
                        // method.
                        completed = true;
                        clUser1.setVisibility(View.VISIBLE);
                        // Both rows of the position are set, so a contact that moves from notified
                        // to accepted on a redraw swaps rows instead of showing twice.
                        clUser1Notified.setVisibility(View.GONE);
                        tvAccepted.setVisibility(View.VISIBLE);
                    } else {
                        notified = true;
                        boolean constactnamecontains1 = AppHelpers.setContactName(contact, tvUser1NotifiedName);
                        if (constactnamecontains1 == false) {
                            tvUser1NotifiedNote.setText(contact.getNote());
                            tvUser1NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus1 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1NotifiedDate);
                        if (setcontactstatus1 != null) {
                            tvUser1Notifiedcall.setTag(contact.getMobile());
                            tvUser1Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser1Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser1.setVisibility(View.GONE);
                    }
                } else if (response.getSecurityContactList().size() == 2) {
                    // Sizes 2 to 5 repeat the single-contact block once per position. Entry 0
                    // always goes to row 1, entry 1 to row 2, and so on.
                    SecurityContact contact = response.getSecurityContactList().get(0);
                    if ("A".equals(contact.getStatus())) {
                        boolean constactnamecontains2 = AppHelpers.setContactName(contact, tvUser1Name);
                        if (constactnamecontains2 == false) {
                            tvUser1Note.setText(contact.getNote());
                            tvUser1Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus2 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1DateTime);
                        if (setcontactstatus2 != null) {
                            tvUser1call.setTag(contact.getMobile());
                            tvUser1call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1call.setVisibility(View.GONE);
                        }
                        completed = true;
                        clUser1.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser1Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains3 = AppHelpers.setContactName(contact, tvUser1NotifiedName);
                        if (constactnamecontains3 == false) {
                            tvUser1NotifiedNote.setText(contact.getNote());
                            tvUser1NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus3 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1NotifiedDate);
                        if (setcontactstatus3 != null) {
                            tvUser1Notifiedcall.setTag(contact.getMobile());
                            tvUser1Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser1Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser1.setVisibility(View.GONE);
                    }

                    // The second entry follows the same rules and goes into row 2.
                    SecurityContact contact1 = response.getSecurityContactList().get(1);
                    if ("A".equals(contact1.getStatus())) {
                        completed = true;
                        boolean constactnamecontains4 = AppHelpers.setContactName(contact1, tvUser2Name);
                        if (constactnamecontains4 == false) {
                            tvUser2Note.setText(contact1.getNote());
                            tvUser2Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus4 = AppHelpers.setSecurityContactStatus(contact1, this, tvUser2DateTime);
                        if (setcontactstatus4 != null) {
                            tvUser2call.setTag(contact1.getMobile());
                            tvUser2call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2call.setVisibility(View.GONE);
                        }
                        clUser2.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser2Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains5 = AppHelpers.setContactName(contact1, tvUser2NotifiedName);
                        if (constactnamecontains5 == false) {
                            tvUser2NotifiedNote.setText(contact1.getNote());
                            tvUser2NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus5 = AppHelpers.setSecurityContactStatus(contact1, this, tvUser2NotifiedDate);
                        if (setcontactstatus5 != null) {
                            tvUser2Notifiedcall.setTag(contact1.getMobile());
                            tvUser2Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser2Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser2.setVisibility(View.GONE);
                    }

                } else if (response.getSecurityContactList().size() == 3) {
                    // With three contacts, rows 1 to 3 are filled and rows 4 and 5 are not
                    // touched.
                    SecurityContact contact = response.getSecurityContactList().get(0);
                    if ("A".equals(contact.getStatus())) {
                        boolean constactnamecontains6 = AppHelpers.setContactName(contact, tvUser1Name);
                        if (constactnamecontains6 == false) {
                            tvUser1Note.setText(contact.getNote());
                            tvUser1Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus6 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1DateTime);
                        if (setcontactstatus6 != null) {
                            tvUser1call.setTag(contact.getMobile());
                            tvUser1call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1call.setVisibility(View.GONE);
                        }
                        completed = true;
                        clUser1.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser1Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains7 = AppHelpers.setContactName(contact, tvUser1NotifiedName);
                        if (constactnamecontains7 == false) {
                            tvUser1NotifiedNote.setText(contact.getNote());
                            tvUser1NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus7 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1NotifiedDate);
                        if (setcontactstatus7 != null) {
                            tvUser1Notifiedcall.setTag(contact.getMobile());
                            tvUser1Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser1Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser1.setVisibility(View.GONE);
                    }


                    // The second entry goes into row 2 under the same accepted or notified rule.
                    SecurityContact contact2 = response.getSecurityContactList().get(1);
                    if ("A".equals(contact2.getStatus())) {
                        completed = true;
                        boolean constactnamecontains8 = AppHelpers.setContactName(contact2, tvUser2Name);
                        if (constactnamecontains8 == false) {
                            tvUser2Note.setText(contact2.getNote());
                            tvUser2Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus8 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2DateTime);
                        if (setcontactstatus8 != null) {
                            tvUser2call.setTag(contact2.getMobile());
                            tvUser2call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2call.setVisibility(View.GONE);
                        }
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser2.setVisibility(View.VISIBLE);
                        clUser2Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains9 = AppHelpers.setContactName(contact2, tvUser2NotifiedName);
                        if (constactnamecontains9 == false) {
                            tvUser2NotifiedNote.setText(contact2.getNote());
                            tvUser2NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus9 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2NotifiedDate);
                        if (setcontactstatus9 != null) {
                            tvUser2Notifiedcall.setTag(contact2.getMobile());
                            tvUser2Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser2Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser2.setVisibility(View.GONE);
                    }

                    // The third entry goes into row 3.
                    SecurityContact contact3 = response.getSecurityContactList().get(2);
                    if ("A".equals(contact3.getStatus())) {
                        completed = true;
                        boolean constactnamecontains10 = AppHelpers.setContactName(contact3, tvUser3Name);
                        if (constactnamecontains10 == false) {
                            tvUser3Note.setText(contact3.getNote());
                            tvUser3Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus10 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3DateTime);
                        if (setcontactstatus10 != null) {
                            tvUser3call.setTag(contact3.getMobile());
                            tvUser3call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3call.setVisibility(View.GONE);
                        }
                        clUser3.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser3Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains11 = AppHelpers.setContactName(contact3, tvUser3NotifiedName);
                        if (constactnamecontains11 == false) {
                            tvUser3NotifiedNote.setText(contact3.getNote());
                            tvUser3NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus11 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3NotifiedDate);
                        if (setcontactstatus11 != null) {
                            tvUser3Notifiedcall.setTag(contact3.getMobile());
                            tvUser3Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser3Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser3.setVisibility(View.GONE);
                    }


                } else if (response.getSecurityContactList().size() == 4) {

                    // With four contacts, rows 1 to 4 are filled. Row 4's notified call icon is
                    // the lower-case tvUser4notifiedcall field.
                    SecurityContact contact = response.getSecurityContactList().get(0);
                    if ("A".equals(contact.getStatus())) {
                        completed = true;
                        boolean constactnamecontains12 = AppHelpers.setContactName(contact, tvUser1Name);
                        if (constactnamecontains12 == false) {
                            tvUser1Note.setText(contact.getNote());
                            tvUser1Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus12 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1DateTime);
                        if (setcontactstatus12 != null) {
                            tvUser1call.setTag(contact.getMobile());
                            tvUser1call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1call.setVisibility(View.GONE);
                        }
                        clUser1.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser1Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains13 = AppHelpers.setContactName(contact, tvUser1NotifiedName);
                        if (constactnamecontains13 == false) {
                            tvUser1NotifiedNote.setText(contact.getNote());
                            tvUser1NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus13 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1NotifiedDate);
                        if (setcontactstatus13 != null) {
                            tvUser1Notifiedcall.setTag(contact.getMobile());
                            tvUser1Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser1Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser1.setVisibility(View.GONE);
                    }


                    // The second entry goes into row 2.
                    SecurityContact contact2 = response.getSecurityContactList().get(1);
                    if ("A".equals(contact2.getStatus())) {
                        completed = true;
                        boolean constactnamecontains14 = AppHelpers.setContactName(contact2, tvUser2Name);
                        if (constactnamecontains14 == false) {
                            tvUser2Note.setText(contact2.getNote());
                            tvUser2Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus14 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2DateTime);
                        if (setcontactstatus14 != null) {
                            tvUser2call.setTag(contact2.getMobile());
                            tvUser2call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2call.setVisibility(View.GONE);
                        }
                        clUser2.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser2Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains15 = AppHelpers.setContactName(contact2, tvUser2NotifiedName);
                        if (constactnamecontains15 == false) {
                            tvUser2NotifiedNote.setText(contact2.getNote());
                            tvUser2NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus15 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2NotifiedDate);
                        if (setcontactstatus15 != null) {
                            tvUser2Notifiedcall.setTag(contact2.getMobile());
                            tvUser2Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser2Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser2.setVisibility(View.GONE);
                    }


                    // The third entry goes into row 3.
                    SecurityContact contact3 = response.getSecurityContactList().get(2);
                    if ("A".equals(contact3.getStatus())) {
                        completed = true;
                        boolean constactnamecontains16 = AppHelpers.setContactName(contact3, tvUser3Name);
                        if (constactnamecontains16 == false) {
                            tvUser3Note.setText(contact3.getNote());
                            tvUser3Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus16 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3DateTime);
                        if (setcontactstatus16 != null) {
                            tvUser3call.setTag(contact3.getMobile());
                            tvUser3call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3call.setVisibility(View.GONE);
                        }
                        clUser3.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser3Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains17 = AppHelpers.setContactName(contact3, tvUser3NotifiedName);
                        if (constactnamecontains17 == false) {
                            tvUser3NotifiedNote.setText(contact3.getNote());
                            tvUser3NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus17 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3NotifiedDate);
                        if (setcontactstatus17 != null) {
                            tvUser3Notifiedcall.setTag(contact3.getMobile());
                            tvUser3Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser3Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser3.setVisibility(View.GONE);
                    }


                    // The fourth entry goes into row 4. Its notified icon, tvUser4notifiedcall, is
                    // the one onViewClicked checks for that id.
                    SecurityContact contact4 = response.getSecurityContactList().get(3);
                    if ("A".equals(contact4.getStatus())) {
                        completed = true;
                        boolean constactnamecontains18 = AppHelpers.setContactName(contact4, tvUser4Name);
                        if (constactnamecontains18 == false) {
                            tvUser4Note.setText(contact4.getNote());
                            tvUser4Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus18 = AppHelpers.setSecurityContactStatus(contact4, this, tvUser4DateTime);
                        if (setcontactstatus18 != null) {
                            tvUser4call.setTag(contact4.getMobile());
                            tvUser4call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4call.setVisibility(View.GONE);
                        }
                        clUser4.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser4Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains19 = AppHelpers.setContactName(contact4, tvUser4NotifiedName);
                        if (constactnamecontains19 == false) {
                            tvUser4NotifiedNote.setText(contact4.getNote());
                            tvUser4NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus19 = AppHelpers.setSecurityContactStatus(contact4, this, tvUser4NotifiedDate);
                        if (setcontactstatus19 != null) {
                            tvUser4notifiedcall.setTag(contact4.getMobile());
                            tvUser4notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4notifiedcall.setVisibility(View.GONE);
                        }
                        clUser4Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser4.setVisibility(View.GONE);
                    }

                } else if (response.getSecurityContactList().size() == 5) {

                    // Five contacts is the most this screen can show, and they fill every row.
                    SecurityContact contact = response.getSecurityContactList().get(0);
                    if ("A".equals(contact.getStatus())) {
                        completed = true;
                        boolean constactnamecontains20 = AppHelpers.setContactName(contact, tvUser1Name);
                        if (constactnamecontains20 == false) {
                            tvUser1Note.setText(contact.getNote());
                            tvUser1Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus20 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1DateTime);
                        if (setcontactstatus20 != null) {
                            tvUser1call.setTag(contact.getMobile());
                            tvUser1call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1call.setVisibility(View.GONE);
                        }
                        clUser1.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser1Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains21 = AppHelpers.setContactName(contact, tvUser1NotifiedName);
                        if (constactnamecontains21 == false) {
                            tvUser1NotifiedNote.setText(contact.getNote());
                            tvUser1NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus21 = AppHelpers.setSecurityContactStatus(contact, this, tvUser1NotifiedDate);
                        if (setcontactstatus21 != null) {
                            tvUser1Notifiedcall.setTag(contact.getMobile());
                            tvUser1Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser1Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser1Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser1.setVisibility(View.GONE);
                    }


                    // The second entry goes into row 2.
                    SecurityContact contact2 = response.getSecurityContactList().get(1);
                    if ("A".equals(contact2.getStatus())) {
                        completed = true;
                        boolean constactnamecontains22 = AppHelpers.setContactName(contact2, tvUser2Name);
                        if (constactnamecontains22 == false) {
                            tvUser2Note.setText(contact2.getNote());
                            tvUser2Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus22 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2DateTime);
                        if (setcontactstatus22 != null) {
                            tvUser2call.setTag(contact2.getMobile());
                            tvUser2call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2call.setVisibility(View.GONE);
                        }
                        clUser2.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser2Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains23 = AppHelpers.setContactName(contact2, tvUser2NotifiedName);
                        if (constactnamecontains23 == false) {
                            tvUser2NotifiedNote.setText(contact2.getNote());
                            tvUser2NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus23 = AppHelpers.setSecurityContactStatus(contact2, this, tvUser2NotifiedDate);
                        if (setcontactstatus23 != null) {
                            tvUser2Notifiedcall.setTag(contact2.getMobile());
                            tvUser2Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser2Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser2Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser2.setVisibility(View.GONE);
                    }


                    // The third entry goes into row 3.
                    SecurityContact contact3 = response.getSecurityContactList().get(2);
                    if ("A".equals(contact3.getStatus())) {
                        completed = true;
                        boolean constactnamecontains24 = AppHelpers.setContactName(contact3, tvUser3Name);
                        if (constactnamecontains24 == false) {
                            tvUser3Note.setText(contact3.getNote());
                            tvUser3Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus24 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3DateTime);
                        if (setcontactstatus24 != null) {
                            tvUser3call.setTag(contact3.getMobile());
                            tvUser3call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3call.setVisibility(View.GONE);
                        }
                        clUser3.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser3Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains25 = AppHelpers.setContactName(contact3, tvUser3NotifiedName);
                        if (constactnamecontains25 == false) {
                            tvUser3NotifiedNote.setText(contact3.getNote());
                            tvUser3NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus25 = AppHelpers.setSecurityContactStatus(contact3, this, tvUser3NotifiedDate);
                        if (setcontactstatus25 != null) {
                            tvUser3Notifiedcall.setTag(contact3.getMobile());
                            tvUser3Notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser3Notifiedcall.setVisibility(View.GONE);
                        }
                        clUser3Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser3.setVisibility(View.GONE);
                    }


                    // The fourth entry goes into row 4.
                    SecurityContact contact4 = response.getSecurityContactList().get(3);
                    if ("A".equals(contact4.getStatus())) {
                        completed = true;
                        boolean constactnamecontains26 = AppHelpers.setContactName(contact4, tvUser4Name);
                        if (constactnamecontains26 == false) {
                            tvUser4Note.setText(contact4.getNote());
                            tvUser4Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus26 = AppHelpers.setSecurityContactStatus(contact4, this, tvUser4DateTime);
                        if (setcontactstatus26 != null) {
                            tvUser4call.setTag(contact4.getMobile());
                            tvUser4call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4call.setVisibility(View.GONE);
                        }
                        clUser4.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser4Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains27 = AppHelpers.setContactName(contact4, tvUser4NotifiedName);
                        if (constactnamecontains27 == false) {
                            tvUser4NotifiedNote.setText(contact4.getNote());
                            tvUser4NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus27 = AppHelpers.setSecurityContactStatus(contact4, this, tvUser4NotifiedDate);
                        if (setcontactstatus27 != null) {
                            tvUser4notifiedcall.setTag(contact4.getMobile());
                            tvUser4notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser4notifiedcall.setVisibility(View.GONE);
                        }
                        clUser4Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser4.setVisibility(View.GONE);
                    }


                    // The fifth entry goes into row 5. Its notified icon is tvUser5notifiedcall.
                    SecurityContact contact5 = response.getSecurityContactList().get(4);
                    if ("A".equals(contact5.getStatus())) {
                        completed = true;
                        boolean constactnamecontains28 = AppHelpers.setContactName(contact5, tvUser5Name);
                        if (constactnamecontains28 == false) {
                            tvUser5Note.setText(contact5.getNote());
                            tvUser5Note.setVisibility(View.VISIBLE);
                        } else {
                            tvUser5Note.setVisibility(View.GONE);
                        }
                        String setcontactstatus28 = AppHelpers.setSecurityContactStatus(contact5, this, tvUser5DateTime);
                        if (setcontactstatus28 != null) {
                            tvUser5call.setTag(contact5.getMobile());
                            tvUser5call.setVisibility(View.VISIBLE);
                        } else {
                            tvUser5call.setVisibility(View.GONE);
                        }
                        clUser5.setVisibility(View.VISIBLE);
                        tvAccepted.setVisibility(View.VISIBLE);
                        clUser5Notified.setVisibility(View.GONE);
                    } else {
                        notified = true;
                        boolean constactnamecontains29 = AppHelpers.setContactName(contact5, tvUser5NotifiedName);
                        if (constactnamecontains29 == false) {
                            tvUser5NotifiedNote.setText(contact5.getNote());
                            tvUser5NotifiedNote.setVisibility(View.VISIBLE);
                        } else {
                            tvUser5NotifiedNote.setVisibility(View.GONE);
                        }
                        String setcontactstatus29 = AppHelpers.setSecurityContactStatus(contact5, this, tvUser5NotifiedDate);
                        if (setcontactstatus29 != null) {
                            tvUser5notifiedcall.setTag(contact5.getMobile());
                            tvUser5notifiedcall.setVisibility(View.VISIBLE);
                        } else {
                            tvUser5notifiedcall.setVisibility(View.GONE);
                        }
                        clUser5Notified.setVisibility(View.VISIBLE);
                        tvNotified.setVisibility(View.VISIBLE);
                        clUser5.setVisibility(View.GONE);
                    }
                }
            }else{
                // A null or empty contact list leaves every row as it was, and both flags stay
                // false.
                completed = false;
                notified = false;
            }

            // The divider needs both groups to be present. Example: statuses A, N, A set completed
            // and notified and show the divider, while A, A hides it.
            if (completed && notified) {
                divider2.setVisibility(View.VISIBLE);
            } else {
                divider2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the same keys that onCreate reads. The cached response saved here includes any merged
     * status updates, but onCreate prefers arguments, so these values are read back only when the
     * fragment has no arguments.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(ARG_PARAM1, notice);
        outState.putString(ARG_PARAM2, alertTitle);
        outState.putString(ARG_PARAM3, alertDescription);
        outState.putString(ARG_PARAM4, alertExtra);
        outState.putString(ARG_PARAM5, alertTimestamp);
        outState.putString(ARG_PARAM6, raisedByName);
        outState.putString(ARG_PARAM9, resolvedByName);
        outState.putString(ARG_PARAM7, entityId);
        outState.putParcelable(ARG_PARAM8, notificationResponse);
    }

    /**
     * One handler covers every listed id. An id with no matching case does nothing.
     */
    @OnClick({R.id.closeCL, 2131362120, R.id.tv_user1_call, R.id.tv_user2_call, R.id.tv_user3_call, R.id.tv_user4_call,
            R.id.tv_user5_call, R.id.tv_user1_notified_call, R.id.tv_user_2_notified_call, R.id.tv_user_3_notified_call,
            R.id.tv_user_4_notified_call, R.id.tv_user_5_notified_call, R.id.btnRate, R.id.btnRaiseAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.closeCL:
                // popBackStack can throw IllegalStateException, for example once the activity's
                // state has been saved. The exception is logged instead of crashing the close tap.
                try {
                    if (getHostActivity() != null) {
                        getHostActivity().getSupportFragmentManager().popBackStack();
                    }
                } catch (IllegalStateException e) {
                    Log.INSTANCE.d(TAG, e.getMessage(), e);
                }
                break;
            // Each call case dials the number stored as that icon's tag. A missing tag means
            // populateResponse never enabled the icon, and the tap is ignored.
            case R.id.tv_user1_call:
                if (tvUser1call != null && tvUser1call.getTag() != null) {
                    dialPhoneNumber(tvUser1call.getTag().toString());
                }
                break;
            case R.id.tv_user1_notified_call:
                if (tvUser1Notifiedcall != null && tvUser1Notifiedcall.getTag() != null) {
                    dialPhoneNumber(tvUser1Notifiedcall.getTag().toString());
                }
                break;
            case R.id.tv_user_2_notified_call:
                if (tvUser2Notifiedcall != null && tvUser2Notifiedcall.getTag() != null) {
                    dialPhoneNumber(tvUser2Notifiedcall.getTag().toString());
                }
                break;
            case R.id.tv_user_3_notified_call:
                if (tvUser3Notifiedcall != null && tvUser3Notifiedcall.getTag() != null) {
                    dialPhoneNumber(tvUser3Notifiedcall.getTag().toString());
                }
                break;
            case R.id.tv_user_4_notified_call:
                if (tvUser4notifiedcall != null && tvUser4notifiedcall.getTag() != null) {
                    dialPhoneNumber(tvUser4notifiedcall.getTag().toString());
                }
                break;
            case R.id.tv_user_5_notified_call:
                if (tvUser5notifiedcall != null && tvUser5notifiedcall.getTag() != null) {
                    dialPhoneNumber(tvUser5notifiedcall.getTag().toString());
                }
                break;
            case R.id.tv_user2_call:
                if (tvUser2call != null && tvUser2call.getTag() != null) {
                    dialPhoneNumber(tvUser2call.getTag().toString());
                }
                break;
            case R.id.tv_user3_call:
                if (tvUser3call != null && tvUser3call.getTag() != null) {
                    dialPhoneNumber(tvUser3call.getTag().toString());
                }
                break;
            case R.id.tv_user4_call:
                if (tvUser4call != null && tvUser4call.getTag() != null) {
                    dialPhoneNumber(tvUser4call.getTag().toString());
                }
                break;
            case R.id.tv_user5_call:
                if (tvUser5call != null && tvUser5call.getTag() != null) {
                    dialPhoneNumber(tvUser5call.getTag().toString());
                }
                break;
            case R.id.btnRate:
                // Dismisses the dialog first, then posts the flat id, entity id and society id to
                // the activity-scoped navigation LiveData. postValue delivers later on the main
                // thread, after this handler returns. The flat must already have come from
                // flatObserver.
                dismissSafely();
                Bundle bundle = new Bundle();
                bundle.putString("flatid",flat.getFlatId());
                bundle.putString("entityid",entityId);
                bundle.putString("societyid",flat.getSocietyid());
                navigationViewModel.navigationLiveData.postValue(new SecurityAlertRatingModel(TAG,requireActivity(),bundle));
                // Records the tap as a "rate" action under the security alert metric name.
                postCustomMetricEvent("security alert", CommonUtility.buildActionPlaceMap("rate", null, null, null));
                break;
            case R.id.btnRaiseAgain:
                dismissSafely();
                Bundle secAlertbundle = new Bundle();
                // The screen name is passed as-is in the bundle handed to SecurityAlertModel.
                secAlertbundle.putString("screenName","1192");
                navigationViewModel.navigationLiveData.postValue(new SecurityAlertModel(TAG, requireActivity(), secAlertbundle));
                // Records the tap as a "raise again" action under the same metric name as the rate
                // button.
                postCustomMetricEvent("security alert", CommonUtility.buildActionPlaceMap("raise again", null, null, null));
                break;
        }
    }
    /**
     * Opens the dialer with the number already filled in. ACTION_DIAL does not place the call, so
     * no call permission is needed. A null number, or exactly "9999999999", shows the
     * invalid-number message instead.
     */
    public void dialPhoneNumber(String phoneNumber) {
        if (phoneNumber != null && !"9999999999".equals(phoneNumber)) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            // resolveActivity returns null when no installed app handles tel: dialing, and in that
            // case a toast is shown instead of starting an activity that cannot be found.
            if (intent.resolveActivity(AppController.getAppContext().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                CommonUtility.showCompleteToast(AppController.getAppContext().getResources().getString(R.string.callingFeatureNotAvailable));
            }
        } else {
            AppHelpers.showMessageById(R.string.invalidPhoneNumber);
        }
    }
}
