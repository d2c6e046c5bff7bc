package oracle.system.view.enter;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

/** Creates the school register's database from the schema the part ships (settings as DatabaseConnection reads them). */
final class SchoolDatabase {
  private SchoolDatabase() {
  }

  /**
   * synchronized, so two callers cannot both see the database missing and both issue CREATE
   * DATABASE.
   */
  static synchronized void create() throws Exception {
    Properties p = new Properties();
    try (InputStream in = DatabaseConnection.class.getResourceAsStream("database.properties")) {
      p.load(in);
    }
    String url = System.getProperty("school.db.connectionURL", p.getProperty("connectionURL"));
    String user = System.getProperty("school.db.user", p.getProperty("user"));
    String password = System.getProperty("school.db.password", p.getProperty("password"));
    int slash = url.lastIndexOf('/');
    String name = url.substring(slash + 1);
    try (Connection c = DriverManager.getConnection(url.substring(0, slash + 1) + "postgres", user, password);
         Statement st = c.createStatement()) {
      try (ResultSet rs = st.executeQuery("SELECT 1 FROM pg_database WHERE datname = '" + name + "'")) {
        if (!rs.next()) {
          st.execute("CREATE DATABASE " + name);
        }
      }
    }
    String schema;
    try (InputStream in = DatabaseConnection.class.getResourceAsStream("schema.sql")) {
      schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
    try (Connection c = DriverManager.getConnection(url, user, password); Statement st = c.createStatement()) {
      // The whole script goes through one execute call, and it runs on every call, even when the
      // database already existed.
      st.execute(schema);
    }
  }
}
