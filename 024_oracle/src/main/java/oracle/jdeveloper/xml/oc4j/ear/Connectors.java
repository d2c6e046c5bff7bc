package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;
import oracle.jdeveloper.xml.oc4j.Path;

/**
 * Java bound interface for connectors element.
 */
public interface Connectors
  extends Pcdata, Path
{
}
