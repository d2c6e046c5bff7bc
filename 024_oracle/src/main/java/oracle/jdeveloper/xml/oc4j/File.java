/*
 * Combines Pcdata and Path into one type without adding members.
 */
package oracle.jdeveloper.xml.oc4j;

import oracle.javatools.xml.bind.Pcdata;

public interface File extends Pcdata, Path
{

}
