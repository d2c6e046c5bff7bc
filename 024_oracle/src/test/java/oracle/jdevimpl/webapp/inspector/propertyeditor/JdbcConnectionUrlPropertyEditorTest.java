/*
 * Registers one JDBC and one non-JDBC connection in the shared ConnectionManager. It checks that
 * every item the editor offers has display text and that the JDBC connection shows its URL and
 * selects its four settings joined by commas. Both connections are removed in finally, so the
 * singleton is left as it was.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;

import org.junit.jupiter.api.Test;

/** The JDBC URL editor offers each JDBC connection by its URL and writes "url,driver,user,password". */
class JdbcConnectionUrlPropertyEditorTest
{
  /**
   * A connection of type "JDBC"; its URL, driver, user name and password reappear in this order in
   * the selected value checked below.
   */
  private static ConnectionDescriptor jdbc(String name, String url)
  {
    ConnectionDescriptor d = new ConnectionDescriptor(name, "JDBC");
    d.put("URL", url);
    d.put("JdbcDriver", "org.postgresql.Driver");
    d.put("username", "scott");
    d.put("password", "tiger");
    return d;
  }

  @Test
  void theJdbcConnectionsAreOfferedByUrl() throws Exception
  {
    ConnectionManager cm = ConnectionManager.getInstance();
    cm.putConnectionDescriptor("h7eDb", jdbc("h7eDb", "jdbc:postgresql://localhost/h7e"));
    // A connection of another type, which must not yield an item without display text.
    cm.putConnectionDescriptor("h7eServer", new ConnectionDescriptor("h7eServer", "OC4J"));
    try
    {
      AttributeValueItem offered = null;
      for (Object o : new JdbcConnectionUrlPropertyEditor().getAttributeValueItems())
      {
        AttributeValueItem item = (AttributeValueItem) o;
        assertNotNull(item.getDisplayText(), "only JDBC connections, each by its URL");
        if (item.getDisplayText().equals("jdbc:postgresql://localhost/h7e"))
          offered = item;
      }
      assertNotNull(offered);
      assertEquals("jdbc:postgresql://localhost/h7e,org.postgresql.Driver,scott,tiger", offered.selectValue());
    }
    finally
    {
      cm.removeConnectionDescriptor("h7eDb");
      cm.removeConnectionDescriptor("h7eServer");
    }
  }
}
