// Stand-in for the editor library's file overview margin: marks by category and line beside the editor.
package oracle.javatools.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.editor.highlight.HighlightStyle;

public class FileOverviewMargin
{
  private final Map marks = new HashMap();
  private static final Map markColors = new HashMap();

  /** The colour (style) marks of category are drawn in. */
  public static void setMarkColor(String category, HighlightStyle style)
  {
    markColors.put(category, style);
  }

  public synchronized void addMark(String category, int line, FileOverviewMark mark)
  {
    List l = (List) marks.get(category);
    if (l == null)
      marks.put(category, l = new ArrayList());
    l.add(new Object[] { Integer.valueOf(line), mark });
  }

  public synchronized void removeMark(String category, int line, FileOverviewMark mark)
  {
    List l = (List) marks.get(category);
    if (l == null)
      return;
    for (int i = 0; i < l.size(); i++)
    {
      Object[] e = (Object[]) l.get(i);
      if (((Integer) e[0]).intValue() == line && e[1] == mark)
      {
        l.remove(i);
        return;
      }
    }
  }

  // removes all marks of category
  public synchronized void clearMarks(String category)
  {
    marks.remove(category);
  }
}
