package oracle.jdeveloper.offlinedb.migration;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.migration.MigrationInfo;
import oracle.ide.migration.NodeMigratorHelper;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.panels.TraversableContext;
import oracle.javatools.db.Column;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.ConstraintID;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.ColumnUsage;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

/**
 * The OfflineDBProjectMigrator class is used to migrate database artifacts for
 * the Offline Database
 */
public class OfflineDBProjectMigrator extends NodeMigratorHelper {
    public OfflineDBProjectMigrator() {
        super();
    }

    @SuppressWarnings("deprecation")
    public void migrate(MigrationInfo[] migrationInfos, TraversableContext context) {
        // Only Project nodes are migrated. Each project has its own try block, so an error is
        // shown in a dialog and the remaining projects are still processed.
        for (int j = 0, length = migrationInfos.length; j < length; ++j) {
            Node node = migrationInfos[j].getNode();
            if (node instanceof Project) {
                Project proj = (Project)node;
                try {
                    OfflineDBProjectSettings settings = 
                        OfflineDBProjectSettings.getDatabaseSettings(proj);
                    // Projects without database settings get new ones. Existing settings have
                    // their content set defaults ensured instead.
                    if (settings == null)
                        settings = 
                                OfflineDBProjectSettings.createDatabaseSettings(proj);
                    else 
                        OfflineDBProjectSettings.ensureContentSetDefaults(settings.getContentSet(), 
                                                                          proj);
                    loadAllObjects(proj, migrationInfos[j].getVersion());

                } catch (Exception exc) {
                    ExceptionDialog.showExceptionDialog(Context.newIdeContext(), 
                                                        exc, exc.getMessage());
                }
            }
        }
    }

    /**
     * This method is used to migrate old ID styles to new format. It also
     * removes stale indexes, resolves foreign key references to the owned
     * constraint of their parent and rebuilds old view queries.
     */
    @SuppressWarnings("deprecation")
    private void loadAllObjects(Project project, String version) {
        // The check runs before getDBObjectProvider, so only a provider that already existed
        // before migration is restarted and reloaded.
        boolean isCacheExists = OfflineDBObjectProvider.hasDBObjectProvider(project);
        OfflineDBObjectProvider provider = OfflineDBObjectProvider.getDBObjectProvider(project);
        if (isCacheExists) {
            provider.restart(); // Clear out cache
        }   
        List objList = OfflineDBUtil.loadAllObjects(provider);
        NodeCache nodeCache = provider.getNodeCache();
        Iterator iterator = objList.iterator();
        while (iterator.hasNext()) {
            DBObject object = (DBObject)iterator.next();
            boolean modified = false;

            // check the ID of all objects
            modified = checkObject(object);
            // Now check for unique constraints embedded as indexes in index list
            if (object instanceof Table) {
                Table table = (Table)object;
                Constraint constraint;
                Index[] indexes = table.getIndexes();
                for (int i = 0; i < indexes.length; i++) {
                    Index index = indexes[i];
                    // An index sharing its name with a unique constraint duplicates that
                    // constraint and is removed. The column and validity checks are skipped for
                    // it.
                    constraint =
                            table.getConstraint(index.getName()); //find the unique constraint
                    if (constraint != null &&
                        constraint instanceof UniqueConstraint) {
                        table.removeIndex(index);
                        modified = true;
                    } else {

                        IndexObject[] indexExps = index.getColumnExpressions();
                        
                        // An index stored without expressions gets one ColumnUsage for each listed
                        // column that still exists in the table. Columns the table no longer has
                        // are skipped.
                        if(indexExps.length == 0){ //Index has no expression,check the columns.
                            Column[] cols = index.getColumns();
                            for(int c= 0; c< cols.length; c++){
                                Column col = table.getColumn(cols[c].getName());
                                if ( col != null  ) {
                                    IndexObject idxObject = new IndexObject(new ColumnUsage(col.getID()));
                                    index.addColumnExpression(idxObject);
                                    modified = true;
                                }                                
                            }
                        }
                        
                        //Also validate the index and remove it from the table
                        //if it is invalid
                        try {
                            provider.validateObject(index);
                        } catch (ValidationException ve){
                            table.removeIndex(index);
                            modified = true;            
                        }
                    }
                }
                //Check all constraint int this table
                Constraint[] constraints = table.getConstraints();
                for (int i = 0; i < constraints.length; i++) {
                    Constraint cons = constraints[i];
                    //For FKConstraints resolve the reference to the owned constraint.
                    if (cons instanceof FKConstraint) {
                        FKConstraint fkConst = (FKConstraint)cons;
                        DBObjectID refID = fkConst.getReferenceID();
                        // A reference held as a ConstraintID is replaced by the ID of the
                        // constraint actually owned by the parent object. The parent is loaded
                        // through its provider first.
                        if (refID instanceof ConstraintID) {
                            // Explicitly create the parent
                            OfflineDBObjectID parentID =
                                (OfflineDBObjectID)refID.getParent();
                            try {
                                provider.getObjectFactory().ensureProvider(parentID);
                                DBObject parentObj =
                                    parentID.resolveID();
                                // Now get the proper owned object
                                DBObject refconstr =
                                    parentObj.findOwnedObject(refID.getType(),
                                                              ((ConstraintID)refID).getConstraintName());
                                fkConst.setReferenceID(refconstr.getID());
                                modified = true;
                            } catch (DBException dbe) {
                                //Ignore the exception
                            }
                        }
                    }
                }
            }

            // Now check for old type POJO Views, used to store their static queries
            if (object instanceof View) {
                View view = (View)object;
                
                // A version that is not a number throws NumberFormatException here. The catch in
                // migrate() reports it and moves on to the next project.
                Long vsn = new Long(version);
                if (view.getSQLQuery() instanceof NonDeclarativeSQLQuery){
                    // Example: "10120" rebuilds the query, while "10130" and "900" keep it.
                    if (!version.equals("900") && vsn < 10130L){ // Re-generate the view queries for versions before 10130, except 900
                        OfflineDBUtil.buildView(view, provider);
                    }
                }
            }
            // Schema objects fire an update, and a schema's node is marked dirty. Only nodes that
            // end up dirty are saved. A failure for one object is ignored so the loop continues
            // with the others.
            try {
                Node node = nodeCache.findNode(object);
                //Update nodes for the object to set the dirty-bit
                if (object instanceof SchemaObject) {
                    DBObjectChange.fireObjectUpdated((SchemaObject)object);
                }   
                else if (object instanceof Schema && node != null) {
                    node.markDirty(true);
                }

                if (node != null && node.isDirty()) {
                    node.save();    
                }
            } catch (Exception ex) {
                // ignore exception
            }
        }
    }
    
