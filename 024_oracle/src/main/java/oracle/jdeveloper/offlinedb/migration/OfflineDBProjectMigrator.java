/*
 * Upgrades database projects during IDE migration so that their offline database objects fit the
 * current model. For each project it ensures the project's database settings exist. It then loads
 * every object through the project's OfflineDBObjectProvider and repairs each one in a fixed
 * order: ID type casing, table indexes, foreign-key references and, for some versions, views. Last
 * it saves each node that became dirty. The same loaded object list is used both for that loop and
 * for the relation search behind foreign-key repair, so every object is loaded once.
 */
package oracle.jdeveloper.offlinedb.migration;

import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.log.LogManager;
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
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.View;
import oracle.javatools.db.sql.ColumnUsage;
import oracle.javatools.db.sql.IndexObject;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectID;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.browser.NodeCache;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

public class OfflineDBProjectMigrator extends NodeMigratorHelper
{
    public OfflineDBProjectMigrator() {
        super();
    }

    /**
     * Nodes that are not a Project are skipped. Each project is handled in its own try block, so
     * one failing project leaves the others to be migrated.
     */
    public void migrate(MigrationInfo[] infos, TraversableContext context)
    {

        int length = infos.length;
        for(int i=0; i<length; ++i)
        {
            Node node = infos[i].getNode();
            if( node instanceof Project)
            {
                Project proj = (Project)node;

                try
                {
                    // Settings are created when absent; when present, only their content-set
                    // defaults are filled in. Either way the settings exist before any objects are
                    // loaded.
                    OfflineDBProjectSettings settings =
                        OfflineDBProjectSettings.getDatabaseSettings(proj);
                    if( settings == null)
                        settings =
                        OfflineDBProjectSettings.createDatabaseSettings(proj);
                    else
                        OfflineDBProjectSettings.ensureContentSetDefaults(
                            settings.getContentSet(), proj);

                    // The version recorded in the MigrationInfo is passed on because it decides
                    // whether views are rebuilt.
                    loadAllObjects(proj, infos[i].getVersion());
                }
                catch (Exception e)
                {
                    // Any exception from settings, loading or repair, including a version string
                    // that is not a number, is shown to the user in a dialog, and the loop moves
                    // on to the next project.
                    ExceptionDialog.showExceptionDialog(
                        Context.newIdeContext(), e, e.getMessage());                    
                }
            }
        }
    }

