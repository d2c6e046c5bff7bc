/*
 * Supplies the Italian text for the same configuration tool, with the same keys in the same order
 * as the Hungarian bundle, so a key that resolves in one bundle also resolves in the other.
 * getBundle picks this class for an Italian locale by its _it suffix and reads its table through
 * getContents. Messages are grouped by severity prefix: ERRORE for failures that carry the _F
 * suffix, Avvertenza for non-fatal fallbacks such as IMC_DECRYPT_F, and INFORMAZIONI for progress
 * and success lines.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
  * Italian messages of the IM configuration tool
  **/

public class IMCStr_it extends ListResourceBundle 
{
  /**
   * Supplies the table that ListResourceBundle indexes. Keys are matched exactly and
   * case-sensitively, so IMCONFIG_USAGE, which does not follow the IMC_ pattern, has to be
   * requested under that exact spelling. The usage entry is a single string whose embedded \n
   * breaks and leading spaces lay out the option list as an aligned block. Option names such as
   * -rhost and -replicatype, and the values asr/ldapfanout, are kept untranslated inside the
   * Italian text.
   */
  public Object[][] getContents()
  {
    // Returns the static table unchanged. Strings such as IMC_BACKUP_F1 end in 'Codice di uscita='
    // so that an exit code can follow, and IMC_BOOTSTRAP_INFO keeps the placeholder <inst#> as
    // plain text, since nothing in the bundle fills it in.
    return contents;
  }


