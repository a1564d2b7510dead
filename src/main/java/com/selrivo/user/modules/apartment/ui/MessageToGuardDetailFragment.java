/*
 * Shows the detail of one message sent to the guard: its text with the part before the first colon
 * in bold, a line from the data's title, the sending time, the sender, and an icon chosen by the
 * alert flag. newInstance copies a DialogDetailData into the arguments, and onCreate reads them
 * into fields, or reads saved state when there are no arguments. onCreateView inflates and binds
 * the views, and onActivityCreated fills them from the fields. A tap on the close icon or the
 * background pops the back stack.
 */
package com.selrivo.user.modules.apartment.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DialogDetailData;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MessageToGuardDetailFragment extends CommonBaseFragment {

    private static final String TAG = "MessageToGuardDetailFragment";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    private static final String ARG_PARAM4 = "param4";
    private static final String ARG_PARAM5 = "param5";
    private static final String ARG_PARAM6 = "param6";
    private static final String ARG_PARAM7 = "param7";

    /**
     * Holds the data's title, which is shown in the guard-message text view, not in the title
     * view.
     */
    public String guardMessage;
    public String message;
    public String noticeType;
    /**
     * Epoch seconds as text; parsed and scaled to milliseconds in onActivityCreated.
     */
    public String timestamp;
    public String messagedBy;
    public boolean urgent;

    @BindView(R.id.titleView)
    public TextView titleView;
    @BindView(R.id.noticeType)
    public TextView noticeTypeTextView;
    @BindView(R.id.dateTimeView)
    public TextView dateTimeView;
    @BindView(R.id.attachmentImage)
    public ImageView attachmentImage;
    @BindView(R.id.attachmentName)
    public TextView attachmentName;
    @BindView(R.id.descView)
    public TextView descView;
    @BindView(R.id.closeImageView)
    public ImageView closeImageView;
    @BindView(R.id.baseLayout)
    public ConstraintLayout baseLayout;

    @BindView(R.id.notice_header)
    public ConstraintLayout noticeHeader;
    @BindView(R.id.guard_message_time)
    public AppCompatTextView guardMessageTime;
    @BindView(R.id.messagedby_text)
    public AppCompatTextView messagedbyText;
    @BindView(R.id.descViewMessage)
    public AppCompatTextView descViewMessage;
    @BindView(R.id.guard_message_layout)
    public ConstraintLayout guardMessageLayout;
    @BindView(R.id.guard_message_text)
    public TextView guardMessageTextview;
    @BindView(R.id.icon_message_guard)
    public ImageView iconMessageGuard;

    /**
     * The framework recreates fragments through this no-argument constructor, so all inputs travel
     * in the arguments bundle.
     */
    public MessageToGuardDetailFragment() {
    }

    /**
     * A gate message's detail: its title goes to the guard-message line, its text to the message
     * body, and the time (seconds), sender and alert flag beside them.
     */
    public static MessageToGuardDetailFragment newInstance(DialogDetailData data) {
        MessageToGuardDetailFragment fragment = new MessageToGuardDetailFragment();
        Bundle args = new Bundle();
        // With null data the bundle is still set, but empty, so onCreate reads null strings and
        // false and never reaches its saved-state branch.
        if (data != null) {
            args.putString(ARG_PARAM2, data.getTitle());
            args.putString(ARG_PARAM3, data.getDesc());
            args.putString(ARG_PARAM4, data.getType());
            args.putString(ARG_PARAM5, data.getTimestamp());
            args.putString(ARG_PARAM6, data.getActionBy());
            args.putBoolean(ARG_PARAM7, data.isSecurityAlert());
        }
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state; the saved bundle is read only for a fragment that has no
        // arguments at all.
        if (getArguments() != null) {
            guardMessage = getArguments().getString(ARG_PARAM2);
            message = getArguments().getString(ARG_PARAM3);
            noticeType = getArguments().getString(ARG_PARAM4);
            noticeType = getArguments().getString(ARG_PARAM4);
            timestamp = getArguments().getString(ARG_PARAM5);
            messagedBy = getArguments().getString(ARG_PARAM6);
            urgent = getArguments().getBoolean(ARG_PARAM7);
        }else if (savedInstanceState != null) {
            guardMessage = savedInstanceState.getString(ARG_PARAM2);
            message = savedInstanceState.getString(ARG_PARAM3);
            noticeType = savedInstanceState.getString(ARG_PARAM4);
            timestamp = savedInstanceState.getString(ARG_PARAM5);
            messagedBy = savedInstanceState.getString(ARG_PARAM6);
            urgent = savedInstanceState.getBoolean(ARG_PARAM7);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to the container.
        View view = inflater.inflate(R.layout.fragment_notice_detail, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApartmentViewModelFactory factory = ApartmentViewModelFactory.defaultInstance;
        // Only the guard-message part of the layout is used; the notice header is hidden.
        guardMessageLayout.setVisibility(View.VISIBLE);
        noticeHeader.setVisibility(View.GONE);
        if (null != message) {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Splits at the first colon. For "Gate:Visitor" the index is 4, so word1 becomes the
            // bold "Gate", and word2 starts at the colon, which keeps the colon in the plain part.
            int seprator_position = message.indexOf(":");
            if (seprator_position != (-1)) {
                // Added before the split, so word2 always ends with these two spaces.
                message += "  ";
                String word2 = message.substring(seprator_position, message.length());
                String word1 = message.substring(0, seprator_position);
                SpannableStringBuilder spannableStringBuilder1;
                if (word2.trim().length() == 0) {
                    word1 = word1.replace(":", " ");
                } else {
                    // Two spaces are joined in front of word2 to set it apart from the bold word1.
                    word2 = AppHelpers.concatTwoStrings("  ", word2);
                }

                spannableStringBuilder1 = new SpannableStringBuilder(word1);
                // The bold span covers all of word1 and is exclusive at both ends, so text added
                // at its edges is not bolded.
                spannableStringBuilder1.setSpan(new StyleSpan(Typeface.BOLD), 0, word1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannableStringBuilder1);
                stringBuilder.append(word2);

            } else {
                // With no colon, the whole message is shown without styling.
                stringBuilder.append(message);
            }
            descViewMessage.setText(stringBuilder, TextView.BufferType.SPANNABLE);
            // Lets the text view scroll its content when the message is taller than the view.
            descViewMessage.setMovementMethod(new ScrollingMovementMethod());
        }
        guardMessageTextview.setText(guardMessage);
        if (timestamp != null) {
            // A non-numeric timestamp makes parseLong throw NumberFormatException here.
            long entryTime = Long.parseLong(timestamp);
            // Seconds to milliseconds: 90 becomes 90000.
            entryTime = entryTime * 1000L;
            Calendar newCal = Calendar.getInstance(Locale.ENGLISH);
            SimpleDateFormat dateFormat = AppHelpers.formatDate(newCal, entryTime, "dd MMM yyyy , hh:mm aa");
            // The pattern's comma is replaced by the dot string with a space on each side, and the
            // result is upper-cased, which affects the month and the AM/PM marker. The time shown
            // is newCal's time after the formatDate call.
            String entryTimeString = dateFormat.format(newCal.getTime()).replace(",", AppHelpers.newBuilderFromString(" ").append(getString(R.string.dot)).append(" ").toString()).toUpperCase();
            guardMessageTime.setText(entryTimeString);
        }

        // A null sender leaves the layout's own text in place.
        if (messagedBy != null) {
            messagedbyText.setText(messagedBy);
        }
        if (urgent) {
            iconMessageGuard.setImageResource(R.drawable.ic_security_alert_copy_2);
        } else {
            iconMessageGuard.setImageResource(R.drawable.ic_messagetoguard);
        }

    }

    /**
     * Attachment clicks fall to the default branch and do nothing. Close and background taps go
     * through the activity's fragment manager. An IllegalStateException from that call is logged and not
     * rethrown.
     */
    @OnClick({R.id.attachmentImage, R.id.attachmentName, R.id.closeImageView, R.id.baseLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.baseLayout:
            case R.id.closeImageView:
                try {
                    if (getActivity() != null) {
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                } catch (IllegalStateException e) {
                    Log.instance.error(TAG, e.getMessage(), e);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the fields under the argument keys, which onCreate reads back only when the
        // fragment has no arguments.
        super.onSaveInstanceState(outState);
        outState.putString(ARG_PARAM2, guardMessage);
        outState.putString(ARG_PARAM3, message);
        outState.putString(ARG_PARAM4, noticeType);
        outState.putString(ARG_PARAM5, timestamp);
        outState.putString(ARG_PARAM6, messagedBy);
    }

}
