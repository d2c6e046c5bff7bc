/*
 * Groups the EL picker's function entries under a "JSP Functions" node, with one child per tag
 * library in the map it is given. Children are built on request from each library-to-taglib entry,
 * in the map's iteration order.
 */
package oracle.jdevimpl.webapp.jsp.functions;

import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

import oracle.ide.Context;
import oracle.ide.model.DefaultDisplayable;
import oracle.jdeveloper.el.tree.AbstractELProvidersTreeNode;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;

public class JspFunctionsTreeNode extends AbstractELProvidersTreeNode
{
  public JspFunctionsTreeNode(TreeNode parent, Context context, Object location, Map jspLibraryToTaglibMap)
  {
    super(parent, new InternalDisplayable());
    m_Context = context;
    m_Location = location;
    m_JspLibraryToTaglibMap = jspLibraryToTaglibMap;
  }

  protected Vector lazilyGetChildren()
  {
    Vector ret = new Vector();
    Iterator libTagibIter = m_JspLibraryToTaglibMap.entrySet().iterator();
    while (libTagibIter.hasNext()) 
    {
      Map.Entry jspLibraryEntry = (Map.Entry)libTagibIter.next();
      // Each child gets this node as its parent, together with the library's taglib. The provider
      // only puts a taglib in the map when it defines functions.
      LibraryFunctionsTreeNode libraryFunctionsTreeNode = new LibraryFunctionsTreeNode(
          this, (JspLibrary)jspLibraryEntry.getKey(), (Taglib)jspLibraryEntry.getValue());
      ret.add(libraryFunctionsTreeNode);
    }
    return ret;  
  }
  
  private final Context m_Context;
  private final Object  m_Location;
  private final Map     m_JspLibraryToTaglibMap;
  
  private static final class InternalDisplayable extends DefaultDisplayable 
  {
    public Icon getIcon() 
    {
      return null;
    }

    public String getShortLabel()
    {
      return "JSP Functions";   
    }
  }
}
