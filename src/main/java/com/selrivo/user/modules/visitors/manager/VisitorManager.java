/*
 * Keeps the signed-in user's profile, sends invite, cancel and wrong-entry requests to the visitor
 * engine with that user's id and active flat, and turns the engine's result events into
 * manager-level events on the event bus. onStart must run first: it sets the event bus and
 * executor, registers the @Subscribe handlers, starts the engine and only then sets dbController.
 * The profile callbacks set userProfile and initialize clears it. The request methods read
 * userProfile, so a profile must be loaded before they are called.
 */
package com.selrivo.user.modules.visitors.manager;

import android.text.TextUtils;

import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.interfaces.business.IManager;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.visitors.engine.IVisitorEngine;
import com.selrivo.user.modules.visitors.engine.VisitorEngine;
import com.selrivo.user.modules.visitors.entity.ContactsPojo;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.entity.VisitorDbController;
import com.selrivo.user.modules.visitors.events.engine.IVisitorDetailsEngineFailure;
import com.selrivo.user.modules.visitors.events.engine.IVisitorDetailsEngineSuccess;
import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteEditFailureEngineEvent;
import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteEditSuccessEngineEvent;
import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteFailureEngineEvent;
import com.selrivo.user.modules.visitors.events.engine.IVisitorInviteSuccessEngineEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorDetailsManagerFailure;
import com.selrivo.user.modules.visitors.events.manager.IVisitorDetailsManagerSuccess;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditSuccessEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteSuccessEvent;
import com.selrivo.user.utilities.eventbus.EventbusImpl;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.BusinessExecutor;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class VisitorManager implements IVisitorManager, IManager {

    /**
     * Created when the manager is constructed, but it is started only in onStart.
     */
    public IVisitorEngine visitorEngine = new VisitorEngine();

    /**
     * cancelInvitation, notifyWrongEntry and sendInvite dereference this, so a null profile makes
     * them throw NullPointerException.
     */
    public UserProfile userProfile;

    /**
     * Stays null until onStart runs; initialize and the recent-contact Runnables in this package
     * reach the database through this field.
     */
    public VisitorDbController dbController;

    public IEventbus eventbus;

    public IBusinessExecutor businessExecutor;
    /**
     * Both fields refer to the same object, but instance is not final, so reassigning it would
     * leave INSTANCE pointing at the first object.
     */
    public static VisitorManager instance=new VisitorManager();
    public static final VisitorManager INSTANCE = instance;

    /**
     * Resets the session by dropping the profile and clearing all stored visitor data; this needs
     * dbController, so onStart must have run first.
     */
    @Override
    public void initialize() {
        Log.instance.debug("VisitorManager","onAuthenticationLost");
        this.userProfile = null;
        dbController.clearAll();
    }

    @Override
    public void onUserProfileLoaded(UserProfile userProfile) {
        Log.instance.debug("VisitorManager","onAuthenticated");
        this.userProfile = userProfile;
    }

    @Override
    public void onUserProfileUpdated(UserProfile userProfile) {
        Log.instance.debug("VisitorManager","onUserProfileUpdated");
        this.userProfile = userProfile;
    }

    @Override
    public void applyConfig(AppConfig appConfig) {
        Log.instance.debug("VisitorManager","onAppConfigUpdated");
    }

    @Override
    public void onStart() {
        Log.instance.debug("VisitorManager","onStart");
        this.eventbus = EventbusImpl.instance;
        this.businessExecutor = BusinessExecutor.instance;

        // Registering lets the bus deliver the engine events below to the @Subscribe methods of
        // this object.
        this.eventbus.register(this);

        visitorEngine.onStart();
        // This is assigned last, so code that needs the database has to wait until onStart
        // returns.
        dbController = VisitorDbController.getInstance();
    }

    /**
     * The cancel is sent for the active flat of the current profile.
     */
    public void cancelInvitation(String invtationId,String invitiationType) {
        visitorEngine.cancelInvitation(userProfile.getUserid(),userProfile.getActiveFlat(),invtationId,invitiationType);
    }

    public void notifyWrongEntry(String invitationId,String invitiationType,String wrongEntryType) {
        visitorEngine.notifyWrongEntry(userProfile.getUserid(),userProfile.getActiveFlat(),invitationId,invitiationType,wrongEntryType);
    }

    /**
     * Turns each Invitation into a ContactsPojo that carries the name and, when present, the
     * phone. It then builds the request map and passes it to the engine with the dates, count,
     * contacts and comment.
     */
    public void sendInvite(ArrayList<Invitation> invitationslist, long fromDate, long toDate,
                           String invitationType, final String id, int visitorCount,String comment) {
        ArrayList<ContactsPojo> invitelist = new ArrayList<ContactsPojo>();
        for(int i=0;i<invitationslist.size();i++) {
            ContactsPojo obj = new ContactsPojo();
            Invitation invitation=invitationslist.get(i);
            // TextUtils.isEmpty is true for null as well as "", so for both of these the mobile
            // field is left unset.
            if (!TextUtils.isEmpty(invitation.getPhone())) {
                obj.setMobile(invitation.getPhone());
            }
            obj.setName(invitation.getName());
            invitelist.add(obj);
        }

        HashMap<String, String> reqMap = new HashMap<String, String>();
        reqMap.put("userid",userProfile.getUserid());
        reqMap.put("flatid",userProfile.getActiveFlat());
        // Sent as the invitation type given by the caller.
        reqMap.put("invitetype",invitationType);

        Log.instance.debug("VisitorManager","inviteId: "+id);
        // When id is null the "inviteid" key is left out of the map entirely.
        if(id!=null)
        reqMap.put("inviteid",id);

        // Hack to select upto todates midnight
        if(visitorCount==1) {
            // For example, a toDate at 10:15:30 on some day becomes 23:59:59 on that same day in
            // the device's default time zone; the millisecond part is not reset. Other visitor
            // counts keep toDate unchanged.
            Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
            calendar.setTimeInMillis(toDate);
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            toDate=calendar.getTimeInMillis();
        }

        Log.instance.debug("VisitorManager","sendInvite");
        visitorEngine.sendInvite(reqMap, fromDate, toDate,visitorCount, invitelist,comment);
    }

    @Subscribe
    public void onEditInvitationFailure(final IVisitorInviteEditFailureEngineEvent event) {
        Log.instance.debug("VisitorManager","onEditInvitationFailure");
        eventbus.post(new IVisitorInviteEditFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }



    @Subscribe
    public void onEditInvitationSuccess(final IVisitorInviteEditSuccessEngineEvent event) {
        Log.instance.debug("VisitorManager","onEditInvitationSuccess");
        eventbus.post(new IVisitorInviteEditSuccessEvent() {
            @Override
            public int getEditType() {
                return event.getEditType();
            }

            @Override
            public String getId() {
                return event.getId();
            }

            @Override
            public ArrayList<Invitation> getInvitation() {
                return event.getInvitation();
            }
        });
    }

    @Subscribe
    public void onVisitorDetailsEngineFailure(final IVisitorDetailsEngineFailure event) {
        eventbus.post(new IVisitorDetailsManagerFailure() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onVisitorDetailsEngineSuccess(final IVisitorDetailsEngineSuccess event) {
        eventbus.post(new IVisitorDetailsManagerSuccess() {
            @Override
            public Feed getVisitorDetails() {
                return event.getVisitorDetails();
            }
        });
    }

    @Subscribe
    public void onVisitorInviteFailure(final IVisitorInviteFailureEngineEvent event) {
        Log.instance.debug("VisitorManager","onVisitorInviteFailure");
        eventbus.post(new IVisitorInviteFailureEvent() {
            @Override
            public String getMessage() {
                return event.getMessage();
            }
        });
    }

    @Subscribe
    public void onVisitorInviteSuccess(final IVisitorInviteSuccessEngineEvent event) {
        Log.instance.debug("VisitorManager","onVisitorInviteSuccess");
        eventbus.post(new IVisitorInviteSuccessEvent() {
            @Override
            public ArrayList<Invitation> getInviteInfoList() {
                return event.getInviteInfoList();
            }
        });
    }
}
