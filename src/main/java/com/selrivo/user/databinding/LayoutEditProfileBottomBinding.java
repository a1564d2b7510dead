package com.selrivo.user.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.common.ui.PinEntryEditText;
import com.selrivo.user.utilities.ExpandableHeightGridView;

/**
 * Binding in which most field names differ from the constructor arguments they hold. Check the
 * assignment before relying on what a field name suggests.
 */
public final class LayoutEditProfileBottomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PinEntryEditText sesameetfour;
    @NonNull
    public final TextView tvNoticeheaderTitle;
    @NonNull
    public final ConstraintLayout layoutApprovalVhHeader;
    @NonNull
    public final TextView layoutApprovalCabPlateType;
    @NonNull
    public final TextView tvNoticeVerifyTitle;
    @NonNull
    public final TextView layoutApprovalCabNumber;
    @NonNull
    public final TextView tvCabPlateNumberTitle;
    @NonNull
    public final LinearLayout llNathview;
    @NonNull
    public final Button layoutApprovalCancelRequest;
    @NonNull
    public final TextInputLayout tilIfsc;
    @NonNull
    public final ImageView layoutApprovalVhHeader2;
    @NonNull
    public final TextView layoutApprovalRentDueMessage;
    @NonNull
    public final ExpandableHeightGridView gidView;
    @NonNull
    public final TextView showActiveSince;
    @NonNull
    public final LinearLayout llBenceathView;
    @NonNull
    public final TextView tvDriverCurrentFlatData;
    @NonNull
    public final Button layoutApprovalJoinAction;
    @NonNull
    public final LinearLayout layoutDailyApproval;
    @NonNull
    public final AppCompatButton ivDelete;
    @NonNull
    public final EditText etVerifyFlatNumber;
    @NonNull
    public final AppCompatTextView tvAmenityName;
    @NonNull
    public final AppCompatTextView layoutDailyApprovalAmenityName;
    @NonNull
    public final AppCompatTextView layoutDailyApprovalJoinedStatus;
    @NonNull
    public final LinearLayout verifyFlatView;
    @NonNull
    public final AppCompatTextView tvDateTitle;
    @NonNull
    public final TextView layoutApprovalTimingsActiveTimings;
    @NonNull
    public final PinEntryEditText etIfsc;
    @NonNull
    public final PinEntryEditText sesameetsecond;
    @NonNull
    public final LinearLayout viewNumber;
    @NonNull
    public final TextView tvNoticeVerifyTitle2;
    @NonNull
    public final ImageButton ivBack;
    @NonNull
    public final LinearLayout llNativeView;
    @NonNull
    public final Button layoutApprovalLaterAction;
    @NonNull
    public final LinearLayout verifyText;
    @NonNull
    public final Button layoutNoDataAction;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView layoutCabApproval;

    /**
     * The argument list repeats types many times, including Buttons, TextViews, LinearLayouts and
     * three PinEntryEditTexts. A swapped argument still compiles and binds the wrong view.
     * clTimingValueContainer, flNegativeAction, pbLoading, tvActiveSinceTitleHeader and
     * emptyStateLabelView get no field.
     */
    public LayoutEditProfileBottomBinding(@NonNull ConstraintLayout rootView,
           @NonNull ConstraintLayout clTimingValueContainer, @NonNull PinEntryEditText valueCabPlate,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout clMain,
            @NonNull TextView valueAmenity, @NonNull TextView tvActiveSinceHeader,
            @NonNull TextView tvActiveSinceValue, @NonNull FrameLayout flNegativeAction,
            @NonNull TextView tvSpecificDays,  @NonNull LinearLayout llJoinedStatus,
            @NonNull Button tvJoinedStatusValue, @NonNull TextInputLayout clCabData, @NonNull ImageView valueCabName,
             @NonNull TextView tvCab, @NonNull ExpandableHeightGridView valuePlate, @NonNull TextView tvNoticeVerifyTitle,
            @NonNull Button tvCabData, @NonNull LinearLayout llPriceContainer, @NonNull TextView tvPrice,
            @NonNull Button subViewChange, @NonNull LinearLayout llCabNumberContainer,  @NonNull AppCompatButton tvCabNumberValue,
            @NonNull EditText tvContactHeader,  @NonNull AppCompatTextView tvFlatNumberValue,
             @NonNull AppCompatTextView valueFlat,  @NonNull AppCompatTextView tvPeopleHeader,
            @NonNull LinearLayout llCabNumberValueContainer, @NonNull AppCompatTextView tvPeopleValue,
            @NonNull Button subViewLeave, @NonNull TextView valueCab, @NonNull PinEntryEditText valueContact,
            @NonNull PinEntryEditText valuePeople, @NonNull ProgressBar pbLoading, @NonNull LinearLayout llContactContainer, @NonNull TextView valueNo,
            @NonNull ImageButton btnLeaveOff, @NonNull LinearLayout records,  @NonNull TextView tvActiveSinceTitleHeader,
            @NonNull Button tvDeleteProfile, @NonNull Button tvLeaveOff, @NonNull LinearLayout llActiveSinceContainer,
            @NonNull TextView emptyStateLabelView, @NonNull ConstraintLayout mainContainer,
            @NonNull TextView tvDateHeader) {
        this.rootView = rootView;
        // The three PinEntryEditText fields map as follows: sesameetfour takes valueCabPlate,
        // etIfsc takes valueContact, and sesameetsecond takes valuePeople.
        this.sesameetfour = valueCabPlate;
        this.tvNoticeheaderTitle = tvTitle;
        this.layoutApprovalVhHeader = clMain;
        this.layoutApprovalCabPlateType = valueAmenity;
        // The field tvNoticeVerifyTitle takes tvActiveSinceHeader. The argument named
        // tvNoticeVerifyTitle is stored in showActiveSince below.
        this.tvNoticeVerifyTitle = tvActiveSinceHeader;
        this.layoutApprovalCabNumber = tvActiveSinceValue;
        this.tvCabPlateNumberTitle = tvSpecificDays;
        this.llNathview = llJoinedStatus;
        this.layoutApprovalCancelRequest = tvJoinedStatusValue;
        this.tilIfsc = clCabData;
        this.layoutApprovalVhHeader2 = valueCabName;
        this.layoutApprovalRentDueMessage = tvCab;
        this.gidView = valuePlate;
        this.showActiveSince = tvNoticeVerifyTitle;
        this.llBenceathView = llPriceContainer;
        this.tvDriverCurrentFlatData = tvPrice;
        this.layoutApprovalJoinAction = subViewChange;
        this.layoutDailyApproval = llCabNumberContainer;
        // ivDelete is an AppCompatButton taken from tvCabNumberValue, and etVerifyFlatNumber below
        // is an EditText taken from tvContactHeader.
        this.ivDelete = tvCabNumberValue;
        this.etVerifyFlatNumber = tvContactHeader;
        this.tvAmenityName = tvFlatNumberValue;
        this.layoutDailyApprovalAmenityName = valueFlat;
        this.layoutDailyApprovalJoinedStatus = tvPeopleHeader;
        this.verifyFlatView = llCabNumberValueContainer;
        this.tvDateTitle = tvPeopleValue;
        this.layoutApprovalTimingsActiveTimings = valueCab;
        this.etIfsc = valueContact;
        this.sesameetsecond = valuePeople;
        this.viewNumber = llContactContainer;
        this.tvNoticeVerifyTitle2 = valueNo;
        // ivBack is an ImageButton taken from btnLeaveOff.
        this.ivBack = btnLeaveOff;
        this.llNativeView = records;
        // layoutApprovalLaterAction and layoutNoDataAction take tvDeleteProfile and tvLeaveOff
        // respectively. Both are Buttons, so their order matters.
        this.layoutApprovalLaterAction = tvDeleteProfile;
        this.verifyText = llActiveSinceContainer;
        this.layoutNoDataAction = tvLeaveOff;
        this.bottomLayout = mainContainer;
        this.layoutCabApproval = tvDateHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
