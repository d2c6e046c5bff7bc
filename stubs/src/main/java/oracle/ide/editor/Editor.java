// Stand-in for the IDE host's editor: a view of a context's node that the editor manager opens in a frame.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;

public abstract class Editor
{
  private Context context;

  public Context getContext()
  {
    return context;
  }

  public void setContext(Context context)
  {
    this.context = context;
  }

  /** Builds the editor's view for its context. */
  public abstract void open();

  public void close()
  {
  }

  public abstract Component getGUI();
}
