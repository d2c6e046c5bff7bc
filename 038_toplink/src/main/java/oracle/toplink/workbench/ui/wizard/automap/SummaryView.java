/*
 * Builds the read-only final page of the automap wizard, which shows a tree of descriptors and the
 * mappings that are still incomplete, with a one-line summary of what automapping will assign to
 * each. The initialize step links each state class to its node class, and each node class to the
 * adapter that renders it. Descriptor nodes keep only the mapping states that AutomapUtility
 * reports as incomplete. The renderer adapters build each label by writing the text, icon and
 * accessible name into the shared CellRendererAdapter.format object. Each detail is shown either
 * when the mapping is not yet mapped or when the matching value on the existing mapping is null.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;

import oracle.toplink.uitools.ArrayIcon;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectCollectionMapping;
import oracle.toplink.workbench.model.mappings.MWDirectMapping;
import oracle.toplink.workbench.model.mappings.MWManyToManyMapping;
import oracle.toplink.workbench.model.mappings.MWReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTableReferenceMapping;
import oracle.toplink.workbench.model.mappings.MWTypeConversionMapping;
import oracle.toplink.workbench.model.mappings.MWVariableOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.state.ClassDescriptorState;
import oracle.toplink.workbench.model.state.DescriptorState;
import oracle.toplink.workbench.model.state.DirectCollectionMappingDescription;
import oracle.toplink.workbench.model.state.DirectMappingDescription;
import oracle.toplink.workbench.model.state.ManyToManyMappingDescription;
import oracle.toplink.workbench.model.state.MappingDescriptorState;
import oracle.toplink.workbench.model.state.MappingState;
import oracle.toplink.workbench.model.state.ReferenceMappingDescription;
import oracle.toplink.workbench.model.state.TableReferenceMappingDescription;
import oracle.toplink.workbench.model.state.TypeConversionMappingDescription;
import oracle.toplink.workbench.model.state.VariableOneToOneMappingDescription;

/**
 * Wizard page that only displays the results gathered on the earlier pages; it performs no mapping
 * and allows no editing.
 */
public class SummaryView extends AbstractAutomapView {

/**
 * There is nothing to compute here, so the method does nothing; the summary only reads the states
 * produced by the other pages.
 */
void automap() {
	// the summary page has nothing to automap
}

/**
 * Returning null, together with setEditable(false) in initialize, keeps every tree cell read-only.
 */
protected TreeCellEditor createCellEditor() {
	// not editable
	return null;
}

protected void initialize() {
	// The superclass must set up the tree first, because the calls below use getTree and the
	// registration methods.
	super.initialize();

	this.getTree().setEditable(false);

	// Only class descriptor nodes and mapping nodes get a summary adapter here; descriptor and
	// mapping-descriptor nodes keep whatever rendering the superclass gives them.
	this.registerCellRendererAdapter(MappingNode.class, new InternalMappingNodeCellRendererAdapter());

	this.registerCellRendererAdapter(ClassDescriptorNode.class, new ClassDescriptorStateCellRendererAdapter());

	// ClassDescriptorState is registered apart from DescriptorState so that class descriptors get
	// the node type whose refresh repaints its own row.
	this.registerNodeClass(ClassDescriptorState.class, ClassDescriptorNode.class);

	this.registerNodeClass(DescriptorState.class, DescriptorNode.class);

	this.registerNodeClass(MappingDescriptorState.class, MappingDescriptorNode.class);

	this.registerNodeClass(MappingState.class, MappingNode.class);

	this.setTreeAccessibleName(this.resourceBundle().getTitle("summaryPage"));
}

/**
 * Node for a class descriptor; its label depends on table choices, so the row has to be repainted
 * on refresh.
 */
private class ClassDescriptorNode extends MappingDescriptorNode {

	public ClassDescriptorNode(DefaultTreeModel model, ClassDescriptorState descriptorState) {
		super(model, descriptorState);
	}

