/*
 * Contract for the parcel engine: setup through onStart, then asynchronous requests for parcel
 * detail and for marking a parcel collected.
 */
package com.selrivo.user.modules.myparcels.engine;

public interface IParcelEngine {
    void onStart();

    void getParcelDetail(String userId,String auth,String moduleId);

    void markParcelCollected(String userId,String auth,String moduleId);
}
