// Stand-in for the IDE's external-tools API: holds the defined tools, the scanners and the macro registry.
package oracle.jdeveloper.externaltools;

import java.util.ArrayList;
import java.util.List;

import oracle.jdeveloper.externaltools.macro.MacroRegistry;

public class ExternalToolManager
{
  private static ExternalToolManager instance;

  private final List tools = new ArrayList();
  private final List scanners = new ArrayList();
  private MacroRegistry registry;

  public static synchronized ExternalToolManager getExternalToolManager()
  {
    if (instance == null)
    {
      instance = new ExternalToolManager();
      // the macro registry and its macros, as the parts on the class path list them
      // (META-INF/services/oracle.jdeveloper.externaltools.macro.MacroRegistry and .MacroExpander)
      ClassLoader loader = ExternalToolManager.class.getClassLoader();
      MacroRegistry registry =
        java.util.ServiceLoader.load(MacroRegistry.class, loader).findFirst().orElse(null);
      if (registry != null)
      {
        for (oracle.jdeveloper.externaltools.macro.MacroExpander m :
             java.util.ServiceLoader.load(oracle.jdeveloper.externaltools.macro.MacroExpander.class, loader))
          registry.register(m);
      }
      instance.setMacroRegistry(registry);
    }
    return instance;
  }

  public MacroRegistry getMacroRegistry()
  {
    return registry;
  }

  public void setMacroRegistry(MacroRegistry registry)
  {
    this.registry = registry;
  }

  public List getScanners()
  {
    return scanners;
  }

  public List getTools()
  {
    return tools;
  }

  public void addTool(ExternalTool tool)
  {
    tools.add(tool);
  }

  /** The defined tools, in order. */
  public java.util.Iterator getAllExternalTools()
  {
    return new ArrayList(tools).iterator();
  }
}