	public void refresh() {		
		super.refresh();

		// The repaint is fired only when the underlying descriptor really is a class descriptor;
		// for other descriptors only the superclass refresh runs.
		if (this.getDescriptorState().getDescriptor().isClassDescriptor()) {
			this.getModel().nodeChanged(this);
		}
	}
}


/**
 * Builds a class descriptor label from the node's display string, followed by the primary table
 * and the associated tables that automapping will add.
 */
private class ClassDescriptorStateCellRendererAdapter implements CellRendererAdapter {

	/**
	 * Appends only the associated tables that are new: those the descriptor already has and the
	 * chosen primary table are removed first. For example, with state tables {A, B, C}, existing
	 * {A} and primary B, only C is listed.
	 */
	private void appendAssociatedTable(StringBuffer stringBuffer, ClassDescriptorState descriptorState) {

		// don't show the primary table and previously existing associated tables
		MWClassDescriptor desc = descriptorState.getClassDescriptor();
		Collection associatedTables = descriptorState.getAssociatedTables();
		// These removals act on the collection that getAssociatedTables returns, before it is
		// iterated.
		associatedTables.removeAll(desc.getAssociatedTablesCopy());
		associatedTables.remove(descriptorState.getPrimaryTable());

		Iterator i = associatedTables.iterator();
		// The heading is appended only when at least one table is left, so an empty result adds no
		// text at all.
		if (i.hasNext()) {
			stringBuffer.append(SummaryView.this.resourceBundle().getString("summaryPage.associatedTables"));
		}
		while (i.hasNext()) {
			MWTable table = (MWTable) i.next();
			stringBuffer.append(table.displayString());
			// A separator is added only between names, never after the last one.
			if (i.hasNext()) {
				stringBuffer.append(", ");
			}
   		}
	}

	/**
	 * Adds a primary table detail only when the descriptor has no primary table yet; if the state
	 * also has none, the unmapped text is shown instead.
	 */
	private void appendPrimaryTable(StringBuffer stringBuffer, ClassDescriptorState descriptorState) {

		// only show the primary table if the descriptor doesn't have one yet
		MWClassDescriptor desc = descriptorState.getClassDescriptor();
		if (desc.getPrimaryTable() != null) {
			return;
		}

		stringBuffer.append(SummaryView.this.resourceBundle().getString("summaryPage.primaryTable"));
		MWTable primaryTable = descriptorState.getPrimaryTable();
		if (primaryTable != null) {
			stringBuffer.append(primaryTable.displayString());
		} else {
			stringBuffer.append(SummaryView.this.resourceBundle().getString("summaryPage.unmapped"));
		}
	}

	/**
	 * Expects an AutomapNode whose model object state is a ClassDescriptorState; any other value
	 * causes a ClassCastException.
	 */
	public void format(Object value) {
		
		AutomapNode node = (AutomapNode) value;		
		ClassDescriptorState descriptorState = (ClassDescriptorState) node.getModelObjectState();

		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append(node.getDisplayString());

		this.appendPrimaryTable(stringBuffer, descriptorState);	
		this.appendAssociatedTable(stringBuffer, descriptorState);

		// The format object is shared by all adapters, so all three fields are set again here for
		// this node.
		CellRendererAdapter.format.text = stringBuffer.toString();
		CellRendererAdapter.format.icon = IconLibrary.getIconLibrary().getIcon(descriptorState.getIconKey());
		// The accessible name is the same text as the visible label.
		CellRendererAdapter.format.accessibleName = CellRendererAdapter.format.text;
	}
}


private class DescriptorNode extends AutomapNode {

	public DescriptorNode(DefaultTreeModel model, DescriptorState descriptorState) {
		super(model, descriptorState);
	}
}


/**
 * Node for a descriptor whose children are the descriptor's mapping states.
 */
private class MappingDescriptorNode extends AutomapNode {

	public MappingDescriptorNode(DefaultTreeModel model, MappingDescriptorState descriptorState) {
		super(model, descriptorState);
	}

