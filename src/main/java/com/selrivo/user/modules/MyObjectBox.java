/*
 * Describes the schema of an ObjectBox store as a model of 30 entities and returns a
 * BoxStoreBuilder seeded with it. buildBoxStoreBuilder creates a single ModelBuilder and records
 * the model-wide last entity, index and relation pairs. It defines 23 entities inline, then passes
 * the same builder to seven defineEntity helpers for the rest. It then calls build() to turn the
 * accumulated model into bytes and registers each entity's __INSTANCE on a new BoxStoreBuilder.
 * Each entity has a number and a long uid, and each property has a name, a type code, its own
 * number/uid pair and optional flags. Because the ModelBuilder is the only shared state, every
 * definition has to run before build() for its entity to be part of the bytes.
 */
package com.selrivo.user.modules;

import com.selrivo.user.modules.apartment.entity.Buildings_;
import com.selrivo.user.modules.apartment.entity.CommunityCategoryModel_;
import com.selrivo.user.modules.apartment.entity.CommunityItem_;
import com.selrivo.user.modules.apartment.entity.EmergencyContacts_;
import com.selrivo.user.modules.communication.entity.P2PConfigData_;
import com.selrivo.user.modules.dashboard.entity.CommerceAndPaymentsEntity_;
import com.selrivo.user.modules.dashboard.entity.HomeDbEntity_;
import com.selrivo.user.modules.dashboard.entity.SmartAccessMetricRequestEntity_;
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus_;
import com.selrivo.user.modules.dashboard.entity.SpotLightEntity_;
import com.selrivo.user.modules.dashboard.entity.VisitorsDataEntity_;
import com.selrivo.user.modules.flats.entity.DashboardTabs_;
import com.selrivo.user.modules.flats.entity.Flat_;
import com.selrivo.user.modules.flats.entity.HouseholdEntity_;
import com.selrivo.user.modules.flats.entity.NetworkLog_;
import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem_;
import com.selrivo.user.modules.elvedex.entity.UpiIds_;
import com.selrivo.user.modules.metrics.entity.MetricDbEntity_;
import com.selrivo.user.modules.metrics.entity.MetricSessionEntity_;
import com.selrivo.user.modules.welvovel.entity.local.MoveInOutEntity_;
import com.selrivo.user.modules.notifications.entity.AdvertisementDbEntity_;
import com.selrivo.user.modules.notifications.ui.remindercaching.ReminderDbEntity_;
import com.selrivo.user.modules.dorrivan.entity.CompanyRecentSearchItem_;
import com.selrivo.user.modules.dorrivan.entity.VHCategoryEntity_;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpCompanyNameEntity_;
import com.selrivo.user.modules.dorrivan.entity.VisitingHelpOtherCategoryEntity_;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact_;
import com.selrivo.user.modules.search.entity.RecentSearchKeyWords_;
import com.selrivo.user.modules.userprofile.entity.CommunityProfileEntity_;
import com.selrivo.user.modules.visitors.entity.ContactsItem_;

import app.text.AppHelpers;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Holds only static methods and no fields. In this file the seven public defineEntity methods are
 * called only from buildBoxStoreBuilder, which is the entry point that returns a ready
 * BoxStoreBuilder.
 */
public class MyObjectBox {

    /**
     * Adds the SmartAccessStatus entity, number 24, with five properties: a Long id, String
     * flatId, Bool isEnabled, String uuid and Long expireTime. It writes into the caller's
     * ModelBuilder, so it must run before that builder's build() call.
     */
    public static void defineEntitySmartAccessStatus(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        // __propertyBuilder is only stored for properties that need a second call such as flags().
        // Properties that need just id() chain it straight onto property() and leave this variable
        // untouched.
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // SmartAccessStatus
        __entityBuilder = __modelBuilder.entity("SmartAccessStatus");
        // The entity's number and uid, 24 and 4453130717629078415L. ObjectBox matches stored data
        // to the model through these pairs, so changing either one makes this a different entity
        // from the one already on disk.
        __entityBuilder.id(24, 4453130717629078415L);
        // This pair repeats the number and uid given to id() for expireTime (5,
        // 8886942358350008061L). In every entity in this file, the pair passed to lastPropertyId is the one
        // belonging to its highest-numbered property. A new property numbered above 5 would need
        // this line updated to keep that pattern.
        __entityBuilder.lastPropertyId(5, 8886942358350008061L);
        // Entity flag 1 is ObjectBox's USE_NO_ARG_CONSTRUCTOR. Several entities below, such as
        // SpotLightEntity, VisitorsDataEntity and MetricDbEntity, set no entity flags at all.
        __entityBuilder.flags(1);
        // Every id property in this file is declared with type code 6, followed by flags(1).
        // ReminderDbEntity's id is the one exception, with flags(3).
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        // Property number 1 with its uid. Like the entity pair, it is what ties this column to
        // existing data, so renaming the property without changing this pair keeps its stored
        // values.
        __propertyBuilder.id(1, 5220346999429149122L);
        // Property flag 1 is ObjectBox's ID flag, marking this Long (type 6) as the entity's id.
        __propertyBuilder.flags(1);
        // Type code 9 is ObjectBox's String, so flatId is held as text here, while expireTime
        // below is a Long (6).
        __entityBuilder.property("flatId", null, null, 9).id(2, 4612017598432960226L);
        // Type code 1 is Bool. The same name, isEnabled, is an Int (5) in CommunityItem and a
        // String (9) in DashboardTabs, so the type is decided per entity, not by the name.
        __entityBuilder.property("isEnabled", null, null, 1).id(3, 4268706112869847409L);
        __entityBuilder.property("uuid", null, null, 9).id(4, 5323947090953775996L);
        __entityBuilder.property("expireTime", null, null, 6).id(5, 8886942358350008061L);
        // Closes this entity. Every block in this file calls entityDone before the next entity
        // starts on the same ModelBuilder.
        __entityBuilder.entityDone();
        // SmartAccessStatus
    }

