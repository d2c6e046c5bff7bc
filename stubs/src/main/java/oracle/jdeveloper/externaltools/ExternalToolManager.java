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
}
