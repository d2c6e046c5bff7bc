/*
 * Holds the string constants that the faces-config editor code refers to in place of inline
 * literals. Most values are uppercase strings identical to their constant names. A few lowercase
 * ones match element names of the JSF faces-config schema, and several are built by putting
 * "TRANS_" in front of another constant. Every field is public static final and set from a literal
 * or a concatenation of constants, so each is a compile-time constant that the Java compiler
 * copies into any class reading it; changing a value takes effect elsewhere only after those
 * classes are recompiled.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

/**
 * Final with a private constructor, so the class can be neither subclassed nor instantiated and
 * serves only as a namespace for the fields below.
 */
public final class FacesConfigResourceConstants
{
  /**
   * Empty because no code outside this class can call it, so no instance is ever created.
   */
  private FacesConfigResourceConstants()
  {
  }

  /**
   * A dotted, class-style name inside this same package, written as a literal rather than taken
   * from a Class object. Renaming or moving the package leaves this value unchanged, so it has to
   * be edited by hand.
   */
  public static final String FACES_CONFIG_BUNDLE = 
    "oracle.jdevimpl.webapp.faces.config.resource.FacesConfigBundle";

  /**
   * These four values differ from their constant names by a _LABEL suffix, e.g. NEW holds
   * "NEW_LABEL", so anything matching on the string must use the suffixed form.
   */
  public static final String NEW = "NEW_LABEL";
  public static final String EDIT = "EDIT_LABEL";
  public static final String DELETE = "DELETE_LABEL";
  public static final String BROWSE = "BROWSE_LABEL";
  /**
   * Unlike the four above, TRANS_CHANGE_SELECTION and TRANS_DELETE hold exactly their own names.
   */
  public static final String TRANS_CHANGE_SELECTION = "TRANS_CHANGE_SELECTION";
  public static final String TRANS_DELETE = "TRANS_DELETE";

  /**
   * The lowercase values in this block match child element names of the application element in the
   * JSF faces-config schema, e.g. "view-handler" and "locale-config". Changing one breaks that
   * match and also changes the TRANS_ constant derived from it below.
   */
  public static final String APPLICATION_LABEL_ACTION_LISTENER= "action-listener";
  public static final String APPLICATION_LABEL_DEFAULT_RENDER_KIT_ID = "default-render-kit-id";
  public static final String APPLICATION_LABEL_MESSAGE_BUNDLE = "message-bundle";
  public static final String APPLICATION_LABEL_NAVIGATION_HANDLER = "navigation-handler";
  public static final String APPLICATION_LABEL_VIEW_HANDLER = "view-handler";
  public static final String APPLICATION_LABEL_STATE_MANAGER = "state-manager";
  public static final String APPLICATION_LABEL_PROPERTY_RESOLVER = "property-resolver";
  public static final String APPLICATION_LABEL_VARIABLE_RESOLVER = "variable-resolver";
  public static final String APPLICATION_LABEL_LOCALE_CONFIG = "locale-config";
  
  /**
   * Each TRANS_ constant is "TRANS_" plus the label above it, so APPLICATION_TRANS_VIEW_HANDLER
   * evaluates to "TRANS_view-handler", mixed case with hyphens. Concatenating two constants is
   * itself a constant expression, so these remain compile-time constants and are inlined into
   * callers like the literals are.
   */
  public static final String APPLICATION_TRANS_ACTION_LISTENER = "TRANS_" + APPLICATION_LABEL_ACTION_LISTENER;
  public static final String APPLICATION_TRANS_DEFAULT_RENDER_KIT_ID = "TRANS_" + APPLICATION_LABEL_DEFAULT_RENDER_KIT_ID;
  public static final String APPLICATION_TRANS_MESSAGE_BUNDLE = "TRANS_" + APPLICATION_LABEL_MESSAGE_BUNDLE;
  public static final String APPLICATION_TRANS_NAVIGATION_HANDLER = "TRANS_" + APPLICATION_LABEL_NAVIGATION_HANDLER;
  public static final String APPLICATION_TRANS_VIEW_HANDLER = "TRANS_" + APPLICATION_LABEL_VIEW_HANDLER;
  public static final String APPLICATION_TRANS_STATE_MANAGER = "TRANS_" + APPLICATION_LABEL_STATE_MANAGER;
  public static final String APPLICATION_TRANS_PROPERTY_RESOLVER = "TRANS_" + APPLICATION_LABEL_PROPERTY_RESOLVER;
  public static final String APPLICATION_TRANS_VARIABLE_RESOLVER = "TRANS_" + APPLICATION_LABEL_VARIABLE_RESOLVER;
  public static final String APPLICATION_TRANS_LOCALE_CONFIG = "TRANS_" + APPLICATION_LABEL_LOCALE_CONFIG;
  
