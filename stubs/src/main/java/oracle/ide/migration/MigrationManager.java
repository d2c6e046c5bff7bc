// Stand-in for the IDE host's migration manager: the registered migrators, run on an earlier installation's settings folder.
package oracle.ide.migration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MigrationManager
{
  private static final MigrationManager instance = new MigrationManager();

  private final List<Migrator> migrators = new ArrayList<Migrator>();

  public static MigrationManager getMigrationManager()
  {
    return instance;
  }

  public synchronized void registerMigrator(Migrator migrator)
  {
    migrators.add(migrator);
  }

  /** The registered migrator of that class, or null. */
  public synchronized Migrator getMigrator(Class migratorClass)
  {
    for (Migrator m : migrators)
      if (m.getClass() == migratorClass)
        return m;
    return null;
  }

  /** Runs every migrator with a chosen category; the messages they give. */
  public List<String> migrate(File sourceDir, File destDir)
  {
    List<Migrator> all;
    synchronized (this)
    {
      all = new ArrayList<Migrator>(migrators);
    }
    List<String> messages = new ArrayList<String>();
    for (Migrator m : all)
    {
      boolean chosen = false;
      for (int c : m.getCategories())
        chosen |= m.isSelected(c);
      String[] out = chosen ? m.migrate(sourceDir, destDir) : null;
      if (out != null)
        for (String s : out)
          messages.add(s);
    }
    return messages;
  }

  /**
   * The earlier installation's home, from its settings folder (<home>/jdev/<settings>): the folder
   * above the "jdev" folder holding it; null when the settings folder is not inside one.
   */
  public File getOracleHomeDirectory(File sourceDir)
  {
    File parent = sourceDir != null ? sourceDir.getAbsoluteFile().getParentFile() : null;
    return parent != null && "jdev".equals(parent.getName()) ? parent.getParentFile() : null;
  }
}
