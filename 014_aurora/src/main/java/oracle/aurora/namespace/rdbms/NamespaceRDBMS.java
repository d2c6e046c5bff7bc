/*
 * Keeps the namespace's reference data in three tables, reached through one lazily opened JDBC
 * connection with autocommit off. ns_reference holds one row per node, ns_address the node's
 * serialized addresses by position, and ns_rights its grantees per right kind. Most methods
 * prepare their own statements, bind the node, run them and close them in finally, wrapping SQL,
 * I/O and class errors in PersistentStoreException. Objects are rebuilt through NamingManager, and
 * shared ones are cached per node in memory for this instance.
 */
package oracle.aurora.namespace.rdbms;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Principal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.spi.NamingManager;

import oracle.aurora.rdbms.Schema;
import oracle.aurora.realm.User;
import oracle.jdbc.driver.OracleDriver;
import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.sql.NUMBER;

/**
 * The database that stores the namespace's references: one row a reference (owner, class,
 * factory, flags, timestamps), its addresses in order, and the schemas granted read, write or
 * execute rights on it. The connection comes from namespace.properties (see there).
 * Changes take effect on commitTxn.
 */
class NamespaceRDBMS
{
  /**
   * Codes stored in ns_rights.kind to tell the three rights apart; get_rights and set_rights each
   * take one of them.
   */
  static final NUMBER READ = new NUMBER(1);
  static final NUMBER WRITE = new NUMBER(2);
  static final NUMBER EXECUTE = new NUMBER(3);

  /**
   * True only inside the database's own JVM, where a session holds the roles of schemas.
   */
  static boolean inServer = false;

  /**
   * Opened on the first call to connection() and reused after that; every statement of this
   * instance runs on it.
   */
  private Connection conn;
  /**
   * Prepared on first request by their getters, then kept and handed out again instead of being
   * closed after use like the other statements.
   */
  private OraclePreparedStatement ownerStatement;
  private OraclePreparedStatement rightsStatement;

  /**
   * Shared objects: one instance per node for the whole session.
   */
  private final Hashtable sharedObjects = new Hashtable();

  /**
   * A null name gives null; any other name gives a new Schema of that name, with no lookup in the
   * database.
   */
  static Schema lookup_user(String name)
  {
    return name == null ? null : new Schema(name);
  }

  // ---------------------------------------------------------------- connection

  synchronized Connection connection() throws PersistentStoreException
  {
    // The method is synchronized so concurrent first callers cannot open two connections.
    if (conn != null)
      return conn;
    try {
      Properties settings = new Properties();
      // The file is read from beside this class; when it is absent the settings stay empty and
      // values can come only from system properties.
      InputStream in = NamespaceRDBMS.class.getResourceAsStream("namespace.properties");
      if (in != null) {
        try {
          settings.load(in);
        } finally {
          in.close();
        }
      }
      Properties login = new Properties();
      // A setting missing from both sources is null, and Properties.put, inherited from Hashtable,
      // throws NullPointerException for a null value.
      login.put("user", setting(settings, "user"));
      login.put("password", setting(settings, "password"));
      conn = new OracleDriver().connect(setting(settings, "url"), login);
      // With autocommit off, every update stays pending until commitTxn calls commit.
      conn.setAutoCommit(false);
      return conn;
    } catch (IOException e) {
      throw new PersistentStoreException(e.toString(), e);
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    }
  }

  private static String setting(Properties settings, String name)
  {
    // A system property wins over the file: if namespace.url is set, it replaces the file's url.
    return System.getProperty("namespace." + name, settings.getProperty(name));
  }

  private OraclePreparedStatement prepare(String sql) throws SQLException, PersistentStoreException
  {
    // Each call prepares a new statement on the shared connection, opening that connection if
    // needed; the caller must close the statement.
    return OraclePreparedStatement.of(connection().prepareStatement(sql));
  }

  void beginTxn() throws PersistentStoreException
  {
    // a transaction begins with the first statement after a commit
    connection();
  }

  void commitTxn() throws PersistentStoreException
  {
    // A failed commit is reported to standard error and then thrown, wrapped.
    try {
      connection().commit();
    } catch (SQLException e) {
      sql_error(e);
      throw new PersistentStoreException(e.toString(), e);
    }
  }

