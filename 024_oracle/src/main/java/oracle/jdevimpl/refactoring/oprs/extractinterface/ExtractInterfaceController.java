package oracle.jdevimpl.refactoring.oprs.extractinterface;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMemberVariable;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.criteria.ExtractInterfaceCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.oprs.usersupertype.UseSupertypeController;
import oracle.jdevimpl.refactoring.util.AbortedOperationException;

/**
 * Controller for the Extract Interface operation
 *
 */
public class ExtractInterfaceController implements Controller{

  public ExtractInterfaceController()
  {
  }

  /**
   *Verifies if the Extract Interface command should be enabled.
   *
   *@param action the command
   *@param context search context
   *@return <CODE>true</CODE>
   */
  public boolean update(IdeAction action, Context context)
  {
    // Passing false only checks and never opens a dialog. The result goes through setEnabled,
    // while the return value is always true.
    boolean canHandle = handle(context, false);
    action.setEnabled(canHandle);
    return true;
  }

  /**
   *Handles the Extract Interface event.
   *
   *@param action the command
   *@param context search context
   *@return <CODE>true</CODE>
   */
  public boolean handleEvent(IdeAction action, Context context)
  {
     handle(context, true);
     return true;
  }

  /**
   * Checks if the Extract Interface refactoring can handle the java source 
   * class at the given context.
   * 
   * @param context Refactoring context
   * @param sourceClass given source class
   * @return true if the Extract Interface refactoring can handle the class
   */
  public static boolean canExtract(Context context, SourceClass sourceClass)
  {
    // This is a check-only variant for callers that already hold the class.
    return handle(context, sourceClass, false);
  }

  /**
   * A workspace and a project are required in the context. Without them the command is disabled.
   */
  private boolean handle(Context context, boolean doit)
  {
    boolean canHandle = false;
    if (context != null && 
        context.getWorkspace() != null &&
        context.getProject() != null) 
    {
      SourceClass sourceClass = 
              ElementAt.getSourceClassAt(context, false, false);
      canHandle = handle(context, sourceClass, doit);
    }
    return canHandle;
  }

  /**
   * With doit false, this only reports whether the class is a non-annotation type in a
   * refactorable file. It returns true even for anonymous or memberless classes, so the command
   * stays enabled and the error appears only when invoked.
   */
  private static boolean handle(Context context, SourceClass sourceClass, boolean doit)
  {
    boolean ret = false;
    if (sourceClass != null && !sourceClass.isAnnotation()) 
    {
      SourceFile containingSourceFile = sourceClass.getOwningSourceFile();
      URL url = containingSourceFile.getURL();
      
      if (Util.canRefactor(context, url)) 
      {
        ret = true;
        if (doit)
        {
          if (!sourceClass.isAnonymous()) {
            if (hasMembers(sourceClass)) {
              whenExtract(context, sourceClass);
            } else {
              Util.showRefactoringErrorMessage(RefactoringArb.getString(80),
                                               RefactoringArb.getString(323));
            }
          } else {
            Util.showRefactoringErrorMessage(RefactoringArb.getString(80),
                                             RefactoringArb.getString(324));
          }
        }
      }
    }
    return ret;
  }

  
  public static void whenExtract(Context context, SourceClass sourceClass)
  {
    ExtractInterfaceDialog extractInterfaceDialog = new ExtractInterfaceDialog(context, sourceClass);
    boolean tryAgain;
    
    // The loop repeats only when extraction aborts, showing the same dialog object again so the
    // user can change the package name. Cancelling ends the loop.
    do
    {
      tryAgain = false;
      if (extractInterfaceDialog.runDialog())
      {
        
        // get target package, interface name and options 
        String interfaceName = extractInterfaceDialog.getTypeName();
        String pkgName = extractInterfaceDialog.getPackage();
        JavaType[] selectedInterfaces = extractInterfaceDialog.getSelectedInterfaces();
        SourceMethod[] selectedMethods = extractInterfaceDialog.getSelectedMethods();
        SourceFieldVariable[] selectedFields = extractInterfaceDialog.getSelectedFields();
                      
        boolean hasExtractedInterface = false;
        try 
        {
          hasExtractedInterface = extractInterface(context, sourceClass, pkgName, interfaceName, 
                                                   selectedInterfaces, selectedMethods, selectedFields);
        } catch (AbortedOperationException except) 
        {
          // try again to give the user another chance to change
          // the package name
          tryAgain = true;
        }
                      
        // An abort leaves this false, so usages are not replaced on that pass.
        if (hasExtractedInterface) 
        {
          boolean replaceUsages = extractInterfaceDialog.hasReplaceUsages();
          if (replaceUsages) 
          {
            Project project = context.getProject();
            JavaManager javaManager = JavaManager.getJavaManager(project);
            String fqClassName = Util.getFqClassName(pkgName, interfaceName);
            // The new interface is found by its fully qualified name, e.g. package "a.b" and name
            // "I" give "a.b.I". If it is not found, usages are left unchanged without any message.
            SourceClass itfaceSourceClass = javaManager.getSourceClass(fqClassName);
            if (itfaceSourceClass != null) 
            {
              boolean preview = extractInterfaceDialog.hasPreview();
              UseSupertypeController.whenUseSupertype(context, sourceClass, itfaceSourceClass, preview);
            }
          }
        }
      }
    } while(tryAgain);
  }
  
