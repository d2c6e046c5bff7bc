// Stand-in for the IDE host's project migrator: names the migrator whose version a new project records.
package oracle.ide.model;

public class ProjectMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";
}
