package oracle.jdeveloper.xml.j2ee.tld;

import oracle.javatools.xml.bind.ElementList;
import oracle.javatools.xml.bind.XMLBinding;
import oracle.jdeveloper.xml.BindingIO;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;

/**
 * Reads and writes JSP tag library descriptors.
 *
 * @see         BindingIO
 */
public class TaglibIO extends BindingIO
{
  /** The public ID to use for JSP 1.1 tag library descriptors. */
  public static final String PUBLIC_ID_1_1 =
    "-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN";

  /** The system ID to use for JSP 1.1 tag library descriptors. */
  public static final String SYSTEM_ID_1_1 =
    "http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd";

  /** The public ID to use for JSP 1.2 tag library descriptors. */
  public static final String PUBLIC_ID_1_2 =
    "-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.2//EN";

  /** The system ID to use for JSP 1.2 tag library descriptors. */
  public static final String SYSTEM_ID_1_2 =
    "http://java.sun.com/dtd/web-jsptaglibrary_1_2.dtd";

  /** The target namespace to use for JSP 2.0 tag library descriptors. */
  public static final String TARGET_NAMESPACE_2_0 =
    "http://java.sun.com/xml/ns/j2ee";
  
  /** The schema location to use for JSP 2.0 tag library descriptors. */
  public static final String SCHEMA_LOCATION_2_0 =
    TARGET_NAMESPACE_2_0 + "/web-jsptaglibrary_2_0.xsd";

  /** The root element. */
  public static final String ROOT_ELEMENT = "taglib";
  private static final String ROOT_QNAME = "taglib";

  /**
   * Constructs a tag library I/O object.
   */
  public TaglibIO()
  {
    // Nothing
  }

  /**
   * Initializes a new document.
   * @param       document the DOM document
   * @param       descriptorVersion the descriptor version, used only for JSP 2.0 or greater,
   *                                can be null
   */
  protected void initDocument( Document document, String descriptorVersion)
  {
    // A null version counts as JSP 2.0, so new descriptors default to the schema form. The 1.x
    // versions leave the root alone because their doctype names the grammar.
    if(descriptorVersion == null || SCHEMA_LOCATION_2_0.equals( descriptorVersion))
    {
      Element rootElem = document.getDocumentElement();
      
      rootElem.setAttributeNS( "http://www.w3.org/2000/xmlns/",
                               "xmlns:xsi",
                               "http://www.w3.org/2001/XMLSchema-instance");
      rootElem.setAttributeNS( "http://www.w3.org/2001/XMLSchema-instance",
                               "xsi:schemaLocation",
                               TARGET_NAMESPACE_2_0+" "+SCHEMA_LOCATION_2_0);
      // Without a doctype, this attribute is what marks the root as a 2.0 descriptor.
      rootElem.setAttribute("version", "2.0");
    }
  }

  /**
   * Returns the binding.
   * <p>
   * The root element namespace is used to determined the binding - if the namespace does not match
   * taglib 2.0 namespace, the presence of DTD is detected and if no DTD exists,
   * the 2.0 XML schema binding is returned. For namespaced versions 1.x, the binding is extracted from
   * the root namespace. For non-namespaced specific versions of <i>taglib</i>, the binding is determined from
   * existing DTD.
   * 
   * @param       document the document
   */
  protected XMLBinding getXMLBinding( Document document)
  {
    Element rootElem = document.getDocumentElement();

    // Only a root outside the 2.0 namespace can be DTD-based. A document with no root element also
    // gets the 2.0 binding.
    if(rootElem != null && !TARGET_NAMESPACE_2_0.equals(rootElem.getNamespaceURI()))
    {
      DocumentType documentType = document. getDoctype();
      
      // A file with no doctype and no 2.0 namespace is still read as schema-based, so a bare
      // taglib root gets the 2.0 binding.
      if(documentType == null)
        // for non-dtd files we should return now with the XMLSchema binding
        return TaglibBinding.forTaglib_2_0();
      
      String rootElemNS = rootElem != null ? rootElem.getNamespaceURI() : null;
      // Any doctype whose public ID is not the 1.1 one gets the 1.2 binding, including an
      // unrecognized one. The root namespace is passed on so that namespaced 1.x roots still bind.
      if (PUBLIC_ID_1_1.equals( documentType.getPublicId()))
        return TaglibBinding.forTaglib_1_1( rootElemNS);
      else
        return TaglibBinding.forTaglib_1_2( rootElemNS);
    }
    else
      return TaglibBinding.forTaglib_2_0();
  }

