package oracle.jdevimpl.jsp.wizards.taglib;

/**
 * An attribute to add to a tag handler: its name, Java type and default value (the field and its
 * accessors) and whether the tag library requires it and evaluates it at request time.
 */
final class TlAttribute
{
  private String _attrName;
  private String _attrType = "String";
  private String _defaultValue;
  private boolean _required;
  private boolean _evaluateAtRequestTime;

  String getAttrName()
  {
    return _attrName;
  }

  void setAttrName(String attrName)
  {
    _attrName = attrName;
  }

  String getAttrType()
  {
    return _attrType;
  }

  void setAttrType(String attrType)
  {
    _attrType = attrType;
  }

  /** The field's initial value as source text, or null for none. */
  String getDefaultValue()
  {
    return _defaultValue;
  }

  void setDefaultValue(String defaultValue)
  {
    _defaultValue = defaultValue;
  }

  boolean getRequired()
  {
    return _required;
  }

  void setRequired(boolean required)
  {
    _required = required;
  }

  boolean getEvaluateAtRequestTime()
  {
    return _evaluateAtRequestTime;
  }

  void setEvaluateAtRequestTime(boolean evaluateAtRequestTime)
  {
    _evaluateAtRequestTime = evaluateAtRequestTime;
  }
}
