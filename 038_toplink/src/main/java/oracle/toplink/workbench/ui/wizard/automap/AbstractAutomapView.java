package oracle.toplink.workbench.ui.wizard.automap;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.Tree;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.state.ModelObjectState;
import oracle.toplink.workbench.model.state.PackageState;
import oracle.toplink.workbench.model.state.ProjectState;
import oracle.toplink.workbench.tools.CollectionTools;

/**
 * The view of an automap page: a tree of the wizard's model object states.
 * Each state gets the node class registered for its class (or the nearest
 * superclass); rows are drawn by the renderer or renderer adapter registered
 * for their node class, and edited by the view's cell editor. Automapping runs
 * each node's proposal and tells the listeners whether the wizard may go on
 * (every node valid).
 */
public abstract class AbstractAutomapView extends JPanel {

	/** The composite icons of a mapping row: the mapping type's icon, then the attribute's. */
	protected static ArrayIcon mappingIcon = new ArrayIcon(new Icon[] {null, IconLibrary.getIconLibrary().getIcon("attribute")});
	protected static ArrayIcon ejbMappingIcon = new ArrayIcon(new Icon[] {null, IconLibrary.getIconLibrary().getIcon("attribute.ejb")});

	private Tree tree;
	private DefaultTreeModel treeModel;
	private DefaultMutableTreeNode rootNode;
	private final Map nodeClasses = new HashMap();
	private final Map cellRenderers = new HashMap();
	private final Map cellRendererAdapters = new HashMap();
	private final Vector automapListeners = new Vector();
	private boolean needyIconVisible;

	protected AbstractAutomapView() {
		super(new BorderLayout());
		this.initialize();
	}

	protected abstract TreeCellEditor createCellEditor();

	protected void initialize() {
		this.rootNode = new DefaultMutableTreeNode();
		this.treeModel = new DefaultTreeModel(this.rootNode);
		this.tree = new Tree(this.treeModel);
		this.tree.setRootVisible(false);
		this.tree.setShowsRootHandles(true);
		this.tree.setRowHeight(0);
		this.tree.setEditable(true);
		this.tree.setInvokesStopCellEditing(true);
		this.tree.setCellRenderer(new NodeCellRenderer());
		this.tree.setCellEditor(this.createCellEditor());
		this.add(new JScrollPane(this.tree), BorderLayout.CENTER);

		this.registerNodeClass(ProjectState.class, ProjectNode.class);
		this.registerNodeClass(PackageState.class, PackageNode.class);
	}

	// ********** registries **********

	protected void registerNodeClass(Class stateClass, Class nodeClass) {
		this.nodeClasses.put(stateClass, nodeClass);
	}

	protected void registerCellRenderer(Class nodeClass, TreeCellRenderer renderer) {
		this.cellRenderers.put(nodeClass, renderer);
	}

	protected void registerCellRendererAdapter(Class nodeClass, CellRendererAdapter adapter) {
		this.cellRendererAdapters.put(nodeClass, adapter);
	}

	/** The node class registered for the state's class or its nearest superclass, or null. */
	private Class nodeClassFor(ModelObjectState state) {
		for (Class c = state.getClass(); c != null; c = c.getSuperclass()) {
			Class nodeClass = (Class) this.nodeClasses.get(c);
			if (nodeClass != null) {
				return nodeClass;
			}
		}
		return null;
	}

