// Stand-in for the IDE's XML editor add-in: node types whose files are edited as XML register with it.
package oracle.bali.xml.addin;

import java.util.LinkedHashMap;
import java.util.Map;

public class XMLEditorAddin
{
  private static final Map<Class, String> registered = new LinkedHashMap<Class, String>();

  private XMLEditorAddin()
  {
  }

  /**
   * Registers nodeClass (files with the extension ext) as a type the XML editor edits; the settings
   * page text, grammar and flags are the host's and not used by this stand-in.
   */
  public static synchronized void register(Class nodeClass, String ext, String settingsText, boolean ownsExtension,
                                           Object grammar, boolean hasStructure)
  {
    registered.put(nodeClass, ext);
  }

  /** The extension nodeClass was registered with; null when it was not registered. */
  public static synchronized String getRegisteredExtension(Class nodeClass)
  {
    return registered.get(nodeClass);
  }

  // the forms the JSP, XSQL and web-application add-ins call
  public static void register(Class nodeClass, String ext, String settingsText, boolean ownsExtension)
  {
    register(nodeClass, ext, settingsText, ownsExtension, null, false);
  }

  public static void register(Class nodeClass, String ext, String settingsText, boolean ownsExtension,
                              Object grammar, boolean hasStructure, Object fallbackInfo,
                              boolean lazyLoadable, boolean codeEditor, boolean designEditor)
  {
    register(nodeClass, ext, settingsText, ownsExtension, grammar, hasStructure);
    // a web page's structure is its XML structure (the elements of the page in the code editor)
    if (oracle.ide.explorer.ExplorerManager.getExplorerManager().getExplorerClass(nodeClass) == null)
      oracle.ide.explorer.ExplorerManager.getExplorerManager().register(
        nodeClass, oracle.bali.xml.gui.jdev.explorer.XmlExplorer.class, null);
  }

  private static boolean settingsPanelForJ2EE;

  /** The J2EE descriptors' settings get a page of their own among the XML editor's settings. */
  public static synchronized void setSettingsPanelNameForJ2EE()
  {
    settingsPanelForJ2EE = true;
  }

  /**
   * Registers nodeClass as a kind of XML document (files of extension ext) with its document
   * info; the grammar and editor options are not used by the stand-in.
   */
  public static void register(Class nodeClass, String ext, String grammar, boolean hidden, Object options,
                              boolean visualEditor, oracle.ide.model.DocumentInfo info)
  {
    register(nodeClass, ext, grammar, hidden, options, visualEditor);
    if (info != null)
      oracle.ide.model.Recognizer.registerDocumentInfo(nodeClass, info);
  }
}
