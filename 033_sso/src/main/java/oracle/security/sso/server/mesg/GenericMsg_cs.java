/*
 * Supplies the Czech text for the single sign-on server's home and administration pages as a
 * ListResourceBundle. The _cs suffix is what ResourceBundle.getBundle matches for a Czech locale.
 * The inherited lookup path and a static accessor both read one shared two-column table of key and
 * translated string. A key missing here is resolved through whatever parent bundle getBundle
 * chains in.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Each row of the table must pair a String key with a non-null value, because ListResourceBundle
 * throws NullPointerException for a null key or value when it first builds its lookup map.
 */
public class GenericMsg_cs
extends ListResourceBundle
implements GenericMsgID
{

  /**
   * ListResourceBundle calls this lazily on the first key lookup and copies the rows into a map,
   * where a later duplicate key would replace an earlier one.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  /**
   * Gives code that holds no bundle instance the same rows, for example to list every key beside
   * its Czech string.
   */
  public static Object[][] getMsgBundle()
  {
    // Hands back the static array itself, not a copy, so both accessors expose one table.
    return m_contents;
  }

  // This is where we begin message definitions.

  private static final Object m_contents[][] =
  {
    {"home", "Domů"},
    {"login", "Přihlásit"},
    {"logout", "Odhlásit"},

    {"home_title", "Domovská stránka serveru Single Sign-On"},
    {"admin_title", "Správa serveru Single Sign-On"},
    {"admin_title_desc", "Konfigurace partnerských a externích aplikací pro ověřování pomocí serveru SSO "+
        "a úpravy konfigurace serveru SSO"},
    {"edit_server_cfg", "Upravit konfiguraci serveru Single Sign-On"},
    {"edit_server_cfg_desc", "Uchovat konfigurační informace pro server Single Sign-On."},
    {"session_policy", "Zásady používání relací Single Sign-On"},
    {"session_policy_desc", "Zadejte trvání relace Single Sign-On a uveďte, zda má "+
        "server Single Sign-On provádět ověření adresy IP. "},
    {"session_duration_lbl", "délka trvání relace Single Sign-On"},
    {"hour_lbl", "hodiny"},
    {"verify_ip", "Ověřte adresy IP pro požadavky vznesené na server Single Sign-On"},
    {"territory_sel", "Výběr teritoria"},
    {"territory_sel_desc", "Nastavte, zda mohou uživatelé při přihlašování vybrat svou geografickou "+
        "polohu (teritorium). Tento výběr ovlivňuje místní nastavení jako je například datum, "+
        "měna a číselné formáty. Výběr teritorií nabídnutých uživateli závisí na nastaveném "+
        "jazyku. Pokud neumožníte uživatelům výběr teritoria, bude automaticky použito "+
        "teritorium obvyklé pro vybraný jazyk."},
    {"territory_sel_chk", "Povolit uživatelům výběr teritoria"},
    {"lang_sel", "Výběr jazyka"},
    {"lang_sel_desc", "Vyberte, zda mohou uživatelé při přihlášení vybrat svůj jazyk"},
    {"lang_sel_chk", "Povolit uživatelům výběr jazyka"},
    {"papp_access", "Přístup k partnerským aplikacím"},
    {"papp_access_desc", "Následující partnerské aplikace delegovaly ověření na server SSO. "+
        "Klepnutí na libovolný odkaz umožní přístup k příslušné aplikaci"},
    {"admin_papp", "Správa partnerských aplikací"},
    {"admin_papp_desc", "Vytvořit nebo upravit konfigurační informace pro partnerské aplikace. "+
        "Partnerské aplikace jsou aplikace, které delegovaly zpracování ověření na server SSO."},
    {"papp_name", "Název partnerské aplikace"},
    {"admin", "Administrátor"},
    {"admin_ext_app", "Správa externích aplikací"},
    {"admin_ext_app_desc", "Vytvořit nebo upravit konfigurační informace pro externí aplikace. "+
        "Externí aplikace jsou aplikace založené na síti www, které provádějí své vlastní "+
        "ověřování uživatelského jména/hesla prostřednictvím přihlašovacích formulářů HTML. "+
        "Server SSO se přihlásí do těchto aplikací v zastoupení uživatele."}
  };
}
