/*
 * Wraps an XML element holding the connection settings of a SAML authority. The endpoint address,
 * user name, password and signature flag are stored as unqualified attributes, while property
 * children form a repeated list. When the element is read, populateNodeArray walks the children
 * and records each property under slot 0, and createJaxbNode turns a property child into a
 * PropertyConfigTypeImpl that fills itself from that child. getProperty reads the same slot 0, and
 * getSchemaObject gives the base class the slot layout, whose only entry is the empty _Property
 * array.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SamlAuthorityConfigTypeImpl extends JaxbNode
    implements SamlAuthorityConfigType
{
    public SamlAuthorityConfigTypeImpl(XMLDocument ownerDoc)
    {
        // Default element name; the empty namespace string puts the element in no namespace, which
        // matches every lookup below passing "".
        super("saml-authority-config-type", "", ownerDoc);
    }
    public SamlAuthorityConfigTypeImpl(String name, String namespace,
                                       XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }
    public SamlAuthorityConfigTypeImpl(XMLElement node)
    {
        super(node);
    }
    
    public void setEndpointAddress(String endpointAddress)
    {
        super.setJaxbAttrStringValue("endpoint-address", "", endpointAddress);
    }
    public String getEndpointAddress()
    {
        return super.getJaxbAttrStringValue("endpoint-address", "");
    }
    
    public void setAuthUserName(String authUserName)
    {
        super.setJaxbAttrStringValue("auth-user-name", "", authUserName);
    }
    public String getAuthUserName()
    {
        return super.getJaxbAttrStringValue("auth-user-name", "");
    }
    
    public void setAuthPassword(String authPassword)
    {
        super.setJaxbAttrStringValue("auth-password", "", authPassword);
    }
    public String getAuthPassword()
    {
        return super.getJaxbAttrStringValue("auth-password", "");
    }
    
    public void setRequireSignature(boolean requireSignature)
    {
        // Goes through the base class's boolean attribute helper, and isRequireSignature reads the
        // same attribute name with the matching boolean getter.
        super.setJaxbAttrBooleanValue("require-signature", "", requireSignature);
    }
    public boolean isRequireSignature()
    {
        return super.getJaxbAttrBooleanValue("require-signature", "");
    }
    
    public List getProperty()
    {
        return super.getList("property", "", this, 0);
    }
    
    public Object createJaxbNode(XMLNode node)
    {
       String name = node.getLocalName();
       String namespace = node.getNamespaceURI();
       // Unqualified nodes report a null namespace URI; mapping it to "" lets the equality check
       // below match them.
       if ( namespace == null )
         namespace = "";
    
       if ( name.equals("property") && namespace.equals("") )
       {
         PropertyConfigTypeImpl obj =
           new PropertyConfigTypeImpl(getOwnerDocument());
         obj.populateNodeArray(node);
         return obj;
       }
       // Children other than property get no wrapper object here.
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

         if ( "property".equals(name) && namespace.equals("") )
           super.setNodeVectorValue(0, n);
       }
    
       // Runs after the child scan, so the slot 0 entries are recorded before the base class
       // processes the node.
       super.populateNodeArray(node);
    }
    

    static final Object[] _Property = new Object[]
    {
    };

    /**
     * Slot layout by index, where a nested array marks a repeated element: property sits at index
     * 0, the same index that getProperty and populateNodeArray use.
     */
    static final Object[] _SamlAuthorityConfigType = new Object[]
    {
        _Property,
    };

    protected Object[] getSchemaObject()
    {
        return _SamlAuthorityConfigType;
    }
}
