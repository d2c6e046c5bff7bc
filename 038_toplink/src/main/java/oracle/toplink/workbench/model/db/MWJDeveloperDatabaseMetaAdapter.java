package oracle.toplink.workbench.model.db;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeHelper;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.toplink.utility.Assertion;
import oracle.toplink.workbench.persistence.MWDatabasePlatformManager;

/**
 * Keeps an MWDatabase in step with the provider's offline database. It builds the initial table
 * list, fills in fields, constraints and references for one table, and reacts to relation and
 * schema notifications.
 */
public class MWJDeveloperDatabaseMetaAdapter
    implements MWDatabaseMetaAdapter {

    private OfflineDBObjectProvider offlineDBObjectProvider;
    private MWDatabase mwDatabase;


    public MWJDeveloperDatabaseMetaAdapter( MWDatabase mwDatabase, OfflineDBObjectProvider offlineDBObjectProvider ) {
        super();

        setOfflineDBObjectProvider(offlineDBObjectProvider);
        setMwDatabase(mwDatabase);
     }


    /**
     * Adds one unpopulated MWTable per table and view in every schema. Names that already exist
     * under a case-insensitive match are skipped, so running it again adds only new names. A
     * DBException is rethrown wrapped in MWDatabaseMetaAdapterException.
     */
    public void initializeDatabaseWithUnpopulatedTableList() throws MWDatabaseMetaAdapterException{

        //This is the call down to the offline database.
        try {
            Schema[] schemas = getOfflineDBObjectProvider().listSchemas();
            for(int schemaCount = 0; schemaCount < schemas.length; schemaCount++ ) {
                //Retrieve the list of objects for each schema
                String tableNames[] = listTableNamesForSchema(schemas[schemaCount]);
                //Add a table for each name not already in the database
                for( int tableCount = 0 ; tableCount < tableNames.length ; tableCount++ ) {
                    String tableName = tableNames[tableCount];
                    String schemaName = schemas[schemaCount].getName();

                    if( getMwDatabase().getTableNamedAndIgnoreCase( schemaName,
                                                          tableName
                                                          ) == null ) {
                        // Tables use the four-argument constructor and views the two-argument one.
                        // The schema is set explicitly in both cases.
                        MWTable table = new MWTable(getMwDatabase(), null, schemaName, tableName);
                        table.setSchema(schemaName);
                        getMwDatabase().addTable(table);
                    }
                }


                // just need names for the views
                String viewNames[] = listViewNamesForSchema(schemas[schemaCount]);
                for( int viewCount = 0; viewCount < viewNames.length; viewCount++ ) {
                    String viewName = viewNames[viewCount];
                    String schemaName = schemas[schemaCount].getName();

                    if( getMwDatabase().getTableNamedAndIgnoreCase( schemaName,
                                                          viewName
                                                          ) == null ) {
                        MWTable table = new MWTable(getMwDatabase(), viewName);
                        table.setSchema(schemaName);
                        getMwDatabase().addTable(table);
                    }
                }
            }
        } catch ( DBException exception ) {
            throw new MWDatabaseMetaAdapterException( exception );
        }
    }

    private  String[] listTableNamesForSchema(Schema schema) throws DBException {
        return getOfflineDBObjectProvider().listObjects("TABLE", schema);
    }

    private String[] listViewNamesForSchema(Schema schema) throws DBException {
        return getOfflineDBObjectProvider().listObjects("VIEW", schema);
    }

    public void updateTable(MWTable mwTable) throws DBException {
        // Looks up a TABLE first, then a VIEW with the same schema and short name. If neither is
        // found, the MWTable is left untouched.
        Relation jdevRelation = (Relation)getOfflineDBObjectProvider().getObject("TABLE",
                      getOfflineDBObjectProvider().getSchema(mwTable.getSchema()),
                 mwTable.getShortName());
           if(jdevRelation == null) {
                 jdevRelation = (Relation)getOfflineDBObjectProvider().getObject("VIEW",
                   getOfflineDBObjectProvider().getSchema(mwTable.getSchema()),
                    mwTable.getShortName());
            }
        if(jdevRelation != null ) {
            updateTable(mwTable, jdevRelation);
        }
    }

    /**
     * Update the mwTable, given that we have the jdev relation
     * already.
     */
    public void updateTable(MWTable mwTable, Relation jdevRelation) throws DBException {
        // Update the fields
        updateDatabaseFieldsForTable(mwTable, jdevRelation);
        // Fields are updated first because the constraint and reference steps look fields up by
        // name. Only names that still have a field can be flagged or associated.
        updateFieldContraints(mwTable, jdevRelation);
        updateForeignKeyConstraints(mwTable, jdevRelation);
    }

    /**
     * Update the foreign key contraints for the source table
     */
    private void updateForeignKeyConstraints(MWTable mwTable, Relation jdevRelation){
        //Check for any foreign key constraints
        Constraint[] constraints = jdevRelation.getConstraints();

        for( int i = 0; i < constraints.length; i++ ) {
            Constraint constraint = constraints[i];

            if( constraint.getConstraintType() == "FKConstraint") {

                FKConstraint foreignKeyConstraint = (FKConstraint)constraint;

                DBObjectID targetID = foreignKeyConstraint.getReferenceID();
                UniqueConstraint refCon = null;
                try{
                    // A reference ID that fails to resolve is ignored. refCon stays null and the
                    // constraint is skipped.
                    refCon = (UniqueConstraint)targetID.resolveID();
                } catch( DBException e ) {
                }
                if( refCon != null ) {
                    Column[] sourceFields = foreignKeyConstraint.getColumns();
                    Column[] targetFields = refCon.getColumns();

                    // Add an MWReference
                    Relation refTable = refCon.getRelation();


                    // The result may be null when the referenced table is not in the MW database;
                    // addMWTableReference then adds nothing.
                    MWTable targetTable = mwTable.getDatabase().getTable(refTable.getSchema().getName(), refTable.getName());

                    // Check to see if the reference exists already
                    MWReference referenceToUpdate = mwTable.getReferenceNamed(constraint.getName() );

                    if(referenceToUpdate == null) {
                        addMWTableReference(mwTable, targetTable, constraint, targetFields, sourceFields);
                    } else if(targetTable != null) {
                        updateMWTableReference(mwTable, targetTable, referenceToUpdate, targetFields, sourceFields);
                    }
                }
            }
        }

        // Runs after the loop. A reference survives if any FKConstraint has its name, even one
        // skipped above for an unresolved target.
        removeMissingFKReferences(mwTable, constraints);
    }

    /**
     * Remove any references that are no longer in the foreign key constraints array
     * @param sourceTable The source table
     * @param constraints The constraints from the MWJDevRelation
     */
    private void removeMissingFKReferences(MWTable sourceTable, Constraint[] constraints) {

        Iterator mwReferences = sourceTable.references();

        while(mwReferences.hasNext()) {
            MWReference prospectiveReference = (MWReference)mwReferences.next();
            boolean found = false;
            // Only constraints that are FKConstraint instances count as matches.
            for(int j = 0; j < constraints.length && !found; j++ ) {
                Constraint constraint = constraints[j];
                if( constraint instanceof FKConstraint &&
                    (constraint.getName().equals(prospectiveReference.getName())
                    )) {
                    found = true;
                }
            }
            if(!found) {
                sourceTable.removeReference(prospectiveReference);
            }
        }
    }

    /**
     * Update the MWTable reference
     * @param targetTable The destination table of the reference
     * @param referenceToUpdate The referenceToUpdate
     * @param sourceTable The source table of the reference.
     * @param targetFields The destination fields of the reference
     * @param sourceFields The source fields of the reference
     */
    private void updateMWTableReference(MWTable sourceTable, MWTable targetTable, MWReference referenceToUpdate, Column[] targetFields, Column[] sourceFields){
        // First add a field association if it's missing
        for( int j = 0; j < sourceFields.length && j < targetFields.length; j++ ) {
            // Columns are paired by position, and extra columns in the longer array are ignored.
            // Example: source (A, B) and target (X) pair only A with X.
            String sourceColumnName = sourceFields[j].getName();
            String targetColumnName = targetFields[j].getName();

            MWDatabaseField sourceField = sourceTable.getFieldNamed( sourceColumnName );
            MWDatabaseField targetField = targetTable.getFieldNamed( targetColumnName );
            if( referenceToUpdate.getAssociationFor( sourceField,
                                                     targetField ) == null ) {
                referenceToUpdate.addAssociation( sourceField, targetField );
            }
        }

        // Now check the opposite way to see if an association exists that no longer should
        // First copy the set because of concurrent modification exceptions.
        Iterator fieldAssociations = referenceToUpdate.getFieldAssociationsCopy().iterator();
        while(fieldAssociations.hasNext()) {
            MWFieldFieldAssociation association = ( MWFieldFieldAssociation )fieldAssociations.next();

            // A missing source or target field is read as an empty name so the comparison below
            // does not throw.
            String sourceFieldName = association.getSourceField() != null ? association.getSourceField().getName() : "";
            String targetFieldName = association.getTargetField() != null ? association.getTargetField().getName() : "";

            boolean foundAssociation = false;
            // An association is kept only when both its names match the same position pair.
            // Example: A→X is kept for source (A) and target (X), but A→Y is removed.
            for(int k = 0; k < sourceFields.length && k < targetFields.length && !foundAssociation; k++) {
                if(sourceFieldName.equals(sourceFields[k].getName()) &&
                   targetFieldName.equals(targetFields[k].getName())){
                   foundAssociation = true;
                }
            }
            if(!foundAssociation) {
                referenceToUpdate.removeAssociation(association);
            }
        }
    }


    /**
     * Add a mw table reference
     * @param targetTable The destination table of the reference
     * @param sourceTable The source table of the reference
     * @param targetFields The destination fields of the reference
     * @param sourceFields The source fields of the reference
     */
    private void addMWTableReference(MWTable sourceTable, MWTable targetTable, Constraint constraint, Column[] targetFields, Column[] sourceFields){
        // No reference is created when the target table is not in the MW database.
        if( targetTable != null ) {
            MWReference mwReference =
                new MWReference( constraint.getName(),
                                 sourceTable,
                                 targetTable);
            // Add the pairs of fields for the reference.
            for( int j = 0; j < sourceFields.length && j < targetFields.length; j++ ) {
                String sourceColumnName = sourceFields[j].getName();
                String targetColumnName = targetFields[j].getName();

                MWDatabaseField sourceField = sourceTable.getFieldNamed( sourceColumnName );
                MWDatabaseField targetField = targetTable.getFieldNamed( targetColumnName );
                mwReference.addAssociation( sourceField, targetField );
            }
            // The reference is attached to the source table only after all its associations are
            // built.
            sourceTable.addReference(mwReference);
        }
    }

    /**
     * Update table constraints
     * @param mwTable
     * @param jdevRelation
     */
    private void updateFieldContraints(MWTable mwTable, Relation jdevRelation ){

        //Update the table constraints
        Constraint[] constriants = jdevRelation.getConstraints();
        for( int i = 0 ; i < constriants .length ; i++ ) {
            Constraint constraint = constriants[i];
            // Constraint columns with no matching field in the table are skipped.
            if( constraint.getConstraintType() == "UniqueConstraint" ) {
                //Mark the matching jdev fields as unique
                Column[] uniqueColumns = ((UniqueConstraint)constraint).getColumns();

                for( int j = 0 ; j < uniqueColumns.length ; j++ ) {
                    String uniqueColumnName = uniqueColumns[j].getName();
                    MWDatabaseField databaseField = mwTable.getFieldNamed( uniqueColumnName );
                    if( databaseField != null ) {
                        databaseField.setUnique(true);
                    }
                }
            } else if( constraint.getConstraintType() == "PKConstraint" ) {
                Column[] pkColumns = (( PKConstraint )constraint).getColumns();

                for( int k = 0 ; k < pkColumns.length ; k++ ) {
                    String pkColumnName = pkColumns[k].getName();
                    MWDatabaseField databaseField = mwTable.getFieldNamed( pkColumnName );
                    if( databaseField != null ) {
                        databaseField.setPrimaryKey(true);
                    }
                }
            }
        }
    }

    /**
     *  Update the set of fields for the MWTable.
     */
    private void updateDatabaseFieldsForTable(MWTable mwTable, Relation jdevRelation) {
        Column[] columns = jdevRelation.getColumns();


        for(int i = 0 ; i < columns.length; i++ ) {

            Column jdevColumn = columns[i];

            MWDatabasePlatform platform = getDatabasePlatform();

            // Turning the type around needs to not fail if there is no type or if it's not in the directory (this is allowed by the API )
            MWDatabaseType databaseType = null;
            DataType dataType = null;
            try {
                // A DBException here is swallowed. dataType stays null and the platform default
                // type is used instead.
                dataType = DataTypeHelper.getDataType( jdevColumn.getDataTypeUsage() );
            }catch(DBException x){}

            if(dataType != null) {
                databaseType = platform.databaseTypeNamed( dataType.getName() );
            } else {
                // Catch this case when it happens, but don't let it blow up - use a default instead.
                Assertion.ASSERT("The Column " + jdevColumn.getName() + " on the table " + jdevRelation.getName() + " was null.");
                databaseType = platform.defaultDatabaseType();
            }

            // An existing field keeps its identity and only takes the new type. A column with no
            // field gets a new one added.
            MWDatabaseField mwField = mwTable.getFieldNamed( jdevColumn.getName() );
            if( mwField == null ) {
                mwField = new MWDatabaseField( mwTable,
                            jdevColumn.getName(),
                            databaseType );

                mwTable.addField( mwField );
            } else {
                mwField.setType(databaseType);
            }

            // Nullability is the inverse of the column's NOT NULL flag.
            mwField.setAllowsNull( !jdevColumn.isNotNull() );


            // Precision and scale set size and sub-size only when present; otherwise the previous
            // values remain. Example: precision 10 and scale 2 give size 10 and sub-size 2.
            if(jdevColumn.getPrecision() != null){
                mwField.setSize(jdevColumn.getPrecision().intValue());
            }
            if(jdevColumn.getScale() != null) {
                mwField.setSubSize(jdevColumn.getScale().intValue());
            }

        }


        //Set up a list of column names for searching later
        ArrayList jdevColumnNames = new ArrayList();
        // Fields are kept or removed by exact, case-sensitive name match against this list.
        for(int j = 0; j < columns.length; j++ )
            jdevColumnNames.add( columns[j].getName());

        // Remove any fields that are no longer in the database
        Iterator mwFields = mwTable.getDatabaseFieldsCopy().iterator();
        while( mwFields.hasNext() ){
            MWDatabaseField field = (MWDatabaseField)mwFields.next() ;
            if(!jdevColumnNames.contains(field.getName())) {
                mwTable.removeField(field);
            }
        }

    }

    /**
     * Find the appropriate MWDatabasePlatform for the MWDatabase
     */
    private MWDatabasePlatform getDatabasePlatform( ) {
        // Only the four listed names are looked up directly. Example: "Oracle9i" returns that
        // platform, while null or any other name gets "Other".
        String dbPlatformName = getMwDatabase().getPlatformName();
        if( ( ( dbPlatformName != null )    &&
              ( dbPlatformName.equals( "Oracle" ) ||
                dbPlatformName.equals( "Oracle8i" ) ||
                dbPlatformName.equals( "Oracle9i" ) ||
                dbPlatformName.equals( "Oracle10g" )
              ) )) {
            return MWDatabasePlatformManager.instance().getPlatformNamed(dbPlatformName );
        } else {
              //Default to the generic "Other" platform.
              return MWDatabasePlatformManager.instance().getPlatformNamed("Other");
          }
    }


    // Accessors
    public OfflineDBObjectProvider getOfflineDBObjectProvider() {
        return offlineDBObjectProvider;
    }


    public void setOfflineDBObjectProvider(OfflineDBObjectProvider offlineDBObjectProvider) {
        this.offlineDBObjectProvider = offlineDBObjectProvider;
    }

    /**
     * The provider has notified us that this relation has changed
     * (i.e. one of its terminal components has been modified, such as the PK constraint's name)
     */
    public void relationModified(Relation modifiedRelation) {
        // A table that is not fully populated is left alone here. A DBException is reported
        // through Assertion.ASSERT rather than rethrown.
        MWTable modifiedMWTable = getMwDatabase().getTable( modifiedRelation.getSchema().getName(), modifiedRelation.getName() );

        if( modifiedMWTable != null ) {
            // Update the actual fields if we've got them
            if( modifiedMWTable.isFullyPopulated()) {
                try {
                    updateTable(modifiedMWTable, modifiedRelation);
                } catch( DBException e ) {
                    // At this point it does not make sense to throw a DBException
                    Assertion.ASSERT(e);
                }
            }
        }
   }

    /**
     * The provider has notified us that this relation has been added
     * (i.e. a new relation has been added)
     */
    public void relationAdded(Relation addedRelation) {
        // A new relation becomes an unpopulated table. An existing table is refreshed only if it
        // is fully populated.
        MWTable mwTable = getMwDatabase().getTable( addedRelation.getSchema().getName(), addedRelation.getName() );
        if( mwTable == null ) {
            // Create a new representation of this table
            mwTable =
                new MWTable(
                        getMwDatabase(),
                        addedRelation.getSchema().getName(),
                        addedRelation.getName()
                );
             getMwDatabase().addTable(mwTable);
        }
        else {
            // Sync up this mwTable
            if( mwTable.isFullyPopulated()) {
                try {
                    updateTable(mwTable, addedRelation);
                } catch( DBException e ) {
                    // At this point it does not make sense to throw a DBException
                    Assertion.ASSERT(e);
                }
            }
        }
    }

    /**
     * The provider has notified us that this relation has been removed.
     * We need to remove it from the MW side.
     */
    public void relationRemoved(Relation removedRelation) {

        // Relations with no matching MWTable are ignored.
        MWTable table = getMwDatabase().getTable(removedRelation.getSchema().getName(), removedRelation.getName());
        if(table != null){
            getMwDatabase().removeTable(table);
        }
    }

    /**
     * The provider has notified us that this schema has changed.
     * No action is required here.
     */
    public void schemaModified(Schema modifiedSchema) {
    }

    /**
     * The provider has notified us that this schema has been added.
     * This represents the addition of a new datbase schema.
     * Nothing needs to be done with this yet.
     */
    public void schemaAdded(Schema addedSchema) {
    }

    /**
     * The provider has notified us that this schema has been removed.
     * We need to find and remove all tables with this schema.
     */
    public void schemaRemoved(Schema removedSchema) {

        // remove all relations from this schema
        List removedTables = getMwDatabase().getTablesWithSchemaNamed(removedSchema.getName());
        // Removes every table whose schema has the removed schema's name.
        Iterator iter = removedTables.iterator();

        while(iter.hasNext()) {
            MWTable table = (MWTable)iter.next();
            getMwDatabase().removeTable(table);
        }
    }

    private MWDatabase getMwDatabase() {
        return mwDatabase;
    }

    private void setMwDatabase(MWDatabase mwDatabase) {
        this.mwDatabase = mwDatabase;
    }

    /**
     * This method is a no-op.
     */
    public void schemaRenamed(Schema renamedSchema, String oldName) {
    }

    /**
     * The provider has notified us that the relation has been renamed.
     * Take the new name and rename the MWTable that we have locally.
     */
    public void relationRenamed(Relation renamedRelation, String oldName) {
        // Find the mw table
        String schemaName = renamedRelation.getSchema().getName();

        // Nothing happens when no table exists under the old name in that schema.
        MWTable oldTable = getMwDatabase().getTable(schemaName, oldName);
        if(oldTable != null) {
           String newName = renamedRelation.getName();
           // rename builds a new MWTable rather than changing the old one, so replaceTable must
           // swap it in.
           MWTable newTable = oldTable.rename(null, schemaName, newName);
           getMwDatabase().replaceTable(oldTable, newTable);
        }
    }
}
