// Stand-in for the IDE host's node migrator: the helpers registered for one kind of node (projects, workspaces), run on the nodes opened from older versions.
package oracle.ide.migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.panels.TraversableContext;

public class NodeMigrator
{
  private static final Map<String, NodeMigrator> migrators = new HashMap<String, NodeMigrator>();

  private final List<NodeMigratorHelper> helpers = new ArrayList<NodeMigratorHelper>();

  public static synchronized NodeMigrator getNodeMigrator(String name)
  {
    return migrators.computeIfAbsent(name, k -> new NodeMigrator());
  }

  public synchronized void addHelper(NodeMigratorHelper helper)
  {
    helpers.add(helper);
  }

  public synchronized List<NodeMigratorHelper> getHelpers()
  {
    return new ArrayList<NodeMigratorHelper>(helpers);
  }

  /** Runs every helper on infos. */
  public void migrate(MigrationInfo[] infos, TraversableContext context)
  {
    for (NodeMigratorHelper h : getHelpers())
      h.migrate(infos, context);
  }
}
