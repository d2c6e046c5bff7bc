/*
 * Holds the stored settings for one external application: an ID, a name, a login URL, the names of
 * the user-name and password form fields, an authentication type code and an array of ExtraField
 * slots. Every string starts as an empty string and authType starts as AUTH_TYPE_POST, so a new
 * instance has no null fields. The constructor fills each array slot with a blank, invisible
 * ExtraField. The accessors after that read and replace values without any checks.
 */
package oracle.security.sso.server.common;

/**
 *  The main different with PartnerAppConfig is that: it add extra fields
 *  need to save in the repository. For example: login url, userNameField and
 *  pwdNameField, extra attributes for custom application
 */
public class ExtAppConfig {
    /**
     * setAuthType stores any int, so nothing keeps authType within these three codes.
     */
    public static final int AUTH_TYPE_GET = 1;
    public static final int AUTH_TYPE_POST = 2;
    public static final int AUTH_TYPE_BASIC = 3;  
    public static final String STRING_GET = "GET";
    public static final String STRING_POST = "POST";
    public static final String STRING_BASICAUTH = "BASICAUTH";
    
    // number of extra fields
    public static int EXTRA_FIELDS_SIZE = 9;
    
    private static final String EMPTY_STRING = "";
    
    private String ID = EMPTY_STRING;
    private String name = EMPTY_STRING;
    private String loginURL = EMPTY_STRING;
    private String userNameField = EMPTY_STRING;
    private String pwdNameField = EMPTY_STRING;
    private int authType = AUTH_TYPE_POST;
    /**
     * The array is allocated here before the constructor body runs, and every slot starts as null
     * until the loop below fills it.
     */
    private ExtraField[] appFields = new ExtraField[EXTRA_FIELDS_SIZE];
    
     public ExtAppConfig() {
         // Filling each slot means a new config never hands out null ExtraField entries. For
         // example, with the size at 9, indexes 0 to 8 each get a field with an empty name and
         // value.
         for (int i = 0; i < EXTRA_FIELDS_SIZE; i ++) {             
            appFields[i] = new ExtraField("",EMPTY_STRING,false);
        }               
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLoginURL() {
        return loginURL;
    }

    public void setLoginURL(String loginURL) {
        this.loginURL = loginURL;
    }

    public String getUserNameField() {
        return userNameField;
    }

    public void setUserNameField(String userNameField) {
        this.userNameField = userNameField;
    }


    public String getPwdNameField() {
        return pwdNameField;
    }

    public void setPwdNameField(String pwdNameField) {
        this.pwdNameField = pwdNameField;
    }

    /**
     * Returns the internal array itself, so writing into it changes this config directly.
     */
    public ExtraField[] getExtraFields() {
        return appFields;
    }

    /**
     * Keeps the given reference as is. Its length need not match EXTRA_FIELDS_SIZE, and null is
     * accepted.
     */
    public void setExtraFields(ExtraField[] appFields) {
        this.appFields = appFields;
    }
    
    public int getAuthType() {
        return authType;
    }
    
    public void setAuthType(int authType) {
        this.authType = authType;
    }
    
};
