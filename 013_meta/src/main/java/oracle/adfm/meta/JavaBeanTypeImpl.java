/*
 * Binds a JavaBean element in the beanmodel namespace to typed Java calls for its unqualified
 * attributes and its five repeating child element kinds. Attribute accessors convert between Java
 * values and attribute text with JaxbDatatypeConverter, and go through the inherited getJaxbAttr
 * and setJaxbAttr. Each child kind has a slot number from 0 to 4. The same number is passed to
 * getList, used in populateNodeArray and matched by the entry's position in the schema array from
 * getSchemaObject, so all three must stay in step. createJaxbNode turns a child element into its
 * wrapper class.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class JavaBeanTypeImpl extends JaxbNode implements JavaBeanType {
   /**
    * Empty placeholder for one child kind. Its position inside _JavaBeanType, 0 for Attribute, is
    * the slot number that the list methods use for that kind.
    */
   static final Object[] _Attribute = new Object[0];
   static final Object[] _AccessorAttribute = new Object[0];
   static final Object[] _MethodAccessor = new Object[0];
   static final Object[] _BuiltinOperation = new Object[0];
   static final Object[] _ConstructorMethod = new Object[0];
   /**
    * The order sets the slots: Attribute 0, AccessorAttribute 1, MethodAccessor 2,
    * BuiltinOperation 3, ConstructorMethod 4. Inserting an entry in the middle would shift every
    * later slot away from the numbers used below.
    */
   static final Object[] _JavaBeanType = {_Attribute, _AccessorAttribute, _MethodAccessor, _BuiltinOperation, _ConstructorMethod};

   public JavaBeanTypeImpl(XMLDocument document) {
      super("JavaBean", "http://xmlns.oracle.com/adfm/beanmodel", document);
   }

   public JavaBeanTypeImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   /**
    * Wraps an element that already exists; createJaxbNode builds its child wrappers this way.
    */
   public JavaBeanTypeImpl(XMLElement element) {
      super(element);
   }

   public void setBeanClass(String value) {
      // The empty second argument places the attribute in no namespace, as with every attribute in
      // this class.
      super.setJaxbAttr("BeanClass", "", JaxbDatatypeConverter.printString(value));
   }

   public String getBeanClass() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("BeanClass", ""));
   }

   public void setMsgBundleClass(String value) {
      super.setJaxbAttr("MsgBundleClass", "", JaxbDatatypeConverter.printString(value));
   }

   public String getMsgBundleClass() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("MsgBundleClass", ""));
   }

   public void setPackage(String value) {
      super.setJaxbAttr("Package", "", JaxbDatatypeConverter.printString(value));
   }

   public String getPackage() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("Package", ""));
   }

   public void setIsJavaBased(boolean value) {
      super.setJaxbAttr("isJavaBased", "", JaxbDatatypeConverter.printBoolean(value));
   }

   public boolean isIsJavaBased() {
      boolean javaBased = JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("isJavaBased", ""));

      return javaBased;
   }

   public void setId(String value) {
      super.setJaxbAttr("id", "", JaxbDatatypeConverter.printString(value));
   }

   public String getId() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("id", ""));
   }

   public void setVersion(String value) {
      super.setJaxbAttr("version", "", JaxbDatatypeConverter.printString(value));
   }

   public String getVersion() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("version", ""));
   }

   /**
    * Slot 0 ties this list to the Attribute children that populateNodeArray records; the list
    * getters below use slots 1 to 4 the same way.
    */
   public java.util.List getAttribute() {
      return super.getList("Attribute", "http://xmlns.oracle.com/adfm/beanmodel", this, 0);
   }

   public java.util.List getAccessorAttribute() {
      return super.getList("AccessorAttribute", "http://xmlns.oracle.com/adfm/beanmodel", this, 1);
   }

   public java.util.List getMethodAccessor() {
      return super.getList("MethodAccessor", "http://xmlns.oracle.com/adfm/beanmodel", this, 2);
   }

   public java.util.List getBuiltinOperation() {
      return super.getList("BuiltinOperation", "http://xmlns.oracle.com/adfm/beanmodel", this, 3);
   }

   public java.util.List getConstructorMethod() {
      return super.getList("ConstructorMethod", "http://xmlns.oracle.com/adfm/beanmodel", this, 4);
   }

   /**
    * Picks the wrapper class for a child element by local name plus namespace. A child with a
    * known local name but another namespace, or any unknown element, yields null.
    */
   public Object createJaxbNode(XMLNode node) {
      String localName = node.getLocalName();
      String namespaceURI = node.getNamespaceURI();
      // A missing namespace becomes the empty string so the equals checks below compare values
      // instead of failing on null. Such a child then matches no branch.
      if (namespaceURI == null) {
         namespaceURI = "";
      }

      if (localName.equals("Attribute") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
         return new AttributeTypeImpl((XMLElement)node);
      } else if (localName.equals("AccessorAttribute") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
         return new AccessorAttributeTypeImpl((XMLElement)node);
      } else if (localName.equals("MethodAccessor") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
         return new MethodAccessorTypeImpl((XMLElement)node);
      } else if (localName.equals("BuiltinOperation") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
         return new BuiltinOperationTypeImpl((XMLElement)node);
      } else {
         return localName.equals("ConstructorMethod") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel") ? new ConstructorMethodTypeImpl((XMLElement)node) : null;
      }
   }

   /**
    * Walks the direct children in document order and files each element of a known kind under its
    * slot. For children Attribute, MethodAccessor, Attribute, both Attribute elements go to slot 0
    * and the MethodAccessor goes to slot 2.
    */
   public void populateNodeArray(XMLNode node) {
      XMLNode child = (XMLNode)node.getFirstChild();

      for(int index = 0; child != null; ++index) {
         String localName = child.getLocalName();
         String namespaceURI = child.getNamespaceURI();
         // Nodes without a local name, such as DOM text or comment nodes, are stepped over.
         if (localName == null) {
            child = (XMLNode)child.getNextSibling();
         } else {
            if (namespaceURI == null) {
               namespaceURI = "";
            }

            if (localName != null && localName.equals("Attribute") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
               super.setNodeVectorValue("Attribute", "http://xmlns.oracle.com/adfm/beanmodel", this, 0, child);
            }

            if (localName != null && localName.equals("AccessorAttribute") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
               super.setNodeVectorValue("AccessorAttribute", "http://xmlns.oracle.com/adfm/beanmodel", this, 1, child);
            }

            if (localName != null && localName.equals("MethodAccessor") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
               super.setNodeVectorValue("MethodAccessor", "http://xmlns.oracle.com/adfm/beanmodel", this, 2, child);
            }

            if (localName != null && localName.equals("BuiltinOperation") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
               super.setNodeVectorValue("BuiltinOperation", "http://xmlns.oracle.com/adfm/beanmodel", this, 3, child);
            }

            if (localName != null && localName.equals("ConstructorMethod") && namespaceURI.equals("http://xmlns.oracle.com/adfm/beanmodel")) {
               super.setNodeVectorValue("ConstructorMethod", "http://xmlns.oracle.com/adfm/beanmodel", this, 4, child);
            }

            // Advancing here for every element, matched or not, keeps an unknown child from
            // stopping the walk.
            child = (XMLNode)child.getNextSibling();
         }
      }

      // The inherited pass on the same node runs only after the five slots above are filled.
      super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject() {
      return _JavaBeanType;
   }
}
