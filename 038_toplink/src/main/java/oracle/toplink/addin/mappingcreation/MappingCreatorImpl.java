/*
 * Builds TopLink mapping metadata from live database tables through two public paths. One path
 * makes plain Java classes, descriptors and source files for selected tables. The other maps
 * existing EJB 2.0 entity descriptors onto imported tables and saves the map. Both paths first
 * copy the chosen tables or views from the JDBC connection into the JDeveloper offline database
 * and into the MWProject's database model, grouping names by schema and then populating each
 * imported table. The POJO path then assigns class names, derives relationships from table
 * references, runs the descriptor generator, writes source, adds the files to the IDE project and
 * finalizes the classes. Registered progress monitors get a start event, text updates from a
 * resource bundle, and a completion event before normal returns and before import failures are
 * rethrown.
 */
package oracle.toplink.addin.mappingcreation;

import java.io.File;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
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
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.handler.HandlerFailedException;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.addin.utils.ProgressMonitor;
import oracle.toplink.tsceditor.persistence.PersistenceException;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWDatabaseMetaAdapterException;
import oracle.toplink.workbench.model.db.MWFieldFieldAssociation;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWEjbDescriptor;
import oracle.toplink.workbench.model.ejbjar.Entity;
import oracle.toplink.workbench.model.generation.MWDescriptorGenerator;
import oracle.toplink.workbench.model.generation.MWRelationshipHolder;
import oracle.toplink.workbench.model.generation.MWSourceCodeGenerator;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWMapping;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.iterators.FilteringIterator;

/**
 * The progress monitors are the only instance state; the static project counter below is shared by
 * all instances.
 */
public class MappingCreatorImpl implements MappingCreator {
    /**
     * Listeners for task start, text updates and completion, notified in the order they were
     * added; a Vector allows duplicates, so a monitor added twice is told twice.
     */
    private Vector progressMonitors = new Vector();
    
    /**
     * Protected, so instances come from this package or from a subclass.
     */
    protected MappingCreatorImpl() {
    }
    
    /**
     * Picks the tables to turn into classes, then runs the descriptor generator on them. A name is
     * skipped, with a message to the monitors, when no matching MWTable exists or when its class
     * name already has a descriptor. Each accepted name is added to existingDescriptors at once,
     * so two tables given the same class name in one run produce only one descriptor.
     */
    private Vector generateJavaObjectDescriptors(MappingCreationStateObject mappingCreationStateObject, MWProject mwProject, boolean shouldGenerateFullRelationships, SchemaObject[] schemaObjects)
        throws DescriptorGenerationException, DescriptorAlreadyExistsException {
        MWDescriptorGenerator generator = new MWDescriptorGenerator();
        Collection tableNames = mappingCreationStateObject.getTableNames();
        Collection existingDescriptors = getExistingDescriptorNames(mwProject);
        
        Vector mwTables = new Vector();
        Iterator tableNameIter = tableNames.iterator();
        while (tableNameIter.hasNext()) {
            String schemaDotTable = (String) tableNameIter.next();
            schemaDotTable.indexOf('.');
            // A qualified name is split at its first dot. A bare name takes its schema from the
            // imported schema objects: "EMP" imported from schema HR yields schema "HR" and table
            // "EMP".
            String schema = determineSchemaNameFrom(schemaDotTable, schemaObjects);
            String table = determineTableNameFrom(schemaDotTable);
            // The catalog is passed as null; a null schema from an unmatched bare name is passed
            // as it is.
            MWTable mwTable = mwProject.getDatabase().getTableMatchingCatalogSchemaName(null, schema, table);
            if (mwTable == null){
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.tableNotFound", schemaDotTable));
                continue;
            }
            // A class name chosen in the state object wins; otherwise a unique name is derived
            // from the table name and the project's existing Java names.
            String className = mappingCreationStateObject.getClassNameForTableNamed(schemaDotTable);
            if (className == null) {
                className = generateDefaultClassName(table, mappingCreationStateObject); 
            }
            // The name is rejected if either check holds: the repository has the type and it
            // already has a descriptor, or the name is in the existing class descriptor names,
            // compared ignoring case.
            if((mwProject.getRepository().containsTypeNamed(className)
                    && (mwProject.getDescriptorForClassNamed(className) != null))
                    || StringUtility.containsIgnoreCase(existingDescriptors,className)){
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.descriptorExists", className));
                continue;                
            } 
            // Recording the name here makes later tables in the same loop collide with it.
            existingDescriptors.add(className);
            mwTables.add(mwTable);
            // The generator keeps this table-to-class pairing for generateClassesAndDescriptors.
            generator.assignClassNameToTable(mwTable, className);
        }
        
        Vector possibleRelationships = new Vector();
        Collection relationshipsToCreate = new Vector();
        // Relationships are computed only among the accepted tables, so references to skipped or
        // unselected tables are dropped.
        possibleRelationships = calculatePossibleRelationships(mwTables, shouldGenerateFullRelationships);
        // An empty result leaves relationshipsToCreate as its own empty Vector.
        if (!possibleRelationships.isEmpty()) {
            relationshipsToCreate = possibleRelationships;
        }
        // Generator settings: plain classes with method accessors and bidirectional relationships,
        // and no EJB classes or local or remote interfaces; the package comes from the state
        // object.
        generator.setProject(mwProject);
        generator.setTables(mwTables);
        generator.setGenerateEjbs(false);
        generator.setGenerateMethodAccessors(true);
        generator.setGenerateBidirectionalRelationships(true);
        generator.setGenerateLocalInterfaces(false);
        generator.setGenerateRemoteInterfaces(false);
        generator.setRelationshipsToCreate(relationshipsToCreate);
        generator.setPackageName(mappingCreationStateObject.getDefaultPackageName());
        // Returns the descriptors the generator created; the callers cast each element to
        // MWClassDescriptor.
        return generator.generateClassesAndDescriptors();
                
    }
    
