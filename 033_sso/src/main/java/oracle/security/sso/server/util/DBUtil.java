/*
 * Caches subscriber name-to-id pairs and the database character set, both read over connections
 * borrowed from DBConnectionPool. init must run after the pool exists; on a single connection it
 * loads every subscriber from wwsub_model$ and then the character set. getWWCSubModelId answers
 * from the cache, keyed by the upper-cased name. On a miss it queries that one subscriber and adds
 * it, so subscribers created after init are still found. Every read and write of the shared map is
 * synchronized on the map itself.
 */
package oracle.security.sso.server.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;

import javax.sql.DataSource;

import oracle.security.sso.util.SSOUtil;

public class DBUtil {
	/**
	 * Keys are upper-cased subscriber names and values are subscriber ids held as strings.
	 */
	private static HashMap subCfg = new HashMap(3);
	static String CLASS_NAME = "DBUtil: ";
	private static DataSource  dataSource = null;

  	//will use the following string as value of company when the
	//user's company was not entered
	private static final String DEFAULT_COMPANY_ID = "1";

	// DB characterset
    private static String m_oraDbCharSet = null;

    // PUBLIC INTERFACE /////////////////////////////////////////////////////////

    /**
     * Initializes this Database Utility class
     */
    public static void init() throws DBException
    {
        Connection dbConn = null;

        try {
           dbConn = DBConnectionPool.getConnection();
        } catch(DBException e) {
            SSODebug.print(SSODebug.ERROR, "Database connection creation exception: " + e.getMessage(), e);
            throw new DBException("Database connection failed. Check the database configurations");
        }

	// Both loads share the one connection, which is closed after the second. setOracleDbCharset
	// handles its own SQLException, so this catch sees only failures from the subscriber query and
	// from closing.
	try {
		setSubscriberConfig(dbConn);
		setOracleDbCharset(dbConn);
        
		dbConn.close();
	} catch (SQLException e) {
            SSODebug.print(SSODebug.ERROR, "Susbcriber configuration exception: " + e.getMessage(), e);
            
            //Attempt to close any valid connections
            if(! DBConnectionPool.processConnectionError(e)) {
              try{
                if(dbConn != null) dbConn.close();
              }catch(Exception ex){}

              throw new DBException("Subscriber configuration not retrieved");
            }
	}
    }

    // PRIVATE INTERFACE ////////////////////////////////////////////////////////

