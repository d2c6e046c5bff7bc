// Stand-in for the vendor XML parser's DOM node (oracle.xml.parser.v2.XMLNode): every node of an XMLDocument is one.
package oracle.xml.parser.v2;

import org.w3c.dom.Node;

public interface XMLNode extends Node
{
  /**
   * The text this node holds: its own value, or for an element the text of its content.
   */
  String getText();

  /**
   * Writes this node as XML text (no XML declaration); an attribute as its value, a text or CDATA
   * node as its text.
   */
  default void print(java.io.PrintWriter out) throws java.io.IOException
  {
    short type = getNodeType();
    if (type == ATTRIBUTE_NODE || type == TEXT_NODE || type == CDATA_SECTION_NODE)
      out.print(getNodeValue());
    else
      try
      {
        javax.xml.transform.Transformer transformer = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(javax.xml.transform.OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.transform(new javax.xml.transform.dom.DOMSource(this), new javax.xml.transform.stream.StreamResult(out));
      }
      catch (javax.xml.transform.TransformerException e)
      {
        throw new java.io.IOException(e.getMessage(), e);
      }
    out.flush();
  }
}
