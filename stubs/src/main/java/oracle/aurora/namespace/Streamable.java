// Stands in for the embedded server's streamable-object contract: an object of the namespace read and written as a stream.
package oracle.aurora.namespace;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Streamable
{
  InputStream getInputStream() throws IOException;

  OutputStream getOutputStream() throws IOException;
}
