// Stands in for the embedded server's published-object contract: an object the namespace builds from its reference.
package oracle.aurora.namespace;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;

public interface PublishedObject
{
  void initializePublishedObject(SessionBasedReference ref, Context parentContext, Name name,
                                 Hashtable environment) throws Exception;
}
