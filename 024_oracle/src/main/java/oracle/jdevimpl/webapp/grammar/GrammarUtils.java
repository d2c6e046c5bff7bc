package oracle.jdevimpl.webapp.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdGrammar;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdeveloper.xml.dtd.grammar.Notation;
import oracle.jdevimpl.webapp.model.content.dom.OElement;

/**
 * GrammarUtils, contains various util-methods
 *
 *
 */
public class GrammarUtils
{
    /**
     * Returns if the specified namespace is handled case sensitive or not
     *
     * @param resolver     GrammarResolver
     * @param namespaceURI The namespace uri
     * @return boolean     returns true, for case sensitive namespace
     * non-DTD grammars are always case-sensitive grammars!
     *
     */
    public static boolean areNamesCaseSensitive(GrammarResolver resolver,
                                      String          namespaceURI)
    {
      // Without a resolver no grammar can be consulted, so names are treated as case-sensitive,
      // the same answer every non-DTD grammar gets.
      if (resolver == null)
      {
        return true;
      }
      Grammar grammar = 
                  (Grammar) resolver.getGrammarForNamespace(namespaceURI); 

      // As with the other lookups in this class, an AugmentedGrammarComponent is unwrapped, so a
      // wrapped DTD grammar reports its own case sensitivity.
      DtdGrammar dtdGrammar = getDtdGrammar(grammar);
      if (dtdGrammar != null)
      {
        return dtdGrammar.isCaseSensitive();
      }
      else
      {
        return true;
      }
      
    }


    /**
     * Obtains the root element name for the DTD grammar for a given namespace.
     * This method will return <code>null</code> if the grammar could not
     * be found, or if the grammar is not a DTD grammar.
     *
     * @param provider Used to obtain the grammar
     * @param namespace The namespace to retrieve.
     * @return String The name of the "root" XML element.
     */
    public static String getRootElementName(GrammarResolver provider,
                                            String          namespace)
    {
        // The provider must be non-null. A null grammar from an unknown namespace falls through
        // getDtdGrammar as null.
        Grammar g = provider.getGrammarForNamespace(namespace);
        DtdGrammar dtd = getDtdGrammar(g);
        
        if (dtd == null)
        {
            return null;
        }
        
        return dtd.getRootElementName();
    }


    /**
     * Returns a Notation for a specified namespace and notation name.
     * If an XML grammar is loaded for the specified namespace then this 
     * method will return null.
     * @return Notation or null if no such notation is defined.
     * @see Notation
     */
    public static Notation getNotation(GrammarResolver provider, 
                                      String          namespaceUri, 
                                      String          notationName)
    {
        // For a non-DTD or unknown namespace the notation map is empty, so every name yields null.
        Map notations = getNotations(provider, namespaceUri);
        return (Notation) notations.get(notationName);
    }

    /**
     * Returns an entity for a specified namespace.  If the grammar for the
     * namespace is not a DTD grammar, only the predefined XML entities
     * are looked up.
     * @return an Entity for the specified namespace, or null if no such
     *         entity is known.
     * @see Entity
     */
    public static Entity getEntity(GrammarResolver provider,
                                   String          namespaceUri,
                                   String          entityName)
    {
        // For a non-DTD namespace only the five predefined XML entities are searched. For example,
        // "amp" resolves, but any name a document declares itself yields null.
        Map entities = getEntities(provider, namespaceUri);
        return (Entity) entities.get(entityName);
    }     

    /**
     * Returns a map of entity names to Entity objects for a given namespace.
     * If the namespace is unknown, or if the namespace is not associated
     * with a DTD, this method will return the predefined XML entities.
     * @return Map a map of entity names to entity objects.
     * @see Entity
     */
    public static Map getEntities(GrammarResolver provider,
                                  String          namespace)
    {
        // An AugmentedGrammarComponent wrapping a DTD grammar is unwrapped by getDtdGrammar, so it
        // still reports the DTD's own entities.
        Grammar grammar = provider.getGrammarForNamespace(namespace);
        DtdGrammar dtdGrammar = getDtdGrammar(grammar);
            
        if (dtdGrammar == null)
        {
            // This is the shared static map, not a copy. A caller that modifies it changes the
            // result of every later call for every non-DTD namespace.
            return _predefinedEntities;
        }

        return dtdGrammar.getEntities();
    }


