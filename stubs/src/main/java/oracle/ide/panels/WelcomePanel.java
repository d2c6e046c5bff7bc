// Stand-in for the IDE host's welcome panel of a wizard by title, header, description and help topic.
package oracle.ide.panels;

public class WelcomePanel extends oracle.ide.wizard.WelcomePanel
{
  public WelcomePanel(String title, String header, String description, String helpTopic)
  {
    super(header, description);
  }
}
