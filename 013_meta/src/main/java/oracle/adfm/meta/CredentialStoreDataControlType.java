package oracle.adfm.meta;

/**
 * The typed view of the element bound by CredentialStoreDataControlTypeImpl.
 */
public interface CredentialStoreDataControlType
{
  public void setUrl(String value);
  public String getUrl();
}
