/*
 * Lays out the Override Methods page as one column and fills it from an OverrideMethodState. The
 * state hands out one tree model per class. Changing the class or the grouping reloads that model,
 * and clicks on the tree change the check marks held in its nodes. Only the javadoc flag is
 * written back on OK, because the method choices already live in the models the state commits.
 */
package oracle.jdeveloper.wizard.method;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.bali.share.nls.StringUtils;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.tree.TreeMouseClickHandler;
import oracle.jdeveloper.wizard.common.BaliWizardPanel;
import oracle.jdeveloper.wizard.common.BaliWizardState;

/**
 * The page of the Override Methods wizard: the class to add methods to, the tree of the methods
 * it can override (a click checks or unchecks a method, or all of a class's methods), flat or
 * grouped by the class declaring them, and whether their javadoc is copied.
 */
class OverrideMethodPanel extends JPanel implements BaliWizardPanel
{
  private final JComboBox classCombo = new JComboBox();
  private final JTree tree = new JTree(new Object[0]);
  private final JCheckBox groupBox = new JCheckBox();
  private final JCheckBox javadocBox = new JCheckBox();
  /**
   * Stays null until initializeFromState; showMethods does nothing before then.
   */
  private OverrideMethodState state;

  OverrideMethodPanel()
  {
    super(new GridBagLayout());
    GridBagConstraints c = new GridBagConstraints();
    // gridx 0 with no gridy stacks every component below the previous one in add order.
    c.gridx = 0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 0, 2, 0);
    add(label(Res.getString(2), classCombo), c);
    add(classCombo, c);
    add(label(Res.getString(5), tree), c);
    c.fill = GridBagConstraints.BOTH;
    // Only the tree's scroll pane gets weight, so it takes all extra space; the weights are reset
    // before the check boxes are added so they keep their size.
    c.weightx = c.weighty = 1.0;
    add(new JScrollPane(tree), c);
    c.fill = GridBagConstraints.NONE;
    c.weightx = c.weighty = 0.0;
    add(box(groupBox, Res.getString(6)), c);
    add(box(javadocBox, Res.getString(8)), c);

    // The hidden root is the chosen class itself, so its methods or superclass groups show as
    // top-level rows.
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(new CheckRenderer());
    tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        TreePath path = tree.getPathForLocation(e.getX(), e.getY());
        if (path != null && path.getLastPathComponent() instanceof TreeMouseClickHandler)
        {
          ((TreeMouseClickHandler)path.getLastPathComponent()).handleMouseClick();
          // The renderer reads each node's selection directly and no model event is fired, so a
          // repaint is needed to show the new check mark.
          tree.repaint();
        }
      }
    });
    // One listener serves the combo box and the group check box: picking another class or
    // switching grouping rebuilds the tree.
    ActionListener reload = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        showMethods();
      }
    };
    classCombo.addActionListener(reload);
    groupBox.addActionListener(reload);
  }

  private static JLabel label(String text, Component labelled)
  {
    // Removes the & marker from the text and uses the marked letter as the mnemonic, so "&Class:"
    // shows "Class:" with C; setLabelFor lets the mnemonic move focus to the labelled component.
    JLabel label = new JLabel(StringUtils.stripMnemonic(text));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    label.setLabelFor(labelled);
    return label;
  }

  private static JCheckBox box(JCheckBox box, String text)
  {
    box.setText(StringUtils.stripMnemonic(text));
    box.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    return box;
  }

  Component getInitialFocusComponent()
  {
    return tree;
  }

  /** Shows the methods of the selected class, grouped or flat as the check box says. */
  private void showMethods()
  {
    if (state == null)
      return;
    JavaClass cls = state.getSelectedClass();
    // Null when the combo box is empty, that is, when the file declares no non-interface class.
    if (cls == null)
      return;
    // Models are cached per class in the state, so checks made before switching to another class
    // survive.
    MethodsTreeModel model = state.getTreeModel(cls);
    model.loadModel(groupBox.isSelected());
    tree.setModel(model);
    // getRowCount is read on every pass, so rows revealed by expanding a group are expanded too
    // and the tree opens fully.
    for (int row = 0; row < tree.getRowCount(); row++)
      tree.expandRow(row);
  }

  public void initializeFromState(BaliWizardState wizState)
  {
    // The state is set before the combo box gets its model, so any reload the combo box triggers
    // finds it.
    state = (OverrideMethodState)wizState;
    classCombo.setModel(state.getComboBoxModel());
    javadocBox.setSelected(state.isCopyJavadoc());
    showMethods();
  }

  public boolean validateAndWriteToState(BaliWizardState wizState)
  {
    ((OverrideMethodState)wizState).setCopyJavadoc(javadocBox.isSelected());
    // Always true: nothing on this page can be invalid, so OK always closes the dialog.
    return true;
  }

  /** A check box per node: a method is checked when selected, a class when all its methods are. */
  private static class CheckRenderer extends JCheckBox implements TreeCellRenderer
  {
    CheckRenderer()
    {
      // Not opaque, so the tree's background and selection colours show through the check box.
      setOpaque(false);
    }

    /**
     * A single instance paints every row, so each branch sets both the text and the check state
     * for its node.
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                  boolean expanded, boolean leaf, int row,
                                                  boolean hasFocus)
    {
      if (value instanceof MethodTreeNode)
      {
        setText(((MethodTreeNode)value).getSignature());
        setSelected(((MethodTreeNode)value).isSelected());
      }
      else if (value instanceof ClassTreeNode)
      {
        setText(value.toString());
        setSelected(((ClassTreeNode)value).isSelected());
      }
      else
        setText(String.valueOf(value));
      return this;
    }
  }
}
