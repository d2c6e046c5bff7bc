package oracle.adfdt.controller;

/**
 * This interface defines those constants that are used throughout
 * the page flow object model. 
 */
public interface PageFlowConstants
{
    /** XML attribute that indicates readiness for manipulation */
    String s_READY_STATE = "readyState";

    /** XML attribute to map the element that holds a name for 
        an XML element */
    String s_ELEMENTS_NAME = "nameOfElement";
    
    /** constant related to the figure graph */
    String PLAINPAGE_SHAPE = "Page";
    /**
     * The localized display names for these shapes come from bundle keys with the same names, so
     * these values stay fixed identifiers.
     */
    String PAGELINK_SHAPE = "PageLink";
    String UNKNOWN_PAGE = "unknown";
    
    /** The name used to tag newly created objects (pages, links, etc.)
        during their creation  */
    String TEMP_NAME_FOR_ADD = "temp_name";
    
    /**
     * This is the fully qualified name of String as text, not a Class object.
     */
    String STRING_CLASS_NAME = "java.lang.String";
    
    /**  The prefix used to tag the new shape pasted in */
    String SHAPE_COPY_PREFIX = "copy_of_";
    
    /**
     * Special character sequence used to separate the from and
     * target page ids (in that order) when creating the id of
     * a page link.
     */
    String PAGELINK_ID_TOKEN_SEPARATOR = "_LINKSEP_";
    
    /**
     * This prefix starts with SLASH, so names built from it are root-relative paths.
     */
    String DEFAULT_PAGE_PREFIX = "/page";
    
    String SLASH = "/";
    
    /* Icon locations */
    String SOLID_ARROW_ICON_LOCATION = "/oracle/adfdt/controller/diagram/images/solid-arrow.gif";	
    /**
     * The leading slash makes these absolute classpath resource paths, resolved from the root
     * rather than this package.
     */
    String DASHED_ARROW_ICON_LOCATION = "/oracle/adfdt/controller/diagram/images/dashed-arrow.gif";
    String PAGE_ICON_LOCATION = "/oracle/adfdt/controller/diagram/images/page.gif";
    
    /** Offset padding used when positioning shapes. */
    int OFFSET_PADDING_WIDTH = 30;
    /**
     * This equals the width padding, so a shape is offset by 30 along each axis.
     */
    int OFFSET_PADDING_HEIGHT = 30;
    
    /* Constant value representing a static HTML page. */
    int PAGETYPE_HTML = 0;
    
    /* Constant value representing a JSP page. */
    int PAGETYPE_JSP = 1;
    
    /* Constant value representing a JSFPage. */
    int PAGETYPE_JSF = 2;
    
    /* Constant value representing an XSQLPage. */
    int PAGETYPE_XSQL = 3;
    
    /* Constant value representing an XML document. */
    int PAGETYPE_XML = 4;
    
    /* Constant value representing an unknown page */
    int PAGETYPE_UNKNOWN = 5;

    String ADF_CONTROLLER_RUNTIME_LIBRARY = "ADF Controller Runtime";

}
