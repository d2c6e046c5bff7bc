/*
 * Checks proposed Java class names against the project's Java model and writes new public class
 * source files into the project. The generateClass overloads all funnel into the seven-argument
 * form. That form skips existing classes unless overriding and validates the base class. It then
 * places the file under the first project source path entry, optionally clears and deletes an
 * existing file, creates the source, and builds the package, class, superclass, constructor and
 * imports in one source transaction. It finally saves the node, adds it to the project and opens
 * an editor. When a TransactionToken is given, the file creation and content edits are registered
 * with TransactionMediator, and CreateFileUndoableEdit lets undo delete the created file.
 */
package oracle.jdevimpl.webapp.faces.config.editor.util;

import java.lang.reflect.Modifier;
import java.net.URL;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorManager;
import oracle.ide.editor.OpenEditorOptions;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;

public class ClassGenerator {
  /**
   * Cached result of loading JavaSourceNode by name. It is filled on first use by either lookup in
   * generateClass and shared by both.
   */
  private static Class javaSourceNodeClass;

  
  /**
   * Return true if the passed className can be instantiated in the passed project context.
   * This involves dereferencing the class in the given project using Jot and
   * ensuring that it is not abstract.
   */
  public static final boolean canInstantiate(String className, Project project) {
    JavaManager manager = JavaManager.getJavaManager(project);
    JavaClass jotClass = manager.getClass(className);
    
    // A name the Java manager cannot resolve counts as instantiable. Only a resolved abstract
    // class gives false.
    return jotClass == null ? true : !jotClass.isAbstract();
  }

  /**
   * Checks if a class name is a valid class name.  This does not mean that the class
   * exists, just that the name represents a potential class.
   */
  public static final boolean isValidClassName(String className, Project project) {  
      
    // For example, "a.b.C" splits into package "a.b" and class "C". A bare "C" gives a null
    // package, so only the class part is checked.
    String[] names = _getPackageClassName(className);    
    
    //Check the package
    if (names[0] != null && !IdeUtil.isPackageIdentifier(names[0])) {
      return false;
    }
    
    //Check the class
	return IdeUtil.isJavaIdentifier(names[1]);
  }


  /**
   * Returns true if this Class is defined in the runtime environment
   */
  public static final boolean isBuiltInClass(String className, Project project) {
    // A plain prefix test, so for example "oracle.jdevimpl.X" also matches through the
    // "oracle.jdev" prefix.
    return (className.startsWith("java.") || 
            className.startsWith("javax.") ||
            className.startsWith("oracle.ide") ||
            className.startsWith("oracle.jdev") ||
            className.startsWith("oracle.bali"));
  }
  
  /**
   * Returns true if passed className already exists
   */
  public static final boolean exists(String className, Project project) {
    JavaManager manager = JavaManager.getJavaManager(project);
    JavaClass jotClass = manager.getClass(className);  
    return jotClass != null;
  }

  
  /**
   * Generate an empty java class implementation
   */
  public static final void generateClass(String className, Project project) 
    throws Exception 
  {
    // An empty class extends java.lang.Object, has no extra imports, is not an interface and does
    // not overwrite an existing class.
    generateClass(className, "java.lang.Object", project, false, null, false);
  }
  
  
  /**
   * Generate an empty java class implementation
   */
  public static final void generateClass(String className, Project project,
                                         boolean overwriteExisting,
                                         TransactionToken token)
    throws Exception 
  {
    // Unlike the other short forms, this one passes the token so the generated edits can join an
    // undo transaction.
    generateClass(className, "java.lang.Object", project, false, null,
                  overwriteExisting, token);
  }

  /**
   * Generate an empty java class implementation
   */
  public static final void generateClass(String className, Project project, 
                                         boolean overwriteExisting) 
    throws Exception 
  {
    generateClass(className, "java.lang.Object", project, 
                  false, null, overwriteExisting);
  }
  
  
  /**
   * Generate an empty java class implementation
   */
  public static final void generateClass(String fullClassName, String baseClass, 
                                         Project project) 
    throws Exception 
  {
    generateClass(fullClassName, baseClass, project, false, null, false);
  }
  
