package oracle.ide.ceditor.keymap;

import oracle.javatools.editor.BasicEditorPane;

/** Stand-in: makes the IDE's code editor panes (here a plain BasicEditorPane). */
public class EditorFactory
{
  /** An editor pane whose key bindings come from the given contexts (here a plain pane). */
  public static BasicEditorPane createIdeEditorPane(oracle.ide.keyboard.KeyStrokeContext[] contexts)
  {
    return new BasicEditorPane();
  }

  /** An editor pane not tied to a file, e.g. for a script edited in a dialog. */
  public static BasicEditorPane createStandaloneEditorPane()
  {
    return new BasicEditorPane();
  }
}
