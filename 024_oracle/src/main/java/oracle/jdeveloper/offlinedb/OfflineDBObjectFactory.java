package oracle.jdeveloper.offlinedb;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.ConstraintID;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Function;
import oracle.javatools.db.PKConstraint;
import oracle.javatools.db.PlSql;
import oracle.javatools.db.Procedure;
import oracle.javatools.db.Relation;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Synonym;
import oracle.javatools.db.Table;
import oracle.javatools.db.TemporaryObjectID;
import oracle.javatools.db.UniqueConstraint;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.ObjectType;
import oracle.javatools.db.ora.OracleSQLQuery;

/**
 * A factory for creating <code>OfflineDBObjectID</code>s and the
 * <code>DBObject</code>s identified by them. This factory ensures that an
 * <code>OfflineDBObjectID</code> is correctly initialized and that all
 * temporary references to <code>OfflineDBObjectID</code>s have been resolved 
 * to avoid broken references
 */
public class OfflineDBObjectFactory
{
    private OfflineDBObjectProvider m_pro;
    /**
     * Maps each temporary ID seen so far to the offline ID that replaced it. ensureIDImpl and
     * checkReferences fill it and checkReferences reads it. It is created lazily, and its weak
     * keys let an entry go once the temporary ID is no longer held elsewhere.
     */
    private Map m_tempIDs;

    OfflineDBObjectFactory(OfflineDBObjectProvider pro)
    {
        m_pro=pro;
    }

    /**
     * Get the provider associated with this factory
     * @return the provider associated with this factory
     */
    OfflineDBObjectProvider getProvider()
    {
        return m_pro;
    }

    /*
     * ---------------------------------
     * ID Creation Services
     * ---------------------------------
     */

    /**
     * Create a new id of the specified type.
     * @param type  The type of the new id
     * @return the new id with no parent
     */
    public OfflineDBObjectID newID(String type)
    {
        return new OfflineDBObjectID(type, m_pro);
    }

    /**
     * Create a new id of the specified type.
     * @param type  The type of the new id
     * @param parent    The parent id of the id to be created
     * @return the new id with the specified parent
     */
    public OfflineDBObjectID newID(String type, OfflineDBObjectID parent)
    {
        return new OfflineDBObjectID(type, parent, m_pro);
    }

    /**
     * Create a new id for the specified object
     * @param obj   The object for which the ID will be created
     * @return  the newly created id
     */
    public OfflineDBObjectID newID(DBObject obj)
    {
        OfflineDBObjectID retval=newID(obj.getType());
        // Any ID the object already had is replaced.
        obj.setID(retval);
        return retval;
    }

    /**
     * Create a new id for the specified object
     * @param obj   The object for which the ID will be created
     * @param parent    The parent id of the id to be created
     * @return  the newly created id
     */
    public OfflineDBObjectID newID(DBObject obj, OfflineDBObjectID parent)
    {
        OfflineDBObjectID retval=null;
        retval=newID(obj.getType(), parent);
        obj.setID(retval);
        return retval;
    }

