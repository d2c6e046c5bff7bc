/*
 * Loads one table's metadata through JDBC DatabaseMetaData. The constructor fills the columns,
 * primary keys, imported foreign keys and unique indexes, each from its own result set. Keys and
 * indexes arrive as one row per column and are merged by name into arrays ordered by their 1-based
 * sequence. Exported keys are added later by populateExportedKeyMap, once all tables are loaded.
 */
package oracle.jdeveloper.engine.db;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import oracle.jdbc.OracleConnection;

public final class DBTable {
  public final DatabaseMetaData metaData;
  public final String schemaDotTable;
  public String schema;
  public final String table;

  public Map columnMap = new TreeMap();  // column name -> DBColumn
  public Map indexMap = new HashMap();   // index name ->  DBIndex
  public Set primaryKeySet = new HashSet(); // column names
  public List primaryKeyList = new ArrayList();  // column names
  public Map exportedKeyMap = new HashMap();  // fk name -> DBForeignkey
  public Map importedKeyMap = new HashMap();  // fk name -> DBForeignkey

  /**
   * Splits at the first dot: HR.EMP gives schema HR and table EMP, while EMP gives index -1, table
   * EMP and the connection's user name as the schema. Any SQLException is rethrown unchecked with
   * the table name.
   */
  public DBTable(DatabaseMetaData metaData, String schemaDotTable) {
    this.metaData = metaData;
    this.schemaDotTable = schemaDotTable;
    int index = schemaDotTable.indexOf('.');
    schema = index >= 0 ? schemaDotTable.substring(0, index) : null;
    table = schemaDotTable.substring(index + 1);
    try {
      if (schema == null) {
        schema = metaData.getUserName();
      }
      populateColumnMap();
      populatePrimaryKeySet();
      populateImportedKeyMap();
      populateIndexMap();
    }
    catch (SQLException e) {
      throw new RuntimeException("Failed to load metadata for " + schemaDotTable, e);
    }
  }

  private void populateColumnMap() throws SQLException {
    ResultSet resultSet = metaData.getColumns(null, schema, table, null);
    resultSet.setFetchSize(100);
    // If the first fetch is empty on an Oracle connection, the query runs once more with synonyms
    // included, so a synonym name still yields columns; the flag is switched off again right
    // after.
    boolean hasNext = resultSet.next();
    if (!hasNext) {
      Connection conn = metaData.getConnection();
      // no columns found: retry with synonyms included
      if (conn instanceof OracleConnection) {
        OracleConnection oraConn = (OracleConnection)conn;
        oraConn.setIncludeSynonyms(true);
        resultSet.close();
        resultSet = metaData.getColumns(null, schema, table, null);
        oraConn.setIncludeSynonyms(false);
        resultSet.setFetchSize(100);
        hasNext = resultSet.next();
      }
    }
    int count = 0;
    // next() has already used up the first row, hence do-while; a table with no columns leaves
    // columnMap empty.
    if (hasNext) {
      do {
        DBColumn dbColumn = new DBColumn(resultSet, this);
        this.columnMap.put(dbColumn.COLUMN_NAME, dbColumn);
      }
      while (resultSet.next());
    }
    resultSet.close();
  }

  private void populatePrimaryKeySet() throws SQLException {
    ResultSet resultSet = metaData.getPrimaryKeys(null, schema, table);
    resultSet.setFetchSize(100);
    // Keyed by KEY_SEQ in a TreeMap so that primaryKeyList follows key order: rows (B,2) and (A,1)
    // give [A, B]. A repeated column keeps its first sequence.
    Map pkMap = new TreeMap();
    while (resultSet.next()) {
      String colName = resultSet.getString("COLUMN_NAME");
      short keySeq = resultSet.getShort("KEY_SEQ");
      if (!primaryKeySet.contains(colName)) {
        pkMap.put(new Integer(keySeq), colName);
        primaryKeySet.add(colName);
      }
    }
    resultSet.close();
    for (Iterator iter = pkMap.entrySet().iterator(); iter.hasNext();) {
      Map.Entry entry = (Map.Entry)iter.next();
      this.primaryKeyList.add(entry.getValue());
    }
  }

