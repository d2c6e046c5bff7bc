/*
 * Loads single sign-on server settings and partner application records from a relational database
 * and serves them from in-memory caches. One of the init methods must run first. It opens a
 * connection, either directly from the host, port, SID and credentials it is given or from
 * DBConnectionPool. It then builds the ServerConfiguration through a chain of stored-procedure
 * calls and queries, and loads every ordinary partner row. Partner rows are kept in a map keyed by
 * site id and in a list of ids. The lookup methods read the map, fall back to a database query on
 * a miss, and add whatever rows that query returns.
 */
package oracle.security.sso.server.conf;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.jdbc.OracleDriver;
import oracle.security.sso.server.util.DBConnectionPool;
import oracle.security.sso.server.util.DBException;
import oracle.security.sso.server.util.SSODebug;

/**
 * Reads configuration information from the database.
 */
public class DatabaseConfigReader implements ConfigurationReader {
    /**
     * Prefix put in front of debug and error messages so log lines can be traced to this reader.
     */
    private static String CLASS_NAME = "DatabaseConfigReader";
    /**
     * Stays null until setSSOServerConfig has passed its preference checks, so init must succeed
     * before getServerConfiguration is called.
     */
    private ServerConfiguration m_sso_cfg = null;
    /**
     * Cache of PartnerConfiguration values keyed by site id, filled by both partner-loading
     * setPartnerConfig overloads; it is never cleared here, so a reload overwrites entries with
     * the same id and keeps all others.
     */
    private HashMap m_papp_cfg = new HashMap(10);
    /**
     * Site ids in the order rows were read; each loaded row appends its id, so loading the same
     * site twice lists it twice.
     */
    private Vector m_site_ids = new Vector(10);

    public void DatabaseConfigReader() {
    }

    /**
     * A configuration whose getKey is null is treated as incomplete, and a ConfigurationException
     * is thrown instead of returning it.
     */
    public ServerConfiguration getServerConfiguration()
        throws ConfigurationException {
        if (m_sso_cfg.getKey() != null) {
            return m_sso_cfg;
        } else {
            throw new ConfigurationException("SSO Server configuration not found");
        }
    }

    /**
     * Cache first; on a miss it borrows a pooled connection, runs the single-id query (which
     * caches any matching row), closes the connection and reads the cache again. A site id absent
     * from the database therefore costs one query on every call and still ends in
     * ConfigurationException.
     */
    public PartnerConfiguration getPartnerConfiguration(String p_site_id)
        throws ConfigurationException {
        SSODebug.print(SSODebug.DEBUG,
                       "entry: getPartnerConfiguration. p_site_id " + p_site_id);
        Object obj = m_papp_cfg.get(p_site_id);
        if (obj == null) {
            SSODebug.print(SSODebug.DEBUG,
                           "site id not in cache. try in database");
          Connection db_conn=null;
          try {
              db_conn = DBConnectionPool.getConnection();
          } catch (Exception e) {
            throw new ConfigurationException("Could not get database connection. " + "Invalid SSO DB schema information: " + e.getMessage());
          }
          try {
              // The String overload is chosen here; a null p_site_id would select the load-all
              // query instead of a single row.
              setPartnerConfig(db_conn, p_site_id);
              db_conn.close();
          } catch (SQLException e) {
              if (SSODebug.dbgMsg) {
                  SSODebug.print(SSODebug.DEBUG,
                                 "SQL Exception received: " + e);
              }
              // processConnectionError decides how a failed connection is dealt with; the
              // connection is closed here only when it returns false, and the error is always
              // rethrown as ConfigurationException.
              if (!DBConnectionPool.processConnectionError(e)) {
                if (db_conn != null) {
                  try {
                    db_conn.close();
                  } catch (Exception ex) {
                    //if we can't close the connection, we can't do much else.
                  }
                }
              }
              throw new ConfigurationException(
                  "SQL exception while locating site id: " + e.getMessage());
          }
          
            obj = m_papp_cfg.get(p_site_id);
            SSODebug.print(SSODebug.DEBUG,
                           " Partner Site ID: " + p_site_id);
        }
        // A missing entry and any value that is not a PartnerConfiguration are both reported as
        // not found.
        if ((obj == null) || !(obj instanceof PartnerConfiguration)) {
            throw new ConfigurationException(
                "Partner application configuration not found:" + p_site_id);
        }
        return (PartnerConfiguration)obj;
    }

