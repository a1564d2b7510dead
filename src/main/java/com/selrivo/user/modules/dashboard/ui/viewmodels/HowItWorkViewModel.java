/*
 * Education card screen state: load submits an EducationCardTask with the society type to the
 * business executor, and two event-bus handlers receive the outcome. The success handler maps each
 * Feed to an ActivityFeedUI marked as an EDUCATION card, converts its slideshow entries to
 * ImageSlide objects filtered by carousel type and image tag, then posts the whole list to
 * educationCards. The failure handler posts the message to educationError.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import android.text.TextUtils;
import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.lib.SelriVoConstant.CarouselImageType;
import com.selrivo.user.lib.SelriVoConstant.CarouselType;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.entity.SlideShow;
import com.selrivo.user.modules.dashboard.events.IEducationCardManagerFailure;
import com.selrivo.user.modules.dashboard.events.IEducationCardManagerSuccess;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class HowItWorkViewModel extends BaseViewModel {

    /**
     * Receives one whole list per success event, replacing the previous one; card order follows
     * the feeds in the event.
     */
    public MutableLiveData<List<ActivityFeedUI>> educationCards;
    public MutableLiveData<String> educationError;

    public HowItWorkViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus,businessExecutor);
        educationCards = new MutableLiveData<>();
         educationError = new MutableLiveData<>();
    }

    /**
     * Greenrobot picks between the two handlers of this name by the event's parameter type, not by
     * the method name.
     */
    @Subscribe
    public void onEducationCardManagerSuccess(IEducationCardManagerSuccess educationCardManagerSuccess) {
        Log.instance.debug("HowItWorkViewModel","onEducationCardManagerSuccess");
        ArrayList<ActivityFeedUI> cards = new ArrayList<>();
        List<Feed> feeds = educationCardManagerSuccess.getEducationCard();
        // Each feed yields exactly one card, even when all its slides are dropped.
        for (Feed feed : feeds) {
            ActivityFeedUI activityFeedUI = new ActivityFeedUI();
            activityFeedUI.setTitle(feed.getTitle());
            activityFeedUI.setCardId(feed.getCardId());
            activityFeedUI.setUserId(feed.getUserId());
            activityFeedUI.setCardNumber(feed.getSrNo());
            activityFeedUI.setPopupTitle(feed.getPopup_title());
            activityFeedUI.setPersonnelTypeId(feed.getPersonnelTypeId());
            activityFeedUI.setMainPic(feed.getPic());
            activityFeedUI.setTableId(feed.getTableId());
            activityFeedUI.setDisplayMedia(feed.getDisplayMedia());
            activityFeedUI.setPreApproveData(feed.getPreApproveData());
            activityFeedUI.setPasscode(feed.getPasscode());
            activityFeedUI.setPersonnelSubtypeTitle(feed.getPersonnelSubtypeTitle());
            activityFeedUI.setSocietyId(feed.getSocietyId());
            activityFeedUI.setGatheringId(feed.getGatheringId());
            activityFeedUI.setGatheringTitle(feed.getGatheringTitle());
            activityFeedUI.setNotes(feed.getNotes());
            activityFeedUI.setThemeId(feed.getThemeId());
            activityFeedUI.setIsMultiGuest(feed.getIsMultiGuest());
            activityFeedUI.setCardType(SelriVoConstant.CardType.EDUCATION);
            // Education cards carry no buttons; the list is empty rather than null.
            activityFeedUI.setButtons(new ArrayList<>());

            // Header and slides are set only when present; otherwise the card keeps whatever
            // ActivityFeedUI starts with.
            if(feed.getSlideShowHeading()!= null){
                activityFeedUI.setSlideShowHeader(feed.getSlideShowHeading());
            }

            if(feed.getSlideShows()!=null){
                ArrayList<ImageSlide> slides = new ArrayList<>();
                List<SlideShow> slideShows = feed.getSlideShows();
                for(SlideShow slideShow : slideShows){
                    ImageSlide imageSlide = new ImageSlide();
                    imageSlide.setTitle(slideShow.getTitle());
                    imageSlide.setDescription(slideShow.getDesc());
                    try {
                        // An empty type defaults to IMAGE. BUTTON slides and unknown types are
                        // dropped; only the unknown ones are logged.
                        CarouselType carouselType = TextUtils.isEmpty(slideShow.getType()) ? CarouselType.IMAGE : CarouselType.valueOf(slideShow.getType());
                        if(CarouselType.BUTTON.equals(carouselType)){
                            continue;
                        }
                        imageSlide.setCarouselType(carouselType);
                    } catch (IllegalArgumentException e) {
                        Log.instance.error("HowItWorkViewModel", e.getMessage(), e);
                        continue;
                    }
                    // A null tag keeps the slide with no image resource set; a tag that names no
                    // CarouselImageType is logged as a warning and drops the slide.
                    if(slideShow.getImageTag()!=null) {
                        CarouselImageType carouselImageType = null;
                        try {
                            carouselImageType = CarouselImageType.valueOf(slideShow.getImageTag());
                        } catch (IllegalArgumentException e) {
                            Log.instance.warn("HowItWorkViewModel", e.getMessage(), e);
                        }
                        if (carouselImageType == null) {
                            continue;
                        }
                        imageSlide.setImageResourceId(carouselImageType.resId);
                    }
                    slides.add(imageSlide);
                }
                // Example: slides (empty type, null tag), (BUTTON), (IMAGE, unknown tag) leave one
                // IMAGE slide with no image; if none survive, slideShowsData is not set at all.
                if(slides.size() > 0) {
                    activityFeedUI.setSlideShowsData(slides);
                }
            }

            cards.add(activityFeedUI);
        }
        educationCards.postValue(cards);
    }


    /**
     * Despite its name, this handles the failure event; it only posts the message and leaves
     * educationCards untouched.
     */
    @Subscribe
    public void onEducationCardManagerSuccess(IEducationCardManagerFailure iEducationCardManagerFailure) {
        Log.instance.debug("HowItWorkViewModel","onEducationCardManagerSuccess");
        educationError.postValue(iEducationCardManagerFailure.getMessage());
    }

    /** Loads the explainer cards for the society type; they arrive in educationCards. */
    public void load(String societyType) {
        // The society type becomes the task's extra string, passed on to the engine call.
        businessExecutor.execute(new EducationCardTask(this, societyType));
    }
}
