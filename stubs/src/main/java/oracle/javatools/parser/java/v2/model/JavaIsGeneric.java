// Stand-in for the IDE's Java model generic element (oracle.javatools.parser.java.v2.model.JavaIsGeneric): a class or method that can declare type parameters.
package oracle.javatools.parser.java.v2.model;

import java.util.Collection;

public interface JavaIsGeneric
{
  /** Its declared type parameters, in order (none when it declares none). */
  Collection getTypeParameters();
}
