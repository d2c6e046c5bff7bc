/*
 * Tests references stored in the namespace database: storing and lazily reloading by node, the
 * owner and the read, execute and write rights checked against the realm's current user, a commit
 * the database refuses, and shared references. Before all tests the database named in
 * namespace.properties is created when missing and namespace.sql is run on it. Each test starts as
 * SYS, which owns what it creates, and is logged back in as SYS after.
 */
package oracle.aurora.namespace.rdbms;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

import javax.naming.NoPermissionException;
import javax.naming.StringRefAddr;

import oracle.aurora.rdbms.Schema;
import oracle.aurora.realm.SessionRealm;
import oracle.aurora.realm.User;
import oracle.jdbc.OracleDriver;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Runs against the database of namespace.properties (PostgreSQL on this machine); creates it
 * and its tables from namespace.sql when missing.
 */
class SessionReferenceTest {

  /**
   * A system property namespace.<name> overrides the value from the properties file.
   */
  static String setting(Properties p, String name) {
    return System.getProperty("namespace." + name, p.getProperty(name));
  }

  @BeforeAll
  static void database() throws Exception {
    Properties p = new Properties();
    try (InputStream in = NamespaceRDBMS.class.getResourceAsStream("namespace.properties")) {
      p.load(in);
    }
    String url = setting(p, "url");
    // The database name is what follows the last '/' of the URL; for a URL ending in /ns, dbName
    // is ns and adminUrl is the same prefix ending in postgres.
    String dbName = url.substring(url.lastIndexOf('/') + 1);
    Properties login = new Properties();
    login.put("user", setting(p, "user"));
    login.put("password", setting(p, "password"));
    String adminUrl = url.substring(0, url.lastIndexOf('/') + 1) + "postgres";
    // The check and CREATE DATABASE run on the server's postgres database, since the target may
    // not exist yet.
    try (Connection c = new OracleDriver().connect(adminUrl, login)) {
      PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?");
      ps.setString(1, dbName);
      if (!ps.executeQuery().next())
        c.createStatement().execute("CREATE DATABASE \"" + dbName + "\"");
    }
    String sql;
    try (InputStream in = NamespaceRDBMS.class.getResourceAsStream("namespace.sql")) {
      sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    try (Connection c = new OracleDriver().connect(url, login); Statement st = c.createStatement()) {
      // The whole script is sent in one execute, so it must run again without error on an existing
      // schema.
      st.execute(sql);
    }
  }

  @AfterEach
  void backToSys() {
    // The realm's current user is shared by all tests; without this, a test that ended as BLAKE or
    // SCOTT would run the next test without SYS's rights.
    SessionRealm.current().login(new Schema("SYS"));
  }

  static SessionReference urlReference() throws Exception {
    Vector addrs = new Vector();
    addrs.addElement(new StringRefAddr("url", "http://www.site.example/"));
    SessionReference ref = new SessionReference("java.net.URL", addrs,
        "oracle.aurora.namespace.shell.BindURLFactory", null, false);
    // Committed so that the row exists and can be loaded again by its node.
    ref.commitTxn();
    return ref;
  }

  static String[] names(User[] users) {
    String[] names = new String[users.length];
    for (int i = 0; i < users.length; i++)
      names[i] = users[i].getName();
    return names;
  }

  @Test
  void storesAndLoadsAReference() throws Exception {
    SessionReference stored = urlReference();

    // Built from the node alone and loaded lazily from the store; it must equal the stored
    // reference and dereference through the factory to the URL.
    SessionReference lazy = new SessionReference(stored.node());
    assertEquals(stored, lazy);
    assertEquals("java.net.URL", lazy.getClassName());
    assertEquals("http://www.site.example/", lazy.get("url").getContent());
    assertEquals(new URL("http://www.site.example/"), lazy.dereference(null, null, null));
    assertEquals("SYS", lazy.getOwner().getName());
    assertNotNull(lazy.getCreationTS());
  }

  @Test
  void rightsDecideWhoReadsRunsAndWrites() throws Exception {
    SessionReference ref = urlReference();
    ref.setReadRights(new User[] {new Schema("SCOTT")});
    ref.setExecuteRights(new User[] {new Schema("PUBLIC")});
    assertArrayEquals(new String[] {"SCOTT"}, names(ref.getReadRights()));

    // BLAKE is not a reader but PUBLIC is in the execute rights, so he may run the reference yet
    // not read its data, add to it or change its rights.
    SessionRealm.current().login(new Schema("BLAKE"));
    assertFalse(ref.check_read_rights());
    assertTrue(ref.check_execute_rights());
    assertThrows(NoPermissionException.class, ref::getCreationTS);
    assertThrows(SecurityException.class, () -> ref.add(new StringRefAddr("x", "y")));
    assertThrows(NoPermissionException.class,
        () -> ref.setReadRights(new User[] {new Schema("BLAKE")}));

    SessionRealm.current().login(new Schema("SCOTT"));
    assertTrue(ref.check_read_rights());
    // Reading does not make SCOTT owner, and a non-owner cannot hand over ownership.
    assertFalse(ref.check_owner());
    assertThrows(NoPermissionException.class, () -> ref.setOwner(new Schema("SCOTT")));

    SessionRealm.current().login(new Schema("SYS"));
    // SYS may change the owner; the change is stored, as the reload shows.
    ref.setOwner(new Schema("SCOTT"));
    SessionRealm.current().login(new Schema("SCOTT"));
    assertTrue(ref.check_owner());
    assertEquals("SCOTT", new SessionReference(ref.node()).getOwner().getName());
  }

  @Test
  void aCommitTheDatabaseRefusesIsReported() throws Exception {
    NamespaceRDBMS db = new NamespaceRDBMS();
    // Closing the connection makes the next commit fail, and the failure comes back as
    // PersistentStoreException.
    db.connection().close();
    assertThrows(PersistentStoreException.class, db::commitTxn);
  }

  @Test
  void sharedReferencesGiveOneObject() throws Exception {
    SessionReference ref = urlReference();
    ref.setShared(true);
    SessionReference a = new SessionReference(ref.node());
    SessionReference b = new SessionReference(ref.node());
    // Two references loaded from the same shared node dereference to the very same object.
    assertSame(a.dereference(null, null, null), b.dereference(null, null, null));
  }
}
