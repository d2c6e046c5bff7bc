/*
 * Exercises JSP action tags (useBean, setProperty and any tag whose name ends in "include") at
 * design time so their effects can appear in the page. canRender accepts useBean and include tags
 * outright, but accepts setProperty or getProperty only when the bean they name is already
 * registered in the document context. render temporarily swaps the thread's context class loader
 * for the document's loader and sends System.out and System.err into buffers, then restores both
 * and logs what was captured. A useBean result is registered in the document context and stored in
 * a page-context scope, which is how a later setProperty finds it. Includes are wrapped in marker
 * fragments, and either the ancestor's renderer or this one writes those fragments.
 */
package oracle.jdevimpl.webapp.design.renderer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.jsp.PageContext;

import oracle.jdevimpl.webapp.design.DesignTimeClassLoader;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.design.DesignTimeRenderer;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;
import oracle.jdevimpl.webapp.design.renderer.utils.FacesUtils;
import oracle.jdevimpl.webapp.design.renderer.utils.RenderUtils;
import oracle.jdevimpl.webapp.design.support.jsp.DesignTimePageContext;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

/** ------------------------------------------------------------------------------------------- **
 ** JspActionRenderer specific to JSP Action Tags
 ** ------------------------------------------------------------------------------------------- **
 ** Attempt to exercise Jsp Action Tags at designtime
 ** ------------------------------------------------------------------------------------------- **/
public class JspActionRenderer extends DesignTimeJspActionRenderer
{
	/**-------------------------------------------------------------------------------------**
	 - Renderer canRender
	 - ASSUMPTIONS:
	 - "class" attribute known valid Bean, valid BeanProperties...
	 *-------------------------------------------------------------------------------------**/
	public boolean canRender(DesignTimeDocumentContext docContext, ONode jspNode)
	{
		// Any exception thrown by the node or context lookups makes the answer false.
		try
		{
			String name = jspNode.getName();
			if( name.equals("useBean") || name.endsWith("include"))
			{
				return true;
			}
			if( name.equals("setProperty") || name.equals("getProperty"))
			{
				String useBeanName = jspNode.getAttributeValue("name");
				// getProperty passes this check, but render has no branch for it, so such a node
				// only gets its icon.
				return (useBeanName != null) ? (docContext.getUseBean(useBeanName) != null) : false;
			}
		}
		catch(Exception e)
		{
		}
		return false;
	}

	
	/**-------------------------------------------------------------------------------------**
	  - Renderer render
	 *-------------------------------------------------------------------------------------**/
	public int render(DesignTimeDocumentContext docContext, PageContext pageContext, ONode jspNode) 
	{
		// Stays 0 unless the include branch returns a value or renderIcon supplies one.
		int jspTagEVAL = 0;
		Thread curr = Thread.currentThread();
		OAttribute attr;
        
		// The original streams are kept so the finally block can put them back. Anything the bean
		// code prints while the tag runs goes into the buffers and is logged rather than written
		// to the console.
		PrintStream out = System.out;
        PrintStream err = System.err;
		ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
		ByteArrayOutputStream errBuffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(outBuffer,true));
        System.setErr(new PrintStream(errBuffer,true));

