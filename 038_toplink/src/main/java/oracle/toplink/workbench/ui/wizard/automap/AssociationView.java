/*
 * Builds the association page of the automap wizard's descriptor tree, where each class descriptor
 * row carries one child row for choosing that descriptor's primary table and opening a dialog to
 * pick further associated tables. `initialize` resolves the node and state classes by name,
 * registers a renderer for each node class and pairs each state class with its node class through
 * `registerNodeClass`. Project, package and descriptor rows draw as tri-state check boxes through
 * `CheckBoxCell`, while `AssociationNode` rows use an `AssociationPanel`, and `CellEditor` routes
 * editing to one or the other by node type. Picking a table writes it into the
 * `ClassDescriptorState`, recomputes the row's validity and fires an action event from the panel.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EventObject;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

import oracle.toplink.uitools.CheckBox;
import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.AbstractCellEditor;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.uitools.cell.CheckBoxTreeCell;
import oracle.toplink.uitools.dialog.MultipleListSelectionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.state.ClassDescriptorState;
import oracle.toplink.workbench.model.state.DescriptorState;
import oracle.toplink.workbench.model.state.ModelObjectState;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

public class AssociationView extends AbstractAutomapView {
    
    /**
     * Class objects cached in static fields: each starts null, is filled by `classForName` the
     * first time `initialize` finds it empty, and is reused by later views.
     */
    private static Class classAssociationNode;
    private static Class classDescriptorNode;
    private static Class classPackageNode;
    private static Class classProjectNode;
    private static Class classDescriptorState;
    private static Class classClassDescriptorState;
    private static Class classClassDescriptorNode;

    /**
     * Returns the dispatching editor, which picks the association panel editor or the check box
     * editor per row.
     */
    protected TreeCellEditor createCellEditor() {
        return new CellEditor();
    }
    
    /**
     * The superclass setup runs first, then renderers are registered per node class before the
     * state-to-node pairings, and finally the tree's accessible name and needy icon are set.
     */
    protected void initialize() {
        super.initialize();
        
        Class associationNodeClass = classAssociationNode;
        if(associationNodeClass == null) {
            associationNodeClass = classForName("oracle.toplink.workbench.ui.wizard.automap.AssociationView$AssociationNode");
            classAssociationNode = associationNodeClass;
        }
        // Association rows get the table chooser panel instead of a check box.
        registerCellRenderer(associationNodeClass, new AssociationCell());
        
        Class descriptorNodeClass = classDescriptorNode;
        if(descriptorNodeClass == null) {
            descriptorNodeClass = classForName("oracle.toplink.workbench.ui.wizard.automap.AssociationView$DescriptorNode");
            classDescriptorNode = descriptorNodeClass;
        }
        // Descriptor, package and project rows all use a separate `CheckBoxCell` instance, so each
        // renders with its own check box component.
        registerCellRenderer(descriptorNodeClass, new CheckBoxCell());
        
        Class packageNodeClass = classPackageNode;
        if(packageNodeClass == null) {
            packageNodeClass = classForName("oracle.toplink.workbench.ui.wizard.automap.AbstractAutomapView$PackageNode");
            classPackageNode = packageNodeClass;
        }
        registerCellRenderer(packageNodeClass, new CheckBoxCell());
        
        Class projectNodeClass = classProjectNode;
        if(projectNodeClass == null) {
            projectNodeClass = classForName("oracle.toplink.workbench.ui.wizard.automap.AbstractAutomapView$ProjectNode");
            classProjectNode = projectNodeClass;
        }
        registerCellRenderer(projectNodeClass, new CheckBoxCell());
        
        Class descriptorStateClass = classDescriptorState;
        if(descriptorStateClass == null) {
            descriptorStateClass = classForName("oracle.toplink.workbench.model.state.DescriptorState");
            classDescriptorState = descriptorStateClass;
        }
        
        Class descriptorNodeType = classDescriptorNode;
        if(descriptorNodeType == null) {
            descriptorNodeType = classForName("oracle.toplink.workbench.ui.wizard.automap.AssociationView$DescriptorNode");
            classDescriptorNode = descriptorNodeType;
        }
        
        // A `DescriptorState` gets a plain `DescriptorNode`, which has no association child.
        registerNodeClass(descriptorStateClass, descriptorNodeType);
        
        Class classDescriptorStateClass = classClassDescriptorState;
        if(classDescriptorStateClass == null) {
            classDescriptorStateClass = classForName("oracle.toplink.workbench.model.state.ClassDescriptorState");
            classClassDescriptorState = classDescriptorStateClass;
        }
        
        Class classDescriptorNodeClass = classClassDescriptorNode;
        if(classDescriptorNodeClass == null) {
            classDescriptorNodeClass = classForName("oracle.toplink.workbench.ui.wizard.automap.AssociationView$ClassDescriptorNode");
            classClassDescriptorNode = classDescriptorNodeClass;
        }
        
        // A `ClassDescriptorState` gets a `ClassDescriptorNode`, whose `createChildren` adds the
        // `AssociationNode` holding the table chooser.
        registerNodeClass(classDescriptorStateClass, classDescriptorNodeClass);
    
        // The tree's accessible name is the page title stored under the key "associationPage".
        setTreeAccessibleName(resourceBundle().getTitle("associationPage"));
    
        setNeedyIconVisible(true);
    }

    // Loads a class by name, turning a missing class into a NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            // Rethrowing as an Error lets callers such as `initialize` skip checked-exception
            // handling; only the message of the original exception is carried over.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Paints association rows with one `AssociationPanel` reused for every row, and hands out a
     * new panel for each edit so the editing component is never the one used for painting.
     */
    private class AssociationCell extends AbstractAutomapView.TreeCell {
        
        private AssociationPanel renderer;
        
        private AssociationCell() {super();}
        
        protected NodePanel createEditor(JTree tree, AutomapNode node) {
            return new AssociationPanel(tree);
        }
        
        protected NodePanel createRenderer(JTree tree, AutomapNode node) {
            
            // The shared renderer is created on first paint and stays bound to the tree passed in
            // at that moment.
            if(renderer == null) {
                renderer = new AssociationPanel(tree);
            }
            
            return renderer;
        }
    }
    
    /**
     * Tree node for a class descriptor's table choice; it is editable and counts as valid only
     * while its state has a primary table.
     */
    private class AssociationNode extends AutomapNode {
        
        public AssociationNode(DefaultTreeModel model, DescriptorState descriptorState) {
            super(model, descriptorState);
            
            setEditable(true);
        }
        
        /**
         * Automapping can assign a primary table, so validity is recomputed after the superclass
         * step.
         */
        protected void automap() {
            super.automap();
            setValid(getDescriptorState().getPrimaryTable() != null);
        }
        
        protected ClassDescriptorState getDescriptorState() {
            // The cast holds in the shown code because the only creator,
            // `ClassDescriptorNode.createChildren`, passes its own `ClassDescriptorState`.
            return (ClassDescriptorState) getModelObjectState();
        }
        
        protected void setModelObjectState(ModelObjectState modelObjectState) {
            super.setModelObjectState(modelObjectState);
            // A replaced state may carry a different primary table, so validity follows the new
            // state.
            setValid(getDescriptorState().getPrimaryTable() != null);
        }
    }
    
    /**
     * Row panel showing the primary table chooser on top and, below it, a label plus a button that
     * opens the associated tables dialog.
     */
    private class AssociationPanel extends NodePanel {
        
        private InternalListChooser associatedTableChooser;
        
        private JButton updateAssociatedTablesButton;
        
        protected AssociationPanel(JTree tree) {
            super(tree);
        }
        
        final ClassDescriptorState getDescriptorState() {
            return (ClassDescriptorState) this.modelObjectState;
        }
        
        /**
         * Lays out a two-column grid: row 0 holds the chooser across both columns, and row 1 holds
         * the label in column 0 and the update button in column 1, 5 pixels lower.
         */
        void initializeLayout() {
            
            GridBagConstraints constraints = new GridBagConstraints();
            ResourceBundle resourceBundle = AssociationView.this.resourceBundle();
            
            associatedTableChooser = createListChooser("primaryTable");
            // Selections made in the chooser reach `AssociationActionHandler`, which stores them
            // as the primary table.
            associatedTableChooser.addActionListener(new AssociationActionHandler());
            associatedTableChooser.setCellRendererAdapter(tree, AssociationView.this.new TableCellRendererAdapter());
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 2;
            constraints.gridheight = 1;
            constraints.weightx = 1d;
            constraints.weighty = 0d;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.fill = GridBagConstraints.NONE;
            constraints.insets = new Insets(0, 0, 0, 0);
            add(associatedTableChooser, constraints);
            // Listing the chooser in the inherited `choosers` collection makes it part of the
            // panel's chooser set.
            choosers.add(associatedTableChooser);
            
            JLabel associatedTablesLabel = new JLabel(resourceBundle.getString("associatedTables"));
            associatedTablesLabel.setOpaque(false);
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0d;
            constraints.weighty = 0d;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.fill = GridBagConstraints.NONE;
            constraints.insets = new Insets(5, 0, 0, 0);
            add(associatedTablesLabel, constraints);
            
            updateAssociatedTablesButton = new JButton(resourceBundle.getString("associatedTables.update")) {
                
                public boolean isFocusable() {
                    // Once the panel has been taken out of its parent, the button reports itself
                    // unfocusable, so focus does not move to a button that is no longer in the
                    // tree.
                    if (AssociationPanel.this.removedFromParent) {
                        return false;
                    }
                    else {
                        return super.isFocusable();
                    }
                }
                
            };
            updateAssociatedTablesButton.addActionListener(new UpdateAsscociatedTablesAction());
            
            if (SwingUtility.isWindowsXPStyleActive()) {
                // Under the XP look the button does not paint its own background over the row
                // panel.
                updateAssociatedTablesButton.setOpaque(false);
            }
            
            constraints.gridx = 1;
            constraints.gridy = 1;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0d;
            constraints.weighty = 0d;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.fill = GridBagConstraints.NONE;
            constraints.insets = new Insets(5, 5, 0, 0);
            add(updateAssociatedTablesButton, constraints);
            // Ties the label to the button so assistive technology reads the label as the button's
            // name.
            associatedTablesLabel.setLabelFor(updateAssociatedTablesButton);
                
            ChooserGroup group = new ChooserGroup();
            group.addChooser(associatedTableChooser);
            group.addComponent(associatedTablesLabel);

            group.updateLength();
        }
        
        /**
         * Fills the row from the node's state; the primary table chooser stays choosable only
         * while the model descriptor itself has no primary table, even if a table was already
         * chosen in the state.
         */
        void populate(JTree tree,
                      AutomapNode automapNode,
                      boolean selected,
                      boolean expanded,
                      boolean leaf,
                      int rowIndex,
                      boolean hasFocus,
                      boolean editing) {
            
            super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
            MWClassDescriptor descriptor = getDescriptorState().getClassDescriptor();
            
            // The descriptor here is the model's class descriptor, not the state, so a table
            // chosen only in the wizard state leaves the chooser unlocked.
            populatePrimaryTable(editing, descriptor.getPrimaryTable() == null);
            updateAssociatedTablesButton();
        }
        
        /**
         * The populating flag wraps `setData` so the action events it fires are ignored by
         * `AssociationActionHandler` and are not mistaken for user choices.
         */
        private void populatePrimaryTable(boolean editing, boolean editable) {
            
            setPopulating(true);
            ClassDescriptorState descriptorState = getDescriptorState();
            MWTable table = descriptorState.getPrimaryTable();
            List associatedTables = Collections.EMPTY_LIST;
            
            // While editing, the chooser offers every table in the project, sorted with
            // `Utility.getComparator`. When only painting, it holds just the current table, which
            // is null if none is set yet.
            if(editing) {
                MWClassDescriptor descriptor = descriptorState.getClassDescriptor();
                associatedTables = descriptor.getProject().getAllTables();
                Collections.sort(associatedTables, Utility.getComparator());
            }
            else {
                associatedTables = Collections.singletonList(table);
            }
            
            associatedTableChooser.setData(associatedTables, table);
            associatedTableChooser.setChoosable(editable);
            
            setPopulating(false);
        }
        
        /**
         * Opens the associated tables dialog and, unless it is canceled, stores the chosen list in
         * the descriptor state.
         */
        protected void updateAssociatedTableList() {
            
            ClassDescriptorState descriptorState = getDescriptorState();
            MWDescriptor descriptor = descriptorState.getDescriptor();
            ArrayList availableTables = descriptor.getProject().getDatabase().getTablesCopy();
            Collection selectedTables = descriptorState.getAssociatedTables();
            MWTable primaryTable = descriptorState.getPrimaryTable();
          
            // The primary table is kept out of both lists and shown only in the dialog's read-only
            // field. For example, with database tables A, B, C and D, primary A and associated
            // tables A and B, the dialog offers C and D and preselects B.
            availableTables.removeAll(selectedTables);
            availableTables.remove(primaryTable);
            selectedTables.remove(primaryTable);
            
            MultipleAssociatedTablesDialogPane dialog = new MultipleAssociatedTablesDialogPane();
            dialog.setAvailableData(availableTables);
            dialog.setSelectedListData(selectedTables);
            dialog.setPrimaryTable(primaryTable);
            dialog.showDialog();
            
            // Cancel leaves the state's associated tables as they were.
            if(dialog.isCanceled()) {
                return;
            }
            
            descriptorState.updateAssociatedTables(dialog.getSelectedListData());
        }
        
        /**
         * The button is enabled only with a primary table set and more than one table in the
         * database; with a single table, the only candidate is the primary table itself.
         */
        private void updateAssociatedTablesButton() {
            
            ClassDescriptorState descriptorState = getDescriptorState();
            MWClassDescriptor descriptor = (MWClassDescriptor) descriptorState.getDescriptor();
            // Also makes sure `setPrimaryTable` on the dialog, which needs a non-null table, is
            // reached only when a primary table exists.
            boolean enabled = (descriptorState.getPrimaryTable() != null) && descriptor.getProject().getDatabase().getTableCount() > 1;
            updateAssociatedTablesButton.setEnabled(enabled);
        }
        
        private class AssociationActionHandler extends oracle.toplink.tsceditor.ui.event.ActionHandler {
            
            public AssociationActionHandler() {
                super();
            }
            
            /**
             * Skips events raised while the panel is being filled. Otherwise it stores the
             * selection as the primary table, then refreshes the button, the row's validity and
             * the listeners, in that order.
             */
            public void execute() {
                
                if(isPopulating()) {
                    return;
                }
                
                MWTable table = (MWTable) associatedTableChooser.getSelectedItem();
                getDescriptorState().setPrimaryTable(table);
                updateAssociatedTablesButton();
                // Clearing the selection to null marks the row invalid.
                setValid(table != null);
                fireActionEvent();
            }
        }

        private class UpdateAsscociatedTablesAction extends oracle.toplink.tsceditor.ui.event.ActionHandler {
            
            public UpdateAsscociatedTablesAction() {
                super();
            }
            
            public void execute() throws Exception {
                // Runs the dialog flow for the descriptor of the row being edited.
                updateAssociatedTableList();
            }
        }
    }
    
    /**
     * Tree editor that routes each request to an association editor or a check box editor, chosen
     * by whether the target node is an `AssociationNode`.
     */
    private class CellEditor extends AbstractCellEditor implements TreeCellEditor {
        
        private AssociationCell associationCell;
        private CheckBoxCell    checkBoxCell;
        
        public CellEditor() {
            init();
        }
        
        /**
         * Always null: edits go straight into the node or its state instead of coming back through
         * the editor value.
         */
        public Object getCellEditorValue() {return null;}
        
        public Component getTreeCellEditorComponent(JTree tree,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean isExpanded,
                                                    boolean isLeaf,
                                                    int rowIndex) {
            
            // Anything that is not an association row, such as project, package or descriptor
            // rows, goes to the check box editor.
            if(value instanceof AssociationNode) {
                return associationCell.getTreeCellEditorComponent(tree,
                                                                  value,
                                                                  isSelected,
                                                                  isExpanded,
                                                                  isLeaf,
                                                                  rowIndex);
            }
            else {
                return checkBoxCell.getTreeCellEditorComponent(tree,
                                                               value,
                                                               isSelected,
                                                               isExpanded,
                                                               isLeaf,
                                                               rowIndex);
            }
        }
        
        /**
         * One handler listens to both inner editors and repeats their stop or cancel on this outer
         * editor, so the tree's listeners on the outer editor are told when editing ends.
         */
        protected void init() {
            CellEditorHandler handler = new CellEditorHandler();
            associationCell = new AssociationCell();
            associationCell.addCellEditorListener(handler);
            
            checkBoxCell = new CheckBoxCell();
            checkBoxCell.addCellEditorListener(handler);
        }
 
        /**
         * Mouse events use the row under the pointer, and other events use the current selection.
         * A null path, from a click on empty space or no selection, is not editable.
         */
        public boolean isCellEditable(EventObject e) {
        
            TreePath path = null;
            
            if(e instanceof MouseEvent) {
                
                MouseEvent mouseEvent = (MouseEvent) e;
                path = AssociationView.this.getTree().getPathForLocation(mouseEvent.getX(), mouseEvent.getY());
            }
            else {
                path = AssociationView.this.getTree().getSelectionPath();
            }
            
            if(path == null) {
                return false;
            }
            
            if(path.getLastPathComponent() instanceof AssociationNode)  {
                return associationCell.isCellEditable(e);
            }
            else {
                return checkBoxCell.isCellEditable(e);
            }
        }
        
        private class CellEditorHandler implements CellEditorListener {
         
            public void editingCanceled(ChangeEvent e) {
                cancelCellEditing();
            }
            
            public void editingStopped(ChangeEvent e) {
                stopCellEditing();
            }
        }
    }
    
    /**
     * Draws and edits a node as a tri-state check box labeled with its model object's display
     * string and an icon that reflects validity.
     */
    private class CheckBoxCell extends AbstractCellEditor implements TreeCellRenderer, TreeCellEditor {
        
        private CheckBoxTreeCell      checkBoxTreeCell;
        private AutomapNode           node;
        /**
         * Set only for the duration of `getTreeCellEditorComponent`, so the shared render method
         * asks `CheckBoxTreeCell` for its editor component instead of its renderer.
         */
        private boolean               editorRequested;
        
        public CheckBoxCell() {
            init();
        }
        
        public Object getCellEditorValue() {return null;}
        
        public Component getTreeCellEditorComponent(JTree tree,
                                                    Object value,
                                                    boolean isSelected,
                                                    boolean isExpanded,
                                                    boolean isLeaf,
                                                    int rowIndex) {
            
            editorRequested = true;
            // Remembers the edited node so `editingStopped` knows where to write the new check
            // state.
            node = (AutomapNode) value;
            Component component = getTreeCellRendererComponent(tree, value, isSelected, isExpanded, isLeaf, rowIndex, true);
            editorRequested = false;
            return component;
        }
        
        public Component getTreeCellRendererComponent(JTree tree,
                                                      Object value,
                                                      boolean isSelected,
                                                      boolean isExpanded,
                                                      boolean isLeaf,
                                                      int rowIndex,
                                                      boolean hasFocus) {
            
            // The root row is drawn with the default renderer, not a check box.
            if(value == getRootNode()) {
                return CellRenderer.DEFAULT_CELL_RENDERER;
            }
            
            AutomapNode  automapNode = (AutomapNode)  value;
            TriStateBoolean selectedState = automapNode.getSelectedState();
            CheckBox checkBox = null;
            
            if(editorRequested) {
                checkBox = (CheckBox) checkBoxTreeCell.getTreeCellEditorComponent(tree,
                                                                                  selectedState,
                                                                                  isSelected,
                                                                                  isExpanded,
                                                                                  isLeaf,
                                                                                  rowIndex);
            }
            else {
                checkBox = (CheckBox) checkBoxTreeCell.getTreeCellRendererComponent(tree,
                                                                                    selectedState,
                                                                                    isSelected,
                                                                                    isExpanded,
                                                                                    isLeaf,
                                                                                    rowIndex,
                                                                                    hasFocus);
            }
            
            checkBox.setSelectionState(automapNode.getSelectedState());
            
            ModelObjectState modelObjectState = automapNode.getModelObjectState();
            MWModelObject    modelObject = modelObjectState.getModelObject();
            // The icon depends on both the model object and the node's validity flag.
            Icon icon = getLabelIcon(modelObject, automapNode.isValid());
            checkBox.setText(modelObject.displayString());
            checkBox.setIcon(icon);
            checkBox.getAccessibleContext().setAccessibleName(automapNode.getAccessibleName());
            return checkBox;
        }
        
        protected void init() {
            checkBoxTreeCell = new CheckBoxTreeCell();
            // Tri-state lets a parent row show a mixed state between checked and unchecked.
            checkBoxTreeCell.setTriStateEnabled(true);
            checkBoxTreeCell.addCellEditorListener(new CheckBoxCellEditorHandler());
        }
        
        public boolean isCellEditable(EventObject e) {
            return checkBoxTreeCell.isCellEditable(e);
        }
        
        private class CheckBoxCellEditorHandler implements CellEditorListener {
            
            public void editingCanceled(ChangeEvent e) {
                cancelCellEditing();
            }
            
            public void editingStopped(ChangeEvent e) {
                // The check box's final state is copied into the node before listeners are told
                // that editing stopped.
                node.setSelectedState(checkBoxTreeCell.getSelectionState());
                stopCellEditing();
            }
        }
    }
    
    /**
     * Node for a class descriptor that gets exactly one child, an `AssociationNode` sharing the
     * same state object.
     */
    private class ClassDescriptorNode extends DescriptorNode {
        
        public ClassDescriptorNode(DefaultTreeModel model, ClassDescriptorState descriptorState) {
            super(model, descriptorState);
        }
        
        protected void createChildren() {
            
            DescriptorState descriptorState = (DescriptorState) getModelObjectState();
            AssociationNode associationNode = new AssociationNode(getModel(), descriptorState);
            add(associationNode);
        }
    }
    
    /**
     * Node for a descriptor state; it adds nothing to `AutomapNode` and gets no association child
     * of its own.
     */
    private class DescriptorNode extends AutomapNode {
        
        public DescriptorNode(DefaultTreeModel model, DescriptorState descriptorState) {
            super(model, descriptorState);
        }
    }
    
    /**
     * Dual-list dialog for choosing associated tables, with a read-only field above the lists that
     * shows the primary table.
     */
    private class MultipleAssociatedTablesDialogPane extends MultipleListSelectionDialogPane {
        
        private OTextField primaryTableField;
        
        public MultipleAssociatedTablesDialogPane() {}
        
        protected void initialize() {
            
            super.initialize();
            ResourceBundle resourceBundle = AssociationView.this.resourceBundle();
            // An empty selection is accepted, so confirming with no tables removes every
            // associated table.
            setEmptySelectedListAllowed(true);
            setTopicID("dialog.associatedTables");
            setDescription(resourceBundle.getDescription("dialog.associatedTables"));
            setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("table.large"));
            setDescriptionTitle(resourceBundle.getTitle("dialog.associatedTables.description"));
            setTitle(resourceBundle.getTitle("dialog.associatedTables"));
            setAvailableLabelText(resourceBundle.getString("availableTables"));
            setSelectedLabelText(resourceBundle.getString("selectedTables"));
            
            GridBagConstraints constraints = new GridBagConstraints();
            // The option panel has the label and the read-only primary table field in row 0, and
            // the list view below them, filling both columns and taking all extra space.
            JPanel mainPanel = new JPanel(new GridBagLayout());
            setOptionPanel(mainPanel);
            JLabel primaryTableLabel = new JLabel(resourceBundle.getString("primaryTable"));
            
            constraints.gridx = 0;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 0d;
            constraints.weighty = 0d;
            constraints.fill = GridBagConstraints.NONE;
            constraints.anchor = GridBagConstraints.LINE_START;
            constraints.insets = new Insets(0, 0, 0, 0);
            mainPanel.add(primaryTableLabel, constraints);
            
            primaryTableField = new OTextField();
            primaryTableField.setEditable(false);
            primaryTableField.setMargin(new Insets(2, 2, 2, 2));
            
            constraints.gridx = 1;
            constraints.gridy = 0;
            constraints.gridwidth = 1;
            constraints.gridheight = 1;
            constraints.weightx = 1d;
            constraints.weighty = 0d;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(0, 5, 0, 0);
            mainPanel.add(primaryTableField, constraints);
            primaryTableLabel.setLabelFor(primaryTableField);
            
            getView().setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
            
            constraints.gridx = 0;
            constraints.gridy = 1;
            constraints.gridwidth = 2;
            constraints.gridheight = 1;
            constraints.weightx = 1d;
            constraints.weighty = 1d;
            constraints.fill = GridBagConstraints.BOTH;
            constraints.anchor = GridBagConstraints.CENTER;
            constraints.insets = new Insets(5, 0, 0, 0);
            mainPanel.add(getView(), constraints);
        }
        
        public void setPrimaryTable(MWTable primaryTable) {
            // Calls `displayString` on the argument, so the table must be non-null;
            // `updateAssociatedTableList` can only run from the button, which is enabled only when
            // a primary table is set.
            primaryTableField.setText(primaryTable.displayString());
        }
    }
}
