/*
 * Bound data-sources element; its path locates the data sources file.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;
import oracle.jdeveloper.xml.oc4j.Path;

public interface DataSources
  extends Pcdata, Path
{
}
