// Stand-in for the editor library's gutter column: one named column of icon marks, one per line and order.
package oracle.javatools.editor.gutter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

public class GutterColumn
{
  private final Gutter gutter;
  private final String name;
  private final GutterColumnListener listener;
  private final List marks = new ArrayList();
  private int reservedWidth;

  GutterColumn(Gutter gutter, String name, GutterColumnListener listener)
  {
    this.gutter = gutter;
    this.name = name;
    this.listener = listener;
  }

  public String getName()
  {
    return name;
  }

  GutterColumnListener getListener()
  {
    return listener;
  }

  public void setReservedWidth(int width)
  {
    reservedWidth = width;
  }

  /** Where the column sits beside another named column (the position is kept only). */
  public void setLayoutConstraint(String otherColumn, int position)
  {
  }

  public synchronized GutterMark addGutterMark(int line, Icon icon, HighlightStyle style, int order, int options)
  {
    GutterMark m = new GutterMark(this, line, icon, style, order);
    marks.add(m);
    return m;
  }

  public synchronized void removeGutterMark(GutterMark mark)
  {
    marks.remove(mark);
  }

  public Gutter getGutter()
  {
    return gutter;
  }

  /** The first mark of line, or null. */
  public synchronized GutterMark getMarkAt(int line)
  {
    for (int i = 0; i < marks.size(); i++)
      if (((GutterMark) marks.get(i)).getLine() == line)
        return (GutterMark) marks.get(i);
    return null;
  }

  // removes every mark of the column
  public synchronized void removeAllGutterMarks()
  {
    marks.clear();
  }
}
