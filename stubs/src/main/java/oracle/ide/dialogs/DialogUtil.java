// Stand-in for the IDE host's dialog helpers: makes a standard dialog owned by a window.
package oracle.ide.dialogs;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;

import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;

public final class DialogUtil
{
  private DialogUtil()
  {
  }

  /** A dialog owned by owner's frame; null when there is no display. */
  public static JEWTDialog createJEWTDialogOwnedBy(Component owner)
  {
    if (GraphicsEnvironment.isHeadless())
      return null;
    Frame frame = owner instanceof Frame ? (Frame) owner
                  : owner != null ? (Frame) SwingUtilities.getAncestorOfClass(Frame.class, owner) : null;
    return new JEWTDialog(frame);
  }

  /** A new chooser of files and directories as URLs. */
  public static oracle.ide.net.URLChooser newURLChooser()
  {
    return new oracle.ide.net.URLChooser();
  }
}
