/*
 * Declares the binding for a field mapping of orion-ejb-jar.xml, which OrionEjbJarIO reads and
 * writes with an XMLBinding it chooses from the document's version. Mappings nest: Fields and
 * Properties each hold a list of CmpFieldMapping, while EntityRef, PrimkeyMapping, ValueMapping
 * and MapKeyMapping each hold a single one, so one mapping can lead on to further mappings.
 */
package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CmpFieldMapping
{
  public Fields getFields();
  public void setFields(Fields value);
  public Fields createFields();
  public Fields getOrCreateFields();
  public Properties getProperties();
  public void setProperties(Properties value);
  public Properties getOrCreateProperties();
  public EntityRef getEntityRef();
  public void setEntityRef(EntityRef value);
  public EntityRef createEntityRef();
  public EntityRef getOrCreateEntityRef();
  /**
   * ListMapping, SetMapping and MapMapping all extend CollectionMapping, so each has a table plus
   * primkey and value mappings, and MapMapping adds a key mapping.
   */
  public ListMapping getListMapping();
  public void setListMapping(ListMapping value);
  public ListMapping getOrCreateListMapping();
  public CollectionMapping getCollectionMapping();
  public void setCollectionMapping(CollectionMapping value);
  public CollectionMapping createCollectionMapping();
  public CollectionMapping getOrCreateCollectionMapping();
  public SetMapping getSetMapping();
  public void setSetMapping(SetMapping value);
  public SetMapping getOrCreateSetMapping();
  public MapMapping getMapMapping();
  public void setMapMapping(MapMapping value);
  public MapMapping getOrCreateMapMapping();
  public String getEjbReferenceHome();
  public void setEjbReferenceHome(String value);
  public String getName();
  public void setName(String value);
  public String getPersistenceName();
  public void setPersistenceName(String value);
  public String getPersistenceType();
  public void setPersistenceType(String value);
  public int getMappingType();
  public CmpFieldMapping copyTo(CmpFieldMapping to);
}
