package oracle.security.sso.server.util;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Properties;

import oracle.ias.repository.SchemaManager;
import oracle.jdbc.pool.OracleConnectionCacheManager;
import oracle.jdbc.pool.OracleDataSource;

/**
 * DB connection pool class  
 *
 */
public class DBConnectionPool {

  /**
   * All state is static, so one pool is shared by every caller. init must run before
   * getConnection.
   */
  private static String  CLASS_NAME = "DBConnectionPool";
  private static Properties ocpds = new Properties();
  private static OracleDataSource dbCache = null;
  private static String DBConnUrl = null;     
  private static String SSOSchemaPwd = null;
  private static String SSOSchemaName = null;
  private static String CACHE_NAME = "SSODBCache";
  private static OracleConnectionCacheManager occm;  
  private static int minConnections = 0;     
  private static int maxConnections = 10;
  private static int mxConnUsage = 2 * 3600;  //Two hours

  private final static int POOL_CHECK_DELTA = 1 * 60; //One minute 
  private final static int JDBC_POOL_CHECK_INTERVAL = 900; //15minutes

  /**
   * Stores the connect string, schema name and password. These are used only if the repository
   * lookup in the private init throws. The interval arrives in minutes, so 120 becomes 7200
   * seconds.
   */
  public static void init(final String DBConnStr, 
                          final String username, 
                          final String password,
                          final int minconn, 
                          final int maxconn,
                          final int mxConnIntervalMins) 
  throws DBException {
    // Save the url passed in
    DBConnUrl = DBConnStr;     

    SSOSchemaPwd = password;

    SSOSchemaName = username;

    //The variable 'mxConnUsage' represents maximum 
    //time (in seconds) a DB connection 
    //can remain in the connection pool before its is pruned.
    //The interval is passed in minutes and converted to seconds here.
    mxConnUsage = mxConnIntervalMins * 60;
    
    // Create the connection pool
    init(minconn, maxconn);

  }

