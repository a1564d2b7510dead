/*
 * Shows the details of one payment and lets the user mark it as paid or delete it. The payment
 * comes from the saved state or the fragment arguments and fills the date, title, amount, note and
 * status views. The two buttons start requests through a fragment-scoped PaymentViewModel and show
 * a progress overlay. Four LiveData observers handle the results: a success hides the overlay,
 * sets the activity-scoped isExpanded flag and closes the screen, and a failure hides the overlay
 * and shows the error text.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseFragment;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.PaymentViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

public class PaymentConfirmationFragment extends MgBaseFragment {


    /**
     * Bundle key used both for the incoming arguments and for the saved instance state, so a
     * restored fragment reads the same item it was created with.
     */
    private static final String KEY_PAYMENT_ITEM = "KEY_PAYMENT_ITEM";


    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;
    @BindView(R.id.transDate)
    public TextView transDate;
    @BindView(R.id.transStatusText)
    public TextView transStatusText;
    @BindView(R.id.transIcon)
    public ImageView transIcon;
    @BindView(R.id.transStatucIcon)
    public ImageView transStatucIcon;
    @BindView(R.id.transTitle)
    public TextView transTitle;
    @BindView(R.id.btnTransPaid)
    public LinearLayout btnTransPaid;
    @BindView(R.id.transAmount)
    public MoneyEditText transAmount;
    @BindView(R.id.transNote)
    public TextView transNote;

    /**
     * Scoped to this fragment and added as a lifecycle observer of it; it carries all network
     * results back through its LiveData fields.
     */
    public PaymentViewModel paymentViewModel;
   public PaymentItem paymentItem;
    /**
     * Scoped to the host activity rather than the fragment, so the isExpanded value set here is
     * shared with other fragments of that activity.
     */
    public CommonBaseViewModel commonViewModel;

    /**
     * GONE rather than INVISIBLE, so a hidden overlay takes no layout space.
     */
    public void setProgressVisible(boolean visible) {
        if (visible)
            progressBarLayout.setVisibility(View.VISIBLE);
        else
            progressBarLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_paymet_confirmation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state wins over arguments; if both are missing, paymentItem stays null, no field
        // below is filled and both button handlers skip their request.
        if (savedInstanceState != null) {
            paymentItem = savedInstanceState.getParcelable(KEY_PAYMENT_ITEM);
        } else if(getArguments() != null){
            paymentItem = getArguments().getParcelable(KEY_PAYMENT_ITEM);
        }

        // The currency is set before setText on the amount, so the amount is shown with it.
        transAmount.setCurrency(KotlinUtils.Companion.getCurrency());
        if (paymentItem != null) {
            String temp = paymentItem.getDate();
            Long timestamp;
            try {
                // The date string holds milliseconds and is cut to whole seconds, e.g. "12345000"
                // becomes 12345. A non-numeric value throws, is only logged, and leaves transDate
                // with its layout text.
                timestamp = Long.parseLong(temp) / 1000;
                transDate.setText(CommonUtility.formatDayMonthFromSeconds(timestamp) + " | ");
            } catch (NumberFormatException e) {
                Log.Companion.error("PaymentConfirmationFragment", e.getMessage());
            }

            String title = new StringBuilder("Payment to ").append(CommonUtility.toTitleCase(paymentItem.getDhName())).toString();
            transTitle.setText(title);
            transAmount.setText(paymentItem.getAmount());
            if (TextUtils.isEmpty(paymentItem.getComments())) {
                transNote.setVisibility(View.GONE);
            } else {
                transNote.setVisibility(View.VISIBLE);
                transNote.setText(paymentItem.getComments());
            }
            // Comparing from the constant side means a null status falls to the final branch. Only
            // CONFIRMED hides the paid button; UNCONFIRMED and every other status show the pending
            // style with the button visible, and differ only in the "Pending" versus "Pending!"
            // text.
            if (SelriVoConstant.PaymentStatus.CONFIRMED.equals(paymentItem.getPayment_status())) {
                transStatusText.setText("Success!");
                transStatusText.setTextColor(ContextCompat.getColor(context, R.color.pale_teal));
                transIcon.setImageResource(R.drawable.ic_completed_doublecheck);
                transStatucIcon.setImageResource(R.drawable.ic_double_check_flag);
                btnTransPaid.setVisibility(View.GONE);
            } else if (SelriVoConstant.PaymentStatus.UNCONFIRMED.equals(paymentItem.getPayment_status())) {
                transStatusText.setTextColor(ContextCompat.getColor(context, R.color.light_orange));
                transStatusText.setText("Pending");
                transIcon.setImageResource(R.drawable.ic_pending_clock);
                transStatucIcon.setImageResource(R.drawable.ic_help_small_orange);
                btnTransPaid.setVisibility(View.VISIBLE);
            } else {
                transStatusText.setText("Pending!");
                btnTransPaid.setVisibility(View.VISIBLE);
                transIcon.setImageResource(R.drawable.ic_pending_clock);
                transStatucIcon.setImageResource(R.drawable.ic_help_small_orange);
                transStatusText.setTextColor(ContextCompat.getColor(context, R.color.light_orange));
            }

        }
        paymentViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(PaymentViewModel.class);
        getLifecycle().addObserver(paymentViewModel);
        commonViewModel = new ViewModelProvider(getActivity(), UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);
        // Each observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is not added twice when the view is recreated. Each one checks for null, so a null value
        // changes nothing.
        paymentViewModel.updateStatusSuccess.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o != null) {
                    setProgressVisible(false);
                    paymentViewModel.deleteTransactions(paymentItem.getPayment_id());
                    CommonUtility.showGreenToast("Transaction updated successfully");
                    // Sets the activity-scoped flag before closing, so the screen shown next can
                    // react to it.
                    commonViewModel.isExpanded.setValue(true);
                    onBackButton();
                }
            }
        });
        paymentViewModel.updateStatusFailure.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The failure LiveData holds the error message as a String. A null value leaves
                // the overlay up.
                String error = (String) o;
                if (error != null) {
                    setProgressVisible(false);
                    CommonUtility.showCompleteToast(error);
                }
            }
        });

        paymentViewModel.deleteTransSuccess.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                if (o != null) {
                    setProgressVisible(false);
                    paymentViewModel.deleteTransactions(paymentItem.getPayment_id());
                    CommonUtility.showGreenToast("Transaction deleted successfully");
                    commonViewModel.isExpanded.setValue(true);
                    onBackButton();

                }
            }
        });

        paymentViewModel.deleteTransFailure.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                String error = (String) o;
                if (error != null) {
                    setProgressVisible(false);
                    CommonUtility.showCompleteToast(error);
                }
            }
        });
    }


    /**
     * Tapping the blurred background or the close icon runs the same close sequence, and so does
     * each success observer.
     */
    @OnClick({R.id.blurView, R.id.closeImageView})
    public void onBackButton() {
        hideKeyboard();
        closeFragment();
        notifyBackPressed();
    }

    /**
     * The progress overlay is shown even when paymentItem is null. In that case no request is sent
     * and nothing hides the overlay again.
     */
    @OnClick({R.id.btnTransPaid, R.id.btnTransDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTransPaid:
                setProgressVisible(true);
                if (paymentItem != null)
                    paymentViewModel.updatePaymentStatus(paymentItem.getDhId(), paymentItem.getPayment_id(), SelriVoConstant.PaymentStatus.CONFIRMED);
                break;
            case R.id.btnTransDelete:

                setProgressVisible(true);

                if (paymentItem != null)
                    paymentViewModel.getDailyTransactions(paymentItem.getDhId(), paymentItem.getPayment_id());

                break;

            default:
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_PAYMENT_ITEM, paymentItem);
    }
}
