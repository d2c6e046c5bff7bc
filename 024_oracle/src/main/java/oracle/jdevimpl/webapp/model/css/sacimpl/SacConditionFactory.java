/*
 * Builds the SAC conditions used by the CSS model, each tied to the CSS metadata named by the
 * level string given to getFactory. Factories are cached per level string in a shared weak map
 * that the constructor fills, so later getFactory calls reuse the same one. Pseudo-class creation
 * and lookup consult that metadata. Structural and undefined-property conditions are extensions,
 * and negative, only-child, only-type and content conditions always throw a not-supported
 * CSSException.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import java.util.WeakHashMap;

import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSOptions;
import oracle.jdevimpl.webapp.model.css.ContentCondition;
import oracle.jdevimpl.webapp.model.css.customlevel.CustomCSS;
import oracle.jdevimpl.webapp.model.css.sacext.ExtendedConditionFactory;

import org.w3c.css.sac.AttributeCondition;
import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.CombinatorCondition;
import org.w3c.css.sac.Condition;
import org.w3c.css.sac.LangCondition;
import org.w3c.css.sac.NegativeCondition;
import org.w3c.css.sac.PositionalCondition;

public class SacConditionFactory implements ExtendedConditionFactory {
  
  /**
   * Built during class initialization; because namespaceFactories has no initializer, the map this
   * constructor creates and fills is kept rather than reset.
   */
  public static final ExtendedConditionFactory INSTANCE = new SacConditionFactory();

  /**
   * Keys are held weakly, so an entry can vanish once its level string is otherwise unreachable;
   * getFactory then builds and registers a new factory.
   */
  private static WeakHashMap namespaceFactories;

  
  public static ExtendedConditionFactory getFactory(String cssLevel) {
    if (namespaceFactories != null) {
      ExtendedConditionFactory factory = 
        (ExtendedConditionFactory) namespaceFactories.get(cssLevel);
      // A miss builds a new factory, and its constructor also stores it in the map.
      if (factory == null) {
        return new SacConditionFactory(cssLevel);
      }
      return factory;
    } 
    return new SacConditionFactory(cssLevel);
  }
  
  private CSSMetadata cssLevel;
  
  private SacConditionFactory(String cssLevel) {
    // Unknown levels fall back to CustomCSS.INSTANCE, so cssLevel is never null after
    // construction.
    this.cssLevel = CSSOptions.findMetadata(cssLevel);
    if (this.cssLevel == null) {
      this.cssLevel = CustomCSS.INSTANCE;
    }
    if (namespaceFactories == null) {
      namespaceFactories = new WeakHashMap();
    }
    // The factory is registered under the raw level string, not the resolved metadata, because
    // that string is what getFactory looks up.
    namespaceFactories.put(cssLevel, this);
  }

  private SacConditionFactory() {// only for INSTANCE
    this("http://xmlns.oracle.com/jdev/webapp/css");
  }
  
  /**
   * 
   * Create a Combinator Condition that combines the given Conditions in an AND
   * combination ('x:y:z')
   * 
   * @param first
   *            The first Condition
   * @param second
   *            The second Condition
   * @return The Condition
   * @throws CSSException
   */
  public CombinatorCondition createAndCondition(Condition first, Condition second)
      throws CSSException {
    // Both arguments must be ContentCondition instances; anything else fails the cast with a
    // ClassCastException.
    return new SacCombinatorCondition(Condition.SAC_AND_CONDITION,
                                      (ContentCondition) first, 
                                      (ContentCondition) second);
  }

  public CombinatorCondition createOrCondition(Condition first, Condition second)
      throws CSSException {
    return new SacCombinatorCondition(Condition.SAC_OR_CONDITION,
                                      (ContentCondition) first, 
                                      (ContentCondition) second);
  }

  public AttributeCondition createAttributeCondition(String localName, String namespaceURI,
      boolean specified, String value) throws CSSException {
    return new SacAttributeCondition(Condition.SAC_ATTRIBUTE_CONDITION, 
                                  localName, namespaceURI, specified, value);
  }

  public AttributeCondition createIdCondition(String value) throws CSSException {
    return new SacIdCondition(value);
  }

  public LangCondition createLangCondition(String lang) throws CSSException {
    return new SacLangCondition(lang);
  }

  public AttributeCondition createOneOfAttributeCondition(String localName,
                                                          String nsURI,
                                                          boolean specified,
                                                          String value) throws CSSException {
    return new SacAttributeCondition(Condition.SAC_ONE_OF_ATTRIBUTE_CONDITION,
                                     localName, nsURI, specified, value);
  }

  public AttributeCondition createBeginHyphenAttributeCondition(String localName,
      String namespaceURI, boolean specified, String value) throws CSSException {
    return new SacAttributeCondition(Condition.SAC_BEGIN_HYPHEN_ATTRIBUTE_CONDITION,
                                     localName, namespaceURI, specified, value);
  }

  public AttributeCondition createClassCondition(String namespaceURI, String value)
      throws CSSException {
    // Only the value reaches the condition; namespaceURI is not used.
    return new SacClassCondition(value);
  }

  public AttributeCondition createPseudoClassCondition(String namespaceURI, String value)
      throws CSSException {
    // Names that the level's metadata does not know are rejected here, so every pseudo-class
    // condition created refers to a known one.
    if (cssLevel.findPseudoClass(value) == null)
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR, 
                    "Unknown pseudo class: "+value, null);
    return new SacPseudoClassCondition(value, cssLevel);
  }  
  
  public PositionalCondition createPositionalCondition(int position,
      boolean typeNode, boolean type) throws CSSException {
    // Only position 0 or -1 with both flags false is accepted: 0 gives SacPositionalCondition(0,
    // true), -1 gives (1, false), and anything else throws.
    if ((position != 0 && position != -1)|| typeNode || type) {
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
    }
    return new SacPositionalCondition(Math.abs(position), position >= 0);
  }
  
  public PositionalCondition createStructuralCondition(short type, int position, 
                                int repeating, boolean fromBegining, boolean ofType) 
    throws CSSException {
    return new SacPositionalCondition(type, position, repeating, 
                           fromBegining, ofType);
  }
  
  public Condition createFunctionCondition(String functionName, String[] parameters) 
    throws CSSException {
    // Only the undefined-property function is supported; its parameters are passed through as
    // given.
    if ("undefined-property".equals(functionName)) {
      return new UndefinedPropertyCondition(parameters);
    }
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }
  
  public NegativeCondition createNegativeCondition(Condition condition)
          throws CSSException {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }
  
  public Condition createOnlyChildCondition() throws CSSException {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }
  
  public Condition createOnlyTypeCondition() throws CSSException {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }
  
  public org.w3c.css.sac.ContentCondition createContentCondition(String string) 
    throws CSSException {
    throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
  }
  
  /**
   * Agrees with createPseudoClassCondition: a name that passes this check will not be rejected
   * there.
   */
  public boolean isPseudoClass(String name) {
    return cssLevel.findPseudoClass(name) != null;
  }
}
