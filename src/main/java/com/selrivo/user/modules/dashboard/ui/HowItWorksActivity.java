/*
 * Shows the education cards for the user's active flat in a vertical list and opens a card's media
 * when it is tapped. onStart asks commonViewModel to refresh; each non-null active flat it then
 * emits is stored and passed to loadData, which asks viewModel to load cards for that flat's
 * society type. The list that comes back through educationCards replaces feedItems, while a string
 * from educationError shows the loader with that text. A card tap reaches
 * adapterCallback.onRefresh, which plays a video or posts a slideshow back through commonViewModel
 * for full-screen display.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Buttons;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.modules.dashboard.entity.FeedMedia;
import com.selrivo.user.modules.dashboard.entity.FragmentListData;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.ui.adapters.ActivityFeedAdapter;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.dashboard.ui.viewmodels.HowItWorkViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class HowItWorksActivity extends MgBaseActivity {
  /**
   * Backing list handed to the adapter in onCreate; feedObserver clears and refills this same
   * instance rather than assigning a new list.
   */
  public ArrayList<ActivityFeedUI> feedItems = new ArrayList<>();
  @BindView(R.id.list) public RecyclerView list;
  public ActivityFeedAdapter adapter;
  @BindView(R.id.loader_layout) public ConstraintLayout loaderLayout;
  public HowItWorkViewModel viewModel;
  public LinearLayoutManager layoutManager;
  public CommonBaseViewModel commonViewModel;
  /**
   * Last non-null active flat; loadData only starts a request once this is set.
   */
  public Flat flat;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentLayout(R.layout.activity_how_it_works);
    ButterKnife.bind(this);
    viewModel =
        new ViewModelProvider(this, DashboardViewModelFactory.instance)
            .get(HowItWorkViewModel.class);
    // Registers viewModel to receive this activity's lifecycle events.
    getLifecycle().addObserver(viewModel);
    commonViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.INSTANCE)
        .get(CommonBaseViewModel.class);
    // A card's slide show (showSlideshowFullScreen) opens as ImageSwipeFragment over this screen.
    commonViewModel.getFragmentList().observe(this, new app.ui.callbacks.CommonBaseActivityImageSwipeObserver(this));
    // These observers touch adapter and loaderLayout, which exist by the time they fire because
    // LiveData delivers values only once the activity is STARTED, after onCreate has finished.
    viewModel.educationCards.observe(this, feedObserver);
    viewModel.educationError.observe(this, loadingObserver);
    // Null emissions are ignored, so the previous flat and its cards stay on screen.
    commonViewModel.getActiveFlat().observe(this, new Observer() {
      @Override public void onChanged(@Nullable Object o) {
        Flat flat1 = (Flat) o;
        if (flat1 != null) {
          flat = flat1;
          loadData();
        }
      }
    });

    // adapterCallback is a field initializer, so it is already set when onCreate runs and never
    // passes null here.
    adapter = new ActivityFeedAdapter(feedItems, this, adapterCallback);
    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    list.setLayoutManager(layoutManager);
    list.setAdapter(adapter);
  }

  /**
   * A null value is ignored; any non-null list, even an empty one, hides the loader and replaces
   * every shown card, so an empty list clears the screen.
   */
  public final Observer<List<ActivityFeedUI>> feedObserver = new Observer() {
    @Override public void onChanged(@Nullable Object o) {
      List<ActivityFeedUI> feedItemsTemp = (List) o;
      if (feedItemsTemp != null) {
        loaderLayout.setVisibility(View.GONE);
        showLoading(false, null);
        feedItems.clear();
        feedItems.addAll(feedItemsTemp);
        // A full notify is used because the whole content is swapped at once.
        adapter.notifyDataSetChanged();
      }
    }
  };
  /**
   * Receives educationError; its non-null text is shown as the loading message and the loader
   * stays up until the next non-null card list arrives.
   */
  public final Observer<String> loadingObserver = new Observer() {
    @Override public void onChanged(@Nullable Object o) {
      String loading = (String) o;
      if (loading != null) {
        loaderLayout.setVisibility(View.VISIBLE);
        showLoading(true, loading);
      }
    }
  };

  @Override public void onStart() {
    super.onStart();
    // Runs on every return to the foreground; the active flat it re-emits drives loadData, so
    // cards reload each time the screen is started.
    commonViewModel.refreshData();
  }

  /**
   * Public entry point for a reload; behaves the same as loadData.
   */
  public void refresh() {
    loadData();
  }

  /**
   * The loader appears only while no cards are shown, so a reload with cards already on screen
   * keeps them visible until the new list replaces them.
   */
  public final void loadData() {
    if (feedItems.isEmpty()) {
      loaderLayout.setVisibility(View.VISIBLE);
      showLoading(true, null);
    }
    // With no flat yet, no request is made.
    if (flat != null) {
      viewModel.load(flat.getSocietyType());
    }
  }

  /**
   * Of all the card actions, only onRefresh has a body here; the rest return without doing
   * anything.
   */
  public ActivityFeedAdapter.AdapterCallback adapterCallback = new ActivityFeedAdapter.AdapterCallback() {
    @Override public void onAdd(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onRemove(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onCall(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onCancelInvite(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onExtraAction(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onSetupEIntercom(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onGatePass(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onParticipate(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAddFamily(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onCancel(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onExtendValidity(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onDescriptionView(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    @Override public void onApprove(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onDeny(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAlwaysAllow(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onLeaveAtGate(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAddDailyHelp(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAddVehicle(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onDescriptionClicked(ActivityFeedUI cardItem, int position) {

    }

    @Override public void onMarkAsCollected(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onTestVoiceCall(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onTestNotification(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onSendReminder(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAllowKidExit(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onViewErpDetails(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onViewEntryExitLog(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onEdit(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onBrowseByIdPost(ActivityFeedUI cardItem, String url) {

    }

    @Override public void onBrowseById(ActivityFeedUI cardItem, String url) {

    }

    @Override public void onChangeDate(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onRate(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onMaybeLater(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onAddSecondaryNumber(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onCovidMeter(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onShareGatePass(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onReinvite(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onViewFrequentEntryLog(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onDescriptionEntryExit(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    @Override public void onRateNow(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onInvite(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onRaiseAgain(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onPayNow(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onRateAgain(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onBrowse(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onReviewSettings(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onWrongEntry(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onViewApplication(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onPayDues(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onCallVisitor(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onViewDetails(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onShare(ActivityFeedUI cardItem, Buttons button) {

    }

    @Override public void onDescriptionCancel(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    @Override public void onDescriptionRemove(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    @Override public void onDescriptionLogs(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    @Override public void onDescriptionWrongEntry(ActivityFeedUI cardItem, DescriptionPojo descriptionPojo) {

    }

    // Looks only at the first display media item and picks the action by matching its media type
    // against enum names, e.g. a type of "VIDEO_HOSTED" plays its media link. Any other type, or
    // an empty media list, does nothing.
    @Override public void onRefresh(ActivityFeedUI cardItem) {
      if (cardItem.getDisplayMedia() != null && cardItem.getDisplayMedia().size() > 0) {
        FeedMedia mediaData = cardItem.getDisplayMedia().get(0);
        if (SelriVoConstant.MediaType.VIDEO_YOUTUBE.name().equals(mediaData.getMediaType())) {
          CommonUtility.openYoutubeVideo(HowItWorksActivity.this, mediaData.getEmbeddId());
        } else if (SelriVoConstant.MediaType.VIDEO_HOSTED.name().equals(mediaData.getMediaType())) {
          playVideo(mediaData.getMediaLink());
        } else if (SelriVoConstant.MediaType.IMAGE.name().equals(mediaData.getMediaType())) {
          // An image card opens its slideshow only when it has at least one slide.
          if (cardItem.getSlideShowsData() != null && cardItem.getSlideShowsData().size() > 0) {
            showSlideshowFullScreen(cardItem.getSlideShowHeader(), cardItem.getSlideShowsData());
          }
        }
      }
    }
  };


  /**
   * Opens the link in an outside player by asking for an ACTION_VIEW handler of type video/mp4.
   * resolveActivity checks first that some app can take it; the catch covers startActivity still
   * throwing ActivityNotFoundException. Both failure paths show the same toast.
   */
  private void playVideo(String uri) {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.parse(uri), "video/mp4");
      if (intent.resolveActivity(AppController.getAppContext().getPackageManager()) == null) {
        Toast.makeText(HowItWorksActivity.this, "Could not find any application for playing a video!", Toast.LENGTH_SHORT).show();
      } else {
        startActivity(intent);
      }
    } catch (ActivityNotFoundException exception) {
      Log.INSTANCE.d("HowItWorksActivity",exception.getMessage(), exception);
      Toast.makeText(HowItWorksActivity.this, "Could not find any application for playing a video!", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Wraps the header and slides in a FragmentListData and posts it through commonViewModel, whose
   * fragment-list observer registered in onCreate then shows them full screen; an empty or null
   * slide list posts nothing.
   */
  private void showSlideshowFullScreen(String header, ArrayList<ImageSlide> slideshowModuleList) {
    if (slideshowModuleList != null && slideshowModuleList.size() > 0) {
      FragmentListData fragmentListData = new FragmentListData(header, slideshowModuleList);
      commonViewModel.setFragmentList(fragmentListData);
    }
  }
}
