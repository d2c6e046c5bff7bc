package oracle.toplink.workbench.ui.meta;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.toplink.uitools.DoubleClickMouseListener;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.Tree;
import oracle.toplink.uitools.action.AbstractAction;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.app.AbstractDisplayableNode;
import oracle.toplink.workbench.tools.app.DisplayableNode;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.tools.app.SortedDisplayableTreeModel;
import oracle.toplink.workbench.tools.iterators.CloneIterator;
import oracle.toplink.workbench.tools.iterators.EnumerationIterator;
import oracle.toplink.workbench.ui.tools.DisplayableTreeCellRenderer;

/**
 * A panel that allows multiple classes (across multiple projects) to be
 * selected.  The currently selected classes can be "deselected" (i.e. removed
 * from the selected list).
 */
public class MultipleClassChooserPane extends JPanel {

	/** A listener of <code>MetaClass</code> values. */
	private MetaClassAdapter adapter;
	/** The input used to build the available <code>MetaClass</code> tree. */
	private PropertyValueModel availableProjectNodeHolder;
	/** The tree containing all the available <code>MetaClass</code>es. */
	private Tree availableTree;
	/** The model used to generate the available class tree. */
	private TreeModel availableTreeModel;
	/** The selection model for the tree of available classes. */
	private TreeSelectionModel availableTreeSelectionModel;
	/** An action that obtains the next level of deselection. */
	private Action deselectAction;
	/** An action that obtains the top level of deselection (no classes). */
	private Action deselectAllAction;
	/**
	 * The resource bundle responsible for providing the keys to the appropriate
	 * strings etc.
	 */
	private ResourceBundle resourceBundle;
	/** An action that obtains the next level of selection. */
	private Action selectAction;
	/** An action that obtains the top level of selection. */
	private Action selectAllAction;
	/** The input used to build the selected <code>MetaClass</code> tree. */
	private PropertyValueModel selectedProjectNodeHolder;
	/** The tree containing all the selected projects/persistent classes. */
	private Tree selectedTree;
	/** The model used to generate the selected class tree. */
	private TreeModel selectedTreeModel;
	/** The selection model for the tree of selected classes. */
	private TreeSelectionModel selectedTreeSelectionModel;
	/** The label that is related to the <code>availableTree</code>. */
	private JLabel availableLabel;
	/**
	 * The label that is related to the <code>selectedTree</code>.
	 * @see #availableLabel
	 */
	private JLabel selectedLabel;

	/**
	 * Internal interface for the composite pattern used to represent project
	 * nodes.
	 */
	private static interface RootNode extends DisplayableNode {

		/**
		 * Puts the class node under this root, re-attaching any package or project node between
		 * them that had been detached.
		 */
		public void addClassNode(ClassNode classNode);

		public RootValue getRootValue(DisplayableNode childNode);

		/**
		 * Removes the class node and detaches any package or project node it leaves empty.
		 */
		public void removeClassNode(ClassNode classNode);

		/**
		 * The selected classes, keyed by RootValue.
		 */
		public Map userMetaClasses();
	}




	/**
	 * Creates a new <code>MultipleClassChooserPane</code> with a grid bag
	 * layout.
	 */
	private MultipleClassChooserPane() {
		super(new GridBagLayout());
	}


	/**
	 * Creates a new <code>MultipleClassChooserPane</code> with the
	 * default root.
	 *
	 * @param rootValues the <code>Collection</code> of <code>RootValue</code>
	 * objects representing different class repositories.
	 */
	public MultipleClassChooserPane( Collection rootValues, MetaClassAdapter adapter) {

		// Runs the private constructor first so the grid bag layout is in place before initialize
		// adds components.
		this();

		this.initialize( rootValues, adapter);
	}


	/**
	 * Creates a new <code>MultipleClassChooserPane</code> with no root
	 * values.
	 */
	public MultipleClassChooserPane( MetaClassAdapter adapter) {

		// An empty collection produces a MultiRootNode with no project nodes. Both trees start
		// empty and the select-all and deselect-all actions stay disabled.
		this( Collections.EMPTY_LIST, adapter);
	}


	/**
	 * Adds the specified listener to this chooser's selected tree model.
	 *
	 * @param listener the <code>TreeModelListener</code> to be added
	 */
	public void addSelectedTreeModelListener( TreeModelListener listener) {

		this.selectedTree.getModel().addTreeModelListener( listener);
	}


	/**
	 * Adds the specified listener to this chooser's selected tree.
	 *
	 * @param listener the <code>TreeSelectionListener</code> to be added
	 */
	public void addSelectedTreeSelectionListener( TreeSelectionListener listener) {

		this.selectedTree.addTreeSelectionListener( listener);
	}

	/**
	 * Returns the project node that acts as the root in the available tree.
	 *
	 * @return The available project node
	 */
	private RootNode availableRootNode() {

		// The holder's value is replaced on each repopulate, so the root node is read fresh each
		// time instead of being kept in a field.
		return (RootNode) this.availableProjectNodeHolder.getValue();
	}


	/**
	 * The selected classes in the available classes tree have changed.
	 *
	 * @param event An event describing the change
	 */
	private void availableTreeSelectionChanged( TreeSelectionEvent event) {

		// Retrieve the selection model of the available tree and enable
		// the select operation if there is a selection, disable otherwise
		this.selectAction.setEnabled(
			(this.availableTreeSelectionModel.getSelectionCount() != 0)
		);
	}


