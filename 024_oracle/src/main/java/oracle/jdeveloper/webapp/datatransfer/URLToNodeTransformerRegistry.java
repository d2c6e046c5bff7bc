package oracle.jdeveloper.webapp.datatransfer;

import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.TreeMap;

/**
 Registry to handle any URL to Node transformer.
 */
public class URLToNodeTransformerRegistry 
{  
  /**
   * Method to register a new <code>URLToNodeTransformer</code>.
   * @param fileToNodeTranformer the new <code>URLToNodeTransformer</code>.
   */
  public static void registerURLToNodeTransformer(URLToNodeTransformer fileToNodeTranformer)
  {
    synchronized (m_URLToNodeTransformers)
    {    
      // Each transformer is both key and value, and only the key set is read. An entry the
      // comparator finds equal to an existing one replaces it instead of being added.
      m_URLToNodeTransformers.put(fileToNodeTranformer, fileToNodeTranformer);
    }
  }
  
  /**
   * Method to get all <code>URLToNodeTransformer</code>.
   * @return the list of <code>URLToNodeTransformer</code> objects.
   */
  public static URLToNodeTransformer[ ] getURLToNodeTransformers()
  {
    synchronized (m_URLToNodeTransformers)
    {      
      if (!m_URLToNodeTransformers.isEmpty())
        return (URLToNodeTransformer[])
                m_URLToNodeTransformers.keySet().
                toArray(new URLToNodeTransformer[m_URLToNodeTransformers.size()]);
    }
                    
    // Returns null rather than an empty array when nothing is registered.
    return null;
  }
  
  /* The comparator by rank */
  private static final Comparator _BY_RANK_COMPARATOR = new Comparator()
  {
    public int compare(Object o1, Object o2)
    {
      URLToNodeTransformer transfA = (URLToNodeTransformer)(o1);
      URLToNodeTransformer transfB = (URLToNodeTransformer)(o2);
        
      // Higher rank sorts first. For example, 0.9 - 0.8 > 0 gives -1.
      float rankDiff = transfA.getSuitabilityRank() - transfB.getSuitabilityRank();
        
      if (rankDiff > 0f) 
        return -1;
            
      if (rankDiff < 0f) 
        return 1;
            
      if (transfA.equals(transfB)) 
        return 0;
            
      // Equal ranks on different objects are ordered by hash code, then by first appearance,
      // instead of being treated as one key.
      int hashA = transfA.hashCode();
      int hashB = transfB.hashCode();
      if (hashA != hashB)
        return hashA < hashB ? -1 : 1;
      return tieBreakOrder(transfA) < tieBreakOrder(transfB) ? -1 : 1;
    }  
  };

  /* Order of first appearance, used when rank and hash code are both equal */
  private static final IdentityHashMap _TIE_BREAK_ORDER = new IdentityHashMap();

  private static long tieBreakOrder(Object o)
  {
    Long order = (Long)_TIE_BREAK_ORDER.get(o);
    if (order == null)
    {
      order = new Long(_TIE_BREAK_ORDER.size());
      _TIE_BREAK_ORDER.put(o, order);
    }
    return order.longValue();
  }
  
  /*
   * The registered transformers, ordered by rank.
   */
  private static TreeMap m_URLToNodeTransformers = new TreeMap(_BY_RANK_COMPARATOR);     
  
  private URLToNodeTransformerRegistry() { }
}