    /**
     * Convenience form that asks for full relationships (one-to-many as well as one-to-one) and
     * for source code.
     */
    public Collection generateMappedDescriptorsForTables(MappingCreationStateObject mappingCreationStateObject) 
        throws NoMWProjectException, MWProjectCreationException, NoDatabaseSpecifiedException, DescriptorGenerationException, MWTableSpecificationException {
            
        return generateMappedDescriptorsForTables(mappingCreationStateObject, true, true);
    }
    
    /**
     * Runs the POJO path in a fixed order: import the tables, set the login and any platform,
     * generate descriptors, then, if asked, write source, add nodes to the IDE project and
     * finalize the classes. It returns one name-only wrapper per generated descriptor.
     */
    public Collection generateMappedDescriptorsForTables(MappingCreationStateObject mappingCreationStateObject, boolean shouldGenerateFullRelationships, boolean shouldGenerateSourceCode) 
        throws NoMWProjectException, MWProjectCreationException, NoDatabaseSpecifiedException, DescriptorGenerationException, MWTableSpecificationException {
            fireTaskStarted();
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.generationStart"));
            Project jProject = mappingCreationStateObject.getTopLinkProjectContext().getJDevProject();
            // Without a connection nothing can be imported; the monitors get their completion
            // event before the exception leaves.
            if (mappingCreationStateObject.getAssociatedDatabaseConnection() == null) {
                fireTaskCompleted();
                throw new NoDatabaseSpecifiedException();
            }
            MWProject mwProject = mappingCreationStateObject.getTopLinkProjectContext().getMwProject();
            SchemaObject[] schemaObjects = new SchemaObject[0];
            try {
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBStart"));
                // With these argument types (Project before MWProject), the call resolves to the
                // overload that takes schema object descriptors rather than plain table-name
                // strings.
                schemaObjects = updateOfflineDBandMWDatabaseWithTablesToMap(mappingCreationStateObject.getAssociatedDatabaseConnection(), mappingCreationStateObject.getSchemaObjectDescriptors(), jProject, mwProject);
                // Copies the connection's login details into the project.
                updateProjectConnection(mwProject, mappingCreationStateObject.getAssociatedDatabaseConnection());
                // a platform may have been specified in the state object
                String platformName = mappingCreationStateObject.getDatabasePlatform();
                if (platformName != null) {
                    updateProjectPlatform(mwProject, platformName);
                }
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBFinish"));
            } catch (HandlerFailedException e1) {
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBAbort"));
                fireTaskCompleted();
                return Collections.EMPTY_LIST;
            } catch (MWDatabaseMetaAdapterException e1) {
                fireTaskCompleted();
                throw new MWProjectCreationException(e1);
            } catch (DBException e1){
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBProblem"));
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.generationAbort"));
                fireTaskCompleted();
                throw new MWProjectCreationException(e1);
            } catch (CMException e1) {
                fireTaskCompleted();
                throw new MWProjectCreationException(e1);
            } catch (MWTableSpecificationException e) {
                fireTaskCompleted();
                throw e;
            }
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.descriptorGenStart"));
            // Generation comes after the import, because each selected name is looked up as an
            // MWTable in the project's database.
            Vector descriptorsCreated = generateJavaObjectDescriptors(mappingCreationStateObject,
                mwProject, shouldGenerateFullRelationships, schemaObjects);
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.descriptorGenFinish"));
            // Writing source, adding IDE nodes and finalizing classes all depend on
            // shouldGenerateSourceCode; without it, only the descriptors exist in the MWProject.
            if (shouldGenerateSourceCode){
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.sourceGenStart"));
                Iterator descriptorIter = descriptorsCreated.iterator();
                while (descriptorIter.hasNext()) {
                    MWClassDescriptor descriptor = (MWClassDescriptor) descriptorIter.next();
                    URL sourcePath = mappingCreationStateObject.getSourceFolderForTableNamed(descriptor.getPrimaryTable().getFullyQualifiedName());
                    if (sourcePath == null) {
                        sourcePath = calculateSourcePath(mappingCreationStateObject.getTopLinkProjectContext().getJDevProject());
                    }
                    // Writes each class into the source folder chosen for its primary table, or
                    // into the project's src folder.
                    generateSourceForDescriptor(descriptor, mappingCreationStateObject);
                }
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.sourceGenFinish"));
                fireTaskUpdated(Resources.getResourceBundle().getString("pojo.addUIElementsStart"));
                // Nodes are added only after every file is written, because the refinement steps
                // in addSourceNodesToJProject edit the files at the node URLs.
                addSourceNodesToJProject(descriptorsCreated, mappingCreationStateObject);
                finalizeDescriptorSource(descriptorsCreated);
               fireTaskUpdated(Resources.getResourceBundle().getString("pojo.addUIElementsFinish"));
            }
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.generationFinish"));
            fireTaskCompleted(); 
            return wrapMWClassDescriptors(descriptorsCreated);
    }
    
    /**
     * Marks the class of each given descriptor as finalized in its repository.
     */
    private void finalizeDescriptorSource(Collection descriptors){
        // Each descriptor's class is finalized in the repository that the descriptor itself
        // reports.
        Iterator descs = descriptors.iterator();
        while(descs.hasNext()){
            MWDescriptor desc = (MWDescriptor)descs.next();
            desc.getRepository().typeFinalized(desc.getMWClass());
        }
    }
    
