// Stand-in for the IDE host's settings page: a panel told when the user enters it and leaves it.
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel implements Traversable
{
  private String helpID;

  public void onEntry(TraversableContext tc)
  {
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
  }

  public void setHelpID(String helpID)
  {
    this.helpID = helpID;
  }

  public String getHelpID()
  {
    return helpID;
  }
}
