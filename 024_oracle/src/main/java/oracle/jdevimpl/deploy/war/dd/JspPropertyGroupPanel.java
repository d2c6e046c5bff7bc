package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.NDRPanel;

/** The JSP Property Groups page of a 2.4 web.xml editor: one node per group below it. New adds an element to the list and its node under this page's. */
public class JspPropertyGroupPanel
  extends NDRPanel
  implements CreateSupport
{
  public JspPropertyGroupPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.JSP_PROPERTY_GROUP_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebjsppropertygroups_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getJspConfig(tc).getJspPropertyGroups());
  }

  protected String getElementListItemKey()
  {
    return "webapp-jsp-property-group";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return JspPropertyGroupNavigable.createTreeNodeImpl(nc, (JspPropertyGroup)data);
  }
}
