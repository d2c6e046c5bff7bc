package oracle.jdevimpl.webapp.common.html;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.keymap.EditorFactory;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.model.J2eeSettings;
import oracle.jdeveloper.palette.HtmlWizardConfiguration;
import oracle.jdeveloper.palette.HtmlWizardConfiguration2;
import oracle.jdeveloper.palette.HtmlWizardManager;
import oracle.jdeveloper.webapp.struts.StrutsConfigUtils;
import oracle.jdeveloper.webapp.struts.Utils;
import oracle.jdeveloper.xml.j2ee.war.Servlet;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.webapp.common.VisualArb;
import oracle.jdevimpl.webapp.common.jsp.JspUtils;
import oracle.jdevimpl.webapp.util.WebAppNodeObserver;
import oracle.jdevimpl.webapp.util.WebAppUtils;

import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
  * This class encapsulates the common functionality required for
  * Web Application and HTML oriented tags.
  *
  */

public final class HtmlUtils {

    /**
     * The manager is fetched once, when the class is initialized.
     */
    private static HtmlWizardManager _htmlManager =
                                HtmlWizardManager.getInstance();
    /**
     * Stored comments have the form "oracle-jdev-comment:key:data". Readers take the text between
     * the first and second colon as the key and everything after as the data. A key must therefore
     * not contain ':', while data may. Example: key "width" with data "10:20" reads back as
     * "10:20" when looked up with "WIDTH".
     */
    private static final String ORA_JDEV_COMMENT =
                                "oracle-jdev-comment";

    /**
     * Adds the specified URL to the project included in the
     * specified context, and returns the URL that was added.
     * If the document is not below the HTML root, the user is
     * asked whether to copy it there first; on approval the
     * copy is added and its URL returned.
     */
    public static URL addURLToProject(URL documentURL,
                                     Context context,
                                     String promptMessage, 
                                     String promptDialogTitle, 
                                     String saveDialogTitle) {
        Project project = context.getProject();
        
        // If no project found, then don't add document
        // to project. Continue as if nothing occured.

        if (project == null) {
            // Without a project the URL is returned unchanged and nothing is added.
            return documentURL;
        }

        HtmlWizardConfiguration configuration = _htmlManager.getHtmlWizardConfiguration(context);
        URL htmlRoot = configuration.getRootPath(context);

        // If the selected document is NOT in the web app root
        // location, then prompt whether or not it should be copied there.

        if (!URLFileSystem.isBaseURLFor(htmlRoot, documentURL)) {
            // Declining also falls through, so the original URL is added.
            boolean approveMove = 
                MessageDialog.confirm(Ide.getMainWindow(),
                                    promptMessage,
                                    promptDialogTitle, 
                                    null);
            if (approveMove) {
                // Bring up the chooser display to enter new document
                // to be copied in html root location.
                URLChooser copyChooser = DialogUtil.newURLChooser(context);
                copyChooser.setSelectionScope(0);
                copyChooser.setSelectionMode(0);
                // Suggest the original file name within the html root.
                URL newURL = URLFactory.newURL(htmlRoot, URLFileSystem.getFileName(documentURL));
                copyChooser.setSelectedURL(newURL);
                copyChooser.setShowJarsAsDirs(false);

                // After each failed copy the error is shown and the chooser reopens. Once the
                // dialog returns anything but 0, the loop ends and the original URL is added and
                // returned instead.
                while (copyChooser.showSaveDialog(Ide.getMainWindow(),
                                                saveDialogTitle) == 0) {
                    try {
                        URL newDocumentURL = copyChooser.getSelectedURL();
                        URLFileSystem.copy(documentURL, newDocumentURL);
                        // The copy is added and returned, not the original.
                        addURLToProject(newDocumentURL, project, configuration);
                        return newDocumentURL;
                    } catch (IOException e) {
                        ExceptionDialog.showExceptionDialog(context, e);
                    }
                }
            }
        }
        addURLToProject(documentURL, project, configuration);
        return documentURL;
    }

