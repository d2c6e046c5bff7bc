package oracle.jdevimpl.webapp.jsp;

import oracle.bali.xml.gui.XmlGui;
import oracle.bali.xml.gui.XmlGuiFactory;
import oracle.bali.xml.model.XmlUsage;
import oracle.bali.xml.model.XmlView;

/**
 * The GUI factory of JSP pages, registered ahead of the web-page factories. A JSP page's
 * editors, inspector and status bar are the web page's, so this factory makes no GUI of its
 * own: it answers null for every usage and the next registered factory makes the GUI.
 * (Written from its caller JspSourceNode.registerGuiFactories.)
 */
public class JspGuiFactory
  extends XmlGuiFactory
{
  private static final JspGuiFactory s_instance = new JspGuiFactory();

  protected JspGuiFactory()
  {
  }

  public static JspGuiFactory getJspGuiFactory()
  {
    return s_instance;
  }

  public XmlGui createGui(XmlView view, XmlUsage usage)
  {
    return null;
  }
}
