// Stand-in for the IDE's external-tools macro API: the registry of macros that expands "${...}" references.
package oracle.jdeveloper.externaltools.macro;

import java.util.Iterator;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.ExternalToolType;

public abstract class MacroRegistry
{
  public abstract Iterator iterator();

  public abstract void register(MacroExpander expander);

  public abstract void deregister(MacroExpander expander);

  public abstract String expand(String text, Context context, boolean isSample);

  public abstract MacroPicker getPicker(ExternalToolType type, boolean onlyDirectories);

  /** Expands with real (not sample) values. */
  public String expand(String text, Context context)
  {
    return expand(text, context, false);
  }
}
