// Stand-in for the IDE host's resource-paths migrator: a helper of the project migrator for the resources content set.
package oracle.ide.model;

public class ResourcePathsMigrator
{
  private static final ResourcePathsMigrator instance = new ResourcePathsMigrator();

  public static ResourcePathsMigrator getInstance()
  {
    return instance;
  }
}
