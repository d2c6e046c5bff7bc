/*
 * Runs the UDDI inquiry model against a LocalUDDIRegistry that serves DATA and the WSDL document.
 * Each test opens the server in try-with-resources, so it is closed when the test ends. The first
 * test starts from a name search and walks down through the business, its contacts, services,
 * binding templates and tModel instances, then reads the WSDL that the binding-template URL
 * protocol generates. The second covers a search with no match, an unknown key and an endpoint
 * that cannot be reached. The third checks that a system property decides which registry the
 * folder builds in.
 */
package oracle.jdevimpl.webservices.uddi.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webservices.uddi.net.UDDIStreamHandlerFactory;
import oracle.uddi.client.UddiClientException;

import org.junit.jupiter.api.Test;

public class UDDIRegistryTest
{
  /**
   * Category key on the T-WSDL tModel, with keyName uddi-org:types and keyValue wsdlSpec. T-OTHER
   * carries no category, and the assertions expect only the categorised tModel to count as a WSDL
   * model.
   */
  static final String TYPES = "uuid:C1ACF26D-9672-4404-9D70-39B756E62AB4";

  public static final String DATA =
    "<registry xmlns=\"urn:uddi-org:api_v2\">"
    + "<businessEntity businessKey=\"B-ACME\"><name>Acme Calculators</name>"
    + "<description xml:lang=\"en\">Adds numbers</description>"
    + "<contacts><contact useType=\"support\"><personName>Ann Able</personName><phone>555-0100</phone></contact></contacts>"
    + "<businessServices><businessService serviceKey=\"S-CALC\" businessKey=\"B-ACME\"><name>Calculator</name>"
    + "<bindingTemplates>"
    + "<bindingTemplate bindingKey=\"BT-1\" serviceKey=\"S-CALC\"><accessPoint URLType=\"http\">http://127.0.0.1:9/calc</accessPoint>"
    + "<tModelInstanceDetails><tModelInstanceInfo tModelKey=\"uuid:T-WSDL\"/></tModelInstanceDetails></bindingTemplate>"
    + "<bindingTemplate bindingKey=\"BT-2\" serviceKey=\"S-CALC\"><hostingRedirector bindingKey=\"BT-1\"/>"
    + "<tModelInstanceDetails><tModelInstanceInfo tModelKey=\"uuid:T-OTHER\"/></tModelInstanceDetails></bindingTemplate>"
    + "</bindingTemplates></businessService></businessServices></businessEntity>"
    + "<businessEntity businessKey=\"B-ZETA\"><name>Zeta Shipping</name></businessEntity>"
    + "<tModel tModelKey=\"uuid:T-WSDL\"><name>CalculatorPort</name>"
    + "<overviewDoc><overviewURL>@BASE@/calc?WSDL</overviewURL></overviewDoc>"
    + "<categoryBag><keyedReference tModelKey=\"" + TYPES + "\" keyName=\"uddi-org:types\" keyValue=\"wsdlSpec\"/></categoryBag></tModel>"
    + "<tModel tModelKey=\"uuid:T-OTHER\"><name>Fax protocol</name></tModel>"
    + "</registry>";

  /** The port type and binding of the calculator, without a service. */
  static final String WSDL =
    "<definitions name=\"Calc\" targetNamespace=\"urn:calc\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\""
    + " xmlns:tns=\"urn:calc\" xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
    + "<message name=\"addRequest\"><part name=\"a\" type=\"xsd:int\"/></message>"
    + "<message name=\"addResponse\"><part name=\"return\" type=\"xsd:int\"/></message>"
    + "<portType name=\"CalcPortType\"><operation name=\"add\"><input message=\"tns:addRequest\"/>"
    + "<output message=\"tns:addResponse\"/></operation></portType>"
    + "<binding name=\"CalcBinding\" type=\"tns:CalcPortType\"><soap:binding style=\"rpc\" transport=\"http://schemas.xmlsoap.org/soap/http\"/>"
    + "<operation name=\"add\"><soap:operation soapAction=\"\"/><input><soap:body use=\"encoded\" namespace=\"urn:calc\""
    + " encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"/></input><output><soap:body use=\"encoded\""
    + " namespace=\"urn:calc\" encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"/></output></operation></binding>"
    + "</definitions>";