		// The caller's loader is restored in finally. While the tag runs, bean and tag classes
		// resolve through the document's loader.
		ClassLoader currentClassLoader = curr.getContextClassLoader();
		try
		{
			DesignTimeClassLoader docLoader = docContext.getWebAppThread().getDocClassLoader(docContext);
			curr.setContextClassLoader(docLoader);

			String name = jspNode.getName();
			if( name.equals("useBean") )
			{
				// A node is exercised only once: if the context already holds an action object for
				// it, nothing here runs again.
				Object useBean = docContext.getAction(jspNode);
				if(useBean == null)
				{
					try
					{
						String  id = jspNode.getAttributeValue("id");
						String  actionClassName = jspNode.getAttributeValue("class");
						if(actionClassName != null)
						{
							Class actionClass = docLoader.loadBeanClass(actionClassName);
							useBean = RenderUtils.createTag(docContext, jspNode, actionClass);
						}
						else
						{
							// Without a class, an existing object is looked up using the id
							// value as the attribute name. The scope defaults to page, and any
							// unknown scope also falls back to page.
							String type = jspNode.getAttributeValue("type");
							String scope = jspNode.getAttributeValue("scope");
							// When neither "class" nor "type" is given, useBean stays null and no
							// bean is registered.
							if( type != null )
							{
								if(scope == null)
									scope = "page";
								int _scope = PageContext.PAGE_SCOPE;
								if(scope.equals("application"))
									_scope = PageContext.APPLICATION_SCOPE;
								else if(scope.equals("session"))
									_scope = PageContext.SESSION_SCOPE;
								else if(scope.equals("request"))
									_scope = PageContext.REQUEST_SCOPE;
								// For example, scope="session" looks up id in SESSION_SCOPE, and a
								// missing or unrecognised scope looks it up in PAGE_SCOPE.
								useBean = pageContext.getAttribute(id,_scope);
							}
						}
						if( useBean != null )
						{
							// Registering under the id is what lets setProperty, and canRender,
							// resolve the bean later through the "name" attribute.
							docContext.addUseBean(jspNode, id);
							_setAttribute(pageContext, jspNode, id, useBean);
						}
					}
					catch(ClassNotFoundException classNotFound)
					{
						// Wrapped so it reaches the outer catch and goes through handleException
						// like any other failure.
						throw new Exception(classNotFound);
					}
				}
			}
			else if( name.equals("setProperty") )
			{
				String useBeanName = jspNode.getAttributeValue("name");
				// A setProperty whose name matches no registered bean is ignored without error.
				Object useBean = (useBeanName != null) ? docContext.getUseBean(useBeanName) : null;
				if(useBean != null)
				{
					_setProperty(pageContext, jspNode, useBean);
				}
			}        
			else if( name.endsWith("include"))
			{
				// "file" takes precedence over "page" when both are present.
				attr = jspNode.getAttribute("file");
				if(attr == null)
					attr = jspNode.getAttribute("page");
				if(attr != null)
				{
					String includeFile = attr.getValue();
					// Returns straight away, so renderIcon is skipped for includes; the finally
					// block still restores the loader and the streams first.
					if(includeFile != null)
						return renderInclude(docContext, pageContext, jspNode, includeFile);
				}
			}
		}
		catch(Throwable t)
		{
			// Subclasses get the first chance to handle the failure; only when handleException
			// returns false is the full stack trace logged under the tag's qualified name.
			if( !handleException(docContext, pageContext, jspNode, t))
			{
				ByteArrayOutputStream stream = new ByteArrayOutputStream();
				t.printStackTrace(new PrintWriter(stream,true));
				String msg = stream.toString();
				String message = "Error exercising tag : " + jspNode.getQualifiedName() + "\n" + msg;
				DesignTimeUtil.logMessage(message);
			}
		}
		finally
		{
			curr.setContextClassLoader(currentClassLoader);
			// Both buffers are logged on every call, even when they are empty.
			DesignTimeUtil.logMessage(outBuffer.toString());
			DesignTimeUtil.logMessage(errBuffer.toString());
            System.setOut(out);
            System.setErr(err);
		}   
		try
		{
			// Failures while rendering the icon are swallowed, and the method then returns 0.
			jspTagEVAL = renderIcon(docContext, pageContext, jspNode);
		}
		catch(Throwable t)
		{
		}
		return jspTagEVAL;
	}
	
	/*------------------------------------------------------------------------*
	  - executeInclude
	  - internal - for derived Renderers
	 *------------------------------------------------------------------------*/
	int executeInclude(
		DesignTimeDocumentContext docContext, 
		PageContext pageContext, 
		ONode jspNode,
		String includeFile,
		boolean nullWriter) throws Throwable
	{
		int jspTagEVAL = 0;
		// jsp:param children are published to the request before the include runs, so the included
		// page can see them.
		_addNameValuePairs(docContext, pageContext, jspNode);
		boolean flush = true;
		OAttribute attr = jspNode.getAttribute("flush");
		if(attr != null && "true".equals(attr.getValue()))
			flush = true;
		// The SET_NULL_WRITER request flag is set only for the duration of this include. The
		// finally block removes it, so a later include does not inherit it even if this one
		// throws.
		if(nullWriter)
			pageContext.getRequest().setAttribute("SET_NULL_WRITER","true");
		try 
		{ 
			((DesignTimePageContext)pageContext).include(includeFile, flush);
		}
		finally
		{
			pageContext.getRequest().removeAttribute("SET_NULL_WRITER");
		}
		return jspTagEVAL;		
	}
	 
	/*------------------------------------------------------------------------*
	  - renderInclude
	 *------------------------------------------------------------------------*/
	private int renderInclude(
		DesignTimeDocumentContext docContext, 
		PageContext pageContext, 
		ONode jspNode,
		String includeFile ) throws Throwable
	{
		int jspTagEVAL = 0;
		DesignTimeEngine dte = DesignTimeEngine._mINSTANCE;
		ONode ancestorNode = getAncestorNode(docContext, jspNode);
		DesignTimeRenderer ancestordtr = this;
		// When the ancestor cannot have a design-time renderer, this renderer stands in for it.
		if(DesignTimeUtil.mayHaveDesignTimeRenderer(ancestorNode))
			ancestordtr = dte.getRenderer(docContext, ancestorNode);
		boolean ancestorCanRender = ancestordtr.canRenderChild(docContext, jspNode.getParent(), jspNode);
		// Output is suppressed when the ancestor's renderer cannot render this child, and always
		// suppressed on a Faces page.
		boolean nullWriter = ancestorCanRender ? false : true;
		if(FacesUtils.isFacesPage(docContext))
			nullWriter = true;
		String fragment = oracle.jdevimpl.webapp.design.DesignTimeRenderer.getIncludeWrapperFragment();

		// In this case the ancestor is an action renderer that refuses the child, so the whole
		// include is handed to its renderAsInclude, with the opening and closing marker text
		// composed here.
		if( !ancestorCanRender && DesignTimeUtil.mayHaveDesignTimeRenderer(jspNode) && DesignTimeUtil.isActionRenderer(ancestordtr) )
		{
			// The wrapper fragment is split at the children placeholder. For a fragment of the
			// form A + placeholder + B, A goes before the included output and B goes after it. If
			// there is no placeholder, nothing is rendered on this path and 0 is returned.
			int childrenPlaceHolderMarker = fragment.indexOf("<!-- oracle.DTE.CHILDREN -->");
			if(childrenPlaceHolderMarker != -1)
			{
				String beforeFragment = fragment.substring(0, childrenPlaceHolderMarker);
				String beforeIncludeFragment = ancestordtr.getBeforeMarker(docContext, pageContext, jspNode) 
												+ ancestordtr.getBeginRendererMarker() 
												+ beforeFragment;
				String afterFragment = fragment.substring(childrenPlaceHolderMarker 
					+ "<!-- oracle.DTE.CHILDREN -->".length());
				String afterIncludeFragment = afterFragment 
											+ ancestordtr.getEndRendererMarker() 
											+ ancestordtr.getAfterMarker(docContext, pageContext, jspNode);
				jspTagEVAL = ((DesignTimeJspActionRenderer)ancestordtr).renderAsInclude(docContext, pageContext, jspNode, beforeIncludeFragment, afterIncludeFragment, includeFile, nullWriter);
			}
		}
		else
		{
			// There are three sources for the opening markers: a non-action ancestor uses this
			// renderer's own before marker, an accepting action ancestor writes its own markers,
			// and otherwise this renderer writes the markers itself.
			if( !DesignTimeUtil.isActionRenderer(ancestordtr))
				renderBeforeMarker(docContext, pageContext, jspNode);
			else if(ancestorCanRender)
			{
				ancestordtr.renderOutput(docContext, pageContext, jspNode, ancestordtr.getBeforeMarker(docContext, pageContext, jspNode));
				ancestordtr.renderOutput(docContext, pageContext, jspNode, ancestordtr.getBeginRendererMarker());
			}
			else
			{
				renderOutput(docContext, pageContext, jspNode, getBeforeMarker(docContext, pageContext, jspNode));
				renderOutput(docContext, pageContext, jspNode, getBeginRendererMarker());
			}
			
			int childrenPlaceHolderMarker = fragment.indexOf("<!-- oracle.DTE.CHILDREN -->");
			if(childrenPlaceHolderMarker != -1)
			{
				String beforeFragment = fragment.substring(0, childrenPlaceHolderMarker);
				if(ancestorCanRender)
					ancestordtr.renderOutput(docContext, pageContext, jspNode, beforeFragment);
				else
					renderOutput(docContext, pageContext, jspNode, beforeFragment);
					
				jspTagEVAL = executeInclude(docContext, pageContext, jspNode, includeFile, nullWriter);

				String afterFragment = fragment.substring(childrenPlaceHolderMarker 
					+ "<!-- oracle.DTE.CHILDREN -->".length());
				if(ancestorCanRender)
					ancestordtr.renderOutput(docContext, pageContext, jspNode, afterFragment);
				else
					renderOutput(docContext, pageContext, jspNode, afterFragment);
			}
			else
			{
				// Without a placeholder, the wrapper is written as it stands and the include is
				// never executed.
				renderOutput(docContext, pageContext, jspNode, fragment);
			}
			
			// The closing markers follow the same three-way choice as the opening ones, so each
			// begin marker is paired with an end marker from the same renderer.
			if( !DesignTimeUtil.isActionRenderer(ancestordtr))
				renderAfterMarker(docContext, pageContext, jspNode);
			else if(ancestorCanRender)
			{
				ancestordtr.renderOutput(docContext, pageContext, jspNode, ancestordtr.getEndRendererMarker());
				ancestordtr.renderOutput(docContext, pageContext, jspNode, ancestordtr.getAfterMarker(docContext, pageContext, jspNode));
			}
			else
			{
				renderOutput(docContext, pageContext, jspNode, getEndRendererMarker());
				renderOutput(docContext, pageContext, jspNode, getAfterMarker(docContext, pageContext, jspNode));
			}
		}
		
		return jspTagEVAL;		
	}
	 
	
	/**--------------------------------------------------------------------------------------**
	 ** _setAttribute
	 **--------------------------------------------------------------------------------------**/
	private void _setAttribute(PageContext pageContext, ONode foreignSourceNode, String id, Object obj)
	{
		// A missing or unknown scope falls back to PAGE_SCOPE, which matches the lookup done in
		// render.
		String scope = foreignSourceNode.getAttributeValue("scope");
		if("session".equals(scope) )
			pageContext.setAttribute(id, obj, PageContext.SESSION_SCOPE);
		else if("request".equals(scope) )
			pageContext.setAttribute(id, obj, PageContext.REQUEST_SCOPE);
		else if("application".equals(scope) )
			pageContext.setAttribute(id, obj, PageContext.APPLICATION_SCOPE);
		else 
			pageContext.setAttribute(id, obj, PageContext.PAGE_SCOPE);
	}


	/**--------------------------------------------------------------------------------------**
	 ** _setProperty
	 **--------------------------------------------------------------------------------------**/
	private void _setProperty(PageContext pageContext, ONode foreignSourceNode, Object useBean)
	{
		if(useBean == null)
			return;
		String property = foreignSourceNode.getAttributeValue("property");
		// The setter name is "set" followed by RenderUtils.capitalize of the property name; with
		// no "property" attribute, nothing is done.
		String method = (property != null ? "set" + RenderUtils.capitalize(property) : null);
		if(method == null)
			return;
	
		String value = foreignSourceNode.getAttributeValue("value");
		// getMethods returns only public methods, including inherited ones, so a non-public setter
		// is never found.
		Method[] methods = useBean.getClass().getMethods();
		Method setter = RenderUtils.findMethod(methods, method);
		if(setter != null)
		{
			try 
			{
				// A missing "value" attribute is passed on as null. Any exception from the setter
				// is swallowed, leaving the bean unchanged.
				setTagAttribute(pageContext, setter, useBean, value);  
			}
			catch( IllegalAccessException accessEx){}
			catch( Exception ex){}
		}
	}

	/**--------------------------------------------------------------------------------------**
	 ** _addNameValuePairs
	 ** Collects jsp:param children of a jsp:include into a request scoped map
	 **--------------------------------------------------------------------------------------**/
	private void _addNameValuePairs(
		DesignTimeDocumentContext docContext, 
		PageContext pageContext, 
		ONode jspNode) 
	{
		// Only a node named exactly "jsp:include" gets a parameter map; other tags ending in
		// "include" set nothing here.
		if(jspNode.getQualifiedName().equals("jsp:include"))
		{
			Iterator params = jspNode.getChildren();
			// A new map replaces any earlier request attribute. Params missing a name or a value
			// are skipped, and for a repeated name the last value wins.
			HashMap nvParameters = new HashMap();
			while(params.hasNext())
			{
				ONode paramNode = (ONode)params.next();
				if(paramNode.getQualifiedName().equals("jsp:param"))
				{
					String name = paramNode.getAttributeValue("name");
					String value = paramNode.getAttributeValue("value");
					if(name != null && value != null)
						nvParameters.put(name, value);
				}
			}
			pageContext.setAttribute("INCLUDE_NV_PARAMETERS", nvParameters, PageContext.REQUEST_SCOPE);
		}
		return;
	}
}
