/*
 * Wraps an element definition from the HTML grammar and rewrites what it hands back so that
 * callers stay inside the augmented grammar. Referenced and substituted elements are mapped
 * through the owning AugmentedHtmlGrammar, and the type is rebuilt according to that grammar's two
 * flags. Plain queries such as name, namespace, occurrence bounds and default or fixed values pass
 * straight to the wrapped definition. The substitution group and the type are each computed on
 * first request and cached in fields, so later calls return the same object.
 */
package oracle.jdevimpl.webapp.html.grammar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import oracle.bali.xml.grammar.Annotation;
import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.SubstitutionGroup;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.common.AbstractElementDef;
import oracle.ide.util.ModelUtil;
import oracle.jdevimpl.webapp.grammar.AugmentedGrammarComponent;
import oracle.jdevimpl.webapp.grammar.GrammarFactory;

//
// An element definition based on a standard HTML element, but which
// allows elements in another namespace.
//
class AugmentedHtmlElementDef
  extends AbstractElementDef
  implements AugmentedGrammarComponent
{

  AugmentedHtmlElementDef(
    AugmentedHtmlGrammar m_AugmentedHtmlGrammar,
    ElementDef           htmlElDef)
  {
    this.m_AugmentedHtmlGrammar = m_AugmentedHtmlGrammar;
    this.m_ElementDef             = htmlElDef;
  }

  public GrammarComponent getBaseGrammarComponent()
  {
    return m_ElementDef;
  }

  public String getTargetNamespace()
  {
    return m_ElementDef.getTargetNamespace();
  }

  public String getName()
  {
    return m_ElementDef.getName();
  }

  public Annotation getAnnotation()
  {
    return m_ElementDef.getAnnotation();
  }


  public String getDefaultValue()
  {
    return m_ElementDef.getDefaultValue();
  }

  public String getFixedValue()
  {
    return m_ElementDef.getFixedValue();
  }

  public int     getMinOccurs()
  {
    return m_ElementDef.getMinOccurs();
  }

  public int     getMaxOccurs()
  {
    return m_ElementDef.getMaxOccurs();
  }

  public boolean isReference()
  {
    return m_ElementDef.isReference();
  }

  public boolean isAbstract()
  {
    return m_ElementDef.isAbstract();
  }

  public ElementDef getElementDefByName(
    QualifiedName qName)
  {
    // Drops any identifier or attribute-name part and rebuilds the key from namespace and name
    // only. A qualified name carrying these extras therefore still matches an element by its plain
    // name in the superclass lookup.
    if (qName.getIdentifier() != null ||
        qName.getAttributeName() != null)
    {
      qName = QualifiedName.getQualifiedName(
        qName.getNamespace(),
        qName.getName());
    }

    return super.getElementDefByName(qName);
  }

  public ElementDef getReferencedElementDef()
  {
    ElementDef elDef = m_ElementDef.getReferencedElementDef();
    // Hands back the grammar's augmented counterpart rather than the raw HTML definition, so
    // navigation through references keeps the augmented behaviour.
    return m_AugmentedHtmlGrammar.getAugmentedElementDef(elDef);
  }


  public SubstitutionGroup getSubstitutionGroup()
  {
    // Built once. Each member of the wrapped element's substitution group is replaced by its
    // augmented counterpart, in the wrapped group's iteration order.
    if (m_SubstitutionGroup == null)
    {
      m_SubstitutionGroup = new SubstitutionGroup();

      Iterator iter =
        m_ElementDef.getSubstitutionGroup().getElementDefs().iterator();

      while (iter.hasNext())
      {
        ElementDef elDef = (ElementDef)iter.next();
        elDef = m_AugmentedHtmlGrammar.getAugmentedElementDef(elDef);
        m_SubstitutionGroup.addElementDef(elDef);
      }

    }
    return m_SubstitutionGroup;
  }

  /**
   * Gets the content type.
   *
   * @return a Type
   */
  public Type getType()
  {
    if (m_Type == null)
    {
      Type type = m_ElementDef.getType();

      if (type instanceof ComplexType)
      {
        ComplexType complexType = (ComplexType)type;

        // A variety-6 type is reused as is only when it also has no attributes. With attributes it
        // is rebuilt below so attribute binding can still apply, but the namespace check that
        // follows leaves its content group alone.
        if (complexType.getVariety() == 6 &&
            complexType.getAttributeDefs().isEmpty())
        {
          // an empty content model without attributes
          m_Type = type;
        }
        else
        {
          String         namespace       = complexType.getTargetNamespace();
          ContentGroup   contentGroup    = complexType.getContentGroup();
          int            variety         = complexType.getVariety();
          Collection     attributes      = complexType.getAttributeDefs();


          // Example: with other namespaces allowed and a variety of 5, the content group is
          // swapped for the grammar's augmented group and the new type gets variety 4; a variety
          // of 4 keeps 4.
          if (m_AugmentedHtmlGrammar.m_allowOtherNamespaces &&
              complexType.getVariety() != 6)
          {
            ContentGroup augmentedContentGroup = 
              m_AugmentedHtmlGrammar.getAugmentedContentGroup(
                complexType.getContentGroup());

            contentGroup = augmentedContentGroup;
            // when augmenting, mixed content (5) is demoted to element
            // content (4)
            variety = type.getVariety();
            if (variety == 5)
              variety = 4;
          }

          // now process the attributes, so that every attribute without
          // a fixed value also accepts EL
          Collection attrDefs = complexType.getAttributeDefs();
          if (m_AugmentedHtmlGrammar.m_allowAttributeBinding &&
              !attrDefs.isEmpty())
          {
            ArrayList augmentedAttributes =
              new ArrayList(attrDefs.size());

            for (Iterator iter = attrDefs.iterator(); iter.hasNext(); )
            {
              AttributeDef attrDef = (AttributeDef)iter.next();

              // Attributes whose fixed value has length are copied unchanged. Every other
              // attribute is wrapped so its type also accepts EL, and the new list keeps the
              // original order and size.
              if (!ModelUtil.hasLength(attrDef.getFixedValue()))
              {
                SimpleType attrType = attrDef.getType();

                // add support for EL to the type
                attrType = GrammarFactory.getElUnion(attrType);

                // wrap as an augmented definition, and use the faked type
                attrDef = new AugmentedAttributeDef(attrDef, attrType);
              }

              augmentedAttributes.add(attrDef);
            }

            attributes  = augmentedAttributes;
          }

          // The rebuilt type keeps the original namespace. Its attributes are the new list only
          // when binding is allowed and the original list was non-empty.
          m_Type = new AugmentedComplexType(namespace,
                                            variety,
                                            contentGroup,
                                            attributes);
        }
      }
      else
      {
        // probably a simple content model
        m_Type = type;
      }
    }

    return m_Type;
  }

  // Declaration to allow access to its containing grammar object
  private final AugmentedHtmlGrammar m_AugmentedHtmlGrammar;

  // Declaration to allow access to the element this ElementDef wraps
  // (i.e. the 'upstream' element)
  private final ElementDef m_ElementDef;

  private SubstitutionGroup m_SubstitutionGroup;

  private Type m_Type;

}
