package oracle.ide.ceditor.keymap;

import oracle.javatools.editor.BasicEditorPane;

/** Stand-in: makes the IDE's code editor panes (here a plain BasicEditorPane). */
public class EditorFactory
{
  /** An editor pane not tied to a file, e.g. for a script edited in a dialog. */
  public static BasicEditorPane createStandaloneEditorPane()
  {
    return new BasicEditorPane();
  }
}
