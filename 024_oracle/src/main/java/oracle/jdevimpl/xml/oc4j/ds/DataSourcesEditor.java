package oracle.jdevimpl.xml.oc4j.ds;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.panels.Navigable;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.ds.BaseDataSource;
import oracle.jdeveloper.xml.oc4j.ds.ConnectionFactory;
import oracle.jdeveloper.xml.oc4j.ds.DataSources;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesNode;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdevimpl.deploy.common.CommonEditor;
import oracle.jdevimpl.deploy.j2ee.J2eeProfileEditor;
import oracle.jdevimpl.runner.oc4j.Oc4jWorkspaceConfig;
import oracle.jdevimpl.xml.ModalEditor;
import oracle.jdevimpl.xml.PreviewPanel;

/**
 * DataSourcesEditor is an Editor for editing data-sources.xml info
 */
public class DataSourcesEditor extends ModalEditor {
  private static final String DATA_SOURCES_KEY = "data-sources";
  /**
   * DataSourcesNavigable passes this same key when it builds tree nodes, so getDataSource and
   * setDataSource work on the value bound there.
   */
  static final String DATA_SOURCE_KEY = "data-source";
  static final String PROPERTY_KEY = "property";
  static final String CONNECTION_FACTORY_KEY = "connection-factory";
  static final String REPLACEMENT_MESSAGE = "replacement-message";

  private final DataSourcesNode _node;
  private final Project         _project;
  private final Workspace       _workspace;
  private DataSourcesSettings _dataSourcesSettings;
  private DataSourcesSettings _newDataSourcesSettings;

  /**
   * Constructor that initializes data members.
   * @param node the DataSourcesNode
   * @param model the data-sources.xml model
   * @param project the Project context, or null
   * @param workspace the Workspace context, or null
  **/
  public DataSourcesEditor(DataSourcesNode node, DataSources model, 
                           Project project, Workspace workspace) {
    super(model, true, false);
    _node = node;
    _project = project;
    _workspace = workspace;
  }

  /**
   * Get title for the editor.
   * @return Data Sources
  **/
  protected String getTitle() {
    return DsArb.getString(DsArb.DATA_SOURCES_EDITOR_TITLE);
  }

  /**
   * Return an array of Navigables to use.
   * @return array of: DataSourceNavigable and PreviewPanel
  **/
  protected Navigable[] getNavigables() {
    // The data-sources tree comes first and the XML preview second.
    return new Navigable[]{new DataSourcesNavigable(), 
                           PreviewPanel.
                            createNavigable(DsArb.getString(DsArb.DATA_SOURCES_EDITOR_PREVIEW_NAV),
                                            "f1_dd_datasources_previewxml_html")};
  }

  /**
   * The root data key of the data to use.
   * @return "data-sources"
  **/
  protected String getDataKey() {
    return DATA_SOURCES_KEY;
  }

  /**
   * Determine which setting to use.
   * @param workspace the Workspace context, or null
   * @param project the Project context, or null
   * @param dataSourcesURL the URL of the data-sources.xml file, or null
   * @return the appropriate DataSourcesSettings
  **/
  public static DataSourcesSettings getDataSourcesSettings(Workspace workspace,
                                                           Project project,
                                                           URL dataSourcesURL) {
    DataSourcesSettings settings;
    // Resolution order: with no workspace, a fresh instance tied to nothing is used. With a
    // workspace but no project, the workspace settings are used. With a project, a URL that is set
    // and differs from the workspace's own data-sources URL selects the project settings.
    if (workspace == null) {
      settings = DataSourcesSettings.newInstance();
    } else if (project == null) {
      settings = DataSourcesSettings.getSettings(workspace);
    } else if (dataSourcesURL != null &&
               !dataSourcesURL.equals(Oc4jWorkspaceConfig.getWorkspaceDataSourcesURL(workspace.getURL()))) {
      settings = DataSourcesSettings.getSettings(project);
    } else {
      settings = DataSourcesSettings.getSettings(workspace);
    }
    return settings;
  }

