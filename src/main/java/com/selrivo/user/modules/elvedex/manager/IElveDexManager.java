package com.selrivo.user.modules.elvedex.manager;

/** The daily-help manager's type; callers reach it through ElveDexManager.instance. */
public interface IElveDexManager {
}
