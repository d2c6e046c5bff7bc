/*
 * Checks that CreateUserPanel reports a failing tablespace query. A proxy Connection fails every
 * call, System.err is captured during populateTablespaceList, and the database error's text must
 * appear in it.
 */
package oracle.jdevimpl.wizard.dbuser;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import org.junit.jupiter.api.Test;

/** The new database user dialog's panel: a tablespace query that fails is shown to the user. */
class CreateUserPanelTest
{
  @Test
  void aFailingTablespaceQueryIsShown()
  {
    // Every method called on this connection throws the same SQLException, so any query the panel
    // makes fails.
    Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { Connection.class },
      (proxy, method, args) -> { throw new SQLException("table or view does not exist"); });
    ByteArrayOutputStream log = new ByteArrayOutputStream();
    PrintStream err = System.err;
    // Redirected to capture the report; restored in finally even if the call throws.
    System.setErr(new PrintStream(log, true));
    try
    {
      new CreateUserPanel().populateTablespaceList(conn);
    }
    finally
    {
      System.setErr(err);
    }
    assertTrue(log.toString().contains("table or view does not exist"), log.toString());
  }
}
