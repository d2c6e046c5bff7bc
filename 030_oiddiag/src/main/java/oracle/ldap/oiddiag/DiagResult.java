/*
 * Carries one diagnostic's outcome back to the runner: the collected data items, an optional
 * recommendation, a status and an error message.
 */
package oracle.ldap.oiddiag;

import java.util.List;
import java.util.Vector;

/**
 * This class defines the result of data collection.
 * It contains a vector of collected data. 
 */

public class DiagResult
{
  private Vector resultData;
  private String recommendation;
  private Boolean status;
  private String errorMessage;

  public DiagResult()
  {
    resultData = new Vector();
  }

  public void addData(Object obj) {
    resultData.add(obj);
  }

  /**
   * Appends each element of the list, so the data stays flat; a list passed through the Object
   * overload would be added as a single item.
   */
  public void addData(List objs) {
    resultData.addAll(objs);
  }

  public Vector getData() {
    return resultData;
  }

  /**
   * Null until setStatus is called.
   */
  public Boolean getStatus () {
    return status;
  }

  public void setStatus (Boolean status) {
    this.status = status;
  }

  public void setErrorMsg (String msg) {
    this.errorMessage = msg;
  }

  public String getErrorMsg () {
    return errorMessage;
  }

  public  String getRecommend () {
    return recommendation;
  }

  public void setRecommend ( String rec ) {
    recommendation = rec;
  }

}
