// Stands in for the business-components runtime's request parameters (oracle.jbo.common.SvcMsgRequestParams).
package oracle.jbo.common;

/**
 * The parameters of one service-message request: the operation code and the id of the server
 * object it is addressed to.
 */
public class SvcMsgRequestParams
{
  private final int mOperation;
  private final Object mSourceId;

  public SvcMsgRequestParams(int operation, Object sourceId)
  {
    mOperation = operation;
    mSourceId = sourceId;
  }

  public int getOperation()
  {
    return mOperation;
  }

  public Object getSourceId()
  {
    return mSourceId;
  }
}