	/**
	 * Builds a button containing an icon which represents a direction.
	 *
	 * @param iconKey The icon key of the icon which is to be placed on the
	 * secified action (this is being used when the button gets enabled)
	 *
	 * @param action The action that is to be performed when the button gets
	 * clicked
	 *
	 * @return A new button
	 */
	private JButton buildArrowButton( String iconKey, Action action) {

		// The disabled icon key is the icon key plus ".disabled", so "shuttle.right" becomes
		// "shuttle.right.disabled".
		JButton button = new JButton( action);

		// Set the icon
		button.setIcon( IconLibrary.getIconLibrary().getIcon( iconKey));

		// Set the disabled icon
		button.setDisabledIcon(
            IconLibrary.getIconLibrary().getIcon( iconKey + ".disabled")
		);

		return button;
	}


	/**
	 * Builds the contents of the available class <code>Tree</code> widget.
	 *
	 * @return A new <code>Tree</code> widget
	 */
	private Tree buildAvailableTree() {

		return buildTree( this.availableTreeModel,
			this.availableTreeSelectionModel
		);
	}


	/**
	 * Builds the selection model used to keep track of the available
	 * class tree.
	 *
	 * @return A new <code>TreeSelectionModel</code>
	 */
	private TreeSelectionModel buildAvailableTreeSelectionModel() {

		return buildTreeSelectionModel(
			new TreeSelectionListener() {
				public void valueChanged( TreeSelectionEvent event) {
					availableTreeSelectionChanged( event);
				}
			}
		);
	}


	/**
	 * Builds the action used for decreasing the number of selected classes.
	 *
	 * @return A new <code>Action</code> object
	 */
	private Action buildDeselectAction() {

		Action action = new AbstractAction() {
			public void actionPerformed( ActionEvent event) {
				deselectClassNodes();
			}
		};

		// Before anything is selected, the deselect action is disabled
		action.setEnabled( false);

		return action;
	}


	/**
	 * Builds the action used for decreasing the number of selected classes to 0.
	 *
	 * @return A new <code>Action</code> object
	 */
	private Action buildDeselectAllAction() {

		Action action = new AbstractAction() {
			public void actionPerformed( ActionEvent event) {
				deselectAllClassNodes();
			}
		};

		// Before anything is selected, the deselect all action is disabled
		action.setEnabled( false);

		return action;
	}


	/**
	 * Builds the listener that updates the tree containing all the available
	 * classes by adding or removing a particular object depending on the event
	 * fired by the other tree, which contains the selected classes.
	 *
	 * @return The listener used to synchronize the two trees
	 */
	private DoubleClickMouseListener buildDoubleClickMouseListener() {

		return new DoubleClickMouseListener() {
			public void mouseDoubleClicked( MouseEvent event) {
				// One listener type serves both trees, and the event source decides the direction
				// of the move.
				if (event.getSource() == availableTree) {
					// getSelectionPaths() returns null when nothing is selected, for example after
					// a double-click on empty space. moveClassNodes requires a selection.
					if (availableTreeSelectionModel.getSelectionPaths() != null) {
						selectClassNodes();
					}
				}
				else if (event.getSource() == selectedTree) {
					if (selectedTreeSelectionModel.getSelectionPaths() != null) {
						deselectClassNodes();
					}
				}
			}
		};
	}


	/**
	 * Builds the root node used as the root object in one of the two trees
	 * used by this widget.
	 *
	 * @return A new <code>RootNode</code> that will have children nodes
	 */
	private RootNode buildRootNode(
		Collection rootValues,
		ProjectNodeBuilder projectNodeBuilder) {

		// If there is only one root, then build a simpler root node that does
		// not call out the project of the class
		if (rootValues.size() == 1) {
			RootValue rootValue = (RootValue) rootValues.iterator().next();
			return new SingleRootNode( rootValue, projectNodeBuilder);
		}


		return new MultiRootNode( rootValues, projectNodeBuilder);
	}


	/**
	 * Builds the action used for increasing the number of selected classes.
	 *
	 * @return A new <code>Action</code> object
	 */
	private Action buildSelectAction() {

		Action action = new AbstractAction() {
			public void actionPerformed( ActionEvent event) {
				selectClassNodes();
			}
		};

		// Before anything is selected, the select action is disabled
		action.setEnabled( false);

		return action;
	}


	/**
	 * Builds the action used for increasing the number of selected classes to
	 * the maximum.
	 *
	 * @return A new <code>Action</code> object
	 */
	private Action buildSelectAllAction() {

		Action action = new AbstractAction() {
			public void actionPerformed( ActionEvent event) {
				selectAllClassNodes();
			}
		};

		// Before anything is selected, the select action is disabled
		action.setEnabled( false);

		return action;
	}


	/**
	 * Builds the tree widget containing the classes that have been selected.
	 *
	 * @return A new selected class <code>Tree</code> widget
	 */
	private Tree buildSelectedTree() {

		return buildTree( this.selectedTreeModel,
			this.selectedTreeSelectionModel
		);
	}


	/**
	 * Builds the selection model used to keep track of the selected class
	 * tree.
	 *
	 * @return A new <code>TreeSelectionModel</code>
	 */
	private TreeSelectionModel buildSelectedTreeSelectionModel() {

		return buildTreeSelectionModel(
			new TreeSelectionListener() {
				public void valueChanged( TreeSelectionEvent event) {
					selectedTreeSelectionChanged( event);
				}
			}
		);
	}


