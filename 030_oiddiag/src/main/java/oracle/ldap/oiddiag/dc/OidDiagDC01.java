/*
 * Reports every ct_dn entry whose entryid has no ds_attrstore row with attrname 'orclentrydn',
 * adding one data line per entry. When no entry turns up, it adds a single "No such entry." line
 * instead. The statement is closed in the finally block even if the query fails.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC01 extends OidDiag {
	
  public String getDescription() {	
	return "Entries present in ct_dn but with no corresponding 'orclentrydn' value in ds_attrstore";
  }
  
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
		ResultSet rset1 =
			 stmt.executeQuery("select entryid, rdn, parentdn from ct_dn where entryid not in (select entryid from ds_attrstore where attrname='orclentrydn') ");
			 
			 // Set by any returned row, so the fallback message appears only for an empty result.
			 boolean found = false;
			 
			 while (rset1.next())
			 {
			 	  result.addData("Inconsistent entry:  entryid=" + rset1.getString(1)+
			 	                 "  rdn="+rset1.getString(2)+"  pdn="+rset1.getString(3));
			 	  	found = true;
			 }
			 if (!found)
			 result.addData("No such entry."); 
			
			rset1.close();
		} finally {
			stmt.close();
		}
		  	
		return result;
	}
}
