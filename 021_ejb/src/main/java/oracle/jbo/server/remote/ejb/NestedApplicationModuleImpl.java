package oracle.jbo.server.remote.ejb;

import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.remote.ObjectMarshallerImpl;
import oracle.jbo.server.remote.SvcMsgManager;

/**
 * Stands for a nested application module served through an EJB: the remote client holds the
 * tag of this wrapper, and its requests reach the nested module (the adaptee) through it, with
 * the marshaller and service-message manager of the EJB's session.
 */
public class NestedApplicationModuleImpl
{
  private ApplicationModuleImpl mAdaptee;
  private ObjectMarshallerImpl mMarshaller;
  private SvcMsgManager mSvcMsgManager;

  public NestedApplicationModuleImpl()
  {
  }

  public ApplicationModuleImpl getAdaptee()
  {
    return mAdaptee;
  }

  public void setAdaptee(ApplicationModuleImpl adaptee)
  {
    mAdaptee = adaptee;
  }

  public void setMarshaller(ObjectMarshallerImpl marshaller)
  {
    mMarshaller = marshaller;
  }

  public void setSvcMsgManager(SvcMsgManager svcMsgManager)
  {
    mSvcMsgManager = svcMsgManager;
  }
}
