/*
 * Drives the URL data-control wizard page by page through its Wizard, with no window shown,
 * against an HttpServer on the loopback address. The server serves XML data, a passing and a
 * failing schema, and a Basic-protected resource, and it records each request URI. Each refusal is
 * checked twice: doNext must return false, and the message written to System.err must be the
 * resource string with the expected index. Successful runs are checked through the stored
 * definition and the bound connection.
 */
package oracle.adfdtinternal.model.adapter.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.ewt.wizard.Wizard;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The URL data-control wizard, page by page, against a server on this machine. */
class URLDCWizardTest
{
  /**
   * Two item elements holding the text a and b.
   */
  static final String DATA = "<items><item>a</item><item>b</item></items>";
  /**
   * Types item as a string, so DATA passes validation.
   */
  static final String PASSING_SCHEMA =
    "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='items'><xs:complexType><xs:sequence>"
    + "<xs:element name='item' type='xs:string' maxOccurs='unbounded'/></xs:sequence></xs:complexType></xs:element></xs:schema>";
  /**
   * Types item as an int, so DATA fails validation on the text a.
   */
  static final String FAILING_SCHEMA =
    "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:element name='items'><xs:complexType><xs:sequence>"
    + "<xs:element name='item' type='xs:int' maxOccurs='unbounded'/></xs:sequence></xs:complexType></xs:element></xs:schema>";

  /**
   * Shared by every test, started once and stopped once.
   */
  static HttpServer server;
  /**
   * The scheme, host and bound port; test paths are appended to it.
   */
  static String base;
  /**
   * Handlers add to this list on the server's threads while the test thread reads it, hence a
   * concurrent list.
   */
  static final List<String> requests = new CopyOnWriteArrayList<>();

  @BeforeAll
  static void startServer() throws Exception
  {
    // Port 0 lets the system choose a free port; a backlog of 0 takes the system default.
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    serve("/data.xml", DATA);
    serve("/ok.xsd", PASSING_SCHEMA);
    serve("/bad.xsd", FAILING_SCHEMA);
    // The only Authorization value /secret.xml accepts: Basic with the Base64 of the same user
    // name and password that the locked test types later.
    String expected = "Basic " + Base64.getEncoder().encodeToString("scott:tiger".getBytes(StandardCharsets.UTF_8));
    server.createContext("/secret.xml", ex -> {
      requests.add(ex.getRequestURI().toString());
      boolean ok = expected.equals(ex.getRequestHeaders().getFirst("Authorization"));
      // A refused request gets a Basic challenge in realm dc, and the test then types that realm.
      if (!ok)
        ex.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"dc\"");
      byte[] body = (ok ? DATA : "denied").getBytes(StandardCharsets.UTF_8);
      // The declared length matches the body exactly, so the client reads the whole response.
      ex.sendResponseHeaders(ok ? 200 : 401, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
    server.start();
    // Built after start from the port actually bound.
    base = "http://127.0.0.1:" + server.getAddress().getPort();
  }

  /**
   * Maps path to a handler that always answers 200 with text and records the request URI.
   */
  static void serve(String path, String text)
  {
    server.createContext(path, ex -> {
      requests.add(ex.getRequestURI().toString());
      byte[] body = text.getBytes(StandardCharsets.UTF_8);
      ex.sendResponseHeaders(200, body.length);
      ex.getResponseBody().write(body);
      ex.close();
    });
  }

  @AfterAll
  static void stopServer()
  {
    // A delay of 0 stops the server without waiting for open exchanges.
    server.stop(0);
  }

  /** Runs step, returning what it reported to the user. */
  static String reported(Runnable step)
  {
    // System.err is swapped for a buffer, so whatever the step prints there can be searched.
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true, StandardCharsets.UTF_8));
    try
    {
      step.run();
    }
    finally
    {
      // Restored in finally, so a failed assertion inside step does not leave System.err
      // redirected for later tests.
      System.setErr(err);
    }
    return out.toString(StandardCharsets.UTF_8);
  }

