/*
 * Document listener that keeps the panel's icon preview in step with edits to the icon location
 * text.
 */
package oracle.jdevimpl.externaltools.ui;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public final class ToolDisplayPanelIconListener
  implements DocumentListener
{
  final ToolDisplayPanel panel;
  public void changedUpdate(DocumentEvent de)
  {
    // Inserts, removals and attribute changes all lead to the same preview refresh.
    panel.updatePreviewIcon();
  }


  public void insertUpdate(DocumentEvent de)
  {
    panel.updatePreviewIcon();
  }


  public void removeUpdate(DocumentEvent de)
  {
    panel.updatePreviewIcon();
  }

  public ToolDisplayPanelIconListener(ToolDisplayPanel panel) {
    this.panel = panel;
  }
}
