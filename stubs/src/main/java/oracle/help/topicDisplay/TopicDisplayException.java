// Stand-in for the help engine's error for a topic that can't be shown.
package oracle.help.topicDisplay;

public class TopicDisplayException extends RuntimeException
{
  public TopicDisplayException(String message)
  {
    super(message);
  }
}