	/** A node for the state, or null when no node class is registered for it. */
	AutomapNode buildNode(ModelObjectState state) {
		Class nodeClass = this.nodeClassFor(state);
		if (nodeClass == null) {
			return null;
		}
		Constructor[] constructors = nodeClass.getDeclaredConstructors();
		for (int i = 0; i < constructors.length; i++) {
			Class[] types = constructors[i].getParameterTypes();
			int n = types.length;
			if (n >= 2 && types[n - 2] == DefaultTreeModel.class && types[n - 1].isInstance(state)) {
				try {
					constructors[i].setAccessible(true);
					// inner node classes take their view as the first argument
					Object[] args = (n == 3) ? new Object[] {this, this.treeModel, state} : new Object[] {this.treeModel, state};
					return (AutomapNode) constructors[i].newInstance(args);
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}
		}
		throw new IllegalArgumentException("No constructor (DefaultTreeModel, " + state.getClass().getName() + ") in " + nodeClass.getName());
	}

	// ********** view **********

	public Tree getTree() {
		return this.tree;
	}

	protected DefaultMutableTreeNode getRootNode() {
		return this.rootNode;
	}

	protected ResourceBundle resourceBundle() {
		return Resources.getResourceBundle();
	}

	protected void setTreeAccessibleName(String name) {
		this.tree.getAccessibleContext().setAccessibleName(name);
	}

	protected void setNeedyIconVisible(boolean needyIconVisible) {
		this.needyIconVisible = needyIconVisible;
	}

	/** The model object's icon, marked as needy when the node is not valid and needy icons are shown. */
	protected Icon getLabelIcon(MWModelObject modelObject, boolean valid) {
		if (this.needyIconVisible && ! valid) {
			return IconLibrary.getIconLibrary().getNeedyIcon(modelObject.iconKey());
		}
		return IconLibrary.getIconLibrary().getIcon(modelObject.iconKey());
	}

	/** Shows the given states (and their children) as the rows of the tree. */
	public void populate(Collection modelObjectStates) {
		this.rootNode.removeAllChildren();
		for (Iterator stream = modelObjectStates.iterator(); stream.hasNext(); ) {
			AutomapNode node = this.buildNode((ModelObjectState) stream.next());
			if (node != null) {
				this.rootNode.add(node);
				node.createChildren();
			}
		}
		this.treeModel.nodeStructureChanged(this.rootNode);
		this.tree.expandAll(this.rootNode);
	}

	/** Redraws every row from its state. */
	public void refresh() {
		for (Iterator stream = this.nodes().iterator(); stream.hasNext(); ) {
			((AutomapNode) stream.next()).refresh();
		}
	}

	/** Lets every node propose its mapping, then tells the listeners whether the wizard may go on. */
	void automap() {
		for (Iterator stream = this.nodes().iterator(); stream.hasNext(); ) {
			((AutomapNode) stream.next()).automap();
		}
		// the rows take the size of the choices proposed
		this.refresh();
		this.fireAutomapStateChanged();
	}

	/** Ends any edit in progress when the page is left. */
	public void deactivated() {
		if (this.tree.isEditing()) {
			this.tree.stopEditing();
		}
	}

	/** Whether every node of the tree is valid. */
	public boolean canAutomap() {
		for (Iterator stream = this.nodes().iterator(); stream.hasNext(); ) {
			if ( ! ((AutomapNode) stream.next()).isValid()) {
				return false;
			}
		}
		return true;
	}

	/** Every automap node of the tree, parents before their children. */
	protected List nodes() {
		List nodes = new ArrayList();
		for (java.util.Enumeration e = this.rootNode.preorderEnumeration(); e.hasMoreElements(); ) {
			Object node = e.nextElement();
			if (node instanceof AutomapNode) {
				nodes.add(node);
			}
		}
		return nodes;
	}

	public void addAutomappingListener(AutomapListener listener) {
		this.automapListeners.add(listener);
	}

	public void removeAutomappingListener(AutomapListener listener) {
		this.automapListeners.remove(listener);
	}

	protected void fireAutomapStateChanged() {
		AutomapEvent event = new AutomapEvent(this, this.canAutomap());
		Object[] listeners = this.automapListeners.toArray();
		for (int i = 0; i < listeners.length; i++) {
			((AutomapListener) listeners[i]).stateChanged(event);
		}
	}

	// ********** tree renderer **********

	/** Draws a row with the renderer or adapter registered for its node class. */
	private class NodeCellRenderer implements TreeCellRenderer {
		private final CellRenderer defaultRenderer = new CellRenderer(new MappingNodeCellRendererAdapter());
		private final Map adapterRenderers = new HashMap();

		public Component getTreeCellRendererComponent(JTree jTree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			if ( ! (value instanceof AutomapNode)) {
				return CellRenderer.DEFAULT_CELL_RENDERER.getTreeCellRendererComponent(jTree, value, selected, expanded, leaf, row, hasFocus);
			}
			for (Class c = value.getClass(); c != null; c = c.getSuperclass()) {
				TreeCellRenderer renderer = (TreeCellRenderer) cellRenderers.get(c);
				if (renderer != null) {
					return renderer.getTreeCellRendererComponent(jTree, value, selected, expanded, leaf, row, hasFocus);
				}
				CellRendererAdapter adapter = (CellRendererAdapter) cellRendererAdapters.get(c);
				if (adapter != null) {
					CellRenderer renderer2 = (CellRenderer) this.adapterRenderers.get(adapter);
					if (renderer2 == null) {
						renderer2 = new CellRenderer(adapter);
						this.adapterRenderers.put(adapter, renderer2);
					}
					return renderer2.getTreeCellRendererComponent(jTree, value, selected, expanded, leaf, row, hasFocus);
				}
			}
			return this.defaultRenderer.getTreeCellRendererComponent(jTree, value, selected, expanded, leaf, row, hasFocus);
		}
	}

	// ********** renderer adapters **********

	/** A row by its state's display string, with the node's icon and accessible name. */
	protected class MappingNodeCellRendererAdapter implements CellRendererAdapter {
		public void format(Object value) {
			AutomapNode node = (AutomapNode) value;
			format.text = node.getModelObjectState().getDisplayString();
			format.icon = IconLibrary.getIconLibrary().getIcon(node.getIconKey());
			format.accessibleName = node.getAccessibleName();
		}
	}

	/** A table, or a reference (the table reference panels' choosers hold references), by its display string. */
	protected class TableCellRendererAdapter implements CellRendererAdapter {
		public void format(Object value) {
			if (value instanceof MWReference) {
				format.text = ((MWReference) value).displayString();
				format.icon = IconLibrary.getIconLibrary().getIcon("reference");
			} else {
				format.text = (value == null) ? null : ((MWTable) value).displayString();
				format.icon = (value == null) ? null : IconLibrary.getIconLibrary().getIcon("table");
			}
			format.accessibleName = format.text;
		}
	}

	protected class ReferenceCellRendererAdapter implements CellRendererAdapter {
		public void format(Object value) {
			format.text = (value == null) ? null : ((MWReference) value).displayString();
			format.icon = (value == null) ? null : IconLibrary.getIconLibrary().getIcon("reference");
			format.accessibleName = format.text;
		}
	}

	protected class DatabaseFieldCellRendererAdapter implements CellRendererAdapter {
		public void format(Object value) {
			format.text = (value == null) ? null : ((MWDatabaseField) value).displayString();
			format.icon = (value == null) ? null : IconLibrary.getIconLibrary().getIcon("field");
			format.accessibleName = format.text;
		}
	}

	// ********** nodes **********

	/** A row of the tree: one model object state. */
	protected class AutomapNode extends DefaultMutableTreeNode {
		private final DefaultTreeModel model;
		private ModelObjectState modelObjectState;
		private boolean editable;
		private boolean valid = true;

		public AutomapNode(DefaultTreeModel model, ModelObjectState modelObjectState) {
			super(modelObjectState);
			this.model = model;
			this.setModelObjectState(modelObjectState);
		}

		public DefaultTreeModel getModel() {
			return this.model;
		}

		public ModelObjectState getModelObjectState() {
			return this.modelObjectState;
		}

		protected void setModelObjectState(ModelObjectState modelObjectState) {
			this.modelObjectState = modelObjectState;
			this.setUserObject(modelObjectState);
		}

		/** The states shown as the children of this row. */
		protected Collection retrieveChildren() {
			return CollectionTools.list(this.modelObjectState.children());
		}

		/** Adds a row for each child state that has a node class, and their rows in turn. */
		protected void createChildren() {
			for (Iterator stream = this.retrieveChildren().iterator(); stream.hasNext(); ) {
				AutomapNode child = AbstractAutomapView.this.buildNode((ModelObjectState) stream.next());
				if (child != null) {
					this.add(child);
					child.createChildren();
				}
			}
		}

		/** Lets the state propose its mapping. */
		protected void automap() {
			this.modelObjectState.automap();
		}

		public void refresh() {
			this.model.nodeChanged(this);
		}

		public boolean isEditable() {
			return this.editable;
		}

		public void setEditable(boolean editable) {
			this.editable = editable;
		}

		public boolean isValid() {
			return this.valid;
		}

		public void setValid(boolean valid) {
			this.valid = valid;
		}

		public boolean isFullyMapped() {
			return this.modelObjectState.isFullyMapped();
		}

		public String getAccessibleName() {
			return this.modelObjectState.getAccessibleName();
		}

		public String getIconKey() {
			return this.modelObjectState.getIconKey();
		}

		public String getDisplayString() {
			return this.modelObjectState.getDisplayString();
		}

		/** Whether the state takes part in the automapping (a partly selected parent is undetermined). */
		public TriStateBoolean getSelectedState() {
			return this.modelObjectState.isUpdateAllowed();
		}

		/** Selects or deselects this row's state and those below it, and marks the rows above. */
		public void setSelectedState(TriStateBoolean selectedState) {
			this.setSelectedStateDown(selectedState);
			for (javax.swing.tree.TreeNode parent = this.getParent(); parent instanceof AutomapNode; parent = parent.getParent()) {
				((AutomapNode) parent).updateSelectedStateFromChildren();
			}
			AbstractAutomapView.this.tree.repaint();
			AbstractAutomapView.this.fireAutomapStateChanged();
		}

		private void setSelectedStateDown(TriStateBoolean selectedState) {
			this.modelObjectState.setUpdateAllowed(selectedState);
			for (int i = 0; i < this.getChildCount(); i++) {
				if (this.getChildAt(i) instanceof AutomapNode) {
					AutomapNode child = (AutomapNode) this.getChildAt(i);
					// a child sharing this row's state (such as an association row) is already set
					if (child.modelObjectState != this.modelObjectState) {
						child.setSelectedStateDown(selectedState);
					}
				}
			}
		}

		private void updateSelectedStateFromChildren() {
			TriStateBoolean state = null;
			for (int i = 0; i < this.getChildCount(); i++) {
				if (this.getChildAt(i) instanceof AutomapNode) {
					TriStateBoolean childState = ((AutomapNode) this.getChildAt(i)).getSelectedState();
					if (state == null) {
						state = childState;
					} else if (state != childState) {
						state = TriStateBoolean.UNDEFINED;
					}
				}
			}
			if (state != null) {
				this.modelObjectState.setUpdateAllowed(state);
			}
		}
	}

	protected class ProjectNode extends AutomapNode {
		public ProjectNode(DefaultTreeModel model, ProjectState projectState) {
			super(model, projectState);
		}
	}

	protected class PackageNode extends AutomapNode {
		public PackageNode(DefaultTreeModel model, PackageState packageState) {
			super(model, packageState);
		}
	}

	// ********** cells **********

	/**
	 * Draws and edits a row with a node panel: one panel shared for drawing, a
	 * fresh one for each edit. A choice made in the edited panel redraws the
	 * row and tells the listeners.
	 */
	protected abstract class TreeCell extends AbstractCellEditor implements TreeCellRenderer, TreeCellEditor {

		protected TreeCell() {
			super();
		}

		protected abstract NodePanel createEditor(JTree tree, AutomapNode node);

		protected abstract NodePanel createRenderer(JTree tree, AutomapNode node);

		public Object getCellEditorValue() {
			return null;
		}

		public Component getTreeCellRendererComponent(JTree jTree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			AutomapNode node = (AutomapNode) value;
			NodePanel panel = this.createRenderer(jTree, node);
			panel.populate(jTree, node, selected, expanded, leaf, row, hasFocus, false);
			return panel;
		}

		public Component getTreeCellEditorComponent(JTree jTree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {
			final AutomapNode node = (AutomapNode) value;
			NodePanel panel = this.createEditor(jTree, node);
			panel.populate(jTree, node, selected, expanded, leaf, row, true, true);
			panel.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					node.refresh();
					AbstractAutomapView.this.fireAutomapStateChanged();
				}
			});
			return panel;
		}

