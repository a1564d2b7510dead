package com.selrivo.user.modules.dorrivan.entity;

import com.selrivo.user.common.database.IDatabase;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact_;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.util.List;

/**
 * Controller class for storing/retrieving data in store
 */
public class DorriVanDbController implements IDorriVanDbController, IDatabase {

    private static final String TAG = "DorriVanDbController";

    /**
     * Created eagerly at class load, so getInstance never returns null. The box fields stay null
     * until onStart runs, and every other method depends on them.
     */
    private static DorriVanDbController sInstance = new DorriVanDbController();
    private Box<CompanyRecentSearchItem> companyRecentSearchItemBox;
    private Box<VHCategoryEntity> vhCategoryBox;
    private Box<VisitingHelpCompanyNameEntity> vhCompanyBox;
    private Box<VisitingHelpOtherCategoryEntity> vhOtherCategoryBox;
    private Box<SecurityContact> securityAlertContactBox;

    public static DorriVanDbController getInstance() {
        return sInstance;
    }

    /**
     * Covers all five boxes opened in onStart; a box added there belongs here too.
     */
    @Override
    public void clearAll() {
        companyRecentSearchItemBox.o();
        vhCategoryBox.o();
        vhCompanyBox.o();
        vhOtherCategoryBox.o();
        securityAlertContactBox.o();
    }

