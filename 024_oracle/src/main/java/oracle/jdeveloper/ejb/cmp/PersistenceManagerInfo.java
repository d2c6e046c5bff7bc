// A registered persistence manager: its name, the tag it is known by in the descriptors, and the class of its CMP generator.
package oracle.jdeveloper.ejb.cmp;

public class PersistenceManagerInfo
{
  private final String _pmName;
  private final String _tagName;
  private final String _cmpGenClassName;

  public PersistenceManagerInfo(String pmName, String tagName, String cmpGenClassName)
  {
    _pmName = pmName;
    _tagName = tagName;
    _cmpGenClassName = cmpGenClassName;
  }

  public String getPmName()
  {
    return _pmName;
  }

  public String getTagName()
  {
    return _tagName;
  }

  public String getCmpGenClassName()
  {
    return _cmpGenClassName;
  }
}
