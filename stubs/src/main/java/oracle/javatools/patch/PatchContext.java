// Stand-in for the patch library's match result: which entries matched their files and the line (0-based, -1 none) each hunk matched at.
package oracle.javatools.patch;

import java.util.IdentityHashMap;
import java.util.Map;

public class PatchContext implements Cloneable
{
  private IdentityHashMap<PatchEntry, Boolean> entries = new IdentityHashMap<PatchEntry, Boolean>();
  private IdentityHashMap<PatchHunk, Integer> hunks = new IdentityHashMap<PatchHunk, Integer>();

  public boolean isEntryMatched(PatchEntry entry)
  {
    return Boolean.TRUE.equals(entries.get(entry));
  }

  public void setEntryMatched(PatchEntry entry, boolean matched)
  {
    entries.put(entry, matched);
  }

  public int getHunkMatchLine(PatchHunk hunk)
  {
    Integer line = hunks.get(hunk);
    return line != null ? line : -1;
  }

  public void setHunkMatchLine(PatchHunk hunk, int line)
  {
    hunks.put(hunk, line);
  }

  public Object clone()
  {
    try
    {
      PatchContext c = (PatchContext) super.clone();
      c.entries = new IdentityHashMap<PatchEntry, Boolean>(entries);
      c.hunks = new IdentityHashMap<PatchHunk, Integer>(hunks);
      return c;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError(e);
    }
  }
}