  /**
   * Reports a failed statement; the caller decides what the failure means.
   */
  void sql_error(SQLException e)
  {
    System.err.println("namespace store: " + e);
  }

  /**
   * Runs the query and returns the open ResultSet; closing it, for example through
   * close(ResultSet), is left to the caller.
   */
  ResultSet execute(OraclePreparedStatement pstmt) throws SQLException
  {
    return pstmt.executeQuery();
  }

  private void close(OraclePreparedStatement pstmt)
  {
    // A null statement is ignored and close failures are only reported, so a finally block can
    // close several statements in a row even when one fails or was never prepared.
    if (pstmt == null)
      return;
    try {
      pstmt.close();
    } catch (SQLException e) {
      sql_error(e);
    }
  }

  void close(ResultSet rs)
  {
    if (rs == null)
      return;
    try {
      rs.close();
    } catch (SQLException e) {
      sql_error(e);
    }
  }

  synchronized OraclePreparedStatement getOwnerStatement() throws SQLException, PersistentStoreException
  {
    // Lazy and synchronized, so the statement is prepared once and the same object is shared by
    // all callers.
    if (ownerStatement == null)
      ownerStatement = prepare("SELECT owner FROM ns_reference WHERE node = ?");
    return ownerStatement;
  }

  synchronized OraclePreparedStatement getRightsStatement() throws SQLException, PersistentStoreException
  {
    if (rightsStatement == null)
      rightsStatement = prepare("SELECT grantee FROM ns_rights WHERE node = ? AND kind = ?");
    return rightsStatement;
  }

  // ---------------------------------------------------------------- references

  NUMBER create_reference(String owner) throws PersistentStoreException
  {
    ResultSet rs = null;
    OraclePreparedStatement seq = null;
    OraclePreparedStatement insert = null;
    try {
      // The new node number is drawn from the ns_node_seq sequence; the first column of its first
      // row holds the value.
      seq = prepare("SELECT nextval('ns_node_seq')");
      rs = seq.executeQuery();
      rs.next();
      NUMBER node = new NUMBER(rs.getLong(1));
      insert = prepare(
          "INSERT INTO ns_reference (node, owner, created, last_modified) VALUES (?, ?, ?, ?)");
      // One timestamp serves both columns, so a fresh row has created equal to last_modified.
      Timestamp now = new Timestamp(System.currentTimeMillis());
      insert.setNUMBER(1, node);
      insert.setString(2, owner);
      insert.setTimestamp(3, now);
      insert.setTimestamp(4, now);
      insert.executeUpdate();
      return node;
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(rs);
      close(seq);
      close(insert);
    }
  }

  /**
   * Overwrites the node's descriptive columns, then replaces all of its addresses: the old rows
   * are deleted and each address is reinserted with its index as posn. Three addresses get posn 0,
   * 1 and 2, which lets load_reference restore their order; an empty vector leaves no address
   * rows. last_modified is not changed here.
   */
  void update_reference(NUMBER node, String className, Vector addrs, String factory,
                        String factoryLocation, boolean isContext, boolean shared)
    throws PersistentStoreException
  {
    OraclePreparedStatement update = null;
    OraclePreparedStatement delete = null;
    OraclePreparedStatement insert = null;
    try {
      update = prepare(
          "UPDATE ns_reference SET class_name = ?, factory = ?, factory_location = ?,"
          + " is_context = ?, shared = ? WHERE node = ?");
      update.setString(1, className);
      update.setString(2, factory);
      update.setString(3, factoryLocation);
      update.setBoolean(4, isContext);
      update.setBoolean(5, shared);
      update.setNUMBER(6, node);
      update.executeUpdate();

      delete = prepare("DELETE FROM ns_address WHERE node = ?");
      delete.setNUMBER(1, node);
      delete.executeUpdate();

      insert =
        prepare("INSERT INTO ns_address (node, posn, addr) VALUES (?, ?, ?)");
      for (int i = 0; i < addrs.size(); i++) {
        // Each address is stored as its Java-serialized bytes, so it must be serializable and
        // readable again by ObjectInputStream on load.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(addrs.elementAt(i));
        out.close();
        insert.setNUMBER(1, node);
        insert.setInt(2, i);
        insert.setBytes(3, bytes.toByteArray());
        insert.executeUpdate();
      }
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } catch (IOException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(update);
      close(delete);
      close(insert);
    }
  }