	/**
	 * Reads a Subscriber name to Id map from the database
	 */
	private static void setSubscriberConfig (Connection conn)
		throws SQLException
	{
		int debgLevel = SSODebug.INFO;
		if (SSODebug.getCurrentDebugLevel() <= debgLevel) {
			SSODebug.print(debgLevel, CLASS_NAME+
			   	"Entered setSubscriberConfig method ..."); 
		}

		String rsStr = "select subscriber_id, subscriber_name " ;
	        rsStr += " from wwsub_model$";
		Statement st = conn.createStatement();
        	ResultSet rs = st.executeQuery(rsStr);
		while(rs.next()) {
		    String id = rs.getString(1);
		    String name = rs.getString(2);
        	    if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, "Adding subscriber: " + name.toUpperCase() + 
                                             " with ID: " + id + " in to the cache ");
                    }
		    synchronized (subCfg) {
		        // Upper-casing the key makes lookups case-insensitive; if a name appears twice,
		        // the id read last wins.
		        subCfg.put(name.toUpperCase(), id);
		    }
		}
		rs.close();
		st.close();

		if (SSODebug.getCurrentDebugLevel() <= debgLevel) {
			SSODebug.print(debgLevel, CLASS_NAME+
			   	"leaving setSubscriberConfig method ..."); 
		}
   }


	/**
	 * Reads a single Subscriber name to Id map from the database
	 */
	private static String updateSubscriberConfig (String subscriberName)
		throws SQLException
	{
		String rsStr;
        java.sql.Connection conn = null;

        try {
           conn = DBConnectionPool.getConnection();
        } catch(DBException e) {
            SSODebug.print(SSODebug.ERROR, "Database connection creation exception: " + e.getMessage(), e);
            
            // Returning null makes getWWCSubModelId treat the subscriber as not found instead of
            // failing.
            return null;
        }

		try {
                    SSODebug.print(SSODebug.DEBUG,CLASS_NAME+
			   	                 "Entered updateSubscriberConfig method");
			
                    rsStr = "select subscriber_id, subscriber_name " ;
	            rsStr += " from wwsub_model$";
	            // nls_upper on both sides matches the name regardless of case, consistent with the
	            // upper-cased cache keys.
	            rsStr += " where nls_upper(subscriber_name) = nls_upper(?)";
		    SSODebug.print(SSODebug.DEBUG, rsStr);
        	    java.sql.PreparedStatement ps = conn.prepareStatement(rsStr);
	            ps.setString(1, subscriberName);
        	    ResultSet rs = ps.executeQuery();
			
		    String id = null;
		    String name = null;
		    SSODebug.print(SSODebug.DEBUG, "before while");
		    // If several rows match, each one is cached and the id of the last is returned; if no
		    // row matches, nothing is cached and the method returns null.
		    while(rs.next()) {
		    	SSODebug.print(SSODebug.DEBUG, "in while");
				id = rs.getString(1);
			    name = rs.getString(2);
	        	    if (SSODebug.dbgMsg) {
                        SSODebug.print(SSODebug.DEBUG, "Adding subscriber: " + name.toUpperCase() + 
                                             " with ID: " + id + " in to the cache ");
                    }
			    synchronized (subCfg) {
			        subCfg.put(name.toUpperCase(), id);
			    }
			}
			SSODebug.print(SSODebug.DEBUG, "after while");
                    rs.close();
                    ps.close();
                    conn.close();
                    SSODebug.print(SSODebug.DEBUG, "returning: subscriberid:"+id);
                    return id;
                } catch (SQLException e) {
                    SSODebug.print(SSODebug.ERROR, "updateSusbcriber configuration exception: " + e.getMessage(), e);

                    if(! DBConnectionPool.processConnectionError(e)) {
                      try{
                        if(conn != null) conn.close();
                      }catch(Exception e1){}

                      SSODebug.print(SSODebug.ERROR, "Subscriber configuration not retrieved");
                    }
                    // Connection failures trigger a pool refresh first; in either case the caller
                    // gets null.
                    return null;
             }
	}

	/**
	 * Returns the subscriber id for a subscriber name, reading it from
	 * the database when it is not cached
	 */
	public static String getWWCSubModelId (String spn)
	{
		String id = null;
		// null, the literal text "null" and SSOUtil.DEFAULT_COMPANY all map to DEFAULT_COMPANY_ID
		// "1" without any lookup.
		if ( spn == null
                     || spn.equals("null")
                     || spn.equals(SSOUtil.DEFAULT_COMPANY) ) {
				id = DEFAULT_COMPANY_ID;
		} else {
				synchronized (subCfg) {
					// Example: "acme" is looked up as "ACME", so it finds an entry that was loaded
					// as "Acme".
					id = (String) subCfg.get(spn.toUpperCase());
				}
		}
        
        if (SSODebug.dbgMsg) {
            SSODebug.print(SSODebug.DEBUG, "Returning subscriber id = " + 
                              id + " for subscriber name, " + spn);
        }

		// Nothing is cached for a name with no row, so each call for such a name repeats the
		// database query.
		if (id == null) {
                  SSODebug.print(SSODebug.INFO, "DBUtil.getWWCSubModelId: Subscriber id not found for the subscriber, " + spn);
                  SSODebug.print(SSODebug.DEBUG, "fetching subscriber id from db for:" + spn);
                  try {
           		id = updateSubscriberConfig (spn);
                    SSODebug.print(SSODebug.DEBUG, "got back subscriber id:" + id);
                  } catch (SQLException ex) {
		     SSODebug.print(SSODebug.ERROR, "sql exception in updateSubscriberConfig");
		  }
                }

		return id;
	}

	/**
	 * Reads the character set of this Oracle database.
	 * Executes the following SQL query: <br>
	 *	"select substr(userenv('LANGUAGE'),  instr(userenv('LANGUAGE'), '.')+1) from dual".
	 * <br>
	 * The database characterset is stored in <code>m_oraDbCharSet</code>
	 */
	private static void setOracleDbCharset(Connection dbConn) {

	    PreparedStatement PSMT = null;
	    ResultSet rs = null;
		
        // Returns the text after the first '.' of userenv('LANGUAGE'); for example,
        // AMERICAN_AMERICA.AL32UTF8 gives AL32UTF8. With no '.', instr returns 0 and the whole
        // value comes back.
        String query = "select substr(userenv('LANGUAGE'),  " +
		"instr(userenv('LANGUAGE'), '.')+1) from dual";

		try {
		    if(SSODebug.dbgMsg) {
		    	SSODebug.print(SSODebug.DEBUG, CLASS_NAME +
			      "Entered setOracleDbCharset method.");
		    }

		    PSMT = dbConn.prepareStatement (query);
		    rs = PSMT.executeQuery();

		    //Set the values
		    rs.next();
		    m_oraDbCharSet = rs.getString(1);
		    rs.close();
		    PSMT.close();

		    if (SSODebug.dbgMsg) {
		    	SSODebug.print(SSODebug.DEBUG,
			      "Database characterset:" + m_oraDbCharSet);
			}
		} catch (SQLException sqlEx) {
            // A failure is only logged, and m_oraDbCharSet keeps its previous value, which is null
            // before any successful read.
            SSODebug.print(SSODebug.ERROR, "setOracleDbCharset exception: " + sqlEx.getMessage(), sqlEx);
		}

        if (SSODebug.dbgMsg) {
        	SSODebug.print(SSODebug.DEBUG,
			      "Leaving setOracleDbCharset method");
		}
    }

    /**
     * Gets database character set.
     */
    public static  String getOracleDbCharset() {
    	// Null until init has read the character set.
    	return m_oraDbCharSet;
    }
}
