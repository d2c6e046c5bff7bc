/*
 * Reads Ant declarations from an extension manifest and registers each one with the extension Ant
 * registry. The hook's start method does two things. It sets up a visitor for each top-level
 * antlib, task, type and property element. It also stores the manifest's directory in scope data,
 * plus the jar file when the manifest sits inside a jar. Each element visitor builds an info
 * object in start and keeps it in scope data under its own key. Child visitors for display name,
 * group and classpath then fill in that object, and end passes the finished object to the
 * registry.
 */
package oracle.jdevimpl.ant.extension;

import java.net.MalformedURLException;
import java.net.URL;

import javax.ide.extension.ElementContext;
import javax.ide.extension.ElementEndContext;
import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;
import javax.ide.extension.Extension;
import javax.ide.extension.ExtensionHook;
import javax.ide.extension.I18NStringVisitor;

import oracle.ide.net.JarUtil;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdevimpl.ant.registry.AntRegistry;
import oracle.jdevimpl.ant.registry.AntlibInfo;
import oracle.jdevimpl.ant.registry.PropertyInfo;
import oracle.jdevimpl.ant.registry.TaskInfo;
import oracle.jdevimpl.ant.registry.TypeInfo;

public final class AntHookHandler extends ExtensionHook
{
    /**
     * Every element name built by ns is qualified with this namespace, so only elements in it
     * reach these visitors.
     */
    private static final String NAMESPACE =
        "http://xmlns.oracle.com/jdeveloper/1013/jdev-ant";

    /**
     * Scope-data keys shared between parent visitors and their child visitors; a child finds its
     * parent's object only under the same key the parent used.
     */
    private static final String KEY_ANTLIB = "Ant-antlib";
    private static final String KEY_TASK = "Ant-task";
    private static final String KEY_TYPE = "Ant-type";
    private static final String KEY_PROPERTY = "Ant-property";
    private static final String KEY_CLASSPATH = "Ant-classpath";
    private static final String KEY_BASEDIR = "Ant-basedir";
    private static final String KEY_JARFILE = "Ant-jarfile";

    /**
     * One visitor instance per element kind, reused for every matching element; state lives in
     * scope data, not in these objects.
     */
    private ElementVisitor antlibHandler;
    private ElementVisitor taskHandler;
    private ElementVisitor typeHandler;
    private ElementVisitor propertyHandler;
    private ElementVisitor taskGroupHandler;
    private ElementVisitor typeGroupHandler;
    private ElementVisitor displayNameHandler;
    private ElementVisitor classPathHandler;

    /**
     * Called from the constructor so every visitor field is set before start registers them; a
     * null field here would be registered as the child visitor.
     */
    void initHandlers()
    {
        antlibHandler = new AntlibHandler();
        taskHandler = new TaskHandler();
        typeHandler = new TypeHandler();
        propertyHandler = new PropertyHandler();            
        
        taskGroupHandler = new TaskGroupHandler();            
        typeGroupHandler = new TypeGroupHandler();            
        displayNameHandler = new DisplayNameHandler();            
        classPathHandler = new ClassPathHandler();            
    }
    
    private static final ElementName ns(String name)
    {
        return new ElementName (NAMESPACE, name);
    }

    public void start(ElementStartContext context)
    {
        context.registerChildVisitor(ns("antlib"), antlibHandler);
        context.registerChildVisitor(ns("task"), taskHandler);
        context.registerChildVisitor(ns("type"), typeHandler);
        context.registerChildVisitor(ns("property"), propertyHandler);
        
        try
        {
            // If the source URI can't be converted, the empty catch leaves both keys unset, and
            // ClassPathHandler later reads a null base directory and no jar file.
            URL url = context.getExtensionSourceURI().toURL();
            if( url != null )
            {
                context.getScopeData().put(KEY_BASEDIR, getDirectory(url));
                // Only a manifest inside a jar records KEY_JARFILE; ClassPathHandler appends that
                // jar to every classpath it builds.
                if (JarUtil.isJarURL(url))
                {
                    context.getScopeData().put(KEY_JARFILE, 
                                               JarUtil.getJarFileURL(url));
                }
            }
        }
        catch (MalformedURLException mue)
        {
        }
    }
    
