/*
 * Lists ct_dn entries whose entryid has no row at all in ct_orclnormdn, adding one line per entry
 * with its entryid, rdn and parent DN. If the query returns nothing, it adds "No such entry."
 * instead. The statement is closed in finally whether or not the query succeeds.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC03 extends OidDiag {
	
	public String getDescription() {
		return "Entries that have no row in ct_orclnormdn" ;
	}
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();
		try {
		
		ResultSet rset1 =
			 stmt.executeQuery("select entryid, rdn, parentdn from ct_dn where entryid not in (select entryid from ct_orclnormdn)");
			 			 
			 // Any returned row suppresses the fallback message.
			 boolean found = false;
			 while (rset1.next())
			 {
			 	     result.addData("Inconsistent Entry: entryid="+ rset1.getString(1)+
                    "  rdn="+rset1.getString(2)+"  pdn="+rset1.getString(3) );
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