 /**  Resourcebundle Keys are
* all strings even if the real message is int
*/
  static final Object[][] contents =
 {
//---------  Welcome Message --------------------------------------
	{ "IMC_WELCOME_TITLE"
	  ,"Benvenuti"},

	{ "IMC_WELCOME_DESC"
	  ,"Benvenuti in Oracle Internet Directory IM Re-association Configuration Tool. Questo strumento semplifica la procedura di riassociazione a IM."},


         { "IMCONFIG_USAGE"
          ,"uso:IMCA -replicatype <Valore tipo> \n           -rconnectstr <STRINGA_CONNESSIONE> -rhost <NOMEHOST> \n           -rport <PORTA> -rsudn <DN> -rsupwd <PASSWORD> \n           -mhost <HOST> -mport<PORTA> -msudn <DN> \n           -msupwd <PASSWORD> [-orahome <ORACLE_HOME> -help] \n    -replicatype tipo di configurazione replica IM: asr/ldapfanout \n    -rhost       nome host replica \n    -rport       porta replica \n    -rsudn       DN utente privilegiato replica \n    -rsupwd      password utente privilegiato replica \n    -rconnectstr stringa di connessione al DB della replica \n    -mhost       nome host replica principale/fornitore \n    -mport       porta replica principale/fornitore \n    -msudn       DN utente privilegiato replica principale/fornitore \n    -msupwd      password utente privilegiato replica principale/fornitore \n    -orahome     ORACLE_HOME \n    -help        visualizzazione uso \n"},



	{ "NO_ORAHOME"
	  ,	" * ERRORE * ORACLE_HOME non impostata nell'ambiente"},


      	{ "IMC_INITLDAP_F",
         	" * ERRORE * Inizializzazione di LDAPContext non riuscita. "},

        { "IMC_COPYREP_F",
         " * ERRORE * Copia delle credenziali della replica del consumatore non riuscita."},

        { "IMC_BACKUP_F1",
         " * ERRORE * Backup dei metadati del consumatore non riuscito. Uscita da remtool con errore. Per informazioni dettagliate, controllare '$ORACLE_HOME/ldap/log/remtool.log'. Codice di uscita="},

        { "IMC_BACKUP_F2",
         " * ERRORE * Backup dei metadati del consumatore non riuscito."},

        { "IMC_PSADDNODE_F1",
         " * ERRORE * Impostazione della replica LDAP non riuscita. Uscita da remtool con errore. Per informazioni dettagliate, controllare $ORACLE_HOME/ldap/log/remtool.log'. Codice di uscita="},

        { "IMC_PSADDNODE_F2",
         " * ERRORE * Impostazione della replica LDAP non riuscita"},

         { "IMC_SVRMODE_F",
         "* ERRORE * Aggiornamento della modalit\u00e0 server (rw) della replica del consumatore non riuscito."},

		{ "IMC_BDASSSO_F",
         " * ERRORE * Backup di DasUrlBase e SSO in corso...non riuscito"},

	   	{ "IMC_RDASSSO_F",
         " * ERRORE * Ripristino di DasUrlBase e SSO in corso...non riuscito"},

		{ "IMC_BOOTSTRAP_F1",
         " * ERRORE * Bootstrap non completato."},

		{ "IMC_BOOTSTRAP_F2",
         " * ERRORE * Bootstrap non riuscito."},

		{ "IMC_SSL_F",
         " * ERRORE * Autenticazione SSL non riuscita."},

		{ "IMC_BOOTSTRAP_F3",
         " * ERRORE * Bootstrap troppo lento"},

		{ "IMC_DECRYPT_F",
         " * Avvertenza * Decifratura non riuscita. Si presume che la password sia con testo in chiaro."},

		{ "IMC_NONSSL_F",
         " * Avvertenza * Autenticazione non SSL non riuscita."},

		{ "IMC_BDAS_F",
         " * Avvertenza * Impossibile ottenere orcldasurlbase."},

		{ "IMC_BSSO_F",
         " * Avvertenza * Impossibile ottenere la voce SSO."},

		{ "IMC_RDAS_F",
         " * Avvertenza * Impossibile ripristinare orcldasurlbase."},

		{ "IMC_RSSO_F",
         " * Avvertenza * Impossibile ripristinare la voce SSO."},

        { "IMC_START",
         "\n\nIMConfig avviato...\n($ORACLE_HOME/ldap/log/imconfig.log)"},

       { "IMC_TYPE",
           " * INFORMAZIONI * Tipo di configurazione IM="},

        { "IMC_INITLDAP",
         " * INFORMAZIONI * Inizializzazione di LDAPContext per "},

        { "IMC_INITLDAP_SUC",
         " * INFORMAZIONI * Inizializzazione di LDAPContext completata"},

        { "IMC_COPYREP",
         " * INFORMAZIONI * Copia delle credenziali della replica del consumatore nel fornitore in corso..."},

        { "IMC_COPYREP_SUC",
         " * INFORMAZIONI * Copia delle credenziali della replica del consumatore nel fornitore completata."},

        { "IMC_BACKUP",
         " * INFORMAZIONI * Backup dei metadati del consumatore mediante remtool in corso..."},

        { "IMC_BACKUP_SUC",
         " * INFORMAZIONI * Backup dei metadati del consumatore completato."},

        { "IMC_PSADDNODE",
         " * INFORMAZIONI * Impostazione della replica LDAP mediante remtool in corso..."},

        { "IMC_PSADDNODE_SUC",
         " * INFORMAZIONI * Impostazione della replica LDAP completata."},

         { "IMC_SVRMODE",
         "* INFORMAZIONI * Aggiornamento della modalit\u00e0 server (rw) della replica del consumatore in corso..."},

         { "IMC_SVRMODE_SUC",
         "* INFORMAZIONI * Aggiornamento della modalit\u00e0 server della replica del consumatore a readwritable completato."},

	   { "IMC_BDASSSO",
          " * INFORMAZIONI * Backup di DasUrlBase e SSO in corso..."},

	   { "IMC_RDASSSO",
         " * INFORMAZIONI * Ripristino di DasUrlBase e SSO in corso..."},

	   { "IMC_BOOTSTRAP",
         " * INFORMAZIONI * Avvio di bootstrap in corso..."},

	   { "IMC_BOOTSTRAP_OC",
         " * INFORMAZIONI * Bootstrap di 'cn=oraclecontext' completato"},

	   { "IMC_BOOTSTRAP_IN",
         " * INFORMAZIONI * Bootstrap in corso"},

	   { "IMC_BOOTSTRAP_DONE",
         " * INFORMAZIONI * Bootstrap completato"},

	   { "IMC_BOOTSTRAP_INFO",
         " * INFORMAZIONI * Per informazioni dettagliate su bootstrap, controllare il file log,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log di Replication server"},

	   { "IMC_LDAP",
         " * INFORMAZIONI * Configurazione IM per la replica basata su LDAP completata."},


	    { "IMC_ASR",
         " * INFORMAZIONI * Configurazione IM per la replica basata su ASR completata."},


	   { "IMC_SSL",
         " * INFORMAZIONI * Tentativo di eseguire l'autenticazione SSL in corso..."},

	   { "IMC_RDAS_SUC",
         " * INFORMAZIONI * Ripristino orcldasurlbase DAS completato."},

	   { "IMC_RSSO_SUC",
         " * INFRMAZIONI * Ripristino voce SSO completato."},

	   { "IMC_RDAS_NF",
         " * INFORMAZIONI * NESSUN orcldasurlbase DAS da ripristinare."},

	   { "IMC_RSSO_NF",
         " * INFORMAZIONI * NESSUNA voce SSO da ripristinare."},

	   { "IMC_RCONN",
         " * INFORMAZIONI * Stringa di connessione al database della replica="},

	   { "IMC_PROCESS_START",
         " * INFORMAZIONI * Avvia processo per"},

};

}
