// Stand-in for the IDE's external-tools API: one user-defined tool (caption, buffer reloading) that runs against a context.
package oracle.jdeveloper.externaltools;

import javax.swing.Icon;

import oracle.ide.Context;

public abstract class ExternalTool
{
  private String caption;
  private boolean reloadBuffers;

  public String getCaption()
  {
    return caption;
  }

  public void setCaption(String caption)
  {
    this.caption = caption;
  }

  public boolean getReloadBuffers()
  {
    return reloadBuffers;
  }

  public void setReloadBuffers(boolean reload)
  {
    reloadBuffers = reload;
  }

  public Icon getIconWhenRequired()
  {
    return null;
  }

  public abstract Class getType();

  public abstract void run(ExternalToolManager mgr, Context ctx) throws ToolRunException;

  public void copyToImpl(ExternalTool target)
  {
    target.setCaption(getCaption());
    target.setReloadBuffers(getReloadBuffers());
  }
}
