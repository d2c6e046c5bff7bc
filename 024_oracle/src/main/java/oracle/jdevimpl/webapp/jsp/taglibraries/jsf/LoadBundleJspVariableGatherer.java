/*
 * Describes the variable that a loadBundle element declares: it is named by the var attribute and
 * has one String-typed child for each key of the bundle named by basename. The keys come first
 * from the matching .properties file in the project's Java content set, read with
 * java.util.Properties. If that file has no URL, or reading it throws, the bundle is instead
 * loaded with ResourceBundle.getBundle using the project class loader. Scoped variables are never
 * reported.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.TextNode;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webapp.metadata.types.DefaultJspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariableGatherer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class LoadBundleJspVariableGatherer extends JspVariableGatherer {
    public LoadBundleJspVariableGatherer() {
        super();
    }

    public List gatherUnscopedVariables(Context ctx, Node node) {
        // The node is assumed to be an Element; DOM getAttributeNS gives an empty string for an
        // absent attribute, so the length test below also covers missing attributes.
        final Element loadBundleElement = (Element) node;

        final String basename;
        {
            final String raw = loadBundleElement.getAttributeNS(null, "basename");
            basename = raw;
        }

        final String var;
        {
            final String raw = loadBundleElement.getAttributeNS(null, "var");
            var = raw;
        }

        // Without a bundle name there is nothing to read, and without var there is no name to
        // bind, so no variable is reported.
        if (basename.length() == 0 || var.length() == 0) {
            return Collections.EMPTY_LIST;
        }

        try {
            // first see if the basename can be found in the Java content set and, if so,
            // process that object so properties get correctly mapped to String values...
            final String propertiesFile = basename.replace('.', '/') + ".properties";
            // E.g. basename "app.msgs.Labels" is looked up as "app/msgs/Labels.properties"
            // relative to the project's Java content set.
            final ProjectContent projectContent = ProjectContent.getInstance(ctx.getProject());
            final URL baseURL = projectContent.getContentSet(PathsConfiguration.JAVA_CONTENT_SET_KEY).toQualifiedURL(propertiesFile);
            // A null URL means the file is not in the content set, so control goes straight to the
            // ResourceBundle lookup below.
            if (baseURL != null) {
                try {
                    final TextNode foo = (TextNode) NodeFactory.findOrCreate(baseURL);
                    final InputStream content = foo.getInputStream(false);
                    try {
                        final Properties properties = new Properties();
                        properties.load(content);
                        final HashSet childrenSet = new HashSet();
                        // Only String keys become children, each typed java.lang.String; any other
                        // key object is ignored.
                        for (final Enumeration e = properties.keys(); e.hasMoreElements(); ) {
                            final java.lang.Object obj = e.nextElement();
                            if (obj instanceof String) {
                                final DefaultJspVariable childVar = new DefaultJspVariable((String) obj, "java.lang.String", 1);
                                childrenSet.add(childVar);
                            }
                        }
                        // A bundle with no keys produces null children rather than an empty set.
                        return Collections.singletonList(new DefaultJspVariable(var,
                                                                                null,
                                                                                childrenSet.isEmpty()? null : childrenSet,
                                                                                1,
                                                                                0));
                    }
                    finally {
                        // The stream is closed even when the return above is taken; any exception
                        // from reading or closing is swallowed by the catch below and leads to the
                        // fallback.
                        content.close();
                    }
                }
                catch (Exception _ex) {}
            }
            // if exception occurred above processing content set or
            // if baseURL is null, falls through to this code...
            final ResourceBundle resourceBundle = ResourceBundle.getBundle(basename, Locale.getDefault(), JavaManager.getJavaManager(ctx.getProject()).getClassLoader());
            final HashSet childrenSet = new HashSet();
            for (final Enumeration e = resourceBundle.getKeys(); e.hasMoreElements();) {
                final java.lang.Object obj = e.nextElement();
                if (obj instanceof String) {
                    final DefaultJspVariable childVar = new DefaultJspVariable((String) obj, "java.lang.String", 1);
                    childrenSet.add(childVar);
                }
            }
            return Collections.singletonList(new DefaultJspVariable(var, null, childrenSet.isEmpty() ? null : childrenSet, 1, 0));
        }
        catch (final MissingResourceException _ex) {}
        // Reached only when the bundle could not be found by either route.
        return Collections.EMPTY_LIST;
    }

    public List gatherScopedVariables(Context ctxt, Node n) {
        return Collections.EMPTY_LIST; // no op
    }
}
