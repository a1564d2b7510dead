/*
 * Contract for preparing the lead engine and sending a lead capture request.
 */
package com.selrivo.user.modules.leads.engine;

public interface ILeadEngine {


    void captureLead(String adrs, String no_flats, String emailid);

    void onStart();

}
