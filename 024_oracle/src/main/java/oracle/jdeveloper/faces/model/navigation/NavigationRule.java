package oracle.jdeveloper.faces.model.navigation;

import java.util.List;

/**
 * The NavigationRule element of the faces-config model (implemented by NavigationRuleImpl).
 */
public interface NavigationRule
{
  String getFromViewId();
  void setFromViewId(String fromViewID);
  List getNavigationCases();
  NavigationCase createNavigationCase(String toViewID);
}
