// Stand-in for the IDE host's object-to-XML marshaller: writes a bean to an XML file and reads it back (java.beans XML encoding).
package oracle.ide.marshal.xml;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import oracle.ide.net.URLFileSystem;

public class Object2Dom
{
  private String namespaceURI;

  public static Object2Dom newInstance()
  {
    return new Object2Dom();
  }

  public void setNamespaceURI(String namespaceURI)
  {
    this.namespaceURI = namespaceURI;
  }

  /** The bean written at url; FileNotFoundException when there is no file. */
  public Object toObject(URL url) throws IOException
  {
    if (!URLFileSystem.exists(url))
      throw new FileNotFoundException(url.toString());
    try (InputStream in = new BufferedInputStream(URLFileSystem.openInputStream(url));
         XMLDecoder decoder = new XMLDecoder(in))
    {
      return decoder.readObject();
    }
  }

  /** Writes bean (its properties) to url; rootTag names the document. */
  public void toDocument(Object bean, String rootTag, URL url) throws IOException
  {
    try (OutputStream out = new BufferedOutputStream(URLFileSystem.openOutputStream(url)))
    {
      XMLEncoder encoder = new XMLEncoder(out);
      // URLs (no no-argument constructor) are written as new URL(spec)
      encoder.setPersistenceDelegate(URL.class, new java.beans.PersistenceDelegate()
        {
          protected java.beans.Expression instantiate(Object old, java.beans.Encoder out)
          {
            return new java.beans.Expression(old, URL.class, "new", new Object[] { old.toString() });
          }
        });
      encoder.writeObject(bean);
      encoder.close();
    }
  }

  private static final java.util.List<ToDomConverter> converters = new java.util.ArrayList<ToDomConverter>();

  /** Adds a converter for values the bean encoding does not write itself. */
  public static void registerConverter(ToDomConverter converter)
  {
    converters.add(converter);
  }

  private static final java.util.Map<Class, String[]> namespaceElems = new java.util.HashMap<Class, String[]>();
  private static final java.util.Map<String, URL> transforms = new java.util.HashMap<String, URL>();

  /** Notes that documents of cls have the root element rootElement in namespace namespaceURI. */
  public static synchronized void registerNamespaceElem(Class cls, String namespaceURI, String rootElement)
  {
    namespaceElems.put(cls, new String[] { namespaceURI, rootElement });
  }

  /**
   * Notes the XSL stylesheet that brings documents of className in an older format (their root
   * element in namespace oldNamespaceURI, null for none) up to date.
   */
  public static synchronized void registerTransform(String className, String oldNamespaceURI, String rootElement, URL stylesheet)
  {
    transforms.put(className + "|" + oldNamespaceURI + "|" + rootElement, stylesheet);
  }

  public static synchronized URL getTransform(String className, String oldNamespaceURI, String rootElement)
  {
    return transforms.get(className + "|" + oldNamespaceURI + "|" + rootElement);
  }

  /** Reads the bean written at url into target (a Copyable bean gets the read one's values). */
  public void open(URL url, Object target) throws IOException
  {
    Object read = toObject(url);
    if (read instanceof oracle.javatools.util.Copyable)
      ((oracle.javatools.util.Copyable)read).copyTo(target);
  }

  /** Writes bean to url, under the root element registered for its class. */
  public void save(URL url, Object bean) throws IOException
  {
    String[] elem;
    synchronized (Object2Dom.class)
    {
      elem = namespaceElems.get(bean.getClass());
    }
    toDocument(bean, elem == null ? null : elem[1], url);
  }

  /** The object written at url, which the caller expects to be of type cls. */
  public Object toObject(URL url, Class cls) throws IOException
  {
    if (cls.isInterface() && URLFileSystem.exists(url))
    {
      // a descriptor (not a bean encoding) read through a schema-compiled bean interface
      org.w3c.dom.Document doc = parse(url);
      if (!"java".equals(doc.getDocumentElement().getNodeName()))
        return toObject(doc, cls);
    }
    return cls.cast(toObject(url));
  }

