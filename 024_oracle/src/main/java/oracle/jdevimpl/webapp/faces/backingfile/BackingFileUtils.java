package oracle.jdevimpl.webapp.faces.backingfile;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.component.Component;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.DesigntimeIntrospectionUtils;
import oracle.jdevimpl.webapp.faces.backingfile.introspection.PropertyDescriptor;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The auto-binding of a JSF page to its backing bean (its "backing file").
 * <p>
 * A page with auto-binding on names its backing bean (a managed bean of the project's faces
 * configuration) in a JDeveloper comment in the page:
 * {@code <!--oracle-jdev-comment:auto-binding-backing-bean-name:backing_page1-->}. While it is
 * on, the page's components are bound to properties of the bean's class, and its method-binding
 * attributes (action, actionListener, validator ...) to methods of it, which the editor adds,
 * renames and lists.
 * <p>
 * (Written from its callers: the JSP metadata resolver and metadata methods, the auto-binding
 * attribute setters and property editors, the method-binding audit transform, the backing-file
 * tracker and the navigation pane.)
 */
public final class BackingFileUtils
{
  private BackingFileUtils()
  {
  }

  /** The text that starts the JDeveloper comment naming a page's backing bean. */
  public static final String AUTO_BINDING_COMMENT_PREFIX =
    "oracle-jdev-comment:auto-binding-backing-bean-name:";

  /** The JSF tag library namespaces whose tags make faces components. */
  private static final Set FACES_NAMESPACES = new HashSet(Arrays.asList(new String[] {
      "http://java.sun.com/jsf/html",
      "http://java.sun.com/jsf/core",
      "http://xmlns.jcp.org/jsf/html",
      "http://xmlns.jcp.org/jsf/core",
      "http://xmlns.oracle.com/adf/faces",
      "http://xmlns.oracle.com/adf/faces/html",
      "http://xmlns.oracle.com/adf/faces/rich" }));

  // ---------------------------------------------------------------- faces elements

  /** Whether the key is of a faces tag (its namespace is a JSF tag library's). */
  public static boolean isFacesElement(Project project, XmlKey key)
  {
    return key != null && isFacesNamespace(key.getTargetNamespace());
  }

  /** Whether the element is a faces tag. */
  public static boolean isFacesElement(Project project, Element element)
  {
    return element != null && isFacesNamespace(element.getNamespaceURI());
  }

  private static boolean isFacesNamespace(String namespace)
  {
    return namespace != null && FACES_NAMESPACES.contains(namespace);
  }

  // ---------------------------------------------------------------- the backing bean of a page

  /**
   * The backing bean the page of member (or, when member is null, the context's page) is
   * auto-bound to, or null when auto-binding is off.
   */
  public static String getAutoBindingBackingBeanName(JDevXmlContext context, Node member)
  {
    Document doc = member != null
      ? (member.getNodeType() == Node.DOCUMENT_NODE ? (Document) member : member.getOwnerDocument())
      : null;
    if (doc == null && context != null)
    {
      doc = context.getDocument();
    }
    Comment comment = findAutoBindingComment(doc);
    return comment == null ? null : beanName(comment);
  }

  /**
   * The backing bean of the context's page. A page made from a template would answer for its
   * editable region; pages here have none, so this is the page's own backing bean.
   */
  public static String getAutoBindingBackingBeanNamePreferEditableRegion(JDevXmlContext context)
  {
    return getAutoBindingBackingBeanName(context, null);
  }

  public static boolean isAutoBindingOn(JDevXmlContext context, Node node)
  {
    return getAutoBindingBackingBeanName(context, node) != null;
  }

  public static boolean isAutoBindingOnPreferEditableRegion(JDevXmlContext context)
  {
    return getAutoBindingBackingBeanNamePreferEditableRegion(context) != null;
  }

