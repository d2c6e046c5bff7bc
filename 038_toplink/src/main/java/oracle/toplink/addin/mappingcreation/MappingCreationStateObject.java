package oracle.toplink.addin.mappingcreation;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.ide.model.Project;
import oracle.javatools.db.AbstractDatabase;
import oracle.javatools.db.DBException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.utility.StringUtility;

/**
 * A container class that contains user-specified information necessary 
 * for TopLink to create TopLink descriptors for a set of tables.
 */

public class MappingCreationStateObject {

    /**
     * The three maps below share the same table-name keys. Only the class-name and
     * descriptor-proxy maps are always filled together.
     */
    private TopLinkProjectContext topLinkProjectContext;
    private ConnectionDescriptor associatedDatabaseConnection;
    private String databasePlatform;
    private HashMap tablesToClasses;
    private HashMap tablesToSourceFolders;
    private HashMap tablesToSchemaObjectDescriptors;

    private Project associatedProject;

    private String defaultPackageName;

    public MappingCreationStateObject() {
        initialize();
    }

    /**
     * All maps are created here, so the private getters never return null.
     */
    private void initialize() {
        setTablesToClasses(new HashMap());
        setTablesToSourceFolders(new HashMap());
        setTablesToSchemaObjectDescriptors(new HashMap());
    }
    
    /**
     * Get the database connection details that will be used to read metadata and
     * for EJB field validation in the edit mappings dialog.
     * 
     * @return The database connection details to be used.
     */
    public ConnectionDescriptor getAssociatedDatabaseConnection() {
        return associatedDatabaseConnection;
    }
    
    /**
     * Set the database connection that will be used.
     * 
     * @param connectionDescriptor
     */
    public void setAssociatedDatabaseConnection (ConnectionDescriptor connectionDescriptor) {
        associatedDatabaseConnection = connectionDescriptor;
    }
    
    /**
     * Get the map containing the table name to source folder mappings.
     * 
     * @return
     */
    private HashMap getTablesToSourceFolders() {
        return tablesToSourceFolders;
    }

    /**
     * Get the map containing the table name to EJB class name mappings.
     * 
     * @return
     */
    private HashMap getTablesToClasses() {
        return tablesToClasses;
    }
    
    /**
     * Get the map containing the SchemaObjectDescriptors for the set of tables
     * identified by the user to be used for Toplink descriptor creation.  This
     * map will be used to create the list of SchemaObjectDescriptors that will
     * be returned by this class' getSchemaObjectDescriptors method.
     * 
     * @return
     */
    private HashMap getTablesToSchemaObjectDescriptors() {
        return tablesToSchemaObjectDescriptors;
    }
    
    /**
     * Replace the HashMap that holds the mappings of table names to source folders.
     * 
     * @param newMap
     */
    private void setTablesToSourceFolders (HashMap newMap) {
        tablesToSourceFolders = newMap;
    }
    
    /**
     * Replace the HashMap that holds mappings of table names to class names.
     * 
     * @param newMap
     */
    private void setTablesToClasses (HashMap newMap) {
        tablesToClasses = newMap;
    }   
    
    /**
     * Replace the HashMap that holds mappings of table names to SchemaObjectDescriptors.
     * 
     * @param newMap
     */
    private void setTablesToSchemaObjectDescriptors (HashMap newMap) {
        tablesToSchemaObjectDescriptors = newMap;
    }
    
    /**
     * Add a table name to Class output source folder association.  This method should be
     * used in contexts where a list of table names is collected with an associated output
     * source folder.  It is the responsibility of the caller to ensure that a class 
     * name is subsequently added via the addTableAndClassNameAssociation() method so that 
     * a valid SchemaObjectDescriptor can be created.
     * 
     * @param tableName
     * @param sourceFolder
     */
    public void addTableAndSourceFolderAssociation(String tableName, URL sourceFolder) {
        // This adds no descriptor proxy. Until a class name is added, the table is missing from
        // both getTableNames and getSchemaObjectDescriptors.
        getTablesToSourceFolders().put(tableName, sourceFolder);
    }
    
