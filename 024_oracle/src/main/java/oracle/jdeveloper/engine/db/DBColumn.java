/*
 * Holds one column's metadata, copied from the current row of a column-metadata result set, plus a
 * rendered form of the column and its owning DBTable.
 */
package oracle.jdeveloper.engine.db;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdeveloper.engine.EngineUtils;

public final class DBColumn {
  public String COLUMN_NAME;
  public int DATA_TYPE;
  public String TYPE_NAME;
  public String IS_NULLABLE;
  public String COLUMN_SIZE;
  public String renderedValue;
  public DBTable dbTable;

  /**
   * Reads the current row only and never advances the cursor, since DBTable.populateColumnMap does
   * that; a SQLException becomes an IllegalStateException.
   */
  public DBColumn(ResultSet resultSet, DBTable dbTable) {
    try {
      this.COLUMN_NAME = resultSet.getString("COLUMN_NAME");
      this.DATA_TYPE = resultSet.getInt("DATA_TYPE");
      this.TYPE_NAME = resultSet.getString("TYPE_NAME");
      this.COLUMN_SIZE = resultSet.getString("COLUMN_SIZE");
      this.IS_NULLABLE = resultSet.getString("IS_NULLABLE");
      this.renderedValue = EngineUtils.renderColumn(resultSet);
      this.dbTable = dbTable;
    }
    catch (SQLException e) {
      throw new IllegalStateException("Could not read column metadata", e);
    }
  }
}
