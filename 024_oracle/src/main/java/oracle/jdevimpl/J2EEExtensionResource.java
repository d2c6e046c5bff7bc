/*
 * Holds the default, locale-independent strings for one extension: its name, owner and
 * description, project file names and labels, and two application templates, each with a title and
 * a longer description, all served through ListResourceBundle by key.
 */
package oracle.jdevimpl;

import java.util.ListResourceBundle;

public class J2EEExtensionResource extends ListResourceBundle {

  public Object[][] getContents() {
        return contents;
    }

    /**
     * The same fifteen keys appear in the Japanese variant, so a key added or renamed here needs a
     * matching row there; each _DESC key pairs with the template title of the same stem.
     */
    static final Object[][] contents = {
      { "EXTENSION_NAME", "J2EE"},
      { "EXTENSION_OWNER", "Oracle Corporation"},
      { "EXTENSION_DESCRIPTION", "Oracle support for Java 2 Platform, Enterprise Edition (J2EE)."},
      { "MODEL_JPR", "Model.jpr"},
      { "MODEL", "model"},
      { "VIEW_JPR", "View.jpr"},
      { "VIEW", "view"},
      { "VIEWCONTROLLER_JPR", "ViewController.jpr"},
      { "VIEW_AND_CONTROLLER", "View and Controller"},
      { "VIEW_U", "View"},
      { "DATA_MODEL", "Data Model"},
      { "WEB_APP_JSF", "Web Application [JSF, EJB]"},
      { "WEB_APP_JSF_DESC", "This application template is configured for building a data-bound web application. It consists of one project for the view and controller components (JSF), and another project for the data model (EJB)."},
      { "WEB_APP_EJB_TOPLINK_POJO", "Web Application [JSF, EJB, TopLink]"},
      { "WEB_APP_EJB_TOPLINK_POJO_DESC", "This application template is configured for building a data-bound web application. It consists of one project for the view and controller components (JSF), and another project for the data model (EJB Session Beans and TopLink using Plain Old Java Objects)."},
    };
}
