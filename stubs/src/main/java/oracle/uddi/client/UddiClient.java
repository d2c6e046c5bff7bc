// Stand-in for the vendor UDDI client: the UDDI version 2 inquiry calls, sent as SOAP messages over HTTP to a registry's inquiry endpoint (JDK HTTP and DOM).
package oracle.uddi.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.uddi.message.UddiElement;
import oracle.uddi.message.datatype.service.BusinessService;
import oracle.uddi.message.datatype.tmodel.TModel;
import oracle.uddi.message.response.BusinessDetail;
import oracle.uddi.message.response.BusinessList;
import oracle.uddi.message.response.ServiceList;
import oracle.uddi.message.util.TModelBag;

import org.apache.soap.Constants;
import org.apache.soap.SOAPException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UddiClient
{
  private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

  private final URL inquiryURL;
  private final UddiElementFactory factory = new UddiElementFactory();

  public UddiClient(URL inquiryURL)
  {
    this.inquiryURL = inquiryURL;
  }

  public URL getInquiryURL()
  {
    return inquiryURL;
  }

  public UddiElementFactory getUddiElementFactory()
  {
    return factory;
  }

  /** find_business: the businesses whose name starts with name (% matches any text). */
  public BusinessList findBusiness(String name) throws SOAPException, UddiClientException
  {
    return new BusinessList(call("<find_business generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\"><name>"
                                 + escape(name) + "</name></find_business>"));
  }

  /** get_businessDetail of the business keys. */
  public BusinessDetail getBusinessDetail(List keys) throws SOAPException, UddiClientException
  {
    StringBuilder body = new StringBuilder("<get_businessDetail generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\">");
    for (Object key : keys)
      body.append("<businessKey>").append(escape((String) key)).append("</businessKey>");
    return new BusinessDetail(call(body.append("</get_businessDetail>").toString()));
  }

  /** get_serviceDetail of one service key: the service. */
  public BusinessService getBusinessService(String serviceKey) throws SOAPException, UddiClientException
  {
    Element detail = call("<get_serviceDetail generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\"><serviceKey>"
                          + escape(serviceKey) + "</serviceKey></get_serviceDetail>");
    List<Element> services = UddiElement.children(detail, "businessService");
    if (services.isEmpty())
      throw new UddiClientException("No service " + serviceKey, null);
    return new BusinessService(services.get(0));
  }

  /** get_tModelDetail of one tModel key: the tModel. */
  public TModel getTModel(String tModelKey) throws SOAPException, UddiClientException
  {
    Element detail = call("<get_tModelDetail generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\"><tModelKey>"
                          + escape(tModelKey) + "</tModelKey></get_tModelDetail>");
    List<Element> tmodels = UddiElement.children(detail, "tModel");
    if (tmodels.isEmpty())
      throw new UddiClientException("No tModel " + tModelKey, null);
    return new TModel(tmodels.get(0));
  }

  /** find_service: the services named name that implement the tModels of the bag (findQualifiers and categories when given). */
  public ServiceList findService(String name, TModelBag tModelBag, Object findQualifiers, Object categoryBag)
    throws SOAPException, UddiClientException
  {
    StringBuilder body = new StringBuilder("<find_service generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\">");
    if (name != null && name.length() > 0)
      body.append("<name>").append(escape(name)).append("</name>");
    if (tModelBag != null)
    {
      body.append("<tModelBag>");
      for (Object key : tModelBag.getTModelKeyList())
        body.append("<tModelKey>").append(escape((String) key)).append("</tModelKey>");
      body.append("</tModelBag>");
    }
    // In this stub findQualifiers and categoryBag never reach the message, though a UDDI version 2
    // find_service request accepts both a findQualifiers and a categoryBag element.
    return new ServiceList(call(body.append("</find_service>").toString()));
  }

  /** get_bindingDetail of one binding key: the binding template. */
  public oracle.uddi.message.datatype.binding.BindingTemplate getBindingTemplate(String bindingKey)
    throws SOAPException, UddiClientException
  {
    Element detail = call("<get_bindingDetail generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\"><bindingKey>"
                          + escape(bindingKey) + "</bindingKey></get_bindingDetail>");
    List<Element> bindings = UddiElement.children(detail, "bindingTemplate");
    if (bindings.isEmpty())
      throw new UddiClientException("No binding " + bindingKey, null);
    return new oracle.uddi.message.datatype.binding.BindingTemplate(bindings.get(0));
  }

  private static String escape(String s)
  {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** Posts the message in a SOAP envelope; the answer's body element, or the fault as UddiClientException. */
  private Element call(String message) throws SOAPException, UddiClientException
  {
    try
    {
      HttpURLConnection conn = (HttpURLConnection) inquiryURL.openConnection();
      conn.setDoOutput(true);
      conn.setRequestMethod("POST");
      conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
      conn.setRequestProperty("SOAPAction", "\"\"");
      byte[] envelope = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"" + SOAP_NS + "\"><Body>"
                         + message + "</Body></Envelope>").getBytes(StandardCharsets.UTF_8);
      try (OutputStream out = conn.getOutputStream())
      {
        out.write(envelope);
      }
      InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
      if (in == null)
        throw new SOAPException(Constants.FAULT_CODE_SERVER, "HTTP " + conn.getResponseCode() + " from " + inquiryURL);
      byte[] answer;
      try (InputStream i = in)
      {
        answer = i.readAllBytes();
      }
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      Document doc = dbf.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(answer));
      Element body = UddiElement.children(doc.getDocumentElement(), "Body").stream().findFirst()
        .orElseThrow(() -> new SOAPException(Constants.FAULT_CODE_SERVER, "No SOAP body from " + inquiryURL));
      for (org.w3c.dom.Node n = body.getFirstChild(); n != null; n = n.getNextSibling())
      {
        if (!(n instanceof Element))
          continue;
        Element e = (Element) n;
        if ("Fault".equals(e.getLocalName()))
        {
          Element detail = null;
          String text = "";
          for (org.w3c.dom.Node f = e.getFirstChild(); f != null; f = f.getNextSibling())
          {
            if ("detail".equals(f.getLocalName()))
              detail = (Element) f;
            if ("faultstring".equals(f.getLocalName()))
              text = f.getTextContent();
          }
          throw new UddiClientException(text, detail);
        }
        return e;
      }
      throw new SOAPException(Constants.FAULT_CODE_SERVER, "Empty SOAP body from " + inquiryURL);
    }
    catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e)
    {
      throw new SOAPException(Constants.FAULT_CODE_CLIENT, e.toString(), e);
    }
  }

  /**
   * find_tModel: the tModels whose name starts with name (% matches any text), carrying every
   * category of categoryBag (each a String[] of tModelKey, keyName, keyValue); findQualifiers
   * (e.g. "exactNameMatch", "caseSensitiveMatch") as given.
   */
  public oracle.uddi.message.response.TModelList findTModel(String name, List findQualifiers, List categoryBag)
    throws SOAPException, UddiClientException
  {
    StringBuilder body = new StringBuilder("<find_tModel generic=\"2.0\" xmlns=\"" + UddiElement.UDDI_NS + "\">");
    if (findQualifiers != null && !findQualifiers.isEmpty())
    {
      body.append("<findQualifiers>");
      for (Object q : findQualifiers)
        body.append("<findQualifier>").append(escape((String) q)).append("</findQualifier>");
      body.append("</findQualifiers>");
    }
    if (name != null && name.length() > 0)
      body.append("<name>").append(escape(name)).append("</name>");
    if (categoryBag != null && !categoryBag.isEmpty())
    {
      body.append("<categoryBag>");
      for (Object o : categoryBag)
      {
        String[] ref = (String[]) o;
        body.append("<keyedReference tModelKey=\"").append(escape(ref[0])).append("\" keyName=\"")
            .append(escape(ref[1])).append("\" keyValue=\"").append(escape(ref[2])).append("\"/>");
      }
      body.append("</categoryBag>");
    }
    return new oracle.uddi.message.response.TModelList(call(body.append("</find_tModel>").toString()));
  }
}
