package oracle.jdevimpl.jsp.wizards.taglib;

/**
 * A scripting variable a tag defines for the page (generated into the tag's TagExtraInfo class):
 * its name, how the name is determined (0 fixed, 1 from an attribute, 2 other), the attribute
 * naming it, its Java type, its scope and whether it is a new declaration.
 */
final class TlScriptingVar
{
  private String _variableName;
  private String _attribute;
  private int _howDetermined;
  private String _variableType;
  private String _scope;
  private boolean _newDeclaration;

  String getVariableName()
  {
    return _variableName;
  }

  void setVariableName(String variableName)
  {
    _variableName = variableName;
  }

  String getAttribute()
  {
    return _attribute;
  }

  void setAttribute(String attribute)
  {
    _attribute = attribute;
  }

  int getHowDetermined()
  {
    return _howDetermined;
  }

  void setHowDetermined(int howDetermined)
  {
    _howDetermined = howDetermined;
  }

  String getVariableType()
  {
    return _variableType;
  }

  void setVariableType(String variableType)
  {
    _variableType = variableType;
  }

  String getScope()
  {
    return _scope;
  }

  void setScope(String scope)
  {
    _scope = scope;
  }

  boolean getNewDeclaration()
  {
    return _newDeclaration;
  }

  void setNewDeclaration(boolean newDeclaration)
  {
    _newDeclaration = newDeclaration;
  }
}
