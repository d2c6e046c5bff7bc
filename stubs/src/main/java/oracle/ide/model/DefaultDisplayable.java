// Stand-in for the IDE host's default displayable: labels and icon of an object, each overridable.
package oracle.ide.model;

import javax.swing.Icon;

public class DefaultDisplayable implements Displayable
{
  public String getShortLabel()
  {
    return null;
  }

  public String getLongLabel()
  {
    return getShortLabel();
  }

  public Icon getIcon()
  {
    return null;
  }

  public String getToolTipText()
  {
    return getLongLabel();
  }

  public String toString()
  {
    return getShortLabel();
  }
}
