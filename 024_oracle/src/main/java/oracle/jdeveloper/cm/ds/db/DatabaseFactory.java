package oracle.jdeveloper.cm.ds.db;

import java.sql.Connection;
import java.util.Iterator;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionWrapper;
import oracle.jdeveloper.cm.ds.db.insight.InsightableDatabase;

/**
 * A DatabaseFactory creates Database instances.
 */
public abstract class DatabaseFactory extends oracle.javatools.db.DatabaseFactory {

  /**
   * Creates an InsightableDatabase for the given Database. Factories can
   * return null to indicate that some other factories should be used.
   * 
   * @param db
   *                   The database to answer insight questions about.
   * @return An implementation of InsightableDatabase or null, if the factory
   *         decides not to manage the given Database.
   * @throws DBException
   */
  protected abstract InsightableDatabase createInsightableDatabaseImpl(
      Database db) throws DBException;

  /**
   * Creates a Connection.
   * 
   * In addition to the framework defined behavior, the DB specialization has
   * the following additional behavior:
   * 
   * If a connection name is provided by the Database the connection manager
   * will be used to load a connection with the given name.
   * 
   * @param db
   *                   The Database to create a Connection to
   * @return A newly allocated JDBC connection to the given database
   * @throws DBException
   *                    if the database cannot be connected to for any reason
   */
  protected Connection createNewConnectionImpl(Database db) throws DBException {
    // A named ConnectionManager connection takes precedence. If the lookup yields null, either
    // because there is no wrapper or no JDBC presentation, the framework default is used instead.
    String cName = db.getConnectionName();
    if (ModelUtil.hasLength(cName)) {
      try {
        Connection conn = getConnection(cName);
        if (conn != null)
          return conn;
      } catch (CMException e) {
        // Passes on the wrapped cause when there is one, otherwise the CMException itself, so the
        // DBException carries the underlying failure.
        Exception e2 = e.unwrap();
        throw new DBException(e2 == null ? (Exception) e : e2);
      }
    }

    return super.createNewConnectionImpl(db);
  }

  /**
   * Creates a Database for the given Connection object.
   * 
   * @param conn
   *                   A connection to create a database for.
   * @return a new or existing Database instance for the given connection.
   * @throws CMException
   *                    if the database cannot be created for any reason
   */
  public static final Database createDatabase(Connection conn)
      throws CMException {
    return createDatabase(null, conn);
  }

  /**
   * Creates a Database for the given connection name. If a Database already
   * exists with the given connection name, then it is returned.
   * 
   * @param cName
   *                    The ConnectionManager connection name to create the
   *                    Database for.
   * @return a new or existing Database instance for the given connection.
   * @throws CMException
   *                    if the database cannot be created for any reason
   */
  public static final Database createDatabase(String cName) throws CMException {
    return createDatabase(cName, null);
  }

  /**
   * Creates a Database for the given Connection object and connection name. If
   * a Database already exists with the given connection name, then it is
   * returned.
   * 
   * @param cName
   *                    The ConnectionManager connection name to create the
   *                    Database for.
   * @param conn
   *                    The connection to connect to the Database with.
   * @return a new or existing Database instance for the given connection.
   * @throws CMException
   *                    if the database cannot be created for any reason
   */
  public static final Database createDatabase(String cName, Connection conn)
      throws CMException {
    try {

      // A supplied connection is used as given. The name then serves only to find or create the
      // Database.
      if (conn == null)
        conn = getConnection(cName);

      return findOrCreateDatabase(cName, conn);

    } catch (DBException dbe) {
      // DB-layer failures surface as CMException, so callers handle one exception type.
      throw new CMException(dbe);
    }
  }

  /**
   * Creates an InsightableDatabase from a given Database. This uses each of the
   * registered DatabaseFactories to attempt to create an appropriate insightful
   * database. This can return null if no factories were able to handle this
   * database.
   */
  public static final InsightableDatabase createInsightableDatabase(Database db)
      throws DBException {
    // The first factory returning non-null wins, so factory order decides. Entries that are not
    // this DatabaseFactory type are skipped.
    for (Iterator iter = factories(); iter.hasNext();) {
      Object build = iter.next();
      if (build instanceof DatabaseFactory) {
        DatabaseFactory dbf = (DatabaseFactory) build;
        InsightableDatabase idb = dbf.createInsightableDatabaseImpl(db);
        if (idb != null) {
          return idb;
        }
      }
    }
    return null;
  }

  /**
   * Obtains a Connection for a ConnectionManager connection name
   * @param cName The connection name
   * @throws CMException If the Connection couldn't be obtained
   * @return A Connection for the given connection name
   */
  public static final Connection getConnection(String cName) throws CMException {

    try {

      ConnectionManager cm = ConnectionManager.getInstance();
      ConnectionWrapper cw = cm.getConnection(cName);

      Connection conn = null;
      // Returns null when no wrapper exists for the name. A JDBC presentation that is not a
      // Connection throws ClassCastException, which is wrapped below.
      if (cw != null)
        conn = (Connection) cw.getPresentation("JDBC");

      return conn;

    } catch (Exception e) {

      // Every exception, including runtime ones, is rethrown as a CMException. An existing
      // CMException is rethrown as is, not wrapped again.
      if (!(e instanceof CMException))
        e = new CMException(e);

      throw (CMException) e;

    }
  }
}
