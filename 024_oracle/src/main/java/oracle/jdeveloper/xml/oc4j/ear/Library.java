/*
 * Bound library element: a path, with text used to mark generated entries.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;
import oracle.jdeveloper.xml.oc4j.Path;

public interface Library
  extends Pcdata, Path
{
}