    /**
     * With a non-empty array it makes sure each requested id is cached and returns them in request
     * order; with null or an empty array it loads all ordinary partners and returns every cached
     * value. The pooled connection is taken before the branch so both paths share it.
     */
    public PartnerConfiguration[] getPartnerConfiguration(String[] p_site_id)
        throws ConfigurationException {
        SSODebug.print(SSODebug.DEBUG,
                       "entry: getPartnerConfiguration. p_site_id " + p_site_id);
      Connection db_conn=null;

      try {
        db_conn = DBConnectionPool.getConnection();
      } catch (Exception e) {
        throw new ConfigurationException("Could not get database connection. " + "Invalid SSO DB schema information: " + e.getMessage());
      }   

      //retrieve config for specific site(s)
      if ( (p_site_id != null) && (p_site_id.length != 0)) {
          //make sure m_papp_config is initialized with requested sites
          for (int i=0;i<p_site_id.length;i++) {
              // One miss triggers a single IN-list query for the whole requested array, so ids it
              // loads are found in the cache on later iterations; an id missing from the database
              // repeats that query each time the loop reaches it.
              Object obj = m_papp_cfg.get(p_site_id[i]);
              if (obj == null) {
                  SSODebug.print(SSODebug.DEBUG,
                                 "site id not in cache. try in database");
                  try {
                      setPartnerConfig(db_conn, p_site_id);
                  } catch (SQLException e) {
                      if (SSODebug.dbgMsg) {
                          SSODebug.print(SSODebug.DEBUG,
                                         "SQL Exception received: " + e);
                      }
                      if (!DBConnectionPool.processConnectionError(e)) {
                          if (db_conn != null) {
                              try {
                                  db_conn.close();
                              } catch (Exception ex) {
                                  //if we can't close the connection, we can't do much else.
                              }
                          }
                      }
                      throw new ConfigurationException(
                              "SQL exception while locating site id: " + e.getMessage());
                  }
              }
          }
          // The connection is released before the results are copied, because everything needed is
          // now in the cache.
          try {
              db_conn.close();
          } catch (Exception ex) {
              //if we can't close the connection, we can't do much else.
          }
          PartnerConfiguration[] papp_config;
          if (p_site_id.length == 0) {
              papp_config = new PartnerConfiguration[0];
          }
          else {
              papp_config = new PartnerConfiguration[p_site_id.length];
          }
          int idx = 0;
          for (int i=0;i<p_site_id.length;i++) {
              Object obj = m_papp_cfg.get(p_site_id[i]);
              SSODebug.print(SSODebug.DEBUG,
                             " Partner Site ID: " + p_site_id[i]);
              // One id absent from the database fails the whole call; no partial array is
              // returned.
              if ((obj == null) || !(obj instanceof PartnerConfiguration)) {
                  throw new ConfigurationException(
                      "Partner application configuration not found:" + p_site_id[i]);
              }
              // The slot matches the request position, so duplicate ids in the request give the
              // same object in several slots.
              papp_config[i] = (PartnerConfiguration) obj;
          }
          return papp_config;
      }
      else {
          //retrieve config for all the site ids
          try {
              // Nulling the array makes the String[] overload take its load-all branch; an empty
              // array would pick that branch as well.
              p_site_id = null;
              setPartnerConfig(db_conn, p_site_id);
              db_conn.close();
          } catch (SQLException e) {
              if (SSODebug.dbgMsg) {
                  SSODebug.print(SSODebug.DEBUG,
                                 "SQL Exception received: " + e);
              }
              if (!DBConnectionPool.processConnectionError(e)) {
                  if (db_conn != null) {
                      try {
                          db_conn.close();
                      } catch (Exception ex) {
                          //if we can't close the connection, we can't do much else.
                      }
                  }
              }
              throw new ConfigurationException(
                      "SQL exception while locating site id: " + e.getMessage());
          }
          PartnerConfiguration[] papp_config=null;
          try {
              // Values come out in HashMap order, not the site_name order of the query, and
              // include every partner cached earlier; a row whose site_token starts with LS$ that
              // was fetched by a single-id lookup is returned too, since that lookup does not
              // filter on the token.
              Collection col = m_papp_cfg.values();
              Iterator iter = col.iterator();
              papp_config = new PartnerConfiguration[col.size()];
              int idx = 0;
              while (iter.hasNext()) {
                  Object obj = iter.next();
                  papp_config[idx++] = (PartnerConfiguration) obj;
              }
              return papp_config;
          } catch (Exception e)  {
              e.printStackTrace();
          }
          return new PartnerConfiguration[0];
      }
     
    }

