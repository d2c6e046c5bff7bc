/*
 * Checks ct_dn and then ct_orclnormdn for entryid values held by more than one row, adding one
 * line per table to the result. Both checks share one statement, which is closed in finally.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC05 extends OidDiag {
	
	public String getDescription() {
		return "All rows in ct_dn and ct_orclnormdn should have distinct entryid.";
	}
	
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
		check("ct_dn", stmt, result);
		check("ct_orclnormdn", stmt, result);
		
		} finally {
			stmt.close();
		}
		return result;
		
	}
	
	private void check( String tableName, Statement stmt, DiagResult result )
    throws Exception
  {
  	// The nested aggregate gives the largest group size; groups of 1, 1 and 2 rows yield 2 and the
  	// error. An empty table yields NULL, which getInt reads as 0, so it reports no duplicates.
  	ResultSet rset1    = stmt.executeQuery(
      " select max  (count(*)) from "  + tableName +
      " group by entryid "
    );
    
    if ( rset1.next() ) {
    	
    	if ( rset1.getInt(1) > 1) 
    	  result.addData("Error: Found rows with same entryid in " +  tableName );
    	else
    	  result.addData("No rows have same entryid in " +  tableName );
    }
    rset1.close();
  }
  
}
