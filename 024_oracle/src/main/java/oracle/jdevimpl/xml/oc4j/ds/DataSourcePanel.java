/*
 * Panel for one data source in the data-sources editor. It groups four editor tabs (connection,
 * JNDI names, tuning and properties) inside a TabbedPanel, and GridBag weights of 1.0 with BOTH
 * fill make the tabs use all available space.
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

public class DataSourcePanel extends NDRPanel implements DeleteSupport
{
  private final TabbedPanel _tabbedPanel;

  public DataSourcePanel()
  {
    // The array order sets the tab order shown to the user.
    Navigable[] tabs = new Navigable[] {
        new Navigable(DsArb.getString(DsArb.DATA_SOURCE_PANEL_CONNECTION_NAV),
                      ConnectionPanel.class),
        new Navigable(DsArb.getString(DsArb.DATA_SOURCE_PANEL_JNDI_NAMES_NAV),
                      JndiNamesPanel.class),
        new Navigable(DsArb.getString(DsArb.DATA_SOURCE_PANEL_TUNING_NAV),
                      TuningPanel.class),
        new Navigable(DsArb.getString(DsArb.DATA_SOURCE_PANEL_PROPERTIES_NAV),
                      PropertiesPanel.class) };
    _tabbedPanel = new TabbedPanel(tabs);
    add(_tabbedPanel, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                          GridBagConstraints.BOTH, new Insets(0, 0, 0, 0)));
    setHelpID("f1_eos_ds_inst_html");
  }

  public void onEntry(TraversableContext tc)
  {
    super.onEntry(tc);
    // The superclass is entered before the tabs, and the element list is then filled with every
    // data source in the editor's DataSources.
    _tabbedPanel.onEntry(tc);
    DataSources dataSources = DataSourcesEditor.getDataSources(tc);
    setElementList(dataSources.getDataSources());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    // Only the tabbed panel receives onExit here.
    _tabbedPanel.onExit(tc);
  }
}
