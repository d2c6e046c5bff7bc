package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.beans.PropertyEditorManager;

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
    // Cell constraints are edited in the property inspector with the Form Layout constraint editor.
    PropertyEditorManager.registerEditor(CellConstraints.class, FormLayoutConstraintEditor.class);
  }
}