    private URL getDirectory(URL file)
    {
        // Takes the jar file URL first, so for a manifest inside a jar the parent is the directory
        // holding the jar rather than a folder inside it.
        file = JarUtil.getJarFileURL(file);
        return URLFileSystem.getParent(file);
    }

    /**
     * Appends one URL per ';'-separated entry, each resolved against baseDir; for example
     * "lib/a.jar;lib/b.jar" adds baseDir/lib/a.jar, then baseDir/lib/b.jar, in that order.
     */
    private void getURLPath(URLPath path, String text, URL baseDir)
    {
        String[] parts = text.split(";");
        for (int i = 0; i < parts.length; i++)
        {
            path.add(URLFactory.newURL(baseDir, parts[i]));
        }
    }

    public AntHookHandler()
    {
        initHandlers();
    }

    private class AntlibHandler extends ElementVisitor
    {
        public void start(ElementStartContext context)
        {
            context.registerChildVisitor( ns("displayName"), displayNameHandler );
            // An empty path is stored before the classpath child is visited, because
            // ClassPathHandler adds to whatever path is under KEY_CLASSPATH and does not create
            // one.
            context.getScopeData().put(KEY_CLASSPATH, new URLPath());
            context.registerChildVisitor( ns("classpath"), classPathHandler );

            AntlibInfo antlib = new AntlibInfo();
            antlib.setNamespace(context.getAttributeValue("namespace"));
            antlib.setFile(context.getAttributeValue("file"));
            antlib.setSchema(context.getAttributeValue("schema"));
            Extension extension = context.getExtension();
            antlib.setExtension(extension.getName());
            // Stored so DisplayNameHandler and end can reach the same object.
            context.getScopeData().put(KEY_ANTLIB, antlib);
        }

        /**
         * Runs after the child elements, so the display name and classpath are complete before the
         * antlib is registered.
         */
        public void end(ElementEndContext context)
        {
            AntRegistry registry = AntRegistry.getExtensionAntRegistry();
            AntlibInfo antlib = 
                (AntlibInfo)context.getScopeData().get(KEY_ANTLIB);
            antlib.setClassPath(
                (URLPath)context.getScopeData().get(KEY_CLASSPATH));
            registry.addAntlib(antlib);
        }
    }
    
    private class TaskHandler extends ElementVisitor
    {
        public void start(ElementStartContext context)
        {
            context.registerChildVisitor( ns("group"), taskGroupHandler );
            context.getScopeData().put(KEY_CLASSPATH, new URLPath());
            context.registerChildVisitor( ns("classpath"), classPathHandler );

            TaskInfo task = new TaskInfo();
            task.setName(context.getAttributeValue("name"));
            task.setNamespace(context.getAttributeValue("namespace"));
            task.setClassName(context.getAttributeValue("class"));
            // A documentation value that isn't a valid URL is only printed, and the task is still
            // registered without documentation.
            try
            {
                URL url = new URL(context.getAttributeValue("documentation"));
                task.setDocumentation(url);
            }
            catch (MalformedURLException mue)
            {
                mue.printStackTrace();
            }
            Extension extension = context.getExtension();
            task.setExtension(extension.getName());
            context.getScopeData().put(KEY_TASK, task);
        }

        public void end(ElementEndContext context)
        {
            AntRegistry registry = AntRegistry.getExtensionAntRegistry();
            TaskInfo task = (TaskInfo) context.getScopeData().get(KEY_TASK);
            // The classpath is attached at end time because classpath children are handled between
            // start and end.
            task.setClassPath((URLPath)context.getScopeData().get(KEY_CLASSPATH));
            registry.addTask(task);
        }
    }

