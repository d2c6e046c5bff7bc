/*
 * Tests for the security bindings of the service descriptor. The bindings are read from the DOM of
 * a parsed descriptor through a JAXB context built over this package. The tests walk the bound
 * tree, edit it with nodes from the ObjectFactory, and check that the edit lands in the same DOM
 * and survives a text round trip. They also cover the port security model and its deep copies, the
 * logging attributes looked up by name, a client descriptor, and refusal of an unknown root
 * element.
 */
package oracle.jdeveloper.webservices.model.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.UnmarshalException;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * The bindings of the service descriptor (oracle-webservices.xml): a read descriptor's runtime
 * settings, edits made through new nodes of the ObjectFactory, and the security models over them.
 */
public class SecurityBindingsTest
{
  /**
   * One port whose runtime enables both security and reliability, with an inbound verify-signature
   * and an ack-interval of 30. It has no max-age, so the first test can check that max-age starts
   * as null and then add one.
   */
  private static final String DESCRIPTOR =
    "<oracle-webservices>"
    + "<context-root>/hello</context-root>"
    + "<webservice-description name='HelloService'>"
    + "<port-component name='HelloPort'>"
    + "<runtime enabled='security reliability'>"
    + "<security><inbound><verify-signature/></inbound></security>"
    + "<reliability><ack-interval value='30'/></reliability>"
    + "</runtime>"
    + "<operations><operation name='sayHello'/></operations>"
    + "</port-component>"
    + "</webservice-description>"
    + "</oracle-webservices>";

  /**
   * Reads a descriptor as the descriptor readers do: the document unmarshalled by the context of
   * the bindings' package.
   */
  private static OracleWebservices read(String xml) throws Exception
  {
    // Parses the UTF-8 bytes into an XMLDocument and unmarshals that document rather than the
    // stream, so every bound object sits over a DOM node. The cast only holds for an
    // oracle-webservices root, so the client test unmarshals by itself.
    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    XMLDocument doc = parser.getDocument();
    // The context is built from the package name on each call, so each read starts fresh.
    JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
    return (OracleWebservices) context.createUnmarshaller().unmarshal(doc);
  }

  @Test
  public void readsAndEditsTheRuntimeSettingsOfAPort() throws Exception
  {
    OracleWebservices root = read(DESCRIPTOR);
    assertEquals("/hello", root.getContextRoot());
    // The description list holds untyped elements, hence the cast.
    WebserviceDescription wsd = (WebserviceDescription) root.getWebserviceDescription().get(0);
    assertEquals("HelloService", wsd.getName());
    PortComponent port = (PortComponent) wsd.getPortComponent().get(0);
    assertEquals("HelloPort", port.getName());

    ServerPortRuntimeType runtime = port.getRuntime();
    // enabled is one space-separated string, so a feature is found by substring rather than as a
    // list entry.
    assertTrue(runtime.getEnabled().indexOf("reliability") >= 0);
    assertNotNull(runtime.getSecurity().getInbound().getVerifySignature());
    ReliabilityServerType reliability = runtime.getReliability();
    assertEquals(BigInteger.valueOf(30), reliability.getAckInterval().getValue());
    // The file has no max-age, which is why the edit below must create it.
    assertNull(reliability.getMaxAge());
    ServerOperationType op = (ServerOperationType) port.getOperations().getOperation().get(0);
    assertEquals("sayHello", op.getName());

    // a new node is set first and filled afterwards, as the reliability model does
    ObjectFactory fac = new ObjectFactory();
    // The factory node is attached before it has a value, so the setValue that follows must still
    // reach the element already in the tree.
    MaxAgeType maxAge = fac.createMaxAgeType();
    reliability.setMaxAge(maxAge);
    maxAge.setValue(BigInteger.valueOf(600));

    // Through JaxbNode, the bound reliability object exposes the DOM element it reads and writes.
    Element relElement = ((JaxbNode) reliability).getNode();
    // Searches the descendants of reliability; item(0) is null if the edit never reached the DOM.
    Element written = (Element) relElement.getElementsByTagName("max-age").item(0);
    assertNotNull(written);
    assertEquals("600", written.getAttribute("value"));
    // The factory-made node must end up in the descriptor's own document, not in a separate one.
    assertSame(relElement.getOwnerDocument(), written.getOwnerDocument());
    // Writes the whole edited document to text and reads it again, so the new max-age of 600 is
    // proved to persist and not just sit in memory.
    OracleWebservices reread = read(serialize(relElement.getOwnerDocument()));
    PortComponent rereadPort = (PortComponent) ((WebserviceDescription) reread.getWebserviceDescription().get(0))
      .getPortComponent().get(0);
    assertEquals(BigInteger.valueOf(600), rereadPort.getRuntime().getReliability().getMaxAge().getValue());
  }

  /**
   * An identity Transformer copies the DOM tree as XML text into a StringWriter.
   */
  private static String serialize(org.w3c.dom.Document doc) throws Exception
  {
    java.io.StringWriter out = new java.io.StringWriter();
    javax.xml.transform.TransformerFactory.newInstance().newTransformer()
      .transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
    return out.toString();
  }