  void update_last_modified(NUMBER node) throws PersistentStoreException
  {
    OraclePreparedStatement update = null;
    try {
      update =
        prepare("UPDATE ns_reference SET last_modified = ? WHERE node = ?");
      update.setTimestamp(1, new Timestamp(System.currentTimeMillis()));
      update.setNUMBER(2, node);
      update.executeUpdate();
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(update);
    }
  }

  void update_shared(NUMBER node, boolean shared) throws PersistentStoreException
  {
    OraclePreparedStatement update = null;
    try {
      update = prepare("UPDATE ns_reference SET shared = ? WHERE node = ?");
      update.setBoolean(1, shared);
      update.setNUMBER(2, node);
      update.executeUpdate();
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(update);
    }
  }

  /**
   * Fills ref from its row.
   */
  void load_reference(SessionReference ref) throws PersistentStoreException
  {
    ResultSet rs = null;
    OraclePreparedStatement select = null;
    // Two queries: the first fills the plain fields and fails with NAME_NOT_EXIST when the node
    // has no row, and the second reads the addresses in posn order.
    try {
      select = prepare(
          "SELECT class_name, factory, factory_location, is_context, shared"
          + " FROM ns_reference WHERE node = ?");
      select.setNUMBER(1, ref.node());
      rs = select.executeQuery();
      if (!rs.next())
        throw new PersistentStoreException(
            NamespaceErrors.msg("NAME_NOT_EXIST", new Object[] {ref.node()}));
      ref.initialize(rs.getString(1), rs.getString(2), rs.getString(3), rs.getBoolean(4),
                     rs.getBoolean(5));
      // The first result set and statement are closed here because their variables are reused;
      // finally closes only the second pair.
      rs.close();
      select.close();

      select = prepare("SELECT addr FROM ns_address WHERE node = ? ORDER BY posn");
      select.setNUMBER(1, ref.node());
      rs = select.executeQuery();
      Vector addrs = new Vector();
      while (rs.next()) {
        // Deserializes each stored address; an unknown class surfaces as ClassNotFoundException
        // and is wrapped like the SQL errors.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(rs.getBytes(1)));
        addrs.addElement((RefAddr) in.readObject());
      }
      ref.initialize(addrs);
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } catch (IOException e) {
      throw new PersistentStoreException(e.toString(), e);
    } catch (ClassNotFoundException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(rs);
      close(select);
    }
  }

  boolean get_shared(NUMBER node) throws PersistentStoreException
  {
    // The casts in these getters depend on the Java type that the driver's getObject returns for
    // each column.
    return ((Boolean) column(node, "shared")).booleanValue();
  }

  Date get_creation_timestamp(NUMBER node) throws PersistentStoreException
  {
    return (Date) column(node, "created");
  }

  Date get_last_modified(NUMBER node) throws PersistentStoreException
  {
    return (Date) column(node, "last_modified");
  }

  String get_owner(NUMBER node) throws PersistentStoreException
  {
    return (String) column(node, "owner");
  }

  /**
   * One column of the node's row; column names come from this class only.
   */
  private Object column(NUMBER node, String column) throws PersistentStoreException
  {
    ResultSet rs = null;
    OraclePreparedStatement select = null;
    try {
      select =
        prepare("SELECT " + column + " FROM ns_reference WHERE node = ?");
      select.setNUMBER(1, node);
      rs = select.executeQuery();
      // A missing row raises NAME_NOT_EXIST, with the node as the message argument, rather than
      // returning null.
      if (!rs.next())
        throw new PersistentStoreException(
            NamespaceErrors.msg("NAME_NOT_EXIST", new Object[] {node}));
      return rs.getObject(1);
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(rs);
      close(select);
    }
  }

