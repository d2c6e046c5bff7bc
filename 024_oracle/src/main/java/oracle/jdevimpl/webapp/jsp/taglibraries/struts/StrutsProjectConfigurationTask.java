/*
 * Runs the Struts configurator against a project by loading its class by name at run time. It then
 * checks that the class is a ConfigureProject, creates an instance and calls configure with a
 * fresh IDE context bound to the project. configureProjectImpl swallows any Exception, so a
 * missing or failing configurator leaves the project unchanged without reporting an error. The
 * ConfigureProject class object is looked up once and kept in a static field shared by all
 * instances.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.struts;

import java.util.Map;

import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdeveloper.palette.ConfigureProject;

/**
 * This class configures Struts support in a project through reflection,
 * so there is no compile-time dependency on the Struts configurator.
 */
public class StrutsProjectConfigurationTask extends ConfigurationTask {
    /**
     * Holds the ConfigureProject class after its first lookup. It stays null until a call gets
     * past the configurator lookup, because a failed Class.forName jumps straight to the catch.
     */
    private static Class configureProjectClassCache;

    public StrutsProjectConfigurationTask() {
        super();
    }

    // Does nothing if the Struts configurator cannot be loaded or fails.
    @Override
    protected void configureProjectImpl(Project project,
                                        Map params) throws Exception {
        try {
            final Class strutsConfiguratorClass =
                Class.forName("oracle.adfdt.controller.struts.StrutsConfigurator");
            Class baseClass = configureProjectClassCache;
            if (baseClass == null) {
                baseClass =
                        loadClass("oracle.jdeveloper.palette.ConfigureProject");
                configureProjectClassCache = baseClass;
            }
            // Guards the cast below: newInstance is called only when the configurator is a
            // ConfigureProject subtype; otherwise the method does nothing.
            if (baseClass.isAssignableFrom(strutsConfiguratorClass)) {
                final ConfigureProject configureProject =
                    (ConfigureProject)strutsConfiguratorClass.newInstance();
                final Context context = Context.newIdeContext();
                context.setProject(project);
                configureProject.configure(context, project);
            }
        } catch (Exception e) {
            // No Struts!!!
        }
    }

    @Override
    public String getTaskDescription() {
        return "StrutsProjectConfigurationTask";
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, which is an Error and so is not caught
     * by the catch (Exception) in configureProjectImpl.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}
