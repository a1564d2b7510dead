package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;

public class HouseHelpListViewModel$1 implements java.lang.Runnable {
    public final String helpPhone;
    public final String helpName;

    public HouseHelpListViewModel$1(HouseHelpListViewModel viewModel,String helpPhone, String helpName) {
        this.helpPhone = helpPhone;
        this.helpName = helpName;
    }

    /**
     * This goes to dataSource directly rather than through a DorriVanManager method. Phone comes
     * before name.
     */
    @Override
    public void run() {
        DorriVanManager.INSTANCE.dataSource.fetchHouseHelpDetails(helpPhone, helpName);

    }
}