  /**
   * Turns auto-binding on for the context's page with the given backing bean (or, with a null
   * name, off): writes, replaces or removes the page's comment.
   */
  public static void setAutoBindingBackingBeanName(JDevXmlContext context, String beanName)
  {
    Document doc = context.getDocument();
    if (doc == null)
    {
      return;
    }
    Comment comment = findAutoBindingComment(doc);
    if (beanName == null)
    {
      if (comment != null)
      {
        comment.getParentNode().removeChild(comment);
      }
      return;
    }
    String data = AUTO_BINDING_COMMENT_PREFIX + beanName;
    if (comment != null)
    {
      comment.setData(data);
      return;
    }
    comment = doc.createComment(data);
    Node parent = doc.getDocumentElement() != null ? doc.getDocumentElement() : doc;
    parent.appendChild(comment);
  }

  /** Turns auto-binding off for the context's page; the name of the bean it was bound to, or null. */
  public static String removeAutoBindingBackingBeanName(JDevXmlContext context)
  {
    String old = getAutoBindingBackingBeanNamePreferEditableRegion(context);
    if (old != null)
    {
      setAutoBindingBackingBeanName(context, null);
    }
    return old;
  }

  private static Comment findAutoBindingComment(Node node)
  {
    if (node == null)
    {
      return null;
    }
    if (node.getNodeType() == Node.COMMENT_NODE
        && ((Comment) node).getData().trim().startsWith(AUTO_BINDING_COMMENT_PREFIX))
    {
      return (Comment) node;
    }
    for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
    {
      Comment found = findAutoBindingComment(child);
      if (found != null)
      {
        return found;
      }
    }
    return null;
  }

  private static String beanName(Comment comment)
  {
    String name = comment.getData().trim().substring(AUTO_BINDING_COMMENT_PREFIX.length()).trim();
    return name.length() == 0 ? null : name;
  }

  /**
   * Whether a method-binding attribute is edited the auto-binding way (as a method name of the
   * backing bean): when it is new or empty, when it is an expression {@code #{bean.method}} of
   * the backing bean, and, for an action, when it is a literal outcome.
   */
  public static boolean useAutoBindingBackingSpecials(Node node, String backingBeanName, boolean isAction)
  {
    if (node == null)
    {
      return true;
    }
    String value = node instanceof Attr ? ((Attr) node).getValue() : node.getNodeValue();
    if (value == null || value.length() == 0)
    {
      return true;
    }
    if (value.startsWith("#{") && value.endsWith("}"))
    {
      String expr = value.substring(2, value.length() - 1).trim();
      int dot = expr.indexOf('.');
      return dot > 0 && expr.lastIndexOf('.') == dot
        && expr.substring(0, dot).equals(backingBeanName)
        && isJavaIdentifier(expr.substring(dot + 1));
    }
    return isAction && value.indexOf("#{") < 0 && value.indexOf("${") < 0;
  }

  private static boolean isJavaIdentifier(String s)
  {
    if (s.length() == 0 || !Character.isJavaIdentifierStart(s.charAt(0)))
    {
      return false;
    }
    for (int i = 1; i < s.length(); i++)
    {
      if (!Character.isJavaIdentifierPart(s.charAt(i)))
      {
        return false;
      }
    }
    return true;
  }

  // ---------------------------------------------------------------- the backing class

  /**
   * The source class of the backing bean of node's page, from the project's faces
   * configuration and source path; null when auto-binding is off or the class has no source.
   * beanNameHolder (when not null) gets the bean's name.
   */
  public static SourceClass findAutoBindingBackingSourceClass(JDevXmlContext context, Node node,
                                                              String[] beanNameHolder)
  {
    String beanName = getAutoBindingBackingBeanName(context, node);
    return findBackingSourceClass(context, beanName, beanNameHolder);
  }

  public static SourceClass findAutoBindingBackingSourceClassPreferEditableRegion(JDevXmlContext context,
                                                                                  String[] beanNameHolder)
  {
    String beanName = getAutoBindingBackingBeanNamePreferEditableRegion(context);
    return findBackingSourceClass(context, beanName, beanNameHolder);
  }

