// Stand-in for the IDE host's help info: a help topic id and the help set it belongs to.
package oracle.ide.help;

public class HelpInfo
{
  private final String helpSet;
  private final String topic;

  public HelpInfo(String helpSet, String topic)
  {
    this.helpSet = helpSet;
    this.topic = topic;
  }

  /** The help topic of a window or page, in the default help set. */
  public HelpInfo(String helpID)
  {
    this(null, helpID);
  }

  public String getHelpSet()
  {
    return helpSet;
  }

  public String getTopic()
  {
    return topic;
  }

  public String getHelpID()
  {
    return topic;
  }

  /** The kind of help: 0 a help topic, 1 the language (Javadoc) help of a symbol. */
  private int helpType;
  private oracle.ide.Context context;

  public HelpInfo(String helpID, int helpType)
  {
    this(null, helpID);
    this.helpType = helpType;
  }

  public int getHelpType()
  {
    return helpType;
  }

  public String getHelpTopicID()
  {
    return topic;
  }

  public oracle.ide.Context getContext()
  {
    return context;
  }

  public void setContext(oracle.ide.Context context)
  {
    this.context = context;
  }

  /** The help shown where a view gives none: the help system's start topic. */
  public static HelpInfo getDefaultHelpInfo()
  {
    return new HelpInfo("f1_help_topics_html");
  }
}
