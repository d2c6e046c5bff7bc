/*
 * Turns command-line arguments into an operation and open files on a DiagContext. parse builds a
 * CmdArgParser from the params table and keeps it in a static field. getOperations then picks one
 * of the four operation flags and, for the audit report, the report number and format. getFiles
 * runs later, once the operation is set, and reuses the same parser to open the reader and writer
 * that operation needs and to record the output name. Parameter errors print usage and end the
 * process with status 1, while bad combinations end it with status 0.
 */
package oracle.ldap.oiddiag;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ldap.util.ParameterException;
import oracle.ldap.util.param.CmdArgParser;
import oracle.ldap.util.param.ParameterDescriptor;
import oracle.ldap.util.param.ParameterParser;

/**
 * This class defines how the command line parameters are handled. Each
 * command line parameter is defined in a ParameterDescriptor and the
 * full set of parameters in the params array.
 */

public class DiagCmdParser
{
  /**
   * Set by parse and read by getOperations and getFiles, so getFiles depends on parse having run
   * first in the same process.
   */
  private static ParameterParser m_cmdargparser = null;
  private static String TRUE = "true";
  private static String FALSE= "false";
  private static String TARGET_FILE = "targetfile";
  private static String IN_FILE = "infile";
  private static String OUT_FILE = "outfile";
  private static String DEFAULT_FILE= "oiddiag.txt";
  private static String REPORT_FORMAT = "output_format";
  private static String REPORT_NUM = "report_num";
  
  /**
   * Every option is optional, and the four operation flags accept only true or false; the file,
   * report number and format options take free values, checked only in getOperations.
   */
  private static ParameterDescriptor[] params = {
    new ParameterDescriptor(DiagContext.OP_LISTDIAGS, false, new String[]{ TRUE, FALSE}, null),
    new ParameterDescriptor(DiagContext.OP_ALL, false, new String[]{ TRUE, FALSE}, null),
    new ParameterDescriptor(DiagContext.OP_SUB, false, new String[]{ TRUE, FALSE}, null),
    new ParameterDescriptor(DiagContext.OP_EVENT, false, new String[]{ TRUE, FALSE}, null),
    new ParameterDescriptor(TARGET_FILE, false, null, null),
    new ParameterDescriptor(OUT_FILE, false , null, null),
    new ParameterDescriptor(IN_FILE, false , null, null),
    new ParameterDescriptor(REPORT_NUM, false , null, null),
    new ParameterDescriptor(REPORT_FORMAT, false, null, null)
  }; 

  public static void parse(String[] args, DiagContext ctx) throws Exception
  {
    try {
      m_cmdargparser = new CmdArgParser (params, args);
      m_cmdargparser.parse ();
      getOperations(ctx, args);
    } catch(ParameterException ipe) {
      System.out.println(ipe.getMessage() );
      usage();
      System.exit(1);
    }	
  } 
  
  private static void getOperations(DiagContext ctx, String[] args) throws Exception {
    int numInput=0;
    // No arguments at all shows usage and exits with status 0 before any flag is read.
    if(args.length == 0 ) {
      usage();
      System.exit(0);
    } else {
      if(m_cmdargparser.get(DiagContext.OP_LISTDIAGS) != null )         numInput++;
      if(m_cmdargparser.get(DiagContext.OP_ALL) != null )               numInput++;
      if(m_cmdargparser.get(DiagContext.OP_SUB) != null )               numInput++;
      if(m_cmdargparser.get(DiagContext.OP_EVENT) != null )             numInput++;
      // Operation flags are mutually exclusive: listdiags=true collect_all=true counts 2 and ends
      // with usage.
      if(numInput > 1) {
        usage();
        System.exit(0);
       }
    } //else
    
    if ( m_cmdargparser.get(DiagContext.OP_LISTDIAGS) != null ) {
      // A flag given as false leaves the operation null, so getFiles opens nothing, setup skips
      // the connection and no operation runs.
      if ( m_cmdargparser.get(DiagContext.OP_LISTDIAGS).getValue().equalsIgnoreCase(TRUE) ){
	ctx.setOperation(DiagContext.OP_LISTDIAGS);
      } 
    } else if( m_cmdargparser.get(DiagContext.OP_ALL) != null  ) {
      if ( m_cmdargparser.get(DiagContext.OP_ALL).getValue().equalsIgnoreCase(TRUE) ) {
	ctx.setOperation(DiagContext.OP_ALL);
      }
    }else if( m_cmdargparser.get(DiagContext.OP_SUB) != null   ) {
      if ( m_cmdargparser.get(DiagContext.OP_SUB).getValue().equalsIgnoreCase(TRUE) ) {
	ctx.setOperation(DiagContext.OP_SUB);
      }
    }else if( m_cmdargparser.get(DiagContext.OP_EVENT) != null   ) {
      if ( m_cmdargparser.get(DiagContext.OP_EVENT).getValue().equalsIgnoreCase(TRUE) ) {
	ctx.setOperation(DiagContext.OP_EVENT);
      }
      // Report number and format are read only for the audit report; with other operations they
      // are ignored.
      if ( m_cmdargparser.get(REPORT_NUM) != null ) {
	int reportNo=0;
	try {
	  reportNo = Integer.parseInt(m_cmdargparser.get(REPORT_NUM).getValue());
	  // Accepted values are 0 through 5: report_num=3 stores 3, while 7 or abc both print the
	  // error and usage and exit with status 0.
	  if (reportNo < 0 || reportNo > 5) {
	    throw new NumberFormatException("Report Number must be 1 -- 5 ");
	  }
	} catch (NumberFormatException e) {
	  System.out.println("Wrong input with report number!");
	  usage(); 
	  System.exit(0);
	}
	ctx.setReportNum(reportNo);
      }
      if( m_cmdargparser.get(REPORT_FORMAT) != null ) {
        // Only HTML, in any letter case, changes the format; any other value keeps the context's
        // text default.
        if ( m_cmdargparser.get(REPORT_FORMAT).getValue().equalsIgnoreCase("HTML") ) {
	  ctx.setReportFormat( DiagContext.HTML_FORMAT);
	}
      }
    } else {
      // Reached when none of the four operation flags was given, for example when only outfile=x
      // is passed.
      throw new ParameterException("Error: Not a valid command line parameter!\n");
    }
  } //getOperations

