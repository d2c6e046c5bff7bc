package oracle.jdevimpl.java.browse;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;

import oracle.ide.ceditor.CodeEditor;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.plugins.EditorPlugin;

/**
 * Editor plug-in of Java files (JavaAddin gives it to every Java node's editor): a click with the
 * Ctrl key down on a symbol browses to its declaration, as Browse Symbol does at the caret.
 */
public final class JavaBrowseClickPlugin extends MouseAdapter implements EditorPlugin {
  private BasicEditorPane editor;

  public void install(BasicEditorPane editor) {
    this.editor = editor;
    editor.addMouseListener(this);
  }

  public void deinstall(BasicEditorPane editor) {
    editor.removeMouseListener(this);
    this.editor = null;
  }

  public void propertyChange(PropertyChangeEvent event) {
  }

  /**
   * A Ctrl+click with the first button puts the caret at the click and browses the symbol there,
   * when the node's browse support can.
   */
  public void mouseClicked(MouseEvent e) {
    if (editor == null || e.getButton() != MouseEvent.BUTTON1 || (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) == 0)
      return;
    CodeEditor codeEditor = CodeEditor.getCodeEditor(editor);
    if (codeEditor == null || codeEditor.getContext().getNode() == null)
      return;
    BrowseSupport support = BrowseAddin.getSupport(codeEditor.getContext().getNode().getClass());
    int offset = editor.viewToModel2D(e.getPoint());
    if (support == null || offset < 0)
      return;
    codeEditor.setSelectionStart(offset);
    codeEditor.setSelectionEnd(offset);
    if (support.canBrowseAtCursor(codeEditor)) {
      e.consume();
      support.performBrowseSymbolAtCursor(codeEditor);
    }
  }
}
