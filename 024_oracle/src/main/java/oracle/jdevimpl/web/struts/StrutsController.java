/*
 * Supplies code-insight dropdown choices for attributes of Struts JSP tags. handleEvent decides
 * whether it serves the current tag and stores the context and tag set in fields; getItems then
 * reads those fields, so it must run after handleEvent. getItems loads struts-config.xml through
 * StrutsManager and, depending on the tag and attribute, lists global forward names, fmt:setBundle
 * variable names, message keys read from a properties file, or action URLs shaped by the action
 * servlet's mapping. Errors while reading are printed and yield partial or empty lists.
 */
package oracle.jdevimpl.web.struts;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.tags.insight.TagController;
import oracle.jdeveloper.jsp.tags.insight.WebTag;
import oracle.jdeveloper.jsp.tags.insight.WebTags;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.web.struts.StrutsManager;
import oracle.jdeveloper.web.struts.model.Action;
import oracle.jdeveloper.web.struts.model.ActionMappings;
import oracle.jdeveloper.web.struts.model.Forward;
import oracle.jdeveloper.web.struts.model.GlobalForwards;
import oracle.jdeveloper.web.struts.model.MessageResource;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdeveloper.xml.j2ee.war.ServletMapping;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.jsp.tags.insight.TagItem;

public final class StrutsController implements TagController {


//  --------------------------------------------------------------------------
//  ---- Public
//  --------------------------------------------------------------------------

    public Object showEditor(Context context, WebTags wTags) {
        return null;
    }

    /**
     * Nothing to do here
     */
    public void postConfigure(Context context, WebTags wTags) {
    }

    /**
     * Returns true if we want to handle this tag.
     */
    public boolean handleEvent(Context context, WebTags wTags) {
        // Kept for the later getItems call, which has no parameters of its own; they are
        // overwritten even when this method returns false.
        _context = context;
        _webTags = wTags;

        WebTag currentTag = wTags.getCurrentTag();
        String prefix = currentTag.getPrefix();
        String tagName = currentTag.getName();
        String activeAttr = currentTag.getActiveAttribute();

        // Without a prefix or an attribute being edited there is nothing to complete.
        if (prefix == null ||
                activeAttr == null)
            return false;

        String taglibNamespace = currentTag.getNamespace();
        // Only tags bound to one of the six Struts taglib namespaces are handled.
        if (!ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-bean") &&
                !ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-html") &&
                !ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-logic") &&
                !ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-tiles") &&
                !ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-nested") &&
                !ModelUtil.areEqual(taglibNamespace, "http://jakarta.apache.org/struts/tags-template")) {
            return false;
        }

        // Any html-prefixed tag qualifies when its action attribute is active, for example the
        // action attribute of html:form.
        if (prefix.equals("html") && activeAttr.equals("action")) {
            return true;
        }
        if (prefix.equals("fmt") && tagName.equals("message") && activeAttr.equals("bundle")) {
            return true;
        }
        if (prefix.equals("logic") && tagName.equals("forward") && activeAttr.equals("name")) {
            return true;
        }
        // A key attribute on any tag that passed the namespace check is completed from the message
        // resources.
        if (activeAttr.equals("key")) {
            return true;
        }
        return false;
    }

