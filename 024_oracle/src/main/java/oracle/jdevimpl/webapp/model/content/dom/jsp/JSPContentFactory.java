/*
 * Builds JSP node objects from a tag name. A static map, filled once when the class initializes,
 * links each JSP-specific tag name to an implementation class. create looks up the local name, and
 * if a class is found, instantiate makes a new object through its no-argument constructor. When
 * there is no mapping or the object cannot be created, the request goes to the
 * GenericContentFactory singleton with the same arguments.
 */
package oracle.jdevimpl.webapp.model.content.dom.jsp;

import java.util.HashMap;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.model.content.ContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericContentFactory;
import oracle.jdevimpl.webapp.model.content.dom.GenericNode;

public class JSPContentFactory implements ContentFactory 
{
  public JSPContentFactory() 
  {
  }

  /**
   * The lookup uses only localName. The namespace and grammar provider matter only on the fallback
   * path. For example, "jsp:useBean" yields a new ContainerElement, while "div" has no entry and
   * is built by the generic factory.
   */
  public GenericNode create( String localName, String namespaceURI,
                             GrammarProvider gp 
                           ) 
  {
    GenericNode content = createImpl( localName );
    if ( content == null )  // Tag not handled, try the Generic factory
    {
      content = GenericContentFactory.getInstance().
                                              create(localName,namespaceURI,gp);
    }
    return content;
  }

  /**
   * Create a JSP NODE for the given element name.
   *
   * @param  tagName the desired element name.
   * @return the created node implementation
   */
  private static GenericNode createImpl(String tagName) 
  {
    // An unmapped tag gives null here, which instantiate passes straight through, so create falls
    // back.
    Class clazz = (Class) _mTagToClass.get(tagName);
    return instantiate(clazz);
  }

  /**
   * Instantiates a node object given the class.
   * 
   * @param  clazz the class providing the implementation.
   * @return node the created node implementation.
   */
  private static GenericNode instantiate(Class clazz) {
    if ( clazz == null )
      return null;

    try 
    {
      // Each call builds a fresh node, so callers never share an instance. The mapped class needs
      // an accessible no-argument constructor.
      return (GenericNode) clazz.newInstance();
    }
    catch ( Exception e ) 
    {
      // Failed to create element implementation object
    }
    // Any exception from construction or from the cast ends up here as null. create treats that
    // the same as an unmapped tag and uses the generic factory.
    return null; // Failed to create.
  }
  
  // Mapping of tag names to implementing classes
  private static final HashMap _mTagToClass = new HashMap();
  
  /**
   * This block must stay below the map's declaration. Static initializers run in textual order, so
   * moving it above would make initInternal see a null map.
   */
  static
  {
    initInternal();
  }
  
  private static void initInternal()
  {
    // Elements not mapped here fall back to the generic
    // factory, so we need only map the JSP-specific
    // exceptions here.
    _mTagToClass.put( "JSPcomment", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "CommentContent")
                    );
    // The keys keep the "jsp:" prefix as written in the page, so "jsp:include" (an action,
    // ContainerElement) and the bare "include" (a directive) are separate entries with different
    // classes.
    _mTagToClass.put( "jsp:useBean", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:setProperty", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "LeafElement")
                    );
    _mTagToClass.put( "jsp:getProperty", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "LeafElement")
                    );
    _mTagToClass.put( "jsp:include", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:forward", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:param", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "LeafElement")
                    );
    _mTagToClass.put( "jsp:params", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:plugin", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:fallback", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    // The following implement the the "directive/inclusion" semantics.
    _mTagToClass.put("page", 
                     classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspDirectiveElement")
                    );
    _mTagToClass.put( "include", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspDirectiveElement")
                    );
    _mTagToClass.put("taglib",
                     classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspDirectiveElement")
                    );
    // The following implement the JSP scripting semantics
    _mTagToClass.put( "declaration", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
    _mTagToClass.put( "expression", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
    _mTagToClass.put( "scriptlet", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
    // The following are JSPX specific                
    _mTagToClass.put( "jsp:root", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    _mTagToClass.put( "jsp:text", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "ContainerElement")
                    );
    // The XML-syntax directive names map to the same class as their classic forms, so "page" and
    // "jsp:directive.page" produce the same node type. "jsp:directive.taglib" has no entry and
    // goes to the generic factory.
    _mTagToClass.put( "jsp:directive.page", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspDirectiveElement")
                    );
    _mTagToClass.put( "jsp:directive.include", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspDirectiveElement")
                    );
    _mTagToClass.put( "jsp:declaration", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
    _mTagToClass.put( "jsp:expression", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
    _mTagToClass.put( "jsp:scriptlet", 
                      classForName("oracle.jdevimpl.webapp.model.content.dom." +
                        "jsp.JspScriptingElementImpl")
                    );
  }

  /**
   * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the same
   * message. Because this runs during static initialization, one missing class makes
   * initialization of JSPContentFactory fail, and later uses of the class then fail as well.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
