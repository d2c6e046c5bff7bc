/*
 * Drives the Extract Superclass refactoring from an IDE action. update only checks whether the
 * class at the caret can be refactored and enables the action to match, while handleEvent runs the
 * same check and then opens the dialog. Both routes go through the static handle, which turns away
 * null and annotation types and asks Util.canRefactor about the class's file. When the class has
 * members, whenExtract reads the user's choices from ExtractSuperclassDialog and runs
 * ExtractSuperclassCommand. If the user asked for it and the command succeeds,
 * UseSupertypeController then replaces usages with the new superclass.
 */
package oracle.jdevimpl.refactoring.oprs.movemember.extractsuperclass;

import java.net.URL;
import java.util.Collection;
import java.util.HashSet;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.oprs.movemember.MoveMemberMethodEntry;
import oracle.jdevimpl.refactoring.oprs.usersupertype.UseSupertypeController;

/**
 * ExtractSuperclassController.
 */
public class ExtractSuperclassController implements Controller {
  public ExtractSuperclassController() {
  }

  // -------------------------------------------------------------------------
  // implements Controller
  // -------------------------------------------------------------------------
  public boolean update(IdeAction action, Context context) {
    // Runs only the check (doit false), so no dialog opens while the action's enabled state is
    // refreshed; returning true marks the update as handled.
    boolean canHandle = handle(context, false);
    action.setEnabled(canHandle);
    return true;
  }

  public boolean handleEvent(IdeAction action, Context context) {
    // The result of handle is ignored, so the event counts as handled even when no class is found
    // or it cannot be refactored.
    handle(context, true);
    return true;
  }

  private boolean handle(Context context, boolean doit) {
    boolean canHandle = false;

    // Without a workspace and a project no class is looked up, and the action stays disabled.
    if (context != null && context.getWorkspace() != null &&
        context.getProject() != null) {
      SourceClass sourceClass =
        ElementAt.getSourceClassAt(context, false, false);
      canHandle = handle(context, sourceClass, doit);
    }
    return canHandle;
  }

  /**
   * Lets other code ask about a class it already holds, without opening any dialog.
   */
  public static boolean canExtract(Context context, SourceClass sourceClass) {
    return handle(context, sourceClass, false);
  }

  private static boolean handle(Context context,
                                SourceClass sourceClass,
                                boolean doit) {
    boolean ret = false;

    // A null class means nothing was found at the caret, and annotation types are never offered.
    if (sourceClass != null && !sourceClass.isAnnotation()) {
      SourceFile containingSourceFile = sourceClass.getOwningSourceFile();
      URL url = containingSourceFile.getURL();

      if (Util.canRefactor(context, url)) {
        // ret depends only on whether the file can be refactored. It stays true even when doit
        // then finds no members and shows a message instead, so the action is enabled for a class
        // with no methods or fields.
        ret = true;

        if (doit) {
          String message = null;

          // A class with neither methods nor declared fields has nothing to pull up, so the user
          // gets an information dialog instead of the extraction dialog.
          if (hasMembersToExtract(sourceClass)) {
            whenExtract(context, sourceClass);
          } else {
            message = RefactoringArb.getString(235);
          }
          if (message != null) {
            MessageDialog.information(Ide.getMainWindow(), message,
                                      RefactoringArb.getString(91),
                                      null);
          }
        }
      }
    }

    return ret;
  }

  /**
   * Extracts the superclass from a class.
   * The client source class will be used as the source.
   */
  public static void whenExtract(Context context, SourceClass sourceClass) {
    ExtractSuperclassDialog extractSuperclassDialog =
      new ExtractSuperclassDialog(context, sourceClass);

    // Nothing is extracted if init fails or runDialog returns false.
    if (extractSuperclassDialog.init()) {
      if (extractSuperclassDialog.runDialog()) {
        // Do it!
        String interfaceName = extractSuperclassDialog.getSuperClassName();
        String pkgName = extractSuperclassDialog.getPackage();
        JavaType[] selectedInterfaces =
          extractSuperclassDialog.getPulledInterfaces();
        // Holds only the pulled methods marked abstract; the full list of pulled methods is passed
        // separately as selectedMethods.
        HashSet abstractMethods = new HashSet();
        MoveMemberMethodEntry[] pulledMethodEntries =
          extractSuperclassDialog.getPulledMethodEntries();

        for (int i = 0; i < pulledMethodEntries.length; i++) {
          MoveMemberMethodEntry pulledMethodEntry = pulledMethodEntries[i];

          if (pulledMethodEntry.isAbstract()) {
            SourceMethod sourceMethod = pulledMethodEntry.getMethod();
            abstractMethods.add(sourceMethod);
          }
        }

        SourceMethod[] selectedMethods =
          extractSuperclassDialog.getPulledMethods();
        SourceFieldVariable[] selectedFields =
          extractSuperclassDialog.getPulledFields();
        boolean replaceUsages = extractSuperclassDialog.hasReplaceUsages();
        boolean preview = extractSuperclassDialog.hasPreview();

        // The name read from the dialog is the new superclass's name, handed on as supertypeName.
        whenExtract(context, selectedInterfaces, selectedMethods,
                    selectedFields, pkgName, interfaceName, sourceClass,
                    abstractMethods, replaceUsages, preview);
      }
    }
  }

  private static void whenExtract(Context context,
                                  JavaType[] selectedInterfaces,
                                  SourceMethod[] selectedMethods,
                                  SourceFieldVariable[] selectedFields,
                                  String pkgName, String supertypeName,
                                  SourceClass sourceClass,
                                  HashSet abstractMethods,
                                  boolean replaceUsages, boolean preview) {
    boolean success =
      ExtractSuperclassCommand.doit(context, sourceClass, pkgName,
                                    supertypeName, selectedInterfaces,
                                    selectedMethods, selectedFields,
                                    abstractMethods);

    // Usages are replaced only after the command reports success and the user ticked the option;
    // preview is passed through to UseSupertypeController.
    if (success && replaceUsages) {
      // use supertype
      String superClassFqName;

      // Builds the qualified name. For example, package "a.b" and name "Base" give "a.b.Base",
      // while a null or empty package leaves just "Base".
      if (pkgName != null && pkgName.length() != 0) {
        superClassFqName = pkgName + '.' + supertypeName;
      } else {
        superClassFqName = supertypeName;
      }

      JavaManager javaManager = JavaManager.getJavaManager(context.getProject());
      // Looks the newly created class up by its qualified name in the current project.
      SourceClass superSourceClass =
        javaManager.getSourceClass(superClassFqName);
      UseSupertypeController.whenUseSupertype(context, sourceClass,
                                              superSourceClass, preview);
    }
  }

  /**
   * Methods are checked first, and declared fields only when there are no methods; the result is
   * true if either collection is non-empty.
   */
  private static boolean hasMembersToExtract(SourceClass sourceClass) {
    boolean ret = false;
    Collection sourceMethods = sourceClass.getSourceMethods();

    if (!sourceMethods.isEmpty()) {
      ret = true;
    } else {
      Collection declaredFields = sourceClass.getDeclaredFields();

      if (!declaredFields.isEmpty()) {
        ret = true;
      }
    }
    return ret;
  }
}
