package oracle.jdevimpl.webapp.html.grammar;

import java.util.WeakHashMap;

import oracle.bali.xml.grammar.Grammar;

/**
 * Factory class for augmented HTML grammars
 */
public final class AugmentedHtmlGrammarFactory
{
  //-------------------------- Public methods  ---------------------------

  /**
   * Get an HTML Grammar which is augmented to allow elements in
   * other namespaces and/or bound attribute values
   *
   * @param htmlGrammar the HTML grammar to augment
   * @param allowOtherNamespaces whether elements from other namespaces are allowed
   * @param allowAttributeBinding whether attribute values may use EL
   * 
   * @return the augmented Grammar, or htmlGrammar if neither option is set
   */
  public static Grammar getAugmentedGrammar(
    Grammar htmlGrammar, 
    boolean allowOtherNamespaces,
    boolean allowAttributeBinding)
  {
    // A null grammar is rejected here only when assertions are enabled.
    assert htmlGrammar != null;

    Grammar augmentedGrammar = null;

    // if homogenous model, just return the original grammar
    if (!allowOtherNamespaces && !allowAttributeBinding)
      return htmlGrammar;
    
    // There is one cache per combination of options, so one base grammar can have up to three
    // augmented grammars.
    WeakHashMap map = getHashMap(
      allowOtherNamespaces,
      allowAttributeBinding);

    // Keyed weakly by the base grammar, so the entry can go once the base grammar is no longer
    // reachable elsewhere.
    augmentedGrammar = (Grammar)map.get(htmlGrammar);

    if (augmentedGrammar == null)
    {
      augmentedGrammar =
        new AugmentedHtmlGrammar(
          htmlGrammar, 
          allowOtherNamespaces,
          allowAttributeBinding);
      map.put(htmlGrammar, augmentedGrammar);
    }
    return augmentedGrammar;

  }


  //-------------------------- Private methods  --------------------------
  private static WeakHashMap getHashMap(
    boolean allowOtherNamespaces, boolean allowAttributeBinding )
  {
    if (allowOtherNamespaces)
    {
      if (allowAttributeBinding)
        return s_ExtendedNamespacesBindingMap;
      else
        return s_ExtendedNamespacesMap;
    }
    else
    {
      // Reached only with attribute binding on, because the both-off case returns earlier.
      return s_ExtendedBindingMap;
    }
  }

  //--------------------------  Private Fields   --------------------------

  // we track any allocated augmented HTML grammar
  // but allow them to be reclaimed if memory becomes tight
  private static WeakHashMap s_ExtendedNamespacesMap;
  private static WeakHashMap s_ExtendedBindingMap;
  private static WeakHashMap s_ExtendedNamespacesBindingMap;

  // creates the caches
  static
  {
    s_ExtendedNamespacesMap = new WeakHashMap();
    s_ExtendedBindingMap = new WeakHashMap();
    s_ExtendedNamespacesBindingMap = new WeakHashMap();
  }

   /**
   * used for class lookup by name
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
