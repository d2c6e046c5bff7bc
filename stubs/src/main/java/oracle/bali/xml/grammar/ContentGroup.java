// Stand-in for the IDE's XML grammar library: the all (7), choice (8) or sequence (9) group of a
// complex type; its components are element definitions, wildcards and nested groups.
package oracle.bali.xml.grammar;

import java.util.Collection;

public interface ContentGroup extends GrammarComponent
{
  public int getVariety();

  public Collection getComponents();

  public int getMinOccurs();

  /** -1 for unbounded. */
  public int getMaxOccurs();
}
