package oracle.jdeveloper.xml.oc4j.war;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface ClusterConfig
{
  public String getHost();
  public void setHost(String value);
  public String getId();
  public void setId(String value);
  public String getPort();
  public void setPort(String value);
}
