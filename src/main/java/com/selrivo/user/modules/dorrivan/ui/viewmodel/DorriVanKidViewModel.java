/*
 * Holds the LiveData for its screens and fills it from @Subscribe event-bus callbacks, which relay
 * manager results for the company list, recent company searches, visiting-help data and
 * pre-approval. Work goes out on the inherited businessExecutor, and results come back only
 * through those callbacks, so a caller observes the LiveData instead of waiting on a call.
 * Callbacks publish with postValue or AppHelpers.postNetworkData, so they may run on any thread.
 * The two increment methods change the shared app config in memory at once and persist the new
 * counts later on the executor.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.entity.Company;
import com.selrivo.user.common.events.IGetCompanyListFailureManagerEvent;
import com.selrivo.user.common.events.IGetCompanyListSuccessManagerEvent;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.apartment.events.manager.IAllContactsManagerEvents;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.dorrivan.entity.VHCategoryEntity;
import com.selrivo.user.modules.dorrivan.entity.VHelpCompany;
import com.selrivo.user.modules.dorrivan.entity.VHelpOtherCategory;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCategory;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCompanyNameEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpData;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpOtherCategoryEntity;
import com.selrivo.user.modules.dorrivan.events.manager.ICompanyRecentSearchSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalInfoFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IPreApprovalSuccessEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitingHelpDataEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DorriVanKidViewModel extends BaseViewModel {
    /**
     * The active flat, posted by DorriVanKidFlatLoadTask.
     */
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    /**
     * The pre-approval outcome. Success goes through AppHelpers.postNetworkData with a true flag,
     * and both failure events post the event message with false.
     */
    public MutableLiveData<NetworkResponseData> networkResponse = new MutableLiveData<>();

    public MutableLiveData<ArrayList<Company>> companies = new MutableLiveData<>();
    /**
     * Status of the company list: the handlers here post 3 with no message on success, and 2 with
     * the failure message.
     */
    public MutableLiveData<ListMetaLiveData> companyListMeta = new MutableLiveData<>();

    public MutableLiveData<List<Company>> recentSearchCompanies = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> recentSearchMeta = new MutableLiveData<>();

    public MutableLiveData<VisitingHelpData> visitingHelpData = new MutableLiveData<>();

    public DorriVanKidViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    @Subscribe
    public void onGetCompanyListManagerSuccess(IGetCompanyListSuccessManagerEvent managerEvent) {
        Log.instance.log("DorriVanKidViewModel", "onGetCompanyListManagerSuccess");
        // The event's list is posted as given. LiveData keeps only the latest posted value, so a
        // second post before the main thread dispatches replaces this one.
        companies.postValue(managerEvent.getCompanyList());
        companyListMeta.postValue(new ListMetaLiveData(3, null));
    }

    @Subscribe
    public void onGetCompanyListManagerFailure(IGetCompanyListFailureManagerEvent managerEvent) {
        Log.instance.log("DorriVanKidViewModel", "onGetCompanyListManagerFailure");
        companyListMeta.postValue(new ListMetaLiveData(2, managerEvent.getMessage()));
    }

    @Subscribe
    public void onGetCompanyRecentSearchListManagerSuccess(ICompanyRecentSearchSuccessEvent compRecentSrchSuccEvt) {
        Log.instance.log("DorriVanKidViewModel", "onGetCompanyRecentSearchListManagerSuccess " + compRecentSrchSuccEvt);
        List<CompanyRecentSearchItem> companyRecentSearchItems = compRecentSrchSuccEvt.getCompanyRecentSearchItems();

        // This local list shadows the companies field, so the posts below reach only
        // recentSearchCompanies and leave the searched company list untouched.
        List<Company> companies = new ArrayList<>();
        for (CompanyRecentSearchItem item : companyRecentSearchItems) {
            // Each stored item becomes a Company with the item's id, name, group and logo, and
            // false as the last argument, and is then flagged as a recent search. An empty stored
            // list posts an empty list, not null.
            Company company = new Company(item.getCompanyId(), item.getCompanyName(), item.getDpGroup(), item.getDpLogo(), false);
            company.setRecentSearchItem(true);
            companies.add(company);
        }
        recentSearchCompanies.postValue(companies);
        recentSearchMeta.postValue(new ListMetaLiveData(3, null));
    }

    /**
     * Subscribed to the contacts failure event, so each such event on the bus posts status 2 and
     * its message to recentSearchMeta.
     */
    @Subscribe
    public void onGetCompanyRecentSearchListManagerFailure(IAllContactsManagerEvents.IAllContactManagerFailureEvent contactManagerFailureEvt) {
        Log.instance.log("DorriVanKidViewModel", "onGetCompanyRecentSearchListManagerFailure");
        recentSearchMeta.postValue(new ListMetaLiveData(2, contactManagerFailureEvt.getMessage()));
    }

    /**
     * Maps the event's three entity lists into UI objects and keeps their order. Only the fields
     * set here are copied: rank, name and type id for categories, and name, type and save date for
     * companies and other categories. A null list from the event throws NullPointerException in
     * its loop, and an empty list gives an empty list.
     */
    @Subscribe
    public void onVisitorHelpData(IVisitingHelpDataEvent event) {
        Log.instance.log("DorriVanKidViewModel", "onVisitorHelpData");
        ArrayList<VisitingHelpCategory> visitingHelpCategories = new ArrayList<>();
        ArrayList<VHelpCompany> vHelpCompany = new ArrayList<>();
        ArrayList<VHelpOtherCategory> vHelpOtherCategories = new ArrayList<>();

        for (VHCategoryEntity vhCategoryEntity : event.getVhCategories()) {
            VisitingHelpCategory visitingHelpCategory = new VisitingHelpCategory();
            visitingHelpCategory.setDisplayRank(vhCategoryEntity.getDisplayRank());
            visitingHelpCategory.setDisplayName(vhCategoryEntity.getDisplayName());
            visitingHelpCategory.setTypeId(vhCategoryEntity.getTypeId());
            visitingHelpCategories.add(visitingHelpCategory);
        }

        for (VisitingHelpCompanyNameEntity vhCompanyName : event.getVhCompanies()) {
            VHelpCompany companyName = new VHelpCompany();
            companyName.setCompanyName(vhCompanyName.getCompanyName());
            companyName.setType(vhCompanyName.getType());
            companyName.setDateSaved(vhCompanyName.getDateSaved());
            vHelpCompany.add(companyName);

        }

        for (VisitingHelpOtherCategoryEntity visitingHelpOtherCategoryEntity : event.getVhOtherCategories()) {
            VHelpOtherCategory otherCategory = new VHelpOtherCategory();
            otherCategory.setOtherCategoryName(visitingHelpOtherCategoryEntity.getOtherCategoryName());
            otherCategory.setType(visitingHelpOtherCategoryEntity.getType());
            otherCategory.setDateSaved(visitingHelpOtherCategoryEntity.getDateSaved());
            vHelpOtherCategories.add(otherCategory);
        }
        // All three lists go out in one VisitingHelpData, so observers receive them together.
        visitingHelpData.postValue(new VisitingHelpData(visitingHelpCategories, vHelpCompany, vHelpOtherCategories));
    }

    /**
     * The pre-approval is sent on the executor, and the Future from submit is dropped. The outcome
     * arrives only through the three pre-approval handlers below, which post into networkResponse.
     */
    public void savePreApproveData(PreApproveData preApproveData) {
        businessExecutor.submit(new Runnable() {
            @Override
            public void run() {
                DorriVanManager.instance.engine.sendPreApproval(preApproveData);
            }
        });
    }

    @Subscribe
    public void onPreApprovalSuccessEvent(IPreApprovalSuccessEvent preApprovalSuccessEvent) {
        Log.instance.log("DorriVanKidViewModel", "onPreApprovalSuccessEvent");
        AppHelpers.postNetworkData(null, true, networkResponse);
    }

    /**
     * The info-failure and send-failure events post the same shape to networkResponse, so
     * observers see no difference between them.
     */
    @Subscribe
    public void onPreApprFailureEvent(IPreApprovalInfoFailureManagerEvent failureEvent) {
        Log.instance.log("DorriVanKidViewModel", "onGetCompanyListManagerFailure");
        networkResponse.postValue(new NetworkResponseData(failureEvent.getMessage(), false));
    }

    @Subscribe
    public void onPreApprovalFailureEvent(IPreApprovalFailureEvent failureEvent) {
        Log.instance.log("DorriVanKidViewModel", "onPreApprovalFailureEvent");
        networkResponse.postValue(new NetworkResponseData(failureEvent.getMessage(), false));
    }


    /**
     * The chained assignments raise appConfig's cab counter and the shared total on the calling
     * thread and capture the new values. For example, cab 2 and total 5 become 3 and 6, and those
     * numbers are what the executor writes later, even if the fields change again in between.
     */
    public void incrementCabPreApproveOption() {
        AppConfig appConfig = AppController.getInstance().appConfig;
        final int showPreApproveOptionCab = appConfig.showPreApproveOptionCab = appConfig.showPreApproveOptionCab + 1;
        final int showPreApproveOptionCount = appConfig.showPreApproveOptionCount = appConfig.showPreApproveOptionCount + 1;

        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The cab count goes to the preference key PreApprove_Option_Cab, and the total
                // goes through SavePref.setPreApproveOptionCount.
                SavePref savePref = new SavePref();
                AppHelpers.putIntPreference(savePref.preferences, "PreApprove_Option_Cab", showPreApproveOptionCab);
                savePref.setPreApproveOptionCount(showPreApproveOptionCount);
            }
        });

    }

    /**
     * Works like incrementCabPreApproveOption but for the delivery counter. Both raise the same
     * showPreApproveOptionCount, so one cab call and one delivery call add 2 to it.
     */
    public void incrementDeliveryPreApproveOption() {
        AppConfig appConfig = AppController.getInstance().appConfig;
        final int showPreApproveOptionDelivery = appConfig.showPreApproveOptionDelivery = appConfig.showPreApproveOptionDelivery + 1;
        final int showPreApproveOptionCount = appConfig.showPreApproveOptionCount = appConfig.showPreApproveOptionCount + 1;

        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                SavePref savePref = new SavePref();
                AppHelpers.putIntPreference(savePref.preferences, "PreApprove_Option_Delivery", showPreApproveOptionDelivery);
                savePref.setPreApproveOptionCount(showPreApproveOptionCount);
            }
        });

    }
}
