/*
 * Keeps the TopLink projects' database models in step with the JDeveloper project's offline
 * database. registerListeners attaches one Adapter to the offline provider and to every table and
 * view in its schemas, and records those objects. Adapter callbacks for added, removed and updated
 * relations update that record and pass each change to the database meta adapter of every TopLink
 * project held by the base class. unRegisterListeners detaches the adapter from the provider and
 * from all recorded objects, then empties the record, so a later registerListeners starts from an
 * empty list.
 */
package oracle.toplink.addin.coordinator;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import oracle.ide.model.Project;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderAdapter;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.SchemaObjectListener;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWJDeveloperDatabaseMetaAdapter;
import oracle.toplink.workbench.tools.iterators.TransformationIterator;

/**
 * DatabaseCoordinator coordinates the database model of JDeveloper and TopLink's database model.  
 *
 */
public final class MWDatabaseCoordinator extends MWCoordinator {

    /**
     * One instance serves as both the provider listener and the per-object listener, so removing
     * that same reference undoes each registration.
     */
    private Adapter dbAdapter;
    /**
     * Relations this coordinator listens to, kept so that unRegisterListeners knows what to
     * detach.
     */
    private Vector observedRelationObjects;
    private OfflineDBObjectProvider offlineDBObjectProvider;

    public MWDatabaseCoordinator(Project jProject) {
        super(jProject);
        this.initialize();
    }

    /**
     * Runs from the constructor, after the base class has stored the JDeveloper project that the
     * offline provider lookup needs.
     */
    protected void initialize() {
        this.dbAdapter = new Adapter();
        this.observedRelationObjects = new Vector();
        this.offlineDBObjectProvider = OfflineDBObjectProvider.getDBObjectProvider(this.getJProject());
    }

    public void unRegisterListeners() {
        // Children are detached first, in the same order registerListeners registers them.
        super.unRegisterListeners();
        this.getOfflineDBObjectProvider().removeProviderListener(this.dbAdapter);
        this.unRegisterListenersFor(this.getObservedRelationObjects());
        this.getObservedRelationObjects().clear();
    }

    private void registerListenersFor(Collection subjects) {
        Iterator iter = subjects.iterator();
        while (iter.hasNext()) {
            Object subject = iter.next();
            // Elements that are not SchemaObjects are skipped.
            if (subject instanceof SchemaObject) {
                ((SchemaObject) subject).addObjectListener(this.dbAdapter);
            }
        }
    }

    private void unRegisterListenersFor(Collection subjects) {
        Iterator iter = subjects.iterator();
        while (iter.hasNext()) {
            Object subject = iter.next();
            if (subject instanceof SchemaObject) {
                ((SchemaObject) subject).removeObjectListener(this.dbAdapter);
            }
        }
    }

    public void registerListeners() {
        // Children come first, as the base class requires. The provider listener comes next so
        // added and removed objects are heard, then per-object listeners so updates are heard.
        super.registerListeners();
        this.getOfflineDBObjectProvider().addProviderListener(this.dbAdapter);
        populateObservedObjects();
        registerListenersFor(this.getObservedRelationObjects());
    }

    private void populateObservedObjects() {
        try {
            Schema[] schemas = this.getOfflineDBObjectProvider().listSchemas();
            for (int i = 0; i < schemas.length; i++) {
                Schema schema = schemas[i];
                // Only TABLE and VIEW objects are listed; null entries are dropped below.
                SchemaObject[] relations = this.getOfflineDBObjectProvider().listObjects(new String[] {"TABLE", "VIEW"}, schema);
                for (int j = 0; j < relations.length; j++) {
                    if (relations[j] != null) {
                        this.getObservedRelationObjects().add(relations[j]);
                    }
                }
            }
        }
        catch (DBException e) {
            // The checked DBException is rethrown unchecked, which ends registerListeners after
            // the provider listener has already been added.
            throw new RuntimeException(e);
        }
    }

    private void addRelationListener(Relation relation) {
        relation.addObjectListener(dbAdapter);
        getObservedRelationObjects().add(relation);
    }