    /*
     * ---------------------------------
     * DBObject Creation Services
     * ---------------------------------
     */
    /**
     * Returns a new table
     * @return  a new table
     */
    public Table newTable()
    {
        Table retval=new Table();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new table based off a template table. The new table will not be
     * parented, and will have copies of all the template's columns, all 
     * other attributes will be reset to their default values
     * @param template  The table to base the new table on
     * @return  a new table based of the specified template table
     */
    public Table newTable(Table template)
    {
        Table retval=new Table();
        Column[] cols=template.getColumns();

        for (int i=0; i < cols.length; i++)
        {
            retval.addColumn((Column)cols[i].copyTo(null));
        }

        // The new table has no ID and no parent, so ensureID gives it a new unparented ID and
        // checks its references.
        ensureID(retval);
        return retval;
    }

    /**
     * Returns a new view
     * @return  a new view with an instantiated query
     */
    public View newView()
    {
        //a view always carries a query object
        View retval=new View();
        retval.setSQLQuery(new OracleSQLQuery());
        newID(retval);
        return retval;
    }

    /**
     * Returns a new sequence
     * @return  a new sequence
     */
    public Sequence newSequence()
    {
        Sequence retval=new Sequence();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new synonym
     * @return  a new synonym
     */
    public Synonym newSynonym()
    {
        Synonym retval=new Synonym();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new object type
     * @return  a new objecttype
     */
    public ObjectType newObjectType()
    {
        ObjectType retval=new ObjectType();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new procedure
     * @return  a new procedure
     */
    public Procedure newProcedure()
    {
        Procedure retval=new Procedure();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new function
     * @return  a new function
     */
    public Function newFunction()
    {
        Function retval=new Function();
        newID(retval);
        return retval;
    }

    /**
     * Returns a new package
     * @return  a new package
     */
    public oracle.javatools.db.Package newPackage()
    {
        oracle.javatools.db.Package retval=new oracle.javatools.db.Package();
        newID(retval);
        return retval;
    }

    /**
     * Create a new plsql object based on the specified type
     * @param type  The type of the plsql
     * @return The appropriate plsql object for the given type, or null if the
     * type is not known
     */
    public PlSql newPlSql(String type)
    {
        // Matching is exact and case-sensitive, and "TYPE" yields an object type. Any other value
        // returns null, and a null type throws NullPointerException.
        if (type.equals("PROCEDURE"))
        {
            return newProcedure();
        }
        else if (type.equals("FUNCTION"))
        {
            return newFunction();
        }
        else if (type.equals("PACKAGE"))
        {
            return newPackage();
        }
        else if (type.equals("TYPE"))
        {
            return newObjectType();
        }

        return null;
    }

    /*
     * ---------------------------------
     * child entity construction services
     * ---------------------------------
     */

    /**
     * Create a new column whose relation is the specified parent. The column
     * is not added to the parent.
     * @param parent    The parent relation of the new column
     */
    public Column newColumn(Relation parent)
    {
        // The parent must have an offline ID before the cast below, because the column's ID is
        // created as a child of it.
        ensureID(parent);
        Column retval=new Column();
        retval.setRelation(parent);
        // The column's ID is built under the parent's ID, but the column is not added to the
        // parent.
        newID(retval, (OfflineDBObjectID)parent.getID());
        return retval;
    }

    /**
     * Create a new column of the specified name and add it to the specified
     * parent.
     * @param name  The name of the new column
     * @param parent    The parent to which the new column is to be added
     */
    public Column newColumn(String name, Relation parent)
    {
        ensureID(parent);
        Column retval=new Column(name);
        retval.setRelation(parent);
        newID(retval, (OfflineDBObjectID)parent.getID());
        parent.addColumn(retval);
        return retval;
    }

    /**
     * Create a new unique constraint
     * @param name  The name of the unique constraint to be created
     * @param parent    The parent relation
     * @return the new unique constraint
     */
    public UniqueConstraint newUniqueConstraint(String name, Relation parent)
    {
        // Same order as for columns: parent ID first, then the child ID under it, then the child
        // is added to the parent.
        ensureID(parent);
        UniqueConstraint retval=new UniqueConstraint(name, parent);
        newID(retval, (OfflineDBObjectID)parent.getID());
        parent.addConstraint(retval);
        return retval;
    }

    /**
     * Create a new foreign key for the constraint with the specified name and 
     * add it to the specified parent.
     * @param name  The name of the foreign key to be created
     * @param parent    The parent relation
     * @return the new foreign key
     */
    public FKConstraint newFKConstraint(String name, Relation parent)
    {
        ensureID(parent);
        FKConstraint retval=new FKConstraint(name, parent);
        newID(retval, (OfflineDBObjectID)parent.getID());
        parent.addConstraint(retval);
        return retval;
    }

    /**
     * Create a new primary key constraint and add it the the specified parent.
     * @param name  The name of the key constraint to be created
     * @param parent    The parent relation
     */
    public PKConstraint newPKConstraint(String name, Relation parent)
    {
        ensureID(parent);
        PKConstraint retval=new PKConstraint(name, parent);
        newID(retval, (OfflineDBObjectID)parent.getID());
        parent.addConstraint(retval);
        return retval;
    }

    /**
     * Create a new check constraint and add it the the specified parent.
     * @param name  The name of the check constraint to be created
     * @param parent    The parent relation
     */
    public CheckConstraint newCheckConstraint(String name, Relation parent)
    {
        ensureID(parent);
        CheckConstraint retval=new CheckConstraint(name, parent);
        newID(retval, (OfflineDBObjectID)parent.getID());
        parent.addConstraint(retval);
        return retval;
    }

    /*
     * ---------------------------------
     * service provider methods
     * ---------------------------------
     */

    /**
     * Ensure that the DBObject has a valid ID. ID will be set to an existing one
     * if applicable
     * @param obj   The object for which the ID must be ensured
     * @return  the correct id
     */
    public OfflineDBObjectID ensureID(DBObject obj)
    {
        return ensureID(obj, false);
    }

    /**
     *  Ensure that all objects has a valid ID. ID will be set to an existing one
     * if applicable
     * @param objs   The objects in which temporary ids must be resolved
     */
    public void ensureID(DBObject[] objs)
    {
        // References are checked in a second pass, after every ID in the batch is settled. A
        // reference to an object later in the array, or deeper in a tree, can then still be
        // rewritten through m_tempIDs.
        Collection referencingObjects=new ArrayList();

        for (int i=0; i < objs.length; i++)
        {
            if (objs[i] != null)
            {
                ensureIDImpl(objs[i], true, true, referencingObjects);
            }
        }

        Iterator iter=referencingObjects.iterator();

        while (iter.hasNext())
        {
            checkReferences((DBObject)iter.next());
        }
    }

    /**
     * Ensure that the DBObject has a valid ID. ID will be set to an existing one
     * if applicable.
     * 
     * If deep flag is set to true, the id of all owned objects and child objects will be ensured
     * 
     * @param obj The object for which the ID must be ensured
     * @param deep true if deep
     * @return  the correct id
     */
    public OfflineDBObjectID ensureID(DBObject obj, boolean deep)
    {
        if (deep)
        {
            // The deep case goes through the array form, so references are checked only after the
            // whole tree has IDs.
            ensureID(new DBObject[] { obj });
            return(OfflineDBObjectID)obj.getID();
        }

        // top is true, so the parent's ID is ensured first. With no collection, references are
        // checked right away.
        return ensureIDImpl(obj, deep, true, null);
    }

    /**
     * Assigns or repairs the ID of one object, and of its owned objects when deep. Returns null,
     * and the object keeps its old ID, when that ID is not null, temporary, a constraint ID or an
     * offline ID, or when resolving a temporary ID throws.
     */
    private OfflineDBObjectID ensureIDImpl(DBObject obj, boolean deep,
                                           boolean top, Collection referencingObjects)
    {
        OfflineDBObjectID retval=null;
        DBObjectID id=obj.getID();
        OfflineDBObjectID parentID=null;
        DBObject parent=obj.getParent();

        // A top-level object's parent is ensured first, non-deep, so the new ID has an offline
        // parent ID to sit under. In a deep pass the parent was handled earlier in the recursion,
        // so its ID is read as it is.
        if (top && (parent != null))
        {
            //ensure the parent id for the top-level object
            parentID=ensureID(parent, false);
        }
        else
        {
            if (deep && !top && (parent != null))
            {
                parentID=(OfflineDBObjectID)parent.getID();
            }
        }

        if (id == null)
        {
            id=newID(obj, parentID);
            obj.setID(id);
            retval=(OfflineDBObjectID)id;
        }
        else
        {
            if (id instanceof TemporaryObjectID)
            {
                try
                {
                    // If the original object already has an offline ID, that ID is reused and
                    // re-parented, so references to the original stay valid. Otherwise a fresh ID
                    // is made. Either way the temporary ID is mapped to the result for later
                    // reference checks.
                    DBObject original=((TemporaryObjectID)id).resolveOriginalID();

                    if (m_tempIDs == null)
                    {
                        m_tempIDs=new WeakHashMap();
                    }

                    if (original == null)
                    {
                        retval=newID(obj, parentID);
                    }
                    else
                    {
                        DBObjectID origID=original.getID();

                        if (origID instanceof OfflineDBObjectID)
                        {
                            retval=(OfflineDBObjectID)origID;
                            retval.setParent(parentID);
                        }
                        else
                        {
                            retval=newID(obj, parentID);
                        }
                    }

                    obj.setID(retval);
                    m_tempIDs.put(id, retval);
                    id=retval;
                }
                catch (DBException dbe)
                {
                    //Ignore exceptions
                }
            }
            else
            {
                // A constraint ID is always replaced by a fresh offline ID under the current
                // parent ID, and no mapping is recorded for it.
                if (id instanceof ConstraintID)
                {
                    //constraints always get a fresh ID
                    retval=newID(obj, parentID);
                    obj.setID(retval);
                    id=retval;
                }
                else
                {
                    // An offline ID may have lost its transient provider through serialization.
                    // setParent ignores a null parent ID, so without one the existing parent is
                    // kept.
                    if (id instanceof OfflineDBObjectID)
                    {
                        ensureProvider((OfflineDBObjectID)id);
                        ((OfflineDBObjectID)id).setParent(parentID);
                        retval=(OfflineDBObjectID)id;
                    }
                }
            }
        }

        DBObjectID[] refIDs=obj.getReferenceIDs();

        // When a collection is given, objects holding references wait for the caller's second
        // pass. Otherwise their references are checked at once.
        if ((referencingObjects != null) && (refIDs.length > 0))
        {
            referencingObjects.add(obj);
        }
        else
        {
            checkReferences(obj);
        }

        // Children run with top false, so each takes its parent's just-settled ID as its parent ID
        // instead of ensuring the parent again.
        if (deep)
        {
            DBObject[] kids=obj.getOwnedObjects();

            for (int i=0; i < kids.length; i++)
            {
                ensureIDImpl(kids[i], true, false, referencingObjects);
            }
        }

        return retval;
    }

    /**
     * Rewrites the temporary references held by obj to offline IDs. A mapping recorded earlier is
     * used first; otherwise the original object is tried, then the in-memory object. A reference
     * whose target cannot be resolved, or has no offline ID, is left unchanged.
     */
    private void checkReferences(DBObject obj)
    {
        DBObjectID[] refIDs=obj.getReferenceIDs();
        Map idMap=null;

        for (int i=0; i < refIDs.length; i++)
        {
            //make sure that an offline ID is initialized correctly
            if (refIDs[i] instanceof OfflineDBObjectID)
            {
                // An offline reference only needs its provider restored.
                ensureProvider((OfflineDBObjectID)refIDs[i]);
            }
            else
            {
                if (refIDs[i] instanceof TemporaryObjectID)
                {
                    if (idMap == null)
                    {
                        idMap=new HashMap();
                    }

                    DBObjectID newRef=null;

                    //if m_tempIDs (the map with temporary IDs that have been resolved)
                    //is not null, and contains the referenced ID, ensure that the new refererenced
                    //ID is set
                    if ((m_tempIDs != null) &&
                        m_tempIDs.containsKey(refIDs[i]))
                    {
                        //get a new reference from temp ID map, to ensure
                        //that the correct reference is set
                        newRef=(DBObjectID)m_tempIDs.get(refIDs[i]);
                    }
                    else
                    {
                        //resolve the original reference, and make sure that the id is
                        //set to a valid id
                        DBObject ref=null;

                        try
                        {
                            //Catch the case where the object is referencing
                            //an original id
                            ref=((TemporaryObjectID)refIDs[i]).resolveOriginalID();
                        }
                        catch (DBException e)
                        {
                            //ignore exceptions
                        }

                        if (ref == null)
                        {
                            try
                            {
                                //Catch the case where the object is referencing 
                                //the real in-memory id
                                ref=refIDs[i].resolveID();
                            }
                            catch (DBException e)
                            {
                                //Ignore exceptions
                            }
                        }

                        if (ref != null)
                        {
                            newRef=ref.getID();

                            if (!(newRef instanceof OfflineDBObjectID))
                            {
                                newRef=null;
                            }
                        }
                    }

                    // Recording the mapping lets later objects that hold the same temporary
                    // reference skip resolution.
                    if (newRef != null)
                    {
                        idMap.put(refIDs[i], newRef);

                        if (m_tempIDs == null)
                        {
                            //lazy load the hash map
                            m_tempIDs=new WeakHashMap();
                        }

                        m_tempIDs.put(refIDs[i], newRef);
                    }
                }
            }
        }

        // idMap exists once any temporary reference is seen, but it stays empty if none resolved.
        // All replacements are applied in one call.
        if ((idMap != null) && (idMap.size() > 0))
        {
            obj.replaceReferenceIDs(idMap);
        }
    }

    /**
     * Ensure that the id is correctly initialized.
     * 
     * This method is useful when the id and the provider are serialized separately
     * @param id    The object id to be initialized
     */
    public void ensureProvider(OfflineDBObjectID id)
    {
        if (id.getProvider() == null)
        {
            id.ensureProvider(m_pro);
        }
    }
}
