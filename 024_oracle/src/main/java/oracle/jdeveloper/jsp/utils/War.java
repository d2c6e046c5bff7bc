package oracle.jdeveloper.jsp.utils;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;

/**
*
* Contains utility methods specific to Java EE WAR (web archive), or that deal in
* war file structure and meta information.
*/
public final class War
{

    /**
     * This flag is only ever reset to false here.
     */
    private boolean _generated;
    /**
     * Shared by all callers; createForProject sets it and generateWebXmlFile reads it.
     */
    private static Project _project;

    void initialize()
    {
        _generated = false;
    }

    /**
     *
     * @param ctx
     */
    public static void create(Context ctx)
    {
        createForProject(ctx.getProject());
    }

    /**
    * Creates the WEB-INF directory and the web.xml file for the project.
    * @param prj - the project.
    */
    public static void createForProject(Project prj)
    {
        _project = prj;
        try
        {
            // Create the WEB-INF directory.
            URL webInfURL = oracle.jdeveloper.jsp.utils.JSPTagUtils.getWebInfURL(prj);
            URLFileSystem.mkdirs(webInfURL);
            // Generate the web.xml file.
            generateWebXmlFile(webInfURL);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    /**
     * The webInfURL argument is not used. The descriptor is created in the project last passed to
     * createForProject, and that project is null if it was never called.
     */
    public static void generateWebXmlFile(URL webInfURL)
    {
        try
        {
            WebAppNode.findOrCreateIn(_project, true, false);
        }
        catch (Exception ex)
        {
            System.err.println("Unable to generate web.xml file in project.");
            ex.printStackTrace();
            throw new RuntimeException(ex);
        }
    }

    public static void generateLib(URL webInfURL)
    {
        URL libURL = URLFactory.newDirURL(webInfURL, "lib");
        if (!URLFileSystem.exists(libURL))
            URLFileSystem.mkdirs(libURL);
    }


    /**
     *
     * @param ctx
     * @return true if an existing web.xml file is found for this project
     */
    public static boolean exists(Context ctx)
    {
        return exists(ctx.getProject());
    }

    /**
     * True only when NodeFactory already holds a node for WEB-INF/web.xml; find does not create
     * one.
     */
    public static boolean exists(Project prj)
    {
        URL descriptorURL = URLFactory.newURL(oracle.jdeveloper.jsp.utils.JSPTagUtils.getWebInfURL(prj), "web.xml");
        Node node = NodeFactory.find(descriptorURL);
        if (node == null)
            return false;
        return true;
    }


    /**
    * no-arg constructor.
    */
    public War()
    {
        initialize();
    }
}
