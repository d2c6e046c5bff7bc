package oracle.jdevimpl.webapp.metadata;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.XmlMetadataConstants;

/**
 * Contains an interface which holds the  names that can be used to index into
 * metadata provider maps. These names can be used with get methods on
 * XmlMetadataProvider and MetadataProvider instances.
 */
public interface MetadataItemNames
{
	/**
	 * This namespace and names in this interface are defined by Oracle. Other
	 * vendors may use it, but should be aware of the possibility of naming
	 * conflicts.
	 */
	public static final String METADATA_NS =
		"http://xmlns.oracle.com/bali/xml/metadata";

	/**
	 * This namespace and names in this interface are defined by Oracle. Other
	 * vendors may use it, but should be aware of the possibility of naming
	 * conflicts.
	 */
	public static final String WEBAPP_METADATA_NS =
		"http://xmlns.oracle.com/bali/xml/metadata/jdev/webapp";

	/**
	 * This key is used to look up the Boolean that determines if a given value
	 * (ElementWithValue or AttributeWithValue) corresponds to a style (i.e. a
	 * CSS {att-name;att-value} pair).
	 */
	public static final QualifiedName IS_STYLE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isStyle");

	/**
	 * This key is used to look up the Boolean that determines if a given value
	 * (ElementWithValue or AttributeWithValue) corresponds to a DOM id (i.e. an
	 * XHTML id)
	 */
	public static final QualifiedName IS_ID =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isId");

	/**
	 * This key is used to look up the Boolean that determines if a given value
	 * (ElementWithValue or AttributeWithValue) corresponds to a DOM id Ref
	 * (i.e. an XHTML idref).
	 */
	public static final QualifiedName IS_IDREF =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isIdRef");

	/**
	 * This key is used to look up the Boolean that determines if a given value
	 * (ElementWithValue or AttributeWithValue) corresponds to a url (i.e. a URI
	 * which is relative to the current document).
	 */
	public static final QualifiedName IS_URL =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isUrl");

