/*
 * Holds the shared state of a run: the chosen operation and report settings, the reader and writer
 * opened for it, and the database connection. DiagCmdParser.parse sets the operation first. setup
 * then derives the log directory and has DiagCmdParser.getFiles open the files. For every
 * operation except listdiags, setup also prompts for connection details and connects, and destroy
 * closes what was opened. Operations are compared by reference, which holds because the parser
 * passes these same constant objects to setOperation.
 */
package oracle.ldap.oiddiag;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.naming.ldap.LdapContext;

import oracle.jdbc.OracleDriver;
import oracle.ldap.oiddiag.util.GetUserInput;

/**
 * This class store all the context information for
 * the oiddiag tool.
 */

public class DiagContext
{
  /**
   * These names double as the command-line flag names in DiagCmdParser.
   */
  public static String OP_LISTDIAGS = "listdiags";
  public static String OP_SUB   = "collect_sub";
  public static String OP_ALL	   = "collect_all";
  public static String OP_EVENT = "audit_report";


  /**
   * 'H' selects HTML output for the audit report; any other value, including the default 'T',
   * gives text.
   */
  public static char    HTML_FORMAT   = 'H';
  public static char    TEXT_FORMAT   = 'T';
  
  // JDBC connection
  private Connection dbOdsConn=null; // ODS schema
  private Connection dbSysConn=null; // sys schema

  private LdapContext ldapNonSSL=null;
  private LdapContext ldapSSL=null;  
  private ResultWriter writer=null;
  private BufferedReader reader=null;
  private String operation;
  private char report_format;
  private int report_num=0;
 
  /**
   * setup sets this to ORACLE_HOME plus "/ldap/log/", and DiagCmdParser uses it for default file
   * names, so it is null until setup runs.
   */
  public String defaultPath = null;
  public String outputFileName = "";

  public DiagContext()
  {
    dbOdsConn=null;
    dbSysConn =null;
    ldapNonSSL=null;
    ldapSSL=null;
    writer=null;
    reader=null;
    report_num=0;
    report_format = TEXT_FORMAT;    
  }

  public void setup() throws Exception
  {
    // Read from a Java system property, so it must be passed with -D; without it setup fails
    // before any file is opened.
    String ORACLE_HOME = System.getProperty("ORACLE_HOME");
    
    if( ORACLE_HOME == null) {
      throw new DiagException("Enviorment variable ORACLE_HOME is not set!");
    }
    defaultPath = ORACLE_HOME+"/ldap/log/";
    //sets the reader/writer based on operation
    DiagCmdParser.getFiles(this);
    // Only the audit report switches the writer to HTML, and the writer must already exist, so
    // this step must follow getFiles.
    if ( writer != null && operation == OP_EVENT && 
	 report_format == HTML_FORMAT) {
      writer.setFormat(HTML_FORMAT);
    }
    // listdiags only scans classes, so it skips the connection, as does a null operation.
    if (operation != null && operation != OP_LISTDIAGS ) { // not listdiags
      // initialize JDBC connection
      DriverManager.registerDriver(new OracleDriver());
      new BufferedReader (new InputStreamReader(System.in));
      GetUserInput userInput = new GetUserInput();
      System.out.println ("");
      String msg= "Enter fully domain-qualified database host name: ";
      
      String dbHost = userInput.readInput(msg).trim();
      System.out.println ("");
      
      msg= "Enter database listener port number: ";
      String dbLsnrPort = userInput.readInput(msg).trim();
 
      System.out.println ("");
      msg= "Enter database service name(SERVICE_NAME in tnsnames.ora file): ";
      
      String dbServiceName= userInput.readInput(msg).trim();
 
      System.out.println ("");
      msg= "Enter ODS DB user password: ";
      
      String dbPasswd= userInput.readInputMasked(msg).trim();


      // Builds a thin-driver URL of the form jdbc:oracle:thin:@//host:port/service from the three
      // answers, then connects as user ods with the masked password.
      String url= "jdbc:oracle:" + "thin:@//"+dbHost+":"+dbLsnrPort+"/"+dbServiceName; 
      msg= "Now connecting to the Database \n";
      log(msg, true);
      // The elapsed connect time goes to the output file through log, not to the console.
      long date1 = System.currentTimeMillis();
      dbOdsConn = DriverManager.getConnection(url, "ods", dbPasswd);
      long date2 = System.currentTimeMillis();
      long millis = date2 - date1;
      msg= "It took "+millis+" milliseconds to connect to the Database\n";      
      log(msg, true);			  
    }
  }

  public void destroy() throws Exception
  {
    // Closes the writer, then the reader, then the connection; an exception from one close skips
    // the rest.
    if ( writer != null ) writer.close();
    if ( reader != null) reader.close();
    if ( dbOdsConn != null) dbOdsConn.close();
  }

  public ResultWriter getWriter() {
    return writer;
  }

  public void setWriter(ResultWriter writer) {
    this.writer = writer;
  }

  public BufferedReader getReader() {
    return reader;
  }

  public void setReader(BufferedReader reader) {
    this.reader = reader;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  public Connection getDBodsConn() {
    return dbOdsConn;
  }

  //log the message to file
  public void log(String msg, boolean printConsole)  {
    // Messages logged before getFiles sets a writer, or when none is opened, are dropped.
    if (writer != null )
      writer.log(msg, true);
  }

  public String getOutputFileName() {
    return outputFileName;
  }

  public String getOracleHome() {
    return System.getProperty("ORACLE_HOME");
  }

  public void setOutputFileName(String name) {
    outputFileName = name;
  }

  public void setReportNum( int num) {
    report_num = num;
  }

  public int getReportNum() {
    return report_num;
  }

  public void setReportFormat( char format) { 
    report_format = format;
  }
 
  public char getReportFormat() {
   return report_format;
  }

}