  public static final void generateClass(String fullClassName, 
                                         String baseClassName, 
                                         Project project, 
                                         boolean isInterface,
                                         String[] imports,
                                         boolean overrideExisting) 
    throws Exception 
  {
    generateClass(fullClassName, baseClassName, project, isInterface, imports, 
                  overrideExisting, null);
  }

   
  public static final void generateClass(String fullClassName, 
                                         String baseClassName, 
                                         Project project, 
                                         boolean isInterface,
                                         String[] imports,
                                         boolean overrideExisting,
                                         TransactionToken token) 
    throws Exception 
  {
    JavaManager manager = JavaManager.getJavaManager(project);
    JavaClass jotClass = manager.getClass(fullClassName);
 
    // If the class already exists and overriding is off, the method returns without writing
    // anything.
    if (!overrideExisting && jotClass != null) {
      return; 
    }
  
    String[] names = _getPackageClassName(fullClassName);
    String packageName = names[0];
    String className = names[1];

    JavaClass baseClass = manager.getClass(baseClassName);
    // The method returns without writing when the base class is unresolved, an array, a primitive,
    // final, of the wrong kind (interface versus class) or not accessible from the new package.
    // This applies to java.lang.Object too.
    if (!_checkBaseClass(baseClass, packageName, isInterface))
      return;

    //compute the URL of the new class file
    URLPath path = PathsConfiguration.getInstance(project).getProjectSourcePath();
    URL url = path.getFirstEntry();
    
    // For example, "com.x.Foo" becomes "com/x/Foo.java", resolved against the first source path
    // entry.
    String relativePath = fullClassName.replace('.', '/');
    relativePath = relativePath + ".java";
    URL fileURL = URLFactory.newURL(url, relativePath);
    
    SourceFile file = null;
    
    if (overrideExisting) {
      //As we clear the class contents, we must also register an undo for
      //the contents so that the user could still get the class back if they
      //wish.
      Class c = javaSourceNodeClass;
      if (c == null) {
        c = loadClass("oracle.jdeveloper.model.JavaSourceNode");
        javaSourceNodeClass = c;
      }
      JavaSourceNode node = (JavaSourceNode)NodeFactory.findOrCreate(c, fileURL);
      // Only a node with a non-empty buffer is cleared: its text is removed from offset 0 to the
      // end, then the file itself is deleted.
      if (node != null && !node.hasEmptyTextBuffer()) {
        TextBuffer tb = node.acquireTextBuffer();
        // The buffer is released in finally, so it is released even if removeToEnd throws.
        try {
          UndoableEdit edit = tb.removeToEnd(0);
          if (token != null && edit != null) {
            TransactionMediator.getInstance().addEdit(token, node, edit);
          }
        }
        finally {
          node.releaseTextBuffer();
        }
        URLFileSystem.delete(fileURL);
      }
    }

    boolean createdSourceFile = false;
    if (file == null) {      
      //create the source file
      try {
        // If creation throws, the exception is passed on to the caller with nothing written.
        file = manager.createSourceFile(fileURL);
        createdSourceFile = true;
      }
      catch(Exception e) {
        file = null;
        throw e;
      }
    }

    if (file == null) {
      return;
    }
    
    // All the structural changes below go into one source transaction, and committing it yields a
    // single UndoableEdit for them.
    SourceTransaction trans = file.beginTransaction();
    
    //using jot, set the package and add the class
    if (packageName != null) {
      file.setPackageName(packageName);
    }   

    SourceClass cls = SourceUtils.addClass(file, className, Modifier.PUBLIC);

    if (baseClass != null) {
      // A superclass is set and imported only when the base is not java.lang.Object. With
      // isInterface true, such a base throws UnsupportedOperationException.
      if (!baseClassName.equals("java.lang.Object")) {
        if (isInterface)
          throw new UnsupportedOperationException("not yet implemented");
        else {    
          SourceUtils.setSuperclass(cls, baseClassName);
          SourceUtils.addImport(file, baseClassName);
        }
      }
    }
    
    // Every generated class gets a public constructor with no parameters.
    SourceUtils.addConstructor(cls, Modifier.PUBLIC);
    
    //add any imports specified
    if (imports != null) {
      for(int i = 0; i < imports.length; i++) {
        SourceUtils.addImport(file, imports[i]);
      }    
    }

    //need to commit.  
    UndoableEdit edit = trans.commit();
    
    //now save file
    try {
      Class c = javaSourceNodeClass;
      if (c == null) {
        c = loadClass("oracle.jdeveloper.model.JavaSourceNode");
        javaSourceNodeClass = c;
      }
      Node node = NodeFactory.findOrCreate(c, fileURL);
                                
      // With a token, the file-creation edit is registered before the content edit, and only when
      // this call created the source file.
      if (token != null) {
        if (createdSourceFile) {
          TransactionMediator.getInstance().addEdit(token, node, 
                                                    new CreateFileUndoableEdit(fileURL, project));
        }
        TransactionMediator.getInstance().addEdit(token, node, edit);
      }
      
      // The node is saved first, then added to the project's Java content set, and then the new
      // file is opened.
      node.save();

      //add file URL to project
      project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);        
        
      //Open the file in an editor.
      Editor e = EditorManager.getEditorManager().getCurrentEditor();
      EditorManager.getEditorManager().openDefaultEditorInFrame(fileURL);
      // The options use the context of the editor that was current before the new file was opened.
      OpenEditorOptions oeo = new OpenEditorOptions(e.getContext());
      oeo.setFlags(5);
      EditorManager.getEditorManager().openEditor(oeo);                               
    }
    catch (Exception e) {
      //do nothing for now
    }
  }
  
  /**
   * Every condition must hold. For example, a final class, or an interface when a class is wanted,
   * gives false.
   */
  private static boolean _checkBaseClass(JavaClass cls, String pkg, 
                                         boolean isInterface) {
    boolean result = false;
    
    if (cls != null && 
        !cls.isArray() && 
        isInterface == cls.isInterface() && 
        !cls.isPrimitive() &&
        !Modifier.isFinal(cls.getModifiers()) &&
        _isClassAccessible(cls, pkg))
      result = true;
    
    return result;
  }
  
  /**
   * Non-static nested classes are rejected outright. A public class is accessible, a private one
   * never is, and any other class is accessible only when pkg equals its package name.
   */
  private static final boolean _isClassAccessible(JavaClass cls, String pkg) {

    int mods = cls.getModifiers();

    // Only top-level/static classes are accessible by default
    boolean isAccessible = 
      (cls.getOwningClass() == null || Modifier.isStatic(mods));
    
    if (isAccessible) {
      isAccessible = Modifier.isPublic(mods);
      // if private, not accessible
      if (!isAccessible && !Modifier.isPrivate(mods))
        isAccessible = 
          ModelUtil.areEqual(pkg, cls.getPackageName());
    }
    return isAccessible;
  }

  /**
   * Splits at the last dot, so the package keeps its inner dots. A name with no dot gives a null
   * package and the whole string as the class name.
   */
  private static String[] _getPackageClassName(String fullClassName) 
  {
    String[] result = new String[2];
    String packageName = null;
    String className = fullClassName;
    
    int index = fullClassName.lastIndexOf('.');
    
    if (index != -1) {
      packageName = fullClassName.substring(0, index);
      className = fullClassName.substring(index+1);
    } 
    
    result[0] = packageName;
    result[1] = className;
    
    return result;  
  }
  
  
  /**
   * Turns ClassNotFoundException into the unchecked NoClassDefFoundError, so callers need no
   * checked handling.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Undo deletes the file that generateClass created, and redo recreates an empty source file
   * through JavaManager. Calling super.undo first means the base class's state check runs before
   * the delete. Redo calls super.redo only after creation succeeds, and maps any creation failure
   * to CannotRedoException.
   */
  private static class CreateFileUndoableEdit extends AbstractUndoableEdit {
    private URL _url;
    private Project _project;
    
    public CreateFileUndoableEdit(URL file, Project project) {
      _url = file;
      _project = project;
    }

    public void undo() throws CannotUndoException {
      super.undo();
      URLFileSystem.delete(_url);
    }
    
    public void redo() throws CannotRedoException {
      try {
        JavaManager.getJavaManager(_project).createSourceFile(_url);
      }
      catch(Exception e) {
        throw new CannotRedoException();
      }
      super.redo();
    }
  }
}
