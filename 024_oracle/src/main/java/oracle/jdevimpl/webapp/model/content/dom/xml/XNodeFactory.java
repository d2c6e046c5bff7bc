/*
 * Chooses the wrapper class for a DOM node from its node type. Text and CDATA sections both become
 * XText. Attributes and documents are rejected, as is any type not listed, each with an
 * IllegalArgumentException.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import org.w3c.dom.Comment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

/**
 * Creates XNode proxies for DOM nodes.
 *
 */
public class XNodeFactory
{
  /**
   * Returns a proxy for the DOM node
   * @param domNode DOM node
   * @return XNode proxy
   */
  public static XNode createXNode (Node domNode)
  {
    short domType = domNode.getNodeType();
    switch ( domType )
    {
      case Node.ELEMENT_NODE:
        return new XElement ( (Element) domNode );

      case Node.ATTRIBUTE_NODE:
        throw new IllegalArgumentException( "Cannot create a proxy for an attrbiute." );

      case Node.TEXT_NODE:
      // CDATA sections are Text nodes in DOM, so the cast to Text succeeds for them.
      case Node.CDATA_SECTION_NODE:
        return new XText ( (Text) domNode );

      case Node.PROCESSING_INSTRUCTION_NODE:
        return new XProcessingInstruction ( (ProcessingInstruction) domNode );

      case Node.COMMENT_NODE:
        return new XComment ( (Comment) domNode );

      case Node.DOCUMENT_NODE:
        throw new IllegalArgumentException( "Cannot create a proxy for a Document.");

      case Node.DOCUMENT_TYPE_NODE:
        return new XDocumentType((DocumentType)domNode);

      // Also covers the remaining DOM types, such as entity references and document fragments; the
      // message appends the numeric type.
      default:
        throw new IllegalArgumentException(
            "Unknown DOM node type." + domType );
    }
  }

}
