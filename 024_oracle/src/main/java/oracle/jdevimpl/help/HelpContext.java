package oracle.jdevimpl.help;

import oracle.help.common.Topic;
import oracle.ide.Context;

/**
 * The help topics a context carries (the topics chosen in the help window, to print them).
 */
final class HelpContext
{
  static final String TOPICS = "oracle.jdevimpl.help.HelpContext.topics";

  private HelpContext()
  {
  }

  /** The topics set on the context, or null. */
  static Topic[] getTopics(Context context)
  {
    return (context == null) ? null : (Topic[]) context.getProperty(TOPICS);
  }

  static void setTopics(Context context, Topic[] topics)
  {
    context.setProperty(TOPICS, topics);
  }
}
