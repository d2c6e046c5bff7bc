/*
 * Top page of the data-sources editor. onEntry keeps the context, shows which file is edited,
 * loads the four sync checkboxes from the settings and lists the data sources; onExit writes the
 * checkboxes back to the settings before NDRPanel finishes its own exit. Refresh Now syncs at once
 * with a fresh settings object filled from the on-screen boxes, so the stored settings change only
 * on exit. New opens Details, which makes a connection pool, managed or native data source
 * according to the chosen radio button and puts it into the context under the list's item key.
 */
package oracle.jdevimpl.xml.oc4j.ds;

import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.NavigableContext;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.xml.oc4j.ds.BaseDataSource;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesUtil;
import oracle.jdevimpl.xml.CreateSupport;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.NDRPanel;

/**
 * The top page of the data-sources editor: how the file is kept in step with the IDE's
 * connections (create, update, delete, and on run or deploy), a Refresh Now doing it at once, and
 * New for a connection pool, managed or native data source.
 */
public class DataSourcesPanel extends NDRPanel implements CreateSupport
{
  private final JLabel _description = new JLabel();
  private final JCheckBox _cbCreate = new JCheckBox();
  private final JCheckBox _cbUpdate = new JCheckBox();
  private final JCheckBox _cbDelete = new JCheckBox();
  private final JCheckBox _cbAutoSync = new JCheckBox();
  private final JButton _refresh = new JButton();
  /**
   * The context of the latest onEntry, kept for the Refresh Now button, which has no context of
   * its own; null until the page is first entered.
   */
  private transient TraversableContext _tc;