  /** A wizard past its source page, on the connection page of a new connection to path. */
  static URLDCWizard onConnectionPage(String dcName, String connName, String path, String query)
  {
    // Starts from a new wizard each time; the source page's Next must succeed before the
    // connection fields are filled.
    URLDCWizard w = new URLDCWizard();
    URLDCWizard.getUrlSourcePanel(w).dcName.setText(dcName);
    // The query is set on both the source page and the connection page, so the two hold the same
    // text.
    URLDCWizard.getUrlSourcePanel(w).srcQuery.setText(query);
    assertTrue(w.getWizard().doNext());
    assertSame(URLDCWizard.getWizPageTwo(w), w.getWizard().getSelectedPage());
    URLDCWizard.getUrlConnPanel(w).connName.setText(connName);
    URLDCWizard.getUrlConnPanel(w).urlEndPoint.setText(base + path);
    URLDCWizard.getUrlConnPanel(w).urlQuery.setText(query);
    return w;
  }

  static void chooseXml(URLDCWizard w, String schema, boolean validate)
  {
    URLTypePanel type = URLDCWizard.getUrlTypePanel(w);
    type.dataFormat.setSelectedItem(URLAdapter.XML_TYPE);
    // An empty schema argument is typed as a single blank, which the wizard treats as no location
    // (message 116).
    type.xmlInfo.schemaLoc.setText(schema.isEmpty() ? " " : base + schema);
    type.xmlInfo.validateXML.setSelected(validate);
  }

  @Test
  void wizardTestsTheUrlValidatesItsXmlAndCreatesTheDataControl() throws Exception
  {
    URLDCWizard w = onConnectionPage("Items", "itemsConn", "/data.xml", "");
    Wizard wizard = w.getWizard();
    assertTrue(wizard.doNext());
    // With an empty query there are no parameters, so Next goes straight from the connection page
    // to the format page.
    assertSame(URLDCWizard.getUrlTypePanel(w), wizard.getSelectedPage().getContent(), "no parameters: page three skipped");
    chooseXml(w, "/ok.xsd", true);
    assertTrue(wizard.doNext());
    assertTrue(URLDCWizard.getFinishPanel(w).summary.getText().contains("Items"));
    assertTrue(w.finish());

    // The finished definition is read back by name; its connection and schema location are the
    // ones entered.
    XMLDCDef def = (XMLDCDef) new MetaDef("jdev").getDataControlDefinition("Items");
    assertEquals("itemsConn", def.getConnectionName());
    assertEquals(base + "/ok.xsd", def.getSchemaLocation());
    URLConnection conn = (URLConnection) DTContext.getInstance().getConnectionContext().lookup("itemsConn");
    assertEquals(base + "/data.xml", conn.getURL().toExternalForm());

    // The same name cannot be used twice.
    URLDCWizard again = new URLDCWizard();
    URLDCWizard.getUrlSourcePanel(again).dcName.setText("Items");
    // A second wizard with the same name stops on its first page with message 20.
    assertTrue(reported(() -> assertFalse(again.getWizard().doNext())).contains(URLDtRes.getString(20)));
  }

  @Test
  void missingAndUnauthorizedUrlsKeepTheWizardOnTheConnectionPage()
  {
    // No context is mapped at /none.xml, so the server answers 404 and the wizard reports message
    // 54.
    URLDCWizard missing = onConnectionPage("Missing", "missingConn", "/none.xml", "");
    assertTrue(reported(() -> assertFalse(missing.getWizard().doNext())).contains(URLDtRes.getString(54)));

    URLDCWizard locked = onConnectionPage("Locked", "lockedConn", "/secret.xml", "");
    // Without credentials the server answers 401, giving message 53, and the wizard stays on page
    // two.
    assertTrue(reported(() -> assertFalse(locked.getWizard().doNext())).contains(URLDtRes.getString(53)));
    assertSame(URLDCWizard.getWizPageTwo(locked), locked.getWizard().getSelectedPage());

    // With the realm's credentials, the challenge is answered.
    URLDCWizard.getUrlConnPanel(locked).userName.setText("scott");
    URLDCWizard.getUrlConnPanel(locked).password.setText("tiger");
    URLDCWizard.getUrlConnPanel(locked).realm.setText("dc");
    // User name, password and realm together make the header the handler expects, so Next
    // succeeds.
    assertTrue(locked.getWizard().doNext());
  }

