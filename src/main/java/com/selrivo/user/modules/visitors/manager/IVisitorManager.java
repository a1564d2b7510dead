package com.selrivo.user.modules.visitors.manager;

/**
 * The visitors module's manager; VisitorManager.instance is the one in use.
 */
public interface IVisitorManager {
}
