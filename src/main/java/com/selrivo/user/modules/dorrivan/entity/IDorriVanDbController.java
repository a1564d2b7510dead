/*
 * Declares the operations of the DorriVan local store: reading and saving visiting help
 * categories, company names and other category names, recording recent company searches, and
 * storing, reading and deleting security alert contacts.
 */
package com.selrivo.user.modules.dorrivan.entity;

import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import java.util.List;

/** The DorriVan local store: visiting help categories and companies, recent company searches and security alert contacts. */
public interface IDorriVanDbController {
    void clearAll();
    /**
     * Removes one stored security alert contact, found by its id.
     */
    void deleteContactFromCache(String contactId);
    List<CompanyRecentSearchItem> getCompanyRecentRearchItem();
    List<SecurityContact> getSecurityAlertContact();
    List<VHCategoryEntity> getVHelpCategories();
    List<VisitingHelpOtherCategoryEntity> getVhOtherCategories();
    List<VisitingHelpCompanyNameEntity> getVhelpCompanies();
    void saveVisitingHelpData(List<VHCategoryEntity> vhCategoryEntity,
            List<VisitingHelpCompanyNameEntity> vhCompanyNameEntity,
            List<VisitingHelpOtherCategoryEntity> otherCategoryEntities);
    void saveVisitingHelpRecentItems(VHelpCompany cmpName, VHelpOtherCategory otherCateg);
    void storeRecentSearchItem(CompanyRecentSearchItem companyRecentSearchItem);
    void storeSecurityAlertContact(List<SecurityContact> contactList);
}
