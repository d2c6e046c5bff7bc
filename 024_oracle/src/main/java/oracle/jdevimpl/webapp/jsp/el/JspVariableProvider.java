package oracle.jdevimpl.webapp.jsp.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.Mutables;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.jdeveloper.el.DefaultProperty;
import oracle.jdeveloper.el.DummyDataUtils;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.Property;
import oracle.jdeveloper.el.VariableProvider;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.webapp.metadata.types.JspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.jsp.dtparams.DTParamsManager;
import oracle.jdevimpl.webapp.jsp.dtparams.ParamValuePair;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;
import oracle.jdevimpl.webapp.jsp.tag.JspTagXSourceNode;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Element;

/**
 * A provider of variables useful in JSP UIs.
 */
public class JspVariableProvider extends VariableProvider {

    /**
     * An index into the variable list indicating page scope.
     */
    private static final int PAGE_SCOPE_INDEX = 0;

    /**
     * An index into the variable list indicating request scope.
     */
    private static final int REQUEST_SCOPE_INDEX = 1;

    /**
     * An index into the variable list indicating session scope.
     */
    private static final int SESSION_SCOPE_INDEX = 2;

    /**
     * An index into the variable list indicating application scope.
     */
    private static final int APPLICATION_SCOPE_INDEX = 3;

    /**
     * The number of valid scopes.
     */
    private static final int NUM_PAGE_SCOPES = 4;

    /**
     * {@inheritDoc}
     */
    public String getShortLabel() {
        return "JSP Objects";
    }

    /**
     * {@inheritDoc}
     */
    public String getLongLabel() {
        return getShortLabel();
    }

    /**
     * {@inheritDoc}
     */
    public Icon getIcon() {
        return IdeIcons.getIcon(27);
    }

    /**
     * {@inheritDoc}
     */
    public String getToolTipText() {
        return getLongLabel();
    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        return getShortLabel();
    }

    /**
     * {@inheritDoc}
     */
    public boolean supportsContext(Context context) {
        return supportsContext(context, ELType.JSP);
    }

    /**
     * {@inheritDoc}
     */
    public boolean supportsContext(Context context, ELType elType) {
        return supportsContext(context, null, ELType.JSP);
    }

    /**
     * {@inheritDoc}
     */
    public boolean supportsContext(Context context,
                                   Object location,
                                   ELType elType) {
        return context.getNode() instanceof JspSourceNode;
    }

    /**
     * {@inheritDoc}
     */
    public Set getVariables(Context context, Object location) {
        // with no ELType, use JSP:
        return getVariables(context, location, ELType.JSP);
    }

    /**
     * {@inheritDoc}
     */
    public Set getVariables(Context context, Object location, ELType elType) {
        HashSet variableSet = new HashSet();

        // The implicit lists mix plain name strings with typed DefaultProperty entries, so the
        // returned set can hold both kinds of element.
        variableSet.addAll((elType == ELType.JSP) ?
            m_JSPImplicitObjects : m_JSFImplicitObjects);

        // Declared variables are added on top of the implicit objects; the set keeps only one
        // entry for elements that compare equal.
        VariableList[] variableLists = gatherVariableLists(context, location);

        // Only include the page scope variables for JSP
        int startingScope = (elType == ELType.JSP) ? 0 : 1;
        // The scope indices double as loop bounds: page scope must stay at index 0 so that
        // starting at 1 drops only page-scoped variables for non-JSP expression types.
        for (int i = startingScope; i < NUM_PAGE_SCOPES; i++) {
          variableLists[i].addAllInto(variableSet);
        }

        return variableSet;
    }
  
   /**
     * {@inheritDoc}
     */
    public Set getProperties(Context context,
                             Object location,
                             List namespaceTokens) {
        return getProperties(context, location, ELType.JSP, namespaceTokens);
    }

