package oracle.jdevimpl.webapp.html.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.Wildcard;
import oracle.jdevimpl.webapp.grammar.AugmentedGrammarComponent;

/**
 * An HTML grammar as a page that mixes HTML with other tag libraries sees it: with other
 * namespaces allowed, every content group also takes elements of any other namespace anywhere
 * among its own; with attribute binding, attributes without a fixed value also take EL. Element
 * definitions are wrapped once each and handed out through this grammar.
 */
class AugmentedHtmlGrammar
  implements Grammar, AugmentedGrammarComponent
{
  AugmentedHtmlGrammar(
    Grammar htmlGrammar,
    boolean allowOtherNamespaces,
    boolean allowAttributeBinding)
  {
    m_HtmlGrammar = htmlGrammar;
    m_allowOtherNamespaces = allowOtherNamespaces;
    m_allowAttributeBinding = allowAttributeBinding;
  }

  public GrammarComponent getBaseGrammarComponent()
  {
    return m_HtmlGrammar;
  }

  public String getTargetNamespace()
  {
    return m_HtmlGrammar.getTargetNamespace();
  }

  public Annotation getAnnotation()
  {
    return m_HtmlGrammar.getAnnotation();
  }

  public Collection getElementDefs()
  {
    Collection elementDefs = m_HtmlGrammar.getElementDefs();
    List augmented = new ArrayList(elementDefs.size());
    for (Iterator iter = elementDefs.iterator(); iter.hasNext(); )
      augmented.add(getAugmentedElementDef((ElementDef)iter.next()));
    return augmented;
  }

  public ElementDef getElementDefByName(String name)
  {
    return getAugmentedElementDef(m_HtmlGrammar.getElementDefByName(name));
  }

  public AttributeDef getAttributeDefByName(String name)
  {
    return m_HtmlGrammar.getAttributeDefByName(name);
  }

  /**
   * The wrapper of an HTML element definition, made once; null for null.
   */
  ElementDef getAugmentedElementDef(ElementDef elDef)
  {
    if (elDef == null || elDef instanceof AugmentedHtmlElementDef)
      return elDef;
    synchronized (m_ElementDefs)
    {
      ElementDef augmented = (ElementDef)m_ElementDefs.get(elDef);
      if (augmented == null)
      {
        augmented = new AugmentedHtmlElementDef(this, elDef);
        m_ElementDefs.put(elDef, augmented);
      }
      return augmented;
    }
  }

  /**
   * The content group with its element definitions augmented and, when other namespaces are
   * allowed, a wildcard for them beside every component; null for null.
   */
  ContentGroup getAugmentedContentGroup(ContentGroup group)
  {
    if (group == null)
      return null;
    return new AugmentedContentGroup(group);
  }

  private final class AugmentedContentGroup
    implements ContentGroup, AugmentedGrammarComponent
  {
    AugmentedContentGroup(ContentGroup group)
    {
      m_Group = group;
    }

    public GrammarComponent getBaseGrammarComponent()
    {
      return m_Group;
    }

    public String getTargetNamespace()
    {
      return m_Group.getTargetNamespace();
    }

    public Annotation getAnnotation()
    {
      return m_Group.getAnnotation();
    }

    public int getVariety()
    {
      return m_Group.getVariety();
    }

    public int getMinOccurs()
    {
      return m_Group.getMinOccurs();
    }

    public int getMaxOccurs()
    {
      return m_Group.getMaxOccurs();
    }

    public Collection getComponents()
    {
      Collection components = m_Group.getComponents();
      List augmented = new ArrayList();
      if (components == null)
        return augmented;
      // in a sequence the foreign elements may come before, between and after the group's own
      boolean sequence = m_Group.getVariety() == 9;
      if (m_allowOtherNamespaces && sequence)
        augmented.add(m_OtherNamespaces);
      for (Iterator iter = components.iterator(); iter.hasNext(); )
      {
        Object component = iter.next();
        if (component instanceof ElementDef)
          component = getAugmentedElementDef((ElementDef)component);
        else if (component instanceof ContentGroup)
          component = getAugmentedContentGroup((ContentGroup)component);
        augmented.add(component);
        if (m_allowOtherNamespaces && sequence)
          augmented.add(m_OtherNamespaces);
      }
      if (m_allowOtherNamespaces && !sequence)
        augmented.add(m_OtherNamespaces);
      return augmented;
    }

    private final ContentGroup m_Group;
  }

  /**
   * Any number of elements of any namespace but HTML's, checked laxly.
   */
  private final class OtherNamespacesWildcard implements Wildcard
  {
    public String getTargetNamespace()
    {
      return m_HtmlGrammar.getTargetNamespace();
    }

    public Annotation getAnnotation()
    {
      return null;
    }

    public int getVariety()
    {
      return 1;
    }

    public List getNamespaceConstraintList()
    {
      return Collections.EMPTY_LIST;
    }

    public int getProcessingRule()
    {
      return 2;
    }

    public int getMinOccurs()
    {
      return 0;
    }

    public int getMaxOccurs()
    {
      return -1;
    }
  }

  private final Grammar m_HtmlGrammar;
  final boolean m_allowOtherNamespaces;
  final boolean m_allowAttributeBinding;
  private final Map m_ElementDefs = new WeakHashMap();
  private final Wildcard m_OtherNamespaces = new OtherNamespacesWildcard();
}
