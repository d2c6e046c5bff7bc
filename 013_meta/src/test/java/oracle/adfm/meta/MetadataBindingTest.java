/*
 * Checks the typed binding classes against real metadata XML. Each test parses text into an
 * XMLDocument, wraps chosen elements in Impl classes and reads typed values from them. It then
 * changes values through setters and live child lists, serializes the whole document, parses it
 * again and reads the changes back through fresh wrappers. The cases cover a page definition, a
 * bean data control, a set of validators, a document built from nothing, and a child element
 * placed outside the expected namespace.
 */
package oracle.adfm.meta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.math.BigInteger;

import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.apache.xerces.parsers.DOMParser;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;

class MetadataBindingTest {

    /**
     * Namespaces of the three metadata kinds; the last test shows that a child in another
     * namespace is not claimed by its parent's binding.
     */
    static final String UI = "http://xmlns.oracle.com/adfm/uimodel";
    static final String BEAN = "http://xmlns.oracle.com/adfm/beanmodel";
    static final String VAL = "http://xmlns.oracle.com/adfm/validation";

    /** Parses metadata text into an XMLDocument, whose nodes the binding classes take. */
    static XMLDocument parse(String xml) throws Exception {
        // Setting the document class makes Xerces build XMLDocument and XMLElement nodes, which
        // the binding constructors and the casts in child() need; deferred expansion is turned off
        // so every node is built during the parse.
        DOMParser p = new DOMParser();
        p.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
        p.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
        p.parse(new InputSource(new StringReader(xml)));
        return (XMLDocument) p.getDocument();
    }

    /**
     * Serializes the whole document without an XML declaration; every round trip feeds this text
     * straight back into parse.
     */
    static String write(XMLDocument doc) {
        LSSerializer s = ((DOMImplementationLS) doc.getImplementation()).createLSSerializer();
        s.getDomConfig().setParameter("xml-declaration", false);
        return s.writeToString(doc);
    }

