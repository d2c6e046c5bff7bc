/*
 * Writes audit records to the database by calling the wwsso_audit_log.add_audit_log stored
 * procedure, and holds the event, action-code and message constants that callers pass into it.
 * Each write borrows a connection from DBConnectionPool, binds the arguments by position, executes
 * the call, and closes both the statement and the connection. If
 * DBConnectionPool.processConnectionError recognises a SQLException as a connection failure, it
 * refreshes the pool and the write is retried once on a fresh connection. Other SQL failures, a
 * second connection failure, or failing to obtain a connection all surface as DBException.
 * getRealmID turns a subscriber name into a numeric id through DBUtil and falls back to 1.
 */
package oracle.security.sso.server.util;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;

public class AuditUtil {

  /**
   * The seven-argument addAuditLog passes this as the site, so its records carry a single space
   * rather than a site name.
   */
  public static final String SPACE_STRING = " ";
  //Event constants
  public static String LOGIN_EVENT = "I";
  public static String LOGIN_FAILED_EVENT = "E";
  public static String LOGIN_FAILED_ACTION = "LOGIN";
  public static String LOGIN_SUCCESS_ACTION = "LOGIN";
   
  //Audit action codes
  public static int ACTION_LOGIN_OK = 1001;
  public static int ACTION_CHNG_PASSWD_OK = 1002;
  public static int ACTION_RESET_PASSWD_OK = 1003;
  public static int ACTION_SELF_RESET_PASSWD_OK = 1004;
  public static int ACTION_ON_DEMAND_PASSWD_OK = 1005;

  public static final int ACTION_CRED_LOGIN = 1006;
  public static final int ACTION_COOKIE_LOGIN = 1007;

  public static final String CRED_LOGIN_ACTION = "CRED_LOGIN";
  public static final String COOKIE_LOGIN_ACTION = "COOKIE_LOGIN";
  
  public static int ACTION_CLEAR_AUDIT_LOG = 2001;
  public static int ACTION_PURGE_AUDIT_LOG = 2001;
   
  public static int ACTION_LOGIN_FAILED = 5001;
  public static int ACTION_CHANGE_PASSWD_FAILED = 5002;
  public static int ACTION_ACCT_LOCK=5003;
  public static int ACTION_IP_ACCT_LOCK=5004;
  public static int ACTION_ACCT_UNLOCK=5005;
  public static final String ACTION_FAILED_LOGIN = "failed_login" ;

  //Audit codes and messages
  public static String LOGIN_FAILED_CODE        = "LOGIN_FAILED_CODE";
  public static String LOGIN_SUCCESS_CODE       = "LOGIN_SUCCESS_CODE";
     
  public static String LOGIN_SUCCESS_MESSAGE    = "Login Successful" ;
  public static String CHPWD_SUCCESS_MESSAGE    = "Change Password Successful" ;
  public static String LOGIN_FAILED_MESSAGE     = "Login failed" ;
  public static String CHPWD_FAILED_MESSAGE     = "Change Password Failed" ;
  public static String PWD_EXPIRED_MESSAGE      = "Password Expired" ;

  //SSO Server site name
  public static String SSO_SITE = "SSO Server" ;

   
	/**
         * Adds an audit log to the database with a blank site identifier
	 */

	public static void addAuditLog( 
                                  String  username, 
                                  String  subscriber,
                                  int     code,
                                  String  hostname,
                                  String  ipAddress,
                                  String  message,
                                  String  level) throws DBException
	{
            // Delegates with SPACE_STRING as the site so the stored procedure still receives all
            // of its arguments; failures and retries are those of the eight-argument overload.
            addAuditLog( username, subscriber, code, hostname, ipAddress, 
                         message, level, SPACE_STRING);
        } 

