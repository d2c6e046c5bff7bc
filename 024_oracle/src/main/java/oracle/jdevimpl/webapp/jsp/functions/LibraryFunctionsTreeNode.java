/*
 * A tree node for one JSP library. Its children are built on demand in lazilyGetChildren, one
 * FunctionsTreeNode per function of the library's parsed descriptor. The node's label comes from
 * the library through a private displayable, with no icon.
 */
package oracle.jdevimpl.webapp.jsp.functions;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.tree.TreeNode;

import oracle.ide.model.DefaultDisplayable;
import oracle.jdeveloper.el.tree.AbstractELProvidersTreeNode;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.xml.j2ee.tld.Function;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;

/**
 * The node of one tag library under the JSP functions node: one child per function its
 * descriptor defines.
 */
public class LibraryFunctionsTreeNode extends AbstractELProvidersTreeNode
{
  public LibraryFunctionsTreeNode(TreeNode parent, JspLibrary jspLibrary, Taglib taglib)
  {
    // The displayable keeps its own reference to the library, so the label follows the library's
    // current short label.
    super(parent, new InternalDisplayable(jspLibrary));
    m_JspLibrary = jspLibrary;
    m_Taglib = taglib;
  }

  /** The tag library whose functions the node holds. */
  public JspLibrary getJspLibrary()
  {
    return m_JspLibrary;
  }

  protected Vector lazilyGetChildren()
  {
    Vector ret = new Vector();
    // Each call builds a new Vector in the descriptor's function order. A descriptor with no
    // functions gives an empty Vector.
    Iterator functions = m_Taglib.getFunctions().iterator();
    while (functions.hasNext())
    {
      ret.add(new FunctionsTreeNode(this, (Function) functions.next()));
    }
    return ret;
  }

  private final JspLibrary m_JspLibrary;
  private final Taglib m_Taglib;

  private static final class InternalDisplayable extends DefaultDisplayable
  {
    InternalDisplayable(JspLibrary jspLibrary)
    {
      m_JspLibrary = jspLibrary;
    }

    /**
     * A null icon means the node is shown with its label only.
     */
    public Icon getIcon()
    {
      return null;
    }

    public String getShortLabel()
    {
      return m_JspLibrary.getShortLabel();
    }

    private final JspLibrary m_JspLibrary;
  }
}
