/*
 * Supplies Norwegian message text for the IM configuration tool as a ListResourceBundle.
 * getContents hands the static contents table to the ResourceBundle machinery, which builds its
 * key lookup from the pairs the first time a key is requested. The keys, in the same order, match
 * the Polish bundle beside it, so any key a caller uses resolves in either locale. The values
 * cover a welcome title and text, a multi-line usage screen, and log lines tagged ERROR, Advarsel
 * or INFO for each step of the run.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _no suffix is what ResourceBundle.getBundle matches against a Norwegian locale for the base
 * name oracle.ldap.imconfig.mesg.IMCStr. A key missing here is looked up in the parent bundle, and
 * MissingResourceException follows if no bundle in the chain has it.
 */
public class IMCStr_no extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it first needs a key and turns each two-element row into
	 * a key-to-value entry. A null key or null value in any row makes that load throw
	 * NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every call sees the same rows.
		return contents;
	}
	/**
	 * Each row is {key, value} and every value is a String, so getString works for each key.
	 * Non-ASCII letters are written as Unicode escapes, which keeps the source file ASCII-only.
	 * The usage value uses newline escapes and leading spaces so it prints as aligned lines.
	 * Several values end in a bare label with no data after it, such as avslutningskode=,
	 * IM-konfigurasjonstype= or "Initialisere LDAPContext for ", and read as prefixes for text
	 * added after them. Keep that trailing punctuation and spacing when editing. Renaming a key
	 * here without the same change in the sibling bundles makes the lookup disagree between
	 * locales.
	 */
	static final Object[][] contents = {
				  {"IMC_WELCOME_TITLE", "Velkommen"},
				  {"IMC_WELCOME_DESC",  "Velkommen til Oracle Internet Directory IM Re-association Configuration Tool. " +
										"Dette verkt\u00f8yet forenkler prosedyren med ny IM-tilordning."},

					{"IMCONFIG_USAGE",
					 "bruk:IMCA -replicatype <Type Value> \n" +
  					 "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n"  +
  					 "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n"   +
  					 "           -mhost <HOST> -mport<PORT> -msudn <DN> \n"       +
					 "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n"       +
					 "    -replicatype IM replication configuation type: asr/ldapfanout \n"       +
 					 "    -rhost       replica hostname \n"       +
					 "    -rport       replica port \n"       +
					 "    -rsudn       replica super user DN \n"       +
					 "    -rsupwd      replica super user passwd \n"       +
					 "    -rconnectstr repliac\'s DB connect string \n"       +
 					 "    -mhost       master/supplier replica hostname \n"       +
 					 "    -mport       master/supplier replica port \n"       +
 					 "    -msudn       master/supplier replica super user DN \n"       +
 					 "    -msupwd      master/supplier replica super user passwd \n"       +
					 "    -orahome     ORACLE_HOME \n" +
					 "    -help        usage display \n"
					},
					{"NO_ORAHOME", " * ERROR * ORACLE_HOME ikke angitt i milj\u00f8et"},
					{"IMC_INITLDAP_F", " * ERROR * Initialisering av LDAPContext mislyktes. "},
					{"IMC_COPYREP_F", " * ERROR * Kopiering av konsumentreplikatgodkjenning mislyktes."},
					{"IMC_BACKUP_F1", " * ERROR * Sikkerhetskopiering av konsumentmetadata mislyktes."+
									 " Remtool avsluttet med feil, kontroller \'$ORACLE_HOME/ldap/log/remtool.log\'"+
									 " for \u00e5 f\u00e5 mer informasjon."+
									 " avslutningskode="},
					{"IMC_BACKUP_F2", " * ERROR * Sikkerhetskopiering av konsumentmetadata mislyktes."},
					
					{"IMC_PSADDNODE_F1", " * ERROR * Oppsett av LDAP-replikering mislyktes." + 
						" Remtool avsluttet med feil, kontroller \'$ORACLE_HOME/ldap/log/remtool.log\' for mer informasjon." +
						" avslutningskode="},
					{"IMC_PSADDNODE_F2", " * ERROR * Oppsett av LDAP-replikering mislyktes"},
					{"IMC_SVRMODE_F", "* ERROR * Oppdatering av konsumentreplikat tjenermodus(rw) mislyktes."},
					{"IMC_BDASSSO_F", " * ERROR * Sikkerhetskopiering av DasUrlBase og SSO...mislyktes"},
					{"IMC_RDASSSO_F", " * ERROR * Gjenoppretting av DasUrlBase og SSO...mislyktes"},
				
					{"IMC_BOOTSTRAP_F1", " * ERROR * Bootstrap er ikke fullf\u00f8rt."},
					{"IMC_BOOTSTRAP_F2", " * ERROR * Bootstrap mislyktes."},
					{"IMC_SSL_F", " * ERROR * SSL-binding mislyktes."},

					{"IMC_BOOTSTRAP_F3", " * ERROR * Bootstrap tar for lang tid"},		
					
					{"IMC_DECRYPT_F", " * Advarsel * Dekryptering mislyktes, passord i klartekst brukes."},
					{"IMC_NONSSL_F", " * Advarsel * NonSSL-binding mislyktes."},					
					{"IMC_BDAS_F", " * Advarsel * Kan ikke hente orcldasurlbase."},
					{"IMC_BSSO_F", " * Advarsel * Kan ikke hente SSO-oppf\u00f8ring."},
					{"IMC_RDAS_F", " * Advarsel * Kan ikke gjenopprette orcldasurlbase."},
					{"IMC_RSSO_F", " * Advarsel * Kan ikke gjenopprette SSO-oppf\u00f8ring."},

					
					{"IMC_START", "\n\nIMConfig startet...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
					{"IMC_TYPE", " * INFO * IM-konfigurasjonstype="},
					{"IMC_INITLDAP", " * INFO * Initialisere LDAPContext for "},
					{"IMC_INITLDAP_SUC", " * INFO * LDAPContext er initialisert"},
					{"IMC_COPYREP", " * INFO * Kopiere konsumentreplikatgodkjenning til leverand\u00f8r..."},
					{"IMC_COPYREP_SUC", " * INFO * Kopierer konsumentreplikatgodkjenning til leverand\u00f8r"},
					{"IMC_BACKUP", " * INFO * Sikkerhetskopierer konsumentmetadata ved hjelp av remtool..."},
					{"IMC_BACKUP_SUC", " * INFO * Sikkerhetskopiering av konsumentmetadata er fullf\u00f8rt."},
					{"IMC_PSADDNODE", " * INFO * Oppsett av LDAP-replikering ved hjelp av remtool..."},
					{"IMC_PSADDNODE_SUC", " * INFO * Oppsett av LDAP-replikering er fullf\u00f8rt."},
					{"IMC_SVRMODE", "* INFO * Oppdaterer konsumentreplikat tjenermodus(rw)..."},
					{"IMC_SVRMODE_SUC", "* INFO * Konsumentreplikat for tjenermodus er oppdatert til \u00e5 ikke v\u00e6re skrivebeskyttet."},
					{"IMC_BDASSSO", " * INFO * Sikkerhetskopierer DasUrlBase og SSO..."},
					{"IMC_RDASSSO", " * INFO * Gjenoppretter DasUrlBase og SSO..."},
					{"IMC_BOOTSTRAP", " * INFO * Starter bootstrap..."},	
					{"IMC_BOOTSTRAP_OC", " * INFO * Bootstrap av \'cn=oraclecontext\' er fullf\u00f8rt"},
					{"IMC_BOOTSTRAP_IN", " * INFO * Bootstrap p\u00e5g\u00e5r"},
					{"IMC_BOOTSTRAP_DONE", " * INFO * Boodstrap er fullf\u00f8rt"},	
					{"IMC_BOOTSTRAP_INFO", " * INFO * For informasjon om Bootstrap kan du se p\u00e5 replikeringstjenerloggen,"+
					 "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"},						
					{"IMC_LDAP", " * INFO * IM-konfigurasjon for LDAP-basert replikering er fullf\u00f8rt."},					
					{"IMC_ASR", " * INFO * IM-konfigurasjon for ASR-basert replikering er fullf\u00f8rt."},					
					{"IMC_SSL", " * INFO * Pr\u00f8ver SSL-binding..."},
					{"IMC_RDAS_SUC", " * INFO * DAS orcldasurlbase er gjenopprettet."},
					{"IMC_RSSO_SUC", " * INFO * SSO-oppf\u00f8ring er gjenopprettet."},
					{"IMC_RDAS_NF", " * INFO * Ingen DAS orcldasurlbase kan gjenopprettes."},
					{"IMC_RSSO_NF", " * INFO * Ingen SSO-oppf\u00f8ringer kan gjenopprettes."},
					{"IMC_RCONN", " * INFO * Replikatets DB-tilkoblingsstreng="},
					{"IMC_PROCESS_START", " * INFO * Start prosessen for"},

					};
}
