// Stand-in for the connection framework's provider factory interface (oracle.adf.rc.connection.ConnectionFactory).
package oracle.adf.rc.connection;

import java.util.Locale;

import javax.naming.Context;
import javax.naming.Referenceable;
import javax.naming.directory.Attributes;

/**
 * Builds connections of one kind from directory attributes.
 */
public interface ConnectionFactory
{
  Referenceable newInstance(Attributes attrs, Context ctx) throws Exception;

  Attributes getAttributes(Referenceable ref) throws Exception;

  TestResult testInstance(Referenceable ref, Locale l) throws Exception;

  boolean isInstanceOf(Referenceable ref);
}
