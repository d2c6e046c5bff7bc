// Stand-in for the help engine's topic display: shows a topic's page.
package oracle.help.topicDisplay;

import java.net.URL;

import oracle.help.common.Topic;
import oracle.help.topicDisplay.print.TopicPrintJob;

public interface TopicDisplay
{
  void displayTopic(Topic topic) throws TopicDisplayException;

  URL getCurrentURL();

  TopicPrintJob getTopicPrintJob();

  void clear();

  void dispose();
}
