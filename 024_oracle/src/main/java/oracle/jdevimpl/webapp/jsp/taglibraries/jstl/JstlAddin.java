/*
 * Registers the JSTL 1.0 and 1.1 tag libraries with the IDE's JSP library manager at startup and
 * connects the JSTL design-time renderer. initialize builds one JspLibrary per TLD, giving each a
 * prefix, a library version and a JSP version. For most of them it also registers annotation and
 * schema resources keyed by taglib URI. It then adds every library to the JspLibraryManager
 * singleton and registers this class by name with the DesignTimeEngine. configure later maps six
 * JSTL URIs on a document context to JstlCoreRenderer, looking that class up once and caching it
 * in a static field shared by all instances.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jstl;

import oracle.ide.Addin;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.webapp.design.DesignTimeConfigurator;
import oracle.jdevimpl.webapp.design.DesignTimeDocumentContext;
import oracle.jdevimpl.webapp.design.DesignTimeEngine;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

/**
 * A Class to initialize the JSTL support.
 */
public final class JstlAddin implements DesignTimeConfigurator, Addin
{
    /**
     * Seventeen libraries built by initialize; null until it runs. In this class it is read only
     * by the addLibrary loop.
     */
    private JspLibrary[] m_Libraries;

    /**
     * Builds and registers everything in one pass. The 1.0 library objects must exist before the
     * 1.1 section, because that section attaches extra TLD locations to them. Nothing here guards
     * against a second call, which would rebuild the array and call addLibrary again with new
     * objects.
     */
    public void initialize() {
        // getResource with a bare name resolves it relative to this class's package and yields
        // null when the resource is absent. Each result is passed on unchecked.
        Class thisClass = getClass();
        JspLibrary jstl10CoreTagLibrary;
        // The constructor takes the TLD location (the jar path, then '!', then the entry inside
        // the jar), the taglib URI, a display name, and a semicolon-separated label string that
        // every 1.0 library shares.
        jstl10CoreTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/c.tld",
                           "http://java.sun.com/jstl/core",
                           "JSTL Core",
                           "JSTL 1.0; JSTL 1.0 Tags");
        // The 1.1 core library below is also given prefix c; the two are told apart by URI, not by
        // prefix.
        jstl10CoreTagLibrary.setPrefix("c");
        jstl10CoreTagLibrary.setVersion("1.0");
        // Every 1.0 library declares JSP 1.2 and every 1.1 library declares JSP 2.0.
        jstl10CoreTagLibrary.setJspVersion("1.2");
        // Annotations and schema are keyed by the URI string, which repeats the constructor's URI;
        // the two must be changed together to stay tied to the same library.
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/core",
                                                          thisClass.getResource("Jstl10CoreAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/core",
                                                     thisClass.getResource("jstl_c-1_0.xsd"));
        // Tag libraries not viewable or editable in palette.
        JspLibrary jstl10CoreRtTagLibrary;
        // Each rt variant mirrors its base library with its own URI, a prefix ending in _rt, and
        // its own annotation and schema files.
        jstl10CoreRtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/c-rt.tld",
                           "http://java.sun.com/jstl/core_rt",
                           "JSTL Core RT",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10CoreRtTagLibrary.setPrefix("c_rt");
        jstl10CoreRtTagLibrary.setVersion("1.0");
        jstl10CoreRtTagLibrary.setJspVersion("1.2");
        // Only the rt, permittedTaglibs, scriptfree and functions libraries call
        // setShowInPalette(false). The core, fmt, sql and xml libraries of both versions keep
        // whatever JspLibrary's default is.
        jstl10CoreRtTagLibrary.setShowInPalette(false);
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/core_rt",
                                                          thisClass.getResource("Jstl10CoreRtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/core_rt",
                                                     thisClass.getResource("jstl_c-1_0-rt.xsd"));
        JspLibrary jstl10FmtTagLibrary;
        jstl10FmtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/fmt.tld",
                           "http://java.sun.com/jstl/fmt",
                           "JSTL Format",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10FmtTagLibrary.setPrefix("fmt");
        jstl10FmtTagLibrary.setVersion("1.0");
        jstl10FmtTagLibrary.setJspVersion("1.2");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/fmt",
                                                          thisClass.getResource("Jstl10FmtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/fmt",
                                                     thisClass.getResource("jstl_fmt-1_0.xsd"));
        // Tag libraries not viewable or editable in palette.
        JspLibrary jstl10FmtRtTagLibrary;
        jstl10FmtRtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/fmt-rt.tld",
                           "http://java.sun.com/jstl/fmt_rt",
                           "JSTL Format RT",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10FmtRtTagLibrary.setPrefix("fmt_rt");
        jstl10FmtRtTagLibrary.setVersion("1.0");
        jstl10FmtRtTagLibrary.setJspVersion("1.2");
        jstl10FmtRtTagLibrary.setShowInPalette(false);
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/fmt_rt",
                                                          thisClass.getResource("Jstl10FmtRtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/fmt_rt",
                                                     thisClass.getResource("jstl_fmt-1_0-rt.xsd"));
        JspLibrary jstl10SQLTagLibrary;
        jstl10SQLTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/sql.tld",
                           "http://java.sun.com/jstl/sql",
                           "JSTL SQL",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10SQLTagLibrary.setPrefix("sql");
        jstl10SQLTagLibrary.setVersion("1.0");
        jstl10SQLTagLibrary.setJspVersion("1.2");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/sql",
                                                          thisClass.getResource("Jstl10SqlAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/sql",
                                                     thisClass.getResource("jstl_sql-1_0.xsd"));
        // Tag libraries not viewable or editable in palette.
        JspLibrary jstl10SQLRtTagLibrary;
        jstl10SQLRtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/sql-rt.tld",
                           "http://java.sun.com/jstl/sql_rt",
                           "JSTL SQL RT",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10SQLRtTagLibrary.setPrefix("sql_rt");
        jstl10SQLRtTagLibrary.setVersion("1.0");
        jstl10SQLRtTagLibrary.setJspVersion("1.2");
        jstl10SQLRtTagLibrary.setShowInPalette(false);
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/sql_rt",
                                                          thisClass.getResource("Jstl10SqlRtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/sql_rt",
                                                     thisClass.getResource("jstl_sql-1_0-rt.xsd"));
        JspLibrary jstl10XMLTagLibrary;
        jstl10XMLTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/x.tld",
                           "http://java.sun.com/jstl/xml",
                           "JSTL XML",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10XMLTagLibrary.setPrefix("x");
        jstl10XMLTagLibrary.setVersion("1.0");
        jstl10XMLTagLibrary.setJspVersion("1.2");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/xml",
                                                          thisClass.getResource("Jstl10XmlAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/xml",
                                                     thisClass.getResource("jstl_x-1_0.xsd"));
        // Tag libraries not viewable or editable in palette.
        JspLibrary jstl10XMLRtTagLibrary;
        jstl10XMLRtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/x-rt.tld",
                           "http://java.sun.com/jstl/xml_rt",
                           "JSTL XML RT",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10XMLRtTagLibrary.setPrefix("x_rt");
        jstl10XMLRtTagLibrary.setVersion("1.0");
        jstl10XMLRtTagLibrary.setJspVersion("1.2");
        jstl10XMLRtTagLibrary.setShowInPalette(false);
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jstl/xml_rt",
                                                          thisClass.getResource("Jstl10XmlRtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jstl/xml_rt",
                                                     thisClass.getResource("jstl_x-1_0-rt.xsd"));
                                                     
