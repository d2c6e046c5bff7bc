/*
 * Exposes data-source sync options as typed boolean accessors over a child HashStructure stored
 * under a fixed key. The factories either create a detached structure or reach into a workspace's
 * or project's properties, creating the child on first access. Changes are therefore written
 * straight into those properties.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.util.Namespace;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public class DataSourcesSettings 
  extends HashStructureAdapter
{
  /**
   * Private, so instances come only from the static factories, each wrapping the child structure
   * rather than the properties passed in.
   */
  private DataSourcesSettings(HashStructure hash)
  {
    super(hash);
  }

  public static DataSourcesSettings newInstance()
  {
    HashStructure props = HashStructure.newInstance();
    return newInstanceImpl(props);
  }

  private static DataSourcesSettings newInstanceImpl(HashStructure props)
  {
    HashStructure hash = props.getOrCreateHashStructure(DATA_KEY);
    return new DataSourcesSettings(hash);
  }

  public static DataSourcesSettings getSettings(Workspace ws)
  {
    HashStructure props = ws.getProperties();
    return newInstanceImpl(props);
  }

  public static DataSourcesSettings getSettings(Project project)
  {
    HashStructure props = project.getProperties();
    return newInstanceImpl(props);
  }

  /**
   * Unlike the other getters, this neither wraps nor creates anything: it casts whatever
   * setSettings stored under the key.
   */
  public static DataSourcesSettings getSettings(Namespace ns)
  {
    return (DataSourcesSettings)ns.get(DATA_KEY);
  }

  public static void setSettings(Namespace ns, DataSourcesSettings s)
  {
    ns.put(DATA_KEY, s);
  }

  /**
   * Unset keys fall back to defaults: create, update and auto-sync default to true, and delete
   * defaults to false.
   */
  public boolean isCreateDataSources()
  {
    return _hash.getBoolean(CREATE_DATA_SOURCES,true);
  }

  public void setCreateDataSources(boolean b)
  {
    _hash.putBoolean(CREATE_DATA_SOURCES, b);
  }

  public boolean isUpdateDataSources()
  {
    return _hash.getBoolean(UPDATE_DATA_SOURCES, true);
  }

  public void setUpdateDataSources(boolean b)
  {
    _hash.putBoolean(UPDATE_DATA_SOURCES, b);
  }

  public boolean isDeleteDataSources()
  {
    return _hash.getBoolean(DELETE_DATA_SOURCES, false);
  }

  public void setDeleteDataSources(boolean b)
  {
    _hash.putBoolean(DELETE_DATA_SOURCES, b);
  }

  public boolean isAutoSyncOnRunOrDeploy()
  {
    return _hash.getBoolean(AUTO_SYNC_ON_RUN_OR_DEPLOY, true);
  }

  public void setAutoSyncOnRunOrDeploy(boolean b)
  {
    _hash.putBoolean(AUTO_SYNC_ON_RUN_OR_DEPLOY, b);
  }

  private static final String DATA_KEY = "oc4j-data-source-settings";
  private static final String CREATE_DATA_SOURCES = "createDataSources";
  private static final String UPDATE_DATA_SOURCES = "updateDataSources";
  private static final String DELETE_DATA_SOURCES = "deleteDataSources";
  private static final String AUTO_SYNC_ON_RUN_OR_DEPLOY = "autoSyncOnRunOrDeploy";
}
