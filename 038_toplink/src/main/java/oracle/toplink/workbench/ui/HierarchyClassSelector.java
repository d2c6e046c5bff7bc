package oracle.toplink.workbench.ui;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.toplink.tsceditor.ui.event.TreeSelectionHandler;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.Tree;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWClassRepository;
import oracle.toplink.workbench.ui.tree.TreeViewModel;
import oracle.toplink.workbench.ui.tree.VariableObjectNode;

/**
 * Displays the superclasses of a class as a tree and lets the user
 * select one of them.
 */
public class HierarchyClassSelector extends OptionDialogPane 
{
	/**
	 * The class being mapped
	 */
	private MWClass leafClass;

	/**
	 * The bundle used to pull all the necessary strings
	 */
	private ResourceBundle resourceBundle;
	private MWClass selectedClass;	
	private Tree hierarchyTree;
	
	/**
	 * Follows only the first child at each level. This is enough because populate builds a single
	 * chain of classes.
	 */
	private void expandAll(TreeNode node) {
		TreeViewModel model = (TreeViewModel) getHierarchyTree().getModel();
		TreePath path = new TreePath(model.getPathToRoot(node));
		
		hierarchyTree.expandPath(path);
		
		if (node.getChildCount() > 0)
			expandAll(node.getChildAt(0));
	}

	/**
	 * Answer the tree showing the class hierarchy.
	 */
	protected Tree getHierarchyTree() {
		return hierarchyTree;
	}

	/**
	 * Answer the class being mapped.
	 */
	public MWClass getLeafClass() {
		return leafClass;
	}

	/**
	 * Return a resource bundle to localize and mnemonic-ize the dialog's text.
	 */
	private ResourceBundle getResourceBundle() {
		// Loaded once, on first use.
		if (this.resourceBundle == null) {
			this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
		}
		return this.resourceBundle;
	}

	/**
	 * Answer the root node of the hierarchy tree.
	 */
	protected DefaultMutableTreeNode getRootNode() {
		return (DefaultMutableTreeNode) this.getHierarchyTree().getModel().getRoot();
	}

	/**
	 * Return the class the user selected in the tree.
	 */
	public MWClass getSelectedClass(){
		return selectedClass;
	}

	/**
	 * Install the GUI for our pane.
	 */
	protected void initialize() {
		super.initialize();
	
		// Remove the help button from the dialog.
		this.setAction("ok space cancel", 4);
		this.setMaximumSize(400, 400);
		this.setPreferredSize(400, 400);
		// OK stays disabled until a class is selected in the tree.
		this.getDefaultConfirmedAction().setEnabled(false);
		this.setHelpButtonVisible(false);
		this.setDescription("Select the superclass to map the attributes. The classes between the descriptor's class and the selected class will also be mapped.");
		this.setDescriptionTitle(this.getResourceBundle().getTitle("classSelector"));
		this.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("class.large"));
		
		
	
		GridBagConstraints constraints = new GridBagConstraints();
		JPanel panel = this.getOptionPanel();
		JLabel hierarchyLabel = new JLabel(this.getResourceBundle().getString("selectClass"));
		hierarchyLabel.setDisplayedMnemonic(this.getResourceBundle().getMnemonic("selectClass"));
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(hierarchyLabel, constraints);

		// The root is an empty, hidden node. The class chain hangs beneath it.
		TreeViewModel model = new TreeViewModel(new DefaultMutableTreeNode());
		hierarchyTree = new Tree(model);
		hierarchyTree.addTreeSelectionListener(new SelectionHandler());
		hierarchyTree.setCellRenderer(new VariableObjectNodeLabel());
		hierarchyTree.setDoubleBuffered(true);
		hierarchyTree.setRootVisible(false);
		// A row height of zero lets the renderer decide each row's height.
		hierarchyTree.setRowHeight(0);
		hierarchyTree.setShowsRootHandles(true);

		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(1, 0, 0, 0);
		panel.add(new JScrollPane(hierarchyTree), constraints);

		hierarchyLabel.setLabelFor(hierarchyTree);
	}

	/**
	 * Build the tree of the class's superclasses, excluding java.lang.Object,
	 * with the topmost superclass first.
	 */
	public void populate(MWClass mwClass) {
		// Walks up from the leaf's superclass to java.lang.Object, excluding both of them. Each
		// newly found class becomes the parent of the chain built so far, so the topmost
		// superclass ends up directly under the root. For example, with C extends B extends A: the
		// loop creates B, then A with B inserted under it, giving root > A > B.
		leafClass = mwClass;

		MWClassRepository repository = mwClass.getRepository();

		MWClass javaLangObjectClass = repository.typeFor(Object.class);

		TreeViewModel model = (TreeViewModel) getHierarchyTree().getModel();
		DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) model.getRoot();
		MutableTreeNode parentNode = rootNode;

		// Uses an identity comparison against the repository's own type for Object.
		for (mwClass = mwClass.getSuperclass(); mwClass != javaLangObjectClass; mwClass = mwClass.getSuperclass()) {
			VariableObjectNode child = new VariableObjectNode(mwClass, model);

			// The first class created has no chain below it to adopt.
			if (parentNode != rootNode)
				child.insert(parentNode, 0);

			parentNode = child;
		}

		if (parentNode != rootNode)
			rootNode.insert(parentNode, 0);
		// The tree model is told about the nodes inserted directly into it.
		model.reload();

		this.expandAll(rootNode);
	}

	/**
	 * Change the user's selection.
	 */
	protected void setSelectedClass(MWClass mwClass){
		this.selectedClass = mwClass;
	}

	/**
	 * The label utility class for displaying a tree node.
	 */
	protected class VariableObjectNodeLabel extends CellRenderer {

		public VariableObjectNodeLabel(){
			
			// Set the default display icon
			setIcon(IconLibrary.getIconLibrary().getIcon("class"));
		}
		public void format(Object value){

			// Check first if it the root
			if (value == HierarchyClassSelector.this.getRootNode())
				return;

			// Set the class' name
			MWClass mwClass = (MWClass) ((VariableObjectNode) value).getUserObject();

			setText(mwClass.displayStringWithPackage());
		}

		
	}

	/**
	 * Tracks the selection in the hierarchy tree.
	 */
	protected class SelectionHandler extends TreeSelectionHandler {

		/*
		 * When the selection changes, enable the OK button only if
		 * something is selected and remember the selected class.
		 */
		public void execute() throws Exception {
			TreePath path = getHierarchyTree().getSelectionPath();

			// When nothing is selected, OK is disabled and the remembered class is cleared to
			// null.
			HierarchyClassSelector.this.getDefaultConfirmedAction().setEnabled(path != null);

			if (path != null) {
				VariableObjectNode node = (VariableObjectNode) path.getLastPathComponent();
				MWClass mwClass = (MWClass) node.getUserObject();

				HierarchyClassSelector.this.setSelectedClass(mwClass);
			} else {
				HierarchyClassSelector.this.setSelectedClass(null);
			}
		}

		
	}

}
