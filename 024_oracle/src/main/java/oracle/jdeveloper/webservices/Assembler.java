package oracle.jdeveloper.webservices;

import java.awt.EventQueue;
import java.io.PrintStream;
import java.util.logging.Level;

import oracle.ide.Ide;
import oracle.ide.log.LogPrintStream;
import oracle.j2ee.ws.common.tools.api.WebServicesToolsApi;
import oracle.j2ee.ws.common.tools.api.WebServicesToolsFactory;
import oracle.jdevimpl.webservices.ide.WebServicesLogPage;

/**
 * Provides access to the common library's {@link WebServicesToolsApi} and
 * routes its logging into a JDeveloper log page.
 */
public class Assembler {
    /**
     * Declared before the static block, so it is already set when the block below hands it the
     * logging settings; moving it after the block would leave it null there.
     */
    private static final WebServicesToolsApi s_wsa = WebServicesToolsFactory.getWebServicesToolsApi();
    private static final PrintStream s_lps;
    
    static {
        // Log messages to JDeveloper using the web services log page.
        final Level[] level = new Level[] { Level.WARNING };
        s_lps = new LogPrintStream(WebServicesLogPage.createOrAccessLogPage());
        // Initialize logging in common code
        s_wsa.initializeLogging(Assembler.s_lps, Ide.getEnvironOptions().getEncoding(), level[0]);
    }
    
    /**
     * Retrieves a {@link WebServicesToolsApi} for performing web services-related
     * tasks through the common code
     *
     * @return a {@link WebServicesToolsApi} instance
     */
    public static final WebServicesToolsApi getAssembler() {
        return Assembler.s_wsa;
    }

    /**
     * Cleans up the web services tool logging PrintStream
     */
    public static final void cleanup() {
        // The blank line is always printed on the event dispatch thread: directly when called on
        // it, otherwise queued with invokeLater, so it may not have happened yet when cleanup
        // returns.
        if (EventQueue.isDispatchThread()) {
            Assembler.s_lps.println();
        }
        else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    Assembler.s_lps.println();
                }
            });
        }
    }
}