	protected MappingDescriptorState getDescriptorState() {
		return (MappingDescriptorState) this.getModelObjectState();
	}

	/**
	 * Filters the children so that only mapping states that are not complete according to
	 * AutomapUtility appear; a descriptor whose mappings are all complete gets an empty Vector and
	 * no child rows.
	 */
	protected Collection retrieveChildren() {
	
		Vector unmappedMappings = new Vector();	
		for (Iterator i = this.getDescriptorState().children(); i.hasNext(); ) {
			MappingState mappingState = (MappingState) i.next();
			if (!AutomapUtility.isMappingComplete(mappingState)) {
				unmappedMappings.add(mappingState);
			}
		}

		return unmappedMappings;
	}
}


/**
 * Leaf node for one mapping state; its icon key is the mapping type string.
 */
private class MappingNode extends AutomapNode {

	public MappingNode(DefaultTreeModel model, MappingState mappingState) {
		super(model, mappingState);
	}

	public String getIconKey() {
		return this.getMappingState().getMappingType();
	}

	protected MappingState getMappingState() {
		return (MappingState) this.getModelObjectState();
	}

	/**
	 * Refresh only repaints the row; the node has no children to reload.
	 */
	public void refresh() {
		this.getModel().nodeChanged(this);
	}
}


/**
 * Adds automap details to the label produced by the inherited mapping renderer.
 */
private class InternalMappingNodeCellRendererAdapter extends MappingNodeCellRendererAdapter {

	public void format(Object value) {
		
		// The superclass has to run first: the text it leaves in format.text is read below and
		// used as the prefix of the label.
		super.format(value);

		AutomapNode node = (AutomapNode) value;		
		MappingState mappingState = (MappingState) node.getModelObjectState();
		// The mapped flag is passed to every detail formatter and decides whether each detail is
		// shown unconditionally or only when the existing mapping lacks that value.
		boolean mapped = mappingState.getMapping().isMapped();

		// icon
		this.formatIcon(mappingState);

		// text
		StringBuffer text = new StringBuffer();
		if (mappingState.isDirectMapping()) {
			this.formatDirectMappingState(mappingState, text, mapped);
		} else if (mappingState.isReferenceMapping()) {
			// Chooses the detail formatters from the mapping type key. Direct collection mappings
			// skip the reference descriptor; many-to-many and variable one-to-one mappings each
			// add their own details; other table reference mappings add the table reference.
			if (mappingState.getMappingType() == "mapping.directCollection") {
				// direct collection mappings skip the reference descriptor details
				this.formatDirectCollectionMappingState(mappingState, text, mapped);
			} else {
				// the other reference mappings all show a reference descriptor
				this.formatReferenceMappingState(mappingState, text, mapped);
				if (mappingState.getMappingType() == "mapping.manyToMany") {
					this.formatManyToManyMappingState(mappingState, text, mapped);
				} else if (mappingState.getMappingType() == "mapping.variableOneToOne") {
					this.formatVariableOneToOneMappingState(mappingState, text, mapped);
				} else if (mappingState.isTableReferenceMapping()) {
					formatTableReferenceMappingState(mappingState, text, mapped);
				}
			}
		}

		// Two strings are built from the details D and the superclass text T: the visible text
		// T+D, and the accessible name T+M+D, where M is the mapAs message filled with the
		// localized mapping type name.
		String originalText = CellRendererAdapter.format.text;
		StringBuffer originalAccessibleName = new StringBuffer(text.toString()); 

		text.insert(0, originalText);
		CellRendererAdapter.format.text = text.toString();

		String mappingType = SummaryView.this.resourceBundle().getString(mappingState.getMappingType());
		// The mapAs text goes in front of the details, and T is then inserted in front of both,
		// giving the order T, M, D.
		originalAccessibleName.insert(0, SummaryView.this.resourceBundle().getString("summaryPage.mapAs", mappingType));

		originalAccessibleName.insert(0, originalText);
		CellRendererAdapter.format.accessibleName = originalAccessibleName.toString();
	}

