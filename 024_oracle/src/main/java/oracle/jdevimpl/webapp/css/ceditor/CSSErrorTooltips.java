package oracle.jdevimpl.webapp.css.ceditor;

import java.awt.event.MouseEvent;

import oracle.ide.Context;
import oracle.ide.ceditor.CEToolTipProvider;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.model.Node;
import oracle.javatools.editor.BasicEditorPane;

/**
 * Provides tool tips for indicating a CSS error.
 */

public final class CSSErrorTooltips implements CEToolTipProvider, EditorListener {

  
  /**
   * Registers this object as a tooltip provider only for code editors whose node
   * CSSUnderlinesPlugin supports. A null editor or any other kind of editor is ignored.
   */
  public void editorOpened(Editor editor) {
    if (editor == null || !(editor instanceof CodeEditor)) {
        return;
    }
    CodeEditor codeEditor = (CodeEditor)editor;
    Context context = editor.getContext();
    Node node = context.getNode();

    // Without this check, CSS error tooltips would be requested for every file type opened in a
    // code editor.
    if (CSSUnderlinesPlugin.isSupportedNode(node)){
      codeEditor.addCEToolTipProvider(this);
    }
  }
  
  public void editorActivated(Editor editor) {
  }
  
  public void editorDeactivated(Editor editor) {
  }
  
  public void editorClosed(Editor editor) {
  }
  
  /**
   * Overrides the inherited method as part of the CEToolTipProvider interface.
   * If the position indicates a CSS error, then a tooltip string with the CSS
   * error is returned.
   */
  public String getToolTipText(CodeEditor codeEditor, MouseEvent mouseEvent, int offset) {
    // The plugin is looked up from the focused pane, so the tooltip follows whichever split pane
    // has focus. The offset must be a position in that pane's document.
    BasicEditorPane editor = codeEditor.getFocusedEditorPane();
    CSSUnderlinesPlugin plugin = CSSUnderlinesPlugin.lookupPlugin(editor);
    String result = plugin.lookupTooltip(offset);

    return result;
  }

}
