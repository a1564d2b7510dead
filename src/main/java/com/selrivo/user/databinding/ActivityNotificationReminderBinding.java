package com.selrivo.user.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Holds the views of the notification reminder layout for direct access. Every field is final and
 * set once in the constructor, so a binding never switches to another view later.
 */
public final class ActivityNotificationReminderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatImageView badgeIcon;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final ConstraintLayout detailLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final CardView topCard;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final TextView footnoteText;

    @NonNull
    public final CircularImageView profileImage;

    @NonNull
    public final FrameLayout overlayFrame;

    /**
     * Arguments are positional and many share a type: ten ConstraintLayout, seven TextView, and
     * AppCompatImageView and AppCompatTextView pairs. Swapping two of the same type at the call
     * site still compiles and binds the wrong views.
     */
    public ActivityNotificationReminderBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText,
            @NonNull ConstraintLayout titleContainer,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView actionIcon,
            @NonNull AppCompatTextView actionText,
            @NonNull ConstraintLayout actionContainer,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatImageView badgeIcon,
            @NonNull AppCompatTextView badgeText,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull ImageView emptyImage,
            @NonNull ConstraintLayout messageContainer,
            @NonNull ConstraintLayout messageWrapper,
            @NonNull TextView messageText,
            @NonNull ConstraintLayout detailLayout,
            @NonNull ImageView detailImage,
            @NonNull FrameLayout frameContainer,
            @NonNull TextView timeText,
            @NonNull CardView topCard,
            @NonNull ImageView avatarImage,
            @NonNull TextView dateText,
            @NonNull CardView bottomCard,
            @NonNull MaterialButton actionButton,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull ConstraintLayout buttonLayout,
            @NonNull TextView footnoteText,
            @NonNull CircularImageView profileImage,
            @NonNull ImageView profileBadge,
            @NonNull ConstraintLayout profileContainer,
            @NonNull FrameLayout overlayFrame) {
        // @NonNull only informs tooling. Nothing here checks the arguments, so a null is stored as
        // is and fails only when that field is first used.
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.footerLayout = footerLayout;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.emptyLayout = emptyLayout;
        this.messageText = messageText;
        this.detailLayout = detailLayout;
        this.frameContainer = frameContainer;
        this.timeText = timeText;
        this.topCard = topCard;
        this.avatarImage = avatarImage;
        this.dateText = dateText;
        this.bottomCard = bottomCard;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.buttonLayout = buttonLayout;
        this.footnoteText = footnoteText;
        this.profileImage = profileImage;
        this.overlayFrame = overlayFrame;
    }

}
