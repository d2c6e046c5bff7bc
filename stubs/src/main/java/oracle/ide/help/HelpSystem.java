// Stand-in for the IDE host's help system: the help topic registered for each component.
package oracle.ide.help;

import java.awt.Component;
import java.util.Map;
import java.util.WeakHashMap;

public class HelpSystem
{
  private static HelpSystem instance = new HelpSystem();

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
    String topic = topics.get(component);
    if (topic == null && component instanceof javax.swing.JComponent)
      topic = oracle.bali.ewt.help.HelpUtils.getHelpID((javax.swing.JComponent) component);
    return topic;
  }

  /** Installs the IDE's help system (the help add-in's). */
  public static void setHelpSystem(HelpSystem helpSystem)
  {
    instance = helpSystem;
  }

  /** Shows the help topic of a component; this plain help system has none to show. */
  public void showHelp(javax.swing.JComponent component)
  {
  }

  public boolean hasTipOfDayEntries()
  {
    return false;
  }

  public void showTipOfTheDay()
  {
  }

  /** Lets go of what the help system loaded. */
  public void clearHelpSystem()
  {
  }

  /** Shows the help a help info names: its topic in the help set, or for language help the javadoc page of the symbol. */
  public void showHelp(HelpInfo info)
  {
  }
}