		public boolean isCellEditable(EventObject e) {
			TreePath path;
			if (e instanceof MouseEvent) {
				MouseEvent mouseEvent = (MouseEvent) e;
				path = AbstractAutomapView.this.tree.getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
			} else {
				path = AbstractAutomapView.this.tree.getSelectionPath();
			}
			return path != null
				&& path.getLastPathComponent() instanceof AutomapNode
				&& ((AutomapNode) path.getLastPathComponent()).isEditable();
		}
	}

	/** The panel of a row: a column of labelled choosers. */
	protected abstract class NodePanel extends JPanel {
		protected JTree tree;
		protected ModelObjectState modelObjectState;
		protected AutomapNode automapNode;
		protected boolean removedFromParent;
		protected List choosers = new ArrayList();
		private boolean populating;
		private final Vector actionListeners = new Vector();

		protected NodePanel(JTree tree) {
			super(new GridBagLayout());
			this.tree = tree;
			this.setOpaque(false);
			this.initializeLayout();
		}

		abstract void initializeLayout();

		/** A chooser labelled with the text of the key. */
		protected InternalListChooser createListChooser(String labelKey) {
			InternalListChooser chooser = new InternalListChooser();
			chooser.setLabelText(AbstractAutomapView.this.resourceBundle().getString(labelKey));
			chooser.setLabelMnemonic(AbstractAutomapView.this.resourceBundle().getMnemonic(labelKey));
			chooser.setOpaque(false);
			return chooser;
		}

		/** Adds a labelled chooser below the ones already there. */
		protected InternalListChooser addChooser(String labelKey) {
			InternalListChooser chooser = this.createListChooser(labelKey);
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.gridx = 0;
			constraints.gridy = this.choosers.size();
			constraints.weightx = 1.0;
			constraints.anchor = GridBagConstraints.LINE_START;
			constraints.fill = GridBagConstraints.NONE;
			constraints.insets = new Insets(this.choosers.isEmpty() ? 0 : 2, 0, 0, 0);
			this.add(chooser, constraints);
			this.choosers.add(chooser);
			return chooser;
		}

		void populate(JTree jTree, AutomapNode node, boolean selected, boolean expanded, boolean leaf, int rowIndex, boolean hasFocus, boolean editing) {
			this.automapNode = node;
			this.modelObjectState = node.getModelObjectState();
			this.setBackground(selected ? UIManager.getColor("Tree.selectionBackground") : jTree.getBackground());
			this.setOpaque(selected);
		}

		protected boolean isPopulating() {
			return this.populating;
		}

		protected void setPopulating(boolean populating) {
			this.populating = populating;
		}

		/** Marks the row's node valid or not. */
		protected void setValid(boolean valid) {
			this.automapNode.setValid(valid);
		}

		public void addActionListener(ActionListener listener) {
			this.actionListeners.add(listener);
		}

		/** Tells the listeners that a choice was made in this panel. */
		protected void fireActionEvent() {
			ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
			Object[] listeners = this.actionListeners.toArray();
			for (int i = 0; i < listeners.length; i++) {
				((ActionListener) listeners[i]).actionPerformed(event);
			}
		}

		public void removeNotify() {
			super.removeNotify();
			this.removedFromParent = true;
		}

		public void addNotify() {
			super.addNotify();
			this.removedFromParent = false;
		}
	}

	/** The chooser of a row panel. */
	protected class InternalListChooser extends ListChooser {
		public InternalListChooser() {
			super();
		}

		public void setCellRendererAdapter(JTree jTree, CellRendererAdapter adapter) {
			this.setCellRendererAdapter(adapter);
		}

		/**
		 * As wide as its combo box needs to show its choices: inside the tree's scroll area the
		 * combo box answers a width of 10, for a container to stretch it, and a row is only as
		 * wide as its panel's preferred size. A chooser that is not choosable hides its combo box
		 * and paints its choice in the box's place, so a hidden box takes the same width.
		 */
		public Dimension getPreferredSize() {
			Dimension size = super.getPreferredSize();
			Component[] components = this.getComponents();
			for (int i = 0; i < components.length; i++) {
				if (components[i] instanceof ComboBox) {
					ComboBox comboBox = (ComboBox) components[i];
					int width = 0;
					for (int j = 0; j < comboBox.getItemCount(); j++) {
						Component item = comboBox.getRenderer().getListCellRendererComponent(comboBox.getPopupList(), comboBox.getItemAt(j), -1, false, false);
						width = Math.max(width, item.getPreferredSize().width);
					}
					// the arrow button is laid out square, as high as the box
					Insets insets = comboBox.getInsets();
					Insets padding = UIManager.getInsets("ComboBox.padding");
					int arrowWidth = comboBox.getPreferredSize().height - insets.top - insets.bottom;
					Component[] parts = comboBox.getComponents();
					for (int j = 0; j < parts.length; j++) {
						if (parts[j] instanceof JButton) {
							arrowWidth = Math.max(arrowWidth, parts[j].getPreferredSize().width);
						}
					}
					width += insets.left + insets.right + arrowWidth + ((padding == null) ? 0 : padding.left + padding.right);
					size.width += Math.max(0, width - comboBox.getPreferredSize().width);
				}
			}
			return size;
		}
	}
}