	/**
	 * Builds the <code>Tree</code> widget.
	 *
	 * @param treeModel The model to be used when displaying data to the user
	 * @param treeSelectionModel The model used to select one or many nodes
	 * @return A new <code>Tree</code> widget containing domain classes
	 */
	private Tree buildTree( TreeModel treeModel, TreeSelectionModel treeSelectionModel) {

		// Each tree gets its own model, its own selection model and its own double-click listener.
		Tree tree = new Tree( treeModel);

		// Assign the selection model. There is one for each tree
		tree.setSelectionModel( treeSelectionModel);

		// Assign the cell renderer
		tree.setCellRenderer(
			new DisplayableTreeCellRenderer( IconLibrary.getIconLibrary())
		);

		// Listener that moves the selected nodes on a double click
		tree.addDoubleClickMouseListener( buildDoubleClickMouseListener());

		// Initialize the tree
		tree.setRootVisible( false);
		// The root is hidden, so handles are shown on the top-level nodes to let them be expanded.
		tree.setShowsRootHandles( true);
		// Parents of a newly selected path are expanded, which keeps the select-all selections
		// visible.
		tree.setExpandsSelectedPaths( true);

		return tree;
	}


	/**
	 * Builds a selection model used for selecting nodes within the
	 * available and selected trees.
	 *
	 * @param listener The listening object that needs to know when
	 * some nodes have been selected or unselected
	 *
	 * @return The tree selection model used when multiple nodes can be
	 * selected
	 */
	private TreeSelectionModel buildTreeSelectionModel( TreeSelectionListener listener) {

		TreeSelectionModel model = new DefaultTreeSelectionModel();
		model.addTreeSelectionListener( listener);

		return model;
	}


	/**
	 * Selects all the nodes of the selected tree and moves them back to the
	 * available tree.
	 */
	private void deselectAllClassNodes() {

		// Retrieve the tree that contains the leaf nodes
		RootNode rootNode = selectedRootNode();

		// Retrieve each path of the selected tree
		Vector selectedPaths = new Vector();
		// Only the root's direct children are selected, and moveClassNodes gathers every class
		// beneath them, so this covers the whole tree. The selection also stays visible and fires
		// the selection listener.
		Iterator iter = rootNode.children();

		while (iter.hasNext()) {
			DisplayableNode node = (DisplayableNode) iter.next();
			selectedPaths.add( node.path());
		}

		TreePath[] paths = new TreePath[ selectedPaths.size()];
		selectedPaths.toArray( paths);

		// Ask the tree selection model to select all the nodes
		this.selectedTreeSelectionModel.setSelectionPaths( paths);

		// The action that calls this is enabled only while the selected tree has children, so the
		// selection set above is never empty.
		deselectClassNodes();
	}


	/**
	 * Sets the leaf nodes of the selected tree to be deselected, which will
	 * basically remove the selected items from that tree.
	 */
	private void deselectClassNodes() {

		// Remove the classes from the selected tree and put them back in
		// the available class tree
		moveClassNodes( selectedRootNode(),
			availableRootNode(),
			this.selectedTreeSelectionModel,
			this.availableTree
		);

		// Both trees changed, so both "all" actions are re-evaluated. The single-item actions
		// follow the selection listeners instead.
		updateDeselectAllAction();
		updateSelectAllAction();
	}


	/**
	 * Returns all the paths that have been expanded within the given tree,
	 * starting at the given tree path.
	 *
	 * @param tree The tree that contains the expanded paths
	 * @param root The root of the branch you want to retrieve the paths from
	 * @return A collection of <code>TreePath</code> objects
	 */
	private Collection expandedPaths( Tree tree, TreePath root) {

		// getExpandedDescendants returns null when the path is not expanded, and that case is
		// mapped to an empty list.
		Enumeration enumeration = tree.getExpandedDescendants( root);

		if (enumeration == null) {
			return Collections.EMPTY_LIST;
		}
		else {
			// Copied into a list now, because the tree is changed before these paths are read
			// back.
			return CollectionTools.list(new EnumerationIterator(enumeration) );
		}
	}


	/**
	 * Returns the project domain object associated with the given node.
	 *
	 * @param childNode The leaf node
	 * @return The domain object related to the leaf node
	 */
	public RootValue getRootValue( DisplayableNode childNode) {

		DisplayableNode parent = childNode;

		// Climbs to the topmost node, recognised by a null parent. Every root node returns null
		// from getParent(), so the top node is cast to RootNode and asked for the value.
		while (parent.getParent() != null) {
			parent = parent.getParent();
		}

		return ((RootNode) parent).getRootValue( childNode);
	}


	/**
	 * Initializes this pane with the given root values and
	 * <code>MetaClass</code> adapter.
	 *
	 * @param rootValues The root of the projects to be displayed
	 * @param adapter The listener of <code>MetaClass</code> values
	 */
	private void initialize( Collection rootValues, MetaClassAdapter adapter) {

		// Load the resource bundle
		this.resourceBundle = ResourceBundleManager.getManager().load( "oracle.toplink.workbench.ui.UiBundle");

		// Initialize the MetaClass adapter
		this.adapter = adapter;

		// Create the available project node holder and the tree
		this.availableProjectNodeHolder = new SimplePropertyValueModel( null);
		// Both tree models start from holders with a null value. The real root nodes are set by
		// repopulate at the end of initialize.
		this.availableTreeModel = new SortedDisplayableTreeModel( this.availableProjectNodeHolder, ProjectNode.getAdapter());
		this.availableTreeSelectionModel = buildAvailableTreeSelectionModel();

		// Create the selected project node holder and the tree
		this.selectedProjectNodeHolder = new SimplePropertyValueModel( null);
		this.selectedTreeModel = new SortedDisplayableTreeModel( this.selectedProjectNodeHolder, ProjectNode.getAdapter());
		this.selectedTreeSelectionModel = buildSelectedTreeSelectionModel();

		// Initialize the actions
		this.selectAction = buildSelectAction();
		this.selectAllAction = buildSelectAllAction();

		this.deselectAction = buildDeselectAction();
		this.deselectAllAction = buildDeselectAllAction();

		// Initialize the panel's layout
		initializeLayout();
		// Accelerators need the trees, which initializeLayout creates. repopulate comes last so
		// the trees already exist when their roots are set.
		initializeAccelerators();

		// Now populate the trees by assigning the source fo the displayable
		// project nodes
		repopulate( rootValues);
	}