	/**
         * Adds an audit log to the database using a stored procedure.
         * The caller should set the site string passed to this method to the
         * proper site identifier e.g. 'SSO Server'.
	 */
	public static void addAuditLog( 
                                  String  username, 
                                  String  subscriber,
                                  int     code,
                                  String  hostname,
                                  String  ipAddress,
                                  String  message,
                                  String  level, 
                                  String  site) throws DBException
	{
            //add record to DB using stored procedure
            Connection dbConn = null;
            // Nine placeholders, bound in order: username, subscriber, code, hostname, ipAddress,
            // message, level, an empty string, and site.
            String SQL =  "begin wwsso_audit_log.add_audit_log(?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
            CallableStatement proc = null;
            // reTryCount counts connection-class failures, and reTry turns false only after a
            // successful execute, so together they end the loop after one success or two such
            // failures.
            int reTryCount = 0;
            boolean reTry = true;
                
            if (SSODebug.infoMsg)
            {
                SSODebug.print(SSODebug.INFO, 
            		    "Entered AuditUtil.addAuditLogDatabase method ..." );            
            }

            do{
                try {
                  // Each pass takes a fresh connection. A failure here is not retried: it becomes
                  // a DBException at once, and the original cause is only logged.
                  dbConn = DBConnectionPool.getConnection();
                } catch(DBException e) {
                  SSODebug.print(SSODebug.ERROR, "Database connection creation exception: " + e.getMessage(), e);
                  throw new DBException("Database connection failed. Check the database configurations");
                }

                try {
		  proc = dbConn.prepareCall( SQL );
  		  proc.setString(1, username);   
		  proc.setString(2, subscriber);   
		  proc.setInt(3, code);   
		  proc.setString(4, hostname);   
		  proc.setString(5, ipAddress);   
		  proc.setString(6, message);   
		  proc.setString(7, level);  
	          proc.setString(8, ""); 
                  proc.setString(9, site);
		  // On this path the statement and connection are closed right after execute; closing the
		  // connection hands it back to the cache that DBConnectionPool manages.
		  proc.execute();
                  proc.close();                   
		  dbConn.close();
                  reTry = false;

                } catch (SQLException e) {
                    SSODebug.print(SSODebug.ERROR, 
			    "Audit log insertion exception: " + e.getMessage(), e);

                    // processConnectionError returns true for a fatal connection error or a lost
                    // socket, and it refreshes the pool's cache before returning, so the next pass
                    // can obtain a working connection.
                    if(DBConnectionPool.processConnectionError(e)) {
                      try{
                        if(proc != null) proc.close();
                      }catch(Exception ex){}
                      try{
                        if(dbConn != null) dbConn.close();
                      }catch(Exception ex){}
                      // Trace: the first connection error sets the count to 1, the loop condition
                      // 1 < 2 still holds, and the call is retried; a second error makes it 2 and
                      // throws, so at most two attempts are made.
                      reTryCount++;

                      SSODebug.print(SSODebug.ERROR, "Audit log insertion failed " + 
                         reTryCount + "times.");

                      if( reTryCount >= 2){
                        throw new DBException("Audit log insertion failed. Check the database configurations");

                      }
                    }else{
                      //Can't fix this exception. Just exit
                      try{
                        // Errors that are not connection failures, such as an error raised inside
                        // the procedure, are not retried.
                        if(dbConn != null) dbConn.close();
                      }catch(Exception ex){}

                      throw new DBException("Audit log insertion failed. Check the database configurations");
                    }
                } 

            }while ((reTryCount  < 2) && reTry);
                
            if (SSODebug.infoMsg)
            {
                SSODebug.print(SSODebug.INFO, 
			    "Leaving AuditUtil.addAuditLogDatabase method ...  " );
            }
	} 


	/**
         * For calls with an eventType parameter.
         * Adds an audit log to the database using a stored procedure.
         * The caller should set the site string passed to this method to the
         * proper site identifier e.g. 'SSO Server'.
	 */
        public static void addAuditLog(
                                         int 	eventType,
                                         String         username,
					 String         subscriber,
                                         int            code,
                                         String         hostname,
                                         String         ipAddress,
                                         String         message,
                                         String         level,
                                         String         site) throws DBException
	{
            //add record to DB
            Connection dbConn = null;

            // Ten placeholders: eventType is bound first as an int, and the nine values of the
            // other overload follow, each shifted one position later.
            String SQL =
                   "begin wwsso_audit_log.add_audit_log(?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";

            CallableStatement proc = null;
            int reTryCount = 0;
            boolean reTry = true;


            if (SSODebug.infoMsg)
            {
                SSODebug.print(SSODebug.INFO,
                            "Entered AuditUtil.addAuditLogDatabase method ..." );
            }

            // Same retry rules as the overload without eventType: a connection failure is retried
            // once, and any other failure throws at once.
            do{
                try {
                  dbConn = DBConnectionPool.getConnection();
                } catch(DBException e) {
                  SSODebug.print(SSODebug.ERROR, "Database connection creation exception: " + e.getMessage(), e);
                  throw new DBException("Database connection failed. Check the database configurations");
                }
                        
                try {
                  proc = dbConn.prepareCall( SQL );
                  proc.setInt(1, eventType);
                  proc.setString(2, username);
                  proc.setString(3, subscriber);
                  proc.setInt(4, code);
                  proc.setString(5, hostname);
                  proc.setString(6, ipAddress);
                  proc.setString(7, message);
                  proc.setString(8, level);
                  proc.setString(9, "");
                  proc.setString(10, site);
                  proc.execute();
                  proc.close();
                  dbConn.close();
                  reTry = false;

                } catch (SQLException e) {
                    SSODebug.print(SSODebug.ERROR,
                            "Audit log insertion exception: " + e.getMessage(), e);

                    if(DBConnectionPool.processConnectionError(e)) {
                      try{
                        if(proc != null) proc.close();
                      }catch(Exception ex){}
                      try{
                        if(dbConn != null) dbConn.close();
                      }catch(Exception ex){}
                      reTryCount++;

                      SSODebug.print(SSODebug.ERROR, "Audit log insertion failed " +
                         reTryCount + "times.");

                      if( reTryCount >= 2){
                        throw new DBException("Audit log insertion failed. Check the database configurations");
                       }
                    }else{
                      //Can't fix this exception. Just exit
                      try{
                        if(dbConn != null) dbConn.close();
                      }catch(Exception ex){}

                      throw new DBException("Audit log insertion failed. Check the database configurations");
                    }
                }

            }while ((reTryCount  < 2) && reTry);


                if (SSODebug.infoMsg)
                {
                    SSODebug.print(SSODebug.INFO,
                            "Leaving AuditUtil.addAuditLogDatabase method ...  " );
                }
        }


	/**
         * Gets the realm id of the subscriber
	 */
        public static int getRealmID( String subscriber )
        {
          // 1 is the result whenever the lookup or the conversion fails.
          int realmid = 1;
  
          try {     
              // getWWCSubModelId returns the id as text. A null id (unknown subscriber or database
              // failure) or non-numeric text makes parseInt throw, and both cases end at 1; for
              // example, an id of "42" yields 42.
              realmid =  Integer.parseInt(DBUtil.getWWCSubModelId(subscriber));
          } catch(Exception e) {
              realmid = 1;
          }
   
          return realmid;
        } 
					
};