    /**
     * Returns the first TopLink context for the project whose MWProject is an EJB 2.0 project,
     * after re-initializing its EJB settings from it. When there is none, a new context named
     * toplink-ejb-jar is created. Persistence failures become MWProjectCreationException.
     */
    private TopLinkProjectContext getCMPMWProject(Project jProject, boolean isEjbProject) throws MWProjectCreationException{
        try{
            Iterator ctxs = cmpMWProject(jProject);
            TopLinkProjectContext tlCtx = 
                ctxs.hasNext()? (TopLinkProjectContext)ctxs.next(): null;
 
            if (tlCtx == null) {
                tlCtx = MWJDeveloperMediator.instance().createTopLinkProject("toplink-ejb-jar", jProject, true);
            } else {
                MWJDeveloperMediator.instance().initializeEjbProjectFrom(tlCtx);
            }
            return tlCtx;
            }catch (PersistenceException e){
                throw new MWProjectCreationException(e);
            }
    }
    /**
     * return a filtered iterator over all TopLinkProjectContexts.
     * The filtered iterator filters only CMP projects.
     */
    private Iterator cmpMWProject(Project jProject){
        
        return new FilteringIterator(MWJDeveloperMediator.instance().getTopLinkProjectContexts(jProject).iterator()){
            protected boolean accept(Object next){
                TopLinkProjectContext tlCtx = (TopLinkProjectContext) next;
                // Only contexts whose MWProject reports an EJB 2.0 project pass the filter.
                return tlCtx.getMwProject().isEjb20Project();
            }
        };
    }
    
    /**
     * Overload for plain "SCHEMA.TABLE" strings, used by the EJB path. It groups names by schema,
     * checks each schema and each table or view on the live connection, and imports each group
     * into the offline database. It then initializes and populates the MW database tables and
     * copies the login details. An unknown schema or table name stops it with
     * MWTableSpecificationException.
     */
    private SchemaObject[] updateOfflineDBandMWDatabaseWithTablesToMap(ConnectionDescriptor connectionDescriptor, Collection tableNames, MWProject mwProject, Project jProject) throws MWDatabaseMetaAdapterException, DBException, CMException, MWTableSpecificationException {
        SchemaObject[] schemaObjects = new SchemaObject[0];
            OfflineDBObjectProvider dbProvider = OfflineDBObjectProvider.getDBObjectProvider(jProject);
        // Builds a database object named after the connection around the JDBC connection from the
        // connection manager; the cast expects the manager to return a JdbcConnectionWrapper.
        AbstractDatabase database = (AbstractDatabase) DatabaseFactory.createDatabase(connectionDescriptor.getConnectionName(), 
            ((JdbcConnectionWrapper) ConnectionManager.getInstance().getConnection(connectionDescriptor)).getJdbcConnection());
        // Platform details of the live database go into the MW database before any import.
        updateDatabasePlatformInformation(database, mwProject.getDatabase());
        HashMap schemaToTableNamesMap = new HashMap();
        Iterator tableNameIter = tableNames.iterator();
        while (tableNameIter.hasNext()) {
            String fullyQualifiedName = (String) tableNameIter.next();
            String schemaName = "";
            String tableName = "";
            // "HR.EMP" gives schema "HR" and table "EMP", and "A.B.C" splits at the first dot into
            // "A" and "B.C". A name with no dot, or ending in a dot such as "HR.", is kept whole
            // as the table name under the empty schema key.
            if ((fullyQualifiedName.indexOf('.') == -1) || (fullyQualifiedName.lastIndexOf('.') == (fullyQualifiedName.length() - 1))) {
                tableName = fullyQualifiedName;
            } else {
                schemaName = fullyQualifiedName.substring(0, fullyQualifiedName.indexOf('.'));
                tableName = fullyQualifiedName.substring(fullyQualifiedName.indexOf('.') + 1, fullyQualifiedName.length());
            }
            // Grouping lets each schema be looked up once and imported in a single call.
            if (schemaToTableNamesMap.containsKey(schemaName)) {
                ((List) schemaToTableNamesMap.get(schemaName)).add(tableName);
            } else {
                ArrayList tableNamesForSchema = new ArrayList();
                tableNamesForSchema.add(tableName);
                schemaToTableNamesMap.put(schemaName, tableNamesForSchema);
            }
            
        }
        ImportHandler offlineDBImportHandler = new ImportHandler();
        Iterator schemaNames = schemaToTableNamesMap.keySet().iterator();
        while (schemaNames.hasNext()) {
            String schemaName = (String) schemaNames.next();
            // A schema missing from the live database throws, naming that schema.
            Schema tableSchema = database.getSchema(schemaName);
            if (tableSchema == null){
                throw new MWTableSpecificationException(schemaName);
            }
            Schema offlineSchema = dbProvider.getSchema(schemaName);
            int dbObjectDescCount = 0;
            List tableNamesList = (List) schemaToTableNamesMap.get(schemaName);
            // The array is sized to this schema's list; each slot is filled, or the loop throws
            // first.
            SchemaObjectDescriptor[] dbObjectDescriptors = new SchemaObjectDescriptor[tableNamesList.size()];
            Iterator tNames = tableNamesList.iterator();
            while (tNames.hasNext()) {
                String tableName = (String) tNames.next();
                // A TABLE is tried first, then a VIEW with the same name; if neither exists, the
                // table name is thrown in MWTableSpecificationException.
                SchemaObject table = database.getObject("TABLE", tableSchema, tableName);
                if (table == null) {
                    table = database.getObject("VIEW", tableSchema, tableName);
                    if (table == null){
                        throw new MWTableSpecificationException(tableName);
                    }
                }
                // The descriptor's name, type and schema are taken from the found object, not from
                // the requested strings.
                dbObjectDescriptors[dbObjectDescCount] = new SchemaObjectDescriptor(
                        table.getName(), 
                        table.getType(), 
                        table.getSchema().getName());
                dbObjectDescCount++;               
            }
            // Each schema's import replaces schemaObjects, so the returned array holds only the
            // objects of the last schema imported, and schemas come in HashMap key order.
            schemaObjects = offlineDBImportHandler.handleImport(dbObjectDescriptors, database, dbProvider, offlineSchema, 1);
        }
        // The MW database table list is initialized before populateImportedTables looks up the
        // imported tables by name.
        mwProject.getDatabase().getDatabaseMetaAdapter().initializeDatabaseWithUnpopulatedTableList();
        populateImportedTables(mwProject.getDatabase(), schemaToTableNamesMap);
        MWJDevUtils.updateLoginInformationFromConnectionDescriptor(connectionDescriptor, mwProject);
        return schemaObjects;
        
    }

