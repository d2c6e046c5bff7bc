/*
 * Supplies the Danish text for the IM configuration tool's messages as a Java resource bundle. A
 * fixed table pairs each string key with its message, and the inherited ResourceBundle machinery
 * reads that table through getContents to answer getString calls. The messages cover a welcome
 * title and description, a usage text, ERROR and warning lines, and INFO progress lines, and each
 * carries its severity marker inside the text itself. Danish letters are written as Unicode
 * escapes so the source stays plain ASCII.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle, the class only has to supply the table; key lookup, caching and
 * parent-chain fallback come from the library. The _da suffix is the locale part of the name that
 * ResourceBundle.getBundle matches for a Danish locale. The keys should therefore match those of
 * the other language bundles, since a key missing here is looked up in a parent bundle instead.
 */
public class IMCStr_da extends ListResourceBundle
{

  /**
   * Hands back the shared static table itself, so every call yields the same array. Each row is a
   * two-element array whose first entry, the key, must be a String as ListResourceBundle requires.
   * Every value here is also a String, so getString works for each key.
   */
  public Object[][] getContents()
  {  return contents;  }

 /**
  * After the welcome and usage rows, entries are grouped by severity: errors first, then warnings,
  * then INFO progress texts. Values ending in '=' (the exit-code, type and connect-string texts)
  * or in a space let text placed after them read as the value. The IMCONFIG_USAGE text remains in
  * English and is joined from one concatenated piece per line, each ending in an explicit newline.
  * The comma after the last row is legal in a Java array initializer.
  */
 static final Object[][] contents = {
   {"IMC_WELCOME_TITLE", "Velkommen"},
   {"IMC_WELCOME_DESC",
		 "Velkommen til konfigurationsv\u00E6rkt\u00F8jet Oracle Internet Directory IM Re-association. Dette v\u00E6rkt\u00F8j simplificerer IM-tilknytningsproceduren."},
   {"IMCONFIG_USAGE",
     "usage:IMCA -replicatype <Type Value> \n"+
     "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n"+
     "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n"+
     "           -mhost <HOST> -mport<PORT> -msudn <DN> \n"+
     "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n"+
     "    -replicatype IM replication configuration type: asr/ldapfanout \n"+
     "    -rhost       replica hostname \n"+
     "    -rport       replica port \n"+
     "    -rsudn       replica super user DN \n"+
     "    -rsupwd      replica super user passwd \n"+
     "    -rconnectstr repliac's DB connect string \n"+
     "    -mhost       master/supplier replica hostname \n"+
     "    -mport       master/supplier replica port \n"+
     "    -msudn       master/supplier replica super user DN \n"+
     "    -msupwd      master/supplier replica super user passwd \n"+
     "    -orahome     ORACLE_HOME \n"+
     "    -help        usage display \n"
   },

   {"NO_ORAHOME",   " * FEJL * ORACLE_HOME ikke sat i milj\u00F8"},
   {"IMC_INITLDAP_F",   " * FEJL * Initialisering af LDAPContext fejlede. "},
   {"IMC_COPYREP_F",  " * FEJL * Kopiering af replika-ID fejlede."},
   {"IMC_BACKUP_F1",  " * FEJL * Backup af metadata fejlede. Remtool-afslutning med fejl. Tjek '$ORACLE_HOME/ldap/log/remtool.log' for at f\u00E5 detaljer. Afslutningskode="},
   {"IMC_BACKUP_F2",  " * FEJL * Backup af forbrugermetadata fejlede."},
   {"IMC_PSADDNODE_F1",  " * FEJL * Ops\u00E6tning af LDAP-replikering fejlede. Remtool-afslutning med fejl. Tjek '$ORACLE_HOME/ldap/log/remtool.log' for at f\u00E5 detaljer. Afslutningskode="},
   {"IMC_PSADDNODE_F2",  " * FEJL * Ops\u00E6tning af LDAP-replikering fejlede"},
   {"IMC_SVRMODE_F",  "* FEJL * Opdatering af forbruger-replika-servertilstand(rw) fejlede."},
   {"IMC_BDASSSO_F",  " * FEJL * Backup af DasUrlBase og SSO...fejlede"},
   {"IMC_RDASSSO_F",   " * FEJL * Gendannelse af DasUrlBase og SSO...fejlede"},
   {"IMC_BOOTSTRAP_F1",   " * FEJL * Bootstrap blev ikke fuldf\u00F8rt."},
   {"IMC_BOOTSTRAP_F2",   " * FEJL * Bootstrap fejlede."},
   {"IMC_SSL_F",    " * FEJL * SSL-tilknytning fejlede."},
   {"IMC_BOOTSTRAP_F3",   " * FEJL * Bootstrap tager for lang tid"},

   {"IMC_DECRYPT_F",   " * Advarsel * Afkryptering fejlede. Adgangskode i ren tekst blev forventet."},
   {"IMC_NONSSL_F",   " * Advarsel * NonSSL-tilknytning fejlede."},
   {"IMC_BDAS_F",   " * Advarsel * Hentning af orcldasurlbase fejlede."},
   {"IMC_BSSO_F",   " * Advarsel * Hentning af SSO-post fejlede."},
   {"IMC_RDAS_F",   " * Advarsel * Gendannelse af orcldasurlbase fejlede."},
   {"IMC_RSSO_F",   " * Advarsel * Gendannelse af SSO-post fejlede."},

   {"IMC_START",   "\n\nIM-konfiguration startede...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
   {"IMC_TYPE",  " * INFO * IM-konfigurationstype="},
   {"IMC_INITLDAP",   " * INFO * Initialiserer LDAP-kontekst for "},
   {"IMC_INITLDAP_SUC",   " * INFO * LDAP-kontekst blev initialiseret"},
   {"IMC_COPYREP",  " * INFO * Kopierer forbruger-replika-ID til leverand\u00F8r..."},
   {"IMC_COPYREP_SUC",  " * INFO * Forbruger-replika-ID blev kopieret til leverand\u00F8r"},
   {"IMC_BACKUP",  " * INFO * Foretager backup af forbrugermetadata ved hj\u00E6lp af remtool..."},
   {"IMC_BACKUP_SUC",  " * INFO * Backup af forbrugermetadata er fuldf\u00F8rt."},
   {"IMC_PSADDNODE",  " * INFO * Konfigurerer LDAP-replikering ved hj\u00E6lp af remtool..."},
   {"IMC_PSADDNODE_SUC",  " * INFO * Konfiguration af LDAP-replikering er fuldf\u00F8rt."},
   {"IMC_SVRMODE", "* INFO * Opdaterer forbruger-replika-servertilstand(rw)..."},
   {"IMC_SVRMODE_SUC", "* INFO * Forbruger-replika-servertilstand blev opdateret til rw-tilstand."},
   {"IMC_BDASSSO",  " * INFO * Foretager backup af DasUrlBase og SSO..."},
   {"IMC_RDASSSO",  " * INFO * Gendanner DasUrlBase og SSO..."},
   {"IMC_BOOTSTRAP",  " * INFO * Starter bootstrap-proces..."},
   {"IMC_BOOTSTRAP_OC",  " * INFO * Bootstrap af 'cn=oraclecontext' er fuldf\u00F8rt"},
   {"IMC_BOOTSTRAP_IN",  " * INFO * Bootstrap i gang"},
   {"IMC_BOOTSTRAP_DONE", " * INFO * Bootstrap er fuldf\u00F8rt"},
   {"IMC_BOOTSTRAP_INFO", " * INFO * Bootstrap-detaljer finder du i replikeringsserverloggen,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},
   {"IMC_LDAP",  " * INFO * IM-konfiguration af LDAP-baseret replikering er fuldf\u00F8rt."},
   {"IMC_ASR",  " * INFO * IM-konfiguration af ASR-baseret replikering er fuldf\u00F8rt."},
   {"IMC_SSL",  " * INFO * Fors\u00F8ger at oprette SSL-tilknytning..."},
   {"IMC_RDAS_SUC",  " * INFO * DAS-orcldasurlbase er gendannet."},
   {"IMC_RSSO_SUC",  " * INFO * SSO-post er gendannet."},
   {"IMC_RDAS_NF",  " * INFO * Der er ingen DAS-orcldasurlbase at gendanne."},
   {"IMC_RSSO_NF",  " * INFO * Der er ingen SSO-post at gendanne."},
   {"IMC_RCONN",  " * INFO * Replikas DB-forbindelsesstreng="},
   {"IMC_PROCESS_START",  " * INFO * Start proces for"},
 };
}
