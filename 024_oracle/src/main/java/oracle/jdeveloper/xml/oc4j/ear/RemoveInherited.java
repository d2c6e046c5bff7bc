/*
 * Bound remove-inherited element; OrionApplicationUtil keeps one per name.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;

public interface RemoveInherited
  extends Pcdata
{
  public String getName();
  public void setName(String value);
}
