package oracle.jdevimpl.deploy.war.dd;

import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdevimpl.deploy.res.WarArb;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.NDRPanel;

/** The Filters page of the web.xml editor: one node per filter below it. New adds an element to the list and its node under this page's. */
public class FilterPanel
  extends NDRPanel
  implements CreateSupport
{
  public FilterPanel()
  {
    addWrappedLabel(WarArb.getString(WarArb.FILTER_PANEL_PROMPT));
    addFill();
    setHelpID("f1_ddwebfilters_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    setElementList(WebAppEditor.getWebApp(tc).getFilters());
  }

  protected String getElementListItemKey()
  {
    return "webapp-filter";
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc,
                                                   Object data)
  {
    return FilterNavigable.createTreeNodeImpl(nc, (Filter)data);
  }
}
