// Stand-in for the IDE host's code-editor gutter: its context menu and the line a gutter click names.
package oracle.ide.ceditor;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.view.View;

public class CodeEditorGutter extends oracle.javatools.editor.gutter.Gutter
{
  /** Context property holding the line (Integer, from 1, as the editor counts) a gutter click was on. */
  public static final String LINE_PROPERTY = "oracle.ide.ceditor.gutterLine";

  private static final ContextMenu gutterContextMenu = new ContextMenu();

  /** The gutter of a code editor, as a view owned by that editor. */
  public static class GutterView extends View
  {
    public GutterView(CodeEditor editor)
    {
      setOwner(editor);
    }

    public Context getContext()
    {
      Context context = new Context(owner().getContext());
      context.setView(this);
      return context;
    }
  }

  public static ContextMenu getGutterContextMenu()
  {
    return gutterContextMenu;
  }

  /** The line the gutter click of context was on, or -1. */
  public static int getLineForContext(Context context)
  {
    Object line = context.getProperty(LINE_PROPERTY);
    return line instanceof Integer ? (Integer) line : -1;
  }

  /** Whether a mark is being dragged down the gutter (never, in this stand-in). */
  public static boolean isMarkDroppingDown(Context context)
  {
    return false;
  }

  private CodeEditor codeEditor;

  /** The gutter of editor. */
  public CodeEditorGutter(CodeEditor editor)
  {
    this.codeEditor = editor;
  }

  public CodeEditor getCodeEditor()
  {
    return codeEditor;
  }

  /** The editor's context (the gutter shows that editor's node). */
  public Context getContext()
  {
    return codeEditor == null ? null : codeEditor.getContext();
  }

  /** The mark of the line the gutter click of context was on (in the gutter of the context's editor), or null. */
  public static oracle.javatools.editor.gutter.GutterMark getMarkForContext(Context context)
  {
    int line = getLineForContext(context);
    oracle.ide.view.View view = context.getView();
    oracle.ide.view.View owner = view == null ? null : view.owner();
    if (line < 0 || !(owner instanceof CodeEditor))
      return null;
    return ((CodeEditor) owner).getGutter().getMarkAtLine(line);
  }
}
