package com.selrivo.user.modules.dorrivan.events.manager;

import com.selrivo.user.modules.dorrivan.entity.VHCategoryEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCompanyNameEntity;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpOtherCategoryEntity;
import java.util.List;

/** Event bus event; its members are what its posters hand over. */
public interface IVisitingHelpDataEvent {
    List<VHCategoryEntity> getVhCategories();
    List<VisitingHelpCompanyNameEntity> getVhCompanies();
    List<VisitingHelpOtherCategoryEntity> getVhOtherCategories();
}