  @Test
  void dataFailingTheSchemaIsRefusedOnTheFormatPage()
  {
    URLDCWizard w = onConnectionPage("Invalid", "invalidConn", "/data.xml", "");
    assertTrue(w.getWizard().doNext());
    chooseXml(w, "/bad.xsd", true);
    // Validation against the int-typed schema fails, giving message 25.
    assertTrue(reported(() -> assertFalse(w.getWizard().doNext())).contains(URLDtRes.getString(25)));
    // The refusal stores no definition under the name.
    assertNull(new MetaDef("jdev").getDataControlDefinition("Invalid"));

    // Unvalidated, the same data is taken as it is.
    URLDCWizard.getUrlTypePanel(w).xmlInfo.validateXML.setSelected(false);
    // With validation off, the same data and schema are accepted.
    assertTrue(w.getWizard().doNext());
  }

  @Test
  void anXmlSourceNeedsASchemaLocation()
  {
    URLDCWizard w = onConnectionPage("NoSchema", "noSchemaConn", "/data.xml", "");
    assertTrue(w.getWizard().doNext());
    chooseXml(w, "", false);
    assertTrue(reported(() -> assertFalse(w.getWizard().doNext())).contains(URLDtRes.getString(116)));
  }

  @Test
  void queryParametersNeedValuesAndAreSentSubstituted() throws Exception
  {
    // The query ?id={id} has one parameter, id, so page three is shown this time.
    URLDCWizard w = onConnectionPage("Query", "queryConn", "/data.xml", "?id={id}");
    Wizard wizard = w.getWizard();
    assertTrue(wizard.doNext());
    assertSame(URLDCWizard.getWizPageThree(w), wizard.getSelectedPage());
    // The parameter's value cell is still empty, so Next is refused with message 61.
    assertTrue(reported(() -> assertFalse(wizard.doNext())).contains(URLDtRes.getString(61)));

    // Row 0 is the id parameter; column 1 holds its value.
    URLDCWizard.getUrlParamPanel(w).table.setValueAt("7", 0, 1);
    assertTrue(wizard.doNext());
    chooseXml(w, "/ok.xsd", false);
    // Cleared here, so the only requests recorded come from the next step.
    requests.clear();
    assertTrue(wizard.doNext());
    // {id} is replaced by 7 in the fetched URL: ?id={id} becomes /data.xml?id=7.
    assertTrue(requests.contains("/data.xml?id=7"), requests.toString());
    assertTrue(w.finish());
    assertEquals("7", ((XMLDCDef) new MetaDef("jdev").getDataControlDefinition("Query")).getParams().get("id"));
  }

  @Test
  void badNamesAndTakenConnectionsAreRefused() throws Exception
  {
    URLDCWizard w = new URLDCWizard();
    // Starts with a digit and holds a space, so it is not a Java identifier and message 18 is
    // reported.
    URLDCWizard.getUrlSourcePanel(w).dcName.setText("1st items");
    assertTrue(reported(() -> assertFalse(w.getWizard().doNext())).contains(URLDtRes.getString(18)));

    BasicAttributes attrs = new BasicAttributes();
    attrs.put(URLConnection.ATTR_URL, base + "/data.xml");
    // Binds takenConn beforehand, so the wizard's new connection of that name is refused with
    // message 48.
    DTContext.getInstance().getConnectionContext().rebind("takenConn", new URLProviderFactory().newInstance(attrs, null));
    URLDCWizard taken = onConnectionPage("Taken", "takenConn", "/data.xml", "");
    assertTrue(reported(() -> assertFalse(taken.getWizard().doNext())).contains(URLDtRes.getString(48)));
    URLDCWizard blank = onConnectionPage("Blank", "blankConn", "", "");
    // A blank-only end point counts as missing, giving message 44.
    URLDCWizard.getUrlConnPanel(blank).urlEndPoint.setText(" ");
    assertTrue(reported(() -> assertFalse(blank.getWizard().doNext())).contains(URLDtRes.getString(44)));
  }
}
