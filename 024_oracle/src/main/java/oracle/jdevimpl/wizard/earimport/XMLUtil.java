package oracle.jdevimpl.wizard.earimport;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

final class XMLUtil {
  private XMLUtil() {
    }

  /**
   * Parse the inputStream and return an array containing the text values
   * of the nodes that match the xpath statement provided.
   * This is a very generic, rudimentary xpath statement parser.  It does
   * not support all of the functionality defined in the xpath specification.
   **/
  public static String[] getElements(InputStream inStr,String xpath) {
    // The stream is decoded with the platform default charset before the parser sees it.
    InputStreamReader isr = new InputStreamReader(inStr);
    BufferedReader br = new BufferedReader(isr);

    DOMParser domParser = new DOMParser();
    domParser.setPreserveWhitespace(false);
    domParser.setAttribute("oracle.xml.parser.XMLParser.Standalone", Boolean.TRUE);
    // never fetch external entities or DTDs
    domParser.setEntityResolver(new EntityResolver() {
      public InputSource resolveEntity(String publicId, String systemId) {
        return new InputSource(new StringReader(""));
      }
    });
    try {
      domParser.parse(br);
      XMLDocument doc = domParser.getDocument();

      //--- Extract nodes as defined by the xpath.
      NodeList list = selectNodes(doc,xpath);
      // Both an unmatched path and any exception during parsing give an empty array, never null.
      if (list == null) {
        return new String[0];
      }
      int len = list.getLength();
      String[] ret = new String[len];
      for (int i=0; i<len; i++) {
        // Each result is the value of the element's first child, its text. A matched element with
        // no children throws, and the whole call then returns an empty array.
        ret[i] = list.item(i).getFirstChild().getNodeValue();
      }

      return ret;
    } catch (Exception ex) {
      return new String[0];
    } finally {
      try { br.close(); } catch (IOException ignored) {
      }
    }
  }

  /**
   * This method's functionality is limited compared to a full-blown xpath
   * implementation.  Specifically, the path must be fully qualified.
   * It does *not* support the / or // for abbreviating the syntax.
   * It does *not* support the selection of elements via attribute value.
   **/
  private static NodeList selectNodes(XMLDocument document, String xpath) {

    NodeList elements = null;
    String path = null;

    // separate the sections of the xpath that are separated by a '/'
    StringTokenizer st = new StringTokenizer(xpath,"/");

    // get the first element in the xpath
    if (st.hasMoreTokens()) {
      path = st.nextToken();
    } else {
      return null;
    }

    // determine if this element is the root
    Element rootE = document.getDocumentElement();
    // The first step must equal the root's local name; no namespace is compared.
    if (rootE.getLocalName().equals(path)) {
      elements = new ArrayNodeList(new Node[] {rootE});
    } else {
      return null;
    }

    // if the xpath contains only the root element, return this list
    if (!st.hasMoreTokens()) {
      return elements;
    }

    // start checking all the rest of the elements
    while (st.hasMoreTokens()) {
      path = st.nextToken();

      ArrayList elementsByTagNameList = new ArrayList();

      int numElements = elements.getLength();
      for (int i=0; i<numElements; i++) {
        Node node = elements.item(i);
        if (node.getNodeType() == Node.ELEMENT_NODE) {
          // getElementsByTagName searches all descendants, not only direct children. So
          // "application/web-uri" also finds web-uri elements nested inside module.
          NodeList nodeList = ((Element)node).getElementsByTagName(path);
          int numNodeListElements = nodeList.getLength();
          for (int n=0; n<numNodeListElements; n++) {
            elementsByTagNameList.add(nodeList.item(n));
          }
        }
      }

      elements = new ArrayNodeList((Node[])elementsByTagNameList.toArray(new Node[elementsByTagNameList.size()]));
      // Returns null as soon as any step matches nothing.
      if (elements.getLength() < 1) {
        return null;
      }

    }

    return elements;
  }

  static
  class MyResolver implements EntityResolver {
    /**
     * For ".dtd" system ids, this supplies a document holding only an XML declaration, so nothing
     * from the DTD is loaded. Other ids return null, leaving resolution to the parser.
     */
    public InputSource resolveEntity(String publicId, String systemId) {
      if (systemId.toLowerCase().endsWith(".dtd")) {
        String rawDecl = "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>";
        char[] chars = rawDecl.toCharArray();
        byte[] buf = new byte[chars.length];
        for (int i=0; i<buf.length; i++) {
          // The declaration is plain ASCII, so casting each char to a byte preserves it.
          buf[i] = (byte)chars[i];
        }
        return new InputSource(new ByteArrayInputStream(buf));
      }
      return null;
    }
  }
}
