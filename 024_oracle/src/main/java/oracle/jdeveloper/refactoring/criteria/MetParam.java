package oracle.jdeveloper.refactoring.criteria;

/**
 * A parameter of a method whose signature is changed: where it stood before (-1 for a new parameter), its
 * new type and new name (null where that part is unchanged), and for a new parameter the value callers pass.
 */
public class MetParam
{
  private final int _oldPosition;
  private final String _newType;
  private final String _newName;
  private final String _defaultValue;

  public MetParam(int oldPosition, String newType, String newName, String defaultValue)
  {
    _oldPosition = oldPosition;
    _newType = newType;
    _newName = newName;
    _defaultValue = defaultValue;
  }

  public int getOldPosition()
  {
    return _oldPosition;
  }

  public String getNewType()
  {
    return _newType;
  }

  public String getNewName()
  {
    return _newName;
  }

  public String getDefaultValue()
  {
    return _defaultValue;
  }

  public boolean isNameChanged()
  {
    return _newName != null;
  }

  public boolean isTypeChanged()
  {
    return _newType != null;
  }
}