    private void updateDatabasePlatformInformation(AbstractDatabase jdevDatabase, MWDatabase mwDatabase) {
        MWJDevUtils.updateDatabasePlatformInformation(jdevDatabase, mwDatabase);
    }

    /**
     * For each selected table, finds the existing EJB descriptor through the ejb-jar entity whose
     * EJB name is the state's class name, and points it at the table. It then binds its direct
     * mappings to columns and its relationship mappings to table references. Fields with no
     * mapping of that name on the descriptor are skipped. Returns the updated descriptors in table
     * order.
     */
    private Vector mapEjbDescriptors(EjbMappingCreationStateObject mappingCreationStateObject,MWProject mwProject) throws MWProjectCreationException, DescriptorGenerationException{
        Vector descriptors = new Vector();
        Iterator tableNames = mappingCreationStateObject.getTableNames().iterator();
        while (tableNames.hasNext()) {
            String schemaDotTable = (String) tableNames.next();
            MappingState currMappingState = mappingCreationStateObject.getMappingStateForTableNamed(schemaDotTable);
            String ejbName = currMappingState.getClassName();
            // A missing class name, or an entity class with no descriptor further on, stops the
            // whole mapping with DescriptorGenerationException.
            if (ejbName == null){
                throw new DescriptorGenerationException("No Class name was specified for the db table named " + schemaDotTable + '.');
            }
            
            // The class name from the state is used as an EJB name; the ejb-jar entity gives the
            // bean class that owns the descriptor.
            Entity entity = mwProject.getEjbPolicy().getEjbJarXMLDocument().getEjbJar().getEntityForEjbName(ejbName);
            String ejbClass = entity.getEjbClass();                      
            MWEjbDescriptor descriptor = (MWEjbDescriptor) mwProject.getDescriptorForClassNamed(ejbClass);
            if (descriptor == null) {
                throw new DescriptorGenerationException("No Class name was specified for the db table named " + schemaDotTable + '.');
            }
            int index = schemaDotTable.indexOf('.');
            // A bare name falls back to the schema "MYSCHEMA". With index -1, substring(0) keeps
            // the whole name as the table, so "EMP" becomes schema MYSCHEMA and table EMP.
            String schema = (index >= 0) ? schemaDotTable.substring(0, index): "MYSCHEMA";
            String table = schemaDotTable.substring(index+1);
            MWTable mwTable = mwProject.getDatabase().getTableMatchingCatalogSchemaName(null, schema, table);
            descriptor.setPrimaryTable(mwTable);
            
            // setup the basic mappings found in this table.
            Iterator dtfFieldIter = currMappingState.getDirectMappingFields().iterator();
            while (dtfFieldIter.hasNext()) {
                String fieldName = (String) dtfFieldIter.next();
                // Each field's mapping state names the database column it maps to.
                String dbColumn = currMappingState.getMappingForFieldNamed(fieldName).getDbColumn();
                MWMapping mapping = descriptor.getMappingNamed(fieldName);
                if (mapping != null){
                    MWDirectToFieldMapping dtfMapping = mapping.asMWDirectToFieldMapping();
                    MWDatabaseField mwDbField = mwTable.getFieldNamed(dbColumn);
                    dtfMapping.setField(mwDbField);
                    // A column that is the source field of any reference on its table is mapped
                    // read-only; other columns stay writable.
                    dtfMapping.setReadOnly(isForeignKey(mwDbField));
                    }
                }
                
                // check and set the mappings to reference one another here
                Iterator relFieldIterator = currMappingState.getReferenceMappingFields().iterator();
                while (relFieldIterator.hasNext()) {
                    String fieldName = (String) relFieldIterator.next();
                    ReferenceMapping refMapping = currMappingState.getReferenceMappingForFieldNamed(fieldName);
                    // The reference is found from the mapping's table and column names; a null
                    // result is still set on the mapping.
                    MWReference reference = findMWReferenceFor(refMapping, mwProject);
                    MWMapping mwMapping = descriptor.getMappingNamed(fieldName);
                    if (mwMapping == null) {
                        continue;
                    }
                    // Only the one-to-one and one-to-many kinds are set; any other kind leaves the
                    // mapping unchanged.
                    if (refMapping.isOneToOne()) {
                        MWOneToOneMapping oneToOneMapping = mwMapping.asMWOneToOneMapping();
                        oneToOneMapping.setReference(reference);
                    } else if (refMapping.isOneToMany()) {
                        MWOneToManyMapping oneToManyMapping = mwMapping.asMWOneToManyMapping();
                        oneToManyMapping.setReference(reference);
                    }
            }  
            descriptors.add(descriptor);
        }
        return descriptors;
    }
    
