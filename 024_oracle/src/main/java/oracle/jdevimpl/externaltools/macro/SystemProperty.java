package oracle.jdevimpl.externaltools.macro;

import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.jdeveloper.externaltools.macro.Parameter;
import oracle.jdeveloper.externaltools.macro.ParameterizedMacro;
import oracle.jdevimpl.resource.ExternalToolsArb;

/**
 * Expands "prop" to the JVM system property named by its single "name" parameter.
 */
public final class SystemProperty extends ParameterizedMacro {
  /**
   * The only parameter this macro accepts, shared by all instances.
   */
  private static final Parameter PARAM_NAME =
    new Parameter("name", ExternalToolsArb.getString(ExternalToolsArb.SYSTEMPROPERTY_NAME_ATTR));

  @Override
  public Collection getSupportedParameters() {
    return Collections.singleton(PARAM_NAME);
  }

  /**
   * Returns "prop", which is the macro for this macro.
   */
  @Override
  public String getMacro() {
    return "prop";
  }

  @Override
  public String expand(Context cx) {
    String property = getValue(PARAM_NAME);
    // A missing or empty name yields "" rather than calling System.getProperty, which rejects null
    // and empty keys; an unset property yields null.
    if (property != null && property.length() > 0)
      return System.getProperty(property);
    else
      return "";
  }

  public String getShortLabel() {
    return ExternalToolsArb.getString(ExternalToolsArb.SYSTEMPROPERTY_NAME);
  }

  public String getLongLabel() {
    return ExternalToolsArb.getString(ExternalToolsArb.SYSTEMPROPERTY_DESCRIPTION);
  }

  /**
   * True because it doesn't make sense to supply a filename as a property name
   * or value.
   */
  public boolean isDirectoryMacro() {
    return true;
  }
}
