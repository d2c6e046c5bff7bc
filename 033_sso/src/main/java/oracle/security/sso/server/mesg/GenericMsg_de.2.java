package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * German bundle, picked by ResourceBundle.getBundle via the "_de" suffix. Every key must match the
 * key spelled in the other language classes, since lookup is by exact string. A key absent here
 * resolves through the parent bundle chain, and one absent everywhere makes getString throw
 * MissingResourceException. Text split with "+" is joined at compile time into one string.
 */
public class GenericMsg_de
extends ListResourceBundle
implements GenericMsgID
{

  /**
   * Source of the key/text pairs for ListResourceBundle, which reads them once on first lookup.
   * Returns the shared array, not a copy, so callers must treat it as read-only.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Static access to the same rows. No locale fallback is applied, so only the German entries are
   * seen.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

  // This is where we begin message definitions.

  private static final Object m_contents[][] =
  {
    {"home", "Home"},
    {"login", "Anmelden"},
    {"logout", "Abmelden"},

    {"home_title", "Single Sign-On-Server-Homepage"},
    {"admin_title", "Single Sign-On-Server-Administration"},
    {"admin_title_desc", "Konfigurieren von Partneranwendungen und externen Anwendungen für die " +
        "Berechtigungsprüfung über den SSO-Server und Verwalten der Konfiguration des " +
        "SSO-Servers."},
    {"edit_server_cfg", "Single Sign-On-Server-Konfiguration bearbeiten"},
    {"edit_server_cfg_desc", "Verwalten Sie die Konfigurationsinformationen für den Single "+
        "Sign-On-Server."},
    {"session_policy", "Single Sign-On-Session-Policy"},
    {"session_policy_desc", "Geben Sie die Single Sign-On-Session-Dauer ein, und legen Sie "+
        "fest, ob der Single Sign-On-Server eine Verifizierung der IP-Adresse vornehmen soll. "},
    {"session_duration_lbl", "Session-Dauer bei Single Sign-On"},
    {"hour_lbl", "Stunden"},
    {"verify_ip", "Überprüfen Sie die IP-Adressen für Anforderungen an " +
        "den Single Sign-On-Server."},
    {"territory_sel", "Gebietsauswahl"},
    {"territory_sel_desc", "Legen Sie fest, ob Benutzer beim Anmelden den geografischen Standort "+
        "(das Gebiet) auswählen dürfen. Die Auswahl eines Gebiets bestimmt die "+
        "Lokalisierungseinstellungen, beispielsweise das Datum, die Währung und die "+
        "Dezimalformate. Die Liste der verfügbaren Gebiete hängt von der jeweils ausgewählten "+
        "Sprache ab. Wenn Sie diese Option deaktivieren, wird das am häufigsten verwendete "+
        "Gebiet für die ausgewählte Sprache verwendet."},
    {"territory_sel_chk", "Benutzern die Auswahl eines Gebiets ermöglichen"},
    {"lang_sel", "Sprachauswahl"},
    {"lang_sel_desc", "Legen Sie fest, ob die Benutzer bei der Anmeldung die Sprache "+
        "auswählen dürfen"},
    {"lang_sel_chk", "Benutzern die Auswahl der Sprache ermöglichen"},
    {"papp_access", "Zugriff auf Partneranwendungen"},
    {"papp_access_desc", "Folgende Partneranwendungen haben die Berechtigungsprüfung an den "+
        "SSO-Server delegiert. Klicken Sie auf einen Link, um auf die entsprechende Anwendung "+
        "zuzugreifen"},
    {"admin_papp", "Partneranwendungen verwalten"},
    {"admin_papp_desc", "Sie können die Konfigurationsinformationen für Partneranwendungen "+
        "erstellen oder bearbeiten. Bei Partneranwendungen handelt es sich um Anwendungen, "+
        "die die Verarbeitung der Berechtigungsprüfung an den SSO-Server delegiert haben."},
    {"papp_name", "Name der Partneranwendung"},
    {"admin", "Administrator"},
    {"admin_ext_app", "Externe Anwendungen verwalten"},
    {"admin_ext_app_desc",
        "Sie können die Konfigurationsinformationen für externe Anwendungen erstellen "+
        "oder bearbeiten. Bei externen Anwendungen handelt es sich um Web-basierte Anwendungen, "+
        "die eine eigene Berechtigungsprüfung für den Benutzernamen und das Kennwort über "+
        "HTML-Anmeldeformulare ausführen. Der SSO-Server meldet sich im Namen des Benutzers "+
        "bei diesen Anwendungen an."},
  };
}