    /**
     * Works like TaskHandler, with the group string routed to TypeGroupHandler, and with no
     * documentation attribute.
     */
    private class TypeHandler extends ElementVisitor
    {
        public void start(ElementStartContext context)
        {
            context.registerChildVisitor( ns("group"), typeGroupHandler );
            context.getScopeData().put(KEY_CLASSPATH, new URLPath());
            context.registerChildVisitor( ns("classpath"), classPathHandler );
            
            TypeInfo type = new TypeInfo();
            type.setName(context.getAttributeValue("name"));
            type.setNamespace(context.getAttributeValue("namespace"));
            type.setClassName(context.getAttributeValue("class"));
            Extension extension = context.getExtension();
            type.setExtension(extension.getName());
            context.getScopeData().put(KEY_TYPE, type);
        }

        public void end(ElementEndContext context)
        {
            AntRegistry registry = AntRegistry.getExtensionAntRegistry();
            TypeInfo type = (TypeInfo) context.getScopeData().get(KEY_TYPE);
            type.setClassPath((URLPath)context.getScopeData().get(KEY_CLASSPATH));
            registry.addType(type);
        }
    }

    private class PropertyHandler extends ElementVisitor
    {
        /**
         * Properties take no child elements, so unlike the other handlers no classpath or group
         * visitor is registered here.
         */
        public void start(ElementStartContext context)
        {
            PropertyInfo property = new PropertyInfo();
            property.setName(context.getAttributeValue("name"));
            property.setValue(context.getAttributeValue("value"));
            Extension extension = context.getExtension();
            property.setExtension(extension.getName());
            context.getScopeData().put(KEY_PROPERTY, property);
        }

        /**
         * Registration happens at end, after any child elements of the property have been visited.
         */
        public void end(ElementEndContext context)
        {
            AntRegistry registry = AntRegistry.getExtensionAntRegistry();
            PropertyInfo property = 
                (PropertyInfo) context.getScopeData().get(KEY_PROPERTY);
            registry.addProperty(property);
        }
    }

    private class DisplayNameHandler extends I18NStringVisitor
    { 
        /**
         * Receives the string resolved by I18NStringVisitor and relies on AntlibHandler.start
         * having stored the antlib under KEY_ANTLIB first.
         */
        protected void string(ElementContext context, String translatedString)
        {
            AntlibInfo antlib = 
                (AntlibInfo)context.getScopeData().get(KEY_ANTLIB);
            antlib.setDisplayName(translatedString);
        }
    }

    private class TaskGroupHandler extends I18NStringVisitor
    { 
        protected void string(ElementContext context, String translatedString)
        {
            // Valid only under a task element; TaskHandler.start puts the TaskInfo in scope before
            // this visitor is registered.
            TaskInfo task = (TaskInfo) context.getScopeData().get(KEY_TASK);
            task.setGroup(translatedString);
        }
    }

    private class TypeGroupHandler extends I18NStringVisitor
    { 
        protected void string(ElementContext context, String translatedString)
        {
            // Same pattern as the task group, but reads the TypeInfo stored by TypeHandler.start.
            TypeInfo type = (TypeInfo) context.getScopeData().get(KEY_TYPE);
            type.setGroup(translatedString);
        }
    }

    private class ClassPathHandler extends ElementVisitor
    { 
        /**
         * Uses end so the element's text is complete before it is split. For example, with the
         * manifest inside foo.jar and the text "lib/a.jar", the path gets the entry resolved
         * against the jar's directory first, then foo.jar itself.
         */
        public void end(ElementEndContext context)
        {
            URL baseDir = (URL)context.getScopeData().get(KEY_BASEDIR);
            URLPath path = (URLPath)context.getScopeData().get(KEY_CLASSPATH);
            getURLPath(path, context.getText(), baseDir);
            
            URL jarFile = (URL) context.getScopeData().get(KEY_JARFILE);
            // With no jar recorded, for example when the manifest is not in a jar, only the listed
            // entries are added.
            if (jarFile != null)
            {
                path.add(jarFile);
            }
        }
    }
}
