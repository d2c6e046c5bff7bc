// Stand-in for the vendor web-service stack's model-building error handler (oracle.webservices.mdds.MddsErrorHandler).
package oracle.webservices.mdds;

import oracle.webservices.model.Operation;
import oracle.webservices.model.Port;

/**
 * Told of ports and operations that cannot be modelled; it may throw to stop the build.
 */
public interface MddsErrorHandler
{
  void failedToModelPort(Port port, String location, String msg) throws MddsException;

  void failedToModelOperation(Operation operation, String location, String msg) throws MddsException;
}
