/*
 * Binds a security configuration element to typed accessors; unlike the SAML classes it has no
 * attributes, only child elements. Six single children sit in slots 0 to 5 (key-store,
 * signature-key, encryption-key, nonce-config, inbound, outbound), and property is a repeated list
 * in slot 6. populateNodeArray records each parsed child in its slot, and createJaxbNode builds
 * PropertyConfigTypeImpl wrappers for property children. Each getter hands the base class a fresh
 * wrapper of its own type for its slot. The indices must match the order of _SecurityConfigType.
 */
package oracle.jdeveloper.webservices.model.security;

import java.util.List;

import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class SecurityConfigTypeImpl extends JaxbNode
    implements SecurityConfigType
{
    public SecurityConfigTypeImpl(XMLDocument ownerDoc)
    {
        super("security-config-type", "", ownerDoc);
    }
    public SecurityConfigTypeImpl(String name, String namespace,
                                  XMLDocument ownerDoc)
    {
        super(name, namespace, ownerDoc);
    }
    public SecurityConfigTypeImpl(XMLElement node)
    {
        super(node);
    }
    
    public void setKeyStore(KeyStoreConfigType keyStore)
    {
        super.setElement("key-store", "", (JaxbNode)keyStore, 0);
    }
    public KeyStoreConfigType getKeyStore()
    {
        KeyStoreConfigTypeImpl obj =
          new KeyStoreConfigTypeImpl(getOwnerDocument());
        return (KeyStoreConfigType)super.getElement("key-store", "",
                                                    (JaxbNode)obj, 0);
    }
    
    public void setSignatureKey(KeyConfigType signatureKey)
    {
        // Signature and encryption keys share KeyConfigType, so only the element name and the slot
        // index (1 versus 2) keep them apart; swapping either would read or write the other key.
        super.setElement("signature-key", "", (JaxbNode)signatureKey, 1);
    }
    public KeyConfigType getSignatureKey()
    {
        // A new empty wrapper in the owner document is passed for slot 1, and the base class
        // result is cast to KeyConfigType.
        KeyConfigTypeImpl obj =
          new KeyConfigTypeImpl(getOwnerDocument());
        return (KeyConfigType)super.getElement("signature-key", "", (JaxbNode)obj,
                                               1);
    }
    
    public void setEncryptionKey(KeyConfigType encryptionKey)
    {
        super.setElement("encryption-key", "", (JaxbNode)encryptionKey, 2);
    }
    public KeyConfigType getEncryptionKey()
    {
        KeyConfigTypeImpl obj =
          new KeyConfigTypeImpl(getOwnerDocument());
        return (KeyConfigType)super.getElement("encryption-key", "",
                                               (JaxbNode)obj, 2);
    }
    
    public void setNonceConfig(NonceConfigType nonceConfig)
    {
        super.setElement("nonce-config", "", (JaxbNode)nonceConfig, 3);
    }
    public NonceConfigType getNonceConfig()
    {
        NonceConfigTypeImpl obj =
          new NonceConfigTypeImpl(getOwnerDocument());
        return (NonceConfigType)super.getElement("nonce-config", "",
                                                 (JaxbNode)obj, 3);
    }
    
    public void setInbound(InboundConfigType inbound)
    {
        // Like every setter here, this casts its argument to JaxbNode, so the argument has to be
        // an implementation such as InboundConfigTypeImpl.
        super.setElement("inbound", "", (JaxbNode)inbound, 4);
    }
    public InboundConfigType getInbound()
    {
        InboundConfigTypeImpl obj =
          new InboundConfigTypeImpl(getOwnerDocument());
        return (InboundConfigType)super.getElement("inbound", "", (JaxbNode)obj,
                                                   4);
    }
    
    public void setOutbound(OutboundConfigType outbound)
    {
        super.setElement("outbound", "", (JaxbNode)outbound, 5);
    }
    public OutboundConfigType getOutbound()
    {
        OutboundConfigTypeImpl obj =
          new OutboundConfigTypeImpl(getOwnerDocument());
        return (OutboundConfigType)super.getElement("outbound", "",
                                                    (JaxbNode)obj, 5);
    }
    
    public List getProperty()
    {
        // Slot 6 is the _Property position in the schema array, and this object is passed along
        // with it.
        return super.getList("property", "", this, 6);
    }
    
    public Object createJaxbNode(XMLNode node)
    {
       String name = node.getLocalName();
       String namespace = node.getNamespaceURI();
       // Maps a missing namespace to "" so that unqualified property elements match below.
       if ( namespace == null )
         namespace = "";
    
       if ( name.equals("property") && namespace.equals("") )
       {
         PropertyConfigTypeImpl obj =
           new PropertyConfigTypeImpl(getOwnerDocument());
         obj.populateNodeArray(node);
         return obj;
       }
       // Any other child name yields null; the single children are instead wrapped by the getters,
       // which supply their own empty objects.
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

         // Seven independent checks run for each child. A child in a namespace, or with an
         // unlisted name, fills no slot. Property children go to the list slot 6 through
         // setNodeVectorValue instead of a single slot.
         if ( "key-store".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(0, n);

         if ( "signature-key".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(1, n);

         if ( "encryption-key".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(2, n);

         if ( "nonce-config".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(3, n);

         if ( "inbound".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(4, n);

         if ( "outbound".equals(name) && namespace.equals("") )
           super.setNodeArrayValue(5, n);

         if ( "property".equals(name) && namespace.equals("") )
           super.setNodeVectorValue(6, n);
       }
    
       // The base class processes the node once every child has been scanned.
       super.populateNodeArray(node);
    }
    

    static final Object[] _Property = new Object[]
    {
    };

    /**
     * The order fixes the slot indices: the six names are indices 0 to 5, and the nested _Property
     * array at index 6 marks the repeated element.
     */
    static final Object[] _SecurityConfigType = new Object[]
    {
        "key-store",
        "signature-key",
        "encryption-key",
        "nonce-config",
        "inbound",
        "outbound",
        _Property,
    };

    protected Object[] getSchemaObject()
    {
        return _SecurityConfigType;
    }
}
