package oracle.jdevimpl.cm.dt.wizards;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.javatools.db.Database;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ds.db.DBUtil;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.ConnectionNode;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactory;
import oracle.jdeveloper.cm.dt.wizard.DBWizardFactoryRegistry;

/**
 * Base of the gallery wizards that create a database object of one type (getDBObjectType()) in
 * the connection the context is in: the wizard factory registered for that connection's database
 * runs the creation.
 */
public abstract class DBWizard extends Wizard {
    protected DBWizard() {
    }

    public abstract String getDBObjectType();

    /** Available in the context of a database connection. */
    public boolean isAvailable(Context context) {
        return CmUtil.getConnectionNode(context) != null;
    }

    public boolean invoke(Context context) {
        ConnectionNode conn = CmUtil.getConnectionNode(context);
        if (conn == null)
            return false;
        Database db;
        try {
            db = DatabaseFactory.createDatabase(conn.getConnectionName());
        } catch (CMException e) {
            oracle.ide.dialogs.MessageDialog.error(null, e.getMessage(), getShortLabel(), null);
            return false;
        }
        DBWizardFactory factory = DBWizardFactoryRegistry.getDBWizardFactory(db);
        if (factory == null) {
            DBWizardFactoryRegistry.showUnsupportedDBError(DBUtil.getDisplayName(getDBObjectType()),
                                                           conn.getShortLabel());
            return false;
        }
        return factory.createDBObject(context, db, getDBObjectType());
    }
}
