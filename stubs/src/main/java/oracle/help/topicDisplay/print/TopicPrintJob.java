// Stand-in for the help engine's print job of topics.
package oracle.help.topicDisplay.print;

import oracle.help.common.Topic;

public interface TopicPrintJob
{
  void printTopic(Topic topic);

  void printTopics(Topic[] topics);
}
