package oracle.jdeveloper.cm.dt.wizard;

import oracle.ide.Context;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;

/**
 * Implementations are registered against a Database class in DBWizardFactoryRegistry, which
 * returns the most recently registered factory whose class accepts the database. A false result
 * from createDBObject or editDBObject covers both a cancelled dialog and no dialog being shown at
 * all, so callers can't tell the two apart from the return value.
 */
public interface DBWizardFactory
{
    /**
     * Can create a DBObject of the given type with the given context for the 
     * given database?
     * @param ctx a non-null Context
     * @param db a non-null Database
     * @param objectType the object type in question.
     * @return true if and only if this factory can create a DBObject of the
     * given type with the given context for the given database.
     *
     */
    public abstract boolean canCreateDBObject(Context ctx, Database db,
                                              String objectType);
    
    /**
     * Can edit the given DBObject with the given context for the 
     * given database?
     * @param ctx a non-null Context
     * @param db a non-null Database
     * @param object the object in question
     * @return true if and only if this factory can edit the given DBObject
     * with the given context for the given database.
     */
    public abstract boolean canEditDBObject(Context ctx, Database db,
                                            DBObject object);
    
    /**
     * Create a DBObject of the given type and given context for the given database.
     * @param objectType a String
     * @param ctx a non-null Context 
     * @param db a non-null Database
     * @return true if and only if a dialog was shown to the user and he pressed Ok.
     */
    public abstract boolean createDBObject(Context ctx, Database db,
                                           String objectType);
    /**
     * Edit a DBObject of the given type with the given context for the given database.
     * @param ctx a non-null Context
     * @param db a non-null Database
     * @param object the object to be edited
     * @return true if and only if a dialog was shown to the user and he pressed Ok.
     */
    public abstract boolean editDBObject(Context ctx, Database db, 
                                         DBObject object);
}