  public static final String LABEL_DEFAULT_LOCALE = "LABEL_DEFAULT_LOCALE";

  /**
   * From here the values mostly repeat their constant names, e.g. TRANS_ADD_LOCALE holds
   * "TRANS_ADD_LOCALE". Renaming such a constant while keeping its value leaves every use of the
   * string itself unchanged. The exceptions are commented where they occur.
   */
  public static final String TRANS_ADD_LOCALE = "TRANS_ADD_LOCALE";
  public static final String COLUMN_SUPPORTED = "COLUMN_SUPPORTED";
  public static final String TRANS_CHANGE_DEFAULT_LOCALE = "TRANS_CHANGE_DEFAULT_LOCALE";
  public static final String ERROR_LOCALE = "ERROR_LOCALE";
  public static final String NEW_LOCALE = "NEW_LOCALE";
  public static final String LABEL_LOCALE = "LABEL_LOCALE";

  /**
   * COLUMN_TYPE and COLUMN_CLASS are distinct from LABEL_TYPE and LABEL_CLASS further down,
   * although they share a suffix.
   */
  public static final String COLUMN_TYPE = "COLUMN_TYPE";
  public static final String COLUMN_CLASS = "COLUMN_CLASS";

  public static final String TRANS_ADD_COMPONENT = "TRANS_ADD_COMPONENT";

  public static final String COMPONENT_NO_SELECTION = "COMPONENT_NO_SELECTION";
  public static final String ERROR_COMPONENT_TYPE = "ERROR_COMPONENT_TYPE";
  public static final String ERROR_COMPONENT_UNIQUE = "ERROR_COMPONENT_UNIQUE";
  public static final String ERROR_COMPONENT_CLASS = "ERROR_COMPONENT_CLASS";
  public static final String NEW_COMPONENT_TITLE= "NEW_COMPONENT_TITLE";
  
  /**
   * Lowercase values naming top-level child elements of the faces-config root in the JSF schema.
   * The value is the singular element name even where the constant name is plural, e.g.
   * MANAGED_BEANS holds "managed-bean".
   */
  public static final String MANAGED_BEANS = "managed-bean";
  public static final String NAVIGATION_RULES = "navigation-rule";
  public static final String VALIDATORS = "validator";
  public static final String CONVERTERS = "converter";
  public static final String REFERENCED_BEANS = "referenced-bean";
  public static final String RENDER_KITS = "render-kit";
  public static final String LIFE_CYCLE = "lifecycle";
  public static final String APPLICATION = "application";
  public static final String FACTORY = "factory";
  public static final String COMPONENTS = "component";
  /**
   * The value here is "GRAMMAR_NAME", which is neither a schema element name nor this constant's
   * own name. A search for the string "FACES_CONFIG_ELEMENTS" will therefore not find where the
   * value is used.
   */
  public static final String FACES_CONFIG_ELEMENTS = "GRAMMAR_NAME";
  
  
  /**
   * Children of the factory element in the faces-config schema. As in the application block, each
   * label is paired with a TRANS_ constant derived from it below.
   */
  public static final String FACTORY_LABEL_APPLICATION_FACTORY = "application-factory";
  public static final String FACTORY_LABEL_FACES_CONTEXT_FACTORY = "faces-context-factory";
  public static final String FACTORY_LABEL_LIFE_CYCLE_FACTORY = "lifecycle-factory";
  public static final String FACTORY_LABEL_RENDER_KIT_FACTORY = "render-kit-factory";
  
