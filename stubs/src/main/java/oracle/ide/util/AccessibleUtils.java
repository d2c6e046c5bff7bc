// Stand-in for the IDE host's accessibility helper: names components for assistive technology.
package oracle.ide.util;

import java.awt.Component;

import javax.accessibility.AccessibleContext;

public final class AccessibleUtils
{
  private AccessibleUtils()
  {
  }

  /** Sets the accessible name of c; with replace false an existing name stays. */
  public static void updateAccessibleName(Component c, String name, boolean replace)
  {
    AccessibleContext ac = c.getAccessibleContext();
    if (ac != null && (replace || ac.getAccessibleName() == null))
      ac.setAccessibleName(name);
  }
}
