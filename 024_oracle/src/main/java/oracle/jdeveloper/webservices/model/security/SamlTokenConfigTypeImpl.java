/*
 * Binds a SAML token configuration element to typed accessors over the XML tree. The four text
 * settings are unqualified attributes. The child elements occupy slots by index:
 * subject-confirmation-method 0, attribute 1, property 2 as a repeated list, and saml-authority 3.
 * populateNodeArray fills those slots while scanning the parsed element, createJaxbNode builds the
 * wrapper for each property child, and the typed getters read the slots back. Each getter and
 * setter must use the same index as the scan and as the position in _SamlTokenConfigType, or it
 * would address a different child.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SamlTokenConfigTypeImpl extends JaxbNode
    implements SamlTokenConfigType
{
    public SamlTokenConfigTypeImpl(XMLDocument ownerDoc)
    {
        super("saml-token-config-type", "", ownerDoc);
    }
    public SamlTokenConfigTypeImpl(String name, String namespace,
                                   XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }
    public SamlTokenConfigTypeImpl(XMLElement node)
    {
        super(node);
    }
    
    public void setNameFormat(String nameFormat)
    {
        super.setJaxbAttrStringValue("name-format", "", nameFormat);
    }
    public String getNameFormat()
    {
        // An absent attribute comes back as null and is reported as UNSPECIFIED, so this getter
        // never returns null; setting the value is still a plain attribute write.
        String value = super.getJaxbAttrStringValue("name-format", "");
        if ( value == null )
          value = "UNSPECIFIED";
        return value;
    }
    
    public void setName(String name)
    {
        super.setJaxbAttrStringValue("name", "", name);
    }
    public String getName()
    {
        return super.getJaxbAttrStringValue("name", "");
    }
    
    public void setCbhandlerName(String cbhandlerName)
    {
        super.setJaxbAttrStringValue("cbhandler-name", "", cbhandlerName);
    }
    public String getCbhandlerName()
    {
        return super.getJaxbAttrStringValue("cbhandler-name", "");
    }
    
    public void setIssuerName(String issuerName)
    {
        super.setJaxbAttrStringValue("issuer-name", "", issuerName);
    }
    public String getIssuerName()
    {
        return super.getJaxbAttrStringValue("issuer-name", "");
    }
    
    public void setSubjectConfirmationMethod(SubjectConfirmationMethodConfigType subjectConfirmationMethod)
    {
        // The cast requires an object that is also a JaxbNode, such as
        // SubjectConfirmationMethodConfigTypeImpl; any other implementation of the interface fails
        // with a ClassCastException.
        super.setElement("subject-confirmation-method", "",
                         (JaxbNode)subjectConfirmationMethod, 0);
    }
    public SubjectConfirmationMethodConfigType getSubjectConfirmationMethod()
    {
        // A fresh empty wrapper owned by the same document is passed to the base class for slot 0,
        // and the result is cast back to the interface type.
        SubjectConfirmationMethodConfigTypeImpl obj =
          new SubjectConfirmationMethodConfigTypeImpl(getOwnerDocument());
        return (SubjectConfirmationMethodConfigType)super.getElement("subject-confirmation-method", "",
                                                                    (JaxbNode)obj,
                                                                    0);
    }
    
    public void setAttribute(AttributeConfigType attribute)
    {
        super.setElement("attribute", "", (JaxbNode)attribute, 1);
    }
    public AttributeConfigType getAttribute()
    {
        AttributeConfigTypeImpl obj =
          new AttributeConfigTypeImpl(getOwnerDocument());
        return (AttributeConfigType)super.getElement("attribute", "",
                                                    (JaxbNode)obj, 1);
    }
    
    public List getProperty()
    {
        // Index 2 is the _Property entry in the schema array, which marks property as a repeated
        // element rather than a single child.
        return super.getList("property", "", this, 2);
    }
    
    public void setSamlAuthority(SamlAuthorityConfigType samlAuthority)
    {
        super.setElement("saml-authority", "", (JaxbNode)samlAuthority, 3);
    }
    public SamlAuthorityConfigType getSamlAuthority()
    {
        SamlAuthorityConfigTypeImpl obj =
          new SamlAuthorityConfigTypeImpl(getOwnerDocument());
        return (SamlAuthorityConfigType)super.getElement("saml-authority", "",
                                                        (JaxbNode)obj, 3);
    }
    
    public Object createJaxbNode(XMLNode node)
    {
       String name = node.getLocalName();
       String namespace = node.getNamespaceURI();
       if ( namespace == null )
         namespace = "";
    
       // Only property children, the one repeated element, are built here; the wrapper fills
       // itself from the child before it is returned.
       if ( name.equals("property") && namespace.equals("") )
       {
         PropertyConfigTypeImpl obj =
           new PropertyConfigTypeImpl(getOwnerDocument());
         obj.populateNodeArray(node);
         return obj;
       }
       return null;
    }
    
    public void populateNodeArray(XMLNode node)
    {
       for(XMLNode n=(XMLNode)node.getFirstChild(); n!=null;
           n=(XMLNode)n.getNextSibling())
       {
         String name = n.getLocalName();
         String namespace = n.getNamespaceURI();
         if ( namespace == null )
           namespace = "";

         // These are separate if statements, not else-if, but since the names differ at most one
         // matches per child; children with any other name, or in a namespace, fill no slot.
         if ( "subject-confirmation-method".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(0, n);

         if ( "attribute".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(1, n);

         if ( "property".equals(name) && namespace.equals("") )
           super.setNodeVectorValue(2, n);

         if ( "saml-authority".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(3, n);
       }
    
       // The base class handles the node after the slots have been set.
       super.populateNodeArray(node);
    }
    

    static final Object[] _Property = new Object[]
    {
    };

    /**
     * The positions here fix the slot indices used throughout the class: three names as single
     * children and the nested _Property array at index 2.
     */
    static final Object[] _SamlTokenConfigType = new Object[]
    {
        "subject-confirmation-method",
        "attribute",
        _Property,
        "saml-authority",
    };

    protected Object[] getSchemaObject()
    {
        return _SamlTokenConfigType;
    }
}
