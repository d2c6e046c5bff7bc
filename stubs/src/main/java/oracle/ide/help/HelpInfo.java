// Stand-in for the IDE host's help info: names the help topic shown for a window or editor.
package oracle.ide.help;

public class HelpInfo
{
  private String topicID;

  public HelpInfo()
  {
  }

  public HelpInfo(String topicID)
  {
    this.topicID = topicID;
  }

  public String getTopicID()
  {
    return topicID;
  }

  public void setTopicID(String topicID)
  {
    this.topicID = topicID;
  }
}
