// Stand-in for the data-control adapter framework's metadata of one context: the data-control definitions it holds, by name; the IDE's ("jdev") are the active project's, in its data-control definitions file (DataControls.dcx in its source root, root DataControlConfigs, an AdapterDataControl element each).
package oracle.adf.model.adapter;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class MetaDef
{
  static final String FILE = "DataControls.dcx";
  static final String ROOT = "DataControlConfigs";
  static final String DATA_CONTROL = "AdapterDataControl";

  public MetaDef(String context)
  {
  }

  /** The definition named name in the definitions file (made of its DefClass, read from its element), or null. */
  public AbstractDefinition getDataControlDefinition(String name)
  {
    try
    {
      Element element = find(read(node()), name);
      if (element == null)
        return null;
      AbstractDefinition def = (AbstractDefinition) Class.forName(element.getAttribute("DefClass"))
        .getDeclaredConstructor().newInstance();
      def.loadFromMetadata(element, new HashMap());
      return def;
    }
    catch (Exception e)
    {
      throw new AdapterException(e);
    }
  }

  /** Writes def into the definitions file (in place of one of its name), which joins the active project. */
  public void addDataControlDefinition(AbstractDefinition def)
  {
    try
    {
      TextNode node = node();
      Document doc = read(node);
      Element element = doc.createElement(DATA_CONTROL);
      element.setAttribute("DefClass", def.getDefClassName());
      def.saveToMetadata(element);
      Element old = find(doc, def.getName());
      if (old != null)
        doc.getDocumentElement().replaceChild(element, old);
      else
        doc.getDocumentElement().appendChild(element);
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(doc), new StreamResult(out));
      node.setText(out.toString());
      node.save();
      Ide.getActiveProject().add(node, true);
    }
    catch (Exception e)
    {
      throw new AdapterException(e);
    }
  }

  /** The node of the active project's definitions file, opened: in its first source root, else beside the project. */
  private static TextNode node() throws Exception
  {
    Project project = Ide.getActiveProject();
    URL[] roots = ProjectContent.getInstance(project).getJavaRootDirs().asArray();
    URL dir = roots.length > 0 ? roots[0] : URLFileSystem.getParent(project.getURL());
    TextNode node = (TextNode) NodeFactory.findOrCreate(URLFactory.newURL(dir, FILE));
    node.open();
    return node;
  }

  private static Document read(TextNode node) throws Exception
  {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    Document doc;
    if (node.getText().trim().isEmpty())
      (doc = f.newDocumentBuilder().newDocument()).appendChild(doc.createElement(ROOT));
    else
      doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(node.getText())));
    strip(doc.getDocumentElement());
    return doc;
  }

  /** Drops the indenting under node: the file is indented again when written. */
  private static void strip(Node node)
  {
    for (Node n = node.getFirstChild(), next; n != null; n = next)
    {
      next = n.getNextSibling();
      if (n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().isEmpty())
        node.removeChild(n);
      else
        strip(n);
    }
  }

  private static Element find(Document doc, String name)
  {
    for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling())
      if (n instanceof Element && name.equals(((Element) n).getAttribute("Name")))
        return (Element) n;
    return null;
  }
}
