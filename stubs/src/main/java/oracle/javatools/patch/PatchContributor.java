// Stand-in for the patch library's contributor: one side of a patch, a single file (or a folder) named by argument and name.
package oracle.javatools.patch;

import java.io.File;

public abstract class PatchContributor
{
  private final File argument;
  private final String name;

  protected PatchContributor(File argument, String name)
  {
    this.argument = argument;
    this.name = name;
  }

  public String getName()
  {
    return name;
  }

  protected abstract boolean isArgumentFileExists();

  protected abstract boolean isArgumentDirectory();

  protected abstract PatchIndexFile constructIndexFileImpl(File directory, String name);

  /** The side's file (a single-file side: the file under its name). */
  public PatchIndexFile getIndexFile()
  {
    return isArgumentFileExists() ? constructIndexFileImpl(argument, name) : null;
  }
}
