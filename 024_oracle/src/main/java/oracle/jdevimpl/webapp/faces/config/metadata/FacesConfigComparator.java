/*
 * Orders faces-config child nodes by a fixed rank taken from a static table of ten element names,
 * from managed-bean (0) to component (9). compare returns the rank difference. For example,
 * validator (2) against factory (8) gives -6, so the validator sorts first.
 */
package oracle.jdevimpl.webapp.faces.config.metadata;

import java.util.Comparator;
import java.util.HashMap;

import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Node;

/**
 * Orders faces-config child nodes by their element name.
 */
public class FacesConfigComparator 
  implements Comparator  
{
  public int compare(Object o1, Object o2)
  {  
    String s1 = DomUtils.getLocalName((Node)o1);
    String s2 = DomUtils.getLocalName((Node)o2);
    
    // This compares references, so two null names count as equal. Equal strings that are different
    // objects fall through to the table lookup.
    if (s1 == s2)
      return 0;
    
    // A node without a local name sorts before any named node.
    if (s1 == null)
      return -1;

    if (s2 == null)
      return 1;
    
    Integer i1 = (Integer)_map.get(s1);
    Integer i2 = (Integer)_map.get(s2);
    
    // Both names must be in the table; for a name outside it the lookup gives null and the
    // unboxing here throws.
    int value = i1.intValue() - i2.intValue();
    
    return value;
  }


  static private final HashMap _map = new HashMap(10);


  static
  {
    _map.put("managed-bean",     IntegerUtils.getInteger(0));
    _map.put("navigation-rule",  IntegerUtils.getInteger(1));
    _map.put("validator",        IntegerUtils.getInteger(2));
    _map.put("converter",        IntegerUtils.getInteger(3));
    _map.put("application",      IntegerUtils.getInteger(4));
    _map.put("referenced-bean",  IntegerUtils.getInteger(5));
    _map.put("render-kit",       IntegerUtils.getInteger(6));
    _map.put("lifecycle",        IntegerUtils.getInteger(7));
    _map.put("factory",          IntegerUtils.getInteger(8));
    _map.put("component",        IntegerUtils.getInteger(9));
  }

}
