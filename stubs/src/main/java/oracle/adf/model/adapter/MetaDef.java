// Stand-in for the data-control adapter framework's metadata of one context: the data-control definitions it holds, by name.
package oracle.adf.model.adapter;

import java.util.HashMap;
import java.util.Map;

public class MetaDef
{
  private static final Map<String, Map<String, AbstractDefinition>> contexts =
    new HashMap<String, Map<String, AbstractDefinition>>();

  private final Map<String, AbstractDefinition> definitions;

  public MetaDef(String context)
  {
    synchronized (contexts)
    {
      Map<String, AbstractDefinition> defs = contexts.get(context);
      if (defs == null)
        contexts.put(context, defs = new HashMap<String, AbstractDefinition>());
      definitions = defs;
    }
  }

  public AbstractDefinition getDataControlDefinition(String name)
  {
    synchronized (definitions)
    {
      return definitions.get(name);
    }
  }

  public void addDataControlDefinition(AbstractDefinition def)
  {
    synchronized (definitions)
    {
      definitions.put(def.getName(), def);
    }
  }
}