    /**
     * Returns a map of entity values for a given namespace.
     * If the namespace is unknown, or if the namespace is not associated
     * with a DTD, this method will return the predefined XML entity values.
     * @return map of entity values
     * @see Entity
     */
    public static Map getEntityValues(GrammarResolver provider,
                                      String          namespaceURI)
    {
        Grammar grammar = provider.getGrammarForNamespace(namespaceURI);
        return getEntityValues(grammar);
    }

    /**
     * The keys of the returned map are replacement texts, not entity names. For example, in the
     * predefined set "<" maps to the entity named "lt".
     */
    public static Map getEntityValues(Grammar grammar)
    {
        DtdGrammar dtdGrammar = getDtdGrammar(grammar);

        if (dtdGrammar == null)
        {
           return _predefinedEntityValues;
        }
        else
        {
          return dtdGrammar.getEntityValues();
        }
    }


    /**
     * Return list of notations
     * @return Map Map containing Notation objects
     */
    private static Map getNotations(GrammarResolver provider,
                                    String          namespaceUri)
    {       
        Grammar g = provider.getGrammarForNamespace(namespaceUri);        
        DtdGrammar dtdGrammar = getDtdGrammar(g);
        if (dtdGrammar == null)
        {
            // Collections.EMPTY_MAP is a shared immutable map, so callers must not add to the
            // result.
            return Collections.EMPTY_MAP;
        }

        return dtdGrammar.getNotations();
    }

    
    /**
     * An element with no definition, or one defined by a non-DTD grammar, always requires its
     * start tag. Only a DTD element can mark it optional.
     */
    public static boolean isStartTagRequired(GrammarResolver provider,
                                             String          namespace,
                                             String          elementName)
    {
        ElementDef elDef = getElementDef(provider, namespace, elementName);
        DtdElement dtdElement = getDtdElement(elDef);
        
        if (dtdElement == null)
        {
            return true;
        }
        return dtdElement.isStartTagRequired();
    }

    /**
     * As with start tags, only a DTD element can make the end tag optional. Unknown and non-DTD
     * elements always require it.
     */
    public static boolean isEndTagRequired(GrammarResolver provider,
                                           String          namespace,
                                           String          elementName)
    {
        ElementDef elDef = getElementDef(provider, namespace, elementName);
        DtdElement dtdElement = getDtdElement(elDef);
        
        if (dtdElement == null)
        {
            return true;
        }
        return dtdElement.isEndTagRequired();
    }

