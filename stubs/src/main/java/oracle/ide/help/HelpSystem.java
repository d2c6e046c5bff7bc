// Stand-in for the IDE host's help system: the help topic registered for each component.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpSystem
{
  private static final HelpSystem instance = new HelpSystem();

  private final Map<Component, String> topics = new WeakHashMap<Component, String>();

  public static HelpSystem getHelpSystem()
  {
    return instance;
  }

  public synchronized void registerTopic(Component component, String topicId)
  {
    topics.put(component, topicId);
  }

  /** The topic registered for component, or null. */
  public synchronized String getTopic(Component component)
  {
    return topics.get(component);
  }
}
