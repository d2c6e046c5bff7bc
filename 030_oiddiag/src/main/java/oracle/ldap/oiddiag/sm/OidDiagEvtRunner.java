package oracle.ldap.oiddiag.sm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ldap.oiddiag.DiagContext;
import oracle.ldap.oiddiag.DiagResult;
import oracle.ldap.oiddiag.OidDiag;
import oracle.ldap.oiddiag.ResultWriter;

/**
*
* This is used to diagnose OID security issues using event tracking
* reports.
*/
public class OidDiagEvtRunner {

  /**
   * Report type codes for OidDiagEvtRept03; any value other than BIND_REPORT takes the COMPARE
   * branch there.
   */
  public static final int BIND_REPORT = 0;
  public static final int COMPARE_REPORT = 1;
  public static final String CONVERT = "";

  private DiagContext ctx;
  private ResultWriter writer;

 /**
  * Constructor.
  */
  public OidDiagEvtRunner(DiagContext ctx) {
    this.ctx  = ctx;
    this.writer = ctx.getWriter();
  }
 
  /**
   * Collects events based on a set of pre defined 
   * reports
   */
  public void collect() throws Exception {

    DiagResult result = null;
    
    try {
      writer.startMsg();
     
      //pre process the inputs	
      List input = getOptions();
      // Iterate through diagnostic modules to execute
      for (Iterator iter = input.listIterator(); iter.hasNext();) {
        // Collect data
        OidDiag diagObj = (OidDiag)iter.next();
        writer.startDiag(diagObj);
        // A failing report is logged and the loop moves on, and endDiag is still called for it.
        try {
          result = diagObj.collect(ctx);
        } catch (Exception ex) {
          ex.printStackTrace();
          // Log exception without aborting program execution
          writer.logException(ex);
        }
        writer.endDiag(diagObj);
      }
      //now end the message 
      writer.endMsg(ctx);
    } catch (Exception e) {
        // Failures outside the per-report loop, such as in startMsg or endMsg, are only printed;
        // collect does not rethrow them.
        e.printStackTrace();
    } 
  } //collect
  
  /**
   * Retrieve the list diagnostic objects to invoke based on inputs
   * Take into consideration input from user.
   */
  private List getOptions() {
    // Return list of all diagnostic objects requested for given test case
    List options = new ArrayList();

    int reportNum = ctx.getReportNum();
    // Values 1 to 5 select a single report; any other number runs all five in order.
    switch(reportNum) {
    case 1: options.add(new OidDiagEvtRept01()); break;
    case 2: options.add(new OidDiagEvtRept02()); break;
    case 3: options.add(new OidDiagEvtRept03()); break;
    case 4: options.add(new OidDiagEvtRept04()); break;
    case 5: options.add(new OidDiagEvtRept05()); break;
    default: 
            options.add(new OidDiagEvtRept01());
            options.add(new OidDiagEvtRept02());
            options.add(new OidDiagEvtRept03());
            options.add(new OidDiagEvtRept04());
            options.add(new OidDiagEvtRept05());
            break;
    }
    return options;
  } //get Options
} // RUNNER
