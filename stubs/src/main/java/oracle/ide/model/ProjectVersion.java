// Stand-in for the IDE host's project version: records in a new project the format version of each migrator.
package oracle.ide.model;

public final class ProjectVersion
{
  public static final String DATA_KEY = "oracle.ide.model.ProjectVersion";
  public static final String CURRENT_VERSION = "1.0";

  private ProjectVersion()
  {
  }

  public static void initializeVersions(Project project, String migratorName)
  {
    project.getProperties().putString(DATA_KEY + "/" + migratorName, CURRENT_VERSION);
  }
}
