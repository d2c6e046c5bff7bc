// Stand-in for the IDE host's help reference: the help topic of a window or page.
package oracle.ide.help;

public class HelpInfo
{
  private final String helpID;

  public HelpInfo(String helpID)
  {
    this.helpID = helpID;
  }

  public String getHelpID()
  {
    return helpID;
  }
}
