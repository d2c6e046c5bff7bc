/*
 * Accessor contract for a JSP property group: three element lists, descriptive values with an
 * Icon, and three flags (EL ignored, scripting invalid, is XML) that appear both as raw strings
 * and as booleans.
 */
package oracle.jdeveloper.xml.j2ee.war;

import oracle.javatools.xml.bind.ElementList;

/**
 * An element of a deployment descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface JspPropertyGroup
{
  oracle.jdeveloper.xml.j2ee.Icon createIcon();
  /**
   * These three lists have no create methods here, unlike the Icon.
   */
  ElementList getUrlPatterns();
  ElementList getIncludePreludes();
  ElementList getIncludeCodas();
  String getDescription();
  void setDescription(String value);
  String getDisplayName();
  void setDisplayName(String value);
  oracle.jdeveloper.xml.j2ee.Icon getIcon();
  void setIcon(oracle.jdeveloper.xml.j2ee.Icon value);
  String getElIgnored();
  void setElIgnored(String value);
  String getPageEncoding();
  void setPageEncoding(String value);
  String getScriptingInvalid();
  void setScriptingInvalid(String value);
  String getIsXml();
  void setIsXml(String value);
  /**
   * Each AsBoolean pair reads and writes the same flag as its String pair, as a boolean instead of
   * raw text.
   */
  boolean getElIgnoredAsBoolean();
  void setElIgnoredAsBoolean(boolean elIgnored);
  boolean getScriptingInvalidAsBoolean();
  void setScriptingInvalidAsBoolean(boolean scriptingInvalid);
  boolean getIsXmlAsBoolean();
  void setIsXmlAsBoolean(boolean isXml);
}