	/**
	 * Direct collection mappings show their table reference first and then the direct field, which
	 * is omitted when an existing mapping already has one.
	 */
	private void formatDirectCollectionMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		// use the table reference rendering for the inherited details
		this.formatTableReferenceMappingState(mappingState, text, mapped);

		DirectCollectionMappingDescription description = (DirectCollectionMappingDescription) mappingState.getMappingDescription();	
		boolean showDirectField = true;

		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWDirectCollectionMapping mapping = (MWDirectCollectionMapping) mappingState.getMapping();
			showDirectField = (mapping.getDirectField() == null);
		} 

		// direct field details
		if (showDirectField) {
			ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
			MWDatabaseField directField = description.getDirectField();
			text.append(resourceBundle.getString("summaryPage.directField"));
			if (directField != null) {
				text.append(directField.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}

	private void formatDirectMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		// The database field detail is shown only for class descriptors; for any other descriptor
		// no field detail is appended.
		if (mappingState.getDescriptorState().getDescriptor().isClassDescriptor()) {
		
			DirectMappingDescription description = (DirectMappingDescription) mappingState.getMappingDescription();	
			boolean showDatabaseField = true;
	
			// only show mapping specific details if it isn't already mapped
			if (mapped) {
				MWDirectMapping mapping = (MWDirectMapping) mappingState.getMapping();
				showDatabaseField = (mapping.getField() == null);
			} 
	
			// database field details
			if (showDatabaseField) {
				ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
				MWDatabaseField databaseField = description.getDatabaseField();
				text.append(resourceBundle.getString("summaryPage.databaseField"));
				if (databaseField != null) {
					text.append(databaseField.displayString());
				} else {
					text.append(resourceBundle.getString("summaryPage.unmapped"));
				}
			}

		}
		
		// The type conversion check runs whatever the descriptor kind, so a type conversion
		// mapping can still show its database type.
		if (mappingState.getMappingType() == "mapping.typeConversion") {
			this.formatTypeConversionMappingState(mappingState, text, mapped);
		}
	}

	/**
	 * Picks the EJB or the plain composite icon and puts the mapping type icon in slot 0 of the
	 * chosen icon.
	 */
	private void formatIcon(MappingState mappingState) {
		ArrayIcon arrayIcon;
		if (mappingState.getMapping().hasEntryInEjbJarXML()) {
			// use the EJB icon when the attribute has an entry in ejb-jar.xml
			arrayIcon = ejbMappingIcon;
		} else {
			arrayIcon = mappingIcon;
		}
		arrayIcon.setIcon(0, IconLibrary.getIconLibrary().getIcon(mappingState.getMappingType()));
	}

	/**
	 * The relation table, source reference and target reference are checked one by one, so a
	 * mapped many-to-many mapping shows only the parts it still lacks, and may show none of them.
	 */
	private void formatManyToManyMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		ResourceBundle resourceBundle = SummaryView.this.resourceBundle();

		ManyToManyMappingDescription description = (ManyToManyMappingDescription) mappingState.getMappingDescription();
		boolean showRelationTable = true;
		boolean showSourceReference = true;
		boolean showTargetReference = true;
		
		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWManyToManyMapping mapping = (MWManyToManyMapping) mappingState.getMapping();
			showRelationTable = (mapping.getRelationTable() == null);
			showSourceReference = (mapping.getSourceReference() == null);
			showTargetReference = (mapping.getTargetReference() == null);
		} 

