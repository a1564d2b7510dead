package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.util.List;

/**
 * The fields hold society id, flat id, user id, alert type and message in that order. The order
 * must match the sendSecurityAlert parameters, since every one is a String and a mix-up still
 * compiles.
 */
public class SecurityAlertSendTask implements Runnable {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final List list;

    public SecurityAlertSendTask(DorriVanViewModel dorriVanViewModel, String societyId, String flatId, String userId, String alertType, String message, List contactIds) {
        this.first = societyId;
        this.second = flatId;
        this.third = userId;
        this.fourth = alertType;
        this.fifth = message;
        this.list = contactIds;
    }

    @Override
    public void run() {
        // The contact id list is forwarded as the last argument, as received.
        DorriVanManager.instance.engine.sendSecurityAlert(first,second,third,fourth,fifth,list);
    }
}