    /**
     * {@inheritDoc}
     */
    public Set getProperties(Context context,
                             Object location,
                             ELType elType,
                             List namespaceTokens) {
      
      // An empty token list means nothing to complete, so it falls through to the empty set.
      if (!namespaceTokens.isEmpty()) {
        // get the project's JavaManager:
        JavaManager javaManager =
          JavaManager.getJavaManager(context.getProject());

        int numNamespaceTokens = namespaceTokens.size();
        String firstNamespaceToken = (String)namespaceTokens.get(0);

        // Only checked for JSP; a JSF expression whose first token is a JSP-only implicit name
        // such as pageContext is treated as a declared variable instead.
        if (elType == ELType.JSP && implicitContains(m_JSPImplicitObjects, firstNamespaceToken)) {
          // namespace starts with an implicit variable
          if (firstNamespaceToken.equals(m_PageContext)) {
              // The static initializer has already filled this cache, so the lazy load here only
              // runs if the field is null.
              Class c = pageContextClass;
              if (c == null) {
                  c = loadClass("javax.servlet.jsp.PageContext");
                  pageContextClass = c;
              }
              // Skip count 1 steps over the implicit name itself, e.g. ["pageContext","request"]
              // lists the properties of the request property's type.
              return getClassContextVariables(javaManager.getClass(c.getName()),
                                              javaManager,
                                              namespaceTokens, 1);
          }
 
          if (firstNamespaceToken.equals(m_Param)) {
              // when looking for valid values for this implicit variable, we can get correct data
              // by querying the dtParams in the context.  Only a single level of properties is
              // supported
              if (numNamespaceTokens > 1) {
                  return Collections.EMPTY_SET;
              }

              return getDTParamValues(context);
          }
 
          // The remaining implicit names are handed on; only the four scope objects give results
          // there, so header, cookie, initParam and the like end up empty.
          return getPropertiesInScope(context,
                                      javaManager,
                                      location,
                                      firstNamespaceToken,
                                      namespaceTokens);
        }
  
        // The JSF branch mirrors the JSP one but types facesContext and tree by fixed class names
        // instead of loading a class.
        if (elType == ELType.JSF && implicitContains(m_JSFImplicitObjects, firstNamespaceToken)) {
            // namespace starts with an implicit variable
            if (firstNamespaceToken.equals(m_FacesContext)) {
                return getClassContextVariables(getClass(javaManager, m_FacesContextClassName),
                                                javaManager, namespaceTokens, 1);
            }
 
            if (firstNamespaceToken.equals(m_Tree)) {
                return getClassContextVariables(getClass(javaManager, m_UIComponentClassName),
                                                javaManager, namespaceTokens, 1);
            }

            if (firstNamespaceToken.equals(m_Param)) {
                // when looking for valid values for this implicit variable, we can get correct data
                // by querying the dtParams in the context.  Only a single level of properties is
                // supported
                if (numNamespaceTokens > 1) {
                    return Collections.EMPTY_SET;
                }

                return getDTParamValues(context);
            }
            
            return getPropertiesInScope(context,
                                        javaManager,
                                        location,
                                        firstNamespaceToken,
                                        namespaceTokens);
        }
  
        // First token is not an implicit object, so it is looked up among the variables declared
        // in the page up to the location.
        VariableList[] variableLists = gatherVariableLists(context, location);

        // Only include the page scope variables for JSP
        int startingScope = (elType == ELType.JSP) ? 0 : 1;
        // Scopes are searched from page to application and the first scope holding the name wins,
        // even if its type cannot be resolved; the break stops any outer scope with the same name
        // from being consulted.
        for (int i = startingScope; i < NUM_PAGE_SCOPES; i++) {
          VariableList variableList = variableLists[i];
  
          if (variableList.contains(firstNamespaceToken)) {
              // Known child properties are used only for a bare variable name; longer paths are
              // always resolved through the variable's class.
              if (numNamespaceTokens == 1) {
                  // we don't have to evaluate the variable if we actually
                  // know its properties:
                  Set childrenProperties =
                    variableList.getVariableChildrenProperties(firstNamespaceToken);
  
                  if (childrenProperties != null) {
                      return childrenProperties;
                  }
              }
  
              JavaClass variableClass =
                getClass(javaManager,
                         variableList.getVariableType(firstNamespaceToken));
  
              // A variable recorded without a type gets no properties.
              if (variableClass != null) {
                  return getClassContextVariables(variableClass, javaManager,
                                                  namespaceTokens, 1);
              }
              break;
          }
        }
      }

      return Collections.EMPTY_SET;
    }

    private Set getDTParamValues(Context context) {
        DTParamsManager manager = DTParamsManager.getDTParamsManager();
        
        // need to search for the xml model from the context.
        XmlModel model = JDevXmlContext.getXmlContext(context).getModel();
        
        List values = manager.getDTParamValuePairs(model);
        if (values.isEmpty()) {
            return Collections.EMPTY_SET;
        }
       
        HashSet retVal = new HashSet();
        
        Iterator paramValuePairs = values.iterator();
        while (paramValuePairs.hasNext()) {
            ParamValuePair pair = (ParamValuePair)paramValuePairs.next();
            retVal.add(pair.getParam());
        }
        
        // Duplicate param names collapse in the set; callers get a read-only copy.
        return Collections.unmodifiableSet(new HashSet(retVal));
    }

    /**
     * Resolves expressions rooted at one of the four scope objects. For example
     * ["sessionScope","cart","items"] picks the session list, finds "cart" there, and walks its
     * type from token index 2.
     */
    private Set getPropertiesInScope(Context context,
                                     JavaManager javaManager,
                                     Object location,
                                     String firstNamespaceToken,
                                     List namespaceTokens) {
         // namespace starts with an implicit variable for a given scope
         int scopeIndex = -1;
         if (firstNamespaceToken.equals(m_PageScope)) {
             scopeIndex = PAGE_SCOPE_INDEX;
         }
         else if (firstNamespaceToken.equals(m_RequestScope)) {
             scopeIndex = REQUEST_SCOPE_INDEX;
         }
         else if (firstNamespaceToken.equals(m_SessionScope)) {
            scopeIndex = SESSION_SCOPE_INDEX;
         }
         else if (firstNamespaceToken.equals(m_ApplicationScope)) {
             scopeIndex = APPLICATION_SCOPE_INDEX;
         }

         // Any other first token leaves scopeIndex at -1 and returns the empty set.
         if (scopeIndex != -1) {
             VariableList[] variableLists = gatherVariableLists(context, location);
             VariableList variableList = variableLists[scopeIndex];
             if (namespaceTokens.size() == 1) {
                 // A bare scope name lists every variable declared in that scope.
                 if (variableList.isEmpty()) {
                     return Collections.EMPTY_SET;
                 }

                 HashSet variableSet = new HashSet();
                 variableList.addAllInto(variableSet);
                 return variableSet;
             }

             String variableNameToken = (String)namespaceTokens.get(1);

             if (variableList.contains(variableNameToken)) {
                 // As with bare variables, gatherer-supplied child properties short-circuit only
                 // when the path stops at the variable name.
                 if (namespaceTokens.size() == 2) {
                     // we don't have to evaluate the variable if we actually
                     // know its properties:
                     Set childrenProperties =
                         variableList.getVariableChildrenProperties(variableNameToken);

                     if (childrenProperties != null) {
                         return childrenProperties;
                     }
                 }

                 JavaClass variableClass =
                     getClass(javaManager,
                              variableList.getVariableType(variableNameToken));

                 if (variableClass != null) {
                     return getClassContextVariables(variableClass, javaManager,
                                                     namespaceTokens, 2);
                 }
             }
         }

         return Collections.EMPTY_SET;
    }

