/*
 * Builds the automap wizard page that shows, for each mapping, a description row whose choosers
 * let the user pick tables, fields, references, descriptors and types. initialize registers the
 * tree cell and pairs each model state class with a nested tree node class: descriptor states
 * become MappingDescriptorNode, whose children are its mapping states, and each MappingNode holds
 * at most one MappingDescriptionNode. MappingDescriptionCell picks a panel subclass from the
 * mapping state's kind and type string, and that panel fills its choosers from the mapping
 * description. While editing, a chooser gets every suitable value; while rendering, it gets only
 * the current one. Action handlers write the chosen value back to the description and fire an
 * action event, and they ignore events raised while a chooser is being refilled.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;

import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWObjectTypeMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.state.ClassDescriptorState;
import oracle.toplink.workbench.model.state.DirectCollectionMappingDescription;
import oracle.toplink.workbench.model.state.DirectMappingDescription;
import oracle.toplink.workbench.model.state.ManyToManyMappingDescription;
import oracle.toplink.workbench.model.state.MappingDescriptorState;
import oracle.toplink.workbench.model.state.MappingState;
import oracle.toplink.workbench.model.state.ObjectTypeMappingDescription;
import oracle.toplink.workbench.model.state.ReferenceMappingDescription;
import oracle.toplink.workbench.model.state.TableReferenceMappingDescription;
import oracle.toplink.workbench.model.state.TypeConversionMappingDescription;
import oracle.toplink.workbench.model.state.VariableOneToOneMappingDescription;

public class MappingDescriptionView extends AbstractAutomapView {

    /**
     * Largest preferred width and height over every chooser label text, computed once in
     * initialize; addChooser gives every panel this width as its minimum label width so labels
     * line up across panel types.
     */
    private Dimension labelSize;

	/**
	 * Puts each localized label on one scratch JLabel and keeps the running maximum of each
	 * dimension separately. For example, labels of 80x16 and 120x18 give 120x18. The loop runs
	 * backwards, but max does not depend on order.
	 */
	private void calculateLabelWidth() {
		JLabel label = new JLabel();
		labelSize = new Dimension();
		// Holds each label key that the panels below pass to addChooser; a key used there but
		// missing here could measure wider than labelSize.
		String[] keys = { "classIndicatorField", "databaseField", "databaseType", "directField", 
				"relationTable", "referenceDescriptor", "sourceReference", "tableReference",
				"targetReference" };

		for (int index = keys.length; --index >= 0; ) {
			label.setText(resourceBundle().getString(keys[index]));

			Dimension newSize = label.getPreferredSize();
			labelSize.width  = Math.max(labelSize.width,  newSize.width);
			labelSize.height = Math.max(labelSize.height, newSize.height);
		}
	}

	/**
	 * The editor is a fresh MappingDescriptionCell, separate from the one registered as renderer,
	 * so the renderer's cached panels are never the ones being edited.
	 */
	protected TreeCellEditor createCellEditor() {
        return new MappingDescriptionCell();
    }

	/**
	 * calculateLabelWidth must run before any panel is built, because
	 * MappingDescriptionPanel.addChooser reads labelSize.width.
	 */
	protected void initialize() {
		super.initialize();
		calculateLabelWidth();

		// Register the cell renderers
		{
			// Each lookup first reads a static cache and calls loadClass only while it is null, so
			// later initialize calls reuse the loaded Class; the '$' form is the binary name of a
			// nested class.
			Class nodeClass = mappingDescriptionNodeClassCache;

			if (nodeClass == null) {
				nodeClass = loadClass("oracle.toplink.workbench.ui.wizard.automap.MappingDescriptionView$MappingDescriptionNode");
				mappingDescriptionNodeClassCache = nodeClass;
			}

	        registerCellRenderer(nodeClass, new MappingDescriptionCell());
		}
		
		// Register the node factories for the various model object states.
		{
			// Same cache-then-load pattern for a state class and its node class, which
			// registerNodeClass then pairs: MappingDescriptorState goes with MappingDescriptorNode
			// here, and MappingState goes with MappingNode in the next block.
			Class stateClass = mappingDescriptorStateClassCache;

			if (stateClass == null) {
				stateClass = loadClass("oracle.toplink.workbench.model.state.MappingDescriptorState");
				mappingDescriptorStateClassCache = stateClass;
			}

			Class nodeClass = mappingDescriptorNodeClassCache;

			if (nodeClass == null) {
				nodeClass = loadClass("oracle.toplink.workbench.ui.wizard.automap.MappingDescriptionView$MappingDescriptorNode");
				mappingDescriptorNodeClassCache = nodeClass;
			}

			registerNodeClass(stateClass, nodeClass);
		}
		{
			Class stateClass = mappingStateClassCache;

			if (stateClass == null) {
				stateClass = loadClass("oracle.toplink.workbench.model.state.MappingState");
				mappingStateClassCache = stateClass;
			}

			Class nodeClass = mappingNodeClassCache;

			if (nodeClass == null) {
				nodeClass = loadClass("oracle.toplink.workbench.ui.wizard.automap.MappingDescriptionView$MappingNode");
				mappingNodeClassCache = nodeClass;
			}

			registerNodeClass(stateClass, nodeClass);
		}

		setTreeAccessibleName(resourceBundle().getTitle("mappingDescriptionPage"));
	}

    // ********** cached classes **********

	private static Class mappingDescriptionNodeClassCache;
	/**
	 * Class caches shared by every instance of the view and filled lazily in initialize; null
	 * means the class has not been loaded yet.
	 */
	private static Class mappingDescriptorStateClassCache;
	private static Class mappingDescriptorNodeClassCache;
	private static Class mappingStateClassCache;
	private static Class mappingNodeClassCache;

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so initialize
	 * needs no throws clause, and a missing class stops setup with the original message.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

    // ********** direct collection mapping description panel **********

	private class DirectCollectionMappingDescriptionPanel extends MappingDescriptionPanel {
		/**
		 * The direct field chooser depends on the table reference: it is enabled only once the
		 * description has a reference, and it is refilled whenever the reference handler runs.
		 */
		private InternalListChooser directFieldChooser;
		private InternalListChooser tableReferenceChooser;

        protected DirectCollectionMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private DirectCollectionMappingDescription getDirectCollectionMappingDescription() {
			return (DirectCollectionMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			// Table Reference
			this.tableReferenceChooser = this.addChooser("tableReference");
			this.tableReferenceChooser.addActionListener(
				new TableReferenceActionHandler());

			// Direct Field
			this.directFieldChooser = this.addChooser("directField");
			this.directFieldChooser.addActionListener(
				new DirectFieldActionHandler());
		}

		/**
		 * A chooser stays choosable only while the underlying MWDirectCollectionMapping lacks that
		 * value; if the mapping is not yet a direct collection mapping, both stay choosable. For
		 * example, a mapping with a reference but no direct field locks the table reference
		 * chooser and leaves the direct field chooser open.
		 */
		void populate(
			JTree        tree,
			AutomapNode  automapNode,
			boolean      selected,
			boolean      expanded,
			boolean      leaf,
			int          rowIndex,
			boolean      hasFocus,
			boolean      editing
			) {

			super.populate(
				tree,
				automapNode,
				selected,
				expanded,
				leaf,
				rowIndex,
				hasFocus,
				editing
			);

			MWMapping mapping = this.getMappingState().getMapping();
			boolean tableReferenceChooserEditable = true;
			boolean directFieldChooserEditable = true;

			if (mapping.isDirectCollectionMapping()) {
				MWDirectCollectionMapping directCollectionMapping = (MWDirectCollectionMapping) mapping;
				directFieldChooserEditable = (directCollectionMapping.getDirectField() == null);
				tableReferenceChooserEditable = (directCollectionMapping.getReference() == null);				
			}

			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateTableReferenceChooser(editing, tableReferenceChooserEditable);
			this.populateDirectFieldChooser(editing, directFieldChooserEditable);
		}

		/**
		 * The populating flag is on across setData so that any selection event it raises is
		 * dropped by DirectFieldActionHandler. While editing, the list is every suitable field.
		 * While rendering, it is the current field alone, or the empty set when there is none, and
		 * the chooser then shows no selection.
		 */
		private void populateDirectFieldChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			DirectCollectionMappingDescription description = this.getDirectCollectionMappingDescription();
			MWDatabaseField databaseField = description.getDirectField();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible database fields
			if (editing) {
				values = description.retrieveSuitableDirectFields();
			}
			else if (databaseField != null) {
				values = Collections.singleton(databaseField);
			}

			this.directFieldChooser.setData(values, databaseField);
			// Disabled until the description has a table reference.
			this.directFieldChooser.setEnabled(description.getReference() != null);
			this.directFieldChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		/**
		 * Same editing-versus-rendering fill as the direct field chooser, but this chooser is
		 * never disabled because it is the first choice in the chain.
		 */
		private void populateTableReferenceChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			DirectCollectionMappingDescription description = this.getDirectCollectionMappingDescription();
			MWReference reference = description.getReference();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible reference
			if (editing) {
				values = description.retrieveSuitableReferences();
			}
			else if (reference != null) {
				values = Collections.singleton(reference);
			}

			this.tableReferenceChooser.setData(values, reference);
			this.tableReferenceChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		// ***** listeners

		private class DirectFieldActionHandler extends ActionHandler {
	
			// ***** constructors
			DirectFieldActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				// Drops events raised while a populate method is refilling a chooser, so a setData
				// call does not write a value back to the description.
				if (DirectCollectionMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWDatabaseField directField = (MWDatabaseField)
					DirectCollectionMappingDescriptionPanel.this.directFieldChooser.getSelectedItem();
	
				DirectCollectionMappingDescription directCollectionDescription = 
					DirectCollectionMappingDescriptionPanel.this.getDirectCollectionMappingDescription();

				// Stores the chosen field on the description, then fires the panel's action event
				// so whatever listens to the panel sees the change.
				directCollectionDescription.setDirectField(directField);
				DirectCollectionMappingDescriptionPanel.this.fireActionEvent();
			}
		};

		private class TableReferenceActionHandler extends ActionHandler {
	
			// ***** constructors
			TableReferenceActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				if (DirectCollectionMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWReference reference = (MWReference)
					DirectCollectionMappingDescriptionPanel.this.tableReferenceChooser.getSelectedItem();
	
				DirectCollectionMappingDescription description = 
					DirectCollectionMappingDescriptionPanel.this.getDirectCollectionMappingDescription();

				// After the new reference is stored, the direct field list is rebuilt in editing
				// mode and left choosable, because its suitable fields and its enabled state both
				// come from the reference that was just set. The refill sets the populating flag,
				// so DirectFieldActionHandler ignores any selection change it causes.
				description.setReference(reference);	
				DirectCollectionMappingDescriptionPanel.this.populateDirectFieldChooser(true, true);
				DirectCollectionMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }

    // ********** direct mapping description panel **********

	private class DirectMappingDescriptionPanel extends MappingDescriptionPanel {
		/**
		 * Shows one database field chooser, which is hidden when the description cannot update its
		 * database field.
		 */
		private InternalListChooser databaseFieldChooser;

        protected DirectMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private DirectMappingDescription getDirectMappingDescription() {
			return (DirectMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			// Database Field
			this.databaseFieldChooser = this.addChooser("databaseField");
			this.databaseFieldChooser.addActionListener(new DatabaseFieldActionHandler());
			this.databaseFieldChooser.setCellRendererAdapter(this.tree, new DatabaseFieldCellRendererAdapter());
		}

		/**
		 * When canUpdateDatabaseField is false the chooser is neither refilled nor shown, and
		 * updateLayout removes the top gap in its row. Subclasses call this first and then add
		 * their own choosers.
		 */
		void populate(JTree tree, AutomapNode automapNode, boolean selected, boolean expanded, boolean leaf, 
					  int rowIndex, boolean hasFocus, boolean editing) {

			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);

			MappingState mappingState = this.getMappingState();
			DirectMappingDescription mappingDescription = (DirectMappingDescription) mappingState.getMappingDescription();
			boolean canUpdateDatabaseField = mappingDescription.canUpdateDatabaseField();
			boolean databaseFieldChooserEditable = true;

			if (mappingState.getMapping().isDirectMapping()) {
				MWDirectMapping directMapping = (MWDirectMapping) mappingState.getMapping();
				// The field is choosable only while the MWDirectMapping has no field; any other
				// mapping kind leaves it choosable.
				databaseFieldChooserEditable = (directMapping.getField() == null);
			}
			
			if (canUpdateDatabaseField) {
				// Retrieve possible data only during editing mode
				// and only initialize the field during renderering
				this.populateDirectMappingChooser(editing, databaseFieldChooserEditable);
			}

			this.databaseFieldChooser.setVisible(canUpdateDatabaseField);
			this.updateLayout(canUpdateDatabaseField);
		}

		/**
		 * While editing, gathers the fields of every table associated with the descriptor state
		 * into one list and sorts it with Utility's comparator; for example, two tables with 3 and
		 * 2 fields give one sorted list of 5. The cast requires the descriptor state to be a
		 * ClassDescriptorState, otherwise a ClassCastException is thrown.
		 */
		private void populateDirectMappingChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			MappingState mappingState = this.getMappingState();
			DirectMappingDescription description = (DirectMappingDescription) mappingState.getMappingDescription();
			MWDatabaseField databaseField = description.getDatabaseField();
			List databaseFields = Collections.EMPTY_LIST;

			if (editing) {
				ClassDescriptorState descriptorState = 
					(ClassDescriptorState) mappingState.getDescriptorState();

				// Create the list of possible database field
				databaseFields = new Vector();
			
				for (Iterator iter = descriptorState.associatedTables(); iter.hasNext(); ) {
					MWTable table = (MWTable) iter.next();
					databaseFields.addAll(table.getDatabaseFieldsCopy());
				}
	
				// Sort the fields
				Collections.sort(databaseFields, Utility.getComparator());
			}
			else if (databaseField != null) {
				databaseFields = Collections.singletonList(databaseField);
			}

			this.databaseFieldChooser.setData(databaseFields, databaseField);
			this.databaseFieldChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		/**
		 * Sets the top inset of every component in grid row 1 to 5 when the chooser is visible and
		 * to 0 when hidden, so a hidden chooser leaves no empty band. GridBagLayout.getConstraints
		 * returns a copy, so setConstraints must be called for the new inset to take effect.
		 */
		private void updateLayout(boolean visible) {
			GridBagLayout layout = (GridBagLayout) this.getLayout();

			for (int index = this.getComponentCount(); --index >= 0; ) {
				Component component = this.getComponent(index);
				GridBagConstraints constraints = layout.getConstraints(component);

				if (constraints.gridy == 1) {
					constraints.insets.top = visible ? 5 : 0;
					layout.setConstraints(component, constraints);
				}
			}
		}

		// ***** listeners

		private class DatabaseFieldActionHandler extends ActionHandler {
	
			// ***** constructors
			DatabaseFieldActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				// Ignores events raised by populateDirectMappingChooser's setData.
				if (DirectMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWDatabaseField databaseField = (MWDatabaseField) 
					DirectMappingDescriptionPanel.this.databaseFieldChooser.getSelectedItem();
	
				DirectMappingDescription directDescription = 
					DirectMappingDescriptionPanel.this.getDirectMappingDescription();

				// Writes the chosen field to the description, then fires the panel's action event.
				directDescription.setDatabaseField(databaseField);
				DirectMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }

    // ********** many-to-many mapping description panel **********

	private class ManyToManyMappingDescriptionPanel extends ReferenceMappingDescriptionPanel {
		/**
		 * Adds relation table, source reference and target reference choosers after the inherited
		 * reference descriptor chooser. The source reference chooser waits on the relation table,
		 * and the target reference chooser waits on both the relation table and the reference
		 * descriptor.
		 */
		private InternalListChooser relationTableChooser;
		private InternalListChooser sourceReferenceChooser;
		private InternalListChooser targetReferenceChooser;

        protected ManyToManyMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private ManyToManyMappingDescription getManyToManyMappingDescription() {
			return (ManyToManyMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			super.initializeLayout();

			// Relation Table
			this.relationTableChooser = this.addChooser("relationTable");
			this.relationTableChooser.addActionListener(new RelationTableActionHandler());
			this.relationTableChooser.setCellRendererAdapter(this.tree, new TableCellRendererAdapter());

			// Source Reference
			this.sourceReferenceChooser = this.addChooser("sourceReference");
			this.sourceReferenceChooser.addActionListener(new SourceReferenceActionHandler());
			this.sourceReferenceChooser.setCellRendererAdapter(this.tree, new ReferenceCellRendererAdapter());

			// Target Reference
			this.targetReferenceChooser = this.addChooser("targetReference");
			this.targetReferenceChooser.addActionListener(new TargetReferenceActionHandler());
			this.targetReferenceChooser.setCellRendererAdapter(this.tree, new ReferenceCellRendererAdapter());
		}

		void populate(
			JTree        tree,
			AutomapNode  automapNode,
			boolean      selected,
			boolean      expanded,
			boolean      leaf,
			int          rowIndex,
			boolean      hasFocus,
			boolean      editing
			) {

			super.populate(
				tree,
				automapNode,
				selected,
				expanded,
				leaf,
				rowIndex,
				hasFocus,
				editing
			);

			MWMapping mapping = this.getMappingState().getMapping();
			boolean relationTableChooserEditable   = true;
			boolean sourceReferenceChooserEditable = true;
			boolean targetReferenceChooserEditable = true;

			// Each of the three choosers is choosable only while the MWManyToManyMapping lacks its
			// value; any other mapping kind leaves all three choosable.
			if (mapping.isManyToManyMapping()) {				
				MWManyToManyMapping manyToManyMapping = (MWManyToManyMapping) mapping;
				relationTableChooserEditable = (manyToManyMapping.getRelationTable() == null);
				sourceReferenceChooserEditable = (manyToManyMapping.getSourceReference() == null);
				targetReferenceChooserEditable = (manyToManyMapping.getTargetReference() == null);				
			}

			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateRelationTableChooser(editing, relationTableChooserEditable);
			this.populateSourceReferenceChooser(editing, sourceReferenceChooserEditable);
			this.populateTargetReferenceChooser(editing, targetReferenceChooserEditable);
		}

		/**
		 * While editing, lists every suitable relation table; while rendering, lists only the
		 * current one, if any. This chooser is never disabled.
		 */
		private void populateRelationTableChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			ManyToManyMappingDescription description = this.getManyToManyMappingDescription();
			MWTable relationTable = description.getRelationTable();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible relation tables
			if (editing) {
				values = description.retrieveSuitableRelationTables();
			}
			else if (relationTable != null) {
				values = Collections.singleton(relationTable);
			}

			this.relationTableChooser.setData(values, relationTable);
			this.relationTableChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		private void populateSourceReferenceChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			ManyToManyMappingDescription description = this.getManyToManyMappingDescription();
			MWReference reference = description.getSourceReference();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible source references
			if (editing) {
				values = description.retrieveSuitableSourceReferences();
			}
			else if (reference != null) {
				values = Collections.singleton(reference);
			}

			this.sourceReferenceChooser.setData(values, reference);
			// Stays disabled until a relation table is chosen.
			this.sourceReferenceChooser.setEnabled(description.getRelationTable() != null);
			this.sourceReferenceChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		private void populateTargetReferenceChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			ManyToManyMappingDescription description = this.getManyToManyMappingDescription();
			MWReference reference = description.getTargetReference();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible target references
			if (editing) {
				values = description.retrieveSuitableTargetReferences();
			}
			else if (reference != null) {
				values = Collections.singleton(reference);
			}

			this.targetReferenceChooser.setData(values, reference);
			this.targetReferenceChooser.setChoosable(editable);
			// Needs both a relation table and a reference descriptor before it is enabled.
			this.targetReferenceChooser.setEnabled(
				(description.getRelationTable() != null) && (description.getReferenceDescriptor() != null)
			);
			this.setPopulating(false);
		}

		/**
		 * Runs after ReferenceDescriptorActionHandler has set the descriptor and called automap.
		 * It refills all three choosers in editing mode and makes them choosable, so they show
		 * what the description now holds and the target chooser picks up its new enabled state.
		 */
		protected void referenceDescriptorChanged() {
			this.populateRelationTableChooser(true, true);
			this.populateSourceReferenceChooser(true, true);
			this.populateTargetReferenceChooser(true, true);
		}

		// ***** listeners

		private class RelationTableActionHandler extends ActionHandler {
	
			// ***** constructors
			RelationTableActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				if (ManyToManyMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWTable relationTable = (MWTable)
					ManyToManyMappingDescriptionPanel.this.relationTableChooser.getSelectedItem();
	
				ManyToManyMappingDescription description = 
					ManyToManyMappingDescriptionPanel.this.getManyToManyMappingDescription();

				// Sets the relation table and lets the description automap, then refills the
				// source and target choosers, whose suitable lists and enabled states depend on
				// the relation table. The relation table chooser itself is not refilled.
				description.setRelationTable(relationTable);
				description.automap();

				ManyToManyMappingDescriptionPanel.this.populateSourceReferenceChooser(true, true);
				ManyToManyMappingDescriptionPanel.this.populateTargetReferenceChooser(true, true);
				ManyToManyMappingDescriptionPanel.this.fireActionEvent();
			}
		};

		private class SourceReferenceActionHandler extends ActionHandler {
	
			// ***** constructors
			SourceReferenceActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				if (ManyToManyMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWReference reference = (MWReference)
					ManyToManyMappingDescriptionPanel.this.sourceReferenceChooser.getSelectedItem();
	
				ManyToManyMappingDescription description = 
					ManyToManyMappingDescriptionPanel.this.getManyToManyMappingDescription();

				// Stores the source reference, then fires the panel's action event.
				description.setSourceReference(reference);
				ManyToManyMappingDescriptionPanel.this.fireActionEvent();
			}
		};

		private class TargetReferenceActionHandler extends ActionHandler {
	
			// ***** constructors
			TargetReferenceActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {

				if (ManyToManyMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWReference reference = (MWReference)
					ManyToManyMappingDescriptionPanel.this.targetReferenceChooser.getSelectedItem();
	
				ManyToManyMappingDescription description = 
					ManyToManyMappingDescriptionPanel.this.getManyToManyMappingDescription();

				// Stores the target reference, then fires the panel's action event.
				description.setTargetReference(reference);
				ManyToManyMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }

    // ********** mapping description cell renderer **********

	private class MappingDescriptionCell extends TreeCell {

		/**
		 * Renderer panels cached by kind key, so one panel of each kind is reused for every row
		 * rendered; createEditor never uses this table.
		 */
		private Hashtable panels = new Hashtable();

		// ***** constructors
		private MappingDescriptionCell() {
			super();
		}

		// ***** interface
		protected NodePanel createEditor(JTree tree, AutomapNode automapNode) {
			MappingState mappingState = (MappingState) automapNode.getModelObjectState();
			MappingDescriptionPanel panel;

			if (mappingState.isDirectMapping()) {
				// == compares references, so these branches match only when getMappingType returns
				// the same interned String instance as the literal.
				if (mappingState.getMappingType() == "mapping.typeConversion") {
					panel = new TypeConversionMappingDescriptionPanel(tree);
				}
				else if (mappingState.getMappingType() == "mapping.objectType") {
					panel = new ObjectTypeMappingDescriptionPanel(tree);
				}
				else {
					panel = new DirectMappingDescriptionPanel(tree);
				}
			}
			else if (mappingState.isReferenceMapping()) {
				if (mappingState.isTableReferenceMapping()) {

					if (mappingState.getMappingType() == "mapping.directCollection") {
						panel = new DirectCollectionMappingDescriptionPanel(tree);
					}
					else if (mappingState.getMappingType() == "mapping.manyToMany") {
						panel = new ManyToManyMappingDescriptionPanel(tree);
					}
					else {
						panel = new TableReferenceMappingDescriptionPanel(tree);
					}
				}
				else if (mappingState.getMappingType() == "mapping.variableOneToOne") {
					panel = new VariableOneToOneMappingDescriptionPanel(tree);
				}
				else {
					panel = new ReferenceMappingDescriptionPanel(tree);
				}
			}
			else {
				throw new IllegalArgumentException(
					"The mapping type is unknown: " +
					mappingState.getMappingType()
				);
			}

			return panel;
		}

		/**
		 * Same dispatch as createEditor, but it fetches the panel from the panels table and builds
		 * and stores one only on a miss. The fallback kinds use the keys direct, table-reference
		 * and reference, and the others use their type string. The objectType and typeConversion
		 * checks come in the reverse order here, which gives the same result because the two cases
		 * cannot both match.
		 */
		protected NodePanel createRenderer(JTree tree, AutomapNode automapNode) {
			MappingState mappingState = (MappingState) automapNode.getModelObjectState();
			MappingDescriptionPanel panel = null;
			
			if (mappingState.isDirectMapping()) {
				if (mappingState.getMappingType() == "mapping.objectType") {
					panel = (MappingDescriptionPanel) this.panels.get("mapping.objectType");
					
					if (panel == null) {
						panel = new ObjectTypeMappingDescriptionPanel(tree);
						this.panels.put("mapping.objectType", panel);
					}
				}
				else if (mappingState.getMappingType() == "mapping.typeConversion") {
					panel = (MappingDescriptionPanel) this.panels.get("mapping.typeConversion");
					
					if (panel == null) {
						panel = new TypeConversionMappingDescriptionPanel(tree);
						this.panels.put("mapping.typeConversion", panel);
					}
				}
				else {
					panel = (MappingDescriptionPanel) this.panels.get("direct");
					
					if (panel == null) {
						panel = new DirectMappingDescriptionPanel(tree);
						this.panels.put("direct", panel);
					}
				}
			}
			else if (mappingState.isReferenceMapping()) {
				if (mappingState.isTableReferenceMapping()) {
					if (mappingState.getMappingType() == "mapping.directCollection") {
						panel = (MappingDescriptionPanel) this.panels.get("mapping.directCollection");
						
						if (panel == null) {
							panel = new DirectCollectionMappingDescriptionPanel(tree);
							this.panels.put("mapping.directCollection", panel);
						}
					}
					else if (mappingState.getMappingType() == "mapping.manyToMany") {
						panel = (MappingDescriptionPanel) this.panels.get("mapping.manyToMany");
						
						if (panel == null) {
							panel = new ManyToManyMappingDescriptionPanel(tree);
							this.panels.put("mapping.manyToMany", panel);
						}
					}
					else {
						panel = (MappingDescriptionPanel) this.panels.get("table-reference");
						
						if (panel == null) {
							panel = new TableReferenceMappingDescriptionPanel(tree);
							this.panels.put("table-reference", panel);
						}
					}
				}
				else if (mappingState.getMappingType() == "mapping.variableOneToOne") {
					panel = (MappingDescriptionPanel) this.panels.get("mapping.variableOneToOne");
					
					if (panel == null) {
						panel = new VariableOneToOneMappingDescriptionPanel(tree);
						this.panels.put("mapping.variableOneToOne", panel);
					}
				}
				else {
					panel = (MappingDescriptionPanel) this.panels.get("reference");
					
					if (panel == null) {
						panel = new ReferenceMappingDescriptionPanel(tree);
						this.panels.put("reference", panel);
					}
				}
			}
			else {
				throw new IllegalArgumentException(
					"The mapping type is unknown: " +
					mappingState.getMappingType()
				);
			}

			return panel;
		}
    }

    // ********** mapping description tree node **********

	private class MappingDescriptionNode extends AutomapNode {

		// ***** constructors
		protected MappingDescriptionNode(DefaultTreeModel model, MappingState mappingState) {
			// The description row is editable only while its mapping is incomplete; this is
			// decided once, when the node is built.
			super(model, mappingState);
			this.setEditable(!mappingState.isMappingComplete());
		}

		final MappingState getMappingState() {
			return (MappingState) this.getModelObjectState();
		}

		// ***** interface
		public boolean isFullyMapped() {
			return this.getMappingState().getMappingDescription().isFullyMapped();
		}

		public void refresh() {
			// nodeChanged makes the model notify its listeners, so the tree redraws this row with
			// the state's current values.
			this.getModel().nodeChanged(this);
		}
    }

    // ********** mapping description panel **********

	private abstract class MappingDescriptionPanel extends NodePanel {

		public MappingDescriptionPanel(JTree tree) {
			super(tree);
		}

		/**
		 * Applies the shared labelSize width as the chooser's minimum label width so labels align
		 * across all panel kinds; calculateLabelWidth must already have run.
		 */
		public InternalListChooser addChooser(String labelKey) {
			InternalListChooser chooser = super.addChooser(labelKey);
			chooser.setMinimiumLabelWidth(labelSize.width);
			return chooser;
		}

		protected MappingState getMappingState() {
			return (MappingState) this.modelObjectState;
		}
	}

    // ********** mapping descriptor tree node **********

	private class MappingDescriptorNode extends AutomapNode {

		// ***** constructors
		public MappingDescriptorNode(DefaultTreeModel model, MappingDescriptorState mappingDescriptorState) {
			super(model, mappingDescriptorState);
		}

		private MappingDescriptorState getDescriptorState() {
			return (MappingDescriptorState) this.getModelObjectState();
		}

		// ***** superclass methods
		protected Collection retrieveChildren() {
			return this.getDescriptorState().getMappingStates();
		}
    }

    // ********** mapping tree node **********

	private class MappingNode extends AutomapNode {

		// ***** constructors
		public MappingNode(DefaultTreeModel model, MappingState mappingState) {
			super(model, mappingState);
		}

		// ***** superclass methods
		protected void automap() {
			this.getMappingState().getMappingDescription().automap();
		}

		protected void createChildren() {

			// Transformation and unmapped mappings get no description row. This adds the node's only child.
			if ((this.getMappingState().getMappingType() != "mapping.transformation") &&
				(this.getMappingState().getMappingType() != "mapping.unmapped")) {
				// The description node wraps the same MappingState as this node, so both rows read
				// and change one state object.
				MappingDescriptionNode mdNode = new MappingDescriptionNode(
					this.getModel(),
					this.getMappingState()
				);
			
				this.add(mdNode);
			}
		}

		public String getAccessibleName() {
			// Uses the state's name text that includes its new mapping type.
			return this.getMappingState().getAccessibleNameWithNewMappingType();
		}

		public String getIconKey() {
			// The mapping type string itself serves as the icon key.
			return this.getMappingState().getMappingType();
		}

		protected MappingState getMappingState() {
			return (MappingState) this.getModelObjectState();
		}

		/**
		 * Brings the single child in line with the current mapping type. If the type became
		 * transformation or unmapped and a child exists, child 0 is removed. If a child is needed
		 * but missing, one is created and expanded. Otherwise an existing child is refreshed. For
		 * example, switching direct to unmapped removes the description row, and switching back
		 * recreates it. If no child is needed and none exists, nothing happens.
		 */
		public void refresh() {
			MappingState mappingState = this.getMappingState();
			int childCount = this.getChildCount();

			String mappingType = mappingState.getMappingType();
			boolean childRequired = (mappingType != "mapping.transformation") &&
									(mappingType != "mapping.unmapped");

			if ( !childRequired && childCount > 0) {
				this.remove(0);
			}
			else if (childRequired && childCount == 0) {
				this.createChildren();
				// Expands the new subtree so the recreated description row is visible without a
				// click.
				MappingDescriptionView.this.getTree().expandAll(this);
			}
			else if (childCount > 0) {
				AutomapNode automapNode = (AutomapNode) this.getChildAt(0);
				automapNode.refresh();
			}
		}
    }

    // ********** MWClass cell renderer adapter **********

	private static class MWClassCellRendererAdapter implements CellRendererAdapter {

		/**
		 * CellRendererAdapter.format is an interface field, so it is static and shared by every
		 * adapter; format writes the class name with its package into it instead of returning a
		 * value.
		 */
		public void format(Object value) {
			CellRendererAdapter.format.text = ((MWClass) value).displayStringWithPackage();
		}
    }

    // ********** object type mapping description panel **********

	private class ObjectTypeMappingDescriptionPanel extends DirectMappingDescriptionPanel {
		/**
		 * Adds a database type chooser to the inherited database field chooser.
		 */
		private InternalListChooser databaseTypeChooser;

        protected ObjectTypeMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private ObjectTypeMappingDescription getObjectTypeMappingDescription() {
			return (ObjectTypeMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			super.initializeLayout();

			// Database Type
			this.databaseTypeChooser = this.addChooser("databaseType");
			this.databaseTypeChooser.addActionListener(new DatabaseTypeActionHandler());
			this.databaseTypeChooser.setCellRendererAdapter(this.tree, new MWClassCellRendererAdapter());
		}

		void populate(JTree tree, AutomapNode automapNode, boolean selected, boolean expanded, boolean leaf, 
					  int rowIndex, boolean hasFocus, boolean editing) {

			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
			MappingState mappingState = this.getMappingState();
			boolean databaseTypeChooserEditable = true;

			// The type is choosable only while an object-type mapping has no database type; any
			// other mapping type leaves it choosable.
			if (mappingState.getMapping().getMappingType() == "mapping.objectType") {
				MWObjectTypeMapping objectTypeMapping = (MWObjectTypeMapping) mappingState.getMapping();
				databaseTypeChooserEditable = (objectTypeMapping.getDatabaseType() == null);
			}

			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateDatabaseTypeChooser(editing, databaseTypeChooserEditable);
		}

		/**
		 * While editing, lists every suitable database type; while rendering, lists only the
		 * current type, or the empty set when it is null.
		 */
		private void populateDatabaseTypeChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			ObjectTypeMappingDescription description = this.getObjectTypeMappingDescription();
			MWClass databaseType = description.getDatabaseType();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible database types
			if (editing) {
				values = description.retrieveSuitableDatabaseTypes();
			}
			else if (databaseType != null) {
				values = Collections.singleton(databaseType);
			}

			this.databaseTypeChooser.setData(values, databaseType);
			this.databaseTypeChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		// ***** listeners

		private class DatabaseTypeActionHandler extends ActionHandler {
	
			// ***** constructors
			DatabaseTypeActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				// Ignores events raised by populateDatabaseTypeChooser's setData.
				if (ObjectTypeMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWClass databaseType = (MWClass)
					ObjectTypeMappingDescriptionPanel.this.databaseTypeChooser.getSelectedItem();
	
				ObjectTypeMappingDescription description = 
					ObjectTypeMappingDescriptionPanel.this.getObjectTypeMappingDescription();
	
				// Stores the chosen type, then fires the panel's action event.
				description.setDatabaseType(databaseType);
				ObjectTypeMappingDescriptionPanel.this.fireActionEvent();
			}
		};
	}

    // ********** reference mapping description panel **********

	private class ReferenceMappingDescriptionPanel extends MappingDescriptionPanel {

		/**
		 * Base panel for reference mappings; subclasses add choosers after this one and override
		 * referenceDescriptorChanged to refill the choosers that depend on it.
		 */
		private InternalListChooser referenceDescriptorChooser;

		// ***** constructors
		protected ReferenceMappingDescriptionPanel(JTree tree) {
			super(tree);
		}

		// ***** interface
		private ReferenceMappingDescription getReferenceMappingDescription() {
			return (ReferenceMappingDescription) this.getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			// Reference Descriptor
			this.referenceDescriptorChooser = this.addChooser("referenceDescriptor");
			this.referenceDescriptorChooser.addActionListener(new ReferenceDescriptorActionHandler());
			this.referenceDescriptorChooser.setCellRendererAdapter(this.tree, new DescriptorCellRendererAdapter());
		}

		void populate(
			JTree        tree, 
			AutomapNode  automapNode, 
			boolean      selected, 
			boolean      expanded, 
			boolean      leaf, 
			int          rowIndex,
			boolean      hasFocus, 
			boolean      editing
			)
		{
			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
			MappingState mappingState = this.getMappingState();
			MWMapping mapping = mappingState.getMapping();
			boolean referenceDescriptorChooserEditable = true;

			// The descriptor is choosable only while the MWReferenceMapping has no reference
			// descriptor; any other mapping kind leaves it choosable.
			if (mapping.isReferenceMapping()) {
				MWReferenceMapping referenceMapping = (MWReferenceMapping) mapping;
				referenceDescriptorChooserEditable = (referenceMapping.getReferenceDescriptor() == null);
			}
			
			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateReferenceDescriptorChooser(editing, referenceDescriptorChooserEditable);
		}

		/**
		 * While editing, lists every suitable reference descriptor; while rendering, lists only
		 * the current descriptor, or the empty set when there is none.
		 */
		private void populateReferenceDescriptorChooser(boolean editing, boolean editable) {

			this.setPopulating(true);
			ReferenceMappingDescription description = this.getReferenceMappingDescription();
			MWDescriptor referenceDescriptor = description.getReferenceDescriptor();
			Set descriptors = Collections.EMPTY_SET;

			// Create the list of possible reference descriptors
			if (editing) {
				descriptors = description.retrieveSuitableReferenceDescriptors();
			}
			else if (referenceDescriptor != null) {
				descriptors = Collections.singleton(referenceDescriptor);
			}

			this.referenceDescriptorChooser.setData(descriptors, referenceDescriptor);
			this.referenceDescriptorChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		/**
		 * Hook called after a new reference descriptor is chosen and automapped; this class has no
		 * dependent choosers to refill.
		 */
		protected void referenceDescriptorChanged() {
			// Nothing to do
		}

		// ***** inner class
		private class DescriptorCellRendererAdapter implements CellRendererAdapter {
	
			/**
			 * Shows the short name alone when the package name is empty, otherwise the short name
			 * followed by the package in parentheses; for example, Employee in package model shows
			 * as "Employee (model)". The icon comes from the descriptor's own icon key.
			 */
			public void format(Object value) {
				MWDescriptor descriptor = (MWDescriptor) value;
		
				if (StringUtility.isEmptyString(descriptor.getPackageName())) {
					CellRendererAdapter.format.text = descriptor.getShortName();
				}
				else {
					CellRendererAdapter.format.text = descriptor.getShortName() + " (" + descriptor.getPackageName() + ")";
				}

				CellRendererAdapter.format.icon = IconLibrary.getIconLibrary().getIcon(descriptor.iconKey());
			}
		}

		private class ReferenceDescriptorActionHandler extends ActionHandler {
	
			// ***** constructors
			ReferenceDescriptorActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {

				if (ReferenceMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWDescriptor descriptor = (MWDescriptor)
					ReferenceMappingDescriptionPanel.this.referenceDescriptorChooser.getSelectedItem();
	
				ReferenceMappingDescription description = 
					ReferenceMappingDescriptionPanel.this.getReferenceMappingDescription();

				// Sets the descriptor and automaps first, so the subclass hook refills its
				// dependent choosers from the updated description before the action event is
				// fired.
				description.setReferenceDescriptor(descriptor);
				description.automap();

				ReferenceMappingDescriptionPanel.this.referenceDescriptorChanged();
				ReferenceMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }

    // ********** table reference mapping description panel **********

	private class TableReferenceMappingDescriptionPanel extends ReferenceMappingDescriptionPanel {
		/**
		 * Adds a table reference chooser, which stays disabled until a reference descriptor is
		 * chosen.
		 */
		private InternalListChooser tableReferenceChooser;

        protected TableReferenceMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private TableReferenceMappingDescription getTableReferenceMappingDescription() {
			return (TableReferenceMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			super.initializeLayout();

			// Table Reference
			this.tableReferenceChooser = this.addChooser("tableReference");
			this.tableReferenceChooser.addActionListener(new TableReferenceActionHandler());
			this.tableReferenceChooser.setCellRendererAdapter(this.tree, new TableCellRendererAdapter());
		}

		void populate(
			JTree        tree, 
			AutomapNode  automapNode, 
			boolean      selected,
			boolean      expanded, 
			boolean      leaf, 
			int          rowIndex, 
			boolean      hasFocus, 
			boolean      editing
			)
		{
			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
			MWMapping mapping = this.getMappingState().getMapping();
			boolean tableReferenceChooserEditable = true;

			// The reference is choosable only while the MWTableReferenceMapping has no reference;
			// any other mapping kind leaves it choosable.
			if (mapping.isTableReferenceMapping()) {
				MWTableReferenceMapping referenceMapping = (MWTableReferenceMapping) mapping;
				tableReferenceChooserEditable = (referenceMapping.getReference() == null);				
			}

			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateTableReferenceChooser(editing, tableReferenceChooserEditable);
		}

		/**
		 * Unlike the other choosers, this one builds a Vector and sorts it by natural order while
		 * editing, so each suitable reference must be Comparable or Collections.sort throws
		 * ClassCastException. While rendering, the list holds only the current reference, if any.
		 */
		private void populateTableReferenceChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			TableReferenceMappingDescription description = this.getTableReferenceMappingDescription();
			MWReference reference = description.getReference();
			Vector values = new Vector();

			// Create the list of possible reference
			if (editing) {
				values.addAll(description.retrieveSuitableReferences());
				Collections.sort(values);
			}
			else if (reference != null) {
				values.add(reference);
			}

			this.tableReferenceChooser.setData(values, reference);
			this.tableReferenceChooser.setEnabled(description.getReferenceDescriptor() != null);
			this.tableReferenceChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		/**
		 * Refills the table reference list after a descriptor change but keeps the editable rule
		 * from populate, so a mapping that already has a reference stays locked, whereas the
		 * many-to-many panel forces its choosers open.
		 */
		protected void referenceDescriptorChanged() {
			MWMapping mapping = this.getMappingState().getMapping();
			boolean tableReferenceChooserEditable = true;

			if (mapping.isTableReferenceMapping()) {
				MWTableReferenceMapping referenceMapping = (MWTableReferenceMapping) mapping;
				tableReferenceChooserEditable = (referenceMapping.getReference() == null);				
			}

			this.populateTableReferenceChooser(true, tableReferenceChooserEditable);
		}

		// ***** listeners

		private class TableReferenceActionHandler extends ActionHandler {
	
			// ***** constructors
			TableReferenceActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				if (TableReferenceMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWReference reference = (MWReference)
					TableReferenceMappingDescriptionPanel.this.tableReferenceChooser.getSelectedItem();
	
				TableReferenceMappingDescription description = 
					TableReferenceMappingDescriptionPanel.this.getTableReferenceMappingDescription();

				// Stores the chosen reference, then fires the panel's action event.
				description.setReference(reference);
				TableReferenceMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }

    // ********** type conversion mapping description panel **********

	private class TypeConversionMappingDescriptionPanel extends DirectMappingDescriptionPanel {
		/**
		 * Adds a database type chooser to the inherited database field chooser, filled from the
		 * type conversion description.
		 */
		private InternalListChooser databaseTypeChooser;

        protected TypeConversionMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private TypeConversionMappingDescription getTypeConversionMappingDescription() {
			return (TypeConversionMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			super.initializeLayout();

			// Database Type
			this.databaseTypeChooser = this.addChooser("databaseType");
			this.databaseTypeChooser.addActionListener(new DatabaseTypeActionHandler());
			this.databaseTypeChooser.setCellRendererAdapter(this.tree, new MWClassCellRendererAdapter());
		}

		void populate(JTree tree, AutomapNode automapNode, boolean selected, boolean expanded, boolean leaf, 
					  int rowIndex, boolean hasFocus, boolean editing) {

			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
			MappingState mappingState = this.getMappingState();
			boolean databaseTypeChooserEditable = true;

			// The type is choosable only while a type-conversion mapping has no database type; any
			// other mapping type leaves it choosable.
			if (mappingState.getMapping().getMappingType() == "mapping.typeConversion") {
				MWTypeConversionMapping objectTypeMapping = (MWTypeConversionMapping) mappingState.getMapping();
				databaseTypeChooserEditable = (objectTypeMapping.getDatabaseType() == null);
			}

			// Retrieve possible data only during editing mode
			// and only initialize the field during renderering
			this.populateDatabaseTypeChooser(editing, databaseTypeChooserEditable);
		}

		/**
		 * While editing, lists every suitable database type; while rendering, lists only the
		 * current type, or the empty set when it is null.
		 */
		private void populateDatabaseTypeChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			TypeConversionMappingDescription description = this.getTypeConversionMappingDescription();
			MWClass databaseType = description.getDatabaseType();
			Set values = Collections.EMPTY_SET;

			// Create the list of possible database types
			if (editing) {
				values = description.retrieveSuitableDatabaseTypes();
			}
			else if (databaseType != null) {
				values = Collections.singleton(databaseType);
			}

			this.databaseTypeChooser.setData(values, databaseType);
			this.databaseTypeChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		// ***** listeners

		private class DatabaseTypeActionHandler extends ActionHandler {
	
			// ***** constructors
			DatabaseTypeActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				// Ignores events raised by populateDatabaseTypeChooser's setData.
				if (TypeConversionMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWClass databaseType = (MWClass)
					TypeConversionMappingDescriptionPanel.this.databaseTypeChooser.getSelectedItem();
	
				TypeConversionMappingDescription description = 
					TypeConversionMappingDescriptionPanel.this.getTypeConversionMappingDescription();
	
				// Stores the chosen type, then fires the panel's action event.
				description.setDatabaseType(databaseType);
				TypeConversionMappingDescriptionPanel.this.fireActionEvent();
			}
		};
	}

    // ********** variable one-to-one mapping description panel **********

	private class VariableOneToOneMappingDescriptionPanel extends ReferenceMappingDescriptionPanel {
		/**
		 * Adds a class indicator field chooser, which is shown only for mappings in a class
		 * descriptor.
		 */
		private InternalListChooser classIndicatorFieldChooser;

        protected VariableOneToOneMappingDescriptionPanel(JTree tree) {
			super(tree);
        }

		private VariableOneToOneMappingDescription getVariableOneToOneMappingDescription() {
			return (VariableOneToOneMappingDescription) getMappingState().getMappingDescription();
		}

		void initializeLayout() {
			super.initializeLayout();

			// Class Indicator Field
			this.classIndicatorFieldChooser = this.addChooser("classIndicatorField");
			this.classIndicatorFieldChooser.addActionListener(new ClassIndicatorFieldActionHandler());
			this.classIndicatorFieldChooser.setCellRendererAdapter(this.tree, new DatabaseFieldCellRendererAdapter());
		}

		void populate(
			JTree        tree, 
			AutomapNode  automapNode, 
			boolean      selected,
			boolean      expanded, 
			boolean      leaf, 
			int          rowIndex, 
			boolean      hasFocus, 
			boolean      editing
			) {
			super.populate(tree, automapNode, selected, expanded, leaf, rowIndex, hasFocus, editing);
			MWMapping mapping = this.getMappingState().getMapping();
			// When the mapping is not in a class descriptor, the class indicator chooser is
			// neither refilled nor shown. Otherwise it is choosable only while a variable
			// one-to-one mapping's class indicator policy has no field.
			boolean visible = mapping.isInClassDescriptor();

			if (visible) {
				boolean classIndicatorFieldChooserEditable = true;

				if (mapping.getMappingType() == "mapping.variableOneToOne") {
					MWVariableOneToOneMapping variableOneToOneMapping = (MWVariableOneToOneMapping) mapping;
					classIndicatorFieldChooserEditable = (variableOneToOneMapping.getClassIndicatorPolicy().getField() == null);
				}
	
				// Retrieve possible data only during editing mode
				// and only initialize the field during renderering
				this.populateClassIndicatorFieldChooser(editing, classIndicatorFieldChooserEditable);
			}

			this.classIndicatorFieldChooser.setVisible(visible);
		}

		/**
		 * Unlike its siblings, this chooser is filled from a List: every suitable class indicator
		 * field while editing, or only the current field when rendering.
		 */
		private void populateClassIndicatorFieldChooser(boolean editing, boolean editable) {
			this.setPopulating(true);
			VariableOneToOneMappingDescription description = this.getVariableOneToOneMappingDescription();
			MWDatabaseField field = description.getClassIndicatorField();
			List fields = Collections.EMPTY_LIST;

			// Create the list of possible class indicator fields
			if (editing) {
				fields = description.retrieveSuitableClassIndicatorFields();
			}
			else if (field != null) {
				fields = Collections.singletonList(field);
			}

			this.classIndicatorFieldChooser.setData(fields, field);
			this.classIndicatorFieldChooser.setChoosable(editable);
			this.setPopulating(false);
		}

		// ***** listeners

		private class ClassIndicatorFieldActionHandler extends ActionHandler {
	
			// ***** constructors
			ClassIndicatorFieldActionHandler() {
				super();
			}

			// ***** superclass methods
			public void execute() throws Exception {
	
				// Ignores events raised by populateClassIndicatorFieldChooser's setData.
				if (VariableOneToOneMappingDescriptionPanel.this.isPopulating()) {
					return;
				}
	
				MWDatabaseField field = (MWDatabaseField)
					VariableOneToOneMappingDescriptionPanel.this.classIndicatorFieldChooser.getSelectedItem();
	
				VariableOneToOneMappingDescription description = 
					VariableOneToOneMappingDescriptionPanel.this.getVariableOneToOneMappingDescription();

				// Stores the chosen field as the class indicator, then fires the panel's action
				// event.
				description.setClassIndicatorField(field);
				VariableOneToOneMappingDescriptionPanel.this.fireActionEvent();
			}
		};
    }
}
