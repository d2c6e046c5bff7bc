package oracle.jdevimpl.webapp.jsp.libraries;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdevimpl.webapp.util.WebAppUtils;

/**
 * A factory for creating TagLibraryNamespaceResolver objects.
 */
public final class TagLibraryNamespaceResolverFactory
{
    /**
     * Returns a tag library namespace resolver for the context.
     * 
     * This resolver is for JSP and tag files.
     * 
     * @param context the context for a JSP source document or a tag file
     * @return a nonnull resolver
     */
    public static TagLibraryNamespaceResolver
        getResolver(JDevXmlContext context)
    {
        Project prj = context.getProject();
        URL dir = URLFileSystem.getParent(context.getIdeDocument().getURL());
        TagLibraryNamespaceResolver resolver = null;

        // When the project or the document's parent directory is missing, values are returned
        // unresolved.
        if ((prj == null) || (dir == null)) {
            resolver = new NullProjectResolver();
        } else {
            // 514 and 515 are the servlet 2.2 and 2.3 web app versions
            switch (WebAppUtils.getWebAppVersion(prj)) {
            case 514:
                resolver = new ServletTwoTwoProjectResolver(prj, dir);
                break;
            case 515:
                resolver = new ServletTwoThreeProjectResolver(prj, dir);
                break;
            // Any other version value, including later ones, uses the 2.4 rules.
            default:
                // ServletTwoFourProjectResolver is the default
                resolver = new ServletTwoFourProjectResolver(prj, dir);
            }
        }

        return resolver;
    }

    private static class NullProjectResolver implements
        TagLibraryNamespaceResolver
    {
        public String resolveAttrNamespace(String attrName, String attrValue)
        {
            // Attributes other than uri, tagdir and names starting with "xmlns:" are returned
            // unchanged.
            if (!ModelUtil.hasLength(attrName)) {
                return attrValue; // nothing to resolve
            } else if (attrName.equals("uri")) {
                return resolveUriAttrNamespace(attrValue);
            } else if (attrName.equals("tagdir")) {
                return resolveTagDirAttrNamespace(attrValue);
            } else if (attrName.startsWith("xmlns:")) {
                return resolveXmlAttrNamespace(attrValue);
            } else {
                return attrValue; // nothing to resolve
            }
        }

        /**
         * The base resolver returns every value unchanged; subclasses override these per servlet
         * version.
         */
        public String resolveUriAttrNamespace(String uriAttrValue)
        {
            return uriAttrValue;
        }

        public String resolveXmlAttrNamespace(String xmlAttrValue)
        {
            return xmlAttrValue;
        }

        public String resolveTagDirAttrNamespace(String tagDirAttrValue)
        {
            return tagDirAttrValue;
        }

    } // class NullProjectResolver


    private static class ServletTwoTwoProjectResolver extends
        NullProjectResolver
    {
        ServletTwoTwoProjectResolver(Project project, URL dir)
        {
            super();
            prjLibMngr = LocalJspLibraryManager.getManager(project);
            webAppRoot = J2eeSettings.getInstance(project).getHtmlRootDirectory();
            baseDir = dir;
        }
        
        public String resolveUriAttrNamespace(String uriAttrValue)
        {
            // Order of lookups: URIs registered in the project, then in the IDE, then any absolute
            // URI, then a resource path.
            if (!ModelUtil.hasLength(uriAttrValue)) {
                return uriAttrValue;
            }

            String uri = prjLibMngr.resolveURI(uriAttrValue);

            if (uri != null) {
                // uri registered in the project
                return uri;
            }

            JspLibrary lib =
            JspLibraryManager.getInstance().getLibraryFromURI(uriAttrValue);

            if (lib != null) {
                // uri registered in the IDE
                return uriAttrValue;
            }

            try {
                // An absolute URI is returned unchanged. Relative and root-relative paths, like
                // unparsable values, reach the resource path branch.
                if (new URI(uriAttrValue).isAbsolute()) {
                    return uriAttrValue;
                }
                throw new URISyntaxException(uriAttrValue, "not an absolute URI");
            } catch (URISyntaxException uriExc) {
                // not an absolute URI; treat it as a resource path
                URL baseURL = uriAttrValue.startsWith("/")? webAppRoot: baseDir;
                URL resourceLocation = URLFactory.newURL(baseURL, uriAttrValue);

                if (resourceLocation != null) {
                    // For example, a resource at <webroot>/WEB-INF/a.tld gives the path
                    // "/WEB-INF/a.tld". A resource outside the web root is returned unchanged.
                    String relPath =
                    URLFileSystem.toRelativeSpec(resourceLocation, webAppRoot);
                    return relPath == null ? uriAttrValue
                        : prjLibMngr.getURIFromResourcePath("/" + relPath);
                } else {
                    return uriAttrValue;
                }
            }
        }
        
        final LocalJspLibraryManager prjLibMngr;
        final URL webAppRoot;
        final URL baseDir;
        
    } // class ServletTwoTwoProjectResolver


