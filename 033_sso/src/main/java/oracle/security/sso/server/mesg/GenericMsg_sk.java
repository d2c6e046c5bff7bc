/*
 * Supplies the Slovak texts for the single sign-on server's home, login and administration pages
 * as a Java resource bundle. A two-column table of message keys and translated strings is built
 * once when the class loads. It is handed out both through the getContents hook that
 * ListResourceBundle uses for lookups and through a static accessor that needs no instance.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * When ResourceBundle.getBundle is asked for the GenericMsg base name with a Slovak locale, the
 * _sk suffix leads it to this class. Keys missing here fall back to any parent bundle that
 * getBundle links in.
 */
public class GenericMsg_sk extends ListResourceBundle implements GenericMsgID
{
  /**
   * ListResourceBundle calls this when a key is first looked up and copies the rows into its own
   * map, so a row with a null key or value would fail at that point rather than when the table is
   * built.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  
  /**
   * Returns the same array instance as getContents, so callers can read every key and text
   * directly without going through ResourceBundle.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }
  
  /**
   * Each row is a key followed by its text, and the accented letters are written literally, so
   * they come through only if the compiler reads the file in the encoding it was saved in.
   */
  private static final Object[][] m_contents = {
    { "home", "Domov" },
    { "login", "Prihlásenie" },
    { "logout", "Odhlásenie" },

    { "home_title", "Domovská stránka servera prihlásenia jedným vstupom" },
    { "admin_title", "Administrácia servera prihlásenia jedným vstupom" },
    { "admin_title_desc", "Konfigurujte partnerské a externé aplikácie pre autentifikáciu cez server SSO a upravujte konfiguráciu servera SSO" },
    { "edit_server_cfg", "Upraviť konfiguráciu servera prihlásenia jedným vstupom" },
    { "edit_server_cfg_desc", "Udržiavanie informácií o konfigurácii pre server prihlásenia jedným vstupom." },
    { "session_policy", "Stratégia relácie prihlásenia jedným vstupom" },
    { "session_policy_desc", "Zadajte trvanie relácie prihlásenia jedným vstupom a uveďte, či by mal server prihlásenia jedným vstupom vykonávať overovanie IP adries. " },
    { "session_duration_lbl", "Trvanie relácie prihlásenia jedným vstupom" },
    { "hour_lbl", "hodín" },
    { "verify_ip", "Overovať IP adresy pre požiadavky na server prihlásenia jedným vstupom" },
    { "territory_sel", "Výber územia" },
    { "territory_sel_desc", "Vyberte, či si používatelia môžu pri prihlásení vybrať svoju geografickú lokalitu (územie). Výber územia určuje lokalizačné nastavenia, ako je dátum, mena a desatinné formáty. Zoznam území ponúkaný používateľom závisí od vybraného jazyka. Ak neumožníte používateľom výber územia, územie nadobudne predvolenú hodnotu najbežnejšiu pre zvolený jazyk" },
    { "territory_sel_chk", "Umožniť používateľom výber územia" },
    { "lang_sel", "Výber jazyka" },
    { "lang_sel_desc", "Vyberte, či si môžu používatelia pri prihlásení vybrať svoj jazyk" },
    { "lang_sel_chk", "Umožniť používateľom výber jazyka" },
    { "papp_access", "Prístup k partnerským aplikáciám" },
    { "papp_access_desc", "Nasledujúce partnerské aplikácie delegovali autentifikáciu na server SSO. Kliknutím na jedno z prepojení sa dostanete do príslušnej aplikácie" },
    { "admin_papp", "Administrácia partnerských aplikácií" },
    { "admin_papp_desc", "Vytvárajte alebo upravujte konfiguračné informácie pre partnerské aplikácie. Partnerské aplikácie sú aplikácie, ktoré delegovali spracovanie autentifikácie na server SSO." },
    { "papp_name", "Názov partnerskej aplikácie" },
    { "admin", "Administrátor" },
    { "admin_ext_app", "Administrácia externých aplikácií" },
    { "admin_ext_app_desc", "Vytvárajte alebo upravujte konfiguračné informácie pre externé aplikácie. Externé aplikácie sú web aplikácie, ktoré vykonávajú svoju vlastnú autentifikáciu mena používateľa a hesla cez prihlasovacie formuláre HTML. Server SSO sa bude prihlasovať do týchto aplikácií za používateľa." }
  };
}