  private static void init( final int minconn, final int maxconn) 
  throws DBException {

    //debug info msg
    if (SSODebug.infoMsg) {
      SSODebug.print(SSODebug.INFO, "Entered " +  CLASS_NAME + ".init method ...");
    }

    //set the pool limits
    minConnections = minconn;
    maxConnections = maxconn;

    String repositoryURL = null;
    String repositoryPwd = null;


    String repositoryServiceName = "orasso";
    //The service name doubles as the schema user unless web.xml supplies one
    String repositoryUsername = repositoryServiceName;

    // Repository details take precedence. Only the fallback path in the catch block checks for
    // null or empty values.
    try {
	SchemaManager schemaManager = new SchemaManager ();
	
      //Use this API to get DB information from the repository
      repositoryURL = schemaManager.getDBConnect(
		                 repositoryServiceName, 1);  
      
      repositoryPwd = schemaManager.getDBPassword(
	  	                repositoryServiceName);
    
      if (SSODebug.dbgMsg){
          SSODebug.print(SSODebug.DEBUG,
          "Repository API returned - DB conn string: " + repositoryURL); 
      }  

    } catch (Exception e ) {
      
      	SSODebug.print(SSODebug.ERROR, "Could not get DB connect " +
      		            "information from Repository API", e);

        //Get database connect info from web.xml
        if (SSODebug.infoMsg) 
        {
          SSODebug.print(SSODebug.INFO, 
   		                  "Reading DB connect information from web.xml file");
        }
       
        // The fallback also replaces the user name, which otherwise stays equal to the service
        // name.
        repositoryURL = DBConnUrl;
        repositoryPwd = SSOSchemaPwd;
        repositoryUsername = SSOSchemaName;

          
        if (SSODebug.infoMsg) 
        {
          SSODebug.print(SSODebug.INFO, 
                             "web.xml returned - DB conn string: " + repositoryURL);
        }
            
        //Check string for null or empty value
        if (repositoryURL == null || repositoryURL.equals("")) {

      	  throw new DBException( "Empty DB connect string." +
      		               " Could not create DB connection pool");
        }

        if (repositoryPwd == null || repositoryPwd.equals("")) {
      	  throw new DBException("Empty schema password. Could not create DB connection pool");
        }

        if (repositoryUsername == null || repositoryUsername.equals("")) {
      	  throw new DBException("Empty schema name. Could not create DB connection pool");
        }

      }

      try {
      	occm = OracleConnectionCacheManager
		                    .getConnectionCacheManagerInstance();
      } catch (SQLException e) {
      	throw new DBException("Could not fetch connection cache manager instance.");
      }
        
      //Set connection pool parameters
      if (SSODebug.dbgMsg) {
        SSODebug.print(SSODebug.DEBUG, "Setting max number of connections to " + 
        maxConnections + " in the DB cache pool");
      }

      // ocpds is static and reused, so a later init overwrites these keys in place.
      ocpds.setProperty("MaxLimit", "" + maxConnections);
      
      if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, "Setting minimum number of connections to " + 
		    minConnections + " in the DB cache pool");
      }

      ocpds.setProperty("MinLimit", "" + minConnections);

      //Connect usage pool parameters
      ocpds.setProperty("InactivityTimeout", "" + mxConnUsage );
        
      // The check interval defaults to 900 s. It is kept one minute below a shorter inactivity
      // timeout, but never under 60 s. For example, a timeout of 7200 gives 900, 600 gives 540,
      // and 100 gives 60 because 40 is raised.
      int checkInterval = JDBC_POOL_CHECK_INTERVAL;
      if( mxConnUsage < checkInterval ){
        checkInterval = mxConnUsage - POOL_CHECK_DELTA;
        if( checkInterval < POOL_CHECK_DELTA ) 
           checkInterval = POOL_CHECK_DELTA;
      }
      ocpds.setProperty("PropertyCheckInterval", ""+ checkInterval);

      if (SSODebug.dbgMsg) {
       SSODebug.print(SSODebug.DEBUG, "JDBC pool InactivityTimeout (secs) " + mxConnUsage );
       SSODebug.print(SSODebug.DEBUG, "JDBC pool PropertyCheckInterval(secs) " + checkInterval );
      }

      // Create the connection pool
      try {
          dbCache = new OracleDataSource();    
          // repositoryURL is appended after the thin-driver "@", so it must be in a form the thin
          // driver accepts there.
          dbCache.setURL("jdbc:oracle:thin:@" + repositoryURL);
          dbCache.setUser(repositoryUsername);
          dbCache.setPassword(repositoryPwd);
          dbCache.setConnectionCachingEnabled(true);
          dbCache.setConnectionCacheProperties(ocpds);
          
          //Create the connection cache
          if( occm.existsCache(CACHE_NAME)) {
            //Get rid of any connections in the cache
            occm.removeCache(CACHE_NAME, 0L);
          }
          // Any cache with the same name is removed first with a zero timeout, so running init
          // again builds the pool from the new settings.
          occm.createCache(CACHE_NAME, dbCache, ocpds);

          // Catch exceptions
      } catch (SQLException e) {
        SSODebug.print(SSODebug.ERROR, "DB connection pool creation error", e);
        throw new DBException("Could not create DB connection pool of: jdbc:oracle:thin:@" + 
				       repositoryURL);
      } catch (Exception e) {
        SSODebug.print(SSODebug.ERROR, "DB connection pool creation error", e);
        throw new DBException(CLASS_NAME + ": Could not create DB connection pool of: " + 
				       repositoryURL);

      }

      //debug info msg
      if (SSODebug.infoMsg) {
        SSODebug.print(SSODebug.INFO, "Leaving " + CLASS_NAME + ".init method ...");
      }
   }


   /**
    * Get a DB connection from the pool 
    */
   public static Connection getConnection() throws DBException { 

      //debug info msg
      if (SSODebug.infoMsg) {
        SSODebug.print(SSODebug.INFO, "Entered " + CLASS_NAME + ".getConnection method ...");
      }

      // Before init, dbCache is null. The resulting NullPointerException is caught by the generic
      // handler and surfaces as DBException.
      try {
          //return the connection
          Connection connection = dbCache.getConnection();
          //debug info msg
          if (SSODebug.infoMsg) {
            SSODebug.print(SSODebug.INFO, "Leaving " + CLASS_NAME + ".getConnection method ...");
          }
          return connection;

      // Catch exceptions
      } catch (SQLException e) {
        SSODebug.print(SSODebug.ERROR, "DB connection error", e);
        //If this is a fatal or socket error attempt to fix it
        processConnectionError(e);

        // This call throws even after the pool refreshes itself, so any retry is up to the caller.
        throw new DBException(CLASS_NAME + ": Could not get the DB connection" );
      } catch (Exception e) {
        SSODebug.print(SSODebug.ERROR, "DB connection error", e);

        throw new DBException(CLASS_NAME + ": Could not get the DB connection" );
      }  
   }


   /**
    * Attempt to process any fatal connection errors
    */
   public static boolean processConnectionError(SQLException e) {

          // Returns true when the pool was refreshed, either for a fatal error or for a lost
          // socket, meaning a retry on a new connection is worthwhile. Refresh failures are
          // ignored and still return true.
          if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
		                      ": Checking for DB connection errors..");
          }

          //Was this a  fatal error? If so refresh pool 
          if( occm.isFatalConnectionError(e)) {
            if (SSODebug.dbgMsg) {
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME + ": Fatal connection error detected. " +
                     "Refreshing DB pool connections ..");
            }

            try {
              occm.refreshCache(CACHE_NAME, 8192 );
            }catch(Exception ex1) {}
    
	    return true;

          //Was this a socket error? If so refresh invalid connections
          }else if( e.getMessage().trim().equalsIgnoreCase("No more data to read from socket")) 
          {
            if (SSODebug.dbgMsg) {
              SSODebug.print(SSODebug.DEBUG, CLASS_NAME+ ": Socket Error. Refreshing invalid DB connections ..");
            }

            // The socket case is detected only by this exact message text, trimmed and compared
            // case-insensitively.
            try {
              occm.refreshCache(CACHE_NAME, 4096 );
            }catch(Exception ex2) {}
            
	    return true;

          }
          return false;
  }
}
