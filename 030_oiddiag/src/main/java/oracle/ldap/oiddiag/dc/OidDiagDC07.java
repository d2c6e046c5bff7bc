/*
 * Detects any ct_orclguid value other than 'oidrefmgc2002' that is stored in more than one row,
 * and adds a single error or success line.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC07 extends OidDiag {
	
	public String getDescription() {
		return "Uniqueness check on orclguid";
	}
	
	public DiagResult collect(DiagContext ctx) throws Exception {
		
		DiagResult result = new DiagResult();
		Statement stmt = ctx.getDBodsConn().createStatement();		
		try {
	
		// The maximum count per attrvalue is the most rows sharing one value. With no qualifying
		// rows it is NULL, which getLong reads as 0, giving the success line.
		ResultSet rset1 = 
		   stmt.executeQuery(" select max( count(*) ) from ct_orclguid" +
		    	" where  attrvalue != 'oidrefmgc2002' group by attrvalue ");
		   
		   long count=0;
		   if (rset1.next())   
		   	count = rset1.getLong(1);
		   
		   rset1.close();
		   
		   if ( count > 1)
		   	result.addData("Error: duplicate value found in ct_orclguid.");
		   else
		   	result.addData("No duplicate value found in ct_orclguid.");
		   	
		} finally {
			stmt.close();
		}
		   return result;
	}
}
