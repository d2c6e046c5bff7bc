package oracle.jdevimpl.webapp.design.renderer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTag;
import javax.servlet.jsp.tagext.IterationTag;
import javax.servlet.jsp.tagext.JspTag;
import javax.servlet.jsp.tagext.SimpleTagSupport;
import javax.servlet.jsp.tagext.Tag;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.design.DesignTimeContext;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.renderer.utils.RenderUtils;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.traversal.MetadataNodeFilter;
import oracle.jdevimpl.webapp.model.content.dom.traversal.NodeIterator;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleDeclaration;
import oracle.jdevimpl.webapp.util.XMLFragmentParser;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is the DEFAULT renderer for custom JSP tags.
 */
public class DesignTimeJspActionRenderer extends DesignTimeIconRenderer
{
    /**
     * Decides whether this renderer can exercise the tag, trying the lookups in order: a tag
     * barred from running in the editor is refused, a class found under the design-time context's
     * qualified action name accepts, a tag-file element is accepted only outside Faces pages, and
     * otherwise the class must resolve through the name built by getQualifiedActionName. Any
     * Throwable along the way, for example from a node without content info, makes the answer
     * false instead of propagating.
     */
    public boolean canRender(DesignTimeDocumentContext docContext,
                             ONode jspNode) {

        try {
            DesignTimeContext context = docContext.getDesignTimeContext();

            String namespace = jspNode.getContentInfo().getNamespaceUri();
            String name = jspNode.getName();

            // skip tags that are not allowed to run in the editor
            boolean runInEditor = DesignTimeUtil.getRunInEditor(docContext, namespace, name);
            if (!runInEditor) return false;

            // set for all known tags...
            String tagClassName = context.getQualifiedActionName(namespace, name);
            Class actionClass = docContext.getActionClass(tagClassName);

            if (actionClass != null) return true;

            // tag files...
            XmlKey xmlKeyRAD = ImmutableXmlKey.createElementKey(namespace, name);
            boolean isTagFileElement =
                DesignTimeUtil.getMetadataResolver(docContext).isTagFileElement(xmlKeyRAD);
            if (isTagFileElement) {
              // Tag-file elements go down the SimpleTagSupport path in render; refusing them here
              // means that path is never taken for them on a Faces page.
              return !(FacesUtils.isFacesPage(docContext));
            }

            // handles "normal" custom tags that can be resolved via tld files
            tagClassName = getQualifiedActionName(docContext, jspNode);
            actionClass = RenderUtils.getActionClass(context, docContext, namespace, name, tagClassName);
            if (actionClass == null) return false;

            return true;
        } catch (Throwable ignoreRAD) {
        }
        
        return false;
    }

    /**
     * Returns the value produced by the tag life cycle or by icon rendering, and 0 when nothing
     * ran or an error was caught. Errors never leave this method: each goes to handleException
     * first and, when that reports nothing, a stack trace prefixed with the tag's qualified name
     * is logged.
     */
    public int render(DesignTimeDocumentContext docContext,
                      PageContext pageContext,
                      ONode jspNode)
    {
      int jspTagEVAL = 0;

      // render as icon
      if (DesignTimeUtil.renderAsIcon(docContext, jspNode)) {
        return renderAsIcon(docContext, pageContext, jspNode);
      }
      
      // deal with an alternate element - do base processing
      String alternateElement = getAlternateElement(docContext, jspNode);
      if (alternateElement != null) {
        return renderAlternate(docContext, pageContext, jspNode, alternateElement);
      }
      
      // used to capture messages...
      PrintStream savedOut = System.out;
      PrintStream savedErr = System.err;
      ByteArrayOutputStream baosOut = new ByteArrayOutputStream();
      ByteArrayOutputStream baosErr = new ByteArrayOutputStream();

      System.setOut(new PrintStream(baosOut, true));
      System.setErr(new PrintStream(baosErr, true));
      // Saved before the try so finally can reinstate it; the tag class and the classes it loads
      // are resolved through the web application's loader only while that loader is installed on
      // the thread.
      ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
      try {
        Thread.currentThread().
          setContextClassLoader(docContext.getWebAppThread().getClassLoader());

        DesignTimeContext context = docContext.getDesignTimeContext();

        String namespace = jspNode.getContentInfo().getNamespaceUri();
        String name = jspNode.getName();

        String tagClassName = context.getQualifiedActionName(namespace, name);
        XmlKey xmlKeyRAD = ImmutableXmlKey.createElementKey(namespace, name);
        boolean isTagFileElement =
          DesignTimeUtil.getMetadataResolver(docContext).isTagFileElement(xmlKeyRAD);
              
        // only set for known custom tags...
        Class actionClass = RenderUtils.getActionClass(context, docContext,
                                                       namespace, name,
                                                       tagClassName);
        
        // A tag-file element whose class is not found under the context's qualified name gets a
        // second lookup with the name derived from the node's own namespace and local name.
        if (isTagFileElement && actionClass == null) {
          tagClassName = getQualifiedActionName(docContext, jspNode);
          actionClass = RenderUtils.getActionClass(context, docContext, namespace, name, tagClassName);
        }

        Object t = docContext.getAction(jspNode);
        
        // A null result from createTag sends rendering to the icon branch below instead of either
        // tag path.
        t = RenderUtils.createTag(docContext, jspNode, actionClass);
        
        if (t != null) {
          if (isTagFileElement) {
            // The cast requires the created object to extend SimpleTagSupport; if it does not, the
            // ClassCastException is caught below and reported like any other tag failure.
            SimpleTagSupport tag = (SimpleTagSupport)t;

            // Add page context to tag
            tag.setJspContext(pageContext);

            // Set parent tag
            tag.setParent((JspTag)getParentTag(docContext, jspNode));

            // initialize tag
            tagInitialize(docContext, pageContext, tag);

            // set all attributes
            Method[] methods = actionClass.getMethods();
            // Simple tags receive only the node's own attributes, with no design-time defaults and
            // no required-attribute check, before _executeSimpleTag calls doTag.
            setTagAttributes(pageContext, jspNode, tag, methods);
            _executeSimpleTag(docContext, pageContext, jspNode, tag);
          } else {
            Tag tag = (Tag)t;

            // Add page context to tag
            tag.setPageContext(pageContext);

            // Set parent tag
            tag.setParent((Tag)getParentTag(docContext, jspNode));

            // initialize tag
            tagInitialize(docContext, pageContext, tag);

            // set all attributes
            Method[] methods = actionClass.getMethods();
            // Node attributes are applied first and design-time defaults second, and
            // setDesignTimeTagAttributes skips any name the node already has a value for, so an
            // explicit attribute is never replaced by a default.
            setTagAttributes(pageContext, jspNode, tag, methods);
            setDesignTimeTagAttributes(docContext, pageContext, jspNode, tag, methods);

            // only execute the tag when all required attributes are set
            if (requiredAttributesSet(docContext, pageContext, jspNode, tag, methods)) {
              jspTagEVAL = _executeTag(docContext, pageContext, jspNode, tag);
            } else {
              // Without a required value the handler is not run at all, and the inherited renderer
              // draws the node instead.
              jspTagEVAL = super.render(docContext, pageContext, jspNode);
            }
          }
        } else {
          try {
            // No handler instance could be made, so the node is drawn as its icon; an error from
            // icon rendering is dropped and the result stays 0.
            jspTagEVAL = renderIcon(docContext, pageContext, jspNode);
          } catch (Throwable t2) {
            // ignored
          }
        }

      } catch (Throwable t3) {
        // handleException lets a subclass report the failure its own way; the default returns
        // false, which makes this block log the full stack trace.
        boolean messageReported = handleException(docContext, pageContext, jspNode, t3);

        if (!messageReported) {
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          PrintWriter pw = new PrintWriter(baos, true);

          t3.printStackTrace(pw);

          // The stack trace is printed into a byte buffer so it can be logged as one message
          // together with the tag's qualified name.
          String msg = baos.toString();
          String tmpMessage = new StringBuffer().append("Error exercising tag : ").append(jspNode.getQualifiedName()).append("\n").append(msg).toString();
          DesignTimeUtil.logMessage(tmpMessage);
        }

      } finally {
        // Runs on every exit, including the error path and early returns: the class loader goes
        // back first, then the captured output is logged, possibly as empty strings, and only then
        // are the original streams reinstalled.
        Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
        DesignTimeUtil.logMessage(baosOut.toString());
        DesignTimeUtil.logMessage(baosErr.toString());

        System.setOut(savedOut);
        System.setErr(savedErr);
      }
      return jspTagEVAL;
    }

    /**
     * Used by render when DesignTimeUtil decides the node appears only as an icon; it delegates to
     * renderIcon so a subclass can change this path alone by overriding it.
     */
    protected int renderAsIcon(DesignTimeDocumentContext docContext,
                               PageContext pageContextRAD,
                               ONode jspNode) {
        int jspTagEVAL = 0;

        jspTagEVAL = renderIcon(docContext, pageContextRAD, jspNode);

        return jspTagEVAL;
    }
    
