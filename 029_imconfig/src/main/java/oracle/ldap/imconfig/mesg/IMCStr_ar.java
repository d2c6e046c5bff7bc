/*
 * Supplies the Arabic text of the imconfig tool's messages as a fixed table of key/value pairs
 * that the standard Java resource-bundle machinery reads. The one class extends
 * ListResourceBundle. Its getContents method hands back the static contents array, and
 * ListResourceBundle turns those pairs into its internal lookup map the first time a key is
 * requested. Because the class name ends in _ar, ResourceBundle.getBundle selects it for Arabic
 * locales under the matching base name, and a key not listed here is resolved through the bundle's
 * parent chain. No other state is shared, and no call order is needed beyond what ResourceBundle
 * already does.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * A ListResourceBundle that maps the imconfig message keys to Arabic strings.
 */
public class IMCStr_ar extends ListResourceBundle {
	/**
	 * Returns the same static array on every call, not a copy, so callers see the exact rows
	 * declared below. ListResourceBundle calls this while it loads the bundle and reads each row
	 * as a String key at index 0 and its value at index 1. A row with a null key or null value
	 * makes that load fail with a NullPointerException, so every row must keep both entries.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a two-element pair: the exact, case-sensitive key that lookups match by String
	 * equality, then the localized text. The trailing English comments give the meaning of each
	 * row. The + pieces inside a value are string literals, so Java folds them into one constant
	 * at compile time. The split points often fall mid-token, as in "ORACLE_H"+"OME", which joins
	 * into ORACLE_HOME, or "replicat"+"ype", which joins into replicatype. Edits must therefore
	 * keep the joined text intact. The + "" in IMC_INITLDAP_F adds nothing. The usage value relies
	 * on embedded \n and leading spaces for its line layout. Some values, such as IMC_TYPE and
	 * IMC_RCONN, end in "=" with nothing after it.
	 */
	static final Object[][] contents = 
        {

        { "IMC_WELCOME_TITLE",
          "\u0645\u0631\u062d\u0628\u064b\u0627" }, // Welcome
        { "IMC_WELCOME_DESC",
        "\u0645\u0631\u062d\u0628\u064b\u0627 \u0628\u0643 \u0641\u064a \u0623\u062f\u0627\u0629 \u062a\u0643"+
        "\u0648\u064a\u0646 \u0625\u0639\u0627\u062f\u0629 \u0627\u0642\u062a\u0631\u0627\u0646 Oracle Inter"+
        "net Directory IM. \u062a\u0633\u0647\u0644 \u0647\u0630\u0647 \u0627\u0644\u0623\u062f\u0627\u0629 \u0625\u062c"+
        "\u0631\u0627\u0621 \u0625\u0639\u0627\u062f\u0629 \u0627\u0642\u062a\u0631\u0627\u0646 IM." }, // Welcome
                                                                                                       // text
                                                                                                       // of
                                                                                                       // the
                                                                                                       // IM
                                                                                                       // configuration
                                                                                                       // tool.

        { "IMCONFIG_USAGE",
        "\u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645:IMCA -replicat"+
        "ype <Type Value> \n           -rconnectstr <CONNECT_STRIN"+
        "G> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN>"+
        " -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> "+
        "-msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORAC"+
        "LE_HOME> -help] \n    -replicatype \u0646\u0648\u0639 \u062a\u0643\u0648\u064a\u0646"+
        " \u0627\u0633\u062a\u0646\u0633\u0627\u062e IM : asr/ldapfanout \n    -rh"+
        "ost       \u0627\u0633\u0645 \u0645\u0636\u064a\u0641 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a"+
        "\u0645\u0627\u062b\u0644\u0629 \n    -rport       \u0645\u0646\u0641\u0630 \u0627\u0644\u0646\u0633\u062e\u0629 "+
        "\u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \n    -rsudn       \u0627\u0644\u0627\u0633\u0645 \u0627\u0644"+
        "\u0645\u0645\u064a\u0632 \u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645"+
        "\u0627\u062b\u0644\u0629 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \n    -rsupwd      \u0643\u0644\u0645\u0629 "+
        "\u0633\u0631 \u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b"+
        "\u0644\u0629 \u0627\u0644\u0645\u062a\u0645\u064a\u0632 \n    -rconnectstr \u0633\u0644\u0633\u0629 \u0627"+
        "\u062a\u0635\u0627\u0644 \u0642\u0627\u0639\u062f\u0629 \u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0646\u0633\u062e"+
        "\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \n    -mhost       master/\u0627\u0633\u0645"+
        " \u0645\u0636\u064a\u0641 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627"+
        "\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0645\u0632\u0648\u062f \n    -mport       master/\u0645\u0646\u0641"+
        "\u0630 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635"+
        "\u0629 \u0628\u0627\u0644\u0645\u0632\u0648\u062f \n    -msudn       master/\u0627\u0644\u0627\u0633\u0645 \u0627"+
        "\u0644\u0645\u0645\u064a\u0632 \u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645"+
        "\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0645\u0632\u0648\u062f \u0627\u0644\u0645\u062a"+
        "\u0645\u064a\u0632 \n    -msupwd      master/\u0643\u0644\u0645\u0629 \u0633"+
        "\u0631 \u0627\u0644\u0645\u0633\u062a\u062e\u062f\u0645 \u0627\u0644\u0645\u0645\u064a\u0632 \u0644\u0644\u0646\u0633\u062e\u0629 \u0627\u0644"+
        "\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0645\u0632\u0648\u062f \n"+
        "    -orahome     ORACLE_HOME \n    -help        \u0639\u0631"+
        "\u0636 \u0627\u0644\u0627\u0633\u062a\u062e\u062f\u0627\u0645 \n" }, // Usage
                                                                              // text

        { "NO_ORAHOME",
          " * \u062e\u0637\u0623 * \u0644\u0645 \u064a\u062a\u0645 \u062a\u0639\u064a\u064a\u0646 ORACLE_H"+
          "OME \u0641\u064a \u0628\u064a\u0626\u0629" }, // Error *
                                                         // ORACLE_HOME not set
                                                         // in the environment

        { "IMC_INITLDAP_F",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644\u062a \u062a\u0647\u064a\u0626\u0629 LDAPContext. "
                  + "" }, // Error * Failed to initialize LDAPContext.

        { "IMC_COPYREP_F",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0646\u0633\u062e \u0635\u0644\u0627\u062d\u064a\u0629 \u0627\u0644\u0646\u0633\u062e\u0629"+
          " \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0645\u0633\u062a\u0647\u0644"+
          "\u0643." }, // Error * Failed to copy the consumer replication
                       // credential.

        { "IMC_BACKUP_F1",
        " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0639\u0645\u0644 \u0646\u0633\u062e"+
        "\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0645\u0646 \u0628\u064a\u0627\u0646\u0627"+
        "\u062a \u062a\u0639\u0631\u064a\u0641 \u0627\u0644\u0645\u0633\u062a\u0647\u0644\u0643. \u062e\u0631"+
        "\u0648\u062c \u0645\u0646 Remtool \u0645\u0635\u062d\u0648\u0628\u064b\u0627 \u0628\u062e\u0637\u0623\u060c "+
        "\u0627\u0644\u0631\u062c\u0627\u0621 \u0645\u0631\u0627\u062c\u0639\u0629 '$ORACLE_HO"+
        "ME/ldap/log/remtool.log' \u0644\u0644\u062d\u0635\u0648\u0644 \u0639\u0644"+
        "\u0649 \u0627\u0644\u062a\u0641\u0627\u0635\u064a\u0644. \u0631\u0645\u0632 \u0627\u0644\u062e\u0631"+
        "\u0648\u062c=" }, // Error * Failed to backup the consumer
                           // definition data by remtool. Please check the log
                           // file '$ORACLE_HOME/ldap/log/remtool.log' for more
                           // details. Exit Code

        { "IMC_BACKUP_F2",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0639\u0645\u0644 \u0646\u0633\u062e\u0629 \u0627"+
          "\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0645\u0646 \u0628\u064a\u0627\u0646\u0627\u062a \u062a\u0639"+
          "\u0631\u064a\u0641 \u0627\u0644\u0645\u0633\u062a\u0647\u0644\u0643." }, // Error
                                                                                   // *
                                                                                   // Failed
                                                                                   // to
                                                                                   // backup
                                                                                   // the
                                                                                   // consumer
                                                                                   // definition
                                                                                   // data.

        { "IMC_PSADDNODE_F1",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0625\u0639\u062f\u0627\u062f \u0627\u0633\u062a\u0646"+
          "\u0633\u0627\u062e LDAP. \u062e\u0631\u0648\u062c \u0645\u0646 Remtool \u0645\u0635"+
          "\u062d\u0648\u0628\u064b\u0627 \u0628\u062e\u0637\u0623\u060c \u0627\u0644\u0631\u062c\u0627\u0621 \u0645\u0631"+
          "\u0627\u062c\u0639\u0629 '$ORACLE_HOME/ldap/log/remtool.log' \u0644\u0644\u062d"+
          "\u0635\u0648\u0644 \u0639\u0644\u0649 \u0627\u0644\u062a\u0641\u0627\u0635\u064a\u0644. \u0631"+
          "\u0645\u0632 \u0627\u0644\u062e\u0631\u0648\u062c=" }, // Error * Failed
                                                                  // to set up the
                                                                  // ldap
                                                                  // subscription
                                                                  // by remtool.
                                                                  // Please check
                                                                  // the log file
                                                                  // '$ORACLE_HOME/ldap/log/remtool.log'
                                                                  // for more
                                                                  // details. Exit
                                                                  // Code

        { "IMC_PSADDNODE_F2",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0625\u0639\u062f\u0627\u062f \u0627\u0633\u062a\u0646"+
          "\u0633\u0627\u062e LDAP" }, // Error * Failed to set up the
                                       // ldap subscription.

        { "IMC_SVRMODE_F",
          "* \u062e\u0637\u0623 * \u0641\u0634\u0644 \u062a\u062d\u062f\u064a\u062b"+
          " \u0637\u0648\u0631 \u062e\u0627\u062f\u0645 \u0627\u0644\u0646\u0633\u062e\u0629"+
          " \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644 \u0627\u0644\u062e\u0627\u0635\u0629"+
          " \u0628\u0627\u0644\u0645\u0633\u062a\u0647\u0644\u0643(rw)." }, // * ERROR
                                                                     // Failed to
                                                                     // set the
                                                                     // consumer
                                                                     // mode to
                                                                     // rw.

        { "IMC_BDASSSO_F",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0639\u0645\u0644 \u0646\u0633"+
          "\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a\u0629 \u0645\u0646 DasUrlB"+
          "ase \u0648SSO..." }, // * ERROR * failed to backup the DasUrlBase
                                 // and SSO...

        { "IMC_RDASSSO_F",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644\u062a \u0627\u0633\u062a\u0639\u0627\u062f\u0629"+
          " DasUrlBase \u0648SSO..." }, // * ERROR * failed to restore DasUrlBase
                                 // and SSO...

        { "IMC_BOOTSTRAP_F1",
          " * \u062e\u0637\u0623 * \u0644\u0645 \u064a\u0643\u062a\u0645\u0644 \u0634\u0631\u064a\u0637"+
          " \u0627\u0644\u062a\u062d\u0645\u064a\u0644." }, // * ERROR * Bootsrap
                                                                   // processes
                                                                   // did not
                                                                   // complete.

        { "IMC_BOOTSTRAP_F2",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0634\u0631\u064a\u0637 \u0627"+
          "\u0644\u062a\u062d\u0645\u064a\u0644." }, // * ERROR * Bootsrap processes
                                                     // FAILED.

        { "IMC_SSL_F",
          " * \u062e\u0637\u0623 * \u0641\u0634\u0644 \u0631\u0628\u0637 SSL." }, // *
                                                                     // ERROR *
                                                                     // SSL
                                                                     // binding
                                                                     // FAILED.

        { "IMC_BOOTSTRAP_F3",
        " * \u062e\u0637\u0623 * \u064a\u0633\u062a\u063a\u0631\u0642 \u0634\u0631\u064a\u0637"+
        " \u0627\u0644\u062a\u062d\u0645\u064a\u0644 \u0648\u0642\u062a\u064b\u0627 \u0637\u0648\u064a\u0644\u0627"+
        "\u064b \u0644\u0644\u063a\u0627\u064a\u0629" }, // * ERROR * Bootstrap processes
                                                    // hanging too long.

        { "IMC_DECRYPT_F",
        " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0641\u0643 \u0627\u0644\u062a"+
        "\u0634\u0641\u064a\u0631\u060c \u0642\u0645 \u0628\u0645\u0633\u062d \u0643\u0644"+
        "\u0645\u0629 \u0633\u0631 \u0627\u0644\u0646\u0635 \u0627\u0644\u0645\u0641\u062a\u0631\u0636"+
        "\u0629." }, // * WARNING * Failed decrypt password, the plain
                                                              // text password
                                                              // field is
                                                              // cleared.

        { "IMC_NONSSL_F",
          " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0631\u0628\u0637 N"+
          "onSSL." }, // * WARNING * NonSSL binding FAILED.

        { "IMC_BDAS_F",
          " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0627\u0644\u062d\u0635"+
          "\u0648\u0644 \u0639\u0644\u0649 orcldasurlbase." }, // * WARNING *
                                                          // failed to get
                                                          // orcldasurlbase.

        { "IMC_BSSO_F",
          " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0627\u0644\u062d\u0635"+
          "\u0648\u0644 \u0639\u0644\u0649 \u0625\u062f\u062e\u0627\u0644 SSO." }, // * WARNING *
                                                                  // failed to
                                                                  // get SSO
                                                                  // entry.

        { "IMC_RDAS_F",
          " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0627\u0633\u062a\u0639"+
          "\u0627\u062f\u0629 orcldasurlbase." }, // * WARNING * failed to restore
                                               // orcldasurlbase.

        { "IMC_RSSO_F",
          " * \u062a\u062d\u0630\u064a\u0631 * \u0641\u0634\u0644 \u0627\u0633\u062a\u0639\u0627\u062f"+
          "\u0629 \u0625\u062f\u062e\u0627\u0644 SSO." }, // * WARNING * failed to
                                                       // restore SSO entry.

        { "IMC_START",
          "\n\nIMConfig \u062a\u0645 \u0628\u062f\u0621...\n($ORACLE_HOME/ldap/log/"+
          "imconfig.log)" }, // IMConfig initiated.

        { "IMC_TYPE",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0646\u0648\u0639 \u062a\u0643"+
          "\u0648\u064a\u0646 IM=" }, // IMConfig type=

        { "IMC_INITLDAP",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a \u062a"+
          "\u0647\u064a\u0626\u0629 LDAPContext \u0644\u0640 " }, // *
                                                                      // Information
                                                                      // *
                                                                      // Initializing
                                                                      // LDAPContext
                                                                      // for

        { "IMC_INITLDAP_SUC",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062a\u0645\u062a \u062a\u0647"+
          "\u064a\u0626\u0629 LDAPContext \u0628\u0646\u062c\u0627\u062d" }, // *
                                                                     // Information
                                                                     // *
                                                                     // LDAPContext
                                                                     // initialized
                                                                     // successfully.

        { "IMC_COPYREP",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a \u0646"+
          "\u0633\u062e \u0635\u0644\u0627\u062d\u064a\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 "+
          "\u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627"+
          "\u0635\u0629 \u0628\u0627\u0644\u0645\u0633\u062a\u0647\u0644\u0643 \u0625\u0644\u0649 \u0627"+
          "\u0644\u0645\u0632\u0648\u062f..." }, // *Information * Copying
                                                     // consumer replication
                                                     // credential to
                                                     // provider...

        { "IMC_COPYREP_SUC",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062a\u0645 \u0646\u0633\u062e "+
          "\u0635\u0644\u0627\u062d\u064a\u0629 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644"+
          "\u0645\u062a\u0645\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628"+
          "\u0627\u0644\u0645\u0633\u062a\u0647\u0644\u0643 \u0625\u0644\u0649 \u0627\u0644\u0645"+
          "\u0632\u0648\u062f \u0628\u0646\u062c\u0627\u062d" }, // * Information*
                                                            // consumer
                                                            // replication
                                                            // credential
                                                            // copy to
                                                            // provider
                                                            // success.

        { "IMC_BACKUP",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631"+
        "\u064a \u0639\u0645\u0644 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a"+
        "\u064a\u0627\u0637\u064a\u0629 \u0645\u0646 \u0628\u064a\u0627\u0646"+
        "\u0627\u062a \u062a\u0639\u0631\u064a\u0641 \u0627\u0644\u0645\u0633"+
        "\u062a\u0647\u0644\u0643 \u0628\u0627\u0633\u062a\u062e\u062f\u0627"+
        "\u0645 remtool..." }, // * Information * Backing up consumer
                                   // definition data by remtool...

        { "IMC_BACKUP_SUC",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a"+
        "\u0645\u0644 \u0639\u0645\u0644 \u0646\u0633\u062e\u0629 \u0627\u062d"+
        "\u062a\u064a\u0627\u0637\u064a\u0629 \u0645\u0646 \u0628\u064a\u0627"+
        "\u0646\u0627\u062a \u062a\u0639\u0631\u064a\u0641 \u0627\u0644\u0645"+
        "\u0633\u062a\u0647\u0644\u0643 \u0628\u0646\u062c\u0627\u062d." }, // *
                                                                    // Information
                                                                    // *
                                                                    // Backup
                                                                    // of
                                                                    // the
                                                                    // consumer
                                                                    // definition
                                                                    // data
                                                                    // succeeded.

        { "IMC_PSADDNODE",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a "+
        "\u0625\u0639\u062f\u0627\u062f \u0627\u0633\u062a\u0646\u0633\u0627\u062e "+
        "LDAP \u0628\u0627\u0633\u062a\u062e\u062f\u0627\u0645 remtool..." }, // *
                                                                          // Information
                                                                          // *
                                                                          // Setting
                                                                          // up
                                                                          // the
                                                                          // ldap
                                                                          // subscription
                                                                          // by
                                                                          // remtool...

        { "IMC_PSADDNODE_SUC",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a\u0645"+
        "\u0644 \u0625\u0639\u062f\u0627\u062f \u0627\u0633\u062a\u0646\u0633\u0627"+
        "\u062e LDAP \u0628\u0646\u062c\u0627\u062d." }, // * Information * Set up
                                                          // the ldap
                                                          // subscription.

        { "IMC_SVRMODE",
        "* \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a"+
        " \u062a\u062d\u062f\u064a\u062b \u0637\u0648\u0631 \u062e\u0627\u062f"+
        "\u0645 \u0627\u0644\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645"+
        "\u0627\u062b\u0644\u0629 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644"+
        "\u0645\u0633\u062a\u0647\u0644\u0643 (rw)..." }, // * Information * Set
                                                                   // the
                                                                   // consumer
                                                                   // mode to rw.

        { "IMC_SVRMODE_SUC",
        "* \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062a\u0645 \u062a\u062d"+
        "\u062f\u064a\u062b \u0637\u0648\u0631 \u062e\u0627\u062f\u0645 \u0627\u0644"+
        "\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629"+
        " \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644\u0645\u0633\u062a"+
        "\u0647\u0644\u0643 \u0643\u064a \u064a\u0643\u0648\u0646 \u0642\u0627\u0628\u0644"+
        "\u0627\u064b \u0644\u0644\u0642\u0631\u0627\u0621\u0629 \u0648\u0627\u0644\u0643"+
        "\u062a\u0627\u0628\u0629 \u0628\u0646\u062c\u0627\u062d." }, // * Information
                                                                               // * Consumer
                                                                               // mode
                                                                               // updated
                                                                               // to
                                                                               // rw
                                                                               // success.

        { "IMC_BDASSSO",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a \u0639"+
          "\u0645\u0644 \u0646\u0633\u062e\u0629 \u0627\u062d\u062a\u064a\u0627\u0637\u064a"+
          "\u0629 \u0645\u0646 DasUrlBase \u0648SSO ..." }, // * Info * backup
                                                           // the DasUrlBase and
                                                           // SSO ...

        { "IMC_RDASSSO",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631\u064a "+
          "\u0627\u0633\u062a\u0639\u0627\u062f\u0629 DasUrlBase "+
          "\u0648SSO..." }, // * Info * Restoring the DasUrlBase and SSO...

        { "IMC_BOOTSTRAP",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0628\u062f\u0621 "+
        "\u062a\u0634\u063a\u064a\u0644 \u0634\u0631\u064a\u0637 \u0627"+
        "\u0644\u062a\u062d\u0645\u064a\u0644..." }, // * Information * Start
                                                               // bootstrap
                                                               // processes...

        { "IMC_BOOTSTRAP_OC",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a"+
        "\u0645\u0644 \u0634\u0631\u064a\u0637 \u0627\u0644\u062a\u062d"+
        "\u0645\u064a\u0644 \u0627\u0644\u062e\u0627\u0635 \u0628\u0640 'cn=oraclecontext'" }, // *
                                                                             // Information
                                                                             // *
                                                                             // Bootstrap
                                                                             // OracleContext
                                                                             // entry
                                                                             // completed.

        { "IMC_BOOTSTRAP_IN",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062c\u0627\u0631"+
        "\u064a \u062a\u0642\u062f\u0645 \u0634\u0631\u064a\u0637 \u0627"+
        "\u0644\u062a\u062d\u0645\u064a\u0644" }, // * Information * Bootstrap
                                                       // process ongoing.

        { "IMC_BOOTSTRAP_DONE",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a"+
        "\u0645\u0644 \u0634\u0631\u064a\u0637 \u0627\u0644\u062a\u062d"+
        "\u0645\u064a\u0644" }, // * Information * Bootstrap process completed.

        { "IMC_BOOTSTRAP_INFO",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0644\u0644\u062d\u0635"+
        "\u0648\u0644 \u0639\u0644\u0649 \u062a\u0641\u0627\u0635\u064a\u0644 "+
        "\u0634\u0631\u064a\u0637 \u0627\u0644\u062a\u062d\u0645\u064a\u0644\u060c"+
        " \u0627\u0644\u0631\u062c\u0627\u0621 \u0645\u0631\u0627\u062c\u0639\u0629"+
        " \u0623\u0631\u0634\u064a\u0641 \u062e\u0627\u062f\u0645 \u0627\u0644\u0627"+
        "\u0633\u062a\u0646\u0633\u0627\u062e\u060c$ORAC"+
        "LE_HOME/ldap/log/oidrepld<inst#>." }, // * Information * For bootstrap
                           // details check the replication server log.

        { "IMC_LDAP",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a\u0645"+
        "\u0644 \u062a\u0643\u0648\u064a\u0646 IM \u0644\u0644\u0627\u0633\u062a\u0646"+
        "\u0633\u0627\u062e \u0627\u0644\u0642\u0627\u0626\u0645 \u0639\u0644\u0649 "+
        "LDAP." }, // * Information * IMConfig completed for LDAP synchronization.

        { "IMC_ASR",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0627\u0643\u062a\u0645"+
        "\u0644 \u062a\u0643\u0648\u064a\u0646 IM \u0644\u0644\u0627\u0633\u062a\u0646"+
        "\u0633\u0627\u062e \u0627\u0644\u0642\u0627\u0626\u0645 \u0639\u0644\u0649 "+
        "ASR." }, // * Information * IMConfig completed for ASR synchronization.

        { "IMC_SSL",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0645\u062d\u0627\u0648\u0644\u0629 "+
        "\u0631\u0628\u0637 SSL..." }, // * Information * Trying the SSL binding...

        { "IMC_RDAS_SUC",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062a\u0645\u062a "+
        "\u0627\u0633\u062a\u0639\u0627\u062f\u0629 DAS orcldasurl"+
        "base \u0628\u0646\u062c\u0627\u062d." }, // * Information * DAS orcldasurlbase
                                                             // recovered.

        { "IMC_RSSO_SUC",
        " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u062a\u0645\u062a "+
        "\u0627\u0633\u062a\u0639\u0627\u062f\u0629 \u0625\u062f\u062e\u0627\u0644 "+
        "SSO \u0628\u0646\u062c\u0627\u062d." }, // * Information * SSO entry
                                                         // recovered.

        { "IMC_RDAS_NF",
        " * INFO * \u0644\u0627 \u062a\u0648\u062c\u062f DAS orcldasurlbase "+
        "\u064a\u0645\u0643\u0646 \u0627\u0633\u062a\u0639\u0627\u062f\u062a\u0647\u0627." }, // *
                                                                               // Information
                                                                               // *
                                                                               // No
                                                                               // DAS
                                                                               // orcldasurlbase
                                                                               // can
                                                                               // be
                                                                               // restored

        { "IMC_RSSO_NF",
        " * INFO * \u0644\u0627 \u064a\u0648\u062c\u062f \u0625\u062f\u062e"+
        "\u0627\u0644 SSO  \u064a\u0645\u0643\u0646 \u0627\u0633\u062a\u0639"+
        "\u0627\u062f\u062a\u0647." }, // * Information * No SSO entry can be
                                                        // restored.

        { "IMC_RCONN",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0633\u0644\u0633\u0644\u0629 "+
          "\u0627\u062a\u0635\u0627\u0644 \u0642\u0627\u0639\u062f\u0629 \u0627\u0644\u0628"+
          "\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0627\u0644"+
          "\u0646\u0633\u062e\u0629 \u0627\u0644\u0645\u062a\u0645\u0627\u062b\u0644\u0629=" }, // *
                                                                                 // Information
                                                                                 // *
                                                                                 // replication
                                                                                 // connection
                                                                                 // string=

        { "IMC_PROCESS_START",
          " * \u0645\u0639\u0644\u0648\u0645\u0627\u062a * \u0628\u062f\u0621 \u0627\u0644\u0639"+
          "\u0645\u0644\u064a\u0629 \u0644\u0640" } // * Information * START process

    };

}
