package oracle.jdevimpl.webapp.view;

import oracle.jdevimpl.webapp.editor.ViewManager;

/**
 * The caret a page view shows where dragged content would be dropped.
 */
public class DropCaret
{
  private final ViewManager _viewManager;

  public DropCaret(ViewManager viewManager)
  {
    _viewManager = viewManager;
  }

  public ViewManager getViewManager()
  {
    return _viewManager;
  }
}
