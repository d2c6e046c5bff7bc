package oracle.jdevimpl.webapp.design.renderer.utils;

import java.io.IOException;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesWebAppUtils;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;

/**
 * Utility class for the File System Utilities.
 *
 */
public final class BrowseablePathUtil
{
	// -- Public Methods ----------------------------------------------------------------------------------------------

    /**
     * This utility method will generate a path that the server can use to properly
     * resolve a given JSP or XML document. For XHTML files that are/will be Faces
     * files, the pattern will reflect the FacesServlet mapping for the current
     * project. For other HTML files, this method will return the relative path.
     * @param aDocumentContext the document for which to generate the path.
     * @return the browseable path to the given document.
     */
    public static String getBrowseablePath(DesignTimeDocumentContext aDocumentContext)
    {
		Project workspace = aDocumentContext.getWebAppThread().getProject();
        boolean isFacesPage = FacesUtils.isFacesPage(aDocumentContext);

        // The path is relative to the project's HTML root. It is returned unchanged for non-Faces
        // pages and whenever no usable Faces servlet mapping is found.
        URL documentUrl = aDocumentContext.getIdeNode().getURL();

        // Get the relative spec from the doc root of the project holding this doc.
        String path = URLFileSystem.toRelativeSpec(documentUrl, J2eeSettings.getInstance(workspace).getHtmlRootDirectory());

        // If this is a faces page, resolve the path against the Faces servlet mapping.
        if(isFacesPage)
        {
			WebAppNode webApp = WebAppNodeObserver.getObserver(workspace).getWebAppNode();
            WebApp base = null;
            try
            {
                // A missing web app node or an IOException leaves base null, and the relative path
                // is returned.
                base = (webApp != null) ? webApp.getWebApp(): null;
            }
            catch(IOException io){}

            if(base != null)
            {
                ServletMapping facesMapping =
                                FacesWebAppUtils.findFacesServletMapping(base);

                if(facesMapping != null)
                {
                    String urlPattern = facesMapping.getUrlPattern();

                    // If the Faces servlet mapping is extension-based then find the last index of '.'
                    // to recreate the path to the .faces file.
                    if(urlPattern.startsWith("*."))
                    {
                        // Only the last extension is replaced. With "*.faces", "pages/home.jsp"
                        // becomes "pages/home.faces". A path without a '.' is never rewritten by
                        // the extension branch.
                        int extensionIndex = path.lastIndexOf('.');

                        if(extensionIndex != -1)
                        {
                            return path.substring(0, extensionIndex) + urlPattern.substring(1);
                        }
                    }
                    // If the Faces servlet mapping is path-based (ends in a *) then replace that *
                    // with the relative path.
                    if(urlPattern.endsWith("*"))
                    {
                        // Given the possiblity of the urlPattern being "/*", and substring not like the /...
                        int pathBeginIndex = 0;
                        // Reading charAt(0) is safe here because endsWith("*") guarantees at least
                        // one character. The leading '/' is dropped so the result stays relative.
                        if (urlPattern.charAt(0) == '/')
                        {
                            pathBeginIndex = 1;
                        }
                        return urlPattern.substring(pathBeginIndex, (urlPattern.length() - 1))+ path;
                    }
                }
            }
        }
        return path;
    }

	// -- Private Constructor ----------------------------------------------------------------------------------------

	/**
	 * This class is a utiities class and should not have instances created
	 */
	private BrowseablePathUtil()
	{
	}
}