    private static void addURLToProject(URL url, 
                                        Project project,
                                        HtmlWizardConfiguration htmlWizardConfiguration) {
        // Any exception from the lookup or the add is caught and discarded, and the public caller
        // still returns its URL.
        try {
            Node node = NodeFactory.findOrCreate(url);
            String contentSetKey;

            // The content set key comes from HtmlWizardConfiguration2 when the configuration is
            // one; otherwise the web content set key is used.
            if (htmlWizardConfiguration instanceof HtmlWizardConfiguration2) {
                contentSetKey =
                    ((HtmlWizardConfiguration2)htmlWizardConfiguration).getContentSetKey();
            }
            else {
                contentSetKey = J2eeSettings.WEB_CONTENT_SET_KEY;
            }

            project.add(node, contentSetKey);

            // Fire UpdateMessage change so that content set panel can refresh.
            UpdateMessage.fireChildAdded(project, node);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns a URL relative to the configuration root location
     */
    public static String getRelativeString(Context context, URL url) {
        Project project = context.getProject();

        // Get a platform string only when no project is available.
        if (project == null) {
            // With no project, and for URLs outside the root, a platform path name is returned.
            return URLFileSystem.getPlatformPathName(url);
        }

        HtmlWizardConfiguration configuration = _htmlManager.getHtmlWizardConfiguration(context);
        URL htmlRoot = configuration.getRootPath(context);

        // Check to see if the context root is the proper URL...
        boolean ok = URLFileSystem.isBaseURLFor(htmlRoot, url);

        if (ok) {
        // If ok, return the appropriate relative spec for the file.
        URL makeURLRel = null;

          // Inside the root, the path is made relative to the current node's URL, or to the root
          // itself when the context has no node.
          if (context.getNode() == null){

              makeURLRel = htmlRoot;
          }     
          else {
                makeURLRel = context.getNode().getURL();
          }
            
          return URLFileSystem.toRelativeSpec(url, makeURLRel);
            
        }
        else {
            // If the resource URL does not share the same base,
            // then we have no recourse but to return a platform specific name.
          return URLFileSystem.getPlatformPathName(url);
        }
    }

    /**
     * Pops up the URLChooser dialog, and allows
     * user to select a JavaScript file, and returns
     * it. Returns null if nothing was chosen.
     */
    public final static URL showJavascriptPicker(Context context) {
      
        String title = VisualArb.getString(VisualArb.HTML_UTILS_JAVASCRIPT_PICKER_TITLE);

        String msg   = VisualArb.getString(VisualArb.HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_MESSAGE);
        String msg2  = VisualArb.getString(VisualArb.HTML_UTILS_JAVASCRIPT_PICKER_PROMPT_DIALOG_TITLE);
        String msg3  = VisualArb.getString(VisualArb.HTML_UTILS_JAVASCRIPT_PICKER_SAVE_DIALOG_TITLE);
               
        URL               chosen      = null;
        DefaultURLFilter  filter      = 
                            new DefaultURLFilter(VisualArb.getString(VisualArb.HTML_UTILS_JAVASCRIPT_URL_FILTER_DESCRIPTION), 
                                                URIUtils.STANDARD_JAVASCRIPT_EXTENSIONS);

        URLChooser  documentChooser = URIUtils.getURIURLChooser(context, filter);
        documentChooser.setShowJarsAsDirs(false);

        // Null is returned when the dialog returns anything but 0 or nothing is selected. A
        // returned URL may be a copy made under the HTML root.
        if (documentChooser.showOpenDialog(Ide.getMainWindow(), title) == 0) {
            URL selectedURL = documentChooser.getSelectedURL();
            if (selectedURL != null) {
                chosen = addURLToProject(documentChooser.getSelectedURL(), context, msg, msg2, msg3);
            }
        }
        return chosen;
    }

    /**
     * This method brings up a text editor to allow the
     * developer to enter script code for the specified
     * title.
     *
     * @param title     the dialog title
     * @param type      the type of editor
     * @param text      the text to initialize display
     * @param helpId    the help id for the dialog
     */
    public static final String showScriptEditor(String title, String type, String text, String helpId){

        // The type argument is used as a file extension for choosing language support; for
        // example, "js" gives "temp.js".
        BasicEditorPane bep =
            EditorFactory.createStandaloneEditorPane();

        // the language support is chosen from the dummy file's extension
        bep.setLanguageSupport("temp." + type);

        final JEWTDialog textEditor = new JEWTDialog(
                                            Ide.getMainWindow(),
                                            title,
                                            7);

        // set sizing
        textEditor.setResizable(true);

        // set text
        if (text != null) {
            bep.setText(text);
        }
        textEditor.setContent(new JScrollPane(bep));

        // register help
        HelpSystem.getHelpSystem().registerTopic((JComponent)textEditor.getContent(),
                                    helpId);

        // adjust size
        textEditor.setPreferredSize(400, 300);
        textEditor.setResizable(true);
        // disable the OK button by default..
        textEditor.setOKButtonEnabled(false);

        // listener for resetting the OK button enable state
        bep.addKeyListener(new KeyAdapter()
           {

             public void keyReleased(KeyEvent e)
             {
                 // OK stays enabled only while the text has a non-blank character, rechecked on
                 // every key release.
                 textEditor.setOKButtonEnabled(bep.getText().trim().length()>0);

                 int code = e.getKeyCode();
                 if (code == KeyEvent.VK_ESCAPE) {
                     // Escape clears the text before closing the dialog, so an escaped dialog
                     // returns null.
                     bep.setText("");
                     textEditor.dispose();
                 }
             }
           });

        // open
        boolean ok = WizardLauncher.runDialog(textEditor);
        String scriptText = bep.getText();

        // Null is returned when the dialog is not confirmed or the text is blank. Otherwise the
        // text is returned untrimmed.
        if (ok && scriptText.trim().length() > 0) {
            return scriptText;
        }

        return null;
    }

    /**
     * The class has static helpers only and is never instantiated.
     */
    private HtmlUtils() {
    }

    /**
     * Returns a URL String relative to the configuration root location
     */
    public static String getRelativeString(Context context, URL root, URL url) {
        HtmlWizardConfiguration configuration = _htmlManager.getHtmlWizardConfiguration(context);

        boolean ok = URLFileSystem.isBaseURLFor(root, url);
        if (ok) {
            String htmlRootStr = root.toExternalForm();
            String newFile = url.toExternalForm();
            // This keeps the root's last character, expected to be '/', and the next line drops
            // it. Both branches return the same text. Example: root "file:/a/b/" and url
            // "file:/a/b/c/d.html" give "c/d.html".
            String newString = newFile.substring(htmlRootStr.length() - 1);
            String nonRelative = newString.substring(1);

            if (nonRelative.indexOf("/") != -1) {
                return newString.substring(1);
            }
            else {
                return nonRelative;
            }
        }
        else if (URLFileSystem.isBaseURLFor(configuration.getRootPath(context), url)) {
            String hRoot   = URLFileSystem.getPlatformPathName(configuration.getRootPath(context));
            // A content root shorter than two characters returns the url's platform path
            // unchanged.
            if (hRoot.length() < 2) {
                return URLFileSystem.getPlatformPathName(url);
            }

            String rootFile = URLFileSystem.getPlatformPathName(root);
            String newFile = URLFileSystem.getPlatformPathName(url);
            String directory;

            if (newFile.startsWith(hRoot)) { // common ancestor == content set root
                // Both paths are made relative to the content root, with '/' separators; the +1
                // drops the separator after the root. From here on, hRoot holds the root's
                // relative path.
                newFile = newFile.substring(hRoot.length() + 1).replace('\\', '/');
                hRoot = rootFile.substring(hRoot.length() + 1).replace('\\', '/');

                // Each segment of the root's relative path either removes the matching leading
                // directory from the file path or adds one "../". Example: content root "/w", root
                // "/w/a/b" and url "/w/a/x.html" give "a/x.html" checked against "a" and then "b".
                // The result is "x.html" and then "../x.html".
                StringTokenizer t = new StringTokenizer(hRoot, "/");
                while (t.hasMoreElements()) {
                    directory = t.nextToken();

                    if (newFile.startsWith(directory + "/")) { // if it's in this directory
                        newFile = newFile.substring(directory.length() + 1); // remove it
                    }
                    else { // if it's not in this directory
                        newFile = "../" + newFile; // add one "../"
                    }
                }

                return newFile;
            }
            else { // common ancestor is app root
                String fileName = URLFileSystem.getFileName(url);

                String newString = newFile.substring(rootFile.length() - 1);
                String nonRelative = newString.substring(1);

                if (nonRelative.indexOf("/") != -1) {
                   StringTokenizer tkn = new StringTokenizer(newString, "/");
                    // One "../" is added for each '/'-separated segment of the remainder except
                    // the last, which is the file name; the file name is then appended.
                    int count = tkn.countTokens() - 1; // only works because it's always a file

                    String returnString = "";
                    for (int i = 0; i < count; i++) {
                        returnString += "../";
                    }

                    returnString += fileName;
                    return returnString;
                }
                else {
                    // A remainder with no '/' falls back to the platform path.
                    return URLFileSystem.getPlatformPathName(url);
                }
            }
        }
        else { // not within this configuration...
            return URLFileSystem.getPlatformPathName(url);
        }
    }

    /**
     * Pops up the URLChooser dialog, and allows
     * user to select any supported web file, and returns
     * it. Returns null if nothing was found.
     */
    public final static URL showWebDocumentDialog(Context context) {
        String title = VisualArb.getString(VisualArb.HTML_UTILS_WEB_DOCUMENT_PICKER_TITLE);
        String msg   = VisualArb.getString(VisualArb.HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_MESSAGE);
        String msg2  = VisualArb.getString(VisualArb.HTML_UTILS_WEB_DOCUMENT_PICKER_PROMPT_DIALOG_TITLE);
        String msg3  = VisualArb.getString(VisualArb.HTML_UTILS_WEB_DOCUMENT_PICKER_SAVE_DIALOG_TITLE);
        URL               chosen      = null;
        // This local shadows the static field; both come from HtmlWizardManager.getInstance().
        HtmlWizardManager _htmlManager= HtmlWizardManager.getInstance();
        HtmlWizardConfiguration config = _htmlManager.getHtmlWizardConfiguration(context);
        URLChooser documentChooser = URIUtils.getURIURLChooser(context, config.getDocumentFilter());
        documentChooser.setShowJarsAsDirs(false);
        if (documentChooser.showOpenDialog(Ide.getMainWindow(), title) == 0) {
            URL[] selectedURLs = documentChooser.getSelectedURLs();
            if (selectedURLs.length > 0) { 
                // Only getSelectedURL() is added and returned, even when several URLs were
                // selected.
                chosen = addURLToProject(documentChooser.getSelectedURL(), context, msg, msg2, msg3);
            }
        }
        return chosen;
    }
    
    public final static URL getCSSURL(Context context) {
      URL  url = null;
      
      // A null context returns null without showing a chooser.
      if (context == null) {
        return null;
      }

      URLChooser cssChooser = getCSSURLChooser(context);
        
      int ok = cssChooser.showOpenDialog(Ide.getMainWindow(),
                                             VisualArb.getString(VisualArb.HTML_UTILS_CSS_PICKER_TITLE));
      if ((ok == 0) && 
          (cssChooser.getSelectedURLs().length > 0)) {
        url = cssChooser.getSelectedURL();
        url = addURLToProject(url, context, 
                                VisualArb.getString(VisualArb.HTML_UTILS_CSS_PICKER_PROMPT_MESSAGE), 
                                VisualArb.getString(VisualArb.HTML_UTILS_CSS_PICKER_PROMPT_DIALOG_TITLE),
                                VisualArb.getString(VisualArb.HTML_UTILS_CSS_PICKER_SAVE_DIALOG_TITLE));
      }
      return url;
    }

    /**
     * Stores a comment in the parent node
     */
    public final static Comment generateComment(Document   doc, 
                                              Element    parent, 
                                              String     key,
                                              String     data) {
        return generateComment(doc, parent, key, data, true);
    }

    /**
     * Stores a comment in the parent node.
     * If append is false, the comment is inserted before
     * the first node
     */
    public static final Comment generateComment(Document     doc,
                                              Element      parent,
                                              String       key,
                                              String       data,
                                              boolean      append) {
        StringBuffer csb = new StringBuffer();
        csb.append(ORA_JDEV_COMMENT);
        csb.append(":");
        csb.append(key);
        csb.append(":");
        csb.append(data);
        Comment c = doc.createComment(csb.toString());

        // insert at beginning if needed
        org.w3c.dom.Node refChild = null;

        if (!append) {
            refChild = parent.getFirstChild();
        }

        // With append true, or a parent that has no children, refChild is null and insertBefore
        // appends at the end. Otherwise the comment becomes the first child.
        parent.insertBefore(c, refChild);

        return c;
    }

    /**
     * Returns a comment from the parent node, if one
     * exists
     */
    public static final String getCommentData(Element parent, String key) {
        for (org.w3c.dom.Node c = parent.getFirstChild();
            c != null;
            c = c.getNextSibling()) {
            if (c.getNodeType() == org.w3c.dom.Node.COMMENT_NODE) {
                String dt = ((Comment)c).getData();

                // don't do the search unless there is a chance of finding
                // an entry
                dt = dt.trim();

                // The comment text is trimmed first, so surrounding whitespace is ignored when
                // matching, and any trailing whitespace in the data is lost on read.
                if (dt.startsWith(ORA_JDEV_COMMENT)) {
                    int idx = dt.indexOf(":");

                    if (idx != -1) {
                        idx++;
                        int eidx = dt.indexOf(":", idx);

                        if (eidx != -1) {
                            String k = dt.substring(idx, eidx);

                            // Keys compare case-insensitively, and the first matching comment
                            // wins.
                            if (key.compareToIgnoreCase(k) == 0) {
                                ++eidx;
                                return dt.substring(eidx);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    public static final org.w3c.dom.Node getCommentNode(Element parent, String key) {
        for (org.w3c.dom.Node c = parent.getFirstChild();
            c != null;
            c = c.getNextSibling()) {
            if (c.getNodeType() == org.w3c.dom.Node.COMMENT_NODE) {
                String dt = ((Comment)c).getData();

                // don't do the search unless there is a chance of finding
                // an entry
                dt = dt.trim();

                if (dt.startsWith(ORA_JDEV_COMMENT)) {
                    int idx = dt.indexOf(":");

                    if (idx != -1) {
                        idx++;
                        int eidx = dt.indexOf(":", idx);

                        if (eidx != -1) {
                            String k = dt.substring(idx, eidx);

                            if (key.compareToIgnoreCase(k) == 0) {
                                return c;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
    
    /**
     * Removes the comment data from the parent node
     */
    public static final void removeCommentData(Element parent, String key) {
        for (org.w3c.dom.Node c = parent.getFirstChild();
            c != null;
            c = c.getNextSibling()) {
            if (c.getNodeType() == org.w3c.dom.Node.COMMENT_NODE) {
                String dt = ((Comment)c).getData();

                // don't do the search unless there is a chance of finding
                // an entry
                dt = dt.trim();

                if (dt.startsWith(ORA_JDEV_COMMENT)) {
                    int idx = dt.indexOf(":");

                    if (idx != -1) {
                        idx++;
                        int eidx = dt.indexOf(":", idx);

                        if (eidx != -1) {
                            String k = dt.substring(idx, eidx);

                            if (key.compareToIgnoreCase(k) == 0) {
                                // Only the first matching comment is removed. Returning at once
                                // also avoids stepping on from a detached node, whose next sibling
                                // is null.
                                parent.removeChild(c);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Predicate method to determine if a given node is a comment node
     */
    public static boolean isCommentNode( org.w3c.dom.Node node ) {
        if( node.getNodeType() == org.w3c.dom.Node.COMMENT_NODE ) {
            String dt = ((Comment)node).getData();
            dt = dt.trim();
            // This returns true for any comment that starts with the prefix, whether or not it has
            // a key part.
            return ( dt.startsWith(ORA_JDEV_COMMENT) );
        }
        return false;
    }

    private static final URLChooser getCSSURLChooser(Context context) {
        HtmlWizardConfiguration configuration =
                    HtmlWizardManager.getInstance().getHtmlWizardConfiguration(context);

        // Chooser for a single CSS file, starting at the html root.
        URLChooser cssChooser = DialogUtil.newURLChooser(context);
        URL root = configuration.getRootPath(context);

        // The chooser starts at the HTML root when the configuration has one.
        if (root != null) {
            cssChooser.setSelectedURL(root);
        }
        
        cssChooser.setSelectionScope(0);
        cssChooser.setSelectionMode(0);
        cssChooser.setURLFilter(configuration.getCSSFilter());
        
        return cssChooser;
    }

    /** Returns a list of AttributeValueItem objects for possible action targets.
     */
    public static final List getPossibleActionTargets(Context context, Project project) {
        return getPossibleActionTargets(context, project, true);
    }

    /** Returns a list of AttributeValueItem objects for possible action targets.
     */
    public static final List getPossibleActionTargets(Context context, Project project,
                                                      boolean htmlRelativization) {
        ArrayList  list = new ArrayList();
        addStruts(list, context);

        // When any Struts action paths exist, they are the only targets. The .uix, HtmlSourceNode
        // and servlet entries are gathered only when there are none.
        if (list.isEmpty()) { // no struts specified
            // Get possible action targets

            DefaultURLFilter uixFilter = new DefaultURLFilter("");
            uixFilter.addExtension(".uix");
            // The class is loaded by name once and then cached. classForName turns a missing class
            // into NoClassDefFoundError.
            Class[]  cs = new Class[] { (htmlSourceNodeClass != null)
                                       ? htmlSourceNodeClass
                                       : (htmlSourceNodeClass
                                          = classForName("oracle.jdevimpl.webapp.html.HtmlSourceNode")) };
    
            Iterator iter = WebAppUtils.findNodes(project, null, cs, uixFilter, false);
            while (iter.hasNext()) {
                Node childNode = (Node)iter.next();
                URL  url      = childNode.getURL();

                if (url != null) {
                    AttributeValueItem adornerItem =
                                            new AttributeValueItemImpl(childNode, context,
                                            htmlRelativization);
                    list.add(adornerItem);
                }
            }
            
            // Populate with extra servlet values.
            WebAppNode webAppNode = WebAppNodeObserver.getObserver(project).getWebAppNode();
            if (webAppNode != null) {
                // An IOException while reading the web app keeps the entries already added and
                // skips the rest.
                try {
                    WebApp webApp = webAppNode.getWebApp();
                    ElementList servlets = webApp.getServlets();
                    if (!servlets.isEmpty()) {
                        Iterator iterator = servlets.iterator();
                        while (iterator.hasNext()) {
                            Servlet servlet = (Servlet) iterator.next();
                            String servletName = servlet.getServletName();
                            if (servletName != null) { // If valid servlet name
                                // the value is prefixed with "servlet/" to emulate the servlet URL
                                AttributeValueItem servletItem =
                                    new DefaultAttributeValueItem(servletName, null,
                                                                  "servlet/" + servletName);
                                list.add(servletItem);
                            }
                        }
                    }
                    
                    ElementList servletMappings = webApp.getServletMappings();
                    if (!servletMappings.isEmpty()) {
                        Iterator iterator = servletMappings.iterator();
                        while (iterator.hasNext()) {
                            ServletMapping servletMapping = (ServletMapping) iterator.next();
                            String urlPattern = servletMapping.getUrlPattern();
                            if (urlPattern != null) {
                                if (urlPattern.startsWith("/")) { // value is the pattern without its leading slash
                                    AttributeValueItem mappingItem =
                                        new DefaultAttributeValueItem(urlPattern, null,
                                                                      urlPattern.substring(1));
                                    list.add(mappingItem);
                                }
                            }
                        }
                    }
                }
                catch (IOException ioe) {}
            }
        }

        return list;
    }

    public static final void addStruts(ArrayList list, Context context) {
        StrutsConfigUtils  strutsConfigUtils = null;
        
        try {
            // A RuntimeException here is taken to mean Struts is unavailable, and the list is then
            // left untouched.
            strutsConfigUtils = Utils.getStrutsConfigUtils();
        }
        catch (RuntimeException e) {} // Struts support is optional.
                
        if (strutsConfigUtils != null) { // There are struts jars
            List actinPaths = strutsConfigUtils.getActionPaths(context);

            if (!actinPaths.isEmpty()) { // There are struts paths
                Iterator iterator = actinPaths.iterator();

                while (iterator.hasNext()) {
                    // Action paths are appended to the caller's list in the order returned.
                    list.add(new DefaultAttributeValueItem((String) iterator.next(), null));
                }
            }
        }
    }

    private static final class AttributeValueItemImpl
                                                implements AttributeValueItem {
        private final Node     _node;
        private final Context  _context;
        private final boolean  m_HtmlRelativization;

        public AttributeValueItemImpl(Node node, Context context,
                                      boolean htmlRelativization) {
            this._node = node;
            this._context = context;
            m_HtmlRelativization = htmlRelativization;
        }

        public Icon getIcon() {
            return _node.getIcon();
        }

        public String getDisplayText() {
            return URLFileSystem.getFileName(_node.getURL());
        }

        /**
         * The value is made relative only when it is selected, using the context captured at
         * construction.
         */
        public String selectValue() throws PropertyVetoException {
            // Relativize either the HTML way or the JSP way.
            return (m_HtmlRelativization
                   ? HtmlUtils.getRelativeString(_context,
                                                         _node.getURL())
                   : JspUtils.getRelativeString(_context,
                                                        _node.getURL()));
        }
    }

    /**
     * The first character is uppercased, and a space goes before every later uppercase character.
     * Example: "backgroundColor" gives "Background Color", and "URLPath" gives "U R L Path". An
     * empty name gives "".
     */
    public final static String makeItReadable(String name) {
        StringBuffer b = new StringBuffer(name.length());

        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);

            if (i == 0) {
                if (!Character.isUpperCase(c)) {
                    b.append(Character.toUpperCase(c));
                }
                else {
                    b.append(c);
                }
            }
            else {
                if (Character.isUpperCase(c)) {
                    b.append(' ');
                }
                b.append(c);
            }
        }

        return b.toString();
    }

    /**
     * This replaces each carriage return '\r' with a space ' '.
     * Returns null for an empty string.
     */
    public final static String replaceLineFeed(String data) {
        // Only '\r' is replaced, so "a\r\nb" becomes "a \nb" with the same length. An empty string
        // returns null.
        int l = data.length();

        if (l > 0) {
            StringBuffer sb  = new StringBuffer(data);
            StringBuffer sb1 = new StringBuffer();

            for (int i = 0; i< l; i++){
                char c = sb.charAt(i);
                if( c == '\r'){
                    // Inserting at i appends, because sb1 holds exactly i characters at this
                    // point.
                    sb1.insert(i,' ');
                }else{
                    sb1.insert(i,c);
                }
            }
            return sb1.toString();
        }

        return null;
    }
    
    /**
      * Returns the result of Class.forName( className ),
      * turning a ClassNotFoundException into a
      * NoClassDefFoundError.
      */
    static Class classForName(String className)
    {
      try
      {
        // The checked exception is rethrown as an Error so the call can sit inside an expression
        // initializer.
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }

    private static Class  htmlSourceNodeClass;
}
