/*
 * Looks in ct_member and then ct_uniquemember for a member value recorded twice under the same
 * entry, adding one line per table. The two checks share a statement that is closed in finally.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC08 extends OidDiag {
	
	public String getDescription() {
		return "Unique membership check on group entries";
	}
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
		checkUnique("ct_member", stmt, result);
		checkUnique("ct_uniquemember", stmt, result);
		} finally {
			stmt.close();
		}
		return result;
	}
	
  private void checkUnique( String tableName, Statement stmt, DiagResult result )
    throws Exception
  {
  	// Grouping by entryid and attrvalue counts repeats of one value within one entry; the same
  	// value listed twice for entry 10 gives 2 and the error. The same value under different
  	// entries is not counted as a repeat.
  	ResultSet rset1    = stmt.executeQuery(
      " select max(count(*)) from "  + tableName +
      " group by entryid, attrvalue "
    );
    long count=0;
    if  ( rset1.next() ) 
    	count = rset1.getLong(1);
      
    rset1.close();
    if ( ( count > 1 ) ) 
    	result.addData( "Error: Duplicate membership found in " + tableName );
    else
    	result.addData( "No membership uniqueness issue in " + tableName );

  }
}