    /**
     * Finds the shortest path of intermediate elements that must exist below
     * the target element before the child element can be inserted.
     * Returns an empty list if the child element can be a direct child of the
     * target element (or matches one of its wildcards), or if no such path
     * can be found in the grammar.
     */
    public static final List findMissingElements(GrammarResolver grammarResolver,
                                                 ElementDef      targetEl,
                                                 ElementDef      childEl)
    {
        // This prunes the search up front: if childEl can never appear anywhere below targetEl, no
        // path is built.
        if (!GrammarQueryUtil.canBeAncestor(grammarResolver, targetEl, childEl))
            return Collections.EMPTY_LIST;
        
        String childNS = childEl.getTargetNamespace();
        // If the child element is matched by any of targetEl's wildcards, or if
        // childEl is a child of targetEl without any additional elements in the
        // way...there is no need for additional elements
        if (targetEl.getElementDefByName(childEl.getQualifiedName()) != null
                || isMatchingWildcard(targetEl, childNS))
            return Collections.EMPTY_LIST;
        
        // initialize data structures
        Set processedElements = new HashSet(); // used to track visited element-types that have already been traversed
        ArrayList listOfPotentialPaths = new ArrayList(); // list of paths that can lead to the child element
        
        // add all paths that could be descendants of the target element
        processedElements.add(targetEl.getQualifiedName());
        // This seeds the breadth-first search with targetEl's direct children. targetEl is marked
        // as processed first, so a grammar in which an element may contain itself cannot lead back
        // to it.
        Iterator childElIter = targetEl.getElementDefs().iterator();
        while (childElIter.hasNext())
        {
            ElementDef currElDef = (ElementDef) childElIter.next();
            // Each direct child is marked visited even when it cannot be an ancestor, so it is
            // never expanded again at a deeper level.
            processedElements.add(currElDef.getQualifiedName());            
            if (GrammarQueryUtil.canBeAncestor(grammarResolver, currElDef, childEl))
            {
                ArrayList newPath = new ArrayList();
                newPath.add(currElDef);
                listOfPotentialPaths.add(newPath);
            }
        }
        
        // search down each path (breadth-first) trying to find the child element
        while (listOfPotentialPaths.size() > 0)
        {
            // Each pass builds the next level from scratch, so all paths of length n are tested
            // before any of length n+1, and the first match returned is a shortest path. For
            // example, if targetEl allows A and B, A allows C, and C allows childEl, the result is
            // [A, C].
            ArrayList newListOfPotentialPaths = new ArrayList();
            int currentLength = listOfPotentialPaths.size();            
            for (int i=0; i < currentLength; i++)
            {
                ArrayList potentialPath = (ArrayList) (listOfPotentialPaths.get(i));
                // A path holds only the intermediate elements, never targetEl or childEl
                // themselves.
                ElementDef potentialPathEnd = (ElementDef) potentialPath.get(potentialPath.size() - 1);                
                // if the current path contains the childEl as a child, return the path back down to targetEl
                if (potentialPathEnd.getElementDefByName(childEl.getQualifiedName()) != null
                        || isMatchingWildcard(potentialPathEnd, childNS))
                    return potentialPath;
                
                // add paths that continue down to all children of potentialPath's end element
                Iterator potentialPathElIter = potentialPathEnd.getElementDefs().iterator();
                while (potentialPathElIter.hasNext())
                {
                    ElementDef currElDef = (ElementDef) potentialPathElIter.next();
                    // if the element-type has not been processed before, and can be an ancestor...add it as a potential path
                    if (processedElements.add(currElDef.getQualifiedName())
                        && GrammarQueryUtil.canBeAncestor(grammarResolver, currElDef, childEl))
                    {
                        // The path is copied so that sibling branches extending the same prefix do
                        // not share one list.
                        ArrayList subPath = new ArrayList(potentialPath);
                        subPath.add(currElDef);
                        newListOfPotentialPaths.add(subPath);
                    }
                }
            }
            // Because element names are only ever added to processedElements, each name enters at
            // most one path. The levels therefore shrink to empty and the loop ends even for
            // recursive grammars.
            listOfPotentialPaths = newListOfPotentialPaths;
        }
        
        // child element could not be found on any path through the grammar
        return Collections.EMPTY_LIST;
    }
    
    public static final SimpleType getTextType()
    {
        return GrammarFactory.getBuiltInType(3);
    }

    /**
     * Get the globally defined AttributeDef for a namespace and attribute
     * name.
     *
     * @param provider The GrammarResolver that should be used for grammar/element retrieval.
     * @param attrUri String namespace of the attribute
     * @param attributeName String local name of the attribute
     */
    public static final AttributeDef getAttributeDef(GrammarResolver provider,
                                                     String          attrUri,
                                                     String          attributeName)
    {
        // A null element name skips the element-level lookup in _getAttributeDef, so only the
        // global attribute of attrUri can be found.
        return _getAttributeDef(provider, null, null, attrUri, attributeName);
    }
    

