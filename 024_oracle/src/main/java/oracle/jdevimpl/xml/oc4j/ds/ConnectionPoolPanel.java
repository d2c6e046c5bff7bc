/*
 * Panel for a connection-pool entry in the data-sources editor. It splits the pool's settings
 * across ConnectionPoolAPanel and ConnectionPoolBPanel tabs, held in a TabbedPanel that fills the
 * whole panel.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdevimpl.xml.DeleteSupport;
import oracle.jdevimpl.xml.NDRPanel;

public class ConnectionPoolPanel extends NDRPanel implements DeleteSupport
{
  private final TabbedPanel _tabbedPanel;

  public ConnectionPoolPanel()
  {
    Navigable[] tabs = new Navigable[2];
    tabs[0] = new Navigable(DsArb.getString(DsArb.CONN_POOL_PANEL_A_NAV),
                            ConnectionPoolAPanel.class);
    tabs[1] = new Navigable(DsArb.getString(DsArb.CONN_POOL_PANEL_B_NAV),
                            ConnectionPoolBPanel.class);
    _tabbedPanel = new TabbedPanel(tabs);
    add(_tabbedPanel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
    setHelpID("f1_eos_ds_connpool_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    // The superclass is entered first, then the tabs, then the element list is filled with all
    // data sources from the editor's DataSources.
    _tabbedPanel.onEntry(tc);
    DataSources dataSources = DataSourcesEditor.getDataSources(tc);
    setElementList(dataSources.getDataSources());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Exit is forwarded only to the tabbed panel, which passes it on to its tabs.
    _tabbedPanel.onExit(tc);
  }
}