    /**
     * Loads all objects of the project and repairs each one in place. Index, foreign-key and view
     * fixes apply only to tables and views. Each object is then announced as updated or marked
     * dirty, and a dirty node is saved.
     */
    private void loadAllObjects(Project project, String version)
    {
        boolean existed = OfflineDBObjectProvider.hasDBObjectProvider(project);
        OfflineDBObjectProvider pro = OfflineDBObjectProvider.getDBObjectProvider(project);
        // Only a provider that existed before this call is restarted; a newly created one is used
        // as it is.
        if( existed)
        {
            pro.restart();
        }
        
        // This list is also searched by findRefRelationID, so a foreign key can be matched to any
        // relation loaded here.
        List objects = OfflineDBUtil.loadAllObjects(pro);
        NodeCache nodes = pro.getNodeCache();
        for(Iterator iter=objects.iterator(); iter.hasNext(); )
        {
            DBObject next = (DBObject)iter.next();
            // Normalises the casing of ID types on the object, its references and everything it
            // owns.
            boolean changed = checkObject(next);
            
            if( next instanceof Table)
            {
                Table table = (Table)next;
                Index[] indexes = table.getIndexes();
                for(int i=0; i<indexes.length; ++i)
                {
                    Index index = indexes[i];

                    // An index whose name matches a unique constraint on the same table is taken
                    // to duplicate that constraint.
                    Constraint constraint = 
                        table.getConstraint(index.getName());
                    if( constraint != null && 
                        constraint instanceof UniqueConstraint)
                    {
                        // purge any extra objects
                        table.removeIndex(index);
                        changed = true;
                    }
                    else
                    {
                        // Only indexes with no column expressions get them rebuilt, one
                        // ColumnUsage per listed column.
                        if( index.getColumnExpressions().length == 0)
                        {
                            Column[] indexColumns = index.getColumns();
                            for(int n=0; n<indexColumns.length; ++n)
                            {
                                // Columns are looked up again by name in the table. A name the
                                // table no longer has is skipped, so the index can end up with
                                // fewer expressions than columns.
                                Column column = 
                                    table.getColumn(indexColumns[n].getName());
                                if(column != null)
                                {
                                    IndexObject io = new IndexObject(
                                        new ColumnUsage(column.getID()));
                                    index.addColumnExpression(io);
                                    changed = true;
                                }
                            }
                        }
                        
                        // Any index that fails validation after rebuilding is dropped from the
                        // table instead of being kept.
                        try
                        {
                            pro.validateObject(index);
                        }
                        catch(ValidationException ve)
                        {
                            // purge any extra objects
                            table.removeIndex(index);
                            changed = true;
                        }
                    }
                }
                
                Constraint[] constraints = table.getConstraints();
                for(int i=0; i<constraints.length; ++i)
                {
                    Constraint constraint = constraints[i];
                    if(constraint instanceof FKConstraint)
                    {
                        FKConstraint fk = (FKConstraint)constraint;
                        DBObjectID refID = fk.getReferenceID();
                        // Only references held as a ConstraintID (a parent ID plus a constraint
                        // name) are re-resolved; other reference kinds are left as they are.
                        if(refID instanceof ConstraintID)
                        {
                            OfflineDBObjectID parentID = 
                                (OfflineDBObjectID)refID.getParent();
                            if(parentID != null)
                            {
                                try
                                {
                                    // The parent's provider must be in place before resolveID, or
                                    // the parent may not resolve. A DBException in this first pass
                                    // is ignored, and the second pass below still runs.
                                    pro.getObjectFactory().ensureProvider( parentID);
                                    DBObject parent = parentID.resolveID();
                                    if(parent != null)
                                    {
                                        DBObject refCons = parent.findOwnedObject(
                                            refID.getType(),
                                            ((ConstraintID)refID).getConstraintName());
                                        if( refCons != null)
                                        {
                                            fk.setReferenceID(refCons.getID());
                                            changed = true;
                                        }
                                    }
                                }
                                catch(DBException x){}
                            }
                            // still unresolved: look for the relation owning the named constraint
                            refID = fk.getReferenceID();
                            // Second pass: runs while the reference is still a ConstraintID,
                            // whether or not the first pass replaced it. It finds the owner by
                            // constraint name among the loaded objects instead of trusting the
                            // stored parent.
                            if(refID instanceof ConstraintID)
                            {
                                parentID = (OfflineDBObjectID)refID.getParent();
                                try
                                {
                                    String refName = 
                                        ((ConstraintID)refID).getConstraintName();

                                    // With a null name, parentID keeps the reference's own parent.
                                    if( refName != null)
                                    {
                                        // This returns the first relation in load order that owns
                                        // a constraint with this name, or null if none does, so
                                        // duplicate names across tables resolve to whichever loads
                                        // first.
                                        parentID = findRefRelationID(
                                            refName, objects);
                                    }
                                    
                                    boolean repaired = false;
                                    if(parentID != null)
                                    {
                                        pro.getObjectFactory().ensureProvider(
                                            parentID);
                                        DBObject parent = 
                                            parentID.resolveID();
                                        if(parent != null)
                                        {
                                            DBObject refCons = 
                                                parent.findOwnedObject(
                                                    refID.getType(), 
                                                    ((ConstraintID)refID).getConstraintName());
                                            if( refCons != null)
                                            {
                                                fk.setReferenceID(
                                                    refCons.getID());
                                                changed = true;
                                                repaired = true;
                                            }
                                        }
                                    }

                                    // One message key is used when the reference was repaired and
                                    // the other when it was not. Both are logged as
                                    // "relation.constraint", so every foreign key reaching this
                                    // pass leaves a log line.
                                    String msg = OfflineDBArb.format(
                                        (repaired)?271:272, 
                                        fk.getRelation().getName()+"."+
                                        fk.getName());
                                    LogManager.getLogManager().getMsgPage().
                                        log(msg + "\n");
                                }
                                catch(DBException x){}
                            }
                        }
                    }
                }
            }
            
            if( next instanceof View )
            {
                View view = (View)next;
                // The version is parsed as a number. For example, "10120" becomes 10120.
                Long vsn = new Long(version);
                
                // A view is rebuilt only when its query is non-declarative and the version is not
                // "900" and below 10130. For example, "10120" is rebuilt, while "900" and "10130"
                // are not.
                if(view.getSQLQuery() instanceof NonDeclarativeSQLQuery &&
                    !version.equals("900") && vsn < 10130 )
                {
                    OfflineDBUtil.buildView(view, pro );
                }
            }
            try
            {
                // A SchemaObject fires an update event, and a Schema with a node is marked dirty.
                // Any dirty node is then saved. Exceptions here are dropped per object, so the
                // loop goes on.
                Node node = nodes.findNode(next);
                if(next instanceof SchemaObject)
                {
                    DBObjectChange.fireObjectUpdated((SchemaObject)next);
                }
                else if(next instanceof Schema && node != null)
                {
                  node.markDirty(true);
                }
                if( node != null && node.isDirty())
                  node.save();

            }
            catch(Exception e){}
        }
    }

