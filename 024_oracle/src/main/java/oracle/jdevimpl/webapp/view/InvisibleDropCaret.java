package oracle.jdevimpl.webapp.view;

import oracle.jdevimpl.webapp.editor.ViewManager;

/**
 * A drop caret that shows nothing: for drops that open files rather than insert content.
 */
public class InvisibleDropCaret extends DropCaret
{
  public InvisibleDropCaret(ViewManager viewManager)
  {
    super(viewManager);
  }
}
