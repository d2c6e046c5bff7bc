/*
 * Imports schema objects from a live database connection into an offline database project, on top
 * of a transfer base class that does the copying. The public entry points first check that the
 * connection's database type suits the project, which may switch the project's type. They then
 * hand off to handleTransfer, and the overridden hooks shape each copy, resolve references between
 * copies and repair foreign keys at the end. Every copy and schema is stamped with its source
 * connection, schema, name and a reference ID. Later lookups match copies to existing offline
 * objects and to each other through those stamps. Object tables, nested tables and foreign keys
 * without a reference are collected into caches that feed the summary message, and clearCaches
 * empties them at the start of each import.
 */
package oracle.jdeveloper.offlinedb.handler;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.ide.Ide;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.util.FastStringBuffer;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.DBReferenceID;
import oracle.javatools.db.Database;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeID;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.sql.NonDeclarativeSQLQuery;
import oracle.javatools.db.sql.SQLQuery;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.dt.ui.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.OfflineDBArb;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.OfflineDBUtil;
import oracle.jdeveloper.offlinedb.marshal.IDConverter;
import oracle.jdeveloper.offlinedb.model.DataTypeSettings;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;

public class ImportHandler extends AbstractTransferHandler {
    /**
     * Source tables flagged as object tables, which are refused in setupObjectForTransfer and
     * listed in the summary; null until the first one is seen.
     */
    private List m_objTables;
    /**
     * Source tables flagged as nested tables, refused and reported the same way as object tables.
     */
    private List m_nestedTables;
    /**
     * Maps each relation to the foreign keys removed from it because they had no reference ID;
     * only getSummaryMessage reads it.
     */
    private Map m_dudFKs;
    /**
     * Offline objects being refreshed, indexed like the descriptors handleRefresh builds from
     * them; set only while handleRefresh runs.
     */
    private SchemaObject[] m_refreshObjs;
    /**
     * Position where findObjectForRefresh starts its circular search, just past the previous
     * match.
     */
    private int m_refreshLoop;
    /**
     * Whether copyObjectsForTransfer widens the chosen set with the objects it depends on.
     */
    private boolean m_includeDeps;

    private static final String CHANGE_DB_HELP = "f1_offdbimportchangedb_html";

    /**
     * Resets only the report caches; m_refreshObjs and m_includeDeps are managed by the methods
     * that set them.
     */
    private void clearCaches() {
        m_dudFKs = null;
        m_objTables = null;
        m_nestedTables = null;
    }

    public SchemaObject[] handleImport(SchemaObjectDescriptor[] chosenObjs,
        Database source, OfflineDBObjectProvider target,
        Schema targetSchema, int replaceAction) throws HandlerFailedException {
        clearCaches();
        return handleImport(chosenObjs, source, target, targetSchema,
            replaceAction, false);
    }

    public SchemaObject[] handleImport(SchemaObjectDescriptor[] chosenObjs,
        Database source, OfflineDBObjectProvider target,
        Schema targetSchema, int replaceAction, boolean includeDependencies)
        throws HandlerFailedException {
        clearCaches();
        // Stored before the compatibility check, so it is in place when the base class later calls
        // copyObjectsForTransfer.
        m_includeDeps = includeDependencies;
        // A false result means the user declined the type change, or the project already holds
        // objects it cannot upgrade, so nothing is copied.
        if (!isCompatibleDatabase(source, target, true))
            throw new HandlerFailedException();
        return handleTransfer(chosenObjs, source, target, targetSchema,
            replaceAction);
    }

    /**
     * Re-imports existing offline objects from the source, using their import stamps to find what
     * to fetch; replace true passes action 1 to handleImport and false passes 3.
     */
    public SchemaObject[] handleRefresh(SchemaObject[] objs, Database source,
        OfflineDBObjectProvider target, Schema targetSchema,
        boolean replace)
        throws HandlerFailedException {
        m_refreshObjs = objs;
        // Set before the descriptors are built because createImportDescriptor resolves reference
        // IDs against m_source.
        m_source = source;
        SchemaObjectDescriptor[] descs =
            new SchemaObjectDescriptor[objs.length];
        for (int i = 0; i < objs.length; i++)
            descs[i] = createImportDescriptor(objs[i]);
        SchemaObject[] retval =
            handleImport(descs, source, target, targetSchema,
                replace ? 1 : 3);
        // Cleared afterwards so that findObjectForRefresh returns null, and the base lookup is
        // used, in later plain imports.
        m_refreshObjs = null;
        return retval;
    }

