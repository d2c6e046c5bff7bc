/*
 * Wraps a converter element of the faces configuration DOM as a Converter. It reads and writes the
 * converter-id, converter-for-class and converter-class children through PropertyHolder's
 * named-child helpers. The static createConverterNode builds a new element holding either an id or
 * a for-class child, plus the class child. The instance setters keep those two identifiers
 * exclusive by removing one before writing the other.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.converter;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.converter.Converter;
import oracle.jdevimpl.webapp.faces.config.modelimpl.base.PropertyHolder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Implementation of Converter
 */
public class ConverterImpl
  extends PropertyHolder
  implements Converter
{
 
    /**
     * @param parent parent node of the new converter
     * @param useID if true then idOrClass is trated as an id, or else it is
     * trated as a converter fo class
     * @param idOrConverterClass converter id or converter class, depending on useId
     * @param className converter implementation class
     */
    public static final Node createConverterNode( Node parent, boolean useID, 
                                                  String idOrConverterClass, 
                                                  String className
                                                )
    {
    
        // The parent only supplies the owner document; the new element is returned without being
        // attached to it.
        Document doc = parent.getOwnerDocument();
        Node n = doc.createElementNS( "http://java.sun.com/JSF/Configuration", _CONVERTER );
        
        // Both strings are checked after the element is created, so an empty value throws before
        // any child is written.
        if ( isEmpty( idOrConverterClass ) )
            throw new IllegalArgumentException( "idOrConverterClass must be non empty" );
        if ( isEmpty( className ) )
            throw new IllegalArgumentException( "className must be non empty" );
        
        // Exactly one identifier child is written: useID true gives converter-id, and false gives
        // converter-for-class.
        if ( useID )
            setNamedChildValue( n, _ID, idOrConverterClass );
        else
            setNamedChildValue( n, _FOR_CLASS, idOrConverterClass );
            
        setNamedChildValue( n, _CLASS, className );
       return n; 
    }
    
    public ConverterImpl(XmlModel model,Node node,XmlKey key)
    {
        super(model,node,key);       
    }

    public String getConverterID()
    {
        return getNamedChildValue( _ID );
    }
    
    public void setConverterID(String id)
    {
        // A null id is ignored and leaves the element unchanged. Otherwise any converter-for-class
        // child is removed first, so only one identifier remains.
        if ( id != null )
        {
            removeChild( _FOR_CLASS );
            setNamedChildValue( _ID, id );
        }
    }
    
    public String getConverterForClass()
    {
        return getNamedChildValue( _FOR_CLASS );
    }
    
    public void setConverterForClass(String forClass)
    {
        // Mirrors setConverterID: null is ignored, and converter-id is dropped before
        // converter-for-class is set.
        if ( forClass != null )
        {
            removeChild( _ID );
            setNamedChildValue( _FOR_CLASS, forClass );
        }
    }
    
    public String getConverterClass()
    {
        return getNamedChildValue( _CLASS );
    }
    
    public void setConverterClass(String converterClass)
    {
        setNamedChildValue( _CLASS, converterClass );
    }

    /**
     * Names all three children as required; every other child name counts as optional.
     */
    protected boolean isRequired(String child)
    {
        return _ID.equals( child ) || _FOR_CLASS.equals( child ) || _CLASS.equals( child );
    }

    private static final String _CONVERTER = "converter";
    private static final String _ID = "converter-id";
    private static final String _FOR_CLASS = "converter-for-class";
    private static final String _CLASS = "converter-class";

    public static final XmlKey XML_KEY = createKey(_CONVERTER);

}
