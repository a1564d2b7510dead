/*
 * Shows a list with a header describing one visitor pass and one row per logged entry or exit, and
 * no footer. The constructor copies the detail's entry history into entries, which getDataCount
 * and onBindItemHolder read; the header is bound from the whole details object. A row with
 * gatepasses hosts a nested FrequentGatepassAdapter, whose clicks pass through gatepassCallback to
 * the AdapterCallback given at construction. The header buttons call that same callback. Each
 * holder finds its views through ButterKnife when it is created.
 */
package com.selrivo.user.modules.dorrivan.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseRecyclerAdapter;
import com.selrivo.user.common.ui.CircularImageView;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLog;
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntryLogDetail;
import com.selrivo.user.modules.dorrivan.ui.pojo.GatepassDetail;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class FrequentEntryLogAdapter extends BaseRecyclerAdapter{

    public Context context;
    /**
     * Source for the header only. Rows come from entries, which is filled once in the constructor,
     * so later changes to this object's history list do not reach the rows.
     */
    public FrequentEntryLogDetail details;
    /**
     * Receives every header button click and, through gatepassCallback, every gatepass click from
     * the nested row adapters.
     */
    public final AdapterCallback callback;


    public FrequentEntryLogAdapter(Context context, FrequentEntryLogDetail model, AdapterCallback adapterCallback) {
        super(context);
        this.context = context;
        this.details = model;
        // entries is already initialised by its field initializer before this body runs. A null
        // history leaves it empty, so the list then shows only the header.
        entries.clear();
        if (model.getEntryHistory() != null) {
            entries.addAll(model.getEntryHistory());
        }
        this.callback = adapterCallback;
    }

    public List<FrequentEntryLog> entries = new ArrayList<>();

    @Override
    public ItemHolder createItemHolder(View v) {
        return new ItemViewHolder(v);
    }

    @Override
    public FooterHolder createFooterHolder(View v) {
        // No footer holder is created, which matches the footer layout id of 0 below.
        return null;
    }

    @Override
    public HeaderHolder createHeaderHolder(View v) {
        return new HeaderViewModel(v);
    }

    @Override
    public void onBindHeaderHolder(HeaderHolder holder, int position) {
        HeaderViewModel model = ((HeaderViewModel) holder);
        model.bindViewHolder(details);

    }

    @Override
    public void onBindItemHolder(ItemHolder holder, int position) {
        ItemViewHolder model = (ItemViewHolder) holder;
        // position is used directly as an index into entries. It must be a data position from 0 to
        // getDataCount() - 1, not one that counts the header.
        model.bindViewHolder(entries.get(position));
    }

    @Override
    public void onBindFooterHolder(FooterHolder fh, int position) {

    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.layout_frequent_entry_log_header;
    }

    @Override
    public int getItemLayoutId() {
        return  R.layout.item_frequent_entry_log;
    }

    @Override
    public int getFooterLayoutId() {
        return 0;
    }


    @Override
    public int getDataCount() {
        return entries.size();
    }

    /**
     * Item View Holder class for a single entry log row
     */
    public class ItemViewHolder extends ItemHolder {

        @BindView(R.id.transactionDate)
        public TextView transactionDate;

        @BindView(R.id.entryLabel)
        public TextView entryLabel;

        @BindView(R.id.entryLayout)
        public ConstraintLayout entryLayout;

        @BindView(R.id.exitLabel)
        public TextView exitLabel;

        @BindView(R.id.exitLayout)
        public ConstraintLayout exitLayout;

        @BindView(R.id.recycler_gatepass)
        public RecyclerView recyclerGatepass;

        @BindView(R.id.editLabel)
        public TextView editLabel;

        @BindView(R.id.editedLayout)
        public ConstraintLayout editedLayout;

        public ItemViewHolder(View itemview) {
            super(itemview);
            ButterKnife.bind(this, itemview);
        }

        /**
         * Sets every row view on each call and shows or hides each section both ways, because a
         * recycled holder keeps whatever the previous row left in it.
         */
        public void bindViewHolder(FrequentEntryLog rowData) {

            // The date line uses the entry time when present, otherwise the exit time. An
            // exit-only row therefore shows the exit day and hides the entry section.
            if (rowData.getEntryTime() != null)
            {
                transactionDate.setText(CommonUtility.formatDayMonthYearFromSeconds(rowData.getEntryTime()));
                entryLayout.setVisibility(View.VISIBLE);
                entryLabel.setText(CommonUtility.formatTimeFromSeconds(rowData.getEntryTime()));
            }
            else {
                transactionDate.setText(CommonUtility.formatDayMonthYearFromSeconds(rowData.getExitTime()));
                entryLayout.setVisibility(View.GONE);
            }

            if (rowData.getExitTime() != null) {
                exitLayout.setVisibility(View.VISIBLE);
                // When both day ids exist and the exit day is later, the exit date is appended.
                // For example, exitDayId 19001 against entryDayId 19000 gives "time - date", while
                // equal ids give the time alone. Without an entry day id, only the time is shown.
                if (rowData.getEntryDayId() != null) {
                    if (rowData.getExitDayId() > rowData.getEntryDayId()) {
                        String entryTime = CommonUtility.formatTimeFromSeconds(rowData.getExitTime());
                        String entryDate = CommonUtility.formatDayMonthYearFromSeconds(rowData.getExitTime());
                        exitLabel.setText(entryTime + " - " + entryDate);
                    }
                    else {
                        exitLabel.setText(CommonUtility.formatTimeFromSeconds(rowData.getExitTime()));
                    }
                }
                else {
                    exitLabel.setText(CommonUtility.formatTimeFromSeconds(rowData.getExitTime()));
                }

            }
            else {
                exitLayout.setVisibility(View.GONE);
            }

            // A null or empty actionBy hides the edited section; otherwise that text is shown in
            // it.
            if (TextUtils.isEmpty(rowData.getActionBy())) {
                editedLayout.setVisibility(View.GONE);
            }
            else {
                editedLayout.setVisibility(View.VISIBLE);
                editLabel.setText(rowData.getActionBy());
            }

            // A null or empty gatepass list hides the nested list. Otherwise a new layout manager
            // and FrequentGatepassAdapter are set on each bind, so a recycled row never keeps the
            // previous row's gatepasses.
            if (rowData.getGatepassDetails() == null || rowData.getGatepassDetails().size() == 0) {
                recyclerGatepass.setVisibility(View.GONE);
            }
            else{
                recyclerGatepass.setVisibility(View.VISIBLE);
                recyclerGatepass.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                recyclerGatepass.setAdapter(new FrequentGatepassAdapter(context,rowData.getGatepassDetails(),gatepassCallback));
            }
        }
    }

    /**
     * One instance is shared by all nested gatepass adapters. It reads callback at click time and
     * forwards the clicked gatepass unchanged.
     */
    public FrequentGatepassAdapter.GatepassAdapterCallback gatepassCallback = new FrequentGatepassAdapter.GatepassAdapterCallback() {

        @Override
        public void onGatepassClicked(GatepassDetail gatepassDetail) {
            callback.onGatepassClicked(gatepassDetail);
        }
    };

    public class HeaderViewModel extends HeaderHolder {

        @BindView(R.id.mainImageView)
        public CircularImageView mainImageView;

        @BindView(R.id.titleView)
        public TextView titleView;

        @BindView(R.id.subTitleView)
        public TextView subTitleView;

        @BindView(R.id.descView1)
        public TextView descView1;

        @BindView(R.id.descImageView2)
        public ImageView descImageView2;

        @BindView(R.id.descView2)
        public TextView descView2;

        @BindView(R.id.subdescImageView2)
        public ImageView subdescImageView2;

        @BindView(R.id.descView3)
        public TextView descView3;

        @BindView(R.id.callButton)
        public ImageView callButton;

        @BindView(R.id.callButtonLayout)
        public ConstraintLayout callButtonLayout;

        @BindView(R.id.deleteButtonLayout)
        public ConstraintLayout deleteButtonLayout;

        @BindView(R.id.editButtonLayout)
        public ConstraintLayout editButtonLayout;

        @BindView(R.id.buttonsLayout)
        public LinearLayout buttonsLayout;

        public HeaderViewModel (View header) {
            super(header);
            ButterKnife.bind(this, header);
        }

        /**
         * There are two presentations: user type "1213" and every other user type. Each branch
         * sets the visibility of the code views and call layout and the weight sum, so a reused
         * header does not mix the two.
         */
        public void bindViewHolder(FrequentEntryLogDetail model) {
            Log.logger.d("FrequentEntryLogAdapter", "HeaderViewModel: ");
            if ("1213".equals(model.getUserTypeId())) {
                descImageView2.setVisibility(View.VISIBLE);
                descView2.setVisibility(View.VISIBLE);
                subdescImageView2.setVisibility(View.VISIBLE);
                mainImageView.setImageResource(R.drawable.ic_guest);
                if (TextUtils.isEmpty(model.getVisitorName())) {
                    titleView.setText("Guest");
                }
                else {
                    titleView.setText(model.getVisitorName());
                }
                // An empty mobile or the literal "9999999999" gives the disabled call drawable.
                // Only the drawable changes; the call layout is still shown and still gets its
                // click listener below.
                if ("9999999999".equals(model.getVisitorMobile()) || TextUtils.isEmpty(model.getVisitorMobile())) {
                    callButton.setImageResource(R.drawable.ic_call_feed_disable);
                }
                else {
                    callButton.setImageResource(R.drawable.ic_call_feed);
                }
                // The weight sum follows the call layout: 7 here while it is shown, and 6 in the
                // other branch, where it is GONE.
                buttonsLayout.setWeightSum(7);
                callButtonLayout.setVisibility(View.VISIBLE);
                subTitleView.setText(CommonUtility.formatDayMonthYearFromSeconds(model.getCreateTime()));
                // The start date omits the year and the end date includes it, giving "Valid from
                // <day month> - <day month year>".
                String start = CommonUtility.formatDayMonthFromSeconds(model.getStartTime()) + " - ";
                String end = CommonUtility.formatDayMonthYearFromSeconds(model.getEndTime());
                descView1.setText("Valid from " + start + end);
                SpannableStringBuilder passcode = new SpannableStringBuilder("Acme code - ");
                // Only the passcode is coloured, since the span runs from 0 to the passcode's
                // length. The label before it and the " • Share Code" suffix appended after it
                // stay plain.
                SpannableStringBuilder selriVoCode = new SpannableStringBuilder(model.getPasscode());
                selriVoCode.setSpan(
                        new ForegroundColorSpan(context.getResources().getColor(R.color.light_red)),
                        0, selriVoCode.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                passcode.append(selriVoCode);
                passcode.append(" • Share Code");
                descView2.setText(passcode, TextView.BufferType.SPANNABLE);
                // Both the code text and the icon next to it trigger the share action.
                descView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onShareCodeClicked();
                    }
                });
                subdescImageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.onShareCodeClicked();
                    }
                });
                String visitorName = model.getCreatedBy();
                // A null createdBy leaves the text blank.
                descView3.setText(visitorName == null ? "" : visitorName);
            }
            else {
                descImageView2.setVisibility(View.GONE);
                descView2.setVisibility(View.GONE);
                subdescImageView2.setVisibility(View.GONE);
                // The other user types get a fixed title and icon. "1008" and "1022" each have
                // their own. Any remaining id gets the visiting-help title, with the custom
                // category name after " • " when one is set.
                if ("1008".equals(model.getUserTypeId())) {
                    mainImageView.setImageResource(R.drawable.ic_delivery);
                    titleView.setText("Delivery");
                }
                else if ("1022".equals(model.getUserTypeId())) {
                    mainImageView.setImageResource(R.drawable.ic_cab);
                    titleView.setText("Cab");
                }
                else {
                    if (!TextUtils.isEmpty(model.getCustomVisitorCategoryName())) {
                        String visitingHelp = "Visiting Help";
                        String categoryName = model.getCustomVisitorCategoryName();
                        String title = visitingHelp + " • " + categoryName;
                        titleView.setText(title);
                    }
                    else {
                        titleView.setText("Visiting Help");
                    }
                    mainImageView.setImageResource(R.drawable.ic_visiting_help);
                }
                buttonsLayout.setWeightSum(6);
                callButtonLayout.setVisibility(View.GONE);
                // The subtitle is the time window, then the day count. With both times and 7 valid
                // days it reads "<from> - <to> • EVERYDAY". With 3 days it ends in "3 " plus the
                // plural string for 3. With no times and no valid days it is empty.
                StringBuilder timeSpecial = new StringBuilder();
                Long fromTime = model.getFromTime();
                Long toTime = model.getToTime();
                if (fromTime != null && toTime != null) {
                    timeSpecial.append(CommonUtility.formatTimeFromSeconds(fromTime) + " - ");
                    timeSpecial.append(CommonUtility.formatTimeFromSeconds(toTime) + " • ");
                }
                if (model.getValidDays() != null) {
                    int days = model.getValidDays().size();
                    if (days == 7) {
                        timeSpecial.append("EVERYDAY");
                    }
                    else {
                        timeSpecial.append("" + days + " " + context.getResources().getQuantityString(R.plurals.days, days));
                    }
                }
                subTitleView.setText(timeSpecial.toString());

                // descView1 gets the end date, then the visitor address, or, if the address is
                // empty, the custom category name.
                StringBuilder validFrom = new StringBuilder();
                Long endTime = model.getEndTime();
                if (endTime != null) {
                    validFrom.append("Valid till ");
                    validFrom.append(CommonUtility.formatDayMonthYearFromSeconds(endTime));
                }
                if (TextUtils.isEmpty(model.getVisitorAddress())) {
                    if (!TextUtils.isEmpty(model.getCustomVisitorCategoryName())) {
                        validFrom.append(" • " + model.getCustomVisitorCategoryName());
                    }
                }
                else {
                    validFrom.append(" • " + model.getVisitorAddress());
                }
                descView1.setText(validFrom.toString());

                // descView3 is written only when both the creator and the creation time are
                // present.
                if (!TextUtils.isEmpty(model.getCreatedBy()) && model.getCreateTime() != null) {
                    String visitorName = model.getCreatedBy();
                    String formattedDate  =CommonUtility.formatDayMonthYearFromSeconds(model.getCreateTime());
                    String dateSpecial = " • " + formattedDate;
                    descView3.setText(visitorName + dateSpecial);
                }
            }
            // An isDeleted of "1" hides all action buttons. Any other value, including null, shows
            // them.
            String responseType = model.getIsDeleted();
            if ("1".equals(responseType)) {
                buttonsLayout.setVisibility(View.GONE);
            }
            else {
                buttonsLayout.setVisibility(View.VISIBLE);
            }
            // Listeners are set again on every bind, replacing earlier ones. Each one only
            // notifies callback and passes no argument.
            callButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onCallClicked();
                }
            });
            editButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onEditClicked();
                }
            });
            deleteButtonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onDeleteClicked();
                }
            });
        }
    }

    /**
     * Receives user actions from the header and the rows. Only onGatepassClicked carries data; the
     * other methods take no argument.
     */
    public interface AdapterCallback {

        void onGatepassClicked(GatepassDetail gatepassDetail);

        void onEditClicked();

        void onShareCodeClicked();

        void onCallClicked();

        void onDeleteClicked();

    }
}
