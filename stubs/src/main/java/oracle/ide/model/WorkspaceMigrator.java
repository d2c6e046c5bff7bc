// Stand-in for the IDE host's workspace migrator: brings workspace files of older formats up to date (the current format needs nothing).
package oracle.ide.model;

public class WorkspaceMigrator
{
  public static final String MIGRATOR_NAME = "oracle.ide.model.WorkspaceMigrator";
}
