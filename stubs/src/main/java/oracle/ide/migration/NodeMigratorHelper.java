// Stand-in for the IDE host's migration helper: moves the data of nodes opened from older versions to the current form.
package oracle.ide.migration;

import oracle.ide.panels.TraversableContext;

public abstract class NodeMigratorHelper
{
  public abstract void migrate(MigrationInfo[] infos, TraversableContext context);
}
