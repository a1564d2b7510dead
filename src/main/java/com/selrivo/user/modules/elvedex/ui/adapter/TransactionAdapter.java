/*
 * Shows payment entries in a RecyclerView with a single row layout. onCreateViewHolder delegates
 * to createItemHolder, and onBindViewHolder hands the position to the inner ViewHolder. The holder
 * reads the item from the shared paymentItems list and sets the date, note, amount, status and
 * expand state. The callerScreen field switches the date and note layout, so it must be set before
 * rows bind to take effect. Row, delete and pay taps go to the AdapterCheckListCallback with the
 * PaymentItem stored in the tapped view's tag.
 */
package com.selrivo.user.modules.elvedex.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseViewHolder;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.ui.MoneyEditText;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TransactionAdapter extends RecyclerView.Adapter {

    /**
     * Receives row, delete and pay taps; when it is null, every tap is ignored.
     */
    public AdapterCheckListCallback callback = null;
    public final Activity activity;
    /**
     * Holds the list passed to the constructor; getItemCount and onBind read it directly, so the
     * caller must notify the adapter after changing it.
     */
    public List<PaymentItem> paymentItems = new ArrayList<>();
    /**
     * Compared case-insensitively with "DailyHelpAttendanceActivity" in onBind; any other value,
     * including null, selects the default date-and-note layout.
     */
    public String callerScreen;

    public TransactionAdapter(Activity activity, List<PaymentItem> paymentItems, AdapterCheckListCallback callback) {
        this.callback = callback;
        this.activity = activity;
        this.paymentItems = paymentItems;
    }

    @Override
    public int getItemCount() {
        return paymentItems.size();
    }

    /**
     * Every row uses the same layout, so a single view type is enough.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Inflates against the parent to get layout parameters but does not attach, since RecyclerView
     * attaches the view itself.
     */
    @NonNull
    public BaseViewHolder createItemHolder(@NonNull ViewGroup parent) {
        View v = LayoutInflater.from(activity).inflate(
                R.layout.layout_item_transactions, parent, false);
        return new TransactionAdapter.ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder, which
        // extends BaseViewHolder.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        holder.onBind(i);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent);
    }

    /**
     * Events a row reports; each one receives the PaymentItem taken from the tapped view's tag.
     */
    public interface AdapterCheckListCallback {
        void onItemClick(PaymentItem paymentItem);

        void onDeleteClick(PaymentItem paymentItem);

        void onPayClick(PaymentItem paymentItem);
    }

    /**
     * Looks up the row's views once in its constructor; onBind then fills them and attaches fresh
     * listeners on every bind.
     */
    public class ViewHolder extends BaseViewHolder {
        /** The adapter this row belongs to; its listeners reach the callback through it. */
        public final TransactionAdapter adapter = TransactionAdapter.this;
        public TextView dateText, noteText, statusText;
        public MoneyEditText amountText;
        public ImageView statusIcon, paymentIcon;
        public LinearLayout paidButton, deleteButton, expandableLayout;
        public ImageView expandIcon;
        public ViewHolder(View itemView) {
            super(itemView);

            dateText = (TextView) itemView.findViewById(R.id.transDate);
            amountText = (MoneyEditText) itemView.findViewById(R.id.transAmount);
            noteText = (TextView) itemView.findViewById(R.id.transNote);
            statusText = (TextView) itemView.findViewById(R.id.transStatusText);
            statusIcon = (ImageView) itemView.findViewById(R.id.transStatucIcon);
            paidButton = (LinearLayout) itemView.findViewById(R.id.btnTransPaid);
            deleteButton = (LinearLayout) itemView.findViewById(R.id.btnTransDelete);
            expandableLayout = (LinearLayout) itemView.findViewById(R.id.btnCL);
            expandIcon = (ImageView) itemView.findViewById(R.id.btnExpand);
            ConstraintLayout mainContainer = itemView.findViewById(R.id.main_container);
            paymentIcon = itemView.findViewById(R.id.transIcon);
            itemView.findViewById(R.id.viewBottomDivider);
        }

        @Override
        public void onBind(int position) {
            // Records the bound position in the field inherited from BaseViewHolder.
            this.mCurrentPosition = position;

            PaymentItem item = paymentItems.get(position);
            // A null item skips every display update and leaves what an earlier bind set; the
            // listeners below are still attached and would pass null to the callback.
            if (item != null) {
                String disp = item.getDate();
                // On the attendance screen the date string holds seconds and is formatted by
                // CommonUtility.formatTimeFromSeconds. With no comment, the time is the main line
                // and the note is hidden. With a comment, the comment becomes the main line and
                // the time moves to the note line.
                if ("DailyHelpAttendanceActivity".equalsIgnoreCase(callerScreen)) {
                    if (TextUtils.isEmpty(item.getComments())) {
                        noteText.setVisibility(View.GONE);
                        // A date that is not a whole number is only logged, so the text view keeps
                        // whatever it showed before.
                        try {
                            dateText.setText(CommonUtility.formatTimeFromSeconds(Long.parseLong(disp)));
                        } catch (NumberFormatException ex) {
                            Log.Companion.error("TransactionAdapter", ex.getMessage());
                        }
                    } else {
                        noteText.setVisibility(View.VISIBLE);
                        dateText.setText(item.getComments());
                        try {
                            noteText.setText(CommonUtility.formatTimeFromSeconds(Long.parseLong(disp)));
                        } catch (NumberFormatException ex) {
                            Log.Companion.error("TransactionAdapter", ex.getMessage());
                        }
                    }
                } else {
                    try {
                        // date is in seconds
                        long millis = Long.parseLong(disp) * 1000L;
                        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                        calendar.setTimeInMillis(millis);
                        // The pattern gives the day, a short month name, a comma, the year and a
                        // bar, then a 12-hour hour:minute with its AM/PM marker. The formatter
                        // uses the device's default locale; the English locale goes only to the
                        // Calendar.
                        dateText.setText(new SimpleDateFormat("dd MMM, y | hh:mm aa").format(calendar.getTime()));
                    } catch (NumberFormatException ex) {
                        Log.Companion.error("TransactionAdapter", ex.getMessage());
                    }

                    // TextUtils.isEmpty counts null as empty, so a missing comment hides the note
                    // line.
                    if (TextUtils.isEmpty(item.getComments())) {
                        noteText.setVisibility(View.GONE);
                    } else {
                        noteText.setVisibility(View.VISIBLE);
                        noteText.setText(item.getComments());
                    }
                }

                amountText.setCurrency(KotlinUtils.Companion.getCurrencySymbol());
                amountText.setText(item.getAmount());

                // Status and mode set the row's look. Confirmed entries show teal text and a
                // double-check flag and hide the pay button: "Success!" for UPI, "Paid via cash"
                // otherwise. Unconfirmed entries and any other status show orange text. UPI
                // entries read "Pending" or "Pending!" and show the pay button; non-UPI entries
                // read "Paid via cash" and keep it hidden.
                if (SelriVoConstant.PaymentStatus.CONFIRMED.equals(item.getPayment_status())) {
                    if (SelriVoConstant.PaymentMode.UPI.equals(item.getPayment_mode())) {
                        statusText.setText("Success!");
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.pale_teal));

                        paymentIcon.setImageResource(R.drawable.ic_upi_payment_green);
                        statusIcon.setImageResource(R.drawable.ic_double_check_flag);
                        // Every branch sets the pay button's visibility because a recycled row
                        // keeps the last state.
                        paidButton.setVisibility(View.GONE);
                    } else {
                        statusText.setText("Paid via cash");
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.pale_teal));

                        paymentIcon.setImageResource(R.drawable.ic_cash_rounded_green);
                        statusIcon.setImageResource(R.drawable.ic_double_check_flag);
                        paidButton.setVisibility(View.GONE);
                    }
                } else if (SelriVoConstant.PaymentStatus.UNCONFIRMED.equals(item.getPayment_status())) {
                    if (SelriVoConstant.PaymentMode.UPI.equals(item.getPayment_mode())) {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.light_orange));
                        statusText.setText("Pending");

                        paymentIcon.setImageResource(R.drawable.ic_upi_payment_orange);
                        statusIcon.setImageResource(R.drawable.ic_help_small_orange);
                        paidButton.setVisibility(View.VISIBLE);
                    } else {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.light_orange));
                        statusText.setText("Paid via cash");

                        paymentIcon.setImageResource(R.drawable.ic_cash_rounded_green);
                        statusIcon.setImageResource(R.drawable.ic_help_small_orange);
                        paidButton.setVisibility(View.GONE);
                    }
                } else {
                    if (SelriVoConstant.PaymentMode.UPI.equals(item.getPayment_mode())) {
                        statusText.setText("Pending!");
                        paidButton.setVisibility(View.VISIBLE);
                        paymentIcon.setImageResource(R.drawable.ic_upi_payment_orange);
                        statusIcon.setImageResource(R.drawable.ic_help_small_orange);
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.light_orange));

                    } else {
                        statusText.setTextColor(ContextCompat.getColor(activity, R.color.light_orange));
                        statusText.setText("Paid via cash");

                        paymentIcon.setImageResource(R.drawable.ic_cash_rounded_green);
                        statusIcon.setImageResource(R.drawable.ic_help_small_orange);
                        paidButton.setVisibility(View.GONE);
                    }

                }

                // Expansion is read from the item, so the row shows whatever the item holds when
                // it is bound; the arrow turns 180 degrees while expanded.
                if (item.isExpanded()) {
                    expandableLayout.setVisibility(View.VISIBLE);
                    expandIcon.setRotation(180);
                } else {
                    expandableLayout.setVisibility(View.GONE);
                    expandIcon.setRotation(0);
                }
            }

            // Listeners read the item from the tapped view's tag rather than from a captured
            // position, so a tap reports the item most recently bound to that view.
            expandIcon.setTag(item);
            itemView.setTag(item);
            // Setting a listener on each bind replaces the one from the previous bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        PaymentItem r = (PaymentItem) v.getTag();
                        callback.onItemClick(r);
                    }
                }
            });

            deleteButton.setTag(item);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        PaymentItem r = (PaymentItem) v.getTag();
                        callback.onDeleteClick(r);
                    }
                }
            });

            // This tap can only happen while the button is visible, which is the case for UPI
            // entries that are not confirmed.
            paidButton.setTag(item);
            paidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callback != null) {
                        PaymentItem r = (PaymentItem) v.getTag();
                        callback.onPayClick(r);
                    }
                }
            });
        }

        /**
         * Recycling does no cleanup; the next onBind overwrites the tags, listeners and view
         * state.
         */
        @Override
        public void onViewRecycled() {
        }
    }

}
