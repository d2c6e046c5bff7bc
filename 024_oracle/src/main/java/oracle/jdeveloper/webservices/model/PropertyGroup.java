/*
 * Base for a set of properties kept in a HashStructure and applied to at most one
 * PropertyGroupOwner at a time. That owner decides which web service or proxy the group belongs
 * to, and it also takes part in equality.
 */
package oracle.jdeveloper.webservices.model;

import oracle.ide.util.ModelUtil;
import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.proxy.ProxyOperation;
import oracle.jdeveloper.webservices.model.proxy.ProxyPort;
import oracle.jdeveloper.webservices.model.proxy.WebServiceProxy;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * A group of properties applied to a {@link PropertyGroupOwner}, such as a
 * web service, port or operation. A group can be applied to one owner only.
 */

public abstract class PropertyGroup extends CoreHashStructureModel implements OwnedByWebService
{
  protected PropertyGroupOwner m_appliedTo;
  
  public PropertyGroup()
  {
    super();
  }

  protected PropertyGroup(HashStructure storage)
  {
    super(storage);
  }

  public PropertyGroupOwner getAppliedTo()
  {
    return m_appliedTo;
  }

  void setAppliedTo(PropertyGroupOwner appliedTo)
  {
    // Passing null detaches the group; moving it to another owner requires detaching first,
    // otherwise this throws.
    if (m_appliedTo != null && appliedTo != null)
      throw new IllegalStateException(ModelArb.getString(ModelArb.PROPG_GROUP_ALREADY_APPLIED));
    m_appliedTo = appliedTo;
  }

  public boolean equals(Object o2)
  {
    if (!(o2 instanceof PropertyGroup))
      return false;
    PropertyGroup other = (PropertyGroup)o2;
    // Groups with equal storage but different owners are not equal.
    if (! ModelUtil.areEqual(m_appliedTo, other.m_appliedTo))
      return false;
    return super.equals(o2);
  }

  public WebService getOwningService()
  {
    if (m_appliedTo instanceof WebService)
      return (WebService)m_appliedTo;
    else if (m_appliedTo instanceof OwnedByWebService)
      return ((OwnedByWebService)m_appliedTo).getOwningService();
    else
      return null;
  }

  /**
   * Reaches the proxy directly, through a proxy port, or through a proxy operation's port; for any
   * other owner it returns null.
   */
  public WebServiceProxy getOwningProxy()
  {
    if (m_appliedTo instanceof WebServiceProxy)
      return (WebServiceProxy)m_appliedTo;
    else if (m_appliedTo instanceof ProxyPort)
      return ((ProxyPort)m_appliedTo).getProxy();
    else if (m_appliedTo instanceof ProxyOperation)
      return ((ProxyOperation)m_appliedTo).getPort().getProxy();
    else
      return null;
  }

  
  /**
   * Empty, so changes made through a group report nothing here.
   */
  public void objectChanged(int changeID)
  {
  }
  
  /**
   * Copies the storage into a fresh structure and builds a model from it; m_appliedTo of the copy
   * is not set here.
   */
  public PropertyGroup makeCopy()
  {
    HashStructure copy = HashStructure.newInstance();
    m_storage.copyTo(copy);
    return (PropertyGroup)CoreHashStructureModel.newModel(copy);
  }
  
}
