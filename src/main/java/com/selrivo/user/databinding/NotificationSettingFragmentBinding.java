package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Stores eighteen of the twenty-nine constructor views, and most fields take an argument with an
 * unrelated name.
 */
public final class NotificationSettingFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout pushRow;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final TextView smsLabel;

  @NonNull
  public final ConstraintLayout emailRow;

  @NonNull
  public final SwitchCompat emailSwitch;

  @NonNull
  public final TextView smsDescription;

  @NonNull
  public final CardView premiumCard;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LayoutUpgradeToPremiumBinding premiumBanner;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final RecyclerView settingsList;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView versionText;

  /**
   * The last argument, vasNotificationSettingsInclude, is accepted but not stored, and nor are
   * smsSwitch, smsBox or the quick toggle icon and image.
   */
  public NotificationSettingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emailHeaderText, @NonNull TextView emailTitle,
      @NonNull ConstraintLayout emailCard, @NonNull AppCompatTextView notificationHeaderCard,
      @NonNull TextView notificationSubtitleText, @NonNull ConstraintLayout notificationToggleCard,
      @NonNull SwitchCompat pushSwitch, @NonNull TextView pushTitleText,
      @NonNull ConstraintLayout pushToggleCard, @NonNull TextView quickToggleHintText,
      @NonNull CardView quickToggleCard, @NonNull AppCompatImageView quickToggleIcon,
      @NonNull RelativeLayout quickToggleHeader, @NonNull ImageView quickToggleImage,
      @NonNull TextView quickToggleTitle, @NonNull TextView quickToggleSubtitleText,
      @NonNull LayoutUpgradeToPremiumBinding premiumBox, @NonNull ConstraintLayout smsBox,
      @NonNull SwitchCompat smsSwitch, @NonNull TextView smsTitle,
      @NonNull AppCompatImageView smsToggle, @NonNull TextView smsSubtitleText,
      @NonNull ConstraintLayout rootLayout1, @NonNull RecyclerView settingsRecyclerView,
      @NonNull View separator, @NonNull TextView settingsFooterText,
      @NonNull TextView versionLabel, @NonNull ValueAddedServicesNotificationSettingsBinding vasNotificationSettingsInclude) {
    this.rootLayout = rootView;
    this.titleText = emailHeaderText;
    this.subtitleText = emailTitle;
    // pushRow holds emailCard, while emailRow holds notificationToggleCard. To know which row a
    // field is, check the argument it takes, not the field name.
    this.pushRow = emailCard;
    this.emailLabel = notificationHeaderCard;
    this.smsLabel = notificationSubtitleText;
    this.emailRow = notificationToggleCard;
    // emailSwitch is the pushSwitch argument; smsSwitch is never stored, so no field reaches it.
    this.emailSwitch = pushSwitch;
    this.smsDescription = quickToggleHintText;
    this.premiumCard = quickToggleCard;
    this.headerLayout = quickToggleHeader;
    this.sectionTitle = quickToggleTitle;
    this.premiumBanner = premiumBox;
    // settingsLayout is rootLayout1, a different view from rootLayout, which is the root passed
    // first.
    this.settingsLayout = rootLayout1;
    this.settingsList = settingsRecyclerView;
    this.divider = separator;
    this.footerText = settingsFooterText;
    this.versionText = versionLabel;
  }

}