  private static SourceClass findBackingSourceClass(JDevXmlContext context, String beanName,
                                                    String[] beanNameHolder)
  {
    if (beanNameHolder != null && beanNameHolder.length > 0)
    {
      beanNameHolder[0] = beanName;
    }
    if (beanName == null || context == null || context.getProject() == null)
    {
      return null;
    }
    Project project = context.getProject();
    String className = getManagedBeanClassName(project, beanName);
    return className == null ? null : JavaManager.getJavaManager(project).getSourceClass(className);
  }

  /** The class of the project's managed bean of that name, or null. */
  public static String getManagedBeanClassName(Project project, String beanName)
  {
    FacesConfig config = FacesConfigNode.getMergedFacesConfig(project);
    if (config == null)
    {
      return null;
    }
    for (Iterator it = config.getManagedBeans().iterator(); it.hasNext();)
    {
      ManagedBean bean = (ManagedBean) it.next();
      if (beanName.equals(bean.getManagedBeanName()))
      {
        String cls = bean.getManagedBeanClass();
        return cls == null ? null : cls.trim();
      }
    }
    return null;
  }

  // ---------------------------------------------------------------- method bindings

  /** The parameter types of a method binding ({type, name} rows) as Java types. */
  public static JavaType[] convertParametersToJavaTypeArray(String[][] parameters, JavaManager javaManager)
  {
    JavaType[] types = new JavaType[parameters.length];
    for (int i = 0; i < parameters.length; i++)
    {
      String typeName = parameters[i][0];
      JavaClass cls = javaManager != null ? javaManager.getClass(typeName) : null;
      types[i] = cls != null ? cls : new oracle.javatools.parser.java.v2.model.CompiledJavaClass(typeName);
    }
    return types;
  }

  /**
   * The backing class's method named methodName with the binding's parameter types and return
   * type, or null.
   */
  public static JavaMethod getBoundMethodBindingMethod(SourceClass backingClass, JavaManager javaManager,
                                                       MethodBinding binding, String methodName)
  {
    if (backingClass == null || methodName == null)
    {
      return null;
    }
    for (Iterator it = backingClass.getMethods(methodName).iterator(); it.hasNext();)
    {
      JavaMethod m = (JavaMethod) it.next();
      if (matches(m, binding))
      {
        return m;
      }
    }
    return null;
  }

  /**
   * The method the component's binding attribute names ("#{bean.method}") in the backing class,
   * of the binding's signature.
   *
   * @throws BackingFileException when the attribute names no method or the class has none such
   */
  public static JavaMethod getBoundMethodBindingMethod(JavaClass backingClass, JavaManager javaManager,
                                                       MethodBinding binding, Element component)
    throws BackingFileException
  {
    String methodName = getBoundMethodBindingMethodName(component, binding);
    for (Iterator it = backingClass.getMethods(methodName).iterator(); it.hasNext();)
    {
      JavaMethod m = (JavaMethod) it.next();
      if (matches(m, binding))
      {
        return m;
      }
    }
    throw new BackingFileException(backingClass.getName() + " has no method " + methodName
                                   + " of the binding's signature");
  }

  /**
   * The method the component's binding attribute names: method of "#{bean.method}".
   *
   * @throws BackingFileException when the binding names no attribute or its value is not of that form
   */
  public static String getBoundMethodBindingMethodName(Element component, MethodBinding binding)
    throws BackingFileException
  {
    String value = binding.getAttributeName() == null ? ""
      : component.getAttributeNS(null, binding.getAttributeName()).trim();
    int dot = value.lastIndexOf('.');
    if (!value.startsWith("#{") || !value.endsWith("}") || dot < 0)
    {
      throw new BackingFileException("The " + binding.getAttributeName() + " of " + component.getNodeName()
                                     + " names no method of a bean");
    }
    return value.substring(dot + 1, value.length() - 1).trim();
  }

