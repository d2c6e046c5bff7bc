// Stand-in for the IDE host's help system: remembers the help topic of each component.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpSystem
{
  private static HelpSystem helpSystem = new HelpSystem();

  private final Map<Component, String> topics = new WeakHashMap<Component, String>();

  public static HelpSystem getHelpSystem()
  {
    return helpSystem;
  }

  public void registerTopic(Component component, String topicId)
  {
    topics.put(component, topicId);
  }

  public String getTopic(Component component)
  {
    return topics.get(component);
  }
}
