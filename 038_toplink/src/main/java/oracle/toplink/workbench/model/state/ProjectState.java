/*
 * Serves as the root state node of a project. It owns one package state per project package and
 * one database state per project data source. createChildren builds both lists from the project
 * model, and children combines package states and database states in one iterator for traversal.
 * descriptorStates flattens the descriptor states of all packages into a single snapshot. Getters
 * hand out copies or fresh iterators.
 */
package oracle.toplink.workbench.model.state;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.desc.MWPackage;
import oracle.toplink.workbench.tools.iterators.CompositeIterator;

public class ProjectState extends AbstractModelObjectState {
	
	/**
	 * Both Vectors are replaced whole by createChildren, so states added before it runs go to
	 * lazily created lists that are then discarded.
	 */
	private Vector databaseStates;
	private Vector packageStates;
	
	public ProjectState(MWProject mwProject) {
		super(mwProject);
		setAccessibleName(mwProject.displayString());
	}

	public void addDatabaseState(DatabaseState databaseState) {
		databaseState.setParent(this);
		getDatabaseStatesImp().add(databaseState);
	}
	/**
	 * Wraps the database in a new state and parents it through the other overload.
	 */
	public DatabaseState addDatabaseState(MWDatabase database) {
		DatabaseState databaseState = new DatabaseState(database);		
		addDatabaseState(databaseState);
		return databaseState;
	}
	public PackageState addPackageState(MWPackage mwPackage) {		
		PackageState packageState = new PackageState(mwPackage);
		addPackageState(packageState);
		return packageState;
	}

	public void addPackageState(PackageState packageState) {
		packageState.setParent(this);
		getPackageStatesImp().add(packageState);
	}
	public Iterator children() {	
		// Package states are iterated from a copy, while database states are iterated from the
		// live list.
		return new CompositeIterator(packageStates(), databaseStates());
	}
	
	protected void createChildren() {
		databaseStates = createDatabaseStates();
		packageStates = createPackageStates();
	}

	protected Vector createDatabaseStates() {
		Vector states = new Vector();
		Iterator iter = getProject().dataSources();
		while(iter.hasNext()) {
			MWDatabase database = (MWDatabase)iter.next();				
			DatabaseState databaseState = new DatabaseState(database);
			databaseState.setParent(this);				
			states.add(databaseState);
		}
		return states;
	}
	private Vector createPackageStates() {		
		Vector states = new Vector();
		Iterator iter = getProject().packages();
		while(iter.hasNext()) {
			MWPackage mwPackage = (MWPackage)iter.next();
			PackageState packageState = new PackageState(mwPackage);
			packageState.setParent(this);
			states.add(packageState);
		}
		return states;
	}

	public Iterator databaseStates() {
		return getDatabaseStatesImp().iterator();
	}
	public Iterator descriptorStates() {
		// Collects copies in package order, so later changes to any package do not affect the
		// returned iterator.
		Vector descriptorStates = new Vector();
	
		Iterator iter = packageStates();
		
		PackageState packageState;
		
		while(iter.hasNext()) {
			packageState = (PackageState)iter.next();			
			descriptorStates.addAll(packageState.getDescriptorStates());
		}
	
		return descriptorStates.iterator();
	}
	public int getDatabaseCount() {
		return getDatabaseStatesImp().size();
	}

	public DatabaseState getDatabaseState(MWDatabase database) {
		return (DatabaseState)getChildState(database);
	}
	
	public List getDatabaseStates() {
		return (List)getDatabaseStatesImp().clone();
	}

	protected Vector getDatabaseStatesImp() {
		if(databaseStates == null) {
			databaseStates = new Vector();
		}
		return databaseStates;
	}

	public int getPackageCount() {
		return getPackageStatesImp().size();
	}

	public PackageState getPackageState(MWPackage mwPackage) {
		return (PackageState)getChildState(mwPackage);
	}
	public List getPackageStates() {
		return (List)getPackageStatesImp().clone();
	}

	protected Vector getPackageStatesImp() {
		if(packageStates == null) {
			packageStates = new Vector();
		}
		return packageStates;
	}

	public MWProject getProject() {
		return (MWProject)getModelObject();
	}
	/**
	 * Returns itself because it is the root of the state tree; isRoot and isFullyMapped likewise
	 * always answer true.
	 */
	public ProjectState getProjectState() {
		return this;
	}
	public boolean isFullyMapped() {
		return true;
	}
	public boolean isRoot() {
		return true;
	}

	public Iterator packageStates() {		
		return getPackageStates().iterator();
	}
}
