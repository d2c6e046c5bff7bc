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

  /** The constraints of a grid-bag cell. */
  protected static java.awt.GridBagConstraints gbc(int x, int y, int width, int height, double weightX,
                                                   double weightY, int anchor, int fill, java.awt.Insets insets)
  {
    return new java.awt.GridBagConstraints(x, y, width, height, weightX, weightY, anchor, fill, insets, 0, 0);
  }

  private String defaultTitle;

  /** The title the wizard shows for the page. */
  public void setDefaultTitle(String title)
  {
    defaultTitle = title;
  }

  /** The constraints of a grid-bag cell, with its internal padding. */
  protected static java.awt.GridBagConstraints gbc(int x, int y, int width, int height, double weightX,
                                                   double weightY, int anchor, int fill, java.awt.Insets insets,
                                                   int ipadX, int ipadY)
  {
    return new java.awt.GridBagConstraints(x, y, width, height, weightX, weightY, anchor, fill, insets, ipadX, ipadY);
  }
}
