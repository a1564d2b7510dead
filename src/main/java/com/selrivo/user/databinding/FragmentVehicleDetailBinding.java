/*
 * Holds final references to the views of the vehicle detail layout, so a screen can reach them
 * without doing its own id lookups. The constructor receives every view as an argument and copies
 * most of them into public fields, and getRoot hands back the top ConstraintLayout that contains
 * the rest. Three fields hold bindings of nested layouts rather than single views, so their inner
 * views are reached one step further down. No lookup happens in this class, so whatever builds the
 * binding has to supply every argument already resolved and of the declared type.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

public final class FragmentVehicleDetailBinding implements ViewBinding {
    /**
     * The top-level container and the object getRoot returns, so it is the view a caller attaches
     * or uses as content.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button addVehButton;
    @NonNull
    public final AppCompatImageView closeDialog1;
    @NonNull
    public final AppCompatImageView closeDialog2;
    @NonNull
    public final LinearLayout deleteButton;
    /**
     * A binding object rather than a view, so the views of the nested layout are reached through
     * it and not through fields of this class.
     */
    @NonNull
    public final FragmentConfimDialogBinding deleteConfirm;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final RelativeLayout detailRL;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout editButton;
    @NonNull
    public final ConstraintLayout editDeleteContainer;
    @NonNull
    public final LinearLayout editLL;
    @NonNull
    public final RelativeLayout entryLogCL;
    @NonNull
    public final TextView expandLockText;
    @NonNull
    public final ImageView infoEditLock;
    @NonNull
    public final LinearLayout insuranceReminderCL;
    /**
     * A second nested binding, of type LayoutErrorScreenBinding, kept on the same object as the
     * detail views so that both can be reached from one reference.
     */
    @NonNull
    public final LayoutErrorScreenBinding lError;
    @NonNull
    public final TextView linkRFID;
    @NonNull
    public final RelativeLayout lockText;
    /**
     * A nested binding of type ViewAddVehicleBinding under the name mainRLScroll; that type, not
     * this class, decides which of its views are exposed.
     */
    @NonNull
    public final ViewAddVehicleBinding mainRLScroll;
    @NonNull
    public final TextView nickNameText;
    @NonNull
    public final LinearLayout notifCL;
    @NonNull
    public final SwitchCompat notifySwitch;
    @NonNull
    public final SwitchCompat reminderSwitch;
    @NonNull
    public final RelativeLayout rfIDContainer;
    @NonNull
    public final View sep1;
    @NonNull
    public final View sep2;
    @NonNull
    public final View sep3;
    /**
     * A CircularImageView from the app's own common.ui package rather than a platform view, so its
     * behaviour comes from that class.
     */
    @NonNull
    public final CircularImageView typeImg;
    @NonNull
    public final AppCompatTextView vehDetailHeader;
    @NonNull
    public final TextView vehNumber;
    @NonNull
    public final TextView vehRFID;

    /**
     * Arguments are positional, one per view id of fragment_vehicle_detail in id order; content,
     * detail, headerED, headerLayout1, headerLayout2, headerText, img, rfidIcon and sep are
     * required but not stored.
     */
    public FragmentVehicleDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button addVehButton, @NonNull AppCompatImageView closeDialog1, @NonNull AppCompatImageView closeDialog2, @NonNull NestedScrollView content, @NonNull LinearLayout deleteButton, @NonNull FragmentConfimDialogBinding deleteConfirm, @NonNull RelativeLayout detail, @NonNull RelativeLayout detailLayout, @NonNull RelativeLayout detailRL, @NonNull View divider, @NonNull LinearLayout editButton, @NonNull ConstraintLayout editDeleteContainer, @NonNull LinearLayout editLL, @NonNull RelativeLayout entryLogCL, @NonNull TextView expandLockText, @NonNull LinearLayout headerED, @NonNull RelativeLayout headerLayout1, @NonNull RelativeLayout headerLayout2, @NonNull AppCompatTextView headerText, @NonNull ImageView img, @NonNull ImageView infoEditLock, @NonNull LinearLayout insuranceReminderCL, @NonNull LayoutErrorScreenBinding lError, @NonNull TextView linkRFID, @NonNull RelativeLayout lockText, @NonNull ViewAddVehicleBinding mainRLScroll, @NonNull TextView nickNameText, @NonNull LinearLayout notifCL, @NonNull SwitchCompat notifySwitch, @NonNull SwitchCompat reminderSwitch, @NonNull RelativeLayout rfIDContainer, @NonNull ImageView rfidIcon, @NonNull View sep, @NonNull View sep1, @NonNull View sep2, @NonNull View sep3, @NonNull CircularImageView typeImg, @NonNull AppCompatTextView vehDetailHeader, @NonNull TextView vehNumber, @NonNull TextView vehRFID) {
        // Every field is final, so these assignments are the only place the references are set;
        // showing a different inflated tree needs a new binding object.
        this.rootView = rootView;
        this.addVehButton = addVehButton;
        this.closeDialog1 = closeDialog1;
        this.closeDialog2 = closeDialog2;
        this.deleteButton = deleteButton;
        this.deleteConfirm = deleteConfirm;
        this.detailLayout = detailLayout;
        this.detailRL = detailRL;
        this.divider = divider;
        this.editButton = editButton;
        this.editDeleteContainer = editDeleteContainer;
        this.editLL = editLL;
        this.entryLogCL = entryLogCL;
        this.expandLockText = expandLockText;
        this.infoEditLock = infoEditLock;
        this.insuranceReminderCL = insuranceReminderCL;
        this.lError = lError;
        this.linkRFID = linkRFID;
        this.lockText = lockText;
        this.mainRLScroll = mainRLScroll;
        this.nickNameText = nickNameText;
        this.notifCL = notifCL;
        this.notifySwitch = notifySwitch;
        this.reminderSwitch = reminderSwitch;
        this.rfIDContainer = rfIDContainer;
        this.sep1 = sep1;
        this.sep2 = sep2;
        this.sep3 = sep3;
        this.typeImg = typeImg;
        this.vehDetailHeader = vehDetailHeader;
        this.vehNumber = vehNumber;
        this.vehRFID = vehRFID;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the stored rootView,
     * the first constructor argument, with no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
