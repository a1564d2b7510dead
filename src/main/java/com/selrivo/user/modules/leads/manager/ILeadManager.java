package com.selrivo.user.modules.leads.manager;

/** The manager of service demo requests (leads); it reports through the event bus. */
public interface ILeadManager {
}
