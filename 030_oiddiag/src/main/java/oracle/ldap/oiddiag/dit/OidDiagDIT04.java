/*
 * Reports which table columns make up each of four named indexes, one result line per index, in a
 * fixed order. collect passes one shared statement to getColumnsForIndex four times. Each call
 * runs its query, reads all rows and closes its result set before the next call begins.
 */
package oracle.ldap.oiddiag.dit;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDIT04 extends OidDiag
{
  public String getDescription()
  {
    return "Details of some of the indexes owned by 'ODS' database user";
  }

  public DiagResult collect( DiagContext ctx ) throws Exception
  {
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();
    try
    {
    String msg;

    msg = getColumnsForIndex("rp_dn", stmt);
    result.addData( msg );

    msg = getColumnsForIndex("ep_dn", stmt);
    result.addData( msg );

    msg = getColumnsForIndex("pn_dn", stmt);
    result.addData( msg );

    msg = getColumnsForIndex("ei_attrstore", stmt);
    result.addData( msg );

    }
    finally
    {
      stmt.close();
    }
    return result;
  }

  /**
   * Builds a line such as "columns of index pn_dn: [T.A, T.B]" from user_ind_columns, so only
   * indexes owned by the connected user are found. The name is upper-cased before the exact
   * comparison in the query.
   */
  private String getColumnsForIndex( String indexName,
                                     Statement stmt )
  throws Exception
  {
    String result = "columns of index "+indexName;
    Vector columns = new Vector();
    ResultSet rset =
      stmt.executeQuery("select table_name, column_name from user_ind_columns "+
                        "where index_name='"+indexName.toUpperCase()+"'");

    while( rset.next() )
    {
      columns.add( rset.getString(1)+"."+rset.getString(2) );
    }
    rset.close();

    // Vector.toString lists the entries in insertion order, in brackets, separated by a comma and
    // a space. An index with no matching rows yields "[]".
    return result + ": " + columns.toString();
  }
}
