package oracle.system.view.enter;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

/**
 * Runs one SQL query and keeps its rows, so they can be read after the connection is closed.
 * Each row is a String[] of the first <code>oszlopok</code> columns.
 * The database named in database.properties (next to this class) or in the system properties
 * school.db.driverClass, school.db.connectionURL, school.db.user and school.db.password
 * replaces the one the caller names.
 */
public class DatabaseConnection
{
  private final int oszlopok;
  private final String query;
  private Connection connection;
  private Vector rows;

  public DatabaseConnection(int oszlopok, String query, String driverClass, String connectionURL,
                            String user, String password)
  {
    this.oszlopok = oszlopok;
    this.query = query;
    Properties beallitas = beallitas();
    try
    {
      Class.forName(setting(beallitas, "driverClass", driverClass));
      this.connection = DriverManager.getConnection(setting(beallitas, "connectionURL", connectionURL),
                                                    setting(beallitas, "user", user),
                                                    setting(beallitas, "password", password));
    }
    catch (ClassNotFoundException e)
    {
      System.out.println("Nincs meg az adatbázis-meghajtó: " + e.getMessage());
    }
    catch (SQLException e)
    {
      System.out.println("Nem sikerült kapcsolódni az adatbázishoz: " + e.getMessage());
    }
  }

  /** Runs the query; on an error the rows stay null. */
  public void performQuery()
  {
    if (this.connection == null)
      return;
    try (Statement stmt = this.connection.createStatement();
         ResultSet rs = stmt.executeQuery(this.query))
    {
      Vector sorok = new Vector();
      while (rs.next())
      {
        String[] sor = new String[this.oszlopok];
        for (int i = 0; i < sor.length; i++)
          sor[i] = rs.getString(i + 1);
        sorok.add(sor);
      }
      this.rows = sorok;
    }
    catch (SQLException e)
    {
      System.out.println("Hibás lekérdezés: " + e.getMessage());
    }
  }

  public void closeConnection()
  {
    if (this.connection == null)
      return;
    try
    {
      this.connection.close();
    }
    catch (SQLException e)
    {
      System.out.println(e.getMessage());
    }
    this.connection = null;
  }

  /** The rows of the last query (String[] each), or null if it did not run. */
  public Vector ertek()
  {
    return this.rows;
  }

  private static Properties beallitas()
  {
    Properties p = new Properties();
    try (InputStream in = DatabaseConnection.class.getResourceAsStream("database.properties"))
    {
      if (in != null)
        p.load(in);
    }
    catch (IOException e)
    {
      System.out.println(e.getMessage());
    }
    return p;
  }

  private static String setting(Properties beallitas, String key, String megadott)
  {
    return System.getProperty("school.db." + key, beallitas.getProperty(key, megadott));
  }
}
