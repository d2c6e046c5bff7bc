// Stand-in for the IDE's editor popup manager: shows (and hides) an editor pane's context menu on a popup trigger.
package oracle.javatools.editor;

import java.awt.event.MouseEvent;

public interface PopupManager
{
  void showPopup(BasicEditorPane editor, MouseEvent event);

  void hidePopup(BasicEditorPane editor);
}
