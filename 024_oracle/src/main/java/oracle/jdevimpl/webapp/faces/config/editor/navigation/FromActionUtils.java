package oracle.jdevimpl.webapp.faces.config.editor.navigation;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.faces.model.navigation.NavigationRule;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.backingfile.BackingFileUtils;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility methods for getting method bindings.
 */
public class FromActionUtils
{

  /**
   * Get the list of available fromAction method bindings for the given
   * navigation-rule.
   */
  public static List getFromOutcomes(
    Project        project,
    NavigationRule rule)
  {
    String id = rule == null ? null : rule.getFromViewId();
    return getFromOutcomes(project, id);
  } // end of getFromOutcomes()



  /**
   * Get the list of available fromAction method bindings for the given
   * navigation-rule node.
   */
  public static List getFromOutcomes(
    Project project,
    Node    navigationRule)
  {
    Node fromViewId = DomUtils.getNamedChild(navigationRule,
      "http://java.sun.com/JSF/Configuration", "from-view-id");
    // A rule with no from-view-id passes null, which gives plain alphabetical ordering.
    String id = fromViewId == null ? null : DomUtils.getTextNodeValue(
      fromViewId);
    return getFromOutcomes(project, id);

  }  // end of getFromOutcomes()



  /**
   * Get the list of available fromAction method bindings for the given
   * from-view-id.
   */
  public static List getFromOutcomes(
    Project project,
    String  fromViewId)
  {
    Set bindingMethods = getAllAvailableBindingMethods(project);
    return sortBindingMethods(project, bindingMethods, fromViewId);

  }  // end of getFromOutcomes()



  /**
   * Get all possible binding methods for backing beans for the
   * given project.
   */
  public static Set getAllAvailableBindingMethods(
    Project project)
  {
    // EMPTY_SET is a marker for "nothing found"; a TreeSet is only created on the first match.
    // Callers must not add to the result without checking.
    Set toReturn = Collections.EMPTY_SET;

    JavaManager jm = JavaManager.getJavaManager(project);
    JavaClass stringType = jm.getClass("java.lang.String");

    // Only beans declared in the project's merged faces config are scanned. A bean whose class
    // cannot be resolved is skipped.
    FacesConfig fc = FacesConfigNode.getMergedFacesConfig(project);
    List beans = fc.getManagedBeans();
    for (Iterator iter = beans.iterator(); iter.hasNext();)
    {
      ManagedBean mb      = (ManagedBean)iter.next();
      String      className = mb.getManagedBeanClass();
      JavaClass   jc      = jm.getClass(className);

      if (jc != null)
      {
        for (Iterator methods = jc.getMethods().iterator();
          methods.hasNext();)
        {
          JavaMethod method = (JavaMethod)methods.next();
          method.getParameters();
          // Candidates are public-facing action methods: no parameters, a String return type, and
          // not toString.
          if (method.getParameters().size() == 0 &&
            method.getReturnType() == stringType &&
            !"toString".equals(method.getName()))
          {
            if (toReturn == Collections.EMPTY_SET)
              toReturn = new TreeSet();

            // For a bean named cart with a method checkout, the result is "#{cart.checkout}". The
            // TreeSet keeps these sorted and free of duplicates.
            String fromOutcome = new StringBuffer().append("#{").
              append(mb.getManagedBeanName()).append(".").
              append(method.getName()).append("}").toString();
            toReturn.add(fromOutcome);
          }
        }
      }
    }

    return toReturn;
  }  // end of getAllAvailableBindingMethods()



  /**
   * Sort all the possible bindings according to their usage on the
   * given jsp page, if found.  If a wildcard or no jsp page is provided,
   * we will use alphabetical ordering.
   */
  public static List sortBindingMethods(
    Project project,
    Set     set,
    String  fromViewId)
  {
    // the user may choose to not use an fromViewId, or may use a wildcard
    if (fromViewId == null ||  fromViewId.equals(""))
      return new ArrayList(set);

    // The view id is resolved against the project's HTML root to locate the page.
    URL root = J2eeSettings.getInstance(project).getHtmlRootDirectory();

    int wildCardIndex = fromViewId.indexOf("*");

    // if the fromViewId value contains a wildcard character, just
    // use alphabetical ordering - if there are multiple matches, we cannot
    // safely determine which one to prioritize
    if (wildCardIndex != -1)
      return new ArrayList(set);

    // we now know that the fromViewId value is a specific value.  Using
    // it, and the root folder from the application's J2eeSettings,
    //  we can infer the URL of the jsp page referenced
    URL jspURL = URLFactory.newURL(root, fromViewId);

    // An identity check against EMPTY_SET is how "page not found or no actions on it" is detected.
    Set jspActionAttributes = getJspActionAttributes(jspURL, project);
    if (jspActionAttributes != Collections.EMPTY_SET)
    {
      // put the page's own actions on top
      ArrayList list = new ArrayList();
      list.addAll(jspActionAttributes);
      // This removes entries from the caller's set, so the page's actions appear only once. The
      // passed set is changed by this call.
      set.removeAll(jspActionAttributes);

      // The page's actions come first, each group sorted, followed by the remaining bean methods.
      list.addAll(set);
      return list;
    }
    // if all else fails, return the list undecorated
    else
      return new ArrayList(set);

  }  // end of sortBindingMethods()



