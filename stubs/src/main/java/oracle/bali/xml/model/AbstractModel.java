// Stand-in for the IDE's XML library: the base type of its document models (the models data transfers drop into).
package oracle.bali.xml.model;

import java.util.Collection;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.metadata.XmlKey;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public abstract class AbstractModel
{
  // what every model (the document model and its views) offers

  /** The document model this model shows (the model itself for a document model); none by default. */
  public XmlModel getBaseModel()
  {
    return null;
  }

  public XmlContext getContext()
  {
    XmlModel base = getBaseModel();
    return base == null ? null : base.getContext();
  }

  public Document getDocument()
  {
    return getBaseModel().getDocument();
  }

  public oracle.bali.xml.dom.DomModel getDomModel()
  {
    return getBaseModel().getDomModel();
  }

  /** How this model walks its tree: the DOM's own links. */
  public TreeTraversal getTreeTraversal()
  {
    return DocumentTreeTraversal.INSTANCE;
  }

  public java.util.logging.Logger getLogger()
  {
    return java.util.logging.Logger.getLogger(getClass().getName());
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return getBaseModel().getXmlMetadataResolver();
  }

  public XmlKey getNodeXmlKey(Node node)
  {
    return getXmlMetadataResolver().getNodeXmlKey(node);
  }

  public oracle.bali.xml.grammar.GrammarComponent getGrammarComponent(XmlKey key)
  {
    return getXmlMetadataResolver().getGrammarComponent(key);
  }

  public Selection getSelection()
  {
    return getBaseModel().getSelection();
  }

  public boolean isReadOnly()
  {
    return getBaseModel().isReadOnly();
  }

  public void acquireReadLock()
  {
    getBaseModel().acquireReadLock();
  }

  public void releaseReadLock()
  {
    getBaseModel().releaseReadLock();
  }

  public void startTransaction(String description)
  {
    getBaseModel().startTransaction(description);
  }

  public void commitTransaction() throws XmlCommitException
  {
    getBaseModel().commitTransaction();
  }

  public void rollbackTransaction()
  {
    getBaseModel().rollbackTransaction();
  }

  /** Inserts nodes at location in a transaction of its own; the nodes inserted. */
  public Collection insertNodes(DomPosition location, String transactionName, Collection nodes, boolean updateSelection)
    throws XmlCommitException
  {
    return getBaseModel().insertNodes(location, transactionName, nodes, updateSelection);
  }

  /** Inserts node at position (in the open transaction); the node inserted. */
  public Node insertNode(Node node, DomPosition position, boolean updateSelection) throws XmlCommitException
  {
    return getBaseModel().insertNode(node, position, updateSelection);
  }

  /** Inserts node at position (in the open transaction), the selection following it; the node inserted. */
  public Node insertNode(Node node, DomPosition position) throws XmlCommitException
  {
    return insertNode(node, position, true);
  }

  /** Joins second onto the end of first; second leaves the tree. */
  public void mergeTextNodes(Text first, Text second)
  {
    first.appendData(second.getData());
    if (second.getParentNode() != null)
      second.getParentNode().removeChild(second);
  }

  public void insertIntoTextNode(CharacterData text, int offset, String data)
  {
    text.insertData(offset, data);
  }

  public void deleteFromTextNode(CharacterData text, int offset, int count)
  {
    text.deleteData(offset, count);
  }

  /** The character offset of position in the document's text: positions of this stand-in have none (-1). */
  public int getTextOffset(DomPosition position)
  {
    return -1;
  }

  // an element made from its key
  /**
   * Inserts at position (in the open transaction) a new element of the one key names (with the
   * attribute value a variation of its name carries), prefixed as its namespace is where it goes;
   * the element inserted.
   */
  public Node insertXmlKey(XmlKey key, DomPosition position) throws XmlCommitException
  {
    oracle.bali.xml.grammar.QualifiedName name = key.getElementQName();
    Node container = position.getContainerNode();
    String prefix = name.getNamespace() == null ? null : container.lookupPrefix(name.getNamespace());
    org.w3c.dom.Element element = getDocument().createElementNS(name.getNamespace(),
                                                                prefix == null ? name.getName() : prefix + ":" + name.getName());
    if (name.getAttributeName() != null)
      element.setAttributeNS(name.getAttributeNamespace(), name.getAttributeName(), name.getAttributeValue());
    return insertNode(element, position);
  }

  // the translated strings of the model's context
  public String getTranslatedString(String key)
  {
    return getContext() != null ? getContext().getTranslatedString(key) : key;
  }

  // with an argument
  /** The translated pattern of key with arg put in its {0}. */
  public String getTranslatedString(String key, String arg)
  {
    return java.text.MessageFormat.format(getTranslatedString(key), arg);
  }

  // where an insertion goes
  /** The position an insertion asked for at position goes to: the stand-in has no grammar to move it by, so position. */
  public DomPosition convertInsertionPosition(DomPosition position)
  {
    return position;
  }
}