    /**
     * Get the AttributeDef for an element, namespace, and attribute name.
     * Attributes defined on the element have precedence. If the element
     * defines no such attribute, the globally defined attribute of the
     * given name in the attribute's namespace is used.
     *
     * @param provider The GrammarResolver that should be used for grammar/element retrieval.
     * @param elNamespaceURI String namespace of the element
     * @param elementName String local name of the element
     * @param attrNamespaceURI String namespace of the attribute
     * @param attributeName String local name of the attribute
     */
    public static final AttributeDef getAttributeDef(GrammarResolver provider,
                                                     String          elNamespaceURI,
                                                     String          elementName,
                                                     String          attrNamespaceURI,
                                                     String          attributeName)
    {
        return _getAttributeDef(provider, elNamespaceURI, elementName,
                                attrNamespaceURI, attributeName);
    }
    

    public static final AttributeDef getAttributeDef(GrammarResolver provider,
                                                     QualifiedName   elQName,
                                                     QualifiedName   attrQName)
    {
        // Both qualified names must be non-null. The element part selects the element-level
        // lookup, and the attribute namespace selects the grammar used for the global fallback.
        return _getAttributeDef(provider, elQName.getNamespace(),
                                elQName.getName(),
                                attrQName.getNamespace(),
                                attrQName.getName());
    }
    

    public static final AttributeDef getAttributeDef(GrammarResolver provider,
                                                     QualifiedName   attrQName)
    {
        return getAttributeDef(provider, 
                               attrQName.getNamespace(), attrQName.getName());
    }
    

    public static final ElementDef getElementDef(GrammarResolver provider,
                                                 OElement        element)
    {
        String ns = element.getContentInfo().getNamespaceUri();
        return getElementDef(provider, ns, element.getContentInfo().getName());
    }

    public static final ElementDef getElementDef(GrammarResolver provider,
                                                 QualifiedName   qName)
    {        
        return getElementDef(provider, qName.getNamespace(), qName.getName());
    }
    
    public static final ElementDef getElementDef(GrammarResolver provider,
                                                 String          namespaceURI,
                                                 String          elementName)
    {
        Grammar grammar = provider.getGrammarForNamespace(namespaceURI);

        // no grammar is found for an unknown namespace;
        // the element is then unknown
        if (grammar == null)
          return null;
        else
          return grammar.getElementDefByName(elementName);
    }

    public static boolean isAnyWildcard(ComplexType type)
    {
        // A null type counts as having no wildcards.
        if (type == null)
            return false;
        // Nested content groups are searched as well, so a wildcard at any depth of the content
        // model makes this true.
        return !getElementWildcards(type).isEmpty();
    }

    public static List getElementWildcards(ElementDef elementDef)
    {
        if (elementDef.getType() instanceof ComplexType)
            return getElementWildcards((ComplexType) elementDef.getType());
        else
            // Only complex types can define wildcards.
            return Collections.EMPTY_LIST;
    }

    public static List getElementWildcards(ComplexType complexType)
    {
        // A fresh list is built on every call, so callers may change it. It stays empty when
        // complexType is null or has no content group.
        List wildcards = new LinkedList();
        if (complexType != null)
        {
            ContentGroup group = complexType.getContentGroup();
            _addGroupWildcards(group, wildcards);
        }
        return wildcards;
    }

    public static boolean isMatchingWildcard(ElementDef elementDef, 
                                             String     namespace)
    {
        return getMatchingWildcard(elementDef, namespace) != null;
    }

    public static Wildcard getMatchingWildcard(ElementDef elementDef,
                                               String     namespace)
    {
        return _getMatchingWildcard(getElementWildcards(elementDef), namespace);
    }


    public static Wildcard getMatchingWildcard(ComplexType complexType,
                                               String     namespace)
    {
        return _getMatchingWildcard(getElementWildcards(complexType), namespace);
    }

