package oracle.ldap.oiddiag;

import oracle.ldap.oiddiag.sm.OidDiagEvtRunner;

/**
 * This is the main entrance to the oiddiag program.
 * It parses the command line, sets up the context and runs
 * the selected operation: listdiags, collect_all, collect_sub
 * or audit_report.
 */

public class Main
{
  private static DiagContext ctx;

  /**
   * destroy runs after a failure too, closing opened files and the connection. A System.exit
   * inside the parser skips it.
   */
  public static void main(String[] args) {
    try {
      setup(args);
      run();
    } catch ( Exception e ) {
      System.out.println("Error: "+e);
      e.printStackTrace();
    } finally {
      destroy();
    }
  }

  private static void  setup(String args[]) throws Exception{
    ctx = new DiagContext();
    DiagCmdParser.parse(args, ctx);
    ctx.setup();
  }

  private static void destroy() {
    try {
      ctx.destroy();
    } catch ( Exception e ) {
      System.out.println("Error: "+e);
      ctx.log(java.util.Arrays.toString(e.getStackTrace()), false);
    }
  }

  private static void run() throws Exception {
    DiagRunner runner = new DiagRunner(ctx);
    // A null operation, from a flag given as false, matches no branch and does nothing.
    if ( ctx.getOperation() == ctx.OP_LISTDIAGS ) {
      runner.listDiags();
    } else if( ctx.getOperation() == ctx.OP_ALL ) {
      runner.collect(true);
    } else if ( ctx.getOperation() == ctx.OP_SUB ) {
      runner.collect(false);
    } else if (  ctx.getOperation() == ctx.OP_EVENT )  {
      OidDiagEvtRunner evtRunner = new OidDiagEvtRunner(ctx);
      evtRunner.collect();
    }
  }

}
