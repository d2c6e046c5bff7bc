package oracle.jdeveloper.xml.wl.ejb.cmp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicRelationshipRole
{
  public void setRelationshipRoleName(String value);
  public String getGroupName();
  public void setGroupName(String value);
  public RelationshipRoleMap getRelationshipRoleMap();
  public void setRelationshipRoleMap(RelationshipRoleMap value);
  public RelationshipRoleMap createRelationshipRoleMap();
}
