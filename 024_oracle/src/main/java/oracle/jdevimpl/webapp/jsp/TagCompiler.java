/*
 * Lets the JSP translator compile tag files through the IDE's Java compiler. The six-argument
 * compile resolves the source to an IDE node and makes a scratch Project copied from the project
 * given to the constructor. It points that copy's output to a ".tags" directory and puts the real
 * output directory first on its additional classpath. It then compiles either on the calling
 * thread or through the context-based compile call, chosen by the offThread flag. Whatever
 * happens, the scratch project is closed and the tag file node is saved, closed and removed from
 * the node cache.
 */
package oracle.jdevimpl.webapp.jsp;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.compiler.IdeStorage;
import oracle.jdeveloper.compiler.JCompiler;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdevimpl.config.JProjectPaths;
import oracle.jsp.parse.Jsp2JavaParms;
import oracle.jsp.provider.JspCompileException;
import oracle.jsp.provider.JspResourceProvider;

public class TagCompiler implements oracle.jsp.provider.JspCompiler {

    /**
     * Initialisation parameters are ignored; the compiler needs no setup beyond its constructor
     * arguments.
     */
    public void init(Hashtable initParams) {
    }

    /**
     * The variant without Jsp2JavaParms compiles nothing and reports status 0.
     */
    public long compile(String source, int language, String encoding, JspResourceProvider provider, JspResourceProvider appClassProvider) throws JspCompileException {
        return 0L;
    }

    public long compile(String source, int language, String encoding, JspResourceProvider provider, JspResourceProvider appClassProvider, Jsp2JavaParms parms)
        throws JspCompileException {
        Node tagFileNode;
        // The provider maps the translator's source name to an absolute path, which becomes the
        // URL of the IDE node.
        String path = provider.getAbsolutePath(source);
        try {
            // Reflective failures while creating the node are rethrown as JspCompileException,
            // keeping only the message.
            tagFileNode = NodeFactory.findOrCreate(URLFactory.newURL(path));
        } catch (InstantiationException e) {
            throw new JspCompileException(e.getMessage());
        } catch (IllegalAccessException e) {
            throw new JspCompileException(e.getMessage());
        }
        try
        {
            long status;
            // With offThread false, the default, compilation runs synchronously on the current
            // thread.
            if(!m_OffThread)
            {
                IdeStorage storage = new IdeStorage(tagFileNode);
                ArrayList files = new ArrayList(1);
                files.add(storage);
                // Output-directory and classpath changes are made on this fresh copy. When
                // m_Project is null the copy keeps a new Project's defaults.
                Project jProject = new Project();
                if(m_Project != null)
                    m_Project.copyTo(jProject);
                int result;
                try
                {
                    JavaProject javaProject = JavaProject.getInstance(jProject);
                    URL realOutdir = javaProject.getOutputDirectory();
                    // The tag classes go to a ".tags" directory resolved against the parent of the
                    // real output directory.
                    URL jspOutdir = URLFactory.newURL(URLFileSystem.getParent(realOutdir), ".tags");
                    javaProject.setOutputDirectory(jspOutdir);
                    // The real output directory leads the additional classpath, ahead of the
                    // project's existing entries, so already built classes stay visible to the tag
                    // compile.
                    URLPath additionalCp = new URLPath(realOutdir);
                    JProjectPaths jProjectPaths = JProjectPaths.getInstance(jProject);
                    additionalCp.add(jProjectPaths.getAdditionalClassPath());
                    jProjectPaths.setAdditionalClassPath(additionalCp);
                    result = JCompiler.getInstance().compileInThread(Thread.currentThread(), jProject, files, false);
                } finally
                {
                    // Observers are told the scratch project closed before it is closed. A close
                    // IOException is only printed, so the compile result below still decides the
                    // outcome.
                    jProject.notifyObservers(jProject, new UpdateMessage(UpdateMessage.OBJECT_CLOSED, null));
                    try
                    {
                        jProject.close();
                    }
                    catch(IOException ioe)
                    {
                        ioe.printStackTrace();
                    }
                }
                // -2 and -1 mean bad arguments, 0 means success, and any other value is taken as
                // an error count; a result of 3 throws "3 errors in the compilation".
                switch(result)
                {
                case -2:
                    throw new JspCompileException("list of files is not valid");
                case -1:
                    throw new JspCompileException("thread argument is not valid");
                case 0:
                    break;
                default:
                    throw new JspCompileException(result + " errors in the compilation");
                }
            } else
            {
                Project jProject = new Project();
                if(m_Project != null)
                    m_Project.copyTo(jProject);
                try
                {
                    JavaProject javaProject = JavaProject.getInstance(jProject);
                    URL realOutdir = javaProject.getOutputDirectory();
                    // In this branch ".tags" is resolved against the output directory URL itself,
                    // not its parent.
                    URL jspOutdir = URLFactory.newURL(realOutdir, ".tags");
                    javaProject.setOutputDirectory(jspOutdir);
                    JProjectPaths projectPaths = JProjectPaths.getInstance(jProject);
                    URLPath additionalClassPath = new URLPath(realOutdir);
                    additionalClassPath.add(projectPaths.getAdditionalClassPath());
                    projectPaths.setAdditionalClassPath(additionalClassPath);
                    Context context = new Context(Ide.getActiveWorkspace(), jProject);
                    // Selecting only the tag file node limits the context compile to that one
                    // file.
                    context.setSelection(new Element[] { tagFileNode });
                    // The user's show-progress option is saved, turned off for this compile, and
                    // restored in finally even if the compile throws.
                    boolean compileProgress = Ide.getEnvironOptions().getShowCompileProgress();
                    try
                    {
                        Ide.getEnvironOptions().setShowCompileProgress(false);
                        // The tag file is not a member of the scratch project; this property is
                        // set on the context for that case.
                        context.setProperty("disableFileNotInProjectWarning", Boolean.TRUE);
                        JCompiler.getInstance().compile(context, false, true, false);
                    }
                    finally
                    {
                        Ide.getEnvironOptions().setShowCompileProgress(compileProgress);
                    }
                } finally
                {
                    jProject.notifyObservers(jProject, new UpdateMessage(UpdateMessage.OBJECT_CLOSED, null));
                    try
                    {
                        jProject.close();
                    }
                    catch(IOException ioe)
                    {
                        ioe.printStackTrace();
                    }
                }
            }
            // Status 0 is returned only on success; every failure above leaves by exception.
            status = 0L;
            return status;
        }
        finally
        {
            try
            {
                // Save and close errors are swallowed so they never hide the compile result or its
                // exception.
                tagFileNode.save();
            }
            catch(IOException e) { }
            try
            {
                tagFileNode.close();
            }
            catch(IOException e) { }
            // Uncaching makes the next compile of the same path get a fresh node from
            // findOrCreate.
            NodeFactory.uncache(tagFileNode.getURL());
        }
    }

    /**
     * Uses the synchronous, on-thread compile path.
     */
    public TagCompiler(Project project)
    {
        this(project, false);
    }

    public TagCompiler(Project project, boolean offThread)
    {
        m_Project = project;
        m_OffThread = offThread;
    }

    /**
     * May be null; it is only read, as the source of the settings copied into each scratch
     * project.
     */
    private final Project m_Project;
    private final boolean m_OffThread;
}
