/*
 * Registers the archive viewer with the IDE and makes .zip, .jar, .war, .ear and .rar files open
 * as JarFolder nodes that hold binary content. The IDE builds the add-in, then calls initialize to
 * register the editor, the extension mappings and the document label. It asks getEditorClass and
 * getMenuSpecification when it needs the viewer class and its menu entry. Classes are looked up by
 * name through loadClass and then kept in static fields, so later calls reuse them.
 */
package oracle.jdevimpl.jar;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.editor.EditorAddin;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.ContentType;
import oracle.ide.model.DocumentInfo;
import oracle.ide.model.Recognizer;
import oracle.ide.util.MenuSpec;
import oracle.jdeveloper.resource.ViewersArb;

/**
 * Add-in to create JarNodes for .zip, .jar, .war, .ear and .rar files  
 * 
 */
public final class JarAddin extends EditorAddin 
{ 

  /**
   * Built on the first call to getMenuSpecification; null means it has not been built yet.
   */
  private MenuSpec _menuSpec;
  
  void initFields()
  {
    _menuSpec = null;
  }

  public Class getEditorClass() 
  {
    // Loads JarViewer by name on the first call and caches it; if the class is missing, loadClass
    // throws NoClassDefFoundError.
    return cachedJarViewerClass != null ? cachedJarViewerClass : (cachedJarViewerClass = loadClass("oracle.jdevimpl.jar.JarViewer"));
  } 

  public boolean isDefault() 
  {
    return true; 
  } 
  
  private static Class cachedJarFolderClass;
  private static Class cachedJarViewerClass;

  /**
   * Synchronized so two first calls cannot each build their own MenuSpec.
   */
  public synchronized MenuSpec getMenuSpecification()
  {
    if (_menuSpec == null)
    {
      String name = ViewersArb.getString(ViewersArb.ZIP_VIEWER_MENU);
      // The shown label is the resource text without its mnemonic marker, and the marker becomes a
      // key code.
      String s = StringUtils.stripMnemonic(name);
      Integer i = null;
      int j = StringUtils.getMnemonicKeyCode(name);
      // A key code of 0 means the label has no mnemonic, so i stays null.
      if (j != 0)
        i = new Integer(j);
      
      _menuSpec = new MenuSpec(s, i, ViewersArb.getInstance(),
                               1);
    }
    return _menuSpec;
  }

  public void initialize()
  {
    EditorManager em = EditorManager.getEditorManager();
    // Binds this add-in, and so JarViewer, to JarFolder nodes.
    em.register(this, new Class[] { 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")) }); 

   // register archive extensions

    Recognizer.mapExtensionToClass(".zip", 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")));
    Recognizer.mapExtensionToClass(".jar", 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")));
    Recognizer.mapExtensionToClass(".war", 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")));
    Recognizer.mapExtensionToClass(".ear", 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")));
    Recognizer.mapExtensionToClass(".rar", 
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")));


    // Gives JarFolder documents their localized label.
    Recognizer.registerDocumentInfo(
      cachedJarFolderClass != null ? cachedJarFolderClass : (cachedJarFolderClass = loadClass("oracle.jdevimpl.jar.JarFolder")),
      new DocumentInfo(ViewersArb.getString(ViewersArb.JAR_FOLDER_DOCUMENT_LABEL)));

    // archives are binary content
    
    Recognizer.mapExtensionToContentType(".zip", ContentType.BINARY);
    Recognizer.mapExtensionToContentType(".jar", ContentType.BINARY);
    Recognizer.mapExtensionToContentType(".war", ContentType.BINARY);
    Recognizer.mapExtensionToContentType(".ear", ContentType.BINARY);
    Recognizer.mapExtensionToContentType(".rar", ContentType.BINARY);
  }

  public JarAddin()
  {
    initFields();
  }
  
  /**
   * Turns the checked ClassNotFoundException into an unchecked error with the same message, so the
   * call can sit inside the cache expressions above.
   */
  static Class loadClass(String s)
  {
    Class retval;
    try
    {
      retval = Class.forName(s);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
    return retval;
  }
}
