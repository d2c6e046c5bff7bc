/*
 * Answers a project's JSF questions about JSP tags and attributes by reading metadata items for an
 * XmlKey from the project's metadata provider, and falls back to built-in knowledge of the
 * standard JSF core and html tags when an item is missing. Component-type checks (action source,
 * value holder, editable value holder) look the item's component type up in fixed sets. Converter,
 * validator and listener checks only match element keys in the JSF core namespace by local name. A
 * method-binding signature comes from an item, or from the standard map for core and html
 * attributes, and parseSignature turns it into a MethodBinding named after the attribute.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.model.Project;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.faces.metadata.FacesJspTagMapper;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

import org.w3c.dom.Node;

/**
 * A project's JSF tag mapper: what a JSP tag makes in JSF terms, read from the metadata items
 * of the project's tag libraries (facesComponentType, facesRendererType, facesRendersChildren,
 * isFacesUIComponent, isFacesNamespace, facesMethodBindingSignature) and, for the JSF core and
 * standard component types, from the JSF specification (the behaviour interfaces of the
 * standard components: UICommand is an ActionSource, UIOutput a ValueHolder, UIInput and the
 * UISelect* components EditableValueHolders; the f: converter, validator and listener tags; the
 * signatures of the standard tags' action, listener and validator method bindings).
 * (Written from its callers: JspProjectMetadataRegistry, WebAppMetadataMethods, FacetUtils,
 * FacesMetadataUtils.)
 */
