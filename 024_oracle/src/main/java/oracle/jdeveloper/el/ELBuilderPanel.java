package oracle.jdeveloper.el;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.TreePath;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Context;
import oracle.jdeveloper.el.tree.AbstractELProvidersTreeNode;
import oracle.jdeveloper.el.tree.ELProvidersJTree;

/**
 * Builds an EL expression: the variables of the registered providers (and their properties) as a
 * tree beside the expression's text; the node selected in the tree is inserted at the caret by the
 * Insert button or a double click. When the expression's body is edited (the caret already inside
 * "${...}" or "#{...}"), only the path is inserted; otherwise a whole expression. With a property
 * filter the tree shows only the properties it takes, until "All Types" is checked.
 */
public class ELBuilderPanel
  extends JPanel
{
  private final Context m_Context;
  private final Object m_Location;
  private final ELType m_ELType;
  private final boolean m_EditingBodyOfExpression;
  private final ELProvidersJTree m_Tree;
  private final JTextArea m_Expression = new JTextArea(4, 30);
  private final JButton m_Insert;

  public ELBuilderPanel(Context context, Object location, ELType elType,
                        boolean editingBodyOfExpression)
  {
    this(context, location, elType, editingBodyOfExpression, null);
  }

  public ELBuilderPanel(Context context, Object location, ELType elType,
                        boolean editingBodyOfExpression, PropertyFilter propertyFilter)
  {
    super(new BorderLayout(6, 6));
    m_Context = context;
    m_Location = location;
    m_ELType = elType;
    m_EditingBodyOfExpression = editingBodyOfExpression;
    m_Tree = new ELProvidersJTree(context, location, elType, propertyFilter, false);

    m_Insert = new JButton(StringUtils.stripMnemonic(ELArb.getString(ELArb.BUILDER_PANEL_INSERT_BUTTON)));
    m_Insert.setEnabled(false);
    m_Insert.addActionListener(e -> insertSelection());
    m_Tree.addTreeSelectionListener(e -> m_Insert.setEnabled(getSelectedNode() != null));
    m_Tree.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        if (e.getClickCount() == 2)
          insertSelection();
      }
    });

    JPanel variables = new JPanel(new BorderLayout(3, 3));
    variables.add(new JLabel(StringUtils.stripMnemonic(ELArb.getString(ELArb.BUILDER_PANEL_VARIABLES_LABEL))),
                  BorderLayout.NORTH);
    variables.add(new JScrollPane(m_Tree), BorderLayout.CENTER);
    if (propertyFilter != null)
    {
      JCheckBox allTypes = new JCheckBox(ELArb.getString(ELArb.BUILDER_PANEL_ALL_TYPES_LABEL));
      allTypes.addActionListener(e -> m_Tree.rebuild(!allTypes.isSelected()));
      variables.add(allTypes, BorderLayout.SOUTH);
    }

    JPanel expression = new JPanel(new BorderLayout(3, 3));
    int label = editingBodyOfExpression ? ELArb.BUILDER_PANEL_EXPRESSION_BODY_LABEL
                                        : ELArb.BUILDER_PANEL_EXPRESSION_LABEL;
    expression.add(new JLabel(StringUtils.stripMnemonic(ELArb.getString(label))), BorderLayout.NORTH);
    m_Expression.setLineWrap(true);
    expression.add(new JScrollPane(m_Expression), BorderLayout.CENTER);

    JPanel insert = new JPanel(new BorderLayout());
    insert.add(m_Insert, BorderLayout.NORTH);

    JPanel center = new JPanel(new GridLayout(1, 2, 6, 6));
    center.add(variables);
    center.add(expression);
    add(center, BorderLayout.CENTER);
    add(insert, BorderLayout.EAST);
  }

  public void setExpression(String expression)
  {
    m_Expression.setText(expression);
    m_Expression.setCaretPosition(m_Expression.getText().length());
  }

  public String getExpression()
  {
    return m_Expression.getText();
  }

  /** The component to focus first: the expression's text. */
  public Component getInitialFocus()
  {
    return m_Expression;
  }

  /** Inserts the node selected in the tree at the caret of the expression, if it can be inserted. */
  private void insertSelection()
  {
    AbstractELProvidersTreeNode node = getSelectedNode();
    if (node == null)
      return;
    String expressionStart = (m_ELType == ELType.JSF) ? "#{" : "${"; //$NON-NLS-1$ //$NON-NLS-2$
    node.doInsert(m_Context, m_Location, m_ELType, m_EditingBodyOfExpression, expressionStart, m_Expression);
    m_Expression.requestFocusInWindow();
  }

  private AbstractELProvidersTreeNode getSelectedNode()
  {
    TreePath path = m_Tree.getSelectionPath();
    if (path == null || !(path.getLastPathComponent() instanceof AbstractELProvidersTreeNode))
      return null;
    AbstractELProvidersTreeNode node = (AbstractELProvidersTreeNode)path.getLastPathComponent();
    return node.canInsert(m_Context, m_Location, m_ELType) ? node : null;
  }
}