    // Check the IDs of all the objects, this method is recursively called
    private boolean checkObject(DBObject object) {
        boolean modified = false;
        DBObjectID objID = object.getID();
        //object ID check
        if (checkID(objID)) {
            modified= true;
        }
        
        //object reference ID check
        DBObjectID [] refIDs = object.getReferenceIDs();
        for (int i=0; i<refIDs.length; i++){
            if (checkID(refIDs[i])) {
                modified = true;
            }
        }    
        
        // Check the owned objects as well
        DBObject []ownedObjs = object.getOwnedObjects();
        for (int i=0; i<ownedObjs.length; i++) {
            if (checkObject (ownedObjs[i])) {                                   
                modified = true;   
            }            
        }       
        return modified;
    }
       
    /**
     * Rewrites the type of an OfflineDBObjectID to upper case when it matches COLUMN, CONSTRAINT
     * or INDEX ignoring case, for example "Column" becomes "COLUMN". Other types and other ID
     * classes are left unchanged.
     */
    private boolean checkID (DBObjectID objID) {
                boolean modified = false;
        if (objID instanceof OfflineDBObjectID) {
            String type = objID.getType();
            if (type.equalsIgnoreCase("COLUMN") && !type.equals("COLUMN")) {
                ((OfflineDBObjectID)objID).setType("COLUMN");
                modified = true;
            } else if (type.equalsIgnoreCase("CONSTRAINT") &&
                       !type.equals("CONSTRAINT")) {
                ((OfflineDBObjectID)objID).setType("CONSTRAINT");
                modified = true;
            } else if (type.equalsIgnoreCase("INDEX") && !type.equals("INDEX")) {
                ((OfflineDBObjectID)objID).setType("INDEX");
                modified = true;
            }
        }
        return modified;
    }
}
