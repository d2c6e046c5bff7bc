/*
 * Holds the namespace URIs and JSP system IDs used when documents are created, plus parallel
 * tables keyed by the HTML version indices. The DOCTYPE strings are built from two of those tables
 * when the class is initialized. The private constructor keeps the class to constants only.
 */
package oracle.jdevimpl.webapp.util;

public final class NamespaceConstants implements oracle.jdeveloper.webapp.utils.NamespaceConstants {
    public static final String UNKNOWN_NAMESPACE = "http://www.oracle.com/ns/jdev/unknown";
    /**
     * DocumentUtil passes this null value to NamespaceManager.getNamespaceId when it creates HTML
     * documents; the HTML 4.0 URI aliases it.
     */
    public static final String DEFAULT_HTML_NAMESPACE = null;
    public static final String NAMESPACE_HTML4_0_URI = NamespaceConstants.DEFAULT_HTML_NAMESPACE;
    public static final String NAMESPACE_JSP1_0_URI = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    /**
     * The JSP 1.1 and 1.2 page URIs hold the same string as the JSP 1.0 one, so comparing these
     * constants cannot tell the versions apart.
     */
    public static final String NAMESPACE_JSP1_1_URI = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    public static final String NAMESPACE_JSP1_2_URI = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    /**
     * The JSP 1.2 document, 2.0 document and 2.0 tag-document URIs all share one string.
     */
    public static final String NAMESPACE_JSP1_2_DOC_URI = "http://java.sun.com/JSP/Page";
    public static final String NAMESPACE_JSP2_0_PAGE_URI = "http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd";
    public static final String NAMESPACE_JSP2_0_DOCUMENT_URI = "http://java.sun.com/JSP/Page";
    public static final String NAMESPACE_JSP2_0_TAG_URI = "http://java.sun.com/products/jsp/dtd/tag_2_0.dtd";
    public static final String NAMESPACE_JSP2_0_TAG_DOCUMENT_URI = "http://java.sun.com/JSP/Page";

    /*
     * SYSTEM ID, only for JSP
     */
    public static final String JSP1_2_PAGE_SYSTEM_ID     = "http://java.sun.com/products/jsp/dtd/jsp_1_0.dtd";
    /**
     * Unlike the namespace URIs above, the document system IDs differ by a version suffix.
     */
    public static final String JSP1_2_DOCUMENT_SYSTEM_ID = "http://java.sun.com/JSP/Page/1.2";
    public static final String JSP2_0_PAGE_SYSTEM_ID     = "http://java.sun.com/products/jsp/dtd/jsp_2_0.dtd";
    public static final String JSP2_0_DOCUMENT_SYSTEM_ID = "http://java.sun.com/JSP/Page/2.0";
    public static final String JSP2_0_TAG_SYSTEM_ID      = "http://java.sun.com/JSP/Page/Tag";
    public static final String JSP2_0_TAG_DOCUMENT_SYSTEM_ID = "http://java.sun.com/JSP/Page/Tagx";
    
    
    /**
     * Keeps the class from being instantiated.
     */
    private NamespaceConstants() {
    }

    
    /**
     * HTML Version
     */
    static final int HTML401_TRANSITIONAL  = 0;
    /**
     * Indices into the parallel arrays below; each array must keep its entries in this order.
     */
    static final int HTML401_STRICT        = 1;
    static final int XHTML10_TRANSITIONAL  = 2;
    static final int XHTML10_STRICT        = 3;
    
    /**
     * Has five entries, the last at DOCTYPE_NONE_INDEX 4. The other arrays have only four, so
     * index 4 is valid only here.
     */
    static final String[] HtmlVersions = new String[] {
				        "4.0.1 Transitional",
				        "4.0.1 Strict",
				        "XHTML 1.0 Transitional",
				        "XHTML 1.0 Strict",
                                        "None" };

    /**
     * Uppercase root names for the HTML 4.01 entries and lowercase for XHTML, matching the DOCTYPE
     * strings.
     */
    static final String[] RootElements = new String[]{ 
                                                "HTML",
                                                "HTML",
                                                "html",
                                                "html"
                                        };
    /**
     * Entry i pairs with SystemIdentifiers entry i.
     */
    static final  String[] PublicIdentifiers = new String[] {
                                                "-//W3C//DTD HTML 4.01 Transitional//EN",
                                                "-//W3C//DTD HTML 4.01//EN",
                                                "-//W3C//DTD XHTML 1.0 Transitional//EN",
                                                "-//W3C//DTD XHTML 1.0 Strict//EN"
                                        };
    static final String[] SystemIdentifiers = new String[]{ 
                                                "http://www.w3.org/TR/html4/loose.dtd",
                                                "http://www.w3.org/TR/html4/strict.dtd",
                                                "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd",
                                                "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd"
                                        };

    /**
     * Static fields initialize in the order they are written, so both identifier arrays must stay
     * declared above this one or building it would fail. Index 1, for example, joins the second
     * public identifier and the second system identifier, each in quotes, after "<!DOCTYPE HTML
     * PUBLIC".
     */
    static final String[] DocTypesDeclaration = new String[] {
                "<!DOCTYPE HTML PUBLIC \""+NamespaceConstants.PublicIdentifiers[HTML401_TRANSITIONAL]+
                    "\" \""+NamespaceConstants.SystemIdentifiers[HTML401_TRANSITIONAL]+"\">",
                    
                "<!DOCTYPE HTML PUBLIC \""+NamespaceConstants.PublicIdentifiers[HTML401_STRICT]+
                    "\" \""+NamespaceConstants.SystemIdentifiers[HTML401_STRICT]+"\">",
                    
                "<!DOCTYPE html PUBLIC \""+NamespaceConstants.PublicIdentifiers[XHTML10_TRANSITIONAL]+
                    "\" \""+NamespaceConstants.SystemIdentifiers[XHTML10_TRANSITIONAL]+"\">",
                    
                "<!DOCTYPE html PUBLIC \""+NamespaceConstants.PublicIdentifiers[XHTML10_STRICT]+
                    "\" \""+NamespaceConstants.SystemIdentifiers[XHTML10_STRICT]+"\">"
    };

    /**
     * Points at the HTML 4.01 Transitional entry.
     */
    static final int DOCTYPE_DEFAULT_INDEX = 0;

    /**
     * Matches the "None" entry, which exists only in HtmlVersions.
     */
    static final int DOCTYPE_NONE_INDEX = 4;

    static final int DEFAULT_HTML_VERSION_INDEX = 0;

    
}
