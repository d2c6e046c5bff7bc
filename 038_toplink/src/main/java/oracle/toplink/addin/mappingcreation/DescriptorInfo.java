package oracle.toplink.addin.mappingcreation;

/**
 *  Naming information about a descriptor.
 */

public interface DescriptorInfo {
  /**
   * Only naming accessors; no other descriptor state is exposed here.
   */
  public String getName();
  public String getPackageName();
  public String getShortName();
}
