/*
 * Edits a compound query expression shown as a JTree, where each node holds one expression as its
 * user object. An edit from a button, combo box or radio button is applied to the expression model
 * in actionPerformed. rebuildTree then discards and rebuilds all nodes, re-registers listeners on
 * each expression and on each literal second argument, reselects the edited expression, and
 * refills the card-based editor. Model changes made elsewhere take the same rebuild path through
 * propertyChange and the collection listener methods. The populating flag is set while the editor
 * widgets are filled and while the model is written, so neither direction re-enters the other.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.tools.Model;
import oracle.toplink.workbench.model.query.MWArgument;
import oracle.toplink.workbench.model.query.MWBasicExpression;
import oracle.toplink.workbench.model.query.MWBinaryExpression;
import oracle.toplink.workbench.model.query.MWCompoundExpression;
import oracle.toplink.workbench.model.query.MWExpression;
import oracle.toplink.workbench.model.query.MWLiteralArgument;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.model.query.MWQueryParameter;
import oracle.toplink.workbench.model.query.MWQueryParameterArgument;
import oracle.toplink.workbench.model.query.MWQueryable;
import oracle.toplink.workbench.model.query.MWQueryableArgument;
import oracle.toplink.workbench.model.query.MWUnaryExpression;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

/**
 * The expression builder's panel: the expression as a tree (compound expressions hold basic
 * expressions and nested compound expressions), buttons that add a basic or a nested expression
 * to the selected compound and remove the selected expression, and the editor of the selected
 * expression: the logical operator of a compound; the query key, the operator and the second
 * argument (literal, query parameter or query key) of a basic expression. Every change is made
 * on the expression itself; the tree follows the expression's changes until disengageListeners.
 */
