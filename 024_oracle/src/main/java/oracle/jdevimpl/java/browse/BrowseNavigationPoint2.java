package oracle.jdevimpl.java.browse;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.navigation.DefaultNavigationPoint;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.jdeveloper.java.JavaManager;

/**
 * The place a browse leads to in another file: the symbol's offset in the node of the context. Navigating
 * opens the node in the editor and puts the caret there.
 */
final class BrowseNavigationPoint2 extends DefaultNavigationPoint
{
  private final int _offset;
  private final JavaHasType _symbol;
  private final JavaManager _provider;

  BrowseNavigationPoint2(Context context, int offset, JavaHasType symbol, JavaManager provider)
  {
    setContext(context);
    _offset = offset;
    _symbol = symbol;
    _provider = provider;
  }

  public void navigate() throws Exception
  {
    Object editor = EditorManager.getEditorManager().openDefaultEditorInFrame(getContext().getNode().getURL());
    if (editor instanceof CodeEditor && _offset >= 0)
      ((CodeEditor) editor).setCaretPosition(_offset);
  }
}
