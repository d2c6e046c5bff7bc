// Stand-in for the vendor web-service stack's serializer of the SOAP port and operation extensions (oracle.j2ee.ws.mdds.ModelSerializer).
package oracle.j2ee.ws.mdds;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.model.soap.SoapPortImpl;
import oracle.webservices.model.ExtensionSerializer;
import oracle.webservices.model.SerializationException;
import oracle.webservices.model.soap.SoapOperation;
import oracle.webservices.model.soap.SoapPort;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * soap-port: address, username, password, with optional proxy, trustStore and keyStore children;
 * soap-operation: soapAction.
 */
public class ModelSerializer implements ExtensionSerializer
{
  public QName[] getExtensionTypes()
  {
    return new QName[] { SoapPort.EXTENSION_TYPE, SoapOperation.EXTENSION_TYPE };
  }

  public Element serialize(QName type, Object extension, Document doc) throws SerializationException
  {
    Element e = doc.createElementNS(type.getNamespaceURI(), type.getLocalPart());
    if (extension instanceof SoapOperation)
    {
      set(e, "soapAction", ((SoapOperation) extension).getSoapAction());
      return e;
    }
    SoapPort sp = (SoapPort) extension;
    set(e, "address", sp.getAddressUrl());
    set(e, "username", sp.getUsername());
    set(e, "password", sp.getPassword());
    if (sp.getProxyHost() != null)
    {
      Element p = child(e, "proxy");
      set(p, "host", sp.getProxyHost());
      if (sp.getProxyPort() >= 0)
        set(p, "port", Integer.toString(sp.getProxyPort()));
      set(p, "username", sp.getProxyUsername());
      set(p, "password", sp.getProxyPassword());
      set(p, "authType", sp.getProxyAuthType());
      set(p, "realm", sp.getProxyRealm());
    }
    if (sp.getTrustStoreFileName() != null)
    {
      Element t = child(e, "trustStore");
      set(t, "path", sp.getTrustStoreFileName());
      set(t, "password", sp.getTrustStorePassword());
      set(t, "type", sp.getTrustStoreType());
      set(t, "keyType", sp.getTrustStoreKeyType());
    }
    if (sp.getKeyStoreFileName() != null)
    {
      Element k = child(e, "keyStore");
      set(k, "path", sp.getKeyStoreFileName());
      set(k, "password", sp.getKeyStorePassword());
      set(k, "type", sp.getKeyStoreType());
      set(k, "keyType", sp.getKeyStoreKeyType());
      set(k, "keyPassword", sp.getKeyPassword());
    }
    return e;
  }

  public Object deserialize(QName type, Element e) throws SerializationException
  {
    if (SoapOperation.EXTENSION_TYPE.equals(type))
      return new SoapOperation(get(e, "soapAction"));
    SoapPortImpl sp = new SoapPortImpl();
    sp.setAddressUrl(get(e, "address"));
    sp.setUsername(get(e, "username"));
    sp.setPassword(get(e, "password"));
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (!(n instanceof Element))
        continue;
      Element c = (Element) n;
      String name = c.getLocalName() != null ? c.getLocalName() : c.getNodeName();
      if (name.equals("proxy"))
      {
        sp.setProxyHost(get(c, "host"));
        if (c.hasAttribute("port"))
          sp.setProxyPort(Integer.parseInt(c.getAttribute("port")));
        sp.setProxyUsername(get(c, "username"));
        sp.setProxyPassword(get(c, "password"));
        sp.setProxyAuthType(get(c, "authType"));
        sp.setProxyRealm(get(c, "realm"));
      }
      else if (name.equals("trustStore"))
      {
        sp.setTrustStoreFileName(get(c, "path"));
        sp.setTrustStorePassword(get(c, "password"));
        sp.setTrustStoreType(get(c, "type"));
        sp.setTrustStoreKeyType(get(c, "keyType"));
      }
      else if (name.equals("keyStore"))
      {
        sp.setKeyStoreFileName(get(c, "path"));
        sp.setKeyStorePassword(get(c, "password"));
        sp.setKeyStoreType(get(c, "type"));
        sp.setKeyStoreKeyType(get(c, "keyType"));
        sp.setKeyPassword(get(c, "keyPassword"));
      }
    }
    return sp;
  }

  private static Element child(Element parent, String name)
  {
    Element c = parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(), name);
    parent.appendChild(c);
    return c;
  }

  private static void set(Element e, String attr, String value)
  {
    if (value != null)
      e.setAttribute(attr, value);
  }

  private static String get(Element e, String attr)
  {
    return e.hasAttribute(attr) ? e.getAttribute(attr) : null;
  }
}
