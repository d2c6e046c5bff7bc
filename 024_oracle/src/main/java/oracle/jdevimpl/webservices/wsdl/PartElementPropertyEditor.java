/*
 * Property editor that lists the element names known to the current WSDL as choices for a part's
 * element attribute. setContext stores the context and owner node. getAttributeValueItems turns
 * each name from WSDLModelUtils.getElementsAsStringArray into a DefaultAttributeValueItem. It
 * falls back to an empty list when no context is set or when the owner node is missing or has no
 * parent.
 */
package oracle.jdevimpl.webservices.wsdl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.ContextualPropertyEditor;
import oracle.bali.xml.util.DefaultAttributeValueItem;

import org.w3c.dom.Node;

import sun.beans.editors.StringEditor;

public class PartElementPropertyEditor
  extends StringEditor
  implements ContextualPropertyEditor, AttributeValueItemProvider
{
  public List getAttributeValueItems()
  {
    if(_context != null &&
       _ownerNode != null &&
       _ownerNode.getParentNode() != null)
    {
      String[] partElements = WSDLModelUtils.getElementsAsStringArray(_context);
      // A null array from WSDLModelUtils yields an empty list rather than an exception.
      if(partElements != null)
      {
        ArrayList toReturn = new ArrayList(partElements.length);
        for(int i=0; i<partElements.length; i++)
        {
          toReturn.add(new DefaultAttributeValueItem(partElements[i]));
        }
        return toReturn;
      }
      else
      {
        return Collections.EMPTY_LIST;
      }
    }
    else
    {
      return Collections.EMPTY_LIST;
    }
  }
  
  public boolean hasCustomRenderer()
  {
    return false;
  }
  
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }
  
  public void setContext(XmlContext context, XmlKey key, Node node, Node ownerNode)
  {
    // The context must be a JDevXmlContext or this cast throws ClassCastException. The key and
    // node arguments are not kept.
    _context = (JDevXmlContext)context;
    _ownerNode = ownerNode;
  }
  
  private JDevXmlContext _context;
  private Node           _ownerNode;
}
