// Stand-in for the IDE host's project migrator: names the migrator whose version a new project records.
package oracle.ide.model;

public class ProjectMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.ProjectMigrator";

  private final java.util.List<Object> helpers = new java.util.ArrayList<Object>();

  /** Adds a helper that migrates one part of the project's settings. */
  public void addHelper(Object helper)
  {
    helpers.add(helper);
  }
}
