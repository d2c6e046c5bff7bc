// Stand-in for the IDE's code editor folding: makes the folding model of an editor pane and keeps it in step with edits.
package oracle.javatools.editor.folding;

import javax.swing.JPopupMenu;

import oracle.javatools.editor.BasicEditorPane;

public interface CodeFoldingProvider
{
  CodeFoldingModel createModel(BasicEditorPane editorPane);

  void insertUpdate(CodeFoldingModel model, int offset, int length);

  void removeUpdate(CodeFoldingModel model, int offset, int length);

  JPopupMenu getPopupMenu();
}
