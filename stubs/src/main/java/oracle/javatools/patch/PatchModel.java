// Stand-in for the patch library's model: the entries (changed files) of a patch.
package oracle.javatools.patch;

public class PatchModel
{
  private final PatchEntry[] entries;

  public PatchModel(PatchEntry[] entries)
  {
    this.entries = entries;
  }

  public PatchEntry[] getEntries()
  {
    return entries.clone();
  }
}
