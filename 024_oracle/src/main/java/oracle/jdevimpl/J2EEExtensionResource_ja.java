/*
 * Japanese-locale variant of the J2EE strings: ResourceBundle.getBundle picks this class for a
 * Japanese locale through its _ja suffix and sets the base J2EEExtensionResource as its parent, so
 * a key missing here falls back to the default value. It lists the same fifteen keys as the base;
 * some values are identical to the base and the rest are written as Unicode escapes.
 */
package oracle.jdevimpl;

import java.util.ListResourceBundle;

public class J2EEExtensionResource_ja extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once when the bundle is first loaded; a null key or value in any
   * row makes that load throw NullPointerException.
   */
  public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
      { "EXTENSION_NAME", "J2EE"},
      { "EXTENSION_OWNER", "Oracle Corporation"},
      { "EXTENSION_DESCRIPTION", "Oracle\u306eJava 2 Platform, Enterprise Edition (J2EE)\u306e\u30b5\u30dd\u30fc\u30c8\u3002"},
      { "MODEL_JPR", "Model.jpr"},
      { "MODEL", "model"},
      { "VIEW_JPR", "View.jpr"},
      { "VIEW", "view"},
      { "VIEWCONTROLLER_JPR", "ViewController.jpr"},
      { "VIEW_AND_CONTROLLER", "\u30d3\u30e5\u30fc\u3068\u30b3\u30f3\u30c8\u30ed\u30fc\u30e9"},
      { "VIEW_U", "\u30d3\u30e5\u30fc"},
      { "DATA_MODEL", "\u30c7\u30fc\u30bf\u30fb\u30e2\u30c7\u30eb"},
      { "WEB_APP_JSF", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3[JSF\u3001EJB]"},
      { "WEB_APP_JSF_DESC", "\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306f\u3001\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c9\u3055\u308c\u305fWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u69cb\u7bc9\u7528\u306b\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30d3\u30e5\u30fc\u304a\u3088\u3073\u30b3\u30f3\u30c8\u30ed\u30fc\u30e9\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8(JSF)\u7528\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c81\u3064\u3068\u30c7\u30fc\u30bf\u30fb\u30e2\u30c7\u30eb(EJB)\u7528\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c81\u3064\u3067\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
      { "WEB_APP_EJB_TOPLINK_POJO", "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3[JSF\u3001EJB\u3001TopLink]"},
      { "WEB_APP_EJB_TOPLINK_POJO_DESC", "\u3053\u306e\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u306f\u3001\u30c7\u30fc\u30bf\u30fb\u30d0\u30a4\u30f3\u30c9\u3055\u308c\u305fWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u69cb\u7bc9\u7528\u306b\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u30d3\u30e5\u30fc\u304a\u3088\u3073\u30b3\u30f3\u30c8\u30ed\u30fc\u30e9\u30fb\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8(JSF)\u7528\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c81\u3064\u3068\u30c7\u30fc\u30bf\u30fb\u30e2\u30c7\u30eb(POJO\u3092\u4f7f\u7528\u3057\u305fEJB\u30bb\u30c3\u30b7\u30e7\u30f3Beans\u304a\u3088\u3073TopLink)\u7528\u306e\u30d7\u30ed\u30b8\u30a7\u30af\u30c81\u3064\u3067\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002"},
    };
}
