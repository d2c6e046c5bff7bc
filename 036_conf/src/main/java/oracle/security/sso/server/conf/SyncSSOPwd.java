/*
 * Copies schema passwords from an MDS directory and database pair to an RMS pair, then points the
 * RMS SSO preferences at the RMS directory. main reads eleven positional arguments or prompts for
 * them, fills the instance fields and calls syncUpPwds. syncUpPwds opens LDAP contexts on both
 * directories and reads each database descriptor through Util.getSSODBInfo. For each entry in
 * schemaIds it replaces the password attribute in the RMS directory and runs alter user in the RMS
 * database. It then reads and decrypts a preference from the MDS database as orasso, checks the
 * MDS SSL flag against both SSL switches, calls update_ldap_config on the RMS database and
 * installs a procedure that republishes the site token.
 */
package oracle.security.sso.server.conf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.ldap.LdapContext;

import oracle.ldap.util.Util;
import oracle.ldap.util.jndi.ConnectionUtil;

/**
 * This is a utility class for syncing up the SSO passwords
 * of the schemas.
 *
 */
public class SyncSSOPwd 
{

    //master details
    String  OIDUid                     =     null;
    String  OIDPwd                     =     null;
    String  OIDUrl                     =     null;
    
    //master connection parameters
    String OIDHost                     =     null;
    /**
     * Kept as a string because it is handed unchanged to ConnectionUtil and printed; it is never
     * parsed as a number here.
     */
    String OIDPort                     =     null;
    
    //if this is set, then using SSL for connection
    boolean isOIDSSL                   =     false;
    
    //replication details
    String rOIDHost                    =     null;
    /**
     * rOIDHost and rOIDPort are used twice: to open the RMS context, and as the first two
     * arguments of update_ldap_config in the RMS database.
     */
    String rOIDPort                    =     null;
    String rOIDUid                     =     null;
    String rOIDPwd                     =     null;
    /**
     * Like OIDUrl, this is only built and printed for the RMS directory.
     */
    String rOIDUrl                     =     null;
    
    //if this is set, then using SSL for connection
    boolean isrOIDSSL                  =     false;
    
    /**
     * Tried first as the login name for the RMS SYS connection; rDBUser is the fallback if that
     * attempt throws, and both use rDBPwd.
     */
    String rDBUserDBA                  =     "SYS as sysdba";
    String rDBUser                     =     "SYS";
    /**
     * The only database password supplied from outside; the orasso password is read later from the
     * MDS directory.
     */
    String rDBPwd                      =     null;
    
    //defaults for the provider URL and jdbc driver
    String OIDProviderUrl              =     "com.sun.jndi.ldap.LdapCtxFactory";
    /**
     * Loaded with Class.forName before each DriverManager block, so a missing class ends the run
     * in a ClassNotFoundException handler.
     */
    String jdbcDriver                  =     "oracle.jdbc.OracleDriver";
    
    //default schemaIds
    String[] schemaIds                 =     {"orasso",
                                              "orasso_ds",
                                              "orasso_pa", 
                                              "orasso_public",
                                              "orasso_ps"
                                             };

