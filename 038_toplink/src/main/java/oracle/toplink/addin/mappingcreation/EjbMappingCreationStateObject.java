package oracle.toplink.addin.mappingcreation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.ide.model.Project;
import oracle.jdeveloper.cm.ConnectionDescriptor;

/**
 * A container class that contains user-specified information necessary 
 * for TopLink to create TopLink descriptors for a TopLink EJB.
 */

public class EjbMappingCreationStateObject {

    /**
     * This is null until setAssociatedDatabaseConnection is called; the constructor never sets it.
     */
    private ConnectionDescriptor associatedConnectionDescriptor;
    
    private Project associatedProject;
    
    /**
     * Keyed by table name. A second association for the same name replaces the earlier
     * MappingState.
     */
    private HashMap tablesToMappingStates;

    public EjbMappingCreationStateObject(Project associatedProject) {
        super();
        // The map is created before anything else, so its getter never returns null.
        initialize();
        setAssociatedProject(associatedProject);
    }
    
    private void initialize() {
        setTablesToMappingStates(new HashMap());
    }
    
    /**
     * Get the database connection details that will be used to read metadata and
     * for EJB field validation in the edit mappings dialog.
     * 
     * @return The database connection details to be used.
     */
    public ConnectionDescriptor getAssociatedDatabaseConnection() {
        return associatedConnectionDescriptor;
    }
    
    /**
     * Set the database connection that will be used.
     * 
     * @param connectionDescriptor
     */
    public void setAssociatedDatabaseConnection(ConnectionDescriptor connectionDescriptor) {
        associatedConnectionDescriptor = connectionDescriptor;
    }

    /**
     * Get the map containing the table name to mapping state info mappings.
     * 
     * @return
     */
    private HashMap getTablesToMappingStates() {
        return tablesToMappingStates;
    }
    
    /**
     * Set the hashmap used to hold the associations between table names and mapping states.
     * 
     * @param newMap
     */
    private void setTablesToMappingStates(HashMap newMap) {
        tablesToMappingStates = newMap;
    }

    /**
     * Add a table name to mapping state association.
     * 
     * @param tableName
     * @param mappingState
     */
    public void addTableToMappingStateAssociation(String tableName, MappingState mappingState) {
        getTablesToMappingStates().put(tableName, mappingState);
    }

    /**
     * Remove the association between the specified table name and the mapping state associated with it.
     * 
     * @param tableName
     * @return whether the table name was among the table names, as per java.util.Collection
     */
    public boolean removeTableToMappingStateAssociation(String tableName) {
        // getTableNames returns a new list, so this remove does not touch the map.
        boolean removed = getTableNames().remove(tableName);
        getTablesToMappingStates().remove(tableName);
        return removed;
    }
    
    /**
     * Get the Project that owns this StateObject
     * 
     * @return Project
     */
    public Project getAssociatedProject() {
        return associatedProject;
    }
    
    /**
     * Set the associated Project to the specified value
     * 
     * @param newProjectValue
     */
    public void setAssociatedProject(Project newProjectValue) {
        associatedProject = newProjectValue;
    }
    
    /**
     * Get a list of the table names for which the user has specified an associated 
     * mapping state.
     * 
     * @return
     */
    public List getTableNames() {
        // This is a copy of the keys in no particular order; changing it leaves the associations
        // unchanged.
        return new ArrayList(getTablesToMappingStates().keySet());
    }    
    
    /**
     * Get the MappingState for the specified table.
     * 
     * @param tableName
     * @return
     */
    public MappingState getMappingStateForTableNamed(String tableName) {
        // Returns null for a table name that was never associated or has been removed.
        return (MappingState)getTablesToMappingStates().get(tableName);
    }
}
