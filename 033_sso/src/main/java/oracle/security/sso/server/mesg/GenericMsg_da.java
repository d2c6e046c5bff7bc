/*
 * Supplies the Danish text for the single sign-on server's pages through the same
 * ListResourceBundle pattern, selected by ResourceBundle.getBundle for a Danish locale through the
 * _da suffix. It defines the same 27 keys as the Czech bundle, so a page rendered in either
 * language finds every label it asks for. The map the base class builds and the static accessor
 * both draw on the one table below.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The base class reads keys only as Strings, so a non-String first column would fail with
 * ClassCastException when the lookup map is first loaded, not at class load.
 */
public class GenericMsg_da
extends ListResourceBundle
implements GenericMsgID
{

  /**
   * Called by ListResourceBundle the first time any key is requested, not at construction. Its
   * rows then serve every later getString call, for example getString("logout") yielding "Log af".
   */
  public Object[][] getContents()
  {
    return m_contents;
  }
  /**
   * Static twin of getContents for callers without a bundle object. The table it returns holds 27
   * rows, and the comma after the last row is allowed by Java's array initializer syntax and adds
   * no empty row.
   */
  public static Object[][] getMsgBundle()
  {
    // Returns the shared static array directly rather than a copy.
    return m_contents;
  }

  // This is where we begin message definitions.

  private static final Object m_contents[][] =
  {
    {"home", "Startside"},
    {"login", "Log på"},
    {"logout", "Log af"},

    {"home_title", "Hjemmeside for Single Sign-On-server"},
    {"admin_title", "Administration af Single Sign-On-server"},
    {"admin_title_desc", "Konfigurér partner- og eksterne applikationer til autentificering "+
        "gennem SSO-serveren, og redigér SSO-server-konfigurationen"},
    {"edit_server_cfg", "Redigér konfiguration af Single Sign-On-server"},
    {"edit_server_cfg_desc", "Bevar konfigurationsoplysningerne for Single Sign-On-serveren."},
    {"session_policy", "Regler for Single Sign-On-session"},
    {"session_policy_desc", "Indtast varigheden af Single Sign-On-sessionen, og angiv, om "+
        "Single Sign-On-serveren skal udføre IP-adresse-verificering. "},
    {"session_duration_lbl", "Varighed af Single Sign-On-session"},
    {"hour_lbl", "timer"},
    {"verify_ip", "Verificér IP-adresser for anmodninger til Single Sign-On-serveren"},
    {"territory_sel", "Valg af landområde"},
    {"territory_sel_desc",
        "Vælg, om brugere kan vælge deres geografiske placering (landområde), når de logger på. "+
        "Valg af et landområde er bestemmende for lokaliseringsindstillinger, f.eks. dato, "+
        "valuta og decimalformater. Listen over landområder, som brugere kan vælge imellem, "+
        "afhænger af det valgte sprog. Hvis du ikke gør brugere i stand til at vælge deres "+
        "landområde, bliver landområdet som standard det mest almindelige for det valgte sprog" },
    {"territory_sel_chk", "Aktivér valg af landområde for brugere"},
    {"lang_sel", "Valg af sprog"},
    {"lang_sel_desc", "Vælg, om brugere kan vælge deres sprog, når de logger på"},
    {"lang_sel_chk", "Gør brugere i stand til at vælge sprog"},
    {"papp_access", "Adgang til partnerapplikationer"},
    {"papp_access_desc", "Følgende partnerapplikationer har delegeret autentificering til "+
        "SSO-serveren. Klik på et af linkene for at etablere adgang til den tilsvarende "+
        "applikation"},
    {"admin_papp", "Administrér partnerapplikationer"},
    {"admin_papp_desc", "Opret eller redigér konfigurationsoplysninger for partnerapplikationer. "+
        "Partnerapplikationer er applikationer, der har delegeret autentificeringsbehandling "+
        "til SSO-serveren."},
    {"papp_name", "Navn på partnerapplikation"},
    {"admin", "Administrator"},
    {"admin_ext_app", "Administrér eksterne applikationer"},
    {"admin_ext_app_desc",
        "Opret eller redigér konfigurationsoplysninger for eksterne applikationer. "+
        "Eksterne applikationer er webbaserede applikationer, der udfører deres egen "+
        "autentificering af brugernavn/adgangskode gennem HTML-logon-formularer. SSO-serveren "+
        "logger på disse applikationer på vegne af brugeren."},
  };
}
