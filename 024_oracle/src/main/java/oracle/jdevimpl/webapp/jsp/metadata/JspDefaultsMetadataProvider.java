/*
 * Supplies default metadata values for JSP tags as expression strings whose function names match
 * the static methods in JspMetadataMethods, each stored under a qualified metadata name.
 * getInstance creates one shared provider on first use. The overload that takes a base provider
 * places that shared provider as the layer of a ComplexMetadataProvider built over the base. The
 * populate methods fill the namespace and attribute default maps; element defaults stay empty.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.Map;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlMetadataConstants;
import oracle.jdevimpl.webapp.metadata.ComplexMetadataProvider;
import oracle.jdevimpl.webapp.metadata.DefaultsMetadataProvider;
import oracle.jdevimpl.webapp.metadata.MetadataItemNames;

public class JspDefaultsMetadataProvider extends DefaultsMetadataProvider {

  // Avoid creating a lot of these.
  private static JspDefaultsMetadataProvider _sInstance;

  /**
   * Creates the single instance on the first call and returns that same object on every later
   * call.
   */
  public static MetadataProvider getInstance()
  {
    if (_sInstance == null)
      _sInstance = new JspDefaultsMetadataProvider();
    return _sInstance;
  }

  /**
   * With a null base this returns the shared instance itself. Otherwise each call builds a new
   * ComplexMetadataProvider over the base, with the shared defaults set as its layer, so callers
   * get a fresh wrapper every time.
   */
  public static MetadataProvider getInstance(MetadataProvider baseProvider)
  {
    MetadataProvider defaultsProvider = getInstance();

    if (baseProvider != null)
    {
      ComplexMetadataProvider defaultsProviderWithBase =
            new ComplexMetadataProvider(baseProvider);
      defaultsProviderWithBase.setLayerMetadataProvider(defaultsProvider);
      defaultsProvider = defaultsProviderWithBase;
    }

    return defaultsProvider;
  }

  /**
   * Each value names a metadata function and the implicit objects (key, context, node, evaluator)
   * it is called with. The argument order in the string is the order the function receives them.
   */
  protected void populateNamespaceMetadata(Map namespaceDefaults)
  {
    namespaceDefaults.
            put(NAMESPACE_SHORT_DISPLAY_NAME, 
                "${jspmd:getDefaultNamespaceShortDescription(key, context)}");
    namespaceDefaults.
            put(GRAMMAR_DATABINDING_HANDLER, 
                "${jspmd:getDefaultDatabindingHandler(key, node, evaluator)}");
    namespaceDefaults.
            put(XmlMetadataConstants.GRAMMAR_TECHNOLOGYKEYS, 
                "${jspmd:getDefaultTechnologyKeys(key, node, evaluator)}");
    namespaceDefaults.
            put(MetadataItemNames.CONFIGURATION_TASK, 
                "${jspmd:getDefaultConfigurationTask(key, node, evaluator)}");
  }

  /**
   * Elements get no defaults here, so the map is left unchanged.
   */
  protected void populateElementMetadata(Map elementDefaults)
  {
  }

  /**
   * Attribute defaults cover databinding support, property editor, Faces method binding and
   * attribute setter. Each resolves at evaluation time through the named function.
   */
  protected void populateAttributeMetadata(Map attributeDefaults) 
  {
    attributeDefaults.
            put(ATTRIBUTE_DATABINDING, 
                "${jspmd:getDefaultSupportsDatabinding(context, evaluator, key, node)}");
    attributeDefaults.
            put(XmlMetadataConstants.ATTRIBUTE_PROPERTYEDITOR, 
                "${jspmd:getDefaultPropertyEditor(context, evaluator, key, node)}");
    attributeDefaults.
            put(MetadataItemNames.FACES_METHOD_BINDING, 
            "${jspmd:getDefaultMethodBinding(context, key, node, evaluator)}");
    attributeDefaults.
            put(ATTRIBUTE_ATTRIBUTE_SETTER, 
            "${jspmd:getDefaultAttributeSetter(context, evaluator, key, node)}");
  }

  /**
   * These private names live in the bali metadata namespace and are used as keys in the populate
   * methods above.
   */
  private static final QualifiedName GRAMMAR_DATABINDING_HANDLER 
        = QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", 
                                         "databindingHandler");

  private static final QualifiedName ATTRIBUTE_DATABINDING = 
        QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", 
                                       "supportsDatabinding");
  private static final QualifiedName NAMESPACE_SHORT_DISPLAY_NAME = 
            QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", 
                                        "shortDisplayName");  

  private static final QualifiedName ATTRIBUTE_ATTRIBUTE_SETTER = 
            QualifiedName.getQualifiedName("http://xmlns.oracle.com/bali/xml/metadata", 
                                       "attributeSetter");

  /**
   * Private so that instances come only from getInstance.
   */
  private JspDefaultsMetadataProvider() { }
}
