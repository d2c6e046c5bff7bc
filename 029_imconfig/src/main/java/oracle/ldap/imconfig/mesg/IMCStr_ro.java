/*
 * Supplies the Romanian message texts for the configuration tool as fixed key/text rows that
 * java.util.ResourceBundle looks up by key. ListResourceBundle reads getContents the first time
 * the bundle needs a lookup and copies the rows into its own lookup table, so the static array is
 * the one source of every string here. A key not listed here is resolved from the parent bundle
 * that ResourceBundle chains in for the same base name. Nothing here changes after class loading;
 * the only shared data is the final contents array.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The IMConfig user interface string resource bundle - Romanian locale
 */
public class IMCStr_ro extends ListResourceBundle
{
//------------------------IMCONFIG USER INTERFACE STRINGS-------------------------------------------------

 public Object[][] getContents()
 {
   // Hands back the static array itself, not a copy, so a row written through this reference would
   // change the shared data. ListResourceBundle reads the array to build its table, and a row
   // whose key or text is null makes that load throw NullPointerException.
   return contents;
 }

 static final Object[][] contents =
 {
  { "IMC_WELCOME_TITLE","Bun venit" },
  { "IMC_WELCOME_DESC","Bun venit la Instrumentul de configurare a reasocierii administr\u0103rii identit\u0103\u0163ilor din Oracle Internet Directory. Acest instrument simplific\u0103 procedura reasocierii administr\u0103rii identit\u0103\u0163ilor." },
  { "IMCONFIG_USAGE","utilizare:IMCA -replicatype <Introduce\u0163i valoarea> \n           -rconnectstr <\u015eIR_CONECTARE> -rhost <NUMEGAZD\u0102> \n           -rport <PORT> -rsudn <NUME_DISTINCT> -rsupwd <PAROL\u0102> \n           -mhost <GAZD\u0102> -mport<PORT> -msudn <NUME_DISTINCT> \n           -msupwd <PAROL\u0102> [-orahome <GAZD\u0102_ORACLE> -help] \n    -replicatype tip de configurare replicare administrare identit\u0103\u0163i: asr/ldapfanout \n    -rhost       nume gazd\u0103 copie \n    -rport       port copie \n    -rsudn       nume distinct superutilizator copie \n    -rsupwd      parol\u0103 superutilizator copie \n    -rconnectstr \u015fir de conectare la BD al copiei \n    -mhost      nume gazd\u0103 copie principal\u0103/furnizor \n    -mport      port copie principal\u0103/furnizor \n    -msudn       nume distinct superutilizator copie principal\u0103/furnizor \n    -msupwd     parol\u0103 superutilizator copie principal\u0103/furnizor \n    -orahome     GAZD\u0102_ORACLE \n    -help        afi\u015fare utilizare \n" },
  { "NO_ORAHOME"," * EROARE * ORACLE_HOME nu a fost setat \u00een mediu" },

  { "IMC_INITLDAP_F"," * EROARE * Ini\u0163ializarea LDAPContext a e\u015fuat. " },
  { "IMC_COPYREP_F"," * EROARE * Copierea acredit\u0103rilor pentru copia consumatorului a e\u015fuat." },
  { "IMC_BACKUP_F1"," * EROARE * Arhivarea metadatelor consumatorului a e\u015fuat. Eroare la ie\u015firea remtool, pentru detalii verifica\u0163i '$ORACLE_HOME/ldap/log/remtool.log'. Cod de ie\u015fire=" },
  { "IMC_BACKUP_F2"," * ERROR * Arhivarea metadatelor consumatorului a e\u015fuat." },
  { "IMC_PSADDNODE_F1"," * EROARE * Configurarea replic\u0103rii LDAP a e\u015fuat. Eroare la ie\u015firea remtool, pentru detalii verifica\u0163i '$ORACLE_HOME/ldap/log/remtool.log'. Cod de ie\u015fire=" },
  { "IMC_PSADDNODE_F2"," * EROARE * Configurarea replic\u0103rii LDAP a e\u015fuat." },
  { "IMC_SVRMODE_F","* EROARE * Actualizarea modului mode(rw) pentru serverul copiei consumatorului a e\u015fuat."},
  { "IMC_BDASSSO_F"," * EROARE * Arhivarea pt. DasUrlBase \u015fi conectarea unic\u0103 SSO a e\u015fuat"},
  { "IMC_RDASSSO_F"," * EROARE * Restaurarea pt. DasUrlBase \u015fi conectarea unic\u0103 SSO a e\u015fuat"},
  { "IMC_BOOTSTRAP_F1"," * EROARE * Opera\u0163ia de bootstrap nu a fost finalizat\u0103."},
  { "IMC_BOOTSTRAP_F2"," * EROARE * Opera\u0163ia de bootstrap a e\u015fuat."},
  { "IMC_SSL_F"," * EROARE * Legarea SSL a e\u015fuat."},
  { "IMC_BOOTSTRAP_F3"," * EROARE * Opera\u0163ia de bootstrap dureaz\u0103 prea mult."},

  { "IMC_DECRYPT_F"," * Avertisment * Decriptarea a e\u015fuat, s-a utilizat parola cu text necriptat."},
  { "IMC_NONSSL_F"," * Avertisment * Legarea nonSSL a e\u015fuat."},

  { "IMC_BDAS_F"," * Avertisment * E\u015fec la preluarea orcldasurlbase."},
  { "IMC_BSSO_F"," * Avertisment * E\u015fec la preluarea intr\u0103rii pt. conectare unic\u0103 SSO."},
  { "IMC_RDAS_F"," * Avertisment * E\u015fec la restaurarea orcldasurlbase."},
  { "IMC_RSSO_F"," * Avertisment * E\u015fec la restaurarea intr\u0103rii pt. conectare unic\u0103 SSO."},

  { "IMC_START","\n\nIMConfig a pornit...\n($ORACLE_HOME/ldap/log/imconfig.log)" },

  { "IMC_TYPE"," * INFORMA\u0162II * Tip de configurare administrare identit\u0103\u0163i=" },

  { "IMC_INITLDAP"," * INFORMA\u0162II * Ini\u0163ializare LDAPContext pentru " },
  { "IMC_INITLDAP_SUC"," * INFORMA\u0162II * LDAPContext a fost ini\u0163ializat cu succes" },

  { "IMC_COPYREP"," * INFORMA\u0162II * Se copiaz\u0103 acredit\u0103rile pentru copia consumatorului \u00een furnizor..." },
  { "IMC_COPYREP_SUC"," * INFORMA\u0162II * Acredit\u0103rile pentru copia consumatorului au fost copiate cu succes \u00een furnizor" },

  { "IMC_BACKUP"," * INFORMA\u0162II * Se arhiveaz\u0103 metadatele consumatorului utiliz\u00e2nd remtool..." },
  { "IMC_BACKUP_SUC"," * INFORMA\u0162II * Arhivarea metadatelor consumatorului s-a finalizat cu succes." },

  { "IMC_PSADDNODE"," * INFORMA\u0162II * Se configureaz\u0103 replicarea LDAP utiliz\u00e2nd remtool..." },
  { "IMC_PSADDNODE_SUC"," * INFORMA\u0162II * Configurarea replic\u0103rii LDAP s-a finalizat cu succes." },

  { "IMC_SVRMODE","* INFORMA\u0162II * Se actualizeaz\u0103 modul mode(rw) pentru serverul copiei consumatorului..."},
  { "IMC_SVRMODE_SUC","* INFORMA\u0162II * Actualizarea la modul mode(rw) pentru serverul copiei consumatorului s-a \u00eencheiat cu succes"},

  { "IMC_BDASSSO"," * INFORMA\u0162II * Se arhiveaz\u0103 DasUrlBase \u015fi conectarea unic\u0103 SSO..."},
  { "IMC_RDASSSO"," * INFORMA\u0162II * Se restaureaz\u0103 DasUrlBase \u015fi conectarea unic\u0103 SSO..."},

  { "IMC_BOOTSTRAP"," * INFORMA\u0162II * Se \u00eencepe opera\u0163ia de bootstrap..."},

  { "IMC_BOOTSTRAP_OC"," * INFORMA\u0162II * Opera\u0163ia de bootstrap 'cn=oraclecontext' s-a finalizat" },
  { "IMC_BOOTSTRAP_IN"," * INFORMA\u0162II * Opera\u0163ie de bootstrap \u00een curs" },
  { "IMC_BOOTSTRAP_DONE"," * INFORMA\u0162II * Opera\u0163ie de bootstrap finalizat\u0103" },
  { "IMC_BOOTSTRAP_INFO"," * INFORMA\u0162II * Pentru detalii despre opera\u0163ia de bootstrap, consulta\u0163i jurnalul pentru serverul de replicare, $ORACLE_HOME/ldap/log/oidrepld<inst#>.log" },
  { "IMC_LDAP"," * INFORMA\u0162II * Configurarea administr\u0103rii identit\u0103\u0163ilor pentru replicarea bazat\u0103 pe LDAP s-a finalizat." },
  { "IMC_ASR"," * INFORMA\u0162II * Configurarea administr\u0103rii identit\u0103\u0163ilor pentru replicarea bazat\u0103 pe ASR s-a finalizat." },

  { "IMC_SSL"," * INFORMA\u0162II * Se \u00eencearc\u0103 legarea SSL..."},

  { "IMC_RDAS_SUC"," * INFORMA\u0162II * Atributul orcldasurlbase DAS a fost restaurat cu succes." },
  { "IMC_RSSO_SUC"," * INFORMA\u0162II * Intrarea pt. conectarea unic\u0103 SSO a fost restaurat\u0103 cu succes." },

  { "IMC_RDAS_NF"," * INFORMA\u0162II * Nu exist\u0103 nici un atribut orcldasurlbase DAS de restaurat." },
  { "IMC_RSSO_NF"," * INFORMA\u0162II *Nu exist\u0103 nici o intrare pt. conectare unic\u0103 SSO de restaurat." },

  { "IMC_RCONN"," * INFORMA\u0162II * \u015eirul de conectare BD al copiei=" },

  { "IMC_PROCESS_START"," * INFORMA\u0162II * Pornire proces pentru" }
 };
}
