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
 * Defines the on-device ObjectBox schema for 30 entities and returns a BoxStoreBuilder carrying
 * it. Each entity gets a number and a 64-bit uid, and each property gets a per-entity number and
 * its own uid. Entity numbers are unique across the file: 1, 6–18, 20, 21, 23, 24, 26, 30–34 and
 * 36–41 are used, and the rest are absent. Property numbers are unique within an entity but need
 * not be contiguous or follow declaration order.
 */
public class MyObjectBox {

    /**
     * Adds the SmartAccessStatus entity, number 24, to the given model builder. It is called from
     * buildBoxStoreBuilder before the model bytes are taken.
     */
    public static void defineEntitySmartAccessStatus(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // SmartAccessStatus
        __entityBuilder = __modelBuilder.new EntityBuilder("SmartAccessStatus");
        __entityBuilder.e(24, 4453130717629078415L);
        // This pair repeats the number and uid given to b for expireTime (5,
        // 8886942358350008061L). In every entity in this file, the pair passed to f is the one
        // belonging to its highest-numbered property. A new property numbered above 5 would need
        // this line updated to keep that pattern.
        __entityBuilder.f(5, 8886942358350008061L);
        __entityBuilder.d(1);
        // Every id property in this file is declared with type code 6, followed by a() and f = 1.
        // ReminderDbEntity's id is the one exception, with f = 3.
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 5220346999429149122L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("flatId", null, null, 9).b(2, 4612017598432960226L);
        __entityBuilder.g("isEnabled", null, null, 1).b(3, 4268706112869847409L);
        __entityBuilder.g("uuid", null, null, 9).b(4, 5323947090953775996L);
        __entityBuilder.g("expireTime", null, null, 6).b(5, 8886942358350008061L);
        __entityBuilder.c();
        // SmartAccessStatus
    }

