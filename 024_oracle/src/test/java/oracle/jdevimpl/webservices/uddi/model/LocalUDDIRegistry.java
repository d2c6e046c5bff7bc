/*
 * Each POST to /inquire is parsed as a SOAP envelope; the first element of its Body is the call,
 * answer builds the matching UDDI list or detail text, and envelope wraps it for the reply. The
 * registry document is parsed once in the constructor and only read afterwards by the handler.
 * Create it, post to getInquiryURL, then close it, for example in try-with-resources.
 */
package oracle.jdevimpl.webservices.uddi.model;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A small UDDI version 2 inquiry registry for the tests, over the JDK's HTTP server on a free
 * localhost port: it answers find_business, find_service and the get_*Detail calls from a
 * registry document of businessEntity and tModel elements (find_tModel by name and categories); an unknown key gets the UDDI fault
 * E_invalidKeyPassed.
 */
public final class LocalUDDIRegistry implements AutoCloseable
{
  /**
   * This UDDI version 2 namespace is used for every lookup in the data and every reply element.
   */
  static final String UDDI = "urn:uddi-org:api_v2";
  /**
   * The SOAP 1.1 envelope namespace, used for replies and faults.
   */
  static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";

  private final Document m_data;
  private final HttpServer m_server;

  /**
   * A registry of registryXml, in which @BASE@ stands for the server's address; wsdl, when not
   * null, is served at @BASE@/calc (a service's WSDL document).
   */
  public LocalUDDIRegistry(String registryXml, String wsdl) throws Exception
  {
    // Port 0 binds a free loopback port, and backlog 0 means the system default; the base URL is
    // known only after binding, which is why the data is parsed afterwards.
    m_server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    String base = "http://127.0.0.1:" + m_server.getAddress().getPort();
    m_data = parse(registryXml.replace("@BASE@", base).getBytes(StandardCharsets.UTF_8));
    if (wsdl != null)
      m_server.createContext("/calc", exchange -> {
        byte[] text = wsdl.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, text.length);
        try (OutputStream out = exchange.getResponseBody())
        {
          out.write(text);
        }
      });
    m_server.createContext("/inquire", exchange -> {
      byte[] answer;
      int status = 200;
      try
      {
        // The document element is the Envelope, its first child element the Body, and the Body's
        // first element the call; a missing Body or call leads to a NullPointerException, which is
        // answered as a Server fault.
        Element call = firstElement(firstElement(parse(exchange.getRequestBody().readAllBytes()).getDocumentElement()));
        answer = envelope(answer(call));
      }
      catch (KeyException e)
      {
        status = 500;
        answer = envelope("<Fault xmlns=\"" + SOAP + "\"><faultcode>Client</faultcode><faultstring>Client Error</faultstring>"
                          + "<detail><dispositionReport xmlns=\"" + UDDI + "\"><result errno=\"10210\"><errInfo errCode=\"E_invalidKeyPassed\">"
                          + e.getMessage() + "</errInfo></result></dispositionReport></detail></Fault>");
      }
      catch (Exception e)
      {
        // Any other failure, such as an unsupported call, becomes a Server fault carrying the
        // exception's text.
        status = 500;
        answer = envelope("<Fault xmlns=\"" + SOAP + "\"><faultcode>Server</faultcode><faultstring>" + e + "</faultstring></Fault>");
      }
      exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
      // Faults are sent with status 500, as SOAP 1.1 over HTTP expects.
      exchange.sendResponseHeaders(status, answer.length);
      try (OutputStream out = exchange.getResponseBody())
      {
        out.write(answer);
      }
    });
    m_server.start();
  }

  public URL getInquiryURL() throws Exception
  {
    // The endpoint for UDDI calls, built from the port chosen when the server was created.
    return new URL("http://127.0.0.1:" + m_server.getAddress().getPort() + "/inquire");
  }

  public void close()
  {
    // Stops at once, waiting zero seconds for exchanges still in progress.
    m_server.stop(0);
  }

  /**
   * Reports a requested key that is absent from the registry; the message is the key itself.
   */
  static final class KeyException extends Exception
  {
    KeyException(String key)
    {
      super(key);
    }
  }

  /**
   * Dispatches on the call element's local name, so its namespace is not checked; an unknown call
   * throws IllegalArgumentException, which the handler turns into a Server fault.
   */
  private String answer(Element call) throws Exception
  {
    StringBuilder sb = new StringBuilder();
    switch (call.getLocalName())
    {
      case "find_business":
      {
        // Case-insensitive prefix match with every % removed: "calc%" matches "Calculator", and an
        // empty or missing name matches every business.
        String name = text(call, "name").toLowerCase().replace("%", "");
        sb.append("<businessList xmlns=\"" + UDDI + "\"><businessInfos>");
        for (Element be : all("businessEntity"))
          if (text(be, "name").toLowerCase().startsWith(name))
            sb.append("<businessInfo businessKey=\"" + be.getAttribute("businessKey") + "\"><name>"
                      + text(be, "name") + "</name></businessInfo>");
        return sb.append("</businessInfos></businessList>").toString();
      }
      case "get_businessDetail":
        return detail(call, "businessDetail", "businessKey", "businessEntity");
      case "get_serviceDetail":
        return detail(call, "serviceDetail", "serviceKey", "businessService");
      case "get_bindingDetail":
        return detail(call, "bindingDetail", "bindingKey", "bindingTemplate");
      case "get_tModelDetail":
        return detail(call, "tModelDetail", "tModelKey", "tModel");
      case "find_service":
      {
        sb.append("<serviceList xmlns=\"" + UDDI + "\"><serviceInfos>");
        // Every tModelKey in the request, at any depth, must appear on one of the service's
        // tModelInstanceInfo elements; when no keys are asked, every service matches.
        NodeList bag = call.getElementsByTagNameNS(UDDI, "tModelKey");
        for (Element bs : all("businessService"))
        {
          boolean match = true;
          for (int i = 0; i < bag.getLength(); i++)
          {
            boolean found = false;
            for (Element tmi : elements(bs, "tModelInstanceInfo"))
              found |= tmi.getAttribute("tModelKey").equals(bag.item(i).getTextContent().trim());
            match &= found;
          }
          if (match)
            sb.append("<serviceInfo serviceKey=\"" + bs.getAttribute("serviceKey") + "\" businessKey=\""
                      + bs.getAttribute("businessKey") + "\"><name>" + text(bs, "name") + "</name></serviceInfo>");
        }
        return sb.append("</serviceInfos></serviceList>").toString();
      }
      case "find_tModel":
      {
        String name = text(call, "name").toLowerCase().replace("%", "");
        sb.append("<tModelList xmlns=\"" + UDDI + "\"><tModelInfos>");
        for (Element tm : all("tModel"))
        {
          // The name uses the same prefix rule as find_business, and each requested keyedReference
          // must be matched on both tModelKey and keyValue by one on the tModel.
          boolean match = text(tm, "name").toLowerCase().startsWith(name);
          for (Element asked : elements(call, "keyedReference"))
          {
            boolean found = false;
            for (Element has : elements(tm, "keyedReference"))
              found |= has.getAttribute("tModelKey").equals(asked.getAttribute("tModelKey"))
                       && has.getAttribute("keyValue").equals(asked.getAttribute("keyValue"));
            match &= found;
          }
          if (match)
            sb.append("<tModelInfo tModelKey=\"" + tm.getAttribute("tModelKey") + "\"><name>" + text(tm, "name")
                      + "</name></tModelInfo>");
        }
        return sb.append("</tModelInfos></tModelList>").toString();
      }
      default:
        throw new IllegalArgumentException("Unsupported " + call.getLocalName());
    }
  }

  /** The elements named item whose keyName attribute is one of the keys asked for. */
  private String detail(Element call, String wrapper, String keyName, String item) throws Exception
  {
    StringBuilder sb = new StringBuilder("<" + wrapper + " xmlns=\"" + UDDI + "\">");
    // Keys are answered in request order; if an item is duplicated in the data, the last match is
    // used, and the first unknown key aborts the whole reply with KeyException.
    for (Element key : elements(call, keyName))
    {
      Element found = null;
      for (Element e : all(item))
        if (e.getAttribute(keyName).equals(key.getTextContent().trim()))
          found = e;
      if (found == null)
        throw new KeyException(key.getTextContent().trim());
      sb.append(serialize(found));
    }
    return sb.append("</" + wrapper + ">").toString();
  }

  /**
   * Searches the whole registry document at any depth, so elements nested inside others are found
   * too.
   */
  private Element[] all(String name)
  {
    return elements(m_data.getDocumentElement(), name);
  }

  /**
   * Returns descendants of parent in the UDDI namespace only, in document order; an element of the
   * same name without that namespace is not returned.
   */
  private static Element[] elements(Element parent, String name)
  {
    NodeList list = parent.getElementsByTagNameNS(UDDI, name);
    Element[] result = new Element[list.getLength()];
    for (int i = 0; i < result.length; i++)
      result[i] = (Element) list.item(i);
    return result;
  }

  /**
   * Trimmed text of the first descendant named name, or "" when there is none, so callers never
   * get null.
   */
  private static String text(Element parent, String name)
  {
    Element[] e = elements(parent, name);
    return e.length == 0 ? "" : e[0].getTextContent().trim();
  }

  /**
   * First child node that is an element, skipping text and other nodes, or null when there is
   * none.
   */
  private static Element firstElement(Element parent)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element)
        return (Element) n;
    return null;
  }

  private static Document parse(byte[] xml) throws Exception
  {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    // Namespace awareness is required; without it getElementsByTagNameNS matches nothing and
    // getLocalName returns null.
    dbf.setNamespaceAware(true);
    return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml));
  }

  private static String serialize(Element e) throws Exception
  {
    StringWriter sw = new StringWriter();
    javax.xml.transform.Transformer t = TransformerFactory.newInstance().newTransformer();
    // The XML declaration is omitted so the serialized element can sit inside the reply text.
    t.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
    t.transform(new DOMSource(e), new StreamResult(sw));
    return sw.toString();
  }

  private static byte[] envelope(String body)
  {
    // The reply is encoded as UTF-8, matching its declaration and the Content-Type the handler
    // sets.
    return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Envelope xmlns=\"" + SOAP + "\"><Body>" + body
            + "</Body></Envelope>").getBytes(StandardCharsets.UTF_8);
  }
}
