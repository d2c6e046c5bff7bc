/*
 * Turns workbench table models into TopLink schema-framework definitions and has a SchemaManager
 * create them. Each MWTable becomes a TableDefinition named by its short name, with primary-key
 * fields added first, then the remaining fields, then one foreign-key constraint per reference
 * marked as on the database. generateSQLfor builds every definition before touching the schema,
 * then calls replaceObject for each table in the collection's order, and only then creates
 * constraints. The class holds no state, so one instance can be reused.
 */
package oracle.toplink.workbench.model.db;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.toplink.tools.schemaframework.FieldDefinition;
import oracle.toplink.tools.schemaframework.ForeignKeyConstraint;
import oracle.toplink.tools.schemaframework.SchemaManager;
import oracle.toplink.tools.schemaframework.TableDefinition;
import oracle.toplink.workbench.tools.CollectionTools;

public class MWSQLGenerator  {

    public MWSQLGenerator() {
    }
    
    /**
     * For each reference with isOnDatabase true, the source and target column names are gathered
     * pair by pair from its field associations. The two vectors therefore stay aligned by
     * position, for example (DEPT_ID, ID) pairs with (MGR_ID, EMP_ID).
     */
    public void generateConstraintsFor(MWTable table, TableDefinition tableDef) {
        Iterator iter = table.references();
        while (iter.hasNext()) {
            MWReference reference = (MWReference) iter.next();
            if (reference.isOnDatabase()) {
                ForeignKeyConstraint constraint = new ForeignKeyConstraint();
                Vector sourceFields = new Vector();
                Vector targetFields = new Vector();
                Iterator assocs = reference.fieldFieldAssociations();
                while (assocs.hasNext()) {
                    MWFieldFieldAssociation assoc = (MWFieldFieldAssociation) assocs.next();
                    sourceFields.add(assoc.getSourceField().getName());
                    targetFields.add(assoc.getTargetField().getName());
                }
                
                constraint.setName(reference.getName());
                // Only the target table's name is given; the constraint carries no qualifier for
                // it.
                constraint.setTargetTable(reference.getTargetTable().getName());
                constraint.setTargetFields(targetFields);
                constraint.setSourceFields(sourceFields);
                tableDef.addForeignKeyConstraint(constraint);
            }
        }
    }
    /**
     * Primary-key fields are added before the other fields, so they come first in the definition
     * whatever their order in the table. For keys {ID} and fields ID, NAME, ID is added as a key
     * and then NAME.
     */
    public void generateFieldsFor(MWTable table, TableDefinition tableDef) {
        Collection keys = table.getPrimaryKeys();
        Collection nonKeyFields = CollectionTools.collection(table.databaseFields());

        // remove the primary keys, leaving only the non-key fields
        nonKeyFields.removeAll(keys);
        
        Iterator pkFields = keys.iterator();
        while (pkFields.hasNext()) {
            MWDatabaseField field = (MWDatabaseField) pkFields.next();
            String type = field.getTypeName();
            // A field with no type name falls back to the platform's default database type, so
            // each FieldDefinition always gets a type.
            if (type == null) {
                type = table.getDatabasePlatform().defaultDatabaseType().getName();
            }
            FieldDefinition fieldDef = new FieldDefinition(field.getName(), type);
            if (field.getSize() != null) {
                fieldDef.setSize(field.getSize().intValue());
            }
            
            if (field.getSubSize() != null) {
                fieldDef.setSubSize(field.getSubSize().intValue());
            }

            // Key fields are not given a nullability setting; only the non-key loop below calls
            // setShouldAllowNull.
            fieldDef.setIsPrimaryKey(true);
            fieldDef.setIsIdentity(field.isIdentity());
            fieldDef.setUnique(field.isUnique());
            tableDef.addField(fieldDef);
        }
                

        Iterator nonKeys = nonKeyFields.iterator();
        while (nonKeys.hasNext()) {
            MWDatabaseField field = (MWDatabaseField) nonKeys.next();
            String type = field.getTypeName();
            if (type == null) {
                type = table.getDatabasePlatform().defaultDatabaseType().getName();
            }
            FieldDefinition fieldDef = new FieldDefinition(field.getName(), type);
            if (field.getSize() != null) {
                fieldDef.setSize(field.getSize().intValue());
            }

            if (field.getSubSize() != null) {
                fieldDef.setSubSize(field.getSubSize().intValue());
            }

            fieldDef.setShouldAllowNull(field.allowsNull());
            fieldDef.setIsIdentity(field.isIdentity());
            fieldDef.setUnique(field.isUnique());

            tableDef.addField(fieldDef);
        }
    }
    
    /**
     * The incoming table set must be in the correct order!!
     */
    public void generateSQLfor(Collection tables, SchemaManager schemaManager) {
        // Per the javadoc, replaceObject runs in the collection's order. Constraints are created
        // only after every table in the set has been replaced, so a foreign key may point at a
        // table that comes later in the collection.
        Collection tableDefs = new ArrayList();

        // build all table definitions first, then create the tables,
        // and only then create their constraints
        for (Iterator i = tables.iterator(); i.hasNext(); ) {
            MWTable table = (MWTable)i.next();
            TableDefinition tableDef = generateTableDefinitionFor(table);
            // Only fully qualified tables get a qualifier; the others keep the one from
            // generateTableDefinitionFor, which sets none.
            if (table.isFullyQualified()) {
                tableDef.setQualifier(table.getQualifier());
            }
            tableDefs.add(tableDef);
        }
        
        Iterator iter = tableDefs.iterator();
        while (iter.hasNext()) {
            TableDefinition tableDef = (TableDefinition) iter.next();
            schemaManager.replaceObject(tableDef);
        }
        
        iter = tableDefs.iterator();
        while (iter.hasNext()) {
            TableDefinition tableDef = (TableDefinition) iter.next();
            schemaManager.createConstraints(tableDef);
        }
    }
    
    /**
     * Uses the short name so that a qualifier, where present, is added separately by
     * generateSQLfor.
     */
    public TableDefinition generateTableDefinitionFor(MWTable table) {
        TableDefinition tableDef = new TableDefinition();
        tableDef.setName(table.getShortName());
        generateFieldsFor(table, tableDef);
        generateConstraintsFor(table, tableDef);
        return tableDef;
    }

}
