/*
 * Supplies Java property reference info for the property attribute of JSP getProperty and
 * setProperty actions. The bean class is found by walking backwards through the document to the
 * nearest JSP useBean whose id matches the action's name attribute. That class's design-time
 * property descriptors give the property's type. Validation checks the class and then the property
 * against it, and treats setProperty with "*" as having no property name. Node arguments are
 * treated as attributes and cast to Attr.
 */
package oracle.jdevimpl.webapp.jsp.refinfo;

import oracle.bali.xml.dom.traversal.ConcreteTreeTraversalTreeWalker;
import oracle.bali.xml.dom.traversal.DocumentTreeTraversal;
import oracle.bali.xml.dom.traversal.TreeTraversalTreeWalker;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.RefInfoResolver;
import oracle.bali.xml.model.metadata.refinfo.java.PropertyJavaInfo;
import oracle.bali.xml.share.FastMessageFormat;
import oracle.bali.xml.validator.ValidationException;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GetSetActionPropertyJavaInfo extends PropertyJavaInfo {
    
    public GetSetActionPropertyJavaInfo() {
   
        super();
    }
    
    /**
     * When 0 reaches validatePropertyName as errorLevel, it selects error types 142 and 140 rather
     * than 143 and 141.
     */
    @Override
    public int getErrorLevel() {
      return 0;
    }
    
    /**
     * For any other value, including "*" on getProperty, the attribute text is returned unchanged.
     */
    public String getPropertyName(Node node) {
        String value = node.getNodeValue();
        // If the property is specified as "*" and this is a <jsp:setProperty>
        // action then return null as the property name (i.e. make it unknown)
        if (value.equals("*") && 
            ((Attr)node).getOwnerElement().getLocalName().equals("setProperty"))
            return null;
        return value;
    }
    
    /**
     * Loads the bean class through the project's JavaManager and returns the qualified type of the
     * first descriptor whose name matches exactly. It returns null if the name is unknown, no
     * useBean matches, the class isn't found or no descriptor matches.
     */
    public String getPropertyType(XmlContext context, Node node) {
        String propertyName = getPropertyName(node);
        if (propertyName != null) {
            String className = getFullyQualifiedClassName(node);
            if (className != null) {
                // Assumes a JDeveloper context; any other XmlContext type fails this cast.
                JDevXmlContext jdevXmlContext = (JDevXmlContext)context;
                JavaManager javaManager =
                    JavaManager.getJavaManager(jdevXmlContext.getProject());
                JavaClass javaClass = javaManager.getClass(className);
                if (javaClass != null) {
                    PropertyDescriptor[] propertyDescriptors = 
                        DesigntimeIntrospectionUtils.getPropertyDescriptors(javaClass, javaManager);
                    for (int i = 0; i < propertyDescriptors.length; i++) {
                        PropertyDescriptor propertyDescriptor = propertyDescriptors[i];
                        if (propertyDescriptor.getName().equals(propertyName))
                            return propertyDescriptor.getPropertyType().getQualifiedName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Example: after <jsp:useBean id="cart" class="a.Cart"/>, an attribute on <jsp:getProperty
     * name="cart" .../> resolves to "a.Cart", though a type attribute on that useBean would win
     * over class. The nearest preceding match is used, and an empty or absent name attribute gives
     * null.
     */
    public String getFullyQualifiedClassName(Node node) {
        Element parentNode = ((Attr)node).getOwnerElement();
        TreeTraversalTreeWalker treeWalker =
            new ConcreteTreeTraversalTreeWalker(DocumentTreeTraversal.INSTANCE,
                                            parentNode.getOwnerDocument().getDocumentElement());
        String name = parentNode.getAttributeNS(null, "name");
        if (name.length() != 0) {
            NamespaceManager namespaceManager = NamespaceManager.getInstance();
            // The walk starts at the action element itself, so previousNode visits only the nodes
            // before it in document order.
            treeWalker.setCurrentNode(parentNode);
            for (Node stepNode; (stepNode=treeWalker.previousNode()) != null;) {
                // Only nodes the NamespaceManager reports as JSP core syntax are cast to Element
                // and inspected.
                if (namespaceManager.isJspCoreSyntax(stepNode.getNamespaceURI())) {
                    Element element = (Element)stepNode;
                    if (element.getLocalName().equals("useBean")) {
                        String id = element.getAttributeNS(null, "id");
                        // A useBean with a matching id but neither type nor class is passed over,
                        // and the walk continues backwards.
                        if (id.equals(name)) {
                            String className = element.getAttributeNS(null, "type");
                            if (className.length() == 0)
                                className = element.getAttributeNS(null, "class");
                            if (className.length() != 0)
                                return className;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Leaves the node unchanged, since the class name is read from the matching useBean rather
     * than from this attribute.
     */
    public void setFullyQualifiedClassName(Node node, String oldValue, String newValue) {
    }
    
    
    public void validate(XmlContext context, Node node) throws ValidationException {
      // If the value of the attribute is "*" and it is the 'property' attribute of
      // a <jsp:setProperty> then we can treat it the same as when no value is specified.
      if (!node.getNodeValue().equals("*") || 
          !((Attr)node).getOwnerElement().getLocalName().equals("setProperty"))
       super.validate(context, node);
    }
    
    public void validate(XmlContext context, 
                         Node node, 
                         Object newValue) throws ValidationException {

      // overridden to keep the superclass from calling #validate(XmlContext, Node)
    }
    
    /**
     * The class is checked first, so a bad bean class is reported by validateClassName before any
     * property check. After that, a non-empty name must exist on that class unless the node is
     * databound. Level 0 gives type 142 when the property is not found and 140 when it is empty;
     * any other level below 2 gives 143 or 141.
     */
    protected void validatePropertyName(XmlContext context, Node node, String propertyName, int errorLevel) throws ValidationException {
        
        // if validation mode is off, don't do anything
        if (errorLevel == 2)
            return;
        
        RefInfoResolver rir = context.getRefInfoResolver();
        String className = getFullyQualifiedClassName(node);
        
        validateClassName(context, node, className, errorLevel);
        
        // do not allow an empty property name
        
        if (propertyName != null && !"".equals(propertyName)) {
            // propertyExists receives the resolved property type and getSetType's value, so the
            // lookup is told whether the owner element is setProperty.
            if (!isDatabound(context,node) && !rir.propertyExists(context, 
                                                                  className, 
                                                                  propertyName, 
                                                                  getPropertyType(context, node), 
                                                                  getSetType(node))) {
                
                String format = 
                    context.getTranslatedString("PROPERTY_NOT_FOUND");
                int type = 
                    (errorLevel == 0) ? 142 : 143;
                ValidationException ve = 
                    new ValidationException(type, 
                                            FastMessageFormat.formatMessage(format, 
                                                                            propertyName, className), 
                                            node);
                // Attaches this info object to the exception as its related object.
                ve.setRelatedObject(this);
                throw ve;
            }
        } else {
            String format = context.getTranslatedString("PROPERTY_EMPTY");
            int type = 
                (errorLevel == 0) ? 140 : 141;
            ValidationException ve = 
                new ValidationException(type, format, node);
            ve.setRelatedObject(this);
            throw ve;
        }
    }

    /**
     * Returns 2 for a setProperty owner element and 1 for any other element, such as getProperty.
     */
    private int getSetType(Node node) {
        return ((Attr)node).getOwnerElement().getLocalName().equals("setProperty") ? 2 : 
                                                                                      1;
    }
}
