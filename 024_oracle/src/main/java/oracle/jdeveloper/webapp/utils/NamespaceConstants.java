/*
 * Holds String constants for web documents: the XML namespace and its prefix, DOCTYPE public and
 * system identifiers for HTML, XHTML, MathML and SVG, and namespace URIs for JSP, UIX, JSTL,
 * Struts and JSF tag libraries. Every field is implicitly public, static and final, and each is a
 * compile-time constant, so a class that reads one copies its value when compiled; after changing
 * a value, recompile every class that uses it.
 */
package oracle.jdeveloper.webapp.utils;

/**
 * Namespace, doctype and DTD constants for web documents.
 *
 */
public interface NamespaceConstants
{
  /**
   * The URI bound to the xml prefix by the XML Namespaces rules; it pairs with
   * NAMESPACE_XML_PREFIX.
   */
  public static final String NAMESPACE_XML_URI =
    "http://www.w3.org/XML/1998/namespace";
  public static final String NAMESPACE_XML_DATA_TYPES_URI =
    "http://www.w3.org/2001/XMLSchema";
  /**
   * These three are bare prefixes, not URIs, so they can't stand in for the namespace URI
   * constants.
   */
  public static final String NAMESPACE_HTML_PREFIX = "html";
  public static final String NAMESPACE_JSP_PREFIX = "jsp";
  public static final String NAMESPACE_XML_PREFIX = "xml";
  
  /** DTD for HTML 2.0 compliance **/
  public static final String HTML2_0_DOCTYPE =
    "-//IETF//DTD HTML 2.0//EN";                   // Html 2.0 level
  /**
   * Public identifiers are written exactly as they appear in a DOCTYPE declaration, so spacing and
   * case in these strings matter.
   */
  public static final String HTML3_2_DOCTYPE =
    "-//W3C//DTD HTML 3.2 Final//EN";              // Html 3.2 level
  public static final String HTML4_0_LOOSE_DOCTYPE =
    "-//W3C//DTD HTML 4.01 Transitional//EN";      // Html 4.0 loose level
  /**
   * Although the names say 4_0, these three constants hold the HTML 4.01 identifiers.
   */
  public static final String HTML4_0_STRICT_DOCTYPE =
    "-//W3C//DTD HTML 4.01//EN";                   // Html 4.0 strict level
  public static final String HTML4_0_FRAMESET_DOCTYPE =
    "-//W3C//DTD HTML 4.01 Frameset//EN";          // Html 4.0 frameset level
  public static final String XHTML1_0_TRANSITIONAL_DOCTYPE =
    "-//W3C//DTD XHTML 1.0 Transitional//EN";      // Xhtml 1.0 Transitional level
  public static final String XHTML1_0_STRICT_DOCTYPE =
    "-//W3C//DTD XHTML 1.0 Strict//EN";            // Xhtml 1.0 Strict level
  public static final String XHTML1_0_FRAMESET_DOCTYPE =
    "-//W3C//DTD XHTML 1.0 Frameset//EN";          // Xhtml 1.0 Frameset level
  public static final String XHTML1_1_DOCTYPE =
    "-//W3C//DTD XHTML 1.1//EN";                   // Xhtml 1.1 Strict level
  /**
   * System identifiers pair with the public identifiers above: loose with HTML4_0_LOOSE_DOCTYPE,
   * strict with HTML4_0_STRICT_DOCTYPE, frameset with HTML4_0_FRAMESET_DOCTYPE.
   */
  public static final String HTML4_0_LOOSE_SYSTEM_ID =
    "http://www.w3.org/TR/html4/loose.dtd";        // Html loose doctype
  public static final String HTML4_0_STRICT_SYSTEM_ID =
    "http://www.w3.org/TR/html4/strict.dtd";       // Html Strict doctype
  public static final String HTML4_0_FRAMESET_SYSTEM_ID =
    "http://www.w3.org/TR/html4/frameset.dtd";     // Html Frameset doctype
  public static final String XHTML1_0_TRANSITIONAL_SYSTEM_ID =
    "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd"; // Xhtml Transitional
  public static final String XHTML1_0_STRICT_SYSTEM_ID =
    "http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd";       // Xhtml Strict
  public static final String XHTML1_0_FRAMESET_SYSTEM_ID =
    "http://www.w3.org/TR/xhtml1/DTD/xhtml1-frameset.dtd";     // Xhtml Frameset
  /**
   * Pairs with XHTML1_1_DOCTYPE.
   */
  public static final String XHTML1_1_SYSTEM_ID =
    "http://www.w3.org/TR/xhtml11/DTD/xhtml11.dtd";            // Xhtml Strict
  /**
   * MathML 1.0.1 has only a system identifier here, with no matching public identifier constant.
   */
  public static final String MATHML1_0_1_SYSTEM_ID =
    "http://www.w3.org/Math/DTD/mathml1/mathml.dtd";
  
  // -------------------------------------------------------------------
  // MathML and SVG identifiers
  public static final String MATHML2_0_PUBLIC_ID =
      "-//W3C//DTD MathML 2.0//EN";
  /**
   * Pairs with MATHML2_0_PUBLIC_ID.
   */
  public static final String MATHML2_0_SYSTEM_ID =
      "http://www.w3.org/TR/MathML2/dtd/mathml2.dtd";
  public static final String XHTML_MATHML_SVG_PUBLIC_ID = 
      "-//W3C//DTD XHTML 1.1 plus MathML 2.0 plus SVG 1.1//EN";
  /**
   * Pairs with XHTML_MATHML_SVG_PUBLIC_ID.
   */
  public static final String XHTML_MATHML_SVG_SYSTEM_ID =
      "http://www.w3.org/2002/04/xhtml-math-svg/xhtml-math-svg.dtd";      
  public static final String SVG1_0_PUBLIC_ID =
      "-//W3C//DTD SVG 1.0//EN";
  /**
   * Pairs with SVG1_0_PUBLIC_ID.
   */
  public static final String SVG1_0_SYSTEM_ID =
      "http://www.w3.org/TR/2001/REC-SVG-20010904/DTD/svg10.dtd";  
  // -------------------------------------------------------------------
  