    /**
     * EJB path: finds or creates the EJB 2.0 TopLink context, imports the selected tables, updates
     * the login, maps the existing entity descriptors onto the tables and saves the context. An
     * aborted offline import returns quietly after telling the monitors; other import failures are
     * wrapped in MWProjectCreationException.
     */
    public void generateMappedEjbDescriptors(EjbMappingCreationStateObject mappingCreationStateObject) 
    throws MWProjectAlreadyExistsException, MWProjectCreationException, DescriptorGenerationException, NoDatabaseSpecifiedException, MWTableSpecificationException {
        fireTaskStarted();
        fireTaskUpdated(Resources.getResourceBundle().getString("ejb.generationStart"));
        Project jProject = mappingCreationStateObject.getAssociatedProject();
        ConnectionDescriptor connectionDescriptor = mappingCreationStateObject.getAssociatedDatabaseConnection();
        if (connectionDescriptor == null) {
            fireTaskCompleted();
            throw new NoDatabaseSpecifiedException();
        }
    
        TopLinkProjectContext tlCtx = getCMPMWProject(jProject, true);
        MWProject mwProject = tlCtx.getMwProject();
        
        try {
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBStart"));
            // The argument order (MWProject before Project) selects the overload that parses plain
            // table-name strings.
            updateOfflineDBandMWDatabaseWithTablesToMap(mappingCreationStateObject.getAssociatedDatabaseConnection(), mappingCreationStateObject.getTableNames(), mwProject, jProject);
            fireTaskUpdated(Resources.getResourceBundle().getString("pojo.createOfflineDBFinish"));
            updateProjectConnection(mwProject, connectionDescriptor);
        } catch (HandlerFailedException e1) {
            fireTaskUpdated(Resources.getResourceBundle().getString("ejb.createOfflineDBAbort"));
            fireTaskCompleted();
            return;
        } catch (MWDatabaseMetaAdapterException e1){
            fireTaskCompleted();
            throw new MWProjectCreationException(e1);
        } catch (DBException e1){
            fireTaskCompleted();
            throw new MWProjectCreationException(e1);
        } catch (CMException e1) {
            fireTaskCompleted();
            throw new MWProjectCreationException(e1);
        } catch (MWTableSpecificationException e) {
            fireTaskCompleted();
            throw e;
        }
        
        fireTaskUpdated(Resources.getResourceBundle().getString("ejb.mappingStart"));
        // Mapping changes the descriptors inside mwProject itself, and the save below persists
        // those changes.
        mapEjbDescriptors(mappingCreationStateObject,mwProject);
        // the map's file holds the EJB persistence, connection and descriptors set up here
        try {
            tlCtx.save();
        } catch (PersistenceException e) {
            fireTaskCompleted();
            throw new MWProjectCreationException(e);
        }
        
        fireTaskUpdated(Resources.getResourceBundle().getString("ejb.mappingFinish"));
        fireTaskUpdated(Resources.getResourceBundle().getString("ejb.generationFinish"));
        fireTaskCompleted();
    }
    
    
    /**
     * For each generated descriptor, finds or creates the IDE node for its source file, adds it to
     * the project's source path and contents, and announces it. It then refines the file with
     * mapping Javadoc tags, generic tags for collection accessors, and IDE formatting. An
     * IllegalAccessException or InstantiationException skips the rest of that descriptor. Returns
     * the nodes in descriptor order.
     */
    private Vector addSourceNodesToJProject(Vector descriptors, MappingCreationStateObject mappingCreationStateObject) {
        // Add javasources from this generation to the Java Project
        Project jProject = mappingCreationStateObject.getTopLinkProjectContext().getJDevProject();
        Vector sourceNodes = new Vector();
        Iterator cdIter = descriptors.iterator();
        while (cdIter.hasNext()) {
            try {
            MWClassDescriptor desc = (MWClassDescriptor) cdIter.next();
            MWClass mwClass = desc.getMWClass();
            // The folder choice matches generateSourceForDescriptor, so the node URL points at the
            // file that was just written.
            URL sourcePath = mappingCreationStateObject.getSourceFolderForTableNamed(desc.getPrimaryTable().getFullyQualifiedName());
            if (sourcePath == null) {
                sourcePath = calculateSourcePath(jProject);
            }
            // The cast expects the factory to return a JavaSourceNode for a .java URL.
            JavaSourceNode sourceNode = (JavaSourceNode) NodeFactory.findOrCreate(calculateJavaNodeUrl(sourcePath, mwClass));
            JavaProject.getInstance(jProject).addToProjectSourcePath(sourceNode);
            sourceNodes.add(sourceNode);
            jProject.add(sourceNode, true);
            UpdateMessage.fireChildAdded(jProject, sourceNode);

            URL sourceUrl = sourceNode.getURL();
            // Adjust property tags here
            try {
                SourceRefinery.addMappingJavaDocTagsForAttributes(jProject, desc, sourceUrl);
            } catch (Exception e) {
                // A Javadoc-tag failure only sends the monitors a message naming the descriptor;
                // the remaining steps still run.
                fireTaskUpdated(Resources.getResourceBundle().getString("refinery.addJavadocTags.problem", desc.getName()));
            }
            // add any generic tags needed by TopLink
            try {
                SourceRefinery.addGenericTagsForCollectionAccessors(jProject, desc, sourceUrl);
            } catch (Exception e) {
                // Generic-tag failures go to the shared exception handler instead, and formatting
                // still runs.
                ExceptionHandler.getHandler().handleException(e);
            }
            // Ensure that the built-in source formatting is used rather than the default
            SourceRefinery.applyJDevFormatting(jProject, sourceUrl);
            } catch (IllegalAccessException e) {
                ExceptionHandler.getHandler().handleException(e);
            } catch (InstantiationException e) {
                ExceptionHandler.getHandler().handleException(e);
            }
        }
        return sourceNodes;
    }

