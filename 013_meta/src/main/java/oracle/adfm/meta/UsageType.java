package oracle.adfm.meta;

/**
 * The typed view of the element bound by UsageTypeImpl.
 */
public interface UsageType
{
  public void setPath(String value);
  public String getPath();
  public void setId(String value);
  public String getId();
}
