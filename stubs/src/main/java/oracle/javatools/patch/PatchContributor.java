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

  protected boolean isArgumentFileExists()
  {
    return argument != null && argument.exists();
  }

  protected boolean isArgumentDirectory()
  {
    return argument != null && argument.isDirectory();
  }

  protected abstract PatchIndexFile constructIndexFileImpl(File directory, String name);

  /** The side's file (a single-file side: the file under its name). */
  public PatchIndexFile getIndexFile()
  {
    return isArgumentFileExists() ? constructIndexFileImpl(argument, name) : null;
  }

  /** The folder the patch's file paths are relative to. */
  public File getDirectoryFile()
  {
    return argument;
  }

  /** The single file chosen to patch (null: the whole folder). */
  public String getArgumentFilePath()
  {
    return name;
  }

  /** The file a patch path names, under the contributor's folder. */
  public PatchIndexFile constructIndexFile(String filePath)
  {
    return constructIndexFileImpl(argument, filePath);
  }
}