    private static void _addGroupWildcards(ContentGroup group, List wildcards)
    {
        // A null group, or a group with null components, contributes no wildcards.
        if (group == null)
            return;
        Collection groupComponents = group.getComponents();
        if (groupComponents == null)
            return;
        Iterator iter = groupComponents.iterator();
        while (iter.hasNext())
        {
            // Only wildcards and nested content groups are of interest here.
            GrammarComponent component = (GrammarComponent) iter.next();
            if (component instanceof Wildcard)
            {
                Wildcard wildcard = (Wildcard) component;
                wildcards.add(wildcard);
            } else if (component instanceof ContentGroup)
            {
                ContentGroup subGroup = (ContentGroup) component;
                // The search is depth-first, so wildcards are appended in the iteration order of
                // the nested groups. _getMatchingWildcard relies on that order.
                _addGroupWildcards(subGroup, wildcards);
            }            
        }
    }

    static Wildcard _getMatchingWildcard(List wildcards, String namespace)
    {
        // The first wildcard in list order that allows the namespace wins. The result is null when
        // there is none or when the list is null.
        Wildcard match = null;
        if (wildcards != null)
        {
            Iterator iter = wildcards.iterator();
            while (iter.hasNext())
            {
                Wildcard wildcard = (Wildcard) iter.next();
                if (wildcardAllowsNamespace(wildcard, namespace))
                {
                    match = wildcard;
                    break;
                }
            }
        }
        return match;
    }
    
    public static boolean wildcardAllowsNamespace(Wildcard wildcard, 
                                                  String   namespace)
    {
        boolean allows = false;
        
        switch (wildcard.getVariety())
        {
        case 0: // any namespace
            allows = true;
            break;
        case 1: // any namespace but the target namespace
            // A null namespace never matches this variety, even though it differs from any
            // non-null target namespace.
            if (namespace != null)
            {
                String targetNamespace = wildcard.getTargetNamespace();
                if (!ModelUtil.areEqual(namespace, targetNamespace))
                {
                    allows = true;
                }
            }
            break;
        case 2: // listed namespaces only
            // The constraint list must be non-null. A null namespace matches only if the list
            // itself contains null.
            List namespaceList = wildcard.getNamespaceConstraintList();
            if (namespaceList.contains(namespace))
            {
                allows = true;
            }
            break;
        // Any other variety rejects every namespace.
        default:
            break;
        }

        return allows;
    }

    public static ComplexType getContentType(ElementDef element)
    {
        Type type = element.getType();
        // This returns the complex type that carries the content group, found by following the
        // base chain. It returns null for null or non-complex types.
        return getContentType(type);
    }

    private static ComplexType getContentType(Type type)
    {
        if (type == null)
        {
            return null;
        }
        else {
            // Only varieties 3 to 6 are cast to ComplexType. Every other variety yields null.
            switch (type.getVariety()) {
                case 3:
                    // Fall through...
                case 4:
                    // Fall through...
                case 5:
                    // Fall through...
                case 6:
                    ComplexType complexType = (ComplexType) type;
                    return getContentType(complexType);
                default:
                    return null;
            }
        }
    }

    private static ComplexType getContentType(ComplexType type)
    {
        // A type with its own content group is returned as is, and its base is not consulted.
        if (type.getContentGroup() != null)
        {
            return type;
        }
        else
        {
            
            // derived types take their content from the base type
            switch (type.getDerivationMethod())
            {
            case 0:
                // fall through...                
            case 1:
                // The recursion walks the base chain until a type has a content group or the base
                // is null or non-complex. If no base carries content, the derived type itself is
                // returned, so complex input never yields null here.
                ComplexType baseContent = getContentType((Type) type.getBaseType());
                if (baseContent == null)
                {
                    return type;
                }
                else
                {
                    return baseContent;
                }                
            // For any other derivation method the content is not taken from the base. The type is
            // returned even without a content group.
            default:
                return type;
            }
        }
    }

