// Stand-in for the IDE's UI designer framework (kept in the 024 tree: it works on the project's component model): the editor that shows a designed class's models on canvases.
package oracle.jdeveloper.uieditor;

import oracle.ide.Context;
import oracle.ide.editor.Editor;
import oracle.ide.log.LogPage;
import oracle.ide.model.Element;
import oracle.ide.model.Observer;
import oracle.jdeveloper.cmt.CmtComponentSource;

public abstract class UIEditor extends Editor implements Observer
{
  private static LogPage errorLog;

  /** The editor's context, a copy of the one it was opened on. */
  protected Context _context;

  private String id;

  /** The log page the designer reports its problems to, or null. */
  public static LogPage getErrorLog()
  {
    return errorLog;
  }

  public static void setErrorLog(LogPage page)
  {
    errorLog = page;
  }

  public Context getContext()
  {
    return _context;
  }

  protected void setId(String id)
  {
    this.id = id;
  }

  public String getId()
  {
    return (id != null) ? id : super.getId();
  }

  /** The canvas that shows the selected model. */
  public abstract UIEditorCanvas getActiveCanvas();

  /** The component source of the designed class, or null. */
  public abstract CmtComponentSource getComponentSource();

  /** The selection as the designer holds it. */
  protected abstract Element[] getSelectionFromUI();

  public Element[] getSelection()
  {
    return getSelectionFromUI();
  }

  /** Tells the view's selection listeners (the inspector, the structure) that the selection changed. */
  public void updateSelection()
  {
    fireViewSelectionChanged();
  }
}
