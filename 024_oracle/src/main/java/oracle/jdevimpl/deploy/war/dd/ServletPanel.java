package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.NDRPanel;

/** The Servlets/JSPs page of the web.xml editor: one node per servlet below it. New adds an element to the list and its node under this page's. */
public class ServletPanel
  extends NDRPanel
  implements CreateSupport
{
  public ServletPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.SERVLET_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebservlets_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getServlets());
  }

  protected String getElementListItemKey()
  {
    return "webapp-servlet";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return ServletNavigable.createTreeNodeImpl(nc, (Servlet)data);
  }
}
