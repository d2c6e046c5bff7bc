package oracle.jdeveloper.ejb.cmp;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.ide.util.ModelUtil;

/**
 * Wraps foreign key information stored in the ResultSet from
 * DatabaseMetaData.getImportedKeys() and DatabaseMetaData.getExportedKeys().
 * Also generates fully qualified table names.
 */
public final class ForeignKey
{
  //Fields from DatabaseMetaData.getImportedKeys() and .getExportedKeys()
  public String PKTABLE_SCHEM;

  public String PKTABLE_NAME;

  public String PKCOLUMN_NAME;

  public String FKTABLE_SCHEM;

  public String FKTABLE_NAME;

  public String FKCOLUMN_NAME;

  public int UPDATE_RULE;

  public int DELETE_RULE;

  public String PKSCHEMADOTTABLE;

  public String FKSCHEMADOTTABLE;

  public short KEY_SEQ;

  public String FK_NAME;

  public String PK_NAME;


  /**
   *Creates a new ForeignKey
   *
   *@param rs The ResultSet containing the foreign key information
   */
  public ForeignKey(ResultSet rs) throws SQLException
  {
    PKTABLE_SCHEM  = rs.getString("PKTABLE_SCHEM");
    PKTABLE_NAME     = rs.getString("PKTABLE_NAME");
    PKCOLUMN_NAME    = rs.getString("PKCOLUMN_NAME");
    FKTABLE_SCHEM  = rs.getString("FKTABLE_SCHEM");
    FKTABLE_NAME     = rs.getString("FKTABLE_NAME");
    FKCOLUMN_NAME    = rs.getString("FKCOLUMN_NAME");
    UPDATE_RULE      = rs.getInt("UPDATE_RULE");
    DELETE_RULE      = rs.getInt("DELETE_RULE");
    // Position of this column within a multi-column key, starting at 1.
    KEY_SEQ          = rs.getShort("KEY_SEQ");
    FK_NAME	       = rs.getString("FK_NAME");
    PK_NAME          = rs.getString("PK_NAME");


    //Assign fully-qualified table names
    PKSCHEMADOTTABLE = (ModelUtil.hasLength(PKTABLE_SCHEM))?
                       PKTABLE_SCHEM + '.' + PKTABLE_NAME : PKTABLE_NAME;
    // For example, schema "HR" and table "EMP" give "HR.EMP"; a null or empty schema gives just
    // "EMP".
    FKSCHEMADOTTABLE = (ModelUtil.hasLength(FKTABLE_SCHEM))?
                       FKTABLE_SCHEM + '.' + FKTABLE_NAME : FKTABLE_NAME;
  }
}