  /**
   * "TRANS_" plus the factory label, so FACTORY_TRANS_LIFE_CYCLE_FACTORY is
   * "TRANS_lifecycle-factory", while the constant name splits LIFE_CYCLE with an underscore.
   */
  public static final String FACTORY_TRANS_APPLICATION_FACTORY = "TRANS_" + FACTORY_LABEL_APPLICATION_FACTORY;
  public static final String FACTORY_TRANS_FACES_CONTEXT_FACTORY = "TRANS_" + FACTORY_LABEL_FACES_CONTEXT_FACTORY;
  public static final String FACTORY_TRANS_LIFE_CYCLE_FACTORY = "TRANS_" + FACTORY_LABEL_LIFE_CYCLE_FACTORY;
  public static final String FACTORY_TRANS_RENDER_KIT_FACTORY = "TRANS_" + FACTORY_LABEL_RENDER_KIT_FACTORY;
  
  /**
   * The COLUMN_, LABEL_ and HEADING_ constants are separate strings even where they share a
   * suffix, e.g. COLUMN_NAME and LABEL_NAME, so code using one cannot substitute the other.
   */
  public static final String COLUMN_NAME = "COLUMN_NAME";
  public static final String COLUMN_DEFAULT = "COLUMN_DEFAULT";
  public static final String COLUMN_SUGGESTED = "COLUMN_SUGGESTED";
  
  /**
   * The attribute and property constants form a matching set of create, name error, class error,
   * unique error and TRANS_ADD_ strings. The facet, validator, converter and referenced-bean
   * blocks below repeat most of this shape.
   */
  public static final String TRANS_ADD_ATTRIBUTE = "TRANS_ADD_ATTRIBUTE";
  public static final String ATTRIBUTE_CREATE = "ATTRIBUTE_CREATE";
  public static final String ATTRIBUTE_ERROR_NAME = "ATTRIBUTE_ERROR_NAME";  
  public static final String ATTRIBUTE_ERROR_CLASS = "ATTRIBUTE_ERROR_CLASS";
  public static final String ATTRIBUTE_ERROR_UNIQUE = "ATTRIBUTE_ERROR_UNIQUE";  
  public static final String PROPERTY_ERROR_NAME = "PROPERTY_ERROR_NAME";
  public static final String PROPERTY_ERROR_UNIQUE= "PROPERTY_ERROR_UNIQUE";  
  public static final String PROPERTY_ERROR_CLASS = "PROPERTY_ERROR_CLASS";  
  public static final String PROPERTY_CREATE = "PROPERTY_CREATE";
  public static final String TRANS_ADD_PROPERTY = "TRANS_ADD_PROPERTY";
  
  public static final String FACET_CREATE = "FACET_CREATE";
  /**
   * The value is "FACET_NAME", without the ERROR_ part of the constant name. Code or data that
   * works with the string itself must use "FACET_NAME".
   */
  public static final String FACET_ERROR_NAME = "FACET_NAME";
  public static final String FACET_ERROR_UNIQUE = "FACET_ERROR_UNIQUE";  
  public static final String TRANS_ADD_FACET = "TRANS_ADD_FACET";
  

  public static final String LABEL_NAME = "LABEL_NAME";
  public static final String LABEL_CLASS = "LABEL_CLASS";
  public static final String LABEL_DEFAULT = "LABEL_DEFAULT";
  public static final String LABEL_SUGGESTED = "LABEL_SUGGESTED";
  public static final String LABEL_ID = "LABEL_ID";
  
