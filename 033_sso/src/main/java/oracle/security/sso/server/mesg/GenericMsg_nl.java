/*
 * Supplies Dutch display text for the SSO server's home, login and administration pages as a
 * ListResourceBundle keyed by 27 strings. The keys and their order match the Japanese and Korean
 * bundles key for key, so a page can fetch any label or description by key whatever locale
 * resolves. getContents feeds the standard bundle lookup, while getMsgBundle returns the same
 * array directly.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Dutch locale through the _nl suffix.
 */
public class GenericMsg_nl extends ListResourceBundle implements GenericMsgID {
  /**
   * ListResourceBundle calls this on the first getString or getObject and caches the resulting
   * map, so later changes to the array's rows are not seen through the bundle.
   */
  public Object[][] getContents() {
    return m_contents;
  }

  /**
   * Returns the array that getContents returns, so callers iterating it see the same pairs the
   * bundle serves.
   */
  public static Object[][] getMsgBundle() {
    return m_contents;
  }

  private static final Object[][] m_contents = {
    { "home", "Beginpagina" },
    { "login", "Inloggen" },
    { "logout", "Uitloggen" },
    { "home_title", "De beginpagina van de SSO-server" },
    { "admin_title", "Beheer SSO-server" },
    { "admin_title_desc", "Partner en externe applicaties configureren voor verificatie via de SSO-server en de configuratie van de SSO-server bewerken" },
    { "edit_server_cfg", "Configuratie van SSO-server bewerken" },
    { "edit_server_cfg_desc", "Behoud de configuratiegegevens voor de SSO-server." },
    { "session_policy", "Policy SSO-sessie" },
    { "session_policy_desc", "Voer de duur van de SSO-sessie in en geef aan of de SSO-server het IP-adres moet verifi\u00ebren." },
    { "session_duration_lbl", "SSO-sessieduur" },
    { "hour_lbl", "uur" },
    { "verify_ip", "IP-adressen verifi\u00ebren voor aanvragen die zijn ingediend bij de SSO-server" },
    { "territory_sel", "Selectie van geografisch gebied" },
    { "territory_sel_desc", "Selecteer of gebruikers bij het inloggen hun geografische locatie (regio) kunnen kiezen. Het gekozen geografisch gebied is bepalend voor lokale instellingen, zoals datumnotatie, valuta en decimalen. De lijst met beschikbare geografische gebieden is afhankelijk van de gekozen taal. Als u de gebruikers niet hun geografisch gebied laat selecteren, wordt het geografische gebied ingesteld op het gebied dat het meest overeenkomt met de gekozen taal." },
    { "territory_sel_chk", "Gebruikers toestaan een geografisch gebied te kiezen" },
    { "lang_sel", "Taalkeuze" },
    { "lang_sel_desc", "Selecteer welke gebruikers bij het inloggen hun taal kunnen kiezen" },
    { "lang_sel_chk", "Gebruikers toestaan een taal te kiezen" },
    { "papp_access", "Toegang krijgen tot partnerapplicaties" },
    { "papp_access_desc", "De volgende partnerapplicaties hebben verificatie aan de SSO-server overgedragen. Klik op een van de koppelingen om toegang te krijgen tot de overeenkomstige applicatie." },
    { "admin_papp", "Partnerapplicaties beheren" },
    { "admin_papp_desc", "Maak configuratiegegevens aan of bewerk deze voor partnerapplicaties. Partnerapplicaties zijn applicaties die de verificatieverwerking hebben overgedragen aan de SSO-server." },
    { "papp_name", "Naam van partnerapplicatie" },
    { "admin", "Beheerder" },
    { "admin_ext_app", "Externe applicaties beheren" },
    { "admin_ext_app_desc", "Maak configuratiegegevens aan of bewerk deze voor externe applicaties. Externe applicaties zijn webapplicaties die met behulp van HTML-inlogschermen de eigen verificatie met gebruikersnaam/wachtwoord uitvoeren. De SSO-server logt bij deze applicaties namens de gebruiker in." }
  };
}
