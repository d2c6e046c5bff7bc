package oracle.jdevimpl.xml;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import oracle.ide.controls.JMultiLineLabel;
import oracle.ide.panels.DefaultTraversablePanel;

/**
 * A page laid out in two columns: a label and its field on each row (fields fill the width), and
 * rows across the page (check boxes, wrapped text, a filler). With tracking on, the fields added
 * are remembered so that enableComponents turns them all on or off.
 */
public abstract class TwoColumnPanel extends DefaultTraversablePanel
{
  private final boolean _trackEnableComponents;
  private final List _enableComponents = new ArrayList();
  private final int _topPadding;
  private int _row;

  protected TwoColumnPanel()
  {
    this(0, false);
  }

  protected TwoColumnPanel(boolean trackEnableComponents)
  {
    this(0, trackEnableComponents);
  }

  protected TwoColumnPanel(int topPadding)
  {
    this(topPadding, false);
  }

  protected TwoColumnPanel(int topPadding, boolean trackEnableComponents)
  {
    super.setLayout(new GridBagLayout());
    _topPadding = topPadding;
    _trackEnableComponents = trackEnableComponents;
  }

  protected JTextField addLabeledTextField(String label)
  {
    JTextField field = new JTextField(30);
    addRow(label(label, field), field);
    return field;
  }

  /** A text field whose empty text stands for no value. */
  protected JTextField addLabeledNullableTextField(String label)
  {
    return addLabeledTextField(label);
  }

  protected JPasswordField addLabeledPasswordField(String label)
  {
    JPasswordField field = new JPasswordField(30);
    addRow(label(label, field), field);
    return field;
  }

  protected JTextArea addLabeledTextArea(String label)
  {
    JTextArea area = new JTextArea(4, 30);
    area.setLineWrap(true);
    area.setWrapStyleWord(true);
    addRow(label(label, area), new JScrollPane(area));
    track(area);
    return area;
  }

  protected JComboBox addLabeledComponent(String label, JComboBox comboBox)
  {
    addRowImpl(label(label, comboBox), comboBox);
    return comboBox;
  }

  protected void addRowImpl(JLabel label, JComboBox comboBox)
  {
    label.setLabelFor(comboBox);
    addRow(label, comboBox);
  }

  protected JCheckBox addCheckBox(String text)
  {
    JCheckBox checkBox = new JCheckBox();
    oracle.ide.util.ResourceUtils.resButton(checkBox, text);
    addFullRow(checkBox, 0);
    track(checkBox);
    return checkBox;
  }

  /** A label reading text, its '&' marker taken as its mnemonic, labelling component. */
  protected static JLabel label(String text, Component component)
  {
    JLabel label = new JLabel();
    oracle.ide.util.ResourceUtils.resLabel(label, component, text);
    return label;
  }

  /** Adds a row: label, then a field filling the width. */
  protected void addRow(Component label, Component field)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = _row++;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(c.gridy == 0 ? 2 + _topPadding : 2, 2, 2, 2);
    add(label, c);
    c.gridx = 1;
    c.weightx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(field, c);
    track(field);
  }

  /** Adds a line of text across the page, wrapped to its width. */
  protected void addWrappedLabel(String text)
  {
    addFullRow(new JMultiLineLabel(text), 0);
  }

  /** Adds an empty filler taking the rest of the page's height. */
  protected void addFill()
  {
    addFullRow(new JPanel(), 1);
  }

  protected void addFullRow(Component component, double weighty)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = _row++;
    c.gridwidth = 2;
    c.weightx = 1;
    c.weighty = weighty;
    c.fill = weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(c.gridy == 0 ? 2 + _topPadding : 2, 2, 2, 2);
    add(component, c);
  }

  /** Turns the fields added so far on or off (with tracking on). */
  protected void enableComponents(boolean enabled)
  {
    for (Iterator it = _enableComponents.iterator(); it.hasNext(); )
      ((Component) it.next()).setEnabled(enabled);
  }

  private void track(Component component)
  {
    if (_trackEnableComponents && !_enableComponents.contains(component))
      _enableComponents.add(component);
  }

  // whole-number fields, field text as a value, and a name field tied to the tree node of
  // the page (the master-detail dialog's current node, under the MDDPanel design-time keys)

  protected WholeNumberTextField addLabeledWholeNumberTextField(String label)
  {
    WholeNumberTextField field = new WholeNumberTextField(10);
    addRow(label(label, field), field);
    return field;
  }

  /** The component's trimmed text; null when it is empty. */
  protected static String getText(javax.swing.text.JTextComponent component)
  {
    String text = component.getText().trim();
    return text.length() > 0 ? text : null;
  }

  private static final String TREE_NODE_TIE = "TwoColumnPanel-tree-node-tie";

  /** Typing in the field renames the page's tree node (its navigable's label), while the field has text. */
  protected void tieTextComponentToTreeNode(final javax.swing.text.JTextComponent field,
                                            oracle.ide.panels.TraversableContext tc)
  {
    untieTextComponentFromTreeNode(field);
    final javax.swing.tree.DefaultMutableTreeNode node =
      (javax.swing.tree.DefaultMutableTreeNode) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_NODE");
    final javax.swing.tree.DefaultTreeModel model =
      (javax.swing.tree.DefaultTreeModel) tc.getDesignTimeObject("MDDPanel.CURRENT_TREE1_MODEL");
    if (node == null || model == null || !(node.getUserObject() instanceof oracle.ide.panels.Navigable))
      return;
    javax.swing.event.DocumentListener listener = new javax.swing.event.DocumentListener()
    {
      public void insertUpdate(javax.swing.event.DocumentEvent e)
      {
        rename();
      }

      public void removeUpdate(javax.swing.event.DocumentEvent e)
      {
        rename();
      }

      public void changedUpdate(javax.swing.event.DocumentEvent e)
      {
        rename();
      }

      private void rename()
      {
        String label = getText(field);
        if (label != null)
        {
          ((oracle.ide.panels.Navigable) node.getUserObject()).setShortLabel(label);
          model.nodeChanged(node);
        }
      }
    };
    field.putClientProperty(TREE_NODE_TIE, listener);
    field.getDocument().addDocumentListener(listener);
  }

  protected void untieTextComponentFromTreeNode(javax.swing.text.JTextComponent field)
  {
    Object listener = field.getClientProperty(TREE_NODE_TIE);
    if (listener instanceof javax.swing.event.DocumentListener)
      field.getDocument().removeDocumentListener((javax.swing.event.DocumentListener) listener);
    field.putClientProperty(TREE_NODE_TIE, null);
  }

  // radio buttons gathered in a panel, shown as one labelled row

  /** Adds a radio button with text to panel (not yet to the page). */
  protected javax.swing.JRadioButton addRadioButton(JPanel panel, String text)
  {
    javax.swing.JRadioButton button = new javax.swing.JRadioButton();
    oracle.ide.util.ResourceUtils.resButton(button, text);
    panel.add(button);
    return button;
  }

  /** Adds panel as a labelled row; its buttons form one group (one of them selected at a time). */
  protected void addLabeledButtonGroup(JPanel panel, String label, javax.swing.JRadioButton[] buttons)
  {
    javax.swing.ButtonGroup group = new javax.swing.ButtonGroup();
    for (int i = 0; i < buttons.length; i++)
      group.add(buttons[i]);
    JLabel l = new JLabel();
    oracle.ide.util.ResourceUtils.resLabel(l, buttons.length > 0 ? buttons[0] : panel, label);
    addRow(l, panel);
  }
}