    /**
     * Returns an array of <code>TagItem</code>s that can be used to fill the dropdown
     */
    public TagItem[] getItems() {
        // The config is reloaded from the project's struts-config URL on each call; if it cannot
        // be loaded, null is returned instead of an empty array.
        StrutsManager mgr = StrutsManager.getInstance();
        Project project = _context.getProject();
        StrutsConfig config =
                mgr.loadFromURL(mgr.getStrutsConfigURL(project));
        if (config == null) {
            return null;
        }
        ArrayList items = new ArrayList();
        ActionMappings model = config.getActionMappings();

        WebTag tag = _webTags.getCurrentTag();


        String prefix = tag.getPrefix();
        String tagName = tag.getName();
        String activeAttr = tag.getActiveAttribute();
        // The name attribute of logic:forward lists only global forward names and returns at once;
        // forwards declared inside actions are not included.
        if (prefix.equals("logic") && tagName.equals("forward") && activeAttr.equals("name")) {
            GlobalForwards global = config.getGlobalForwards();
            if (global != null &&
                    global.getForward() != null) {
                Forward[] f = global.getForward();
                int no = f.length;
                Forward forw = null;
                String key = null;
                for (int j = 0; j < no; j++) {
                    forw = f[j];
                    key = forw.getName();
                    items.add(new TagItem(key, key, null));
                }
            }
            return (TagItem[]) items.toArray(new TagItem[items.size()]);
        }
        if (prefix.equals("fmt") && tagName.equals("message") && activeAttr.equals("bundle")) {
            // Scans every tag of the page and offers the var value of each fmt:setBundle tag that
            // has one, in page order.
            Iterator tagIt = _webTags.getAllTags().iterator();
            while (tagIt.hasNext()) {
                WebTag t = (WebTag) tagIt.next();
                String currentPrefix = t.getPrefix();
                String currentTagName = t.getName();
                String bundleName = t.getAttributeValue("var");
                if (currentPrefix != null && currentTagName != null && bundleName != null) {
                    if ((currentPrefix.equals("fmt") && currentTagName.equals("setBundle"))) {
                        items.add(new TagItem(bundleName,
                                bundleName,
                                null));
                    }
                }
            }
        } else if (activeAttr.equals("key") && config != null) {
            String bundle = null;
            // The bundle attribute is read from the tag's ONode when it has one, otherwise from
            // the tag itself; a null bundle selects the key-less message resource in
            // getListOfProperties.
            if (tag.getONode() != null) {
                bundle = tag.getONode().getAttributeValue("bundle");
            } else {
                bundle = tag.getAttributeValue("bundle");
            }
            Iterator iter = getListOfProperties(config, bundle);
            String key = null;
            while (iter.hasNext()) {
                key = (String) iter.next();
                items.add(new TagItem(key, key, null));
            }
        } else if (activeAttr.equals("action")) {
            // Defaults used when no servlet mapping is named action or web.xml cannot be read:
            // actions get the suffix .do and no path prefix.
            String extension = ".do";
            String pathPrefix = "";
            try {
                WebAppNode node = WebAppNode.findOrCreateIn(_context.getProject());
                WebApp webApp = node.getWebApp();
                Iterator iter = webApp.getServletMappings().iterator();
                while (iter.hasNext()) {
                    ServletMapping mapping = (ServletMapping) iter.next();
                    // When several mappings name the action servlet, the last one read wins.
                    if (mapping.getServletName().equals("action")) {
                        extension = mapping.getUrlPattern();
                        int index = extension.indexOf("*");
                        if (extension.endsWith("/*")) {
                            pathPrefix = extension.substring(0, extension.length() - 2);
                            extension = "";
                        } else if (index != -1)
                            extension = extension.substring(index + 1);
                    }
                }
            }

            catch (Exception ex) {
                ex.printStackTrace();
            }
            if (model != null) {
                Action[] actions = model.getAction();
                int no = (actions != null ? actions.length : 0);
                Action action = null;
                String actionName = null;
                for (int i = 0; i < no; i++) {
                    action = actions[i];
                    if (action.getPath() != null) {
                        actionName = pathPrefix + action.getPath() + extension;
                        if (actionName.startsWith("/"))
                            actionName = actionName.substring(1);
                        items.add(new TagItem(actionName, actionName, null));
                    }
                }
            }
        }
        // Also reached by the fmt:message bundle branch, and when no branch matches, in which case
        // the array is empty.
        return (TagItem[]) items.toArray(new TagItem[items.size()]);
    }

    public void tagAdded(WebTag webTag) {
    }

    public void showTagHelp(WebTag webTag) {
    }


    /**
     * Gets the keys of the properties file named by the matching message-resources element.
     */
    private Iterator getListOfProperties(StrutsConfig config, String bundleName) {
        // Returned empty when no resource or parameter applies, or after an exception is printed.
        ArrayList list = new ArrayList();
        try {
            MessageResource mr = null;
            //we are interested in the message-resources element, from which we get the
            //path of our properties file. If theere are multiple message-resources elements,
            //then we try to match with the key contained in the bundle attribute of fmt:message tag
            MessageResource[] r = null;
            int no = -1;

            // With no message-resources elements the method falls through to the empty list.
            if (config.getMessageResources().length > 0) {
                //if the message resourcesdoesn't match with any of the message keys
                //specified in the struts-config, we will refs the first message resource
                //in the list
                r = config.getMessageResources();
                no = (r != null ? r.length : 0);
                for (int i = 0; i < no; i++) {
                    MessageResource foundResource = r[i];
                    // The first resource whose key equals the bundle name wins; a null bundle name
                    // selects the resource declared without a key. With no match, the first
                    // resource is used.
                    if (ModelUtil.areEqual(foundResource.getMessageKey(), bundleName)) {
                        mr = foundResource;
                        break;
                    }
                }
                if (mr == null)
                    mr = r[0];

                // A resource without a parameter yields no keys.
                String param = mr.getParameter();
                if (param != null) {
                    // The parameter is a dotted resource name, so com.app.Messages becomes
                    // com/app/Messages.properties.
                    param = param.replace('.', '/');
                    param = param + ".properties";
                    Project prj = _context.getProject();
                    // Only the first entry of each path is searched, the class path first and then
                    // the source path; if the file is in neither, no keys are offered.
                    URL classPath = PathsConfiguration.getInstance(prj).getClassPath().getFirstEntry();
                    URL sourcePath = PathsConfiguration.getInstance(prj).getSourcePath().getFirstEntry();
                    URL view = URLFactory.newURL(classPath, param);
                    if (!URLFileSystem.exists(view)) {
                        view = URLFactory.newURL(sourcePath, param);
                        if (!URLFileSystem.exists(view)) {
                            return new ArrayList().iterator();
                        }
                    }
                    Properties props = new Properties();
                    InputStream in = URLFileSystem.openInputStream(view);
                    // The stream is closed even if loading fails; the failure then lands in the
                    // catch below and the empty list is returned.
                    try {
                        props.load(in);
                    } finally {
                        in.close();
                    }
                    // The keys come straight from the Properties table, so their order is
                    // unspecified.
                    return props.keySet().iterator();
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return list.iterator();
    }

//  --------------------------------------------------------------------------
//  ---- Private
//  --------------------------------------------------------------------------

    private Context _context;
    /**
     * Both this field and _context are set by handleEvent and read by getItems and
     * getListOfProperties, so a second handleEvent replaces the tag set the next getItems will
     * use.
     */
    private WebTags _webTags;
    boolean IS_IMAGE = false;
}