    /**
     * Adds SpotLightEntity, number 37, with 14 properties and no entity flags. Its id keeps number
     * 1 but is declared last, after isNew (14), so the order of declaration does not follow the
     * numbering.
     */
    public static void defineEntitySpotLightEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // SpotLightEntity
        __entityBuilder = __modelBuilder.entity("SpotLightEntity");
        // Entity number 37 with its uid, one of the higher numbers, though still below the 41
        // recorded as the model's last entity.
        __entityBuilder.id(37, 4561443426911910984L);
        __entityBuilder.lastPropertyId(14, 7653177174853270252L);
        __entityBuilder.property("flatId", null, null, 9).id(2, 5858040723612861583L);
        __entityBuilder.property("societyId", null, null, 9).id(3, 6361031744043071255L);
        __propertyBuilder = __entityBuilder.property("expiresOn", null, null, 6);
        __propertyBuilder.id(4, 8296900585625505999L);
        // Property flag 2 is ObjectBox's NON_PRIMITIVE_TYPE, so expiresOn is a boxed Long that may
        // hold null rather than a primitive long.
        __propertyBuilder.flags(2);
        __entityBuilder.property("widgetSpecification", null, null, 9).id(5, 5555773346823956020L);
        __entityBuilder.property("widgetAction", null, null, 9).id(6, 5800787927270005723L);
        __entityBuilder.property("widgetId", null, null, 9).id(7, 7536564373854670600L);
        __propertyBuilder = __entityBuilder.property("impressionTracking", null, null, 1);
        __propertyBuilder.id(8, 5091709174984838910L);
        // Also flag 2, so impressionTracking is a boxed Boolean. shouldAnimate and
        // startEndAnimation below carry no flag and map to primitives.
        __propertyBuilder.flags(2);
        __entityBuilder.property("trackers", null, null, 9).id(9, 8226420223622657731L);
        __entityBuilder.property("payload", null, null, 9).id(10, 3603463638059510504L);
        __entityBuilder.property("shouldAnimate", null, null, 1).id(11, 4297961541775446954L);
        __entityBuilder.property("startEndAnimation", null, null, 1).id(12, 4897104631378863512L);
        // Type 5 is Int. viewCount has no flags, so it is a primitive int with no null state.
        __entityBuilder.property("viewCount", null, null, 5).id(13, 6000733486828448084L);
        __propertyBuilder = __entityBuilder.property("isNew", null, null, 1);
        __propertyBuilder.id(14, 7653177174853270252L);
        // isNew, number 14, is boxed like impressionTracking. Its pair is the one repeated in
        // lastPropertyId above.
        __propertyBuilder.flags(2);
        // The id is declared after all 13 other properties but still uses number 1 and the ID flag
        // on the next lines.
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 3998510506133530371L);
        __propertyBuilder.flags(1);
        __entityBuilder.entityDone();
        // SpotLightEntity
    }

    /**
     * Adds UpiIds, number 18, with a Long id, String name and dhId, a Long dateSaved and a Bool
     * isSelected. The entity uses no-arg construction (entity flag 1).
     */
    public static void defineEntityUpiIds(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // UpiIds
        __entityBuilder = __modelBuilder.entity("UpiIds");
        __entityBuilder.id(18, 5317417976523326004L);
        __entityBuilder.lastPropertyId(5, 6764951301944761154L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 5564554525971064936L);
        __propertyBuilder.flags(1);
        // name, number 2, is a plain String with no flags.
        __entityBuilder.property("name", null, null, 9).id(2, 6884076349985658424L);
        // dhId carries number 5 but is declared before numbers 3 and 4. Its pair is the one passed
        // to lastPropertyId above.
        __entityBuilder.property("dhId", null, null, 9).id(5, 6764951301944761154L);
        // dateSaved is a Long (6) here, as in ContactsItem and the two VisitingHelp entities.
        // CompanyRecentSearchItem declares a dateSaved of type String instead.
        __entityBuilder.property("dateSaved", null, null, 6).id(3, 8868606301008730016L);
        // isSelected is a primitive Bool, since no flags follow.
        __entityBuilder.property("isSelected", null, null, 1).id(4, 2580024261745194517L);
        __entityBuilder.entityDone();
        // UpiIds
    }

    /**
     * Adds the VHCategoryEntity entity, number 16. typeId, number 4, supplies the lastPropertyId pair.
     */
    public static void defineEntityVHCategoryEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VHCategoryEntity
        __entityBuilder = __modelBuilder.entity("VHCategoryEntity");
        __entityBuilder.id(16, 3796951143574034633L);
        __entityBuilder.lastPropertyId(4, 626127199383199000L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 9032001837930016320L);
        __propertyBuilder.flags(1);
        // displayName is a String, number 2.
        __entityBuilder.property("displayName", null, null, 9).id(2, 8699960861395067144L);
        // displayRank is a primitive Int (5) with no flags.
        __entityBuilder.property("displayRank", null, null, 5).id(3, 4697271373567635654L);
        // typeId is declared as a String (9), not a numeric type.
        __entityBuilder.property("typeId", null, null, 9).id(4, 626127199383199000L);
        __entityBuilder.entityDone();
        // VHCategoryEntity
    }

    /**
     * Adds VisitingHelpCompanyNameEntity, number 14. It has four properties: a Long id, String
     * companyName, Int type and Long dateSaved.
     */
    public static void defineEntityVisitingHelpCompanyNameEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitingHelpCompanyNameEntity
        __entityBuilder = __modelBuilder.entity("VisitingHelpCompanyNameEntity");
        // Entity number 14. The other VisitingHelp entity takes 15 and VHCategoryEntity takes 16.
        __entityBuilder.id(14, 359761008591323618L);
        __entityBuilder.lastPropertyId(4, 552513963280217561L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 6982830550774970651L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("companyName", null, null, 9).id(2, 3079198695440298640L);
        // type is a primitive Int (5).
        __entityBuilder.property("type", null, null, 5).id(3, 1096184417519776288L);
        // dateSaved, number 4, is the highest property here and supplies the lastPropertyId pair.
        __entityBuilder.property("dateSaved", null, null, 6).id(4, 552513963280217561L);
        __entityBuilder.entityDone();
        // VisitingHelpCompanyNameEntity
    }

    /**
     * Adds VisitingHelpOtherCategoryEntity, number 15, with the same shape as
     * VisitingHelpCompanyNameEntity: a Long id, a String name, an Int type and a Long dateSaved.
     * Only the names and the uids differ, and the distinct uids keep the two entities' columns
     * apart.
     */
    public static void defineEntityVisitingHelpOtherCategoryEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitingHelpOtherCategoryEntity
        __entityBuilder = __modelBuilder.entity("VisitingHelpOtherCategoryEntity");
        // Entity number 15 with its own uid.
        __entityBuilder.id(15, 7584008783309539498L);
        __entityBuilder.lastPropertyId(4, 6397361243566393281L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2246764473351257589L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("otherCategoryName", null, null, 9).id(2, 4268223819656754650L);
        // type is a primitive Int, like its counterpart in VisitingHelpCompanyNameEntity, but it
        // has a separate uid.
        __entityBuilder.property("type", null, null, 5).id(3, 151672042179575627L);
        __entityBuilder.property("dateSaved", null, null, 6).id(4, 6397361243566393281L);
        __entityBuilder.entityDone();
        // VisitingHelpOtherCategoryEntity
    }

    /**
     * Adds the VisitorsDataEntity entity, number 31. Here id is property 3, not 1, and userId,
     * number 4, supplies the lastPropertyId pair.
     */
    public static void defineEntityVisitorsDataEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitorsDataEntity
        __entityBuilder = __modelBuilder.entity("VisitorsDataEntity");
        // Entity number 31. No entity flags are set here.
        __entityBuilder.id(31, 1272290212406878041L);
        __entityBuilder.lastPropertyId(4, 3068826624992651628L);
        // visitorData takes property number 1 because the id holds number 3 in this entity.
        __entityBuilder.property("visitorData", null, null, 9).id(1, 5947954587668323896L);
        // flatId, number 2, is a String.
        __entityBuilder.property("flatId", null, null, 9).id(2, 1863824820447684132L);
        __entityBuilder.property("userId", null, null, 9).id(4, 3068826624992651628L);
        // The Long id is declared last and keeps the ID flag, though its number is 3.
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(3, 2808991184553113894L);
        __propertyBuilder.flags(1);
        // Ends VisitorsDataEntity, the last of the seven helper-defined entities in the order
        // buildBoxStoreBuilder calls them.
        __entityBuilder.entityDone();
        // VisitorsDataEntity
    }
    /**
     * Builds the full model and returns a BoxStoreBuilder that has not been built yet. It sets the
     * model-wide last pairs, defines 23 entities inline, calls the seven helpers, serialises the
     * model with build(), and registers 30 entity infos on a BoxStoreBuilder made from those
     * bytes. Each call creates a fresh ModelBuilder, so repeated calls return independent
     * builders.
     */
    public static BoxStoreBuilder buildBoxStoreBuilder() {
        // The one ModelBuilder that every inline block and every defineEntity helper writes into.
        // Its contents at build() time become the model bytes.
        ModelBuilder __modelBuilder = new ModelBuilder();
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // The pair 41 / 5206267006544504666L is the same pair CommunityCategoryModel passes to id().
        // 41 is the highest entity number in the file, so a new entity with a higher number would
        // break that match unless these two fields change with it.
        __modelBuilder.lastEntityId(41, 5206267006544504666L);
        // 4 / 5909519779015241239L repeats the indexId pair set on CommunityItem's categoryId
        // relation. Keep the two in step if that relation's pair ever changes.
        __modelBuilder.lastIndexId(4, 5909519779015241239L);
        // The last relation pair, 2 / 7296964419373022568L. No call in this file declares a
        // standalone relation; the two to-one links below are properties with indexId instead.
        __modelBuilder.lastRelationId(2, 7296964419373022568L);
        // AdvertisementDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "AdvertisementDbEntity", 32, 6833755735500599246L);
        // flatId, number 6, is the highest property and supplies this pair, even though it is
        // declared before 4 and 5.
        __entityBuilder.lastPropertyId(6, 7005685414626573345L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2109124695518544324L);
        __propertyBuilder.flags(1);
        // userId and type are Strings, numbers 2 and 3.
        __entityBuilder.property("userId", null, null, 9).id(2, 4336396960328774886L);
        __entityBuilder.property("type", null, null, 9).id(3, 8693675675459849653L);
        // flatId is declared between type (3) and expiresOn (4), but it takes number 6.
        __entityBuilder.property("flatId", null, null, 9).id(6, 7005685414626573345L);
        // expiresOn is a primitive Long (6), with no flags.
        __entityBuilder.property("expiresOn", null, null, 6).id(4, 2332740240775484914L);
        // serializedData, number 5, is a String column.
        __entityBuilder.property("serializedData", null, null, 9).id(5, 8644776309655288660L);
        __entityBuilder.entityDone();
        // AdvertisementDbEntity
        // Buildings
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "Buildings", 6, 6162297026534342914L);
        __entityBuilder.lastPropertyId(4, 1624117977472299044L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 1870139162837407L);
        __propertyBuilder.flags(1);
        // buildingId is a String, separate from the Long id property above.
        __entityBuilder.property("buildingId", null, null, 9).id(2, 6693373558744559209L);
        __entityBuilder.property("buildingName", null, null, 9).id(3, 3160064679600480226L);
        // societyId, number 4, supplies the lastPropertyId pair.
        __entityBuilder.property("societyId", null, null, 9).id(4, 1624117977472299044L);
        __entityBuilder.entityDone();
        // Buildings
        // CommerceAndPaymentsEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CommerceAndPaymentsEntity", 30, 5435891740165536970L);
        // Properties are numbered 1, 2, 5 and 3; number 4 is absent. lastPropertyId takes expires_by's pair
        // because 5 is the highest.
        __entityBuilder.lastPropertyId(5, 3794779946094667843L);
        // No entity flags are set for CommerceAndPaymentsEntity. Its String commerceAndPayments
        // takes number 1 because the id uses 3.
        __entityBuilder.property("commerceAndPayments", null, null, 9).id(1, 2088496083868629630L);
        __entityBuilder.property("flatId", null, null, 9).id(2, 4241228869088255362L);
        // expires_by is a String (9), while the similarly named expiresOn in other entities is a
        // Long (6).
        __entityBuilder.property("expires_by", null, null, 9).id(5, 3794779946094667843L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        // The id is number 3 and is declared last, after expires_by.
        __propertyBuilder.id(3, 3899351624190373550L);
        __propertyBuilder.flags(1);
        __entityBuilder.entityDone();
        // CommerceAndPaymentsEntity
        // CommunityCategoryModel
        __entityBuilder = __modelBuilder.entity("CommunityCategoryModel");
        // CommunityCategoryModel is defined through entity() plus id() and has no entity flags. It
        // is the target of CommunityItem's categoryId relation, and its pair is repeated in
        // lastEntityId.
        __entityBuilder.id(41, 5206267006544504666L);
        // Three properties; flatID, number 3, supplies this pair.
        __entityBuilder.lastPropertyId(3, 17826376986930267L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 6043167049065097671L);
        __propertyBuilder.flags(1);
        // categoryTitle is a String, number 2.
        __entityBuilder.property("categoryTitle", null, null, 9).id(2, 5454673022043936817L);
        __entityBuilder.property("flatID", null, null, 9).id(3, 17826376986930267L);
        __entityBuilder.entityDone();
        // CommunityCategoryModel
        // CommunityItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CommunityItem", 9, 6728802301566727284L);
        // 18 is the highest property number. Numbers 11, 13, 14 and 15 are not used by any
        // property in this block.
        __entityBuilder.lastPropertyId(18, 7841742716672416093L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 4468629691261375573L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("blockName", null, null, 9).id(2, 1526733541527821519L);
        // isEnabled is an Int (5) in this entity, and so is priority two lines below.
        __entityBuilder.property("isEnabled", null, null, 5).id(3, 7400049706397720842L);
        __entityBuilder.property("disableText", null, null, 9).id(4, 2402664831455294467L);
        __entityBuilder.property("priority", null, null, 5).id(5, 6111942507347611259L);
        __entityBuilder.property("societyTpLoginEp", null, null, 9).id(6, 3925729438358732994L);
        __entityBuilder.property("autherisation", null, null, 9).id(7, 4510592828575011697L);
        __entityBuilder.property("type", null, null, 9).id(8, 4188784409553078533L);
        // imagePath takes number 10. flatId, number 9, is declared further down.
        __entityBuilder.property("imagePath", null, null, 9).id(10, 3720495245186129176L);
        __entityBuilder.property("subTitle", null, null, 9).id(12, 1129040496935570114L);
        __propertyBuilder = __entityBuilder.property("communityAction", null, null, 9);
        __propertyBuilder.id(18, 7841742716672416093L);
        // communityAction, number 18, is a String that also carries flag 2. It is the only String
        // in this entity with a flag.
        __propertyBuilder.flags(2);
        // itemType, number 16, is declared before flatId, number 9.
        __entityBuilder.property("itemType", null, null, 9).id(16, 2575550059885847686L);
        __entityBuilder.property("flatId", null, null, 9).id(9, 323020686982618534L);
        // To-one relation to CommunityCategoryModel
        __propertyBuilder = __entityBuilder.property("categoryId", "CommunityCategoryModel", "category", 11);
        // The relation property is number 17. Type code 11 is ObjectBox's Relation, pointing at
        // CommunityCategoryModel and paired with the name category.
        __propertyBuilder.id(17, 1054641334609566815L);
        // 1544 = 1024 + 512 + 8, which in ObjectBox's PropertyFlags is VIRTUAL,
        // INDEX_PARTIAL_SKIP_ZERO and INDEXED. The stored target id is indexed, and zero ids (no
        // target) are left out of that index.
        __propertyBuilder.flags(1544);
                // The pair 4 / 5909519779015241239L is the one repeated in __modelBuilder.lastIndexId.
        __propertyBuilder.indexId(4, 5909519779015241239L);
        // Closes CommunityItem after its relation and index are set.
        __entityBuilder.entityDone();
        // CommunityItem
        // CommunityProfileEntity
        __entityBuilder = __modelBuilder.entity("CommunityProfileEntity");
        // Entity number 34, with no entity flags.
        __entityBuilder.id(34, 9000840914573281159L);
        __entityBuilder.lastPropertyId(3, 8300085044960860574L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2723029440179081074L);
        __propertyBuilder.flags(1);
        // staticType and staticItemList, numbers 2 and 3, are both Strings.
        __entityBuilder.property("staticType", null, null, 9).id(2, 9204974370967016640L);
        __entityBuilder.property("staticItemList", null, null, 9).id(3, 8300085044960860574L);
        __entityBuilder.entityDone();
        // CommunityProfileEntity
        // CompanyRecentSearchItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CompanyRecentSearchItem", 12, 6899737390224996654L);
        __entityBuilder.lastPropertyId(7, 2598771249511422882L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2885550731824182321L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("companyId", null, null, 9).id(2, 1860631616812421036L);
        __entityBuilder.property("companyName", null, null, 9).id(3, 4197901696211536574L);
        // dpGroup is number 4, and dpLogo, number 6, is declared before dateSaved, number 5.
        __entityBuilder.property("dpGroup", null, null, 9).id(4, 6175543846241028701L);
        __entityBuilder.property("dpLogo", null, null, 9).id(6, 7596038877280843395L);
        // dateSaved is a String (9) here, unlike the Long dateSaved in ContactsItem and UpiIds.
        __entityBuilder.property("dateSaved", null, null, 9).id(5, 104332321020853981L);
        // isRecentSearchItem is a primitive Bool, number 7, and supplies the lastPropertyId pair.
        __entityBuilder.property("isRecentSearchItem", null, null, 1).id(7, 2598771249511422882L);
        __entityBuilder.entityDone();
        // CompanyRecentSearchItem
        // ContactsItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "ContactsItem", 13, 4389437085851068523L);
        __entityBuilder.lastPropertyId(5, 8318685700558825132L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 4257050430062172992L);
        __propertyBuilder.flags(1);
        // mid is a primitive Long (6), stored apart from the id.
        __entityBuilder.property("mid", null, null, 6).id(2, 2715420615188906496L);
        __entityBuilder.property("name", null, null, 9).id(3, 287459150926507778L);
        __entityBuilder.property("phoneNumber", null, null, 9).id(4, 4956464995327900593L);
        // dateSaved is a Long, number 5, and supplies the lastPropertyId pair.
        __entityBuilder.property("dateSaved", null, null, 6).id(5, 8318685700558825132L);
        __entityBuilder.entityDone();
        // ContactsItem
        // DashboardTabs
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "DashboardTabs", 8, 8484713960862102054L);
        __entityBuilder.lastPropertyId(12, 2295435515664387282L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        // The id takes number 11 rather than 1. Numbers 1, 7, 9 and 10 are not used in this
        // entity.
        __propertyBuilder.id(11, 3766311048105846061L);
        __propertyBuilder.flags(1);
        // tabId, a primitive Int, is number 12, the highest, and supplies the lastPropertyId pair.
        __entityBuilder.property("tabId", null, null, 5).id(12, 2295435515664387282L);
        __entityBuilder.property("title", null, null, 9).id(2, 4562688839099326018L);
        __entityBuilder.property("url", null, null, 9).id(8, 3313883771059860638L);
        // isEnabled is a String (9) in this entity.
        __entityBuilder.property("isEnabled", null, null, 9).id(3, 8074729578282785808L);
        __entityBuilder.property("tabNo", null, null, 5).id(4, 4004986413004024005L);
        __entityBuilder.property("tabType", null, null, 9).id(5, 1391793897819422459L);
        // To-one relation to Flat
        __propertyBuilder = __entityBuilder.property("flatId", "Flat", "flat", 11);
        // The relation to Flat is property number 6, of type 11 (Relation).
        __propertyBuilder.id(6, 2034181919766659647L);
        // Same 1544 as CommunityItem's relation: virtual, indexed, with zero target ids skipped by
        // the index.
        __propertyBuilder.flags(1544);
        // This relation's index id is 2. The model-level lastIndexId pair follows CommunityItem's relation, not
        // this one.
        __propertyBuilder.indexId(2, 3961907053091083346L);
        __entityBuilder.entityDone();
        // DashboardTabs
        // EmergencyContacts
        __entityBuilder = __modelBuilder.entity("EmergencyContacts");
        // EmergencyContacts uses entity number 7.
        __entityBuilder.id(7, 1760315752206375772L);
        __entityBuilder.lastPropertyId(10, 1878731201731898214L);
        __entityBuilder.flags(1);
        // cid is a String, number 1. The Long id is number 10 and is declared last.
        __entityBuilder.property("cid", null, null, 9).id(1, 1665932719140357753L);
        __entityBuilder.property("cname", null, null, 9).id(2, 7159532765871451275L);
        __entityBuilder.property("ctypeid", null, null, 9).id(3, 8954427808805167591L);
        __entityBuilder.property("ctypename", null, null, 9).id(4, 5334439304598754248L);
        __entityBuilder.property("cimgurl", null, null, 9).id(5, 5180143295393341306L);
        __entityBuilder.property("ctypemobile", null, null, 9).id(6, 8304493257505252650L);
        __entityBuilder.property("fname", null, null, 9).id(7, 8023699414353166430L);
        __entityBuilder.property("bname", null, null, 9).id(8, 1058991942802340459L);
        // flatId, number 9, is a plain String, not a relation to Flat.
        __entityBuilder.property("flatId", null, null, 9).id(9, 113739204478455296L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        // Number 10, the highest, so this id's pair is the lastPropertyId pair.
        __propertyBuilder.id(10, 1878731201731898214L);
        __propertyBuilder.flags(1);
        __entityBuilder.entityDone();
        // EmergencyContacts
        // Flat
        __entityBuilder = __modelBuilder.entity("Flat");
        // Flat holds entity number 1, the lowest in the model, and is the target of
        // DashboardTabs's relation.
        __entityBuilder.id(1, 2169991573265843750L);
        // 89 is the highest property number. Numbers such as 20, 24 to 26, 38, 58, 60 and 63 to 65
        // do not appear in this block.
        __entityBuilder.lastPropertyId(89, 6808340881045079020L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 8303391893457796657L);
        __propertyBuilder.flags(1);
        // flatId is a String, number 2, separate from the Long id.
        __entityBuilder.property("flatId", null, null, 9).id(2, 6966798579759358104L);
        __entityBuilder.property("flatName", null, null, 9).id(3, 1846537860017662793L);
        __entityBuilder.property("occupantt", null, null, 9).id(4, 846202531678103686L);
        __entityBuilder.property("occupants", null, null, 9).id(5, 8950775128321536499L);
        __entityBuilder.property("buildingName", null, null, 9).id(6, 7386679098904747736L);
        __entityBuilder.property("societyName", null, null, 9).id(7, 8992230670356156013L);
        __entityBuilder.property("societyImage", null, null, 9).id(8, 4270370626264827466L);
        __entityBuilder.property("address", null, null, 9).id(9, 5850173243929299089L);
        __entityBuilder.property("latitude", null, null, 9).id(10, 3418503063426333664L);
        __entityBuilder.property("longitude", null, null, 9).id(11, 7124237576140087786L);
        __entityBuilder.property("primaryContactNo", null, null, 9).id(12, 3998392269629709956L);
        __entityBuilder.property("secondaryContactNo", null, null, 9).id(13, 6813910021804873849L);
        __entityBuilder.property("ufStatus", null, null, 9).id(14, 4583322442343161013L);
        __entityBuilder.property("preapproval", null, null, 9).id(15, 5802949040193128884L);
        __entityBuilder.property("lockUserProfile", null, null, 9).id(16, 5144265711619010099L);
        __entityBuilder.property("delegateDelivery", null, null, 9).id(17, 2378711662409158436L);
        __entityBuilder.property("secondaryEIntercom", null, null, 9).id(18, 949127850777942642L);
        __entityBuilder.property("publishEIntercom", null, null, 9).id(19, 8452894058704473682L);
        // verificationMode takes number 46 but is declared between 19 and 21.
        __entityBuilder.property("verificationMode", null, null, 9).id(46, 632348146169514401L);
        __propertyBuilder = __entityBuilder.property("roleId", null, null, 5);
        __propertyBuilder.id(21, 3629178580911781862L);
        // roleId is a boxed Integer (type 5, flag 2), so it may be null.
        __propertyBuilder.flags(2);
        __entityBuilder.property("userImage", null, null, 9).id(22, 5066272350408782027L);
        __propertyBuilder = __entityBuilder.property("multitenant", null, null, 5);
        __propertyBuilder.id(23, 2270555353869459508L);
        // multitenant is also a boxed Integer.
        __propertyBuilder.flags(2);
        __entityBuilder.property("societyid", null, null, 9).id(27, 1321276966597223441L);
        __entityBuilder.property("type", null, null, 9).id(28, 3458358051671793862L);
        __entityBuilder.property("passcode", null, null, 9).id(29, 791876002158304393L);
        __entityBuilder.property("kidCheckout", null, null, 9).id(30, 3006129228552348919L);
        __entityBuilder.property("preApprovalShow", null, null, 9).id(31, 8900372795483503599L);
        __entityBuilder.property("settingProfileLock", null, null, 9).id(32, 5306153914552475944L);
        // residentToGuardCalling, number 82, sits between numbers 32 and 33 in declaration order.
        __entityBuilder.property("residentToGuardCalling", null, null, 9).id(82, 6263110929680277929L);
        __entityBuilder.property("myVehicles", null, null, 9).id(33, 4964408639869447973L);
        __entityBuilder.property("vehicleInOut", null, null, 9).id(34, 9079441883702110465L);
        __entityBuilder.property("lockVehicleEdit", null, null, 9).id(35, 2113874130147481787L);
        __entityBuilder.property("uiConfigRestrict", null, null, 9).id(36, 5867528097726992777L);
        __entityBuilder.property("ecomFlow", null, null, 9).id(37, 7053857170140082828L);
        __entityBuilder.property("allCabsEnabled", null, null, 9).id(39, 2888440011866258062L);
        __entityBuilder.property("allDeliveryEnabled", null, null, 9).id(40, 4436782966946629674L);
        __entityBuilder.property("notifysp", null, null, 9).id(41, 4537342382452100867L);
        __entityBuilder.property("notifysg", null, null, 9).id(42, 8277422082540794197L);
        __entityBuilder.property("notifysd", null, null, 9).id(43, 3598795303661344744L);
        __entityBuilder.property("notify", null, null, 9).id(44, 115188019155358897L);
        __entityBuilder.property("notificationSound", null, null, 9).id(45, 2369401788107978705L);
        __entityBuilder.property("activeFilters", null, null, 9).id(47, 3497204988094218390L);
        __entityBuilder.property("builderPic", null, null, 9).id(48, 3377859477331030295L);
        // unreadNotices and unreadNotifications are primitive Longs (6).
        __entityBuilder.property("unreadNotices", null, null, 6).id(49, 3613677132802904956L);
        __entityBuilder.property("unreadNotifications", null, null, 6).id(50, 2970834547848914855L);
        __entityBuilder.property("tempFlatId", null, null, 9).id(51, 3819979856402040645L);
        __entityBuilder.property("ecomOptStatus", null, null, 9).id(52, 520096622318370788L);
        __entityBuilder.property("visitingPreApprEnabled", null, null, 9).id(53, 8528320113648353559L);
        __entityBuilder.property("r2rnumber", null, null, 9).id(54, 5382139733949560418L);
        __entityBuilder.property("r2rStatus", null, null, 9).id(55, 8247832459587477767L);
        // r2rCallStatus takes number 74 and is declared after 55.
        __entityBuilder.property("r2rCallStatus", null, null, 9).id(74, 5293811967540536081L);
        __entityBuilder.property("societyType", null, null, 9).id(56, 2237917259694097479L);
        __entityBuilder.property("mainGateSecurityNum", null, null, 9).id(57, 7007890148132045792L);
        // guestNumberOptional (68) and dataAccessLogs (69) are declared before
        // dailyHelpEditEnabled (59).
        __entityBuilder.property("guestNumberOptional", null, null, 9).id(68, 5615172106810078185L);
        __entityBuilder.property("dataAccessLogs", null, null, 9).id(69, 7237272463521855902L);
        __entityBuilder.property("dailyHelpEditEnabled", null, null, 9).id(59, 7230520831119142656L);
        __entityBuilder.property("status", null, null, 9).id(61, 8638258343618316373L);
        __entityBuilder.property("moveStatus", null, null, 9).id(62, 4453199577643007522L);
        __entityBuilder.property("moveInId", null, null, 9).id(66, 6689495671104241589L);
        __entityBuilder.property("moveOutEnabled", null, null, 9).id(67, 417907085247472164L);
        __entityBuilder.property("covidProviderAddressEnabled", null, null, 9).id(71, 4379421327084751902L);
        __entityBuilder.property("isPassportEnabled", null, null, 9).id(73, 662280981434079434L);
        __entityBuilder.property("erpDocUrl", null, null, 9).id(72, 56770337601817573L);
        // enable_kairo is a primitive Int, number 88, with no flags.
        __entityBuilder.property("enable_kairo", null, null, 5).id(88, 3223584177766637695L);
        // "serliazedUserinfo" is spelled as it stands. Its pair (89, 6808340881045079020L) is the
        // one passed to lastPropertyId above.
        __entityBuilder.property("serliazedUserinfo", null, null, 9).id(89, 6808340881045079020L);
        // isPreapprovalConsumed, number 70, is a primitive Int declared after number 89.
        __entityBuilder.property("isPreapprovalConsumed", null, null, 5).id(70, 2253487115425456688L);
        __entityBuilder.property("valueAddedServicesSetting", null, null, 9).id(75, 6152582818856041065L);
        __entityBuilder.property("productPackage", null, null, 9).id(76, 515645570247551469L);
        __entityBuilder.property("countryId", null, null, 9).id(77, 4189033631800815954L);
        __propertyBuilder = __entityBuilder.property("societyPlan", null, null, 9);
        __propertyBuilder.id(81, 1754056352510297867L);
        // societyPlan is a String with flag 2 set.
        __propertyBuilder.flags(2);
        // sessionLength is a primitive Long, number 83.
        __entityBuilder.property("sessionLength", null, null, 6).id(83, 7752064534379018056L);
        __entityBuilder.property("city_name", null, null, 9).id(84, 1889260926926893311L);
        __entityBuilder.property("homePageEnableAdSdk", null, null, 9).id(85, 4469268549631050616L);
        __entityBuilder.property("notificationEnableAdSdk", null, null, 9).id(86, 4275190208904686484L);
        __entityBuilder.property("cityId", null, null, 9).id(87, 140436455061484967L);
        // Closes Flat, the largest entity in the model.
        __entityBuilder.entityDone();
        // Flat
        // HomeDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "HomeDbEntity", 21, 5460190403291806538L);
        __entityBuilder.lastPropertyId(7, 8160203122427814876L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 125388373583539183L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("flatId", null, null, 9).id(2, 8434917204841897170L);
        // societyId takes number 7 and is declared before 3 to 6. Its pair supplies
        // lastPropertyId.
        __entityBuilder.property("societyId", null, null, 9).id(7, 8160203122427814876L);
        __entityBuilder.property("type", null, null, 9).id(3, 3657117754521383019L);
        __entityBuilder.property("occupancyType", null, null, 9).id(4, 1917255712076691048L);
        // expiresOn is a primitive Long.
        __entityBuilder.property("expiresOn", null, null, 6).id(5, 3050668674938489398L);
        __entityBuilder.property("serializedData", null, null, 9).id(6, 7097794752542849798L);
        __entityBuilder.entityDone();
        // HomeDbEntity
        // HouseholdEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "HouseholdEntity", 10, 8166607702398085654L);
        // Only three properties; serializedData, number 3, supplies the lastPropertyId pair.
        __entityBuilder.lastPropertyId(3, 1087962385566140312L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 962726207430630029L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("flatId", null, null, 9).id(2, 6625586913654736297L);
        // serializedData is a String.
        __entityBuilder.property("serializedData", null, null, 9).id(3, 1087962385566140312L);
        __entityBuilder.entityDone();
        // HouseholdEntity
        // MetricDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "MetricDbEntity", 39, 6707033727955383034L);
        __entityBuilder.lastPropertyId(4, 5768368341740538604L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 9134216163077155880L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("data", null, null, 9).id(2, 6381082383001184692L);
        // retryCount is a primitive Int.
        __entityBuilder.property("retryCount", null, null, 5).id(3, 4604237233109070473L);
        __propertyBuilder = __entityBuilder.property("lastApiCallTimeStamp", null, null, 6);
        __propertyBuilder.id(4, 5768368341740538604L);
        // lastApiCallTimeStamp is a boxed Long (flag 2), number 4, and supplies the lastPropertyId
        // pair.
        __propertyBuilder.flags(2);
        __entityBuilder.entityDone();
        // MetricDbEntity
        // MetricSessionEntity
        __entityBuilder = __modelBuilder.entity("MetricSessionEntity");
        // Entity number 38, with no entity flags.
        __entityBuilder.id(38, 6842288150942286857L);
        __entityBuilder.lastPropertyId(6, 202831158818417873L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2714242607240577307L);
        __propertyBuilder.flags(1);
        // action and the properties after it, numbers 2 to 6, are all Strings.
        __entityBuilder.property("action", null, null, 9).id(2, 3337141967364987499L);
        __entityBuilder.property("mapData", null, null, 9).id(3, 8219289867615741878L);
        __entityBuilder.property("eventType", null, null, 9).id(4, 1682765307066664508L);
        __entityBuilder.property("namesSpace", null, null, 9).id(5, 3560409831643723199L);
        __entityBuilder.property("commonDimensions", null, null, 9).id(6, 202831158818417873L);
        __entityBuilder.entityDone();
        // MetricSessionEntity
        // MoveInOutEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "MoveInOutEntity", 20, 8176548865888540329L);
        __entityBuilder.lastPropertyId(4, 3462845562313592801L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 6896374488038156925L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("applicationId", null, null, 9).id(2, 3859564206546880443L);
        __entityBuilder.property("checklistId", null, null, 9).id(3, 5774310455248250396L);
        // status is a primitive Bool, number 4, and supplies the lastPropertyId pair.
        __entityBuilder.property("status", null, null, 1).id(4, 3462845562313592801L);
        __entityBuilder.entityDone();
        // MoveInOutEntity
        // NetworkLog
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "NetworkLog", 11, 4664441414944373479L);
        // requestStartTime is number 9 but is declared before 4 through 8. Its pair is the one
        // passed to lastPropertyId.
        __entityBuilder.lastPropertyId(9, 6266380031044674683L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 4279803705913048933L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("operatorName", null, null, 9).id(2, 3435275199778553961L);
        __entityBuilder.property("networkType", null, null, 9).id(3, 4711853498981068656L);
        __entityBuilder.property("requestStartTime", null, null, 6).id(9, 6266380031044674683L);
        // rawResponseTime and bodyResponseTime are primitive Longs, numbers 4 and 5.
        __entityBuilder.property("rawResponseTime", null, null, 6).id(4, 6889107075444234478L);
        __entityBuilder.property("bodyResponseTime", null, null, 6).id(5, 2932476831798390233L);
        __entityBuilder.property("url", null, null, 9).id(6, 6676642596119896940L);
        // createTimeStamp is a primitive Long, number 7.
        __entityBuilder.property("createTimeStamp", null, null, 6).id(7, 7299393599069770580L);
        __entityBuilder.property("userId", null, null, 9).id(8, 5957748022396639781L);
        __entityBuilder.entityDone();
        // NetworkLog
        // P2PConfigData
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "P2PConfigData", 26, 2171080737473217783L);
        __entityBuilder.lastPropertyId(5, 544461059164167589L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2676426809984936361L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("flatId", null, null, 9).id(2, 4604695424351742233L);
        __entityBuilder.property("configData", null, null, 9).id(3, 1118173365915180568L);
        // expires_by is a String, as in CommerceAndPaymentsEntity.
        __entityBuilder.property("expires_by", null, null, 9).id(4, 6969705268781098952L);
        // p2pUserName, number 5, supplies the lastPropertyId pair.
        __entityBuilder.property("p2pUserName", null, null, 9).id(5, 544461059164167589L);
        __entityBuilder.entityDone();
        // P2PConfigData
        // PaymentEntityItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "PaymentEntityItem", 17, 2263689610606299312L);
        __entityBuilder.lastPropertyId(10, 5751725361913100322L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 6262713789926404746L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("amount", null, null, 9).id(2, 7084139688505456067L);
        __entityBuilder.property("payment_id", null, null, 9).id(3, 4604934632588117631L);
        // date and time are separate primitive Longs, numbers 4 and 5.
        __entityBuilder.property("date", null, null, 6).id(4, 2727199384087225441L);
        __entityBuilder.property("time", null, null, 6).id(5, 2869061128387559657L);
        __entityBuilder.property("payment_status", null, null, 9).id(6, 8255148762236691287L);
        __entityBuilder.property("payment_mode", null, null, 9).id(7, 7927042842643449731L);
        __entityBuilder.property("comments", null, null, 9).id(8, 3098962263885392588L);
        __entityBuilder.property("dhName", null, null, 9).id(9, 9167616377811461072L);
        // dhId is a String, number 10, and supplies the lastPropertyId pair. UpiIds also has a
        // String dhId.
        __entityBuilder.property("dhId", null, null, 9).id(10, 5751725361913100322L);
        __entityBuilder.entityDone();
        // PaymentEntityItem
        // RecentSearchKeyWords
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "RecentSearchKeyWords", 36, 1241664487049446246L);
        __entityBuilder.lastPropertyId(3, 5655704300630997968L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 2339598362124036580L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("keyword", null, null, 9).id(2, 5820345838778965869L);
        // expiresOn is a primitive Long, number 3.
        __entityBuilder.property("expiresOn", null, null, 6).id(3, 5655704300630997968L);
        __entityBuilder.entityDone();
        // RecentSearchKeyWords
        // ReminderDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "ReminderDbEntity", 40, 7112155557110379570L);
        __entityBuilder.lastPropertyId(8, 5890983685500287252L);
        // The id is a Long (6). Its flags below are 3 = 1 (ID) + 2 (NON_PRIMITIVE_TYPE), so it is
        // a boxed Long id.
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 7465152680703215857L);
        // This id gets flags(3), where every other id property in this file gets 1. Copying another
        // entity's id block here would change it.
        __propertyBuilder.flags(3);
        __entityBuilder.property("flatId", null, null, 9).id(2, 4342132181113032237L);
        __entityBuilder.property("placementId", null, null, 9).id(3, 4077842335155260214L);
        __propertyBuilder = __entityBuilder.property("expiry", null, null, 6);
        __propertyBuilder.id(4, 4970039961961150184L);
        // expiry is a boxed Long.
        __propertyBuilder.flags(2);
        __propertyBuilder = __entityBuilder.property("dailyLimit", null, null, 5);
        // dailyLimit takes number 8 and is declared before 6 and 7. Number 5 is not used in this
        // entity.
        __propertyBuilder.id(8, 5890983685500287252L);
        __propertyBuilder.flags(2);
        __propertyBuilder = __entityBuilder.property("count", null, null, 5);
        __propertyBuilder.id(6, 2837333741225296685L);
        // count is a boxed Integer.
        __propertyBuilder.flags(2);
        __entityBuilder.property("reminderData", null, null, 9).id(7, 8413228959039045008L);
        __entityBuilder.entityDone();
        // ReminderDbEntity
        // SecurityContact
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "SecurityContact", 23, 6960026911372994168L);
        // recordType, number 11, supplies the lastPropertyId pair and is declared before checked (10).
        __entityBuilder.lastPropertyId(11, 4418856038945597670L);
        __entityBuilder.flags(1);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        __propertyBuilder.id(1, 9107546094874678182L);
        __propertyBuilder.flags(1);
        __entityBuilder.property("name", null, null, 9).id(2, 8643175253202013756L);
        __entityBuilder.property("mobile", null, null, 9).id(3, 6640216188526948086L);
        __entityBuilder.property("contactid", null, null, 9).id(4, 2488672741081826080L);
        // timestamp is a String (9) here. resendTime, below, is a Long.
        __entityBuilder.property("timestamp", null, null, 9).id(5, 8025397184770723716L);
        __entityBuilder.property("status", null, null, 9).id(6, 7854816453752142451L);
        __entityBuilder.property("note", null, null, 9).id(7, 1088985750685338260L);
        __entityBuilder.property("resendTime", null, null, 6).id(8, 2822460549943066197L);
        __entityBuilder.property("contactStatus", null, null, 9).id(9, 9156656389972207096L);
        __entityBuilder.property("recordType", null, null, 9).id(11, 4418856038945597670L);
        // checked is a primitive Bool, number 10.
        __entityBuilder.property("checked", null, null, 1).id(10, 5862166370765708645L);
        __entityBuilder.entityDone();
        // SecurityContact
        // SmartAccessMetricRequestEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "SmartAccessMetricRequestEntity", 33,
                4859746444297350515L);
        // SmartAccessMetricRequestEntity sets no entity flags. Its id, number 4, supplies this
        // pair.
        __entityBuilder.lastPropertyId(4, 4192356668166794862L);
        __entityBuilder.property("userId", null, null, 9).id(1, 8524108019594222086L);
        __entityBuilder.property("flatId", null, null, 9).id(2, 7299065075112725097L);
        // smartAccessStatus is a primitive Int, not a relation to the SmartAccessStatus entity.
        __entityBuilder.property("smartAccessStatus", null, null, 5).id(3, 3003973883151275517L);
        __propertyBuilder = __entityBuilder.property("id", null, null, 6);
        // The id is declared last, with number 4.
        __propertyBuilder.id(4, 4192356668166794862L);
        __propertyBuilder.flags(1);
        __entityBuilder.entityDone();
        // SmartAccessMetricRequestEntity
        defineEntitySmartAccessStatus(__modelBuilder);
        // These helper calls, which start with defineEntitySmartAccessStatus just above, continue
        // the alphabetical order from SmartAccessStatus to VisitorsDataEntity. Each one adds to
        // the same ModelBuilder.
        defineEntitySpotLightEntity(__modelBuilder);
        defineEntityUpiIds(__modelBuilder);
        defineEntityVHCategoryEntity(__modelBuilder);
        defineEntityVisitingHelpCompanyNameEntity(__modelBuilder);
        defineEntityVisitingHelpOtherCategoryEntity(__modelBuilder);
        // The last definition. All 30 entities are now in the ModelBuilder.
        defineEntityVisitorsDataEntity(__modelBuilder);
        // build() runs once, after the final entityDone. An entity defined after this line would
        // not be part of modelBytes.
        byte[] modelBytes = __modelBuilder.build(); // Bytes of newly built model retrieved.

        // Create the BoxStoreBuilder and add all entity classes and the model bytes.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(modelBytes);
        // There is one registration per defined entity, 30 in all, in the same alphabetical order
        // as the definitions. Adding
        // an entity means adding both a definition above and a line here.
        boxStoreBuilder.entity(AdvertisementDbEntity_.__INSTANCE);
        boxStoreBuilder.entity(Buildings_.__INSTANCE);
        boxStoreBuilder.entity(CommerceAndPaymentsEntity_.__INSTANCE);
        // CommunityCategoryModel_ matches entity 41, the pair held in lastEntityId.
        boxStoreBuilder.entity(CommunityCategoryModel_.__INSTANCE);
        boxStoreBuilder.entity(CommunityItem_.__INSTANCE);
        boxStoreBuilder.entity(CommunityProfileEntity_.__INSTANCE);
        boxStoreBuilder.entity(CompanyRecentSearchItem_.__INSTANCE);
        boxStoreBuilder.entity(ContactsItem_.__INSTANCE);
        boxStoreBuilder.entity(DashboardTabs_.__INSTANCE);
        boxStoreBuilder.entity(EmergencyContacts_.__INSTANCE);
        // Flat_ matches entity 1, which DashboardTabs's relation targets.
        boxStoreBuilder.entity(Flat_.__INSTANCE);
        boxStoreBuilder.entity(HomeDbEntity_.__INSTANCE);
        boxStoreBuilder.entity(HouseholdEntity_.__INSTANCE);
        boxStoreBuilder.entity(MetricDbEntity_.__INSTANCE);
        boxStoreBuilder.entity(MetricSessionEntity_.__INSTANCE);
        boxStoreBuilder.entity(MoveInOutEntity_.__INSTANCE);
        boxStoreBuilder.entity(NetworkLog_.__INSTANCE);
        boxStoreBuilder.entity(P2PConfigData_.__INSTANCE);
        boxStoreBuilder.entity(PaymentEntityItem_.__INSTANCE);
        boxStoreBuilder.entity(RecentSearchKeyWords_.__INSTANCE);
        boxStoreBuilder.entity(ReminderDbEntity_.__INSTANCE);
        boxStoreBuilder.entity(SecurityContact_.__INSTANCE);
        boxStoreBuilder.entity(SmartAccessMetricRequestEntity_.__INSTANCE);
        // SmartAccessStatus_ and the six registrations after it match the helper-defined entities.
        boxStoreBuilder.entity(SmartAccessStatus_.__INSTANCE);
        boxStoreBuilder.entity(SpotLightEntity_.__INSTANCE);
        boxStoreBuilder.entity(UpiIds_.__INSTANCE);
        boxStoreBuilder.entity(VHCategoryEntity_.__INSTANCE);
        boxStoreBuilder.entity(VisitingHelpCompanyNameEntity_.__INSTANCE);
        boxStoreBuilder.entity(VisitingHelpOtherCategoryEntity_.__INSTANCE);
        boxStoreBuilder.entity(VisitorsDataEntity_.__INSTANCE);
        // The builder is returned without build() being called, so no store is opened here. It
        // still needs its own build() before use.
        return boxStoreBuilder;
    }
}
