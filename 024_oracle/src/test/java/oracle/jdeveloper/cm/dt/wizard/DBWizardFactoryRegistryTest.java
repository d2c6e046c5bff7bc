/*
 * Checks the factory lookup of DBWizardFactoryRegistry. A factory registered for a database's
 * class or any superclass applies, and the most recently registered match wins even over a factory
 * registered for a more specific class. A null database gets null. The test does not unregister
 * its factories.
 */
package oracle.jdeveloper.cm.dt.wizard;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import oracle.ide.Context;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.Database;

class DBWizardFactoryRegistryTest
{
    /**
     * A Database subclass, so lookups can match by class and by superclass.
     */
    static class PgDatabase extends Database
    {
        PgDatabase()
        {
            super("pg", null);
        }
    }

    /**
     * Answers true to everything; the test compares factories by identity only.
     */
    static class Factory implements DBWizardFactory
    {
        public boolean canCreateDBObject(Context ctx, Database db, String objectType) { return true; }
        public boolean canEditDBObject(Context ctx, Database db, DBObject object) { return true; }
        public boolean createDBObject(Context ctx, Database db, String objectType) { return true; }
        public boolean editDBObject(Context ctx, Database db, DBObject object) { return true; }
    }

    /** The wizard for a database is the newest factory registered for its class or a superclass. */
    @Test
    void newestMatchingFactoryWins()
    {
        DBWizardFactory general = new Factory();
        DBWizardFactory special = new Factory();
        DBWizardFactory later = new Factory();
        DBWizardFactoryRegistry.registerDBWizardFactory(Database.class, general);
        assertSame(general, DBWizardFactoryRegistry.getDBWizardFactory(new PgDatabase()));
        DBWizardFactoryRegistry.registerDBWizardFactory(PgDatabase.class, special);
        assertSame(special, DBWizardFactoryRegistry.getDBWizardFactory(new PgDatabase()));
        // A plain Database is no PgDatabase, so special does not apply and general still does.
        assertSame(general, DBWizardFactoryRegistry.getDBWizardFactory(new Database("other", null)));
        DBWizardFactoryRegistry.registerDBWizardFactory(Database.class, later);
        // later, registered for the superclass, beats special: recency decides, not specificity.
        assertSame(later, DBWizardFactoryRegistry.getDBWizardFactory(new PgDatabase()));
        assertNull(DBWizardFactoryRegistry.getDBWizardFactory(null));
    }
}
