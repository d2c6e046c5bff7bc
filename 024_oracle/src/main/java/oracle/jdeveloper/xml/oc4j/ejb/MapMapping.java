package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface MapMapping extends CollectionMapping
{
  public MapKeyMapping getMapKeyMapping();
  public void setMapKeyMapping(MapKeyMapping value);
  public MapKeyMapping getOrCreateMapKeyMapping();
}
