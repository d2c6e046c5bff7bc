// Stand-in for the editor library's gutter: the strip beside an editor's lines that holds mark columns and tells listeners of clicks on a line.
package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

public class Gutter
{
  private final List columns = new ArrayList();
  private final List clickListeners = new ArrayList();

  /** The column registered under name, or null. */
  public synchronized GutterColumn lookupGutterColumn(String name)
  {
    for (int i = 0; i < columns.size(); i++)
    {
      GutterColumn c = (GutterColumn) columns.get(i);
      if (c.getName().equals(name))
        return c;
    }
    return null;
  }

  public synchronized GutterColumn createGutterColumn(String name, GutterColumnListener listener)
  {
    GutterColumn c = new GutterColumn(this, name, listener);
    columns.add(c);
    return c;
  }

  public synchronized void removeGutterColumn(GutterColumn column)
  {
    columns.remove(column);
  }

  public synchronized void addGutterClickListener(GutterClickListener l)
  {
    clickListeners.add(l);
  }

  public synchronized void removeGutterClickListener(GutterClickListener l)
  {
    clickListeners.remove(l);
  }

  /** A click on line (from 1, as the code editor counts): marks of that line hear of it first, then the click listeners. */
  public void fireLineClicked(int line, MouseEvent event)
  {
    Object[] cs, ls;
    synchronized (this)
    {
      cs = columns.toArray();
      ls = clickListeners.toArray();
    }
    for (int i = 0; i < cs.length; i++)
    {
      GutterMark m = ((GutterColumn) cs[i]).getMarkAt(line);
      if (m != null && ((GutterColumn) cs[i]).getListener() != null)
        ((GutterColumn) cs[i]).getListener().markClicked(m, line, event);
    }
    for (int i = 0; i < ls.length; i++)
      ((GutterClickListener) ls[i]).lineClicked(this, line, event);
  }

  /** The first mark of line in any column, or null. */
  public synchronized GutterMark getMarkAtLine(int line)
  {
    for (int i = 0; i < columns.size(); i++)
    {
      GutterMark m = ((GutterColumn) columns.get(i)).getMarkAt(line);
      if (m != null)
        return m;
    }
    return null;
  }
}
