/*
 * Provides the Hebrew wording for the Single Sign-On server's pages as a ListResourceBundle.
 * ResourceBundle.getBundle selects it for the locale whose language code is "iw". It reads the
 * pairs once through getContents, while getMsgBundle exposes the same static array directly.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The key set matches the Hungarian and Italian tables entry for entry. Only the values differ.
 */
public class GenericMsg_iw extends ListResourceBundle implements GenericMsgID {
    /**
     * Returns the shared static array, and ListResourceBundle turns it into its lookup map the
     * first time a key is requested.
     */
    public Object[][] getContents() {
        return m_contents;
    }

    /**
     * Static accessor that returns the same array as getContents, for callers that hold no bundle.
     */
    public static Object[][] getMsgBundle() {
        return m_contents;
    }

    /**
     * Values mix Hebrew with Latin terms such as SSO and IP, stored in logical order exactly as
     * written. The text is non-ASCII, so it survives compilation only when javac reads the source
     * with its saved encoding.
     */
    private static final Object[][] m_contents = {
      { "home",            "בית"},
      { "login",           "התחברות"},
      { "logout",          "התנתקות"},
      { "home_title",        "דף הבית של שרת Single Sign-On"},
      { "admin_title",       "ניהול שרת Single Sign-On"},
        { "admin_title_desc",  "הגדר יישומים שותפים ויישומים חיצוניים לאימות באמצעות שרת ה-SSO , וערוך את תצורת שרת ה-SSO"},
        { "edit_server_cfg",   "ערוך את תצורת שרת ה-Single Sign-On"},
        { "edit_server_cfg_desc", "תחזק את פרטי התצורה של שרת ה-Single Sign-On."},
        { "session_policy",    "מדיניות לגבי מושב SSO"},
        { "session_policy_desc", "הזן את משך מושב ה-Single Sign-On וציין אם שרת ה-Single Sign-On צריך לבצע אימות כתובת IP."},
        { "session_duration_lbl","משך מושב ה-Single Sign-On"},
        { "hour_lbl",          "שעות"},
        { "verify_ip",         "בדוק כתובות IP עבור בקשות שהוגשו לשרת ה-Single Sign-On Server"},
        { "territory_sel",     "בחירת טריטוריה"},
        { "territory_sel_desc","קבע אם המשתמשים יכולים לבחור את המיקום הגיאוגרפי (הטריטוריה) שלהם בעת ההתחברות. בחירת הטריטוריה תקבע הגדרות מקומיות, כמו תאריך, מטבע ותבניות עשרוניות. רשימת הטריטוריות המוצעת למשתמשים תיקבע בהתאם לשפה שנבחרה. אם אינך מאפשר למשתמשים לבחור את הטריטוריה שלהם, הטריטוריה שתוגדר כברירת מחדל תהיה הטריטוריה הנפוצה ביותר שבה מדוברת השפה שנבחרה"},
        { "territory_sel_chk", "אפשר למשתמשים לבחור טריטוריה"},
        { "lang_sel",          "בחירת שפה"},
        { "lang_sel_desc",     "קבע אם המשתמשים יכולים לבחור את השפה שלהם בעת ההתחברות"},
        { "lang_sel_chk",      "אפשר למשתמשים לבחור שפה"},
        { "papp_access",       "גישה ליישומים שותפים"},
        { "papp_access_desc",  "היישומים השותפים הבאים האצילו תהליך אימות לשרת ה-SSO. לחץ על אחד הקישורים כדי לגשת ליישום המתאים"},
        { "admin_papp",        "ניהול יישומים שותפים"},
        { "admin_papp_desc",   "צור או ערוך את פרטי התצורה עבור יישומים שותפים. היישומים השותפים הם יישומים שהאצילו תהליך אימות לשרת ה-SSO."},
        { "papp_name",         "שם יישום שותף"},
        { "admin",             "מנהל"},
        { "admin_ext_app",     "ניהול יישומים חיצוניים"},
        { "admin_ext_app_desc","צור או ערוך את פרטי התצורה עבור יישומים חיצוניים. היישומים החיצוניים הם יישומים מבוססי אינטרנט המבצעים את אימות שם המשתמש/הסיסמה של עצמם באמצעות טופסי התחברות של HTML. שרת ה-SSO יתחבר ליישומים אלה בשם המשתמש."},
    };
}
