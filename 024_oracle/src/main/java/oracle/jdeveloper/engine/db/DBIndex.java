/*
 * Holds one unique-index row; as in DBForeignKey, columns is sized to the 1-based ORDINAL_POSITION
 * with only that slot set, and DBTable.populateIndexMap merges rows that share INDEX_NAME.
 */
package oracle.jdeveloper.engine.db;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class DBIndex {
  public String INDEX_NAME;
  public int ORDINAL_POSITION;
  public String COLUMN_NAME;

  public String columns[];
  public boolean isUnique;

  public DBIndex(ResultSet resultSet) {
    try {
      this.INDEX_NAME = resultSet.getString("INDEX_NAME");
      this.ORDINAL_POSITION = resultSet.getInt("ORDINAL_POSITION");
      this.COLUMN_NAME = resultSet.getString("COLUMN_NAME");
      this.columns = new String[this.ORDINAL_POSITION];
      this.columns[this.ORDINAL_POSITION - 1] = this.COLUMN_NAME;
    }
    catch (SQLException e) {
      throw new IllegalStateException("Could not read index row", e);
    }
  }
}
