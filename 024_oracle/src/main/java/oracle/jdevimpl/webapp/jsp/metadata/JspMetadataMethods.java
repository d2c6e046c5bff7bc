/*
 * Static functions that compute JSP tag metadata: palette visibility, namespace display name,
 * technology keys, configuration task, property editor, attribute setter, databinding support and
 * handler, method binding, and Faces component roles. Most attribute functions take the
 * WebAppMetadataResolver from the context's model. They return null when the context is null or
 * its resolver is of another type, and otherwise branch on whether the key's target namespace is a
 * Faces namespace. Project-level functions go through JspProjectMetadataRegistry. Property editor
 * classes are loaded by name on first use and kept in static fields.
 */
package oracle.jdevimpl.webapp.jsp.metadata;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.util.AttributeSetter;
import oracle.bali.xml.util.DatabindingHandler;
import oracle.ide.model.Project;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.backingfile.MethodBinding;
import oracle.jdevimpl.webapp.jsp.JSPELDatabindingHandler;
import oracle.jdevimpl.webapp.jsp.JspUtils;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.JSFJSPELDatabindingHandler;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.AutoBindingActionMethodBindingPropertyAttributeSetter;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.AutoBindingMethodBindingPropertyAttributeSetter;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.IDAutoBindingAttributeSetter;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jdevimpl.webapp.xeditor.config.FacesProjectConfigurationTask;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JspMetadataMethods {

  public JspMetadataMethods() {
    super();
  }

  /**
   * Only the key named "jspComment" can be shown, and only in a JspSourceNode document that
   * JspUtils.isXml reports as not XML. Every other key yields false. When the name matches, the
   * context must be a JDevXmlContext or the cast throws.
   */
  public static boolean showJspCommentPaletteItem(XmlContext context,
                                                  XmlKey key)
  {
    if (key.getLocalName().equals("jspComment"))
    {
      XMLSourceNode node = ((JDevXmlContext)context).getIdeDocument();

      if (node instanceof JspSourceNode)
      {
        return !JspUtils.isXml((JspSourceNode)node,
                               (JDevXmlContext)context);
      }
    }

    return false;
  }

  // *****************************************
  // Start: Namespace properties
  // *****************************************

  public static String getDefaultNamespaceShortDescription(XmlKey key,
                                                           XmlContext context)
  {
    // Returns the name of the tag library whose URI equals the key's namespace. The result is null
    // for a non-JDev context, a context without a project, or an unknown URI.
    if (context instanceof JDevXmlContext)
    {
      JDevXmlContext jDevContext = (JDevXmlContext)context;
      Project project = jDevContext.getProject();
      
      if (project != null)
      {
        JspLibrary library = 
          TldUtils.findLibraryFromURI(key.getNamespace(),
                                      project);
        
        if (library != null)
        {
          return library.getName();
        }
      }
    }
    
    return null;
  }

  /**
   * Library tech scopes win when present. For a Faces namespace, "JSF" is appended if missing; for
   * example, scopes ["JSP"] become ["JSP", "JSF"]. Without a library, or with empty scopes, the
   * result falls back to ["JSF"] for Faces or an empty list otherwise.
   */
  public static List getDefaultTechnologyKeys(XmlKey key, Project project)
  {
    JspProjectMetadataResolver resolver = 
            JspProjectMetadataRegistry.getRegistry().
                    getJspProjectMetadataResolver(project);

    boolean isFacesNamespace = 
              resolver.isFacesNamespace(key.getTargetNamespace());
    JspLibrary library = TldUtils.findLibraryFromURI(key.getNamespace(), 
                                                     project);
    if (library != null) {
      List techKeys = TldUtils.getTechScopes(library);
      if (!techKeys.isEmpty()) {
        // Copies before adding, so the list returned by TldUtils is not altered.
        if (isFacesNamespace && !techKeys.contains("JSF")) {
          List techKeysWithFaces = new ArrayList(techKeys);
          techKeysWithFaces.add("JSF");
          return techKeysWithFaces;
        } else {
          return techKeys;
        } 
      }
    }
    
    // These fallbacks are immutable shared lists, so callers must not modify the result.
    return isFacesNamespace ? 
      FACES_NAMESPACE_TECHNOLOGY_KEYS : 
      NON_FACES_NAMESPACE_TECHNOLOGY_KEYS;
  }

  private static final List FACES_NAMESPACE_TECHNOLOGY_KEYS = 
        Collections.singletonList("JSF");

  private static final List NON_FACES_NAMESPACE_TECHNOLOGY_KEYS = 
        Collections.EMPTY_LIST;

  /**
   * A Faces namespace gets a new FacesProjectConfigurationTask on every call; any other namespace
   * gets null.
   */
  public static ConfigurationTask getDefaultConfigurationTask(XmlKey key, 
                                                              Project project)
  {
    JspProjectMetadataResolver resolver = 
            JspProjectMetadataRegistry.getRegistry().
                    getJspProjectMetadataResolver(project);

    boolean isFacesNamespace = 
              resolver.isFacesNamespace(key.getTargetNamespace());

    return isFacesNamespace ? new FacesProjectConfigurationTask() : null;
  }

  /**
   * Return the string id of a property editor class to use with a given
   * XML element or attribute.
   * 
   * @param context  XML context.
   * @param evaluator  Metadata evaluator (not used).
   * @param key  key of element or attribute.
   * @param node  node of element or attribute.
   * 
   * @return  String id for property editor, or null.
   */
  public static String getDefaultPropertyEditor(XmlContext context,
                                                MetadataEvaluator evaluator,
                                                XmlKey key,
                                                Node node)
  {
    // The evaluator is dropped; only context, key and node decide the editor.
    return getDefaultPropertyEditor(context, key, node);
  }
  
  public static String getDefaultPropertyEditor(XmlContext context,
                                                XmlKey key,
                                                Node node)
  {
    // Only a WebAppMetadataResolver can classify the namespace. Any other resolver, or a null
    // context, means no editor.
    WebAppMetadataResolver resolver = null;
    
    if (context != null) {
      Object baseResolver = 
        context.getModel().
        getXmlMetadataResolver();
      
      if (baseResolver instanceof WebAppMetadataResolver) {
        resolver = (WebAppMetadataResolver)baseResolver;
      }
    }

    if (resolver == null) {
      return null;
    }
    
    boolean isFacesNamespace = 
              resolver.isFacesNamespace(key.getTargetNamespace());
    
    if (isFacesNamespace) {
      
      String name = key.getLocalName();
      
      // The Faces "id" attribute gets no custom editor, and "binding" always gets the Faces
      // binding editor.
      if (name.equals(ID_ATTRIBUTE_NAME)) {
        return null;
      } else if (name.equals(BINDING_ATTRIBUTE_NAME)) {
        Class editorClass = facesBindingPropertyEditorClass;
        if (editorClass == null) {
          // loadClass throws NoClassDefFoundError if the class is absent. Once loaded, the class
          // is cached, so later calls return its name without a lookup.
          editorClass = 
            loadClass
            ("oracle.jdevimpl.webapp.inspector.propertyeditor.FacesBindingPropertyEditor");
          facesBindingPropertyEditorClass = editorClass;
        }
        return editorClass.getName();
      }
        
      // The node is preferred when given, since it describes the actual attribute; the key alone
      // is used otherwise. Attributes without a method binding fall through to null.
      MethodBinding methodBinding = 
          node != null ? 
          resolver.getFacesMethodBinding(node) :
          resolver.getFacesMethodBinding(key);
        
      if (methodBinding != null) {
        
        // Attributes named "action", or that the resolver treats as action-like, get the action
        // editor; other method-bound attributes get the method binding editor.
        if (name.equals("action") || 
            (node != null ?
            resolver.isFacesAttributeLikeAction(node) :
            resolver.isFacesAttributeLikeAction(key))) {
          
          Class editorClass = actionDelegatingPropertyEditorClass;
          if (editorClass == null) {
            editorClass = 
              loadClass
              ("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.ActionDelegatingPropertyEditor");
            actionDelegatingPropertyEditorClass = editorClass;
          }
          return editorClass.getName();
        } else {
          Class editorClass = methodBindingDelegatingPropertyEditorClass;
          if (editorClass == null) {
            editorClass = 
              loadClass
              ("oracle.jdevimpl.webapp.jsp.taglibraries.jsf.inspector.MethodBindingDelegatingPropertyEditor");
            methodBindingDelegatingPropertyEditorClass = editorClass;
          }
          return editorClass.getName();
        }
        
      }
        
    }
    return null;
  }

  /**
   * Return the AttributeSetter instance to use with a given attribute.
   * 
   * @param context  XML context.
   * @param key  key of attribute.
   * @param node  node of attribute.
   * 
   * @return  AttributeSetter, or null.
   */
  public static AttributeSetter getDefaultAttributeSetter(XmlContext context,
                                                          XmlKey key,
                                                          Node node)
  {
    // Same resolver lookup and null rules as getDefaultPropertyEditor.
    WebAppMetadataResolver resolver = null;
    
    if (context != null) {
      Object baseResolver = 
        context.getModel().
        getXmlMetadataResolver();
      
      if (baseResolver instanceof WebAppMetadataResolver) {
        resolver = (WebAppMetadataResolver)baseResolver;
      }
    }

    if (resolver == null) {
      return null;
    }
    
    boolean isFacesNamespace = 
              resolver.isFacesNamespace(key.getTargetNamespace());
    
    if (isFacesNamespace) {
      String name = key.getLocalName();
      
      // "binding" never gets a setter. Every other Faces attribute needs an auto-binding backing
      // bean name, or null is returned.
      if (name.equals(BINDING_ATTRIBUTE_NAME)) {
        return null;
      } else {
        
        String backingFileBeanName = 
          BackingFileUtils.
          getAutoBindingBackingBeanNamePreferEditableRegion((JDevXmlContext)context);
        
        if (backingFileBeanName != null) {
          
          // For "id", the auto-binding setter applies when there is no node, when the owner
          // element has no binding value (DOM returns an empty string), or when the binding is a
          // "#{...}" expression whose inner text tokenizes to exactly two tokens with the first
          // equal to the bean name. Here node must be an Attr.
          if (name.equals(ID_ATTRIBUTE_NAME)) {
            boolean matchesExpectations = false;
            if (node == null) {
              matchesExpectations = true;
            } else {
              Element element = ((Attr)node).getOwnerElement();
              String bindingValue = element.getAttributeNS(null, BINDING_ATTRIBUTE_NAME);
              if (bindingValue.length() == 0) {
                matchesExpectations = true;
              } else if (bindingValue.startsWith("#{") && bindingValue.endsWith("}")) {
                ELManager elManager = ELManager.getELManager();
                List tokens = elManager.tokenizeExpression(bindingValue.substring(2, 
                                                                                  bindingValue.length()-1));
                if (tokens.size() == 2 && 
                    tokens.get(0).equals(backingFileBeanName)) {
                  matchesExpectations = true;
                } 
              } 
            }
            return matchesExpectations ? 
              new IDAutoBindingAttributeSetter() :
              null;
          }
        
          MethodBinding methodBinding = 
            node != null ? 
            resolver.getFacesMethodBinding(node) :
            resolver.getFacesMethodBinding(key);

          if (methodBinding != null) {
            
            // Action status decides between the two auto-binding setters.
            // useAutoBindingBackingSpecials can veto both, and a null setter results.
            boolean isAction =
            name.equals("action") || 
                (node != null ?
                 resolver.isFacesAttributeLikeAction(node) :
                 resolver.isFacesAttributeLikeAction(key));
            
            if (BackingFileUtils.useAutoBindingBackingSpecials(node, 
                                                               backingFileBeanName,
                                                               isAction)) {
              if (isAction) {
                return new AutoBindingActionMethodBindingPropertyAttributeSetter();
              } else {
                return new AutoBindingMethodBindingPropertyAttributeSetter();
              }
            }
          }
        }
      }
    }
    
    return null;
  }

  /**
   * In Faces namespaces, "id" and "binding" never support databinding, and other attributes do
   * exactly when they have no method binding. Outside Faces, the context must be a JDevXmlContext,
   * and web app versions below 516 always give FALSE.
   */
  public static Boolean getDefaultSupportsDatabinding(XmlContext context,
                                                      XmlKey key,
                                                      Node node)
  {
    WebAppMetadataResolver resolver = null;
    
    if (context != null) {
      Object baseResolver = 
        context.getModel().
        getXmlMetadataResolver();
      
      if (baseResolver instanceof WebAppMetadataResolver) {
        resolver = (WebAppMetadataResolver)baseResolver;
      }
    }

    if (resolver == null) {
      return null;
    }

    boolean isFacesNamespace = 
              resolver.isFacesNamespace(key.getTargetNamespace());
    
    if (isFacesNamespace) {
      String name = key.getLocalName();
      if (name.equals(ID_ATTRIBUTE_NAME) || name.equals(BINDING_ATTRIBUTE_NAME)) {
        return Boolean.FALSE;
      } else {
        MethodBinding methodBinding = 
          node != null ? 
          resolver.getFacesMethodBinding(node) :
          resolver.getFacesMethodBinding(key);
        return methodBinding == null;
      }
    } else {
      JDevXmlContext jDevContext = (JDevXmlContext)context;
      if (WebAppUtils.getWebAppVersion(jDevContext.getProject()) >= 516 ) {
        if (node != null) {
          // From version 516 on, support follows whether the resolver reports the attribute as a
          // runtime expression, judged by node when given and by key otherwise.
          return resolver.isRunTimeExpression(node);
        } else {
          return resolver.isRunTimeExpression(key);
        }
      } else {
        return Boolean.FALSE;
      }
    }
  }

  /**
   * Returns one of two shared handlers chosen by the Faces namespace test. A null or non-WebApp
   * resolver yields null.
   */
  public static DatabindingHandler getDefaultDatabindingHandler(XmlContext context,
                                                         XmlKey key,
                                                         Node node){
    WebAppMetadataResolver resolver = null;
    
    if (context != null) {
      Object baseResolver = 
        context.getModel().
        getXmlMetadataResolver();
      
      if (baseResolver instanceof WebAppMetadataResolver) {
        resolver = (WebAppMetadataResolver)baseResolver;
      }
    }
    
    if (resolver == null) {
      return null;
    }
    
    boolean isFacesNamespace = 
        resolver.isFacesNamespace(key.getTargetNamespace());
    
    return isFacesNamespace ? 
      m_JSFELDatabindingHandler : 
      m_JSPELDatabindingHandler;        
  }

  /**
   * Created once and shared by every call, so these handlers must not hold per-document state.
   */
  private static final DatabindingHandler m_JSPELDatabindingHandler =
        new JSPELDatabindingHandler();
  private static final DatabindingHandler m_JSFELDatabindingHandler =
        new JSFJSPELDatabindingHandler();

  // *****************************************
  // End: Attribute Properties
  // *****************************************

  private static final String ID_ATTRIBUTE_NAME = "id";
  private static final String BINDING_ATTRIBUTE_NAME = "binding";
  
  /**
   * Filled lazily by getDefaultPropertyEditor; null until the matching branch first runs.
   */
  private static Class facesBindingPropertyEditorClass;
  private static Class actionDelegatingPropertyEditorClass;
  private static Class methodBindingDelegatingPropertyEditorClass;

  /**
   * The context must be a JDevXmlContext. The project's Faces tag mapper extension computes the
   * binding.
   */
  public static MethodBinding getDefaultMethodBinding(XmlContext context,
                                                      XmlKey key, 
                                                      Node contextNode)
  {
    return JspProjectMetadataRegistry.getRegistry().
      getFacesJspTagMapperExtension(((JDevXmlContext)context).getProject()).
                                    getMethodBinding(context,
                                                     key, 
                                                     contextNode);
  }

  /**
   * These role queries each delegate directly to the project's Faces tag mapper extension with the
   * key.
   */
  public static boolean getDefaultIsFacesConverter(XmlKey key,
                                                   Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isConverter(key);
  }

  public static boolean getDefaultIsFacesValidator(XmlKey key,
                                                    Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isValidator(key);
  }

  public static boolean getDefaultIsFacesActionSource(XmlKey key, 
                                                      Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isActionSource(key);
  }

  public static boolean getDefaultIsFacesActionListener(XmlKey key, 
                                                        Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isActionListener(key);
  }

  public static boolean getDefaultIsFacesValueHolder(XmlKey key, 
                                                     Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isValueHolder(key);
  }

  /**
   * Same delegation as the other role queries, here for the editable value holder role.
   */
  public static boolean getDefaultIsFacesEditableValueHolder(XmlKey key, 
                                                             Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isEditableValueHolder(key);
  }

  public static boolean getDefaultIsFacesValueChangeListener(XmlKey key, 
                                                             Project project) 
  {
    return 
      JspProjectMetadataRegistry.getRegistry().
        getFacesJspTagMapperExtension(project).
        isValueChangeListener(key);
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers need
   * no catch block.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
