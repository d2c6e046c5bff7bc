package oracle.jdevimpl.style;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.config.ClientSetting;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdevimpl.style.controller.CodingStyleController;
import oracle.jdevimpl.style.preferences.CodingStylePreferences;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * Should be instantiated as an addin in oracle.ide.Ide
 */
public class CodingStyleAddin implements Addin {
  /**
   * Set only by initialize, when no stored preferences were found and defaults were written
   * instead.
   */
  private boolean needsMigration;

  public boolean isMigrationNeeded() {
    return this.needsMigration;
  }

  // get the extension ID for this add-in
  static String getExtensionID() {
    // Each Class object is looked up once and cached in a static field; a missing class surfaces
    // as NoClassDefFoundError.
    return AddinManager.getAddinManager().getExtensionIDForAddin(codingStyleAddinClass != null ? codingStyleAddinClass : (codingStyleAddinClass = loadClass("oracle.jdevimpl.style.CodingStyleAddin")));  
  }
  
  public void initialize() {
    // create the default preferences if none are stored yet
    ClientSetting settings = ClientSetting.findOrCreate(getExtensionID());
    CodingStylePreferences.restore(settings);

    // Defaults are written only on first use; an existing stored preferences object is never
    // replaced here.
    if (!settings.hasData("CodingStylePreferences")) {
      this.needsMigration = true;
      settings.putData("CodingStylePreferences",
                       new CodingStylePreferences());
    }
    
    // install the manager implementation
    CodingStyleManager.setCodingStyleManager(new CodingStyleManagerImpl());

    // register the preferences panel and initialize the controller only in the GUI
    if (Ide.getIdeArgs().getCreateUI()) {
      final String PREFERENCES = CodingStyleArb.getString(CodingStyleArb.PREFERENCES_LABEL);
      Navigable styleNavigable =
        new Navigable(PREFERENCES,
                      preferencesPanelClass != null ? preferencesPanelClass : (preferencesPanelClass = loadClass("oracle.jdevimpl.style.preferences.CodingStylePreferencesPanel")));
      
      // as part of the java source editor's navigable tree
      CodeEditorAddin codeEditorAddin =
      (CodeEditorAddin)AddinManager.getAddinManager().getAddin(codeEditorAddinClass != null ? codeEditorAddinClass : (codeEditorAddinClass = loadClass("oracle.ide.ceditor.CodeEditorAddin")));


      // Without the code editor addin, the panel is registered as a standalone preferences page.
      if (codeEditorAddin != null) {
        codeEditorAddin.getEditorNavigable().addChildNavigable(styleNavigable);
      }
      else {
        ClientSetting.registerUI(styleNavigable);
      }

      // initialize the controller
      new CodingStyleController();
    }
  }
  /**
   * Turns the checked ClassNotFoundException into an Error so the lazy lookups can sit inside
   * expressions.
   */
  private static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // Class objects cached after their first reflective lookup
  private static Class preferencesPanelClass;
  private static Class codeEditorAddinClass;
  private static Class codingStyleAddinClass;

}
