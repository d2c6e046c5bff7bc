// Stand-in for the patch library's hunk: the line ranges of a unified-diff hunk ("@@ -a,b +c,d @@") and its lines.
package oracle.javatools.patch;

import java.util.ArrayList;
import java.util.List;

public class PatchHunk
{
  private final int fromLine, fromCount, toLine, toCount;
  private final PatchHunkLine[] lines;

  public PatchHunk(int fromLine, int fromCount, int toLine, int toCount, PatchHunkLine[] lines)
  {
    this.fromLine = fromLine;
    this.fromCount = fromCount;
    this.toLine = toLine;
    this.toCount = toCount;
    this.lines = lines;
  }

  public int getFromFileLineNumber() { return fromLine; }
  public int getFromFileLineCount() { return fromCount; }
  public int getToFileLineNumber() { return toLine; }
  public int getToFileLineCount() { return toCount; }

  public PatchHunkLine[] getLines()
  {
    return lines.clone();
  }

  /** The lines of one side: the from-side drops added lines, the to-side drops removed ones. */
  List<String> side(boolean from)
  {
    List<String> out = new ArrayList<String>();
    for (PatchHunkLine line : lines)
      if (line.getIndicator() != (from ? PatchHunkLine.ADDED : PatchHunkLine.REMOVED))
        out.add(line.getLineData());
    return out;
  }

  /** The same hunk turning the to-side back into the from-side. */
  PatchHunk reverse()
  {
    PatchHunkLine[] r = new PatchHunkLine[lines.length];
    for (int i = 0; i < lines.length; i++)
    {
      int ind = lines[i].getIndicator();
      r[i] = new PatchHunkLine(ind == PatchHunkLine.ADDED ? PatchHunkLine.REMOVED
                               : ind == PatchHunkLine.REMOVED ? PatchHunkLine.ADDED : ind, lines[i].getLineData());
    }
    return new PatchHunk(toLine, toCount, fromLine, fromCount, r);
  }
}