    /**
     * Add a SchemaObjectDescriptor to source folder association.
     * 
     * @param sod - the SchemaObjectDescriptor that this output source folder is being
     * 		associated with
     * @param sourceFolder
     */
    public void addTableAndSourceFolderAssociation(SchemaObjectDescriptor sod, URL sourceFolder) {
        //the incoming SchemaObjectDescriptors are stored in the same map we use to store the lazily-
        //created versions
        String tableName = buildTableDotSchemaString(sod);
        // The key is "schema.name", or just the name when the schema is empty; for example "SCOTT"
        // and "EMP" give "SCOTT.EMP".
        getTablesToSourceFolders().put(tableName, sourceFolder);
        // This wraps the supplied descriptor, so it will never be looked up in the database. It
        // also replaces any earlier proxy under the same key.
        getTablesToSchemaObjectDescriptors().put(tableName, new SchemaObjectProxy(sod));
    }
    
    /**
     * Add a table name to EJB class name association.  This method should be used in contexts
     * where a SchemaObjectDescriptor is not available for the identified table.  Therefore
     * a proxy object is created so that the process of creating a SchemaObjectDescriptor can
     * be deferred until the information is necessary to perform the descriptor creation on
     * individual tables.
     * 
     * @param tableName
     * @param className
     */
    public void addTableAndClassNameAssociation(String tableName, String className) {
        // The name should be in "schema.table" form, or be a bare table name, because the proxy
        // later splits it at the dot.
        getTablesToClasses().put(tableName, className);
        //we defer creating the SchemaObjectDescriptor for this table until we are about
        //to actually create the descriptor
        getTablesToSchemaObjectDescriptors().put(tableName, new SchemaObjectProxy(tableName, this));
    }

    /**
     * Add a SchemaObjectDescriptor to EJB class name association.
     * 
     * @param sod - the SchemaObjectDescriptor to be associated
     * @param className
     */
    public void addTableAndClassNameAssociation(SchemaObjectDescriptor sod, String className) {
        //the incoming SchemaObjectDescriptors are stored in the same map we use to store the lazily-
        //created versions
        String tableName = buildTableDotSchemaString(sod);
        getTablesToClasses().put(tableName, className);
        // This replaces any lazy proxy for the same key, so that table is no longer looked up in
        // the database.
        getTablesToSchemaObjectDescriptors().put(tableName, new SchemaObjectProxy(sod));
    }

    /**
     * Remove the association between the specified table name and the source folder associated with it.
     * 
     * @param tableName
     * @return whether the table name has an associated class name, as per java.util.Collection
     */
    public boolean removeTableAndSourceFolderAssociation(String tableName) {
        // Only the source folder is dropped; the class name and descriptor proxy stay.
        getTablesToSourceFolders().remove(tableName);
        // getTableNames returns a copy, so this remove only reports whether a class name is
        // associated.
        return getTableNames().remove(tableName);
    }

    /**
     * Remove the source folder association of the specified SchemaObjectDescriptor.
     * 
     * @param sod - the SchemaObjectDescriptor that is to be removed
     * @return whether the table name has an associated class name, as per java.util.Collection
     */
    public boolean removeTableAndSourceFolderAssociation(SchemaObjectDescriptor sod) {
        // The key is built as in the add methods; for example schema "SCOTT" and name "EMP" give
        // "SCOTT.EMP".
        String tableName = buildTableDotSchemaString(sod);
        return removeTableAndSourceFolderAssociation(tableName);
    }    
    
    /**
     * Remove the association between the specified table name and the EJB class associated with it.
     * 
     * @param tableName
     * @return whether the table name had an associated class name, as per java.util.Collection
     */
    public boolean removeTableAndClassNameAssociation(String tableName) {
        // The descriptor proxy goes with the class name, so the table is no longer processed.
        getTablesToSchemaObjectDescriptors().remove(tableName);
        return getTablesToClasses().keySet().remove(tableName);
    }

