/*
 * Supplies the Hebrew-language text for the IM re-association tool's console messages as a Java
 * resource bundle: a usage screen, error and warning lines, and progress notes. The ResourceBundle
 * machinery calls getContents, reads the key/value pairs from the static table, and serves each
 * string by its key. Several values end with an equals sign or a trailing space, so any text
 * appended after them, such as an exit code or a connect string, reads as part of the same
 * message.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _iw suffix, the language code Java has long
 * used for Hebrew, so renaming the class stops the lookup from finding it. A key missing here
 * falls back to the parent bundle in the chain, and the lookup fails with MissingResourceException
 * only if no bundle in the chain has it.
 */
public class IMCStr_iw extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle reads it once, on first
   * lookup, into an internal map, so changes made to the array after that first lookup are not
   * seen by getString.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a pair of a String key and its message. A null key or value makes the bundle's
   * loading throw. If a key appears twice, the later row replaces the earlier one in the lookup
   * map. The usage text is built with + across lines and uses \n for line breaks, so it prints as
   * one multi-line block.
   */
  static final Object[][] contents = {
  { "IMC_WELCOME_TITLE", "ברוכים הבאים "},
  { "IMC_WELCOME_DESC", "ברוכים הבאים אל Oracle Internet Directory IM Re-association Configuration Tool. כלי זה מפשט את הפרוצדורה לקישור מחדש של IM."},
    { "IMCONFIG_USAGE", "שימוש:IMCA -replicatype <Type Value> \n" +
                    "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
                    "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
                    "           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
                    "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
                    "    -replicatype IM סוג תצורת שכפול: asr/ldapfanout \n" +
                    "    -rhost       שם מארח שכפול \n" +
                    "    -rport       יציאת שכפול \n" +
                    "    -rsudn        DN שם משתמש על בשכפול\n" +
                    "    -rsupwd      סיסמת משתמש על בשכפול \n" +
                    "    -rconnectstr מחרוזת התחברות למסד נתונים של שכפול \n" +
                    "    -mhost       שם מארח שכפול של ספק/אב \n" +
                    "    -mport       יציאת שכפול של ספק/אב \n" +
                    "    -msudn       DN של משתמש על בשכפול ספק/אב \n" +
                    "    -msupwd      סיסמת משתמש על בשכפול ספק/אב \n" +
                    "    -orahome     ORACLE_HOME \n" +
                    "    -help     תצוגת השימוש \n"  },
    { "NO_ORAHOME", "* שגיאה * ORACLE_HOME לא הוגדר בסביבה" },
    { "IMC_INITLDAP_F", "* שגיאה * נכשל אתחול LDAPContext." },
    { "IMC_COPYREP_F", "* שגיאה * נכשלה העתקת נתוני התחברות של שכפול צרכן." },
    { "IMC_BACKUP_F1", "* שגיאה * נכשל גיבוי נתוני מטא דטה של הצרכן. קיים Remtool עם שגיאה. לקבלת פרטים בדוק את '$ORACLE_HOME/ldap/log/remtool.log'. קוד יציאה="},
    { "IMC_BACKUP_F2", "* שגיאה * נכשל גיבוי נתוני מטא דטה של הצרכן. " },
    { "IMC_PSADDNODE_F1", "* שגיאה * נכשלה הקמת שכפול LDAP. Remtool קיים עם שגיאה. לקבלת פרטים בדוק את '$ORACLE_HOME/ldap/log/remtool.log'. קוד יציאה="},
    { "IMC_PSADDNODE_F2", "* שגיאה * נכשלה הקמת שכפול LDAP." },
    { "IMC_SVRMODE_F", "* שגיאה * נכשל עדכון מצב שרת (rw) עבור שכפול צרכן." },
    { "IMC_BDASSSO_F", "* שגיאה * נכשל גיבוי של DasUrlBase ושל SSO." },
    { "IMC_RDASSSO_F", "* שגיאה * נכשל שחזור של DasUrlBase ושל SSO." },
    { "IMC_BOOTSTRAP_F1", "* שגיאה * ביצוע Bootstrap לא הושלם." },
    { "IMC_BOOTSTRAP_F2", "* שגיאה * ביצוע Bootstrap נכשל." },
    { "IMC_SSL_F", "* שגיאה * נכשלה כריכת SSL." },
    { "IMC_BOOTSTRAP_F3", "* שגיאה * ביצוע Bootstrap אורך יותר מדי זמן." },
    { "IMC_DECRYPT_F", "* אזהרה * הפענוח נכשל. הוחזרה סיסמת טקסט ריקה." },
    { "IMC_NONSSL_F", "* אזהרה * נכשלה כריכת NonSSL." },
    { "IMC_BDAS_F", "* אזהרה * נכשלה הבאת orcldasurlbase." },
    { "IMC_BSSO_F", "* אזהרה * נכשלה הבאת רשומת SSO." },
    { "IMC_RDAS_F", "* אזהרה * נכשל שחזור orcldasurlbase." },
    { "IMC_RSSO_F", "* אזהרה * נכשל שחזור רשומת SSO." },
    { "IMC_START", "\n\nIMConfig התחיל...\n($ORACLE_HOME/ldap/log/imconfig.log)" },
    { "IMC_TYPE", "* פרטים * סוג תצורת IM=" },
    { "IMC_INITLDAP", "* פרטים * מאתחל את LDAPContext עבור " },
    { "IMC_INITLDAP_SUC", "* פרטים * LDAPContext אותחל בהצלחה." },
    { "IMC_COPYREP", "* פרטים * מעתיק נתוני התחברות של שכפול צרכן אל ספק." },
    { "IMC_COPYREP_SUC", "* פרטים * הצליחה העתקת נתוני התחברות של שכפול צרכן אל ספק." },
    { "IMC_BACKUP", "* פרטים * מגבה נתוני מטא דטה של צרכן באמצעות Remtool." },
    { "IMC_BACKUP_SUC", "* פרטים * הצליח גיבוי נתוני מטא דטה של צרכן." },
    { "IMC_PSADDNODE", "* פרטים * מקים שכפול LDAP באמצעות remtool." },
    { "IMC_PSADDNODE_SUC", "* פרטים * הקמת שכפול LDAP הושלמה בהצלחה." },
    { "IMC_SVRMODE", "* פרטים * מעדכן את מצב שרת (rw) עבור שכפול צרכן." },
    { "IMC_SVRMODE_SUC", "* פרטים * מצב שרת לשכפול צרכן עודכן בהצלחה למצב ניתן לקריאה ולכתיבה." },
    { "IMC_BDASSSO", "* פרטים * מגבה את DasUrlBase ואת SSO." },
    { "IMC_RDASSSO", "* פרטים * משחזר את DasUrlBase ואת SSO." },
    { "IMC_BOOTSTRAP", "* פרטים * מתחיל ביצוע bootstrap." },
    { "IMC_BOOTSTRAP_OC", "* פרטים * ביצוע Bootstrap של 'cn=oraclecontext' הושלם." },
    { "IMC_BOOTSTRAP_IN", "* פרטים * ביצוע Bootstrap בתהליך" },
    { "IMC_BOOTSTRAP_DONE", "* פרטים * הושלם ביצוע Boodstrap " },
    { "IMC_BOOTSTRAP_INFO", "* פרטים * לקבלת פרטים אודות Bootstrap, בדוק את שרת השכפול log,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
    { "IMC_LDAP", "* פרטים * הושלמה תצורת IM עבור שכפול מבוסס LDAP." },
    { "IMC_ASR", "* פרטים * הושלמה תצורת IM עבור שכפול מבוסס ASR." },
    { "IMC_SSL", "* פרטים * מנסה לכרוך SSL." },
    { "IMC_RDAS_SUC", "* פרטים * DAS orcldasurlbase שוחזר בהצלחה." },
    { "IMC_RSSO_SUC", "* פרטים * רשומת SSO שוחזרה בהצלחה." },
    { "IMC_RDAS_NF", "* פרטים * אין DAS orcldasurlbase לשחזור." },
    { "IMC_RSSO_NF", "* פרטים * אין רשומת SSO לשחזור." },
    { "IMC_RCONN", "* פרטים * מחרוזת חיבור למסד נתונים של שכפול=" },
    { "IMC_PROCESS_START", "* פרטים * התחלת עיבוד עבור" }  };

}
