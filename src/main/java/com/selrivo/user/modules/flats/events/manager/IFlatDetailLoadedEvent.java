package com.selrivo.user.modules.flats.events.manager;

import com.selrivo.user.modules.flats.entity.Flat;

/** Event bus event with the active flat, whose details AppController sends as user properties. */
public interface IFlatDetailLoadedEvent {
    Flat getActiveFlat();
}
