/*
 * Compares the total row count of ds_battrstore with the number of ds_attrstore rows whose attrval
 * is 'DS_BATTRSTORE' and whose attrkind is not 't'. It adds one error or success line.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC09 extends OidDiag {
	
	public String getDescription() {
		return "Consistency check for binary attributes between ds_attrstore and ds_battrstore.";
	}
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();		
		Statement stmt = ctx.getDBodsConn().createStatement();
		
		ResultSet rset1 = stmt.executeQuery(" select count(*) from ds_battrstore");
		long count_battr=0;
		
		if (rset1.next())
		 count_battr = rset1.getLong(1);
		
    rset1.close();
    
    // Reusing stmt works here because the first result set was already closed. Rows whose attrkind
    // is NULL fail the != test and are not counted.
    rset1 = stmt.executeQuery(" select count(*) from ds_attrstore where" +
               " attrval = 'DS_BATTRSTORE'  and attrkind != 't'");
    
    long count_attr=0;
    if (rset1.next())
		 count_attr = rset1.getLong(1);
		
		 rset1.close();
		 stmt.close();
		 
		 
		 
		// A difference in either direction is an error, e.g. 10 stored binary values against 9
		// referencing rows.
		if ( count_battr != count_attr) 
			result.addData("Error: Inconsistency of binary attribute values found between ct_attrstore and ct_battrstore");
		else
			result.addData("Binary attribute values are consistent between ct_attrstore and ct_battrstore");
    return result;
	}
}
