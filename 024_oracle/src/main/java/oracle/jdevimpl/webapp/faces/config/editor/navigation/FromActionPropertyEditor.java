/*
 * Edits a navigation from-action as a string and offers suggested method-binding expressions for
 * it. setContext stores the XML context and the owner node, and clearContext resets both.
 * getAttributeValueItems treats the owner's parent as the navigation-rule node. It asks
 * FromActionUtils for that rule's outcomes and wraps each one as a plain item.
 */
package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.ContextualPropertyEditor;
import oracle.bali.xml.model.metadata.PropertyEditorContext;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.model.Project;

import org.w3c.dom.Node;

import sun.beans.editors.StringEditor;

public class FromActionPropertyEditor extends StringEditor
  implements ContextualPropertyEditor, AttributeValueItemProvider
{
  /* AttributeValueItemProvider method */
  public List getAttributeValueItems()
  {
    // Suggestions need the context to be set and the owner to have a parent. Otherwise the empty
    // list below is returned.
    if (_context != null && _ownerNode != null &&
      _ownerNode.getParentNode() != null)
    {
      Node navigationRule = _ownerNode.getParentNode();
      Project project = _context.getProject();
      // Yields "#{bean.method}" strings. Actions already used on the page named by the rule's
      // from-view-id come first, and the rest follow in alphabetical order.
      List list = FromActionUtils.getFromOutcomes(project, navigationRule);
      ArrayList toReturn = new ArrayList(list.size());

      for (Iterator iterator = list.iterator(); iterator.hasNext();)
        toReturn.add(new DefaultAttributeValueItem(iterator.next().toString()));

      return toReturn;
    }

    return Collections.EMPTY_LIST;
  }  // end of getAttributeValueItems()
  

  /* AttributeValueItemProvider method */
  public boolean hasCustomRenderer()
  {
    // Items are plain strings, so the default list rendering is used.
    return false;
  }
  
  
  /* AttributeValueItemProvider method */
  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }
  
  
  /* ContextualPropertyEditor method */
  public void clearContext()
  {
    _setContext(null, null, null, null);
  }
  
  
  /* ContextualPropertyEditor method */
  public void setContext(PropertyEditorContext context)
  {
    _setContext(context.getXmlContext(), context.getKey(), context.getNode(),
      context.getOwnerNode());
  }
  

  private void _setContext(XmlContext context, XmlKey key, Node node,
    Node ownerNode)
  {
    // The supplied XmlContext must be a JDevXmlContext or null, or this cast throws
    // ClassCastException. The key and node arguments are not kept.
    _context = (JDevXmlContext)context;
    _ownerNode = ownerNode; // owner of the from-action node
  }
  
  // instances
  private JDevXmlContext _context;
  /**
   * Its parent is the node read as the navigation-rule.
   */
  private Node           _ownerNode;
}  // end of class FromActionPropertyEditor
