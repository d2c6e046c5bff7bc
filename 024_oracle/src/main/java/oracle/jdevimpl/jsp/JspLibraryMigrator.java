/*
 * Migrates a stored list of user JSP tag libraries into the current library setup.
 * prepareToMigrate registers an XSL transform for each of three older namespace URIs under the
 * root tag jsp-libraries. Each transform uses jsp-library-migrator.xsl, found beside this class,
 * so that Object2Dom can turn those documents into a LegacyJspLibraryList. readObject reads
 * jsp-libraries.xml into that type. adjustObject then defers the real work to an IDE listener,
 * which re-adds each legacy library through TldUtils.addLibrary once add-ins have loaded, then
 * unregisters itself.
 */
package oracle.jdevimpl.jsp;

import java.io.File;
import java.net.URL;
import java.util.Iterator;

import oracle.ide.Ide;
import oracle.ide.IdeEvent;
import oracle.ide.IdeListener;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.migration.XMLMigrator;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

public class JspLibraryMigrator extends XMLMigrator {
    private static final int USER_JSP_LIBRARIES = 0;
    /**
     * The single migration category handed to the base constructor; USER_JSP_LIBRARIES is its only
     * member.
     */
    private static int[] categories = new int[] { USER_JSP_LIBRARIES };
    /**
     * Lazily cached Class objects shared by all instances, so each reflective lookup happens at
     * most once.
     */
    private static Class legacyListClass;
    private static Class migratorClass;

    public JspLibraryMigrator() {
        super(categories);
        String s = LegacyJspLibraryList.NAMESPACE_URI;
    }

    protected String getFileName() {
        return "jsp-libraries.xml";
    }

    protected String getNamespaceURI() {
        return LegacyJspLibraryList.NAMESPACE_URI;
    }

    protected String getRootTag() {
        return "jsp-libraries";
    }

    /**
     * Gives no description for any category, including USER_JSP_LIBRARIES.
     */
    public String getDescription(int category) {
        return null;
    }

    protected void prepareToMigrate() {
        // The base preparation runs before the transforms are added.
        super.prepareToMigrate();
        Class legacyClass = legacyListClass;
        if (legacyClass == null) {
            legacyClass = classForName("oracle.jdevimpl.jsp.LegacyJspLibraryList");
            legacyListClass = legacyClass;
        }
        String name = legacyClass.getName();
        String rootTag = getRootTag();
        Class migrator = migratorClass;
        if (migrator == null) {
            migrator = classForName("oracle.jdevimpl.jsp.JspLibraryMigrator");
            migratorClass = migrator;
        }
        // All three registrations use the same stylesheet, class name and root tag and differ only
        // in the namespace URI. getResource returns null if the stylesheet is not found next to
        // this class.
        Object2Dom.registerTransform(name,
                "http://xmlns.oracle.com/jdeveloper/905/libraries", rootTag,
                migrator.getResource("jsp-library-migrator.xsl"));
        Class legacyClass2 = legacyListClass;
        if (legacyClass2 == null) {
            legacyClass2 = classForName("oracle.jdevimpl.jsp.LegacyJspLibraryList");
            legacyListClass = legacyClass2;
        }
        String name2 = legacyClass2.getName();
        String rootTag2 = getRootTag();
        Class migrator2 = migratorClass;
        if (migrator2 == null) {
            migrator2 = classForName("oracle.jdevimpl.jsp.JspLibraryMigrator");
            migratorClass = migrator2;
        }
        Object2Dom.registerTransform(name2,
                "http://xmlns.oracle.com/jdeveloper/9051/libraries", rootTag2,
                migrator2.getResource("jsp-library-migrator.xsl"));
        Class legacyClass3 = legacyListClass;
        if (legacyClass3 == null) {
            legacyClass3 = classForName("oracle.jdevimpl.jsp.LegacyJspLibraryList");
            legacyListClass = legacyClass3;
        }
        String name3 = legacyClass3.getName();
        String rootTag3 = getRootTag();
        Class migrator3 = migratorClass;
        if (migrator3 == null) {
            migrator3 = classForName("oracle.jdevimpl.jsp.JspLibraryMigrator");
            migratorClass = migrator3;
        }
        Object2Dom.registerTransform(name3,
                "http://xmlns.oracle.com/jdeveloper/10120/libraries", rootTag3,
                migrator3.getResource("jsp-library-migrator.xsl"));
    }

    /**
     * The chosen source file becomes a URL and is read by the object store as a
     * LegacyJspLibraryList, the class name the transforms above were registered under.
     */
    protected Object readObject(File sourceDir, File destDir) throws Exception {
        File file = getSourceFile(sourceDir, destDir);
        URL url = URLFactory.newFileURL(file);
        Object2Dom objectStore = getObjectStore();
        Class legacyClass = legacyListClass;
        if (legacyClass == null) {
            legacyClass = classForName("oracle.jdevimpl.jsp.LegacyJspLibraryList");
            legacyListClass = legacyClass;
        }
        return objectStore.toObject(url, legacyClass);
    }

    /**
     * Returns null at once; no library is added here, only later in the listener.
     */
    protected Object adjustObject(File sourceDir, File destDir, Object obj)
            throws Exception {
        final LegacyJspLibraryList legacy = (LegacyJspLibraryList) obj;
        // The libraries are re-added only once all addins have been loaded.
        IdeListener ideLis = new IdeListener() {
            public void addinsLoaded(IdeEvent e) {
                JspLibraryMigrator.this.postAddinsLoaded(legacy);
                // The listener removes itself on the first addinsLoaded event, so the libraries
                // are re-added only once even if that event fires again.
                Ide.removeIdeListener(this);
            }

            // These callbacks are required by IdeListener and deliberately do nothing.
            public void mainWindowOpened(IdeEvent e) {
            }

            public void mainWindowClosing(IdeEvent e) {
            }
        };
        Ide.addIdeListener(ideLis);
        return null;
    }

    private void postAddinsLoaded(LegacyJspLibraryList legacy) {
        Iterator oldLibs = legacy.getLibraryList().iterator();
        while (oldLibs.hasNext()) {
            LegacyJspLibrary oldLib = (LegacyJspLibrary) oldLibs.next();
            String tldURL = oldLib.getTldURL();
            String uri = oldLib.getURI();
            String name = oldLib.getDisplayName();
            String classURL = oldLib.getClassesURL();
            String libs = oldLib.getLibraries();
            String prefix = oldLib.getPrefix();
            // runInEditor becomes true only for the exact string "true"; null, "TRUE" or any other
            // value leaves it false.
            boolean runInEditor = false;
            String s = oldLib.getRunInEditor();
            if (s != null && "true".equals(s)) {
                runInEditor = true;
            }
            // A failure for one library is logged and the loop moves on to the next, so one bad
            // entry does not block the rest.
            try {
                TldUtils.addLibrary(tldURL, uri, name, libs, classURL, prefix,
                        runInEditor);
            } catch (Exception e) {
                getLogger().logOtherException(e);
            }
        }
    }

    /**
     * Same lookup as in the bundle class: a missing class surfaces as NoClassDefFoundError
     * carrying only the original message.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