  /**
   * Takes the foreign keys of every table in fullTableList whose referenced table equals this
   * schemaDotTable and stores copies by FK_NAME; the match is exact, so a key naming HR.DEPT does
   * not match a table loaded as DEPT.
   */
  public void populateExportedKeyMap(Map fullTableList) {
    for (Iterator fkTables = fullTableList.values().iterator(); fkTables.hasNext();) {
      DBTable fkTable = (DBTable)fkTables.next();
      if (fkTable.importedKeyMap != null) {
        for (Iterator keys = fkTable.importedKeyMap.values().iterator(); keys.hasNext();) {
          DBForeignKey fkKey = (DBForeignKey)keys.next();
          if (this.schemaDotTable.equals(fkKey.PKSCHEMADOTTABLE)) {
            DBForeignKey pkKey = new DBForeignKey(fkKey);
            this.exportedKeyMap.put(pkKey.FK_NAME, pkKey);
          }
        }
      }
    }
  }

  private void populateImportedKeyMap() throws SQLException {
    java.sql.ResultSet resultSet = metaData.getImportedKeys(null, schema, table);
    resultSet.setFetchSize(100);
    while (resultSet.next()) {
      DBForeignKey dbForeignKey = new DBForeignKey(resultSet);
      DBForeignKey existingKey;
      existingKey = (DBForeignKey)importedKeyMap.get(dbForeignKey.FK_NAME);
      if (existingKey != null) {
        // A sequence beyond the array means the new row's longer array takes over: rows 1 (A) then
        // 2 (B) give [A], then [null, B], and the copy makes [A, B]. Rows 2 then 1 just fill the
        // slot.
        if (dbForeignKey.KEY_SEQ > existingKey.fkColumnNames.length) {
          System.arraycopy(existingKey.fkColumnNames, 0, dbForeignKey.fkColumnNames,
                           0, existingKey.fkColumnNames.length);
          existingKey.fkColumnNames = dbForeignKey.fkColumnNames;
        }
        else {
          existingKey.fkColumnNames[dbForeignKey.KEY_SEQ - 1] = dbForeignKey.FKCOLUMN_NAME;
        }
      }
      else
        importedKeyMap.put(dbForeignKey.FK_NAME, dbForeignKey);
    }
    resultSet.close();
  }

  private void populateIndexMap() throws SQLException {
    ResultSet resultSet = metaData.getIndexInfo(null, schema, table, true, false);
    resultSet.setFetchSize(100);
    DBIndex dbIndex;
    while (resultSet.next()) {
      short type = resultSet.getShort("TYPE");
      // Arguments true and false ask for unique indexes only, with exact data; statistic rows
      // describe the table rather than an index, so they are skipped.
      if (type != DatabaseMetaData.tableIndexStatistic) {
        dbIndex = new DBIndex(resultSet);
        DBIndex existingDbIndex = (DBIndex)indexMap.get(dbIndex.INDEX_NAME);
        if (existingDbIndex != null) {
          // Same growth rule as for foreign-key columns, keyed by ORDINAL_POSITION.
          if (dbIndex.ORDINAL_POSITION > existingDbIndex.columns.length) {
            System.arraycopy(existingDbIndex.columns, 0, dbIndex.columns, 0,
                             existingDbIndex.columns.length);
            existingDbIndex.columns = dbIndex.columns;
          }
          else {
            existingDbIndex.columns[dbIndex.ORDINAL_POSITION - 1] = dbIndex.COLUMN_NAME;
          }
        }
        else {
          indexMap.put(dbIndex.INDEX_NAME, dbIndex);
        }
      }
    }
    resultSet.close();
  }
}
