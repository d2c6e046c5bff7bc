/*
 * Diagnostic check that runs the oiddt program from the Oracle home's ldap/bin directory and
 * returns the lines it prints on standard output as its result data.
 */
package oracle.ldap.oiddiag.sys;

import java.util.List;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.util.CmdRunner;

public class OidDiagSYS01 extends OidDiag
{
   public String getDescription()
   {
    return "System/Process information";
   }

   public DiagResult collect(DiagContext ctx) throws Exception
   {
     DiagResult result = new DiagResult();

     CmdRunner cmdrunner = new CmdRunner();
     String cmd[] = {ctx.getOracleHome()+"/ldap/bin/oiddt"};
     // The false flag reads standard output, and any line starting with "Executing command " is
     // also echoed to the console.
     List cmd_result = cmdrunner.run(cmd, false, "Executing command ");
     result.addData(cmd_result);

     return result;
   }
}