  /** The backing class's public methods a method binding of that signature can call, by name. */
  public static JavaMethod[] getPossibleMethodBindingMethods(SourceClass backingClass, JavaManager javaManager,
                                                             MethodBinding binding)
  {
    if (backingClass == null)
    {
      return new JavaMethod[0];
    }
    List result = new ArrayList();
    for (Iterator it = backingClass.getSourceMethods().iterator(); it.hasNext();)
    {
      SourceMethod m = (SourceMethod) it.next();
      if (!m.isConstructor() && Modifier.isPublic(m.getModifiers())
          && !Modifier.isStatic(m.getModifiers()) && matches(m, binding))
      {
        result.add(m);
      }
    }
    java.util.Collections.sort(result, new java.util.Comparator()
    {
      public int compare(Object a, Object b)
      {
        return ((JavaMethod) a).getName().compareTo(((JavaMethod) b).getName());
      }
    });
    return (JavaMethod[]) result.toArray(new JavaMethod[result.size()]);
  }

  private static boolean matches(JavaMethod m, MethodBinding binding)
  {
    JavaType[] params = m.getParameterTypes();
    String[][] wanted = binding.getParameters();
    if (params.length != wanted.length)
    {
      return false;
    }
    for (int i = 0; i < params.length; i++)
    {
      if (!sameType(params[i].getRawName(), wanted[i][0]))
      {
        return false;
      }
    }
    JavaType ret = m.getReturnType();
    String retName = ret == null ? "void" : ret.getRawName();
    // an action's outcome may be any object (JSF converts it to a String)
    return sameType(retName, binding.getReturnType())
      || ("java.lang.Object".equals(binding.getReturnType()) && !"void".equals(retName))
      || ("java.lang.String".equals(binding.getReturnType()) && "java.lang.Object".equals(retName));
  }

  /** Type names compare by their simple name when one of them is not qualified (source types). */
  private static boolean sameType(String a, String b)
  {
    if (a == null || b == null)
    {
      return a == b;
    }
    if (a.equals(b))
    {
      return true;
    }
    if (a.indexOf('.') < 0 || b.indexOf('.') < 0)
    {
      return a.substring(a.lastIndexOf('.') + 1).equals(b.substring(b.lastIndexOf('.') + 1));
    }
    return false;
  }

  /**
   * Adds to the backing class a public method of the binding's signature named methodName,
   * whose body returns a neutral value (null, false or 0) when it returns one. Runs inside the
   * caller's source transaction.
   */
  public static SourceMethod addMethodBinding(SourceClass backingClass, MethodBinding binding, String methodName)
  {
    String returnType = binding.getReturnType() == null ? "void" : binding.getReturnType();
    if ("java.lang.Object".equals(returnType))
    {
      returnType = "String";  // an action method: its outcome
    }
    SourceMethod method = SourceUtils.addMethod(backingClass, simpleType(backingClass, returnType),
                                                methodName, Modifier.PUBLIC);
    String[][] params = binding.getParameters();
    for (int i = 0; i < params.length; i++)
    {
      String name = params[i].length > 1 && params[i][1] != null ? params[i][1] : "arg" + i;
      SourceUtils.addMethodParameter(method, simpleType(backingClass, params[i][0]), name);
    }
    if (!"void".equals(returnType))
    {
      SourceUtils.addReturn(method.getBlock(), defaultValue(returnType));
    }
    return method;
  }

  /** A qualified type outside java.lang is imported and written by its simple name. */
  private static String simpleType(SourceClass cls, String type)
  {
    int dot = type.lastIndexOf('.');
    if (dot < 0)
    {
      return type;
    }
    if (!type.startsWith("java.lang.") || type.indexOf('.', "java.lang.".length()) >= 0)
    {
      SourceUtils.addImport(cls.getOwningSourceFile(), type);
    }
    return type.substring(dot + 1);
  }

  private static String defaultValue(String type)
  {
    if ("boolean".equals(type))
    {
      return "false";
    }
    if ("char".equals(type))
    {
      return "'\\0'";
    }
    if (Arrays.asList(new String[] { "byte", "short", "int", "long", "float", "double" }).contains(type))
    {
      return "0";
    }
    return "null";
  }

