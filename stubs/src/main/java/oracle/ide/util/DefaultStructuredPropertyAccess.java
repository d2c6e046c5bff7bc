// Stand-in for the IDE host's structured properties: a named node with string properties and
// child nodes, saved to and loaded from an XML file.
package oracle.ide.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Holds a tree of named nodes, each with string properties kept in insertion order and children
 * kept in append order. loadFromXML builds the tree recursively from an XML file: each element
 * becomes a node, its attributes become properties and its child elements become children.
 * saveToXML writes the same mapping back, indented, and turns any failure into an IOException.
 */
public class DefaultStructuredPropertyAccess implements StructuredPropertyAccess
{
  private final String name;
  private final Map<String, String> properties = new LinkedHashMap<String, String>();
  private final List<DefaultStructuredPropertyAccess> children = new ArrayList<DefaultStructuredPropertyAccess>();

  public DefaultStructuredPropertyAccess(String name)
  {
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  public Iterator getChildNodes()
  {
    return new ArrayList<DefaultStructuredPropertyAccess>(children).iterator();
  }

  public void appendChild(DefaultStructuredPropertyAccess child)
  {
    children.add(child);
  }

  public String getProperty(String key)
  {
    return properties.get(key);
  }

  public void setProperty(String key, String value)
  {
    properties.put(key, value);
  }

  public static DefaultStructuredPropertyAccess loadFromXML(File file) throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
    return read(doc.getDocumentElement());
  }

  private static DefaultStructuredPropertyAccess read(Element e)
  {
    DefaultStructuredPropertyAccess node = new DefaultStructuredPropertyAccess(e.getTagName());
    NamedNodeMap attrs = e.getAttributes();
    for (int i = 0; i < attrs.getLength(); i++)
      node.setProperty(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
      if (c instanceof Element)
        node.appendChild(read((Element) c));
    return node;
  }

  public static void saveToXML(DefaultStructuredPropertyAccess node, File file) throws IOException
  {
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      doc.appendChild(write(doc, node));
      file.getParentFile().mkdirs();
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.transform(new DOMSource(doc), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  private static Element write(Document doc, DefaultStructuredPropertyAccess node)
  {
    Element e = doc.createElement(node.name);
    for (Map.Entry<String, String> p : node.properties.entrySet())
      e.setAttribute(p.getKey(), p.getValue());
    for (DefaultStructuredPropertyAccess c : node.children)
      e.appendChild(write(doc, c));
    return e;
  }
}