    /**
     * Adds the SpotLightEntity entity, number 37, with 14 properties numbered 1–14 and no gaps.
     */
    public static void defineEntitySpotLightEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // SpotLightEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("SpotLightEntity");
        __entityBuilder.e(37, 4561443426911910984L);
        // Matches isNew's pair (14, 7653177174853270252L), the highest-numbered property.
        __entityBuilder.f(14, 7653177174853270252L);
        __entityBuilder.g("flatId", null, null, 9).b(2, 5858040723612861583L);
        __entityBuilder.g("societyId", null, null, 9).b(3, 6361031744043071255L);
        __propertyBuilder = __entityBuilder.g("expiresOn", null, null, 6);
        __propertyBuilder.b(4, 8296900585625505999L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("widgetSpecification", null, null, 9).b(5, 5555773346823956020L);
        __entityBuilder.g("widgetAction", null, null, 9).b(6, 5800787927270005723L);
        __entityBuilder.g("widgetId", null, null, 9).b(7, 7536564373854670600L);
        __propertyBuilder = __entityBuilder.g("impressionTracking", null, null, 1);
        __propertyBuilder.b(8, 5091709174984838910L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("trackers", null, null, 9).b(9, 8226420223622657731L);
        __entityBuilder.g("payload", null, null, 9).b(10, 3603463638059510504L);
        __entityBuilder.g("shouldAnimate", null, null, 1).b(11, 4297961541775446954L);
        __entityBuilder.g("startEndAnimation", null, null, 1).b(12, 4897104631378863512L);
        __entityBuilder.g("viewCount", null, null, 5).b(13, 6000733486828448084L);
        __propertyBuilder = __entityBuilder.g("isNew", null, null, 1);
        __propertyBuilder.b(14, 7653177174853270252L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        // Declared last but numbered 1. Declaration order carries no meaning for property numbers
        // here: 14 is declared before 1.
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 3998510506133530371L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.c();
        // SpotLightEntity
    }

    /**
     * Adds the UpiIds entity, number 18.
     */
    public static void defineEntityUpiIds(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // UpiIds
        __entityBuilder = __modelBuilder.new EntityBuilder("UpiIds");
        __entityBuilder.e(18, 5317417976523326004L);
        __entityBuilder.f(5, 6764951301944761154L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 5564554525971064936L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("name", null, null, 9).b(2, 6884076349985658424L);
        // dhId carries number 5 but is declared before numbers 3 and 4. Its pair is the one passed
        // to f above.
        __entityBuilder.g("dhId", null, null, 9).b(5, 6764951301944761154L);
        __entityBuilder.g("dateSaved", null, null, 6).b(3, 8868606301008730016L);
        __entityBuilder.g("isSelected", null, null, 1).b(4, 2580024261745194517L);
        __entityBuilder.c();
        // UpiIds
    }

    /**
     * Adds the VHCategoryEntity entity, number 16. typeId, number 4, supplies the f pair.
     */
    public static void defineEntityVHCategoryEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VHCategoryEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("VHCategoryEntity");
        __entityBuilder.e(16, 3796951143574034633L);
        __entityBuilder.f(4, 626127199383199000L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 9032001837930016320L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("displayName", null, null, 9).b(2, 8699960861395067144L);
        __entityBuilder.g("displayRank", null, null, 5).b(3, 4697271373567635654L);
        __entityBuilder.g("typeId", null, null, 9).b(4, 626127199383199000L);
        __entityBuilder.c();
        // VHCategoryEntity
    }

    /**
     * Adds the VisitingHelpCompanyNameEntity entity, number 14. dateSaved, number 4, supplies the
     * f pair.
     */
    public static void defineEntityVisitingHelpCompanyNameEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitingHelpCompanyNameEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("VisitingHelpCompanyNameEntity");
        __entityBuilder.e(14, 359761008591323618L);
        __entityBuilder.f(4, 552513963280217561L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 6982830550774970651L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("companyName", null, null, 9).b(2, 3079198695440298640L);
        __entityBuilder.g("type", null, null, 5).b(3, 1096184417519776288L);
        __entityBuilder.g("dateSaved", null, null, 6).b(4, 552513963280217561L);
        __entityBuilder.c();
        // VisitingHelpCompanyNameEntity
    }

    /**
     * Adds the VisitingHelpOtherCategoryEntity entity, number 15. Its layout matches
     * VisitingHelpCompanyNameEntity, apart from the name and uids of the second property.
     */
    public static void defineEntityVisitingHelpOtherCategoryEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitingHelpOtherCategoryEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("VisitingHelpOtherCategoryEntity");
        __entityBuilder.e(15, 7584008783309539498L);
        __entityBuilder.f(4, 6397361243566393281L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2246764473351257589L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("otherCategoryName", null, null, 9).b(2, 4268223819656754650L);
        __entityBuilder.g("type", null, null, 5).b(3, 151672042179575627L);
        __entityBuilder.g("dateSaved", null, null, 6).b(4, 6397361243566393281L);
        __entityBuilder.c();
        // VisitingHelpOtherCategoryEntity
    }

    /**
     * Adds the VisitorsDataEntity entity, number 31. Here id is property 3, not 1, and userId,
     * number 4, supplies the f pair.
     */
    public static void defineEntityVisitorsDataEntity(ModelBuilder __modelBuilder) {
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // VisitorsDataEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("VisitorsDataEntity");
        __entityBuilder.e(31, 1272290212406878041L);
        __entityBuilder.f(4, 3068826624992651628L);
        __entityBuilder.g("visitorData", null, null, 9).b(1, 5947954587668323896L);
        __entityBuilder.g("flatId", null, null, 9).b(2, 1863824820447684132L);
        __entityBuilder.g("userId", null, null, 9).b(4, 3068826624992651628L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(3, 2808991184553113894L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.c();
        // VisitorsDataEntity
    }
    /**
     * Builds the whole model into bytes and returns a BoxStoreBuilder that has every entity's `_`
     * class registered. No store is built here.
     */
    public static BoxStoreBuilder buildBoxStoreBuilder() {
        ModelBuilder __modelBuilder = new ModelBuilder();
        ModelBuilder.EntityBuilder __entityBuilder;
        ModelBuilder.PropertyBuilder __propertyBuilder;
        // The pair 41 / 5206267006544504666L is the same pair CommunityCategoryModel passes to e.
        // 41 is the highest entity number in the file, so a new entity with a higher number would
        // break that match unless these two fields change with it.
        __modelBuilder.c = 41;
        __modelBuilder.d = 5206267006544504666L;
        // 4 / 5909519779015241239L repeats the i/j pair set on CommunityItem's categoryId
        // relation. Keep the two in step if that relation's pair ever changes.
        __modelBuilder.e = 4;
        __modelBuilder.f = 5909519779015241239L;
        __modelBuilder.g = 2;
        __modelBuilder.h = 7296964419373022568L;
        // AdvertisementDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "AdvertisementDbEntity", 32, 6833755735500599246L);
        __entityBuilder.f(6, 7005685414626573345L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2109124695518544324L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("userId", null, null, 9).b(2, 4336396960328774886L);
        __entityBuilder.g("type", null, null, 9).b(3, 8693675675459849653L);
        __entityBuilder.g("flatId", null, null, 9).b(6, 7005685414626573345L);
        __entityBuilder.g("expiresOn", null, null, 6).b(4, 2332740240775484914L);
        __entityBuilder.g("serializedData", null, null, 9).b(5, 8644776309655288660L);
        __entityBuilder.c();
        // AdvertisementDbEntity
        // Buildings
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "Buildings", 6, 6162297026534342914L);
        __entityBuilder.f(4, 1624117977472299044L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 1870139162837407L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("buildingId", null, null, 9).b(2, 6693373558744559209L);
        __entityBuilder.g("buildingName", null, null, 9).b(3, 3160064679600480226L);
        __entityBuilder.g("societyId", null, null, 9).b(4, 1624117977472299044L);
        __entityBuilder.c();
        // Buildings
        // CommerceAndPaymentsEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CommerceAndPaymentsEntity", 30, 5435891740165536970L);
        // Properties are numbered 1, 2, 5 and 3; number 4 is absent. f takes expires_by's pair
        // because 5 is the highest.
        __entityBuilder.f(5, 3794779946094667843L);
        __entityBuilder.g("commerceAndPayments", null, null, 9).b(1, 2088496083868629630L);
        __entityBuilder.g("flatId", null, null, 9).b(2, 4241228869088255362L);
        __entityBuilder.g("expires_by", null, null, 9).b(5, 3794779946094667843L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(3, 3899351624190373550L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.c();
        // CommerceAndPaymentsEntity
        // CommunityCategoryModel
        __entityBuilder = __modelBuilder.new EntityBuilder("CommunityCategoryModel");
        __entityBuilder.e(41, 5206267006544504666L);
        __entityBuilder.f(3, 17826376986930267L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 6043167049065097671L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("categoryTitle", null, null, 9).b(2, 5454673022043936817L);
        // The property is spelled "flatID" here, unlike "flatId" elsewhere, and is used as it
        // stands.
        __entityBuilder.g("flatID", null, null, 9).b(3, 17826376986930267L);
        __entityBuilder.c();
        // CommunityCategoryModel
        // CommunityItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CommunityItem", 9, 6728802301566727284L);
        // 18 belongs to communityAction. Numbers 11 and 13–15 are absent, and 9 (flatId) is
        // declared after 16 and 18.
        __entityBuilder.f(18, 7841742716672416093L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 4468629691261375573L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("blockName", null, null, 9).b(2, 1526733541527821519L);
        // Type codes follow each entity's own field, not the property name. isEnabled is declared
        // with 5 here, 1 in SmartAccessStatus and 9 in DashboardTabs.
        __entityBuilder.g("isEnabled", null, null, 5).b(3, 7400049706397720842L);
        __entityBuilder.g("disableText", null, null, 9).b(4, 2402664831455294467L);
        __entityBuilder.g("priority", null, null, 5).b(5, 6111942507347611259L);
        __entityBuilder.g("societyTpLoginEp", null, null, 9).b(6, 3925729438358732994L);
        __entityBuilder.g("autherisation", null, null, 9).b(7, 4510592828575011697L);
        __entityBuilder.g("type", null, null, 9).b(8, 4188784409553078533L);
        __entityBuilder.g("imagePath", null, null, 9).b(10, 3720495245186129176L);
        __entityBuilder.g("subTitle", null, null, 9).b(12, 1129040496935570114L);
        __propertyBuilder = __entityBuilder.g("communityAction", null, null, 9);
        __propertyBuilder.b(18, 7841742716672416093L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("itemType", null, null, 9).b(16, 2575550059885847686L);
        __entityBuilder.g("flatId", null, null, 9).b(9, 323020686982618534L);
        // To-one relation to CommunityCategoryModel
        __propertyBuilder = __entityBuilder.g("categoryId", "CommunityCategoryModel", "category", 11);
        __propertyBuilder.b(17, 1054641334609566815L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1544;
        // a is called a second time after f is set to 1544 and before i and j are set. Both
        // relation blocks in this file keep this exact sequence.
        __propertyBuilder.a();
        // The pair 4 / 5909519779015241239L is the one repeated in __modelBuilder.e and f.
        __propertyBuilder.i = 4;
        __propertyBuilder.j = 5909519779015241239L;
        __entityBuilder.c();
        // CommunityItem
        // CommunityProfileEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("CommunityProfileEntity");
        __entityBuilder.e(34, 9000840914573281159L);
        __entityBuilder.f(3, 8300085044960860574L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2723029440179081074L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("staticType", null, null, 9).b(2, 9204974370967016640L);
        __entityBuilder.g("staticItemList", null, null, 9).b(3, 8300085044960860574L);
        __entityBuilder.c();
        // CommunityProfileEntity
        // CompanyRecentSearchItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "CompanyRecentSearchItem", 12, 6899737390224996654L);
        __entityBuilder.f(7, 2598771249511422882L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2885550731824182321L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("companyId", null, null, 9).b(2, 1860631616812421036L);
        __entityBuilder.g("companyName", null, null, 9).b(3, 4197901696211536574L);
        __entityBuilder.g("dpGroup", null, null, 9).b(4, 6175543846241028701L);
        __entityBuilder.g("dpLogo", null, null, 9).b(6, 7596038877280843395L);
        __entityBuilder.g("dateSaved", null, null, 9).b(5, 104332321020853981L);
        __entityBuilder.g("isRecentSearchItem", null, null, 1).b(7, 2598771249511422882L);
        __entityBuilder.c();
        // CompanyRecentSearchItem
        // ContactsItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "ContactsItem", 13, 4389437085851068523L);
        __entityBuilder.f(5, 8318685700558825132L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 4257050430062172992L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("mid", null, null, 6).b(2, 2715420615188906496L);
        __entityBuilder.g("name", null, null, 9).b(3, 287459150926507778L);
        __entityBuilder.g("phoneNumber", null, null, 9).b(4, 4956464995327900593L);
        __entityBuilder.g("dateSaved", null, null, 6).b(5, 8318685700558825132L);
        __entityBuilder.c();
        // ContactsItem
        // DashboardTabs
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "DashboardTabs", 8, 8484713960862102054L);
        __entityBuilder.f(12, 2295435515664387282L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(11, 3766311048105846061L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("tabId", null, null, 5).b(12, 2295435515664387282L);
        __entityBuilder.g("title", null, null, 9).b(2, 4562688839099326018L);
        __entityBuilder.g("url", null, null, 9).b(8, 3313883771059860638L);
        // In this entity isEnabled is declared with code 9.
        __entityBuilder.g("isEnabled", null, null, 9).b(3, 8074729578282785808L);
        __entityBuilder.g("tabNo", null, null, 5).b(4, 4004986413004024005L);
        __entityBuilder.g("tabType", null, null, 9).b(5, 1391793897819422459L);
        // To-one relation to Flat
        __propertyBuilder = __entityBuilder.g("flatId", "Flat", "flat", 11);
        __propertyBuilder.b(6, 2034181919766659647L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1544;
        __propertyBuilder.a();
        // This relation's i is 2. The model-level e/f pair follows CommunityItem's relation, not
        // this one.
        __propertyBuilder.i = 2;
        __propertyBuilder.j = 3961907053091083346L;
        __entityBuilder.c();
        // DashboardTabs
        // EmergencyContacts
        __entityBuilder = __modelBuilder.new EntityBuilder("EmergencyContacts");
        __entityBuilder.e(7, 1760315752206375772L);
        __entityBuilder.f(10, 1878731201731898214L);
        __entityBuilder.d(1);
        __entityBuilder.g("cid", null, null, 9).b(1, 1665932719140357753L);
        __entityBuilder.g("cname", null, null, 9).b(2, 7159532765871451275L);
        __entityBuilder.g("ctypeid", null, null, 9).b(3, 8954427808805167591L);
        __entityBuilder.g("ctypename", null, null, 9).b(4, 5334439304598754248L);
        __entityBuilder.g("cimgurl", null, null, 9).b(5, 5180143295393341306L);
        __entityBuilder.g("ctypemobile", null, null, 9).b(6, 8304493257505252650L);
        __entityBuilder.g("fname", null, null, 9).b(7, 8023699414353166430L);
        __entityBuilder.g("bname", null, null, 9).b(8, 1058991942802340459L);
        __entityBuilder.g("flatId", null, null, 9).b(9, 113739204478455296L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(10, 1878731201731898214L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.c();
        // EmergencyContacts
        // Flat
        __entityBuilder = __modelBuilder.new EntityBuilder("Flat");
        __entityBuilder.e(1, 2169991573265843750L);
        __entityBuilder.f(89, 6808340881045079020L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 8303391893457796657L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("flatId", null, null, 9).b(2, 6966798579759358104L);
        __entityBuilder.g("flatName", null, null, 9).b(3, 1846537860017662793L);
        __entityBuilder.g("occupantt", null, null, 9).b(4, 846202531678103686L);
        __entityBuilder.g("occupants", null, null, 9).b(5, 8950775128321536499L);
        __entityBuilder.g("buildingName", null, null, 9).b(6, 7386679098904747736L);
        __entityBuilder.g("societyName", null, null, 9).b(7, 8992230670356156013L);
        __entityBuilder.g("societyImage", null, null, 9).b(8, 4270370626264827466L);
        __entityBuilder.g("address", null, null, 9).b(9, 5850173243929299089L);
        __entityBuilder.g("latitude", null, null, 9).b(10, 3418503063426333664L);
        __entityBuilder.g("longitude", null, null, 9).b(11, 7124237576140087786L);
        __entityBuilder.g("primaryContactNo", null, null, 9).b(12, 3998392269629709956L);
        __entityBuilder.g("secondaryContactNo", null, null, 9).b(13, 6813910021804873849L);
        __entityBuilder.g("ufStatus", null, null, 9).b(14, 4583322442343161013L);
        __entityBuilder.g("preapproval", null, null, 9).b(15, 5802949040193128884L);
        __entityBuilder.g("lockUserProfile", null, null, 9).b(16, 5144265711619010099L);
        __entityBuilder.g("delegateDelivery", null, null, 9).b(17, 2378711662409158436L);
        __entityBuilder.g("secondaryEIntercom", null, null, 9).b(18, 949127850777942642L);
        __entityBuilder.g("publishEIntercom", null, null, 9).b(19, 8452894058704473682L);
        // Property 46 is declared between 19 and 21; number 20 is absent.
        __entityBuilder.g("verificationMode", null, null, 9).b(46, 632348146169514401L);
        __propertyBuilder = __entityBuilder.g("roleId", null, null, 5);
        __propertyBuilder.b(21, 3629178580911781862L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("userImage", null, null, 9).b(22, 5066272350408782027L);
        __propertyBuilder = __entityBuilder.g("multitenant", null, null, 5);
        __propertyBuilder.b(23, 2270555353869459508L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("societyid", null, null, 9).b(27, 1321276966597223441L);
        __entityBuilder.g("type", null, null, 9).b(28, 3458358051671793862L);
        __entityBuilder.g("passcode", null, null, 9).b(29, 791876002158304393L);
        __entityBuilder.g("kidCheckout", null, null, 9).b(30, 3006129228552348919L);
        __entityBuilder.g("preApprovalShow", null, null, 9).b(31, 8900372795483503599L);
        __entityBuilder.g("settingProfileLock", null, null, 9).b(32, 5306153914552475944L);
        __entityBuilder.g("residentToGuardCalling", null, null, 9).b(82, 6263110929680277929L);
        __entityBuilder.g("myVehicles", null, null, 9).b(33, 4964408639869447973L);
        __entityBuilder.g("vehicleInOut", null, null, 9).b(34, 9079441883702110465L);
        __entityBuilder.g("lockVehicleEdit", null, null, 9).b(35, 2113874130147481787L);
        __entityBuilder.g("uiConfigRestrict", null, null, 9).b(36, 5867528097726992777L);
        __entityBuilder.g("ecomFlow", null, null, 9).b(37, 7053857170140082828L);
        __entityBuilder.g("allCabsEnabled", null, null, 9).b(39, 2888440011866258062L);
        __entityBuilder.g("allDeliveryEnabled", null, null, 9).b(40, 4436782966946629674L);
        __entityBuilder.g("notifysp", null, null, 9).b(41, 4537342382452100867L);
        __entityBuilder.g("notifysg", null, null, 9).b(42, 8277422082540794197L);
        __entityBuilder.g("notifysd", null, null, 9).b(43, 3598795303661344744L);
        __entityBuilder.g("notify", null, null, 9).b(44, 115188019155358897L);
        __entityBuilder.g("notificationSound", null, null, 9).b(45, 2369401788107978705L);
        __entityBuilder.g("activeFilters", null, null, 9).b(47, 3497204988094218390L);
        __entityBuilder.g("builderPic", null, null, 9).b(48, 3377859477331030295L);
        __entityBuilder.g("unreadNotices", null, null, 6).b(49, 3613677132802904956L);
        __entityBuilder.g("unreadNotifications", null, null, 6).b(50, 2970834547848914855L);
        __entityBuilder.g("tempFlatId", null, null, 9).b(51, 3819979856402040645L);
        __entityBuilder.g("ecomOptStatus", null, null, 9).b(52, 520096622318370788L);
        __entityBuilder.g("visitingPreApprEnabled", null, null, 9).b(53, 8528320113648353559L);
        __entityBuilder.g("r2rnumber", null, null, 9).b(54, 5382139733949560418L);
        __entityBuilder.g("r2rStatus", null, null, 9).b(55, 8247832459587477767L);
        __entityBuilder.g("r2rCallStatus", null, null, 9).b(74, 5293811967540536081L);
        __entityBuilder.g("societyType", null, null, 9).b(56, 2237917259694097479L);
        __entityBuilder.g("mainGateSecurityNum", null, null, 9).b(57, 7007890148132045792L);
        __entityBuilder.g("guestNumberOptional", null, null, 9).b(68, 5615172106810078185L);
        __entityBuilder.g("dataAccessLogs", null, null, 9).b(69, 7237272463521855902L);
        __entityBuilder.g("dailyHelpEditEnabled", null, null, 9).b(59, 7230520831119142656L);
        __entityBuilder.g("status", null, null, 9).b(61, 8638258343618316373L);
        __entityBuilder.g("moveStatus", null, null, 9).b(62, 4453199577643007522L);
        __entityBuilder.g("moveInId", null, null, 9).b(66, 6689495671104241589L);
        __entityBuilder.g("moveOutEnabled", null, null, 9).b(67, 417907085247472164L);
        __entityBuilder.g("covidProviderAddressEnabled", null, null, 9).b(71, 4379421327084751902L);
        __entityBuilder.g("isPassportEnabled", null, null, 9).b(73, 662280981434079434L);
        __entityBuilder.g("erpDocUrl", null, null, 9).b(72, 56770337601817573L);
        __entityBuilder.g("enable_kairo", null, null, 5).b(88, 3223584177766637695L);
        // "serliazedUserinfo" is spelled as it stands. Its pair (89, 6808340881045079020L) is the
        // one passed to f above.
        __entityBuilder.g("serliazedUserinfo", null, null, 9).b(89, 6808340881045079020L);
        __entityBuilder.g("isPreapprovalConsumed", null, null, 5).b(70, 2253487115425456688L);
        __entityBuilder.g("valueAddedServicesSetting", null, null, 9).b(75, 6152582818856041065L);
        __entityBuilder.g("productPackage", null, null, 9).b(76, 515645570247551469L);
        __entityBuilder.g("countryId", null, null, 9).b(77, 4189033631800815954L);
        __propertyBuilder = __entityBuilder.g("societyPlan", null, null, 9);
        __propertyBuilder.b(81, 1754056352510297867L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("sessionLength", null, null, 6).b(83, 7752064534379018056L);
        __entityBuilder.g("city_name", null, null, 9).b(84, 1889260926926893311L);
        __entityBuilder.g("homePageEnableAdSdk", null, null, 9).b(85, 4469268549631050616L);
        __entityBuilder.g("notificationEnableAdSdk", null, null, 9).b(86, 4275190208904686484L);
        __entityBuilder.g("cityId", null, null, 9).b(87, 140436455061484967L);
        __entityBuilder.c();
        // Flat
        // HomeDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "HomeDbEntity", 21, 5460190403291806538L);
        __entityBuilder.f(7, 8160203122427814876L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 125388373583539183L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("flatId", null, null, 9).b(2, 8434917204841897170L);
        __entityBuilder.g("societyId", null, null, 9).b(7, 8160203122427814876L);
        __entityBuilder.g("type", null, null, 9).b(3, 3657117754521383019L);
        __entityBuilder.g("occupancyType", null, null, 9).b(4, 1917255712076691048L);
        __entityBuilder.g("expiresOn", null, null, 6).b(5, 3050668674938489398L);
        __entityBuilder.g("serializedData", null, null, 9).b(6, 7097794752542849798L);
        __entityBuilder.c();
        // HomeDbEntity
        // HouseholdEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "HouseholdEntity", 10, 8166607702398085654L);
        // Only three properties; serializedData, number 3, supplies the f pair.
        __entityBuilder.f(3, 1087962385566140312L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 962726207430630029L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("flatId", null, null, 9).b(2, 6625586913654736297L);
        __entityBuilder.g("serializedData", null, null, 9).b(3, 1087962385566140312L);
        __entityBuilder.c();
        // HouseholdEntity
        // MetricDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "MetricDbEntity", 39, 6707033727955383034L);
        __entityBuilder.f(4, 5768368341740538604L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 9134216163077155880L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("data", null, null, 9).b(2, 6381082383001184692L);
        __entityBuilder.g("retryCount", null, null, 5).b(3, 4604237233109070473L);
        __propertyBuilder = __entityBuilder.g("lastApiCallTimeStamp", null, null, 6);
        __propertyBuilder.b(4, 5768368341740538604L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.c();
        // MetricDbEntity
        // MetricSessionEntity
        __entityBuilder = __modelBuilder.new EntityBuilder("MetricSessionEntity");
        __entityBuilder.e(38, 6842288150942286857L);
        __entityBuilder.f(6, 202831158818417873L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2714242607240577307L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("action", null, null, 9).b(2, 3337141967364987499L);
        __entityBuilder.g("mapData", null, null, 9).b(3, 8219289867615741878L);
        __entityBuilder.g("eventType", null, null, 9).b(4, 1682765307066664508L);
        __entityBuilder.g("namesSpace", null, null, 9).b(5, 3560409831643723199L);
        __entityBuilder.g("commonDimensions", null, null, 9).b(6, 202831158818417873L);
        __entityBuilder.c();
        // MetricSessionEntity
        // MoveInOutEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "MoveInOutEntity", 20, 8176548865888540329L);
        __entityBuilder.f(4, 3462845562313592801L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 6896374488038156925L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("applicationId", null, null, 9).b(2, 3859564206546880443L);
        __entityBuilder.g("checklistId", null, null, 9).b(3, 5774310455248250396L);
        __entityBuilder.g("status", null, null, 1).b(4, 3462845562313592801L);
        __entityBuilder.c();
        // MoveInOutEntity
        // NetworkLog
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "NetworkLog", 11, 4664441414944373479L);
        // requestStartTime is number 9 but is declared before 4 through 8. Its pair is the one
        // passed to f.
        __entityBuilder.f(9, 6266380031044674683L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 4279803705913048933L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("operatorName", null, null, 9).b(2, 3435275199778553961L);
        __entityBuilder.g("networkType", null, null, 9).b(3, 4711853498981068656L);
        __entityBuilder.g("requestStartTime", null, null, 6).b(9, 6266380031044674683L);
        __entityBuilder.g("rawResponseTime", null, null, 6).b(4, 6889107075444234478L);
        __entityBuilder.g("bodyResponseTime", null, null, 6).b(5, 2932476831798390233L);
        __entityBuilder.g("url", null, null, 9).b(6, 6676642596119896940L);
        __entityBuilder.g("createTimeStamp", null, null, 6).b(7, 7299393599069770580L);
        __entityBuilder.g("userId", null, null, 9).b(8, 5957748022396639781L);
        __entityBuilder.c();
        // NetworkLog
        // P2PConfigData
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "P2PConfigData", 26, 2171080737473217783L);
        __entityBuilder.f(5, 544461059164167589L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2676426809984936361L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("flatId", null, null, 9).b(2, 4604695424351742233L);
        __entityBuilder.g("configData", null, null, 9).b(3, 1118173365915180568L);
        __entityBuilder.g("expires_by", null, null, 9).b(4, 6969705268781098952L);
        __entityBuilder.g("p2pUserName", null, null, 9).b(5, 544461059164167589L);
        __entityBuilder.c();
        // P2PConfigData
        // PaymentEntityItem
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "PaymentEntityItem", 17, 2263689610606299312L);
        __entityBuilder.f(10, 5751725361913100322L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 6262713789926404746L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("amount", null, null, 9).b(2, 7084139688505456067L);
        __entityBuilder.g("payment_id", null, null, 9).b(3, 4604934632588117631L);
        __entityBuilder.g("date", null, null, 6).b(4, 2727199384087225441L);
        __entityBuilder.g("time", null, null, 6).b(5, 2869061128387559657L);
        __entityBuilder.g("payment_status", null, null, 9).b(6, 8255148762236691287L);
        __entityBuilder.g("payment_mode", null, null, 9).b(7, 7927042842643449731L);
        __entityBuilder.g("comments", null, null, 9).b(8, 3098962263885392588L);
        __entityBuilder.g("dhName", null, null, 9).b(9, 9167616377811461072L);
        __entityBuilder.g("dhId", null, null, 9).b(10, 5751725361913100322L);
        __entityBuilder.c();
        // PaymentEntityItem
        // RecentSearchKeyWords
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "RecentSearchKeyWords", 36, 1241664487049446246L);
        __entityBuilder.f(3, 5655704300630997968L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 2339598362124036580L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("keyword", null, null, 9).b(2, 5820345838778965869L);
        __entityBuilder.g("expiresOn", null, null, 6).b(3, 5655704300630997968L);
        __entityBuilder.c();
        // RecentSearchKeyWords
        // ReminderDbEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "ReminderDbEntity", 40, 7112155557110379570L);
        // dailyLimit, number 8, supplies this pair. It is declared before count (6) and
        // reminderData (7), and number 5 is absent.
        __entityBuilder.f(8, 5890983685500287252L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 7465152680703215857L);
        __propertyBuilder.a();
        // This id gets f = 3, where every other id property in this file gets 1. Copying another
        // entity's id block here would change it.
        __propertyBuilder.f = 3;
        __entityBuilder.g("flatId", null, null, 9).b(2, 4342132181113032237L);
        __entityBuilder.g("placementId", null, null, 9).b(3, 4077842335155260214L);
        __propertyBuilder = __entityBuilder.g("expiry", null, null, 6);
        __propertyBuilder.b(4, 4970039961961150184L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __propertyBuilder = __entityBuilder.g("dailyLimit", null, null, 5);
        __propertyBuilder.b(8, 5890983685500287252L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __propertyBuilder = __entityBuilder.g("count", null, null, 5);
        __propertyBuilder.b(6, 2837333741225296685L);
        __propertyBuilder.a();
        __propertyBuilder.f = 2;
        __entityBuilder.g("reminderData", null, null, 9).b(7, 8413228959039045008L);
        __entityBuilder.c();
        // ReminderDbEntity
        // SecurityContact
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "SecurityContact", 23, 6960026911372994168L);
        // recordType, number 11, supplies the f pair and is declared before checked (10).
        __entityBuilder.f(11, 4418856038945597670L);
        __entityBuilder.d(1);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(1, 9107546094874678182L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.g("name", null, null, 9).b(2, 8643175253202013756L);
        __entityBuilder.g("mobile", null, null, 9).b(3, 6640216188526948086L);
        __entityBuilder.g("contactid", null, null, 9).b(4, 2488672741081826080L);
        __entityBuilder.g("timestamp", null, null, 9).b(5, 8025397184770723716L);
        __entityBuilder.g("status", null, null, 9).b(6, 7854816453752142451L);
        __entityBuilder.g("note", null, null, 9).b(7, 1088985750685338260L);
        __entityBuilder.g("resendTime", null, null, 6).b(8, 2822460549943066197L);
        __entityBuilder.g("contactStatus", null, null, 9).b(9, 9156656389972207096L);
        __entityBuilder.g("recordType", null, null, 9).b(11, 4418856038945597670L);
        __entityBuilder.g("checked", null, null, 1).b(10, 5862166370765708645L);
        __entityBuilder.c();
        // SecurityContact
        // SmartAccessMetricRequestEntity
        __entityBuilder = AppHelpers.newEntityBuilder(__modelBuilder, "SmartAccessMetricRequestEntity", 33,
                4859746444297350515L);
        __entityBuilder.f(4, 4192356668166794862L);
        __entityBuilder.g("userId", null, null, 9).b(1, 8524108019594222086L);
        __entityBuilder.g("flatId", null, null, 9).b(2, 7299065075112725097L);
        __entityBuilder.g("smartAccessStatus", null, null, 5).b(3, 3003973883151275517L);
        __propertyBuilder = __entityBuilder.g("id", null, null, 6);
        __propertyBuilder.b(4, 4192356668166794862L);
        __propertyBuilder.a();
        __propertyBuilder.f = 1;
        __entityBuilder.c();
        // SmartAccessMetricRequestEntity
        defineEntitySmartAccessStatus(__modelBuilder);
        defineEntitySpotLightEntity(__modelBuilder);
        defineEntityUpiIds(__modelBuilder);
        defineEntityVHCategoryEntity(__modelBuilder);
        defineEntityVisitingHelpCompanyNameEntity(__modelBuilder);
        defineEntityVisitingHelpOtherCategoryEntity(__modelBuilder);
        defineEntityVisitorsDataEntity(__modelBuilder);
        // Every entity definition, both inline and through the defineEntity helpers, has to come
        // before this line.
        byte[] modelBytes = __modelBuilder.a(); // Bytes of newly built model retrieved.

        // Create the BoxStoreBuilder and add all entity classes and the model bytes.
        BoxStoreBuilder boxStoreBuilder = new BoxStoreBuilder(modelBytes);
        // There is one registration per defined entity, 30 in all, in the same alphabetical order
        // as the definitions. The first 16 go through f.add and the remaining 14 through d. Adding
        // an entity means adding both a definition above and a line here.
        boxStoreBuilder.f.add(AdvertisementDbEntity_.__INSTANCE);
        boxStoreBuilder.f.add(Buildings_.__INSTANCE);
        boxStoreBuilder.f.add(CommerceAndPaymentsEntity_.__INSTANCE);
        boxStoreBuilder.f.add(CommunityCategoryModel_.__INSTANCE);
        boxStoreBuilder.f.add(CommunityItem_.__INSTANCE);
        boxStoreBuilder.f.add(CommunityProfileEntity_.__INSTANCE);
        boxStoreBuilder.f.add(CompanyRecentSearchItem_.__INSTANCE);
        boxStoreBuilder.f.add(ContactsItem_.__INSTANCE);
        boxStoreBuilder.f.add(DashboardTabs_.__INSTANCE);
        boxStoreBuilder.f.add(EmergencyContacts_.__INSTANCE);
        boxStoreBuilder.f.add(Flat_.__INSTANCE);
        boxStoreBuilder.f.add(HomeDbEntity_.__INSTANCE);
        boxStoreBuilder.f.add(HouseholdEntity_.__INSTANCE);
        boxStoreBuilder.f.add(MetricDbEntity_.__INSTANCE);
        boxStoreBuilder.f.add(MetricSessionEntity_.__INSTANCE);
        boxStoreBuilder.f.add(MoveInOutEntity_.__INSTANCE);
        boxStoreBuilder.d(NetworkLog_.__INSTANCE);
        boxStoreBuilder.d(P2PConfigData_.__INSTANCE);
        boxStoreBuilder.d(PaymentEntityItem_.__INSTANCE);
        boxStoreBuilder.d(RecentSearchKeyWords_.__INSTANCE);
        // ReminderDbEntity_ and SecurityContact_ expose `instance` rather than `__INSTANCE`; the
        // names are used as they stand.
        boxStoreBuilder.d(ReminderDbEntity_.instance);
        boxStoreBuilder.d(SecurityContact_.instance);
        boxStoreBuilder.d(SmartAccessMetricRequestEntity_.__INSTANCE);
        boxStoreBuilder.d(SmartAccessStatus_.__INSTANCE);
        boxStoreBuilder.d(SpotLightEntity_.__INSTANCE);
        boxStoreBuilder.d(UpiIds_.__INSTANCE);
        boxStoreBuilder.d(VHCategoryEntity_.__INSTANCE);
        boxStoreBuilder.d(VisitingHelpCompanyNameEntity_.__INSTANCE);
        boxStoreBuilder.d(VisitingHelpOtherCategoryEntity_.__INSTANCE);
        boxStoreBuilder.d(VisitorsDataEntity_.__INSTANCE);
        // The caller receives the configured builder with the model bytes and all 30 entity
        // registrations.
        return boxStoreBuilder;
    }
}
