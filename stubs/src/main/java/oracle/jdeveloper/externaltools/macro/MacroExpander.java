// Stand-in for the IDE's external-tools macro API: one named macro ("${name}") that expands against a context.
package oracle.jdeveloper.externaltools.macro;

import oracle.ide.Context;

public abstract class MacroExpander
{
  public abstract String getMacro();

  public abstract String expand(Context context);

  public abstract String getShortLabel();

  public abstract String getLongLabel();

  /** The value shown in previews; by default the real expansion. */
  public String getSampleExpansion(Context context)
  {
    return expand(context);
  }

  /** Whether the macro may stand in a directory field. */
  public boolean isDirectoryMacro()
  {
    return false;
  }
}