public class FacesJspTagMapperImpl
  implements FacesJspTagMapper,
             JspProjectMetadataRegistry.FacesJspTagMapperExtension,
             JspProjectMetadataResolver
{
  public static final String JSF_CORE_NS = "http://java.sun.com/jsf/core";
  public static final String JSF_HTML_NS = "http://java.sun.com/jsf/html";

  /**
   * Local names of JSF core tags that register converters; they are matched only by isCoreTag, so
   * a tag of the same name in another namespace does not count.
   */
  private static final Set<String> CONVERTER_TAGS =
    new HashSet<String>(Arrays.asList("converter", "convertDateTime", "convertNumber"));
  private static final Set<String> VALIDATOR_TAGS =
    new HashSet<String>(Arrays.asList("validator", "validateLength", "validateLongRange",
                                      "validateDoubleRange"));
  /**
   * Component types, as returned by getComponentType, that count as action sources; the other type
   * sets below are used in the same way.
   */
  private static final Set<String> ACTION_SOURCE_TYPES =
    new HashSet<String>(Arrays.asList("javax.faces.Command", "javax.faces.HtmlCommandButton",
                                      "javax.faces.HtmlCommandLink"));
  private static final Set<String> EDITABLE_VALUE_HOLDER_TYPES =
    new HashSet<String>(Arrays.asList("javax.faces.Input", "javax.faces.HtmlInputHidden",
                                      "javax.faces.HtmlInputSecret", "javax.faces.HtmlInputText",
                                      "javax.faces.HtmlInputTextarea", "javax.faces.SelectBoolean",
                                      "javax.faces.HtmlSelectBooleanCheckbox", "javax.faces.SelectMany",
                                      "javax.faces.HtmlSelectManyCheckbox", "javax.faces.HtmlSelectManyListbox",
                                      "javax.faces.HtmlSelectManyMenu", "javax.faces.SelectOne",
                                      "javax.faces.HtmlSelectOneListbox", "javax.faces.HtmlSelectOneMenu",
                                      "javax.faces.HtmlSelectOneRadio"));
  /** The signatures of the JSF standard tags' method-binding attributes, by attribute name. */
  private static final java.util.Map<String, String> STANDARD_METHOD_BINDINGS = new java.util.HashMap<String, String>();
  /**
   * Keys are attribute local names; each value uses the "(type name, ...) return-type" form that
   * parseSignature reads, for example "action" maps to no parameters returning java.lang.String.
   */
  static
  {
    STANDARD_METHOD_BINDINGS.put("action", "() java.lang.String");
    STANDARD_METHOD_BINDINGS.put("actionListener", "(javax.faces.event.ActionEvent actionEvent) void");
    STANDARD_METHOD_BINDINGS.put("valueChangeListener", "(javax.faces.event.ValueChangeEvent valueChangeEvent) void");
    STANDARD_METHOD_BINDINGS.put("validator", "(javax.faces.context.FacesContext facesContext, "
      + "javax.faces.component.UIComponent component, java.lang.Object value) void");
  }
  private static final Set<String> OUTPUT_TYPES =
    new HashSet<String>(Arrays.asList("javax.faces.Output", "javax.faces.HtmlOutputFormat",
                                      "javax.faces.HtmlOutputLabel", "javax.faces.HtmlOutputLink",
                                      "javax.faces.HtmlOutputText"));

  /**
   * projectMetadata may be null, in which case item always returns null and each question gets its
   * fallback answer.
   */
  public FacesJspTagMapperImpl(Project project, MetadataProvider projectMetadata)
  {
    _project = project;
    _metadata = projectMetadata;
  }

  public Project getProject()
  {
    return _project;
  }

  // ---- FacesJspTagMapper

  public String getComponentType(XmlKey tagKey)
  {
    // The item may be any object, so it is turned into a String; a missing item or a null key
    // gives null.
    Object v = item(tagKey, MetadataItemNames.FACES_COMPONENT_TYPE);
    return v == null ? null : v.toString();
  }

  public String getRendererType(XmlKey tagKey)
  {
    Object v = item(tagKey, MetadataItemNames.FACES_RENDERER_TYPE);
    return v == null ? null : v.toString();
  }

  // ---- FacesJspTagMapperExtension

  public boolean isUIComponent(XmlKey key)
  {
    // An explicit isFacesUIComponent item wins, even when it is false; without one, any tag that
    // has a component type counts as a UI component.
    Boolean b = bool(item(key, MetadataItemNames.FACES_UI_COMPONENT));
    return b != null ? b.booleanValue() : getComponentType(key) != null;
  }

  public boolean isConverter(XmlKey key)
  {
    return isCoreTag(key, CONVERTER_TAGS);
  }

  public boolean isValidator(XmlKey key)
  {
    return isCoreTag(key, VALIDATOR_TAGS);
  }

  public boolean getRendersChildren(Node contextNode, XmlKey key, XmlContext context)
  {
    // Without an item, or when the item does not parse as true, a tag does not render its
    // children.
    Boolean b = bool(item(key, MetadataItemNames.FACES_RENDERS_CHILDREN));
    return b != null && b.booleanValue();
  }

  /**
   * The signature of a method-binding attribute, from its facesMethodBindingSignature item
   * "(type name, type name) return-type" (a parameter may omit its name), naming the key's
   * attribute; null when it has none.
   */
  public MethodBinding getMethodBinding(XmlContext context, XmlKey methodKey, Node contextNode)
  {
    Object v = item(methodKey, MetadataItemNames.FACES_METHOD_BINDING_SIGNATURE);
    // The built-in map is used only when there is no item, the key names an attribute, and the
    // key's target namespace is JSF core or html; for example h:commandButton's "action" gets "()
    // java.lang.String".
    if (v == null && methodKey != null && methodKey.getAttributeQName() != null
        && (JSF_CORE_NS.equals(methodKey.getTargetNamespace()) || JSF_HTML_NS.equals(methodKey.getTargetNamespace())))
      v = STANDARD_METHOD_BINDINGS.get(methodKey.getAttributeQName().getName());
    MethodBinding binding = v == null ? null : parseSignature(v.toString());
    // A parsed binding is rebuilt with the attribute's name; if the key names no attribute, the
    // parsed binding is returned as it is.
    return binding == null || methodKey.getAttributeQName() == null ? binding
      : new MethodBinding(binding.getReturnType(), binding.getParameters(), methodKey.getAttributeQName().getName());
  }

  public boolean isActionSource(XmlKey key)
  {
    String type = getComponentType(key);
    return type != null && ACTION_SOURCE_TYPES.contains(type);
  }

  public boolean isActionListener(XmlKey key)
  {
    return isCoreTag(key, Collections.singleton("actionListener"));
  }

  public boolean isValueHolder(XmlKey key)
  {
    String type = getComponentType(key);
    // Editable value holders are value holders too, so this accepts both the output types and the
    // editable types.
    return type != null && (OUTPUT_TYPES.contains(type) || EDITABLE_VALUE_HOLDER_TYPES.contains(type));
  }

  public boolean isEditableValueHolder(XmlKey key)
  {
    String type = getComponentType(key);
    return type != null && EDITABLE_VALUE_HOLDER_TYPES.contains(type);
  }

  public boolean isValueChangeListener(XmlKey key)
  {
    return isCoreTag(key, Collections.singleton("valueChangeListener"));
  }

  // ---- JspProjectMetadataResolver

  /** No phase listeners are configured by the tag libraries read here: an empty list. */
  public List getJspTagLibraryListeners(String uri)
  {
    return Collections.EMPTY_LIST;
  }

  /** The technology keys the tag libraries declare: none read here, an empty list. */
  public List getJspTechnologyKeys(String uri)
  {
    return Collections.EMPTY_LIST;
  }

  public boolean isFacesNamespace(String namespace)
  {
    if (namespace == null)
      return false;
    // An explicit item on the namespace key decides the answer; otherwise only the JSF core and
    // html URIs count as Faces namespaces.
    Boolean b = bool(item(ImmutableXmlKey.createNamespaceKey(namespace), MetadataItemNames.FACES_TAG_LIBRARY));
    return b != null ? b.booleanValue() : JSF_CORE_NS.equals(namespace) || JSF_HTML_NS.equals(namespace);
  }

  public boolean isFacesUIComponent(XmlKey key)
  {
    return isUIComponent(key);
  }

  public boolean isFacesConverter(XmlKey key)
  {
    return isConverter(key);
  }

  public boolean isFacesValidator(XmlKey key)
  {
    return isValidator(key);
  }

  public boolean isFacesActionListener(XmlKey key)
  {
    return isActionListener(key);
  }

  /** No configuration task is attached to a tag library descriptor here: null. */
  public ConfigurationTask getJspConfigurationTask(String uri)
  {
    return null;
  }

  // ---- helpers

  static MethodBinding parseSignature(String signature)
  {
    // Trace for "(javax.faces.event.ActionEvent actionEvent) void": open is 0 and close is the
    // index of ')', ret becomes "void", and args gives one parameter
    // {javax.faces.event.ActionEvent, actionEvent}. The result is null when the text does not
    // begin with '(' or has no ')'.
    String s = signature.trim();
    int open = s.indexOf('(');
    int close = s.indexOf(')');
    if (open != 0 || close < 0)
      return null;
    String ret = s.substring(close + 1).trim();
    List<String[]> params = new ArrayList<String[]>();
    String args = s.substring(1, close).trim();
    if (args.length() > 0)
    {
      int i = 0;
      for (String a : args.split(","))
      {
        String[] parts = a.trim().split("\\s+");
        // A parameter written without a name is given "arg" plus its position, so
        // "(java.lang.Object)" yields {java.lang.Object, arg0}.
        params.add(new String[] { parts[0], parts.length > 1 ? parts[1] : "arg" + i });
        i++;
      }
    }
    // If nothing follows ')', the return type becomes "void".
    return new MethodBinding(ret.length() == 0 ? "void" : ret, params.toArray(new String[params.size()][]));
  }

  private Object item(XmlKey key, Object itemKey)
  {
    return key == null || _metadata == null ? null : _metadata.getMetadataItem(key, itemKey);
  }

  private static Boolean bool(Object v)
  {
    // A Boolean item is passed through unchanged; any other object is parsed from its text, so
    // "TRUE" gives true and "yes" gives false. Null stays null, which lets the caller apply its
    // default.
    if (v instanceof Boolean)
      return (Boolean) v;
    if (v != null)
      return Boolean.valueOf(v.toString().trim());
    return null;
  }

  private static boolean isCoreTag(XmlKey key, Set<String> names)
  {
    // Only element keys match, meaning keys with no attribute QName whose namespace is JSF core
    // and whose local name is in the given set.
    return key != null && key.getAttributeQName() == null && JSF_CORE_NS.equals(key.getNamespace())
      && names.contains(key.getLocalName());
  }

  private final Project _project;
  private final MetadataProvider _metadata;
}
