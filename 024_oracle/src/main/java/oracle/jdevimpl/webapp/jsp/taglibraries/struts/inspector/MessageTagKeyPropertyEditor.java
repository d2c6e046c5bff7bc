/*
 * Offers the keys of a Struts message bundle as choices for a message tag's key attribute.
 * getAttributeValueItems loads the project's Struts config, reads the tag's bundle attribute and
 * wraps each key from getListOfProperties in a value item. getListOfProperties picks the matching
 * message resource and turns its parameter into a properties file path. It looks for that file on
 * the project source path, then on the class path, and loads its keys. A failure at any step
 * yields an empty list, and items use the default renderer.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts.inspector;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.web.struts.StrutsManager;
import oracle.jdeveloper.web.struts.model.MessageResource;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdevimpl.webapp.inspector.propertyeditor.StringPropertyEditor;

import org.w3c.dom.Element;

/**
 * This class is used to provide a list of key values for strings in a
 * Struts bundle.
 */
public class MessageTagKeyPropertyEditor extends StringPropertyEditor
    implements AttributeValueItemProvider {

    /**
     * Returns an empty list when there is no project or the config does not load; otherwise one
     * item per key, possibly none. The owner node is cast to Element without a check, so it must
     * be an element.
     */
    public final List getAttributeValueItems() {
        // get a context that includes the Project
        final Project project = getContext().getProject();
        // get hook to Struts model objects
        if(project != null) {
            // get the Struts model for the project's Struts config file
            final StrutsManager manager = StrutsManager.getInstance();
            final StrutsConfig config =
                manager.loadFromURL(StrutsManager.getStrutsConfigURL(project));
            if (config != null) {
                final Element messageElement = (Element)getOwnerNode();
                final String bundle =
                    messageElement.getAttributeNS(null, "bundle");
                // An absent or empty bundle attribute becomes null. Null selects the resource
                // declared without a message key.
                final String bundleVal =
                    bundle.length() == 0 ? null : bundle;

                final List l = new ArrayList();

                // Keys arrive in the iteration order of the Properties key set, which follows no
                // particular order.
                final Iterator iter =
                    getListOfProperties(project, config, bundleVal);
                while (iter.hasNext()) {
                    final String i = (String)iter.next();
                    final AttributeValueItem item =
                        new DefaultAttributeValueItem(i);
                    l.add(item);
                }
                return l;
            }
        }

        // Don't provide a list by default
        return Collections.emptyList();
    }

    public boolean hasCustomRenderer() {
        // Use default renderer
        return false;
    }

    public ListCellRenderer getCustomListCellRenderer(AttributeValueItem adornerItem) {
        // Use default renderer
        return null;
    }

    /**
     * Selects a message resource by bundle name. With bundle null it takes the first resource with
     * a null message key; otherwise it takes the first whose key equals bundle. For example, with
     * resources keyed null and alt, bundle alt picks the second, while bundle other matches
     * nothing and falls back to the first resource.
     */
    private Iterator getListOfProperties(final Project project,
                                         final StrutsConfig config,
                                         final String bundle) {
        try {
            if (config.getMessageResources().length > 0) {
                MessageResource mr = null;
                final MessageResource[] r =
                    config.getMessageResources();
                final int no = (r != null) ? r.length : 0;
                for (int i = 0; i < no; i++) {
                    final MessageResource foundResource = r[i];
                    // When bundle is non-null, resources with a null key are skipped here, so the
                    // equals call below is never made on null.
                    if (foundResource.getMessageKey() != null || bundle == null) {
                        if (bundle == null ? foundResource.getMessageKey() == null
                                : foundResource.getMessageKey().equals(bundle)) {
                            mr = foundResource;
                            break;
                        }
                    }
                }
                // No resource matched, so the first declared resource is used as the default.
                if (mr == null) {
                    mr = r[0];
                }
                // The parameter is a dotted bundle name. For example, com.x.Messages becomes the
                // relative path com/x/Messages.properties, which is resolved against each path
                // entry.
                final String param = mr.getParameter();
                if (param != null) {
                    // Search for the resource first on the source path,
                    // then on the class path of the current project.
                    final String propertiesFile = param.replace('.', '/') + ".properties";
                    URL propertiesFileURL = null;
                    URLPath path =
                        PathsConfiguration.getInstance(project).getSourcePath();
                    Iterator iterator = path.iterator();
                    while (iterator.hasNext()) {
                        final URL entry = (URL)iterator.next();
                        final URL possibleMatch =
                            URLFactory.newURL(entry, propertiesFile);
                        if (URLFileSystem.exists(possibleMatch)) {
                            propertiesFileURL = possibleMatch;
                            break;
                        }
                    }
                    // The class path is searched only when no source path entry holds the file, so
                    // a copy on the source path takes precedence.
                    if (propertiesFileURL == null) {
                        path =
                                PathsConfiguration.getInstance(project).getClassPath();
                        iterator = path.iterator();
                        while (iterator.hasNext()) {
                            final URL entry = (URL)iterator.next();
                            final URL possibleMatch =
                                URLFactory.newURL(entry, propertiesFile);
                            if (URLFileSystem.exists(possibleMatch)) {
                                propertiesFileURL = possibleMatch;
                                break;
                            }
                        }
                    }
                    
                    if (propertiesFileURL != null) {
                        final InputStream inputStream =
                            URLFileSystem.openInputStream(propertiesFileURL);
                        if (inputStream != null) {
                            try {
                                final Properties p = new Properties();
                                p.load(inputStream);
                                // load reads every key before the finally block closes the stream,
                                // so the returned iterator does not depend on the open stream.
                                return p.keySet().iterator();
                            } finally {
                                inputStream.close();
                            }
                        }
                    }
                }
            }
        } catch (final Exception ex) {
            // Any failure while finding or reading the file is printed and treated as having no
            // keys.
            ex.printStackTrace();
        }
        return Collections.emptyList().iterator();
    }
    
}
