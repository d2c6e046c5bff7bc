// Stand-in for the external tools' helpers: the icon of a tool in a list: the one at its icon location, else the tool's own or its type's default icon.
package oracle.jdevimpl.externaltools;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.ExternalTool;

public final class Util
{
  private Util()
  {
  }

  /** The tool's icon in context, or null when it shows none. */
  public static Icon getToolIcon(ExternalTool tool, Context context)
  {
    String location = tool.getIconLocation();
    if (location != null && location.trim().length() > 0)
    {
      try
      {
        javax.swing.ImageIcon icon = new java.io.File(location).isAbsolute() ? new javax.swing.ImageIcon(location)
                                                                            : new javax.swing.ImageIcon(new java.net.URL(location));
        if (icon.getIconWidth() > 0)
          return icon;
      }
      catch (java.net.MalformedURLException e)
      {
        // not readable: the tool's own icon
      }
    }
    return tool.getIconWhenRequired();
  }
}
