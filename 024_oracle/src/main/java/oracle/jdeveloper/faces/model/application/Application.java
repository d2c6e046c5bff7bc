package oracle.jdeveloper.faces.model.application;

import java.util.List;

/**
 * The Application element of the faces-config model (implemented by ApplicationImpl).
 */
public interface Application
{
  List getActionListeners();
  ActionListener createActionListener(String className);
  List getMessageBundles();
  MessageBundle createMessageBundle(String className);
  List getNavigationHandlers();
  NavigationHandler createNavigationHandler(String className);
  List getViewHandlers();
  ViewHandler createViewHandler(String className);
  List getPropertyResolvers();
  PropertyResolver createPropertyResolver(String className);
  List getVariableResolvers();
  VariableResolver createVariableResolver(String className);
  List getLocaleConfigs();
  LocaleConfig createLocaleConfig();
  List getDefaultRenderKitIDs();
  DefaultRenderKitID createDefaultRenderKitID(String id);
  List getStateManagers();
  StateManager createStateManager(String className);

  // whether the application element may be edited (a merged one may not)
  boolean isMutable();
}
