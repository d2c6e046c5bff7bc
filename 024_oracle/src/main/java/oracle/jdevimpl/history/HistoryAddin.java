package oracle.jdevimpl.history;

import oracle.ide.editor.EditorAddin;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.jdeveloper.history.HistoryManager;

/**
 * The history add-in: starts the history manager (which binds itself for
 * {@link HistoryManager#getHistoryManager()}) and contributes the history viewer editor.
 */
public final class HistoryAddin extends EditorAddin
{
  public void initialize()
  {
    new HistoryManagerImpl();
  }

  public Class getEditorClass()
  {
    return HistoryViewer.class;
  }

  /**
   * The weight of the history editor among the editors of element: 0 when some history provider
   * serves the element's file, NaN when the editor does not apply.
   */
  public float getEditorWeight(Element element)
  {
    HistoryManager manager = HistoryManager.getHistoryManager();
    if (manager != null && element instanceof Locatable && ((Locatable) element).getURL() != null
        && manager.getProviders(((Locatable) element).getURL()).length > 0)
    {
      return 0f;
    }
    return Float.NaN;
  }
}
