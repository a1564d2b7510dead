package com.selrivo.user.utilities;

/**
 * All fields are public static and not final, so any code can reassign them at runtime.
 */
public class ServerAddresses {

    public static String cmpMobileUrl = "https://me-cmp.society-app.example/mobile/";
    public static String trillUrl = "https://me-trill.society-app.example/";
    public static String neighbourhoodUrl = "https://me-neighbourhood.society-app.example";
    public static String localStoreUrl = "https://me-localstore.society-app.example";
    public static String classifiedsNewLpUrl = "https://me-classifieds.society-app.example/new-lp";
    public static String classifiedsLpUrl = "https://me-classifieds.society-app.example/classifieds/new-lp";
    public static String trillHostUrl = "https://me-trill.society-app.example";
    public static String utilPayAdminUrl = "https://me-utilpay.society-app.example/adminConsole";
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
     * Unlike cmpPath, these three paths begin with a slash; check the base URL's trailing slash
     * when joining them.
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

    /**
     * Each suffix starts with a dot. The array references are final, but their elements can still
     * be changed.
     */
    public final static String[] domainSuffixes = {".residents-portal-in.example", ".residents-portal.example", ".society-app.example", ".society-app-in.example"};
    public final static String[] allowedHosts = {"www.acko.com"};
}
