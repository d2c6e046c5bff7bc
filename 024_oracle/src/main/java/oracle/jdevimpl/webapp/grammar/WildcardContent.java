package oracle.jdevimpl.webapp.grammar;

import java.util.List;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.Wildcard;

/**
 * A wildcard made by the web-page grammars (for instance the attribute wildcard of a tag): its
 * target namespace, variety (0 any namespace, 1 any but the target, 2 the listed ones), namespace
 * list and processing rule; it stands once (minOccurs 0, maxOccurs 1) where a content group holds it.
 */
public class WildcardContent implements Wildcard
{
  public WildcardContent(String targetNamespace, int variety, List namespaceConstraintList,
                         int processingRule)
  {
    _targetNamespace = targetNamespace;
    _variety = variety;
    _namespaceConstraintList = namespaceConstraintList;
    _processingRule = processingRule;
  }

  public String getTargetNamespace()
  {
    return _targetNamespace;
  }

  public Annotation getAnnotation()
  {
    return null;
  }

  public int getVariety()
  {
    return _variety;
  }

  public List getNamespaceConstraintList()
  {
    return _namespaceConstraintList;
  }

  public int getProcessingRule()
  {
    return _processingRule;
  }

  public int getMinOccurs()
  {
    return 0;
  }

  public int getMaxOccurs()
  {
    return 1;
  }

  private final String _targetNamespace;
  private final int _variety;
  private final List _namespaceConstraintList;
  private final int _processingRule;
}
