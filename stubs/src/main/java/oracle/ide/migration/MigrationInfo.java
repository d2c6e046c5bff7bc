// Stand-in for the IDE host's migration info: a node opened from an older version, and that version.
package oracle.ide.migration;

import oracle.ide.model.Node;

public class MigrationInfo
{
  private final Node node;
  private final String version;

  public MigrationInfo(Node node, String version)
  {
    this.node = node;
    this.version = version;
  }

  public Node getNode()
  {
    return node;
  }

  public String getVersion()
  {
    return version;
  }

  /** The node waits to be migrated. */
  public static final int MIGRATION_PENDING = 0;
  private final int migrationStatus = MIGRATION_PENDING;

  public int getMigrationStatus()
  {
    return migrationStatus;
  }
}