  /**
   * Method to get all existing action attribute values used on the
   * given jsp page.
   */
  public static Set getJspActionAttributes(
    URL     url,
    Project project)
  {
    JspSourceNode jsp  = null;
    Set result = Collections.EMPTY_SET;

    try
    {
      // The class object is looked up once and cached in a static field. A missing class raises
      // NoClassDefFoundError from classForName.
      Class jspClass = jspSourceNodeClass;
      if (jspClass == null)
        jspSourceNodeClass = jspClass =
      classForName("oracle.jdeveloper.model.JspSourceNode");

      jsp  = (JspSourceNode)NodeFactory.findOrCreate(jspClass,
        url);
    }
    catch(IllegalAccessException iae)
    {
      // OK to just return empty
    }
    catch(InstantiationException ie)
    {
      //OK to just return empty
    }
    catch(ClassCastException cce)
    {
      // OK to just return empty
    }


    // If the page node could not be created, the result is empty instead of failing.
    result = (jsp != null ? getActionSources(jsp, project) :
      Collections.EMPTY_SET);



    // tell the file system we are done with this file by
    // removing it from the cache
    if (jsp != null)
    {
      // Only nodes with an empty text buffer are dropped from the cache. A page whose buffer holds
      // text stays cached.
      if (jsp.hasEmptyTextBuffer())
        NodeFactory.uncache(url);
    }

    return result;

  }  // end of getJspActionAttributes()




  // given nodes, find possible action attribute values
  private static Set getActionSources(
    JspSourceNode jsp,
    Project       project)
  {
    Set result = Collections.EMPTY_SET;

    // if no xml context has been created, don't bother
    if (!jsp.hasXmlContextBeenCreated())
      return result;

    JDevXmlContext context = jsp.getXmlContext(project);
    XmlModel model = context.getModel();

    // The read lock must be released on every path, including the early returns for an empty
    // document, so it is held only inside try/finally.
    model.acquireReadLock();
    try
    {
      TreeTraversal treeTraversal = model.getTreeTraversal();
      Document document = model.getDocument();

      if (document == null)
        return result;

      Element documentElement = document.getDocumentElement();

      if (documentElement == null)
        return result;


      for (Node node = treeTraversal.getNextNode(documentElement); node != null;
        node = treeTraversal.getNextNode(node))
      {
        if (node.getNodeType() == Node.ELEMENT_NODE &&
          isActionSourceComponent(context, project, (Element)node))
        {
          String action = ((Element)node).getAttribute(_ACTION_ATTR);
          // Only EL method expressions are collected. Plain outcome strings such as "success" are
          // ignored.
          if (action != null && !"".equals(action) &&
            action.startsWith("#{") && action.endsWith("}"))
          {
            if (result == Collections.EMPTY_SET)
              result = new TreeSet();

            result.add(action);
          }
        }
      }
    }
    finally
    {
      model.releaseReadLock();
    }

    return result;

  }  // end of getActionSources()



  /**
   * Return true if the given element is a faces component whose
   * grammar defines an "action" attribute.
   * @param context the context for the jsp
   * @param project project for the jsp
   * @param element the faces component element
   * @return true if a component has the given attribute
   */
  private static boolean isActionSourceComponent(
    JDevXmlContext context,
    Project        project,
    Element        element)
  {
    // The cheaper faces-namespace check runs first. The grammar lookup happens only for faces
    // elements.
    return (BackingFileUtils.isFacesElement(project, element) &&
      hasActionAttribute(context, element));
  }  // end of isActionSourceComponent()



  private static boolean hasActionAttribute(
    JDevXmlContext context,
    Element        element)
  {
    GrammarProvider grammarProvider = context.getGrammarProvider();
    // Elements whose namespace has no grammar, or whose name has no definition, count as having no
    // action attribute.
    Grammar grammar = grammarProvider.getGrammarForNamespace(element.getNamespaceURI());
    if (grammar != null)
    {
      ElementDef elementDef = grammar.getElementDefByName(element.getLocalName());
      if (elementDef != null)
      {
        return (elementDef.getAttributeDefByName(_ACTION_ATTR) != null);
      }
    }
    return false;

  }  // end of hasActionAttribute()


  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      // Rethrown as an Error, so callers see no checked exception; getJspActionAttributes does not
      // catch it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  // instances
  private static final String _ACTION_ATTR = "action";
  private static Class jspSourceNodeClass;
  
}  // end of class FromActionUtils
