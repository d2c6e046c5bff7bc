// Stand-in for the IDE's XML metadata library: a function metadata expressions can call (by namespace and name, from a metadata provider).
package oracle.bali.xml.metadata;

import java.util.Map;

public interface MetadataFunction
{
  /** The function's value for args, given the implicit objects of the evaluation (e.g. "context"). */
  Object evaluate(Map implicitObjects, Object[] args) throws MetadataException;

  Class[] getArgumentTypes();

  Class getReturnType();

  /** Whether the function is expanded where it is used rather than called. */
  boolean isMacro();
}
