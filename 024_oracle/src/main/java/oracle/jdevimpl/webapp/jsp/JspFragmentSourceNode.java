package oracle.jdevimpl.webapp.jsp;

import javax.swing.Icon;

import oracle.jdeveloper.model.JspSourceNode;

/**
 * Source node for files with the ".jspf" extension, shown with its own icon.
 */
public class JspFragmentSourceNode extends JspSourceNode
{
  public static final String EXT = ".jspf";//NOI18N

  public JspFragmentSourceNode()
  {
    super();
  }

  /**
   * Return the icon to be used for the tree node
   */
  public javax.swing.Icon getIcon()
  {
    return JspArb.getIcon(JspArb.JSP_SEGMENT_NODE_ICON);
  }
}