  /**
   * Three section headings, one each for attributes, properties and facets, matching the three
   * constant sets defined just above.
   */
  public static final String HEADING_ATTRIBUTES = "HEADING_ATTRIBUTES";
  public static final String HEADING_PROPERTIES = "HEADING_PROPERTIES";
  public static final String HEADING_FACETS = "HEADING_FACETS";
  
  
  /**
   * Validators get an id error instead of a name error. The converter block repeats this id-based
   * shape and adds a for-class error.
   */
  public static final String VALIDATOR_ERROR_ID = "VALIDATOR_ERROR_ID";
  public static final String VALIDATOR_ERROR_UNIQUE= "VALIDATOR_ERROR_UNIQUE";
  public static final String VALIDATOR_ERROR_CLASS = "VALIDATOR_ERROR_CLASS";
  public static final String VALIDATOR_CREATE = "VALIDATOR_CREATE";
  
  public static final String TRANS_ADD_VALIDATOR = "TRANS_ADD_VALIDATOR";
  public static final String VALIDATOR_NO_SELECTION = "VALIDATOR_NO_SELECTION";
  
  public static final String COLUMN_ID = "COLUMN_ID";

  public static final String CONVERTER_ERROR_ID = "CONVERTER_ERROR_ID";
  public static final String CONVERTER_ERROR_UNIQUE ="CONVERTER_ERROR_UNIQUE";
  public static final String CONVERTER_ERROR_CLASS = "CONVERTER_ERROR_CLASS";  
  public static final String CONVERTER_ERROR_FOR_CLASS = "CONVERTER_ERROR_FOR_CLASS"; 
  public static final String CONVERTER_CREATE = "CONVERTER_CREATE";
  /**
   * Holds "CONVERTER_FOR_CLASS", so its value matches neither its LABEL_ name nor COLUMN_FOR_CLASS
   * below. The three for-class strings, CONVERTER_ERROR_FOR_CLASS, this one and COLUMN_FOR_CLASS,
   * are all distinct values.
   */
  public static final String LABEL_FOR_CLASS= "CONVERTER_FOR_CLASS";
  
  public static final String TRANS_ADD_CONVERTER = "TRANS_ADD_CONVERTER";
  public static final String CONVERTER_NO_SELECTION ="CONVERTER_NO_SELECTION";

  public static final String COLUMN_FOR_CLASS = "COLUMN_FOR_CLASS";
  
  /**
   * Referenced beans follow the name-based shape: name, class and unique errors plus create and
   * TRANS_ADD_ strings.
   */
  public static final String REFERENCED_BEAN_ERROR_NAME = "REFERENCED_BEAN_ERROR_NAME";
  public static final String REFERENCED_BEAN_ERROR_CLASS = "REFERENCED_BEAN_ERROR_CLASS";
  public static final String REFERENCED_BEAN_CREATE= "REFERENCED_BEAN_CREATE";
  public static final String TRANS_ADD_REFERENCED_BEAN = "TRANS_ADD_REFERENCED_BEAN";  
  public static final String REFERENCED_BEAN_ERROR_UNIQUE = "REFERENCED_BEAN_ERROR_UNIQUE";

  /**
   * The renderer block has family, type and class errors but no unique error. Duplicate renderers
   * have their own constant, ERROR_DUPLICATE_RENDERER, further down.
   */
  public static final String RENDERER_ERROR_FAMILY = "RENDERER_ERROR_FAMILY";  
  public static final String RENDERER_ERROR_TYPE= "RENDERER_ERROR_TYPE";
  public static final String RENDERER_ERROR_CLASS = "RENDERER_ERROR_CLASS";
  public static final String RENDERER_CREATE= "RENDERER_CREATE";

  public static final String RENDERER_NO_SELECTION= "RENDERER_NO_SELECTION";  
  public static final String TRANS_ADD_RENDERER = "TRANS_ADD_RENDERER";

  public static final String LABEL_FAMILY = "LABEL_FAMILY";
  public static final String LABEL_TYPE = "LABEL_TYPE";
  
