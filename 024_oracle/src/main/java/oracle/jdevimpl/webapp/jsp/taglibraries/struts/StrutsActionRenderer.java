/*
 * Renders Struts tags in the page designer. When the project's HTML root holds
 * WEB-INF/struts-config.xml, the tag is run through the inherited JSP action rendering; otherwise
 * an icon is drawn. If running the tag's start or end throws, the plain element markup is emitted
 * instead. That markup is split at the children marker, so the start emits the part before the
 * children and the end emits the part after. Tags directly inside an un-namespaced head element,
 * and tags named select, emit nothing in that fallback.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts;

import java.net.URL;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.ide.Context;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.renderer.DesignTimeElementRenderer;
import oracle.jdevimpl.webapp.design.renderer.DesignTimeJspActionRenderer;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

public class StrutsActionRenderer extends DesignTimeJspActionRenderer
{
  public StrutsActionRenderer()
  {
  }

  /**
   * The configuration file is checked on every render, so adding or removing it changes the output
   * of the next render.
   */
  public int render(DesignTimeDocumentContext docContext,
                    PageContext pageContext, ONode jspNode)
  {
    if ( _strutsConfigured(docContext.getIdeNodeContext()) )
    {
      return super.render(docContext, pageContext,  jspNode);
    }

    return renderIcon(docContext, pageContext, jspNode);
  }

  public boolean canRender(DesignTimeDocumentContext docContext, ONode jspNode)
  {
    return super.canRender(docContext, jspNode);
  }

  protected int doStartTag(DesignTimeDocumentContext docContext,
                           PageContext pageContext, ONode jspNode, Tag tag)
    throws Throwable
  {
    try 
    {
      return super.doStartTag(docContext, pageContext, jspNode, tag);
    } 
    catch (Throwable t) 
    {
      // On failure, render the element's markup up to its children.
      ONode parent = jspNode.getParent();

      // Nothing is rendered for tags inside the head element.
      if ((parent != null) &&
          (parent.getContentInfo().getNamespaceUri() == null) &&
          ("head".equalsIgnoreCase(parent.getName())))
      {
        return 0;
      }

      if (jspNode.getName().equals("select"))
      {
        return 0;
      }
      DesignTimeElementRenderer r = new DesignTimeElementRenderer(); 
      String md = r.getFragment(docContext, jspNode); 
      // If the marker is missing, the start fallback emits the whole fragment.
      int i = md.indexOf("<!-- oracle.DTE.CHILDREN -->"); 
      if (i != -1)
      {
        md = md.substring(0, i);
      }
      renderOutput(docContext, pageContext, jspNode, md);
      return 0;
    }
  }

  protected int doEndTag(DesignTimeDocumentContext docContext,
                         PageContext pageContext, ONode jspNode, Tag tag)
    throws Throwable
  {
    try
    {
      return super.doEndTag(docContext, pageContext, jspNode, tag);
    }
    catch (Throwable t)
    {
      // On failure, render the element's markup that follows its children.
      ONode parent = jspNode.getParent();

      // Nothing is rendered for tags inside the head element.
      if ((parent != null) &&
          (parent.getContentInfo().getNamespaceUri() == null) &&
          ("head".equalsIgnoreCase(parent.getName())))
      {
        return 0;
      }
      
      if (jspNode.getName().equals("select"))
      {
        return 0;
      }

      DesignTimeElementRenderer r = new DesignTimeElementRenderer(); 
      String md = r.getFragment(docContext, jspNode); 
      int i = md.indexOf("<!-- oracle.DTE.CHILDREN -->"); 
      // The end fallback emits only when the marker is present, so markup without it is not
      // written a second time after the start emitted all of it. Example: the fragment "<b><!--
      // oracle.DTE.CHILDREN --></b>" gives "<b>" at the start and "</b>" at the end.
      if (i != -1)
      {
        md = md.substring(i+ "<!-- oracle.DTE.CHILDREN -->".length());
        renderOutput(docContext, pageContext, jspNode, md);
      }
      return 0;
    }
  }

  /**
   * The path is built by appending to the string form of the root URL.
   */
  private boolean _strutsConfigured(Context ideContext)
  {
    URL root = J2eeSettings.getInstance(ideContext.getProject()).getHtmlRootDirectory();
    URL strutsConfig = URLFactory.newURL(root + "WEB-INF/struts-config.xml");
    return URLFileSystem.exists(strutsConfig);
  }

  private static String nonContainers[] = {
          "button",
          "submit",
          "checkbox",
          "file",
          "image",
          "password",
          "reset",
          "radio",
          "text",
          "cancel",
          "select",
          "option",
  };


}
