package oracle.adfm.meta;

/**
 * The typed view of the element bound by CredentialStoreDataControlImpl.
 */
public interface CredentialStoreDataControl extends oracle.adfm.meta.CredentialStoreDataControlType
{
}
