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
    target.setToolTipText(getToolTipText());
    target.setIconLocation(getIconLocation());
  }

  /** Copies this tool into target (a new tool of this class when target is null); the copy. */
  public Object copyTo(Object target)
  {
    ExternalTool copy = (ExternalTool) target;
    if (copy == null)
    {
      try
      {
        copy = getClass().getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e)
      {
        throw new IllegalStateException(e);
      }
    }
    copyToImpl(copy);
    return copy;
  }

  private String toolTipText;
  private String iconLocation;

  public String getToolTipText()
  {
    return toolTipText;
  }

  public void setToolTipText(String toolTipText)
  {
    this.toolTipText = toolTipText;
  }

  /** Where its icon is read from: a file path or a URL (null for none). */
  public String getIconLocation()
  {
    return iconLocation;
  }

  public void setIconLocation(String iconLocation)
  {
    this.iconLocation = iconLocation;
  }
}
