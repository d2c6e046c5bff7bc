// Stand-in for the version-operation panel's plain column: label, icon, alignment, prototype value, value class, width.
package oracle.jdevimpl.vcs.vop;

import javax.swing.Icon;

import oracle.jdeveloper.vcs.vop.DisplayProperty;

public class ClientDisplayProperty implements DisplayProperty
{
  private final String label;
  private final Class valueClass;
  private final int width;

  public ClientDisplayProperty(String label, Icon icon, int alignment, Object prototype, Object renderer,
                               Class valueClass, int width)
  {
    this.label = label;
    this.valueClass = valueClass;
    this.width = width;
  }

  public String getLabel()
  {
    return label;
  }

  public Class getValueClass()
  {
    return valueClass;
  }

  public int getPreferredWidth()
  {
    return width;
  }
}
