// Stand-in for the IDE host's page of a wizard or preferences dialog: a Swing panel entered and left with a traversal context.
package oracle.ide.panels;

import javax.swing.JPanel;

public class DefaultTraversablePanel extends JPanel implements Traversable
{
  private String helpID;

  public DefaultTraversablePanel()
  {
  }

  public void onEntry(TraversableContext context)
  {
  }

  /** Leaving the page; a TraversalException keeps the user on it. */
  public void onExit(TraversableContext context) throws TraversalException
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
