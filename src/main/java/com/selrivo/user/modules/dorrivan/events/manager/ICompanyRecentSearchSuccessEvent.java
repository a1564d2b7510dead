package com.selrivo.user.modules.dorrivan.events.manager;

import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem;
import java.util.List;

/** Event bus event; its members are what its posters hand over. */
public interface ICompanyRecentSearchSuccessEvent {
    List<CompanyRecentSearchItem> getCompanyRecentSearchItems();
}