    /**
     * listdiags writes to targetfile or the default oiddiag.txt. collect_all and audit_report
     * write to outfile or a generated timestamped name. collect_sub reads its option list from
     * infile or the default oiddiag.txt and writes to outfile or a generated name. FileWriter
     * truncates an existing file, and a failure to open propagates to the caller.
     */
    public static void getFiles(DiagContext ctx) throws Exception {
      String filename="";
      if ( ctx.getOperation() == DiagContext.OP_LISTDIAGS ) {
	if(m_cmdargparser.get(TARGET_FILE) != null) {
	  filename = m_cmdargparser.get(TARGET_FILE).getValue();
	} else {
	  // defaultPath is set by DiagContext.setup before this runs, so this yields
	  // ORACLE_HOME/ldap/log/oiddiag.txt.
	  filename = ctx.defaultPath+DEFAULT_FILE;
	}
	ResultWriter writer = new ResultWriter(new BufferedWriter(new FileWriter(filename)));
	ctx.setWriter (writer);
      } else if ( ctx.getOperation() == DiagContext.OP_ALL ||
		  ctx.getOperation() == DiagContext.OP_EVENT ) {
	if(m_cmdargparser.get(OUT_FILE) != null) {
	  filename = m_cmdargparser.get(OUT_FILE).getValue();
	} else if( ctx.getOperation() == DiagContext.OP_EVENT ) {
	  // The audit report gets its own name prefix and an .html or .log suffix, taken from the
	  // report format set during parsing.
	  filename = generateLogFile(ctx, true);
	} else {
	  filename =  generateLogFile(ctx, false);
	}  
	ResultWriter writer = new ResultWriter(new BufferedWriter(new FileWriter(filename)));
	ctx.setWriter (writer);
      } else if ( ctx.getOperation() == DiagContext.OP_SUB ) {
	if(m_cmdargparser.get(IN_FILE) != null) {
	  filename = m_cmdargparser.get(IN_FILE).getValue();
	} else {
	  filename = ctx.defaultPath+DEFAULT_FILE;
	}
	BufferedReader reader = new BufferedReader(new FileReader(filename));
	ctx.setReader (reader);

	// filename is reused here, so from this point it holds the output name, and that name, not the
	// input one, is recorded below.
	if(m_cmdargparser.get(OUT_FILE) != null) {
	  filename = m_cmdargparser.get(OUT_FILE).getValue();
	} else {
	  filename = generateLogFile(ctx, false);
	}
	ResultWriter writer = new ResultWriter(new BufferedWriter(new FileWriter(filename)));
	ctx.setWriter (writer);
      }     
      // With no operation set none of the branches run, and the recorded name stays empty.
      ctx.setOutputFileName(filename);
  }
  
  
  /**
   * Prints usage info.
   */
  public static void usage()
  {
    System.out.println("Usage:  oiddiag [options] \nOptions: \n         listdiags=true    [targetfile=file_name]\n         collect_all=true  [outfile=file_name]\n         collect_sub=true  [infile=input_file_name, outfile=file_name]\n         audit_report=true [outfile=file_name]\n\nNote: \n   Default targetfile will be \"oiddiag.txt\" in ORACLE_HOME/ldap/log directory.\n   Default infile will be \"oiddiag.txt\" in ORACLE_HOME/ldap/log directory.\n   Default outfile will be \"oiddiag<timestamp>.log\" in ORACLE_HOME/ldap/log directory.\n   Default outfile for audit report will be \"oid_audit_report<timestamp>.log\n                                            in ORACLE_HOME/ldap/log directory.\n\nExamples: \n   1. To list the diagnostics that are available to be collected :\n      oiddiag listdiags=true   \n   2. To collect all the diagnostics :\n      oiddiag collect_all=true   \n   3. To collect specific diagnostics which are listed in file  'diagin.txt': \n      oiddiag collect_sub=true infile=diagin.txt\n   4. To collect audit report: \n      oiddiag audit_report=true");             
  } // usage

  /**
   * Generates default name for log file. 
   * The format of log file is 
   * oiddiag<timestamp>.log, or oid_audit_report<timestamp>.log/.html
   * for the audit report.
   */
  private static String generateLogFile(DiagContext ctx, boolean isAudit) {
    Date date = new Date();
    // The stamp is 14 digits in year, month, day, hour, minute, second order from the local clock,
    // so two runs in the same second produce the same name. With ORACLE_HOME /oh the result is
    // /oh/ldap/log/oiddiag, then the stamp, then .log.
    SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmmss");
    StringBuffer buffer = new StringBuffer();
    // This format overload requires a FieldPosition; its result is not read afterwards.
    FieldPosition pos = new FieldPosition(0);
    formater.format(date, buffer, pos);
    if (isAudit) {
      String fileName = ctx.defaultPath+"oid_audit_report"+buffer.toString();
      if( ctx.getReportFormat() == DiagContext.HTML_FORMAT) {
	fileName = fileName + ".html";
      }else {
        fileName = fileName + ".log";	
      }
      return fileName;
    }
    return ctx.defaultPath+"oiddiag"+buffer.toString()+".log";
  }

  
} // DiagCmdParser
