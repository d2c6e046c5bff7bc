/*
 * Binds a list binding element: the unqualified ListVOName, ListIter, ListOperMode, NullValueFlag
 * and StaticList attributes, plus three optional single child elements. The schema array reserves
 * five positions, and this class fills positions 2 to 4 for ValueList, ListAttrNames and
 * ListDisplayAttrNames. Its typed child getters and setters use those same numbers.
 * populateNodeArray files parsed children under them before passing the node to
 * AttributeValuesTypeImpl.
 */
package oracle.adfm.meta;

import java.math.BigInteger;

import oracle.xml.jaxb.JaxbDatatypeConverter;
import oracle.xml.jaxb.JaxbNode;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLNode;

public class ListBindingTypeImpl extends AttributeValuesTypeImpl implements ListBindingType {
   /**
    * Positions 0 and 1 hold BaseValidationBean and AttrNames, which this class neither reads nor
    * fills. The child accessors below rely on ValueList, ListAttrNames and ListDisplayAttrNames
    * staying at 2, 3 and 4.
    */
   static final Object[] _ListBindingType = {"BaseValidationBean", "AttrNames", "ValueList", "ListAttrNames", "ListDisplayAttrNames"};

   public ListBindingTypeImpl(XMLDocument document) {
      super("ListBindingType", "http://xmlns.oracle.com/adfm/uimodel", document);
   }

   public ListBindingTypeImpl(String name, String namespace, XMLDocument document) {
      super(name, namespace, document);
   }

   public ListBindingTypeImpl(XMLElement element) {
      super(element);
   }

   public void setListVOName(String value) {
      super.setJaxbAttr("ListVOName", "", JaxbDatatypeConverter.printString(value));
   }

   public String getListVOName() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ListVOName", ""));
   }

   public void setListIter(String value) {
      super.setJaxbAttr("ListIter", "", JaxbDatatypeConverter.printString(value));
   }

   public String getListIter() {
      return JaxbDatatypeConverter.parseString(super.getJaxbAttr("ListIter", ""));
   }

   /**
    * The value is printed as integer text; the Java side uses BigInteger, so no int range limit
    * applies in this class.
    */
   public void setListOperMode(BigInteger value) {
      super.setJaxbAttr("ListOperMode", "", JaxbDatatypeConverter.printInteger(value));
   }

   public BigInteger getListOperMode() {
      return JaxbDatatypeConverter.parseInteger(super.getJaxbAttr("ListOperMode", ""));
   }

   public void setNullValueFlag(BigInteger value) {
      super.setJaxbAttr("NullValueFlag", "", JaxbDatatypeConverter.printInteger(value));
   }

   public BigInteger getNullValueFlag() {
      return JaxbDatatypeConverter.parseInteger(super.getJaxbAttr("NullValueFlag", ""));
   }

   public void setStaticList(boolean value) {
      super.setJaxbAttr("StaticList", "", JaxbDatatypeConverter.printBoolean(value));
   }

   public boolean isStaticList() {
      return JaxbDatatypeConverter.parseBoolean(super.getJaxbAttr("StaticList", ""));
   }

   public void setValueList(ValueListType value) {
      // The cast means value must be a JaxbNode, such as ValueListTypeImpl; any other
      // ValueListType fails with ClassCastException.
      super.setElement("ValueList", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)value, 2);
   }

   public ValueListType getValueList() {
      // Every call builds a new ValueListTypeImpl on the owner document and hands it to getElement
      // with slot 2, whether or not a ValueList child already exists.
      return (ValueListType)super.getElement("ValueList", "http://xmlns.oracle.com/adfm/uimodel", new ValueListTypeImpl(this.getOwnerDocument()), 2);
   }

   public void setListAttrNames(ListAttrNamesType value) {
      super.setElement("ListAttrNames", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)value, 3);
   }

   public ListAttrNamesType getListAttrNames() {
      return (ListAttrNamesType)super.getElement("ListAttrNames", "http://xmlns.oracle.com/adfm/uimodel", new ListAttrNamesTypeImpl(this.getOwnerDocument()), 3);
   }

   public void setListDisplayAttrNames(ListDisplayAttrNamesType value) {
      super.setElement("ListDisplayAttrNames", "http://xmlns.oracle.com/adfm/uimodel", (JaxbNode)value, 4);
   }

   public ListDisplayAttrNamesType getListDisplayAttrNames() {
      return (ListDisplayAttrNamesType)super.getElement("ListDisplayAttrNames", "http://xmlns.oracle.com/adfm/uimodel", new ListDisplayAttrNamesTypeImpl(this.getOwnerDocument()), 4);
   }

   /**
    * Files each ValueList, ListAttrNames or ListDisplayAttrNames child under slot 2, 3 or 4. A
    * ListAttrNames child in another namespace sets no slot.
    */
   public void populateNodeArray(XMLNode node) {
      XMLNode child = (XMLNode)node.getFirstChild();

      for(int index = 0; child != null; ++index) {
         String localName = child.getLocalName();
         String namespaceURI = child.getNamespaceURI();
         // Nodes with no local name, such as text between elements, are stepped over.
         if (localName == null) {
            child = (XMLNode)child.getNextSibling();
         } else {
            if (namespaceURI == null) {
               namespaceURI = "";
            }

            if (localName != null && localName.equals("ValueList") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel")) {
               super.setNodeArrayValue(2, child);
            }

            if (localName != null && localName.equals("ListAttrNames") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel")) {
               super.setNodeArrayValue(3, child);
            }

            if (localName != null && localName.equals("ListDisplayAttrNames") && namespaceURI.equals("http://xmlns.oracle.com/adfm/uimodel")) {
               super.setNodeArrayValue(4, child);
            }

            child = (XMLNode)child.getNextSibling();
         }
      }

      // The superclass processes the same node after slots 2 to 4 are set.
      super.populateNodeArray(node);
   }

   protected Object[] getSchemaObject() {
      return _ListBindingType;
   }
}
