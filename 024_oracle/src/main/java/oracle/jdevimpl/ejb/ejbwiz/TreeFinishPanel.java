package oracle.jdevimpl.ejb.ejbwiz;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

/**
 * A wizard's finish page: a header, a summary line and a tree of what the wizard will create.
 * Subclasses build the tree model in loadFromModel.
 */
public abstract class TreeFinishPanel extends JPanel
{
  protected JTree summaryTree = new JTree();
  private JLabel _summaryLabel = new JLabel();

  public TreeFinishPanel(String headerText)
  {
    super(new BorderLayout(0, 6));
    summaryTree.setRootVisible(false);
    summaryTree.setShowsRootHandles(true);
    add(new JLabel(headerText), BorderLayout.NORTH);
    add(new JScrollPane(summaryTree), BorderLayout.CENTER);
    add(_summaryLabel, BorderLayout.SOUTH);
  }

  /** Builds the summary tree from the wizard's model. */
  public abstract void loadFromModel();

  public void setSummaryText(String text)
  {
    _summaryLabel.setText(text);
  }

  public String getSummaryText()
  {
    return _summaryLabel.getText();
  }

  public void setTreeModel(TreeModel model)
  {
    summaryTree.setModel(model);
  }

  /** Shows the tree with every node expanded. */
  public void enter()
  {
    for (int row = 0; row < summaryTree.getRowCount(); row++)
      summaryTree.expandRow(row);
  }
}
