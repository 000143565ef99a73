package com.re.omcell.Util;

/**
 * App settings and the preference names and keys the screens share.
 */
public enum ApplicationConstant {
    INSTANCE;

    /** The back end; on this machine, the stand-in in stubs/backend on loopback. */
    public String baseUrl = "http://127.0.0.1:8585";
    public String appId = "omcell";

    public String prefNameLoginPref = "loginPref";
    public String UMobile = "UMobile";
    public String UPassword = "UPassword";
    public String UName = "UName";
    public String UMail = "UMail";
    public String roleId = "roleId";
    public String supportEmail = "supportEmail";
    public String supportNumber = "supportNumber";
    public String icon = "icon";
    public String PinPasscodeFlag = "PinPasscodeFlag";

    public String prefNamePref = "pref";
    public String balancePref = "balancePref";
    public String operatorListPref = "operatorListPref";
    public String setGetServerNo = "setGetServerNo";
    public String bankDetailListPref = "bankDetailListPref";
}
