package oracle.jdeveloper.cmt;

/**
 * One setting of a property in a component's init method (a setter call such as
 * <code>button.setText("OK");</code>, or an addXxxListener call for an event set).
 */
public interface CmtPropertySetting
{
  /** The property set. */
  CmtProperty getProperty();

  /** The subcomponent whose property is set. */
  CmtSubcomponent getSubcomponent();

  /** The value's source text as it stands in the init method (<code>"OK"</code>). */
  String getValueSource();

  /** True for a listener registration rather than a property setting. */
  boolean isEventSetting();

  /** The call in the init method that makes this setting, or null when it has none. */
  CmtMethodCall getMethodCall();
}
