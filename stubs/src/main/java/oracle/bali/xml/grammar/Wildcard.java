// Stand-in for the IDE's XML grammar library: an xsd:any of a content group; variety 0 any namespace,
// 1 any but the target namespace, 2 the listed namespaces.
package oracle.bali.xml.grammar;

import java.util.List;

public interface Wildcard extends GrammarComponent
{
  public int getVariety();

  public List getNamespaceConstraintList();

  public int getProcessingRule();

  public int getMinOccurs();

  /** -1 for unbounded. */
  public int getMaxOccurs();
}
