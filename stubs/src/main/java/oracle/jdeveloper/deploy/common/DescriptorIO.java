// Stand-in for the IDE's deployment descriptor I/O: reads a descriptor file into its bean model through the beans' property infos (JAXP DOM).
package oracle.jdeveloper.deploy.common;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.javatools.marshal.xml.PropertyInfo;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DescriptorIO
{
  private final Class _rootClass;
  private final String _rootElement;
  private final String _publicID;
  private final String _systemID;

  protected DescriptorIO(Class rootClass, String rootElement, String publicID, String systemID)
  {
    _rootClass = rootClass;
    _rootElement = rootElement;
    _publicID = publicID;
    _systemID = systemID;
  }

  public String getSystemID()
  {
    return _systemID;
  }

  /** The descriptor at url as a bean of the root class; its DTD is not fetched. */
  public Object load(URL url) throws IOException
  {
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      Element root = f.newDocumentBuilder().parse(in, url.toString()).getDocumentElement();
      if (!_rootElement.equals(root.getNodeName()))
        throw new IOException(url + ": <" + root.getNodeName() + "> is not <" + _rootElement + ">");
      return read(root, _rootClass);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(url + ": " + e.getMessage(), e);
    }
  }

  /** The descriptor document doc as a bean of the root class. */
  public Object load(org.w3c.dom.Document doc) throws IOException
  {
    Element root = doc.getDocumentElement();
    if (root == null || !_rootElement.equals(root.getNodeName()))
      throw new IOException("<" + (root == null ? "" : root.getNodeName()) + "> is not <" + _rootElement + ">");
    try
    {
      return read(root, _rootClass);
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /** The descriptor bean as a document of domIO's kind, with this I/O's doctype (the reverse of load). */
  public org.w3c.dom.Document toDocument(Object descriptor, oracle.jdeveloper.xml.DomIO domIO) throws IOException
  {
    try
    {
      org.w3c.dom.DOMImplementation impl = domIO.create().getImplementation();
      org.w3c.dom.Document doc =
        impl.createDocument(null, _rootElement, impl.createDocumentType(_rootElement, _publicID, _systemID));
      write(descriptor, doc.getDocumentElement());
      return doc;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /** bean's properties into element: attributes, then child elements in the order of its property infos. */
  private static void write(Object bean, Element element) throws Exception
  {
    PropertyInfo[] infos = (PropertyInfo[])bean.getClass().getMethod("getPropertyInfos").invoke(null);
    for (int i = 0; i < infos.length; i++)
    {
      PropertyInfo info = infos[i];
      Object value = info.getValue(bean);
      if (value == null)
        continue;
      if (info.isAttribute())
      {
        element.setAttribute(info.getXmlName(), String.valueOf(value));
        continue;
      }
      Object[] values = value.getClass().isArray() ? (Object[])value : new Object[] { value };
      for (int j = 0; j < values.length; j++)
      {
        Element child = element.getOwnerDocument().createElement(info.getXmlName());
        element.appendChild(child);
        write(values[j], child);
      }
    }
  }

  /** A bean of beanClass from element: its attributes and child elements by the class's property infos. */
  private static Object read(Element element, Class beanClass) throws Exception
  {
    Object bean = beanClass.getConstructor().newInstance();
    PropertyInfo[] infos = (PropertyInfo[])beanClass.getMethod("getPropertyInfos").invoke(null);
    for (int i = 0; i < infos.length; i++)
    {
      PropertyInfo info = infos[i];
      if (info.isAttribute())
      {
        if (element.hasAttribute(info.getXmlName()))
          info.setValue(bean, element.getAttribute(info.getXmlName()));
        continue;
      }
      Class type = info.getPropertyType();
      Class beanType = type.isArray() ? type.getComponentType() : type;
      List values = new ArrayList();
      for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling())
        if (n.getNodeType() == Node.ELEMENT_NODE && info.getXmlName().equals(n.getNodeName()))
          values.add(read((Element)n, beanType));
      if (values.isEmpty())
        continue;
      if (type.isArray())
        info.setValue(bean, values.toArray((Object[])Array.newInstance(beanType, values.size())));
      else
        info.setValue(bean, values.get(0));
    }
    return bean;
  }
}
