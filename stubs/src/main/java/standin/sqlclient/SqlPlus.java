// Stands in for the database's command-line SQL client (run as "sqlplus /nolog"): reads "connect user/password@//host:port/service" and "@script" from standard input and runs plain SQL scripts through the JDBC stand-in.
package standin.sqlclient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

public class SqlPlus
{
  private Connection conn;
  private final PrintStream out = System.out;

  public static void main(String[] args) throws Exception
  {
    Class.forName("oracle.jdbc.OracleDriver");
    SqlPlus client = new SqlPlus();
    client.run(new BufferedReader(new InputStreamReader(System.in)));
    if (client.conn != null)
      client.conn.close();
  }

  /** Runs commands and SQL from the reader until its end or exit/quit. Returns false on exit. */
  private boolean run(BufferedReader in) throws Exception
  {
    StringBuilder stmt = new StringBuilder();
    boolean block = false;
    String line;
    while ((line = in.readLine()) != null)
    {
      String t = line.trim();
      if (stmt.length() == 0)
      {
        String lower = t.toLowerCase();
        // Set and whenever commands are skipped with no effect here, unlike SQL*Plus, which
        // applies settings and, under "whenever sqlerror exit", leaves when a statement fails.
        if (t.isEmpty() || t.startsWith("--") || lower.equals("rem") || lower.startsWith("rem ")
            || lower.startsWith("set ") || lower.startsWith("whenever "))
          continue;
        if (lower.equals("exit") || lower.equals("quit") || lower.startsWith("exit ")
            || lower.startsWith("quit "))
          return false;
        if (lower.startsWith("prompt"))
        {
          out.println(t.substring(6).trim());
          continue;
        }
        if (lower.startsWith("connect ") || lower.startsWith("conn "))
        {
          connect(t.substring(t.indexOf(' ') + 1).trim());
          continue;
        }
        if (t.startsWith("@") || lower.startsWith("start "))
        {
          if (!script(t.startsWith("@") ? t.substring(1).trim() : t.substring(6).trim()))
            return false;
          continue;
        }
        block = lower.startsWith("begin") || lower.startsWith("declare")
                || lower.matches("create\\s+(or\\s+replace\\s+)?(function|procedure|package|trigger|type)\\b.*");
      }
      if (t.equals("/"))
      {
        execute(stmt.toString());
        stmt.setLength(0);
        continue;
      }
      stmt.append(line).append('\n');
      if (!block && t.endsWith(";"))
      {
        String s = stmt.toString().trim();
        execute(s.substring(0, s.length() - 1));
        stmt.setLength(0);
      }
    }
    if (stmt.toString().trim().length() > 0)
      execute(stmt.toString());
    return true;
  }

  private void connect(String spec)
  {
    int slash = spec.indexOf('/');
    int at = spec.lastIndexOf('@');
    if (slash < 0 || at < slash)
    {
      out.println("ERROR: connect needs user/password@connect_string");
      return;
    }
    try
    {
      if (conn != null)
        conn.close();
      conn = null;
      conn = DriverManager.getConnection("jdbc:oracle:thin:@" + spec.substring(at + 1),
                                         spec.substring(0, slash), spec.substring(slash + 1, at));
      out.println("Connected.");
    }
    catch (SQLException e)
    {
      out.println("ERROR:\n" + e.getMessage());
    }
  }

  private boolean script(String name) throws Exception
  {
    File f = new File(name);
    if (!f.exists() && !name.endsWith(".sql"))
      f = new File(name + ".sql");
    if (!f.exists())
    {
      out.println("SP2-0310: unable to open file \"" + name + "\"");
      return true;
    }
    try (BufferedReader r = new BufferedReader(new FileReader(f)))
    {
      return run(r);
    }
  }

  private void execute(String sql)
  {
    if (conn == null)
    {
      out.println("SP2-0640: Not connected");
      return;
    }
    try (Statement s = conn.createStatement())
    {
      if (s.execute(sql))
      {
        ResultSet rs = s.getResultSet();
        // Rows are printed space-separated with no column headings, unlike SQL*Plus, which prints
        // headings and formats columns.
        ResultSetMetaData md = rs.getMetaData();
        int rows = 0;
        while (rs.next())
        {
          StringBuilder row = new StringBuilder();
          for (int i = 1; i <= md.getColumnCount(); i++)
            row.append(i > 1 ? " " : "").append(rs.getString(i));
          out.println(row);
          rows++;
        }
        out.println(rows + " row(s) selected.");
      }
      else
      {
        int n = s.getUpdateCount();
        // Here every statement that is not a query reports only a row count or "Statement
        // processed.", unlike SQL*Plus, which names the outcome, such as "Table created." or
        // "PL/SQL procedure successfully completed."
        out.println(n > 0 ? n + " row(s) processed." : "Statement processed.");
      }
    }
    catch (SQLException e)
    {
      out.println("ERROR: " + e.getMessage());
    }
  }
}
