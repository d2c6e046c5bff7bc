// Stand-in for the IDE host's offset navigation point: a range (offset, length) in the code editor of a context; navigating to it selects the range.
package oracle.ide.ceditor;

import oracle.ide.Context;

public class OffsetNavigationPoint extends oracle.ide.navigation.DefaultNavigationPoint
{
  private final int offset;
  private final int length;

  public OffsetNavigationPoint(Context context, int offset, int length)
  {
    setContext(context);
    this.offset = offset;
    this.length = length;
  }

  public int getOffset()
  {
    return offset;
  }

  public int getLength()
  {
    return length;
  }

  /** Selects the range in the context's code editor. */
  public void navigate()
  {
    if (getContext() != null && getContext().getView() instanceof CodeEditor)
    {
      CodeEditor editor = (CodeEditor) getContext().getView();
      editor.setSelectionStart(offset);
      editor.setSelectionEnd(offset + length);
    }
  }
}