    protected void setupObjectForTransfer(SchemaObject source,
        SchemaObject copy, SchemaObject offlineObj)
        throws HandlerFailedException {
        // Object and nested tables are recorded and refused before the base setup runs, so their
        // copies receive none of the import stamps below.
        Boolean objTable =
            (Boolean)source.getProperty("OBJECT TABLE");
        if (objTable != null && objTable.equals(Boolean.TRUE)) {
            if (m_objTables == null)
                m_objTables = new ArrayList();
            m_objTables.add(source);
            throw new HandlerFailedException();
        }
        Boolean isNestedTable =
            (Boolean)source.getProperty("NESTED TABLE");
        if (isNestedTable != null && isNestedTable.equals(Boolean.TRUE)) {
            if (m_nestedTables == null)
                m_nestedTables = new ArrayList();
            m_nestedTables.add(source);
            throw new HandlerFailedException();
        }
        super.setupObjectForTransfer(source, copy, offlineObj);
        // Provenance stamps; createSchema writes the same connection and schema keys onto new
        // schemas.
        copy.setProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION",
            ((Database)m_source).getConnectionName());
        copy.setProperty("OfflineDBConstants.IMPORT_SOURCE_SCHEMA",
            source.getSchema().getName());
        copy.setProperty("OfflineDBConstants.IMPORT_SOURCE_NAME",
            source.getName());
        // With replace action 4 no offline counterpart is passed, so copyIDForImport gives the
        // copy no temporary ID tied to an existing object.
        copyIDsForImport(source, copy,
                m_replaceAction == 4 ? null : offlineObj);
        if (copy instanceof Relation) {
            Constraint[] cnsts = ((Relation)copy).getConstraints();
            // Foreign keys without a reference are removed first, so the index check below no
            // longer sees their names among the table's constraints.
            for (int i = 0; i < cnsts.length; i++) {
                if (cnsts[i] instanceof FKConstraint) {
                    checkFKConstraint((FKConstraint)cnsts[i]);
                }
            }
            if (copy instanceof Table) {
                Index[] inds = ((Table)copy).getIndexes();
                for (int i = 0; i < inds.length; i++) {
                    // Indexes that fail isIndexForImport are dropped from the copy, not reported.
                    if (!isIndexForImport(inds[i]))
                        ((Table)copy).removeIndex(inds[i]);
                }
            }
        }
    }

    /**
     * Stamps source IDs on the copy and its owned objects recursively, pairing source and copy
     * children by position, and only when both have the same count. For each source child, the
     * offline child with a matching import source ID is found by a circular search that resumes
     * just past the last match. With offline children [A, B, C] in source order, each is found on
     * the first probe. A child with no match gets no temporary ID.
     */
    private void copyIDsForImport(DBObject source, DBObject copy,
        DBObject offlineObj) {
        copyIDForImport(source, copy, offlineObj);
        int searchIndex = 0;
        DBObject[] sourceKids = source.getOwnedObjects();
        if (sourceKids.length > 0) {
            DBObject[] copyKids = copy.getOwnedObjects();
            if (copyKids.length == sourceKids.length) {
                DBObject[] offlineObjKids = offlineObj == null? null: offlineObj.getOwnedObjects();
                for (int i = 0; i < sourceKids.length; i++) {
                    DBObject offlineObjKid = null;
                    if (offlineObjKids != null && offlineObjKids.length > 0) {
                        DBObjectID onlineID = sourceKids[i].getID();
                        // The counter limits the search to one full cycle while searchIndex wraps
                        // to zero.
                        for (int counter = 0; counter < offlineObjKids.length; counter++, searchIndex++) {
                            if (searchIndex >= offlineObjKids.length)
                                searchIndex = 0;
                            DBObjectID ref = (DBObjectID) offlineObjKids[searchIndex].getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
                            if (ref != null && ref.equals(onlineID, false)) {
                                offlineObjKid = offlineObjKids[searchIndex];
                                searchIndex++;
                                break;
                            }
                        }
                    }
                    copyIDsForImport(sourceKids[i], copyKids[i], offlineObjKid);
                }
            }
        }
    }

    /**
     * Rejects an index whose name equals the name of any constraint on its table. It also rejects
     * one that the target provider refuses to validate.
     */
    private boolean isIndexForImport(Index source) {
        boolean result = true;
        String indexName = source.getName();
        Table table = source.getTable();
        Constraint[] cons = table.getConstraints();
        for (int i = cons.length - 1; i >= 0; i--) {
            if (indexName.equals(cons[i].getName())) {
                result = false;
                break;
            }
        }
        if (result) {
            try {
                m_target.validateObject(source);
            } catch (ValidationException ve) {
                result = false;
            }
        }
        return result;
    }

    /**
     * The reference form of the source ID is always stored. A temporary ID linking the copy to the
     * object it will replace is set only when such an offline object exists.
     */
    private void copyIDForImport(DBObject source, DBObject target,
        DBObject offlineObj) {
        DBObjectID sourceID = source.getID();
        target.setProperty("OfflineDBConstants.IMPORT_SOURCE_ID",
            IDConverter.createReferenceID(sourceID));
        if (offlineObj != null)
            target.setID(TemporaryObjectID.createID(target, offlineObj));
    }

    /**
     * Sets references between elements of transfer[] that are interdependent.
     */
    protected void setupReferences(SchemaObject[] sources, SchemaObject[] transfer,
        SchemaObject[] existing) {
        // The whole transfer array is the search space, so references between copies in the same
        // import resolve to each other; null entries are skipped.
        for (int i = 0; i < transfer.length; i++) {
           if (transfer[i] != null)
               setupReferences(transfer[i], transfer);
        }
    }

    /**
     * Only IDs that IDConverter can turn into reference IDs are replaced; others keep their value.
     * Owned objects are then walked the same way.
     */
    private void setupReferences(DBObject obj, SchemaObject[] objs) {
        DBObjectID[] refIDs = obj.getReferenceIDs();
        if (refIDs.length > 0) {
            Map replacements = new HashMap();
            for (int i = 0; i < refIDs.length; i++) {
                if (IDConverter.canCreateReferenceID(refIDs[i]))
                    replacements.put(refIDs[i], findOrConvertReference(refIDs[i], objs));
            }
            obj.replaceReferenceIDs(replacements);
        }
        DBObject[] kids = obj.getOwnedObjects();
        for (int i = 0; i < kids.length; i++)
            setupReferences(kids[i], objs);
    }

    /**
     * Data type IDs pass through unchanged. A reference to an object among the copies returns that
     * copy's ID, creating a temporary one when it has none. Otherwise the reference form is looked
     * up among previously imported offline objects; if none is found, the reference ID itself is
     * returned and left for finishUp or makeNameUnique to repoint.
     */
    private DBObjectID findOrConvertReference(DBObjectID id, DBObject[] objs) {
        if (id instanceof DataTypeID)
            return id;
        DBObject obj = findReferenceInObjs(id, objs);
        if (obj != null) {
            if (obj.getID() == null) {
                DBObject originalObj = null;
                DBObject parent = obj.getParent();
                if (parent != null) {
                    DBObjectID parentID = parent.getID();
                    // When the copy's parent replaces an existing object, the same-type, same-name
                    // child of that original becomes the counterpart of the new temporary ID.
                    if (parentID instanceof TemporaryObjectID) {
                        try {
                            DBObject OriginalParent = ((TemporaryObjectID)parentID).resolveOriginalID();
                            if (OriginalParent != null) {
                                originalObj = OriginalParent.findOwnedObject(obj.getType(), obj.getName());
                            }
                        } catch (DBException dbe) {}
                    }
                }
                obj.setID(TemporaryObjectID.createID(obj, originalObj));
            }
            return obj.getID();
        }
        else {
            DBObjectID refId = IDConverter.createReferenceID(id);
            obj = ((OfflineDBObjectProvider)m_target).findImportedObject(refId);
            if (obj != null)
                return obj.getID();
            return refId;
        }
    }

    /**
     * Matches the parent chain first. For a column of table T, T is found among objs and the
     * column is then sought among T's owned objects. If the parent is not among the copies, only
     * the top-level list is searched.
     */
    private DBObject findReferenceInObjs(DBObjectID id, DBObject[] objs) {
        if (id.getParent() != null) {
            DBObject parent = findReferenceInObjs(id.getParent(), objs);
            if (parent != null)
                return findReferenceInObjsImpl(id, parent.getOwnedObjects());
        }
        return findReferenceInObjsImpl(id, objs);
    }

    /**
     * Linear scan by import source ID; the first match wins and null slots are skipped.
     */
    private DBObject findReferenceInObjsImpl(DBObjectID id, DBObject[] objs) {
        for (int i = 0; i < objs.length; i++) {
            if (objs[i] != null) {
                DBObjectID importID =
                    (DBObjectID)objs[i].getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
                if (importID != null && importID.equals(id, false))
                    return objs[i];
            }
        }
        return null;
    }

    /**
     * After the base finish, repoints foreign keys whose reference is still a DBReferenceID to any
     * transferred unique constraint whose ID equals that reference. This links keys to constraints
     * imported in the same run.
     */
    protected void finishUp() {
        super.finishUp();
        if (m_transferedObjs == null)
            return;
        Map dummies = new HashMap();
        Collection uCons = new ArrayList();
        for (int i = 0; i < m_transferedObjs.length; i++) {
            if (m_transferedObjs[i] != null &&
                m_transferedObjs[i] instanceof Relation) {
                Constraint[] cons = ((Relation)m_transferedObjs[i]).getConstraints();
                for (int j = 0; j < cons.length; j++) {
                    // Unique constraints are gathered before any matching, because a foreign key
                    // may come before the table that owns its target.
                    if (cons[j] instanceof UniqueConstraint)
                        uCons.add(cons[j]);
                    else if (cons[j] instanceof FKConstraint) {
                        DBObjectID refID =
                            ((FKConstraint)cons[j]).getReferenceID();
                        if (refID instanceof DBReferenceID)
                            dummies.put(refID, cons[j]);
                    }
                }
            }
        }
        if (dummies.size() > 0) {
            Iterator iter = uCons.iterator();
            while (iter.hasNext()) {
                UniqueConstraint con = (UniqueConstraint)iter.next();
                Iterator dums = dummies.keySet().iterator();
                while (dums.hasNext()) {
                    DBReferenceID dummy = (DBReferenceID)dums.next();
                    if (dummy.equals(con.getID(), false)) {
                        FKConstraint fk =
                            (FKConstraint)dummies.get(dummy);
                        DBObjectID newRef = con.getID();
                        // A unique constraint without an ID leaves its foreign key unchanged.
                        if (newRef != null)
                            fk.setReferenceID(newRef);
                    }
                }
            }
        }
    }

    /**
     * A foreign key with no reference ID is removed from its relation and recorded under it,
     * grouped per relation for the summary.
     */
    private void checkFKConstraint(FKConstraint fkcon) {
        DBObjectID refID = fkcon.getReferenceID();
        if (refID == null) {
            if (m_dudFKs == null)
                m_dudFKs = new HashMap();
            Relation rel = fkcon.getRelation();
            Collection c = (Collection)m_dudFKs.get(rel);
            if (c == null) {
                c = new ArrayList();
                m_dudFKs.put(rel, c);
            }
            c.add(fkcon);
            rel.removeConstraint(fkcon);
        }
    }

    protected String getFailMessage() {
        return OfflineDBArb.getString(OfflineDBArb.IMPORT_FAIL);
    }

    protected String getTitle() {
        return OfflineDBArb.getString(OfflineDBArb.IMPORT_TITLE);
    }

    protected String getProgressText() {
        return OfflineDBArb.getString(OfflineDBArb.IMPORTING_PROGRESS);
    }

    /**
     * Joins up to four sections with blank lines between them: refreshed objects whose source was
     * not found, object tables, nested tables and removed foreign keys. It returns null when there
     * is nothing to report.
     */
    protected String getSummaryMessage() {
        FastStringBuffer message = new FastStringBuffer();
        if (m_refreshObjs != null) {
            FastStringBuffer missing = new FastStringBuffer();
            // A null m_sourceObjs slot names the refresh object with the same index as missing
            // from the source.
            for (int i = 0; i < m_sourceObjs.length; i++) {
                if (m_sourceObjs[i] == null) {
                    missing.append("\n");
                    missing.append(m_refreshObjs[i].getName());
                }
            }
            if (missing.length() > 0) {
                message.append(OfflineDBArb.getString(OfflineDBArb.IMPORT_REFRESH_MISSING));
                message.append(missing);
            }
        }
        if (m_objTables != null) {
            if (message.length() > 0)
                message.append("\n\n");
            // The numeric IDs are passed through appendMessage to OfflineDBArb as message keys.
            appendMessage(m_objTables, message, 99);
        }
        if (m_nestedTables != null) {
            if (message.length() > 0)
                message.append("\n\n");
            appendMessage(m_nestedTables, message, 100);
        }
        if (m_dudFKs != null) {
            if (message.length() > 0)
                message.append("\n\n");
            message.append(OfflineDBArb.getString(OfflineDBArb.IMPORT_DUD_FKS));
            Iterator iter = m_dudFKs.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry e = (Map.Entry)iter.next();
                Relation rel = (Relation)e.getKey();
                message.append(OfflineDBArb.format(OfflineDBArb.IMPORT_DUD_EACH_FK,
                    rel.getName()));
                Iterator fks = ((Collection)e.getValue()).iterator();
                while (fks.hasNext()) {
                    FKConstraint fk = (FKConstraint)fks.next();
                    // Each removed key goes on its own indented line under its relation's heading.
                    message.append("  ").append(fk.getName()).append("\n");
                }
            }
        }
        return message.length() > 0? message.toString(): null;
    }

    protected String getMissingObjectsMessage() {
        return OfflineDBArb.getString(OfflineDBArb.IMPORT_NO_SOURCE_OBJS);
    }

    /**
     * Property key used by every import stamp and lookup in this class.
     */
    protected String getTranfserIDProperty() {
        return "OfflineDBConstants.IMPORT_SOURCE_ID";
    }

    /**
     * After the base renaming, any foreign key of the relation still pointing at a DBReferenceID
     * is repointed to the constraint that the map holds for an equal key ID. That constraint is
     * given a temporary ID first if it has none.
     */
    protected void makeNameUnique(SchemaObject obj, Map constraints) {
        super.makeNameUnique(obj, constraints);
        if (obj instanceof Relation && constraints != null && constraints.size() > 0) {
            Constraint[] cons = ((Relation)obj).getConstraints();
            for (int i = 0; i < cons.length; i++) {
                if (cons[i] instanceof FKConstraint) {
                    DBObjectID refId = ((FKConstraint)cons[i]).getReferenceID();
                    if (refId instanceof DBReferenceID) {
                        Iterator iter = constraints.keySet().iterator();
                        while (iter.hasNext()) {
                            DBObjectID id = (DBObjectID)iter.next();
                            if (id instanceof DBReferenceID && refId.equals(id, false)) {
                                Constraint refCon = (Constraint)constraints.get(id);
                                if (refCon != null) {
                                    if (refCon.getID() == null)
                                        refCon.setID(TemporaryObjectID.createID(refCon));
                                    ((FKConstraint)cons[i]).setReferenceID(refCon.getID());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When only object or nested tables were refused, the summary naming them is shown in place of
     * the base message.
     */
    protected void displayNothingToDoMessage() {
        if (m_objTables == null && m_nestedTables == null)
            super.displayNothingToDoMessage();
        else
            MessageDialog.information(Ide.getMainWindow(),
                getSummaryMessage(), getTitle(), null);
    }

    /**
     * During a refresh, the offline object being refreshed takes precedence over the base lookup.
     */
    protected SchemaObject findExistingObject(SchemaObject obj,
        SchemaObjectDescriptor desc) {
        SchemaObject refreshMe = findObjectForRefresh(desc);
        return refreshMe == null? super.findExistingObject(obj, desc): refreshMe;
    }

    /**
     * Circular search from m_refreshLoop. Because the descriptors are usually requested in
     * creation order, each matches on the first probe. With [a, b, c], a hits index 0 and sets the
     * start to 1, then b hits index 1.
     */
    private SchemaObject findObjectForRefresh(SchemaObjectDescriptor desc) {
        if (m_refreshObjs != null) {
            int i = m_refreshLoop;
            for (int counter = 0; counter < m_sourceDescs.length; counter++, i++) {
                if (i >= m_sourceDescs.length)
                    i = 0;
                if (m_sourceDescs[i].equals(desc, true)) {
                    m_refreshLoop = i + 1;
                    return m_refreshObjs[i];
                }
            }
            return null;
        }
        return null;
    }

    /**
     * Rebuilds the descriptor of the source object an offline object came from. A DBReferenceID is
     * resolved against the source database and other IDs are resolved directly. On failure or
     * null, it falls back to the offline object's own name, type and schema.
     */
    private SchemaObjectDescriptor createImportDescriptor(SchemaObject obj) {
        DBObjectID importID = (DBObjectID)obj.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
        SchemaObjectDescriptor retval = null;
        if (importID != null) {
            try {
                SchemaObject oldSource = null;
                if (importID instanceof DBReferenceID)
                    oldSource =
                        (SchemaObject)((DBReferenceID)importID).resolveReference((Database)m_source);
                else
                    oldSource = (SchemaObject)importID.resolveID();
                if (oldSource != null)
                    retval = new SchemaObjectDescriptor(oldSource);
            } catch (DBException dbe) {}
        }
        if (retval == null)
            retval =
                    new SchemaObjectDescriptor(obj.getName(), obj.getType(), obj.getSchema().getName());
        return retval;
    }

    protected SchemaObject copySchemaObject(SchemaObject obj,
        SchemaObjectDescriptor desc) {
        SchemaObject retval = super.copySchemaObject(obj, desc);
        // A view copy keeps only the SQL text of its query, wrapped as a non-declarative query.
        if (retval instanceof View) {
            SQLQuery query = ((View)retval).getSQLQuery();
            ((View)retval).setSQLQuery(new NonDeclarativeSQLQuery(query.getSQLText()));
        }
        return retval;
    }

    /**
     * Pairs an incoming child with an existing child that carries an equal import source ID; a
     * child without that stamp never matches.
     */
    protected DBObject findExistingChild(DBObject existingParent,
        DBObject child) {
        DBObjectID importID =
            (DBObjectID)child.getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
        if (importID != null) {
            DBObject[] kids = existingParent.getOwnedObjects();
            for (int i = 0; kids != null && i < kids.length; i++) {
                DBObjectID existingImportID =
                    (DBObjectID)kids[i].getProperty("OfflineDBConstants.IMPORT_SOURCE_ID");
                if (importID.equals(existingImportID, false))
                    return kids[i];
            }
        }
        return null;
    }

    protected SchemaObject[] copyObjectsForTransfer() {
        if (m_sourceDescs != null) {
            Collection extras = null;
            if (m_includeDeps) {
                // Descriptors that fail to resolve leave null slots, which getDependencies skips.
                SchemaObject[] objs = new SchemaObject[m_sourceDescs.length];
                for (int i = 0; i < m_sourceDescs.length; i++) {
                    try {
                        objs[i] = m_sourceDescs[i].unwrapDescriptor(m_source);
                    } catch (DBException e) {}
                }
                extras = getDependencies(objs, true);
            }
            if (extras != null && extras.size() > 0) {
                // Dependencies are appended after the chosen objects, which keep their indices; 2
                // chosen and 3 extras give 5 descriptors. m_transferedObjs is reallocated to that
                // length so it stays parallel.
                SchemaObjectDescriptor[] totalDescs = new SchemaObjectDescriptor[extras.size() + m_sourceDescs.length];
                System.arraycopy(m_sourceDescs, 0, totalDescs, 0, m_sourceDescs.length);
                int i = m_sourceDescs.length;
                Iterator iter = extras.iterator();
                while (iter.hasNext())
                    totalDescs[i++] = new SchemaObjectDescriptor((SchemaObject)iter.next());
                m_sourceDescs = totalDescs;
                m_transferedObjs = new SchemaObject[m_sourceDescs.length];
            }
        }
        return super.copyObjectsForTransfer();
    }

    /**
     * Stamps the new schema with its source connection and name before the base class creates it.
     */
    protected void createSchema(Schema schema, String sourceName) throws DBException {
        schema.setProperty("OfflineDBConstants.IMPORT_SOURCE_CONNECTION",
                    ((Database)m_source).getConnectionName());
        schema.setProperty("OfflineDBConstants.IMPORT_SOURCE_SCHEMA",
                    sourceName);
        super.createSchema(schema, sourceName);
    }

    /**
     * Collects everything reachable from the chosen objects, then removes the chosen objects
     * themselves so only extra dependencies remain.
     */
    private Set getDependencies(SchemaObject[] objs, boolean deep) {
        Set deps = new HashSet();
        Collection query = Arrays.asList(objs);
        for (int i = 0; i < objs.length; i++) {
            if (objs[i] != null)
                addDependencies(objs[i], deep, deps);
        }
        deps.removeAll(query);
        return deps;
    }

    private void addDependencies(DBObject obj, boolean deep, Set deps) {
        // The visited check stops cycles; only schema objects are added, and indexes are walked
        // without being added.
        if (deps.contains(obj))
            return;
        if (obj instanceof SchemaObject &&
            !(obj instanceof Index))
            deps.add(obj);
        checkNotCancelled();
        DBObjectID[] refs = obj.getReferenceIDs();
        for (int i = 0; refs != null && i < refs.length; i++) {
            try {
                checkNotCancelled();
                DBObject referenced = refs[i].resolveID();
                if (referenced != null) {
                    // A reference is reduced to its owning schema object; data types registered
                    // with DataTypeRegistry are left out, while unregistered ones are followed.
                    SchemaObject depend = DBUtil.getSchemaObject(referenced);
                    if (depend != null &&
                        (!((Object)depend instanceof DataType)  ||
                         !DataTypeRegistry.getInstance().isRegisteredType((DataType)(Object)depend))) {
                        if (deep)
                            addDependencies(depend, deep, deps);
                        else
                            deps.add(depend);
                    }
                }
            } catch (DBException dbe) {}
        }
        DBObject[] kids = obj.getOwnedObjects();
        for (int i = 0; kids != null && i < kids.length; i++) {
            checkNotCancelled();
            addDependencies(kids[i], deep, deps);
        }
    }

    /**
     * Builds one tab-indented name per line, so tables T1 and T2 give "\tT1\n\tT2" as the single
     * argument of the message.
     */
    private void appendMessage(List tableList, FastStringBuffer message, int messageID) {
        String names = "\t";

        Iterator iter = tableList.iterator();
        while (iter.hasNext()) {
            names += ((Table)iter.next()).getName();
            if (iter.hasNext())
                names +=  "\n\t";
        }
        message.append(MessageFormat.format(OfflineDBArb.getString(messageID), new String[] {names}));
    }

    /**
     * Returns true at once when the connection's class equals the project's source class, or when
     * the connection's upgrade paths include it.
     */
    public static boolean isCompatibleDatabase(Database db,
        OfflineDBObjectProvider pro, boolean allowChange) {
        OfflineDBProjectSettings settings =
            OfflineDBProjectSettings.getDatabaseSettings(pro.getProject());
        DataTypeSettings dts = settings.getDataTypeSettings();
        Class dbSource = dts.getSource();
        Class tryMe = db.getClass();
        if (dbSource == tryMe)
            return true;
        Collection possibles = DataTypeSettings.getUpgradePaths(tryMe);
        if (!possibles.contains(dbSource)) {
            Collection upgrades = DataTypeSettings.getUpgradePaths(dbSource);
            String projectType =
                DataTypeSettings.getSourceName(dbSource);
            String connType =
                DataTypeSettings.getSourceName(tryMe);
            String message = OfflineDBArb.format(OfflineDBArb.CONNECTION_TYPE_ERROR,
                connType, projectType);
            // A project with objects that cannot upgrade to the connection's type is refused, with
            // an error dialog shown only when allowChange is set.
            if (OfflineDBUtil.hasObjects(pro) &&
                !upgrades.contains(tryMe)) {
                if (allowChange) {
                    MessageDialog.error(Ide.getMainWindow(),
                        message + "\n\n" +
                        OfflineDBArb.getString(OfflineDBArb.CONNECTION_TYPE_NOT_EMPTY),
                        OfflineDBArb.getString(OfflineDBArb.CONNECTION_TYPE_TITLE),
                        CHANGE_DB_HELP);
                }
                return false;
            }
            else {
                // Otherwise, when allowChange is set and the user confirms, the project's source
                // becomes the connection's class; without allowChange it returns false silently.
                if (!allowChange ||
                    !MessageDialog.confirm(Ide.getMainWindow(),
                        message + "\n\n" +
                        OfflineDBArb.getString(OfflineDBArb.CONNECTION_TYPE_CHOICE),
                    OfflineDBArb.getString(OfflineDBArb.CONNECTION_TYPE_TITLE),
                    CHANGE_DB_HELP))
                    return false;
                dts.setSource(tryMe);
            }
        }
        return true;
    }
}
