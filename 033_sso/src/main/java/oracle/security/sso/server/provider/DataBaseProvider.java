/*
 * Reads and writes single sign-on server settings, partner application entries, external
 * application entries and per-user external application credentials, using database tables and
 * stored procedures. Most database methods borrow a connection from DBConnectionPool, run one
 * statement or procedure call, commit, and close the connection; a finally block closes it again
 * only if an exception skipped the normal close. Partner applications are cached in a Hashtable
 * that is rebuilt from the table on every read. External-application methods first turn the realm
 * name into a numeric id and set a VPD context with it on the connection they then query. Database
 * and runtime failures are logged when debugging is on and rethrown as ServerException.
 */
package oracle.security.sso.server.provider;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import oracle.security.sso.server.common.ExtAppConfig;
import oracle.security.sso.server.common.ExtAppUserInfo;
import oracle.security.sso.server.common.ExtraField;
import oracle.security.sso.server.common.PartnerAppConfig;
import oracle.security.sso.server.common.ServerConfig;
import oracle.security.sso.server.common.ServerException;
import oracle.security.sso.server.ldap.OIDUserRepository;
import oracle.security.sso.server.util.DBConnectionPool;
import oracle.security.sso.server.util.DBUtil;
import oracle.security.sso.server.util.SSODebug;

/**
 * Serves the external-app, partner-app and server-config provider interfaces from one database.
 * Its instance state is the partner-app cache and the two cached sign-on and sign-off URLs.
 */