  /**
   * Put the DataSourceNode and DataSourcesSettings in the namespace for access
   * during editing. Note: DataSourcesSettings is copied so that edits are
   * only applied to the original when changes are committed.
   * @param data namespace to put the info in
  **/
  protected void scatterData(Namespace data) {
    setDataSourcesNode(data, _node);
    // The settings are resolved from the node's own URL, so _node must not be null. They have to
    // be resolved before the copy below, which is built from them.
    _dataSourcesSettings = getDataSourcesSettings(_workspace, _project, _node.getURL());
    // Panels edit only this copy. The original stays unchanged until committingChanges copies the
    // copy back, so an edit that is never committed leaves it as it was.
    _newDataSourcesSettings = (DataSourcesSettings)_dataSourcesSettings.copyTo(DataSourcesSettings.newInstance());
    DataSourcesSettings.setSettings(data, _newDataSourcesSettings);
    CommonEditor.putWorkspace(_workspace, data);
  }

  /**
   * Commit the Editors changes to the DataSourceSettings.
  **/
  protected void committingChanges(Namespace data) {
    // Writes the edited copy into the settings object resolved in scatterData. Both fields are set
    // only there, so calling this before scatterData throws NullPointerException.
    _newDataSourcesSettings.copyTo(_dataSourcesSettings);
  }

  /**
   * Return the DataSourcesNode that this editor is for.
   * @param data the Namespace to look in
   * @return the DataSourcesNode
  **/
  static DataSourcesNode getDataSourcesNode(Namespace data) {
    // The descriptor node slot is shared with J2eeProfileEditor. Anything other than a
    // DataSourcesNode stored there makes this cast throw ClassCastException.
    return (DataSourcesNode)J2eeProfileEditor.getDescriptorNode(data);
  }

  /**
   * Set the DataSourcesNode to use.
   * @param data namespace to set node in
   * @param node the DataSourcesNode
  **/
  public static void setDataSourcesNode(Namespace data, DataSourcesNode node){
    J2eeProfileEditor.setDescriptorNode(node, data);
  }

  /**
   * Get the DataSources set to edit.
   * @param data namespace to get from
   * @return DataSources model
  **/
  static DataSources getDataSources(Namespace data) {
    // The getters below cast whatever is stored under their key, so a value of another type under
    // the same key throws ClassCastException.
    return (DataSources)data.find(DATA_SOURCES_KEY);
  }

  /**
   * Set the DataSources to edit.
   * @param data namespace to put it in
   * @param srcs DataSources to use
  **/
  public static void setDataSources(final Namespace data, DataSources srcs) {
    data.findAndReplace(DATA_SOURCES_KEY, srcs);
  }
  
  /**
   * Get the current BaseDataSource set to edit.
   * @param data namespace to get from
   * @return BaseDataSource model
  **/
  static BaseDataSource getDataSource(Namespace data) {
    return (BaseDataSource)data.find(DATA_SOURCE_KEY);
  }
  
  /**
   * Set the BaseDataSource to edit.
   * @param data namespace to put it in
   * @param baseDs BaseDataSource to use
  **/
  static void setDataSource(final Namespace data, final BaseDataSource baseDs) {
    data.findAndReplace(DATA_SOURCE_KEY, baseDs);
  }

  /**
   * Set the ConnectionFactory.
   * @param data the namespace to put in
   * @param connFactory the ConnectionFactory
  **/
  public static void setConnectionFactory(final Namespace data, ConnectionFactory connFactory) {
    data.findAndReplace(CONNECTION_FACTORY_KEY, connFactory);
  }

  /**
   * Get the ConnectionFactory.
   * @param data the namespace to look in
   * @return the ConnectionFactory to edit
  **/
  static ConnectionFactory getConnectionFactory(Namespace data) {
    return (ConnectionFactory)data.find(CONNECTION_FACTORY_KEY);
  }

  /**
   * Set the ReplacementMessage.
   * @param data the namespace to put in
   * @param replacementMessage the String data
  **/
  public static void setReplacementMessage(final Namespace data, String replacementMessage){
    data.findAndReplace(REPLACEMENT_MESSAGE, replacementMessage);
  }  
  
  /**
   * Get the ReplacementMessage.
   * @param data the namespace to look in
   * @return the message String
  **/
  static String getReplacementMessage(Namespace data) {
    return (String)data.find(REPLACEMENT_MESSAGE);
  }

}
