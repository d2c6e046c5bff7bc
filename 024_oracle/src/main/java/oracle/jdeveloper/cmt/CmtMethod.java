package oracle.jdeveloper.cmt;

import java.util.List;

/**
 * A method of a designed class that initializes its components (jbInit): the property settings
 * and the other calls it makes on the subcomponents.
 */
public interface CmtMethod
{
  /** The method's name ("jbInit"). */
  String getName();

  /**
   * The settings made on the subcomponent (null: on all), as CmtPropertySetting; with
   * includeEvents the listener registrations as well.
   */
  List getPropertySettings(CmtSubcomponent sub, boolean includeEvents);

  /** The setting of the named property on the subcomponent, or null. */
  CmtPropertySetting getPropertySetting(CmtSubcomponent sub, String propertyName, boolean includeEvents);

  /**
   * The calls the method makes, as CmtMethodCall: on the subcomponent (null: any), of the named
   * method (null: any); with includeSettings the property settings as well.
   */
  List getMethodCalls(CmtSubcomponent sub, String methodName, boolean includeSettings);

  /** True when the call is a property setting (a setter of one of the component's properties). */
  boolean isPropertySetting(CmtMethodCall call);

  /** Adds a call, with no arguments yet, of the named method on the subcomponent. */
  CmtMethodCall addMethodCall(CmtSubcomponent sub, String methodName);

  /** Takes the call's statement out of the method. */
  void removeMethodCall(CmtMethodCall call);

  /** Moves the call's statement before the other call's (to the method's end when that is null). */
  void moveMethodCall(CmtMethodCall call, CmtMethodCall before);
}
