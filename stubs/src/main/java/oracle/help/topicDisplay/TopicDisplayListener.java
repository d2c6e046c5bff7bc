// Stand-in for the help engine's listener of topic display events.
package oracle.help.topicDisplay;

import java.util.EventListener;

public interface TopicDisplayListener extends EventListener
{
  void topicDisplayChanged(TopicDisplayEvent event);
}