		// relation table details
		if (showRelationTable) {
			MWTable relationTable = description.getRelationTable();
			text.append(resourceBundle.getString("summaryPage.relationTable"));
			if (relationTable != null) {
				text.append(relationTable.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}

		// source reference details
		if (showSourceReference) {
			MWReference sourceReference = description.getSourceReference();
			text.append(resourceBundle.getString("summaryPage.sourceReference"));
			if (sourceReference != null) {
				text.append(sourceReference.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}

		// target reference details
		if (showTargetReference) {
			MWReference targetReference = description.getTargetReference();
			text.append(resourceBundle.getString("summaryPage.targetReference"));
			if (targetReference != null) {
				text.append(targetReference.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}

	/**
	 * Shows the chosen reference descriptor by short name, with its package added in parentheses
	 * when the package is not empty; for example, short name Employee in package model.hr gives
	 * "Employee (model.hr)", and the default package gives just "Employee".
	 */
	private void formatReferenceMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
		ReferenceMappingDescription description = (ReferenceMappingDescription) mappingState.getMappingDescription();
		boolean showReferenceDescriptor = true;

		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWReferenceMapping mapping = (MWReferenceMapping) mappingState.getMapping();
			showReferenceDescriptor = (mapping.getReferenceDescriptor() == null);
		} 

		// reference descriptor details
		if (showReferenceDescriptor) {
			MWDescriptor descriptor = description.getReferenceDescriptor();
			text.append(resourceBundle.getString("summaryPage.referenceDescriptor"));
			if (descriptor != null) {
				text.append(descriptor.getShortName());
				String packageName = descriptor.getPackageName();
				if (!StringUtility.isEmptyString(packageName)) {
					text.append(" (");
					text.append(packageName);
					text.append(")");
				}
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}
	
	/**
	 * Shared by table reference mappings and by direct collection mappings; the detail is shown
	 * unless an existing mapping already has a reference.
	 */
	private void formatTableReferenceMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
		TableReferenceMappingDescription description = (TableReferenceMappingDescription) mappingState.getMappingDescription();	
		boolean showTableReference = true;

		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWTableReferenceMapping mapping = (MWTableReferenceMapping) mappingState.getMapping();
			showTableReference = (mapping.getReference() == null);
		} 

		// table reference details
		if (showTableReference) {
			MWReference reference = description.getReference();
			text.append(resourceBundle.getString("summaryPage.tableReference"));
			if (reference != null) {
				text.append(reference.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}

	/**
	 * Shows the database type with its package name; it is skipped when an existing type
	 * conversion mapping already has a database type.
	 */
	private void formatTypeConversionMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		TypeConversionMappingDescription description = (TypeConversionMappingDescription) mappingState.getMappingDescription();
		boolean showDatabaseType = true;

		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWTypeConversionMapping mapping = (MWTypeConversionMapping) mappingState.getMapping();
			showDatabaseType = (mapping.getDatabaseType() == null);
		} 

		// database type details
		if (showDatabaseType) {
			ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
			MWClass databaseType = description.getDatabaseType();
			text.append(resourceBundle.getString("summaryPage.databaseType"));
			if (databaseType != null) {
				text.append(databaseType.displayStringWithPackage());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}

	/**
	 * For a mapped variable one-to-one mapping, the check reads the field of its class indicator
	 * policy, not a field on the mapping itself.
	 */
	private void formatVariableOneToOneMappingState(MappingState mappingState, StringBuffer text, boolean mapped) {

		VariableOneToOneMappingDescription description = (VariableOneToOneMappingDescription) mappingState.getMappingDescription();
		boolean showClassIndicatorField = true;
		
		// only show mapping specific details if it isn't already mapped
		if (mapped) {
			MWVariableOneToOneMapping mapping = (MWVariableOneToOneMapping) mappingState.getMapping();
			showClassIndicatorField = (mapping.getClassIndicatorPolicy().getField() == null);
		} 

		// class indicator field details
		if (showClassIndicatorField) {
			ResourceBundle resourceBundle = SummaryView.this.resourceBundle();
			MWDatabaseField classIndicatorField = description.getClassIndicatorField();
			text.append(resourceBundle.getString("summaryPage.classIndicatorField"));
			if (classIndicatorField != null) {
				text.append(classIndicatorField.displayString());
			} else {
				text.append(resourceBundle.getString("summaryPage.unmapped"));
			}
		}
	}
}

}
