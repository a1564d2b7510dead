package com.selrivo.user.modules.myparcels.manager;

/** The manager of parcels kept at the gate for the flat; it reports through the event bus. */
public interface IParcelManager {
}
