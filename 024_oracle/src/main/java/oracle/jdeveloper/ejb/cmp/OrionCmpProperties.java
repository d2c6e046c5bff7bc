/*
 * Static accessors share the one key ORIONEJBJAR, so a value set through setOrionEjbJar is read
 * back by getOrionEjbJar with a cast.
 */
package oracle.jdeveloper.ejb.cmp;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.ejb.OrionEjbJar;

/**
 * Stores and retrieves the OrionEjbJar in a Namespace.
 */
public class OrionCmpProperties
{
  final static String ORIONEJBJAR="ORIONEJBJAR";

  public static OrionEjbJar getOrionEjbJar(Namespace n) {
    return (OrionEjbJar)n.get(ORIONEJBJAR);
  }

  public static void setOrionEjbJar(Namespace n, OrionEjbJar v) {
    n.put(ORIONEJBJAR,v);
  }
}