  @Test
  public void findsBusinessAndBrowsesItsServices() throws Exception
  {
    // Closing the server at the end of the block frees its port even when an assertion fails.
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(DATA, WSDL))
    {
      UDDIRegistry reg = new UDDIRegistry();
      reg.setName("local");
      reg.setInquiryEndpoint(server.getInquiryURL());

      // The lower-case "acme" matches the capitalised business name but not the second business,
      // so the search must ignore case and match on part of the name.
      List found = reg.findBusinesses("acme");
      assertEquals(1, found.size());
      UDDIBusinessEntity acme = (UDDIBusinessEntity) found.get(0);
      assertEquals("Acme Calculators", acme.getShortLabel());
      assertEquals("B-ACME", acme.getKey());
      assertEquals("Adds numbers", acme.getDescription());
      assertEquals("Ann Able", ((UDDIBusinessContact) acme.getContacts().get(0)).getName());

      // opened in the registry's node, the business is one of its children
      reg.addBusiness(acme);
      // The registry node's children are exactly the businesses added to it; here that is one.
      Iterator children = reg.getChildren();
      assertEquals(acme, children.next());
      assertFalse(children.hasNext());

      List services = acme.getServices();
      assertEquals(1, services.size());
      UDDIBusinessService calc = (UDDIBusinessService) services.get(0);
      assertEquals("Calculator", calc.getName());
      // The service keeps a reference back to the business it was read from.
      assertEquals(acme, calc.getBusiness());

      // a binding with an access point, and one redirected to it
      List bindings = calc.getBindingTemplates();
      assertEquals(2, bindings.size());
      UDDIBindingTemplate direct = (UDDIBindingTemplate) bindings.get(0);
      UDDIBindingTemplate redirected = (UDDIBindingTemplate) bindings.get(1);
      assertEquals("http://127.0.0.1:9/calc", direct.getAccessPointValue());
      assertSame(UDDIBindingTemplate.APT_HTTP, direct.getAccessPointType());
      // BT-2 reports BT-1's access point, so its value is resolved by following the
      // hostingRedirector key.
      assertEquals("http://127.0.0.1:9/calc", redirected.getAccessPointValue());

      // the WSDL tModel instance stands at the WSDL document; the other one is not WSDL
      UDDITModelInstance wsdl = (UDDITModelInstance) direct.getTechnicalModelInstances().get(0);
      assertTrue(wsdl instanceof UDDIWSDLTModelInstance);
      // Expected URL: take the inquiry URL and replace its trailing /inquire with /calc?WSDL. Host
      // and port stay the same, which shows that @BASE@ was substituted.
      assertEquals(server.getInquiryURL().toString().replace("/inquire", "/calc?WSDL"),
                   ((UDDIWSDLTModelInstance) wsdl).getURL().toString());
      UDDITModelInstance other = (UDDITModelInstance) redirected.getTechnicalModelInstances().get(0);
      assertFalse(other instanceof UDDIWSDLTModelInstance);
      assertFalse(other.getTModel().isWSDLModel());

      // the services implementing the WSDL tModel
      List implementors = wsdl.getTModel().getImplementors();
      // Implementors are the services whose bindings refer to the tModel's key. Only BT-1 refers
      // to T-WSDL, so the result is S-CALC alone.
      assertEquals(1, implementors.size());
      assertEquals("S-CALC", ((UDDIBusinessService) implementors.get(0)).getKey());

      // the binding's URL reads as a WSDL document of a service at its access point, importing
      // the tModel's binding
      new UDDIRegistryFolder();
      // The handler is passed explicitly, so the custom protocol resolves without a JVM-wide
      // URLStreamHandlerFactory. The spec is the protocol, a colon, the inquiry URL and then
      // "/BT-1", which names the binding key to look up.
      java.net.URL bt = new java.net.URL(null, UDDIStreamHandlerFactory.BT_PROTOCOL + ":" + server.getInquiryURL() + "/BT-1",
                                         new UDDIStreamHandlerFactory().createURLStreamHandler(UDDIStreamHandlerFactory.BT_PROTOCOL));
      String generated;
      try (java.io.InputStream in = bt.openStream())
      {
        // Reads the whole generated document and decodes it as UTF-8 before the substring checks.
        generated = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
      }
      assertTrue(generated.contains("location=\"http://127.0.0.1:9/calc\""), generated);
      // The port name is the tModel's name with "Port" appended, so "CalculatorPort" becomes
      // "CalculatorPortPort".
      assertTrue(generated.contains("name=\"CalculatorPortPort\""), generated);
      assertTrue(generated.contains("binding=\"tns:CalcBinding\""), generated);
      // The generated document imports the tModel's WSDL rather than copying its binding in.
      assertTrue(generated.contains("<import") && generated.contains("/calc?WSDL"), generated);
    }
  }

  @Test
  public void unknownKeyAndNoMatch() throws Exception
  {
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(DATA, WSDL))
    {
      UDDIRegistry reg = new UDDIRegistry();
      reg.setInquiryEndpoint(server.getInquiryURL());
      // No business name in DATA contains "nobody", so the result is an empty list rather than an
      // exception.
      assertTrue(reg.findBusinesses("nobody").isEmpty());

      // An unknown key makes the model throw UDDIModelException wrapping a UddiClientException.
      // The registry's error code is read from that exception's detail.
      UDDIModelException e = assertThrows(UDDIModelException.class,
                                          () -> reg.getBusinessEntities(Collections.singletonList("B-NONE")));
      assertEquals("E_invalidKeyPassed",
                   UDDIRegistry.getErrorCode(((UddiClientException) e.getBaseException()).getDetail()));

      // a registry that can not be reached
      reg.setInquiryEndpoint(new java.net.URL("http://127.0.0.1:1/inquire"));
      // Nothing listens on port 1, so the connection failure also surfaces as UDDIModelException.
      assertThrows(UDDIModelException.class, () -> reg.findBusinesses("acme"));
    }
  }

  @Test
  public void builtInPublicRegistryIsTheOneTheSettingNames() throws Exception
  {
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(DATA, WSDL))
    {
      // The property is set before the folder is created, because the folder's first child is
      // expected to reflect it.
      System.setProperty("oracle.jdevimpl.webservices.uddi.publicRegistry", server.getInquiryURL().toString());
      try
      {
        UDDIRegistryFolder folder = new UDDIRegistryFolder();
        // The built-in public registry is the folder's first child.
        UDDIRegistry builtIn = (UDDIRegistry) folder.getChildren().next();
        assertEquals(server.getInquiryURL(), builtIn.getInquiryEndpoint());
        assertEquals(1, builtIn.findBusinesses("Acme").size());
      }
      finally
      {
        // Cleared in finally so that later tests get the folder's default built-in registry.
        System.clearProperty("oracle.jdevimpl.webservices.uddi.publicRegistry");
      }
    }
  }
}
