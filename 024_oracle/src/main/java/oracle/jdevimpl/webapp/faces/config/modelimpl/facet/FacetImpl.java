/*
 * Wraps a facet element of the faces configuration DOM as a Facet, exposing its facet-name child
 * and its facet-extension children. The static createFacetNode builds a new element that holds
 * only the name. getFacetExtensions lazily builds one list view over the extension children.
 * createFacetExtension makes a new extension node and wraps it in a FacetExtensionImpl. Tool
 * information handling comes from ToolInfoImpl.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.facet;

import java.util.List;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.facet.Facet;
import oracle.jdeveloper.faces.model.facet.FacetExtension;
import oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo.ToolInfoImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Implementation of Facet
 */
public class FacetImpl extends ToolInfoImpl
                       implements Facet
{
    /**
     * Rejects an empty name before creating anything. The parent only provides the owner document,
     * and the returned element is not attached to it.
     */
    public static final Node createFacetNode( Node parent, String name )
    {
        if (isEmpty(name))
            throw new IllegalArgumentException("name must be non empty");
        Document doc = parent.getOwnerDocument();
        Node n = doc.createElementNS( "http://java.sun.com/JSF/Configuration", _FACET );
        setNamedChildValue( n, _NAME, name );
       return n; 
    }
    
    public FacetImpl(XmlModel model,Node node,XmlKey key)
    {
        super(model,node,key);
    }
    
    public String getFacetName()
    {
        return getNamedChildValue( _NAME );
    }
    
    public void setFacetName(String name)
    {
        setNamedChildValue( _NAME, name );
    }
    
    public List getFacetExtensions()
    {
        // The list is built once per facet and then reused, so later calls return the same list
        // object.
        if (_extensions==null)
        {
            // The implementation class is loaded by name once and kept in a static field shared by
            // every FacetImpl.
            Class c = _facetExtensionImplClass;
            if ( c == null )
            {
                c = classForName( "oracle.jdevimpl.webapp.faces.config.modelimpl.facet.FacetExtensionImpl" );
                _facetExtensionImplClass = c;
            }
        _extensions = createNameList( _EXTENSION,c,FacetExtensionImpl.XML_KEY );
        }
        return _extensions;
    }
    
    public FacetExtension createFacetExtension(Object o)
    {
        // Builds a facet-extension node from this facet's node and o, then wraps it with the
        // facet-extension key in the same model.
        Node n = FacetExtensionImpl.createExtensionNode( getNode(), _EXTENSION, o );
        return new FacetExtensionImpl( getModel(), n, FacetExtensionImpl.XML_KEY );
    }
    
    protected boolean isRequired(String child)
    {
      return _NAME.equals( child );
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
     * message, so callers need no try block.
     */
    static Class classForName( String className )
    {
        try
        {
            return Class.forName( className );
        }
        catch(ClassNotFoundException e)
        {    
            throw new NoClassDefFoundError(e.getMessage());
        }                
    }
    
    static final String _EXTENSION = "facet-extension";
    
    private static final String _FACET = "facet";
    private static final String _NAME = "facet-name";
    
    public static final XmlKey XML_KEY = createKey(_FACET);
    
    private List _extensions;
    
    private static Class _facetExtensionImplClass;
}
