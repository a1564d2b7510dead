package com.selrivo.user.common.events;

import com.selrivo.user.common.entity.Company;

import java.util.ArrayList;

/** The company list has been fetched (from the manager). */
public interface IGetCompanyListSuccessManagerEvent {
    ArrayList<Company> getCompanyList();
}
