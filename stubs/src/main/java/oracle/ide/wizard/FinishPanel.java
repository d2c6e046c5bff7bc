// Stand-in for the IDE host's wizard finish page: the last step, saying what the wizard will do when Finish is pressed.
package oracle.ide.wizard;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import oracle.ide.panels.DefaultTraversablePanel;

public class FinishPanel extends DefaultTraversablePanel
{
  public FinishPanel()
  {
    this(null, null);
  }

  public FinishPanel(String title, String description)
  {
    setLayout(new BorderLayout(0, 8));
    add(titleLabel = new JLabel(title), BorderLayout.NORTH);
    JTextArea area = new JTextArea(description);
    area.setEditable(false);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    area.setOpaque(false);
    add(area, BorderLayout.CENTER);
  }

  /** The finish step of a wizard: its page shows title and description. */
  public static Step newStep(String title, final String description, String helpID)
  {
    final String pageTitle = title;
    return new Step(title, FinishPanel.class, helpID)
    {
      protected oracle.ide.panels.Traversable newTraversable()
      {
        return new FinishPanel(pageTitle, description);
      }
    };
  }

  // a finish page that sums up the wizard's work in a tree
  private final JLabel titleLabel;
  private javax.swing.JTree summaryTree;

  /** The text at the top of the page (what Finish will do). */
  public void setFinishText(String text)
  {
    titleLabel.setText(text);
  }

  /** Makes the page's summary tree, its root labelled description, in place of the description text. */
  public javax.swing.JTree createSummaryTree(String description)
  {
    summaryTree = new javax.swing.JTree(new javax.swing.tree.DefaultTreeModel(
      new javax.swing.tree.DefaultMutableTreeNode(description)));
    BorderLayout layout = (BorderLayout) getLayout();
    java.awt.Component center = layout.getLayoutComponent(BorderLayout.CENTER);
    if (center != null)
      remove(center);
    add(new javax.swing.JScrollPane(summaryTree), BorderLayout.CENTER);
    return summaryTree;
  }

  /** Expands every node of the summary tree. */
  public void expandSummaryTree()
  {
    if (summaryTree != null)
      for (int row = 0; row < summaryTree.getRowCount(); row++)
        summaryTree.expandRow(row);
  }
}