    /**
    * generateSourceForDescriptor must create the source code for the descriptor, using the generator.
    */
    private void generateSourceForDescriptor(MWClassDescriptor descriptor, MappingCreationStateObject mappingCreationStateObject) throws NoMWProjectException {
        TopLinkProjectContext tlCtx = mappingCreationStateObject.getTopLinkProjectContext();
        Project jProject = mappingCreationStateObject.getTopLinkProjectContext().getJDevProject();
        MWProject mwProject = tlCtx.getMwProject();
        // The table's chosen folder is used, else the project's src folder, the same choice made
        // when the nodes are added.
        URL sourceFolder = mappingCreationStateObject.getSourceFolderForTableNamed(descriptor.getPrimaryTable().getFullyQualifiedName());
                if (sourceFolder == null) {
                    sourceFolder = calculateSourcePath(jProject);
                } 
        Vector descriptorVector = new Vector();
        // The generator takes a collection, but each call passes a single descriptor.
        descriptorVector.add(descriptor);
        MWSourceCodeGenerator sourceCodeGenerator = new MWSourceCodeGenerator();

        // The delegate opens each output file through the IDE file system and writes in the IDE's
        // configured encoding.
        MWSourceCodeGenerator.OutputStreamDelegate delegate = new MWSourceCodeGenerator.OutputStreamDelegate() {
            public OutputStreamWriter buildOutputStreamWriter(File file) throws Exception {
                return new OutputStreamWriter(URLFileSystem.openOutputStream(file.toURL()), Ide.getEnvironOptions().getEncoding());
            }
        };

        // The folder URL's file part becomes the File given to the generator.
        sourceCodeGenerator.generateSourceCode(
            mwProject, 
            descriptorVector, 
            new File(sourceFolder.getFile()),
            delegate);
    }
    
    /**
     * Collects a one-to-one holder for each reference between two selected tables, preceded by a
     * one-to-many holder when full relationships are wanted. With EMP referencing DEPT and both
     * selected, full mode yields a one-to-many and a one-to-one holder, otherwise only the
     * one-to-one. If DEPT is not selected, no holder is made.
     */
    private Vector calculatePossibleRelationships(Collection tables, boolean shouldGenerateFullRelationships) {
        Vector possibleRelationships = new Vector();
        Iterator tableIt = tables.iterator();
        while (tableIt.hasNext()) {
            MWTable table = (MWTable) tableIt.next();

            Iterator references = table.references();
            while (references.hasNext()) {
                MWReference reference = (MWReference) references.next();
                // Only targets found by the tables collection's contains count; a reference from a
                // table to itself counts too, since that table is in the list.
                if (tables.contains(reference.getTargetTable())) {
                    if(shouldGenerateFullRelationships){
                        MWRelationshipHolder oneToManyRelationship = new MWRelationshipHolder(reference,true);
                        oneToManyRelationship.setOneToMany();
                        possibleRelationships.add(oneToManyRelationship);
                    }
                    MWRelationshipHolder oneToOneRelationship = new MWRelationshipHolder(reference,false);
                    oneToOneRelationship.setOneToOne();
                    possibleRelationships.add(oneToOneRelationship);
                }
            }
        }
        return possibleRelationships;
    }
	/**Calculates the <code>URL</code>Java node from a repository folder and an <code>MWClass</code>.*/
	private URL calculateJavaNodeUrl(URL sourcePath, MWClass mwClass) {
		// Class "pkg.sub.Emp" under a folder with path "/w/proj/src" becomes
		// "/w/proj/src/pkg/sub/Emp.java".
		String classRelativeLocation = mwClass.getName().replace('.', '/');
		StringBuffer sb = new StringBuffer();
		sb.append(sourcePath.getPath());
		sb.append("/");
		sb.append(classRelativeLocation);
		sb.append(".java");
		return URLFactory.newFileURL(sb.toString());
	}
    private URL calculateSourcePath(Project jProject) {
        // The default source folder is "src" directly under the project's base directory.
        return URLFactory.newFileURL(jProject.getBaseDirectory() + "/src");
    }
    
    /**
     * Creates a new TopLink mappings project and saves the JDeveloper project.
     */
    private static int prjInc = 0;
    /**
     * The static counter is shared by every instance and is incremented before create runs. Names
     * go TLProject0, TLProject1 and so on, and a failed create still uses up a number.
     */
    public MWProject createAndAddTopLinkMappingsProject(Project jProject) throws MWProjectCreationException{
        MWProject mwp = null;
        try {
            mwp = new TopLinkMapFactory().create(jProject, "TLProject" + prjInc++).getMwProject();
        } catch (PersistenceException e){
            // The monitors are completed before the creation failure is wrapped and thrown.
            fireTaskCompleted();
            throw new MWProjectCreationException(e);
        }
        try{
            // A failed save of the JDeveloper project is only reported; the new MWProject is still
            // returned.
            jProject.save();
        } catch (IOException e1){
            ExceptionHandler.getHandler().handleException(e1);
        }
        return mwp;
    }
    
    /**
     * Finds the table reference that joins the mapping's source column and target column, in
     * either direction. Both table names must contain a dot, because with none, substring(0, -1)
     * throws StringIndexOutOfBoundsException. Returns null when no reference between the two
     * tables has those columns on opposite sides.
     */
    private MWReference findMWReferenceFor(ReferenceMapping mapping, MWProject mwProject){
        String pkSchemaDotTable = mapping.getSourceTable();
        String pkColumnName = mapping.getSourceColumn();
        int pkTableIndex = pkSchemaDotTable.indexOf('.');
        String pkSchemaName = pkSchemaDotTable.substring(0, pkTableIndex);
        String pkTableName = pkSchemaDotTable.substring(pkTableIndex+1);
        MWTable pkTable = mwProject.getDatabase().getTableMatchingCatalogSchemaName(null, pkSchemaName, pkTableName);
       
        String fkSchemaDotTable = mapping.getTargetTable();
        String fkColumnName = mapping.getTargetColumn();
        int fkTableIndex = fkSchemaDotTable.indexOf('.');
        String fkSchemaName = fkSchemaDotTable.substring(0, fkTableIndex);
        String fkTableName = fkSchemaDotTable.substring(fkTableIndex+1);
        MWTable fkTable = mwProject.getDatabase().getTableMatchingCatalogSchemaName(null, fkSchemaName, fkTableName);
    
        // Only references linking these two tables are considered.
        HashSet references = pkTable.getReferencesBetweenSelfAnd(fkTable);
        Iterator referenceIter = references.iterator();
        while (referenceIter.hasNext()){
            MWReference reference = (MWReference)referenceIter.next();
            Collection srcFields = getFieldNames(reference.getSourceFields());
            Collection trgFields = getFieldNames(reference.getTargetFields());
            // Source column A and target column B match a reference with A among its source fields
            // and B among its target fields, or the reverse. Names are compared as exact strings,
            // and the first match in the set's iteration order is returned.
            if ((srcFields.contains(pkColumnName) && trgFields.contains(fkColumnName)) ||
            (srcFields.contains(fkColumnName) && trgFields.contains(pkColumnName))){
                return reference;
            }
        }
        return null;
    }
    
