/*
 * Binds a list of activity-feed cards into a RecyclerView and supplies day headers for them
 * through StickyHeaderAdapter. Each item gets either an educational layout or a general card
 * layout. onBindViewHolder fills a holder from an ActivityFeedUI: media through Glide, up to three
 * buttons, up to three description rows, status text, and a look that differs for today's cards
 * and older ones. Clickable views get the feed item as their tag and a listener object built from
 * this adapter. handleButtonClick and handleDescriptionClick turn a button's ActionType ordinal or
 * a description's DescAction ordinal into one AdapterCallback method. Every bind and header method
 * reads the shared feedItems list by position, so that list and the adapter's change notifications
 * must stay in step.
 */
package com.selrivo.user.modules.dashboard.ui.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.signature.MediaStoreSignature;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.extensions.ViewExtensionsKt;
import com.selrivo.user.common.ui.listsection.StickyHeaderAdapter;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Buttons;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.modules.dashboard.entity.FeedMedia;
import com.selrivo.user.modules.dashboard.entity.Status;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import app.dashboard.feed.adapterlisteners.ActivityFeedPrimaryButtonClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedSecondaryButtonClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedDescriptionTertiaryClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedDescriptionSecondaryClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedDeleteClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedTertiaryButtonClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedTertiaryButtonRetryClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedSecondaryButtonRetryClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedDescriptionPrimaryClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedLoggedPositionClick;
import app.dashboard.feed.adapterlisteners.ActivityFeedPrimaryButtonRetryClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * View types are the literals 3 (educational card) and 4 (every other card). getItemViewType,
 * onCreateViewHolder and the casts in onBindViewHolder must agree on this split, because
 * onBindViewHolder picks its cast from the card type, not from the view type.
 */
public class ActivityFeedAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {
  /**
   * Used to inflate layouts and to look up strings and colors. The Glide loads use the application
   * context from AppController instead.
   */
  public final Context context;
  /**
   * Receives every routed action. Both click handlers call it without a null check, so it must be
   * set whenever a click can arrive.
   */
  public final AdapterCallback callback;
  /**
   * The caller's list is stored by reference, not copied, so edits to it show on the next bind.
   * Positions passed to the bind and header methods index straight into it.
   */
  public final ArrayList<ActivityFeedUI> feedItems;

  /**
   * Only stores the three references; nothing is bound until RecyclerView asks for holders.
   */
  public ActivityFeedAdapter(ArrayList<ActivityFeedUI> feedItems, Context context,
      AdapterCallback callback) {
    this.context = context;
    this.callback = callback;
    this.feedItems = feedItems;
  }

