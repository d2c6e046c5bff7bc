package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.SecurityConstraint;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.NDRPanel;

/** The Security Constraints page of the web.xml editor: one node per constraint below it. New adds an element to the list and its node under this page's. */
public class SecurityConstraintsPanel
  extends NDRPanel
  implements CreateSupport
{
  public SecurityConstraintsPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.SECURITY_CONSTRAINTS_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebsecurityconstraints_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getSecurityConstraints());
  }

  protected String getElementListItemKey()
  {
    return "webapp-security-constraint";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return SecurityConstraintsNavigable.createTreeNodeImpl(nc, (SecurityConstraint)data);
  }
}
