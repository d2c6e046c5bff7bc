/*
 * Keeps one table state per table of a database and keeps that list in step with the database
 * through a collection listener. The listener is registered on construction and removed on
 * dispose. The createChildren hook builds the first list during the superclass constructor, and
 * later adds, removes and whole-content changes arrive as events. Each new table state gets this
 * node as its parent.
 */
package oracle.toplink.workbench.model.state;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;

/**
 * This is the "root" tree node for the database section of the model tree.
 * It manages the table state nodes.
 */
public class DatabaseState extends AbstractModelObjectState {
	
	private Vector tableStates;
	private CollectionChangeListener collectionChangeListener;


	/**
	 * Create a tree node for the specified database.
	 */
	public DatabaseState(MWDatabase database) {
		super(database);
		// This is registered after super() returns, so the initial table list already exists
		// before this listener can receive events.
		database.addCollectionChangeListener("add table", this.getCollectionChangeListener());
	}


	// ****************** ModelObjectState implementation ***********************

	public Iterator children() {
		return this.getTableStates().iterator();
	}

	protected void createChildren() {
		// Called from the superclass constructor and again on content-change events, and each call
		// assigns a fresh vector.
		this.tableStates = this.createTableStates();
	}
	
	private Vector createTableStates() {
		Vector states = new Vector();
		Iterator iter = this.getDatabase().tables();
		while (iter.hasNext()) {
			MWTable table = (MWTable) iter.next();
			TableState tableState = new TableState(table);
			tableState.setParent(this);
			states.add(tableState);
		}
		return states;
	}

	public void dispose() {
		super.dispose();
		this.getDatabase().removeCollectionChangeListener("add table", this.getCollectionChangeListener());
	}

	/**
	 * Created lazily and then reused, so dispose removes the same listener instance that was
	 * added.
	 */
	private CollectionChangeListener getCollectionChangeListener() {
		if (this.collectionChangeListener == null) {
			collectionChangeListener = new CollectionChangeHandler();
		}
		return this.collectionChangeListener;
	}
	
	public MWDatabase getDatabase() {
		return (MWDatabase) this.getModelObject();
	}
	
	// ****************** DatabaseState implementation **************************
	public int getTableCount() {
		return this.getTableStatesImp().size();
	}
	
	public TableState getTableState(MWTable table) {
		return (TableState) this.getChildState(table);
	}
	
	public List getTableStates() {
		// Returns a shallow copy of the vector, so adding to or removing from it does not touch
		// the child list.
		return (List) this.getTableStatesImp().clone();
	}

	protected Vector getTableStatesImp() {
		if (this.tableStates == null) {
			this.tableStates = new Vector();
		}
		return this.tableStates;
	}

	// ****************** MappingModelObjectState implementation ****************
	
	public boolean isFullyMapped() {
		// a database state contains no mappings
		return true;
	}

	// ********** collection change listener inner class **********
	private class CollectionChangeHandler 
		implements CollectionChangeListener
	{
		public void collectionContentsChanged(CollectionChangeEvent e) {
			// Rebuilds the whole list from the database's current tables, replacing the previous
			// state objects.
			DatabaseState.this.createChildren();
		}
		
		public void itemAdded(CollectionChangeEvent e) {
			MWTable mwTable = (MWTable) e.getItem();
			TableState tableState = new TableState(mwTable);
			tableState.setParent(DatabaseState.this);
			DatabaseState.this.getTableStatesImp().add(tableState);
		}
		
		public void itemRemoved(CollectionChangeEvent e) {
			// Looks up the state by identity with the removed table.
			TableState tableState = (TableState) DatabaseState.this.getChildState((MWTable) e.getItem());
			DatabaseState.this.getTableStatesImp().remove(tableState);
		}
	}

}
