package oracle.jdevimpl.webservices.ide;

import oracle.javatools.xml.bind.XMLBinding;
import oracle.javatools.xml.bind.XMLBindingInfo;

/**
 * Binding for the oracle-webservices descriptor. getBindingInfo always returns null and
 * elem2intImpl always returns 0, so only the root interface lookup does real work.
 */
final class OracleWebservicesBinding extends XMLBinding
{
    static final String URI = "http://www.oracle.com/technology/oracleas/schema";
    static final String NS_PREFIX = "";

    private final boolean _isSchemaBased;

    /**
     * Both this constructor and forWebservices_10_0 give a schema-based binding. The non-schema
     * form can only be made through the private constructor.
     */
    public OracleWebservicesBinding()
    {
        this(true);
    }

    private OracleWebservicesBinding(boolean isSchemaBased)
    {
        _isSchemaBased = isSchemaBased;
    }

    static OracleWebservicesBinding forWebservices_10_0()
    {
        return new OracleWebservicesBinding(true);
    }

    protected Class getRootInterface()
    {
        // Lazy cache of the root Class. Two threads racing here at worst look it up twice and
        // store the same Class.
        Class c = oracleWebservicesClass;
        if(c == null) c =
            oracleWebservicesClass =
                classForName("oracle.jdevimpl.webservices.ide.OracleWebservices");
        return c;
    }

    protected XMLBindingInfo getBindingInfo(Class parentIntf, String methodName,
                                            Object args[])
    {
        //
        // Following is usually an inlined code showing bindings.
        //
        return null;
    }

    protected int elem2intImpl(Class parentIntf, String nsURI,
                               String localName)
    {
        //
        // Following is usually an inlined code showing bindings.
        //
        return 0;
    }

    //
    // To avoid writing complicated and redundant if-conditions in methods above,
    // following private methods below makes it life easier.
    //

    // Generate '*ElemNS' method calls if _isSchemaBased is true, '*Elem' without namespaces otherwise.
    private XMLBindingInfo _getterElem(String localName)
    {
        // These helpers pick the namespaced variant, using URI and NS_PREFIX, only when the
        // binding is schema-based.
        return _isSchemaBased
            ? getterElemNS(URI, localName)
            : getterElem(localName);
    }

    // Generate '*ElemNS' method calls if _isSchemaBased is true, '*Elem' without namespaces otherwise.
    private XMLBindingInfo _setterElem(String localName)
    {
        return _isSchemaBased
            ? setterElemNS(URI, NS_PREFIX, localName)
            : setterElem(localName);
    }

    // Generate '*ElemNS' method calls if _isSchemaBased is true, '*Elem' without namespaces otherwise.
    private XMLBindingInfo _listElems(String localName, Class type)
    {
        return _isSchemaBased
            ? listElemsNS(URI, NS_PREFIX, localName, type)
            : listElems(localName, type);
    }

    // Generate '*ElemNS' method calls if _isSchemaBased is true, '*Elem' without namespaces otherwise.
    private XMLBindingInfo _getOrCreateElem(String localName)
    {
        return _isSchemaBased
            ? getOrCreateElemNS(URI, NS_PREFIX, localName)
            : getOrCreateElem(localName);
    }

    // Generate '*ElemNS' method calls if _isSchemaBased is true, '*Elem' without namespaces otherwise.
    private XMLBindingInfo _createElem(String localName)
    {
        return _isSchemaBased
            ? createElemNS(URI, NS_PREFIX, localName)
            : createElem(localName);
    }

    //
    // Cached variables for performance: each contains corresponding Class object.
    //
    private static Class oracleWebservicesClass;


    /**
     * Turns the checked ClassNotFoundException into an Error, so callers need no throws clause.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
