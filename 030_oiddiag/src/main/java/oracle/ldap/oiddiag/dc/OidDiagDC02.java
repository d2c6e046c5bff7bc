/*
 * Checks that each attribute listed in the semicolon-containing ds_attrstore values of entryid 92
 * has a matching catalog table. The table name is built from the text after the first semicolon
 * and looked up in tab through checkTable. checkTable runs its own prepared statement while the
 * main result set stays open. One error line is added per missing table, or a single success line
 * if none are missing.
 */
package oracle.ldap.oiddiag.dc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;

public class OidDiagDC02 	extends OidDiag 
{
  public String getDescription()
  {
    return "Catalog verification for attributes with more than 27 char name length";
  }
  
  public DiagResult collect(DiagContext ctx) throws Exception 
  { 
    DiagResult result = new DiagResult();
    Statement stmt = ctx.getDBodsConn().createStatement();

    ResultSet rset1 = 
      stmt.executeQuery("select attrval from ds_attrstore where entryid = 92  and attrval like '%;%'");

     // True while no table is missing; the first error clears it so the success line is skipped.
     boolean notfound = true;
     
      while (rset1.next())
      {
        String catname = rset1.getString(1);
        // For example, "x;foo" gives "CT_foo"; the query guarantees a semicolon, so indexOf never
        // returns -1 here.
        String tableName = "CT_" + catname.substring(catname.indexOf(";") + 1);
       
        if ( checkTable( tableName, stmt ) == false) {
        	 result.addData("Error: Catalog table for "+catname+" does not exist!");
        	 notfound = false;
        }
      }
      
      if ( notfound)
        result.addData("All attributes are fine." );
      
      rset1.close();
      stmt.close();
      return result;
  }
  
 /**
  * Returns true when tab has at least one row with that name; the result set and prepared
  * statement are closed on both paths.
  */
 private boolean checkTable( String tableName, Statement stmt )
    throws Exception
  {
    // own statement, so the caller's open result set on stmt is not closed
  	PreparedStatement pstmt = stmt.getConnection().prepareStatement(
      " select tname from tab where tname = ?");
    pstmt.setString(1, tableName);
  	ResultSet rset1    = pstmt.executeQuery();
 
    if ( rset1.next()) {
    	rset1.close();
    	pstmt.close();
     	return true;
    }
    rset1.close();
    pstmt.close();
    return false;
  }
  
  
	
    
}
