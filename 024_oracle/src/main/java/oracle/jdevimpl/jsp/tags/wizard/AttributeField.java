package oracle.jdevimpl.jsp.tags.wizard;

/**
 * An attribute of a tag being inserted: its name, whether the tag requires it, and the value
 * entered for it.
 */
public class AttributeField {
  private final String _name;
  private final boolean _required;
  private final String _fieldInfo;

  public AttributeField(String name, boolean required, String fieldInfo) {
    _name = name;
    _required = required;
    _fieldInfo = fieldInfo;
  }

  public String getName() {
    return _name;
  }

  public boolean getIsRequired() {
    return _required;
  }

  /** The value entered for the attribute ("" when none). */
  public String getFieldInfo() {
    return _fieldInfo;
  }
}
