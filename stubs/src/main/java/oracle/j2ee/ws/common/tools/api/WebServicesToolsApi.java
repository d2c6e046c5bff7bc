// Stand-in for the web-service assembler's tool interface (generation of WSDL, mapping files, descriptors and proxies); here only its logging set-up, which the IDE calls first.
package oracle.j2ee.ws.common.tools.api;

import java.io.PrintStream;
import java.util.logging.Level;

public interface WebServicesToolsApi
{
  /** Sends the tools' log records of level and above to out, in that encoding. */
  void initializeLogging(PrintStream out, String encoding, Level level);
}
