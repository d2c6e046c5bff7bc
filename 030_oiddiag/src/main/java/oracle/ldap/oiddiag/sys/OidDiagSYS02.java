/*
 * Diagnostic check that runs oidldapd with the -version argument from the Oracle home and returns
 * the lines it prints on standard error as its result data.
 */
package oracle.ldap.oiddiag.sys;

import java.util.List;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.util.CmdRunner;

public class OidDiagSYS02 extends OidDiag
{
   public String getDescription()
   {
     return "Binary version of 'oidldapd' executable";
   }

   public DiagResult collect(DiagContext ctx) throws Exception
   {
     DiagResult result = new DiagResult();

     CmdRunner cmdrunner = new CmdRunner();
     String cmds[] = {ctx.getOracleHome()+"/ldap/bin/oidldapd", "-version"};
     // True selects the process's error stream, which is where the version text is read from, and
     // the null pattern means no line is echoed.
     List cmd_result = cmdrunner.run(cmds, true, null);
     result.addData(cmd_result);

     return result;
   }
}
