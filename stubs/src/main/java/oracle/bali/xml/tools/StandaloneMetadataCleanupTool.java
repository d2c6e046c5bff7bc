// Stand-in for the XML toolkit's metadata file clean-up tool: rewrites a generated metadata file in place without the element and attribute entries that carry no metadata.
package oracle.bali.xml.tools;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class StandaloneMetadataCleanupTool
{
  /** args[0]: the metadata file. */
  public static void main(String[] args)
  {
    if (args == null || args.length != 1)
    {
      System.err.println("Usage: StandaloneMetadataCleanupTool metadataFile");
      System.exit(1);
    }
    try
    {
      File file = new File(args[0]);
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      Document doc = f.newDocumentBuilder().parse(file);
      clean(doc.getDocumentElement());
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(doc), new StreamResult(file));
    }
    catch (Exception e)
    {
      throw new IllegalStateException("cannot clean up " + args[0] + ": " + e.getMessage(), e);
    }
  }

  /** Drops whitespace-only text and, children first, the elementMetadata and attributeMetadata entries left empty; true when node itself is left empty. */
  private static boolean clean(Element node)
  {
    for (Node child = node.getFirstChild(); child != null;)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        node.removeChild(child);
      else if (child.getNodeType() == Node.ELEMENT_NODE && clean((Element) child))
        node.removeChild(child);
      child = next;
    }
    String name = node.getLocalName();
    return ("elementMetadata".equals(name) || "attributeMetadata".equals(name)) && !node.hasChildNodes();
  }
}