    /**
     * Determines if the given {@code List} of {@code Property}s
     * contains a {@code Property} with the name given by
     * {@code name}.
     * 
     * @param implicitList  the {@code List} of {@code Property}s
     * @param name          name to check for
     * @return              {@code true} if it contains
     */
    private boolean implicitContains(List implicitList, String name) {
        // Matches on toString(), so the list may hold plain strings or Property objects; both
        // kinds are compared the same way.
        for (Iterator iter = implicitList.iterator(); iter.hasNext(); ) {
            if (iter.next().toString().equals(name)) {
                return true;
            }
        }

        return false;
    }

    /**
     * {@inheritDoc}
     */
    public Property getProperty(Context context,
                                Object location,
                                ELType elType,
                                List variableNameTokens) {
        // get the project's JavaManager:
        JavaManager javaManager =
          JavaManager.getJavaManager(context.getProject());

        Property property = null;

        Mutables.Object output = new Mutables.Object(null);
        if (evaluatePropertyWorker(context, javaManager, location,
                                   variableNameTokens, output,
                                   false)) {
            Object result = output.get();

            // A null or false result yields a null Property.
            if (result instanceof JavaClass) {
                JavaClass resultingType = (JavaClass)result;

                if (resultingType.isArray()) {
                    // array types also record their component type
                    property =
                        new DefaultProperty("",
                                            null,
                                            resultingType.getQualifiedName(),
                                            resultingType.getComponentType().getQualifiedName());
                } else {
                    property = new DefaultProperty("",
                                                   resultingType.getQualifiedName());
                }
            } else if (result != null) {
                Class resultingClass = (result instanceof Class) ?
                    (Class)result : result.getClass();

                // Array results also record their component type name so the element type can be
                // completed.
                if (resultingClass.isArray()) {
                    // array types also record their component type
                    property =
                        new DefaultProperty("",
                                            null,
                                            resultingClass.getName(),
                                            resultingClass.getComponentType().getName());
                } else {
                    property = new DefaultProperty("",
                                                   resultingClass.getName());
                }
            }
        }

        return property;
    }

    /**
     * {@inheritDoc}
     */
    public boolean evaluateProperty(Context context,
                                    Object location,
                                    List namespaceTokens,
                                    Mutables.Object output) {
        // Unlike getProperty, the evaluated value is returned through output unchanged in shape,
        // including dummy data.
        JavaManager javaManager =
          JavaManager.getJavaManager(context.getProject());

        return evaluatePropertyWorker(context, javaManager, location,
                                      namespaceTokens, output, true);
    }

    /**
     * Evaluates the property in the tree searching for JSP specific
     * metadata like page directive beans and custom tag declarations.
     */
    private boolean evaluatePropertyWorker(Context context,
                                           JavaManager javaManager,
                                           Object location,
                                           List namespaceTokens,
                                           Mutables.Object output,
                                           boolean dummyUpData) {


        if (!namespaceTokens.isEmpty()) {
            // check for special case of page directive bean:
              String pdBeanName = (String) namespaceTokens.get(0);

            // A non-implicit first token is treated as a declared variable; scopes are scanned
            // from page to application and the first scope containing the name decides the
            // outcome.
            if (!implicitContains(m_JSPImplicitObjects, pdBeanName)) {
              VariableList[] variableLists = gatherVariableLists(context, location);

              for (int i = 0; i < NUM_PAGE_SCOPES; i++) {
                  VariableList variableList = variableLists[i];
                  if (variableList.contains(pdBeanName)) {
                      JavaClass variableType = getClass(javaManager,
                                                  variableList.getVariableType(pdBeanName));

                      // An unresolvable type makes value null; the walk starts at token index 1,
                      // past the variable name.
                      Object value = (variableType != null) ? getClassValue(variableType, javaManager, namespaceTokens, 1) : null;

                      if (value != null) {
                          if (!dummyUpData) {
                            output.set(value);
                          } else {
                            // Dummy data replaces the real value when available; otherwise the
                            // value itself is kept.
                            Object data = DummyDataUtils.getDummyData(value);
                            output.set(data == null ? value : data);
                          }
                          return true;
                      }
                      else if (namespaceTokens.size() == 1) {
                        Class c = stringClass;
                        if (c == null) {
                            c = loadClass("java.lang.String");
                            stringClass = c;
                        }
                        output.set(DummyDataUtils.getDummyData(c));
                        return true;
                      }
                      // A typed path that cannot be followed fails here without checking outer
                      // scopes.
                      return false;
                  }
              }
              return false;
            }

            // pageContext is resolved from the servlet PageContext class, skipping only the first
            // token.
            if (pdBeanName.equals(m_PageContext)) {
                Class c = pageContextClass;
                if (c == null) {
                    c = loadClass("javax.servlet.jsp.PageContext");
                    pageContextClass = c;
                }
                Object value = getClassValue(javaManager.getClass(c.getName()),
                                             javaManager,
                                             namespaceTokens, 1);
                if (value != null) {
                    if (!dummyUpData) {
                      output.set(value);
                    } else {
                      Object data = DummyDataUtils.getDummyData(value);
                      output.set(data == null ? value : data);
                    }
                    return true;
                }
                return false;
            }

            // namespace starts with an implicit variable for a given scope
            int scopeIndex = -1;
            if (pdBeanName.equals(m_PageScope)) {
                scopeIndex = PAGE_SCOPE_INDEX;
            }
            else if (pdBeanName.equals(m_RequestScope)) {
                scopeIndex = REQUEST_SCOPE_INDEX;
            }
            else if (pdBeanName.equals(m_SessionScope)) {
               scopeIndex = SESSION_SCOPE_INDEX;
            }
            else if (pdBeanName.equals(m_ApplicationScope)) {
                scopeIndex = APPLICATION_SCOPE_INDEX;
            }

            // Scope objects alone evaluate to the Map class itself, not dummy data, regardless of
            // dummyUpData.
            if (scopeIndex != -1) {
                if (namespaceTokens.size() == 1) {
                    Class c = mapClass;
                    if (c == null) {
                        c = loadClass("java.util.Map");
                        mapClass = c;
                    }
                    output.set(c);
                    return true;
                }
                
                VariableList[] variableLists =
                    gatherVariableLists(context, location);
     
              VariableList variableList = variableLists[scopeIndex];
              
              String varName = (String)namespaceTokens.get(1);
              
              // A name missing from the chosen scope, or an unresolvable path, falls through to
              // return false.
              if (variableList.contains(varName)) {
                  JavaClass beanClass = getClass(javaManager,
                                          variableList.getVariableType(varName));

                  Object value = (beanClass != null) ? getClassValue(beanClass, javaManager,
                                                              namespaceTokens, 2) : null;

                  if (value != null) {
                      if (!dummyUpData) {
                        output.set(value);
                      } else {
                        Object data = DummyDataUtils.getDummyData(value);
                        output.set(data == null ? value : data);
                      }
                      return true;
                  }                  
              }
            } else if (namespaceTokens.size() == 1) {
                Class c = mapClass;
                if (c == null) {
                    c = loadClass("java.util.Map");
                    mapClass = c;
                }
                output.set(c);
                return true;
            }
        }

        return false;
      }

