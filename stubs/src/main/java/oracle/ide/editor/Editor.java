// Stand-in for the IDE host's editor: a view of the node in its context, with a GUI component.
package oracle.ide.editor;

import java.awt.Component;

import oracle.ide.Context;
import oracle.ide.help.HelpInfo;

public abstract class Editor
{
  private Context context;

  public void setContext(Context context)
  {
    this.context = context;
  }

  public Context getContext()
  {
    return context;
  }

  /** Called once the editor is shown. */
  public void open()
  {
  }

  public void close()
  {
  }

  public void deactivate()
  {
  }

  public abstract Component getGUI();

  public HelpInfo getHelpInfo()
  {
    return null;
  }

  public Object getEditorAttribute(String name)
  {
    return null;
  }
}
