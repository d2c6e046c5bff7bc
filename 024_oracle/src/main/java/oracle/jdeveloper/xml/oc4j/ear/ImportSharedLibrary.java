/*
 * Bound import-shared-library element holding a library name and minimum and maximum version
 * strings; OrionApplicationUtil matches entries by name.
 */
package oracle.jdeveloper.xml.oc4j.ear;

import oracle.javatools.xml.bind.Pcdata;

public interface ImportSharedLibrary
  extends Pcdata
{
  public String getName();
  public void setName(String value);
  public String getMinVersion();
  public void setMinVersion(String value);
  public String getMaxVersion();
  public void setMaxVersion(String value);
}