  /**
   * Perform Extract Interface refactoring with the interface name and source
   * class description for the given context
   */  
  public static boolean extractInterface(Context context, SourceClass sourceClass,
                                         String pkgName, String interfaceName,
                                         JavaType[] selectedInterfaces,
                                         SourceMethod[] selectedMethods,
                                         SourceFieldVariable[] selectedFields) 
  {
    // This returns true only when the refactoring run reports success.
    boolean ret = false;
    ClassDescription sourceClassDescription = 
        ClassDescription.createClassDescription(sourceClass);
    ExtractInterfaceCriteria criteria = 
        new ExtractInterfaceCriteria(sourceClassDescription, pkgName, interfaceName,
                                     selectedInterfaces, selectedMethods, selectedFields);
    
    SearchOperationImpl searchOperation = new SearchOperationImpl(context, criteria);
    if (searchOperation.runRefactoring(false)) 
    {
      ret = true;
    }
    return ret;
  }                                      

  /**
   * Checks if sourceClass has any public non-static methods and public 
   * static final fields with initializers 
   * @param sourceClass given source class
   * @return true if sourceClass has any public non-static methods or
   *         public static final fields with initializers
   */
  private static boolean hasMembers(SourceClass sourceClass) 
  {
    
    // Methods are scanned first, and the first extractable one ends the search before any field is
    // examined.
    Collection sourceMethods = sourceClass.getSourceMethods();
		for (Iterator iterator = sourceMethods.iterator(); iterator.hasNext();) 
    {
      SourceMethod sourceMethod = (SourceMethod)iterator.next();
      if (isExtractableMethod(sourceMethod)) 
      {
        return true;
      }
    }

    Collection declaredFields = sourceClass.getDeclaredFields();
    for (Iterator iterator = declaredFields.iterator(); iterator.hasNext();) 
    {
      JavaField javaField = (JavaField)iterator.next();
      SourceMemberVariable sourceMemberVariable = (SourceMemberVariable)javaField.getSourceElement();
      // Enum constants are skipped. Only the remaining members are cast to SourceFieldVariable.
      if (!sourceMemberVariable.isEnumConstant()) 
      {
        SourceFieldVariable sourceFieldVariable = (SourceFieldVariable)sourceMemberVariable;
        if (isExtractableField(sourceFieldVariable)) 
        {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Check if sourceMethod is public and non-static.
   * @param sourceMethod given method
   * @return true if sourceMethod is public and non-static
   */
  static boolean isExtractableMethod(SourceMethod sourceMethod) {
    // Static methods are excluded, as are non-public ones.
    return (sourceMethod.isPublic() && !sourceMethod.isStatic());
  }

  /**
   * Check if sourceField is public,  static, final and has initializer
   * @param sourceField given field
   * @return true if sourceField is public, static, final and has initializer
   */
  static boolean isExtractableField(SourceFieldVariable sourceField) {
    // An initializer is required. For example, "public static final int X;" assigned in a static
    // block does not qualify.
    return ( sourceField.isPublic() && 
             sourceField.isStatic() && 
             sourceField.isFinal() && 
             sourceField.getInitializer() != null);
  }
}
