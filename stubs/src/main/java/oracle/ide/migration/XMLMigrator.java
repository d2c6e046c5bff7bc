// Stand-in for the IDE host's migrator of an XML settings file: by default the file (its name, namespace and root tag given by the subclass) is copied from the earlier settings folder when the new one has none.
package oracle.ide.migration;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public abstract class XMLMigrator extends Migrator
{
  protected XMLMigrator(int[] categories)
  {
    super(categories);
  }

  protected abstract String getFileName();

  protected abstract String getNamespaceURI();

  protected abstract String getRootTag();

  public String[] migrate(File sourceDir, File destDir)
  {
    File from = new File(sourceDir, getFileName());
    File to = new File(destDir, getFileName());
    if (!from.isFile() || to.exists())
      return null;
    try
    {
      destDir.mkdirs();
      Files.copy(from.toPath(), to.toPath());
      return null;
    }
    catch (IOException e)
    {
      return new String[] { e.getMessage() };
    }
  }
}