  void set_owner(NUMBER node, User user) throws PersistentStoreException
  {
    OraclePreparedStatement update = null;
    try {
      update = prepare("UPDATE ns_reference SET owner = ? WHERE node = ?");
      // The owner column holds the principal's name, not the User object, and the cast requires
      // the User to be a Principal.
      update.setString(1, ((Principal) user).getName());
      update.setNUMBER(2, node);
      update.executeUpdate();
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(update);
    }
  }

  // ---------------------------------------------------------------- rights

  User[] get_read_rights(NUMBER node) throws PersistentStoreException
  {
    return get_rights(node, READ);
  }

  User[] get_write_rights(NUMBER node) throws PersistentStoreException
  {
    return get_rights(node, WRITE);
  }

  User[] get_execute_rights(NUMBER node) throws PersistentStoreException
  {
    return get_rights(node, EXECUTE);
  }

  void set_read_rights(NUMBER node, User[] users) throws PersistentStoreException
  {
    set_rights(node, READ, users);
  }

  void set_write_rights(NUMBER node, User[] users) throws PersistentStoreException
  {
    set_rights(node, WRITE, users);
  }

  void set_execute_rights(NUMBER node, User[] users) throws PersistentStoreException
  {
    set_rights(node, EXECUTE, users);
  }

  private User[] get_rights(NUMBER node, NUMBER kind) throws PersistentStoreException
  {
    ResultSet rs = null;
    OraclePreparedStatement select = null;
    try {
      // Grantees come back sorted by name and each is turned into a user by lookup_user; no rows
      // gives an empty array.
      select =
        prepare("SELECT grantee FROM ns_rights WHERE node = ? AND kind = ? ORDER BY grantee");
      select.setNUMBER(1, node);
      select.setNUMBER(2, kind);
      rs = select.executeQuery();
      Vector users = new Vector();
      while (rs.next())
        users.addElement(lookup_user(rs.getString(1)));
      User[] result = new User[users.size()];
      users.copyInto(result);
      return result;
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(rs);
      close(select);
    }
  }

  /**
   * Replaces rather than adds: every grant of this kind on the node is deleted, then one row is
   * inserted per user, storing the principal's name. An empty array therefore clears that right.
   */
  private void set_rights(NUMBER node, NUMBER kind, User[] users) throws PersistentStoreException
  {
    OraclePreparedStatement delete = null;
    OraclePreparedStatement insert = null;
    try {
      delete = prepare("DELETE FROM ns_rights WHERE node = ? AND kind = ?");
      delete.setNUMBER(1, node);
      delete.setNUMBER(2, kind);
      delete.executeUpdate();
      insert =
        prepare("INSERT INTO ns_rights (node, kind, grantee) VALUES (?, ?, ?)");
      for (int i = 0; i < users.length; i++) {
        insert.setNUMBER(1, node);
        insert.setNUMBER(2, kind);
        insert.setString(3, ((Principal) users[i]).getName());
        insert.executeUpdate();
      }
    } catch (SQLException e) {
      throw new PersistentStoreException(e.toString(), e);
    } finally {
      close(delete);
      close(insert);
    }
  }

  // ---------------------------------------------------------------- objects

  /**
   * The object ref stands for, made by its factory.
   */
  Object dereference_object(SessionReference ref, Name name, Context nameCtx, Hashtable env)
    throws Exception
  {
    // NamingManager finds the reference's factory and lets it build the object; each call asks the
    // factory again, and get_shared_object adds the caching.
    return NamingManager.getObjectInstance(ref, name, nameCtx, env);
  }

  /**
   * The session's one instance of a shared reference's object, made on first use when create
   * is set.
   */
  Object get_shared_object(boolean create, SessionReference ref, Name name, Context nameCtx,
                           Hashtable env) throws Exception
  {
    // The map's lock is held across both the lookup and the creation, so two threads cannot build
    // two instances for one node. A null result is not cached, so a later call with create set
    // tries again; with create unset, a missing entry gives null.
    synchronized (sharedObjects) {
      Object o = sharedObjects.get(ref.node());
      if (o == null && create) {
        o = dereference_object(ref, name, nameCtx, env);
        if (o != null)
          sharedObjects.put(ref.node(), o);
      }
      return o;
    }
  }
}