    /**
     * Turns fields into their names so the matching above can compare plain strings.
     */
    private Collection getFieldNames(Collection fields){
        Iterator fieldIter = fields.iterator();
        Collection retVal = new Vector();
        while (fieldIter.hasNext()){
            MWDatabaseField field = (MWDatabaseField) fieldIter.next();
            retVal.add(field.getName());
        }
        return retVal;
    }
    
     /**
      * Makes a class name from the table name that differs from the Java names already in the IDE
      * project. It uses the state's default package or, when that is null, the project's default
      * package.
      */
     private String generateDefaultClassName(String tableName, MappingCreationStateObject mappingCreationStateObject) {
        String packageName = mappingCreationStateObject.getDefaultPackageName();
        if(packageName == null) {
            packageName = JavaProject.getInstance(mappingCreationStateObject.getTopLinkProjectContext().getJDevProject()).getDefaultPackage();
        }
        Collection existingNames = MWJDevUtils.getJavaObjectNamesFromJProject(mappingCreationStateObject.getTopLinkProjectContext().getJDevProject());
        return StringUtility.generateUniqueJavaClassNameFromDatabaseName(packageName, tableName, existingNames);
    }
    
    /**
     * Wraps each generated descriptor in an info object that exposes only its names,
     * so the caller does not receive the MWClassDescriptors themselves.
     */
    private Vector wrapMWClassDescriptors(Vector descriptors){
        Vector wrappers = new Vector();
        Iterator descriptorIter = descriptors.iterator();
        while (descriptorIter.hasNext()) {
            MWClassDescriptorInfo wrapper = new MWClassDescriptorInfo((MWClassDescriptor)descriptorIter.next());
            wrappers.add(wrapper);
        }
        return wrappers;
    }

    /**
     * Class used to allow limited information about generated objects to be passed back to the caller.
     */
    private class MWClassDescriptorInfo implements DescriptorInfo{
        /**
         * The wrapped descriptor; only its full, package and short names are exposed.
         */
        private MWClassDescriptor descriptor;
        
        protected MWClassDescriptorInfo(MWClassDescriptor descriptor){
            this.descriptor = descriptor;
        }
        
        public String getName(){
            return descriptor.getName();
        }
        public String getPackageName(){
            return descriptor.getPackageName();
        }
        public String getShortName(){
            return descriptor.getShortName();
        }
    }
    
    private void updateProjectConnection(MWProject mwProject, ConnectionDescriptor connectionDescriptor){
        MWJDevUtils.updateLoginInformationFromConnectionDescriptor(connectionDescriptor, mwProject);
    }
    
    private void updateProjectPlatform(MWProject mwProject, String platformName){
        mwProject.getDatabase().setPlatformName(platformName);
    }
    
    /**
     * Collects the names of class descriptors only, so other descriptor kinds in the project never
     * block a new class name.
     */
    private Vector getExistingDescriptorNames(MWProject mwProject){
        Vector descriptorNames = new Vector();
        Collection existingDescriptors = mwProject.getAllDescriptors();
        Iterator descriptorIter = existingDescriptors.iterator();
        while (descriptorIter.hasNext()){
            Object element = descriptorIter.next();
            if (element instanceof MWClassDescriptor){
                descriptorNames.add(((MWClassDescriptor)element).getName());
            }
        }
        return descriptorNames;
    }
    
    public void addMappingCreationProgressMonitor(ProgressMonitor progressMonitor){
        progressMonitors.add(progressMonitor);
    }
    
    /**
     * Vector.remove drops only the first occurrence of a monitor that was added more than once.
     */
    public void removeMappingCreationProgressMonitor(ProgressMonitor progressMonitor){
        progressMonitors.remove(progressMonitor);
    }
    
    /**
     * Passes the text to each registered monitor in registration order.
     */
    private void fireTaskUpdated(String newTaskDescription){
        Iterator progressMonitorIter = progressMonitors.iterator();
        while(progressMonitorIter.hasNext()){
            ProgressMonitor pm = (ProgressMonitor)progressMonitorIter.next();
            pm.updateTask(newTaskDescription);
        }
    }
    
    private void fireTaskStarted(){
        Iterator progressMonitorIter = progressMonitors.iterator();
        while(progressMonitorIter.hasNext()){
            ProgressMonitor pm = (ProgressMonitor)progressMonitorIter.next();
            pm.taskStarted();
        }
    } 
    
    private void fireTaskCompleted(){
        Iterator progressMonitorIter = progressMonitors.iterator();
        while(progressMonitorIter.hasNext()){
            ProgressMonitor pm = (ProgressMonitor)progressMonitorIter.next();
            pm.taskComplete();
        }
    }

    /**
     * Returns the text before the first dot. For a bare name, it returns the schema of the first
     * imported schema object whose name equals it exactly, and null when none matches.
     */
    private String determineSchemaNameFrom(String schemaDotTable, SchemaObject[] schemaObjects) {
        int index = schemaDotTable.indexOf('.');
        if( index != -1) {
            return schemaDotTable.substring(0, index); 
        } else {
            for( int i=0; i<schemaObjects.length; i++) {
                if(schemaObjects[i].getName().equals(schemaDotTable)) {
                    return schemaObjects[i].getSchema().getName();
                }
            }
            
            return null;
        }
    }
    
