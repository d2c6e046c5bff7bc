package oracle.jdevimpl.webapp.jsp;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.buffer.lexer.XMLLexer;
import oracle.bali.xml.dom.buffer.lexer.XMLTagLexer;
import oracle.bali.xml.editor.parser.DocumentNode;
import oracle.bali.xml.editor.parser.DocumentPathGenerator;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.LexerToken;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.xml.j2ee.war.JspPropertyGroup;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.webapp.util.WebAppUtils;
import oracle.jsp.parse.Jsp2JavaParms;

/**
 * Some base utility methods that extract information for JSPs.
 * Doesn't require any UI components.
 */
public final class JspUtils {
    /**
     * Initializes the JSP configuration parameters (isXML, encoding, preludes,
     * codas, etc.) based on the web.xml JSP Property Groups that match the
     * JSP page specified by the <code>requestPage</code> and <code>request
     * Context</code> parameters.
     * @param requestPage the path of the current JSP page
     * @param requestContext the context path used for matching
     * @param webAppNode the web.xml model
     * @param j2jParms the initialized JSP-to-Java compiler, "j2j" parameters
     */
    public static void configureJsp2JavaParms(String requestPage, 
                                              String requestContext, 
                                              WebApp webAppNode, 
                                              Jsp2JavaParms j2jParms) {
        // Only the single group returned here decides isXML, elIgnored, scriptingInvalid and
        // encoding. Preludes and codas are gathered below from every matching group.
        JspPropertyGroup jpg = 
            WebAppUtils.getJspPropertyGroup(requestPage, requestContext, 
                                            webAppNode);
        // When no group matches, j2jParms keeps the values it was initialized with.
        if (jpg != null) {
            j2jParms.isXML = jpg.getIsXmlAsBoolean();
            j2jParms.elIgnored = jpg.getElIgnoredAsBoolean();
            j2jParms.scriptingInvalid = jpg.getScriptingInvalidAsBoolean();
            String encoding = jpg.getPageEncoding();
            // A missing or empty page encoding leaves the existing j2jParms encoding as it is
            // rather than clearing it.
            if (encoding != null && encoding.length() != 0)
                j2jParms.encoding = encoding;
        }

        // Preludes and codas are appended to whatever j2jParms already holds, group by group, in
        // the order this list returns the groups.
        List propertyGroups = 
            WebAppUtils.getJspPropertyGroups(requestPage, requestContext, 
                                             webAppNode);
        if (!propertyGroups.isEmpty()) {
            Iterator iter = propertyGroups.iterator();
            while (iter.hasNext()) {
                jpg = (JspPropertyGroup)iter.next();

                // Within one group, preludes keep their web.xml order. Codas below follow the same
                // rule.
                ElementList ell = jpg.getIncludePreludes();
                int ellSize = ell.size();
                for (int j=0; j < ellSize; ++j) {
                    String prelude = (String)ell.get(j);
                    j2jParms.includePrelude.add(prelude);
                }

                ell = jpg.getIncludeCodas();
                ellSize = ell.size();
                for (int j=0; j < ellSize; ++j) {
                    String coda = (String)ell.get(j);
                    j2jParms.includeCoda.add(coda);
                }
            }
        }

    }

    /**
     * If the Expression Language value is set in the web.xml file, then
     * return this value. If it is not set, the default depends on the
     * web app version.
     * @param source the current JSP source node
     * @param xmlContext the XML context of the page
     * @return true if the EL is ignored
     * @see #isElIgnored(JspSourceNode,Project)
     */
    public static boolean isElIgnored(JspSourceNode source,
                                      JDevXmlContext xmlContext) {
        return isElIgnored(source, xmlContext.getProject());
    }

    /**
     * If the Expression Language value is set in the web.xml file, then
     * return this value. If it is not set, the default depends on the
     * web app version.
     * @param source the current JSP source node
     * @param project the current Project object
     * @return true if the EL is ignored
     * @see #isElIgnored(JspSourceNode,JDevXmlContext)
     */
    public static boolean isElIgnored(JspSourceNode source,
                                      Project project)
    {
        // An explicit group value wins, even when it is false.
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null) return jpgroup.getElIgnoredAsBoolean();

