/*
 * Supplies the default message table for the IMConfig tool as a Java ListResourceBundle, where
 * each row pairs a string key with the English text shown for it. When a bundle of this base name
 * is loaded through ResourceBundle.getBundle, locale-specific classes such as IMCStr_cs get this
 * class as their parent, so any key they lack is answered from here. ListResourceBundle calls
 * getContents, which returns the static table below, and the class holds no other state. Text
 * values carry ERROR, Warning or INFO tags, and several name log files under $ORACLE_HOME.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
  This contains all the String required for IMConfig, this is the default
  fall back language, i.e. all other language should be based on this.
  If English is not avaliable on the specified LOCALE setting, then
  this is used !
**/

public class IMCStr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it first builds its key lookup; message users do not call
   * it, and later getString and getObject calls read from that lookup. To add a message, add a row
   * to contents; this method does not change. This is the base of the parent chain, so a key
   * missing here and in every child bundle makes getString throw MissingResourceException.
   */
  public Object[][] getContents()
  {
     // Returns the shared static array itself on every call, not a copy. The field is
     // package-visible, so other classes in this package can read the same rows directly.
     return contents;
  }

  /**
   * Each inner array is {key, value}: element 0 is the String key that callers pass to getString,
   * and element 1 is the text returned. Keys must stay in step with the child bundles, because a
   * key renamed here but not in IMCStr_cs leaves the Czech text unreachable under the new name.
   * Several values end in 'exit code=', 'type=', 'string=' or 'for ', so they read as labels for a
   * value printed right after them. The IMCONFIG_USAGE value is one string joined with + across
   * source lines, and each \n marks a printed line break.
   */
  static final Object[][] contents =
  {
  {  "IMC_WELCOME_TITLE",
     "Welcome",
  },
  {  "IMC_WELCOME_DESC",
     "Welcome to the Oracle Internet Directory IM Replication Configuration Tool.",
  },
  {   "IMCONFIG_USAGE",
"usage:IMCA -replicatype <Type Value> \n" +
"           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
"           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
"           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
"           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
"    -replicatype IM replication configuration type: asr/ldapreadonly/ldapupdateable\n" +
"    -rhost       replica hostname \n" +
"    -rport       replica port \n" +
"    -rsudn       replica super user DN \n" +
"    -rsupwd      replica super user passwd \n" +
"    -rconnectstr repliac's DB connect string \n" +
"    -mhost       master/supplier replica hostname \n" +
"    -mport       master/supplier replica port \n" +
"    -msudn       master/supplier replica super user DN \n" +
"    -msupwd      master/supplier replica super user passwd \n" +
"    -orahome     ORACLE_HOME \n" +
"    -help        usage display \n"
  },
  {   "NO_ORAHOME",
    " * ERROR * ORACLE_HOME not set in Environment",
  },

  {  "IMC_INITLDAP_F",
    " * ERROR * Initializing LDAPContext failed. ",
  },
  {  "IMC_COPYREP_F",
     " * ERROR * Copy consumer Replica credential failed.",
  },
  {  "IMC_BACKUP_F1",
    " * ERROR * Backing up consumer metadata failed. Remtool exit with error, please check '$ORACLE_HOME/ldap/log/remtool.log' for details. exit code=",
  },
  {  "IMC_BACKUP_F2",
     " * ERROR * Backing up consumer metadata failed.",
  },
  {  "IMC_PSADDNODE_F1",
    " * ERROR * Setting up ReadOnly LDAP replication failed. Remtool exit with error, please check '$ORACLE_HOME/ldap/log/remtool.log' for details. exit code=",
  },
  {  "IMC_PSADDNODE_F2",
     " * ERROR * Setting up ReadOnly LDAP replication failed",
  },
  {  "IMC_PUSADDNODE_F1",
    " * ERROR * Setting up Updateable LDAP replication failed. Remtool exit with error, please check '$ORACLE_HOME/ldap/log/remtool.log' for details. exit code=",
  },
  {  "IMC_PUSADDNODE_F2",
     " * ERROR * Setting up Updateable LDAP replication failed",
  },
  {  "IMC_SVRMODE_F",
     "* ERROR * Updating consumer replica Server mode(rw) failed.",
  },
  {  "IMC_BDASSSO_F",
     " * ERROR * Backing up DasUrlBase and SSO...failed",
  },
  {  "IMC_RDASSSO_F",
     " * ERROR * Restoring DasUrlBase and SSO...failed",
  },
  {  "IMC_BOOTSTRAP_F1",
     " * ERROR * Bootstrap not completed.",
  },
  {  "IMC_BOOTSTRAP_F2",
     " * ERROR * Bootstrap failed.",
  },
  {  "IMC_SSL_F",
    " * ERROR * SSL bind failed.",
  },
  {  "IMC_BOOTSTRAP_F3",
     " * ERROR * Bootstrap is taking too long",
  },

  {  "IMC_DECRYPT_F",
    " * Warning * Decryption failed, clear text password assumed.",
  },
  {  "IMC_NONSSL_F",
      " * Warning * NonSSL bind failed.",
  },
  {  "IMC_BDAS_F",
     " * Warning * Failed to get orcldasurlbase.",
  },
  {  "IMC_BSSO_F",
     " * Warning * Failed to get SSO entry.",
  },
  {  "IMC_RDAS_F",
     " * Warning * Failed to restore orcldasurlbase.",
  },
  {  "IMC_RSSO_F",
     " * Warning * Failed to restore SSO entry.",
  },
  {  "IMC_START",
     "\n\nIMConfig Started...\n($ORACLE_HOME/ldap/log/imconfig.log)",
  },
  {  "IMC_TYPE",
     " * INFO * IM configuration type=",
  },
  {  "IMC_INITLDAP",
     " * INFO * Initializing LDAPContext for ",
  },
  {  "IMC_INITLDAP_SUC",
     " * INFO * LDAPContext initialized successfully",
  },
  {  "IMC_COPYREP",
     " * INFO * Copying consumer Replica credential to supplier...",
  },
  {  "IMC_COPYREP_SUC",
     " * INFO * Successfully copying consumer Replica credential to supplier",
  },
  {  "IMC_BACKUP",
     " * INFO * Backing up consumer metadata using remtool...",
  },
  {  "IMC_BACKUP_SUC",
     " * INFO * Backing up consumer metadata completed successfully.",
  },
  {  "IMC_PSADDNODE",
     " * INFO * Setting up ReadOnly LDAP replication using remtool...",
  },
  {  "IMC_PSADDNODE_SUC",
     " * INFO * Setting up ReadOnly LDAP replication completed successfully.",
  },
  {  "IMC_PUSADDNODE",
     " * INFO * Setting up Updateable LDAP replication using remtool...",
  },
  {  "IMC_PUSADDNODE_SUC",
     " * INFO * Setting up Updateable LDAP replication completed successfully.",
  },
  {  "IMC_SVRMODE",
     "* INFO * Updating consumer replica Server mode(rw)...",
  },
  {  "IMC_SVRMODE_SUC",
     "* INFO * Consumer replica Server mode updated to readwritable successfully.",
  },
  {  "IMC_BDASSSO",
     " * INFO * Backing up DasUrlBase and SSO...",
  },
  {  "IMC_RDASSSO",
     " * INFO * Restoring DasUrlBase and SSO...",
  },
  {  "IMC_BOOTSTRAP",
     " * INFO * Starting to bootstrap...",
  },
  {  "IMC_BOOTSTRAP_OC",
     " * INFO * Bootstrap of 'cn=oraclecontext' completed",
  },

  {  "IMC_BOOTSTRAP_IN",
     " * INFO * Bootstrap in progress",
  },
  {  "IMC_BOOTSTRAP_DONE",
     " * INFO * Boodstrap compeleted",
  },
  {  "IMC_BOOTSTRAP_INFO",
     " * INFO * For Bootstrap details, please check the replication server log,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log",
  },
  {  "IMC_LDAP",
     " * INFO * IM configuration for LDAP based replication compeleted.",
  },
  {  "IMC_ASR",
     " * INFO * IM configuration for ASR based replication compeleted.",
  },
  {  "IMC_SSL",
    " * INFO * Trying SSL bind...",
  },
  {  "IMC_RDAS_SUC",
     " * INFO * DAS orcldasurlbase succesfully restored.",
  },
  {  "IMC_RSSO_SUC",
     " * INFO * SSO entry successfully restored.",
  },
  {  "IMC_RDAS_NF",
     " * INFO * NO DAS orcldasurlbase to be restored.",
  },
  {  "IMC_RSSO_NF",
     " * INFO * NO SSO entry to be restored.",
  },
  {  "IMC_RCONN",
     " * INFO * Replica's DB connect string=",
  },
  {  "IMC_PROCESS_START",
     " * INFO * Start Process for",
  },
  {  "IMC_LOG_LOC",
     " * INFO * Detail info can be found in $ORACLE_HOME/ldap/log/imconfig.log and $ORACLE_HOME/ldap/log/remtool.log.",
  }
  };

}
