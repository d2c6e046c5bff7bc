/*
 * Builds this package's selector objects for a SAC parser, with one factory per CSS level string.
 * Factories are cached in a static weak map keyed by that string. Each constructor registers
 * itself, and getFactory returns a cached factory or constructs a new one. The level string is
 * resolved to CSSMetadata, which the factory uses for pseudo-element selectors and for
 * isPseudoElement. Selector forms with no implementation here throw SAC_NOT_SUPPORTED_ERR.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import java.util.WeakHashMap;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.ContentCondition;
import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedSelectorFactory;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CharacterDataSelector;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.ConditionalSelector;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.ElementSelector;
import org.w3c.css.sac.NegativeSelector;
import org.w3c.css.sac.ProcessingInstructionSelector;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SelectorFactory;
import org.w3c.css.sac.SiblingSelector;
import org.w3c.css.sac.SimpleSelector;

public class SacSelectorFactory
  implements ExtendedSelectorFactory
{
  /**
   * Built during class initialization through the no-argument constructor, which registers it
   * under a fixed namespace string.
   */
  public static final ExtendedSelectorFactory INSTANCE = new SacSelectorFactory();

  /**
   * Has no initializer, so the map created while INSTANCE is constructed is not reset later in
   * static initialization; adding an initializer would drop INSTANCE's entry. Entries are weak, so
   * one can vanish once its key string is no longer strongly reachable.
   */
  private static WeakHashMap namespaceFactories;

  private CSSMetadata cssLevel;

  public static SelectorFactory getFactory(String cssLevel)
  {
    if (namespaceFactories != null)
    {
      SelectorFactory factory = (SelectorFactory)namespaceFactories.get(cssLevel);
      if (factory != null)
      {
        return factory;
      }
    }
    // On a cache miss the new factory puts itself in the map from its constructor, so a later call
    // with the same string returns it while the entry lasts.
    return new SacSelectorFactory(cssLevel);
  }

  private SacSelectorFactory(String cssLevel)
  {
    this.cssLevel = CSSOptions.findMetadata(cssLevel);
    if (this.cssLevel == null)
    {
      // Unknown levels fall back to CustomCSS.INSTANCE, so cssLevel is never null afterwards.
      this.cssLevel = CustomCSS.INSTANCE;
    }

    if (namespaceFactories == null)
    {
      namespaceFactories = new WeakHashMap();
    }
    namespaceFactories.put(cssLevel, this);
  }

  private SacSelectorFactory()
  {
    this("http://xmlns.oracle.com/jdev/webapp/css");
  }

  public ConditionalSelector createConditionalSelector(SimpleSelector selector, Condition condition)
    throws CSSException
  {
    // The casts require objects from this package; a selector or condition from another SAC
    // implementation throws ClassCastException.
    return new SacConditionalSelector((SacSimpleSelector)selector, (ContentCondition)condition);
  }

  public SimpleSelector createAnyNodeSelector() throws CSSException
  {
    return new SacAnyNodeSelector();
  }

  public ElementSelector createElementSelector(String namespaceURI, String tagName) throws CSSException
  {
    return new SacElementSelector(namespaceURI, tagName);
  }

  public ElementSelector createPseudoElementSelector(String namespaceURI, String pseudoName) throws CSSException
  {
    // The namespace URI is ignored, and the pseudo-element is resolved against this factory's CSS
    // level.
    return new SacElementSelector(pseudoName, cssLevel);
  }

  public DescendantSelector createDescendantSelector(Selector parent, SimpleSelector descendant) throws CSSException
  {
    return new SacDescendantSelector(Selector.SAC_DESCENDANT_SELECTOR, (AbstractSacSelector)parent, (SacSimpleSelector)descendant);
  }

  public DescendantSelector createChildSelector(Selector parent, SimpleSelector child) throws CSSException
  {
    return new SacDescendantSelector(Selector.SAC_CHILD_SELECTOR, (AbstractSacSelector)parent, (SacSimpleSelector)child);
  }

  public SiblingSelector createDirectAdjacentSelector(short nodeType, Selector child, SimpleSelector directAdjacent) throws CSSException
  {
    // Arguments are passed in the order directAdjacent then child, which differs from the order of
    // this method's parameters.
    return new SacSiblingSelector(nodeType, (SacSimpleSelector)directAdjacent, (AbstractSacSelector)child);
  }

  public NegativeSelector createNegativeSelector(SimpleSelector selector) throws CSSException
  {
    return new SacNegativeSelector((SacSimpleSelector)selector);
  }

  public SimpleSelector createRootNodeSelector() throws CSSException
  {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }

  public CharacterDataSelector createTextNodeSelector(String data) throws CSSException
  {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }

  public CharacterDataSelector createCDataSectionSelector(String data) throws CSSException
  {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }

  public ProcessingInstructionSelector createProcessingInstructionSelector(String target, String data) throws CSSException
  {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }

  public CharacterDataSelector createCommentSelector(String data) throws CSSException
  {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }

  public boolean isPseudoElement(String name)
  {
    return (cssLevel.findPseudoElement(name) != null);
  }

}
