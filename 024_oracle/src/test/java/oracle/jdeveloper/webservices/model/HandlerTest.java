/*
 * Sets a handler's fields, builds a second Handler over the first one's storage to read them back,
 * and copies handlers with copyFrom. A port's handlers are read back the same way, through a new
 * SOAPPort built over its storage.
 */
package oracle.jdeveloper.webservices.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;

/**
 * A service's message handler kept in the service's settings: its headers, roles and init
 * parameters read back from the stored structure, and a copy of it.
 */
public class HandlerTest
{
  @Test
  public void aHandlerIsReadBackFromItsStorageAndCopied()
  {
    Handler handler = new Handler();
    handler.setName("audit");
    handler.setClassName("com.example.AuditHandler");
    // QName equality ignores the prefix, so the prefix "a" is checked on its own later.
    QName header = new QName("urn:audit", "Trace", "a");
    handler.setHeaders(new QName[] { header });
    handler.setRoles(new String[] { "next" });
    Properties params = new Properties();
    params.setProperty("level", "fine");
    handler.setInitParams(params);

    // read is built over the same storage as handler, so changes made through handler show in
    // read.
    Handler read = new Handler(handler.getStorage());
    assertEquals("com.example.AuditHandler", read.getClassName());
    QName[] headers = read.getHeaders();
    assertEquals(header, headers[0]);
    assertEquals("a", headers[0].getPrefix());
    assertArrayEquals(new String[] { "next" }, read.getRoles());
    assertEquals("fine", read.getInitParams().getProperty("level"));

    // setting headers again replaces them
    handler.setHeaders(new QName[0]);
    // Headers were set only through handler, yet read sees none, which shows the storage is shared
    // and the old header is gone.
    assertEquals(0, read.getHeaders().length);

    Handler copy = Handler.copyFrom(read);
    assertEquals("audit", copy.getName());
    // The copy's init parameters equal the original Properties, with level set to fine.
    assertEquals(params, copy.getInitParams());
  }

  @Test
  public void aCopyKeepsTheRoles()
  {
    Handler handler = new Handler();
    handler.setName("audit");
    handler.setRoles(new String[] { "next" });

    // A handler with only a name and roles keeps those roles in its copy.
    assertArrayEquals(new String[] { "next" }, Handler.copyFrom(handler).getRoles());
  }

  @Test
  public void aPortsHandlersAreReadBackInTheOrderTheyWereAdded()
  {
    Handler first = new Handler();
    first.setName("audit");
    Handler second = new Handler();
    second.setName("trace");
    SOAPPort port = new SOAPPort("CalcPort");
    port.addHandler(first);
    port.addHandler(second);

    // m_storage is reached directly from within the same package; handlers come back in the order
    // they were added.
    List handlers = new SOAPPort(port.m_storage).getHandlers();
    assertEquals("audit", ((Handler) handlers.get(0)).getName());
    assertEquals("trace", ((Handler) handlers.get(1)).getName());
  }
}
