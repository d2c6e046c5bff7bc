package oracle.jdevimpl.xml.oc4j.ds;

import java.io.IOException;
import java.net.URL;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFileSystem;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesIO;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesSettings;
import oracle.jdeveloper.xml.oc4j.ds.DataSourcesUtil;
import oracle.jdevimpl.runner.oc4j.Oc4jWorkspaceConfig;

/**
 * Migrates the data sources of workspaces opened from older versions: the workspace's
 * data-sources file, where it has one, is brought in line with the connection manager (as the
 * workspace's data-sources settings allow), in the layout of the file's own version.
 */
public class DataSourcesMigratorHelper extends NodeMigratorHelper
{
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    for (int i = 0; i < infos.length; i++)
    {
      Node node = infos[i].getNode();
      if (node instanceof Workspace)
        migrateDataSources((Workspace) node);
    }
  }

  private void migrateDataSources(Workspace workspace)
  {
    URL dsURL = Oc4jWorkspaceConfig.getWorkspaceDataSourcesURL(workspace.getURL());
    if (!URLFileSystem.exists(dsURL))
      return;
    // A file that cannot be read or written stays as it is.
    try
    {
      DataSourcesIO io = new DataSourcesIO();
      io.load(dsURL);
      boolean is10_1 = DataSourcesIO.TARGET_NAMESPACE_10_1.equals(
        io.getDocument().getDocumentElement().getNamespaceURI());
      DataSourcesUtil.syncWithConnectionManager(io.getDataSources(),
                                                DataSourcesSettings.getSettings(workspace),
                                                is10_1);
      io.save(dsURL);
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
