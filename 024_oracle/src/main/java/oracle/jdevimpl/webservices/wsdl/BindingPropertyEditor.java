/*
 * Property editor for string attributes whose drop-down choices are the binding strings of the
 * current WSDL document. setContext must run first to store the context and owner node; only then
 * can getAttributeValueItems offer choices.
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

public class BindingPropertyEditor
  extends StringEditor
  implements ContextualPropertyEditor,
             AttributeValueItemProvider
{
  public BindingPropertyEditor()
  {
    super();
  }

  public List getAttributeValueItems()
  {
    // Choices are offered only once setContext has stored a context and an owner node that already
    // has a parent. Otherwise, and also when WSDLModelUtils returns null, the empty list comes
    // back.
    if (null != _context && null != _ownerNode &&
        null != _ownerNode.getParentNode())
    {
      String[] sa =
        WSDLModelUtils.getBindingsAsStringArray(_context);
      if (null != sa)
      {
        // Sized to the array, so there is one DefaultAttributeValueItem per binding string, in the
        // array's order.
        ArrayList al = new ArrayList(sa.length);
        for (int i = 0; i < sa.length; i++)
        {
          al.add(new DefaultAttributeValueItem(sa[i]));
        } // end for
        return al;
      } // end if
      return Collections.EMPTY_LIST;
    } // end if
    return Collections.EMPTY_LIST;
  }


  public boolean hasCustomRenderer()
  {
    return false;
  }


  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem avi)
  {
    return null;
  }


  public void setContext(XmlContext xmlContext,
                         XmlKey xmlKey,
                         Node node,
                         Node ownerNode)
  {
    _context = ((JDevXmlContext)xmlContext);
    _ownerNode = ownerNode;
  }

  private Node _ownerNode;
  private JDevXmlContext _context;
}
