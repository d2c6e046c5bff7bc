/*
 * Extends the AWT window listener with a windowCreated callback and its event id constant.
 */
package oracle.toplink.utility;

import java.awt.event.WindowEvent;

public interface WindowListener extends java.awt.event.WindowListener {
  public static final int WINDOW_CREATED = 210;

  public void windowCreated(WindowEvent e);
}