public class ExpressionTreePanel extends JPanel
	implements PropertyChangeListener, CollectionChangeListener, TreeSelectionListener, ActionListener {

	/**
	 * Choices for the compound editor. The selected item is passed straight to setOperatorType, so
	 * each entry is a model operator string.
	 */
	private static final String[] LOGICAL_OPERATORS = {
		MWCompoundExpression.AND, MWCompoundExpression.OR, MWCompoundExpression.NAND, MWCompoundExpression.NOR
	};
	/**
	 * Offered when the selected basic expression is binary; a unary one gets UNARY_OPERATORS
	 * instead.
	 */
	private static final String[] BINARY_OPERATORS = {
		MWBinaryExpression.EQUAL, MWBinaryExpression.NOT_EQUAL, MWBinaryExpression.EQUALS_IGNORE_CASE,
		MWBinaryExpression.GREATER_THAN, MWBinaryExpression.GREATER_THAN_EQUAL, MWBinaryExpression.LESS_THAN,
		MWBinaryExpression.LESS_THAN_EQUAL, MWBinaryExpression.LIKE, MWBinaryExpression.LIKE_IGNORE_CASE,
		MWBinaryExpression.NOT_LIKE
	};
	private static final String[] UNARY_OPERATORS = {MWUnaryExpression.IS_NULL, MWUnaryExpression.NOT_NULL};

	private ResourceBundle resourceBundle;

	/**
	 * The whole expression being edited. It is null until setExpression, and actionPerformed
	 * ignores every event while it is null.
	 */
	private MWCompoundExpression root;
	/** The expressions this panel listens to (all of the tree), and the literals they compare with. */
	private List engagedExpressions = new ArrayList();

	private JTree tree;
	/**
	 * Its root is replaced on each rebuild, so the only tree state that survives is full expansion
	 * and the one selection rebuildTree restores.
	 */
	private DefaultTreeModel treeModel;
	private JButton addButton;
	private JButton addNestedButton;
	private JButton removeButton;

	/**
	 * Holds the cards none, compound and basic; populateEditor shows the one that matches the
	 * selected expression's type.
	 */
	private JPanel editorPanel;
	private CardLayout editorCards;
	private JComboBox logicalOperatorComboBox;
	private JComboBox firstArgumentComboBox;
	private JComboBox operatorComboBox;
	private JPanel secondArgumentPanel;
	private JRadioButton literalRadioButton;
	private JRadioButton parameterRadioButton;
	private JRadioButton queryKeyRadioButton;
	/**
	 * Holds the cards literal, parameter and queryKey, one per kind of second argument. The card
	 * shown follows the argument's class in populateBasicEditor, not the radio button clicked.
	 */
	private JPanel secondArgumentCards;
	private LiteralArgumentPanel literalArgumentPanel;
	private JComboBox parameterComboBox;
	private JComboBox secondQueryKeyComboBox;

	/** True while the widgets are set from the expression. */
	private boolean populating;

	public ExpressionTreePanel() {
		super(new BorderLayout());
		initialize();
	}

	// ********** initialization **********

	protected void initialize() {
		this.resourceBundle = Resources.getResourceBundle();

		// The placeholder root stays empty until setExpression supplies an expression.
		this.treeModel = new DefaultTreeModel(new DefaultMutableTreeNode());
		this.tree = new JTree(this.treeModel);
		// Single selection: the editor and the buttons act on exactly one expression at a time.
		this.tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		this.tree.addTreeSelectionListener(this);
		JPanel treePanel = new JPanel(new BorderLayout());
		treePanel.add(new JScrollPane(this.tree), BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new GridLayout(1, 3, 5, 0));
		this.addButton = buildButton("ADD_EXPRESSION_BUTTON");
		this.addNestedButton = buildButton("ADD_NESTED_EXPRESSION_BUTTON");
		this.removeButton = buildButton("REMOVE_EXPRESSION_BUTTON");
		buttonPanel.add(this.addButton);
		buttonPanel.add(this.addNestedButton);
		buttonPanel.add(this.removeButton);
		treePanel.add(buttonPanel, BorderLayout.SOUTH);
		add(treePanel, BorderLayout.CENTER);

		this.editorCards = new CardLayout();
		this.editorPanel = new JPanel(this.editorCards);
		// This empty card shows when nothing is selected, or when the selection is neither
		// compound nor basic.
		this.editorPanel.add(new JPanel(), "none");
		this.editorPanel.add(buildCompoundEditor(), "compound");
		this.editorPanel.add(buildBasicEditor(), "basic");
		add(this.editorPanel, BorderLayout.SOUTH);
	}

	private JButton buildButton(String key) {
		JButton button = new JButton(this.resourceBundle.getString(key));
		button.setMnemonic(this.resourceBundle.getMnemonic(key));
		button.addActionListener(this);
		return button;
	}

	private JComboBox buildComboBox() {
		// Each combo box reports to actionPerformed. setSelectedItem on a JComboBox fires an
		// action event, which is why populateEditor raises the populating flag before filling
		// them.
		JComboBox comboBox = new JComboBox();
		comboBox.addActionListener(this);
		return comboBox;
	}

	private JPanel buildCompoundEditor() {
		JPanel panel = new JPanel(new GridBagLayout());
		this.logicalOperatorComboBox = buildComboBox();
		addRow(panel, 0, "OPERATOR_TYPE_COMBO_BOX_LABEL", this.logicalOperatorComboBox);
		return panel;
	}

	private JPanel buildBasicEditor() {
		JPanel panel = new JPanel(new GridBagLayout());

		JPanel firstArgumentPanel = new JPanel(new GridBagLayout());
		firstArgumentPanel.setBorder(new TitledBorder(this.resourceBundle.getTitle("FIRST_ARGUMENT_PANEL_TITLE")));
		this.firstArgumentComboBox = buildComboBox();
		addRow(firstArgumentPanel, 0, "QUERY_KEY_LABEL_ON_FIRST_ARGUMENT_PANEL", this.firstArgumentComboBox);
		addRow(panel, 0, null, firstArgumentPanel);

		this.operatorComboBox = buildComboBox();
		addRow(panel, 1, "OPERATOR_LABEL:", this.operatorComboBox);

		this.secondArgumentPanel = new JPanel(new GridBagLayout());
		this.secondArgumentPanel.setBorder(new TitledBorder(this.resourceBundle.getTitle("SECOND_ARGUMENT_PANEL_TITLE")));
		JPanel radioPanel = new JPanel(new GridLayout(1, 3, 5, 0));
		// Grouping keeps at most one of the three kinds checked at a time.
		ButtonGroup group = new ButtonGroup();
		this.literalRadioButton = buildRadioButton("LITERAL_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL", group, radioPanel);
		this.parameterRadioButton = buildRadioButton("PARAMETER_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL", group, radioPanel);
		this.queryKeyRadioButton = buildRadioButton("QUERY_KEY_RADIO_BUTTON_ON_SECOND_ARGUMENT_PANEL", group, radioPanel);
		addRow(this.secondArgumentPanel, 0, null, radioPanel);

		this.secondArgumentCards = new JPanel(new CardLayout());
		this.literalArgumentPanel = new LiteralArgumentPanel();
		this.parameterComboBox = buildComboBox();
		this.secondQueryKeyComboBox = buildComboBox();
		this.secondArgumentCards.add(this.literalArgumentPanel, "literal");
		this.secondArgumentCards.add(this.parameterComboBox, "parameter");
		this.secondArgumentCards.add(this.secondQueryKeyComboBox, "queryKey");
		addRow(this.secondArgumentPanel, 1, null, this.secondArgumentCards);
		addRow(panel, 2, null, this.secondArgumentPanel);
		return panel;
	}

	private JRadioButton buildRadioButton(String key, ButtonGroup group, JPanel panel) {
		JRadioButton button = new JRadioButton(this.resourceBundle.getString(key));
		button.setMnemonic(this.resourceBundle.getMnemonic(key));
		button.addActionListener(this);
		group.add(button);
		panel.add(button);
		return button;
	}

	/**
	 * Puts the label in column 0 and the component in column 1. With no label key, the component
	 * starts at column 0 and spans both columns. For example, row 0 of the basic editor holds the
	 * whole first-argument panel across the full width.
	 */
	private void addRow(JPanel panel, int row, String labelKey, java.awt.Component component) {
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridy = row;
		constraints.insets = new Insets(5, 5, 0, 5);
		constraints.anchor = GridBagConstraints.LINE_START;
		if (labelKey != null) {
			JLabel label = new JLabel(this.resourceBundle.getString(labelKey));
			label.setDisplayedMnemonic(this.resourceBundle.getMnemonic(labelKey));
			label.setLabelFor(component);
			constraints.gridx = 0;
			panel.add(label, constraints);
		}
		constraints.gridx = 1;
		constraints.gridwidth = (labelKey == null) ? 2 : 1;
		if (labelKey == null) {
			constraints.gridx = 0;
		}
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		panel.add(component, constraints);
	}

	// ********** expression **********

	/**
	 * Show the expression; the expression at the position (in the order the tree shows them, the
	 * root at 0) is selected.
	 */
	public void setExpression(MWCompoundExpression root, int position) {
		// Detaching first stops the previous expression from calling this panel. rebuildTree(null)
		// then builds the tree without choosing a selection, which the lines below set instead.
		disengageListeners();
		this.root = root;
		rebuildTree(null);
		// Rows count only visible nodes, but rebuildTree expands every row, so row n is the nth
		// expression in tree order. An out-of-range position falls back to the root at row 0.
		if (position >= 0 && position < this.tree.getRowCount()) {
			this.tree.setSelectionRow(position);
		} else {
			this.tree.setSelectionRow(0);
		}
	}

	/** Stop following the expression. */
	public void disengageListeners() {
		// Removes exactly what engage added: the property listener from every entry, and the
		// collection listener from compounds.
		for (Iterator stream = this.engagedExpressions.iterator(); stream.hasNext(); ) {
			Model expression = (Model) stream.next();
			expression.removePropertyChangeListener(this);
			if (expression instanceof MWCompoundExpression) {
				expression.removeCollectionChangeListener(MWCompoundExpression.EXPRESSIONS_LIST, this);
			}
		}
		this.engagedExpressions.clear();
	}

	/**
	 * Adds a property listener to the expression and, for a compound, a listener on its
	 * expressions list. The expression is recorded so disengageListeners can undo exactly this.
	 */
	private void engage(MWExpression expression) {
		expression.addPropertyChangeListener(this);
		if (expression instanceof MWCompoundExpression) {
			expression.addCollectionChangeListener(MWCompoundExpression.EXPRESSIONS_LIST, this);
		}
		this.engagedExpressions.add(expression);
		// a literal's value is set on the literal, and its expression's row shows it
		if (expression instanceof MWBinaryExpression && ((MWBinaryExpression) expression).getSecondArgument() instanceof MWLiteralArgument) {
			MWArgument literal = ((MWBinaryExpression) expression).getSecondArgument();
			literal.addPropertyChangeListener(this);
			this.engagedExpressions.add(literal);
		}
	}

	/** Build the tree again from the expression, listening to each of its expressions. */
	private void rebuildTree(MWExpression selection) {
		// Old listeners go first. buildNode then re-engages every expression it visits, so the
		// engaged list matches the new tree and no expression is listened to twice.
		disengageListeners();
		DefaultMutableTreeNode rootNode = buildNode(this.root);
		this.treeModel.setRoot(rootNode);
		// getRowCount grows as rows expand and the loop re-reads it on each pass, so compounds
		// nested at any depth end up expanded too.
		for (int i = 0; i < this.tree.getRowCount(); i++) {
			this.tree.expandRow(i);
		}
		// Selection is matched by identity through nodeFor. When the expression is no longer in
		// the tree, for example after removal, nothing is selected.
		if (selection != null) {
			DefaultMutableTreeNode node = nodeFor(rootNode, selection);
			if (node != null) {
				this.tree.setSelectionPath(new TreePath(node.getPath()));
			}
		}
		// Refreshes the editor even when the selection did not change, such as after the selected
		// expression's operator was edited.
		populateEditor();
	}

	private DefaultMutableTreeNode buildNode(final MWExpression expression) {
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(expression) {
			// The node label is computed on each call: a compound shows its operator type, any
			// other expression its displayString.
			public String toString() {
				return (expression instanceof MWCompoundExpression) ? expression.getOperatorType() : expression.displayString();
			}
		};
		// Each expression is engaged as its node is built, so every expression in the tree is
		// followed.
		engage(expression);
		if (expression instanceof MWCompoundExpression) {
			for (Iterator stream = ((MWCompoundExpression) expression).expressions(); stream.hasNext(); ) {
				node.add(buildNode((MWExpression) stream.next()));
			}
		}
		return node;
	}

	/**
	 * Depth-first search comparing user objects with ==, not equals. Returns null when the
	 * expression is absent.
	 */
	private DefaultMutableTreeNode nodeFor(DefaultMutableTreeNode node, MWExpression expression) {
		if (node.getUserObject() == expression) {
			return node;
		}
		for (int i = 0; i < node.getChildCount(); i++) {
			DefaultMutableTreeNode result = nodeFor((DefaultMutableTreeNode) node.getChildAt(i), expression);
			if (result != null) {
				return result;
			}
		}
		return null;
	}

	/** The expression selected in the tree, or null. */
	public MWExpression getSelectedExpression() {
		TreePath path = this.tree.getSelectionPath();
		return (path == null) ? null : (MWExpression) ((DefaultMutableTreeNode) path.getLastPathComponent()).getUserObject();
	}

	/** The compound the buttons add to: the selected one, or the one holding the selected expression. */
	private MWCompoundExpression selectedCompound() {
		MWExpression expression = getSelectedExpression();
		if (expression == null) {
			return this.root;
		}
		// With a basic expression selected inside a nested compound, the add buttons add a sibling
		// to that nested compound, not to the root.
		return (expression instanceof MWCompoundExpression) ? (MWCompoundExpression) expression : (MWCompoundExpression) expression.getParent();
	}

	/** The queryables a query key may name: those of the query's descriptor. */
	private List queryables() {
		// Without a parent query the list is empty, so both query key combo boxes have no choices.
		MWQuery query = this.root.getParentQuery();
		return (query == null) ? Collections.EMPTY_LIST : query.getQueryManager().getOwningDescriptor().getQueryables();
	}

	// ********** editor **********

	private void populateEditor() {
		this.populating = true;
		MWExpression expression = getSelectedExpression();
		// The root cannot be removed, so the button is enabled only for a selected expression
		// other than the root.
		this.removeButton.setEnabled(expression != null && expression != this.root);
		if (expression instanceof MWCompoundExpression) {
			// The model is replaced on each refresh; the flag raised above stops the resulting
			// action event from writing back to the expression.
			this.logicalOperatorComboBox.setModel(new DefaultComboBoxModel(LOGICAL_OPERATORS));
			this.logicalOperatorComboBox.setSelectedItem(expression.getOperatorType());
			this.editorCards.show(this.editorPanel, "compound");
		} else if (expression instanceof MWBasicExpression) {
			populateBasicEditor((MWBasicExpression) expression);
			this.editorCards.show(this.editorPanel, "basic");
		} else {
			this.editorCards.show(this.editorPanel, "none");
		}
		this.populating = false;
	}

	private void populateBasicEditor(MWBasicExpression expression) {
		List queryables = queryables();
		this.firstArgumentComboBox.setModel(new DefaultComboBoxModel(queryableNames(queryables)));
		MWQueryable first = expression.getFirstArgument().getQueryable();
		// A first argument with no queryable leaves the combo box with no selection.
		this.firstArgumentComboBox.setSelectedItem((first == null) ? null : first.getName());

		boolean binary = expression instanceof MWBinaryExpression;
		this.operatorComboBox.setModel(new DefaultComboBoxModel(binary ? BINARY_OPERATORS : UNARY_OPERATORS));
		this.operatorComboBox.setSelectedItem(expression.getOperatorType());

		// Unary expressions hide the second-argument panel and end here.
		this.secondArgumentPanel.setVisible(binary);
		if ( ! binary) {
			return;
		}
		MWArgument second = ((MWBinaryExpression) expression).getSecondArgument();
		CardLayout cards = (CardLayout) this.secondArgumentCards.getLayout();
		if (second instanceof MWLiteralArgument) {
			this.literalRadioButton.setSelected(true);
			this.literalArgumentPanel.setArgument(second);
			cards.show(this.secondArgumentCards, "literal");
		} else if (second instanceof MWQueryParameterArgument) {
			this.parameterRadioButton.setSelected(true);
			List names = new ArrayList();
			// The choices are the names of the parent query's parameters, in the order the query
			// returns them.
			for (Iterator stream = this.root.getParentQuery().parameters(); stream.hasNext(); ) {
				names.add(((MWQueryParameter) stream.next()).getName());
			}
			this.parameterComboBox.setModel(new DefaultComboBoxModel(names.toArray()));
			MWQueryParameter parameter = ((MWQueryParameterArgument) second).getQueryParameter();
			this.parameterComboBox.setSelectedItem((parameter == null) ? null : parameter.getName());
			cards.show(this.secondArgumentCards, "parameter");
		} else if (second instanceof MWQueryableArgument) {
			this.queryKeyRadioButton.setSelected(true);
			this.secondQueryKeyComboBox.setModel(new DefaultComboBoxModel(queryableNames(queryables)));
			MWQueryable queryable = ((MWQueryableArgument) second).getQueryable();
			this.secondQueryKeyComboBox.setSelectedItem((queryable == null) ? null : queryable.getName());
			cards.show(this.secondArgumentCards, "queryKey");
		}
	}

	/**
	 * Names line up by index with the queryables, so the choices follow the descriptor's queryable
	 * order.
	 */
	private static Object[] queryableNames(List queryables) {
		Object[] names = new Object[queryables.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((MWQueryable) queryables.get(i)).getName();
		}
		return names;
	}

	/**
	 * Returns the first queryable whose name equals the selected item, or null when none matches,
	 * including when the item is null.
	 */
	private static MWQueryable queryableNamed(List queryables, Object name) {
		for (Iterator stream = queryables.iterator(); stream.hasNext(); ) {
			MWQueryable queryable = (MWQueryable) stream.next();
			if (queryable.getName().equals(name)) {
				return queryable;
			}
		}
		return null;
	}

	// ********** events **********

	public void actionPerformed(ActionEvent e) {
		// Ignores events fired while the editor is being filled, and every event before
		// setExpression.
		if (this.populating || this.root == null) {
			return;
		}
		Object source = e.getSource();
		MWExpression selection = getSelectedExpression();
		// the expression's own events are not shown one by one: the tree is built again after
		this.populating = true;
		if (source == this.addButton) {
			// The new expression becomes the selection, so the rebuild below shows it selected.
			selection = selectedCompound().addBasicExpression();
		} else if (source == this.addNestedButton) {
			selection = selectedCompound().addSubCompoundExpression();
		} else if (source == this.removeButton) {
			// Refuses to remove the root or nothing. The flag is reset before returning, since
			// otherwise every later event would be ignored.
			if (selection == null || selection == this.root) {
				this.populating = false;
				return;
			}
			MWCompoundExpression parent = (MWCompoundExpression) selection.getParent();
			parent.removeExpression(selection);
			// The parent takes over the selection, so the editor stays on an expression that is
			// still in the tree.
			selection = parent;
		} else if (source == this.logicalOperatorComboBox || source == this.operatorComboBox) {
			// Both operator combo boxes share this branch: the item is written as the operator
			// type of the selected expression, compound or basic.
			selection.setOperatorType((String) ((JComboBox) source).getSelectedItem());
		} else if (source == this.firstArgumentComboBox) {
			// A missing or unmatched name clears the first argument's queryables to an empty list;
			// a match becomes a single-element list.
			MWQueryable queryable = queryableNamed(queryables(), this.firstArgumentComboBox.getSelectedItem());
			((MWBasicExpression) selection).getFirstArgument().setQueryables(
				(queryable == null) ? Collections.EMPTY_LIST : Collections.singletonList(queryable));
		} else if (source == this.literalRadioButton) {
			((MWBinaryExpression) selection).setSecondArgumentToLiteral();
		} else if (source == this.parameterRadioButton) {
			((MWBinaryExpression) selection).setSecondArgumentToParameter();
		} else if (source == this.queryKeyRadioButton) {
			((MWBinaryExpression) selection).setSecondArgumentToQueryable();
		} else if (source == this.parameterComboBox) {
			Object name = this.parameterComboBox.getSelectedItem();
			for (Iterator stream = this.root.getParentQuery().parameters(); stream.hasNext(); ) {
				MWQueryParameter parameter = (MWQueryParameter) stream.next();
				// Every parameter with a matching name is set in turn, so with duplicate names the
				// last one wins.
				if (parameter.getName().equals(name)) {
					((MWQueryParameterArgument) ((MWBinaryExpression) selection).getSecondArgument()).setQueryParameter(parameter);
				}
			}
		} else if (source == this.secondQueryKeyComboBox) {
			MWQueryable queryable = queryableNamed(queryables(), this.secondQueryKeyComboBox.getSelectedItem());
			((MWQueryableArgument) ((MWBinaryExpression) selection).getSecondArgument()).setQueryables(
				(queryable == null) ? Collections.EMPTY_LIST : Collections.singletonList(queryable));
		}
		// Cleared before the rebuild. That single rebuild stands in for the model events held back
		// above, and populateEditor raises the flag again for its own work.
		this.populating = false;
		rebuildTree(selection);
	}

	/**
	 * A selection change only refills the editor; the tree itself is left as it is.
	 */
	public void valueChanged(TreeSelectionEvent e) {
		populateEditor();
	}

	/** A change made to the expression elsewhere: show it. */
	public void propertyChange(PropertyChangeEvent e) {
		// Rebuilds while keeping the current selection, as long as that expression is still in the
		// tree.
		if ( ! this.populating) {
			rebuildTree(getSelectedExpression());
		}
	}

	/**
	 * Any change to a compound's expressions list rebuilds the whole tree; additions and removals
	 * below take the same path.
	 */
	public void collectionContentsChanged(CollectionChangeEvent e) {
		if ( ! this.populating) {
			rebuildTree(getSelectedExpression());
		}
	}

	public void itemAdded(CollectionChangeEvent e) {
		if ( ! this.populating) {
			rebuildTree(getSelectedExpression());
		}
	}

	public void itemRemoved(CollectionChangeEvent e) {
		if ( ! this.populating) {
			rebuildTree(getSelectedExpression());
		}
	}
}