  public static final String COLUMN_FAMILY = "COLUMN_FAMILY";
  
  public static final String ERROR_DUPLICATE_RENDERER = "ERROR_DUPLICATE_RENDERER";  
  
  public static final String  RENDERKIT_CREATE= "RENDERKIT_CREATE";

  public static final String  RENDERKIT_NO_SELECTION =  "RENDERKIT_NO_SELECTION";  
  public static final String TRANS_ADD_RENDERKIT =  "TRANS_ADD_RENDERKIT";

  /**
   * Declared "static public final", the same modifiers in another order, so it behaves exactly
   * like the other fields.
   */
  static public final String HEADING_RENDERERS =  "HEADING_RENDERERS";  
  public static final String RENDERKIT_DEFAULT = "RENDERKIT_DEFAULT";
  
  /**
   * The phase-listener set has only a class error, with no name or unique error beside it.
   */
  public static final String PHASELISTENER_ERROR_CLASS =  "PHASELISTENER_ERROR_CLASS";
  public static final String PHASELISTENER_CREATE =  "PHASELISTENER_CREATE";
  public static final String TRANS_ADD_PHASELISETNER =  "TRANS_ADD_PHASELISETNER";
  public static final String COLUMN_PHASE_LISTENER = "COLUMN_PHASE_LISTENER";

  /**
   * List entries get only a value label. Map entries further down get both MAP_ENTRY_KEY_LABEL and
   * MAP_ENTRY_VALUE_LABEL, and TRANS_CHANGE_KEY_CLASS alongside this block's
   * TRANS_CHANGE_VALUE_CLASS.
   */
  public static final String LIST_ENTRY_VALUE_LABEL = "LIST_ENTRY_VALUE_LABEL";
  
  public static final String TRANS_ADD_LIST_ENTRY =  "TRANS_ADD_LIST_ENTRY";
  public static final String TRANS_CHANGE_VALUE_CLASS =  "TRANS_CHANGE_VALUE_CLASS";
  
  public static final String COLUMN_VALUE = "COLUMN_VALUE";
  
  public static final String HEADING_MANAGED_PROPERTIES = "HEADING_MANAGED_PROPERTIES";  
  public static final String TRANS_ADD_MANAGED_BEAN = "TRANS_ADD_MANAGED_BEAN";
  public static final String MANAGED_BEAN_NO_SELECTION = "MANAGED_BEAN_NO_SELECTION";

  public static final String HEADING_MAP_ENTRIES = "HEADING_MAP_ENTRIES";    
  public static final String HEADING_LIST_ENTRIES = "HEADING_LIST_ENTRIES";

  public static final String COLUMN_SCOPE =  "COLUMN_SCOPE";

  public static final String TRANS_ADD_MANAGED_PROPERTY = "TRANS_ADD_MANAGED_PROPERTY";  

  public static final String MAP_ENTRY_KEY_LABEL = "MAP_ENTRY_KEY_LABEL";
  public static final String MAP_ENTRY_VALUE_LABEL = "MAP_ENTRY_VALUE_LABEL";    

  public static final String TRANS_ADD_MAP_ENTRY =  "TRANS_ADD_MAP_ENTRY";
  public static final String TRANS_CHANGE_KEY_CLASS =  "TRANS_CHANGE_KEY_CLASS";

  public static final String COLUMN_KEY = "COLUMN_KEY";

  public static final String NEW_LIST_ENTRY_TITLE =  "NEW_LIST_ENTRY_TITLE";
  
  /**
   * The managed-bean errors cover name, unique, class and scope. The managed-property set that
   * follows covers only name and unique.
   */
  public static final String ERROR_MANAGED_BEAN_NAME =  "ERROR_MANAGED_BEAN_NAME";
  public static final String ERROR_MANAGED_BEAN_UNIQUE= "ERROR_MANAGED_BEAN_UNIQUE";  
  public static final String ERROR_MANAGED_BEAN_CLASS = "ERROR_MANAGED_BEAN_CLASS";
  public static final String ERROR_MANAGED_BEAN_SCOPE= "ERROR_MANAGED_BEAN_SCOPE";
  public static final String NEW_MANAGED_BEAN_TITLE =  "NEW_MANAGED_BEAN_TITLE";

