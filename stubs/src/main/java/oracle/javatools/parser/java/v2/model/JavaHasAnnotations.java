// Stand-in for the IDE's Java model interface of an element that carries annotations (oracle.javatools.parser.java.v2.model.JavaHasAnnotations).
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaHasAnnotations
{
  /** Its annotations, in source order. */
  Collection getAnnotations();
}
