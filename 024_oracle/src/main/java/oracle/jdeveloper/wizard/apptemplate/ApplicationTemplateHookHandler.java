package oracle.jdeveloper.wizard.apptemplate;

import java.util.ResourceBundle;

import oracle.ide.model.TechnologyScope;

/**
 * Handler of the application-templates extension hook: gives the application templates the IDE
 * ships (their names and texts come from the extension manifest bundle), used until the user has
 * saved templates of his own.
 */
public final class ApplicationTemplateHookHandler
{
  /** The hook element the handler is registered for. */
  public static final String ELEMENT = "application-templates";

  /** The shipped templates: "No Template" (one project) and "Java Application" (a client project). */
  public TemplatesData getTemplatesData()
  {
    ResourceBundle res = ResourceBundle.getBundle("oracle.jdeveloper.resource.ExtensionManifest");
    String autoPackage = res.getString("TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE");

    ProjectData empty = new ProjectData();
    empty.setName(res.getString("TEMPLATE_NONE_EMPTY_PROJECT"));
    empty.setProjectName("Project.jpr");
    empty.setPackageName(autoPackage);
    empty.setTechnologyScope(new TechnologyScope());
    ApplicationData none = new ApplicationData();
    none.setName(res.getString("TEMPLATE_NONE"));
    none.setDescription(res.getString("TEMPLATE_NONE_DESC"));
    none.setWeight(0.0f);
    none.setProjectData(new ProjectData[] { empty });

    ProjectData client = new ProjectData();
    client.setName(res.getString("TEMPLATE_JAVA_APP_NAME"));
    client.setProjectName(res.getString("TEMPLATE_JAVA_APP_PROJECT"));
    client.setPackageName(res.getString("TEMPLATE_JAVA_APP_PACKAGE"));
    client.setTechnologyScope(new TechnologyScope());
    ApplicationData javaApp = new ApplicationData();
    javaApp.setName(res.getString("TEMPLATE_JAVA_APP"));
    javaApp.setDescription(res.getString("TEMPLATE_JAVA_APP_DESC"));
    javaApp.setWeight(1.0f);
    javaApp.setProjectData(new ProjectData[] { client });

    TemplatesData data = new TemplatesData();
    data.setApplicationData(new ApplicationData[] { none, javaApp });
    return data;
  }
}
