/*
 * Listens on the event bus for community lists, both stored and fetched from the API, and picks
 * out the helpdesk community. Each handler copies each CommunityItem into a new Community, skips
 * items whose type string does not name a CommunityType, and posts the first one of type
 * helpdesk_UL to helpdeskCommunity. The two handlers share that one LiveData, so the most recently
 * posted result is what observers see.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.lib.SelriVoConstant.CommunityType;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.apartment.entity.CommunityItem;
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityDataSuccessManager;
import com.selrivo.user.modules.apartment.events.manager.IGetCommunityStoredDataSuccessManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FeedbackViewModel extends BaseViewModel {


    /**
     * Left untouched when an event carries no helpdesk_UL item, so observers keep any earlier
     * value.
     */
    public final MutableLiveData<Community> helpdeskCommunity = new MutableLiveData<>();

    public FeedbackViewModel(IEventbus eventbus, IBusinessExecutor executor) {
        super(eventbus, executor);
    }


    /**
     * Greenrobot calls this for each posted stored-data event while the view model is registered
     * on the bus.
     */
    @Subscribe
    public void getCommunityStoredDataSuccessManager(IGetCommunityStoredDataSuccessManager iGetCommunityStoredDataSuccessManager) {
        Log.instance.debug("FeedbackViewModel", "getCommunityStoredDataSuccessManager");
        List<CommunityItem> communities = iGetCommunityStoredDataSuccessManager.getCommunities();

        for (CommunityItem communityItem : communities) {
            Community community = new Community();
            community.setBlockName(communityItem.getBlockName());
            community.setIsEnabled(communityItem.isEnabled());
            community.setPriority(communityItem.getPriority());
            community.setSocietyTpLoginEp(communityItem.getSocietyTpLoginEp());
            community.setAutherisation(communityItem.getAutherisation());
            community.setDisableTextMessage(communityItem.getDisableText());

            try {
                // valueOf needs the exact constant name; a type string that names no constant
                // throws, gets logged and drops only that item.
                CommunityType communityType = CommunityType.valueOf(communityItem.getType());
                community.setCommunityType(communityType);
            } catch (IllegalArgumentException e) {
                Log.instance.error("FeedbackViewModel", e.getMessage(), e);
                continue;
            }

            // Example: types [unknown, helpdesk_UL, helpdesk_UL] log and skip the first, post the
            // second and stop, so the third is never built.
            if (CommunityType.helpdesk_UL.equals(community.getCommunityType())) {
                helpdeskCommunity.postValue(community);
                break;
            }
        }
    }



    /**
     * Same mapping as the stored-data handler; if both events post before the main thread runs,
     * LiveData delivers only the later value.
     */
    @Subscribe
    public void onCommunityDataApiSuccess(IGetCommunityDataSuccessManager iGetCommunityDataSuccessManager) {
        Log.instance.debug("FeedbackViewModel", "onCommunityDataApiSuccess");
        List<CommunityItem> communities = iGetCommunityDataSuccessManager.getCommunities();

        for (CommunityItem communityItem : communities) {
            Community community = new Community();
            community.setBlockName(communityItem.getBlockName());
            community.setIsEnabled(communityItem.isEnabled());
            community.setPriority(communityItem.getPriority());
            community.setSocietyTpLoginEp(communityItem.getSocietyTpLoginEp());
            community.setAutherisation(communityItem.getAutherisation());
            community.setDisableTextMessage(communityItem.getDisableText());

            try {
                CommunityType communityType = CommunityType.valueOf(communityItem.getType());
                community.setCommunityType(communityType);
            } catch (IllegalArgumentException e) {
                Log.instance.error("FeedbackViewModel", e.getMessage(), e);
                continue;
            }

            if (CommunityType.helpdesk_UL.equals(community.getCommunityType())) {
                helpdeskCommunity.postValue(community);
                break;
            }
        }

    }

}
