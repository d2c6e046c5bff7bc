// Stand-in for the IDE host's wait cursor: shows a busy cursor on the main window after a delay until hidden.
package oracle.ide.controls;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import oracle.ide.Ide;

public class WaitCursor
{
  private int shown;

  /** Shows the busy cursor (the delay before it shows is not kept here). */
  public synchronized void show(long delayMillis)
  {
    if (shown++ == 0)
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
  }

  public synchronized void hide()
  {
    if (shown > 0 && --shown == 0)
      setCursor(Cursor.getDefaultCursor());
  }

  private static void setCursor(Cursor cursor)
  {
    if (GraphicsEnvironment.isHeadless())
      return;
    Frame frame = Ide.getMainWindow();
    if (frame != null)
      frame.setCursor(cursor);
  }

  public void show()
  {
    show(0);
  }

  public WaitCursor()
  {
  }

  /** A wait cursor for the window or component c (shown over the IDE's main window in this stand-in). */
  public WaitCursor(java.awt.Component c)
  {
  }

  /** Shows the cursor over window or component c as well (the stand-in shows it over the main window). */
  public void attach(Object c)
  {
  }

  public void detach(Object c)
  {
  }
}
