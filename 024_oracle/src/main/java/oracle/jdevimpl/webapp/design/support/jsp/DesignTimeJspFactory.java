/*
 * Supplies the page contexts of design-time rendering. getPageContext makes a
 * DesignTimePageContext and initializes it with the servlet, request, response and buffer settings
 * it was given. releasePageContext hands the context back to its own release. Only one factory
 * exists, which getDefaultFactory returns.
 */
package oracle.jdevimpl.webapp.design.support.jsp;

import javax.servlet.Servlet;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.jsp.JspEngineInfo;
import javax.servlet.jsp.JspFactory;
import javax.servlet.jsp.PageContext;

/**
 * The JSP factory of design-time rendering: it hands out design-time page contexts, bound to the
 * request being rendered.
 */
public class DesignTimeJspFactory extends JspFactory
{
  private static final DesignTimeJspFactory _mINSTANCE = new DesignTimeJspFactory();

  public static JspFactory getDefaultFactory()
  {
    return _mINSTANCE;
  }

  public PageContext getPageContext(Servlet servlet, ServletRequest request,
                                    ServletResponse response, String errorPageURL,
                                    boolean needsSession, int bufferSize, boolean autoFlush)
  {
    // A new context is made on each call, so two requests never share one.
    DesignTimePageContext pageContext = new DesignTimePageContext();
    pageContext.initialize(servlet, request, response, errorPageURL, needsSession, bufferSize,
                           autoFlush);
    return pageContext;
  }

  public void releasePageContext(PageContext pageContext)
  {
    pageContext.release();
  }

  public JspEngineInfo getEngineInfo()
  {
    return new JspEngineInfo()
    {
      public String getSpecificationVersion()
      {
        return "2.0"; //$NON-NLS-1$
      }
    };
  }
}