    /**
     * Remove the class name association of the specified SchemaObjectDescriptor.
     * 
     * @param sod - the SchemaObjectDescriptor that is to be removed
     * @return whether the table name had an associated class name, as per java.util.Collection
     */
    public boolean removeTableAndClassNameAssociation(SchemaObjectDescriptor sod) {
        String tableName = buildTableDotSchemaString(sod);
        return removeTableAndClassNameAssociation(tableName);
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
     * Get a list of the table names for which the user has specified an associated EJB class name.
     * 
     * @return
     */
    public List getTableNames() {
        // Taken from the class-name map only; the list is a new copy in no particular order.
        return new ArrayList(getTablesToClasses().keySet());
    }

    /**
     * Get a list of SchemaObjectDescriptors corresponding to the tables captured by the user.
     * 
     * @return
     * @throws MWTableSpecificationException - if there was a problem locating a table in the database
     * @throws DBException - a generic database exception 
     * @throws CMException thrown if a connection Exception occurs which prevents us from locating a 
     * 		particular table in the database
     */
    public List getSchemaObjectDescriptors() throws CMException, DBException, MWTableSpecificationException {
        // Entries come from the descriptor-proxy map, so a descriptor added only with a source
        // folder is included here but not in getTableNames.
        ArrayList sodList = new ArrayList();
        // HashMap order is unspecified, so the list order is too.
        Iterator keysIter = getTablesToSchemaObjectDescriptors().keySet().iterator();
        while(keysIter.hasNext()) {
            String key = (String)keysIter.next();
            // Any lookup failure aborts the whole call; no partial list is returned.
            sodList.add(getSchemaObjectDescriptorFor(key));
        }
        return sodList;
    }

    /**
     * Get the Class name corresponding to the table name specified.
     * 
     * @param tableName
     * @return
     */
    public String getClassNameForTableNamed(String tableName) {
        // Returns null if no class name is associated with the name.
        return (String)getTablesToClasses().get(tableName);
    }

    /**
     * Get the Source Folder URL corresponding to the table name specified.
     * 
     * @param tableName
     * @return
     */
    public URL getSourceFolderForTableNamed(String tableName) {
        // Returns null if no source folder is associated with the name.
        return (URL)getTablesToSourceFolders().get(tableName);
    }
    
    public String getDefaultPackageName() {
        return defaultPackageName;
    }
    
    public void setDefaultPackage(String newPackageName) {
        defaultPackageName = newPackageName;
    }
    
    public TopLinkProjectContext getTopLinkProjectContext() {
        return this.topLinkProjectContext;
    }
    
    public void setTopLinkProjectContext(TopLinkProjectContext projectContext) {
        this.topLinkProjectContext = projectContext;
    }
    
    public String getDatabasePlatform() {
        return databasePlatform;
    }
    
    public void setDatabasePlatform(String databasePlatform) {
        this.databasePlatform = databasePlatform;
    }
    
    /**
     * A proxy holds either a supplied descriptor, or a name plus its owner for a lookup on demand.
     * Exactly one constructor sets each mode.
     */
    private class SchemaObjectProxy {
    //implement this as an inner class to support lazy instantiation of SchemaObjectDescriptors
        private MappingCreationStateObject mappingCreationStateObject;
        private String schemaDotTable;
        private SchemaObjectDescriptor schemaObjectDescriptor;
        
        public SchemaObjectProxy(String schemaDotTable, MappingCreationStateObject mappingCreationStateObject) {
            this.schemaDotTable = schemaDotTable;
            this.mappingCreationStateObject = mappingCreationStateObject;     
        }
        
        public SchemaObjectProxy(SchemaObjectDescriptor schemaObjectDescriptor) {
            this.schemaObjectDescriptor = schemaObjectDescriptor;
        }
        
        public SchemaObjectDescriptor getSchemaObjectDescriptor() throws CMException, DBException, MWTableSpecificationException {
            // A descriptor built from a name is not cached, so each call queries the database
            // again.
            if(schemaObjectDescriptor != null) {
                return schemaObjectDescriptor;
            }
            else {
                return buildSchemaObjectDescriptor();
            }
        }
        
        private SchemaObjectDescriptor buildSchemaObjectDescriptor() throws CMException, DBException, MWTableSpecificationException {
            String tableName = getTableNameFrom(schemaDotTable);
            String schemaName = getSchemaNameFrom(schemaDotTable);
            //use the JDeveloper database facilities to check that this table or view actually exists
            AbstractDatabase database = (AbstractDatabase)DatabaseFactory.createDatabase(mappingCreationStateObject.getAssociatedDatabaseConnection().getConnectionName(), ((JdbcConnectionWrapper)ConnectionManager.getInstance().getConnection(mappingCreationStateObject.getAssociatedDatabaseConnection())).getJdbcConnection());
            Schema tableSchema = database.getSchema(schemaName);
            // A table is preferred; the view is tried only when no table of that name exists.
            SchemaObject table = database.getObject("TABLE", tableSchema, tableName); //$NON-NLS-1$
            if(table == null) {
                table = database.getObject("VIEW", tableSchema, tableName); //$NON-NLS-1$
                if(table == null) {
                    // The message is the bare table name, without the schema.
                    throw new MWTableSpecificationException(tableName);
                }
            }  
            // The values come from the object found in the database, not from the input string.
            return new SchemaObjectDescriptor(table.getName(), table.getType(), table.getSchema().getName());
        }
        
        private String getTableNameFrom(String fullyQualifiedName) {
            String tableName = ""; //$NON-NLS-1$
            // Splits only when there is a dot that is not the last character: "SCOTT.EMP" gives
            // "EMP", while "EMP" and "EMP." are returned unchanged.
            if(fullyQualifiedName.indexOf('.') != -1 && fullyQualifiedName.lastIndexOf('.') != (fullyQualifiedName.length() - 1)) {
                tableName = fullyQualifiedName.substring(fullyQualifiedName.indexOf('.') + 1, fullyQualifiedName.length());
            } else {
                tableName = fullyQualifiedName;
            }
            return tableName;
        }
        
        private String getSchemaNameFrom(String fullyQualifiedName) {
            String schemaName = ""; //$NON-NLS-1$
            // "SCOTT.EMP" gives "SCOTT". A name without a dot, or ending in one, gives the empty
            // schema name.
            if(fullyQualifiedName.indexOf('.') != -1 && fullyQualifiedName.lastIndexOf('.') != (fullyQualifiedName.length() - 1)) {
                schemaName = fullyQualifiedName.substring(0, fullyQualifiedName.indexOf('.'));
            }
            return schemaName;
        }
    }
    
    public SchemaObjectDescriptor getSchemaObjectDescriptorFor(String schemaDotTable) throws CMException, DBException, MWTableSpecificationException {
        // The name must have been added through an association method. Otherwise there is no proxy
        // to call.
        SchemaObjectProxy proxy = (SchemaObjectProxy)getTablesToSchemaObjectDescriptors().get(schemaDotTable);
        return proxy.getSchemaObjectDescriptor();
    }
    
    private String buildTableDotSchemaString(SchemaObjectDescriptor sod) {
        String schema = sod.getSchema();
        String name = sod.getName();
        // An empty schema gives the bare name, matching the keys created by
        // addTableAndClassNameAssociation(String, String) for unqualified names.
        if(!(StringUtility.isEmptyString(schema))) {
            return new StringBuffer().append(schema).append(".").append(name).toString();           
        } else {
            return name;
        }
    }
}