  public static final String NAMESPACE_XHTML_URI =
    "http://www.w3.org/1999/xhtml";
  /**
   * Namespace of a JSP page written in XML syntax; NAMESPACE_JSP_PREFIX holds the prefix usually
   * bound to it.
   */
  public static final String NAMESPACE_JSP_DOCUMENT_URI = "http://java.sun.com/JSP/Page";  
  public static final String NAMESPACE_UIX_UI_URI = "http://xmlns.oracle.com/uix/ui";
  public static final String NAMESPACE_UIX_CTRL_URI = "http://xmlns.oracle.com/uix/controller";
  public static final String NAMESPACE_JSTL_CORE_URI =
    "http://java.sun.com/jstl/core";
  /**
   * Each JSTL 1.0 library has a second URI ending in _rt, the variant that takes request-time
   * expressions instead of EL.
   */
  public static final String NAMESPACE_JSTL_CORE_RT_URI =
    "http://java.sun.com/jstl/core_rt";
  public static final String NAMESPACE_JSTL_FMT_URI =
    "http://java.sun.com/jstl/fmt";
  public static final String NAMESPACE_JSTL_FMT_RT_URI =
    "http://java.sun.com/jstl/fmt_rt";
  public static final String NAMESPACE_JSTL_SQL_URI =
    "http://java.sun.com/jstl/sql";
  public static final String NAMESPACE_JSTL_SQL_RT_URI =
    "http://java.sun.com/jstl/sql_rt";
  public static final String NAMESPACE_JSTL_XML_URI =
    "http://java.sun.com/jstl/xml";
  public static final String NAMESPACE_JSTL_XML_RT_URI =
    "http://java.sun.com/jstl/xml_rt";
  /**
   * These two URIs have the same values as the JSTL 1.1 permitted-taglibs and script-free
   * constants, so a match on either one can't tell the versions apart.
   */
  public static final String NAMESPACE_JSTL_PERMITTED_TAGLIBS_URI =
    "http://jakarta.apache.org/taglibs/standard/permittedTaglibs";
  public static final String NAMESPACE_JSTL_SCRIPT_FREE_URI =
    "http://jakarta.apache.org/taglibs/standard/scriptfree";
  
  // JSTL 1.1 namespaces
  public static final String NAMESPACE_JSTL_1_1_CORE_URI =
      "http://java.sun.com/jsp/jstl/core";
  /**
   * The JSTL 1.1 URIs differ from the 1.0 ones by the extra jsp path segment, so checks for one
   * version won't match the other.
   */
  public static final String NAMESPACE_JSTL_1_1_FMT_URI =
      "http://java.sun.com/jsp/jstl/fmt";
  public static final String NAMESPACE_JSTL_1_1_SQL_URI =
      "http://java.sun.com/jsp/jstl/sql";
  public static final String NAMESPACE_JSTL_1_1_XML_URI =
      "http://java.sun.com/jsp/jstl/xml";
  /**
   * The functions library has a constant only for JSTL 1.1, with no 1.0 counterpart.
   */
  public static final String NAMESPACE_JSTL_1_1_FUNCTIONS_URI =
      "http://java.sun.com/jsp/jstl/functions";
  public static final String NAMESPACE_JSTL_1_1_PERMITTED_TAGLIBS_URI =
      "http://jakarta.apache.org/taglibs/standard/permittedTaglibs";
  public static final String NAMESPACE_JSTL_1_1_SCRIPT_FREE_URI =
      "http://jakarta.apache.org/taglibs/standard/scriptfree";
  // End of JSTL 1.1 values

  public static final String NAMESPACE_STRUTS_1_0_URI =
    "http://jakarta.apache.org/taglibs/struts-1.0";
  /**
   * Unlike NAMESPACE_STRUTS_1_0_URI, each of these names a single Struts tag library.
   */
  public static final String NAMESPACE_STRUTS_BEAN_URI =
    "http://jakarta.apache.org/struts/tags-bean";
  public static final String NAMESPACE_STRUTS_HTML_URI =
    "http://jakarta.apache.org/struts/tags-html";
  public static final String NAMESPACE_STRUTS_LOGIC_URI =
    "http://jakarta.apache.org/struts/tags-logic";
  public static final String NAMESPACE_STRUTS_NESTED_URI =
    "http://jakarta.apache.org/struts/tags-nested";
  public static final String NAMESPACE_STRUTS_TEMPLATE_URI =
    "http://jakarta.apache.org/struts/tags-template";
  public static final String NAMESPACE_STRUTS_TILES_URI =
    "http://jakarta.apache.org/struts/tags-tiles";

  /**
   * Namespace URIs of the JSF core and HTML tag libraries.
   */
  public static final String NAMESPACE_JSF_CORE_URI =
    "http://java.sun.com/jsf/core";
  public static final String NAMESPACE_JSF_HTML_URI =
    "http://java.sun.com/jsf/html";
}
