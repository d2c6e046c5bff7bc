package oracle.jdevimpl.webapp.design.support.http.utils;

import oracle.jdevimpl.webapp.design.support.http.DesignTimeServletContainerContext;
import oracle.jdevimpl.webapp.design.support.http.DesignTimeServletInfo;
import oracle.jdevimpl.webapp.util.WebAppUtils;

public final class ServletUtils {
	
	public static DesignTimeServletInfo getServletInfo(DesignTimeServletContainerContext context,
             String requestURI, String servletName) {
		String sName  = servletName;
		
		// Without a web app, no mapping lookup is tried.
		if (servletName==null && context.getWebApp() != null) { 
			sName = WebAppUtils.findServlet(context.getWebApp(), context.getContextPath(), requestURI);
			if (sName == null && requestURI.startsWith("/faces/")) {
				DesignTimeServletInfo facesServletInfo = (DesignTimeServletInfo)context.getServletMap().get("/faces/*");
				if (facesServletInfo != null)
					sName = facesServletInfo.getServletName();
			}
		}
		// fall back to the JSP servlet
		if (sName == null)
			sName = "JSP_SERVLET";
		return context.getServletInfo(sName);
	}
	private ServletUtils() {}
	
}
