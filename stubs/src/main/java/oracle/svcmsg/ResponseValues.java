// Stands in for the service-message layer's reply values (oracle.svcmsg.ResponseValues).
package oracle.svcmsg;

/**
 * The values a service-message reply carries back to the client: int values (object tags and
 * the like) and object values.
 */
public class ResponseValues
{
  private int[] mIntValues;
  private Object[] mObjectValues;

  public int[] getIntValues()
  {
    return mIntValues;
  }

  public void setIntValues(int[] intValues)
  {
    mIntValues = intValues;
  }

  public Object[] getObjectValues()
  {
    return mObjectValues;
  }

  public void setObjectValues(Object[] objectValues)
  {
    mObjectValues = objectValues;
  }
}
