package oracle.jdeveloper.xml.oc4j.ejb;

/**
 * An element of the descriptor; its accessors are bound to the DOM by the descriptor's XMLBinding.
 */
public interface PrimkeyMapping
{
  public CmpFieldMapping getCmpFieldMapping();
  public void setCmpFieldMapping(CmpFieldMapping value);
  public CmpFieldMapping createCmpFieldMapping();
  public CmpFieldMapping getOrCreateCmpFieldMapping();
}
