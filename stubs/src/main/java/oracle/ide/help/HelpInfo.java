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

  public String getHelpSet()
  {
    return helpSet;
  }

  public String getTopic()
  {
    return topic;
  }

  /** A topic of the IDE's own help set. */
  public HelpInfo(String topic)
  {
    this(null, topic);
  }
}
