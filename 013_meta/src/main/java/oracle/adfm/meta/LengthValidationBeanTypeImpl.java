/*
 * Gives typed access to the DataType, CompareLength and CompareType attributes of a length
 * validation element, on top of the accessors of BaseValidationBeanTypeImpl. Each value is kept
 * and returned as text, so CompareLength is not parsed as a number here. The type declares no
 * child elements of its own, so its schema array is empty and populateNodeArray records nothing
 * before delegating.
 */
package oracle.adfm.meta;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class LengthValidationBeanTypeImpl extends BaseValidationBeanTypeImpl implements LengthValidationBeanType {
   /**
    * Empty because this type adds only attributes and no child element slots.
    */
   static final Object[] _LengthValidationBeanType = new Object[0];

   /**
    * Uses the type name LengthValidationBeanType as the element name, while
    * LengthValidationBeanImpl passes LengthValidationBean.
    */
   public LengthValidationBeanTypeImpl(XMLDocument document) {
      super("LengthValidationBeanType", "http://xmlns.oracle.com/adfm/validation", document);
   }

   public LengthValidationBeanTypeImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public LengthValidationBeanTypeImpl(XMLElement element) {
      super(element);
   }

   public void setDataType(String value) {
      super.setJaxbAttr("DataType", "", JaxbDatatypeConverter.printString(value));
   }

   public String getDataType() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("DataType", ""));
   }

   public void setCompareLength(String value) {
      super.setJaxbAttr("CompareLength", "", JaxbDatatypeConverter.printString(value));
   }

   public String getCompareLength() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("CompareLength", ""));
   }

   public void setCompareType(String value) {
      super.setJaxbAttr("CompareType", "", JaxbDatatypeConverter.printString(value));
   }

   public String getCompareType() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("CompareType", ""));
   }

   /**
    * Visits each child without recording any, then leaves all slot handling to the superclass.
    */
   public void populateNodeArray(XMLNode node) {
      XMLNode child = (XMLNode)node.getFirstChild();

      for(int index = 0; child != null; ++index) {
         String localName = child.getLocalName();
         String namespaceURI = child.getNamespaceURI();
         if (localName == null) {
            child = (XMLNode)child.getNextSibling();
         } else {
            if (namespaceURI == null) {
               namespaceURI = "";
            }

            child = (XMLNode)child.getNextSibling();
         }
      }

      super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject() {
      return _LengthValidationBeanType;
   }
}
