/*
 * On startup, maps each XQuery file extension to the XQueryNode class, creates the XQuery language
 * module, and registers a run starter factory for that node class. The class is loaded once by
 * name and cached in a static field shared by both registrations.
 */
package oracle.jdevimpl.xml.xquery;

import oracle.ide.Addin;
import oracle.ide.model.Recognizer;
import oracle.ide.runner.Runner;
import oracle.jdevimpl.xml.xquery.editor.language.XQueryLanguageModule;
import oracle.jdevimpl.xml.xquery.runner.XQueryStarterFactory;

public class XQueryAddin implements Addin {

    public void initialize() {

        // Every extension maps to the same class; the first pass loads and caches it, and later
        // passes reuse the cache.
        for (int i = 0; i < XQueryNode.EXTENSIONS.length; i++) {
            Recognizer.mapExtensionToClass(XQueryNode.EXTENSIONS[i],
                                           xqueryNodeClass != null ?
                                           xqueryNodeClass :
                                           (xqueryNodeClass =
                                            classForName("oracle.jdevimpl.xml.xquery.XQueryNode")));
        }

        // The instance is not kept; any effect comes from its constructor.
        new XQueryLanguageModule();

        Runner runner = Runner.getRunner();
        runner.registerStarterFactory((xqueryNodeClass != null ? xqueryNodeClass
                                           : (xqueryNodeClass =
               classForName("oracle.jdevimpl.xml.xquery.XQueryNode"))), new XQueryStarterFactory());
    }

    /**
     * Shutdown is never refused, and shutdown itself does nothing.
     */
    public boolean canShutdown() {
        return true;
    }

    public void shutdown() {
    }

    private static Class xqueryNodeClass = null;

    /**
     * A missing class is rethrown as NoClassDefFoundError with the same message, so initialize
     * fails with an Error rather than a checked exception.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