    /**
     * Delegates to renderIncludeTagFragment, which wraps an include between a before tag and an
     * after tag built from the two fragments.
     */
    protected int renderAsInclude(DesignTimeDocumentContext docContextRAD,
                             PageContext pageContextRAD,
                             ONode jspNode,
                             String beforeTagFragment,
                             String afterTagFragment,
                             String includeFile, boolean nullWriter) {
      int jspTagEVAL = 0;

      jspTagEVAL = renderIncludeTagFragment(docContextRAD, pageContextRAD, jspNode, beforeTagFragment,
                                            afterTagFragment, includeFile, nullWriter);

      return jspTagEVAL;
    }

    /**
     * Draws the node as a pair of real tags taken from two XML fragments, each described by its
     * first child: the before tag runs and jspNode's children are rendered, then the after tag
     * runs. If either fragment fails to parse or is empty, or either handler cannot be created or
     * is an IterationTag, no tag runs and 0 is returned; otherwise the result is the after tag's
     * doEndTag value.
     */
    public int renderTagFragment(DesignTimeDocumentContext docContextRAD,
                                 PageContext pageContextRAD,
                                 ONode jspNode,
                                 String beforeTagFragment,
                                 String afterTagFragment) {
        int jspTagEVAL = 0;
        // used to capture messages...
        PrintStream savedOut = System.out;
        PrintStream savedErr = System.err;
        ByteArrayOutputStream baosOut = new ByteArrayOutputStream();
        ByteArrayOutputStream baosErr = new ByteArrayOutputStream();

        System.setOut(new PrintStream(baosOut, true));
        System.setErr(new PrintStream(baosErr, true));

        ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().
                    setContextClassLoader(docContextRAD.getWebAppThread().getClassLoader());

            DesignTimeContext context = docContextRAD.getDesignTimeContext();

            // The fragment's first child gives the namespace and local name; when that element
            // declares no namespace, jspNode's namespace is used, so an unprefixed fragment
            // element is resolved in the node's own tag library.
            org.w3c.dom.Document docRAD = XMLFragmentParser.parse(beforeTagFragment);
            if (docRAD != null) {
                Node node = docRAD.getFirstChild();
                if (node != null) {
                    String namespace = node.getNamespaceURI();
                    if (namespace == null) {
                      namespace = jspNode.getContentInfo().getNamespaceUri();
                    }
                    String name = node.getLocalName();
                    
                    String tagClassName = RenderUtils.getQualifiedActionName(docContextRAD, namespace, name);
                    Class actionClass = 
                      RenderUtils.getActionClass(context, docContextRAD, namespace, name, tagClassName);

                    docRAD = XMLFragmentParser.parse(afterTagFragment);
                    if (docRAD != null) {
                        node = docRAD.getFirstChild();
                        if (node != null) {
                            namespace = node.getNamespaceURI();
                            if (namespace == null) {
                              namespace = jspNode.getContentInfo().getNamespaceUri();
                            }
                            name = node.getLocalName();
                            
                            tagClassName = RenderUtils.getQualifiedActionName(docContextRAD,namespace, name);
                            Class afterActionClass =
                              RenderUtils.getActionClass(context, docContextRAD, namespace, name, tagClassName);
                            
                            // Both handlers are created before either one runs, so a missing class
                            // or an iteration tag on either side stops the whole pair rather than
                            // leaving a before tag without its after tag.
                            Tag beforeTag = (Tag)RenderUtils.createTag(actionClass);
                            if (beforeTag != null) {
                                // IterationTag handlers are refused: _executeBeforeTag and
                                // _executeAfterTag never call doAfterBody, so a body loop could
                                // not run. This return still passes through finally, which
                                // restores streams and loader.
                                if (beforeTag instanceof IterationTag) return jspTagEVAL;
                                
                                Tag afterTag = (Tag)RenderUtils.createTag(afterActionClass);
                                if (afterTag != null) {
                                    if (afterTag instanceof IterationTag) return jspTagEVAL;

                                    // deal with the before tag
                                    docContextRAD.addAction(jspNode, beforeTag);
                                    // set page context and parent
                                    beforeTag.setPageContext(pageContextRAD);
                                    // The before tag was just registered as jspNode's action,
                                    // which getParentTag hands to descendants whose nearest
                                    // foreign-content ancestor is jspNode when no custom parent is
                                    // cached, so tags among the children rendered by
                                    // _executeBeforeTag nest under it.
                                    beforeTag.setParent((Tag)getParentTag(docContextRAD, jspNode));

                                    tagInitialize(docContextRAD, pageContextRAD, beforeTag);

                                    // set the attributes for the before fragment
                                    Method[] methods = actionClass.getMethods();
                                    // Attributes come from the before fragment's own element, not
                                    // from jspNode; setAlternateElementAttributes parses the
                                    // fragment again to read them.
                                    setAlternateElementAttributes(docContextRAD, pageContextRAD,
                                                                          jspNode, beforeTag,
                                                                          methods, beforeTagFragment);
                                    
                                    // process the before tag
                                    jspTagEVAL =
                                            _executeBeforeTag(docContextRAD, pageContextRAD, jspNode,
                                                              beforeTag, true);

                                    // deal with the after tag
                                    // set page context and parent
                                    afterTag.setPageContext(pageContextRAD);
                                    // The after tag is not registered with addAction, so jspNode's
                                    // action stays the before tag; its parent is found the same
                                    // way as the before tag's.
                                    afterTag.setParent((Tag)getParentTag(docContextRAD, jspNode));

                                    tagInitialize(docContextRAD, pageContextRAD, afterTag);
                                    
                                    // set the attributes for the after fragment
                                    methods = afterActionClass.getMethods();
                                    setAlternateElementAttributes(docContextRAD, pageContextRAD,
                                                                          jspNode, afterTag,
                                                                          methods, afterTagFragment);

                                    // process the after tag
                                    jspTagEVAL =
                                            _executeAfterTag(docContextRAD, pageContextRAD, jspNode,
                                                             afterTag);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable t) {

            // Same reporting as in render: handleException first, and the logged stack trace only
            // when it returns false.
            boolean messageReported = handleException(docContextRAD, pageContextRAD, jspNode, t);

            if (!messageReported) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(baos, true);

                t.printStackTrace(pw);

                String msg = baos.toString();
                String tmpMessage = new StringBuffer().append("Error exercising tag : ").append(jspNode.getQualifiedName()).append("\n").append(msg).toString();
                DesignTimeUtil.logMessage(tmpMessage);
            }
        } finally {
            Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
            DesignTimeUtil.logMessage(baosOut.toString());
            DesignTimeUtil.logMessage(baosErr.toString());

            System.setOut(savedOut);
            System.setErr(savedErr);
        }
        return jspTagEVAL;
    }
    
    /**
     * Follows the same steps as renderTagFragment, except that the before tag runs without
     * rendering jspNode's children and, between the two tags, the include is executed by the
     * renderer DesignTimeEngine assigns to jspNode. includeFile and nullWriter go straight through
     * to JspActionRenderer.executeInclude.
     */
    protected int renderIncludeTagFragment(DesignTimeDocumentContext docContextRAD,
                                 PageContext pageContextRAD,
                                 ONode jspNode,
                                 String beforeTagFragment,
                                 String afterTagFragment,
                                 String includeFile, boolean nullWriter) {
        int jspTagEVAL = 0;
        // used to capture messages...
        PrintStream savedOut = System.out;
        PrintStream savedErr = System.err;
        ByteArrayOutputStream baosOut = new ByteArrayOutputStream();
        ByteArrayOutputStream baosErr = new ByteArrayOutputStream();

        System.setOut(new PrintStream(baosOut, true));
        System.setErr(new PrintStream(baosErr, true));

        ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().
                    setContextClassLoader(docContextRAD.getWebAppThread().getClassLoader());

            DesignTimeContext context = docContextRAD.getDesignTimeContext();

            org.w3c.dom.Document docRAD = XMLFragmentParser.parse(beforeTagFragment);
            if (docRAD != null) {
                Node node = docRAD.getFirstChild();
                if (node != null) {
                    String namespace = node.getNamespaceURI();
                    if (namespace == null) {
                      namespace = jspNode.getContentInfo().getNamespaceUri();
                    }
                    String name = node.getLocalName();
                    
                    String tagClassName = RenderUtils.getQualifiedActionName(docContextRAD, namespace, name);
                    Class actionClass = RenderUtils.getActionClass(context, docContextRAD, namespace, name, tagClassName);

                    docRAD = XMLFragmentParser.parse(afterTagFragment);
                    if (docRAD != null) {
                        node = docRAD.getFirstChild();
                        if (node != null) {
                          namespace = node.getNamespaceURI();
                          if (namespace == null) {
                            namespace = jspNode.getContentInfo().getNamespaceUri();
                          }
                          name = node.getLocalName();

                          tagClassName = RenderUtils.getQualifiedActionName(docContextRAD, namespace, name);
                          Class afterActionClass = RenderUtils.getActionClass(context, docContextRAD, namespace, name, tagClassName);
                          
                          Tag beforeTag = (Tag)RenderUtils.createTag(actionClass);
                          if (beforeTag != null) {
                              if (beforeTag instanceof IterationTag) return jspTagEVAL;
                              
                              Tag afterTag = (Tag)RenderUtils.createTag(afterActionClass);
                              if (afterTag != null) {
                                  if (afterTag instanceof IterationTag) return jspTagEVAL;

                                  // deal with the before tag
                                  docContextRAD.addAction(jspNode, beforeTag);
                                  // set page context and parent
                                  beforeTag.setPageContext(pageContextRAD);
                                  beforeTag.setParent((Tag)getParentTag(docContextRAD, jspNode));

                                  tagInitialize(docContextRAD, pageContextRAD, beforeTag);

                                  // set the attributes for the before fragment
                                  Method[] methods = actionClass.getMethods();
                                  setAlternateElementAttributes(docContextRAD, pageContextRAD,
                                                                        jspNode, beforeTag,
                                                                        methods, beforeTagFragment);
                                  
                                  // process the before tag
                                  jspTagEVAL =
                                          _executeBeforeTag(docContextRAD, pageContextRAD, jspNode,
                                                            beforeTag, false);
                                  
                                  // render the include tag from the design time engine
                                  DesignTimeRenderer ddr = 
                                    DesignTimeEngine._mINSTANCE.getRenderer(docContextRAD,
                                                                            jspNode);
                                  // Only a JspActionRenderer runs the include; with any other
                                  // renderer for the node the before and after tags still run,
                                  // with nothing between them.
                                  if (ddr instanceof JspActionRenderer) {
                                    JspActionRenderer jsr = (JspActionRenderer)ddr;
                                    jsr.executeInclude(docContextRAD, pageContextRAD, jspNode,
                                                       includeFile, nullWriter);
                                  }

                                  // deal with the after tag
                                  // set page context and parent
                                  afterTag.setPageContext(pageContextRAD);
                                  afterTag.setParent((Tag)getParentTag(docContextRAD, jspNode));

                                  tagInitialize(docContextRAD, pageContextRAD, afterTag);
                                  
                                  // set the attributes for the after fragment
                                  methods = afterActionClass.getMethods();
                                  setAlternateElementAttributes(docContextRAD, pageContextRAD,
                                                                        jspNode, afterTag,
                                                                        methods, afterTagFragment);

                                  // process the after tag
                                  jspTagEVAL =
                                          _executeAfterTag(docContextRAD, pageContextRAD, jspNode,
                                                           afterTag);
                              }
                          }
                        }
                    }
                }
            }
        } catch (Throwable t) {

            boolean messageReported = handleException(docContextRAD, pageContextRAD, jspNode, t);

            if (!messageReported) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(baos, true);

                t.printStackTrace(pw);

                String msg = baos.toString();
                String tmpMessage = new StringBuffer().append("Error exercising tag : ").append(jspNode.getQualifiedName()).append("\n").append(msg).toString();
                DesignTimeUtil.logMessage(tmpMessage);
            }
        } finally {
            Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
            DesignTimeUtil.logMessage(baosOut.toString());
            DesignTimeUtil.logMessage(baosErr.toString());

            System.setOut(savedOut);
            System.setErr(savedErr);
        }
        return jspTagEVAL;
    }

    /**
     * Runs the tag described by an alternate XML fragment in place of jspNode's own handler: the
     * fragment's element chooses the class and supplies the attributes, while the body rendered
     * inside it is still jspNode's children through _executeTag. A fragment that does not parse or
     * has no first child, or a class that cannot be instantiated, leaves the node drawn as an
     * icon.
     */
    public int renderAlternate(DesignTimeDocumentContext docContextRAD,
                               PageContext pageContextRAD,
                               ONode jspNode,
                               String alternateElement) {
        int jspTagEVAL = 0;

        // used to capture messages...
        PrintStream savedOut = System.out;
        PrintStream savedErr = System.err;
        ByteArrayOutputStream baosOut = new ByteArrayOutputStream();
        ByteArrayOutputStream baosErr = new ByteArrayOutputStream();

        System.setOut(new PrintStream(baosOut, true));
        System.setErr(new PrintStream(baosErr, true));
          
        ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
        try {
          Thread.currentThread().
            setContextClassLoader(docContextRAD.getWebAppThread().getClassLoader());
          
          DesignTimeContext context = docContextRAD.getDesignTimeContext();

          org.w3c.dom.Document docRAD = XMLFragmentParser.parse(alternateElement);

          // there is no fragment so render the icon...
          if (docRAD == null) {
            jspTagEVAL = renderIcon(docContextRAD, pageContextRAD, jspNode);
            // The early return still runs the finally block, so the saved streams and class loader
            // are restored on this path too.
            return jspTagEVAL;
          }
          
          Node node = docRAD.getFirstChild();
          if (node == null) {
            jspTagEVAL = renderIcon(docContextRAD, pageContextRAD, jspNode);
            return jspTagEVAL;
          }

          String namespace = node.getNamespaceURI();
          if (namespace == null) {
            namespace = jspNode.getContentInfo().getNamespaceUri();
          }

          String name = node.getLocalName();
          
          String tagClassName = RenderUtils.getQualifiedActionName(docContextRAD, namespace, name);
          Class actionClass = 
            RenderUtils.getActionClass(context, docContextRAD, namespace, name, tagClassName);

          Object t1 = RenderUtils.createTag(actionClass);
          if (t1 != null) {
            // deal with the tag
            docContextRAD.addAction(jspNode, t1);
            // Registering the alternate tag as jspNode's action lets tags among the children find
            // it through getParentTag; the cast throws, and the error is reported below, when the
            // created object is not a classic Tag.
            Tag tag = (Tag)t1;
            // set page context and parent
            tag.setPageContext(pageContextRAD);
            tag.setParent((Tag)getParentTag(docContextRAD, jspNode));
          
            tagInitialize(docContextRAD, pageContextRAD, tag);

            // set the attributes for the alternate element
            Method[] methods = actionClass.getMethods();
            setAlternateElementAttributes(docContextRAD, pageContextRAD,
                                                  jspNode, tag,
                                                  methods, alternateElement);
                                  
            // process the tag
            jspTagEVAL =
              _executeTag(docContextRAD, pageContextRAD, jspNode, tag);
          } else {
            try {
              jspTagEVAL = renderIcon(docContextRAD, pageContextRAD, jspNode);
            } catch (Throwable icn) {
              // ignored
            }
          }
        } catch (Throwable t) {

            boolean messageReported = handleException(docContextRAD, pageContextRAD, jspNode, t);

            if (!messageReported) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                PrintWriter pw = new PrintWriter(baos, true);

                t.printStackTrace(pw);

                String msg = baos.toString();
                String tmpMessage = new StringBuffer().append("Error exercising tag : ").append(jspNode.getQualifiedName()).append("\n").append(msg).toString();
                DesignTimeUtil.logMessage(tmpMessage);
            }
        } finally {
            Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
            DesignTimeUtil.logMessage(baosOut.toString());
            DesignTimeUtil.logMessage(baosErr.toString());

            System.setOut(savedOut);
            System.setErr(savedErr);
        }
        return jspTagEVAL;
    }

    // dealing with "fake" tags and or "fake" JSP attributes    
    protected boolean addFakeChild(DesignTimeDocumentContext docContextRAD,
                                   ONode jspNodeRAD) {
      // Tells renderChildren whether to render a fake child ahead of the real ones; true when
      // RenderUtils.emptyContainer reports the node as an empty container.
      return RenderUtils.emptyContainer(docContextRAD, jspNodeRAD);
    }
    
    protected String getFakeChild(DesignTimeDocumentContext docContextRAD,
                                  ONode jspNodeRAD) {
      // Fragment returned by DesignTimeUtil as the fake child for this node, or null when there is
      // none; renderFakeChild parses its first element.
      return DesignTimeUtil.getFakeChildElement(docContextRAD, jspNodeRAD);
    }
    
    protected String getFakeChild(DesignTimeDocumentContext docContextRAD,
                                  String fakeTagNamespace, String fakeTagName) {
      // Same lookup keyed by namespace and name instead of a node, which lets tags that have no
      // ONode, such as those made by renderFakeNode, ask for a fake child of their own.
      return DesignTimeUtil.getFakeChildElement(docContextRAD, fakeTagNamespace, fakeTagName);
    }
    
    protected String getAlternateElement(DesignTimeDocumentContext docContextRAD,
                                         ONode jspNodeRAD) {
      // A non-null fragment here makes render hand the node to renderAlternate instead of running
      // its own handler.
      return DesignTimeUtil.getAlternateElement(docContextRAD, jspNodeRAD);
    }
    
    /**
     * Renders an optional fake child ahead of the real children. Only the real children's result
     * is returned: the fake child's value is overwritten by the call to super.renderChildren.
     */
    protected int renderChildren(DesignTimeDocumentContext docContextRAD,
                                 PageContext pageContextRAD,
                                 ONode jspNodeRAD)
    {
      int jspTagEVAL = 0;

        // render a fake child if one exists
        if (jspNodeRAD.mayHaveChildren() && (addFakeChild(docContextRAD, jspNodeRAD))) {
          jspTagEVAL = renderFakeChild(docContextRAD, pageContextRAD, jspNodeRAD);
        }

        // render all the children of it now if there are any children to this node
        jspTagEVAL = super.renderChildren(docContextRAD, pageContextRAD, jspNodeRAD);

        return jspTagEVAL;
    }
    
    /**
     * Parses the fake child fragment for jspNode and runs its element as a tag whose parent is
     * jspNode's registered action. The fake element takes jspNode's namespace when it declares
     * none, and jspNode's namespace and name are passed on so renderFakeNode can fetch the same
     * fragment again by namespace and name to read its attributes.
     */
    protected int renderFakeChild(DesignTimeDocumentContext docContextRAD,
                                  PageContext pageContextRAD,
                                  ONode jspNodeRAD) {
        int jspTagEVAL = 0;

        String namespace;
        String name = jspNodeRAD.getName();

        namespace = jspNodeRAD.getContentInfo().getNamespaceUri();

        String fakeChildElementFragment = getFakeChild(docContextRAD, jspNodeRAD);
        if (fakeChildElementFragment != null) {
          Document docRAD = XMLFragmentParser.parse(fakeChildElementFragment);
          if (docRAD != null) {
            Node node = docRAD.getFirstChild();
            if (node != null) {
              String fakeChildNamespace = node.getNamespaceURI();
              if (fakeChildNamespace == null) {
                fakeChildNamespace = namespace;
              }
              String fakeChildName = node.getLocalName();
              
              // The cast needs jspNode's action to be a classic Tag; when no action is registered
              // a null parent is passed through.
              jspTagEVAL = renderFakeNode(docContextRAD, pageContextRAD,
                                          namespace, name,
                                          (Tag)docContextRAD.getAction(jspNodeRAD),
                                          fakeChildNamespace,
                                          fakeChildName);
            }
          }
        }
        
        return jspTagEVAL;
    }
    
    /**
     * Wraps currentParentJspNode in an extra tag named by customParentTagNamespace and
     * customParentTagName, running that tag's life cycle with the node itself as the body.
     * Tag-file elements and classes that cannot be created give 0, all errors are swallowed, and
     * unlike render this method leaves System.out and System.err alone.
     */
    public int renderCustomParentNode(DesignTimeDocumentContext docContextRAD,
                                      PageContext pageContextRAD,
                                      ONode currentParentJspNodeRAD,
                                      String customParentTagNamespace,
                                      String customParentTagName) {
        int jspTagEVAL = 0;

        // Once a custom parent is cached for the node, a repeated call for it, including one made
        // while its body is rendering, does nothing and returns 0.
        if (docContextRAD.getCustomParentTag(currentParentJspNodeRAD) != null) return jspTagEVAL;

        ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
        try {
            Thread.currentThread().
                    setContextClassLoader(docContextRAD.getWebAppThread().getClassLoader());

            DesignTimeContext context = docContextRAD.getDesignTimeContext();

            // The class name comes from the design-time context first; only when it has none is
            // the name built by RenderUtils from namespace and name.
            String tagClassName =
                context.getQualifiedActionName(customParentTagNamespace, customParentTagName);
            if (tagClassName == null)
                tagClassName =
                    RenderUtils.getQualifiedActionName(docContextRAD, customParentTagNamespace,
                                                       customParentTagName);
            Class actionClass =
                RenderUtils.getActionClass(context, docContextRAD, customParentTagNamespace, customParentTagName,
                                           tagClassName);

            Tag t = (Tag)RenderUtils.createTag(actionClass);
            if (t != null) {
                XmlKey xmlKeyRAD =
                    ImmutableXmlKey.createElementKey(customParentTagNamespace,
                                                     customParentTagName);
                boolean isTagFileElement =
                    DesignTimeUtil.getMetadataResolver(docContextRAD).isTagFileElement(xmlKeyRAD);
                // Tag-file elements are kept out of this classic-Tag path; the return still passes
                // through finally, which restores the loader.
                if (isTagFileElement) return jspTagEVAL;

                // Add page context to tag
                t.setPageContext(pageContextRAD);

                // Set parent tag
                t.setParent((Tag)getParentTag(docContextRAD, currentParentJspNodeRAD));

                // add custom tag t to the custom tag cache
                docContextRAD.cacheCustomParentTag(currentParentJspNodeRAD, t);

                // initialize tag
                tagInitialize(docContextRAD, pageContextRAD, t);

                // set the attributes from the fake child fragment
                Method[] methods = actionClass.getMethods();

                // The parent node may lack content info, in which case a null namespace is passed
                // on to the fake child lookup. The tag was cached above, before running, so
                // getParentTag, which checks the node's own custom parent first, makes it the
                // parent of the node's tag while the body renders.
                String currentParentJspNodeNS = null;
                if (currentParentJspNodeRAD.getContentInfo() != null) {
                    currentParentJspNodeNS =
                            currentParentJspNodeRAD.getContentInfo().getNamespaceUri();
                }

                // The extra tag's attributes are read from the fake child fragment found for the
                // current parent's namespace and name, not from any attribute on the node.
                setFakeTagAttributes(docContextRAD, pageContextRAD, currentParentJspNodeNS ,
                                     currentParentJspNodeRAD.getName(), customParentTagNamespace,
                                     customParentTagName, t, methods);

                // process the custom parent tag
                jspTagEVAL =
                        _executeCustomParentTag(docContextRAD, pageContextRAD, currentParentJspNodeRAD,
                                                t);
            }
        } catch (Throwable t) {
            // errors are ignored
        } finally {
            Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
        }
        return jspTagEVAL;
    }

    /**
     * Renders the body of a custom parent tag. For the document itself each node the iterator
     * yields is rendered in turn, with the renderer DesignTimeEngine picks when DesignTimeUtil
     * says one may exist and with the default DesignTimeRenderer otherwise; any other node is
     * rendered once the same way. The value returned is the last renderer's result.
     */
    public int renderCurrentParentJspNode(DesignTimeDocumentContext docContextRAD,
                                          PageContext pageContextRAD,
                                          ONode currentParentJspNodeRAD) {
        int jspTagEVAL = 0;

        if (currentParentJspNodeRAD == docContextRAD.getDocument()) {
            NodeIterator ni =
                docContextRAD.getDocument().createNodeIterator(currentParentJspNodeRAD, null, true);

            ONode jspNodeChild;
            // 5 stops the rendering of the remaining nodes
            while ((jspTagEVAL != 5) &&
                   ((jspNodeChild = (ONode)ni.nextNode()) != null)) {
                if (DesignTimeUtil.mayHaveDesignTimeRenderer(jspNodeChild)) {
                    DesignTimeRenderer dtr =
                        DesignTimeEngine._mINSTANCE.getRenderer(docContextRAD, jspNodeChild);
                    jspTagEVAL = dtr.render(docContextRAD, pageContextRAD, jspNodeChild);
                } else {
                    jspTagEVAL =
                            DesignTimeRenderer.getInstance().render(docContextRAD, pageContextRAD,
                                                                    jspNodeChild);
                }
            }
            // The iterator is detached after the loop, whether the loop ended on 5 or ran out of
            // nodes.
            ni.detach();
        } else if (DesignTimeUtil.mayHaveDesignTimeRenderer(currentParentJspNodeRAD)) {
            DesignTimeRenderer dtr =
                DesignTimeEngine._mINSTANCE.getRenderer(docContextRAD, currentParentJspNodeRAD);
            jspTagEVAL = dtr.render(docContextRAD, pageContextRAD, currentParentJspNodeRAD);
        } else {
            jspTagEVAL =
                    DesignTimeRenderer.getInstance().render(docContextRAD, pageContextRAD,
                                                            currentParentJspNodeRAD);
        }
        
        return jspTagEVAL;
    }
    
    public boolean canRenderChildPlaceHolder(DesignTimeDocumentContext docContext, ONode jspNode,
                                             ONode jspNodeChild) {
        // not supported by default.  Override if you need to...
        return false;
    }

    public boolean renderAsAncestor(DesignTimeDocumentContext docContext, ONode jspNode,
                                    boolean fInsideContainer) {
        // not supported by default.  Override if you need to...
        return false;
    }

    public int getRendererType() {
        return 4;
    }

    public String processResponse(DesignTimeDocumentContext docContext, String htmlResponse) {
      htmlResponse = super.processResponse(docContext, htmlResponse);
      
      int startFrom = 0;
      int startIndex = -1;
      
      String marker = "background-image:url("; //$NON-NLS-1$
      
      // look for all occurrences of the string
      while( (startIndex = htmlResponse.indexOf(marker, startFrom++)) != -1 ) {
        int endIndex = htmlResponse.indexOf(")", startIndex); //$NON-NLS-1$
        // A marker with no closing parenthesis after it is left alone; the search start moves up
        // by one each round until it passes that marker.
        if( endIndex != -1 ) {
          startFrom = endIndex + 1;
          String replaceStr =
            htmlResponse.substring(startIndex + marker.length(), endIndex);
          
          if( replaceStr != null ) {
            String path = replaceStr.trim();
            // Process an absolute path without a scheme
            if (path != null && path.startsWith("/") && path.indexOf(":") == -1) //$NON-NLS-1$ //$NON-NLS-2$
              path = RenderUtils.processResourceUrlPath(docContext.getWebAppThread().getContextPath(), path);
            // The string is rebuilt around the new path, keeping everything before it and
            // everything from the closing parenthesis on; a null path leaves that occurrence
            // unchanged.
            if ( path != null ) {
              StringBuffer sb =
                  new StringBuffer(htmlResponse.substring(0, startIndex + marker.length()));
              sb.append(path);
              sb.append(htmlResponse.substring(endIndex));
              htmlResponse = sb.toString();
            } //if( path != null )
          } //if( replaceStr != null )
        } //if( endIndex != -1 )
      } //while( (startIndex = htmlResponse.indexOf(marker, startFrom++)) != -1 )

      return htmlResponse;
    }

    /**
     * Post-processes the view produced for sourceNode. Resource references in body, img, link,
     * input, base, table, td and tr elements are rewritten by RenderUtils.processResource against
     * the context path and the document's base URL path; the view may be a single ONode or a List
     * of them, and any other type is skipped. A border is then added when showOuterBorder is set,
     * or when the source is empty and showBorderWhenEmpty is set, before the inherited processing
     * runs.
     */
    public void process(DesignTimeDocumentContext docContextRAD,
                        ONode sourceNodeRAD, Object viewNodeRAD) {

      // handle image, link, body (base) and table elements
      Object[] nodeItems = { HtmlMetadataKeys.BODY_EL, HtmlMetadataKeys.IMG_EL, HtmlMetadataKeys.LINK_EL,
                             HtmlMetadataKeys.INPUT_EL,
                             HtmlMetadataKeys.BASE_EL,
                             HtmlMetadataKeys.TABLE_EL, HtmlMetadataKeys.TD_EL,
                             HtmlMetadataKeys.TR_EL};
      MetadataNodeFilter oMetadataNodeFilter = new MetadataNodeFilter(nodeItems);

      if (viewNodeRAD instanceof ONode) {
        RenderUtils.processResource(docContextRAD.getViewDocument(),
                                    docContextRAD.getWebAppThread().getContextPath(),
                                    docContextRAD.getDocument().getBaseURL().getPath(),
                                    (ONode)viewNodeRAD,
                                    oMetadataNodeFilter);
      } else if (viewNodeRAD instanceof List) {
        // Each list element is cast to ONode, so an element of another type makes process throw
        // ClassCastException.
        List l = (List)viewNodeRAD;
        Iterator i = l.iterator();
        while (i.hasNext()) {
          RenderUtils.processResource(docContextRAD.getViewDocument(),
                                      docContextRAD.getWebAppThread().getContextPath(),
                                      docContextRAD.getDocument().getBaseURL().getPath(),
                                      (ONode)i.next(),
                                      oMetadataNodeFilter);
        }
      }

      boolean isEmpty = true;

      // A node that cannot have children counts as empty, as does one whose child count is zero.
      if ((sourceNodeRAD.mayHaveChildren()) && (sourceNodeRAD.getChildCount() != 0))
        isEmpty = false;

      boolean showBorderWhenEmpty =
        DesignTimeUtil.showBorderWhenEmpty(docContextRAD, sourceNodeRAD);
      // show border regardless of whether the sourcenode is empty or not?
      boolean showOuterBorder =
        DesignTimeUtil.showOuterBorder(docContextRAD, sourceNodeRAD);
      
      if ((showOuterBorder) || (isEmpty && showBorderWhenEmpty)) {
        if (viewNodeRAD instanceof ONode) {
          showBorder(docContextRAD, sourceNodeRAD, (ONode)viewNodeRAD);
        } else if (viewNodeRAD instanceof List) {
          List l = (List)viewNodeRAD;
          Iterator i = l.iterator();
          while (i.hasNext()) {
            showBorder(docContextRAD, sourceNodeRAD, (ONode)i.next());
          }
        }
      }

      super.process(docContextRAD, sourceNodeRAD, viewNodeRAD);
    }
    
    protected void tagInitialize(DesignTimeDocumentContext docContext,
                                 PageContext pageContext,
                                 Object tag) {
        // do nothing by default
    }
    
    /**
     * Copies each attribute on jspNode into the handler through a public setter whose name is set
     * followed by RenderUtils.capitalize of the attribute name, looked up with
     * RenderUtils.findMethod in methods. Attributes without such a setter are skipped; conversion
     * or invocation errors propagate to the caller, where render reports them.
     */
    protected void setTagAttributes(PageContext pageContext, ONode jspNode, Object obj,
                                    Method[] methods) throws Exception {
        // set all attributes
        Iterator it = jspNode.getElementAttributes();
        while (it.hasNext()) {
            OAttribute attr = (OAttribute)it.next();
            String attrName = attr.getName();

            String attrSetter = new StringBuffer().append("set").append(RenderUtils.capitalize(attrName)).toString();
            Method m = RenderUtils.findMethod(methods, attrSetter);
            if (m != null) {
                setTagAttribute(pageContext, m, obj, attr.getValue());
            }
        }
    }
    
    /**
     * Same setter matching as setTagAttributes, but names and values come from the attributes of
     * the fragment's first element; a null fragment, a failed parse or an element without
     * attributes sets nothing. The before, after and alternate tags are all configured this way.
     */
    protected void setAlternateElementAttributes(DesignTimeDocumentContext docContextRAD,
                                                 PageContext pageContextRAD,
                                                 ONode jspNodeRAD,
                                                 Tag tagRAD,
                                                 Method[] methods,
                                                 String alternateElement) throws Exception {

        if (alternateElement != null) {
            Document docRAD = XMLFragmentParser.parse(alternateElement);
            if (docRAD != null) {
                Node node = docRAD.getFirstChild();
                if (node != null) {
                  NamedNodeMap attrs = node.getAttributes();
                  if (attrs != null) {
                    for (int i = 0; i < attrs.getLength(); ++i) {
                        Node n = attrs.item(i);
                        if (n != null) {
                          String attrName = n.getNodeName();
                          String attrSetter = new StringBuffer().append("set").append(RenderUtils.capitalize(attrName)).toString();
                          Method m = RenderUtils.findMethod(methods, attrSetter);
                          if (m != null) {
                              setTagAttribute(pageContextRAD, m, tagRAD, n.getNodeValue());
                          }
                        }
                    }
                  }
                }
            }
        }
    }
    
    /**
     * Applies the default attribute values DesignTimeUtil supplies for design time, pairing names
     * and values by index. Lists of different lengths are treated as unusable and nothing is set;
     * a name the node already has a value for is skipped, and each remaining value goes through
     * setDesignTimeTagAttribute so a subclass can intercept it.
     */
    protected void setDesignTimeTagAttributes(DesignTimeDocumentContext docContextRAD,
                                              PageContext pageContextRAD,
                                              ONode jspNodeRAD,
                                              Tag tag,
                                              Method[] methods) throws Exception {
        // set all the design time created attributes
        List alNames = 
            DesignTimeUtil.getDesignTimeTagAttributeNames(docContextRAD, jspNodeRAD);
        List alValues = 
            DesignTimeUtil.getDesignTimeTagAttributeValues(docContextRAD, jspNodeRAD);

        if( alNames.size() != alValues.size() )
            return;
        
        int size = alNames.size();
        for (int i=0; i < size; ++i) {
            // get this att info
            String attrName = (String)alNames.get(i);
            // if the value has been set on the node already, then we don't
            // have to set the default value.            
            if(jspNodeRAD.getAttributeValue(attrName) != null)
              continue;
            
            String attrSetter = new StringBuffer().append("set").append(RenderUtils.capitalize(attrName)).toString();
            Method m = RenderUtils.findMethod(methods, attrSetter);
            if (m != null) {
                setDesignTimeTagAttribute(docContextRAD, pageContextRAD, jspNodeRAD, m, tag,
                                          (String)alValues.get(i));
            }
        }
    }

    /**
     * Sets a fake or custom parent tag's attributes from the fake child fragment found for
     * parentTagNamespace and parentTagName, using the same setter matching as setTagAttributes.
     */
    protected void setFakeTagAttributes(DesignTimeDocumentContext docContextRAD,
                                        PageContext pageContextRAD,
                                        String parentTagNamespace,
                                        String parentTagName,
                                        String fakeTagNamespace,
                                        String fakeTagName,
                                        Tag fakeTag,
                                        Method[] methods) throws Exception {

        String fakeChildElementFragment =
            getFakeChild(docContextRAD, parentTagNamespace, parentTagName);
        if (fakeChildElementFragment != null) {
            Document docRAD = XMLFragmentParser.parse(fakeChildElementFragment);
            if (docRAD != null) {
                Node node = docRAD.getFirstChild();
                if (node != null) {
                    NamedNodeMap attrs = node.getAttributes();
                    if (attrs != null) {
                        for (int i = 0; i < attrs.getLength(); ++i) {
                            Node n = attrs.item(i);
                            if (n != null) {
                                String attrName = n.getNodeName();
                                String attrSetter = new StringBuffer().append("set").append(RenderUtils.capitalize(attrName)).toString();
                                Method m = RenderUtils.findMethod(methods, attrSetter);
                                if (m != null) {
                                    setTagAttribute(pageContextRAD, m, fakeTag,
                                                    n.getNodeValue());
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts the string value to the setter's first parameter type and invokes it. An int
     * parameter goes through new Integer, so 12 becomes 12 while abc or null throws
     * NumberFormatException; a boolean parameter goes through new Boolean, which yields true only
     * for true in any letter case and false otherwise, null included. Any other parameter gets the
     * string itself, or null when it contains a <%= expression, so <%= x %> is never passed on as
     * text.
     */
    protected void setTagAttribute(PageContext pageContext, Method m,
                                   Object obj, String value) throws Exception {

        Class[] paramType = m.getParameterTypes();
        // does the method have any parameters at all
        if (paramType.length == 0) {
            // args holds a single value, so only one-parameter setters can be invoked; a setter
            // without parameters is skipped here.
            return;
        }

        Object[] args = {null};
        if (paramType[0] == Integer.TYPE) {
            args[0] = new Integer(value);
        } else if (paramType[0] == Boolean.TYPE) {
            args[0] = new Boolean(value);
        } else { // values containing a <%= expression are not evaluated
            if( value != null && value.indexOf("<%=") != -1 )
              value = null;
            args[0] = value;
        }

        // A non-null string handed to a parameter type that cannot hold a String makes invoke
        // throw IllegalArgumentException, which reaches the caller.
        m.invoke(obj, args);
    }
    
    /**
     * Hook for design-time default values; by default they are set exactly like node attributes.
     */
    protected void setDesignTimeTagAttribute(DesignTimeDocumentContext docContextRAD,
                                             PageContext pageContextRAD,
                                             ONode jspNodeRAD,
                                             Method m,
                                             Object obj,
                                             String value) throws Exception {
        setTagAttribute(pageContextRAD, m, obj, value);
    }
    
    protected Tag getCustomParentTag(DesignTimeDocumentContext docContextRAD,
                                                 ONode jspNode) {
      return docContextRAD.getCustomParentTag(jspNode);
    }
    
    /**
     * Finds the object to pass as a tag's parent, in order: a custom parent cached for the node,
     * one cached for its direct parent, then the action registered for the nearest ancestor that
     * is foreign content. It returns null when no such ancestor exists, and callers cast the
     * result to Tag or JspTag.
     */
    protected Object getParentTag(DesignTimeDocumentContext docContextRAD,
                                            ONode jspNode) {
        Object obj = getCustomParentTag(docContextRAD, jspNode);
        if (obj == null) {
            // process based on the parent jsp node
            ONode parent = jspNode.getParent();
            obj = getCustomParentTag(docContextRAD, parent);
            if (obj == null) {

                // The climb starts at the direct parent, so a parent that is itself foreign
                // content is used without going further up.
                while ((parent != null) && (!parent.isForeignContent())) {
                    parent = parent.getParent();
                }
                
                if (parent == null) return null;
              
                obj = docContextRAD.getAction(parent);
            }
        }
        return obj;
    }

    /**
     * Emits the before marker for the node; _executeTag and _executeSimpleTag call it ahead of
     * doStartTag or doTag, and postTagProcessing emits the matching after marker.
     */
    protected void preTagProcessing(DesignTimeDocumentContext docContext,
                                    PageContext pageContext,
                                    ONode jspNode, Object tag) {
        // renders before marker
      renderBeforeMarker(docContext, pageContext, jspNode);
    }
    
    /**
     * Overridable point around the handler's doStartTag; _executeTag, _executeBeforeTag and
     * _executeAfterTag go through it, while the custom-parent and fake paths call doStartTag
     * directly.
     */
    protected int doStartTag(DesignTimeDocumentContext docContext,
                             PageContext pageContext,
                             ONode jspNode, Tag tag) throws Throwable {
        return tag.doStartTag();
    }
    
    /**
     * Hook run just before doStartTag or doTag in _executeTag, _executeBeforeTag, _executeAfterTag
     * and _executeSimpleTag; setAttributesAfterDoStartTag is its counterpart right after that
     * call.
     */
    protected void setAttributesBeforeDoStartTag(DesignTimeDocumentContext docContext,
                                                 PageContext pageContext,
                                                 ONode jspNode,
                                                 Object tag) throws Exception {
        // do nothing by default
    }
    
    protected void setAttributesAfterDoStartTag(DesignTimeDocumentContext docContext,
                                                PageContext pageContext,
                                                ONode jspNode,
                                                Object tag) throws Exception {
        // do nothing by default
    }
    
    protected void postTagProcessing(DesignTimeDocumentContext docContext,
                                     PageContext pageContext,
                                     ONode jspNode, Object tag) {
        // render after marker
      renderAfterMarker(docContext, pageContext, jspNode);
    }
    
    /**
     * Only _executeTag calls doEndTag through this hook; the before, after, custom-parent and fake
     * paths call the handler's doEndTag directly.
     */
    protected int doEndTag(DesignTimeDocumentContext docContext,
                           PageContext pageContext,
                           ONode jspNode, Tag tag) throws Throwable {
        return tag.doEndTag();
    }
    
    /**
     * Checks the grammar's element definition for jspNode: for each required attribute it invokes
     * the getter named get followed by RenderUtils.capitalize of the name on the configured tag,
     * and returns false at the first null. A missing getter or one that throws counts as set, and
     * with no element definition the tag is taken as complete.
     */
    protected boolean requiredAttributesSet(DesignTimeDocumentContext docContext,
                                            PageContext pageContext,
                                            ONode jspNode, Tag tag, Method[] methods) {
        // get the element definition
        ElementDef ed = GrammarUtils.getElementDef(
          DesignTimeUtil.getGrammarResolver(docContext.getIdeNodeContext()), (OElement)jspNode);
        if (ed != null) {
          Iterator it = ed.getAttributeDefs().iterator();
          while (it.hasNext()) {
            AttributeDef ad = (AttributeDef)it.next();
            if (ad != null) {
              boolean required = ad.isRequired();
              if (required) {
                String attrName = ad.getName();
                
                String attrSetter = new StringBuffer().append("get").append(RenderUtils.capitalize(attrName)).toString();
                Method m = RenderUtils.findMethod(methods, attrSetter);
                if (m != null) {
                  try {
                    // A null argument array invokes the getter with no arguments.
                    Object obtainedValue = m.invoke(tag, null);
                    if (obtainedValue == null)
                      return false;
                  } catch (Throwable ignore) {
                  }
                }
              }
            }
          }
          
          return true;
        }
        
        return true;
    }
    
    /**
     * Creates and runs a tag that has no source node, named by fakeTagNamespace and fakeTagName,
     * under the given parentTag; its attributes come from the fake child fragment of the parent's
     * namespace and name. _executeFakeTag then renders the fake tag's own fake child through
     * renderFakeTagChild, so fake tags nest as deep as fake child fragments keep naming further
     * elements. Tag-file elements and classes that cannot be created give 0, errors are swallowed,
     * and finally restores the loader.
     */
    protected int renderFakeNode(DesignTimeDocumentContext docContextRAD,
                               PageContext pageContextRAD,
                               String parentTagNamespace,
                               String parentTagName,
                               Tag parentTag,
                               String fakeTagNamespace,
                               String fakeTagName) {
        int jspTagEVAL = 0;
        
      ClassLoader currentClassLoaderRAD = Thread.currentThread().getContextClassLoader();
      try {
        Thread.currentThread().
          setContextClassLoader(docContextRAD.getWebAppThread().getClassLoader());

        DesignTimeContext context = docContextRAD.getDesignTimeContext();

        String tagClassName = context.getQualifiedActionName(fakeTagNamespace, fakeTagName);
        if (tagClassName == null)
          tagClassName = RenderUtils.getQualifiedActionName(docContextRAD,fakeTagNamespace, fakeTagName);
        Class actionClass = RenderUtils.getActionClass(context, docContextRAD, fakeTagNamespace, fakeTagName, tagClassName);

        Tag t = (Tag)RenderUtils.createTag(actionClass);
        if (t != null) {
          XmlKey xmlKeyRAD = ImmutableXmlKey.createElementKey(fakeTagNamespace, fakeTagName);
          boolean isTagFileElement =
            DesignTimeUtil.getMetadataResolver(docContextRAD).isTagFileElement(xmlKeyRAD);
          if (isTagFileElement) return jspTagEVAL;

          // Add page context to tag
          t.setPageContext(pageContextRAD);

          // Set parent tag
          t.setParent(parentTag);

          // initialize tag
          tagInitialize(docContextRAD, pageContextRAD, t);
                                                                
          // set the attributes from the fake child fragment
          Method[] methods = actionClass.getMethods();
          setFakeTagAttributes(docContextRAD, pageContextRAD,
                               parentTagNamespace, parentTagName,
                               fakeTagNamespace, fakeTagName, t, methods);

          // process the fake tag
          jspTagEVAL = _executeFakeTag(docContextRAD, pageContextRAD,
                                       parentTagNamespace, parentTagName,
                                       fakeTagNamespace, fakeTagName,
                                       t);
        }
      } catch (Throwable t) {
        // errors are ignored
      } finally {
        Thread.currentThread().setContextClassLoader(currentClassLoaderRAD);
      }
      return jspTagEVAL;
    }
    
    /**
     * Looks up the fake child fragment for the fake tag's own namespace and name and renders its
     * first element under fakeTag; no fragment, a failed parse or an empty document renders
     * nothing and returns 0, which is where nesting of fake tags ends.
     */
    protected int renderFakeTagChild(DesignTimeDocumentContext docContextRAD,
                                     PageContext pageContextRAD,
                                     String fakeTagNamespace,
                                     String fakeTagName,
                                     Tag fakeTag) {
        int jspTagEVAL = 0;
        
        String fakeChildElementFragment = getFakeChild(docContextRAD, fakeTagNamespace, fakeTagName);
        if (fakeChildElementFragment != null) {
           Document docRAD = XMLFragmentParser.parse(fakeChildElementFragment);
           if (docRAD != null) {
            Node node = docRAD.getFirstChild();
            if (node != null) {
              String fakeTagFakeChildNamespace = node.getNamespaceURI();
              if (fakeTagFakeChildNamespace == null) fakeTagFakeChildNamespace = fakeTagNamespace;
              String fakeTagFakeTagName = node.getLocalName();
              
              jspTagEVAL = renderFakeNode(docContextRAD, pageContextRAD,
                                          fakeTagNamespace, fakeTagName,
                                          fakeTag,
                                          fakeTagFakeChildNamespace,
                                          fakeTagFakeTagName);
            }
          }
        }
        
        return jspTagEVAL;
    }
    
    /**
     * The same generic image path is returned whatever the node.
     */
    protected String getNodeGenericIcon(DesignTimeDocumentContext docContext, ONode node) {
        return "images/customTag.gif"; //$NON-NLS-1$
    }
    
    /**
     * Draws the node through the inherited renderer; render, renderAlternate and renderAsIcon use
     * it when no handler runs.
     */
    protected int renderIcon(DesignTimeDocumentContext docContextRAD,
                             PageContext pageContextRAD,
                             ONode jspNodeRAD) {
        return super.render(docContextRAD, pageContextRAD, jspNodeRAD);
    }
    
    /**
     * Returning true tells the calling render methods that a message was reported, so they skip
     * their stack-trace log; the default false leaves that logging to them.
     */
    protected boolean handleException(DesignTimeDocumentContext docContext,
                                      PageContext pageContext,
                                      ONode jspNode,
                                      Throwable t) {
        // do nothing by default
        return false;
    }
    
    /**
     * Class name built by RenderUtils from the node's own namespace and local name, the fallback
     * lookup used by canRender and by render for tag-file elements.
     */
    protected String getQualifiedActionName(DesignTimeDocumentContext docContext, ONode foreignSourceNode) {
      return RenderUtils.getQualifiedActionName(docContext, foreignSourceNode.getContentInfo().getNamespaceUri(), foreignSourceNode.getName());
    }

    /**
     * Adds a light solid border to a view element whose content type is 1. A positive numeric
     * border attribute is kept and nothing changes; a zero, negative or non-numeric one is
     * removed. When the element's style then has no border-width, 1px is set, plus border-style
     * solid and border-color #D2D2D2 where those are absent; for border="0" with no style the
     * attribute goes and all three properties are added.
     */
    protected void showBorder(DesignTimeDocumentContext docContext, ONode sourceNode,
                              ONode viewNode) {
        boolean processShowBorder = (viewNode.getOContentType() == 1);

        if (processShowBorder) {
          try {
            if (viewNode.getAttributeValue("border") != null) {
              int border = (new Integer(viewNode.getAttributeValue("border"))).intValue();
              if (border > 0) return;
              // explicitly we want no border
              // remove the border 0 attribute...
              viewNode.removeAttribute("border");
            }
          } catch (NumberFormatException ignore) {
            // remove the ill-formed "border" attribute

            viewNode.removeAttribute("border");
          }

          // The cast assumes a view node of this content type is an OElement with a style
          // declaration.
          OElement elem = (OElement)viewNode;
          OCSSStyleDeclaration styleDecl = elem.getStyleDeclaration();
          if (styleDecl.getProperty("border-width") == null) {
            styleDecl.setProperty("border-width", "1px", "");

            if (styleDecl.getProperty("border-style") == null)
              styleDecl.setProperty("border-style", "solid", "");

            if (styleDecl.getProperty("border-color") == null)
              styleDecl.setProperty("border-color", "#D2D2D2", "");
          }
        }
    }

    /**
     * Drives the classic tag life cycle for jspNode: before marker, pre-start hook, doStartTag,
     * post-start hook, body setup when buffered, children rendered and repeated while an
     * IterationTag asks for EVAL_BODY_AGAIN, popBody, doEndTag, release, after marker. The first
     * Throwable from a guarded step is kept and rethrown only after every closing step has run, so
     * release, the after marker and the loader reset happen even on failure.
     */
    private int _executeTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                            ONode jspNode, Tag tag) throws Throwable {
        int jspTagStartEVAL = -1;
        int jspTagEVAL = 0;
        Throwable throwable = null;
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();


        try {

            // The loader is switched only when the thread is not already using the web app's
            // loader, and the finally block repeats that test before putting the saved one back.
            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getClassLoader());
            }

            // perform pre tag processing
            // render before mark information
            preTagProcessing(docContext, pageContext, jspNode, tag);

            // set Attributes before doStartTag() is called
            setAttributesBeforeDoStartTag(docContext, pageContext, jspNode, tag);

            // call doStartTag()
            try {
                jspTagStartEVAL =
                        doStartTag(docContext, pageContext, jspNode, tag);
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }

            // set Attributes after doStartTag() is called
            setAttributesAfterDoStartTag(docContext, pageContext, jspNode, tag);

            // make additional check for tags that have body content...
            try {
                // EVAL_BODY_BUFFERED gives the BodyTag a fresh BodyContent from pushBody, so
                // children write into that buffer; the popBody below is keyed on the same start
                // value.
                if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                    BodyContent bodyContent;
                    bodyContent = pageContext.pushBody();

                    ((BodyTag)tag).setBodyContent(bodyContent);
                    ((BodyTag)tag).doInitBody();
                }
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }
        } finally {
            try {
                do {
                    // The do-while renders children once even when doStartTag returned SKIP_BODY
                    // or failed; a repeat needs a start value other than SKIP_BODY, an
                    // IterationTag, no recorded error and doAfterBody returning EVAL_BODY_AGAIN.
                    // If doAfterBody returns EVAL_BODY_AGAIN twice and then SKIP_BODY, the
                    // children render three times.
                    renderChildren(docContext, pageContext, jspNode);
                } while ((jspTagStartEVAL != Tag.SKIP_BODY) &&
                         (tag instanceof IterationTag) &&
                         (throwable == null) &&
                         (((IterationTag)tag).doAfterBody() ==
                          IterationTag.EVAL_BODY_AGAIN));
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            } finally {
                try {
                    // up the taglib stack if we have buffered the body before...
                    if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                        pageContext.popBody();
                    }

                    try {
                        jspTagEVAL = doEndTag(docContext, pageContext, jspNode, tag);
                    }
                    catch (Throwable t) {
                        if (throwable == null) {
                            throwable = t;
                        }
                    } finally {
                        // release runs whether or not doEndTag threw, and the tag instance is not
                        // used again here afterwards.
                        tag.release();
                    }
                } finally {
                    // perform post tag processing
                    // render after mark information
                    postTagProcessing(docContext, pageContext, jspNode, tag);

                    if (docContext.getWebAppThread().getClassLoader() !=
                        currentClassLoader) {
                        Thread.currentThread().setContextClassLoader(currentClassLoader);
                    }
                }
            }
        }
        // Only the first recorded Throwable is rethrown and later ones are dropped. An exception
        // from preTagProcessing or either attribute hook is not recorded; it still passes through
        // every finally block and then leaves the method.
        if (throwable != null) {
            throw throwable;
        }

        return jspTagEVAL;
    }
    
    /**
     * Same life cycle as _executeTag for the extra parent tag built by renderCustomParentNode,
     * with renderCurrentParentJspNode as the body and without markers or attribute hooks. The body
     * loop does not look at recorded errors, so an IterationTag whose doStartTag failed still
     * reaches doAfterBody, because the start value stays -1.
     */
    private int _executeCustomParentTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                            ONode currentParentJspNode,
                            Tag customParentTag) throws Throwable {
        int jspTagStartEVAL = -1;
        int jspTagEVAL = 0;
        Throwable throwable = null;
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();


        try {

            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getClassLoader());
            }
            
            // call doStartTag()
            try {
                jspTagStartEVAL =
                        customParentTag.doStartTag();
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }

            // make additional check for tags that have body content...
            try {
                if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                    BodyContent bodyContent;
                    bodyContent = pageContext.pushBody();

                    ((BodyTag)customParentTag).setBodyContent(bodyContent);
                    ((BodyTag)customParentTag).doInitBody();
                }
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }
        } finally {
            try {
                do {
                  renderCurrentParentJspNode(docContext, pageContext, currentParentJspNode);
                } while ((jspTagStartEVAL != Tag.SKIP_BODY) &&
                         (customParentTag instanceof IterationTag) &&
                         (((IterationTag)customParentTag).doAfterBody() ==
                          IterationTag.EVAL_BODY_AGAIN));
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            } finally {
                try {
                    // up the taglib stack if we have buffered the body before...
                    if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                        pageContext.popBody();
                    }

                    try {
                        jspTagEVAL = customParentTag.doEndTag();
                    }
                    catch (Throwable t) {
                        if (throwable == null) {
                            throwable = t;
                        }
                    } finally {
                        customParentTag.release();
                    }
                } finally {
                    if (docContext.getWebAppThread().getClassLoader() !=
                        currentClassLoader) {
                        Thread.currentThread().setContextClassLoader(currentClassLoader);
                    }
                }
            }
        }
        if (throwable != null) {
            throw throwable;
        }

