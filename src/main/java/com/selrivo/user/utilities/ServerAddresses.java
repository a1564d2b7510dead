/*
 * Holds the app's service base URLs, API version strings and host lists as public static fields
 * that other code reads and may reassign at run time. The second group takes its values from the
 * fields above when the class is initialized, in declaration order. These are copies of String
 * references, so reassigning one name of a pair later leaves the other with its old value, and
 * both must be written.
 */
package com.selrivo.user.utilities;

public class ServerAddresses {

    /**
     * Some base URLs end in a slash and some do not; trillUrl and trillHostUrl differ only by it.
     * Each caller must add the separator that matches the field it uses.
     */
    public static String cmpMobileUrl = "https://me-cmp.society-app.example/mobile/";
    public static String trillUrl = "https://me-trill.society-app.example/";
    public static String neighbourhoodUrl = "https://me-neighbourhood.society-app.example";
    public static String localStoreUrl = "https://me-localstore.society-app.example";
    public static String classifiedsNewLpUrl = "https://me-classifieds.society-app.example/new-lp";
    public static String classifiedsLpUrl = "https://me-classifieds.society-app.example/classifieds/new-lp";
    public static String trillHostUrl = "https://me-trill.society-app.example";
    public static String utilPayAdminUrl = "https://me-utilpay.society-app.example/adminConsole";
    /**
     * This address already carries a query string, so any further parameter must be appended with
     * "&".
     */
    public static String chatP2pUrl = "https://me-chat.octopus.society-app.example/p2pConversations?businessCode=R2R";
    public static String passportJobsUrl = "https://me-passport-jobs.society-app.example/postAJob";



    public static String versionA = "v3";
    public static String versionB = "v3";
    public static String versionC = "v2";
    public static String versionD = "v1";
    public static String versionE = "v2";
    public static String versionF = "v2";
    public static String versionG = "v2";
    public static String versionH = "v1";
    public static String versionI = "v2";
    public static String versionJ = "v1";
    public static String versionK = "v2";
    public static String versionL = "v1";
    public static String versionM = "v3";
    public static String versionN = "v1";
    public static String versionO = "v2";
    public static String versionP = "v1";
    /**
     * These three paths begin with a slash and include their own version, while cmpPath below does
     * not begin with one.
     */
    public static String seekInvitePath = "/seekinvite/v1";
    public static String homePath = "/home/v1";
    public static String filePath = "/file/v1";
    public static String versionT = "v1";
    public static String versionU = "v2";
    public static String cmpPath = "cmp/v1";
    public static String versionW = "v1";
    public static String versionX = "v1";
    public static String versionY = "v1";
    public static String appBaseUrl = "https://me-app.society-app.example/";
    public static String ackBaseUrl = "https://me-ack.example/";
    /** The notification acknowledgement service (delivery acknowledgements, allow-once, decline reasons). */
    public static String notificationAckBaseUrl = "https://acknowledgement.service.example/";
    /** The pre-approval gateway (pre-approval send/info, frequent entries). */
    public static String gatewayBaseUrl = "https://gateway.example/";
    /** The validated partners' opt in/out service. */
    public static String optInBaseUrl = "https://optin.example/";
    /** The leads service (request a demo). */
    public static String leadBaseUrl = "https://api.example/";
    /** The host of the app's static content (the home's promotional content, the web exclusion list). */
    public static String staticContentBaseUrl = "https://static.example/";

    /**
     * The final keyword fixes only the array references; their elements can still be reassigned.
     * domainSuffixes holds dot-prefixed domain endings, and allowedHosts holds full host names.
     */
    public final static String[] domainSuffixes = {".residents-portal-in.example", ".residents-portal.example", ".society-app.example", ".society-app-in.example"};
    public final static String[] allowedHosts = {"www.acko.com"};

    /*
     * The same settings under the names other parts of the app read them by. Each starts with the
     * value of its counterpart above; TestEnvironmentSelectionActivity sets the base URL and the
     * versions under both names.
     */
    public static String APP_BASE_URL = appBaseUrl;
    /**
     * Static initializers run top to bottom, so each copy here sees its source already set; moved
     * above its source, it would copy null.
     */
    public static String TRILL_URL = trillUrl;
    public static String STORES_PAGE = localStoreUrl;
    public static String HOMES_PAGE = classifiedsNewLpUrl;
    public static String BUY_AND_SELL_PAGE = classifiedsLpUrl;
    public static String NEIGHBOURHOOD_PAGE = neighbourhoodUrl;
    public static String ERP_PAGE = "https://me-erp.society-app.example";
    public static String WEB_BASE_URL = "https://me-web.society-app.example/";
    public static String MEDIA_BASE_URL = "https://me-media.society-app.example/";
    /**
     * Starts with the media host, not appBaseUrl.
     */
    public static String baseUrl = MEDIA_BASE_URL;
    /** The file service's address for presigned upload URLs. */
    public static String FILE_API = "https://me-app.society-app.example/file/v1/presignedurl";
    /**
     * These are the same array objects, not copies: whitelistedHosts is domainSuffixes and
     * WHITELISTED_HOSTS is allowedHosts. Names that differ only in case therefore hold different
     * lists, and a change to an element shows under both names of a pair.
     */
    public final static String[] whitelistedHosts = domainSuffixes;
    public final static String[] WHITELISTED_HOSTS = allowedHosts;

    /**
     * Only some letters have an upper-case counterpart, so the others exist under one name only.
     */
    public static String VERSION_A = versionA;
    public static String VERSION_B = versionB;
    public static String VERSION_C = versionC;
    public static String VERSION_D = versionD;
    public static String VERSION_E = versionE;
    public static String VERSION_G = versionG;
    public static String VERSION_I = versionI;
    public static String MOVEINOUT_API = "v1";
    public static String SOCIETY_API = "v1";
    public static String CMP_API = "v1";
    public static String apiVersion = "v1";
    public static String feedApiVersion = "v1";
    public static String ecomApiVersion = "v1";
    public static String flatApiVersion = "v1";
    public static String householdApiVersion = "v1";
    public static String smartAccessApiVersion = "v1";
    public static String appUpdateApiVersion = "v1";
    public static String captureMetricVersion = "v1";
    public static String initializeSessionVersion = "v1";
    public static String collectEventsVersion = "v1";
}