    /**
     * Tells sub-classes if they should try to include non-implicit
     * variables.  By default they are included.
     */
    protected boolean getIncludeNonImplicitVariables() {
        // Subclasses returning false get four empty variable lists, so only implicit objects are
        // offered.
        return true;
    }

    /**
     * The metadata key for the core remove tag.
     */
    private static final Object m_CoreRemoveMetadataKey =
      MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                     "remove");

    /**
     * The metadata key for the core remove tag.
     */
    private static final Object m_Core11RemoveMetadataKey =
      MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                     "remove");

    /**
     * The metadata key for the sql query tag.
     */
    private static final Object m_SqlQueryMetadataKey =
      MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/sql",
                                     "query");

    /**
     * The metadata key for the sql query tag.
     */
    private static final Object m_Sql11QueryMetadataKey =
      MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/sql",
                                     "query");

  /**
   * A set of metadata keys identifying which unscoped variables are
   * modified.
   */
  private static final HashSet m_UnscopedVariableModifyingSet =
    new HashSet();

  /**
   * A set of metadata keys identifying which scoped variables are
   * modified.
   */
  private static final HashSet m_ScopedVariableModifyingSet;
  
  /**
   * The name of the jstl class for loop status.
   */
  private static final String m_LoogTagStatusClassName =
      "javax.servlet.jsp.jstl.core.LoopTagStatus";

  /**
   * The name of the jstl class for sql result objects.
   */
  private static final String m_JstlSqlResultClassName =
    "javax.servlet.jsp.jstl.sql.Result";

    /**
     * The string "pageContext".
     */
    private static final String m_PageContext = "pageContext";

    /**
     * The string "pageScope".
     */
    private static final String m_PageScope = "pageScope";

    /**
     * The string "requestScope".
     */
    private static final String m_RequestScope = "requestScope";

    /**
     * The string "sessionScope".
     */
    private static final String m_SessionScope = "sessionScope";

    /**
     * The string "applicationScope".
     */
    private static final String m_ApplicationScope = "applicationScope";

    /**
     * The string "param".
     */
    private static final String m_Param = "param";

    /**
     * A list of implicit objects available under the context of a JSP file.
     */
    private static final List m_JSPImplicitObjects;

    /**
     * The string "facesContext".
     */
    private static final String m_FacesContext = "facesContext";

    /**
     * The string "tree".
     */
    private static final String m_Tree = "tree";

    /**
     * The string "javax.faces.context.FacesContext".
     */
    private static final String m_FacesContextClassName =
        "javax.faces.context.FacesContext";

    /**
     * The string "javax.faces.component.UIComponent".
     */
    private static final String m_UIComponentClassName =
        "javax.faces.component.UIComponent";

    /**
     * A list of implicit objects available under the context of a JSF page.
     */
    private static final List m_JSFImplicitObjects;

    /**
     * Class caches filled lazily by loadClass; pageContextClass is set by the static initializer
     * below.
     */
    private static Class pageContextClass;
    private static Class mapClass;
    private static Class stringClass;

    // initialize the static implicit variable set data:
    static {
        // Tags whose var attribute, with an optional scope attribute, declares or removes a
        // variable for the rest of the page in document order.
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "set"));
        // Static fields initialise in textual order, so these keys and the set must stay declared
        // above this block or they would still be null here.
        m_UnscopedVariableModifyingSet.add(m_CoreRemoveMetadataKey);
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "if"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "import"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "url"));
        
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "set"));
        m_UnscopedVariableModifyingSet.add(m_Core11RemoveMetadataKey);
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "if"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "import"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "url"));



        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "setBundle"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "message"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "setTimeZone"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "formatNumber"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "parseNumber"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "formatDate"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/fmt",
                                         "parseDate"));

        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "setBundle"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "message"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "setTimeZone"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "formatNumber"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "parseNumber"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "formatDate"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/fmt",
                                         "parseDate"));

        m_UnscopedVariableModifyingSet.add(m_SqlQueryMetadataKey);
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/sql",
                                         "update"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/sql",
                                         "setDataSource"));
        m_UnscopedVariableModifyingSet.add(m_Sql11QueryMetadataKey);
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/sql",
                                         "update"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/sql",
                                         "setDataSource"));


        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/xml",
                                         "parse"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/xml",
                                         "set"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/xml",
                                         "if"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/xml",
                                         "transform"));


        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/xml",
                                         "parse"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/xml",
                                         "set"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/xml",
                                         "if"));
        m_UnscopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/xml",
                                         "transform"));


        // Iteration tags whose var and varStatus are visible only inside their own body; they are
        // checked only on the location and its ancestors.
        m_ScopedVariableModifyingSet = new HashSet();
        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "forEach"));
        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/core",
                                         "forTokens"));

        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jstl/xml",
                                         "forEach"));

        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "forEach"));
        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/core",
                                         "forTokens"));

        m_ScopedVariableModifyingSet.add(
          MetadataUtils.getElementXmlKey("http://java.sun.com/jsp/jstl/xml",
                                         "forEach"));

        // create the JSP implicit objects list:
        ArrayList implicitObjects = new ArrayList();
        // Loading the class here means a missing PageContext class makes this class fail to
        // initialise.
        Class c = pageContextClass;
        if (c == null) {
          c = loadClass("javax.servlet.jsp.PageContext");
          pageContextClass = c;
        }
        implicitObjects.add(new DefaultProperty(m_PageContext, c.getName()));
        // Plain strings carry no type; only pageContext is typed.
        implicitObjects.add(m_PageScope);
        implicitObjects.add(m_RequestScope);
        implicitObjects.add(m_SessionScope);
        implicitObjects.add(m_ApplicationScope);
        implicitObjects.add(m_Param);
        implicitObjects.add("paramValues");
        implicitObjects.add("header");
        implicitObjects.add("headerValues");
        implicitObjects.add("cookie");
        implicitObjects.add("initParam");

        m_JSPImplicitObjects = Collections.unmodifiableList(implicitObjects);

        // create the JSF implicit objects list:
        implicitObjects = new ArrayList();
        // The JSF list has no pageScope or pageContext but adds typed facesContext and tree
        // entries.
        implicitObjects.add(m_ApplicationScope);
        implicitObjects.add("cookie");
        implicitObjects.add(new DefaultProperty(m_FacesContext,
                                                m_FacesContextClassName));
        implicitObjects.add("header");
        implicitObjects.add("headerValues");
        implicitObjects.add("initParam");
        implicitObjects.add(m_Param);
        implicitObjects.add("paramValues");
        implicitObjects.add(m_RequestScope);
        implicitObjects.add(m_SessionScope);
        implicitObjects.add(new DefaultProperty(m_Tree, m_UIComponentClassName));

        m_JSFImplicitObjects = Collections.unmodifiableList(implicitObjects);
    }


    /**
     * Builds a list of local variables, with their types, in scope at the
     * location in the JSP, as defined by the location.
     * @param context The design-time context in which to gather local
     * variables.
     * @param location The location relative to the context at which to
     * gather local variables.
     */
    private VariableList[] gatherVariableLists(Context context,
                                               Object location) {
        // create the VariableLists:
        VariableList[] variableLists = new VariableList[NUM_PAGE_SCOPES];
        // Four lists are always created, even when nothing is gathered, because callers index all
        // scopes without checks.
        for (int i = 0; i < NUM_PAGE_SCOPES; i++) {
            variableLists[i] = new VariableList();
        }

        if (getIncludeNonImplicitVariables()) {
            // get the current node:
            Node node = context.getNode();

            if (node instanceof JspSourceNode) {
                JspSourceNode jspNode = (JspSourceNode)node;
                // get the project's model:
                XmlModel model = jspNode.getModel(context.getProject());
                // The read lock covers the whole traversal; the finally block releases it even if
                // gathering throws.
                model.acquireReadLock();

                try {
                    org.w3c.dom.Node parseLocation = null;

                    // Any other location type leaves parseLocation null, so the whole document is
                    // scanned for unscoped declarations and no scoped pass runs.
                    if (location instanceof org.w3c.dom.Node) {
                        parseLocation = (org.w3c.dom.Node)location;
                    }
                    else if (location instanceof JspLocation) {
                        parseLocation = ((JspLocation)location).getNode();
                    }

                    gatherUsedVariablesUpToNode(context,
                                                JavaManager.getJavaManager(context.getProject()),
                                                model,
                                                variableLists,
                                                parseLocation);
                }
                finally {
                    model.releaseReadLock();
                }
            }
        }

        return variableLists;
    }


    /**
     * Updates the variable list with any variables defined in the UI buffer
     * in the Node's model, up until the Node context is found (if non-null).
     * @param context The Context object to use.
     * @param javaManager The JavaManager for the context's Project.
     * @param model The model whose document should be traversed.
     * @param variableLists A VariableList array to fill with local variables.
     * @param parseLocation The Node to bound parsing - if non-null and
     * the traversal comes across this node, the traversal will stop.
     */
    private void gatherUsedVariablesUpToNode(Context context,
                                             JavaManager javaManager,
                                             XmlModel model,
                                             VariableList[] variableLists,
                                             org.w3c.dom.Node parseLocation) {

        // get the TreeTraversal:
        TreeTraversal traversal = model.getTreeTraversal();

        // parse the document:
        org.w3c.dom.Node node =
          traversal.getFirstChild(model.getDocument());

        // Unscoped declarations accumulate in traversal order, so a later remove tag cancels an
        // earlier set, and declarations after the location are never seen.
        while (node != null) {

            // Compared by identity; the location must be the same node instance from this model's
            // document.
            if (parseLocation != null &&
                parseLocation == node) {
                // reached the node - stop:

                // do the scoped parse on the node (traverse up the
                // hierarchy):
                gatherScopedVariables(context,
                                      javaManager,
                                      model,
                                      node,
                                      variableLists,
                                      true);

                // The location node gets only the scoped pass, not the unscoped one.
                break;
            }

            // gather the unscoped variables:
            gatherUnscopedVariables(context,
                                    javaManager,
                                    model,
                                    node,
                                    variableLists);

            // go to the next node:
            node = traversal.getNextNode(node);
        }
    }


    /**
     * Returns the JavaClass object for the given name.
     */
    private JavaClass getClass(JavaManager javaManager, String className) {

        // A null class name, as for untyped variables, yields null instead of a lookup.
        if (className != null) {
          return javaManager.getClass(className);
        }

        return null;
    }


    /**
     * Gathers any variable setting/modifying tags from the node and its
     * ancestors (if traverseUpHierarchy is set).
     * @param context The Context object to use.
     * @param javaManager The JavaManager for the context's Project.
     * @param model The model whose document should be traversed.
     * @param node The node to gather variables from - if it is a
     * Element and defines any variables, they will be added to
     * variableLists.
     * @param variableLists A VariableList array to fill with local variables.
     * @param traverseUpHierarchy Specify whether the traversal should travel
     * up the hierarchy searching for declarations or just search this node.
     */
    private void gatherScopedVariables(Context context,
                                       JavaManager javaManager,
                                       XmlModel model,
                                       org.w3c.dom.Node node,
                                       VariableList[] variableLists,
                                       boolean traverseUpHierarchy) {
        // Walks from the node up through its parents until getParentNode returns null, so
        // iteration variables of every enclosing loop tag are collected.
        while (true) {
            // check for any variable gatherers for this node.
            if (!handleVariableGatherers(context, javaManager, model, node,
                                         variableLists, true) &&
                node.getNodeType() ==
                org.w3c.dom.Node.ELEMENT_NODE) {
                // get the name:
                Element element = (Element)node;
                // Built-in handling applies only when no gatherer claimed the node and it is an
                // element.
                Object key = model.getNodeXmlKey(node);

                if (m_ScopedVariableModifyingSet.contains(key)) {
                    // get the "var" attribute:
                    String var = element.getAttributeNS(null, "var");

                    // getAttributeNS returns an empty string for an absent attribute, so length 0
                    // means no var was given.
                    if (var.length() != 0) {
                        variableLists[PAGE_SCOPE_INDEX].add(var);
                    }

                    // look for the loop status:
                    String varStatus = element.getAttributeNS(null, "varStatus");

                    if (varStatus.length() != 0) {
                        // The status variable is typed as loop status; the loop var itself stays
                        // untyped.
                        variableLists[PAGE_SCOPE_INDEX].add(varStatus,
                                        getClass(javaManager, m_LoogTagStatusClassName));
                    }
                }
            }

            // go to the next level if we're still traversing up the hierarchy:
            if (!traverseUpHierarchy) {
                break;
            }

            node = node.getParentNode();

            if (node == null) {
                // reached the top of the hierarchy
                break;
            }
        }
    }


    /**
     * Checks the node for any variable gatherers and fills in the
     * scoped or unscoped variables appropriately.
     * @param context The Context object to use.
     * @param javaManager The JavaManager for the context's Project.
     * @param model The model being traversed.
     * @param node The node to check. If the node has variable gatherers,
     * the following method will retrieve variables from them.
     * @param variableLists The collection of variables for the JSP.
     * @param scoped Specify whether the variable gathering is being done
     * on scoped or unscoped variables.
     * @return True if the node had variable gatherers, false otherwise.
     */
    private boolean handleVariableGatherers(Context context,
                                            JavaManager javaManager,
                                            XmlModel model,
                                            org.w3c.dom.Node node,
                                            VariableList[] variableLists,
                                            boolean scoped) {
        // Assumes the model's resolver is a WebAppMetadataResolver; any other resolver throws
        // ClassCastException.
        WebAppMetadataResolver webAppResolver = (WebAppMetadataResolver)model.getXmlMetadataResolver();
        // get the variable gatherer for the node:
        JspVariableGatherer variableGatherer =
          webAppResolver.getJspVariableGatherer(node);

        if (variableGatherer != null) {
            // we have a variable gatherer - gather the variables:
            try {
              List variables;
              
              if (scoped) {
                  variables =
                      variableGatherer.gatherScopedVariables(context, node);
              } else {
                  variables =
                      variableGatherer.gatherUnscopedVariables(context, node);
              }

              // add the variables to the list:
              if (!variables.isEmpty()) {
                  Iterator i = variables.iterator();

                  while (i.hasNext()) {
  
                      JspVariable variable = (JspVariable)i.next();
                      Property property = variable.getProperty();
                      // The gatherer's scope value is used directly as an index, so it must follow
                      // the 0 to 3 order of the scope constants.
                      VariableList scopedVariableList =
                          variableLists[variable.getScope()];
  
                      // operator 1 removes the variable
                      if (variable.getOperator() == 1) {
                          // remove the variable:
                          scopedVariableList.remove(property.getShortLabel());
  
                      } else {
                          // if the children variables are known, record their
                          // properties directly instead of a class:
                          Set childrenVariables =
                              variable.getChildrenVariables();
  
                          // Three cases: null children means the variable is typed by class, an
                          // empty set adds an untyped name, and a non-empty set records child
                          // properties that lookups return directly for a bare name.
                          if (childrenVariables != null){
                              if (childrenVariables.isEmpty()) {
                                  scopedVariableList.add(property.getShortLabel());
                              } else {
  
                                  HashSet childProperties = new HashSet();
                                  Iterator j = childrenVariables.iterator();
                                  while(j.hasNext()) {
                                      JspVariable child = (JspVariable)j.next();
                                      childProperties.add(child.getProperty());
                                  }
  
                                  scopedVariableList.add(property.getShortLabel(),
                                                         childProperties);
                              }
  
                          } else {
                              JavaClass aClass = null;
                              String type = property.getType();
                              if (type != null) {
                                  aClass = getClass(javaManager, type);
                              }
                              scopedVariableList.add(property.getShortLabel(),
                                                     aClass);
  
                          }
                      }
                  }
              }
            }
            catch (Exception e) {
              // ignore
            }

            // True whenever a gatherer exists, even if it yielded nothing, which suppresses the
            // built-in tag handling for that node.
            return true;
        }

        return false;
    }


    /**
     * Gathers any variable setting/modifying tags from the node.
     * @param context The Context object to use.
     * @param javaManager The JavaManager for the context's Project.
     * @param model The model whose document should be traversed.
     * @param node The node to gather variables from - if it is a
     * Element and defines any variables, they will be added to
     * variableLists.
     * @param variableLists A VariableList array to fill with local variables.
     */
    private void gatherUnscopedVariables(Context context,
                                         JavaManager javaManager,
                                         XmlModel model,
                                         org.w3c.dom.Node node,
                                         VariableList[] variableLists) {
        XmlKey key = model.getNodeXmlKey(node);

        // check for any variable gatherers for this node.
        if (!handleVariableGatherers(context, javaManager, model, node,
                                     variableLists, false)) {

            boolean isUseBeansElement = false;
            boolean isAttributeDirective = false;

            // check to see if it's the "useBean" keyed element, to support
            // "virtual" variable modifiers like extra EL objects defined in
            // a JSP file:
            if (NamespaceManager.getInstance().
              isJspCoreSyntax(key.getNamespace())) {
                String name = node.getLocalName();
                // useBean declares by its id attribute rather than var.
                isUseBeansElement = name.equals("useBean");

                Node jdev = context.getNode();
                // The attribute directive declares a variable only inside tag files, not ordinary
                // JSP pages.
                isAttributeDirective = name.equals("directive.attribute") &&
                                       (jdev instanceof JspTagSourceNode ||
                                        jdev instanceof JspTagXSourceNode);
            }

            // Names each tag declares by: id for useBean, name for the attribute directive, var
            // for the JSTL tags.
            if (m_UnscopedVariableModifyingSet.contains(key) ||
                isUseBeansElement || isAttributeDirective) {

                // get the "var" attribute:
                Element element = (Element)node;
                String var;
                if (isUseBeansElement) {
                  var = element.getAttributeNS(null, "id");
                }
                else if (isAttributeDirective) {
                  var = element.getAttributeNS(null, "name");
                } else {
                  var = element.getAttributeNS(null, "var");
                }

                if (var.length() != 0) {

                    // get the scope:
                    String scopeName = element.getAttributeNS(null, "scope");
                    // Missing or unrecognised scope values, including "page", fall back to page
                    // scope.
                    int scope = PAGE_SCOPE_INDEX;

                    if (scopeName.length() != 0) {
                        if (scopeName.equals("request")) {
                            scope = REQUEST_SCOPE_INDEX;
                        }
                        else if (scopeName.equals("session")) {
                            scope = SESSION_SCOPE_INDEX;
                        }
                        else if (scopeName.equals("application")) {
                            scope = APPLICATION_SCOPE_INDEX;
                        }
                    }

                    VariableList scopedVariableList =
                        variableLists[scope];

                    // Removal uses the same scope attribute, so a remove tag without scope only
                    // clears the page-scope entry.
                    if (key.equals(m_CoreRemoveMetadataKey) ||
                        key.equals(m_Core11RemoveMetadataKey)) {

                        // remove the variable:
                        scopedVariableList.remove(var);
                    }
                    else {
                        // check to see if this is a SQL query:
                        if (key.equals(m_SqlQueryMetadataKey) ||
                            key.equals(m_Sql11QueryMetadataKey)) {

                            // the variable holds a jstl sql result:
                            scopedVariableList.add(var, getClass(javaManager,
                                                           m_JstlSqlResultClassName));
                        }
                        else {
                          if (isUseBeansElement) {
                            // get the type:
                            String className =
                              element.getAttributeNS(null, "type");
                            // Type precedence is type, then class, then beanName. For example
                            // <jsp:useBean id="cart" class="shop.Cart"/> records "cart" in page
                            // scope typed by shop.Cart.
                            if (className.length() == 0) {
                              className =
                                element.getAttributeNS(null, "class");
                              if (className.length() == 0) {
                                className =
                                  element.getAttributeNS(null, "beanName");
                              }
                            }
                            if (className.length() != 0) {
                              scopedVariableList.add(var, getClass(javaManager,
                                                               className));
                            } else {
                              // With no type information the bean is recorded by name only and
                              // offers no properties.
                              scopedVariableList.add(var);
                            }

                          } else if (isAttributeDirective) {
                            // get the type attribute:
                            String type = element.getAttributeNS(null, "type");

                            if (type.length() != 0) {
                              scopedVariableList.add(var, getClass(javaManager,
                                                               type));
                            } else {
                              scopedVariableList.add(var);
                            }

                          } else {
                            // use the default variable:
                            scopedVariableList.add(var);
                          }
                        }
                    }
                }
            }
        }
    }


    /**
     * Gets the class reached by following the given list of namespace
     * tokens from the given class.  Will return null if the value
     * of the expression cannot be determined.
     *
     * @param aClass The class to start from.
     * @param javaManager The JavaManager for the context's Project.
     * @param namespaceTokens The list of namespace tokens.
     * @param skipCount how many tokens to skip.
     * @return The class of the expression.
     */
    private Object getClassValue(JavaClass aClass,
                                JavaManager javaManager,
                                List namespaceTokens,
                                int skipCount) {
        // Tokens are consumed in order after skipping skipCount; e.g. ["cart","items","size"] with
        // skip 1 follows items, then size, from the cart class.
        Iterator namespaceTokenIterator = namespaceTokens.iterator();

        // skip any namespaces we don't care about:
        for (int i = 0; i < skipCount; i++) {
            namespaceTokenIterator.next();
        }

        // With no tokens left after the skip, the starting class itself is returned.
        while (namespaceTokenIterator.hasNext()) {
            String name = (String)namespaceTokenIterator.next();

            aClass = getClassPropertyClass(aClass, javaManager, name);
            if (aClass == null) {
                // unknown value
                return null;
            }
        }

        // we found something:
        return aClass;
    }


    /**
     * Gets the properties of the type reached by following the namespace
     * tokens from the given class.
     */
    private Set getClassContextVariables(JavaClass javaClass,
                                         JavaManager javaManager,
                                         List namespaceTokens,
                                         int skipCount) {
        // Untyped roots produce no completions rather than failing.
        if (javaClass == null) {
            return Collections.EMPTY_SET;
        }
        
        // With nothing left after the skip, these are the properties of the starting class.
        Set variableSet = getClassProperties(javaClass, javaManager);

        Iterator namespaceTokenIterator = namespaceTokens.iterator();

        // skip any namespaces we don't care about:
        for (int i = 0; i < skipCount; i++) {
            namespaceTokenIterator.next();
        }

        while (namespaceTokenIterator.hasNext()) {
            String name = (String)namespaceTokenIterator.next();

            // Each token must name a readable property; one unknown token empties the whole
            // result.
            javaClass = getClassPropertyClass(javaClass, javaManager, name);
            if (javaClass == null) {
                // unknown type
                return Collections.EMPTY_SET;
            }

            variableSet = getClassProperties(javaClass, javaManager);

            if (variableSet == null) {
                // unknown type
                return Collections.EMPTY_SET;
            }
        }

        return variableSet;
    }


    /**
     * Returns a variable set of the given beans attributes of the given
     * class.
     */
    private Set getClassProperties(JavaClass javaClass,
                                   JavaManager javaManager) {
        HashSet variableSet = new HashSet();
        
        PropertyDescriptor[] descriptors =
            DesigntimeIntrospectionUtils.getPropertyDescriptors(javaClass,
                                                                javaManager);

        for (int i = 0; i < descriptors.length; i++) {
            PropertyDescriptor descriptor =
              descriptors[i];

            // only add the attribute as a property if it is readable
            if (descriptor.getReadMethod() == null) {
                continue;
            }

            // Skip adding any property whose name is "class".
            if (descriptor.getName().equals("class")) {
                continue;
            }

            variableSet.add(new DefaultProperty(descriptor.getName(),
                                                (descriptor.getPropertyType()).
                                                getName()));
        }

        return variableSet;
    }


    /**
     * Returns the class for the class named with the given property.
     */
    private JavaClass getClassPropertyClass(JavaClass javaClass,
                                           JavaManager javaManager,
                                           String propertyName) {
        PropertyDescriptor[] descriptors =
            DesigntimeIntrospectionUtils.getPropertyDescriptors(javaClass,
                                                                javaManager);

        // The first readable property with a matching name wins; write-only properties never
        // match.
        for (int i = 0; i < descriptors.length; i++) {
            PropertyDescriptor descriptor =
              descriptors[i];

            if ((descriptor.getReadMethod() != null) &&
                (descriptor.getName().equals(propertyName))) {

                // Assumes introspection reports property types as JavaClass instances.
                return (JavaClass)descriptor.getPropertyType();
            }
        }

      return null;
    }

    /**
     * Loads the class with the given name.
     */
    static Class loadClass(String className) {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException cnfe) {
        // The checked exception is turned into an Error so callers and the static initializer need
        // no handling; a missing class surfaces as NoClassDefFoundError.
        throw new NoClassDefFoundError(cnfe.getMessage());
      }
    }
}
