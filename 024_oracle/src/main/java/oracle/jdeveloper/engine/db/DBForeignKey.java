/*
 * Holds one foreign-key row from imported-key metadata: the schema, table and column names on both
 * sides, the update and delete rules, the key sequence and the constraint names. A multi-column
 * key yields one object per row, and each object has only its own slot of fkColumnNames filled;
 * DBTable.populateImportedKeyMap merges the rows by FK_NAME. The copy constructor serves
 * DBTable.populateExportedKeyMap, and equals and hashCode both work on the toString form.
 */
package oracle.jdeveloper.engine.db;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.ide.util.ModelUtil;

public final class DBForeignKey {
  public String PKTABLE_SCHEM;
  public String PKTABLE_NAME;
  public String PKCOLUMN_NAME;
  public String FKTABLE_SCHEM;
  public String FKTABLE_NAME;
  public String FKCOLUMN_NAME;
  public int UPDATE_RULE;
  public int DELETE_RULE;
  /**
   * Qualified table name, or the bare table name when the schema is null or empty.
   */
  public String PKSCHEMADOTTABLE;
  public String FKSCHEMADOTTABLE;
  public short KEY_SEQ;
  public String FK_NAME;
  public String PK_NAME;

  public String[] fkColumnNames;
  public boolean isUnique;

  public DBForeignKey(ResultSet resultSet) {
    try {
      this.PKTABLE_SCHEM = resultSet.getString("PKTABLE_SCHEM");
      this.PKTABLE_NAME = resultSet.getString("PKTABLE_NAME");
      this.PKCOLUMN_NAME = resultSet.getString("PKCOLUMN_NAME");

      this.FKTABLE_SCHEM = resultSet.getString("FKTABLE_SCHEM");
      this.FKTABLE_NAME = resultSet.getString("FKTABLE_NAME");
      this.FKCOLUMN_NAME = resultSet.getString("FKCOLUMN_NAME");
      this.UPDATE_RULE = resultSet.getInt("UPDATE_RULE");
      this.DELETE_RULE = resultSet.getInt("DELETE_RULE");
      this.KEY_SEQ = resultSet.getShort("KEY_SEQ");
      this.FK_NAME = resultSet.getString("FK_NAME");
      this.PK_NAME = resultSet.getString("PK_NAME");
      // For example, schema HR and table DEPT give HR.DEPT, and no schema gives just DEPT;
      // DBTable.populateExportedKeyMap compares against this string.
      this.PKSCHEMADOTTABLE = (ModelUtil.hasLength(this.PKTABLE_SCHEM) ?
                               new StringBuffer().append(this.PKTABLE_SCHEM)
                               .append('.').append(this.PKTABLE_NAME).toString() :
                               this.PKTABLE_NAME);
      this.FKSCHEMADOTTABLE = (ModelUtil.hasLength(this.FKTABLE_SCHEM) ?
                               new StringBuffer().append(this.FKTABLE_SCHEM)
                               .append('.').append(this.FKTABLE_NAME).toString() :
                               this.FKTABLE_NAME);
      // Sized to KEY_SEQ so that the merge step can tell how far the array must grow; KEY_SEQ is
      // 1-based, so sequence 3 for column C gives [null, null, C].
      this.fkColumnNames = new String[KEY_SEQ];
      this.fkColumnNames[KEY_SEQ - 1] = FKCOLUMN_NAME;
    }
    catch (SQLException e) {
      throw new RuntimeException(e);
    }
  }

  public DBForeignKey(DBForeignKey  key) {
    this.PKTABLE_SCHEM = key.PKTABLE_SCHEM;
    this.PKTABLE_NAME = key.PKTABLE_NAME;
    this.PKCOLUMN_NAME = key.PKCOLUMN_NAME;

    this.FKTABLE_SCHEM = key.FKTABLE_SCHEM;
    this.FKTABLE_NAME = key.FKTABLE_NAME;
    this.FKCOLUMN_NAME = key.FKCOLUMN_NAME;
    this.UPDATE_RULE = key.UPDATE_RULE;
    this.DELETE_RULE = key.DELETE_RULE;

    this.KEY_SEQ = key.KEY_SEQ;
    this.FK_NAME = key.FK_NAME;
    this.PK_NAME = key.PK_NAME;
    this.PKSCHEMADOTTABLE = key.PKSCHEMADOTTABLE;
    this.FKSCHEMADOTTABLE = key.FKSCHEMADOTTABLE;
    // The array is shared, not copied, so both objects see any later change to it.
    this.fkColumnNames = key.fkColumnNames;
    this.isUnique = key.isUnique;
  }

  public boolean equals(Object o) {
    return this.toString().equals(o.toString());
  }

  /**
   * Builds PK table, dot, PK column, then FK table, dot, FK column, with nothing between the two
   * halves, e.g. HR.DEPT.IDHR.EMP.DEPT_ID.
   */
  public String toString() {
    StringBuffer strBuf = new StringBuffer();
    strBuf.append(this.PKSCHEMADOTTABLE);
    strBuf.append('.');
    strBuf.append(this.PKCOLUMN_NAME);
    strBuf.append(this.FKSCHEMADOTTABLE);
    strBuf.append('.');
    strBuf.append(this.FKCOLUMN_NAME);
    return strBuf.toString();
  }

  public int hashCode() {
    return this.toString().hashCode();
  }
}
