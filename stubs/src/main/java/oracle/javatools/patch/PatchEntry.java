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

  private PatchHunk[] hunks;

  /** An entry made of hunks (a reversed entry): its unified lines are written from them. */
  public PatchEntry(String oldName, String newName, PatchHunk[] hunks)
  {
    this(oldName, newName, unifiedLines(oldName, newName, hunks));
    this.hunks = hunks;
  }

  /** The file the patch changes, as the patch names it (null: the patch adds the file). */
  public String getFromFile()
  {
    return oldName;
  }

  /** The file the patch leaves (null: the patch removes the file). */
  public String getToFile()
  {
    return newName;
  }

  /** The entry's hunks, read from its "@@ -a,b +c,d @@" headers and the lines below them. */
  public PatchHunk[] getHunks()
  {
    if (hunks == null)
    {
      java.util.List<PatchHunk> out = new java.util.ArrayList<PatchHunk>();
      java.util.regex.Pattern header = java.util.regex.Pattern.compile("^@@ -(\\d+)(?:,(\\d+))? \\+(\\d+)(?:,(\\d+))? @@.*");
      for (int i = 0; i < unifiedDiff.size(); i++)
      {
        java.util.regex.Matcher m = header.matcher(unifiedDiff.get(i));
        if (!m.matches())
          continue;
        int fromCount = m.group(2) != null ? Integer.parseInt(m.group(2)) : 1;
        int toCount = m.group(4) != null ? Integer.parseInt(m.group(4)) : 1;
        java.util.List<PatchHunkLine> lines = new java.util.ArrayList<PatchHunkLine>();
        int from = 0, to = 0;
        for (int j = i + 1; j < unifiedDiff.size() && (from < fromCount || to < toCount); j++)
        {
          String line = unifiedDiff.get(j);
          char c = line.isEmpty() ? ' ' : line.charAt(0);
          String data = line.isEmpty() ? "" : line.substring(1);
          if (c == '+') { lines.add(new PatchHunkLine(PatchHunkLine.ADDED, data)); to++; }
          else if (c == '-') { lines.add(new PatchHunkLine(PatchHunkLine.REMOVED, data)); from++; }
          else if (c == ' ') { lines.add(new PatchHunkLine(PatchHunkLine.CONTEXT, data)); from++; to++; }
          else if (c != '\\') break;
        }
        out.add(new PatchHunk(Integer.parseInt(m.group(1)), fromCount, Integer.parseInt(m.group(3)), toCount,
                              lines.toArray(new PatchHunkLine[0])));
      }
      hunks = out.toArray(new PatchHunk[0]);
    }
    return hunks.clone();
  }

  private static List<String> unifiedLines(String oldName, String newName, PatchHunk[] hunks)
  {
    List<String> out = new java.util.ArrayList<String>();
    out.add("--- " + (oldName != null ? oldName : "/dev/null"));
    out.add("+++ " + (newName != null ? newName : "/dev/null"));
    for (PatchHunk h : hunks)
    {
      out.add("@@ -" + h.getFromFileLineNumber() + "," + h.getFromFileLineCount() + " +" + h.getToFileLineNumber() + "," + h.getToFileLineCount() + " @@");
      for (PatchHunkLine l : h.getLines())
        out.add((l.getIndicator() == PatchHunkLine.ADDED ? "+" : l.getIndicator() == PatchHunkLine.REMOVED ? "-" : " ") + l.getLineData());
    }
    return out;
  }
}
