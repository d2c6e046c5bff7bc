package oracle.toplink.addin.coordinator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.ide.model.Observer;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.toplink.workbench.model.MWProject;

/**
 * MWCoordinator represents any coordinator that services the behavior of JDeveloper. MWCoordinator declares any behavior that is common across any coordinator. 
 * The purpose of coordinators is to separate MW knowledge from the various responses that occur during the life of an MW project and the underlying JDev project. 
 *
 * Additionally, coordinators represent the same knowledge structure in the form of tree. For example, A JDev repository  contains a single JDev project. Also, 
 * a JDev project can be thought of as containing zero or more MW projects. An MW project, in turn, represents a specific knowledge structure that matches 
 * exactly with the representation of the underlying JDev repository.
 * 
 */
public abstract class MWCoordinator implements Observer {	
    
	/**
	 * Children are keyed by name. Adding a child under an existing name replaces the earlier
	 * child.
	 */
	private Map childCoordinators;
    private Project jProject;
    /**
     * Every add and remove is passed on to all children, so each child's list mirrors its
     * parent's. Vector allows duplicates, so adding the same project twice lists it twice.
     */
    private Collection mwProjects;

    public MWCoordinator(Project jDevProject) {
        this.childCoordinators = new HashMap();
        this.mwProjects = new Vector();
        this.jProject = jDevProject;
    }
    
    /**
     * By default, updates are ignored.
     */
    public void update(Object observed, UpdateMessage change) {
    }

	/**
	 * Recurses through the whole child tree. Subclasses call this first and then remove their own
	 * listeners.
	 */
	public void unRegisterListeners() {
		unRegisterChildListeners();
	}
	
    private void unRegisterChildListeners() {
        Iterator children = childCoordinators();
        while (children.hasNext()) {
            MWCoordinator child = (MWCoordinator) children.next();
            child.unRegisterListeners();
        }
        
    }

    public void registerListeners() {
        // Need to register children before listeners. The lister behavior could depend on the child coordinator being registered. For example on 
        // classpath change. 
        registerChildren();
    }
    
    protected void addChildCoordinator(String coordinatorName, MWCoordinator coordinator) {
        this.childCoordinators.put(coordinatorName, coordinator);
    }

    protected void removeChildCoordinator(String coordinatorName) {
        this.childCoordinators.remove(coordinatorName);
    }
    
    private void registerChildren() {
        Iterator children = childCoordinators();
        while (children.hasNext()) {
            MWCoordinator child = (MWCoordinator) children.next();
            // Recurses, so every descendant registers before its own ancestors register.
            child.registerListeners();
        }
    }

    protected Iterator childCoordinators() {
        return childCoordinators.values().iterator();
    }
    
	protected MWCoordinator childCoordinator(String name) {
		return (MWCoordinator)childCoordinators.get(name);
	}

    protected Project getJProject() {
        return this.jProject;
    }

    protected Iterator mwProjectsCopy() {
    	//iterate over a copy of mwProjects, as it may change while being iterated
    	return new ArrayList(mwProjects).iterator();
    }
    
    public boolean hasMWProjects() {
        return this.mwProjects.size() > 0;
    }

    /**
     * Adds to this coordinator first, then recursively to every descendant.
     */
    public void add(MWProject mwProject) {
        this.mwProjects.add(mwProject);
        Iterator childIter = childCoordinators();
        while (childIter.hasNext()) {
            MWCoordinator child = (MWCoordinator) childIter.next();
            child.add(mwProject);
        }
    }
    
    /**
     * Removes one occurrence here and in every descendant. A project that was never added is
     * simply not found.
     */
    public void remove(MWProject mwProject) {
        this.mwProjects.remove(mwProject);
        Iterator childIter = childCoordinators();
        while (childIter.hasNext()) {
            MWCoordinator child = (MWCoordinator) childIter.next();
            child.remove(mwProject);
        }
    }    
}
