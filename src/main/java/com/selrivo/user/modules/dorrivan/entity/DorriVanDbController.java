/*
 * Keeps one shared set of ObjectBox boxes and uses them to read and write recent company searches,
 * visiting-help categories, companies, other categories and security alert contacts. onStart must
 * run first with an open BoxStore, because every box field is assigned only there. Category and
 * contact lists are replaced wholesale. Company and other-category rows are merged one at a time
 * using their type value: saveVisitingHelpData inserts incoming rows, and
 * saveVisitingHelpRecentItems either stamps a row that is not type 1 with the save time or turns a
 * type-1 row into type 2. Recent searches and recent picks are cut back toward five entries after
 * each write, keeping the newest.
 */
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
     * Created eagerly and returned to every caller, so all callers share the same boxes, which
     * stay null until onStart is called.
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

    @Override
    public void clearAll() {
        // Empties all five boxes; it depends on onStart having assigned them.
        companyRecentSearchItemBox.removeAll();
        vhCategoryBox.removeAll();
        vhCompanyBox.removeAll();
        vhOtherCategoryBox.removeAll();
        securityAlertContactBox.removeAll();
    }

    @Override
    public void deleteContactFromCache(String contactId) {
        // Matches contactid exactly and case-sensitively; only the first matching row is removed,
        // and an unknown id changes nothing.
        QueryBuilder<SecurityContact> qb = securityAlertContactBox.query();
        qb.equal(SecurityContact_.contactid, contactId, QueryBuilder.StringOrder.CASE_SENSITIVE);
        SecurityContact securityContact = qb.build().findFirst();
        if (securityContact != null) {
            securityAlertContactBox.remove(securityContact);
        }
    }

    @Override
    public List<CompanyRecentSearchItem> getCompanyRecentRearchItem() {
        QueryBuilder<CompanyRecentSearchItem> qb = companyRecentSearchItemBox.query();
        // 1 = descending order
        qb.order(CompanyRecentSearchItem_.dateSaved, 1);
        // Newest dateSaved comes first, so items saved at 300, 100 and 200 are returned as 300,
        // 200, 100.
        Query<CompanyRecentSearchItem> recentQuery = qb.build();
        return recentQuery.find();
    }

    @Override
    public List<SecurityContact> getSecurityAlertContact() {
        // No filter or order is set, so every stored contact is returned in the store's own order.
        QueryBuilder<SecurityContact> qb = securityAlertContactBox.query();
        Query<SecurityContact> recentQuery = qb.build();
        return recentQuery.find();
    }

    @Override
    public List<VHCategoryEntity> getVHelpCategories() {
        return vhCategoryBox.getAll();
    }

    @Override
    public List<VisitingHelpOtherCategoryEntity> getVhOtherCategories() {
        return vhOtherCategoryBox.getAll();
    }

    @Override
    public List<VisitingHelpCompanyNameEntity> getVhelpCompanies() {
        return vhCompanyBox.getAll();
    }

    @Override
    public void onStart(BoxStore store) {
        Log.INSTANCE.log(TAG, "onStart");
        // Every box used by the other methods is obtained here, which is why this must run before
        // any of them.
        companyRecentSearchItemBox = store.boxFor(CompanyRecentSearchItem.class);
        vhCategoryBox = store.boxFor(VHCategoryEntity.class);
        vhCompanyBox = store.boxFor(VisitingHelpCompanyNameEntity.class);
        vhOtherCategoryBox = store.boxFor(VisitingHelpOtherCategoryEntity.class);
        securityAlertContactBox = store.boxFor(SecurityContact.class);
    }

    @Override
    public void saveVisitingHelpData(List<VHCategoryEntity> vhCategoryEntity,
                                     List<VisitingHelpCompanyNameEntity> vhCompanyNameEntity,
                                     List<VisitingHelpOtherCategoryEntity> otherCategoryEntities) {
        // Categories are not merged: the box is emptied and refilled, so an empty list leaves no
        // categories stored.
        vhCategoryBox.removeAll();
        vhCategoryBox.put(vhCategoryEntity);

        // For each incoming company, a type-1 row with the same name (ignoring case) is deleted
        // first. The incoming entity is then stored only if no row of another type already holds
        // that name. For example, a stored type-2 "Acme" keeps an incoming "ACME" from being
        // added.
        for (VisitingHelpCompanyNameEntity companyNameEntity : vhCompanyNameEntity) {
            QueryBuilder<VisitingHelpCompanyNameEntity> qb = vhCompanyBox.query();
            qb.equal(VisitingHelpCompanyNameEntity_.type, 1L);
            qb.and();
            qb.equal(VisitingHelpCompanyNameEntity_.companyName, companyNameEntity.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpCompanyNameEntity oldCompanyNameEntity = qb.build().findFirst();
            if (oldCompanyNameEntity != null) {
                vhCompanyBox.remove(oldCompanyNameEntity);
            }

            QueryBuilder<VisitingHelpCompanyNameEntity> qbOld = vhCompanyBox.query();
            qbOld.notEqual(VisitingHelpCompanyNameEntity_.type, 1L);
            qbOld.and();
            qbOld.equal(VisitingHelpCompanyNameEntity_.companyName, companyNameEntity.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpCompanyNameEntity oldCompanyNameEntity1 = qbOld.build().findFirst();
            if (oldCompanyNameEntity1 == null) {
                vhCompanyBox.put(companyNameEntity);
            }
        }

        // Same two-step merge as for companies, keyed on the other-category name with case
        // ignored.
        for (VisitingHelpOtherCategoryEntity otherCategoryEntity : otherCategoryEntities) {
            QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.query();
            qb.equal(VisitingHelpOtherCategoryEntity_.type, 1L);
            qb.and();
            qb.equal(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCategoryEntity.getOtherCategoryName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpOtherCategoryEntity oldOtherCategoryEntity = qb.build().findFirst();
            if (oldOtherCategoryEntity != null) {
                vhOtherCategoryBox.remove(oldOtherCategoryEntity);
            }

            QueryBuilder<VisitingHelpOtherCategoryEntity> qbOld = vhOtherCategoryBox.query();
            qbOld.notEqual(VisitingHelpOtherCategoryEntity_.type, 1L);
            qbOld.and();
            qbOld.equal(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCategoryEntity.getOtherCategoryName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);
            VisitingHelpOtherCategoryEntity oldOtherCategoryEntity1 = qbOld.build().findFirst();
            if (oldOtherCategoryEntity1 == null) {
                vhOtherCategoryBox.put(otherCategoryEntity);
            }
        }
    }

    @Override
    public void saveVisitingHelpRecentItems(VHelpCompany cmpName, VHelpOtherCategory otherCateg) {
        Log.INSTANCE.log(TAG, "saveVisitingHelpRecentItems: " + cmpName + " " + otherCateg);
        // A null company skips all company work, including the trim below.
        if (cmpName != null) {
            // Type 1 means the pick matches a row of another type with the same name; that row
            // gets the current time as dateSaved, so it becomes the newest recent entry.
            if (1 == cmpName.getType()) {
                QueryBuilder<VisitingHelpCompanyNameEntity> qb = vhCompanyBox.query();
                VisitingHelpCompanyNameEntity vhCompanyName = qb.notEqual(VisitingHelpCompanyNameEntity_.type, 1L).and().equal(VisitingHelpCompanyNameEntity_.companyName, cmpName.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
                vhCompanyName.setDateSaved(System.currentTimeMillis());
                vhCompanyBox.put(vhCompanyName);
            } else {
                // Otherwise a type-1 row with the same name is looked up; if none exists a new
                // type-2 row stamped with the current time is created, else the found row is
                // switched to type 2 and saved again.
                QueryBuilder<VisitingHelpCompanyNameEntity> qbNameEntity = vhCompanyBox.query();
                VisitingHelpCompanyNameEntity oldCompanyNameEntity = qbNameEntity.equal(VisitingHelpCompanyNameEntity_.type, 1L).and().equal(VisitingHelpCompanyNameEntity_.companyName, cmpName.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();

                if (oldCompanyNameEntity == null) {
                    VisitingHelpCompanyNameEntity vhCompanyName = new VisitingHelpCompanyNameEntity();
                    vhCompanyName.setDateSaved(System.currentTimeMillis());
                    vhCompanyName.setType(2);
                    vhCompanyName.setCompanyName(cmpName.getCompanyName());
                    vhCompanyBox.put(vhCompanyName);
                } else {
                    oldCompanyNameEntity.setType(2);
                    oldCompanyNameEntity.setCompanyName(cmpName.getCompanyName());
                    vhCompanyBox.put(oldCompanyNameEntity);
                }
            }

            // Keep only the five most recently saved entries
            QueryBuilder<VisitingHelpCompanyNameEntity> qbComp = vhCompanyBox.query();
            // Only rows whose dateSaved is above 1970 are counted. The list is sorted newest
            // first, so when there are more than five the last row, which is the oldest, is
            // deleted; six stamped rows become five.
            List<VisitingHelpCompanyNameEntity> arrayList = qbComp.greater(VisitingHelpCompanyNameEntity_.dateSaved, 1970L).order(VisitingHelpCompanyNameEntity_.dateSaved, 1).build().find();
            if (arrayList.size() > 5) {
                VisitingHelpCompanyNameEntity vhCompamyName = arrayList.get(arrayList.size() - 1);
                vhCompanyBox.remove(vhCompamyName);
            }
        }

        // The same steps run for the other category, separately from the company, so either
        // argument may be null.
        if (otherCateg != null) {
            if (1 == otherCateg.getType()) {
                QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.query();
                VisitingHelpOtherCategoryEntity vhOtherCategory = qb.notEqual(VisitingHelpOtherCategoryEntity_.type, 1L).and().equal(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCateg.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();
                vhOtherCategory.setDateSaved(System.currentTimeMillis());
                vhOtherCategoryBox.put(vhOtherCategory);
            } else {
                QueryBuilder<VisitingHelpOtherCategoryEntity> qb = vhOtherCategoryBox.query();
                VisitingHelpOtherCategoryEntity oldOtherCategory = qb.equal(VisitingHelpOtherCategoryEntity_.type, 1L).and().equal(VisitingHelpOtherCategoryEntity_.otherCategoryName, otherCateg.getName(), QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst();

                if (oldOtherCategory == null) {
                    VisitingHelpOtherCategoryEntity vhOtherCategory = new VisitingHelpOtherCategoryEntity();
                    vhOtherCategory.setDateSaved(System.currentTimeMillis());
                    vhOtherCategory.setType(2);
                    vhOtherCategory.setOtherCategoryName(otherCateg.getOtherCategoryName());
                    vhOtherCategoryBox.put(vhOtherCategory);
                } else {
                    oldOtherCategory.setType(2);
                    oldOtherCategory.setOtherCategoryName(otherCateg.getOtherCategoryName());
                    vhOtherCategoryBox.put(oldOtherCategory);
                }
            }
            QueryBuilder<VisitingHelpOtherCategoryEntity> qbCateg = vhOtherCategoryBox.query();
            // Same cap as for companies: among stamped rows sorted newest first, the single oldest
            // is deleted once more than five exist.
            List<VisitingHelpOtherCategoryEntity> arrayListCateg = qbCateg.greater(VisitingHelpOtherCategoryEntity_.dateSaved, 1970L).order(VisitingHelpOtherCategoryEntity_.dateSaved, 1).build().find();
            if (arrayListCateg.size() > 5) {
                VisitingHelpOtherCategoryEntity otherCategoryEntity = arrayListCateg.get(arrayListCateg.size() - 1);
                vhOtherCategoryBox.remove(otherCategoryEntity);
            }
        }
    }

    @Override
    public void storeRecentSearchItem(CompanyRecentSearchItem companyRecentSearchItem) {
        // Looks up an existing item by company name, ignoring case. If one is found only its
        // dateSaved is refreshed, the row count stays the same and no trim is needed.
        QueryBuilder<CompanyRecentSearchItem> qb = companyRecentSearchItemBox.query();
        qb.equal(CompanyRecentSearchItem_.companyName, companyRecentSearchItem.getCompanyName(), QueryBuilder.StringOrder.CASE_INSENSITIVE);

        Query<CompanyRecentSearchItem> query = qb.build();
        CompanyRecentSearchItem oldItem = query.findFirst();
        if (oldItem != null) {
            oldItem.setDateSaved(companyRecentSearchItem.getDateSaved());
            companyRecentSearchItemBox.put(oldItem);
        } else {
            // A new item is stored first, then every item is read back newest first.
            companyRecentSearchItemBox.put(companyRecentSearchItem);
            QueryBuilder<CompanyRecentSearchItem> qbRecentItems = companyRecentSearchItemBox.query();
            Query<CompanyRecentSearchItem> recentQuery = qbRecentItems.order(CompanyRecentSearchItem_.dateSaved, 1).build();

            List<CompanyRecentSearchItem> arrayList = recentQuery.find();
            // With five stored plus the new one, the list holds six and the entry at index 5, the
            // oldest, is dropped from the list.
            if (arrayList.size() > 5) {
                arrayList.remove(arrayList.size() - 1);
            }
            // The box is emptied and the shortened list is written back; this rewrite is what
            // actually deletes the dropped oldest item.
            companyRecentSearchItemBox.removeAll();
            companyRecentSearchItemBox.put(arrayList);
        }
    }

    @Override
    public void storeSecurityAlertContact(List<SecurityContact> contactList) {
        // The stored contacts are replaced by the given list; an empty list leaves none.
        securityAlertContactBox.removeAll();
        securityAlertContactBox.put(contactList);
    }

}
