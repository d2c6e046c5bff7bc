/*
 * Supplies German display text for the Single Sign-On server's home and administration pages as
 * key/value rows in one static table. The rows cover login and logout, session policy, language
 * and territory selection, and partner and external application administration. ResourceBundle
 * lookup reads the table through getContents, and getMsgBundle hands the same table to code that
 * calls it directly.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _de suffix is what lets ResourceBundle.getBundle pick this class for German locales, and any
 * key not found here falls back to the parent bundle in the family.
 */
public class GenericMsg_de extends ListResourceBundle
   implements GenericMsgID
{

  /**
   * Each row is a {key, text} pair in which the key must be a non-null String and the text
   * non-null, or building the lookup fails. Umlauts are written as Unicode escapes, and the
   * adjacent literals joined with + form a single constant string per key.
   */
  private static final Object[][]
  m_contents =
    { 
    { "home",                 "Home" },
    { "login",                "Anmelden" },
    { "logout",               "Abmelden" },
    { "home_title",           "Single Sign-On-Server-Homepage" },
    { "admin_title",          "Single Sign-On-Server-Administration" },
    { "admin_title_desc",     "Konfigurieren von Partneranwendungen und externen Anwendungen f\u00fcr die " +
                "Berechtigungspr\u00fcfung \u00fcber den SSO-Server und Verwalten " +
                "der Konfiguration des SSO-Servers." },
    { "edit_server_cfg",      "Single Sign-On-Server-Konfiguration bearbeiten" },
    { "edit_server_cfg_desc", "Verwalten Sie die Konfigurationsinformationen f\u00fcr den Single Sign-On-" +
             "Server." },
    { "session_policy",       "Single Sign-On-Session-Policy" },
    { "session_policy_desc",  "Geben Sie die Single Sign-On-Session-Dauer ein, und legen Sie fest, " +
                "ob der Single Sign-On-Server eine Verifizierung der IP-Adresse " +
                "vornehmen soll. " },
    { "session_duration_lbl", "Session-Dauer bei Single Sign-On" },
    { "hour_lbl",             "Stunden" },
    { "verify_ip",            "\u00dcberpr\u00fcfen Sie die IP-Adressen f\u00fcr Anforderungen an den " +
                "Single Sign-On-Server." },
    { "territory_sel",        "Gebietsauswahl" },
    { "territory_sel_desc",   "Legen Sie fest, ob Benutzer beim Anmelden den geografischen " +
                "Standort (das Gebiet) ausw\u00e4hlen d\u00fcrfen. Die Auswahl eines " +
                "Gebiets bestimmt die Lokalisierungseinstellungen, beispielsweise " +
                "das Datum, die W\u00e4hrung und die Dezimalformate. Die Liste der verf\u00fcgbaren " +
                "Gebiete h\u00e4ngt von der jeweils ausgew\u00e4hlten Sprache ab. Wenn Sie " +
                "diese Option deaktivieren, wird das am h\u00e4ufigsten verwendete " +
                "Gebiet f\u00fcr die ausgew\u00e4hlte Sprache verwendet." },
    { "territory_sel_chk",    "Benutzern die Auswahl eines Gebiets erm\u00f6glichen" },
    { "lang_sel",             "Sprachauswahl" },
    { "lang_sel_desc",        "Legen Sie fest, ob die Benutzer bei der Anmeldung die Sprache " +
                "ausw\u00e4hlen d\u00fcrfen" },
    { "lang_sel_chk",         "Benutzern die Auswahl der Sprache erm\u00f6glichen" },
    { "papp_access",          "Zugriff auf Partneranwendungen" },
    { "papp_access_desc",     "Folgende Partneranwendungen haben die Berechtigungspr\u00fcfung an den " +
                "SSO-Server delegiert. Klicken Sie auf einen Link, um auf die entsprechende " +
                "Anwendung zuzugreifen" },
    { "admin_papp",           "Partneranwendungen verwalten" },
    { "admin_papp_desc",      "Sie k\u00f6nnen die Konfigurationsinformationen f\u00fcr Partneranwendungen " +
                "erstellen oder bearbeiten. Bei Partneranwendungen handelt es sich um " +
                "Anwendungen, die die Verarbeitung der Berechtigungspr\u00fcfung an den SSO-Server " +
                "delegiert haben." },
    { "papp_name",            "Name der Partneranwendung" },
    { "admin",                "Administrator" },
    { "admin_ext_app",        "Externe Anwendungen verwalten" },
    { "admin_ext_app_desc",   "Sie k\u00f6nnen die Konfigurationsinformationen f\u00fcr externe Anwendungen " +
                "erstellen oder bearbeiten. Bei externen Anwendungen handelt es sich um " +
                "Web-basierte Anwendungen, die eine eigene Berechtigungspr\u00fcfung f\u00fcr den Benutzernamen " +
                "und das Kennwort \u00fcber HTML-Anmeldeformulare ausf\u00fchren. Der SSO-Server " +
                "meldet sich im Namen des Benutzers bei diesen Anwendungen an." }  
   };

  /**
   * ListResourceBundle calls this when it builds its key lookup, and it returns the static array
   * itself rather than a copy.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Gives static access to the same array instance that getContents returns, without going through
   * a bundle lookup, so every caller shares one set of rows.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

}