  private static org.w3c.dom.Document parse(URL url) throws IOException
  {
    try (InputStream in = URLFileSystem.openInputStream(url))
    {
      javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      javax.xml.parsers.DocumentBuilder builder = f.newDocumentBuilder();
      // the document type a descriptor names is not fetched
      builder.setEntityResolver((publicId, systemId) -> new org.xml.sax.InputSource(new java.io.StringReader("")));
      return builder.parse(in, url.toExternalForm());
    }
    catch (org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  /**
   * The bean of type cls that doc describes. For a schema-compiled bean interface, each String
   * getter gives the text of the root's child element named after its property (getJspVersion:
   * jsp-version), else the root's attribute of that name.
   */
  public Object toObject(org.w3c.dom.Document doc, Class cls)
  {
    org.w3c.dom.Element root = doc.getDocumentElement();
    if (!cls.isInterface())
      return read(root, cls);
    return java.lang.reflect.Proxy.newProxyInstance(cls.getClassLoader(), new Class[] { cls }, (proxy, method, args) ->
    {
      String name = method.getName();
      if (method.getDeclaringClass() == Object.class)
        return name.equals("equals") ? proxy == args[0] : name.equals("hashCode") ? System.identityHashCode(proxy) : cls.getName();
      if (!name.startsWith("get") || method.getReturnType() != String.class || method.getParameterCount() != 0)
        throw new UnsupportedOperationException(name);
      String xmlName = name.substring(3).replaceAll("(?<=[a-z0-9])([A-Z])", "-$1").toLowerCase();
      for (org.w3c.dom.Node n = root.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof org.w3c.dom.Element && xmlName.equals(localName(n.getNodeName())))
          return n.getTextContent().trim();
      return root.hasAttribute(xmlName) ? root.getAttribute(xmlName) : null;
    });
  }

  /** The bean read from in, which the caller expects to be of type cls. */
  public Object toObject(InputStream in, Class cls) throws IOException
  {
    if (in == null)
      throw new FileNotFoundException(cls.getName());
    XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(in));
    try
    {
      return cls.cast(decoder.readObject());
    }
    finally
    {
      decoder.close();
    }
  }

  /**
   * An element named elemName (in namespace ns) holding value: a string as its text, another
   * value in its bean encoding.
   */
  public org.w3c.dom.Element toElement(Object value, String elemName, Class cls, String ns)
  {
    try
    {
      org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      org.w3c.dom.Element el = ns == null || ns.length() == 0 ? doc.createElement(elemName) : doc.createElementNS(ns, elemName);
      if (value instanceof String)
        el.setTextContent((String) value);
      else if (value != null)
      {
        el.setAttribute("class", value.getClass().getName());
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        XMLEncoder encoder = new XMLEncoder(out);
        encoder.writeObject(value);
        encoder.close();
        el.setTextContent(out.toString(java.nio.charset.StandardCharsets.UTF_8));
      }
      return el;
    }
    catch (javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The value an element of toElement holds, as type cls (String: the element's text). */
  public Object toObject(org.w3c.dom.Element el, Class cls)
  {
    String text = el.getTextContent();
    if (cls == String.class || (cls == null && !el.hasAttribute("class")))
      return text;
    if (text == null || text.trim().length() == 0)
      return null;
    XMLDecoder decoder = new XMLDecoder(new java.io.ByteArrayInputStream(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    try
    {
      Object value = decoder.readObject();
      return cls == null ? value : cls.cast(value);
    }
    finally
    {
      decoder.close();
    }
  }

  /** The JSR-198 extension manifest namespace, that of "ex:" names. */
  private static final String EX_NS = "http://jcp.org/jsr/198/extension-manifest";

  /**
   * A marshaller for beans that describe their XML by a static getPropertyInfos(): attributes,
   * elements holding text (a String property) and elements holding beans (one, or an array).
   */
  public static Object2Dom newInstanceForSchemaCompiledBeans()
  {
    return new Object2Dom();
  }

  /** bean as a document with the root element rootTag ("ex:" names in the JSR-198 namespace, others in this one's). */
  public oracle.xml.parser.v2.XMLDocument toDocument(Object bean, String rootTag)
  {
    oracle.xml.parser.v2.XMLDocument doc = new oracle.xml.parser.v2.XMLDocument();
    org.w3c.dom.Element root = newElement(doc, rootTag);
    if (rootTag.startsWith("ex:"))
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:ex", EX_NS);
    if (namespaceURI != null)
      root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", namespaceURI);
    doc.appendChild(root);
    write(doc, root, bean);
    return doc;
  }

  private org.w3c.dom.Element newElement(org.w3c.dom.Document doc, String name)
  {
    String ns = name.startsWith("ex:") ? EX_NS : namespaceURI;
    return ns == null ? doc.createElement(name) : doc.createElementNS(ns, name);
  }

  private void write(org.w3c.dom.Document doc, org.w3c.dom.Element el, Object bean)
  {
    oracle.javatools.marshal.xml.PropertyInfo[] infos = propertyInfos(bean.getClass());
    for (oracle.javatools.marshal.xml.PropertyInfo info : infos)
    {
      Object value = info.getValue(bean);
      if (value == null)
        continue;
      if (info.isAttribute())
      {
        el.setAttribute(info.getXmlName(), value.toString());
        continue;
      }
      Object[] values = value.getClass().isArray() ? (Object[]) value : new Object[] { value };
      for (Object v : values)
      {
        if (v == null)
          continue;
        org.w3c.dom.Element child = newElement(doc, info.getXmlName());
        if (v instanceof String)
          child.setTextContent((String) v);
        else
        {
          // a StringConversion bean's text is its toString(), beside its attributes
          if (v instanceof oracle.javatools.marshal.StringConversion && v.toString() != null)
            child.setTextContent(v.toString());
          write(doc, child, v);
        }
        el.appendChild(child);
      }
    }
  }

  private static oracle.javatools.marshal.xml.PropertyInfo[] propertyInfos(Class cls)
  {
    try
    {
      return (oracle.javatools.marshal.xml.PropertyInfo[]) cls.getMethod("getPropertyInfos").invoke(null);
    }
    catch (Exception e)
    {
      throw new IllegalStateException(cls.getName() + ".getPropertyInfos", e);
    }
  }

  /** The bean of type cls that the document read from reader describes (see toDocument(Object, String)). */
  public Object toObject(java.io.Reader reader, Class cls) throws IOException
  {
    try
    {
      javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      org.w3c.dom.Element root = f.newDocumentBuilder().parse(new org.xml.sax.InputSource(reader)).getDocumentElement();
      return read(root, cls);
    }
    catch (org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  private static String localName(String name)
  {
    return name.substring(name.indexOf(':') + 1);
  }

  private static Object read(org.w3c.dom.Element el, Class cls)
  {
    if (cls == String.class)
      return el.getTextContent();
    Object bean;
    try
    {
      // a StringConversion bean is made from its text
      if (oracle.javatools.marshal.StringConversion.class.isAssignableFrom(cls))
        bean = cls.getConstructor(String.class).newInstance(el.getTextContent().trim());
      else
        bean = cls.getConstructor().newInstance();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(cls.getName(), e);
    }
    for (oracle.javatools.marshal.xml.PropertyInfo info : propertyInfos(cls))
    {
      String name = localName(info.getXmlName());
      if (info.isAttribute())
      {
        if (el.hasAttribute(info.getXmlName()))
          info.setValue(bean, el.getAttribute(info.getXmlName()));
        continue;
      }
      Class type = info.getPropertyType();
      Class itemType = type.isArray() ? type.getComponentType() : type;
      java.util.List<Object> values = new java.util.ArrayList<Object>();
      for (org.w3c.dom.Node n = el.getFirstChild(); n != null; n = n.getNextSibling())
        if (n instanceof org.w3c.dom.Element && name.equals(localName(n.getNodeName())))
          values.add(read((org.w3c.dom.Element) n, itemType));
      if (values.isEmpty())
        continue;
      if (type.isArray())
        info.setValue(bean, values.toArray((Object[]) java.lang.reflect.Array.newInstance(itemType, values.size())));
      else
        info.setValue(bean, values.get(0));
    }
    return bean;
  }
}
