package oracle.jdevimpl.webapp.model.content.dom;

import java.util.StringTokenizer;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.GrammarException;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.SimpleType;
import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclarationImpl;

/**
 * Caches the id, class list and style parsed from attributes. Only setAttribute and
 * removeAttribute here keep those caches in step, so attribute changes must pass through them.
 */
public abstract class GenericElement extends GenericNode
                                     implements OElement {

    // cached special attribute values
    private String _mId; //cached id value
    private String[] _mClasses; // cached classes list
    private OCSSStyleDeclaration _mStyleDeclaration;

    // names of special attributes
    private static final String STYLE_ATTR_NAME = "style"; //$NON-NLS-1$
    private static final String CLASS_ATTR_NAME = "class"; //$NON-NLS-1$

    public short getOContentType() {
        return 1;
    }

    /**
     * Returns this node's attributes.
     * <p>
     * @return this node's attributes
     */
    public Attributes getAttributes() {
        // Always the shared empty set.
        return ElementAttributes.EMPTY_ATTRIBUTES;
    }

    public OCSSStyleDeclaration getStyleDeclaration() {
        // Cached until the style attribute is set or removed. The overload taking a name builds a
        // new declaration on every call.
        if (_mStyleDeclaration == null) {
            _mStyleDeclaration = getStyleDeclaration(STYLE_ATTR_NAME);
        }
        return _mStyleDeclaration;
    }

    public OCSSStyleDeclaration getStyleDeclaration(String attributeName) {
        String style = getAttributeValue(attributeName); // html style attribute can't be specified by namepace
        OCSSStyleDeclarationImpl styleDeclarationImpl = new OCSSStyleDeclarationImpl(this, attributeName);
        styleDeclarationImpl.setCssText(style);
        
        return styleDeclarationImpl;
    }
    
    /**
     * Element id.
     * @return this element id
     */
    public String getID() {
        return _mId;
    }

    /**
     * List of the element classes
     * @return list of element classes
     */
    public String[] getClasses() {
        return _mClasses;
    }

    /**
     * Return <code>true</code> if class is defined for the element
     */
    public boolean isClassDefined(String className) {
        if (_mClasses == null) {
            return false;
        }
        for (int i = 0; i < _mClasses.length; i++) {
            // Class names match exactly and case-sensitively, while the attribute name "class" is
            // matched ignoring case.
            if (_mClasses[i].compareTo(className) == 0) {
                return true;
            }
        }

        return false;
    }
    
    /**
     * Get last offset for this content node children. This offset
     * can be used for insert (append) nodes in end of list
     */
    public int getLastOffset() {
        return getChildCount(); // by default last offset is a number of children
    }

    //
    // Utility methods for changing self
    //
    public abstract void insertChildAt(ONode child, int offset, boolean notify);

    public abstract void appendChildTo(ONode child, boolean notify);
    
    public abstract ONode removeChildAt(int offset, boolean notify);
    
    public abstract ONode removeChild(ONode child, boolean notify);

    public abstract ONode replaceChildAt(ONode child, int i, boolean notify);

    public abstract void replaceChild(ONode child, ONode refChild, boolean notify);
    
    //
    // Attributes
    //
    
    public void setAttribute(String attributeNamespace, String attributeName, String attributeValue, boolean notify){

        // check if the attribute is a special one
        if (isIDAttribute(attributeNamespace, attributeName)) {
            // A value failing ID validation is cached as null, though the attribute itself is
            // still stored below.
            _mId = attributeValue;
            if (_mId != null){
                // validate the ID value
                try {
                    SimpleType idType = GrammarFactory.getBuiltInType(0);
                    idType.validateValue(_mId);
                } catch (GrammarException e) {
                    // not a valid ID value
                    _mId = null;
                }
            }
        } else if (CLASS_ATTR_NAME.equalsIgnoreCase(attributeName)) {
            // store classes values
            StringTokenizer tokenizer = new StringTokenizer(attributeValue == null ? "" : attributeValue); //$NON-NLS-1$
            // Whitespace separates classes. For example, "a  b" gives ["a", "b"], and an empty
            // value gives a zero-length array.
            _mClasses = new String[tokenizer.countTokens()];
            for (int i = 0; i < _mClasses.length; i++) {
                _mClasses[i] = tokenizer.nextToken();
            }
        } else if (STYLE_ATTR_NAME.equalsIgnoreCase(attributeName)) {
            _mStyleDeclaration = null;
        }            

        super.setAttribute(attributeNamespace, attributeName, attributeValue, notify);
    }
    
    public void removeAttribute(String attributeNamespace, String attributeName, boolean notify){

        // check if the attribute is a special one
        if (isIDAttribute(attributeNamespace, attributeName)) {
            _mId = null;
        } else if (CLASS_ATTR_NAME.equalsIgnoreCase(attributeName)) {
            _mClasses = null;
        } else if (STYLE_ATTR_NAME.equalsIgnoreCase(attributeName)) {
            _mStyleDeclaration = null;
        }            

        super.removeAttribute(attributeNamespace, attributeName, notify);
    }

    //
    // Visitor's pattern
    //

    public void preAccept(ContentVisitor visitor) {
        visitor.preVisit(this);
    }

    public void postAccept(ContentVisitor visitor) {
        visitor.postVisit(this);
    }

    //
    // P R I V A T E
    //
    private boolean isIDAttribute(String attributeNamespace, String attributeName) {
        // Only attributes declared in the grammar with the XML Schema type ID count. Undeclared
        // attributes never do. This check runs before the class and style checks.
        QualifiedName qName = getAttrQName(attributeNamespace, attributeName);
        AttributeDef attribute = getAttributeDef(qName);
        
        if (attribute == null)
            return false;

        // is the argument an ID-family attribute
        SimpleType type = attribute.getType();
        if (!"http://www.w3.org/2001/XMLSchema".equals(type.getTargetNamespace())) //$NON-NLS-1$
            return false;
            
        if ("ID".equalsIgnoreCase(type.getName())) //$NON-NLS-1$
            return true;
        
        return false;
    }
}