    /**
     * Returns null, not an empty array, when no id has been loaded; otherwise a copy of the id
     * list in load order, which can hold repeats after reloads.
     */
    public String[] getSiteIDs() {
        if ( (m_site_ids == null) || (m_site_ids.size() < 1))
            return null;
        int size = m_site_ids.size();
        String[] ids = new String[size];
        for (int i = 0; i < size; i++) {
            ids[i] = (String) m_site_ids.elementAt(i);
        }
        return ids;
    }

    public void init(String db_host, int db_port, String db_sid, String db_user, String db_password) throws
        ConfigurationException {
        Connection db_conn=null;
        //Loading of the JDBC driver for Oracle
        try {
            // Any failure here, from driver registration to bad credentials, is reported with the
            // same message and the cause is not kept.
            DriverManager.registerDriver(new OracleDriver());
            db_conn =
                DriverManager.getConnection("jdbc:oracle:thin:@" + db_host + 
              ":" + db_port + ":" + db_sid, db_user, db_password);
        } catch (Exception e) {
            throw new ConfigurationException("Invalid SSO schema information");
        }
          try {
              // Server settings load before partners. A ConfigurationException from an empty
              // preference is logged and rethrown unchanged after closing the connection, while an
              // SQLException becomes a generic missing-configuration error.
              setSSOServerConfig(db_conn);
          } catch (SQLException e) {
              if (SSODebug.dbgMsg) {
                  SSODebug.print(SSODebug.DEBUG,
                                 "SQL Exception received: " + e);
              }
              if (!DBConnectionPool.processConnectionError(e)) {
                  try {
                      db_conn.close();
                  } catch (Exception ex) {
                      //if we can't close the connection, we can't do much else.
                  }
              }
              throw new ConfigurationException(
                      "Missing SSO server configuration");
          } catch (ConfigurationException e) {
            e.printStackTrace();
              try {
                  db_conn.close();
              } catch (Exception ex) {
                  //if we can't close the connection, we can't do much else.
              }
              SSODebug.print(SSODebug.ERROR,
                             CLASS_NAME +
                             ": Missing SSO server configuration.  Please make sure " +
                             "your SSO server is configured properly.");
              throw e;
          }
        try {
          // The cast selects the String overload with null, which runs the load-all query; a bare
          // null literal would be ambiguous between the String and String[] overloads.
          setPartnerConfig(db_conn, (String) null);
        } catch (SQLException e) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG,
                               "SQL Exception received: " + e);
            }
            if (!DBConnectionPool.processConnectionError(e)) {
                try {
                    db_conn.close();
                } catch (Exception ex) {
                    //if we can't close the connection, we can't do much else.
                }
            }
            throw new ConfigurationException(
                "Missing Partner application configuration");
        } catch (Exception e) {
            e.printStackTrace();
            throw new ConfigurationException(
                "Missing Partner application configuration");
        }
        // Failures while closing are ignored once loading has succeeded.
        try { 
          db_conn.close();
        } catch (Exception ex) {
        }
    }


    /**
     * Same loading sequence as the five-argument init, but on a pooled connection; each call
     * replaces m_sso_cfg and adds or overwrites partner cache entries without removing ones loaded
     * earlier.
     */
    public void init() throws ConfigurationException {
        //try to reconnect to the database using the DBConnectionPool here.
        Connection db_conn=null;
        try {
            db_conn = DBConnectionPool.getConnection();
        } catch (DBException dbe) {
            SSODebug.print(SSODebug.ERROR,"In class, " + CLASS_NAME + ": " + "Could not get the DB connection");
            throw new ConfigurationException("Invalid SSO DB schema information");
        }
        try {
            setSSOServerConfig(db_conn);
        } catch (SQLException e) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG,
                               "SQL Exception received: " + e);
            }
            if (!DBConnectionPool.processConnectionError(e)) {
                try {
                    db_conn.close();
                } catch (Exception ex) {
                    //if we can't close the connection, we can't do much else.
                }
            }
            throw new ConfigurationException(
                "Missing SSO server configuration");
        } catch (ConfigurationException e) {
          e.printStackTrace();
          try {
            if (db_conn != null) {
              db_conn.close();
            }
          } catch (Exception ex) {
          }
          SSODebug.print(SSODebug.ERROR,
                             CLASS_NAME +
                             ": Missing SSO server configuration.  Please make sure " +
                             "your SSO server is configured properly.");
              throw e;
        }

        try {
            setPartnerConfig(db_conn, (String) null);
        } catch (SQLException e) {
            if (SSODebug.dbgMsg) {
                SSODebug.print(SSODebug.DEBUG,
                               "SQL Exception received: " + e);
            }
            if (!DBConnectionPool.processConnectionError(e)) {
                try {
                    db_conn.close();
                } catch (Exception ex) {
                    //if we can't close the connection, we can't do much else.
                }
            }
            throw new ConfigurationException(
                "Missing Partner application configuration");
        } catch (Exception e) {
            e.printStackTrace();
            try {
              if (db_conn != null) {
                db_conn.close();
              }
            } catch (Exception ex) {
            }
            throw new ConfigurationException(
                "Missing Partner application configuration");
        }
        try {
          if (db_conn != null)
            db_conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Set the partner application properties given the knowledge of the
     * SSO database.
     *
     * Partner site IDs, partner tokens, and partner configurations are
     * cached so that they are easier to retrieve later.
     */
    private void setPartnerConfig(Connection db_conn, String[] site_id) throws
        SQLException {
        // Builds a query with one bind placeholder per requested id, binds the ids in order and
        // caches one PartnerConfiguration per returned row. For three ids the clause becomes
        // site_id IN (?,?,?), with the ids bound as parameters 1 to 3. Null or an empty array
        // selects every row whose site_token does not start with LS$, sorted by site_name.
        PreparedStatement query = null;
        ResultSet rset = null;
        String s_query = null;
        //load partner configuration for the specified site(s)
        if (site_id == null || site_id.length == 0) {
            //load partner configuration for ALL the site(s)
            s_query="select site_id, site_token, site_name, home_url, success_url, logout_url, encryption_key, "+
                                 "encryption_mask_pre, encryption_mask_post, start_date, end_date, "+
                                 "administrator_id, administrator_info from wwsso_papp_configuration_inf_t"+
                                 " where site_token not like 'LS$%'" +
                                 " order by  site_name";
        } else {
            s_query="select site_id, site_token, site_name, home_url, success_url, logout_url, encryption_key, "+
                                 "encryption_mask_pre, encryption_mask_post, start_date, end_date, "+
                                 "administrator_id, administrator_info from wwsso_papp_configuration_inf_t"+
                                 " where site_id IN (";
            // The last placeholder closes the parenthesis; this branch is only reached with at
            // least one id, so the list is never left open.
            for (int i=0;i<site_id.length;i++) {
                s_query += "?";
                if (i<site_id.length-1)
                    s_query += ",";
                else
                    s_query += ")";
            }
        }
        SSODebug.print(SSODebug.DEBUG,
                   CLASS_NAME+"getting partner apps configs: "+s_query);
        query = db_conn.prepareStatement(s_query);
        // An empty array binds nothing, which matches the load-all query that has no placeholders.
        if (site_id != null) {
            // bind the requested site ids to the IN list placeholders
            for (int i=0;i<site_id.length;i++) {
                query.setString(i+1, site_id[i]);
            }
        }
        rset = query.executeQuery();
        PartnerConfiguration pconfig = null;
       // Column positions must follow the select list; columns 12 and 13 are administrator_id and
       // administrator_info, read into admin_info and admin_key and passed to setSiteAdminInfo in
       // that order.
       while (rset.next()) {  
          String p_site_id = rset.getString(1);
          String site_token = rset.getString(2);
          String site_name = rset.getString(3);
          String home_redirect_url = rset.getString(4);
          String success_redirect_url = rset.getString(5);
          String logout_redirect_url = rset.getString(6);
          String cur_key = rset.getString(7);
          String cur_key_mask_prefix = rset.getString(8);
          String cur_key_mask_postfix = rset.getString(9);
          java.sql.Date start_date = rset.getDate(10);
          java.sql.Date end_date = rset.getDate(11);
          String admin_info = rset.getString(12);
          String admin_key = rset.getString(13);
          pconfig=new PartnerConfiguration();
          pconfig.setSiteName(site_name);
          pconfig.setTokens(p_site_id, site_token);
          pconfig.setKeys(cur_key, cur_key_mask_prefix, cur_key_mask_postfix);
          pconfig.setUrls(home_redirect_url, success_redirect_url, logout_redirect_url);
          pconfig.setSiteValidityPeriod(start_date,end_date);
          pconfig.setSiteAdminInfo(admin_info, admin_key);
          // put replaces an earlier entry for the same id, while the id list only appends.
          m_papp_cfg.put(p_site_id, pconfig);
          m_site_ids.add(p_site_id);
       }
       rset.close();
       query.close();
    }

    /**
     * Set the partner application properties given the knowledge of the
     * SSO database.
     *
     * Partner site IDs, partner tokens, and partner configurations are
     * cached so that they are easier to retrieve later.
     */
    private void setPartnerConfig(Connection db_conn, String site_id) throws
        SQLException {
        // Same row mapping as the array overload, but with one equality placeholder; null selects
        // the load-all query with the LS$ filter and site_name ordering.
        PreparedStatement query = null;
        ResultSet rset = null;
        String s_query = null;
        //load partner configuration for the specified site(s)
        if (site_id == null) {
            //load partner configuration for ALL the site(s)
            s_query="select site_id, site_token, site_name, home_url, success_url, logout_url, encryption_key, "+
                                 "encryption_mask_pre, encryption_mask_post, start_date, end_date, "+
                                 "administrator_id, administrator_info from wwsso_papp_configuration_inf_t"+
                                 " where site_token not like 'LS$%'" +
                                 " order by  site_name";
        } else {
            s_query="select site_id, site_token, site_name, home_url, success_url, logout_url, encryption_key, "+
                                 "encryption_mask_pre, encryption_mask_post, start_date, end_date, "+
                                 "administrator_id, administrator_info from wwsso_papp_configuration_inf_t"+
                                 " where site_id = ?";
        }
        SSODebug.print(SSODebug.DEBUG,
                   CLASS_NAME+"getting partner apps configs: "+s_query);
        query = db_conn.prepareStatement(s_query);
        if (site_id != null) {
            query.setString(1, site_id);
        }
        rset = query.executeQuery();
        PartnerConfiguration pconfig = null;
       while (rset.next()) {  
          String p_site_id = rset.getString(1);
          String site_token = rset.getString(2);
          String site_name = rset.getString(3);
          String home_redirect_url = rset.getString(4);
          String success_redirect_url = rset.getString(5);
          String logout_redirect_url = rset.getString(6);
          String cur_key = rset.getString(7);
          String cur_key_mask_prefix = rset.getString(8);
          String cur_key_mask_postfix = rset.getString(9);
          java.sql.Date start_date = rset.getDate(10);
          java.sql.Date end_date = rset.getDate(11);
          String admin_info = rset.getString(12);
          String admin_key = rset.getString(13);
          pconfig=new PartnerConfiguration();
          pconfig.setSiteName(site_name);
          pconfig.setTokens(p_site_id, site_token);
          pconfig.setKeys(cur_key, cur_key_mask_prefix, cur_key_mask_postfix);
          pconfig.setUrls(home_redirect_url, success_redirect_url, logout_redirect_url);
          pconfig.setSiteValidityPeriod(start_date,end_date);
          pconfig.setSiteAdminInfo(admin_info, admin_key);
          // A row fetched by id here is not filtered on site_token, so a row whose token starts
          // with LS$ can enter the partner cache this way.
          m_papp_cfg.put(p_site_id, pconfig);
          m_site_ids.add(p_site_id);
       }
       rset.close();
       query.close();
    }

    // Fetch SSO Server configuration from the Database.
    private void setSSOServerConfig(Connection db_conn) throws SQLException,ConfigurationException {
        // Set LDAP info for SSO server
        String host = getPrefStoreValue(db_conn, "ldap_host");
        // Each required preference is checked for null or empty before anything is built, so the
        // first missing one throws and m_sso_cfg keeps whatever value it had before.
        if (host == null || host.length() == 0) {
            throw new ConfigurationException("ldap_host is empty in SSO server configuration.  Please make sure your SSO server is configured properly.");
        }
        String port = getPrefStoreValue(db_conn, "ldap_port");
        if (port == null || port.length() == 0) {
            throw new ConfigurationException("ldap_port is empty in SSO server configuration.  Please make sure your SSO server is configured properly.");
        }
        // A non-numeric ldap_port throws NumberFormatException, which is neither an SQLException
        // nor a ConfigurationException and so passes through the handlers in the init methods.
        int port_int = Integer.parseInt(port);
        String dn = getPrefStoreValue(db_conn, "app_dn");
        if (dn == null || dn.length() == 0) {
            throw new ConfigurationException("app_dn is empty in SSO server configuration.  Please make sure your SSO server is configured properly.");
        }
        String password = getPrefStoreValue(db_conn, "app_pwd");
        if (password == null || password.length() == 0) {
            throw new ConfigurationException("app_pwd is empty in SSO server configuration.  Please make sure your SSO server is configured properly.");
        }
        // The stored app_pwd value is handed to the database function decrypt_sso_oid_password,
        // and the value it returns is what goes into the LDAP settings.
        String password_orig = decryptPassword(db_conn, password);
        String useSSL = getPrefStoreValue(db_conn, "ldap_use_ssl");
        if (useSSL == null || useSSL.length() == 0) {
            throw new ConfigurationException("ldap_use_ssl is empty in SSO server configuration.  Please make sure your SSO server is configured properly.");
        }

        // The new object replaces the old one only after every preference has passed; the steps
        // below fill it in place, so an SQLException in a later step leaves m_sso_cfg partly
        // filled.
        m_sso_cfg = new ServerConfiguration();
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting LDAP configurations");
        m_sso_cfg.setLdapInfo(host, port_int, dn, password_orig, useSSL);

        // Sets the customizable URLs for SSO server
        SSODebug.print(SSODebug.DEBUG, 
            CLASS_NAME + ": Setting Customizable configurations");
        setCustomizableUrls(m_sso_cfg, db_conn);

        // Get the information of partner applications
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting Partner App configurations");
        // This overload takes the ServerConfiguration and reads only the rows whose site_token
        // starts with LS$, the rows the partner loaders leave out.
        setPartnerConfig(m_sso_cfg, db_conn);

        // Get the cookie life time
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting Cookie Life Time configurations");
        setCookieLifeTime(m_sso_cfg, db_conn);

        // Check if the SSO cookie should contain the client's IP address
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting IP Check configurations");
        setIPFlag(m_sso_cfg, db_conn);

        // Get the timeout cookie configuration
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting timeout configurations");
        setTimeoutConfig(m_sso_cfg, db_conn);

        // Get the URLs of the announcement pages
        SSODebug.print(SSODebug.DEBUG,
                       CLASS_NAME + ": Setting announcement configurations");
        setAnnouncementURls(m_sso_cfg, db_conn);
    }
    
    /**
     * Calls wwsec_oid.get_preference_value through an anonymous PL/SQL block, with the result as
     * parameter 1 and the key as parameter 2; an SQL NULL result is returned as null.
     */
    private String getPrefStoreValue(Connection db_conn, String prefKey) throws SQLException {
      CallableStatement cs;
      cs = db_conn.prepareCall("begin ?:=  wwsec_oid.get_preference_value(?); end;");
      cs.registerOutParameter(1, Types.VARCHAR);
      cs.setString(2, prefKey);
      cs.execute();
      String prefVal = cs.getString(1);
      cs.close();
      return prefVal;
    }
    
    /**
     * Same call pattern as getPrefStoreValue, with the decrypt function in place of the preference
     * lookup.
     */
    private String decryptPassword(Connection db_conn, String encryptedPassword) throws SQLException {
      CallableStatement cs;
      cs = db_conn.prepareCall("begin ?:=  decrypt_sso_oid_password(?); end;");
      cs.registerOutParameter(1, Types.VARCHAR);
      cs.setString(2, encryptedPassword);
      cs.execute();
      String p = cs.getString(1);
      cs.close();
      return p;
    }

    // Gets the customizable URLs for SSO server
    private void setCustomizableUrls(ServerConfiguration
                                      sso_config,
                                      Connection db_conn) throws
        SQLException {
        CallableStatement cs;
        cs = db_conn.prepareCall(
             "begin wwsso_ls_private.get_customizable_urls(?,?,?); end;");
        cs.registerOutParameter(1, Types.VARCHAR);
        cs.registerOutParameter(2, Types.VARCHAR);
        cs.registerOutParameter(3, Types.VARCHAR);
        cs.execute();
        sso_config.setUrls(cs.getString(1),
                           cs.getString(2),
                           cs.getString(3));
        cs.close();
    }

    // Gets the partner application properties.
    private void setPartnerConfig(ServerConfiguration sso_config,
                                  Connection db_conn) throws SQLException {
        Statement query = null;
        ResultSet rset = null;

        query = db_conn.createStatement();
        // With several matching rows setKeys runs once per row, so the last row read wins; with
        // none, setKeys is never called.
        String s_query = "select encryption_key, encryption_mask_pre, "+
                                 "encryption_mask_post from wwsso_papp_configuration_inf_t "+
                                 "where site_token like 'LS$%'";
        rset = query.executeQuery(s_query);
        while (rset.next()) {
            sso_config.setKeys(rset.getString(1), 
                               rset.getString(2), 
                               rset.getString(3));
        }
       rset.close();
       query.close();
    }

    // get the URLs for the announcement pages
    private void setAnnouncementURls(ServerConfiguration sso_config,
                                  Connection db_conn) throws SQLException {
        Statement query = null;
        ResultSet rset = null;
        query = db_conn.createStatement();
        String s_query = "select url from wwsso_announcement_config_t";
        rset = query.executeQuery(s_query);
        SSODebug.print(SSODebug.DEBUG,"Getting list of announcement URLs");
        // URLs keep the order the rows arrive in, which the query does not fix; no rows gives an
        // empty array, not null.
        Vector vector=new Vector(1);
        while (rset.next()) {
            String url = rset.getString(1);
            vector.add(url);
            SSODebug.print(SSODebug.DEBUG,"Announcement URL: "+url);
        }
       rset.close();
       query.close();
       int size = vector.size();
       String[] urls = new String[size];
       for (int i=0;i<size;i++) {
           urls[i] = (String)vector.elementAt(i);
       }
       sso_config.setAnnouncementUrls(urls);
    }
    
    // Set the boolean indicating whether the SSO cookie should contain the
    // client's IP address
    private void setIPFlag(ServerConfiguration sso_config,
                           Connection db_conn) throws SQLException {
        Statement query = null;
        ResultSet rset = null;
        query = db_conn.createStatement();
        String s_query = "select COOKIE_IP_CHECK "+
                         "from wwsso_ls_configuration_info$";
        rset = query.executeQuery(s_query);
        String flag = null;
        // Every row is read and only the last flag kept, so the table is used as a single-row
        // store.
        while (rset.next()) {
          flag = rset.getString(1);
        }
        // Only the exact, case-sensitive value Y turns the check on; any other value, SQL NULL
        // or no row turns it off.
        if ("Y".equals(flag)) {
          sso_config.setIpCheck(true);
        } else {
          sso_config.setIpCheck(false);
        }
        rset.close();
        query.close();
    }

    private void setCookieLifeTime(ServerConfiguration sso_config,
                                  Connection db_conn) throws SQLException {
        Statement query = null;
        ResultSet rset = null;
        query = db_conn.createStatement();
        String s_query = "select SSO_COOKIE_LIFE_HRS "+
                         "from wwsso_ls_configuration_info$";
        rset = query.executeQuery(s_query);
        // Zero is used when the table has no row, an SQL NULL also reads as 0 through getInt, and
        // with several rows the last one wins.
        int intLifeTime=0;
        while (rset.next()) {
          intLifeTime = rset.getInt(1);
        }
         sso_config.setSSOCookieLifeTime(intLifeTime);
         rset.close();
        query.close();
    }
    
    /**
     * Only the first row is used; with no row the timeout configuration is left unset and the miss
     * is only logged.
     */
    public void setTimeoutConfig(ServerConfiguration config, Connection db_conn)
        throws SQLException {

        Statement query = null;
        ResultSet rset = null;

        query = db_conn.createStatement();
        rset = query.executeQuery("select passwd_old_as_new, "+
                                  "passwd_uname, "+
                                  "reserved2, "+ //passwd_url
                                  "reserved3, "+ //passwd_expire_days
                                  "reserved4, "+ //passwd_mesg_url
                                  "reserved5, "+ //left_side_image_full_path
                                  "reserved6 "+  //help_url
                                  "from wwsso_ls_configuration_info$");

        SSODebug.print(SSODebug.DEBUG, "Getting timeout configuration...");
        if (rset.next()) {
            int oldAsNew = rset.getInt(1);
            int passwordUname = rset.getInt(2);
            String passwordURL = rset.getString(3);
            String expiryDay = rset.getString(4);
            String passwordMessageURL=rset.getString(5);
            String leftSideImgPath=rset.getString(6);
            String helpURL=rset.getString(7);
            // Any positive passwd_old_as_new turns the flag on; zero, a negative value or SQL NULL
            // (read as 0) leaves it off.
            boolean p=false;
            if(oldAsNew>0)
                p=true;
            // The argument order differs from the select order: the image path from reserved5
            // comes third, ahead of the password URL from reserved2.
            TimeoutCookieConfig t=new TimeoutCookieConfig(p,passwordUname,leftSideImgPath,passwordURL,expiryDay,passwordMessageURL,helpURL);
            SSODebug.print(SSODebug.DEBUG, t.toString());
            config.setTimeoutConfig(t);
        } else {
            SSODebug.print(SSODebug.DEBUG, "Error in getting timeout configuration");
        }
        rset.close();
        query.close();
    }
}
