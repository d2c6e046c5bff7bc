// Stand-in for the patch library's entry: the unified-diff hunks of one file of a patch.
package oracle.javatools.patch;

import java.util.List;

public class PatchEntry
{
  private final String oldName;
  private final String newName;
  private final List<String> unifiedDiff;

  public PatchEntry(String oldName, String newName, List<String> unifiedDiff)
  {
    this.oldName = oldName;
    this.newName = newName;
    this.unifiedDiff = unifiedDiff;
  }

  public String getOldName()
  {
    return oldName;
  }

  public String getNewName()
  {
    return newName;
  }

  /** The entry's lines in unified format, headers first. */
  public List<String> getUnifiedDiff()
  {
    return unifiedDiff;
  }
}
