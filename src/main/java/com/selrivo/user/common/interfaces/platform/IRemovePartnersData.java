package com.selrivo.user.common.interfaces.platform;

/** Posted when the stored partner data must be dropped. */
public interface IRemovePartnersData {
}