  /**
   * Returns the doctype info.
   *
   * @param       descriptorVersion the descriptor version, for JSP 2.0 it is the XML schema location
   */
  protected DoctypeInfo getDoctypeInfo( String descriptorVersion)
  {
    // Versions are keyed by the schema location for 2.0 and by the system ID for 1.x. These are
    // the same strings getMinimumRequiredVersion returns.
    if(SCHEMA_LOCATION_2_0.equals( descriptorVersion))
      // pass null for doctype root name to stop the doctype from being generated
      return new DoctypeInfo( TARGET_NAMESPACE_2_0, ROOT_ELEMENT, null, null);
    
    if(SYSTEM_ID_1_2.equals( descriptorVersion))
      return new DoctypeInfo( ROOT_ELEMENT,  SYSTEM_ID_1_2,  PUBLIC_ID_1_2);

    if(SYSTEM_ID_1_1.equals( descriptorVersion))
      return new DoctypeInfo( ROOT_ELEMENT,  SYSTEM_ID_1_1, PUBLIC_ID_1_1);

    // An unknown version warns and then falls back to the 2.0 schema form. Null falls back without
    // a warning.
    if(descriptorVersion != null)
      warnVersionNotRecognized( descriptorVersion, "JSP 1.2 Tag Library Descriptor");

    return new DoctypeInfo( TARGET_NAMESPACE_2_0, ROOT_ELEMENT, null, null);  
  }

  /**
   * Returns the version.
   * <p>
   * Uses the taglib naming convention and maps version 2.0 to 3, version 1.2 to 2 and version 1.1 to 1.
   *
   * @return      1 for version 1.1, 2 for version 1.2, 3, for version 2.0
   */
  protected int mapVersionToInt( String versionStr)
  {    
    if(SCHEMA_LOCATION_2_0.equals( versionStr))
      return 3;
   
    if(SYSTEM_ID_1_2.equals( versionStr))
      return 2;

    if(SYSTEM_ID_1_1.equals( versionStr))
      return 1;
    
    // Null also reaches the 100 below, but without a warning. 100 is above every known value (1 to
    // 3).
    if(versionStr != null) //Unknown descriptor version
      warnVersionNotRecognized(versionStr, "JSP 1.2 Tag Library Descriptor");
    
    //Return most recent version number - this will prevent the XML Editor from getting too confused,
    //but there will be no version-specific resources available    
    return 100;
  }
  
  
  /**
   * Returns the minimum version, as determine by examining the model's content.
   */
  protected String getMinimumRequiredVersion()
  {
    // The first 2.0-only feature found settles the answer. Taglib-level lists are checked first,
    // then tags and their attributes, then listeners.
    Taglib taglib = getTaglib(); 
  
    //These elements are new in the JSP 2.0 taglib.  Although they are added in the taglib top level,
    //we will be exhaustive and check whether they are used anywhere in the file.
  
    if( !taglib.getFunctions().isEmpty() ||
        !taglib.getTagFiles().isEmpty() ||
        taglib.getIcon() != null)
    {
      return SCHEMA_LOCATION_2_0;
    }
  
    ElementList tags = taglib.getTags();
    int numTags = tags.size();
    for (int i=0; i<numTags; i++)
    {
      Tag tag = (Tag)tags.get(i);
      if( tag.getIcon() != null ||
          tag.getDynamicAttributes() != null)
      {
        return SCHEMA_LOCATION_2_0;
      }
      
      ElementList attributes = tag.getAttributes();
      int numAttributes = attributes.size();
      for(int n=0; n<numAttributes; n++)
      {
        Attribute attribute = (Attribute)attributes.get(n);
        // A fragment attribute exists only in 2.0.
        if(attribute.getFragement() != null)
          return SCHEMA_LOCATION_2_0;
      }
      
    }
    
    ElementList listeners = taglib.getListeners();
    int numListeners = listeners.size();
    for(int i=0; i<numListeners; i++)
    {
      Listener listener = (Listener)listeners.get(i);
      if( listener.getIcon() != null)
        return SCHEMA_LOCATION_2_0;
    }
  
    //1.2 and 1.1 have the same object model
    //We will assume the DTD is 1.2
    return SYSTEM_ID_1_2;
  }

  /**
   * Returns the tag library.
   *
   * @return      the tag library
   */
  public Taglib getTaglib()
  {
    // The root proxy is cast to Taglib, so the binding must produce a Taglib root.
    return (Taglib) getRootProxy();
  }
}
