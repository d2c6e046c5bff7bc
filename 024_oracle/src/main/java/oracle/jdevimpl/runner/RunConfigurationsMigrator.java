package oracle.jdevimpl.runner;

import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.jdeveloper.runner.RunConfigurations;

/**
 * Moves the single run configuration of projects from older versions into the project's list of
 * run configurations (the shared one as the default configuration).
 */
final class RunConfigurationsMigrator extends NodeMigratorHelper
{
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    for (int i = 0; i < infos.length; i++)
    {
      if (infos[i].getNode() instanceof Project)
        RunConfigurations.projectMigrating((Project) infos[i].getNode());
    }
  }
}
