// Stand-in for the help engine's listener of a navigator: told of each topic chosen.
package oracle.help.navigator;

import java.util.EventListener;

import oracle.help.common.Topic;

public interface NavigatorListener extends EventListener
{
  /** mode 1: show in the current window, 2: in a new window. */
  void topicActivated(Topic topic, int mode);

  void topicSelected(Topic topic);
}
