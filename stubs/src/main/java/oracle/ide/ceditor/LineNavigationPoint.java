// Stand-in for the IDE host's line navigation point: an offset in the code editor of a context; navigating to it puts the caret there.
package oracle.ide.ceditor;

import oracle.ide.Context;

public class LineNavigationPoint extends oracle.ide.navigation.DefaultNavigationPoint
{
  private final int offset;

  /** The place offset in the editor of context (isOffset: offset is a character offset, not a line). */
  public LineNavigationPoint(Context context, int offset, boolean isOffset)
  {
    setContext(context);
    this.offset = offset;
  }

  public int getOffset()
  {
    return offset;
  }

  /** Puts the caret of the context's code editor at the offset. */
  public void navigate()
  {
    if (getContext() != null && getContext().getView() instanceof CodeEditor)
      ((CodeEditor) getContext().getView()).setCaretPosition(offset);
  }
}
