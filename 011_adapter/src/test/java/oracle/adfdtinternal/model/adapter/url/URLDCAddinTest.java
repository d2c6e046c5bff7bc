/*
 * Loads the add-ins from the test class path as the IDE start would. It then checks that an XML
 * context on a data-control configuration document offers a JDevContextProvider. That provider's
 * tooltip is the URL of the connection named on the definition, and its action provider depends on
 * the definition class. Two negative cases follow: a connection name that is not bound, and a
 * document with another root element.
 */
package oracle.adfdtinternal.model.adapter.url;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.naming.directory.BasicAttributes;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.dt.adapter.JDevContextProvider;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.connection.url.URLConnection;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.csv.CSVContextualProvider;
import oracle.adfdtinternal.model.adapter.url.xml.XMLContextualProvider;
import oracle.adfinternal.model.adapter.url.csv.CSVDCDef;
import oracle.adfinternal.model.adapter.url.xml.XMLDCDef;
import oracle.bali.xml.model.XmlContext;
import oracle.ideimpl.AddinLoader;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The add-in as the IDE start loads it, and the tooltips it gives data-control definitions. */
class URLDCAddinTest
{
  @Test
  void startInitializesTheAddinWhichServesDataControlDefinitionContexts() throws Exception
  {
    AddinLoader loader = new AddinLoader();
    loader.loadAddins(getClass().getClassLoader());
    // Shows the load failures in the message, so a broken add-in is named rather than just failing
    // the assertion.
    assertTrue(loader.getFailures().isEmpty(), loader.getFailures().toString());
    assertTrue(loader.getAddins().stream().anyMatch(a -> a instanceof URLDCAddin));

    BasicAttributes attrs = new BasicAttributes();
    attrs.put(URLConnection.ATTR_URL, "http://127.0.0.1:1/feed.xml");
    // rebind, not bind, so a name left bound by an earlier run in the same JVM is replaced rather
    // than refused.
    DTContext.getInstance().getConnectionContext().rebind("tipConn", new URLProviderFactory().newInstance(attrs, null));

    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element root = doc.createElement("DataControlConfigs");
    Element def = doc.createElement("AdapterDataControl");
    def.setAttribute("Name", "Feed");
    def.setAttribute("ConnectionName", "tipConn");
    Element source = doc.createElement("Source");
    // Builds DataControlConfigs > AdapterDataControl > Source; the connection name sits on
    // Source's parent, and the provider is asked about Source.
    doc.appendChild(root).appendChild(def).appendChild(source);

    // The provider is a context property keyed by the class name; for this document it is not
    // null.
    JDevContextProvider provider =
      (JDevContextProvider) new XmlContext(doc).getProperty(JDevContextProvider.class.getName());
    // The tooltip is the exact text of the bound connection's URL.
    assertEquals("http://127.0.0.1:1/feed.xml", provider.getTooltipText(null, source, new XMLDCDef()));
    assertInstanceOf(XMLContextualProvider.class, provider.getContextualActionProvider(null, source, new XMLDCDef()));
    // Which action provider comes back depends only on the definition class passed: XMLDCDef or
    // CSVDCDef.
    assertInstanceOf(CSVContextualProvider.class, provider.getContextualActionProvider(null, source, new CSVDCDef()));

    // An unknown connection gives no tooltip; other documents get no provider.
    def.setAttribute("ConnectionName", "noSuchConn");
    assertNull(provider.getTooltipText(null, source, new CSVDCDef()));
    Document other = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    other.appendChild(other.createElement("web-app"));
    // A web-app root gets no provider at all, not just an empty one.
    assertNull(new XmlContext(other).getProperty(JDevContextProvider.class.getName()));
  }
}