	/**
	 * This key is used to look up the element, whose children are the possible
	 * enumeration values of the associated element.
	 */
	public static final QualifiedName ENUMERATION_VALUES =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
	    "enumerationValues");

	/**
	 * This key is used to look up the metadata that determines the
	 * WizardPageFactory.
	 */
	public static final QualifiedName WEBAPP_WIZARDPAGE_FACTORY =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
	    "wizardPageFactory");

	/**
	 * This key is used to look up the metadata that determines a tasks
	 * associated with a given element in the target namespace.
	 */
	public static final QualifiedName CONFIGURATION_TASK =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "configurationTask");
	
	/**
	 * This key is used to designate that a help topic should be automatically
	 * constructed for an element. Any element with this tag will be assumed to have
	 * the same help ID as the metadata provider.
	 */
	public static final QualifiedName GENERATE_ELEMENT_HELP_TOPIC =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "generateElementHelpTopic");
	
	/**
	 * This key is used to look up a metadata value that holds a replacement
	 * for the value of a favorite property. Note that it is up to the client
	 * of this metadata to perform this replacement.
	 */
	public static final QualifiedName FAVORITE_PROPERTY_VALUE_OVERRIDE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "favoritePropertyValueOverride");

	/**
	 * DEPRECATED - This key is no longer used, usesMinimizedForm is used instead
	 * This key is used to look up the metadata that determines if a given element
	 * corresponds to an element which is rendered in block fashion.
	 */
	public static final QualifiedName IS_BLOCK =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isBlock");

	/**
	 * DEPRECATED - this key is no longer used, usesMinimizedForm is used instead
	 * This key is used to look up the metadata that determines if a given element
	 * may have children
	 */
	public static final QualifiedName IS_INLINE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isInline");

	/**
	 * This key is used to look up the metadata that determines if a given element
	 * wrapper corresponds to a unit which should be selected only as a single
	 * entity.
	 */
	public static final QualifiedName IS_SELECTION_UNIT =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isSelectionUnit");

	/**
	 * This key is used to look up the metadata that determines if a given element
	 * corresponds to an HTML form tag.
	 */
	public static final QualifiedName IS_FORM =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isForm");

	/**
	 * This key is used to look up the metadata that determines if a given value
	 * corresponds to an HTML form control (i.e., an INPUT, TEXTAREA, or SELECT;
	 */
	public static final QualifiedName IS_FORM_CONTROL =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isFormControl");
	
	/**
	 * This key is used to look up the metadata that determines if a given element
	 * uses a minimized form (usually for non-empty elements which can take a
	 * minimized empty form)
	 */
	public static final QualifiedName USES_MINIMIZED_FORM =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "usesMinimizedForm");

	/**
	 * The local name "literalInlineProperty" differs from the constant's name. Metadata files must
	 * use that exact local name in WEBAPP_METADATA_NS for this key to match.
	 */
	public static final QualifiedName LITERAL_INLINE_ATTR =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "literalInlineProperty");

    /**
     * This key lives in WEBAPP_METADATA_NS. Only the namespace URI and the local name
     * "jspVariableGatherer" identify it, so renaming either breaks lookups in existing metadata
     * files.
     */
    public static final QualifiedName JSP_VARIABLE_GATHERER =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "jspVariableGatherer");
    
    /**
     * This key is used to look up the metadata that is used when the UI 
     * wants to decide which visualization to use for a given element.  
     * This may be because this element has a custom visualization, but it
     * may  have other reasons as well, such as if it could be a JSP
     * template.
     */
    public static final QualifiedName USES_CUSTOM_VISUALIZATION =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "usesCustomVisualization");
    
    /**
     * This key designates that an aggregate tag contains a fake child element.
     */
    public static final QualifiedName FAKE_CHILD_ELEMENT =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "fakeChild");

    /**
     * This key designates attribute names which should be unique within the
     * context of a design-time tag export.
     */
    public static final QualifiedName DESIGN_TIME_TAG_ATTRIBUTE_NAMES =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "designTimeTagAttributeNames");

    /**
     * This key designates attribute values which should be unique within the
     * context of a design-time tag export.
     */
    public static final QualifiedName DESIGN_TIME_TAG_ATTRIBUTE_VALUES =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "designTimeTagAttributeValues");

    /**
     * This key holds a hint as to what type the implicitly correct dummy value for a content model item should be .
     */
    public static final QualifiedName DUMMY_VALUE_TYPE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "dummyValueType");

    /**
     * This key designates whether a border should be rendered when a DIV or SPAN is empty.
     */
    public static final QualifiedName SHOW_BORDER_WHEN_EMPTY =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "showBorderWhenEmpty");

    /**
     * This key designates whether a second border should be rendered around outer 
     * DIVs or SPANs contributed by jsp:root, jsp:include, and c:import
     */
    public static final QualifiedName SHOW_OUTER_BORDER =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "showOuterBorder");

    /**
     * This key indicates that an element should be rendered as an icon in the UI
     */
    public static final QualifiedName RENDER_AS_ICON =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "renderAsIcon");

    
    /**
     * This key is used to look up the alternate element, if a particular element has
     * different syntax in different contexts.
     */
    public static final QualifiedName ALTERNATE_ELEMENT =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "alternateElement");


   /**
     * The key to use to designate whether an element corresponds to a Faces UI component
     */
    public static final QualifiedName FACES_UI_COMPONENT =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isFacesUIComponent");
    
        /**
     * The key to use when designating that an element engages in Faces value binding
     */
    public static final QualifiedName FACES_BINDABLE_COMPONENT =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isFacesBindableComponent");
    

    
    /**
     * This contains the Faces component type for this component, if any.
     */
    public static final QualifiedName FACES_COMPONENT_TYPE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "facesComponentType");

        /**
     * This contains the Faces rendererType for this renderer, if any.
     */
    public static final QualifiedName FACES_RENDERER_TYPE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "facesRendererType");
    
        /**
     * This qualified name holds the value of the renders children attribute off the ui-component in the jsflib file.
     */
    public static final QualifiedName FACES_RENDERS_CHILDREN =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "facesRendersChildren");

    /**
     * This key indicates that a namespace corresponds to a Faces tag library.
     */
    public static final QualifiedName FACES_TAG_LIBRARY =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "isFacesNamespace");
    
    /**
     * This qualifiedName is used to hold a string denoting a method binding. 
     */
    public static final QualifiedName FACES_METHOD_BINDING = 
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "facesMethodBinding");
    

    /**
     * This qualified name is used to hold the faces method binding
     * signature.  This info is needed when the user is dealing with an 
     * attribute which has a value of type "method binding", and this signature
     * is what must be used to construct the method binding.
     * The contents of the signature as a string should be of the form
     * ("args") return-type.
     */
    public static final QualifiedName FACES_METHOD_BINDING_SIGNATURE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "facesMethodBindingSignature");

    /**
     * The simple name of the attribute to use as the default method binding.
     */
    public static final QualifiedName FACES_DEFAULT_METHOD_BINDING_ATTRIBUTE = 
        QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
                                       "facesDefaultMethodBindingAttribute");
    
    /**
     * This qualifiedName indicates that an element, though an action, 
     * is like an attribute
     * when being edited in the designer.  Thus, if the user goes to 
     * edit this element, they are offered a way to bind a map property
     * to this action attribute.  An example is the actionListener
     * attribute on a commandButton, or one of the actionListener
     * facets.
     */
    public static final QualifiedName IS_FACES_ATTRIBUTE_LIKE_ACTION = 
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,"isFacesAttributeLikeAction");
    

    /**
     * The key to use in the metadata to obtain the version of the Web application
     */
    public static final QualifiedName VERSION =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "version");

    /**
     * The name of the element in the Web application configuration file for the context URI.
     */
    public static final QualifiedName WEB_APP_URI =
      QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "app-uri");

    
    /**
     * This is the key to use to get to a ContentValidator instance.
     * This is used for validation of children, and is necessary because 
     * programmatic content models may not define all the elements
     * which can occur
     */
    public static final QualifiedName CONTENT_VALIDATOR = 
      QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "contentValidator");


    /**
     * This key indicates that a given value corresponds to a tag library
     * namespace.  This covers the case of <%@ taglib directive.  It does 
     * not depend on any inlineTagLibraryFactory existing, and it indicates 
     * which namespace corresponds to the taglib.  Note that there may be 
     * other things such as inline JavaBeans or tag extensions which will 
     * want to make themselves known to the page.  This simply informs us 
     * what namespace, per the taglib converter, this page has.
     */
    public static final QualifiedName TAG_LIBRARY_NAMESPACE = 
                                   QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
                                           "isTagLibNamespace");

   /**
    * This key is used to look up the listeners of a tag library.
    */
    public static final QualifiedName TAG_LIBRARY_LISTENERS = 
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS, "tagLibListeners");

    /**
     * This key is used to designate the fully qualified name of a tag handler class. 
     */
    public static final QualifiedName TAG_CLASS =
        (QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,"tag-class"));

    /**
     * This key is used to designate the fully qualified name of a tag extra info handler class. 
     */
    public static final QualifiedName TAG_EXTRA_INFO_CLASS =
        (QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,"tei-class"));

  /**
   * This key indicates that the contained value corresponds to a runtime JSP expression.
   */
  public static final QualifiedName RUN_TIME_EXPR = 
                                      QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
                                                                     "isRunTimeExpression");

    /**
     * The relative filename for a JSP tag file. 
     */
    public static final QualifiedName TAG_FILE_LOCATION = QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
                                                                                         "tagFileLocation");
    /**
     * This key is used to get to the URL corresponding to a small icon.
     */
    public static final QualifiedName SMALL_ICON_URL =
      XmlMetadataConstants.ELEMENT_SMALLICON;
  
    /**
     * This key is used to get to the URL corresponding to a large icon.
     */
    public static final QualifiedName LARGE_ICON_URL =
      XmlMetadataConstants.ELEMENT_LARGEICON;


    /**
     * This key indicates the JavaBean, if any, corresponding to the underlying 
     * JSP artifact.  The value returned may or may not be on the classpath of 
     * the currently active JSP facet. It may not even be on the classpath of a 
     * JSP facet. It must, however, be a JavaBean, or it cannot become a JavaBean 
     * component bound to a JSP page.
     */
    public static final QualifiedName TYPE =
    QualifiedName.getQualifiedName(WEBAPP_METADATA_NS,
		    				             "javaType");


    /**
     *       This key is used to get the preferred prefix, if any, that should 
     *      be used for this namespace.  A namespace space may be bound to multiple
     *      prefixes, but it should only have one preferred prefix.
     *      
     *      Note that this value can be null, so null should be checked for.
     *      For example, when displaying a jsp:useBean, the preferred prefix for 
     *      the default jsp namespace is the empty string, because it is convention
     *      not to have a jsp prefix on the name of a jsp:useBean.
     */
    public static final QualifiedName PREFFERED_PREFIX =
      QualifiedName.getQualifiedName(METADATA_NS, 
                                     "preferredPrefix");

    /**
     * This key is used for finding out which model group, wildcard, or keyRef 
     * group an element is part of.  This allows the creation of dynamic 
     * content models which can be part of content models active 
     * in mid-loop as validation changes state.
     */
   public static final QualifiedName ELEMENT_GROUP_NAME = 
    QualifiedName.getQualifiedName(METADATA_NS, "group");


    /**
     * This key is used to look up the metadata that contains a textual 
     * description of the grammar being described by this metadata provider.
     */
   public static final QualifiedName GRAMMAR_DESCRIPTION =
      QualifiedName.getQualifiedName(METADATA_NS,
                                     "shortDescription");

	/**
	 * This key is used to look up the metadata that contains a detailed textual
	 * description of the element associated with this metadata provider.
	 */
	public static final QualifiedName ELEMENT_LONG_DESCRIPTION =
		QualifiedName.getQualifiedName(METADATA_NS,
				                           "longDescription");

	/**
	 * This key is used to look up the metadata that contains a detailed textual
	 * description of the attribute associated with this metadata provider.
	 */
	public static final QualifiedName ATTRIBUTE_LONG_DESCRIPTION =
		ELEMENT_LONG_DESCRIPTION;

	/**
	 * This key is used to look up
	 * the metadata that contains a short textual display name for the element
	 * associated with this metadata provider.  This string is typically
	 * used in menus, and short captions where limited space is available.
	 */
	public static final QualifiedName ELEMENT_SHORT_DISPLAY_NAME =
		QualifiedName.getQualifiedName(METADATA_NS,
				                           "shortDisplayName");
	
}
