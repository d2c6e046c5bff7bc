// Stand-in for the patch library's hunk line: one line of a unified-diff hunk, its indicator (context, added, removed) and text.
package oracle.javatools.patch;

public class PatchHunkLine
{
  public static final int CONTEXT = 1;
  public static final int ADDED = 2;
  public static final int REMOVED = 3;

  private final int indicator;
  private final String lineData;

  public PatchHunkLine(int indicator, String lineData)
  {
    this.indicator = indicator;
    this.lineData = lineData;
  }

  public int getIndicator()
  {
    return indicator;
  }

  public String getLineData()
  {
    return lineData;
  }
}
