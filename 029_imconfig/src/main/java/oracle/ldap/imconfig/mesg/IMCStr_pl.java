/*
 * Holds the Polish text for the same message keys as the Norwegian bundle, in the same order, as a
 * ListResourceBundle whose getContents returns the static contents table. ResourceBundle reads
 * that table on the first lookup and answers each later key from the map it builds. Keys absent
 * here fall back to a parent bundle. The values include the welcome title and description, a
 * multi-line usage screen, and log lines for errors, warnings and progress steps. The progress
 * steps cover LDAP context setup, remtool backup and replication setup, server mode update, DAS
 * and SSO backup and restore, and bootstrap.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The _pl suffix means ResourceBundle.getBundle picks this class for a Polish locale under the
 * base name oracle.ldap.imconfig.mesg.IMCStr. A key absent from this table and from every parent
 * bundle makes the lookup end in MissingResourceException rather than returning null.
 */
public class IMCStr_pl extends ListResourceBundle
{
	/**
	 * Supplies the rows that ListResourceBundle turns into its lookup table on first use. Each row
	 * needs the key at index 0 and the value at index 1, and a null in either place makes building
	 * the lookup fail with NullPointerException.
	 */
	public Object[][] getContents()
	{
	// Returns the static array itself. The lookup map is built only once, so the table as it
	// stands at that first call is what every later lookup sees.
	return contents;
	}
	/**
	 * The keys here mirror the Norwegian table one for one, so getString returns Polish text for
	 * any key the tool requests under a Polish locale. Polish letters appear as Unicode escapes
	 * inside ordinary string literals. Long messages are split with + across source lines, and the
	 * result is still a single compile-time constant. The usage value relies on newline escapes
	 * and fixed spaces for its column layout. Values such as "Typ konfiguracji IM =" and
	 * "Inicjalizowanie kontekstu LDAP dla " end in a label or a trailing space with nothing after
	 * it. The two remtool failure messages likewise stop at an equals sign, so keep that trailing
	 * text intact.
	 */
	static final Object[][] contents = {
				  {"IMC_WELCOME_TITLE", "Witamy"},
				  {"IMC_WELCOME_DESC", "Zapraszamy do u\u017cycia " +
					  "narz\u0119dzia IMCA us\u0142ugi Oracle Internet Directory. " +
					  "Narz\u0119dzie to upraszcza " +
					  "procedur\u0119 ponownego wi\u0105zania IM."
				   },

				{"IMCONFIG_USAGE",
					 "sk\u0142adnia wywo\u0142ania: IMCA -replicatype <warto\u015b\u0107_typu> \n" +
					 "           -rconnectstr <opis_po\u0142\u0105czenia> -rhost <nazwa_hosta> \n"  +
					 "           -rport <port> -rsudn <nazwa_DN> -rsupwd <has\u0142o> \n"   +
					 "           -mhost <host> -mport<port> -msudn <nazwa_DN> \n"       +
					 "           -msupwd <has\u0142o> [-orahome <katalog_podstawowy_Oracle> -help] \n"       +
					 "    -replicatype typ konfiguracji replikacji IM: asr/ldapfanout \n"       +
					 "    -rhost       nazwa hosta repliki \n"       +
					 "    -rport       port repliki\n"       +
					 "    -rsudn       nazwa DN superu\u017cytkownika repliki \n"       +
					 "    -rsupwd      has\u0142o superu\u017cytkownika repliki \n"       +
					 "    -rconnectstr opis po\u0142\u0105czenia z baz\u0105 danych repliki \n"       +
					 "    -mhost       nazwa hosta repliki nadrz\u0119dnej/dostawcy \n"       +
					 "    -mport       port repliki nadrz\u0119dnej/dostawcy \n"       +
					 "    -msudn       nazwa DN superu\u017cytkownika repliki nadrz\u0119dnej/dostawcy \n"       +
					 "    -msupwd      superu\u017cytkownika repliki nadrz\u0119dnej/dostawcy has\u0142o\n"       +
					 "    -orahome     katalog podstawowy Oracle (ORACLE_HOME) \n" +
					 "    -help        wy\u015bwietlenie Pomocy \n"
					},
					{"NO_ORAHOME", " * B\u0141\u0104D * W \u015brodowisku nie ustawiono zmiennej ORACLE_HOME"},
					{"IMC_INITLDAP_F", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 zainicjalizowa\u0107 kontekstu LDAP. "},
					{"IMC_COPYREP_F", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 skopiowa\u0107 uwierzytelnie\u0144 repliki konsumenta."},
					{"IMC_BACKUP_F1", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 utworzy\u0107 kopii zapasowej metadanych konsumenta."+
									 " Narz\u0119dzie remtool ko\u0144czy prac\u0119; szczeg\u00f3\u0142owe informacje mo\u017cna znale\u017a\u0107 "+
									 "w pliku $ORACLE_HOME/ldap/log/remtool.log. Kod wyj\u015bciowy="},
					{"IMC_BACKUP_F2", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 utworzy\u0107 kopii zapasowej metadanych konsumenta."},
					{"IMC_PSADDNODE_F1", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 skonfigurowa\u0107 replikacji LDAP." + 
						" Narz\u0119dzie remtool ko\u0144czy prac\u0119; szczeg\u00f3\u0142owe informacje mo\u017cna znale\u017a\u0107 w " +
						"pliku $ORACLE_HOME/ldap/log/remtool.log. Kod wyj\u015bciowy="},
					{"IMC_PSADDNODE_F2", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 skonfigurowa\u0107 replikacji LDAP"},
					{"IMC_SVRMODE_F", "* B\u0141\u0104D * Nie uda\u0142o si\u0119 zaktualizowa\u0107 trybu (zapis-odczyt) serwera repliki konsumenta."},
					{"IMC_BDASSSO_F", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 utworzy\u0107 kopii zapasowej DasUrlBase i SSO"},
					{"IMC_RDASSSO_F", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 odtworzy\u0107 DasUrlBase i SSO"},
				
					{"IMC_BOOTSTRAP_F1", " * B\u0141\u0104D * Rozruch nie zosta\u0142 uko\u0144czony."},
					{"IMC_BOOTSTRAP_F2", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 przeprowadzi\u0107 rozruchu."},
					{"IMC_SSL_F", " * B\u0141\u0104D * Nie uda\u0142o si\u0119 powi\u0105za\u0107 SSL."},

					{"IMC_BOOTSTRAP_F3", " * B\u0141\u0104D * Rozruch trwa zbyt d\u0142ugo"},		
					
					{"IMC_DECRYPT_F", " * Ostrze\u017cenie * Nie uda\u0142o si\u0119 zaszyfrowa\u0107, przyj\u0119to has\u0142o podawane tekstem jawnym."},
					{"IMC_NONSSL_F", " * Ostrze\u017cenie * Niepowodzenie powi\u0105zania nie-SSL."},					
					{"IMC_BDAS_F", " * Ostrze\u017cenie * Nie uda\u0142o si\u0119 pobra\u0107 orcldasurlbase."},
					{"IMC_BSSO_F", " * Ostrze\u017cenie * Nie uda\u0142o si\u0119 pobra\u0107 wpisu SSO."},
					{"IMC_RDAS_F", " * Ostrze\u017cenie * Nie uda\u0142o si\u0119 odtworzy\u0107 orcldasurlbase."},
					{"IMC_RSSO_F", " * Ostrze\u017cenie * Nie uda\u0142o si\u0119 odtworzy\u0107 wpisu SSO."},

					
					{"IMC_START", "\n\nUruchomiono IMConfig...\n($ORACLE_HOME/ldap/log/imconfig.log)"},
					{"IMC_TYPE", " * INFORMACJA * Typ konfiguracji IM ="},
					{"IMC_INITLDAP", " * INFORMACJA * Inicjalizowanie kontekstu LDAP dla "},
					{"IMC_INITLDAP_SUC", " * INFORMACJA * Kontekst LDAP zosta\u0142 pomy\u015blnie zainicjalizowany"},
					{"IMC_COPYREP", " * INFORMACJA * Kopiowanie uwierzytelnie\u0144 repliki konsumenta do dostawcy..."},
					{"IMC_COPYREP_SUC", " * INFORMACJA * Uwierzytelnienia repliki konsumenta zosta\u0142y pomy\u015blnie skopiowane do dostawcy"},
					{"IMC_BACKUP", " * INFORMACJA * Tworzenie kopii zapasowej metadanych konsumenta za pomoc\u0105 narz\u0119dzia remtool..."},
					{"IMC_BACKUP_SUC", " * INFORMACJA * Tworzenie kopii zapasowej metadanych konsumenta zosta\u0142o pomy\u015blnie uko\u0144czone."},
					{"IMC_PSADDNODE", " * INFORMACJA * Konfigurowanie replikacji LDAP za pomoc\u0105 narz\u0119dzia remtool..."},
					{"IMC_PSADDNODE_SUC", " * INFORMACJA * Konfigurowanie replikacji LDAP zosta\u0142o pomy\u015blnie uko\u0144czone."},
					{"IMC_SVRMODE", "* INFORMACJA * Aktualizowanie trybu (zapis-odczyt) serwera repliki konsumenta..."},
					{"IMC_SVRMODE_SUC", "* INFORMACJA * Tryb serwera repliki konsumenta zosta\u0142 pomy\u015blnie zaktualizowany do trybu zapis-odczyt."},
					{"IMC_BDASSSO", " * INFORMACJA * Tworzenie kopii zapasowej DasUrlBase i SSO..."},
					{"IMC_RDASSSO", " * INFORMACJA * Odtwarzanie DasUrlBase i SSO..."},
					{"IMC_BOOTSTRAP", " * INFORMACJA * Rozpoczynanie rozruchu..."},	
					{"IMC_BOOTSTRAP_OC", " * INFORMACJA * Uko\u0144czono rozruch cn=oraclecontext"},
					{"IMC_BOOTSTRAP_IN", " * INFORMACJA * W trakcie rozruchu"},
					{"IMC_BOOTSTRAP_DONE", " * INFORMACJA * Rozruch zosta\u0142 uko\u0144czony"},	
					{"IMC_BOOTSTRAP_INFO", " * INFORMACJA * Szczeg\u00f3\u0142owe informacje o rozruchu mo\u017cna znale\u017a\u0107 w dzienniku serwera "+
					 "replikacji, $ORACLE_HOME/ldap/log/oidrepld<nr_instancji>.log"},						
					{"IMC_LDAP", " * INFORMACJA * Konfiguracja IM dla replikacji opartej na LDAP zosta\u0142a uko\u0144czona."},					
					{"IMC_ASR", " * INFORMACJA * Konfiguracja IM dla replikacji opartej na ASR zosta\u0142a uko\u0144czona."},					
					{"IMC_SSL", " * INFORMACJA * Pr\u00f3ba powi\u0105zania SSL..."},
					{"IMC_RDAS_SUC", " * INFORMACJA * Pomy\u015blnie odtworzono orcldasurlbase DAS."},
					{"IMC_RSSO_SUC", " * INFORMACJA * Wpis SSO zosta\u0142 pomy\u015blnie odtworzony."},
					{"IMC_RDAS_NF", " * INFORMACJA * Nie ma \u017cadnej orcldasurlbase DAS do odtworzenia."},
					{"IMC_RSSO_NF", " * INFORMACJA * Nie ma \u017cadnego wpisu SSO do odtworzenia."},
					{"IMC_RCONN", " * INFORMACJA * Opis po\u0142\u0105czenia z baz\u0105 danych repliki ="},
					{"IMC_PROCESS_START", " * INFORMACJA * Uruchamianie procesu"},

				};
}