  public DataSourcesPanel()
  {
    ResourceUtils.resButton(_cbCreate, DsArb.getString(DsArb.DATA_SOURCES_PANEL_CREATE_CHECK));
    ResourceUtils.resButton(_cbUpdate, DsArb.getString(DsArb.DATA_SOURCES_PANEL_UPDATE_CHECK));
    ResourceUtils.resButton(_cbDelete, DsArb.getString(DsArb.DATA_SOURCES_PANEL_DELETE_CHECK));
    ResourceUtils.resButton(_cbAutoSync, DsArb.getString(DsArb.DATA_SOURCES_PANEL_AUTO_SYNC_CHECK));
    ResourceUtils.resButton(_refresh, DsArb.getString(DsArb.DATA_SOURCES_PANEL_REFRESH_NOW_BUTTON));
    // One column with as many rows as components are added and a 2-pixel vertical gap, so every
    // row gets the same height.
    JPanel content = new JPanel(new GridLayout(0, 1, 0, 2));
    content.add(_description);
    content.add(_cbCreate);
    content.add(_cbUpdate);
    content.add(_cbDelete);
    content.add(new JLabel(DsArb.getString(DsArb.DATA_SOURCES_PANEL_HINT)));
    content.add(new JLabel(DsArb.getString(DsArb.DATA_SOURCES_PANEL_REFRESH_NOW_LABEL)));
    // Wrapping the button in a left-aligned flow panel keeps it at its preferred width instead of
    // stretching it across the grid cell.
    JPanel refresh = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 0, 0));
    refresh.add(_refresh);
    content.add(refresh);
    content.add(_cbAutoSync);
    add(content, gbc(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                     GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2)));
    _refresh.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        refreshNow();
      }
    });
    setHelpID("f1_dd_datasources_html");
  }

  public void onEntry(TraversableContext tc)
  {
    // The superclass's entry runs first, before the fields of this page are filled.
    super.onEntry(tc);
    _tc = tc;
    DataSourcesNode node = DataSourcesEditor.getDataSourcesNode(tc);
    // The text is wrapped in html so the label can break lines, and newlines become <br> because
    // HTML ignores them; with a file URL, DESC2 is filled with its platform path, otherwise the
    // generic DESC is shown.
    _description.setText("<html>" + (node != null && node.getURL() != null
      ? MessageFormat.format(DsArb.getString(DsArb.DATA_SOURCES_PANEL_DESC2),
                             new Object[] { URLFileSystem.getPlatformPathName(node.getURL()) })
      : DsArb.getString(DsArb.DATA_SOURCES_PANEL_DESC)).replace("\n", "<br>") + "</html>");
    DataSourcesSettings settings = DataSourcesSettings.getSettings(tc);
    _cbCreate.setSelected(settings.isCreateDataSources());
    _cbUpdate.setSelected(settings.isUpdateDataSources());
    _cbDelete.setSelected(settings.isDeleteDataSources());
    _cbAutoSync.setSelected(settings.isAutoSyncOnRunOrDeploy());
    setElementList(DataSourcesEditor.getDataSources(tc).getDataSources());
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    DataSourcesSettings settings = DataSourcesSettings.getSettings(tc);
    settings.setCreateDataSources(_cbCreate.isSelected());
    settings.setUpdateDataSources(_cbUpdate.isSelected());
    settings.setDeleteDataSources(_cbDelete.isSelected());
    settings.setAutoSyncOnRunOrDeploy(_cbAutoSync.isSelected());
    // The settings are written before super.onExit, so they stay changed even if that call throws
    // a TraversalException.
    super.onExit(tc);
  }

  /** Brings the edited data sources in step with the IDE's connections, with the settings shown. */
  private void refreshNow()
  {
    // Guards a click made before the page was ever entered.
    if (_tc == null)
      return;
    // A fresh settings object, not getSettings, so the refresh follows the boxes as shown without
    // storing them; the auto-sync box is not copied into it.
    DataSourcesSettings settings = DataSourcesSettings.newInstance();
    settings.setCreateDataSources(_cbCreate.isSelected());
    settings.setUpdateDataSources(_cbUpdate.isSelected());
    settings.setDeleteDataSources(_cbDelete.isSelected());
    DataSources dataSources = DataSourcesEditor.getDataSources(_tc);
    DataSourcesUtil.syncWithConnectionManager(DataSourcesEditor.getDataSourcesNode(_tc),
      dataSources, dataSources.getDataSources(), settings);
  }

  protected String getElementListItemKey()
  {
    return DataSourcesEditor.DATA_SOURCE_KEY;
  }

  protected DefaultMutableTreeNode createTreeNode(NavigableContext nc, Object data)
  {
    // The tree node for each data source is built by DataSourcesNavigable.
    return DataSourcesNavigable.createTreeNodeImpl(nc, (BaseDataSource) data);
  }

  protected DetailPanel newCreatePanel()
  {
    return new Details();
  }

  /** The New dialog: the name and kind of the new data source. */
  private final class Details extends DetailPanel
  {
    private final JTextField _tfName =
      addWatchedTextField(DsArb.getString(DsArb.DATA_SOURCES_PANEL_DETAIL_NAME));
    private final JRadioButton _rbPool =
      addRadioButton(DsArb.getString(DsArb.DATA_SOURCES_PANEL_DETAIL_CONN_POOL_BTN));
    private final JRadioButton _rbManaged =
      addRadioButton(DsArb.getString(DsArb.DATA_SOURCES_PANEL_DETAIL_MANAGED_DS_BTN));
    private final JRadioButton _rbNative =
      addRadioButton(DsArb.getString(DsArb.DATA_SOURCES_PANEL_DETAIL_NATIVE_DS_BTN));

    Details()
    {
      // true marks this panel as a dialog, with its own help topic.
      super(true, "f1_dd_datasources_create_html");
      ButtonGroup kinds = new ButtonGroup();
      kinds.add(_rbPool);
      kinds.add(_rbManaged);
      kinds.add(_rbNative);
      // The button group makes the three kinds exclusive, so exactly one is selected once onEntry
      // picks the pool.
      addFill();
    }

    protected void onEntryImpl(TraversableContext tc, Object data)
    {
      _tfName.setText("");
      // Each time the dialog opens, the name is cleared and the connection pool preselected, so no
      // choice carries over from the last use.
      _rbPool.setSelected(true);
    }

    protected void onExitImpl(TraversableContext tc, Object resultData)
    {
      DataSources dataSources = DataSourcesEditor.getDataSources(tc);
      // Checked in order: pool, then managed, and native only when neither of the other two is
      // selected.
      BaseDataSource ds = _rbPool.isSelected() ? (BaseDataSource) dataSources.createConnectionPool()
        : _rbManaged.isSelected() ? (BaseDataSource) dataSources.createManagedDataSource()
        : (BaseDataSource) dataSources.createNativeDataSource();
      ds.setName(getText(_tfName));
      // The new data source is handed back by storing it in the context under the list's item key;
      // resultData is not used.
      tc.findAndReplace(getElementListItemKey(), ds);
    }

    protected String getDialogTitle()
    {
      return DsArb.getString(DsArb.DATA_SOURCES_PANEL_CREATE_TITLE);
    }
  }
}
