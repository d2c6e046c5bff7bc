// Stand-in for the IDE's XML editor: the base of the node wizards (creation of a node from its key, shown as a dialog).
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.xml.util.NodeCreator;

public abstract class AbstractNodeWizard
  implements NodeCreator
{
  private static boolean _dialogRunning;

  /** Whether a node wizard's dialog is showing. */
  public static boolean isDialogRunning()
  {
    return _dialogRunning;
  }

  protected static void setDialogRunning(boolean running)
  {
    _dialogRunning = running;
  }
}
