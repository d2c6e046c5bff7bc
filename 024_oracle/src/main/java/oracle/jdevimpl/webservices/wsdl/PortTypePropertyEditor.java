/*
 * Property editor that lists the port type names of the current WSDL as choices for a string
 * attribute. setContext records the context and owner node. getAttributeValueItems then wraps each
 * name from WSDLModelUtils.getPortTypesAsStringArray in a DefaultAttributeValueItem. It returns an
 * empty list when the context or a parented owner node is missing, or when no names come back.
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

public class PortTypePropertyEditor
  extends StringEditor
  implements ContextualPropertyEditor, AttributeValueItemProvider
{
  public List getAttributeValueItems()
  {
    // This stays null on every path that returns EMPTY_LIST; it is only assigned once port names
    // are available.
    ArrayList toReturn = null;
    if(_context != null &&
       _ownerNode != null &&
       _ownerNode.getParentNode() != null)
    {
      String[] ports = WSDLModelUtils.getPortTypesAsStringArray(_context);
      // A null array of port type names produces an empty list.
      if(ports != null)
      {
        toReturn = new ArrayList(ports.length);
        for(int i=0; i<ports.length; i++)
        {
          toReturn.add(new DefaultAttributeValueItem(ports[i]));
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
    // Any XmlContext that is not a JDevXmlContext makes this cast throw ClassCastException.
    _context = (JDevXmlContext)context;
    _ownerNode = ownerNode;
  }
  
  private JDevXmlContext _context;
  private Node           _ownerNode;
}