  public static final String LABEL_SCOPE = "LABEL_SCOPE";
  public static final String LABEL_GENERATE_JAVA =  "LABEL_GENERATE_JAVA";
  
  public static final String  NEW_MANAGED_PROPERY_TITLE=  "NEW_MANAGED_PROPERY_TITLE";
  public static final String ERROR_MANAGED_PROPERTY_NAME= "ERROR_MANAGED_PROPERTY_NAME";
  public static final String ERROR_MANAGED_PROPERTY_UNIQUE = "ERROR_MANAGED_PROPERTY_UNIQUE";

  public static final String LABEL_VALUE = "LABEL_VALUE";
  
  public static final String ERROR_MAP_ENTRY_KEY =  "ERROR_MAP_ENTRY_KEY";
  public static final String ERROR_MAP_ENTRY_UNIQUE = "ERROR_MAP_ENTRY_UNIQUE";
  public static final String NEW_MAP_ENTRY_TITLE =  "NEW_MAP_ENTRY_TITLE";
  public static final String LABEL_KEY = "LABEL_KEY";
  
  /**
   * A separate value from LABEL_VALUE, so the two constants are not interchangeable.
   */
  public static final String LABEL_VALUE_NO_MNEMONIC =  "LABEL_VALUE_NO_MNEMONIC";
  public static final String TRANS_CHANGE_VALUE = "TRANS_CHANGE_VALUE";    
  public static final String HEADING_MANAGED_PROPERTY = "HEADING_MANAGED_PROPERTY";
  
  public static final String MANAGED_PROPERTY_NO_SELECTION = "MANAGED_PROPERTY_NO_SELECTION";
  
  /**
   * The navigation block pairs a COLUMN_ and a LABEL_ constant for each of from-view-id,
   * to-view-id, from-action, from-outcome and redirect. It adds TITLE_ constants for the two view
   * ids only.
   */
  public static final String HEADING_NAVIGATION_CASES =  "HEADING_NAVIGATION_CASES";
  public static final String TRANS_ADD_NAVIGATION_RULE =  "TRANS_ADD_NAVIGATION_RULE";      
  public static final String NAVIGATION_RULE_NO_SELECTION = "NAVIGATION_RULE_NO_SELECTION";  

  public static final String COLUMN_FROM_VIEW_ID =  "COLUMN_FROM_VIEW_ID";

  public static final String TRANS_ADD_NAVIGATION_CASE =  "TRANS_ADD_NAVIGATION_CASE";      
  
  public static final String COLUMN_TO_VIEW_ID =  "COLUMN_TO_VIEW_ID";
  public static final String COLUMN_FROM_ACTION =  "COLUMN_FROM_ACTION";
  public static final String COLUMN_FROM_OUTCOME =  "COLUMN_FROM_OUTCOME";
  public static final String COLUMN_REDIRECT =  "COLUMN_REDIRECT";

  public static final String ERROR_TO_VIEW_ID_NAME =  "ERROR_TO_VIEW_ID_NAME";
  public static final String NEW_NAVIGATION_CASE_TITLE =  "NEW_NAVIGATION_CASE_TITLE";
  public static final String LABEL_TO_VIEW_ID = "LABEL_TO_VIEW_ID";
  public static final String LABEL_FROM_ACTION = "LABEL_FROM_ACTION";
  public static final String LABEL_FROM_OUTCOME =  "LABEL_FROM_OUTCOME";
  public static final String LABEL_REDIRECT = "LABEL_REDIRECT";

