package com.selrivo.user.modules.ecomm.manager;

/** The manager of verified service partners of the flat; it reports through the event bus. */
public interface IEcommManager {
}
