/*
 * Answers a liveness check with a fixed HTML page saying the service is running, and GET is
 * handled by the same code as POST. When performance logging is on, doPost measures its own
 * elapsed milliseconds and logs the total.
 */
package oracle.security.sso.server.ui;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.security.sso.server.util.SSODebug;

public class SSOStatusServlet extends HttpServlet {
    private static String CLASS_NAME = "SSOStatusServlet: ";

    public void init() {}

    public void  destroy(){}
    
    public void doGet(HttpServletRequest req, HttpServletResponse res)
			 throws ServletException, java.io.IOException {
		if (SSODebug.dbgMsg) SSODebug.print(SSODebug.INFO, CLASS_NAME+"Entered doGet method ...");
			doPost(req,res);
		if (SSODebug.dbgMsg) SSODebug.print(SSODebug.INFO, CLASS_NAME+"Leaving doGet method");
			  
    }
	
    public void doPost(HttpServletRequest req, HttpServletResponse res)
			 throws ServletException, java.io.IOException {
	
		if (SSODebug.infoMsg) 
			SSODebug.print(SSODebug.INFO, CLASS_NAME+"Entered doPost method ...");
		long start_perf=0;
  		// start_perf stays 0 when performance logging is off, and the elapsed time is computed
  		// only under that same flag.
  		if (SSODebug.perfMsg)	start_perf = System.currentTimeMillis();	
  		res.setContentType("text/html; charset=UTF-8");
      	req.setCharacterEncoding("UTF-8");
  		java.io.PrintWriter out=res.getWriter();
  		out.println("<html>");
		out.println("OC4J_SECURITY is running.");
		out.println("</html>");
		if (SSODebug.perfMsg){
			long end_perf = (System.currentTimeMillis()-start_perf);
		    SSODebug.logPerfMesg("Total time spent to get SSO status: "+end_perf + " ms");
		}	
		if (SSODebug.dbgMsg) SSODebug.print(SSODebug.INFO, CLASS_NAME+"Leaving doPost method");
	}
}
