package oracle.jdevimpl.webservices.uddi.model;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.webservices.uddi.net.UDDIStreamHandlerFactory;

import org.junit.jupiter.api.Test;

/**
 * From the IDE start (the web services add-in puts the UDDI registry folder among the connections
 * and registers the UDDI URLs): a binding template's URL reads as the WSDL of its service.
 */
class BindingTemplateURLTest
{
  @Test
  void bindingTemplateURLReadsAsTheServicesWsdl() throws Exception
  {
    IdeTestStart.start();
    try (LocalUDDIRegistry server = new LocalUDDIRegistry(UDDIRegistryTest.DATA, UDDIRegistryTest.WSDL))
    {
      URL bt = URLFactory.newURL(UDDIStreamHandlerFactory.BT_PROTOCOL, server.getInquiryURL() + "/BT-1");
      String wsdl;
      try (InputStream in = bt.openStream())
      {
        wsdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      assertTrue(wsdl.contains("location=\"http://127.0.0.1:9/calc\"") && wsdl.contains("binding=\"tns:CalcBinding\""), wsdl);
    }
  }
}
