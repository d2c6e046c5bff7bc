package oracle.jdeveloper.xml.wl.ejb.cmp;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface WeblogicQuery
{
  public String getDescription();
  public void setDescription(String value);
  public QueryMethod getQueryMethod();
  public void setQueryMethod(QueryMethod value);
  public QueryMethod createQueryMethod();
  public String getGroupName();
  public void setGroupName(String value);
}