  public static final String NEW_NAVIGATION_RULE_TITLE = "NEW_NAVIGATION_RULE_TITLE";
  public static final String LABEL_FROM_VIEW_ID =  "LABEL_FROM_VIEW_ID";

  public static final String   TITLE_FROM_VIEW_ID =  "TITLE_FROM_VIEW_ID";
  public static final String  TITLE_TO_VIEW_ID = "TITLE_TO_VIEW_ID";
  public static final String NAVIGATION_FILTER_DESC =  "NAVIGATION_FILTER_DESC";
  public static final String  FROM_ACTION_VALIDATION_ERROR = "FROM_ACTION_VALIDATION_ERROR";
  public static final String  FROM_ACTION_VALIDATION_TITLE = "FROM_ACTION_VALIDATION_TITLE"; 


  /**
   * Navigation-specific errors sit apart from the general ones below. GLOBAL_NAVIGATION_RULE is
   * placed among them although its value carries no ERROR_ prefix.
   */
  public static final String ERROR_DUPLICATE_NAVIGATION_CASE = "ERROR_DUPLICATE_NAVIGATION_CASE";  
  public static final String GLOBAL_NAVIGATION_RULE = "GLOBAL_NAVIGATION_RULE";
  public static final String ERROR_INVALID_WILDCARD = "ERROR_INVALID_WILDCARD";
  public static final String ERROR_INVALID_EXTENSION= "ERROR_INVALID_EXTENSION";

  
  /**
   * ERROR_REQUIRED_MISSING and ERROR_REQUIRED_MISSING_FORMAT are separate values, as are
   * ERROR_NOT_UNIQUE_TITLE and ERROR_NOT_UNIQUE_DESC further down.
   */
  public static final String ERROR_REQUIRED_MISSING =  "ERROR_REQUIRED_MISSING";
  public static final String ERROR_NOT_UNIQUE_TITLE =  "ERROR_NOT_UNIQUE_TITLE";
  
  
  /**
   * Constants from here to the end are not tied to one faces-config element kind and follow the
   * same value-equals-name pattern.
   */
  public static final String STRUCTURE_PANE_TITLE =  "STRUCTURE_PANE_TITLE";
  
  public static final String FACES_CONFIG_DOC_INFO =  "FACES_CONFIG_DOC_INFO";
  
  public static final String   XML_EDITING_LAYOUT = "XML_EDITING_LAYOUT";
  
  public static final String   FACES_CONFIG_EDITOR_MENU =  "FACES_CONFIG_EDITOR_MENU";
  public static final String    INSERT_MENU_LABEL = "INSERT_MENU_LABEL";

  public static final String   MANAGED_BEANS_VARIABLE_PROVIDER = "MANAGED_BEANS_VARIABLE_PROVIDER";  

  public static final  String    ERROR_NOT_UNIQUE_DESC = "ERROR_NOT_UNIQUE_DESC";
  public static final  String   ERROR_SIMPLETYPE_EMPTY = "ERROR_SIMPLETYPE_EMPTY";
  public static final  String    ERROR_REQUIRED_MISSING_FORMAT = "ERROR_REQUIRED_MISSING_FORMAT";
  public static final  String   OPEN_JSF_NAVIGATION_LABEL = "OPEN_JSF_NAVIGATION_LABEL";
  public static final  String    ERROR_NOT_VALID_CLASSNAME = "ERROR_NOT_VALID_CLASSNAME";
  public static final  String    ERROR_CANT_CREATE = "ERROR_CANT_CREATE";
  public static final  String    ERROR_BUILT_IN_CLASS = "ERROR_BUILT_IN_CLASS";

  public static final  String    WARNING_OVERRITE = "WARNING_OVERRITE";
   public static final  String   WARNING_OVERRITE_TITLE = "WARNING_OVERRITE_TITLE";
   
  /**
   * Nothing in this class lists or iterates its fields, so a new constant can be added anywhere in
   * the body without other changes here.
   */
  public static final String GOTO_DECLARATION = "GOTO_DECLARATION";
}
