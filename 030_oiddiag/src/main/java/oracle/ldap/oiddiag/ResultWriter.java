/*
 * Writes the diagnostic report as plain text or HTML, depending on the format field that every
 * output method checks. Any value other than the HTML constant is treated as text. Output goes
 * through the inherited PrintWriter, and log and startDiag can also echo to System.out. The
 * opening and closing tags are split across pairs of methods: startMsg and endMsg wrap the page
 * body, and beginReport and endReport wrap a table. Each pair must be called in that order around
 * the calls it encloses. setFormat must come before startMsg, or the HTML opening tags are
 * skipped.
 */
package oracle.ldap.oiddiag;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Date;
import java.util.Enumeration;

public class ResultWriter extends PrintWriter {

		/**
		 * Starts as text; only the exact HTML constant switches a method into its markup branch.
		 */
		private char     format = DiagContext.TEXT_FORMAT;
	
	  public ResultWriter(Writer outfile) {
        super(outfile);
    }
    
    /**
     * Emits the HTML and BODY opening tags before the first log line, so in HTML mode this must
     * precede any other output.
     */
    public void startMsg( )
    {
    		
    		if (format == DiagContext.HTML_FORMAT)
    			println("<HTML><BODY>");
    			
    		String msg = "Starting the collection of diagnotics...\n";
        log(msg, true );

        if (format == DiagContext.HTML_FORMAT)
        	println("<br>");
    }
    public void setFormat(char form)
    {
    	this.format = form;
    }
    public char getFormat()
    {
    	return this.format;
    }
 
    /**
     * Writes the closing BODY and HTML tags after the final log line; ctx supplies only the output
     * file name shown on the console and in the report.
     */
    public void endMsg( DiagContext ctx )
    {
    		
    		if (format == DiagContext.HTML_FORMAT)
    			println("<br><br>");
    		
        String msg = "\n\nDone! the output file is " + 
                                ctx.getOutputFileName() ;
       log(msg, true );
       
       if (format == DiagContext.HTML_FORMAT)
    			println("</BODY></HTML>");
    }
        
    /**
     * Prints the description to the console whatever the format. The report line adds a timestamp
     * and the class name, e.g. "OIDDIAG Executing: [pkg.OidDiagDC01, Entries present ...]". It is
     * preceded by a horizontal rule in HTML or by two blank lines in text.
     */
    public void startDiag( OidDiag diagObj )
    {
    	   System.out.println("OIDDIAG Executing: [" + diagObj.getDescription()+"]");
        String msg =  new Date().toString() +
                      "\n OIDDIAG Executing: [" + 
                      diagObj.getClass().getName() +
                      ", " + diagObj.getDescription()+"]";
                      
        if (format == DiagContext.HTML_FORMAT)
        		println("<hr><br>"+msg);
        else 
        	println("\n\n" + msg);
    }
    
    public void endDiag  ( OidDiag diagObj )
    { 	    
        log("Done Executing: [" + diagObj.getClass().getName() +
        			", " + diagObj.getDescription(), false );
    }
    
    /**
     * Writes each data item of the result on its own line using toString, adding a br tag in HTML,
     * then ends with an empty line.
     */
    public void logDiag( DiagResult result )
    {
         println( new Date().toString() +"\n" +
                       "Diagnotics Information: \n" );
         
        for( Enumeration e = result.getData().elements();
                  e.hasMoreElements() ;  ) 
        {
        	if (format == DiagContext.HTML_FORMAT)
        		println(e.nextElement().toString() + "<br>");
        	else
        		println(e.nextElement().toString());
        }
        
        println("" );
    }
    
    public void logRecommend(String recommend )
    {
        log("Diagnostic Recommendation: " + recommend, false);
    }
   
     public void logException ( Exception ex )
     {
         log("Diagnostic Exception: " + ex , true );    
     }
     
     /**
      * Every message is prefixed with the current date on its own line; in text mode that is the
      * date, a newline, then msg. The console echo, when requested, prints only msg and flushes so
      * it appears at once.
      */
     public void log ( String msg, boolean printConsole )
     {
     	
     	if (format == DiagContext.HTML_FORMAT)
     		println(new Date().toString() + "<br>" + 
     		                       msg +"<br>" ) ;
     	else
     		println(new Date().toString() + "\n" + 
     		                       msg );
                      
        if ( printConsole )
        {
            System.out.println(msg);
            System.out.flush();
        }
     }
     
     /**
      * Opens a table only in HTML; text mode writes nothing here, and endReport adds just a blank
      * line.
      */
     public void beginReport() {
     	  if (format == DiagContext.HTML_FORMAT)
     		print("<table border=1>");
     }
     
     public void tableTitle( String titleStr ) 
     {
     	  if (format == DiagContext.HTML_FORMAT)
     		println("<p><h3>"+titleStr+"</h3><p>");
     	  else
     		println("\n"+titleStr);
     }
     
      
    public void tableDesc( String desc ) {
    	if (format == DiagContext.HTML_FORMAT)
     		println("<br><h4>"+desc+"</h4></br>");
     	else
     		println("\n"+desc);
    }
    
    /**
     * Text headers are joined with two spaces and followed by a dashed rule; in HTML the header is
     * an ordinary table row of td cells. A null array throws NullPointerException.
     */
    public void tableColumn(String[] columns) {
     	
     	
     	if (format == DiagContext.HTML_FORMAT) 
     	{
     		print("<tr>");
        for (int i=0;i<columns.length;i++)
         print("<td>"+columns[i]+"</td>");
        
       print("</tr>");
       
     	}
     	else {
     		print("\n");
     	  for (int i=0; i<columns.length; i++) {
    		print(columns[i]+"  ");
    	  }	
    	println("\n----------------------------------------------------------------");
    	}
    }
     
    /**
     * Text rows separate values with one space and end with a newline; HTML rows put a newline
     * after the closing tr tag.
     */
    public void tableRow( String[] data ) {
     	if (format == DiagContext.HTML_FORMAT) 
     	{
     		print("<tr>");
      	for (int i=0;i<data.length;i++)
        	print("<td>"+data[i]+"</td>");
       	
        print("</tr>\n"); 
     	}
     	else {
     		for (int i=0;i<data.length;i++)
        	print(data[i]+" ");
       	print("\n"); 
     	}
    }
    
    public void endReport() {
    	if (format == DiagContext.HTML_FORMAT)
     		print("</table>");
     	else println("");
    }
     
}
