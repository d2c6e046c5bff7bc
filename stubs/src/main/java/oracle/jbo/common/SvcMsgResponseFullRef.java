// Stands in for the business-components runtime's full-reference reply (oracle.jbo.common.SvcMsgResponseFullRef).
package oracle.jbo.common;

import oracle.svcmsg.ResponseValues;

/**
 * A reply that hands the client a full reference to a server object: the reply's type code and
 * the name of the request it answers, with the object's tag among its values.
 */
public class SvcMsgResponseFullRef extends ResponseValues
{
  private final int mType;
  private final String mRequestName;

  public SvcMsgResponseFullRef(int type, String requestName)
  {
    mType = type;
    mRequestName = requestName;
  }

  public int getType()
  {
    return mType;
  }

  public String getRequestName()
  {
    return mRequestName;
  }
}