    /** The n-th child element of parent with that local name. */
    static XMLElement child(Node parent, String name, int n) {
        // Matches on local name only, so the namespace is ignored here. n is decremented only for
        // matching elements, because && stops before n-- otherwise: with n = 1 the first match
        // turns n to 0 and is skipped, and the second match is returned. Fewer than n + 1 matches
        // gives null.
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element && name.equals(c.getLocalName()) && n-- == 0)
                return (XMLElement) c;
        return null;
    }

    /**
     * A page definition with an iterator holding two sort criteria, a page executable with one
     * parameter, and a list binding with one attribute name and no value list.
     */
    static final String PAGE_DEF =
        "<pageDefinition xmlns='" + UI + "' id='deptPageDef'>"
        + "<executables>"
        + "<iterator id='DeptIter' RangeSize='10' DataControl='HRModule' Binds='Dept' CacheResults='true'>"
        + "<sortCriteria><sort attribute='Dname' ascending='true'/><sort attribute='Loc' ascending='false'/></sortCriteria>"
        + "</iterator>"
        + "<page id='detail' path='app.detailPageDef'><parameters><parameter name='deptno' value='10'/></parameters></page>"
        + "</executables>"
        + "<bindings>"
        + "<list id='DeptList' IterBinding='DeptIter' ListOperMode='0' StaticList='false' ListIter='LocIter'>"
        + "<ListAttrNames><Item Value='Loc'/></ListAttrNames>"
        + "</list>"
        + "</bindings>"
        + "</pageDefinition>";

    @Test
    void pageDefinitionReadIntoTypedObjectsAndWrittenBack() throws Exception {
        XMLDocument doc = parse(PAGE_DEF);
        Node executables = child(doc.getDocumentElement(), "executables", 0);

        IteratorImpl iter = new IteratorImpl(child(executables, "iterator", 0));
        // RangeSize comes back as the attribute's text, not as a number.
        assertEquals("10", iter.getRangeSize());
        assertEquals("HRModule", iter.getDataControl());
        assertTrue(iter.isCacheResults());
        // The list from getSort mirrors the sort elements in document order, so index 1 is Loc
        // with ascending='false'.
        java.util.List sorts = iter.getSortCriteria().getSort();
        assertEquals(2, sorts.size());
        SortCriteriaType second = (SortCriteriaType) sorts.get(1);
        assertEquals("Loc", second.getAttribute());
        assertFalse(second.isAscending());

        PageTypeImpl page = new PageTypeImpl(child(executables, "page", 0));
        assertEquals("app.detailPageDef", page.getPath());
        PageType.ParametersType.ParameterType param =
            (PageType.ParametersType.ParameterType) page.getParameters().getParameter().get(0);
        assertEquals("deptno", param.getName());
        assertEquals("10", param.getValue());

        ListImpl list = new ListImpl(child(child(doc.getDocumentElement(), "bindings", 0), "list", 0));
        // ListOperMode is typed: the text '0' becomes BigInteger.ZERO.
        assertEquals(BigInteger.ZERO, list.getListOperMode());
        assertEquals("LocIter", list.getListIter());
        assertInstanceOf(ListAttrNamesType.class, list.getListAttrNames());
        // A child element that is absent reads as null.
        assertNull(list.getValueList());

        // Changes go to the document, which is written back as a whole.
        iter.setRangeSize("25");
        // A new element is made from its local name, namespace and owning document; it joins the
        // tree only when added to the live list below, and then as the last sort.
        SortCriteriaTypeImpl sort = new SortCriteriaTypeImpl("sort", UI, doc);
        sort.setAttribute("Deptno");
        sort.setAscending(true);
        sorts.add(sort);
        param.setValue("20");
        // The BigInteger is written as attribute text and reads back as BigInteger.ONE after the
        // round trip.
        list.setListOperMode(new BigInteger("1"));

        // Re-parsing the written text shows each change reached the DOM, not just the wrapper
        // objects.
        XMLDocument again = parse(write(doc));
        Node exec2 = child(again.getDocumentElement(), "executables", 0);
        IteratorImpl iter2 = new IteratorImpl(child(exec2, "iterator", 0));
        assertEquals("25", iter2.getRangeSize());
        java.util.List sorts2 = iter2.getSortCriteria().getSort();
        // The two original sorts plus the one added.
        assertEquals(3, sorts2.size());
        assertEquals("Deptno", ((SortCriteriaType) sorts2.get(2)).getAttribute());
        PageTypeImpl page2 = new PageTypeImpl(child(exec2, "page", 0));
        assertEquals("20", ((PageType.ParametersType.ParameterType) page2.getParameters().getParameter().get(0)).getValue());
        // The root's id was never touched and survives the rewrite unchanged.
        assertEquals("deptPageDef", again.getDocumentElement().getAttribute("id"));
        assertEquals(BigInteger.ONE,
                     new ListImpl(child(child(again.getDocumentElement(), "bindings", 0), "list", 0)).getListOperMode());
    }

    @Test
    void dataControlDefinitionReadIntoTypedObjectsAndWrittenBack() throws Exception {
        XMLDocument doc = parse(
            "<JavaBean xmlns='" + BEAN + "' id='Dept' Package='hr' BeanClass='hr.Dept' version='1.0'>"
            + "<Attribute Name='deptno' Type='int'/>"
            + "<MethodAccessor id='findEmps' Type='hr.Emp' IsCollection='true' BeanClass='hr.Emp' ReturnNodeName='Emp'>"
            + "<ParameterInfo id='name' Type='java.lang.String' isStructured='false'/>"
            + "</MethodAccessor>"
            + "<ConstructorMethod id='Dept' IsCollection='false'/>"
            + "</JavaBean>");
        // The bean element is the document root, so it is wrapped directly.
        JavaBeanImpl bean = new JavaBeanImpl((XMLElement) doc.getDocumentElement());
        assertEquals("hr.Dept", bean.getBeanClass());
        assertEquals("hr", bean.getPackage());
        assertEquals(1, bean.getAttribute().size());
        assertInstanceOf(AttributeTypeImpl.class, bean.getAttribute().get(0));
        assertEquals(1, bean.getConstructorMethod().size());

        MethodAccessorType accessor = (MethodAccessorType) bean.getMethodAccessor().get(0);
        assertEquals("findEmps", accessor.getId());
        // isIsCollection reads the IsCollection attribute; 'true' gives true.
        assertTrue(accessor.isIsCollection());
        // ParameterInfo and Attribute children share one list in document order; here index 0 is
        // the single ParameterInfo.
        MethodAccessorType.ParameterInfo info = (MethodAccessorType.ParameterInfo) accessor.getParameterInfoOrAttribute().get(0);
        assertEquals("java.lang.String", info.getType());
        assertFalse(info.isIsStructured());

        // A new parameter and a removed attribute are written back.
        MethodAccessorTypeImpl.ParameterInfoImpl added = new MethodAccessorTypeImpl.ParameterInfoImpl("ParameterInfo", BEAN, doc);
        added.setId("job");
        added.setType("java.lang.String");
        accessor.getParameterInfoOrAttribute().add(added);
        // Removing from the live list removes the Attribute element, so the rewritten bean has
        // none.
        bean.getAttribute().remove(0);
        bean.setVersion("2.0");

        JavaBeanImpl back = new JavaBeanImpl((XMLElement) parse(write(doc)).getDocumentElement());
        assertEquals("2.0", back.getVersion());
        assertEquals(0, back.getAttribute().size());
        java.util.List params = ((MethodAccessorType) back.getMethodAccessor().get(0)).getParameterInfoOrAttribute();
        // The original name parameter plus job, appended at index 1.
        assertEquals(2, params.size());
        assertEquals("job", ((MethodAccessorType.ParameterInfo) params.get(1)).getId());
    }

    @Test
    void validatorDefinitionReadIntoTypedObjectsAndWrittenBack() throws Exception {
        XMLDocument doc = parse(
            "<Validators xmlns='" + VAL + "'>"
            + "<RangeValidationBean MinValue='1' MaxValue='99'/>"
            + "<ListValidationBean><AttrArray Name='Deptno'><Item Value='10'/><Item Value='20'/></AttrArray></ListValidationBean>"
            + "<ValidationBean Name='custom' ValidationBeanClass='hr.DeptCheck'>"
            + "<NamedData NDName='limit' NDType='java.lang.Integer' NDValue='5'/>"
            + "</ValidationBean>"
            + "</Validators>");
        Element root = doc.getDocumentElement();
        // Each validator element is found by local name and wrapped in its own Impl; the getters
        // return attribute text.
        RangeValidationBeanImpl range = new RangeValidationBeanImpl(child(root, "RangeValidationBean", 0));
        assertEquals("1", range.getMinValue());
        assertEquals("99", range.getMaxValue());

        ListValidationBeanImpl listVal = new ListValidationBeanImpl(child(root, "ListValidationBean", 0));
        ListValidationBeanType.AttrArrayType attrs = listVal.getAttrArray();
        assertEquals("Deptno", attrs.getName());
        assertEquals(2, attrs.getItem().size());
        // Items keep document order, so index 1 holds '20'.
        assertEquals("20", ((ListValidationBeanType.AttrArrayType.ItemType) attrs.getItem().get(1)).getValue());

        ValidationBeanImpl custom = new ValidationBeanImpl(child(root, "ValidationBean", 0));
        assertEquals("hr.DeptCheck", custom.getValidationBeanClass());
        // NamedData entries are read through the CustomValidationBeanType view of the
        // ValidationBean element.
        CustomValidationBeanType.NamedDataType nd = (CustomValidationBeanType.NamedDataType) custom.getNamedData().get(0);
        assertEquals("limit", nd.getNDName());
        assertEquals("5", nd.getNDValue());

        range.setMaxValue("50");
        range.setMinValue(null);
        nd.setNDValue("7");
        Element back = parse(write(doc)).getDocumentElement();
        RangeValidationBeanImpl range2 = new RangeValidationBeanImpl(child(back, "RangeValidationBean", 0));
        assertEquals("50", range2.getMaxValue());
        assertNull(range2.getMinValue(), "a null value removes the attribute");
        assertEquals("7", ((CustomValidationBeanType.NamedDataType)
            new ValidationBeanImpl(child(back, "ValidationBean", 0)).getNamedData().get(0)).getNDValue());
    }

    @Test
    void newElementsBuildADocument() throws Exception {
        // Starts from an empty document with no root element.
        XMLDocument doc = new XMLDocument();
        // This constructor creates a fresh iterator element in the UI namespace, as the checks
        // below confirm; appending it makes it the root.
        IteratorImpl iter = new IteratorImpl(doc);
        doc.appendChild(iter);
        iter.setRangeSize("5");
        iter.setCacheResults(false);
        // The criteria are attached before the sort is added, yet the sort still appears in the
        // output, so getSort's list writes into the element already attached.
        SortCriteriaCollectionTypeImpl criteria = new SortCriteriaCollectionTypeImpl("sortCriteria", UI, doc);
        iter.setSortCriteria(criteria);
        SortCriteriaTypeImpl sort = new SortCriteriaTypeImpl("sort", UI, doc);
        sort.setAttribute("Dname");
        criteria.getSort().add(sort);

        XMLDocument back = parse(write(doc));
        IteratorImpl read = new IteratorImpl((XMLElement) back.getDocumentElement());
        assertEquals("iterator", back.getDocumentElement().getLocalName());
        assertEquals(UI, back.getDocumentElement().getNamespaceURI());
        assertEquals("5", read.getRangeSize());
        assertFalse(read.isCacheResults());
        assertEquals("Dname", ((SortCriteriaType) read.getSortCriteria().getSort().get(0)).getAttribute());

        // Setting the single child again replaces it.
        iter.setSortCriteria(new SortCriteriaCollectionTypeImpl("sortCriteria", UI, doc));
        // The replacement has no sorts, so nothing of the old child was carried over.
        assertEquals(0, iter.getSortCriteria().getSort().size());
        // back was parsed before the replacement and keeps its single copy; in doc the old
        // sortCriteria was swapped out rather than joined by a second one.
        assertEquals(1, back.getDocumentElement().getElementsByTagNameNS(UI, "sortCriteria").getLength());
        assertEquals(1, doc.getDocumentElement().getElementsByTagNameNS(UI, "sortCriteria").getLength());
    }

    @Test
    void childrenOutsideTheirNamespaceAreNotClaimed() throws Exception {
        // RangeSize is not numeric and CacheResults uses '1' rather than 'true', to check how
        // loose values are read.
        XMLDocument doc = parse(
            "<iterator xmlns='" + UI + "' RangeSize='x' CacheResults='1'>"
            + "<sortCriteria xmlns='urn:other'><sort attribute='A'/></sortCriteria>"
            + "</iterator>");
        IteratorImpl iter = new IteratorImpl((XMLElement) doc.getDocumentElement());
        // sortCriteria sits in urn:other, so the iterator does not take it as its child and
        // returns null.
        assertNull(iter.getSortCriteria());
        assertEquals("x", iter.getRangeSize(), "a range size is kept as text");
        assertTrue(iter.isCacheResults(), "1 is true");
        assertFalse(iter.isObjectType(), "a missing flag is false");
    }
}
