package oracle.jdeveloper.cm.ds.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.Database;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.ds.db.insight.InsightableDatabase;
import oracle.jdevimpl.cm.ds.db.insight.InsightableOracleDatabase;

/**
 * The connection manager's factory for Oracle databases: code insight on an Oracle database
 * reads its dictionary (InsightableOracleDatabase); other databases are left to other factories.
 */
public class CMOracleDatabaseFactory extends DatabaseFactory
{
  protected InsightableDatabase createInsightableDatabaseImpl(Database db)
    throws DBException
  {
    return (db instanceof OracleDatabase) ?
      new InsightableOracleDatabase((OracleDatabase)db) : null;
  }
}