    /**
     * Runs every step in a fixed order because later steps need earlier results: the URLs come
     * from the directory lookups, and the password captured for schemaIds[0] is used for every
     * later login as "orasso", so that entry must stay first. The method returns normally only on
     * success. Most failures call System.exit, but a failed alter user is only logged and the loop
     * moves on.
     */
    public void syncUpPwds()
    {

      LdapContext masterCtx               =  null;
      
      //ctx for replication node
      LdapContext replCtx                 =  null;

      // Reused for three connections in turn: SYS on the RMS DB for the alter user loop, orasso on
      // the MDS DB to read a preference, then orasso on the RMS DB for the final updates; each one
      // is closed before the next assignment.
      Connection  con                     =  null;
      String      jdbcUrl                 =  null;

      String      replDbJdbcUrl           =  null;
      String      masterDbProvUrl         =  null;

      // Set only at i == 0 of the schema loop; every orasso login after the loop depends on it.
      String      orassoMasterPassword    =  null;

      // Directory attribute that holds each schema's password; it is read from MDS and replaced in
      // RMS.
      String      ATTR_SVCPWD             =  "orclpasswordattribute";
      // Leading RDN attribute of each schema entry, so an entry DN is SEARCH_ATTR=schemaId
      // followed by the database user DN.
      String      SEARCH_ATTR             =  "OrclResourceName";


      //Create MDS connection
      try
      {
      
        OIDUrl = new StringBuffer("ldap://").append(OIDHost)
          .append(":")
          .append(OIDPort).toString();

        System.out.println("Contacting OID: " + OIDUrl + " ...");

        // The specific catches come before the general one, so bad credentials and an unreachable
        // host get different Action hints; any failure ends the run because nothing below works
        // without masterCtx.
        try
        {
          // The SSL switch decides which ConnectionUtil call opens the context; it must later
          // agree with the MDS DB flag, which is only checked after this context has been used.
          if(isOIDSSL)
          {
            masterCtx  = 
                    ConnectionUtil.getSSLDirCtx(OIDHost,
                                                OIDPort,
                                                OIDUid,
                                                OIDPwd);
          }
          else
          {
            masterCtx  = 
                     ConnectionUtil.getDefaultDirCtx(OIDHost,
                                                     OIDPort,
                                                     OIDUid,
                                                     OIDPwd);
          }
        }
        catch(AuthenticationException ae)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "MDS administrator user. " + "\n");
          
          System.err.println("Action: Please check the MDS OID " + 
            "administrator user credentials." + "\n");
            
          System.err.println("Exception: " + ae);
            
          ae.printStackTrace();
          // Context failures exit with status 1, while lookup and database failures further on use
          // -1.
          System.exit(1);
        }
        catch(CommunicationException ce)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "MDS administrator user. " + "\n");
          
          System.err.println("Action: Please check the MDS OID " + 
            "connection parameters." + "\n");
          
          System.err.println("Exception: " + ce);
          
          ce.printStackTrace();
          System.exit(1);
        }
        catch(Exception e)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "MDS administrator user. " + "\n");
          
          System.err.println("Action: Please check the MDS OID " + 
            "input parameters." + "\n");
          
          System.err.println("Exception: " + e);
          
          e.printStackTrace();
          System.exit(1);
        }
        
        
        System.out.println("OID context received for MDS admin user, " + 
          OIDUid);

        System.out.println("");


        //get connection to the RMS OID.
        rOIDUrl = 
          new StringBuffer("ldap://").append(rOIDHost)
             .append(":")
             .append(rOIDPort).toString();
        
        System.out.println("Contacting RMS OID: " + rOIDUrl + " ...");
        
        try
        {
          // Same pattern as the MDS context, but with the r-prefixed fields and the RMS SSL
          // switch.
          if(isrOIDSSL)
          {
            replCtx   =  
                     ConnectionUtil.getSSLDirCtx(rOIDHost,
                                                 rOIDPort,
                                                 rOIDUid,
                                                 rOIDPwd);
          }
          else
          {
            replCtx   =  
               ConnectionUtil.getDefaultDirCtx(rOIDHost,
                                               rOIDPort,
                                               rOIDUid,
                                               rOIDPwd);
          }
        }
        catch(AuthenticationException ae)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "RMS administrator user. " + "\n");
            
          System.err.println("Action: Please check the RMS OID " + 
            "administrator user credentials." + "\n");
            
          System.err.println("Exception: " + ae);
            
          ae.printStackTrace();
          System.exit(1);
          
        }
        catch(CommunicationException ce)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "RMS administrator user. " + "\n");
          
          System.err.println("Action: Please check the RMS OID " + 
            "connection parameters." + "\n");
          
          System.err.println("Exception: " + ce);
          
          ce.printStackTrace();
          System.exit(1);
        }
        catch(Exception e)
        {
          System.err.println("ERROR: Could not get OID Context for the " + 
            "RMS administrator user. " + "\n");
          
          System.err.println("Action: Please check the RMS OID " + 
            "input parameters." + "\n");
          
          System.err.println("Exception: " + e);
          
          e.printStackTrace();
          System.exit(1);
        }

        
        System.out.println("OID context received for RMS admin user, " + 
          rOIDUid);
        
        System.out.println("");
        

        //================================================================//
        //Get SSO DB information.
        
        int INDEX_USERDN              =   4;
        // Positions in the array returned by Util.getSSODBInfo: index 4 is used as the database
        // user DN and index 2 as the text appended to the thin JDBC URL.
        int INDEX_DBHOST              =   2;

        String[] sso_db_info          =   null;
        
        try
        {
          // Reads the MDS database descriptor through the MDS context; any exception ends the run.
          sso_db_info   =  Util.getSSODBInfo(masterCtx);
        }
        catch(Exception e)
        {
          System.err.println("ERROR: Could not retrieve SSO DB information for "+
            "MDS from OID. Setup error.\n");
          System.err.println("Action: Please check the MDS database information "+
            "in the OID.");
          System.err.println("Exception: " + e);
            
          e.printStackTrace();
            
          System.exit(-1);
        }
       
        // Requires at least five entries so that index 4 exists; a null result from a call that
        // did not throw is also caught here.
        if((sso_db_info == null)  
            ||
           (sso_db_info.length < INDEX_USERDN + 1)
          )
        {
          System.err.println("ERROR: Could not retrieve SSO DB information "+
            "for MDS from OID. Setup error.\n");
          System.err.println("Action: Please check the MDS database information "+
            "in the OID.");
          
          System.exit(-1);
        }
       

        String ssoSvcDbUserDN     =  sso_db_info[INDEX_USERDN];
        System.out.println("MDS DB dn: " + ssoSvcDbUserDN);
        
        String ssoSvcDbHostPort   = sso_db_info[INDEX_DBHOST];
        // Example: a value dbhost:1521:db1 at index 2 gives jdbc:oracle:thin:@dbhost:1521:db1,
        // which is the URL later used for orasso logins on MDS.
        masterDbProvUrl           = "jdbc:oracle:thin:@" +  ssoSvcDbHostPort;

        //repl db info.
        String[] rms_db_info      =   null;
        
        try
        {
          // The RMS descriptor is read through the RMS context; its index 4 DN locates the RMS
          // schema entries and its index 2 value builds replDbJdbcUrl.
          rms_db_info   =  Util.getSSODBInfo(replCtx);
        }
        catch(Exception e)
        {
          System.err.println("ERROR: Could not retrieve SSO DB information for "+
            "RMS from OID. Setup error.\n");
          System.err.println("Action: Please check the RMS database information "+
            "in the OID.");
          System.err.println("Exception: " + e);
            
          e.printStackTrace();
            
          System.exit(-1);
        }

      
        // Same five-entry minimum as for MDS, because index 4 is read next.
        if((rms_db_info == null)
            ||
            (rms_db_info.length < INDEX_USERDN + 1)
          )
        {
          System.out.println("ERROR: Could not retrieve SSO DB information for "+
             "RMS from OID. Setup error.\n");
          
          System.out.println("Action: Please check the RMS database information "+
            "in the OID.");

          System.exit(-1);
        }

        String rmsUserDn          =  rms_db_info[INDEX_USERDN];
        String rmsHostPort        =  rms_db_info[INDEX_DBHOST];
        System.out.println("RMS DB dn: " + rmsUserDn);

        System.out.println("Starting password synchronization between MDS DB and " + 
          "RMS DB.");

        // db url for replication.
        replDbJdbcUrl  = "jdbc:oracle:thin:@" + rmsHostPort;

               
        /////////////////////////////////////
        //create the db connection for the replication to be syncd up.
        try
        {
          Class.forName(jdbcDriver) ;

          try
          {
            // The first attempt logs in with the sysdba-style name in rDBUserDBA; any exception
            // falls through to a plain SYS login with the same password, and only the second
            // failure ends the run.
            con = DriverManager.getConnection(replDbJdbcUrl,rDBUserDBA,rDBPwd);
          }
          catch(Exception e)
          {
            try
            {
              con = DriverManager.getConnection(replDbJdbcUrl,rDBUser,rDBPwd);
            }
            catch(Exception ee)
            {
              System.err.println("ERROR: RMS DB connection failed. "); 
              System.err.println("Action: Please check the RMS DB SYS " + 
                "Password."); 
              System.err.println("Exception: " + ee); 
            
              ee.printStackTrace();
            
              System.exit(-1);
            }
          }

          System.out.println("Creating RMS DB connection ... Done.");
          System.out.println("");
        }
        catch(ClassNotFoundException e)
        {
          System.err.println("ERROR: JDBC driver Class not found exception."); 
          System.err.println("Exception: " + e); 
        
          e.printStackTrace();
        
          System.exit(-1);
        }
        catch(Exception e)
        {
          System.err.println("ERROR: RMS DB connection failed. ");
          System.err.println("Action: Please check the RMS DB SYS " + 
            "Password."); 
          System.err.println("Exception: " + e); 
        
          e.printStackTrace();
        
          System.exit(-1); 
        }


        
        // Accounts that are to be syncd up.
        int schemaIdCount = schemaIds.length;
        // One pass per schema id. A directory read or modify error is not caught inside the loop,
        // so it skips the remaining schemas and the outer handler exits; a failed alter user only
        // logs and continues.
        for (int i=0;i<schemaIdCount;i++)
        {
          
          String orcladSchemaId         =  schemaIds[i];
          System.out.println("Synchronizing the password for " + orcladSchemaId
            + " ...");
          
          String dbUserDN               =  "," +  ssoSvcDbUserDN;
          // Example: for orasso_ds and a database user DN of cn=db,cn=x, the MDS entry read is
          // OrclResourceName=orasso_ds,cn=db,cn=x.
          String schemaAcctDN           =  SEARCH_ATTR + "=" + 
                                                orcladSchemaId + dbUserDN;
          Attributes masterAttrs        =  masterCtx.getAttributes(schemaAcctDN);

          Attribute ATTR_SVCPWD_TMP     =  masterAttrs.get(ATTR_SVCPWD);
          // If the entry lacks the password attribute, get returns null and this line throws a
          // NullPointerException, which ends the run through the outer catch.
          String schemaMasterPassword   =  (String) ATTR_SVCPWD_TMP.get();
        
          System.out.println("MDS - " + orcladSchemaId + " password: " + "*****");


          //look for orasso schema password
          if(i == 0)
          {
            // Only index 0 is captured, which is why the order of schemaIds matters.
            orassoMasterPassword  =  schemaMasterPassword;
          }
        
        
          //create the modification item for the RMS OID.
          System.out.println("Modifying " + orcladSchemaId +  
            " schema pwd value in RMS OID...");

          ModificationItem[] mods       =  new ModificationItem[1];
          BasicAttribute masterAttrBAC  =  new BasicAttribute(ATTR_SVCPWD, 
            schemaMasterPassword);
          
          // REPLACE_ATTRIBUTE sets the attribute to exactly this one value, dropping any values it
          // held and creating it if absent.
          mods[0]  =  new ModificationItem(DirContext.REPLACE_ATTRIBUTE, 
            masterAttrBAC);
            
          // The RMS entry uses the same RDN under the RMS database user DN, so each schema needs a
          // matching entry under that DN in both directories.
          replCtx.modifyAttributes(SEARCH_ATTR + "=" + 
                                             orcladSchemaId + "," +
                                             rmsUserDn , mods);

          System.out.println("Modification of " + orcladSchemaId + " user" +
            " password in RMS OID successful.");


          // ------ modify schema password in the replication database -----
        
          System.out.println("Modifying the " + orcladSchemaId + " user" + 
            " password in secondary database ...");
          
          // Declared outside the try so the catch can close it after a failure.
          Statement stmt   =  null;
          try
          {
            // The password is wrapped in double quotes so the database takes its characters as
            // given; this runs on the SYS connection opened above.
            String strSQL =  "alter user " + orcladSchemaId + 
                                     " identified by \"" + schemaMasterPassword + "\""; 
          
            stmt   =  con.createStatement();
            stmt.executeUpdate(strSQL);
        
            System.out.println("Modification of " + orcladSchemaId + 
              " password in RMS db successful.");

            stmt.close();
            System.out.println("");
          }
          catch(Exception e)
          {
            // The close is attempted after a failure, and any error from close is ignored so the
            // original exception is the one reported.
            try
            {
              if(stmt != null)
              {
                stmt.close();
              }
            }
            catch(Exception ee){};

            System.err.println("ERROR: Changing the schema password in secondary"+
              " database operation failed. "); 

            System.err.println("Exception: " + e); 
            e.printStackTrace();
          }  
          
        }

        // Closes the SYS connection and both directory contexts; con is reassigned below for the
        // orasso logins.
        con.close();
        masterCtx.close();
        replCtx.close();
      }
      catch(Exception e)
      {
        // Catches everything the inner blocks let through, including directory errors from the
        // loop, and ends the run.
        System.err.println("ERROR: Exception occured."); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();
        
        System.exit(-1);       
      }


      //Setting the preferences in the RMS DB.
      System.out.println("Setting SSO server preferences table in RMS DB ...");
     
      //get the SSO_SERVER pwd and use for the hosts.
      
      String strGEAAP = "begin ? := wwsec_oid.get_preference_value(?); end;";
      // Both strings are anonymous PL/SQL blocks whose first placeholder receives the function
      // result, so it is registered as an out parameter before execute.
      String strDecrypt = "begin ? := wwsec_obfuscation.decrypt(?); end;";

      CallableStatement callStmt = null;

      String ssoSvrMasterPwd = null;
      
      try
      {
        Class.forName(jdbcDriver) ;

        // Logs into the MDS DB as orasso with the password copied from the MDS directory during
        // the loop.
        con = DriverManager.getConnection(masterDbProvUrl,"orasso",orassoMasterPassword);

        System.out.println("Connected to MDS DB as ORASSO user.");

        callStmt = con.prepareCall(strGEAAP);

        callStmt.registerOutParameter(1,Types.LONGVARCHAR);
        // Reads the stored app_pwd preference. It is then passed through the decrypt call, and the
        // decrypted result is what update_ldap_config receives.
        callStmt.setString(2,"app_pwd");
        callStmt.execute();

        ssoSvrMasterPwd  = callStmt.getString(1);

        System.out.println("Retrieved SSO_SERVER pwd: " + "*****");
            
        callStmt.close();

        //Decrypt the SSO_SERVER password.
        callStmt = con.prepareCall(strDecrypt);

        callStmt.registerOutParameter(1,Types.LONGVARCHAR);
        callStmt.setString(2,ssoSvrMasterPwd);

        callStmt.execute();

        // Overwrites the stored form with the decrypted value from the same variable.
        ssoSvrMasterPwd  = callStmt.getString(1);

        System.out.println("Decrypted SSO_SERVER pwd: " +  "*****");

        callStmt.close();

        con.close();
      }
      catch(ClassNotFoundException e)
      {
        System.err.println("ERROR: Retrieving SSO_SERVER operation failed."); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();
        
        System.exit(-1);
      }
      catch(Exception e)
      {
        System.err.println("ERROR: Retrieving SSO_SERVER operation failed." + e); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();
        
        System.exit(-1);
      }

      //connect as orasso to repl db
      try
      {
        Class.forName(jdbcDriver) ;

        // This RMS connection stays open through update_ldap_config and the site token step, and
        // is closed only at the end of the method.
        con = DriverManager.getConnection(replDbJdbcUrl,"orasso",
          orassoMasterPassword);
        
        System.out.println("Connected to RMS DB as ORASSO user.");
      }
      catch(ClassNotFoundException e)
      {
        System.err.println("ERROR: JDBC driver Class not found exception."); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();

        System.exit(-1);       
      }
      catch(Exception e)
      {
        System.err.println("ERROR: RMS DB - ORASSO connection failed. " + e); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();

        System.exit(-1);       
      }

      
      //set the values in the replication node sso prefs table.
      String strStoredProc;


      //Set preference in repl node sso prefs table.
      System.out.println("\nSetting SSO server preferences table in RMS DB ...");

      //Call wwsso_oid_integration.update_ldap_config
      strStoredProc = 
                    "begin wwsso_oid_integration.update_ldap_config(?, ?, ?, ?, ?); end;";

      CallableStatement ldapConfigCallStmt = null;

      //read the SSL usage flag of the MDS node; the command line
      //switches must match it.
      String isLdapUseSSL = "";

      // A separate connection, tmpCon, reads the flag so that the RMS orasso connection in con
      // stays open.
      try
      {
        Class.forName(jdbcDriver) ;

        Connection tmpCon = DriverManager.getConnection(masterDbProvUrl,"orasso",
          orassoMasterPassword);

        System.out.println("Connected to MDS DB as ORASSO user.");

        callStmt = tmpCon.prepareCall(strGEAAP);

        callStmt.registerOutParameter(1,Types.LONGVARCHAR);
        callStmt.setString(2,"ldap_use_ssl");
        callStmt.execute();

        isLdapUseSSL  = callStmt.getString(1);
        System.out.println("MDS node LDAP connection SSL usage: " + isLdapUseSSL);
            
        callStmt.close();
        
        try
        {
          // Close errors are ignored because the flag has already been read.
          tmpCon.close();
        }
        catch(Exception ee){};
      }
      catch(SQLException e)
      {
        System.err.println("ERROR: Fetching ldap_usage flag from the MDS DB failed. " + e); 
        System.err.println("Exception: " + e); 
        
        System.exit(-1);       
      }
      catch(Exception e)
      {
        System.err.println("ERROR: Fetching ldap_usage flag from the MDS DB failed. " + e); 
        System.err.println("Exception: " + e); 
        
        System.exit(-1);       
      }

      // A null or empty flag stops the run before the equalsIgnoreCase calls below could be
      // reached with null.
      if((isLdapUseSSL == null) || (isLdapUseSSL.equals("")))
      {
        System.err.println("ERROR: Ldap usage flag in the MDS DB has " + 
          "an undefined value. It should be Y / N .  "); 
        
        System.out.println("ACTION: Pls check the value in the MDS DB. ");
        
        System.exit(-1);       

      }
      
      // Only Y or N, in any case, passes; for example, yes is rejected here.
      if(!(isLdapUseSSL.equalsIgnoreCase("Y"))
           &&
         !(isLdapUseSSL.equalsIgnoreCase("N"))
        )
      {
        System.err.println("ERROR: Ldap usage flag in the MDS DB has " + 
          "an undefined value. It should be Y / N .  "); 
        
        System.out.println("ACTION: Pls check the value in the MDS DB. ");
        
        System.exit(-1);      
        
      }
      
      //setting for replication node
      if(isLdapUseSSL.equalsIgnoreCase("Y") && !(isrOIDSSL))
      {
        // Reached when the MDS flag is Y but the RMS switch was N; for example, flag y with
        // RMS_OID_SSL_ENABLED N exits here. Together, the four branches require both SSL switches
        // to equal the MDS flag.
        System.err.println("ERROR: MDS node is configured to use LDAP over SSL.");
        System.out.println("ACTION: Please provide LDAP SSL port "
            +" for the RMS node.");
      
        System.exit(-1);      
      }
      else if(isLdapUseSSL.equalsIgnoreCase("N") && isrOIDSSL)
      {
        System.err.println("ERROR: MDS node is not configured to use LDAP " + 
          "over SSL.");
        
        System.out.println("ACTION: Please provide LDAP non-SSL port "
            +" for the RMS node.");
      
        System.exit(-1);    
      }

      //setting for master node
      if(isLdapUseSSL.equalsIgnoreCase("Y") && !(isOIDSSL))
      {
        System.err.println("ERROR: MDS node is configured to use LDAP over SSL.");
       
        System.out.println("ACTION: Please provide LDAP SSL port "
            +" for the MDS node.");
      
        System.exit(-1);      
      }
      else if(isLdapUseSSL.equalsIgnoreCase("N") && isOIDSSL)
      {
        System.err.println("ERROR: MDS node is not configured to use LDAP " + 
          "over SSL.");
        
        System.out.println("ACTION: Please provide LDAP non-SSL port "
            +" for the MDS node.");
      
        System.exit(-1);      
      }

      //call logic
      try
      {       
        // con here is the RMS orasso connection opened above, not the MDS one that was closed.
        ldapConfigCallStmt = con.prepareCall(strStoredProc);

        ldapConfigCallStmt.setString(1,rOIDHost);
        ldapConfigCallStmt.setString(2,rOIDPort);
        // The third argument is sent as SQL NULL.
        ldapConfigCallStmt.setString(3,(String)null);
        ldapConfigCallStmt.setString(4,ssoSvrMasterPwd);

        //set for SSL usage.
        ldapConfigCallStmt.setString(5,isLdapUseSSL);
          
        ldapConfigCallStmt.execute();

        ldapConfigCallStmt.close();

        System.out.println("Setting OID configurations in " + 
          "RMS DB Done.");
        
        System.out.println("");
          
      }
      catch(Exception e)
      {
        System.err.println("ERROR:Preferences table update failed for " + 
          "OID server configurations. "); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();
      
        try
        {
          if(con != null)
          {
            con.close();
          }
        }
        catch(Exception ee){};
          
        // The connection is closed before exiting because this handler ends the run.
        System.exit(-1);     
      }

      //sync up the app token of the replication.
      try
      {
        // Runs last, so the site token is published only after update_ldap_config succeeded. Its
        // exception was already printed inside, so this handler only closes the connection and
        // exits.
        syncServerPappToken(con);
      }
      catch(Exception e)
      {     
        try
        {
          if(con != null)
          {
            con.close();
          }
        }
        catch(Exception ee){};
          
        System.exit(-1);
      }
     
      try
      {
        // Close errors are ignored because all work is already done.
        con.close();
      }
      catch(Exception e){};

      System.out.println("SSO Replication configuration " + 
        "successfully finished.");
    }

    /**
     * More than eleven or zero arguments print usage. Otherwise the arguments are scanned
     * case-insensitively for the substrings prompt or help, and the scan stops at the first
     * argument containing either, testing prompt first within that argument. Without prompt,
     * exactly eleven arguments are required. Example: -prompt -help selects prompt mode, while
     * -help -prompt prints usage.
     */
    public static void main(String arg[] )
    {
      System.out.println("OracleAS Single Sign-On Replication " + 
        "Setup Tool");
      System.out.println("Release 10.1.3");
      System.out.println("Copyright (c) 2003, 2005 Oracle. All rights reserved.\n");

      boolean bFound     = false;
      boolean bFoundHelp = false;
      int size           = arg.length;

      if (size > 11 )
      {
          printUsage();
          return;
      }

      if (arg.length == 0 )
      {
          printUsage();
          return;
      }

      for (int i=0; !bFound && i<arg.length; i++)
      {
          if (arg[i].toLowerCase().indexOf("prompt") != -1)
          {
              bFound = true;
              break;
          }
          else if (arg[i].toLowerCase().indexOf("help") != -1 )
          {
              bFoundHelp = true;
              break;
          }
      }

      // Eleven positional arguments without prompt pass here; an argument that matched help still
      // prints usage at the next check.
      if ( (!bFound) && (size < 11))
      {
         printUsage();
         return;
      }

      if ( bFoundHelp )
      {
          printUsage();
          return;
      }

      SyncSSOPwd obj = new SyncSSOPwd();

      System.out.println("Reading input paramterers ...");

      if (bFound)
      {
        //Read variables from the console.
        try
        {
          obj.promptForValues();
        }
        catch(IOException ioe)
        {
          System.err.println("ERROR: An Error occured while reading the values."); 
           
          System.err.println("Exception: " + ioe);
          ioe.printStackTrace();
          return;
        }
      }

      //Read the input variables from commandline
      else
      {
        // Positions 0 to 10 map to the fields in the order shown by printUsage; an SSL flag
        // becomes true only for Y in any case, so any other value means plain LDAP.
        for( int i=0; i<11; i++ )
        {
          if (i == 0)
          {
            System.out.println("MDS_OID_HOST = " + arg[i]);
            obj.OIDHost = arg[i];
          }
          else if (i == 1)
          {
            System.out.println("MDS_OID_PORT = " + arg[i]);
            obj.OIDPort = arg[i];
          }
          else if (i == 2)
          {
            System.out.println("MDS_OID_ADMIN = " + arg[i]);
            obj.OIDUid = arg[i];
          }
          else if (i == 3)
          {            
            // Passwords are masked in the echo, while other values are printed as given.
            System.out.println("MDS_OID_PASSWORD = " + "*****");
            obj.OIDPwd = arg[i];
          }
          else if(i == 4)
          {
            System.out.println("MDS_OID_SSL_ENABLED = " + arg[i]);

            if(arg[i].equalsIgnoreCase("Y"))
            {
             obj.isOIDSSL = true;
            }
            else 
            {
              obj.isOIDSSL = false;
            }          
          }
          else if ( i == 5 )
          {
            System.out.println("RMS_OID_HOST = " + arg[i]);
            obj.rOIDHost = arg[i];
          }

          if ( i == 6 )
          {
            System.out.println("RMS_OID_PORT = " + arg[i]);
            obj.rOIDPort = arg[i];
          }
          else if ( i == 7 )
          {
            System.out.println("RMS_OID_ADMIN = " + arg[i]);
            obj.rOIDUid = arg[i];
          }
          else if ( i == 8 ) 
          {
            System.out.println("RMS_OID_PASSWORD = " + "*****");
            obj.rOIDPwd = arg[i];
          }
          else if (i == 9)
          {
            System.out.println("RMS_OID_SSL_ENABLED = " + arg[i]);

            if (arg[i].equalsIgnoreCase("Y"))
            {
              obj.isrOIDSSL = true;
            }
            else
            {
              obj.isrOIDSSL = false;
            }
          }
          else if ( i == 10 )
          {
            System.out.println("RMS_DB_SYS_PASSWORD = " + "*****");
            obj.rDBPwd = arg[i];
          }
        }
      }

      System.out.println("Done reading parameters.");
      System.out.println("");
      
      // Reached by both input paths; an IOException while prompting returns before this line.
      obj.syncUpPwds();
    }

    /**
     * Prints to standard error; main returns after calling it, without an exit status.
     */
    public static void printUsage()
    {
        System.err.println("Usage:\njava -jar ssoreplsetup.jar \n" +
            "[-help] Prints out the usage of the tool\n\n" +
            "[-prompt] Reads all the paramaters from the console\n\n" +
            "<MDS_OID_HOST> Fully Qualified MDS OID Host Name\n" +
            "<MDS_OID_PORT> MDS OID Port Number (389)\n" +
            "<MDS_OID_ADMIN> MDS OID Administrator User (cn=orcladmin)\n" +
            "<MDS_OID_PASSWORD> MDS OID Administrator Password\n" +
            "<MDS_OID_SSL_ENABLED> Y/N \n"+
            "<RMS_OID_HOST> Fully Qualified  RMS OID Host Name\n" +
            "<RMS_OID_PORT> RMS OID Port Number (389)\n" +
            "<RMS_OID_ADMIN>  RMS OID Administrator User (cn=orcladmin)\n" +
            "<RMS_OID_PASSWORD> RMS OID Administrator Password\n" +
            "<RMS_OID_SSL_ENABLED> Y/N \n"+
            "<RMS_DB_SYS_PASSWORD> RMS SYS DB Password\n\n"
            );

    }

    /**
     * Handler for the user interface
     */
    private void promptForValues() throws IOException
    {
        // Prompts in the same order as the positional arguments; each answer comes back trimmed
        // and non-empty, and end of input raises IOException, which main reports before returning.
        BufferedReader dataIn = new BufferedReader(new
                                   InputStreamReader(System.in));

        // master credentials
        OIDHost         = getUserInput(dataIn, "Enter MDS OID hostname : ");
        OIDPort         = getUserInput(dataIn, "Enter MDS OID port : ");
        OIDUid          = getUserInput(dataIn, "Enter MDS OID administrator : ");
        OIDPwd          = getUserInput(dataIn, "Enter MDS OID password : ");
        // Only y in any case enables SSL; N or anything else means plain LDAP.
        isOIDSSL        = getUserInput(dataIn, 
                            "Enter MDS OID SSL Enabled (Y/N) : ").equalsIgnoreCase("y");
        
        //replication node credentials
        rOIDHost        = getUserInput(dataIn, "Enter RMS OID hostname : ");
        rOIDPort        = getUserInput(dataIn, "Enter RMS OID port : ");
        rOIDUid         = getUserInput(dataIn, "Enter RMS OID administrator : ");
        rOIDPwd         = getUserInput(dataIn, "Enter RMS OID password : ");
        isrOIDSSL       = getUserInput(dataIn, 
                            "Enter RMS OID SSL Enabled (Y/N) : ").equalsIgnoreCase("y");
        rDBPwd          = getUserInput(dataIn, "Enter RMS SYS DB password : ");
           
        System.out.println("\n");
    }
        
        /**
     * Helper method to prompt the user for one line of input
     *
     * @param dataIn an input stream reader
     * @param msg command prompt message
     * @return String the value the user entered
     */
    private String getUserInput(BufferedReader dataIn, String msg)
                 throws IOException
    {
        String szInput = "";

        // Repeats the prompt until a line with non-blank content arrives; for example, a line of
        // only spaces is asked for again.
        do
        {
            System.out.print("\n" + msg);
            szInput= dataIn.readLine();
            // readLine returns null at end of stream; without this check the call to trim would
            // throw a NullPointerException.
            if (szInput == null)
            {
                throw new IOException("No more input available.");
            }
        }
        while (szInput.trim().equals(""));

        // The trimmed value is returned, so surrounding spaces never reach host names or
        // passwords.
        return szInput.trim();
    }


    /**
     *  Method to sync up the site token of the app.
     */
    private void syncServerPappToken(Connection con) throws Exception
    {
       // Defines or replaces a procedure in the ORASSO schema on the given connection and then
       // calls it; the caller passes the RMS orasso connection.
       try
       {
          System.out.println("Setting up the SSO Server site token in the prefs table...");

          String  encpSecPkg = null;
          
          //set in the preferences store of the replication.
          String orasso = "ORASSO";
        
          Statement stmt   =  con.createStatement();
        
          // The procedure first deletes any existing SSO_SITE_TOKEN value and name, ignoring every
          // error there so a missing entry is not fatal. It then selects the site_token starting
          // with LS$ and, if it is not null, recreates the name and sets the value, committing
          // after each step. The SELECT INTO raises an error at call time if it finds no row or
          // more than one.
          String strSQL =  "create or replace procedure " + orasso + 
                  ".sync_ssopapp_token" + " as " +
                  "    l_sitetoken varchar2(1000); " + 
                  " begin " + 
                  " begin " +
                  "    wwpre_api_value.delete_value " +
                  "    ( " +
                  "     p_path       => 'ORACLE.PORTAL.LOGIN_SERVER' " +
                  "    ,p_name       => 'SSO_SITE_TOKEN' " +
                  "    ,p_level_type => wwpre_api_value.SYSTEM_LEVEL_TYPE " +
                  "    ,p_level_name  => null " +
                  "    ); " +
                  "    wwpre_api_name.delete_name " +
                  "    ( " +
                  "     p_path       => 'ORACLE.PORTAL.LOGIN_SERVER' " +
                  "    ,p_name       => 'SSO_SITE_TOKEN' " +
                  "    ); " +
                  "    commit; " +
                  " exception " +
                  "    when others then null; " +
                  " end; " +
                  " select site_token into l_sitetoken  " +
                  "     from wwsec_enabler_config_info$ " +  
                  "     where site_token like 'LS$%'; " + 
                  " " +
                  " if(l_sitetoken is not null) then " +
                  "     wwpre_api_name.create_name ( " +
                  "          p_path        => 'ORACLE.PORTAL.LOGIN_SERVER' " +
                  "         ,p_name        => 'SSO_SITE_TOKEN' " +
                  "         ,p_description => 'The site token for the login server.'" +
                  "         ,p_type_name   => 'STRING' " +
                  "         ,p_language    => wwctx_api.get_nls_language " +
                  "     ); \n" +
                  "     commit; \n" +
                  "     wwpre_api_value.set_value_as_varchar2 ( " +
                  "          p_path        => 'ORACLE.PORTAL.LOGIN_SERVER' " +
                  "         ,p_name        => 'SSO_SITE_TOKEN' " +
                  "         ,p_level_type  => wwpre_api_value.SYSTEM_LEVEL_TYPE " +
                  "         ,p_level_name  => null" +
                  "         ,p_value       => l_sitetoken " +
                  "      ); " +
                  "     commit; " +
                  "  end if; " +
                  " end sync_ssopapp_token; ";
      
       stmt.execute(strSQL);
       stmt.close();

       System.out.println("Updating SSO preference store for the SSO Server site token...");
        
       CallableStatement ldapCallStmt = con.prepareCall("begin " + orasso + 
              ".sync_ssopapp_token" + "; end;");
           
       // Running the procedure applies the deletes and the new token in the database behind con.
       ldapCallStmt.execute();
       ldapCallStmt.close();
     
      }
      catch(Exception e)
      {
        System.err.println("ERROR: Preferences table update failed for SSO site " + 
            "token configuration. "); 
        System.err.println("Exception: " + e); 
        
        e.printStackTrace();
        
        // Rethrown after printing so the caller can close the connection and exit.
        throw e;
      }
    }  
   
}
