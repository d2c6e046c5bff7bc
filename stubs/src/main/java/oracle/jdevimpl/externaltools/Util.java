// Stand-in for the external tools' helpers: the icon of a tool in a list, the tool's own or its type's default icon.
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
    return tool.getIconWhenRequired();
  }
}