public class DataBaseProvider implements GenericExtAppProvider,
		GenericPartnerAppProvider, GenericServerConfigProvider {

	/**
	 * Used in place of null column values, such as the admin id and info or extra field names and
	 * values, so callers receive non-null strings.
	 */
	private static final String STRING_EMPTY = "";

	/**
	 * Flag value meaning true. getServerConfig compares it after upper-casing the column, while
	 * the extra-field display checks require an exact "Y".
	 */
	private static final String STRING_YES = "Y";

	private static final String STRING_NO = "N";

	/**
	 * Maps site_id to PartnerAppConfig. populatePartnerApps clears and refills it on each
	 * getPartnerApps or getPartnerApp call, so it only ever holds the result of the latest load.
	 */
	private Hashtable m_pappCfgs;

	/**
	 * Once a lookup stores a non-null value it is returned without another query. A failed lookup,
	 * or one that finds no row, leaves it null, so the next call queries again.
	 */
	private String m_SingleSignOnURL = null;

	/**
	 * Rebuilt from the login URL on each getSingleSignOffURL call.
	 */
	private String m_SingleSignOffURL = null;

	public DataBaseProvider() {
		// 50 is only the initial capacity; the Hashtable grows when there are more partner
		// applications.
		int size = 50;
		m_pappCfgs = new Hashtable(size);

	}

	/**
	 * Does nothing with props; every connection comes from the static DBConnectionPool.
	 */
	public void init(Properties props) throws ServerException {
	}

	/*******************************************************************/
	/* GenericServerConfigProvider Interface Implementation */
	/*******************************************************************/

	/**
	 * Current server configuration
	 * 
	 * @return ServerConfig server configuration
	 */
	public ServerConfig getServerConfig() throws ServerException {

		Connection m_connection = null;
		String lookupSQL = null;

		// If the configuration table has no rows, this object is returned with whatever defaults
		// the ServerConfig constructor gives it.
		ServerConfig sConfig = new ServerConfig();

		lookupSQL = "select sso_cookie_life_hrs, cookie_ip_check from wwsso_ls_configuration_info$";
		debugLog("Entering getServerConfig");

		try {

			m_connection = DBConnectionPool.getConnection();
			// statement
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery(lookupSQL);

			// With several rows the last row's session time wins. The IP check can only be
			// switched on here, never off, so any row with "Y" enables it.
			while (rs.next()) {

				// A NULL sso_cookie_life_hrs gives null here, so doubleValue throws; the generic
				// catch below turns that into ServerException.
				BigDecimal session = rs.getBigDecimal(1);
				sConfig.setSessionValidityTime(session.doubleValue());
				debugLog("Sesstion validity " + session);
				String ipCheck = rs.getString(2);
				// The upper-casing makes both "y" and "Y" enable the check. A NULL or any other
				// value leaves the setting untouched.
				if (ipCheck != null && ipCheck.toUpperCase().equals(STRING_YES))
					sConfig.setIPCheckEnabled(true);
				debugLog("IP check " + ipCheck);
			}

			statement.close();
			m_connection.commit();
			m_connection.close();
			// Setting the reference to null tells the finally block that the connection is already
			// closed. The same pattern is used in every method below.
			m_connection = null;

			debugLog("Exiting getServerConfig");

			return sConfig;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception: ", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			// Runtime exceptions, such as the null session value above, land here too, so callers
			// receive a ServerException whatever went wrong.
			debugLog("Exception: ", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Reached with a non-null connection only when an exception skipped the normal close.
			// Errors from this close are swallowed so the original exception is the one that
			// propagates.
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Sets server configuration
	 * 
	 * @param sConfig
	 *            , server configuration
	 */
	public void setServerConfig(ServerConfig sConfig) throws ServerException {

		Connection connection = null;
		// The update has no WHERE clause, so it writes both columns in every row of the
		// configuration table.
		String updateSQL = "update wwsso_ls_configuration_info$ set sso_cookie_life_hrs = ?, cookie_ip_check=?";
		// Stays "N" unless the config enables the IP check, so the column only ever receives "N"
		// or "Y".
		String checkIP = STRING_NO;

		debugLog("Entering setServerConfig");

		if (sConfig.isIPCheckEnabled())
			checkIP = STRING_YES;

		debugLog("Server config: session " + sConfig.getSessionValidityTime()
				+ ", IP Check " + checkIP);
		try {
			connection = DBConnectionPool.getConnection();

			// Parameter 1 is built with new BigDecimal(double), which keeps the exact binary value
			// of the double. For example, 8.0 binds as 8 but 0.1 binds as
			// 0.1000000000000000055511151231257827021181583404541015625.
			PreparedStatement pstmt = connection.prepareStatement(updateSQL);

			// set session validity and IP check flag
			pstmt.setBigDecimal(1, new BigDecimal(sConfig
					.getSessionValidityTime()));
			pstmt.setString(2, checkIP);

			// run update statement
			pstmt.executeUpdate();

			pstmt.close();
			// If executeUpdate throws, this commit is skipped and the finally block closes the
			// connection without committing.
			connection.commit();
			connection.close();
			connection = null;

			debugLog("Exiting setServerConfig");

		} catch (SQLException sql_e) {
			debugLog("SQLException: ", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());

		} catch (Exception e) {
			debugLog("Exception: ", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * The domain is passed on as the application name. A null domain or a null user gives false
	 * without any repository lookup.
	 */
	public boolean isServerConfigAdministrator(String domain, String user)
			throws ServerException {
		return isAdministrator(domain, user);
	}

	public boolean isHostingEnabled() throws ServerException {

		Connection m_connection = null;
		String lookupSQL = null;
		int hosting = 0;
		boolean breturn = false;

		// With several rows, the loop leaves the last row's value in hosting.
		lookupSQL = "select nvl(hosting_enabled,0) from wwhosting_switch$";
		debugLog("Entering isHostingEnabled");

		try {

			m_connection = DBConnectionPool.getConnection();
			// statement
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery(lookupSQL);

			while (rs.next()) {
				hosting = rs.getInt(1);
				debugLog("Hosting Enabled " + hosting);
			}

			statement.close();
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting isHostingEnabled");

			// The result is false when the flag read is 0. This includes a NULL flag and an
			// empty table, and any other number gives true.
			if (hosting != 0)
				breturn = true;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception: ", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception: ", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

		return breturn;

	}

	/*******************************************************************/
	/* GenericPartnerAppProvider Interface Implementation */
	/*******************************************************************/

	/**
	 * Loads the partner application configurations
	 * 
	 */
	private synchronized void populatePartnerApps() throws ServerException {

		Connection m_connection = null;
		String lookupSQL = null;

		// Rows whose site_token starts with LS$ are left out; in LIKE, $ is a literal character
		// and % matches the rest. The ORDER BY only sets load order, because the Hashtable does
		// not keep insertion order.
		lookupSQL = "select site_id, site_token, site_name, home_url, success_url, logout_url, encryption_key, encryption_mask_pre, encryption_mask_post, start_date, end_date, administrator_id, administrator_info from wwsso_papp_configuration_inf_t where site_token not like 'LS$%' order by start_date";
		// Clearing happens before the query runs. A failure partway through the loop therefore
		// leaves the cache empty or only partly filled.
		m_pappCfgs.clear();
		debugLog("Entering populatePartnerApps");

		try {

			m_connection = DBConnectionPool.getConnection();
			// statement
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery(lookupSQL);

			while (rs.next()) {

				String siteId = rs.getString(1);
				String siteToken = rs.getString(2);
				String siteName = rs.getString(3);
				String homeURL = rs.getString(4);
				String successURL = rs.getString(5);
				String logoutURL = rs.getString(6);
				String encKey = rs.getString(7);
				String encMaskPre = rs.getString(8);
				String encMaskPost = rs.getString(9);

				Date startDate = rs.getDate(10);
				Date endDate = rs.getDate(11);

				String siteAdmin = rs.getString(12);
				// A missing administrator id or administrator info becomes "", so every cached
				// config carries non-null values for them.
				if (siteAdmin == null)
					siteAdmin = STRING_EMPTY;

				String siteAdminInfo = rs.getString(13);
				if (siteAdminInfo == null)
					siteAdminInfo = STRING_EMPTY;

				// Every row gets the same sign-on and sign-off URLs. After the first successful
				// lookup the sign-on URL comes from the cache, but the sign-off URL is derived
				// again for each row.
				PartnerAppConfig pappConfig = new PartnerAppConfig(siteId,
						siteToken, encKey, encMaskPre, encMaskPost, siteName,
						homeURL, successURL, logoutURL, getSingleSignOnURL(),
						getSingleSignOffURL(), startDate, endDate, siteAdmin,
						siteAdminInfo);
				// If two rows share a site_id, the later row replaces the earlier one. Because
				// rows arrive ordered by start_date, the entry with the latest start date is the
				// one kept.
				m_pappCfgs.put(siteId, pappConfig);

			}

			rs.close();
			statement.close();
			m_connection.close();
			m_connection = null;

		} catch (SQLException sql_e) {
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Get all partner applications.
	 * 
	 * @return PartnerAppConfig[] , partner application data.
	 */
	public synchronized PartnerAppConfig[] getPartnerApps() throws ServerException {

		// Synchronized on the same monitor as populatePartnerApps, and that lock is reentrant, so
		// one caller's clear-and-refill cannot interleave with another caller's copy.
		debugLog("Entering getPartnerApps");
		populatePartnerApps();
		// The array is sized after the reload. Its order follows the Hashtable's key enumeration,
		// not start_date.
		PartnerAppConfig[] appsCfgs = new PartnerAppConfig[m_pappCfgs.size()];
		Enumeration e = m_pappCfgs.keys();
		int i = 0;
		while (e.hasMoreElements()) {
			String p = (String) e.nextElement();
			appsCfgs[i] = (PartnerAppConfig) m_pappCfgs.get(p);
			i++;
		}
		debugLog("Exiting getPartnerApps");
		return appsCfgs;
	}

	/**
	 * Returns only one specified partner application
	 * 
	 * @param pappId
	 *            Partner application's Identifier.
	 * @return PartnerAppConfig, partner application data.
	 */
	public synchronized PartnerAppConfig getPartnerApp(String pappId) throws ServerException {

		debugLog("Entering getPartnerApp");
		// The whole table is reloaded before the id is checked, so even a null or empty id costs a
		// full query before it is rejected.
		populatePartnerApps();
		if (pappId == null || pappId.equals(STRING_EMPTY))
			throw new ServerException("Invalid partner application id");
		// An id with no matching row returns null rather than throwing.
		PartnerAppConfig appConfig = (PartnerAppConfig) m_pappCfgs.get(pappId);
		debugLog("Exiting getPartnerApp");
		return appConfig;

	}

	/**
	 * Adds new configuration for a Partner Application.
	 * 
	 * 
	 * @param config ,
	 *            partner application data
	 * @return pappID , partner application uniq identifier
	 */
	public String addPartnerConfiguration(PartnerAppConfig config)
			throws ServerException {

		// The new row is not added to the cache; the next getPartnerApps or getPartnerApp reload
		// picks it up.
		debugLog("Entering addPartnerConfiguration");

		// Get start time from user object or set to now.
		long timeInMilliSeconds = 0;
		if (config.getStartDate() != null) {
			timeInMilliSeconds = config.getStartDate().getTime();
		} else {
			java.util.Date date = new java.util.Date();
			timeInMilliSeconds = date.getTime();
		}

		// Create the SQL date from java date
		Date sqlStartDate = new Date(timeInMilliSeconds);
		debugLog("Start Date (SQL): " + sqlStartDate.toString());

		// Get the end date from user object
		Date sqlendDate = null;
		// Without an end date, sqlendDate stays null and is bound as is at position 7.
		if (config.getEndDate() != null) {
			timeInMilliSeconds = config.getEndDate().getTime();
			sqlendDate = new Date(timeInMilliSeconds);
		}

		if (sqlendDate != null)
			debugLog("End Date (SQL): " + sqlendDate.toString());

		Connection m_connection = null;

		try {

			m_connection = DBConnectionPool.getConnection();

			// Twenty placeholders: positions 1 to 9 are inputs and 10 to 20 are VARCHAR outputs.
			// After execute, only output 11 is read, and it is returned as the new partner
			// application id.
			String sql = "{ call "
					+ " wwsso_api_private.create_partner_config( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) }";
			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the input parameters
			cstmt.setString(1, config.getSiteName());
			// Position 2 takes the success URL, position 3 the home URL, and position 5 the home
			// URL again. The order must match the procedure's parameter list exactly.
			cstmt.setString(2, config.getSuccessURL());
			cstmt.setString(3, config.getHomeURL());
			cstmt.setString(4, config.getLogoutURL());
			cstmt.setString(5, config.getHomeURL());
			cstmt.setDate(6, sqlStartDate);
			cstmt.setDate(7, sqlendDate);
			cstmt.setString(8, config.getSiteAdmin());
			cstmt.setString(9, config.getSiteAdminInfo());

			// Register the out parameters
			cstmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(11, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(12, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(13, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(14, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(15, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(16, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(17, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(18, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(19, java.sql.Types.VARCHAR);
			cstmt.registerOutParameter(20, java.sql.Types.VARCHAR);

			// Execute the call
			cstmt.execute();

			// Parse the parameters
			String pappID = cstmt.getString(11);

			// Cleanup the results
			cstmt.close();

			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting addPartnerConfiguration");

			return pappID;

		} catch (SQLException sql_e) {
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Modify the specified partner application.
	 * 
	 * @param config ,
	 *            partner application data.
	 */
	public void modifyPartnerConfiguration(PartnerAppConfig config)
			throws ServerException {

		debugLog("Entering modifyPartnerConfiguration");

		Connection connection = null;
		String updateSQL = "update wwsso_papp_configuration_inf_t set site_name = ?, home_url = ?, success_url = ?, logout_url = ?, start_date = ?, end_date = ?, administrator_id = ?, administrator_info = ? where site_id = ?";
		// Get start time from user object or set to now.
		long timeInMilliSeconds = 0;
		// A config without a start date gets the current time, so a modify call overwrites the
		// stored start date with now.
		if (config.getStartDate() != null) {
			timeInMilliSeconds = config.getStartDate().getTime();
		} else {
			java.util.Date date = new java.util.Date();
			timeInMilliSeconds = date.getTime();
		}

		// Create the SQL date from java date
		Date sqlStartDate = new Date(timeInMilliSeconds);
		debugLog("Start Date (SQL): " + sqlStartDate.toString());

		// Get the end date from user object
		Date sqlendDate = null;
		if (config.getEndDate() != null) {
			timeInMilliSeconds = config.getEndDate().getTime();
			sqlendDate = new Date(timeInMilliSeconds);
		}

		try {

			connection = DBConnectionPool.getConnection();

			PreparedStatement pstmt = connection.prepareStatement(updateSQL);

			pstmt.setString(1, config.getSiteName());
			pstmt.setString(2, config.getHomeURL());
			pstmt.setString(3, config.getSuccessURL());
			pstmt.setString(4, config.getLogoutURL());
			pstmt.setDate(5, sqlStartDate);
			pstmt.setDate(6, sqlendDate);
			pstmt.setString(7, config.getSiteAdmin());
			pstmt.setString(8, config.getSiteAdminInfo());
			// Position 9 is the WHERE key. executeUpdate's row count is not checked, so an unknown
			// site id completes without error and changes nothing.
			pstmt.setString(9, config.getSiteID());

			// run update statement
			pstmt.executeUpdate();
			pstmt.close();
			// Cleanup the connection object
			connection.commit();
			connection.close();
			connection = null;
			debugLog("Exiting modifyPartnerConfiguration");

		} catch (SQLException sql_e) {
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Removes the specified partner application.
	 * 
	 * @param pappId ,
	 *            partner application id.
	 */
	public void deletePartnerConfiguration(String pappId) throws ServerException {

		Connection connection = null;
		String deleteSQL = "delete from wwsso_papp_configuration_inf_t  where site_id = ?";

		debugLog("Entering deletePartnerConfiguration");

		try {

			connection = DBConnectionPool.getConnection();

			PreparedStatement pstmt = connection.prepareStatement(deleteSQL);

			pstmt.setString(1, pappId);

			// run update statement
			int count = pstmt.executeUpdate();

			pstmt.close();
			// Cleanup the connection object
			connection.commit();
			connection.close();
			connection = null;
			debugLog("Exiting deletePartnerConfiguration");
			// The count is checked after the commit, so a delete that removed zero or several rows
			// is already committed. The ServerException thrown here is then caught by the generic
			// catch and rethrown with an "Exception: " prefix.
			if (count != 1) {
				throw new ServerException("Could not delete partner application");
			}

		} catch (SQLException sql_e) {
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * The partner application id is passed on as the application name for the repository check.
	 */
	public boolean isPartnerAppAdministrator(String pappId, String user)
			throws ServerException {
		return isAdministrator(pappId, user);
	}

	/**
	 * Return the realm id for a corresponding realm name
	 * 
	 * @param realm
	 *            , security realm
	 */
	private int getRealmID(String realm) throws ServerException {

		// isNull rejects null and "", but a whitespace-only realm passes this check.
		if (isNull(realm))
			throw new ServerException("Invalid realm information");

		// A sub-model id that is not numeric makes parseInt throw NumberFormatException, which is
		// not wrapped as ServerException here.
		int i = Integer.parseInt(DBUtil.getWWCSubModelId(realm));
		// Callers pass the returned id to setVPDContext on the connection they query with.
		setVPDContext(i);
		return i;
	}

	/**
	 * Create VPD context for DB data security
	 * 
	 * @param realmID ,
	 *            realm id
	 */
	private void setVPDContext(int realmID) throws ServerException {

		// Borrows its own pooled connection, runs wwctx_api_vpd.set_ctx with the realm id, and
		// closes that connection in the finally block.
		debugLog("Entering setVPDContext");

		Connection m_connection = null;

		try {
			m_connection = DBConnectionPool.getConnection();

			String sql = "{call wwctx_api_vpd.set_ctx(?) }";
			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the input parameters
			cstmt.setInt(1, realmID);
			// execute
			cstmt.execute();

			debugLog("Exiting setVPDContex");

		} catch (SQLException sql_e) {
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Runs on the caller's connection and lets SQLException through unwrapped, so the caller's
	 * catch blocks wrap it. It must run before the realm-scoped statements on that same
	 * connection.
	 */
	private void setVPDContext(Connection connection, int realmID)
			throws SQLException {
		CallableStatement cstmt = connection
				.prepareCall("{call wwctx_api_vpd.set_ctx(?) }");
		cstmt.setInt(1, realmID);
		cstmt.execute();
		cstmt.close();
	}

	/*******************************************************************/
	/* GenericExtAppProvider Interface Implementation */
	/*******************************************************************/

	/**
	 * Returns the external application configuration
	 * 
	 */
	public ExtAppConfig getExtApp(String extAppId, String realm)
			throws ServerException {

		// getRealmID runs before the try block, so its ServerException propagates without the
		// catch blocks' prefix and no connection is taken.
		int realmID = getRealmID(realm);
		ExtAppConfig extApp = new ExtAppConfig();
		debugLog("Entering getExtApp");
		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			// 35 placeholders: position 1 is the application id and positions 2 to 35 are
			// registered as VARCHAR outputs.
			String sql = "{ call wwsso_pstore_ex.pstore_get_app_info( "
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?) }";

			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, extAppId);

			// Register out parameters
			for (int i = 2; i <= 35; i++) {
				cstmt.registerOutParameter(i, java.sql.Types.VARCHAR);
			}

			// Execute the call
			cstmt.execute();

			// Parse the parameters
			String name = cstmt.getString(2);

			// A null name means no application was found. This ServerException is thrown inside
			// the try block, so it is caught and rethrown with an "Exception: " prefix.
			if (name == null)
				throw new ServerException("External application data not found.");

			extApp.setName(name);
			// Outputs 3 and 5 are not read; 4 is taken as the login URL.
			extApp.setLoginURL(cstmt.getString(4)); // skip 3

			String userNameField = cstmt.getString(6);
			if (userNameField == null)
				userNameField = STRING_EMPTY;
			extApp.setUserNameField(userNameField);

			String pwdNameField = cstmt.getString(7);
			if (pwdNameField == null)
				pwdNameField = STRING_EMPTY;

			extApp.setPwdNameField(pwdNameField);

			// Matching is case-sensitive: GET gives 1, POST gives 2 and BASICAUTH gives 3. Any
			// other string leaves the ExtAppConfig value unchanged, and a null makes equals throw,
			// which ends in ServerException.
			String authType = cstmt.getString(8);
			if (authType.equals("GET")) {
				extApp.setAuthType(1);
			} else if (authType.equals("POST")) {
				extApp.setAuthType(2);
			} else if (authType.equals("BASICAUTH")) {
				extApp.setAuthType(3);
			}

			ExtraField eField[] = new ExtraField[ExtAppConfig.EXTRA_FIELDS_SIZE];
			int k = 0;
			int count = 0;
			// Each extra field takes three consecutive outputs: name, value and display flag.
			// Field j=0 reads 9, 10 and 11, j=1 reads 12, 13 and 14, and j and count advance
			// together.
			for (int i = 9, j = 0; count < ExtAppConfig.EXTRA_FIELDS_SIZE; i += 3, j++, count++) {

				String name1 = cstmt.getString(i);
				if (name1 == null)
					name1 = STRING_EMPTY;
				k = i + 1;
				String value1 = cstmt.getString(k);
				if (value1 == null)
					value1 = STRING_EMPTY;
				String display1 = cstmt.getString(k + 1);
				debugLog("Count " + (k + 1) + ", field:" + name1 + ", value:"
						+ value1 + ", display:" + display1);
				boolean display = false;
				// Only an exact "Y" marks the field visible; a null or "y" gives false.
				if (STRING_YES.equals(display1))
					display = true;
				eField[j] = new ExtraField(name1, value1, display);

			}

			extApp.setExtraFields(eField);

			extApp.setID(extAppId);

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting getExApp");

			return extApp;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Adds new configuration for an External Application
	 * 
	 * @return extID , external application uniq identifier
	 */
	public String addExtApp(ExtAppConfig extApp, String realm)
			throws ServerException {
		int realmID = getRealmID(realm);
		debugLog("Entering addExtApp");
		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			// Inputs are 1 to 7 plus the extra-field triples starting at 8. Output 35 returns the
			// new application id.
			String sql = "{ call wwsso_pstore_ex.pstore_add_application( "
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?) }";

			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, extApp.getName());
			// The application type is always sent as WEB, and the login URL is bound twice, at
			// positions 3 and 4.
			cstmt.setString(2, "WEB");
			cstmt.setString(3, extApp.getLoginURL());
			cstmt.setString(4, extApp.getLoginURL());
			cstmt.setString(5, extApp.getUserNameField());
			cstmt.setString(6, extApp.getPwdNameField());

			String authType = null;
			// This is the reverse of getExtApp's mapping: 1 gives GET and 3 gives BASICAUTH. Every
			// other value, including 2, is sent as POST.
			if (extApp.getAuthType() == 1) {
				authType = "GET";
			} else if (extApp.getAuthType() == 3) {
				authType = "BASICAUTH";
			} else {
				authType = "POST";
			}

			cstmt.setString(7, authType);

			ExtraField eField[] = extApp.getExtraFields();

			// Triples start one position earlier than in getExtApp: j=0 fills 8, 9 and 10, and j=1
			// fills 11, 12 and 13. The config must supply at least EXTRA_FIELDS_SIZE non-null
			// ExtraField entries, or the loop throws and the call ends in ServerException.
			for (int i = 8, j = 0; j < ExtAppConfig.EXTRA_FIELDS_SIZE; i += 3, j++) {

				String name = eField[j].getName();
				if (name == null)
					name = STRING_EMPTY;
				cstmt.setString(i, name);

				String val = eField[j].getValue();
				if (val == null)
					val = STRING_EMPTY;
				cstmt.setString(i + 1, val);
				String visible = STRING_NO;
				// Visibility is sent as "Y" or "N", so it reads back through the exact "Y" test in
				// getExtApp.
				if (eField[j].isVisible())
					visible = STRING_YES;
				cstmt.setString(i + 2, visible);

			}

			// Register out parameters
			cstmt.registerOutParameter(35, java.sql.Types.VARCHAR);

			// Execute the call
			cstmt.execute();

			// Parse the parameters
			String extAppID = cstmt.getString(35);

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting addExApp");

			return extAppID;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Modify configuration for an External Application
	 * 
	 */
	public void modifyExtApp(ExtAppConfig extApp, String realm)
			throws ServerException {
		int realmID = getRealmID(realm);
		debugLog("Entering modifyExtApp");
		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			String sql = "{ call wwsso_pstore_ex.pstore_modify_app_info( "
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?) }";

			// Same layout as addExtApp but shifted by one, because the application id comes first.
			// There is no output parameter.
			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, extApp.getID());
			cstmt.setString(2, extApp.getName());
			cstmt.setString(3, "WEB");
			cstmt.setString(4, extApp.getLoginURL());
			cstmt.setString(5, extApp.getLoginURL());
			cstmt.setString(6, extApp.getUserNameField());
			cstmt.setString(7, extApp.getPwdNameField());

			String authType = null;
			if (extApp.getAuthType() == 1) {
				authType = "GET";
			} else if (extApp.getAuthType() == 3) {
				authType = "BASICAUTH";
			} else {
				authType = "POST";
			}
			cstmt.setString(8, authType);

			ExtraField eField[] = extApp.getExtraFields();

			// j=0 fills 9, 10 and 11, and j=1 fills 12, 13 and 14, with the same null-to-empty and
			// Y/N rules as in addExtApp.
			for (int i = 9, j = 0; j < ExtAppConfig.EXTRA_FIELDS_SIZE; i += 3, j++) {

				String name = eField[j].getName();
				if (name == null)
					name = STRING_EMPTY;
				cstmt.setString(i, name);

				String val = eField[j].getValue();
				if (val == null)
					val = STRING_EMPTY;
				cstmt.setString(i + 1, val);
				String visible = STRING_NO;
				if (eField[j].isVisible())
					visible = STRING_YES;
				cstmt.setString(i + 2, visible);

			}

			// Execute the call
			cstmt.execute();

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting modifyExApp");

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Removes the specified external application.
	 * 
	 */
	public void deleteExtApp(String extId, String realm) throws ServerException {

		Connection connection = null;
		// Unlike the other external-app methods, this one neither resolves the realm nor sets a
		// VPD context; the row is chosen by app_id alone.
		String deleteSQL = "delete from wwsso_application_info$  where app_id = ?";

		debugLog("Entering deleteExtApp, id" + extId);

		try {

			connection = DBConnectionPool.getConnection();

			PreparedStatement pstmt = connection.prepareStatement(deleteSQL);

			pstmt.setString(1, extId);

			// run update statement
			int count = pstmt.executeUpdate();

			pstmt.close();
			// Cleanup the connection object
			connection.commit();
			connection.close();
			connection = null;
			// As with partner deletes, the count is checked after the commit, and the resulting
			// ServerException is rethrown with an "Exception: " prefix.
			if (count != 1) {
				throw new ServerException("Could not delete external application");
			}

			debugLog("Exiting deleteExtApp");

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("SQL Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			// Cleanup the connection object
			if (connection != null) {
				try {
					connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Get all external applications for a security realm.
	 * 
	 * @return ExtAppConfig[] , ids and names for external application data.
	 */
	public ExtAppConfig[] getExtApps(String realm) throws ServerException {

		int realmID = getRealmID(realm);
		Vector<ExtAppConfig> v = new Vector<ExtAppConfig>(10);
		// Only id, name and URL are read, so the returned configs have default auth type, field
		// names and extra fields. The result is sorted by name.
		String lookupSQL = "select app_id, app_name, appurl  from wwsso_application_info$ order by app_name";
		debugLog("Entering getExtApps");
		Connection m_connection = null;

		try {

			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			// statement
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery(lookupSQL);

			while (rs.next()) {
				String appId = rs.getString(1);
				String appName = rs.getString(2);
				String appURL = rs.getString(3);
				debugLog(appId + ", " + appName + ", " + appURL);
				ExtAppConfig extApp = new ExtAppConfig();
				extApp.setID(appId);
				extApp.setName(appName);
				extApp.setLoginURL(appURL);

				v.add(extApp);
			}

			// Close the result set, statement and the connection
			rs.close();
			statement.close();
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			// The Vector keeps the query order. An empty result gives a zero-length array, not
			// null.
			int size = v.size();
			ExtAppConfig extApps[] = new ExtAppConfig[size];
			for (int i = 0; i < size; i++) {
				extApps[i] = v.get(i);
			}

			debugLog("Exiting getExtApps");

			return extApps;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Returns User specific data for an External Application
	 * 
	 */
	public ExtAppUserInfo getExtAppUserInfo(String externalAppID, String userId,
			String realm) throws ServerException {

		int realmID = getRealmID(realm);
		ExtAppUserInfo userInfo = new ExtAppUserInfo();
		userInfo.setAppID(externalAppID);
		debugLog("Entering getExtAppUserInfo");
		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			// 32 placeholders: positions 1 and 2 are the application id and user id, and positions
			// 3 to 32 are VARCHAR outputs.
			String sql = "{ call wwsso_pstore_ex.pstore_get_userinfo("
					+ "?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?,?,?,?,"
					+ "?,?,?,?,?,?) }";

			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, externalAppID);
			cstmt.setString(2, userId);

			// Register out parameters
			for (int i = 3; i <= 32; i++) {
				cstmt.registerOutParameter(i, java.sql.Types.VARCHAR);
			}

			// Execute the call
			cstmt.execute();

			// Parse the parameters
			String name = cstmt.getString(3);

			// A null application user name means no stored entry; this ServerException is rethrown
			// with an "Exception: " prefix.
			if (name == null)
				throw new ServerException("User data not found.");

			// The user is set from the caller's userId argument, not from a database value.
			userInfo.setUser(userId);

			userInfo.setAppUserName(name);

			userInfo.setAppPwd(cstmt.getString(4));

			ExtraField eField[] = new ExtraField[ExtAppConfig.EXTRA_FIELDS_SIZE];
			int k = 0;
			int count = 0;
			// Triples start at 5: j=0 reads 5, 6 and 7, and j=1 reads 8, 9 and 10.
			for (int i = 5, j = 0; count < ExtAppConfig.EXTRA_FIELDS_SIZE; i += 3, j++, count++) {

				String name1 = cstmt.getString(i);
				if (name1 == null)
					name1 = STRING_EMPTY;
				k = i + 1;
				String value1 = cstmt.getString(k);
				if (value1 == null)
					value1 = STRING_EMPTY;
				String display1 = cstmt.getString(k + 1);
				debugLog("Count " + (k + 1) + ", field:" + name1 + ", value:"
						+ value1 + ", display:" + display1);
				boolean display = false;
				if (STRING_YES.equals(display1))
					display = true;
				eField[j] = new ExtraField(name1, value1, display);

			}

			userInfo.setExtraFields(eField);
			// User preferences are read from output 23.
			userInfo.setUserPrefs(
					cstmt.getString(23));

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;
			debugLog("Exiting getExtAppUserInfo");
			return userInfo;

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Modify User specific data for an External Application
	 * 
	 */
	public void setExtAppUserInfo(String externalAppID, ExtAppUserInfo userInfo,
			String userId, String realm) throws ServerException {

		debugLog("Entering setExtAppUserInfo");

		ExtAppUserInfo existingUserInfo = null;

		// Any exception from the probe, including a database failure or a bad realm, leaves
		// existingUserInfo null and selects the add procedure. The probe also uses its own
		// connection.
		try {
			existingUserInfo = getExtAppUserInfo(externalAppID, userId, realm);
		} catch (Exception e) {
			// no stored user data yet, a new entry is added below
		}

		// The realm is resolved a second time here, because the probe's result is not kept.
		int realmID = getRealmID(realm);
		String sql = null;
		if (existingUserInfo == null) {

			// Both procedures take the same 23 parameters in the same order; only the procedure
			// name depends on the probe.
			sql = "{ call wwsso_pstore_ex.pstore_add_userinfo( "
					+ "?,?,?,?," + "?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?) }";

		} else {

			sql = "{ call wwsso_pstore_ex.pstore_modify_userinfo( "
					+ "?,?,?,?," + "?,?,?,?,?,?,"
					+ "?,?,?,?,?,?,?,?," + "?,?,?,?,?) }";

		}

		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, externalAppID);
			// Position 2 comes from userInfo.getUser(). The userId argument is only used in the
			// existence probe above.
			cstmt.setString(2, userInfo.getUser());
			cstmt.setString(3, userInfo.getAppUserName());
			cstmt.setString(4, userInfo.getAppPwd());

			ExtraField eField[] = userInfo.getExtraFields();
			// Here extra fields go in pairs with no visibility flag: j=0 fills 5 and 6, and j=1
			// fills 7 and 8. userInfo must hold at least EXTRA_FIELDS_SIZE non-null entries.
			for (int i = 5, j = 0; j < ExtAppConfig.EXTRA_FIELDS_SIZE; i += 2, j++) {

				String name = eField[j].getName();
				if (name == null)
					name = STRING_EMPTY;
				cstmt.setString(i, name);

				String val = eField[j].getValue();
				if (val == null)
					val = STRING_EMPTY;
				cstmt.setString(i + 1, val);

			}

			// Preferences go at position 23, the same position getExtAppUserInfo reads them from.
			cstmt.setString(23, userInfo.getUserPrefs());

			// Execute the call
			cstmt.execute();

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting setExtAppUserInfo");

		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	/**
	 * Remove User specific data for an External Application
	 * 
	 */
	public void deleteExtAppUserInfo(String externalAppID, String userId,
			String realm) throws ServerException {

		int realmID = getRealmID(realm);
		debugLog("Entering deleteExtAppUserInfo");
		Connection m_connection = null;

		try {
			// Define a string variable for the statement
			m_connection = DBConnectionPool.getConnection();
			setVPDContext(m_connection, realmID);

			// Nothing checks whether a stored entry existed; deleting a missing entry raises no
			// error here unless the procedure raises one.
			String sql = "{ call wwsso_pstore_ex.pstore_delete_userinfo("
					+ "?,?) }";

			CallableStatement cstmt = m_connection.prepareCall(sql);

			// Set the first parameter
			cstmt.setString(1, externalAppID);
			cstmt.setString(2, userId);

			// Execute the call
			cstmt.execute();

			cstmt.close();
			// Cleanup the connection object
			m_connection.commit();
			m_connection.close();
			m_connection = null;
			debugLog("Exiting deleteExtAppUserInfo");
		} catch (SQLException sql_e) {
			debugLog("SQL Exception", sql_e);
			throw new ServerException("SQL Exception: " + sql_e.toString());
		} catch (Exception e) {
			debugLog("Exception", e);
			throw new ServerException("Exception: " + e.toString());
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	public boolean isExtAppAdministrator(String appId, String user)
			throws ServerException {
		return isAdministrator(appId, user);
	}

	/*******************************************************************/
	/* Helper Methods */
	/*******************************************************************/

	private static boolean isNull(String paramName) {
		// Returns true for null or "". For a whitespace-only string such as " ", it returns false.
		if (paramName == null || paramName.equals("")
				|| paramName.trim() == null) {
			return true;
		} else {
			return false;
		}
	}

	protected void debugLog(String message) {

		// Output depends on the static SSODebug.dbgMsg flag. Callers still build the message
		// string even when debugging is off.
		if (SSODebug.dbgMsg) {
			SSODebug.print(SSODebug.DEBUG, message);

		}

	}

	protected void debugLog(String message, Exception e) {

		if (SSODebug.dbgMsg) {

			SSODebug.print(SSODebug.DEBUG, message, e);
		}

	}

	private boolean isAdministrator(String app, String user) {

		// A null application or user returns false without calling OIDUserRepository.
		if (app == null || user == null)
			return false;

		return (OIDUserRepository.isAdministrator(app, user));
	}

	private String getSingleSignOnURL() {

		if (m_SingleSignOnURL != null)
			return m_SingleSignOnURL;

		// The LIKE pattern matches tokens beginning with LS$. If several rows match, the loop
		// keeps the last one read.
		String lookupSQL = "select ls_login_url from wwsec_enabler_config_info$ where site_token like 'LS$%'";
		Connection m_connection = null;

		debugLog("Entering getSingleSignOnURL");

		try {

			m_connection = DBConnectionPool.getConnection();
			// statement
			Statement statement = m_connection.createStatement();
			ResultSet rs = statement.executeQuery(lookupSQL);

			while (rs.next()) {

				m_SingleSignOnURL = rs.getString(1);
				debugLog("Single Sign-On Url " + m_SingleSignOnURL);
			}

			statement.close();
			m_connection.commit();
			m_connection.close();
			m_connection = null;

			debugLog("Exiting getSingleSignOnURL");

			return m_SingleSignOnURL;

		} catch (SQLException sql_e) {
			// Failures are logged and give null instead of an exception, so partner configs can be
			// built with null URLs, and the next call tries the query again.
			debugLog("SQL Exception: ", sql_e);
			return null;
		} catch (Exception e) {
			debugLog("Exception: ", e);
			return null;
		} finally {
			if (m_connection != null) {
				try {
					m_connection.close();
				} catch (Exception ex2) {
				}
			}
		}

	}

	private String getSingleSignOffURL() {

		if (getSingleSignOnURL() == null)
			return null;

		// replaceAll treats the pattern as a regular expression and replaces every occurrence. For
		// example, a URL path ending in app.ls_login becomes app.ls_logout, and a URL without
		// ls_login is returned unchanged.
		m_SingleSignOffURL = m_SingleSignOnURL.replaceAll("ls_login",
				"ls_logout");

		return m_SingleSignOffURL;

	}

}
