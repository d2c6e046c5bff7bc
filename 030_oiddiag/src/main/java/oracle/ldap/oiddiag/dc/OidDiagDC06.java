/*
 * Compares how many ct_objectclass rows hold 'referral' with how many rows in ct_orclguid, ct_cn
 * and ct_sn hold 'oidrefmgc2002'. Each table whose count differs from the ct_objectclass count
 * adds its own error line, so up to three errors can appear. Equal counts everywhere give one
 * success line. All four counts run on one statement, which is closed in finally.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC06 extends OidDiag {
	
	public String getDescription() {
		return "Check 'referral' entries consistency between ct_objectclass and other catalog tables.";
	}
	
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		boolean errorsFound = false;
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
	  long count_objclass = checkCount("ct_objectclass", "referral", stmt);
	  long count_orclguid = checkCount("ct_orclguid", "oidrefmgc2002", stmt);
	  long count_cn       = checkCount("ct_cn", "oidrefmgc2002", stmt);
	  long count_sn       = checkCount("ct_sn", "oidrefmgc2002", stmt);
	  
	  // For example, 5 referral rows in ct_objectclass against 4 matching ct_cn rows adds only the
	  // ct_cn error, provided the other two tables also show 5.
	  if ( count_objclass != count_orclguid) {
	  	result.addData("Error: Inconsistency found between ct_objectclass and ct_orclguid");
	  	errorsFound = true;
	  } 
	  
	  if ( count_objclass != count_cn) {
	  	result.addData("Error: Inconsistency found between ct_objectclass and ct_cn");
	  	errorsFound = true;
	  } 
	  
	  if ( count_objclass != count_sn) {
	  	result.addData("Error: Inconsistency found between ct_objectclass and ct_sn");
	  	errorsFound = true;
	  } 
	  
	  if (false == errorsFound)
	  	result.addData("No inconsistency found.");

		} finally {
			stmt.close();
		}
	  return result;	  	
	}
	
	/**
	 * Builds the query from tableName and refString and returns the single count, or 0 if no row
	 * comes back. The result set is closed before returning, which leaves stmt ready for the next
	 * call.
	 */
	private long checkCount( String tableName, String refString, Statement stmt )
    throws Exception
  {
  	ResultSet rset1    = stmt.executeQuery(
      " select count(*) from "  + tableName +
      " where attrvalue = '" + refString +"'"
    );
    
    long count=0;
    if ( rset1.next() ) {
    	count = rset1.getLong(1);
    }
    
    rset1.close();
    return count;
  }
}