  // ---------------------------------------------------------------- component bindings

  /** java.beans-style decapitalization: "Foo" → "foo", but "URL" stays "URL". */
  public static String decapitalize(String name)
  {
    return java.beans.Introspector.decapitalize(name);
  }

  /** The getter and setter names of a binding property: {getX, setX}. */
  public static String[] getGetterNSetterNames(String propertyName)
  {
    String cap = propertyName.length() == 0 ? propertyName
      : Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
    return new String[] { "get" + cap, "set" + cap };
  }

  /** The field that holds a binding property's component: the property's own name. */
  public static String getBindingFieldNameFromPropertyName(String propertyName)
  {
    return propertyName;
  }

  /**
   * The component class a binding property of element has: the class the project's faces
   * configuration (with the faces implementation's) gives the tag's component type. A standard
   * tag {@code h:xyz} makes component type {@code javax.faces.HtmlXyz}, whose class is
   * {@code javax.faces.component.html.HtmlXyz} when no configuration says otherwise.
   */
  public static String getBindingFieldType(Project project, Element element) throws BackingFileException
  {
    String ns = element.getNamespaceURI();
    String local = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
    if (local.indexOf(':') >= 0)
    {
      local = local.substring(local.indexOf(':') + 1);
    }
    String cap = local.length() == 0 ? local : Character.toUpperCase(local.charAt(0)) + local.substring(1);
    if ("http://java.sun.com/jsf/html".equals(ns) || "http://xmlns.jcp.org/jsf/html".equals(ns))
    {
      String componentType = "column".equals(local) ? "javax.faces.Column" : "javax.faces.Html" + cap;
      FacesConfig config = project == null ? null : FacesConfigNode.getMergedFacesConfigIncludingRI(project);
      Component component = config == null ? null : config.getComponentByType(componentType);
      if (component != null && component.getComponentClass() != null)
      {
        return component.getComponentClass().trim();
      }
      return "column".equals(local) ? "javax.faces.component.UIColumn"
        : "javax.faces.component.html.Html" + cap;
    }
    throw new BackingFileException("No component class is known for the tag " + element.getNodeName());
  }

