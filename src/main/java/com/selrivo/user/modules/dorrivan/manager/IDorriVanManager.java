package com.selrivo.user.modules.dorrivan.manager;

/** The DorriVan manager: pre-approvals, gate passes and security alerts, reported on the event bus. */
public interface IDorriVanManager {
}
