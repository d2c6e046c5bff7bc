/*
 * Checks whether ds_attrstore holds a row for entryid 912 whose orclindexedattribute value is
 * orclnormdn. It reports ct_orclnormdn as cataloged if such a row exists, and adds an error line
 * otherwise.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC04 extends OidDiag {
	
	public String getDescription() {
		return "Verify whether ct_orclnormdn is cataloged";
	}
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
		ResultSet rset1 = 
			 stmt.executeQuery("select attrval from ds_attrstore where entryid=912 and attrname='orclindexedattribute' and attrval='orclnormdn'");
		 
		 // Only existence matters: one or several matching rows give the same success line.
		 if (rset1.next())
			result.addData ("ct_orclnormdn is cataloged.");
		else
			result.addData("Error: ct_orclnormdn is NOT cataloged.");
		     
		  rset1.close();
		} finally {
			stmt.close();
		}
		  return result;
	}
	
	

}
