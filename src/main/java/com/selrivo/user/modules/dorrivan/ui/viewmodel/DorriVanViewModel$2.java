package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

import java.util.List;

/**
 * The fields hold flat id, alert type, location id, reason and description in that order. The
 * order must match the sendSecurityAlert parameters, since every one is a String and a mix-up
 * still compiles.
 */
public class DorriVanViewModel$2 implements Runnable {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final List list;

    public DorriVanViewModel$2(DorriVanViewModel dorriVanViewModel, String flatId, String alertType, String locationId, String reason, String description, List imageList) {
        this.first = flatId;
        this.second = alertType;
        this.third = locationId;
        this.fourth = reason;
        this.fifth = description;
        this.list = imageList;
    }

    @Override
    public void run() {
        // The image list is forwarded as the last argument, as received.
        DorriVanManager.instance.dorriVanService.sendSecurityAlert(first,second,third,fourth,fifth,list);
    }
}