    /**
     * The contact id match is case-sensitive, so ids that differ only in case are different
     * contacts. When nothing matches, the store is left as it is.
     */
    @Override
    public void deleteContactFromCache(String contactId) {
        QueryBuilder<SecurityContact> qb = securityAlertContactBox.i();
        qb.f(SecurityContact_.contactidProperty, contactId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        SecurityContact securityContact = qb.b().f();
        if (securityContact != null) {
            securityAlertContactBox.n(securityContact);
        }
    }

    @Override
    public List<CompanyRecentSearchItem> getCompanyRecentRearchItem() {
        QueryBuilder<CompanyRecentSearchItem> qb = companyRecentSearchItemBox.i();
        // 1 = descending order
        qb.l(CompanyRecentSearchItem_.dateSaved, 1);
        Query<CompanyRecentSearchItem> recentQuery = qb.b();
        return recentQuery.e();
    }

    @Override
    public List<SecurityContact> getSecurityAlertContact() {
        QueryBuilder<SecurityContact> qb = securityAlertContactBox.i();
        Query<SecurityContact> recentQuery = qb.b();
        return recentQuery.e();
    }

    @Override
    public List<VHCategoryEntity> getVHelpCategories() {
        return vhCategoryBox.c();
    }

    @Override
    public List<VisitingHelpOtherCategoryEntity> getVhOtherCategories() {
        return vhOtherCategoryBox.c();
    }

    @Override
    public List<VisitingHelpCompanyNameEntity> getVhelpCompanies() {
        return vhCompanyBox.c();
    }

    /**
     * Must run before any other method. Calling it again with another store rebinds all five boxes
     * to that store.
     */
    @Override
    public void onStart(BoxStore store) {
        Log.INSTANCE.log(TAG, "onStart");
        companyRecentSearchItemBox = store.b(CompanyRecentSearchItem.class);
        vhCategoryBox = store.b(VHCategoryEntity.class);
        vhCompanyBox = store.b(VisitingHelpCompanyNameEntity.class);
        vhOtherCategoryBox = store.b(VisitingHelpOtherCategoryEntity.class);
        securityAlertContactBox = store.b(SecurityContact.class);
    }

    /**
     * Categories are handled in bulk, while company names and other category names are reconciled
     * one name at a time. A null list throws NullPointerException when its loop starts; an empty
     * one gives that loop nothing to do.
     */
    @Override
    public void saveVisitingHelpData(List<VHCategoryEntity> vhCategoryEntity,
                                     List<VisitingHelpCompanyNameEntity> vhCompanyNameEntity,
                                     List<VisitingHelpOtherCategoryEntity> otherCategoryEntities) {
        vhCategoryBox.o();
        vhCategoryBox.h(vhCategoryEntity);

        for (VisitingHelpCompanyNameEntity companyNameEntity : vhCompanyNameEntity) {
            QueryBuilder<VisitingHelpCompanyNameEntity> qb = vhCompanyBox.i();
            // Name matching is case-insensitive, so "Acme" and "ACME" count as one entry.
            qb.k(VisitingHelpCompanyNameEntity_.type, 1L);
            qb.a();
            qb.f(VisitingHelpCompanyNameEntity_.companyName, companyNameEntity.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpCompanyNameEntity oldCompanyNameEntity = qb.b().f();
            if (oldCompanyNameEntity != null) {
                vhCompanyBox.n(oldCompanyNameEntity);
            }

            // This lookup runs after the removal above, so it sees the store without that entry.
            // The new entity is saved only when this lookup finds nothing.
            QueryBuilder<VisitingHelpCompanyNameEntity> qbOld = vhCompanyBox.i();
            qbOld.e(VisitingHelpCompanyNameEntity_.type, 1L);
            qbOld.a();
            qbOld.f(VisitingHelpCompanyNameEntity_.companyName, companyNameEntity.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpCompanyNameEntity oldCompanyNameEntity1 = qbOld.b().f();
            if (oldCompanyNameEntity1 == null) {
                vhCompanyBox.g(companyNameEntity);
            }
        }

        for (VisitingHelpOtherCategoryEntity otherCategoryEntity : otherCategoryEntities) {
            QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.i();
            qb.k(VisitingHelpOtherCategoryEntity_.type, 1L);
            qb.a();
            qb.f(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCategoryEntity.getOtherCategoryName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpOtherCategoryEntity oldOtherCategoryEntity = qb.b().f();
            if (oldOtherCategoryEntity != null) {
                vhOtherCategoryBox.n(oldOtherCategoryEntity);
            }

            // Same order as for company names: the removal must finish before this lookup runs.
            QueryBuilder<VisitingHelpOtherCategoryEntity> qbOld = vhOtherCategoryBox.i();
            qbOld.e(VisitingHelpOtherCategoryEntity_.type, 1L);
            qbOld.a();
            qbOld.f(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCategoryEntity.getOtherCategoryName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpOtherCategoryEntity oldOtherCategoryEntity1 = qbOld.b().f();
            if (oldOtherCategoryEntity1 == null) {
                vhOtherCategoryBox.g(otherCategoryEntity);
            }
        }
    }

    @Override
    public void saveVisitingHelpRecentItems(VHelpCompany cmpName, VHelpOtherCategory otherCateg) {
        Log.INSTANCE.log(TAG, "saveVisitingHelpRecentItems: " + cmpName + " " + otherCateg);
        // A null argument skips its half, so either half can be saved on its own.
        if (cmpName != null) {
            // Type 1 names are looked up among stored entries and only get a fresh dateSaved. The
            // lookup result is used directly, so the name must already be stored.
            if (1 == cmpName.getType()) {
                QueryBuilder<VisitingHelpCompanyNameEntity> qb = vhCompanyBox.i();
                VisitingHelpCompanyNameEntity vhCompanyName = qb.e(VisitingHelpCompanyNameEntity_.type, 1L).a().f(VisitingHelpCompanyNameEntity_.companyName, cmpName.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).b().f();
                vhCompanyName.setDateSaved(System.currentTimeMillis());
                vhCompanyBox.g(vhCompanyName);
            } else {
                QueryBuilder<VisitingHelpCompanyNameEntity> qbNameEntity = vhCompanyBox.i();
                // Other types reuse a stored entry with the same name where one exists and rewrite
                // it as type 2, so repeated saves do not add duplicates. getName and
                // getCompanyName read the same field of VHelpCompany.
                VisitingHelpCompanyNameEntity oldCompanyNameEntity = qbNameEntity.k(VisitingHelpCompanyNameEntity_.type, 1L).a().f(VisitingHelpCompanyNameEntity_.companyName, cmpName.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).b().f();

                if (oldCompanyNameEntity == null) {
                    VisitingHelpCompanyNameEntity vhCompanyName = new VisitingHelpCompanyNameEntity();
                    vhCompanyName.setDateSaved(System.currentTimeMillis());
                    vhCompanyName.setType(2);
                    vhCompanyName.setCompanyName(cmpName.getCompanyName());
                    vhCompanyBox.g(vhCompanyName);
                } else {
                    oldCompanyNameEntity.setType(2);
                    oldCompanyNameEntity.setCompanyName(cmpName.getCompanyName());
                    vhCompanyBox.g(oldCompanyNameEntity);
                }
            }

            // Keep only the five most recently saved entries
            QueryBuilder<VisitingHelpCompanyNameEntity> qbComp = vhCompanyBox.i();
            // At most one entry is removed per call, so with seven entries stored, one call leaves
            // six.
            List<VisitingHelpCompanyNameEntity> arrayList = qbComp.g(VisitingHelpCompanyNameEntity_.dateSaved, 1970L).l(VisitingHelpCompanyNameEntity_.dateSaved, 1).b().e();
            if (arrayList.size() > 5) {
                VisitingHelpCompanyNameEntity vhCompamyName = (VisitingHelpCompanyNameEntity) AppHelpers.getFromEndIndexList(arrayList, 1);
                vhCompanyBox.n(vhCompamyName);
            }
        }

        if (otherCateg != null) {
            // Same rules as for companies: type 1 entries only get a new dateSaved, and other
            // types are stored or rewritten as type 2.
            if (1 == otherCateg.getType()) {
                QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.i();
                VisitingHelpOtherCategoryEntity vhOtherCategory = qb.e(VisitingHelpOtherCategoryEntity_.type, 1L).a().f(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCateg.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).b().f();
                vhOtherCategory.setDateSaved(System.currentTimeMillis());
                vhOtherCategoryBox.g(vhOtherCategory);
            } else {
                QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.i();
                VisitingHelpOtherCategoryEntity oldOtherCategory = qb.k(VisitingHelpOtherCategoryEntity_.type, 1L).a().f(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCateg.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).b().f();

                if (oldOtherCategory == null) {
                    VisitingHelpOtherCategoryEntity vhOtherCategory = new VisitingHelpOtherCategoryEntity();
                    vhOtherCategory.setDateSaved(System.currentTimeMillis());
                    vhOtherCategory.setType(2);
                    vhOtherCategory.setOtherCategoryName(otherCateg.getOtherCategoryName());
                    vhOtherCategoryBox.g(vhOtherCategory);
                } else {
                    oldOtherCategory.setType(2);
                    oldOtherCategory.setOtherCategoryName(otherCateg.getOtherCategoryName());
                    vhOtherCategoryBox.g(oldOtherCategory);
                }
            }
            QueryBuilder<VisitingHelpOtherCategoryEntity> qbCateg = vhOtherCategoryBox.i();
            List<VisitingHelpOtherCategoryEntity> arrayListCateg = qbCateg.g(VisitingHelpOtherCategoryEntity_.dateSaved, 1970L).l(VisitingHelpOtherCategoryEntity_.dateSaved, 1).b().e();
            // As above, at most one entry goes per call.
            if (arrayListCateg.size() > 5) {
                VisitingHelpOtherCategoryEntity otherCategoryEntity = (VisitingHelpOtherCategoryEntity) AppHelpers.getFromEndIndexList(arrayListCateg, 1);
                vhOtherCategoryBox.n(otherCategoryEntity);
            }
        }
    }

    /**
     * A name that is already stored (matched case-insensitively) only gets the new dateSaved and
     * skips the trim below.
     */
    @Override
    public void storeRecentSearchItem(CompanyRecentSearchItem companyRecentSearchItem) {
        QueryBuilder<CompanyRecentSearchItem> qb = companyRecentSearchItemBox.i();
        qb.f(CompanyRecentSearchItem_.companyName, companyRecentSearchItem.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);

        Query<CompanyRecentSearchItem> query = qb.b();
        CompanyRecentSearchItem oldItem = query.f();
        if (oldItem != null) {
            oldItem.setDateSaved(companyRecentSearchItem.getDateSaved());
            companyRecentSearchItemBox.g(oldItem);
        } else {
            // Saved before the list is read, so the new item takes part in the trim.
            companyRecentSearchItemBox.g(companyRecentSearchItem);
            QueryBuilder<CompanyRecentSearchItem> qbRecentItems = companyRecentSearchItemBox.i();
            Query<CompanyRecentSearchItem> recentQuery = qbRecentItems.l(CompanyRecentSearchItem_.dateSaved, 1).b();

            List<CompanyRecentSearchItem> arrayList = recentQuery.e();
            // Dropping one element from the end of the sorted list is enough, because each call
            // adds at most one item: six items leave five.
            if (arrayList.size() > 5) {
                arrayList.remove(arrayList.size() - 1);
            }
            companyRecentSearchItemBox.o();
            companyRecentSearchItemBox.h(arrayList);
        }
    }

    @Override
    public void storeSecurityAlertContact(List<SecurityContact> contactList) {
        securityAlertContactBox.o();
        securityAlertContactBox.h(contactList);
    }

}
