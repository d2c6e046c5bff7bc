/*
 * Offers, as value choices for a property, the ids of the JSF UI components found in the same
 * page. getAttributeValueItems holds the model's read lock while it walks the DOM with the model's
 * tree traversal. It keeps elements in a Faces namespace that the metadata resolver treats as UI
 * components, skips the element being edited, and collects each non-empty id attribute. The two
 * renderer methods report that no custom renderer is used.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Property editor for JSF String component ID properties, where 
 * the string value must be the ID of a JSF component somewhere 
 * in the JSP page.
 */
public class ComponentIDReferencePropertyEditor extends StringPropertyEditor 
  implements AttributeValueItemProvider
{
  public ComponentIDReferencePropertyEditor()
  {
  }

  /**
   * Collect the non-empty ids of all JSF UI components in the document,
   * other than the owner node itself.
   */
  public List getAttributeValueItems()
  {
    // The owner node is the element whose property is being edited; it is used both to find the
    // document and to exclude itself from the results.
    Node ownerNode = getOwnerNode();
    Document document = ownerNode.getOwnerDocument();    
    XmlModel model = getXmlContext().getModel();
    HashSet items = new HashSet();
    // The read lock covers the whole traversal; the finally block releases it even if a cast or
    // resolver call throws.
    model.acquireReadLock();
    try
    {
      WebAppMetadataResolver metadataResolver =
        (WebAppMetadataResolver) model.getXmlMetadataResolver();
      TreeTraversal traversal = model.getTreeTraversal();
      // The walk starts from the node after the document element, so the root element itself is
      // never checked as a candidate.
      Node child = traversal.getNextNode(document.getDocumentElement());
      while (child != null)
      {
        // Excluding the owner stops a component from being offered its own id as a reference.
        if (child.getNodeType() == Node.ELEMENT_NODE && child != ownerNode)
        {
          Element elem = (Element) child;
          
          if (metadataResolver.isFacesNamespace(elem.getNamespaceURI()))
          {
            if (metadataResolver.isFacesUIComponent(elem))
            {
              // DOM getAttributeNS returns an empty string when the attribute is absent, which is
              // why the length test below filters out components without an id.
              String componentId = elem.getAttributeNS(null, "id");
              
              if (componentId.length() != 0)
                items.add(new DefaultAttributeValueItem(componentId));
            }
          }
        }

        child = traversal.getNextNode(child);
      }
    }
    finally
    {
      model.releaseReadLock();
    }
        
    // The list follows the hash set's iteration order, not document order.
    return new ArrayList(items);    
  }
  
  public boolean hasCustomRenderer()
  {
    // Returning false leaves the default list rendering for the items.
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }
}
