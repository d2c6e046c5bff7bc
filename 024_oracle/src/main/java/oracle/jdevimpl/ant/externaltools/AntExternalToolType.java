package oracle.jdevimpl.ant.externaltools;

import java.net.URL;

import javax.swing.Icon;

import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.externaltools.ExternalTool;
import oracle.jdeveloper.externaltools.ExternalToolOptionsPage;
import oracle.jdeveloper.externaltools.ExternalToolType;
import oracle.jdevimpl.ant.AntArb;
import oracle.jdevimpl.ant.runner.ui.AntBuildfilePage;
import oracle.jdevimpl.ant.runner.ui.AntClasspathPage;
import oracle.jdevimpl.ant.runner.ui.AntJavaPage;
import oracle.jdevimpl.ant.runner.ui.AntMainPage;
import oracle.jdevimpl.ant.runner.ui.AntPropertiesPage;
import oracle.jdevimpl.ant.runner.ui.AntRunConfigurationPage;
import oracle.jdevimpl.ant.runner.ui.AntTargetPage;

/**
 * Description of an Ant external tool type.
 */
public class AntExternalToolType implements ExternalToolType
{
    /**
     * Create an AntExternalTool.
     * @return the external tool instance
     */
    public ExternalTool createExternalTool()
    {
        // Each new tool gets its own run configuration. Otherwise the field stays null, and run()
        // would pass null to AntManager.
        AntExternalTool tool = new AntExternalTool();
        tool.setAntRunConfiguration(new AntRunConfiguration());
        return tool;
    }

    /**
     * Get the option pages.
     * @return the option pages
     */
    public ExternalToolOptionsPage[] getOptionsPages()
    {
        // The pages are shown in the order they are listed here.
        AntRunConfigurationPage[] pages =
            new AntRunConfigurationPage[]
            {
                new AntBuildfilePage(),
                new AntTargetPage(),
                new AntPropertiesPage(),
                new AntMainPage(),
                new AntJavaPage(),
                new AntClasspathPage()
            };
        for (int i = 0; i < pages.length; i++)
        {
            // Every page receives the same usage value before it is returned.
            pages[i].setUsage(2);
        }
        return pages;
    }

    /**
     * Get the default icon URL.
     * The default icon is currently the buildfile image.
     * @param tool the tool
     * @return the default icon URL
     */
    public URL getDefaultIconURL(ExternalTool tool)
    {
        // The absolute resource path is looked up through this class. The result is null if the
        // image is not on the classpath.
        return getClass().getResource("/oracle/jdevimpl/ant/images/ant_buildfile.png");
    }

    /**
     * Get the short name.
     * @return the short name
     */
    public String getShortLabel()
    {
        // Labels come from the AntArb resource strings, looked up by index.
        return AntArb.getString(AntArb.ANT_PROCESS_LABEL);
    }

    /**
     * Get the long name.
     * @return the long name
     */
    public String getLongLabel()
    {
        return AntArb.getString(72);
    }

    /**
     * Get the icon.
     * @return the icon
     */
    public Icon getIcon()
    {
        // This type supplies no icon and no tool tip text.
        return null;
    }

    /**
     * Get the tool tip text.
     * @return the tool tip text
     */
    public String getToolTipText()
    {
        return null;
    }
}
