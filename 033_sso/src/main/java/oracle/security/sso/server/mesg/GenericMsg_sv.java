/*
 * Supplies the Swedish texts for the single sign-on server's home, login and administration pages
 * as a Java resource bundle. A static table of message keys and translated strings is filled when
 * the class loads. Both the ListResourceBundle lookup hook and a static accessor expose that
 * table. Its 27 keys match, in the same order, those of the Slovak bundle in this package, so a
 * lookup that works for one locale works for the other.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for the GenericMsg base name when the requested locale
 * is Swedish, because the _sv suffix follows the standard bundle naming rule.
 */
public class GenericMsg_sv extends ListResourceBundle implements GenericMsgID
{
  /**
   * ListResourceBundle reads these rows once on first lookup and builds a map from them. Keys must
   * be strings, and a later row repeating a key would replace the earlier one in that map.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  
  /**
   * Gives static access to the very array that getContents returns, so no bundle instance or
   * locale resolution is needed.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }
  
  private static final Object[][] m_contents = {
    { "home", "Hem" },
    { "login", "Logga in" },
    { "logout", "Logga ut" },

    { "home_title", "Hemsidan f\u00f6r Single Sign-On-servern" },
    { "admin_title", "Serveradministration med Single Sign-On" },
    { "admin_title_desc", "Konfigurera partnertill\u00e4mpningar och externa till\u00e4mpningar f\u00f6r autentisering genom SSO-servern och redigera serverkonfigurationen f\u00f6r SSO" },
    { "edit_server_cfg", "Redigera serverkonfiguration med Single Sign-On" },
    { "edit_server_cfg_desc", "Beh\u00e5ll konfigurationsinformation f\u00f6r serveradministration med Single Sign-On." },
    { "session_policy", "Sessionspolicy f\u00f6r Single Sign-On" },
    { "session_policy_desc", "Ange sessionsl\u00e4ngd f\u00f6r Single Sign-On och om servern med enkel inloggning ska utg\u00f6ra IP-adressverifering. " },
    { "session_duration_lbl", "Single Sign-On-sessionens varaktighet"},
    { "hour_lbl", "timmar"},
    { "verify_ip", "Verifiera IP-adresser f\u00f6r f\u00f6rfr\u00e5gningar till Single Sign-On-servern"},
    { "territory_sel", "Val av omr\u00e5de"},
    { "territory_sel_desc", "Ange om anv\u00e4ndarna ska kunna v\u00e4lja geografisk plats (omr\u00e5de) n\u00e4r de loggar in. N\u00e4r anv\u00e4ndarna v\u00e4ljer omr\u00e5de g\u00f6rs platsinst\u00e4llningar som datum, valuta och decimalformat. De alternativ som finns tillg\u00e4ngliga i listan med omr\u00e5den beror p\u00e5 vilket spr\u00e5k som valts. Om du inte ger anv\u00e4ndarna m\u00f6jlighet att ange omr\u00e5de v\u00e4ljs det omr\u00e5de som \u00e4r vanligast f\u00f6r det spr\u00e5k som valts."},
    { "territory_sel_chk", "L\u00e5t anv\u00e4ndare v\u00e4lja region"},
    { "lang_sel", "Val av spr\u00e5k"},
    { "lang_sel_desc", "Markera om anv\u00e4ndarna ska kunna v\u00e4lja \u00f6nskat spr\u00e5k n\u00e4r de loggar in."},
    { "lang_sel_chk", "M\u00f6jligg\u00f6r val av spr\u00e5k f\u00f6r anv\u00e4ndare"},
    { "papp_access", "\u00c5tkomst till partnerapplikationer"},
    { "papp_access_desc", "F\u00f6ljande partnerapplikationer har delegerat autentisering till SSO-servern. Klicka p\u00e5 en av l\u00e4nkarna n\u00e4r du vill anv\u00e4nda motsvarande applikation"},
    { "admin_papp", "Administrera partnerapplikationer"},
    { "admin_papp_desc", "Skapa eller redigera konfigurationsinformation f\u00f6r partnerapplikationer. Partnerapplikationer \u00e4r applikationer som har delegerat autentiseringshanteringen till SSO-servern."},
    { "papp_name", "Namn p\u00e5 partnerapplikation"},
    { "admin", "Administrat\u00f6r"},
    { "admin_ext_app", "Administrera externa applikationer" },
    { "admin_ext_app_desc", "Skapa eller redigera konfigurationsinformation f\u00f6r externa applikationer. Externa applikationer \u00e4r webbaserade applikationer som utf\u00f6r egen autentisering av namn och l\u00f6senord med hj\u00e4lp av HTML-baserade inloggningsformul\u00e4r. SSO-servern loggar in anv\u00e4ndaren p\u00e5 dessa applikationer." }
  };
}
