/*
 * Moves one type out of its source file into a file of its own, named after the type, in the same
 * directory. isApplicable accepts only the type whose qualified name equals the context's
 * "qualifiedName" parameter, and only while that target file does not exist. apply takes one of
 * two paths. If the file holds a class count other than one, it writes a new file from the type's
 * text and every imported element of the original, removes the type from the original, and selects
 * the new type's name. If the file holds one class, the whole file is moved by a deferred
 * MoveFileCommand.
 */
package oracle.jdevimpl.audit.java;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceImport;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelAdapter;
import oracle.jdeveloper.audit.model.ModelFactory;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.transform.TransformContext;

/**
 * Transform to move a type to its own compilation unit.
 */
public class MoveTypeToFileTransform extends Transform
{
  public MoveTypeToFileTransform()
  {
    super(new JavaTransformAdapter(), "move-type-to-file",
          Localizer.instance(getAssistAnalyzerBundleClass()));
  }

  /**
   * Resolves the bundle class by name on the first call and caches it in the static field, so
   * later transforms skip the lookup. A missing class surfaces as NoClassDefFoundError while the
   * constructor runs.
   */
  private static Class getAssistAnalyzerBundleClass()
  {
    Class bundleClass = assistAnalyzerBundleClass;
    if (bundleClass == null)
    {
      bundleClass =
        classForName("oracle.jdevimpl.audit.java.AssistAnalyzerBundle");
      assistAnalyzerBundleClass = bundleClass;
    }
    return bundleClass;
  }

  public boolean isApplicable(TransformContext context, SourceClass construct)
  {
    // Ensure this is the selected type
    Object qualifiedName = context.getParameter("qualifiedName");
    // A context without a "qualifiedName" parameter yields null here, which never equals a name,
    // so the transform is then not applicable.
    if (!construct.getQualifiedName().equals(qualifiedName))
      return false;
    
    // Compute the new file name
    SourceFile oldFile = construct.getOwningSourceFile();
    URL url = oldFile.getURL();
    String newName = construct.getName();
    // Example: type Bar declared in .../pkg/Foo.java gives .../pkg/Bar.java. For the file's
    // namesake, Foo in Foo.java, the target is the file itself, which exists, so the transform is
    // refused.
    URL newUrl = URLFactory.newURL(URLFileSystem.getParent(url),
                                   newName + ".java");
    
    // Ensure the file does not yet exist
    return !URLFileSystem.exists(newUrl);
  }

  public void apply(TransformContext context, SourceClass construct)
    throws Exception
  {    
    // Compute the new types URL and name
    SourceFile sourceFile = construct.getOwningSourceFile();
    Location location = context.getLocation();
    Workspace workspace = location.getWorkspace();
    Project project = location.getProject();
    URL sourceURL = sourceFile.getURL();
    String packageName = sourceFile.getPackageName();
    String simpleName = construct.getName();
    // This is built the same way as in isApplicable, so both methods agree on the target file.
    URL destinationURL = URLFactory.newURL(URLFileSystem.getParent(sourceURL),
                                           simpleName + ".java");    
    if(sourceFile.getSourceClasses().size() != 1)
    {
      // Create the imports
      List sourceImports = sourceFile.getSourceImports();
      List imports = new ArrayList(sourceImports.size());
      for(Iterator i = sourceImports.iterator(); i.hasNext(); )
      {
        SourceImport sourceImport = (SourceImport)i.next();
        // Flattens the elements of every import into one list, so the new file receives all of the
        // original's imports, used or not.
        imports.addAll(sourceImport.getImportedElements());
      }

      // Create the type
      String qualifiedName = packageName;
      // Example: package "com.acme" with type Bar gives "com.acme.Bar". The default package ""
      // gives "Bar", with no leading dot.
      if (qualifiedName.length() > 0)
        qualifiedName += '.';
      qualifiedName += simpleName;
      String text = construct.getText();
      Command command =
        new CreateTypeCommand(destinationURL, qualifiedName, 1,
                              imports, text, project, workspace);
      // The new file is created before the type is removed here and before a model adapter is
      // requested for the destination URL below.
      CommandProcessor.getInstance().invoke(command);
      
      // Remove the type from the original source file
      sourceFile.getChildren().remove(construct);
      
      // Select the new type
      ModelFactory factory = context.getModelAdapter().getFactory();
      ModelAdapter destinationAdapter =
        factory.getModelAdapter(destinationURL, project, workspace);
      // Reading the new file's root is bracketed by beginRead and endRead. The finally block
      // releases the read even if the lookup or cast throws.
      destinationAdapter.beginRead(false);
      try
      {
        SourceFile destinationFile = (SourceFile)destinationAdapter.getRoot();
        SourceName name = destinationFile.getSourcePrimaryClass().getNameElement();
        context.setSelection(destinationAdapter, name, true, false);
      }
      finally
      {
        destinationAdapter.endRead(false);
      }
    }
    else
    {
      // Move the file
      Command command =
        new MoveFileCommand(label(), sourceURL, destinationURL, project,
                            workspace);
      // With only this class in the file, the file is relocated rather than rewritten. Unlike the
      // other branch, the command is queued through the context instead of invoked at once.
      context.invokeLater(command);
    }
  }
  
  // --- Class methods -------------------------------------------------------
  
  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex)
    {
      // Turns the checked ClassNotFoundException into an unchecked error carrying the same
      // message, so callers such as the bundle lookup in the constructor need no throws clause.
      throw new java.lang.NoClassDefFoundError(ex.getMessage());
    }    
  }     
  
  /*------------------------------------------------------------------------*\
   * PRIVATE MEMBERS
  \*------------------------------------------------------------------------*/
  private static Class assistAnalyzerBundleClass;
  
}
