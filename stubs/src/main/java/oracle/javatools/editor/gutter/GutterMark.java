// Stand-in for the editor library's gutter mark: an icon on one line of a gutter column, with the user's data.
package oracle.javatools.editor.gutter;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

public class GutterMark
{
  private final GutterColumn column;
  private int line;
  private Icon icon;
  private final HighlightStyle style;
  private final int order;
  private Object userData;

  GutterMark(GutterColumn column, int line, Icon icon, HighlightStyle style, int order)
  {
    this.column = column;
    this.line = line;
    this.icon = icon;
    this.style = style;
    this.order = order;
  }

  public int getLine()
  {
    return line;
  }

  public Object getUserData()
  {
    return userData;
  }

  public void setUserData(Object userData)
  {
    this.userData = userData;
  }

  public void setIcon(Icon icon)
  {
    this.icon = icon;
  }

  public Icon getIcon()
  {
    return icon;
  }

  public GutterColumn getGutterColumn()
  {
    return column;
  }

  public Gutter getGutter()
  {
    return column.getGutter();
  }
}