        // permittedTaglibs and scriptfree get no annotation or schema registration. Their 1.1
        // versions below reuse the same URIs, so the 1.0 and 1.1 copies differ only in TLD
        // location, label string, version and JSP version.
        JspLibrary jstl10PermittedTaglibsTagLibrary;
        jstl10PermittedTaglibsTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/permittedTaglibs.tld",
                           "http://jakarta.apache.org/taglibs/standard/permittedTaglibs",
                           "JSTL Permitted Taglibs",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10PermittedTaglibsTagLibrary.setPrefix("permittedTaglibs");
        jstl10PermittedTaglibsTagLibrary.setVersion("1.0");
        jstl10PermittedTaglibsTagLibrary.setJspVersion("1.2");
        jstl10PermittedTaglibsTagLibrary.setShowInPalette(false);
        
        JspLibrary jstl10ScriptFreeTagLibrary;
        jstl10ScriptFreeTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.0/lib/standard.jar!/META-INF/scriptfree.tld",
                           "http://jakarta.apache.org/taglibs/standard/scriptfree",
                           "JSTL Script Free",
                           "JSTL 1.0; JSTL 1.0 Tags");
        jstl10ScriptFreeTagLibrary.setPrefix("scriptfree");
        jstl10ScriptFreeTagLibrary.setVersion("1.0");
        jstl10ScriptFreeTagLibrary.setJspVersion("1.2");
        jstl10ScriptFreeTagLibrary.setShowInPalette(false);

        // The 1.1 libraries use the jsp/jstl URIs and TLDs from a separate standard.jar. Between
        // their definitions, each 1.0 core, fmt, sql and xml library, base and rt, is given a
        // second TLD location inside the 1.1 jar.
        JspLibrary jstl11CoreTagLibrary;
        jstl11CoreTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/c.tld",
                           "http://java.sun.com/jsp/jstl/core",
                           "JSTL Core",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11CoreTagLibrary.setPrefix("c");
        jstl11CoreTagLibrary.setVersion("1.1");
        jstl11CoreTagLibrary.setJspVersion("2.0");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsp/jstl/core",
                                                          thisClass.getResource("Jstl11CoreAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsp/jstl/core",
                                                     thisClass.getResource("jstl_c.xsd"));
        // This attaches the extra path to the existing jstl10CoreTagLibrary object, not to a new
        // one, so it must run after that object is built. All eight 1.0 base and rt libraries get
        // one such location each; for example, c-1_0.tld goes to the 1.0 core library.
        // permittedTaglibs and scriptfree do not get one.
        TldUtils.registerAdditionalLocation(jstl10CoreTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/c-1_0.tld");
        TldUtils.registerAdditionalLocation(jstl10CoreRtTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/c-1_0-rt.tld");
        JspLibrary jstl11FmtTagLibrary;
        jstl11FmtTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/fmt.tld",
                           "http://java.sun.com/jsp/jstl/fmt",
                           "JSTL Format",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11FmtTagLibrary.setPrefix("fmt");
        jstl11FmtTagLibrary.setVersion("1.1");
        jstl11FmtTagLibrary.setJspVersion("2.0");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsp/jstl/fmt",
                                                          thisClass.getResource("Jstl11FmtAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsp/jstl/fmt",
                                                     thisClass.getResource("jstl_fmt.xsd"));
        TldUtils.registerAdditionalLocation(jstl10FmtTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/fmt-1_0.tld");
        TldUtils.registerAdditionalLocation(jstl10FmtRtTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/fmt-1_0-rt.tld");
        JspLibrary jstl11SQLTagLibrary;
        jstl11SQLTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/sql.tld",
                           "http://java.sun.com/jsp/jstl/sql",
                           "JSTL SQL",
                           "JSTL 1.1; JSTL 1.1 Tags");
                           
        jstl11SQLTagLibrary.setPrefix("sql");
        jstl11SQLTagLibrary.setVersion("1.1");
        jstl11SQLTagLibrary.setJspVersion("2.0");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsp/jstl/sql",
                                                          thisClass.getResource("Jstl11SqlAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsp/jstl/sql",
                                                     thisClass.getResource("jstl_sql.xsd"));
        TldUtils.registerAdditionalLocation(jstl10SQLTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/sql-1_0.tld");
        TldUtils.registerAdditionalLocation(jstl10SQLRtTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/sql-1_0-rt.tld");
        JspLibrary jstl11XMLTagLibrary;
        jstl11XMLTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/x.tld",
                           "http://java.sun.com/jsp/jstl/xml",
                           "JSTL XML",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11XMLTagLibrary.setPrefix("x");
        jstl11XMLTagLibrary.setVersion("1.1");
        jstl11XMLTagLibrary.setJspVersion("2.0");
        JspLibraryManager.registerKnownLibraryAnnotations("http://java.sun.com/jsp/jstl/xml",
                                                          thisClass.getResource("Jstl11XmlAnnotations.xml"));
        JspLibraryManager.registerKnownLibrarySchema("http://java.sun.com/jsp/jstl/xml",
                                                     thisClass.getResource("jstl_x.xsd"));
        TldUtils.registerAdditionalLocation(jstl10XMLTagLibrary,
                                          "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/x-1_0.tld");
        TldUtils.registerAdditionalLocation(jstl10XMLRtTagLibrary,
                                            "@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/x-1_0-rt.tld");
        // The functions library exists only in the 1.1 set. It is hidden from the palette and,
        // like permittedTaglibs and scriptfree, has no annotations or schema registered.
        JspLibrary jstl11FunctionsTagLibrary;
        jstl11FunctionsTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/fn.tld",
                           "http://java.sun.com/jsp/jstl/functions",
                           "JSTL Functions",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11FunctionsTagLibrary.setPrefix("fn");
        jstl11FunctionsTagLibrary.setVersion("1.1");
        jstl11FunctionsTagLibrary.setJspVersion("2.0");
        jstl11FunctionsTagLibrary.setShowInPalette(false);
        JspLibrary jstl11PermittedTaglibsTagLibrary;
        jstl11PermittedTaglibsTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/permittedTaglibs.tld",
                           "http://jakarta.apache.org/taglibs/standard/permittedTaglibs",
                           "JSTL Permitted Taglibs",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11PermittedTaglibsTagLibrary.setPrefix("permittedTaglibs");
        jstl11PermittedTaglibsTagLibrary.setVersion("1.1");
        jstl11PermittedTaglibsTagLibrary.setJspVersion("2.0");
        jstl11PermittedTaglibsTagLibrary.setShowInPalette(false);

        JspLibrary jstl11ScriptFreeTagLibrary;
        jstl11ScriptFreeTagLibrary =
            new JspLibrary("@oracle.home@/jakarta-taglibs/jstl-1.1/lib/standard.jar!/META-INF/scriptfree.tld",
                           "http://jakarta.apache.org/taglibs/standard/scriptfree",
                           "JSTL Script Free",
                           "JSTL 1.1; JSTL 1.1 Tags");
        jstl11ScriptFreeTagLibrary.setPrefix("scriptfree");
        jstl11ScriptFreeTagLibrary.setVersion("1.1");
        jstl11ScriptFreeTagLibrary.setJspVersion("2.0");
        jstl11ScriptFreeTagLibrary.setShowInPalette(false);

        // Ten 1.0 and seven 1.1 libraries. A library built above but left out of this array would
        // never reach addLibrary, though its annotations, schema and extra TLD location would
        // still be registered.
        m_Libraries =
            new JspLibrary[] { jstl10CoreTagLibrary,
                               jstl10CoreRtTagLibrary,
                               jstl10FmtTagLibrary,
                               jstl10FmtRtTagLibrary,
                               jstl10SQLRtTagLibrary,
                               jstl10SQLTagLibrary,
                               jstl10XMLTagLibrary,
                               jstl10XMLRtTagLibrary,
                               jstl10PermittedTaglibsTagLibrary,
                               jstl10ScriptFreeTagLibrary,
                               jstl11CoreTagLibrary,
                               jstl11FmtTagLibrary,
                               jstl11SQLTagLibrary,
                               jstl11XMLTagLibrary,
                               jstl11FunctionsTagLibrary,
                               jstl11PermittedTaglibsTagLibrary,
                               jstl11ScriptFreeTagLibrary};

        // Register JSTL JspLibraries with the library manager
        JspLibraryManager manager = JspLibraryManager.getInstance();
        // If addLibrary throws, initialize ends here, skipping the remaining libraries, the
        // configurator registration and the drop-menu setup.
        for (int i = 0; i < m_Libraries.length; i++)
            manager.addLibrary(m_Libraries[i]);
        // Register ourselves as a configurator
        DesignTimeEngine.getInstance().addConfigurator(thisClass.getName());
        // Runs last, after every library and the configurator have been registered.
        new JstlDropMenuSupport().initialize();
    }
    
    /**
     * DesignTimeConfigurator callback that maps the core, xml and sql URIs of both JSTL versions
     * to the single JstlCoreRenderer class, passed by name. The fmt URIs and every rt URI get no
     * mapping here.
     */
    public void configure(DesignTimeDocumentContext docContext) {
        // Lazy lookup: the first call resolves the class through classForName and caches it in the
        // static field, and later calls reuse it. If the renderer class cannot be loaded,
        // configure fails here with NoClassDefFoundError.
        Class c = jstlCoreRendererClass;
        if (c == null)
            c = jstlCoreRendererClass = classForName("oracle.jdevimpl.webapp.jsp.taglibraries.jstl.JstlCoreRenderer");
        // getName returns the fully qualified name that was looked up, so every addRenderer call
        // below passes that one string.
        String JstlCoreRendererClassName = c.getName();
        // 1.0 namespace URIs.
        docContext.addRenderer("http://java.sun.com/jstl/core",  JstlCoreRendererClassName);
        docContext.addRenderer("http://java.sun.com/jstl/xml",   JstlCoreRendererClassName);
        docContext.addRenderer("http://java.sun.com/jstl/sql",   JstlCoreRendererClassName);
        // 1.1 namespace URIs, which use the jsp/jstl path.
        docContext.addRenderer("http://java.sun.com/jsp/jstl/core",  JstlCoreRendererClassName);
        docContext.addRenderer("http://java.sun.com/jsp/jstl/xml",   JstlCoreRendererClassName);
        docContext.addRenderer("http://java.sun.com/jsp/jstl/sql",   JstlCoreRendererClassName);
    }

    /**
     * Static, so one cached Class is shared by every JstlAddin instance; null until the first
     * configure call.
     */
    private static Class jstlCoreRendererClass; // initialized by configure
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so
     * configure needs no throws clause. Only the message is carried over; the original exception
     * is not set as the cause.
     */
    static Class classForName(String className) {
        try {
            // The one-argument forName loads through the class loader that defined JstlAddin and
            // initializes the class.
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }
}
