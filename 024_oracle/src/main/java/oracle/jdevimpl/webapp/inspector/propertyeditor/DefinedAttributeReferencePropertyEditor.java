package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Intended for any property editor that is to provide a list of selectable values for an attribute
 * where the values are node/attribute pairs specified in the attribute metadata.
 */
public abstract class DefinedAttributeReferencePropertyEditor
  extends StringPropertyEditor
  implements AttributeValueItemProvider
{
  /**
   * Returns the metadata keys of the nodes containing the attribute whose values
   * should be presented by the property editor.
   */
  abstract protected Object[] getDefinedNodeMetadataKeys();
  
  /**
   * Returns the name of the attribute whose values should be presented by the
   * property editor.
   */
  abstract protected String getDefinedNodeAttributeName();
  
  /**
   * Builds the list entry for one attribute value. It is called once per distinct non-empty value,
   * in the order the values are first met.
   */
  abstract protected AttributeValueItem getAttributeValueItem(String attrValue);
  
  /**
   * Collects values of the defined attribute from elements whose metadata key is one of the
   * defined keys. Only elements before the owner node in document order are searched. Each value
   * appears once, at its first occurrence.
   */
  public final List getAttributeValueItems()
  {
    final Node ownerNode = getOwnerNode();
    final Object[] definedNodeMetadataKeys = getDefinedNodeMetadataKeys();
    final List adorners = new ArrayList();
    final Set valueSet = new HashSet();

    final Document document = ownerNode.getOwnerDocument();    
    final XmlModel xmlModel = getXmlContext().getModel();
    // The read lock covers the whole traversal. The finally block releases it even if a lookup
    // throws.
    xmlModel.acquireReadLock();
    
    try
    {
      final TreeTraversal treeTraversal = xmlModel.getTreeTraversal();
      
      // Note: document order of all nodes defining the attribute sought can be obtained this way
      for (Node node = treeTraversal.getNextNode(document.getDocumentElement()); (node != null) && (node != ownerNode); node = treeTraversal.getNextNode(node))
      {
        if (node.getNodeType() == Node.ELEMENT_NODE)
        {
          Element element = (Element)node;
          Object metadataKey = xmlModel.getNodeXmlKey(element);
    
          // The value set stops duplicates even if the same key is listed more than once.
          for (int i = 0; i < definedNodeMetadataKeys.length; i++)
          {
            if (metadataKey.equals(definedNodeMetadataKeys[i]))
            {
              String value = element.getAttributeNS(null, getDefinedNodeAttributeName());
              
              // Empty values are skipped. The set gives fast duplicate checks, while the list
              // keeps the first-seen order.
              if ((value.length() != 0) && !valueSet.contains(value))
              {
                valueSet.add(value);
                adorners.add(getAttributeValueItem(value));
              }
            }
          }
        }
      }
    }
    finally
    {
      xmlModel.releaseReadLock();
    }
    
    return adorners;
  }
  
  public boolean hasCustomRenderer()
  {
    return false;
  }
  
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem adornerItem)
  {
    return null;
  }
}