  /**
   * Implemented by the host screen. Button actions pass the clicked Buttons and description
   * actions pass the DescriptionPojo. The two browse-by-id methods take an id string, and
   * onDescriptionClicked takes an int.
   */
  public interface AdapterCallback {
    void onRefresh(ActivityFeedUI feedItem);
    void onEdit(ActivityFeedUI feedItem, Buttons buttons);
    void onAdd(ActivityFeedUI feedItem, Buttons buttons);
    void onAddFamily(ActivityFeedUI feedItem, Buttons buttons);
    void onAddVehicle(ActivityFeedUI feedItem, Buttons buttons);
    void onAddSecondaryNumber(ActivityFeedUI feedItem, Buttons buttons);
    void onRemove(ActivityFeedUI feedItem, Buttons buttons);
    void onCall(ActivityFeedUI feedItem, Buttons buttons);
    void onCancel(ActivityFeedUI feedItem, Buttons buttons);
    void onViewDetails(ActivityFeedUI feedItem, Buttons buttons);
    void onChangeDate(ActivityFeedUI feedItem, Buttons buttons);
    void onExtendValidity(ActivityFeedUI feedItem, Buttons buttons);
    void onRaiseAgain(ActivityFeedUI feedItem, Buttons buttons);
    void onExtraAction(ActivityFeedUI feedItem, Buttons buttons);
    void onViewErpDetails(ActivityFeedUI feedItem, Buttons buttons);
    void onPayNow(ActivityFeedUI feedItem, Buttons buttons);
    void onMarkAsCollected(ActivityFeedUI feedItem, Buttons buttons);
    void onRateNow(ActivityFeedUI feedItem, Buttons buttons);
    void onShareGatePass(ActivityFeedUI feedItem, Buttons buttons);
    void onWrongEntry(ActivityFeedUI feedItem, Buttons buttons);
    void onViewEntryExitLog(ActivityFeedUI feedItem, Buttons buttons);
    void onViewFrequentEntryLog(ActivityFeedUI feedItem, Buttons buttons);
    void onCallVisitor(ActivityFeedUI feedItem, Buttons buttons);
    void onAllowKidExit(ActivityFeedUI feedItem, Buttons buttons);
    void onCovidMeter(ActivityFeedUI feedItem, Buttons buttons);
    void onSendReminder(ActivityFeedUI feedItem, Buttons buttons);
    void onBrowse(ActivityFeedUI feedItem, Buttons buttons);
    void onApprove(ActivityFeedUI feedItem, Buttons buttons);
    void onDeny(ActivityFeedUI feedItem, Buttons buttons);
    void onGatePass(ActivityFeedUI feedItem, Buttons buttons);
    void onShare(ActivityFeedUI feedItem, Buttons buttons);
    void onReinvite(ActivityFeedUI feedItem, Buttons buttons);
    void onAlwaysAllow(ActivityFeedUI feedItem, Buttons buttons);
    void onSetupEIntercom(ActivityFeedUI feedItem, Buttons buttons);
    void onTestNotification(ActivityFeedUI feedItem, Buttons buttons);
    void onTestVoiceCall(ActivityFeedUI feedItem, Buttons buttons);
    void onParticipate(ActivityFeedUI feedItem, Buttons buttons);
    void onViewApplication(ActivityFeedUI feedItem, Buttons buttons);
    void onInvite(ActivityFeedUI feedItem, Buttons buttons);
    void onCancelInvite(ActivityFeedUI feedItem, Buttons buttons);
    void onReviewSettings(ActivityFeedUI feedItem, Buttons buttons);
    void onDescriptionView(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    void onDescriptionCancel(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    void onDescriptionRemove(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    void onDescriptionWrongEntry(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    void onDescriptionEntryExit(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    void onDescriptionLogs(ActivityFeedUI feedItem, DescriptionPojo DescriptionPojo);
    /**
     * handleDescriptionClick passes its int position argument here as clickType, not a DescAction
     * value.
     */
    void onDescriptionClicked(ActivityFeedUI feedItem, int clickType);
    void onPayDues(ActivityFeedUI feedItem, Buttons buttons);
    /**
     * Called with button.getActionId() from handleButtonClick and with
     * descriptionPojo.getOnClickId() from handleDescriptionClick, so both sources share this entry
     * point.
     */
    void onBrowseById(ActivityFeedUI feedItem, String onClickId);
    void onMaybeLater(ActivityFeedUI feedItem, Buttons buttons);
    void onRate(ActivityFeedUI feedItem, Buttons buttons);
    /**
     * Pairs with onBrowseById: ActionType ordinal 53 and DescAction ordinal 9 both land here with
     * their id string.
     */
    void onBrowseByIdPost(ActivityFeedUI feedItem, String actionId);
    void onAddDailyHelp(ActivityFeedUI feedItem, Buttons buttons);
    void onRateAgain(ActivityFeedUI feedItem, Buttons buttons);
    void onLeaveAtGate(ActivityFeedUI feedItem, Buttons buttons);
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateHeaderViewHolder(@NonNull ViewGroup viewGroup) {
    // The header layout is inflated with attachToRoot false, so attaching the view is left to the
    // caller.
    View view = LayoutInflater.from(context).inflate(R.layout.layout_header_feed, viewGroup, false);
    return new HeaderHolder(view);
  }

  /**
   * Shows "yesterday" when the item's timestamp falls on the calendar day that was 24 hours ago,
   * and otherwise the date as "dd MMM". With now at 10 Mar 09:00 the reference is 9 Mar 09:00, so
   * an item at 9 Mar 23:30 reads "yesterday" and one at 8 Mar 23:30 reads "08 Mar".
   */
  @Override
  public void onBindHeaderViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    HeaderHolder headerHolder = (HeaderHolder) viewHolder;
    ActivityFeedUI feedItem = feedItems.get(position);

    // With a null timestamp the header text is not set in this call.
    if(feedItem.getStatusActionTime() != null) {
      long timeMilli = feedItem.getStatusActionTime();
      Calendar cal1 = Calendar.getInstance(Locale.ENGLISH);
      cal1.setTimeInMillis(feedItem.getStatusActionTime());
      Calendar cal2 = Calendar.getInstance(Locale.ENGLISH);
      // Subtracting DAY_IN_MILLIS from now and comparing day, month and year gives yesterday's
      // date across month and year ends too. For example, now on 1 Jan gives 31 Dec of the year
      // before.
      cal2.setTimeInMillis(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
      if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
              cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
              cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
        headerHolder.headerText.setText(context.getString(R.string.yesterday));
      }
      else{
        // SimpleDateFormat is built without a Locale, so month abbreviations follow the device's
        // default locale. The Locale.ENGLISH on the calendars does not affect this text.
        DateFormat simple = new SimpleDateFormat("dd MMM");
        // DateFormat.format(Object) accepts the boxed millisecond long as a Number and formats it
        // as a date.
        String result = simple.format(timeMilli);
        headerHolder.headerText.setText(result);
      }
    }
  }

  /**
   * Cards whose card id is the string "-2" and cards stamped today get RecyclerView.NO_ID. Every
   * other card gets getLastDayId(), so cards with equal last-day ids report the same header id.
   */
  @Override public long getHeaderId(int i) {
    ActivityFeedUI feedItem = feedItems.get(i);
    if ("-2".equals(feedItem.getCardId())) {
      return RecyclerView.NO_ID;
    }
    // A null timestamp skips the today test and falls through to getLastDayId().
    if (feedItem.getStatusActionTime() != null) {
      Calendar cal1 = Calendar.getInstance(Locale.ENGLISH);
      cal1.setTimeInMillis(feedItem.getStatusActionTime());
      Calendar cal2 = Calendar.getInstance(Locale.ENGLISH);
      // Unlike onBindHeaderViewHolder, this compares against now rather than 24 hours ago, so it
      // detects today.
      cal2.setTimeInMillis(System.currentTimeMillis());
      if (cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
          cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
          cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)) {
        return RecyclerView.NO_ID;
      }

    }
    return feedItem.getLastDayId();
  }

  @Override
  public int getItemCount() {
    return feedItems.size();
  }

  /**
   * Educational cards map to 3 and all others to 4. onCreateViewHolder inflates a layout for
   * exactly these two values.
   */
  @Override public int getItemViewType(int i) {
    if (feedItems.get(i).getCardType() == SelriVoConstant.CardType.EDUCATION) {
      return 3;
    }
    return 4;
  }

  /**
   * Routes a button tap to one AdapterCallback method. If the item's actionDisable is the string
   * "1", it returns before any callback; any other value, including null, lets the click through.
   */
  public final void handleButtonClick(ActivityFeedUI feedItem, Buttons button) {
    if (feedItem.getActionDisable() != null && "1".equals(feedItem.getActionDisable())) {
      return;
    }
    // Case labels are ActionType ordinals.
    switch (button.getType().ordinal()) {
      // Because the labels are ordinals, inserting, removing or reordering ActionType constants
      // moves every mapping in this switch and in setButtonDescription. Ordinals with no label
      // here (4, 8, 11, 25, 35 and 36) fall to default and do nothing.
      case 0:
        callback.onEdit(feedItem, button);
        break;
      case 1:
        callback.onWrongEntry(feedItem, button);
        break;
      case 2:
        callback.onRemove(feedItem, button);
        break;
      case 3:
        callback.onAdd(feedItem, button);
        break;
      // Ordinals 5 and 15 both go to onCall.
      case 5:
      case 15:
        callback.onCall(feedItem, button);
        break;
      case 6:
        callback.onCancel(feedItem, button);
        break;
      case 7:
        callback.onReinvite(feedItem, button);
        break;
      case 9:
        callback.onViewEntryExitLog(feedItem, button);
        break;
      case 10:
        callback.onAllowKidExit(feedItem, button);
        break;
      // Ordinals 12 and 16 both go to onGatePass.
      case 12:
      case 16:
        callback.onGatePass(feedItem, button);
        break;
      case 13:
        callback.onShare(feedItem, button);
        break;
      case 14:
        callback.onInvite(feedItem, button);
        break;
      case 17:
        callback.onAddDailyHelp(feedItem, button);
        break;
      case 18:
        callback.onBrowse(feedItem, button);
        break;
      case 19:
        callback.onSetupEIntercom(feedItem, button);
        break;
      case 20:
        callback.onChangeDate(feedItem, button);
        break;
      case 21:
        callback.onExtendValidity(feedItem, button);
        break;
      case 22:
        callback.onViewFrequentEntryLog(feedItem, button);
        break;
      case 23:
        callback.onMaybeLater(feedItem, button);
        break;
      case 24:
        callback.onReviewSettings(feedItem, button);
        break;
      case 26:
        callback.onTestNotification(feedItem, button);
        break;
      case 27:
        callback.onTestVoiceCall(feedItem, button);
        break;
      case 28:
        callback.onViewDetails(feedItem, button);
        break;
      case 29:
        callback.onAddFamily(feedItem, button);
        break;
      case 30:
        callback.onAddVehicle(feedItem, button);
        break;
      case 31:
        callback.onRateNow(feedItem, button);
        break;
      case 32:
        callback.onAddSecondaryNumber(feedItem, button);
        break;
      case 33:
        callback.onRateAgain(feedItem, button);
        break;
      case 34:
        callback.onMarkAsCollected(feedItem, button);
        break;
      case 37:
        callback.onSendReminder(feedItem, button);
        break;
      case 38:
        callback.onApprove(feedItem, button);
        break;
      case 39:
        callback.onCancelInvite(feedItem, button);
        break;
      case 40:
        callback.onDeny(feedItem, button);
        break;
      case 41:
        callback.onViewErpDetails(feedItem, button);
        break;
      case 42:
        callback.onPayNow(feedItem, button);
        break;
      case 43:
        callback.onParticipate(feedItem, button);
        break;
      case 44:
        callback.onAlwaysAllow(feedItem, button);
        break;
      case 45:
        callback.onPayDues(feedItem, button);
        break;
      case 46:
        callback.onLeaveAtGate(feedItem, button);
        break;
      case 47:
        callback.onShareGatePass(feedItem, button);
        break;
      case 48:
        callback.onExtraAction(feedItem, button);
        break;
      // Ordinal 49 goes to onCallVisitor. setButtonDescription gives it the same "call" label as 5
      // and 15.
      case 49:
        callback.onCallVisitor(feedItem, button);
        break;
      case 50:
        callback.onViewApplication(feedItem, button);
        break;
      case 51:
        callback.onCovidMeter(feedItem, button);
        break;
      // The two browse cases pass only the button's action id, not the Buttons object.
      case 52:
        callback.onBrowseById(feedItem, button.getActionId());
        break;
      case 53:
        callback.onBrowseByIdPost(feedItem, button.getActionId());
        break;
      case 54:
        callback.onRate(feedItem, button);
        break;
      case 55:
        callback.onRaiseAgain(feedItem, button);
        break;
      default:
        break;
    }
  }

  /**
   * Uses the same disable rule as handleButtonClick: actionDisable "1" blocks every description
   * action. The position argument is used only by DescAction ordinal 1.
   */
  public final void handleDescriptionClick(ActivityFeedUI feedItem, DescriptionPojo descriptionPojo, int position) {
    if (feedItem.getActionDisable() != null && "1".equals(feedItem.getActionDisable())) {
      return;
    }
    // Case labels are DescAction ordinals.
    switch (descriptionPojo.getAction().ordinal()) {
      // As with ActionType, reordering DescAction shifts these mappings. Ordinal 8, and any
      // ordinal above 9, has no label and is ignored.
      case 0:
        callback.onDescriptionView(feedItem, descriptionPojo);
        break;
      // Passes the int position rather than the description. For example, position 4 calls
      // onDescriptionClicked(item, 4).
      case 1:
        callback.onDescriptionClicked(feedItem,position);
        break;
      case 2:
         callback.onDescriptionRemove(feedItem, descriptionPojo);
         break;
      case 3:
        callback.onDescriptionEntryExit(feedItem, descriptionPojo);
        break;
      case 4:
        callback.onDescriptionWrongEntry(feedItem, descriptionPojo);
        break;
      case 5:
        callback.onDescriptionLogs(feedItem, descriptionPojo);
        break;
      case 6:
        callback.onDescriptionCancel(feedItem, descriptionPojo);
        break;
      // Ordinals 7 and 9 pass the description's onClickId string to the two browse-by-id
      // callbacks.
      case 7:
        callback.onBrowseById(feedItem, descriptionPojo.getOnClickId());
        break;
      case 9:
        callback.onBrowseByIdPost(feedItem, descriptionPojo.getOnClickId());
        break;
      default:
        break;
    }

  }

  /**
   * Gives a button view an accessibility label: the button's own text when it is non-empty,
   * otherwise a string chosen from the ActionType ordinal. When neither gives text, the view is
   * marked not important for accessibility. For example, null text with ordinal 48 gives no label,
   * so setAccessibilityNotImportant is called.
   */
  public final void setButtonDescription(Buttons button, View v){
    String contentDescription = "";
    // Non-empty button text wins over the type mapping, so a custom label is read out exactly as
    // written.
    if(button.getText() != null && !TextUtils.isEmpty(button.getText())) {
      contentDescription = button.getText();
      v.setContentDescription(contentDescription);
    } else {
      // Case labels are ActionType ordinals.
      switch (button.getType().ordinal()) {
        case 0:
          contentDescription = context.getString(R.string.edit);
          break;
        case 1:
          contentDescription = context.getString(R.string.wrong_entry);
          break;
        case 2:
          contentDescription = context.getString(R.string.remove);
          break;
        case 3:
          contentDescription = context.getString(R.string.add);
          break;
        // Ordinals 5, 15 and 49 share one label.
        case 5:
        case 15:
        case 49:
          contentDescription = context.getString(R.string.call);
          break;
        case 6:
          contentDescription = context.getString(R.string.cancel);
          break;
        case 7:
          contentDescription = context.getString(R.string.reinvite);
          break;
        case 9:
          contentDescription = context.getString(R.string.entry_exit_log);
          break;
        case 10:
          contentDescription = context.getString(R.string.allow_kid_exit);
          break;
        case 12:
          contentDescription = context.getString(R.string.gate_pass);
          break;
        case 13:
          contentDescription = context.getString(R.string.share);
          break;
        case 14:
          contentDescription = context.getString(R.string.invite);
          break;
        // Ordinal 16 gets its own edit_gatepass label here, while handleButtonClick sends it,
        // together with 12, to onGatePass.
        case 16:
          contentDescription = context.getString(R.string.edit_gatepass);
          break;
        case 17:
          contentDescription = context.getString(R.string.add_daily_help);
          break;
        case 18:
          contentDescription = context.getString(R.string.browse);
          break;
        case 19:
          contentDescription = context.getString(R.string.e_intercom_setup);
          break;
        case 20:
          contentDescription = context.getString(R.string.change_date);
          break;
        case 21:
          contentDescription = context.getString(R.string.extend_validity);
          break;
        case 22:
          contentDescription = context.getString(R.string.frequent_entry_log);
          break;
        case 23:
          contentDescription = context.getString(R.string.may_be_later);
          break;
        case 24:
          contentDescription = context.getString(R.string.review_settings);
          break;
        case 26:
          contentDescription = context.getString(R.string.test_notification);
          break;
        case 27:
          contentDescription = context.getString(R.string.test_voice_call);
          break;
        case 28:
          contentDescription = context.getString(R.string.view_details);
          break;
        case 29:
          contentDescription = context.getString(R.string.add_family);
          break;
        case 30:
          contentDescription = context.getString(R.string.add_vehicle);
          break;
        case 31:
          contentDescription = context.getString(R.string.rate_now);
          break;
        case 32:
          contentDescription = context.getString(R.string.add_secondary_number);
          break;
        // Ordinal 33 reuses the rate_now label of 31.
        case 33:
          contentDescription = context.getString(R.string.rate_now);
          break;
        case 34:
          contentDescription = context.getString(R.string.mark_as_collected);
          break;
        case 37:
          contentDescription = context.getString(R.string.send_reminder);
          break;
        case 38:
          contentDescription = context.getString(R.string.approve);
          break;
        case 39:
          contentDescription = context.getString(R.string.cancel_invite);
          break;
        case 40:
          contentDescription = context.getString(R.string.deny);
          break;
        // Ordinal 41 reuses view_details from 28.
        case 41:
          contentDescription = context.getString(R.string.view_details);
          break;
        // Ordinals 42 and 45 share pay_now.
        case 42:
        case 45:
          contentDescription = context.getString(R.string.pay_now);
          break;
        case 43:
          contentDescription = context.getString(R.string.participate);
          break;
        case 44:
          contentDescription = context.getString(R.string.always_allow);
          break;
        case 46:
          contentDescription = context.getString(R.string.leave_at_gate);
          break;
        case 47:
          contentDescription = context.getString(R.string.share_gatepass);
          break;
        case 50:
          contentDescription = context.getString(R.string.view_application);
          break;
        case 51:
          contentDescription = context.getString(R.string.covid_meter);
          break;
        // Ordinals 52 and 53 share the browse label of 18.
        case 52:
        case 53:
          contentDescription = context.getString(R.string.browse);
          break;
        case 54:
          contentDescription = context.getString(R.string.rating);
          break;
        case 55:
          contentDescription = context.getString(R.string.raise_again);
          break;
        // Ordinals with no label here (4, 8, 11, 25, 35, 36 and 48) end with an empty description.
        default:
          contentDescription = "";
          break;
      }
      // An empty result marks the view not important for accessibility rather than setting an
      // empty label.
      if (!TextUtils.isEmpty(contentDescription))
        v.setContentDescription(contentDescription);
      else {
        ViewExtensionsKt.setAccessibilityNotImportant(v);
      }
    }
  }

  /**
   * Fills a holder from feedItems at the given position. The branch is chosen by card type, the
   * same EDUCATION test that getItemViewType uses, so the casts below hold only while both tests
   * stay identical.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int postion) {
    ActivityFeedUI feedItem = feedItems.get(postion);
    if (feedItem.getCardType() == SelriVoConstant.CardType.EDUCATION) {
      EducationalViewHolder educationalViewHolder = (EducationalViewHolder) viewHolder;
      // Only the first media entry is used. A null or empty list shows the default image.
      if (feedItem.getDisplayMedia() != null && feedItem.getDisplayMedia().size() > 0) {
        FeedMedia media = feedItem.getDisplayMedia().get(0);
        // Media types are matched against the enum constant's name, so getMediaType() must hold
        // that exact string, for example "IMAGE". Any other value matches none of the three
        // branches and starts no load.
        if (SelriVoConstant.MediaType.VIDEO_YOUTUBE.name().equals(media.getMediaType())) {
          // Both video kinds load the thumbnail URL; only IMAGE loads the media link itself.
          GlideApp.with(AppController.getAppContext())
              .load(media.getThumbnail())
              .l(R.drawable.ic_default_view)
              .v(R.drawable.ic_default_view)
              .into(educationalViewHolder.image);
        } else if (SelriVoConstant.MediaType.VIDEO_HOSTED.name()
            .equals(media.getMediaType())) {
          GlideApp.with(AppController.getAppContext())
              .load(media.getThumbnail())
              .l(R.drawable.ic_default_view)
              .v(R.drawable.ic_default_view)
              .into(educationalViewHolder.image);
        } else if (SelriVoConstant.MediaType.IMAGE.name()
            .equals(media.getMediaType())){
          GlideApp.with(AppController.getAppContext())
              .load(media.getMediaLink())
              .l(R.drawable.ic_default_view)
              .v(R.drawable.ic_default_view)
              .into(educationalViewHolder.image);
        }
      } else {
        educationalViewHolder.image.setImageResource(R.drawable.ic_default_view);
      }
      // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
      if (TextUtils.isEmpty(feedItem.getTitle())) {
        educationalViewHolder.titleView.setVisibility(View.GONE);
      } else {
        educationalViewHolder.titleView.setVisibility(View.VISIBLE);
        educationalViewHolder.titleView.setText(feedItem.getTitle());
      }

      // Only the first description's mainText is shown on an educational card. A null list, an
      // empty list and a null mainText all hide the view.
      if (feedItem.getDescriptionPojos() == null ||
          feedItem.getDescriptionPojos().isEmpty() || feedItem.getDescriptionPojos()
          .get(0)
          .getMainText() == null) {
        educationalViewHolder.descriptionView.setVisibility(View.GONE);
      } else {
        educationalViewHolder.descriptionView.setVisibility(View.VISIBLE);
        educationalViewHolder.descriptionView.setText(feedItem.getDescriptionPojos()
            .get(0)
            .getMainText());
      }

      // The card carries its item as the tag, next to a listener built only from this adapter. A
      // tap anywhere on the card goes to ActivityFeedDeleteClick.
      educationalViewHolder.cardLayout.setTag(feedItem);
      educationalViewHolder.cardLayout.setOnClickListener(new ActivityFeedDeleteClick(this));

      // getButtons() is used without a null check, so it must return a list, though that list may
      // be empty. An empty list hides all three slots and the divider above them.
      ArrayList<Buttons> buttons = feedItem.getButtons();
      if (buttons.size() == 0) {
        educationalViewHolder.firstButtonLayout.setVisibility(View.GONE);
        educationalViewHolder.secondButtonLayout.setVisibility(View.GONE);
        educationalViewHolder.thirdButtonLayout.setVisibility(View.GONE);
        educationalViewHolder.buttonsDivider.setVisibility(View.GONE);
      } else {
        educationalViewHolder.buttonsDivider.setVisibility(View.VISIBLE);
        // Only indices 0 to 2 have a slot, so a fourth button or later is skipped. Binding index 0
        // also hides slots two and three, and later iterations show them again. With two buttons,
        // slots one and two show and slot three stays hidden.
        for (int i = 0; i < buttons.size(); i++) {
          final Buttons button = buttons.get(i);
          if (i == 0) {
            educationalViewHolder.firstButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) educationalViewHolder.firstButtonLayout.getLayoutParams();
            // A first-button weight of exactly 1 is replaced with 0.999999. Any other first-button
            // weight, and every weight for slots two and three, is used unchanged. For example,
            // weights 1 and 1 become 0.999999 and 1.
            if (button.getButtonWeight() == 1) {
              params.horizontalWeight = Float.parseFloat("0.999999");
            } else {
              params.horizontalWeight = button.getButtonWeight();
            }
            educationalViewHolder.firstButtonLayout.setLayoutParams(params);
            educationalViewHolder.firstButtonText.setText(button.getText());
            setButtonDescription(button, educationalViewHolder.firstButtonLayout);
            // ALWAYSALLOWECOM buttons get soft_blue text and every other type gets
            // charcoal_grey_80. The grey is set each time because a recycled slot may still carry
            // the blue.
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              educationalViewHolder.firstButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              educationalViewHolder.firstButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            // A resId of -1 on the ActionType means no icon, so the icon view is hidden.
            if (button.getType().resId != -1 ) {
              educationalViewHolder.firstButtonIcon.setVisibility(View.VISIBLE);
              educationalViewHolder.firstButtonIcon.setImageResource(button.getType().resId);
            } else {
              educationalViewHolder.firstButtonIcon.setVisibility(View.GONE);
            }
            educationalViewHolder.secondButtonLayout.setVisibility(View.GONE);
            educationalViewHolder.thirdButtonLayout.setVisibility(View.GONE);
            educationalViewHolder.firstButtonLayout.setTag(feedItem);
            // Slot listeners differ by card kind. Educational slots use PrimaryButtonClick,
            // SecondaryButtonRetryClick and TertiaryButtonRetryClick. The general card uses
            // PrimaryButtonRetryClick, SecondaryButtonClick and TertiaryButtonClick.
            educationalViewHolder.firstButtonLayout.setOnClickListener(
                new ActivityFeedPrimaryButtonClick(this));
          } else if (i == 1) {
            educationalViewHolder.secondButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) educationalViewHolder.secondButtonLayout.getLayoutParams();
            // Slots two and three read the weight again from the list at index i, which is the
            // same Buttons object as button.
            params.horizontalWeight = buttons.get(i).getButtonWeight();
            educationalViewHolder.secondButtonLayout.setLayoutParams(params);
            educationalViewHolder.secondButtonText.setText(button.getText());
            setButtonDescription(button, educationalViewHolder.secondButtonLayout);
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              educationalViewHolder.secondButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              educationalViewHolder.secondButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            if (button.getType().resId != -1) {
              educationalViewHolder.secondButtonIcon.setVisibility(View.VISIBLE);
              educationalViewHolder.secondButtonIcon.setImageResource(button.getType().resId);
            } else {
              educationalViewHolder.secondButtonIcon.setVisibility(View.GONE);
            }
            educationalViewHolder.secondButtonLayout.setTag(feedItem);
            educationalViewHolder.secondButtonLayout.setOnClickListener(
                new ActivityFeedSecondaryButtonRetryClick(this));
          } else if (i == 2) {
            educationalViewHolder.thirdButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) educationalViewHolder.thirdButtonLayout.getLayoutParams();
            params.horizontalWeight = buttons.get(i).getButtonWeight();
            educationalViewHolder.thirdButtonLayout.setLayoutParams(params);
            educationalViewHolder.thirdButtonText.setText(button.getText());
            setButtonDescription(button, educationalViewHolder.thirdButtonLayout);
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              educationalViewHolder.thirdButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              educationalViewHolder.thirdButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            if (button.getType().resId != -1) {
              educationalViewHolder.thirdButtonIcon.setVisibility(View.VISIBLE);
              educationalViewHolder.thirdButtonIcon.setImageResource(button.getType().resId);
            } else {
              educationalViewHolder.thirdButtonIcon.setVisibility(View.GONE);
            }
            educationalViewHolder.thirdButtonLayout.setTag(feedItem);
            educationalViewHolder.thirdButtonLayout.setOnClickListener(
                new ActivityFeedTertiaryButtonRetryClick(this));
          }
        }
      }
    } else {
      // General cards: title, flags, card tap, status, main image, buttons, descriptions, then the
      // today or older styling.
      OthersViewHolder othersViewHolder = (OthersViewHolder) viewHolder;

      // SetTitle
      if (feedItem.getTitle() != null) {
        // A null title skips this step. Otherwise the title goes through CommonUtility.toTitleCase
        // before display.
        othersViewHolder.titleText.setText(CommonUtility.toTitleCase(feedItem.getTitle()));
      }
      // The stacked-card shadow shows only when the item reports multiple cards.
      if(feedItem.isMultipleCards()){
        othersViewHolder.multiCardShadowLayout.setVisibility(View.VISIBLE);
      } else {
        othersViewHolder.multiCardShadowLayout.setVisibility(View.GONE);
      }

      if(feedItem.isNew()){
        othersViewHolder.newDot.setVisibility(View.VISIBLE);
      } else{
        othersViewHolder.newDot.setVisibility(View.GONE);
      }

      // A null or empty rating string hides the rating block.
      if(TextUtils.isEmpty(feedItem.getRatings())){
        othersViewHolder.ratingLayout.setVisibility(View.GONE);
      } else{
        othersViewHolder.ratingLayout.setVisibility(View.VISIBLE);
        othersViewHolder.ratingText.setText(feedItem.getRatings());
      }

      // With popupDisable "1", the tag and listener are cleared, so a tap on the card area does
      // nothing. Otherwise the tap goes to ActivityFeedLoggedPositionClick, built with this
      // adapter and the bound position.
      if (feedItem.getPopupDisable() != null && "1".equals(feedItem.getPopupDisable())) {
        othersViewHolder.cardClickLayout.setTag(null);
        othersViewHolder.cardClickLayout.setOnClickListener(null);
       } else {
        othersViewHolder.cardClickLayout.setTag(feedItem);
        othersViewHolder.cardClickLayout.setOnClickListener(new ActivityFeedLoggedPositionClick(this, postion));
      }


      Status status = feedItem.getStatus();
      // With no status, the status views are hidden.
      if (status != null) {

        // Status text and its pill color are set independently: text without a color keeps
        // whatever background the view already has.
        if (status.getStatusText() != null) {
          othersViewHolder.statusText.setText(status.getStatusText());
          othersViewHolder.statusText.setVisibility(View.VISIBLE);
          if (status.getStatusColor() != null){
            othersViewHolder.statusText.setBackgroundResource(R.drawable.round_red);
            // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything it cannot parse, which would stop this bind.
            // The round_red shape is tinted with the parsed color.
            othersViewHolder.statusText.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(status.getStatusColor())));
          }
        } else {
          othersViewHolder.statusText.setVisibility(View.GONE);
        }

        // The spannable line has its own container, shown only when a spannable is present.
        if (status.getSpannable() != null) {
          othersViewHolder.statusSpannableLayout.setVisibility(View.VISIBLE);
          othersViewHolder.statusSpannableText.setText(status.getSpannable());
        } else {
          othersViewHolder.statusSpannableLayout.setVisibility(View.GONE);
        }
      } else {
        othersViewHolder.statusText.setVisibility(View.GONE);
        othersViewHolder.statusSpannableLayout.setVisibility(View.GONE);
      }

      if (feedItem.getMainPic() != null) {
        // The signature is the count of whole weeks since the epoch. 7*24*60*60*1000 is
        // 604,800,000 ms, which fits in an int, and at now = 1,700,000,000,000 ms the quotient is
        // 2810. Glide includes the signature in its cache key, so within a week the cached image
        // is reused, and it is loaded again once the week count changes.
        GlideApp.with(AppController.getAppContext())
            .load(feedItem.getMainPic())
            .l(R.drawable.ic_default_other)
            .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
            .v(R.drawable.ic_default_other)
            .into(othersViewHolder.mainImage);
      } else {
        // getMainPicStatic() goes straight to setImageResource, so it must be a valid drawable id
        // whenever mainPic is null.
        othersViewHolder.mainImage.setImageResource(feedItem.getMainPicStatic());
      }

      // Same three-slot scheme as the educational card, without the divider.
      ArrayList<Buttons> buttons = feedItem.getButtons();
      if (buttons.size() == 0) {
        othersViewHolder.firstButtonLayout.setVisibility(View.GONE);
        othersViewHolder.secondButtonLayout.setVisibility(View.GONE);
        othersViewHolder.thirdButtonLayout.setVisibility(View.GONE);
      } else {
        for (int i = 0; i < buttons.size(); i++) {
          Buttons button = buttons.get(i);
          if (i == 0) {
            othersViewHolder.firstButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) othersViewHolder.firstButtonLayout.getLayoutParams();
            if (button.getButtonWeight() == 1) {
              params.horizontalWeight = Float.parseFloat("0.999999");
            } else {
              params.horizontalWeight = button.getButtonWeight();
            }
            othersViewHolder.firstButtonLayout.setLayoutParams(params);
            othersViewHolder.firstButtonText.setText(button.getText());
            setButtonDescription(button, othersViewHolder.firstButtonLayout);
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              othersViewHolder.firstButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              othersViewHolder.firstButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            if (button.getType().resId !=-1) {
              othersViewHolder.firstButtonIcon.setVisibility(View.VISIBLE);
              othersViewHolder.firstButtonIcon.setImageResource(button.getType().resId);
            }  else {
              othersViewHolder.firstButtonIcon.setVisibility(View.GONE);
            }
            othersViewHolder.secondButtonLayout.setVisibility(View.GONE);
            othersViewHolder.thirdButtonLayout.setVisibility(View.GONE);
            othersViewHolder.firstButtonLayout.setTag(feedItem);
            othersViewHolder.firstButtonLayout.setOnClickListener(
                new ActivityFeedPrimaryButtonRetryClick(this));
          } else if (i == 1) {
            othersViewHolder.secondButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) othersViewHolder.secondButtonLayout.getLayoutParams();
            params.horizontalWeight = buttons.get(i).getButtonWeight();
            othersViewHolder.secondButtonLayout.setLayoutParams(params);
            othersViewHolder.secondButtonText.setText(button.getText());
            setButtonDescription(button, othersViewHolder.secondButtonLayout);
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              othersViewHolder.secondButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              othersViewHolder.secondButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            if (button.getType().resId != -1) {
              othersViewHolder.secondButtonIcon.setVisibility(View.VISIBLE);
              othersViewHolder.secondButtonIcon.setImageResource(button.getType().resId);
            } else {
              othersViewHolder.secondButtonIcon.setVisibility(View.GONE);
            }
            othersViewHolder.secondButtonLayout.setTag(feedItem);
            othersViewHolder.secondButtonLayout.setOnClickListener(
                new ActivityFeedSecondaryButtonClick(this));
          } else if (i == 2) {
            othersViewHolder.thirdButtonLayout.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) othersViewHolder.thirdButtonLayout.getLayoutParams();
            params.horizontalWeight = buttons.get(i).getButtonWeight();
            othersViewHolder.thirdButtonLayout.setLayoutParams(params);
            othersViewHolder.thirdButtonText.setText(button.getText());
            setButtonDescription(button, othersViewHolder.thirdButtonLayout);
            if (SelriVoConstant.ActionType.ALWAYSALLOWECOM.equals(button.getType())) {
              othersViewHolder.thirdButtonText.setTextColor(ContextCompat.getColor(context, R.color.soft_blue));
            } else {
              othersViewHolder.thirdButtonText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey_80));
            }
            if (button.getType().resId != -1) {
              othersViewHolder.thirdButtonIcon.setVisibility(View.VISIBLE);
              othersViewHolder.thirdButtonIcon.setImageResource(button.getType().resId);
            } else {
              othersViewHolder.thirdButtonIcon.setVisibility(View.GONE);
            }
            othersViewHolder.thirdButtonLayout.setTag(feedItem);
            othersViewHolder.thirdButtonLayout.setOnClickListener(
                new ActivityFeedTertiaryButtonClick(this));
          }
        }
      }

      // Binds up to three description rows. A null or empty list hides all three rows, their extra
      // rows and their arrows.
      ArrayList<DescriptionPojo> DescriptionPojos = feedItem.getDescriptionPojos();
      if (DescriptionPojos == null || DescriptionPojos.size() == 0) {
        othersViewHolder.firstDescriptionLayout.setVisibility(View.GONE);
        othersViewHolder.secondDescriptionLayout.setVisibility(View.GONE);
        othersViewHolder.thirdDescriptionLayout.setVisibility(View.GONE);
        othersViewHolder.firstDescriptionExtraLayout.setVisibility(View.GONE);
        othersViewHolder.secondDescriptionExtraLayout.setVisibility(View.GONE);
        othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.GONE);
        othersViewHolder.firstDescriptionArrow.setVisibility(View.GONE);
        othersViewHolder.secondDescriptionArrow.setVisibility(View.GONE);
        othersViewHolder.thirdDescriptionArrow.setVisibility(View.GONE);
      } else {
        for (int i = 0; i < DescriptionPojos.size(); i++) {
          final DescriptionPojo descriptionPojo = DescriptionPojos.get(i);
          // Index 0 hides the later rows and every extra row, so a shorter list does not keep rows
          // from an earlier bind. Indices 1 and 2 then show their own rows again.
          if (i == 0) {
            othersViewHolder.firstDescriptionLayout.setVisibility(View.VISIBLE);
            othersViewHolder.secondDescriptionLayout.setVisibility(View.GONE);
            othersViewHolder.thirdDescriptionLayout.setVisibility(View.GONE);
            othersViewHolder.firstDescriptionExtraLayout.setVisibility(View.GONE);
            othersViewHolder.secondDescriptionExtraLayout.setVisibility(View.GONE);
            othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.GONE);
            // Image priority: first a dynamic link loaded with the same weekly signature, then a
            // non-zero static resource id, then ic_default_company.
            if (descriptionPojo.getDynamicImageLink() != null) {
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getDynamicImageLink())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.firstDescriptionImage);
            } else if (descriptionPojo.getStaticImage() != 0){
              othersViewHolder.firstDescriptionImage.setImageResource(descriptionPojo.getStaticImage());
            } else{
              othersViewHolder.firstDescriptionImage.setImageResource(R.drawable.ic_default_company);
            }
            // The row was made visible above, but it is hidden again when mainText is null, even
            // if an image or an extra row was set.
            if (descriptionPojo.getMainText() != null) {
              othersViewHolder.firstDescriptionLayout.setVisibility(View.VISIBLE);
              othersViewHolder.firstDescriptionText.setText(descriptionPojo.getMainText());
            } else {
              othersViewHolder.firstDescriptionLayout.setVisibility(View.GONE);
            }
            // A second image turns on the extra row, which shows the same weekly-cached picture
            // with extraText beside it. Without it, the extra row is hidden.
            if(descriptionPojo.getExtraImage() != null){
              othersViewHolder.firstDescriptionExtraLayout.setVisibility(View.VISIBLE);
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getExtraImage())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.firstDescriptionExtraImage);
              othersViewHolder.firstDescriptionExtraText.setText(descriptionPojo.getExtraText());
            } else {
              othersViewHolder.firstDescriptionExtraLayout.setVisibility(View.GONE);
            }
            // A non-null action makes the row tappable and shows its arrow. The listener gets this
            // adapter and the bound position, and the item is set as the tag.
            if (descriptionPojo.getAction() != null) {
              othersViewHolder.firstDescriptionArrow.setVisibility(View.VISIBLE);
              othersViewHolder.firstDescriptionLayout.setClickable(true);
              othersViewHolder.firstDescriptionLayout.setTag(feedItem);
              othersViewHolder.firstDescriptionLayout.setOnClickListener(
                  new ActivityFeedDescriptionPrimaryClick(this, postion));
            } else {
              othersViewHolder.firstDescriptionArrow.setVisibility(View.GONE);
              othersViewHolder.firstDescriptionLayout.setClickable(false);
            }
          } else if (i == 1) {
            // Index 1 hides the extra rows for itself and for row three. Row three's extra is set
            // again only if a third entry exists.
            othersViewHolder.secondDescriptionLayout.setVisibility(View.VISIBLE);
            othersViewHolder.secondDescriptionExtraLayout.setVisibility(View.GONE);
            othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.GONE);
            if (descriptionPojo.getDynamicImageLink() != null) {
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getDynamicImageLink())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.secondDescriptionImage);
            } else if (descriptionPojo.getStaticImage() != 0){
              othersViewHolder.secondDescriptionImage.setImageResource(descriptionPojo.getStaticImage());
            } else{
              othersViewHolder.secondDescriptionImage.setImageResource(R.drawable.ic_default_company);
            }
            // Same null-mainText rule as row one.
            if (descriptionPojo.getMainText() != null) {
              othersViewHolder.secondDescriptionLayout.setVisibility(View.VISIBLE);
              othersViewHolder.secondDescriptionText.setText(descriptionPojo.getMainText());
            } else {
              othersViewHolder.secondDescriptionLayout.setVisibility(View.GONE);
            }
            if(descriptionPojo.getExtraImage() != null){
              othersViewHolder.secondDescriptionExtraLayout.setVisibility(View.VISIBLE);
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getExtraImage())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.secondDescriptionExtraImage);
              othersViewHolder.secondDescriptionExtraText.setText(descriptionPojo.getExtraText());
            } else {
              othersViewHolder.secondDescriptionExtraLayout.setVisibility(View.GONE);
            }
            if (descriptionPojo.getAction() != null) {
              othersViewHolder.secondDescriptionArrow.setVisibility(View.VISIBLE);
              othersViewHolder.secondDescriptionLayout.setClickable(true);
              othersViewHolder.secondDescriptionLayout.setTag(feedItem);
              othersViewHolder.secondDescriptionLayout.setOnClickListener(
                  new ActivityFeedDescriptionSecondaryClick(this, postion));
            } else {
              othersViewHolder.secondDescriptionArrow.setVisibility(View.GONE);
              othersViewHolder.secondDescriptionLayout.setClickable(false);
            }
          } else if (i == 2) {
            // Third and last handled row; entries past index 2 are never shown.
            othersViewHolder.thirdDescriptionLayout.setVisibility(View.VISIBLE);
            othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.GONE);
            if (descriptionPojo.getDynamicImageLink() != null) {
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getDynamicImageLink())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.thirdDescriptionImage);
            } else if (descriptionPojo.getStaticImage() != 0){
              othersViewHolder.thirdDescriptionImage.setImageResource(descriptionPojo.getStaticImage());
            } else{
              othersViewHolder.thirdDescriptionImage.setImageResource(R.drawable.ic_default_company);
            }
            if (descriptionPojo.getMainText() != null) {
              othersViewHolder.thirdDescriptionLayout.setVisibility(View.VISIBLE);
              othersViewHolder.thirdDescriptionText.setText(descriptionPojo.getMainText());
            } else {
              othersViewHolder.thirdDescriptionLayout.setVisibility(View.GONE);
            }
            if(descriptionPojo.getExtraImage() != null){
              othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.VISIBLE);
              GlideApp.with(AppController.getAppContext())
                  .load(descriptionPojo.getExtraImage())
                  .signature(new MediaStoreSignature("", (int) (System.currentTimeMillis() / (7 * 24 * 60 * 60 * 1000)), 0))
                  .l(R.drawable.ic_default_company)
                  .v(R.drawable.ic_default_company)
                  .into(othersViewHolder.thirdDescriptionExtraImage);
              othersViewHolder.thirdDescriptionExtraText.setText(descriptionPojo.getExtraText());
            } else {
              othersViewHolder.thirdDescriptionExtraLayout.setVisibility(View.GONE);
            }
            if (descriptionPojo.getAction() != null) {
              othersViewHolder.thirdDescriptionArrow.setVisibility(View.VISIBLE);
              othersViewHolder.thirdDescriptionLayout.setClickable(true);
              othersViewHolder.thirdDescriptionLayout.setTag(feedItem);
              othersViewHolder.thirdDescriptionLayout.setOnClickListener(
                  new ActivityFeedDescriptionTertiaryClick(this, postion));
            } else {
              othersViewHolder.thirdDescriptionArrow.setVisibility(View.GONE);
              othersViewHolder.thirdDescriptionLayout.setClickable(false);
            }
          }
        }
      }

      // Cards stamped today are drawn at full opacity on white. Older cards get a half-opacity
      // image and status with greyish backgrounds. A null timestamp skips this styling step.
      if(feedItem.getStatusActionTime() != null) {
        Calendar c2 = Calendar.getInstance(Locale.ENGLISH);
        c2.setTimeInMillis(feedItem.getStatusActionTime());
        Calendar c1 = Calendar.getInstance(Locale.ENGLISH);
        c1.setTimeInMillis(System.currentTimeMillis());

        // Compares day, month and year with now in the default time zone. For example, with now at
        // 10 Mar 09:00, an item at 10 Mar 00:05 is drawn at full opacity and one at 9 Mar 23:59 is
        // dimmed.
        if (c2.get(Calendar.DAY_OF_MONTH) == c1.get(Calendar.DAY_OF_MONTH) &&
            c2.get(Calendar.MONTH) == c1.get(Calendar.MONTH) &&
            c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
          othersViewHolder.mainImage.setAlpha(Float.valueOf(1));
          othersViewHolder.statusText.setAlpha(Float.valueOf(1));
          othersViewHolder.cardBackground.setBackgroundResource(R.drawable.round_border_white_fill);
          // The white here comes from the ad SDK's resource class, while greyish comes from the
          // app's own R.
          othersViewHolder.firstMultiCardShadow.setCardBackgroundColor(context.getResources().getColor(com.selrivo.adsdk.R.color.white));
          othersViewHolder.secondMultiCardShadow.setCardBackgroundColor(context.getResources().getColor(com.selrivo.adsdk.R.color.white));
        }else{
          othersViewHolder.mainImage.setAlpha(Float.valueOf(0.5f));
          othersViewHolder.statusText.setAlpha(Float.valueOf(0.5f));
          othersViewHolder.cardBackground.setBackgroundResource(R.drawable.round_border_greyish_fill);
          othersViewHolder.firstMultiCardShadow.setCardBackgroundColor(context.getResources().getColor(R.color.greyish));
          othersViewHolder.secondMultiCardShadow.setCardBackgroundColor(context.getResources().getColor(R.color.greyish));
        }
      }
    }
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflates card_educational for view type 3 and activity_feed_daily_help for 4, without
    // attaching to the parent. Any other type returns null, which getItemViewType never produces.
    switch (viewType) {
      case 3:
        View v3 = LayoutInflater.from(context).inflate(R.layout.card_educational, parent, false);
        return new EducationalViewHolder(v3);
      case 4:
        View v4 =
            LayoutInflater.from(context).inflate(R.layout.activity_feed_daily_help, parent, false);
        return new OthersViewHolder(v4);
    }
    return null;
  }

  /**
   * Holds the single text view of layout_header_feed, which onBindHeaderViewHolder fills.
   */
  public static class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView headerText;
    public HeaderHolder(View itemView) {
      super(itemView);
      headerText = itemView.findViewById(R.id.headerText);
    }
  }

  /**
   * Looks up the educational card's views once per inflation, so each bind avoids findViewById.
   * Layout ids such as view10, cl1 or imageView34 are mapped to descriptive field names here.
   */
  public static class EducationalViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ImageView image;
    public TextView descriptionView;
    public CardView cardLayout;
    public View buttonsDivider;
    public ConstraintLayout firstButtonLayout, secondButtonLayout, thirdButtonLayout;
    public ImageView firstButtonIcon;
    public TextView firstButtonText;
    public ImageView secondButtonIcon;
    public TextView secondButtonText;
    public ImageView thirdButtonIcon;
    public TextView thirdButtonText;

    public EducationalViewHolder(View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(R.id.titleView);
      this.descriptionView = itemView.findViewById(R.id.descriptionView);
      this.image = itemView.findViewById(R.id.img);
      this.cardLayout = itemView.findViewById(R.id.cardLayout);
      // R.id.view10 is the divider that onBindViewHolder hides when there are no buttons.
      this.buttonsDivider = itemView.findViewById(R.id.view10);
      this.firstButtonLayout = itemView.findViewById(R.id.cl1);
      this.secondButtonLayout = itemView.findViewById(R.id.cl2);
      this.thirdButtonLayout = itemView.findViewById(R.id.cl3);
      this.firstButtonIcon = itemView.findViewById(R.id.imageView34);
      this.firstButtonText = itemView.findViewById(R.id.button1Text);
      this.secondButtonIcon = itemView.findViewById(R.id.im);
      this.secondButtonText = itemView.findViewById(R.id.button2Text);
      this.thirdButtonIcon = itemView.findViewById(R.id.im1);
      this.thirdButtonText = itemView.findViewById(R.id.button3Text);
    }
  }

  /**
   * Holds the general card's views: three button slots, three description rows each with an extra
   * row and an arrow, and the status, rating, new-dot and stacked-shadow views.
   */
  public static class OthersViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView mainImage;
    public TextView statusText;
    public TextView statusSpannableText;
    public RelativeLayout statusSpannableLayout, firstDescriptionLayout, secondDescriptionLayout, thirdDescriptionLayout;
    public ConstraintLayout firstDescriptionExtraLayout, secondDescriptionExtraLayout, thirdDescriptionExtraLayout,
        firstButtonLayout, secondButtonLayout, thirdButtonLayout;
    public ImageView firstButtonIcon;
    public TextView firstButtonText;
    public ImageView secondButtonIcon;
    public TextView secondButtonText;
    public ImageView thirdButtonIcon;
    public TextView thirdButtonText;
    public TextView firstDescriptionText, secondDescriptionText, thirdDescriptionText, firstDescriptionExtraText;
    public ImageView firstDescriptionImage, firstDescriptionExtraImage, secondDescriptionImage, thirdDescriptionImage;
    /**
     * Tap target for the whole card. onBindViewHolder sets or clears its listener according to
     * popupDisable.
     */
    public RelativeLayout cardClickLayout;
    public TextView secondDescriptionExtraText;
    public ImageView secondDescriptionExtraImage;
    public TextView thirdDescriptionExtraText;
    public ImageView thirdDescriptionExtraImage;
    public ConstraintLayout ratingLayout;
    public TextView ratingText;
    public ImageView newDot, firstDescriptionArrow, secondDescriptionArrow, thirdDescriptionArrow;
    /**
     * Background whose drawable switches between white and greyish fill by the today test.
     */
    public ConstraintLayout cardBackground;
    public RelativeLayout multiCardShadowLayout;
    /**
     * The two cards behind the stacked shadow, recolored together with cardBackground.
     */
    public CardView firstMultiCardShadow, secondMultiCardShadow;

    public OthersViewHolder(View itemView) {
      super(itemView);
      // Several ids are shared with the educational layout, for example img, cl1 to cl3 and
      // button1Text to button3Text, so both layouts must define them.
      this.titleText = itemView.findViewById(R.id.textView41);
      this.mainImage = itemView.findViewById(R.id.img);
      this.statusText = itemView.findViewById(R.id.textView42);
      this.statusSpannableText = itemView.findViewById(R.id.statusSpannable);
      this.statusSpannableLayout = itemView.findViewById(R.id.statusSpannableCL);
      this.firstDescriptionLayout = itemView.findViewById(R.id.desc1);
      this.secondDescriptionLayout = itemView.findViewById(R.id.desc2);
      this.thirdDescriptionLayout = itemView.findViewById(R.id.desc3);
      this.firstDescriptionExtraLayout = itemView.findViewById(R.id.desc1Extra);
      this.secondDescriptionExtraLayout = itemView.findViewById(R.id.desc2Extra);
      this.thirdDescriptionExtraLayout = itemView.findViewById(R.id.desc3Extra);
      this.firstButtonLayout = itemView.findViewById(R.id.cl1);
      this.secondButtonLayout = itemView.findViewById(R.id.cl2);
      this.thirdButtonLayout = itemView.findViewById(R.id.cl3);
      this.firstButtonIcon = itemView.findViewById(R.id.imageView34);
      this.firstButtonText = itemView.findViewById(R.id.button1Text);
      this.secondButtonIcon = itemView.findViewById(R.id.im);
      this.secondButtonText = itemView.findViewById(R.id.button2Text);
      this.thirdButtonIcon = itemView.findViewById(R.id.im1);
      this.thirdButtonText = itemView.findViewById(R.id.button3Text);
      this.firstDescriptionText = itemView.findViewById(R.id.textView44);
      this.secondDescriptionText = itemView.findViewById(R.id.textView45);
      this.thirdDescriptionText = itemView.findViewById(R.id.textView46);
      this.firstDescriptionExtraText = itemView.findViewById(R.id.textView49);
      this.firstDescriptionImage = itemView.findViewById(R.id.imageView30);
      this.firstDescriptionExtraImage = itemView.findViewById(R.id.imageView35);
      this.secondDescriptionImage = itemView.findViewById(R.id.imageView40);
      this.thirdDescriptionImage = itemView.findViewById(R.id.imageView41);
      this.cardClickLayout = itemView.findViewById(R.id.cardClick);
      this.secondDescriptionExtraText = itemView.findViewById(R.id.textView60);
      this.secondDescriptionExtraImage = itemView.findViewById(R.id.imageView50);
      this.thirdDescriptionExtraText = itemView.findViewById(R.id.textView61);
      this.thirdDescriptionExtraImage = itemView.findViewById(R.id.imageView51);
      this.ratingLayout = itemView.findViewById(R.id.ratingCL);
      this.ratingText = itemView.findViewById(R.id.textView56);
      this.newDot = itemView.findViewById(R.id.newdotView);
      this.firstDescriptionArrow = itemView.findViewById(R.id.descArrow1);
      this.secondDescriptionArrow = itemView.findViewById(R.id.descArrow2);
      this.thirdDescriptionArrow = itemView.findViewById(R.id.descArrow3);
      this.cardBackground = itemView.findViewById(R.id.cardBackgroundView);
      this.multiCardShadowLayout = itemView.findViewById(R.id.multiCardShadowRL);
      this.firstMultiCardShadow = itemView.findViewById(R.id.multiCardShadow1);
      this.secondMultiCardShadow = itemView.findViewById(R.id.multiCardShadow2);
    }
  }
}
