/*
 * Generates a servlet's Java source from a wizard model. createServlet asks getUniqueFile for a
 * source file, which places the file under the project's first source path entry, registers it
 * with the project, queues it to open in an editor and may start a transaction that sets the
 * package. createServlet then writes into that same transaction the imports, a public HttpServlet
 * subclass, the CONTENT_TYPE and optional DOC_TYPE constants, an init method and one method per
 * model entry, and commits once. On any failure the transaction is aborted and null is returned.
 */
package oracle.jdevimpl.wizard.servlet;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.editor.EditorUtil;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.TransactionDescriptor;
import oracle.jdeveloper.java.util.SourceUtils;
import oracle.jdeveloper.model.PathsConfiguration;

/**
 *
 * Implement the creation of a servlet by reading information from
 * the servlet model and updating the source accordingly
 */
  final class ServletBuilder {
  
  private ServletModel _model;
  /**
   * Each entry is added as an import in the generated file, in array order.
   */
  private String []_imports;
  private Context _ctx;

  void initImports() {
    _imports = new String [] {"javax.servlet.*",
                              "javax.servlet.http.*",
                              "java.io.PrintWriter",
                              "java.io.IOException"};
    
  }

  public ServletBuilder(Context ctx, ServletModel model) {
    initImports();
    _ctx = ctx;
    _model = model;
    
  }
  
  /**
   * Creates the java file for the servlet class in the first source
   * path entry of the project, adds it to the project and opens it
   * in an editor. An existing file at that location is deleted.
   */
  private SourceFile getUniqueFile(Project prj) {
    SourceFile file   = null;
    
    JavaManager mgr = JavaManager.getJavaManager(prj);

    // Slash-separated names are normalized, so com/acme/web becomes com.acme.web. usePkgName keeps
    // this full dotted form because pkgName is consumed by the directory loop below.
    String pkgName    = _model.getPackageName().replace('/','.');

    String usePkgName = pkgName;
    String baseName   = _model.getClassName();
    String clsName    = baseName;
    
    URL    url        = mgr.getJavaClassLocator()
                           .getURL(pkgName + "." + clsName);
    clsName    = baseName;

    url = mgr.getJavaClassLocator().getURL(pkgName + "." + clsName);
    
    // If canonicalization fails, the uncanonicalized source directory is kept.
    File srcDir = new File(URLFileSystem.getPath(PathsConfiguration.getInstance(prj).getProjectSourcePath().getFirstEntry()));
    try {
      srcDir = srcDir.getCanonicalFile();
    }
    catch (IOException iex) {
    }
    File pkgDir = srcDir;
    // Each dotted segment becomes a nested directory. For com.acme.web the loop adds com and acme,
    // and the line after it adds web. For an empty package the loop is skipped and the file sits
    // directly in the source directory.
    int idx = pkgName.indexOf(".");
    while (idx > 0) {
      pkgDir = new File(pkgDir, pkgName.substring(0,idx));
      pkgName = pkgName.substring(idx + 1);
      idx = pkgName.indexOf(".");
    }
    pkgDir = new File(pkgDir, pkgName);
    final File clsFile = new File(pkgDir, clsName + ".java");
    URL fileURL = null;
    try {
      fileURL = URLFactory.newFileURL(clsFile);
      final Node node = NodeFactory.findOrCreate(fileURL);
      File f = new File(fileURL.getPath());
      File dir = f.getParentFile();
      if (dir != null) {
        dir.mkdirs();
      }
      // Parent directories are created before the node is added to the project. Any existing file
      // is then deleted so that createSourceFile starts from an empty file rather than parsing old
      // content.
      prj.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);
      if (f.exists()) {
        f.delete();
      }
      // Opening the editor is queued on the event thread, so it happens only after this method and
      // the source generation have run.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          EditorUtil.openExplicitDefaultEditorInFrame(node);
        }
      });
    }
    catch (Exception ex) {
      Logger.getLogger(ServletBuilder.class.getName()).log(Level.WARNING, "Could not prepare servlet source file", ex);
      
    }
    
    if (fileURL != null) {
      try {
          file   = mgr.createSourceFile(fileURL);
      }
      catch (IOException ex) {
      }
    }
    
    // A transaction is begun only when there is a package to set. With the default package none is
    // open yet, which createServlet handles by starting one itself.
    if (file != null && usePkgName.length() > 0) {
      file.beginTransaction();
      file.setPackageName(usePkgName);
    }
    
    return file;
  }
  
  /**
   * Build a servlet according to the model passed into the constructor
   *
   * @return return the URL of the servlet source file
   */
  public URL createServlet() {
    boolean result = false;
    Project  prj = _ctx.getProject();

    result = true;
    
    String contentType = _model.getContentType();
    
    SourceFile sourceFile = getUniqueFile(prj);
    String clsName = null;
    URL fileURL = null;

    if (sourceFile != null) {
      fileURL = sourceFile.getURL();
      JavaManager mgr = JavaManager.getJavaManager(prj);
      SourceTransaction trans = sourceFile.getTransaction();
      
      // Reusing the transaction opened in getUniqueFile keeps the package change and all generated
      // code in one commit.
      if (trans == null) {
        trans = sourceFile.beginTransaction();
      }
      
      try {
          // add imports
          String path = fileURL.getPath();
          // The class name comes from the file name up to its first dot, so .../Foo.java gives
          // Foo.
          path = path.substring(path.lastIndexOf("/") + 1);

          clsName = path.substring(0, path.indexOf("."));
          for (int i = 0; i < _imports.length; i++) {
              SourceUtils.addImport(sourceFile, _imports[i]);
          }

          // add class
          SourceClass cls = SourceUtils.addClass(sourceFile, clsName, Modifier.PUBLIC);
          clsName = cls.getName();
          SourceUtils.setSuperclass(cls, "HttpServlet");

          if (_model.getSingleThreadModel()) {
              SourceUtils.addSuperInterface(cls, "SingleThreadModel");
          }

          // add CONTENT_TYPE and DOC_TYPE

          String initializer = null;
          // The initializer is Java source text, so it carries its own quotes. XML maps to
          // text/xml, WML to text/vnd.wap.wml, and every other type, including XHTML, to
          // text/html, each followed by the IDE's charset, for example "text/html; charset=UTF-8".
          String charSet = "; charset=" + IdeUtil.getIdeIanaEncoding();
          if (contentType.equals("XML")) {
              initializer = "\"text/xml" + charSet + "\"";
          }
          else if (contentType.equals("WML")) {
              initializer = "\"text/vnd.wap.wml" + charSet + "\"";
          }
          else {
              initializer = "\"text/html" + charSet + "\"";
          }
          SourceUtils.addField(cls, "String", "CONTENT_TYPE", 
                               Modifier.PRIVATE | Modifier.STATIC  | Modifier.FINAL,
                               initializer);
          // DOC_TYPE is added only for XML, XHTML and WML. The model's doc type string is inserted
          // verbatim as the field's initializer source.
          if (contentType.equals("XML") || contentType.equals("XHTML") || contentType.equals("WML")) {
              SourceUtils.addField(cls, "String", "DOC_TYPE",
                                   Modifier.PRIVATE | Modifier.STATIC  | Modifier.FINAL,
                                   _model.getDocType());

          }
          // add init
            
          SourceMethod initMthd = SourceUtils.addMethod(cls,
                                                        "void",
                                                        "init",
                                                        Modifier.PUBLIC);

          SourceUtils.addMethodParameter(initMthd, "ServletConfig", "config");
          SourceUtils.addThrows(initMthd, "ServletException");
          SourceBlock block = initMthd.getBlock();
          SourceUtils.addExpressionStatement(block, "super.init(config);");


          // Each method name from the model is generated by ServletMethods, which receives the
          // content type so that the generated output code can match it.
          Iterator iter = _model.getMethods().iterator();

          while (iter.hasNext()) {
              String method = (String)iter.next();
              ServletMethods.createMethod(_model.getContentType(),
                                          cls,
                                          _model.getClassName(),
                                          method,
                                          _model.getParameters(),
                                          _model.getHeaderComments());
          }
          // Nothing is written to the file until this commit. An exception before it reaches the
          // abort below instead.
          mgr.commitTransaction(trans, new TransactionDescriptor(""));
          
        }
        catch (Exception e) {
          // After an abort null is returned, as when no source file was created.
          trans.abort();
          Logger.getLogger(ServletBuilder.class.getName()).log(Level.WARNING, "Could not generate servlet source", e);
          return null;
        }
        return sourceFile.getURL();
      }
    
    return null;
  }
}