    private static final
        AttributeDef _getAttributeDef(GrammarResolver provider,
                                      String          elNamespaceURI,
                                      String          elementName,
                                      String          attrNamespaceURI, 
                                      String          attributeName)
    {
        // A definition on the element takes precedence over the global one. A null elementName
        // skips straight to the global lookup.
        AttributeDef attributeDef = null;

        // look for the attribute on the element first
        if (elementName != null)
        {
            ElementDef elementDef = 
                getElementDef(provider, elNamespaceURI, elementName);
                if (elementDef != null)
                {
                    attributeDef = 
                        elementDef.getAttributeDefByName(attrNamespaceURI, 
                                                         attributeName);
                }
        }
        // otherwise use the "global" attribute of the attribute's namespace
        if (attributeDef == null)
        {
            // The fallback uses the grammar of the attribute's namespace, which may differ from
            // the element's grammar.
            Grammar grammar = provider.getGrammarForNamespace(attrNamespaceURI);
            if (grammar == null)
            {
              return null;
            }
            
            // The lookup is by local name only. The namespace has already been fixed by the choice
            // of grammar.
            attributeDef = grammar.getAttributeDefByName(attributeName);
        }
        return attributeDef;
    }

    
    
    /**
     * A minimal Entity for the predefined XML entities. These are internal entities, so the system
     * id, public id and notation are always null.
     */
    static private class XmlEntity implements Entity
    {
      private XmlEntity(String name,
                        String value)
      {
        this.name = name;
        this.value = value;
      }
      
      public String getName()
      {
        return name;
      }
      
      public String getValue()
      {
         return value;
      }
      
      public String getSystemId()
      {
        return null;
      }

      public String getPublicId()
      {
        return null;
      }

      public String getNotationName()
      {
        return null;
      }

      private final String name;
      private final String value;
    }
    
    
    // Note that these will ONLY be used when the Grammar in use isn't a DTD Grammar.
    // DTD Grammars obtain this information from their model.
    private static final HashMap _predefinedEntities = new HashMap(13);
    /**
     * Indexed by replacement text rather than by name, for reverse lookup from a character to its
     * entity.
     */
    private static final HashMap _predefinedEntityValues;
    
    static
    {
      _predefinedEntities.put("amp", 
                               new XmlEntity("amp", "&"));
    
      _predefinedEntities.put("lt", 
                               new XmlEntity("lt", "<"));
    
      _predefinedEntities.put("gt", 
                                new XmlEntity("gt", ">"));
    
      _predefinedEntities.put("apos", 
                                new XmlEntity("apos", "'"));
    
      _predefinedEntities.put("quot", 
                                  new XmlEntity("quot", "\""));
      
      _predefinedEntityValues = new HashMap(13);
      // These are separate XmlEntity instances from those in _predefinedEntities. They have equal
      // names and values but are not the same objects.
      _predefinedEntityValues.put("&", new XmlEntity("amp", "&"));
      _predefinedEntityValues.put("<", new XmlEntity("lt", "<"));
      _predefinedEntityValues.put(">", new XmlEntity("gt", ">"));
      _predefinedEntityValues.put("'", new XmlEntity("apos", "'"));
      _predefinedEntityValues.put("\"", new XmlEntity("quot", "\""));
    } 

    /**
     * AugmentedGrammarComponent layers are unwrapped recursively until a DtdGrammar or some other
     * component is reached. A null argument yields null.
     */
    private static DtdGrammar getDtdGrammar(GrammarComponent grammar)
    {
        if (grammar instanceof DtdGrammar)
        {
            return (DtdGrammar)grammar;
        }
        if (grammar instanceof AugmentedGrammarComponent)
        {
            return getDtdGrammar(((AugmentedGrammarComponent)grammar)
                                 .getBaseGrammarComponent());
        }
        return null;
    }


    /**
     * This lets the DTD tag-omission flags be read through augmented wrappers. Non-DTD and null
     * components yield null.
     */
    private static DtdElement getDtdElement(GrammarComponent grammar)
    {
        if (grammar instanceof DtdElement)
        {
            return (DtdElement)grammar;
        }

        if (grammar instanceof AugmentedGrammarComponent)
        {
          
            return getDtdElement(((AugmentedGrammarComponent)grammar)
                                 .getBaseGrammarComponent());
        }
        return null;
    }
}
