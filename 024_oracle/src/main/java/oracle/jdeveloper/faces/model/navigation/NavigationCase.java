package oracle.jdeveloper.faces.model.navigation;


/**
 * The NavigationCase element of the faces-config model (implemented by NavigationCaseImpl).
 */
public interface NavigationCase
{
  String getFromAction();
  void setFromAction(String fromAction);
  String getFromOutcome();
  void setFromOutcome(String fromOutcome);
  String getToViewId();
  void setToViewID(String toViewID);
  boolean isRedirect();
  void setRedirect(boolean redirect);
}