  /**
   * Whether the backing class has a binding property of that name and type: a getter returning
   * the type (or a field of the type).
   */
  public static boolean propertyNameBound(SourceClass backingClass, String propertyName, JavaClass bindingType)
  {
    if (backingClass == null || propertyName == null || propertyName.length() == 0)
    {
      return false;
    }
    String typeName = bindingType == null ? null : bindingType.getRawName();
    String getter = getGetterNSetterNames(propertyName)[0];
    for (Iterator it = backingClass.getMethods(getter).iterator(); it.hasNext();)
    {
      JavaMethod m = (JavaMethod) it.next();
      if (m.getParameterTypes().length == 0
          && (typeName == null || (m.getReturnType() != null && sameType(m.getReturnType().getRawName(), typeName))))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Whether a binding property of that name can be added to the backing class: no field of
   * that name and no getter or setter of it exists.
   */
  public static boolean propertyNameAvailable(SourceClass backingClass, String propertyName, JavaClass bindingType)
  {
    if (backingClass == null || propertyName == null || propertyName.length() == 0)
    {
      return false;
    }
    if (backingClass.getDeclaredField(getBindingFieldNameFromPropertyName(propertyName)) != null)
    {
      return false;
    }
    String[] names = getGetterNSetterNames(propertyName);
    Collection getters = backingClass.getMethods(names[0]);
    Collection setters = backingClass.getMethods(names[1]);
    return getters.isEmpty() && setters.isEmpty();
  }

  // ---------------------------------------------------------------- synchronizing the backing class

  /**
   * Whether element is a faces component tag whose component can be bound to a backing bean
   * property: a faces tag whose component class is known (see getBindingFieldType).
   */
  public static boolean isBindableComponent(JDevXmlContext context, Element element)
  {
    if (!isFacesElement(context == null ? null : context.getProject(), element))
    {
      return false;
    }
    try
    {
      getBindingFieldType(context == null ? null : context.getProject(), element);
      return true;
    }
    catch (BackingFileException e)
    {
      return false;
    }
  }

  /** The bindable component elements of the context's page, in document order. */
  public static List getBindableElements(JDevXmlContext context)
  {
    List elements = new ArrayList();
    context.getModel().acquireReadLock();
    try
    {
      Document doc = context.getModel().getDocument();
      if (doc != null && doc.getDocumentElement() != null)
      {
        collectBindable(context, doc.getDocumentElement(), elements);
      }
    }
    finally
    {
      context.getModel().releaseReadLock();
    }
    return elements;
  }

  private static void collectBindable(JDevXmlContext context, Element element, List elements)
  {
    if (isBindableComponent(context, element))
    {
      elements.add(element);
    }
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (child.getNodeType() == Node.ELEMENT_NODE)
      {
        collectBindable(context, (Element) child, elements);
      }
    }
  }

  /**
   * The property a component is bound to: prop of its binding "#{bean.prop}".
   *
   * @throws BackingFileException when the binding is not of that form
   */
  public static String getBoundPropertyName(Element element) throws BackingFileException
  {
    String binding = element.getAttributeNS(null, "binding").trim();
    int dot = binding.lastIndexOf('.');
    if (!binding.startsWith("#{") || !binding.endsWith("}") || dot < 0)
    {
      throw new BackingFileException("The binding " + binding + " of " + element.getNodeName()
                                     + " names no property of a bean");
    }
    return binding.substring(dot + 1, binding.length() - 1).trim();
  }

  /**
   * The component binding properties of the backing class by name: its bean properties with a
   * getter and a setter whose type is a faces component class (javax.faces.component).
   */
  public static Map getBindings(JavaClass backingClass, JavaManager javaManager)
  {
    Map bindings = new HashMap();
    PropertyDescriptor[] pds = DesigntimeIntrospectionUtils.getPropertyDescriptors(backingClass, javaManager);
    for (int i = 0; i < pds.length; i++)
    {
      PropertyDescriptor pd = pds[i];
      if (pd.getReadMethod() != null && pd.getWriteMethod() != null
          && isComponentType(backingClass, pd.getPropertyType()))
      {
        bindings.put(pd.getName(), pd);
      }
    }
    return bindings;
  }

  /** Whether type names a faces component class, directly or through an import of the class's file. */
  private static boolean isComponentType(JavaClass backingClass, JavaType type)
  {
    if (type == null)
    {
      return false;
    }
    String name = type.getRawName();
    if (name.startsWith(COMPONENT_PACKAGE))
    {
      return true;
    }
    if (name.indexOf('.') < 0 && backingClass instanceof SourceClass)
    {
      for (Iterator it = ((SourceClass) backingClass).getOwningSourceFile().getSourceImports().iterator(); it.hasNext();)
      {
        String imported = ((SourceImport) it.next()).getName();
        if (imported.startsWith(COMPONENT_PACKAGE) && imported.endsWith("." + name))
        {
          return true;
        }
      }
    }
    return false;
  }

  private static final String COMPONENT_PACKAGE = "javax.faces.component.";

  /**
   * Adds to the backing class a binding property for element's component: a private field of
   * the component class with its getter and setter, named by the tag and the first free number
   * (inputText1, inputText2 ...). Runs inside the caller's source transaction.
   *
   * @return the property's name
   */
  public static String addBinding(Project project, SourceClass backingClass, JavaManager javaManager,
                                  Element element, GetUniquePropertyNameCache nameCache)
    throws BackingFileException
  {
    String type = simpleType(backingClass, getBindingFieldType(project, element));
    String local = element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
    String propertyName = nameCache.getUniquePropertyName(decapitalize(local.substring(local.indexOf(':') + 1)));
    String field = getBindingFieldNameFromPropertyName(propertyName);
    String[] names = getGetterNSetterNames(propertyName);

    SourceUtils.addField(backingClass, type, field, Modifier.PRIVATE, null);
    SourceMethod setter = SourceUtils.addMethod(backingClass, "void", names[1], Modifier.PUBLIC);
    SourceUtils.addMethodParameter(setter, type, propertyName);
    SourceUtils.addExpressionStatement(setter.getBlock(), "this." + field + " = " + propertyName);
    SourceMethod getter = SourceUtils.addMethod(backingClass, type, names[0], Modifier.PUBLIC);
    SourceUtils.addReturn(getter.getBlock(), field);
    return propertyName;
  }

  /** Removes a binding property from the backing class: its field, getter and setter. */
  public static void removeBinding(SourceClass backingClass, PropertyDescriptor descriptor)
  {
    removeMember(backingClass.getDeclaredField(getBindingFieldNameFromPropertyName(descriptor.getName())));
    // the descriptor's accessors are the class model's; their declarations in the source go
    JavaMethod getter = descriptor.getReadMethod(), setter = descriptor.getWriteMethod();
    removeMember(backingClass.getSourceMethod(getter.getName(), getter.getParameterTypes()));
    removeMember(backingClass.getSourceMethod(setter.getName(), setter.getParameterTypes()));
    backingClass.getOwningSourceFile().regenerate();
  }

  /**
   * Removes the binding property element is bound to from the backing class.
   *
   * @throws BindingDoesNotExistException when its field, getter or setter is not there (then
   *         nothing is removed)
   */
  public static void removeBinding(Project project, SourceClass backingClass, JavaManager javaManager,
                                   Element element)
    throws BackingFileException
  {
    String propertyName = getBoundPropertyName(element);
    String field = getBindingFieldNameFromPropertyName(propertyName);
    String[] names = getGetterNSetterNames(propertyName);
    JavaField member = backingClass.getDeclaredField(field);
    JavaMethod getter = null;
    for (Iterator it = backingClass.getMethods(names[0]).iterator(); it.hasNext() && getter == null;)
    {
      JavaMethod m = (JavaMethod) it.next();
      if (m.getParameterTypes().length == 0)
      {
        getter = m;
      }
    }
    JavaMethod setter = null;
    for (Iterator it = backingClass.getMethods(names[1]).iterator(); it.hasNext() && setter == null;)
    {
      JavaMethod m = (JavaMethod) it.next();
      if (m.getParameterTypes().length == 1)
      {
        setter = m;
      }
    }
    if (member == null || getter == null || setter == null)
    {
      throw new BindingDoesNotExistException(backingClass, propertyName, field, member, names, setter, getter);
    }
    removeMember(member);
    removeMember(getter);
    removeMember(setter);
    backingClass.getOwningSourceFile().regenerate();
  }

  private static void removeMember(Object member)
  {
    if (member instanceof SourceElement)
    {
      ((SourceElement) member).removeSelf();
    }
  }

  /**
   * The names new binding properties of one page get: a tag's name with the lowest number not
   * yet used as an id in the page nor as a property of the backing class.
   */
  public static class GetUniquePropertyNameCache
  {
    private final SourceClass _backingClass;
    private final Set _used = new HashSet();

    public GetUniquePropertyNameCache(JDevXmlContext context, SourceClass backingClass, Document document)
    {
      _backingClass = backingClass;
      if (document != null && document.getDocumentElement() != null)
      {
        collectIds(document.getDocumentElement());
      }
    }

    private void collectIds(Element element)
    {
      if (element.hasAttributeNS(null, "id"))
      {
        _used.add(element.getAttributeNS(null, "id"));
      }
      for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling())
      {
        if (child.getNodeType() == Node.ELEMENT_NODE)
        {
          collectIds((Element) child);
        }
      }
    }

    /** base1, base2 ...: the first that is free; it is taken. */
    public String getUniquePropertyName(String base)
    {
      for (int i = 1;; i++)
      {
        String name = base + i;
        if (!_used.contains(name) && propertyNameAvailable(_backingClass, name, null))
        {
          _used.add(name);
          return name;
        }
      }
    }
  }
}