    /**
     * Linear scan of the loaded objects for the first Relation owning a constraint with the given
     * name. Returns its ID, or null when none matches.
     */
    private OfflineDBObjectID findRefRelationID(String name, List objects)
    {
        for(Iterator iter = objects.iterator(); iter.hasNext();)
        {
            DBObject object = (DBObject)iter.next();
            if(object instanceof Relation)
            {
                Relation relation = (Relation)object;
                if(relation.getConstraint(name)!= null)
                    return (OfflineDBObjectID)relation.getID();
            }
        }
        
        return null;
    }
    
    /**
     * Recursive check that returns true if this object's ID, any of its reference IDs or any owned
     * object at any depth had a type rewritten. Every ID is checked; the loops do not stop at the
     * first change.
     */
    private boolean checkObject(DBObject obj)
    {
        boolean changed = false;
        DBObjectID id = obj.getID();
        if( checkID(id))
            changed = true;
        
        DBObjectID[] refs = obj.getReferenceIDs();
        for(int i=0; i<refs.length; ++i)
        {
            if( checkID(refs[i]) )
                changed = true;
        }

        DBObject[] kids = obj.getOwnedObjects();
        for(int i=0; i<kids.length; ++i)
        {
            if( checkObject(kids[i]))
                changed = true;
        }

        return changed;
    }

    /**
     * Rewrites an OfflineDBObjectID type that differs only in case from COLUMN, CONSTRAINT or
     * INDEX into that upper-case form. For example, "Column" becomes "COLUMN" and returns true,
     * while "COLUMN" or "TABLE" return false unchanged. Other ID classes are never touched.
     */
    private boolean checkID(DBObjectID id)
    {
        boolean changed = false;
        
        if( id instanceof OfflineDBObjectID)
        {
            final String type = id.getType();
            if( type.equalsIgnoreCase("COLUMN") && 
                ! type.equals( "COLUMN"))
            {
                ((OfflineDBObjectID)id).setType("COLUMN");
                changed = true;
            }
            else if(  type.equalsIgnoreCase("CONSTRAINT") && 
                ! type.equals( "CONSTRAINT"))
            {
                ((OfflineDBObjectID)id).setType("CONSTRAINT");
                changed = true;
            }
            else if(  type.equalsIgnoreCase("INDEX") && 
                ! type.equals( "INDEX"))
            {
                ((OfflineDBObjectID)id).setType("INDEX");
                changed = true;
            }
        }
        
        return changed;
    }

}
