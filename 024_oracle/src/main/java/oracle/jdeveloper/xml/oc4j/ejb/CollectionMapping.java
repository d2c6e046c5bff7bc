package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface CollectionMapping
{
  public PrimkeyMapping getPrimkeyMapping();
  public void setPrimkeyMapping(PrimkeyMapping value);
  public PrimkeyMapping createPrimkeyMapping();
  public PrimkeyMapping getOrCreatePrimkeyMapping();
  public ValueMapping getValueMapping();
  public void setValueMapping(ValueMapping value);
  public ValueMapping createValueMapping();
  public ValueMapping getOrCreateValueMapping();
  public String getTable();
  public void setTable(String value);
}