	/**
	 * Initializes the preferred accelerators.
	 */
	private void initializeAccelerators() {

		// The available tree - Selection
		InputMap inputMap = this.availableTree.getInputMap( JComponent.WHEN_FOCUSED);
		// WHEN_FOCUSED, so Alt+D selects only while the available tree has focus. Select-all below
		// is bound WHEN_IN_FOCUSED_WINDOW and works anywhere in the window.
		inputMap.put( KeyStroke.getKeyStroke( "alt D"), "select");

		inputMap = this.availableTree.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW);
		inputMap.put( KeyStroke.getKeyStroke( "alt L"), "selectAll");

		// The selected tree - Deselection
		inputMap = this.selectedTree.getInputMap( JComponent.WHEN_FOCUSED);
		// Deselect works only while the selected tree has focus, whereas deselect-all works
		// anywhere in the window.
		inputMap.put( KeyStroke.getKeyStroke( "alt R"), "deselect");

		inputMap = this.selectedTree.getInputMap( JComponent.WHEN_IN_FOCUSED_WINDOW);
		inputMap.put( KeyStroke.getKeyStroke( "alt O"), "deselectAll");

		// Action map
		ActionMap actionMap = this.availableTree.getActionMap();
		// These keys must match the names bound in the input maps above. Key bindings do not fire
		// disabled actions, so the accelerators follow the same enabled state as the buttons.
		actionMap.put( "select", this.selectAction);
		actionMap.put( "selectAll", this.selectAllAction);