    /**
     * Returns the text after the first dot, so "A.B.C" gives "B.C"; a bare name is returned whole.
     */
    private String determineTableNameFrom(String schemaDotTable) {
        int index = schemaDotTable.indexOf('.');
        if( index != -1) {
            return schemaDotTable.substring(index + 1);
        } else {
            return schemaDotTable;
        }
    }
    
    /**
     * True when the field, compared by identity, is the source field of some field association in
     * some reference of its own table. A field used only as a target is not counted.
     */
    private boolean isForeignKey(MWDatabaseField field) {
        for (Iterator references = field.getTable().references(); references.hasNext();) {
            MWReference reference = (MWReference) references.next();
            for (Iterator fieldFieldAssocs = reference.fieldFieldAssociations(); fieldFieldAssocs.hasNext();) {
                MWFieldFieldAssociation assoc = (MWFieldFieldAssociation) fieldFieldAssocs.next();
                if (assoc.getSourceField() == field) {
                    return true;
                }
            }
        }
        return false;
    }
   
    /**
     * Overload for schema object descriptors, used by the POJO path. It groups descriptors by
     * schema name, checks that each schema exists on the live connection, and imports each group
     * as given, without the per-table TABLE and VIEW lookup of the string overload. As in that
     * overload, only the last schema's imported objects are returned, and then the MW database is
     * initialized, populated and given the login details.
     */
    private SchemaObject[] updateOfflineDBandMWDatabaseWithTablesToMap(ConnectionDescriptor connectionDescriptor, Collection schemaObjectDescriptors, Project jProject, MWProject mwProject) throws MWDatabaseMetaAdapterException, DBException, CMException, MWTableSpecificationException {
        SchemaObject[] schemaObjects = new SchemaObject[0];
            OfflineDBObjectProvider dbProvider = OfflineDBObjectProvider.getDBObjectProvider(jProject);
        AbstractDatabase database = (AbstractDatabase) DatabaseFactory.createDatabase(connectionDescriptor.getConnectionName(), 
            ((JdbcConnectionWrapper) ConnectionManager.getInstance().getConnection(connectionDescriptor)).getJdbcConnection());
        updateDatabasePlatformInformation(database, mwProject.getDatabase());
        HashMap schemaToTableNamesMap = new HashMap();
        Iterator schemaObjectDescriptorsIter = schemaObjectDescriptors.iterator();
        while (schemaObjectDescriptorsIter.hasNext()) {
            SchemaObjectDescriptor schemaObjectDescriptor = (SchemaObjectDescriptor) schemaObjectDescriptorsIter.next();
            // Descriptors with equal schema strings share one list under one key.
            if (schemaToTableNamesMap.containsKey(schemaObjectDescriptor.getSchema())) {
                ((List) schemaToTableNamesMap.get(schemaObjectDescriptor.getSchema())).add(schemaObjectDescriptor);
            } else {
                ArrayList schemaObjectDescriptorsForSchema = new ArrayList();
                schemaObjectDescriptorsForSchema.add(schemaObjectDescriptor);
                schemaToTableNamesMap.put(schemaObjectDescriptor.getSchema(), schemaObjectDescriptorsForSchema);
            }
            
        }
        ImportHandler offlineDBImportHandler = new ImportHandler();
        Iterator schemaNames = schemaToTableNamesMap.keySet().iterator();
        while (schemaNames.hasNext()) {
            String schemaName = (String) schemaNames.next();
            Schema tableSchema = database.getSchema(schemaName);
            if (tableSchema == null){
                throw new MWTableSpecificationException(schemaName);
            }
            Schema offlineSchema = dbProvider.getSchema(schemaName);
            List schemaObjectDescriptorsList = (List) schemaToTableNamesMap.get(schemaName);
            // toArray with a zero-length array returns an array typed as SchemaObjectDescriptor[],
            // which handleImport takes.
            SchemaObjectDescriptor[] dbObjectDescriptors = (SchemaObjectDescriptor[])schemaObjectDescriptorsList.toArray(new SchemaObjectDescriptor[0]);
            schemaObjects = offlineDBImportHandler.handleImport(dbObjectDescriptors, database, dbProvider, offlineSchema, 1);
        }
        mwProject.getDatabase().getDatabaseMetaAdapter().initializeDatabaseWithUnpopulatedTableList();
        populateImportedTables(mwProject.getDatabase(), schemaToTableNamesMap);
        MWJDevUtils.updateLoginInformationFromConnectionDescriptor(connectionDescriptor, mwProject);
        return schemaObjects;
    }

    /**
     * The imported tables' fields and references are read from the offline database, once every
     * imported table is in the map (a reference joins tables already there). The map holds each
     * schema's table names or schema object descriptors.
     */
    private void populateImportedTables(MWDatabase mwDatabase, Map schemaToTables) {
        for (Iterator entries = schemaToTables.entrySet().iterator(); entries.hasNext(); ) {
            Map.Entry entry = (Map.Entry) entries.next();
            for (Iterator tables = ((List) entry.getValue()).iterator(); tables.hasNext(); ) {
                Object table = tables.next();
                // Values come in two shapes: table-name strings from the string overload, and
                // SchemaObjectDescriptors from the other; both become a name.
                String name = (table instanceof SchemaObjectDescriptor) ? ((SchemaObjectDescriptor) table).getName() : (String) table;
                // The lookup uses the schema key and the name with the ignore-case variant; a
                // table not found is skipped.
                MWTable mwTable = mwDatabase.getTableNamedAndIgnoreCase((String) entry.getKey(), name);
                if (mwTable != null) {
                    mwTable.fullyPopulateTableIfNecessary();
                }
            }
        }
    }
    
}
