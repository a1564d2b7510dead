package com.selrivo.user.modules.myparcels.events.manager;

import com.selrivo.user.modules.myparcels.entity.ParcelDetail;

/** Event bus event; its members are what its posters hand over. */
public interface IParcelDetailSuccessEvent {
    ParcelDetail getParcelDetail();
}
