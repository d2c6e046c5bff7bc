/*
 * Keeps, for a class descriptor, the table associations that join each secondary table to the
 * primary table, and fires property-change events whenever that set changes. Associations are
 * added directly, guessed from the references of the primary and secondary tables, or dropped when
 * a table is removed, while replaced tables are forwarded to each association. For persistence
 * they are turned into holders that carry table and reference names. postProjectBuild turns those
 * holders back into associations from this project's database, so it has to run after the tables
 * exist.
 */
package oracle.toplink.workbench.model.desc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

import oracle.toplink.workbench.model.MWAbstractDescriptorPolicy;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.db.MWTableAssociation;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

public class MWMultiTableInfoPolicy
	extends oracle.toplink.workbench.model.MWAbstractDescriptorPolicy
{
	/**
	 * Loaded in initialize; displayString needs it, so it is null until initialize has run.
	 */
	private ResourceBundle resBundle;

	/**
	 * Live collection that initialize and postProjectBuild each replace as a whole.
	 */
	protected Collection secondaryTableAssociations;
	// Collection of <MWTableAssocation>

	public final static String ID_ADD_SECONDARY_TABLE_ASSOCIATION = "add secondaryTableAssociation";
	/**
	 * The list event always carries a null old value and a sorted copy as the new value, so
	 * listeners are told even when the contents look the same.
	 */
	public final static String ID_SECONDARY_TABLE_ASSOCIATION = "secondaryTableAssociations";
	public final static String ID_REMOVE_SECONDARY_TABLE_ASSOCIATION = "remove secondaryTableAssociation";

	/**
	 * Name-based holders read for persistence; postProjectBuild resolves them into associations
	 * and then sets this to null.
	 */
	private Collection secondaryTableAssociationHolders;

private MWMultiTableInfoPolicy()
{
	super();
}


public MWMultiTableInfoPolicy(MWMappingDescriptor descriptor)
{
	super(descriptor);
}


/**
 * An association already held is ignored. Otherwise whichever association touches secondaryTable,
 * as source or target, is removed first, so this path leaves at most one per table. A null
 * tableAssociation only removes the old one, and the add event still fires with null.
 */
public void addSecondaryTableAssociation(MWTable secondaryTable, MWTableAssociation tableAssociation) 
{
	if (getSecondaryTableAssociations().contains(tableAssociation)) {
		return;
	}
	MWTableAssociation oldAssociation = getSecondaryTableAssociationFor(secondaryTable);
	removeSecondaryTableAssociation(oldAssociation);
	if (tableAssociation != null) {
		getSecondaryTableAssociations().add(tableAssociation);
	}
	firePropertyChange(ID_SECONDARY_TABLE_ASSOCIATION, null, getSecondaryTableAssociationsCopy());
	firePropertyChange(ID_ADD_SECONDARY_TABLE_ASSOCIATION, null, tableAssociation);
}


/**
 * Installs itself only on class descriptors, and only when they have no policy yet, so an existing
 * policy is kept.
 */
public void applySelfToDescriptor(MWMappingDescriptor descriptor) {
	if (descriptor.isClassDescriptor()) {
		if (((MWClassDescriptor) descriptor).getMultiTableInfoPolicy() == null) {
			((MWClassDescriptor) descriptor).setMultiTableInfoPolicy(this);
		}
	}
}


public String displayString() {
	return resBundle.getString("multiTableInfo");
}

/**
 * Compares by identity and returns the first match in iteration order, or null when no association
 * touches the table.
 */
public MWTableAssociation getSecondaryTableAssociationFor(MWTable table) {
	MWTableAssociation tableAssociation;
	
	for (Iterator i = secondaryTableAssociations(); i.hasNext(); ) {
		tableAssociation = (MWTableAssociation) i.next();
		if (tableAssociation.getSourceTable() == table ||
			tableAssociation.getTargetTable() == table) {
			return tableAssociation;
		}
	}
	return null;
}

protected Collection getSecondaryTableAssociations() 
{
	return secondaryTableAssociations;
}


/**
 * TreeSet uses natural ordering, so the associations must be Comparable; the copy lets callers
 * iterate while removals change the live collection.
 */
public SortedSet getSecondaryTableAssociationsCopy() {
	return new TreeSet(getSecondaryTableAssociations());
}

/**
 * Example: tables is [P,S]. A reference S→P removes S, leaving [P]; its target P is present, so it
 * is chosen. A reference P→P removes P, leaving [S]; P is no longer present, so P is added back
 * and the reference is skipped.
 */
public void guessTableAssociationFor(MWTable secondaryTable) {
	MWTable primaryTable;
	MWClassDescriptor descriptor;
	Collection tableAssociations;
	List tables;
	MWTableAssociation tableAssociation;

	descriptor = (MWClassDescriptor) getOwningDescriptor();
	primaryTable = descriptor.getPrimaryTable();
	if (primaryTable == null || secondaryTable == null) {
		return;
	}
	// Tables that are not among the descriptor's secondary tables get no guess.
	if (!descriptor.getSecondaryTablesCopy().contains(secondaryTable)) {
		return;
	}
	// An existing association is never overwritten by a guess.
	if (getSecondaryTableAssociationFor(secondaryTable) != null) {
		return;
	}
	tables = new ArrayList();
	tables.add(primaryTable);
	tables.add(secondaryTable);
	tableAssociations = new ArrayList();
	// The primary table's references come first, so a matching reference of the primary table is
	// chosen before one of the secondary table.
	CollectionTools.addAll(tableAssociations, descriptor.getPrimaryTable().references());
	CollectionTools.addAll(tableAssociations, secondaryTable.references());
	// use the first reference that joins the primary and the secondary table
	for (Iterator tas = tableAssociations.iterator(); tas.hasNext(); ) {
		tableAssociation = (MWTableAssociation) tas.next();
		if (!tables.contains(tableAssociation.getSourceTable())) {
			continue;
		}
		// The source is removed before the target is checked, so a reference whose source and
		// target are the same table never matches.
		tables.remove(tableAssociation.getSourceTable());
		if (tables.contains(tableAssociation.getTargetTable())) {
			addSecondaryTableAssociation(secondaryTable,tableAssociation);
			break;
		}
		else {
			// Only membership matters, so adding the source back restores the candidate list for
			// the next reference.
			tables.add(tableAssociation.getSourceTable());
		}
	}
}

/**
 * Guesses an association for each secondary table of the owning descriptor that has none yet; the
 * lookup after the guess does not change any state.
 */
public void guessTableAssociations() {
	MWTable secondaryTable;
	MWTableAssociation ta;
	String ta_name;
	
	if (getOwningDescriptor() == null) {
		return;
	}
	for (Iterator i = ((MWClassDescriptor) getOwningDescriptor()).secondaryTables(); i.hasNext(); ) {
		secondaryTable = (MWTable) i.next();
		ta = getSecondaryTableAssociationFor(secondaryTable);
		if (ta == null) {
			guessTableAssociationFor(secondaryTable);
			ta = getSecondaryTableAssociationFor(secondaryTable);
			ta_name = "none";
			if (ta != null) {
				ta_name = ta.getName();
			}
		}
	}
}

protected void initialize() {

	super.initialize();
	this.resBundle = ResourceBundle.getBundle("oracle.toplink.workbench.model.desc.ModelDescBundle");
	this.setSecondaryTableAssociations(new ArrayList());
}

public boolean isMultiTableInfoPolicy() {
	return true;
}


/**
 * Each holder is resolved by finding its source table by name in this project's database, then the
 * reference by name on that table. Holders with a null name or no match are dropped without
 * notice. The collection is replaced even when there are no holders, which leaves it empty.
 */
protected void postProjectBuild() {
	super.postProjectBuild();

	Collection newTAs = new ArrayList();

	if (this.secondaryTableAssociationHolders != null) {
		for (Iterator stream = this.secondaryTableAssociationHolders.iterator(); stream.hasNext();) {
			MWMultiTableAssociationHolder ass = (MWMultiTableAssociationHolder) stream.next();
			// the table and its association are looked up in this project's database
			String source = ass.getSourceTableName();
			if (source != null) {
				MWTable sourceTable = this.getDatabase().getTableNamed(source);
				if (sourceTable != null) {
					MWTableAssociation association = sourceTable.getReferenceNamed(ass.getReferenceName());
					if (association != null) {
						newTAs.add(association);
					}
				}
			}
		}

		// Cleared so that getSecondaryAssociationsForTopLink rebuilds holders from the live
		// associations from now on.
		this.secondaryTableAssociationHolders = null;
	}

	this.setSecondaryTableAssociations(newTAs);

}

/**
 * Does nothing when the association is not held, so events fire only on an actual removal.
 */
public void removeSecondaryTableAssociation(MWTableAssociation tableAssociation) 
{
	if (!getSecondaryTableAssociations().contains(tableAssociation)) {
		return;
	}
	getSecondaryTableAssociations().remove(tableAssociation);
	firePropertyChange(ID_SECONDARY_TABLE_ASSOCIATION, null, getSecondaryTableAssociationsCopy());
	firePropertyChange(ID_REMOVE_SECONDARY_TABLE_ASSOCIATION, null, tableAssociation);
}

public void removeSecondaryTableAssociations()
{
	
	// Iterates a copy because each removal changes the collection being walked.
	for (Iterator i = new ArrayList(getSecondaryTableAssociations()).iterator(); i.hasNext(); ) 
	{
		removeSecondaryTableAssociation((MWTableAssociation) i.next());		
	}
}

public void removeSecondaryTableAssociationsFor(MWTable table) 
{
	MWTableAssociation tableAssociation;
	// Walks a sorted copy for the same reason: the removals change the live collection.
	for (Iterator i = getSecondaryTableAssociationsCopy().iterator(); i.hasNext(); ) 
	{
		tableAssociation = (MWTableAssociation) i.next();
		if (tableAssociation.getSourceTable() == table ||
			tableAssociation.getTargetTable() == table) 
		{
			removeSecondaryTableAssociation(tableAssociation);
		}	
	}
	
}

/**
 * Clears the descriptor's policy, then calls removeAssociatedTable for each table returned by
 * secondaryTables().
 */
public void removeSelfFromDescriptor(MWMappingDescriptor descriptor) {
	if (descriptor.isClassDescriptor()) {
		MWClassDescriptor classDescriptor = (MWClassDescriptor) descriptor;
		classDescriptor.setMultiTableInfoPolicy(null);
		for (Iterator i = classDescriptor.secondaryTables(); i.hasNext(); ) {
			MWTable table = (MWTable) i.next();

			classDescriptor.removeAssociatedTable(table);
		}	
	}
}

public void removedTable(MWTable table) {
	super.removedTable(table);
	// Runs after the superclass handling and drops every association whose source or target is the
	// removed table.
	removeSecondaryTableAssociationsFor(table);
}


/**
 * The collection itself is unchanged; each association is told of the replacement.
 */
public void replacedTable(MWTable oldTable, MWTable newTable) {
	super.replacedTable(oldTable, newTable);
	MWTableAssociation tableAss;
	Iterator tableAss_iter = secondaryTableAssociations();
	while (tableAss_iter.hasNext()) {
		tableAss = (MWTableAssociation) tableAss_iter.next();
		tableAss.replacedTable(oldTable, newTable);
	}
}
	
public Iterator secondaryTableAssociations() {
	return getSecondaryTableAssociations().iterator();
}

/**
 * Stores the given collection itself, with no copy.
 */
protected void setSecondaryTableAssociations(java.util.Collection newSecondaryTableAssociations) {
	secondaryTableAssociations = newSecondaryTableAssociations;
}


/**
 * While holders are still waiting to be resolved they are returned as they stand; otherwise new
 * holders are built from the current associations.
 */
private java.util.Collection getSecondaryAssociationsForTopLink()
{

	if (this.secondaryTableAssociationHolders == null)
	{
		return CollectionTools.collection(this.secondaryAssociationHolders());
	}
	else
	{
		return this.secondaryTableAssociationHolders;
	}

}


private Iterator secondaryAssociationHolders()
{
	// The transformation is lazy: each reference becomes a holder only when the iterator reaches
	// it.
	return new oracle.toplink.workbench.tools.iterators.TransformationIterator(this.secondaryTableAssociations())
	{
		protected Object transform(Object next)
		{
			MWReference reference = (MWReference) next;
			return MWMultiTableAssociationHolder.createFrom(reference);
		}
	};
}


/**
 * Only stores the holders; resolving them waits until postProjectBuild.
 */
private void setSecondaryAssociationsForTopLink(java.util.Collection secondaryAssociations)
{
	this.secondaryTableAssociationHolders = secondaryAssociations;
}
}
