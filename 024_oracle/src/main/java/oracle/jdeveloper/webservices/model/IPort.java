package oracle.jdeveloper.webservices.model;

/**
 * A port of a web service or of a web service proxy: the owner of the
 * property groups (security, reliability ...) set for one endpoint.
 */
public interface IPort
{
  public PropertyGroup getPropertyGroup(String name);

  public void setPropertyGroup(String name, PropertyGroup group);

  public PropertyGroup removePropertyGroup(String name);
}
