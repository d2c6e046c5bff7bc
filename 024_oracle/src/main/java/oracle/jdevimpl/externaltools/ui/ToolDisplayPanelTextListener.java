/*
 * Document listener that refreshes the text preview and republishes whether the panel is complete
 * after every edit.
 */
package oracle.jdevimpl.externaltools.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.javatools.dialogs.ExceptionDialog;

public final class ToolDisplayPanelTextListener
  implements DocumentListener
{
  final ToolDisplayPanel panel;
  protected void doIt()
  {
    try
    {
      panel.updatePreviewText();
      boolean isComplete = panel.isComplete();

      // The old value is the negation of the new one, so the event never carries equal old and new
      // values.
      panel.firePropertyChange("isComplete", !isComplete, isComplete);
    }
    catch (RuntimeException re)
    {
      // Errors are shown against panel.getGUI(), not the panel itself.
      ExceptionDialog.showExceptionDialog(panel.getGUI(), re);
    }
  }


  public void changedUpdate(DocumentEvent de)
  {
    doIt();
  }


  public void insertUpdate(DocumentEvent de)
  {
    doIt();
  }


  public void removeUpdate(DocumentEvent de)
  {
    doIt();
  }

  public ToolDisplayPanelTextListener(ToolDisplayPanel panel) {
    this.panel = panel;
  }
}
