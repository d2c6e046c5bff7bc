/*
 * Edits an attribute that names an included JSP. A URL chooser filtered to
 * JspUtils.INCLUDE_EXTENSIONS stores the picked file as a path relative to the current context.
 * The drop-down lists every project node found for JspUtils.INCLUDE_NODE_CLASSES, each showing the
 * node's icon and file name and yielding the same kind of relative path when chosen.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.beans.PropertyVetoException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ListCellRenderer;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFileSystem;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.html.URIUtils;
import oracle.jdevimpl.webapp.common.jsp.JspUtils;
import oracle.jdevimpl.webapp.util.WebAppUtils;

public class JSPURIPropertyEditor
  extends AbstractURLChooserPropertyEditor
  implements AttributeValueItemProvider
{
  protected URLChooser createURLChooser()
  {
    return 
      URIUtils.getURIURLChooser(
            getContext(),
            new DefaultURLFilter(
              VisualArb.getString(VisualArb.JSP_URI_PROPERTY_EDITOR_FILTER_DESCRIPTION),
              JspUtils.INCLUDE_EXTENSIONS));
  }

  protected void dialogClosing(URLChooser chooser)
    throws PropertyVetoException
  {
    // Nothing is stored when no URL was picked or the chosen URL is null.
    if (chooser.getSelectedURLs().length > 0)
    {
      URL url = chooser.getSelectedURL();
      
      if (null != url)
        setValue(JspUtils.getRelativeString(getContext(),url));
    }
  }
  
  public List getAttributeValueItems()
  {
    Project project = getContext().getProject();
    
    if (null != project)
    {
      Class[] includeNodeClasses = JspUtils.INCLUDE_NODE_CLASSES;
      final Context context = getContext();
      
      final List values = new ArrayList();
      
      // Each matching node becomes one item, in the iterator's order; no duplicates are filtered
      // out.
      Iterator i = WebAppUtils.findNodes(project, includeNodeClasses);
      while (i.hasNext())
      {
        final Node child = (Node)i.next();
        // The anonymous item keeps the node and context, so the relative path is worked out only
        // when the user selects the entry, not while the list is built.
        AttributeValueItem adornerItem = 
          new AttributeValueItem()
          {
            public Icon getIcon()
            { return child.getIcon(); }
            
            public String getDisplayText()
            { return URLFileSystem.getFileName(child.getURL()); }
            
            public String selectValue()
              throws PropertyVetoException
            { return JspUtils.getRelativeString(context, child.getURL()); }
          };
        
        values.add(adornerItem);
      }
      
      return values;
    }
    else
      return Collections.EMPTY_LIST;
  }

  public boolean hasCustomRenderer()
  {
    return false;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item)
  {
    return null;
  }  
}
