/*
 * Holds the German wording for the same message keys the IM configuration tool uses, packaged as a
 * list-based resource bundle. Locale-aware lookup through ResourceBundle.getBundle selects this
 * class for a German locale and reads its key/message table via getContents. The table runs from
 * welcome and usage texts through FEHLER and Warnung lines to INFO progress lines. Umlauts such as
 * ü appear as Unicode escapes, and the quoted remtool log path uses escaped double quotes inside
 * the Java literals.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _de name suffix is what ties this bundle to German locales. Only the table differs from the
 * sibling bundles, so a new message needs a row with the same key here and in every other language
 * bundle. A key left out here is resolved from a parent bundle.
 */
public class IMCStr_de extends ListResourceBundle
{

  /**
   * Returns the static table directly rather than a fresh array on each call. ListResourceBundle
   * expects each row to be a String key followed by its value object. All values in this table are
   * Strings, so getString can fetch any of them without a cast failure.
   */
  public Object[][] getContents()
  {  return contents;  }

 /**
  * Unlike some other bundles, the usage text here is translated as well. It is still built line by
  * line with a newline after each option, and it keeps the option names such as -rhost and -msudn
  * unchanged, since those are what a user types. The IMC_BACKUP_F1 and IMC_PSADDNODE_F1 texts end
  * in 'Exit Code=' and IMC_TYPE ends in '=', so whatever is placed after them reads as the value.
  * IMC_INITLDAP ends in a space ahead of the target name, and IMC_START opens with two line breaks
  * before naming the imconfig.log path.
  */
 static final Object[][] contents = {
   {"IMC_WELCOME_TITLE", "Willkommen"},
   {"IMC_WELCOME_DESC",
	 "Willkommen bei dem Konfigurationswerkzeug f\u00FCr die Oracle Internet Directory IM Re-Assoziierung. Dieses Werkzeug vereinfacht die IM Re-Assoziierung."},
	 {"IMCONFIG_USAGE",
	"Verwendung:IMCA -replicatype <Type Value> \n"+
	"           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n"+
	"           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n"+
	"           -mhost <HOST> -mport<PORT> -msudn <DN> \n"+
	"           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n"+
	"    -replicatype IM-Replikations-Konfigurationstyp: asr/ldapfanout \n"+
	"    -rhost       Host-Name von Replikat \n"+
	"    -rport       Replikat-Port \n"+
	"    -rsudn       Superuser DN von Replikat \n"+
	"    -rsupwd      Superuser-Kennwort von Replikat \n"+
	"    -rconnectstr  DB Connect String f\u00FCr Replikat \n"+
	"    -mhost       Master/Supplier Host-Name von Replikat \n"+
	"    -mport       Master/Supplier Replicat-Port \n"+
	"    -msudn       Master/Supplier Superuser DN von Replikat \n"+
	"    -msupwd      Master/Supplier Superuser-Kennwort von Repikat \n"+
	"    -orahome     ORACLE_HOME \n"+
	"    -help        Anzeige von Verwendung \n"
 },

   {"NO_ORAHOME",  " * FEHLER* ORACLE_HOME in Umgebung nicht festgelegt."},
   {"IMC_INITLDAP_F",  " * FEHLER * LDAPContext konnte nicht initialisiert werden. "},
   {"IMC_COPYREP_F", " * FEHLER * ID-Daten von Consumer-Replikat konnten nicht kopiert werden."},
   {"IMC_BACKUP_F1", " * FEHLER * Backup von Consumer-Metadaten nicht erfolgreich. Remtool mit Fehler beendet. Weitere Einzelheiten finden Sie in \"$ORACLE_HOME/ldap/log/remtool.log\". Exit Code="},
   {"IMC_BACKUP_F2", " * FEHLER * Backup von Consumer-Metadaten nicht erfolgreich."},
   {"IMC_PSADDNODE_F1",  " * FEHLER * LDAP-Replikation konnte nicht eingerichtet werden. Remtool mit Fehler beendet. Weitere Einzelheiten finden Sie in \"$ORACLE_HOME/ldap/log/remtool.log\". Exit Code="},
   {"IMC_PSADDNODE_F2",  " * FEHLER * LDAP-Replikation konnte nicht eingerichtet werden."},
   {"IMC_SVRMODE_F", "* FEHLER * Update von Consumer-Replikat-Server-Modus (rw) nicht erfolgreich."},
   {"IMC_BDASSSO_F",  " * FEHLER * Backup von DasUrlBase und SSO...nicht erfolgreich"},
   {"IMC_RDASSSO_F",  " * FEHLER * DasUrlBase und SSO...konnten nicht wiederhergestellt werden"},
   {"IMC_BOOTSTRAP_F1",   " * FEHLER * Bootstrap nicht abgeschlossen."},
   {"IMC_BOOTSTRAP_F2", " * FEHLER * Bootstrap nicht erfolgreich."},
   {"IMC_SSL_F",   " * FEHLER * SSL Bind nicht erfolgreich."},
   {"IMC_BOOTSTRAP_F3",   " * FEHLER * Bootstrap dauert zu lange"},

   {"IMC_DECRYPT_F"," * Warnung * Entschl\u00FCsselung nicht erfolgreich, Kennwort in Klartext angenommen."},
   {"IMC_NONSSL_F", " * Warnung * NonSSL Bind nicht erfolgreich."},
   {"IMC_BDAS_F",  " * Warnung * orcldasurlbase konnte nicht abgerufen werden."},
   {"IMC_BSSO_F",  " * Warnung * SSO-Eintrag konnte nicht abgerufen werden."},
   {"IMC_RDAS_F",  " * Warnung * orcldasurlbase konnte nicht wiederhergestellt werden."},
   {"IMC_RSSO_F",  " * Warnung * SSO-Eintrag konnte nicht wiederhergestellt werden."},

   {"IMC_START",   "\n\nIMConfig gestartet...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
   {"IMC_TYPE"," * INFO * IM-Konfigurationstyp="},
   {"IMC_INITLDAP",  " * INFO * Initialisierung von LDAPContext f\u00FCr "},
   {"IMC_INITLDAP_SUC",  " * INFO * LDAPContext erfolgreich initialisiert"},
   {"IMC_COPYREP",  " * INFO * ID-Daten von Consumer-Replikat werden in Supplier kopiert..."},
   {"IMC_COPYREP_SUC",  " * INFO * ID-Daten von Consumer-Replikat wurden erfolgreich in Supplier kopiert"},
   {"IMC_BACKUP",  " * INFO * Backup von Consumer-Metadaten mit Remtool..."},
   {"IMC_BACKUP_SUC",  " * INFO * Backup von Consumer-Metadaten erfolgreich abgeschlossen."},
   {"IMC_PSADDNODE",  " * INFO * LDAP-Replikation mit Remtool wird eingerichtet..."},
   {"IMC_PSADDNODE_SUC",  " * INFO * LDAP-Replikation wurde erfolgreich eingerichtet."},
   {"IMC_SVRMODE", "* INFO * Consumer-Replikat-Server-Modus (rw) wird aktualisiert..."},
   {"IMC_SVRMODE_SUC", "* INFO * Consumer-Replikat-Server-Modus wurde erfolgreich in readwritable aktualisiert."},
   {"IMC_BDASSSO",  " * INFO * Backup von DasUrlBase und SSO wird ausgef\u00FChrt..."},
   {"IMC_RDASSSO",  " * INFO * DasUrlBase und SSO werden wiederhergestellt..."},
   {"IMC_BOOTSTRAP",  " * INFO * Bootstrap wird gestartet..."},
   {"IMC_BOOTSTRAP_OC",  " * INFO * Bootstrap von \"cn=oraclecontext\" abgeschlossen"},
   {"IMC_BOOTSTRAP_IN",  " * INFO * Bootstrap erfolgt"},
   {"IMC_BOOTSTRAP_DONE", " * INFO * Bootstrap abgeschlossen"},
   {"IMC_BOOTSTRAP_INFO", " * INFO * Weitere Einzelheiten zum Bootstrap finden Sie im Replikations-Server-Log, $ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
   {"IMC_LDAP",  " * INFO * IM-Konfiguration f\u00FCr LDAP-basierte Replikation abgeschlossen."},
   {"IMC_ASR",  " * INFO * IM-Konfiguration f\u00FCr ASR-basierte Replikation abgeschlossen."},
   {"IMC_SSL",  " * INFO * SSL Bind wird versucht..."},
   {"IMC_RDAS_SUC",  " * INFO * DAS orcldasurlbase erfolgreich wiederhergestellt."},
   {"IMC_RSSO_SUC",  " * INFO * SSO-Eintrag erfolgreich wiederhergestellt."},
   {"IMC_RDAS_NF",  " * INFO * Kein DAS orcldasurlbase zur Wiederherstellung vorhanden."},
   {"IMC_RSSO_NF",  " * INFO * Kein SSO-Eintrag zur Wiederherstellung vorhanden."},
   {"IMC_RCONN",  " * INFO * DB Connect String von Replikat="},
   {"IMC_PROCESS_START",  " * INFO * Starten von Prozess f\u00FCr"},
 };
}