  @Test
  public void aNewPortModelHasEmptyInboundAndOutboundSectionsAndCopiesAreDeep()
  {
    // A freshly created model owns a security element with exactly one inbound and one outbound
    // child.
    PortSecurityModel model = PortSecurityModel.createPortSecurityModel();
    SecurityConfigType port = model.getSecurityPort();
    Element security = ((JaxbNode) port).getNode();
    assertEquals("security", security.getLocalName());
    assertEquals(1, security.getElementsByTagName("inbound").getLength());
    assertEquals(1, security.getElementsByTagName("outbound").getLength());

    InboundConfigType inbound = port.getInbound();
    // The new child is built on the inbound node's own document so that it can be attached there.
    inbound.setVerifySignature(new VerifySignatureConfigTypeImpl(((JaxbNode) inbound).getOwnerDocument()));
    // Three things show the copy is deep: its node differs from the original, it keeps the
    // verify-signature child, and clearing that child on the original leaves the copy unchanged.
    InboundConfigType copy = OperationSecurityModel.copyInbound(inbound);
    assertNotSame(((JaxbNode) inbound).getNode(), ((JaxbNode) copy).getNode());
    assertNotNull(copy.getVerifySignature());
    inbound.setVerifySignature(null);
    assertNotNull(copy.getVerifySignature());
  }

  @Test
  public void loggingAttributesAreNamedByTheirNameAttribute()
  {
    ObjectFactory fac = new ObjectFactory();
    LoggingMessageType request = fac.createLoggingMessageType();
    LoggingAttributesType attrs = fac.createLoggingAttributesType();
    request.setAttributes(attrs);
    LoggingAttributeType user = fac.createLoggingAttributeType();
    user.setName("user");
    user.setXpath("/Envelope/Header/user");
    // Adding to the attribute list also adds an attribute element to the DOM, which the map-style
    // lookups below depend on.
    attrs.getAttribute().add(user);

    assertEquals(1, attrs.getLength());
    // Lookup matches the name attribute of each child element, not the element's tag. A name that
    // is not present, such as "other", gives null.
    Element found = (Element) attrs.getNamedItem("user");
    assertEquals("/Envelope/Header/user", found.getAttribute("xpath"));
    assertEquals("attribute", found.getLocalName());
    assertNull(attrs.getNamedItem("other"));
    // Removal by name drops both the list entry and the DOM child, so both counts fall from 1 to
    // 0.
    attrs.removeNamedItem("user");
    assertEquals(0, attrs.getLength());
    assertEquals(0, ((JaxbNode) attrs).getNode().getChildNodes().getLength());
  }

  @Test
  public void aClientDescriptorIsBoundAndAnUnknownRootIsRefused() throws Exception
  {
    DOMParser parser = new DOMParser();
    parser.parse(new ByteArrayInputStream(
      ("<oracle-webservice-clients><webservice-client><port-info>"
       + "<wsdl-port namespaceURI='urn:hello' localpart='HelloPort'/><runtime enabled='reliability'/>"
       + "</port-info></webservice-client></oracle-webservice-clients>").getBytes(StandardCharsets.UTF_8)));
    JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
    // Unmarshalled directly because read would cast this client root to the server type.
    OracleWebserviceClients clients = (OracleWebserviceClients) context.createUnmarshaller().unmarshal(parser.getDocument());
    WebserviceClient client = (WebserviceClient) clients.getWebserviceClient().get(0);
    PortInfoType portInfo = (PortInfoType) client.getPortInfo().get(0);
    // The localpart and namespaceURI attributes of wsdl-port map to their own getters.
    assertEquals("HelloPort", portInfo.getWsdlPort().getLocalpart());
    assertEquals("urn:hello", portInfo.getWsdlPort().getNamespaceURI());
    assertEquals("reliability", portInfo.getRuntime().getEnabled());

    // The same parser is reused, and the new parse replaces its document. An unknown root raises
    // UnmarshalException rather than returning null.
    parser.parse(new ByteArrayInputStream("<no-such-root/>".getBytes(StandardCharsets.UTF_8)));
    assertThrows(UnmarshalException.class, () -> context.createUnmarshaller().unmarshal(parser.getDocument()));
  }

  @Test
  public void anIndentedClientDescriptorIsBound() throws Exception
  {
    DOMParser parser = new DOMParser();
    // Whitespace text nodes sit between all the elements here, and the binding must step past
    // them.
    parser.parse(new ByteArrayInputStream(
      ("<oracle-webservice-clients>\n  <webservice-client>\n    <port-info>\n"
       + "      <wsdl-port namespaceURI='urn:hello' localpart='HelloPort'/>\n"
       + "      <runtime enabled='security'>\n        <security>\n          <outbound>\n"
       + "            <x509-token>\n              <property name='alias' value='client'/>\n            </x509-token>\n"
       + "            <encrypt>\n              <keytransport-method>RSA-1_5</keytransport-method>\n            </encrypt>\n"
       + "          </outbound>\n        </security>\n      </runtime>\n"
       + "    </port-info>\n  </webservice-client>\n</oracle-webservice-clients>\n").getBytes(StandardCharsets.UTF_8)));
    JAXBContext context = JAXBContext.newInstance("oracle.jdeveloper.webservices.model.security");
    OracleWebserviceClients clients = (OracleWebserviceClients) context.createUnmarshaller().unmarshal(parser.getDocument());
    PortInfoType portInfo = (PortInfoType) ((WebserviceClient) clients.getWebserviceClient().get(0)).getPortInfo().get(0);
    assertEquals("HelloPort", portInfo.getWsdlPort().getLocalpart());
    OutboundConfigType outbound = portInfo.getRuntime().getSecurity().getOutbound();
    // Despite the surrounding whitespace, the x509-token holds exactly one property.
    assertEquals(1, outbound.getX509Token().getProperty().size());
    // keytransport-method is bound from the element's text content, not from an attribute.
    assertEquals("RSA-1_5", outbound.getEncrypt().getKeytransportMethod());
  }
}