    private void removeRelationListener(Relation relation) {
        relation.removeObjectListener(dbAdapter);
        getObservedRelationObjects().remove(relation);
    }

    private void relationAdded(Relation addedRelation) {
        // The new relation is observed first so that later updates to it reach
        // schemaObjectUpdated.
        this.addRelationListener(addedRelation);
        Iterator dbAdapters = jDevDatabaseMetaAdapters();
        while (dbAdapters.hasNext()) {
            MWJDeveloperDatabaseMetaAdapter adapter = (MWJDeveloperDatabaseMetaAdapter) dbAdapters.next();
            adapter.relationAdded(addedRelation);
        }
    }

    private void relationRemoved(Relation removedRelation) {
        // The listener is removed and the record updated before the adapters are told.
        this.removeRelationListener(removedRelation);
        Iterator dbAdapters = jDevDatabaseMetaAdapters();
        while (dbAdapters.hasNext()) {
            MWJDeveloperDatabaseMetaAdapter adapter = (MWJDeveloperDatabaseMetaAdapter) dbAdapters.next();
            adapter.relationRemoved(removedRelation);
        }
    }

    private void relationRenamed(Relation renamedRelation, String oldName) {
        Iterator dbAdapters = jDevDatabaseMetaAdapters();
        while (dbAdapters.hasNext()) {
            MWJDeveloperDatabaseMetaAdapter adapter = (MWJDeveloperDatabaseMetaAdapter) dbAdapters.next();
            adapter.relationRenamed(renamedRelation, oldName);
        }
    }

    //just pass every relation modification to the adapters.... 
    private void relationModified(Relation modifiedRelation) {
        Iterator dbAdapters = jDevDatabaseMetaAdapters();
        while (dbAdapters.hasNext()) {
            MWJDeveloperDatabaseMetaAdapter adapter = (MWJDeveloperDatabaseMetaAdapter) dbAdapters.next();
            adapter.relationModified(modifiedRelation);
        }
    }

    private Iterator getObservedRelationObjectsCopy() {
        return new ArrayList(getObservedRelationObjects()).iterator();
    }

    private Iterator jDevDatabaseMetaAdapters() {
        // Iterates a snapshot of the project list and maps each project to its database's meta
        // adapter as the loop advances.
        return new TransformationIterator(mwProjectsCopy()) {
            protected Object transform(Object next) {
                return ((MWProject) next).getDatabase().getDatabaseMetaAdapter();
            }
        };
    }

    private Vector getObservedRelationObjects() {
        return this.observedRelationObjects;
    }

    private OfflineDBObjectProvider getOfflineDBObjectProvider() {
        return this.offlineDBObjectProvider;
    }
    
    private class Adapter extends DBObjectProviderAdapter implements SchemaObjectListener {

        public void schemaObjectUpdated(DBObjectChange change) {
            DBObject obj = change.getDBObject();
            if (obj instanceof Relation) {
                // A rename is forwarded with the old name taken from the name property's change
                // event. The same change is then also forwarded as a modification, so adapters see
                // both, rename first.
                if (change.hasNameChanged()) {
                    PropertyChangeEvent pce = (PropertyChangeEvent) change.getPropertiesChanged().get("name");
                    relationRenamed((Relation) obj, ((String) pce.getOldValue()));
                }
                //just pass every relation modification to the adapters.... 
                relationModified((Relation) obj);
            }
        }            
        /**
         * Objects in the array that are not relations are ignored; each relation is detached and
         * forwarded in turn.
         */
        public void schemaObjectsRemoved(DBObjectProvider provider, Schema schema, SchemaObject[] objs) {
            for (int i = 0; i < objs.length; i++) {
                if (objs[i] instanceof Relation) {
                    Relation removedRelation = (Relation) objs[i];
                    relationRemoved(removedRelation);
                }
            }
        }
        public void schemaObjectsAdded(DBObjectProvider provider, Schema schema, SchemaObject[] objs) {
            for (int i = 0; i < objs.length; i++) {
                if (objs[i] instanceof Relation) {
                    Relation addedRelation = (Relation) objs[i];
                    relationAdded(addedRelation);
                }
            }
        }

    }
}