        return jspTagEVAL;
    }
    
    /**
     * Same steps as _executeCustomParentTag for a fake tag, with renderFakeTagChild as the body;
     * that call goes back into renderFakeNode when the fake tag has a fake child of its own.
     */
    private int _executeFakeTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                                String parentTagNamespace,
                                String parentTagName,
                                String fakeTagNamespace,
                                String fakeTagName, Tag fakeTag) throws Throwable {
        int jspTagStartEVAL = -1;
        int jspTagEVAL = 0;
        Throwable throwable = null;
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();


        try {

            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getClassLoader());
            }
            
            // call doStartTag()
            try {
                jspTagStartEVAL = fakeTag.doStartTag();
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }

            // make additional check for tags that have body content...
            try {
                if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                    BodyContent bodyContent;
                    bodyContent = pageContext.pushBody();

                    ((BodyTag)fakeTag).setBodyContent(bodyContent);
                    ((BodyTag)fakeTag).doInitBody();
                }
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            }
        } finally {
            try {
                do {
                    renderFakeTagChild(docContext, pageContext,  fakeTagNamespace, fakeTagName, fakeTag);
                } while ((jspTagStartEVAL != Tag.SKIP_BODY) &&
                         (fakeTag instanceof IterationTag) &&
                         (((IterationTag)fakeTag).doAfterBody() ==
                          IterationTag.EVAL_BODY_AGAIN));
            } catch (Throwable t) {
                if (throwable == null) {
                    throwable = t;
                }
            } finally {
                try {
                    // up the taglib stack if we have buffered the body before...
                    if (jspTagStartEVAL == BodyTag.EVAL_BODY_BUFFERED) {
                        pageContext.popBody();
                    }

                    try {
                        jspTagEVAL = fakeTag.doEndTag();
                    }
                    catch (Throwable t) {
                        if (throwable == null) {
                            throwable = t;
                        }
                    } finally {
                        fakeTag.release();
                    }
                } finally {
                    if (docContext.getWebAppThread().getClassLoader() !=
                        currentClassLoader) {
                        Thread.currentThread().setContextClassLoader(currentClassLoader);
                    }
                }
            }
        }
        if (throwable != null) {
            throw throwable;
        }

        return jspTagEVAL;
    }
    
    /**
     * Runs a before tag as an opening wrapper: doStartTag and doEndTag are called back to back
     * with no body of the tag's own, and release follows doEndTag. When processChildren is true,
     * jspNode's children are rendered after release and their result replaces doEndTag's; any
     * Throwable is rethrown once the loader is restored.
     */
    private int _executeBeforeTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                            ONode jspNode,
                            Tag beforeTag, boolean processChildren) throws Throwable {
        int jspTagEVAL = 0;
        Throwable throwable = null;
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();

        try {

            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getClassLoader());
            }
            
            try {
                // The id is before_ followed by what getNodeId returns for jspNode. Failures in
                // this block, including a handler class with no public setId(String), for which
                // getMethod throws NoSuchMethodException, are ignored, so the tag still runs
                // without an id.
                String idValue =
                  new StringBuffer()
                  .append("before_")
                  .append(DesignTimeRenderer.getInstance().getNodeId(jspNode)).toString();
                
                // set Attributes before doStartTag() is called
                setAttributesBeforeDoStartTag(docContext, pageContext, jspNode, beforeTag);
                
                // mark the before tag with an id derived from the node id
                Method setIdMethod =
                  beforeTag.getClass().getMethod("setId", new Class[] {String.class});
                if (setIdMethod != null) {
                  setIdMethod.invoke(beforeTag, new Object[] { idValue });
                }
                
              } catch (Throwable ignored) {
              }
              
              // The start value is not kept; a wrapper tag has no body to process, so only
              // doEndTag's result matters.
              doStartTag(docContext, pageContext, jspNode, beforeTag);              

              setAttributesAfterDoStartTag(docContext, pageContext, jspNode, beforeTag);

              jspTagEVAL = beforeTag.doEndTag();
              beforeTag.release();

              if (processChildren) {
                jspTagEVAL = renderChildren(docContext, pageContext, jspNode);
              }
        } catch (Throwable t) {
            if (throwable == null) {
                throwable = t;
            }
        } finally {
            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(currentClassLoader);
            }
        }

        if (throwable != null) {
            throw throwable;
        }

        return jspTagEVAL;
    }
    
    /**
     * Counterpart of _executeBeforeTag for the closing wrapper: the id prefix is after_, no
     * children are rendered, and doEndTag's value becomes the result returned by renderTagFragment
     * and renderIncludeTagFragment.
     */
    private int _executeAfterTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                            ONode jspNode,
                            Tag afterTag) throws Throwable {
        int jspTagEVAL = 0;
        Throwable throwable = null;
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();

        try {

            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getClassLoader());
            }
            
            try {
              String idValue =
                new StringBuffer()
                .append("after_")
                .append(DesignTimeRenderer.getInstance().getNodeId(jspNode)).toString();

              // set Attributes before doStartTag() is called
              setAttributesBeforeDoStartTag(docContext, pageContext, jspNode, afterTag);
              
              // mark the after tag with an id derived from the node id
              Method setIdMethod =
                afterTag.getClass().getMethod("setId", new Class[] {String.class});
              if (setIdMethod != null) {
                setIdMethod.invoke(afterTag, new Object[] { idValue });
              }
              
            } catch (Throwable ignored) {
            }

            doStartTag(docContext, pageContext, jspNode, afterTag);              

            setAttributesAfterDoStartTag(docContext, pageContext, jspNode, afterTag);

            jspTagEVAL = afterTag.doEndTag();
            afterTag.release();
        } catch (Throwable t) {
            if (throwable == null) {
                throwable = t;
            }
        } finally {
            if (docContext.getWebAppThread().getClassLoader() !=
                currentClassLoader) {
                Thread.currentThread().setContextClassLoader(currentClassLoader);
            }
        }

        if (throwable != null) {
            throw throwable;
        }

        return jspTagEVAL;
    }
    
    /**
     * Runs a tag-file handler through doTag between the before and after markers, framing its
     * output with HTML comments that carry the tag file URL when the metadata resolver knows one.
     * Unlike the classic paths it installs the web app's document class loader, and exceptions
     * from doTag are not captured but leave after the finally block has written the closing
     * output.
     */
    private void _executeSimpleTag(DesignTimeDocumentContext docContext,
                            PageContext pageContext,
                                                ONode jspNode,
                                                SimpleTagSupport tag) throws Throwable {
        URL tagFileURL = null;
        
        XmlKey xmlKeyRAD = ImmutableXmlKey.createElementKey(jspNode.getContentInfo().getNamespaceUri(), jspNode.getName());
        
        // A null URL means neither the BEGIN nor the END comment is written, while the markers and
        // the empty comment still are.
        tagFileURL = DesignTimeUtil.getMetadataResolver(docContext).getTagFileLocation(xmlKeyRAD);
            
        ClassLoader currentClassLoader =
            Thread.currentThread().getContextClassLoader();

        try {

            if (docContext.getWebAppThread().getDocClassLoader(docContext) !=
                currentClassLoader) {
              
              Thread.currentThread().setContextClassLoader(docContext.getWebAppThread().getDocClassLoader(docContext));
            }

            // perform pre tag processing
            // render before mark information
            preTagProcessing(docContext, pageContext, jspNode, tag);
            
            if (tagFileURL != null) {
                renderOutput(docContext, pageContext, jspNode, 
                             new StringBuffer()
                             .append("<!-- oracle.DTE.TAGFILE.BEGIN ").append(tagFileURL.toString()).append(" -->").toString());
            }

            // set Attributes before doTag() is called
            setAttributesBeforeDoStartTag(docContext, pageContext, jspNode, tag);
            
            // call doTag()
            tag.doTag();

            // set Attributes after doTag() is called
            setAttributesAfterDoStartTag(docContext, pageContext, jspNode, tag);

        } finally {
          
          // Written on every exit, even when doTag throws, ahead of the END comment and the after
          // marker, so each opening written above has its closing counterpart.
          renderOutput(docContext, pageContext, jspNode, 
                       " <!-- -->");
          
          if (tagFileURL != null) {
              renderOutput(docContext, pageContext, jspNode, 
                           new StringBuffer()
                           .append("<!-- oracle.DTE.TAGFILE.END ").append(tagFileURL.toString()).append(" -->").toString());
          }

          // perform post tag processing
          // render after mark information
          postTagProcessing(docContext, pageContext, jspNode, tag);

          if (docContext.getWebAppThread().getClassLoader() !=
              currentClassLoader) {
            Thread.currentThread().setContextClassLoader(currentClassLoader);
          }
        }
    }

}