    private static class ServletTwoThreeProjectResolver extends
        ServletTwoTwoProjectResolver
    {
        ServletTwoThreeProjectResolver(Project project, URL dir)
        {
            super(project, dir);
        }

        public String resolveXmlAttrNamespace(String xmlAttrValue)
        {
            if (!ModelUtil.hasLength(xmlAttrValue)) {
                return xmlAttrValue;
            } else if (xmlAttrValue.startsWith("urn:jsptld:")) {
                // For example, "urn:jsptld:/WEB-INF/a.tld" gives the path "/WEB-INF/a.tld", which
                // is resolved against the web root.
                String tldPath =
                    xmlAttrValue.substring("urn:jsptld:".length());
                URL baseURL = tldPath.startsWith("/")? webAppRoot: baseDir;
                URL resourceLocation = URLFactory.newURL(baseURL, tldPath);

                if (resourceLocation != null) {
                    String relPath =
                    URLFileSystem.toRelativeSpec(resourceLocation, webAppRoot);
                    return relPath == null ? xmlAttrValue
                        : prjLibMngr.getURIFromResourcePath("/" + relPath);
                } else {
                    return xmlAttrValue;
                }
            } else {
                // Other values are mapped only when registered in the project; otherwise they are
                // returned unchanged.
                String uri = prjLibMngr.resolveURI(xmlAttrValue);

                if (uri != null) {
                    // uri registered in the project
                    return uri;
                } else {
                    return xmlAttrValue;
                }
            }
        }
    } // class ServletTwoThreeProjectResolver


    private static class ServletTwoFourProjectResolver extends
        ServletTwoThreeProjectResolver
    {
        ServletTwoFourProjectResolver(Project project, URL dir)
        {
            super(project, dir);
        }
        
        public String resolveXmlAttrNamespace(String xmlAttrValue)
        {
            if (!ModelUtil.hasLength(xmlAttrValue)) {
                return xmlAttrValue;
            } else if (xmlAttrValue.startsWith("urn:jsptagdir:")) {
                String tagDirPath =
                    xmlAttrValue.substring("urn:jsptagdir:".length());
                URL baseURL = tagDirPath.startsWith("/")? webAppRoot: baseDir;
                // The tag directory is built as a directory URL. If it cannot be built or lies
                // outside the web root, the path is kept as written.
                URL resourceLocation = URLFactory.newDirURL(baseURL, tagDirPath);

                if (resourceLocation != null) {
                    String relPath =
                    URLFileSystem.toRelativeSpec(resourceLocation, webAppRoot);
                    if (relPath != null)
                        tagDirPath = "/" + relPath;
                }

                // The prefix is kept, so "urn:jsptagdir:/WEB-INF/tags" comes back in the same
                // form, made relative to the web root.
                return "urn:jsptagdir:" + tagDirPath;
            } else {
                // Values without the tag directory prefix get the 2.3 handling.
                return super.resolveXmlAttrNamespace(xmlAttrValue);
            }
        }

        public String resolveTagDirAttrNamespace(String tagDirAttrValue)
        {
            // The tagdir value is only prefixed and not normalized; an empty value gives the bare
            // prefix.
            return "urn:jsptagdir:" + tagDirAttrValue;
        }
        
    } // class ServletTwoFourProjectResolver

    /**
     * This class is not meant to be instantiated; use getResolver.
     */
    private TagLibraryNamespaceResolverFactory()
    {
    }

} // class TagLibraryNamespaceResolverFactory