		actionMap = this.selectedTree.getActionMap();
		actionMap.put( "deselect", this.deselectAction);
		actionMap.put( "deselectAll", this.deselectAllAction);
	}


	/**
	 * Changes the text for the label of the available classes or packages to the
	 * given text.
	 *
	 * @param resourceBundle The resource bundle where to find the mnemonic key
	 * for the new text
	 *
	 * @param key The key in the resource bundle that points to the appropriate
	 * mnemonic
	 */
	public void setAvailableText(
		ResourceBundle resourceBundle,
		String key) {

		resourceBundle.updateTextAndMnemonic( this.availableLabel, key);
	}


	/**
	 * Changes the text for the label of the selected class to the given text.
	 *
	 * @param resourceBundle The resource bundle where to find the mnemonic key
	 * for the new text
	 *
	 * @param key The key in the resource bundle that points to the appropriate
	 * mnemonic
	 */
	public void setSelectedText(
		ResourceBundle resourceBundle,
		String key) {

		resourceBundle.updateTextAndMnemonic( this.selectedLabel, key);
	}


	/**
	 * Initializes the layout of this pane, which consists of creating the two
	 * property labels and their associated tree and buttons.
	 */
	private void initializeLayout() {

		GridBagConstraints constraints = new GridBagConstraints();
		JScrollPane scrollPane;

		// Create the "Available Classes" label
		this.availableLabel = new JLabel( this.resourceBundle.getString( "availablePackages/classes"));
		this.availableLabel.setDisplayedMnemonic( this.resourceBundle.getMnemonic( "availablePackages/classes"));

		// Column 0 holds the available side, column 1 the arrow buttons and column 2 the selected
		// side. Row 0 holds the labels.
		constraints.gridx       = 0;
		constraints.gridy       = 0;
		constraints.gridwidth   = 1;               // Single column
		constraints.gridheight  = 1;               // Single row
		constraints.weightx     = 0.0d;            // No solid increase
		constraints.weighty     = 0.0d;            // No solid increase
		constraints.fill        = GridBagConstraints.NONE;
		constraints.anchor      = GridBagConstraints.LINE_START;
		constraints.insets      = new Insets( 0, 0, 0, 0);

		add( this.availableLabel, constraints);

		// Create the first tree of available classes
		this.availableTree = buildAvailableTree();
		scrollPane = new JScrollPane( this.availableTree);
		// Minimum and preferred sizes keep the grid bag layout from shrinking the tree to nothing
		// when space is short.
		scrollPane.setMinimumSize( new Dimension( 150, 150));
		scrollPane.setPreferredSize( new Dimension( 150, 150));

		constraints.gridx       = 0;
		constraints.gridy       = 1;
		constraints.gridwidth   = 1;               // Single column
		// The tree spans rows 1 to 5, the full height of the button column, so its top lines up
		// with the first button.
		constraints.gridheight  = 5;               // Five rows
		// Both trees take weightx 1, so extra width is split evenly between them.
		constraints.weightx     = 1.0d;            // Keep new space horizontally
		constraints.weighty     = 1.0d;            // Keep new space vertically
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets( 1, 0, 0, 0);

		add( scrollPane, constraints);

		// Align the left label with the available tree
		this.availableLabel.setLabelFor( this.availableTree);

		// Create the "Selected Classes" label
		this.selectedLabel = new JLabel( this.resourceBundle.getString( "selectedClasses"));
		this.selectedLabel.setDisplayedMnemonic( this.resourceBundle.getMnemonic( "selectedClasses"));

		constraints.gridx       = 2;
		constraints.gridy       = 0;
		constraints.gridwidth   = 1;               // Single column
		constraints.gridheight  = 1;               // Single row
		constraints.weightx     = 0.0d;            // No solid increase
		constraints.weighty     = 0.0d;            // No solid increase
		constraints.fill        = GridBagConstraints.NONE;
		constraints.anchor      = GridBagConstraints.LINE_START;
		// A left inset of 5 matches the selected tree's inset, so label and tree line up.
		constraints.insets      = new Insets( 0, 5, 0, 0);

		add( this.selectedLabel, constraints);

		// Create the second tree of selected classes
		this.selectedTree = buildSelectedTree();
		scrollPane = new JScrollPane( this.selectedTree);
		scrollPane.setMinimumSize( new Dimension( 150, 150));
		scrollPane.setPreferredSize( new Dimension( 150, 150));

		constraints.gridx       = 2;
		constraints.gridy       = 1;
		constraints.gridwidth   = 1;               // Single column
		constraints.gridheight  = 5;               // Five rows
		constraints.weightx     = 1.0d;            // Keep new space horizontally
		constraints.weighty     = 1.0d;            // Keep new space vertically
		constraints.fill        = GridBagConstraints.BOTH;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets( 1, 5, 0, 0);

		add( scrollPane, constraints);

		// Align the right label with the selected tree
		this.selectedLabel.setLabelFor( this.selectedTree);

		// Create the "right" movement button which increases the number
		// of selected classes
		JButton button = buildArrowButton( "shuttle.right", this.selectAction);
		button.setToolTipText( this.resourceBundle.getString( "addSelectedClassesToList"));
		button.setMargin( new Insets( 2, 2, 2, 2));

		constraints.gridx       = 1;
		constraints.gridy       = 1;
		constraints.gridwidth   = 1;                // Single column
		constraints.gridheight  = 1;                // Single row
		constraints.weightx     = 0.0d;             // No solid increase
		// The first and last buttons take all extra vertical space. This one is anchored to the
		// bottom of its cell and the last one to the top, so the four buttons stay grouped in the
		// middle.
		constraints.weighty     = 1.0d;             // Keep new space vertically
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.PAGE_END;
		constraints.insets      = new Insets( 1, 5, 0, 0);

		add( button, constraints);

		// Create the "right all" movement button which moves all the
		// available packages to the other side
		button = buildArrowButton( "shuttle.rightAll", this.selectAllAction);
		button.setToolTipText( this.resourceBundle.getString( "addAllClassesToList"));
		button.setMargin( new Insets( 2, 2, 2, 2));

		constraints.gridx       = 1;
		constraints.gridy       = 2;
		constraints.gridwidth   = 1;        // Single column
		constraints.gridheight  = 1;        // Single row
		constraints.weightx     = 0.0d;     // No solid increase
		constraints.weighty     = 0.0d;     // No solid increase
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets( 1, 5, 0, 0);

		add( button, constraints);

		// Create the "left" movement button which decreases the number
		// of selected classes
		button = buildArrowButton( "shuttle.left", this.deselectAction);
		button.setToolTipText( this.resourceBundle.getString( "removeSelectedClassesFromList"));
		button.setMargin( new Insets( 2, 2, 2, 2));

		constraints.gridx       = 1;
		constraints.gridy       = 3;
		constraints.gridwidth   = 1;               // Single column
		constraints.gridheight  = 1;               // Single row
		constraints.weightx     = 0.0d;            // No solid increase
		constraints.weighty     = 0.0d;            // No solid increase
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.CENTER;
		constraints.insets      = new Insets( 5, 5, 0, 0);

		add( button, constraints);

		// Create the "left all" movement button which decreases the number
		// of selected classes to 0
		button = buildArrowButton( "shuttle.leftAll", this.deselectAllAction);
		button.setToolTipText( this.resourceBundle.getString( "removeAllClassesFromList"));
		button.setMargin( new Insets( 2, 2, 2, 2));

		constraints.gridx       = 1;
		constraints.gridy       = 4;
		constraints.gridwidth   = 1;                 // Single column
		constraints.gridheight  = 1;                 // Single row
		constraints.weightx     = 0.0d;              // No solid increase
		// Pairs with the first button's weighty of 1 and PAGE_END anchor.
		constraints.weighty     = 1.0d;              // Keep new space vertically
		constraints.fill        = GridBagConstraints.HORIZONTAL;
		constraints.anchor      = GridBagConstraints.PAGE_START;
		constraints.insets      = new Insets( 1, 5, 0, 0);

		add( button, constraints);
	}


	/**
	 * Moves the class nodes to the selected tree. It actually moves the tree
	 * nodes from one tree to another.
	 *
	 * @param oldRootNode The class nodes associated with this root node are
	 * moved to the given new root node
	 *
	 * @param newRootNode The target root node of the class nodes
	 * @param treeSelectionModel The source used to retrieve the selected nodes
	 * @param newTree The target tree where the classes become the selected leaf
	 * nodes
	 */
	private void moveClassNodes(
		RootNode oldRootNode,
		RootNode newRootNode,
		TreeSelectionModel treeSelectionModel,
		Tree newTree) {

		ClassNode classNode;
		PackageNode packageNode = null;
		TreePath path;
		DisplayableNode node;

		// Keep track of the fact that the target tree might have to expand its
		// root node if the tree goes from being empty to have at least one
		// class node in it
		boolean expandRoot = newRootNode.isLeaf();

		// Cache which paths are currently expanded
		Collection expandedPaths = this.expandedPaths( newTree, newRootNode.path());

		// Retrieve the elements that have been selected in one of the two trees
		TreePath[] paths = treeSelectionModel.getSelectionPaths();
		// A set, so a class reached twice is moved only once, for example when both a package node
		// and one of its classes are selected.
		Collection classNodes = new HashSet();

		// Since we are dealing with multi-selection, we might have to deal with
		// package nodes, but we only need to retrieve the class nodes that are
		// somewhere between these nodes
		for (int index = paths.length;     --index >= 0; ) {
			node = (DisplayableNode) paths[ index].getLastPathComponent();
			CollectionTools.addAll( classNodes, node.leaves());
		}

		// The package nodes containing the class nodes are needed for making
		// sure that the selection & expansion remains true/consistent
		Collection packageNodes = new HashSet();

		// Now remove the class nodes from their old parent package node and
		// add them to the new root node
		Iterator iter = classNodes.iterator();

		while (iter.hasNext()) {

			// Remove the class node from its package node and add it to
			// the new root node
			classNode = (ClassNode) iter.next();
			// The class node is removed from the source before being added to the target. Removing
			// it also makes the source root drop the package or project node it leaves empty.
			oldRootNode.removeClassNode( classNode);
			newRootNode.addClassNode( classNode);

			// Retrieve the package node of the class node
			packageNodes.add( classNode.getPackageNode());
		}

		// Expand each package node that received class nodes in the target tree
		iter = packageNodes.iterator();

		while (iter.hasNext()) {
			packageNode = (PackageNode) iter.next();
			// Package nodes are expanded first, then the saved paths, then the root. Each step
			// only adds expansion, so none undoes an earlier one.
			newTree.expandPath( packageNode.path());
		}

		// Restore the expansion state of the previously expanded nodes
		// of the target tree
		iter = expandedPaths.iterator();

		while (iter.hasNext()) {
			path = (TreePath) iter.next();
			newTree.expandPath( path);
		}

		// Force the expansion of the root node
		if (expandRoot) {
			path = new TreePath( newRootNode);
			newTree.expandPath( path);
		}
	}


	/**
	 * Rebuilds the available (left) and selected (right) trees from the given
	 * root values.
	 *
	 * @param rootValues the <code>Collection</code> of <code>RootValue</code>s
	 * to populate this panel with.
	 */
	public void repopulate( Collection rootValues) {

		// Build the available tree with the selected classes
		RootNode availableRootNode = buildRootNode(
			rootValues,
			new AvailableProjectNodeBuilder()
		);

		// Setting the holder swaps the root of the available tree model. The selected side is
		// rebuilt from the same root values.
		this.availableProjectNodeHolder.setValue(availableRootNode);

		// Build the selected tree with the selected classes
		RootNode selectedRootNode = buildRootNode(
			rootValues,
			new SelectedProjectNodeBuilder()
		);

		this.selectedProjectNodeHolder.setValue( selectedRootNode);

		// Recomputed from the new trees. The select and deselect actions keep whatever state the
		// selection listeners last set.
		updateSelectAllAction();
		updateDeselectAllAction();
	}

	/**
	 * Rebuilds the available (left) and selected (right) trees from the given
	 * single root value.
	 *
	 * @param rootValue the <code>RootValue</code> to populate this panel with.
	 */
	public void repopulate( RootValue rootValue) {
		// A single value always takes the SingleRootNode path, so no project level is shown.
		repopulate(Collections.singletonList(rootValue));
	}

	/**
	 * Selects all the leaf nodes from the available tree.
	 */
	private void selectAllClassNodes() {

		// Retrieve the tree that contains the leaf nodes
		RootNode rootNode = availableRootNode();

		// Retrieve each path of the available tree
		Vector selectedPaths = new Vector();
		// Same approach as deselectAllClassNodes: selecting the top-level children is enough for
		// every class to move.
		Iterator iter = rootNode.children();

		while (iter.hasNext()) {
			DisplayableNode node = (DisplayableNode) iter.next();
			selectedPaths.add( node.path());
		}

		TreePath[] paths = new TreePath[ selectedPaths.size()];
		selectedPaths.toArray( paths);

		// Ask the tree selection model to select all the nodes
		this.availableTreeSelectionModel.setSelectionPaths( paths);

		// The select-all action is enabled only while the available tree has children, so a
		// selection exists here.
		selectClassNodes();
	}


	/**
	 * Transfers the leaf nodes from the available tree to the selected one.
	 */
	private void selectClassNodes() {

		// Remove the classes from the available tree and put them in
		// the selected class tree
		moveClassNodes( availableRootNode(),
			selectedRootNode(),
			this.availableTreeSelectionModel,
			this.selectedTree
		);

		updateSelectAllAction();
		updateDeselectAllAction();
	}


	/**
	 * Returns the selected <code>MetaClass</code>es, keyed by their root value.
	 */
	public Map selectedMetaClasses() {
		// Keyed by RootValue, with a single entry in the one-project case.
		return selectedRootNode().userMetaClasses();
	}


	/**
	 * Returns the project node that acts as the root for the tree containing
	 * the selected <code>MetaClass</code>es.
	 *
	 * @return The selected project node
	 */
	private RootNode selectedRootNode() {

		return (RootNode) this.selectedProjectNodeHolder.getValue();
	}


	/**
	 * The selected classes in the selected classes tree have changed.
	 *
	 * @param event An event describing the change
	 */
	private void selectedTreeSelectionChanged( TreeSelectionEvent event) {

		// Retrieve the selection model of the selected tree and enable
		// the deselect operation if there is a selection, disable otherwise
		this.deselectAction.setEnabled(
			(this.selectedTreeSelectionModel.getSelectionCount() != 0)
		);
	}


	/**
	 * Updates the deselect all action.
	 */
	private void updateDeselectAllAction() {

		// Enabled only when the selected tree's root has at least one child.
		this.deselectAllAction.setEnabled(
			this.selectedTreeModel.getChildCount( selectedTreeModel.getRoot()) > 0
		);
	}


	/**
	 * Updates the select all action.
	 */
	private void updateSelectAllAction() {

		this.selectAllAction.setEnabled(
			this.availableTreeModel.getChildCount( availableTreeModel.getRoot()) > 0
		);
	}


	/**
	 * Abstract implementation of the project node.
	 */
	private abstract static class AbstractRootNode extends AbstractDisplayableNode implements RootNode {

		/** The nodes that are considered the children of this project node. */
		private Collection children;

		/**
		 * Creates a new <code>AbstractRootNode</code>.
		 */
		protected AbstractRootNode() {

			super();
			this.children = new Vector();
		}


		/**
		 * Adds the given node as a child of this project node.
		 *
		 * @param node The new child node
		 */
		protected final void addNode( DisplayableNode node) {

			// Adding a node that is already present is a no-op and fires no event. This lets
			// callers re-add a project or package node for every class moved in.
			if (!this.children.contains( node)) {
				this.children.add( node);
				fireItemAdded( CHILDREN, node);
			}
		}


		/**
		 * Returns an <code>Iterator</code> on this project's package children
		 * nodes.
		 *
		 * @return The package node children
		 */
		public final Iterator children() {

			// Iterates over a copy, so callers may add or remove children while iterating.
			return new CloneIterator( this.children);
		}


		/**
		 * Project nodes have no parent.
		 *
		 * @return <code>null</code>
		 */
		public final DisplayableNode getParent() {
			// Root nodes never have a parent, and the upward walks in getRootValue stop here.
			return null;
		}


		/**
		 * Removes the given node as a child from this project node.
		 *
		 * @param node The child node to be removed
		 */
		protected final void removeNode( DisplayableNode node) {

			// A removal event is fired only when the node was actually a child.
			if (this.children.contains( node)) {
				this.children.remove( node);
				fireItemRemoved( CHILDREN, node);
			}
		}
	}


	/**
	 * This builder is responsible for taking a root value and build a project
	 * node based on the available <code>MetaClass</code>es in the associated
	 * project.
	 */
	private class AvailableProjectNodeBuilder implements ProjectNodeBuilder {

		/**
		 * Builds a project node using the given root value as the source.
		 *
		 * @param rootValue The object used as the source to build the project
		 * node
		 *
		 * @return The newly built project node
		 */
		public ProjectNode buildProjectNode( RootValue rootValue) {
			// Built from every class in the repository, with the currently selected classes passed
			// alongside.
			return new ProjectNode(
				rootValue,
				rootValue.classRepository().metaClasses(),
				adapter,
				rootValue.getSelectedMetaClasses()
			);
		}
	}


	/**
	 * This is the main composite node, which contains other project nodes as
	 * its children.
	 */
	private class MultiRootNode extends AbstractRootNode {

		/** The collection of project nodes. */
		private List projectNodes;


		/**
		 * Creates a new <code>MultiRootNode</code>.
		 *
		 * @param rootValues The root values used to build the project nodes
		 *
		 * @param projectNodeBuilder The object used to build a project node
		 * from the given root value
		 */
		public MultiRootNode( Collection rootValues, ProjectNodeBuilder projectNodeBuilder) {

			super();

			initialize( rootValues, projectNodeBuilder);
		}


		/**
		 * Adds the given class node to the project node it belongs to.
		 *
		 * @param classNode The class node to add
		 */
		public void addClassNode( ClassNode classNode) {

			// Add the class node to the appropriate project node
			ProjectNode projectNode = getProjectNode( classNode);
			// The project node may have been detached when its last class left. It is re-parented
			// and re-added here, and addNode ignores it if it is still attached.
			projectNode.addClassNode( classNode);

			projectNode.setParent( this);
			addNode( projectNode);
		}


		/**
		 * Creates the project node children associated with the available
		 * set of projects.
		 *
		 * @param rootValues The available projects
		 * @param projectNodeBuilder The object used to create the project nodes
		 */
		private void createProjectNodes( Collection rootValues, ProjectNodeBuilder projectNodeBuilder) {

			Iterator iter = rootValues.iterator();

			while (iter.hasNext()) {
				RootValue rootValue = (RootValue) iter.next();
				ProjectNode projectNode = projectNodeBuilder.buildProjectNode( rootValue);
				this.projectNodes.add( projectNode);

				projectNode.setParent( this);
				addNode( projectNode);
			}
		}


		/**
		 * Retrieves the project node where the given class node belongs.
		 *
		 * @param classNode The <code>MetaClass</code> node that is located
		 * within a project
		 *
		 * @return The project node where the given class node belongs to
		 */
		private ProjectNode getProjectNode( ClassNode classNode) {

			// Retrieve the root value associated with the class node
			RootValue rootValue = classNode.getRootValue();

			// Find the project node that has that root value
			Iterator iter = projectNodes();
			ProjectNode projectNode;

			while (iter.hasNext()) {
				projectNode = (ProjectNode) iter.next();

				// Matched by identity, not equals(). The class node must carry the very RootValue
				// instance the project node was built from. If none matches, null is returned.
				if (projectNode.getRootValue() == rootValue) {
					return projectNode;
				}
			}

			return null;
		}


		/**
		 * Returns the project domain object associated with the given node.
		 *
		 * @param childNode The leaf node
		 * @return The domain object related to the leaf node
		 */
		public RootValue getRootValue( DisplayableNode childNode) {

			DisplayableNode parent = childNode;

			while (parent.getParent() != null && !(parent instanceof ProjectNode)) {
				parent = parent.getParent();
			}

			return (RootValue) ((ProjectNode) parent).getRootValue();
		}


		/**
		 * Initializes this multi root node.
		 *
		 * @param rootValues The available projects
		 * @param projectNodeBuilder The object used to create the project nodes
		 */
		private void initialize( Collection rootValues, ProjectNodeBuilder projectNodeBuilder) {

			this.projectNodes = new Vector();
			createProjectNodes( rootValues, projectNodeBuilder);
		}


		/**
		 * Returns an <code>Iterator</code> over the project nodes.
		 *
		 * @return The project nodes
		 */
		private Iterator projectNodes() {
			return this.projectNodes.iterator();
		}


		/**
		 * Removes the given class node from its project node.
		 *
		 * @param classNode The class node to remove
		 */
		public void removeClassNode( ClassNode classNode) {

			// Remove the class node from its project node
			PackageNode packageNode = classNode.getPackageNode();
			ProjectNode projectNode = packageNode.getProjectNode();
			projectNode.removeClassNode( classNode);

			// If the project node has no more children, then remove it
			if (projectNode.isLeaf()) {
				projectNode.setParent( null);
				removeNode( projectNode);
			}
		}


		/**
		 * Returns the selected <code>MetaClass</code> objects, keyed by their
		 * root value.
		 *
		 * @return The selected <code>MetaClass</code> objects
		 */
		public Map userMetaClasses() {
			// Hashtable rejects null keys and values.
			Hashtable map = new Hashtable();
			Iterator iter = children();

			while (iter.hasNext()) {
				ProjectNode projectNode = (ProjectNode)iter.next();
				map.put(projectNode.getRootValue(), projectNode.userMetaClasses());
			}
			return map;
		}
	}


	/**
	 * This builder is responsible for taking a root value and build a project
	 * node.
	 */
	private interface ProjectNodeBuilder {

		/**
		 * Builds a project node using the given root value as the source.
		 *
		 * @param rootValue The object used as the source to build the project
		 * node
		 *
		 * @return The newly built project node
		 */
		public ProjectNode buildProjectNode( RootValue rootValue);
	}


	public static interface RootValue {
		String displayString();
		String iconKey();
		MetaClassRepository classRepository();
		Collection getSelectedMetaClasses();
	}


	private class SelectedProjectNodeBuilder implements ProjectNodeBuilder {

		/**
		 * Builds a project node using the given root value as the source.
		 *
		 * @param rootValue The object used as the source to build the project
		 * node
		 *
		 * @return The newly built project node
		 */
		public ProjectNode buildProjectNode( RootValue rootValue) {
			// Built only from the currently selected classes.
			return new ProjectNode(
				rootValue,
				rootValue.getSelectedMetaClasses().iterator(),
				adapter
			);
		}
	}


	/**
	 * This is simpler version of the composite node, where the single project
	 * is the root node.
	 */
	private static class SingleRootNode extends AbstractRootNode {

		/** The single project node whose package nodes are this node's children. */
		private ProjectNode projectNode;

		/** The project domain object that is associated with this project. */
		private RootValue    rootValue;


		/**
		 * Creates a new <code>SingleRootNode</code>.
		 *
		 * @param rootValue The single object used as the basis of this root node
		 * @param projectNodeBuilder The object used to create the project nodes
		 */
		public SingleRootNode( RootValue rootValue, ProjectNodeBuilder projectNodeBuilder) {

			super();

			initialize( rootValue, projectNodeBuilder);
		}


		/**
		 * Adds a <code>MetaClass</code> as a child node to this project node.
		 *
		 * @param classNode The leaf node to add
		 */
		public void addClassNode( ClassNode classNode) {

			// Add the class node to its package node
			this.projectNode.addClassNode( classNode);

			// Retrieve the package node of the class node
			PackageNode packageNode = classNode.getPackageNode();
			// The package node may be new, or one removed earlier when it emptied. It is
			// re-parented here, and addNode skips it if it is already a child.
			packageNode.setParent( this);

			// Add the package node as a child of this node
			addNode( packageNode);
		}


		/**
		 * Returns the project domain object associated with the given node.
		 *
		 * @param childNode The leaf node
		 * @return The domain object related to the leaf node
		 */
		public RootValue getRootValue( DisplayableNode childNode) {
			// The argument is ignored, since every node in this tree belongs to the one root
			// value.
			return this.rootValue;
		}


		/**
		 * Creates the single project node.
		 *
		 * @param rootValue The object used to build the project node
		 * @param projectNodeBuilder The object used to create the project node
		 */
		private void initialize( RootValue rootValue, ProjectNodeBuilder projectNodeBuilder) {

			this.rootValue = rootValue;
			this.projectNode = projectNodeBuilder.buildProjectNode( rootValue);

			// The package nodes are the children of this root node
			if (!this.projectNode.isLeaf()) {
				Iterator iter = this.projectNode.children();
				PackageNode packageNode;

				while (iter.hasNext()) {
					packageNode = (PackageNode) iter.next();
					// Package nodes are re-parented to this root, which keeps the project node
					// itself out of the tree.
					packageNode.setParent( this);
					addNode( packageNode);
				}
			}
		}


		/**
		 * Removes the given class node from its package node.
		 *
		 * @param classNode The class node to remove
		 */
		public void removeClassNode( ClassNode classNode) {

			// Remove the class node from its parent (the package node)
			PackageNode packageNode = classNode.getPackageNode();
			// The package node is captured before the removal so its emptiness can be checked
			// afterwards.
			this.projectNode.removeClassNode( classNode);

			// If the package node has no more children, then remove it
			if (packageNode.isLeaf()) {
				packageNode.setParent( null);
				removeNode( packageNode);
			}
		}


		/**
		 * Returns the selected <code>MetaClass</code> objects, keyed by the
		 * root value.
		 *
		 * @return The selected <code>MetaClass</code> objects
		 */
		public Map userMetaClasses() {
			Hashtable map = new Hashtable();
			// Always exactly one entry, keyed by the single root value. Hashtable rejects null
			// keys and values, so neither may be null.
			map.put(this.rootValue, projectNode.userMetaClasses());
			return map;
		}
	}
}
