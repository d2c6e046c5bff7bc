package oracle.jdeveloper.jgoodies;

import oracle.ide.Addin;
import oracle.ide.editor.EditorManager;

/**
 * Implements the Form Layout AddIn to the JDeveloper IDE.
 */

public class FormLayoutAddin implements Addin
{
  public void initialize() {
    EditorManager m = EditorManager.getEditorManager();
    // Hooks the Form Layout context menu listener into the editor context menu when the add-in
    // initializes.
    m.getContextMenu().addContextMenuListener(new FormLayoutContextMenuListener());
  }
}
