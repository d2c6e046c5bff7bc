// Stand-in for the IDE's XML metadata library: the one key of every node of a kind that has no name (text, comments, the document ...).
package oracle.bali.xml.metadata;

import java.util.Collections;
import java.util.List;

import oracle.bali.xml.grammar.QualifiedName;

import org.w3c.dom.Node;

public final class GlobalNodeTypeKey
  implements XmlKey
{
  public static final GlobalNodeTypeKey TEXT_KEY = new GlobalNodeTypeKey(Node.TEXT_NODE);
  public static final GlobalNodeTypeKey CDATA_SECTION_KEY = new GlobalNodeTypeKey(Node.CDATA_SECTION_NODE);
  public static final GlobalNodeTypeKey COMMENT_KEY = new GlobalNodeTypeKey(Node.COMMENT_NODE);
  public static final GlobalNodeTypeKey PROCESSING_INSTRUCTION_KEY = new GlobalNodeTypeKey(Node.PROCESSING_INSTRUCTION_NODE);
  public static final GlobalNodeTypeKey DOCUMENT_KEY = new GlobalNodeTypeKey(Node.DOCUMENT_NODE);

  private final short _type;

  private GlobalNodeTypeKey(short type)
  {
    _type = type;
  }

  /** The key of a node type, or null for a type with names (elements, attributes). */
  public static GlobalNodeTypeKey getKey(short type)
  {
    switch (type)
    {
      case Node.TEXT_NODE: return TEXT_KEY;
      case Node.CDATA_SECTION_NODE: return CDATA_SECTION_KEY;
      case Node.COMMENT_NODE: return COMMENT_KEY;
      case Node.PROCESSING_INSTRUCTION_NODE: return PROCESSING_INSTRUCTION_KEY;
      case Node.DOCUMENT_NODE: return DOCUMENT_KEY;
      default: return null;
    }
  }

  public List getElementQNamePath()
  {
    return Collections.EMPTY_LIST;
  }

  public QualifiedName getAttributeQName()
  {
    return null;
  }

  public short getNodeType()
  {
    return _type;
  }
}