        // Without a matching group, only versions 514 and 515 ignore EL by default. Every other
        // version value returns false.
        int webappVersion = WebAppUtils.getWebAppVersion(project);
        switch (webappVersion) {
            case 514:
            case 515:
                return true;
        }
        return false;

    }

    /**
     * If the scripting invalid value is set in the web.xml file, then
     * return this value. If it is not set, then false is returned.
     * @param source the current JSP source node
     * @param xmlContext the XML context of the page
     * @return true of scripting is invalid
     * @see #isScriptingInvalid(JspSourceNode,Project)
     */
    public static boolean isScriptingInvalid(JspSourceNode source,
                                             JDevXmlContext xmlContext) {
        return isScriptingInvalid(source, xmlContext.getProject());
    }

    /**
     * If the scripting invalid value is set in the web.xml file, then
     * return this value. If it is not set, then false is returned.
     * @param source the current JSP source node
     * @param project the current Project object
     * @return true of scripting is invalid
     * @see #isScriptingInvalid(JspSourceNode,JDevXmlContext)
     */
    public static boolean isScriptingInvalid(JspSourceNode source,
                                             Project project)
    {
        // Without a matching group, the answer is false for every web app version.
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null) return jpgroup.getScriptingInvalidAsBoolean();

        int webappVersion = WebAppUtils.getWebAppVersion(project);
        switch (webappVersion) {
            default:
                return false;
        }

    }

    /**
     * If the is xml value is set in the web.xml file, then
     * return this value. If it is not set, then it should get set
     * by checking the JSP file.
     * @param source the current JSP source node being acquired
     * @param xmlContext the XML context of the page
     * @return true of this document is an xml file
     * @see #isXml(JspSourceNode,Project)
     */
    public static boolean isXml(JspSourceNode source,
                                JDevXmlContext xmlContext)
    {
        return isXml(source, xmlContext.getProject());
    }

    /**
     * If the is xml value is set in the web.xml file, then
     * return this value. If it is not set, then it should get set
     * by checking the JSP file.
     * @param source the current JSP source node being acquired
     * @param project the current Project object
     * @return true of this document is an xml file
     * @see #isXml(JspSourceNode,JDevXmlContext)
     */
    public static boolean isXml(JspSourceNode source, Project project)
    {
        // A group value of true is final. A value of false does not force false, because the page
        // content is still scanned.
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null) {
            boolean isXml = jpgroup.getIsXmlAsBoolean();
            return (isXml ? isXml : scanIsXml(source));
        }

        // For version 516, a label ending in "JSPX" in any letter case counts as XML without
        // scanning. Every other case falls through to the scan.
        int webappVersion = WebAppUtils.getWebAppVersion(project);
        switch (webappVersion) {
            case 516:
                if (source.getLongLabel().toUpperCase().endsWith("JSPX")) {
                    return true;
                }
                break;
        }
        return scanIsXml(source);

    }

    /**
     * If the pageEncoding value is set in the web.xml file, then
     * return this value. If it is not set, then it should get set to
     * "null".
     * @param source the current JSP source node
     * @param xmlContext the XML context of the page
     * @return the page encoding
     * @see #getPageEncoding(JspSourceNode,Project)
     */
    public static String getPageEncoding(JspSourceNode source,
                                         JDevXmlContext xmlContext)
    {
        return getPageEncoding(source, xmlContext.getProject());
    }

    /**
     * If the pageEncoding value is set in the web.xml file, then
     * return this value. If it is not set, then it should get set to
     * "null".
     * @param source the current JSP source node
     * @param project the current Project object
     * @return the page encoding
     * @see #getPageEncoding(JspSourceNode,JDevXmlContext)
     */
    public static String getPageEncoding(JspSourceNode source,
                                         Project project)
    {
        // Returns null both when no group matches and when the matching group has no page
        // encoding.
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null) return jpgroup.getPageEncoding();
        return null;
    }

    /**
     * If one or more preludes is defined in the web.xml file, then
     * return true; otherwise, return false.
     * @param source the current JSP source node being acquired
     * @param project the current Project object
     * @return true if there exists at least one prelude for this JSP page
     */
    public static boolean arePreludesDefined(JspSourceNode source,
                                             Project project)
    {
        // Only the single best-matching group is checked, not every group that
        // configureJsp2JavaParms collects preludes from.
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null)
            return jpgroup.getIncludePreludes().size() > 0;
        return false;
    }

    /**
     * If one or more codas is defined in the web.xml file, then
     * return true; otherwise, return false.
     * @param source the current JSP source node being acquired
     * @param project the current Project object
     * @return true if there exists at least one coda for this JSP page
     */
    public static boolean areCodasDefined(JspSourceNode source,
                                             Project project)
    {
        JspPropertyGroup jpgroup = JspUtils.getPropertyGroup(source,project);
        if (jpgroup != null)
            return jpgroup.getIncludeCodas().size() > 0;
        return false;
    }

    /**
     * Gets the Property Group that matches the JSP source node passed
     * in the project.
     * @param source the JSP source node
     * @param project the project that contains the J2EE settings
     * and the web.xml model.
     * @return the JSP Property Group.
     * @see #getContextRelativePath
     */
    public static JspPropertyGroup getPropertyGroup(JspSourceNode source,
                                               Project project)
    {
        try {
            // A null source or project is treated the same as no match, so callers fall back to
            // their defaults.
            if (source == null || project == null) return null;
            WebAppNodeObserver observer =
                WebAppNodeObserver.getObserver(project);
            WebAppNode webappNode = observer.getWebAppNode();
            // Returns null when there is no web.xml model for the project.
            if (webappNode == null) return null;
            // The page path relative to the HTML root, with a leading slash, is matched using the
            // HTML root's path as the context.
            String prefix = getContextRelativePath(project, source.getURL());
            if (prefix == null) return null; // a page outside the HTML root
            String contextPath =
                URLFileSystem.getPath(
                    J2eeSettings.getInstance(project).getHtmlRootDirectory());

            return WebAppUtils.getJspPropertyGroup(
                prefix, contextPath, webappNode);
        } catch (IOException e) {
            // An I/O failure while reading the settings or the model is treated as no match.
            return null;
        }
    }

    /**
     * Gets the context relative path for the specified URL.
     * @param project the current Project
     * @param target the URL being resolved
     * @return the context relative path, null for a URL outside the HTML root
     */
    public static String getContextRelativePath(Project project,
                                                URL target) {
        String relSpec =
            URLFileSystem.toRelativeSpec(
                target,J2eeSettings.getInstance(project).getHtmlRootDirectory());
        if (relSpec == null) return null; // not under the HTML root
        // Ensures a leading slash, so "pages/a.jsp" becomes "/pages/a.jsp". A spec that already
        // starts with "/" is returned unchanged.
        if (!relSpec.startsWith("/")) relSpec = "/" + relSpec;
        return relSpec;
    }

    /**
     * Returns true only when the first open tag in the buffer is jsp:root. A null source, a buffer
     * with no open tag, or any exception while lexing yields false.
     */
    private static boolean scanIsXml(JspSourceNode source) {
        if (source == null) return false;
        TextBuffer tbuf = source.acquireTextBuffer();
        // Every lock taken here must be matched by the readUnlock in the finally block.
        if (tbuf != null) tbuf.readLock();
        boolean ret = false;
        try {
            if (tbuf != null) {
                XMLLexer lexer = new XMLLexer();
                XMLTagLexer tagLexer = new XMLTagLexer();
                lexer.setTextBuffer(tbuf);
                tagLexer.setTextBuffer(tbuf);
                LexerToken token = lexer.createLexerToken();
                lexer.lex(token);
                while (true) {
                    // A token of 0 ends the loop with ret still false.
                    if (token.getToken() == 0) break;
                    int curToken = token.getToken();
                    switch (curToken) {
                        case 11:
                            // the first open tag decides whether this is a jsp:root document
                            DocumentNode node =
                                DocumentPathGenerator.getElementNode(
                                    token,tagLexer,0);
                            if (node != null) {
                                String prefix = node.getNamespacePrefix();
                                // Matching uses the literal prefix text "jsp", not the namespace
                                // URI. A root element bound to another prefix is not recognised.
                                if (prefix != null &&
                                    "jsp".equals(prefix) &&
                                    "root".equals(node.getElementName()))
                                {
                                    ret = true;
                                }
                            }
                            break;
                        default:
                            // skip everything before the first open tag
                            lexer.lex(token);
                            continue;
                    }
                    // Reached only after the open-tag case, so only the first open tag is
                    // examined, whatever its name.
                    break;
                }
            }
        } catch (Exception e) {
            // ignore the exception and return the default value
        } finally {
            // Unlocking in finally means an exception while lexing never leaves the read lock
            // held.
            if (tbuf != null) tbuf.readUnlock();
        }
        // The buffer is released only after the read lock is dropped, on both the normal path and
        // the caught-exception path.
        source.releaseTextBuffer();
        return ret;
    }

    /**
     * Not instantiable; all members are static.
     */
    private JspUtils() {
        super();
    }
}
