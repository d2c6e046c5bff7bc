/*
 * Holds the English message texts for the configuration tool as a ListResourceBundle. IDMGCCString
 * loads it by its class name through ResourceBundle.getBundle and fetches each text by key, and
 * IDMGCConfig prints or logs those texts for usage, progress and errors.
 */
package oracle.ldap.idmgcconfig.mesg;

import java.util.ListResourceBundle;

/**
 * String constants for IDMGCConfig
 *
 */
public class IDMGCCStr extends ListResourceBundle
{
	/**
	 * Returns the shared static table itself; ListResourceBundle reads its key/value pairs to
	 * build the lookup that getString uses.
	 */
	public Object[][] getContents()
    {
    	return contents;
    }
    
   /**
    * Each row is a key followed by its text. Texts ending in a colon or "for " are completed by
    * the caller, for example FILE_NOT_FOUND followed by the script path, or IDMGCC_CONNDB followed
    * by the connect string.
    */
   static final Object[][] contents =
   {
      { "IDMGCCONFIG_USAGE",
      "usage:IDMGCConfig -dbhost <HOST> -dbport <PORT> -dbsrvname <SRVNAME>\n" +
	      "                  -dbuser <USER> -dbpswd <PASSWD> \n" +
	      "                  [-orahome <ORACLE_HOME> -debug -help]\n" +
	      "    -dbhost       DB host\n" +
	      "    -dbport       DB port\n" +
              "    -dbsrvname    DB service name\n" +
              "    -dbuser       DB user\n" +
              "    -dbpswd       DB password\n" +
              "    -orahome      ORACLE_HOME\n" +
	      "    -debug        debug flag\n" +
	      "    -help         usage display\n"},
	      { "IDMGCC_CONNDB_F"," * ERROR * Connection to DB failed. " },
	      { "IDMGCC_EXECSQL_F"," * ERROR * SQL Script Execution failed."},
	      { "FILE_NOT_FOUND"," * ERROR * File not found: "},
	      { "IDMGCC_CPY_F"," * ERROR * GC Config file update failed."},
	      { "IDMGCC_DECRYPT_F"," * Warning * Decryption failed, clear text password assumed."},
 	      { "IDMGCC_START","\n\nIDMGCConfig Started...\n($ORACLE_HOME/ldap/log/idmgcconfig.log)"},
 	      { "IDMGCC_CONNDB"," * INFO * Connecting to DB for "},
 	      { "IDMGCC_CONNDB_SUC"," * INFO * Connect to DB successfully.\n"},
 	      { "IDMGCC_EXECSQL"," * INFO * Executing SQL Script:\n"},
 	      { "IDMGCC_EXECSQL_SUC"," * INFO * Execute SQL Script successfully.\n"},
 	      { "IDMGCC_CPY_SUC"," * INFO * Update GC Config File successfully. \n"},
 	      { "IDMGCC_CPY"," * INFO * Updating GC Config File:\n"}
      };
  }
