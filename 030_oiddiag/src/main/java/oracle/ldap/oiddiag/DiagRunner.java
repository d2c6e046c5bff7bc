/*
 * Drives the listdiags and collect operations against a prepared DiagContext, sending each
 * diagnostic's result to the context's writer.
 */
package oracle.ldap.oiddiag;

import java.util.Iterator;
import java.util.List;

/**
 * This class defines the main logic of running diagnostic tools.
 */

public class DiagRunner
{
  private DiagContext ctx;
  private ResultWriter writer;
  
  public DiagRunner(DiagContext ctx) {
    this.ctx = ctx;
    // The writer is captured here, so the runner must be built after setup has opened it.
    writer = ctx.getWriter();
  }

/**
 * Get the diagnostic list. 
 */
  public void listDiags() throws Exception {
    String msg = "Starting to list all diagnotics...\n";
    System.out.println(msg);
    DiagOptions options = new DiagOptions();
    List list = options.list();
    OptionFileHandler optionfile = new OptionFileHandler();
    // Writes the class name and description of each diagnostic to the listdiags target file.
    optionfile.write(ctx.getWriter(), list);
    String endMsg = "Finished list diagnostics and the output file is "+ ctx.getOutputFileName();
    System.out.println(endMsg);
    System.out.flush();
  }
  
  public void collect(boolean isAll) throws Exception {
    DiagResult result = null;
    writer.startMsg();
    List input = getOptions(isAll); 
    Iterator iter = input.listIterator();

    while(iter.hasNext()) {
      OidDiag diagObj = (OidDiag)iter.next();
      writer.startDiag(diagObj);
      result = null;
      // A failing diagnostic is logged and the loop moves on; its result stays null, so no
      // recommendation is written for it.
      try {
	result = diagObj.collect(ctx);
	writer.logDiag(result);
      } catch ( Exception ex ) {
	writer.logException(ex);
      } 
      if(result != null && result.getRecommend() != null) {
	writer.logRecommend(result.getRecommend());
      }
      writer.endDiag(diagObj);
    }  
    writer.endMsg(ctx);
  }

/**
 * Get user selected system data options.
 */
  private List getOptions(boolean isAll) throws Exception {
    List input=null;
    if(isAll) {
      DiagOptions options = new DiagOptions();
      input = options.list();
    } else { // sub
      OptionFileHandler optionfile = new OptionFileHandler();
      input = optionfile.read(ctx.getReader());
    }
    return input;
  }
  
} //DiagRunner
