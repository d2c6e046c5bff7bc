/*
 * Routes the IDE's move action to the right refactoring for what is selected: a package, a class,
 * a static or instance method, or a static field, either at the caret or among navigator nodes.
 * update only enables or disables the action, and handleEvent finds the same element again and
 * opens the matching wizard. For a navigator selection, handleEvent first re-runs
 * updateFromNavigator. Class and package moves all fill one MoveClassesCriteria with class or
 * directory moves and run it as a MoveClassesOperation. Inner, secondary and member moves go to
 * their own dialogs and operations. The class has no fields and keeps nothing between calls.
 */
package oracle.jdevimpl.refactoring.oprs.move;

import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectContent;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.navigator.NavigatorWindow;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.util.ModelUtil;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaPackage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceSimpleNameExpression;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.java.util.SourceElementAsList;
import oracle.jdeveloper.model.JavaSourceNode;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.model.ClassDescription;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;
import oracle.jdevimpl.refactoring.ElementAt;
import oracle.jdevimpl.refactoring.jotpatch.Patch;
import oracle.jdevimpl.refactoring.model.SearchOperationImpl;
import oracle.jdevimpl.refactoring.oprs.movemember.moveinstancemember.MoveInstanceMemberController;
import oracle.jdevimpl.refactoring.oprs.movemember.movestatic.MoveStaticOperation;

public class MoveController implements Controller {
    public MoveController() {
        super();
    }

    /**
     * Returns true once it has set the action's enabled state itself. It returns false, leaving
     * that state untouched, for an element kind it does not handle, or when the navigator path
     * declines the selection.
     */
    public boolean update(IdeAction ideAction, Context context) {
        boolean canHandle = false;

        // Without a workspace and a project none of the checks run, so the action is disabled
        // while true is still returned.
        if ((context != null) && (context.getWorkspace() != null) &&
            (context.getProject() != null)) {
            // Navigator selections can hold many folders or source nodes, so they take their own
            // path instead of the single element at the caret.
            if (context.getView() instanceof NavigatorWindow) {
                return updateFromNavigator(ideAction, context);
            }

            ElementAt elementAt = ElementAt.findElementAt(context);
            // A missing element maps to -1, which falls into the default branch and returns false.
            int type = (elementAt != null) ? elementAt.getElementType() : -1;

            switch (type) {
            // This branch reads the element as a package; any non-null package enables the action,
            // and the per-class check in checkCanRefactorPackage waits until the action fires.
            case 6:
                JavaPackage javaPackage = elementAt.getJavaPackage();

                if (javaPackage != null) {
                    canHandle = true;
                }

                break;

            case 1:
                // The class is judged only by whether its owning file may be refactored, as
                // canMoveClass does.
                SourceClass sourceClass =
                    (SourceClass)elementAt.getSourceElement();

                if (sourceClass != null) {
                    canHandle = canMoveClass(context, sourceClass);
                }

                break;

            case 3:
                SourceMethod sourceMethod =
                    (SourceMethod)elementAt.getSourceElement();

                if (sourceMethod != null) {
                    // Static methods get the same file check as static fields; instance methods
                    // follow MoveInstanceMemberController's own rules.
                    if (sourceMethod.isStatic()) {
                        canHandle = canMoveStaticMember(context, sourceMethod);
                    } else {
                        canHandle =
                                MoveInstanceMemberController.canMoveMember(context,
                                                                           sourceMethod);
                    }
                }

                break;

            case 4:
                SourceFieldVariable field =
                    (SourceFieldVariable)elementAt.getSourceElement();

                if (field != null) {
                    // Fields only go through canMoveStaticMember, which rejects non-static
                    // members, so an instance field leaves the action disabled.
                    canHandle = canMoveStaticMember(context, field);
                }

                break;

            default:
                return false;
            }
        }

        ideAction.setEnabled(canHandle);
        return true;
    }

    /**
     * Resolves the node's URL to its parsed source file through the project's JavaManager and
     * judges the file by its primary source class. A file that cannot be loaded, or that has no
     * primary class, gives false.
     */
    private static boolean canMoveSourceNode(Context theContext,
                                             JavaSourceNode node) {
        boolean ret = false;
        Project project = theContext.getProject();
        URL url = node.getURL();
        JavaManager manager = JavaManager.getJavaManager(project);
        SourceFile sourceFile = manager.getSourceFile(url);

        if (sourceFile != null) {
            SourceClass sourceClass = sourceFile.getSourcePrimaryClass();
            if (sourceClass != null) {
                ret = canMoveClass(theContext, sourceClass);
            }
        }

        return ret;
    }

    /**
     * Depends only on whether the owning file's URL can be refactored in this context; the class's
     * own position, member or secondary, is not looked at here.
     */
    public static boolean canMoveClass(Context theContext,
                                       SourceClass sourceClass) {
        boolean ret = false;
        SourceFile sourceFile = sourceClass.getOwningSourceFile();
        URL url = sourceFile.getURL();

        if (Util.canRefactor(theContext, url)) {
            ret = true;
        }

        return ret;
    }

    /**
     * Checks a package using resource string 242 as the dialog title. checkCanRefactorPackage
     * recurses into subpackages through this method, so messages about a subpackage carry this
     * title rather than the caller's.
     */
    private static boolean verifyMovePackage(JavaPackage javaPackage,
                                             Context theContext) {
        return 
            checkCanRefactorPackage
              (theContext,
               javaPackage,
               RefactoringArb.getString(242));
    }

    /**
     * Check that a package can be refactored -- ie: all the classes in the package
     * and its subpackages are in the sources and can be refactored.
     * 
     * @param theContext the workspace context
     * @param javaPackage the package
     * @param title the title of any message shown
     * @return <code>true</code> if the package can be refactored
     */
    public static boolean checkCanRefactorPackage(Context theContext, 
                                                  JavaPackage javaPackage, 
                                                  final String title) {
        // ret is both the result and the guard of both loops, so checking stops at the first
        // failure and the user sees at most one message, even across recursion into subpackages.
        boolean ret = true;

        // Check all the classes are operatable.
        Collection declaredClasses = javaPackage.getDeclaredClasses();

        for (Iterator iterator = declaredClasses.iterator();
             ret && iterator.hasNext(); ) {
            JavaClass javaClass = (JavaClass)iterator.next();
            SourceClass sourceClass = 
                (SourceClass)javaClass.getSourceElement();
            // Classes with no source element are skipped; they neither block nor permit the move.
            if (sourceClass != null) {
                // If the class is not in the sources, then
                // the package can not be refactored.
                if (!Util.isClassInSources(theContext.getWorkspace(), 
                                           theContext.getProject(), sourceClass)) {
                    String message = 
                        MessageFormat.format(RefactoringArb.getString(243),
                                               javaClass.getQualifiedName());
                    MessageDialog.information(Ide.getMainWindow(), message,
                                              title, null);
                    ret = false;
                } else {
                    SourceFile owningFile =  sourceClass.getOwningSourceFile();
                    URL url = owningFile.getURL();
                    // If the file of the class can not be refactored, the entire 
                    // package can not be refactored.
                    if (!Util.canRefactor(url)) {
                        // Uses the same message resource as the not-in-sources case, but formats
                        // it with the file's platform path instead of the class name.
                        final String message =
                            MessageFormat.format(RefactoringArb.getString(243), 
                                                 URLFileSystem.getPlatformPathName(url));
                        MessageDialog.information(Ide.getMainWindow(),
                                                  message, title, null);
                        ret = false;
                    }
                }
            }
        }

        // Check the subpackages.
        Collection subPackages = javaPackage.getPackages();

        // Subpackages are checked only after every direct class has passed. Each goes back through
        // verifyMovePackage into this method, so the whole package tree is walked depth first.
        for (Iterator iterator = subPackages.iterator(); ret && iterator.hasNext(); ) {
            JavaPackage subPackage = (JavaPackage)iterator.next();

            if (!verifyMovePackage(subPackage, theContext)) {
                ret = false;
            }
        }

        return ret;
    }

    /**
     * A non-static member gives false whatever its file; a static one passes when its owning file
     * can be refactored.
     */
    public static boolean canMoveStaticMember(Context theContext,
                                              SourceMember member) {
        boolean ret = false;

        if (member.isStatic()) {
            SourceFile sourceFile = member.getOwningSourceFile();
            URL url = sourceFile.getURL();

            if (Util.canRefactor(theContext, url)) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Uses the same dispatch as update but runs the move. It returns false for an unhandled
     * element kind or an unrecognised navigator selection, and true otherwise, including when the
     * user cancels a wizard.
     */
    public boolean handleEvent(IdeAction ideAction, Context context) {
        if (!(context.getView() instanceof NavigatorWindow)) {
            ElementAt elementAt = ElementAt.findElementAt(context);
            int type = (elementAt != null) ? elementAt.getElementType() : -1;

            switch (type) {
            // The package is checked again here, with dialogs, before its wizard opens, because
            // update only tested that a package was present.
            case 6:
                JavaPackage javaPackage = elementAt.getJavaPackage();

                if ((javaPackage != null) &&
                    verifyMovePackage(javaPackage, context)) {
                    whenMovePackage(context, javaPackage);
                }

                break;

            case 1:
                SourceClass sourceClass =
                    (SourceClass)elementAt.getSourceElement();
                // whenMoveClass picks one of three wizards from where the class is declared.
                whenMoveClass(context, sourceClass);
                break;

            case 3:
                SourceMethod sourceMethod =
                    (SourceMethod)elementAt.getSourceElement();

                if (sourceMethod != null) {
                    if (sourceMethod.isStatic()) {
                        whenMoveStaticMembers(context, sourceMethod);
                    } else {
                        whenMoveInstanceMember(context, sourceMethod);
                    }
                }

                break;

            case 4:
                SourceFieldVariable field =
                    (SourceFieldVariable)elementAt.getSourceElement();

                if (field != null) {
                    whenMoveStaticMembers(context, field);
                }

                break;

            default:
                return false;
            }
        } else {
            // Only a selection whose first element is neither a folder nor a source node stops
            // here. The enabled state that updateFromNavigator sets as a side effect does not
            // change its return value, so a recognised selection goes on.
            if (updateFromNavigator(ideAction, context) == false) {
                return false;
            }

            handleEventFromNavigator(context);
        }

        return true;
    }

    private void whenMoveInstanceMember(Context theContext,
                                        SourceMethod sourceMethod) {
        MoveInstanceMemberController.whenMoveMembers(theContext, sourceMethod);
    }

    /**
     * Chooses by position. A member class gets the inner-class move. The top-level class that
     * Patch reports as its file's main class gets the package move wizard. Any other top-level
     * class gets the secondary-class move.
     */
    public static void whenMoveClass(Context theContext,
                                     SourceClass sourceClass) {
        if (!sourceClass.isMemberClass()) {
            SourceFile sourceFile = sourceClass.getOwningSourceFile();
            // Top level class. Is it the main class declared in the file?
            if (sourceClass == Patch.getMainClass(sourceFile)) {
                whenMoveOuterClass(theContext, sourceClass);
            } else {
                whenMovePrivateClass(theContext, sourceClass);
            }
        } else {
            // Member class or interface.
            whenMoveInnerClass(theContext, sourceClass);
        }
    }

    /**
     * Outer class move wizard.
     */
    private static void whenMoveOuterClass(Context theContext,
                                           SourceClass sourceClass) {
        String oldFqClassName = sourceClass.getQualifiedName();
        String shortTitle =
            MessageFormat.format(RefactoringArb.getString(51),
                                   oldFqClassName);
        String oldPackageName = sourceClass.getPackageName();
        // Determine if the class is declared at an incorrect location.
        // If so, allow moving it to the same package.
        SourceFile sourceFile = sourceClass.getOwningSourceFile();
        JavaProvider provider = sourceFile.getProvider();
        // The class is looked up again by its qualified name through the file's provider. When
        // nothing answers to that name, the file counts as out of position: the dialog then
        // accepts the unchanged package, and the criteria get a hint naming the misplaced file.
        SourceClass incorrectPositionClass =
            provider.getSourceClass(sourceClass.getQualifiedName());
        boolean classIsOutOfPosition = (incorrectPositionClass == null);

        MoveClassesDialog dialog =
            new MoveClassesDialog(theContext, shortTitle, oldPackageName);

        if (classIsOutOfPosition) {
            dialog.setAllowSamePackage();
        }

        boolean bFinished;

        // The loop opens the same dialog again when the move cannot be set up, either because no
        // directory exists for the package or because a file would be overwritten. Cancelling, or
        // declining the isValidMove prompt, leaves bFinished true and ends the loop.
        do {
            bFinished = true;

            // isValidMove runs only after the dialog is accepted, because of short-circuit
            // evaluation.
            if (dialog.runDialog() &&
                isValidMove(sourceClass,shortTitle)) {
                String newPackageName = dialog.getNewPackageName();
                boolean searchInComments = dialog.isSearchInComments();
                boolean searchInNonJavaFiles =
                    dialog.isSearchInNonJavaFiles();
                ClassDescription classDescription =
                    ClassDescription.createClassDescription(sourceClass);
                String className = classDescription.getClassName();
                String newFqClassName =
                    Util.getFqClassName(newPackageName, className);
                String longTitle =
                    MessageFormat.format(RefactoringArb.getString(52),
                                           oldFqClassName, newFqClassName);
                MoveClassesCriteria moveCriteria =
                    new MoveClassesCriteria(searchInComments,
                                            searchInNonJavaFiles, longTitle,
                                            shortTitle);
                if (classIsOutOfPosition) {
                    moveCriteria.hintMisplacedFile(sourceFile);
                }

                Project project = theContext.getProject();
                JavaManager manager =
                    JavaManager.getJavaManager(project);
                // Dots become slashes without changing the length, so "com.acme.util" becomes
                // "com/acme/util", the relative directory form given to getURLForPackage.
                String patchedPackageName = newPackageName.replace('.', '/');

                // Make sure the preferred directory can be determined.
                URL preferredUrl =
                    PathsConfiguration.getURLForPackage(patchedPackageName,
                                                        theContext);

                if (preferredUrl == null) {
                    // When no directory can be determined the dialog simply reopens, with no
                    // message.
                    bFinished = false;
                } else {
                    moveCriteria.setPreferredPackageUrl(newPackageName,
                                                        preferredUrl);
                    // The same class name is passed as old and new name, so only the package
                    // changes.
                    moveCriteria.addClassMove(manager, oldPackageName,
                                              className, newPackageName,
                                              className);
                    // Read after addClassMove, so the answer covers the move just added. A
                    // non-null URL means the refactoring does not run; its path is shown and the
                    // dialog reopens.
                    URL fileToOverwriteUrl =
                        moveCriteria.getOverwrittenUrl();

                    if (fileToOverwriteUrl == null) {
                        SearchOperationImpl op = new MoveClassesOperation(theContext, moveCriteria);
                        boolean preview = dialog.isPreview();
                        // The dialog's preview choice is passed straight to runRefactoring.
                        op.runRefactoring(preview);
                    } else {
                        String message =
                            MessageFormat.format(RefactoringArb.getString(36),
                                                   URLFileSystem.getPlatformPathName(fileToOverwriteUrl));
                        MessageDialog.information(Ide.getMainWindow(),
                                                  message,
                                                  moveCriteria.getShortTitle(),
                                                  null);
                        bFinished = false;
                    }
                }
            }
        } while (!bFinished);
    }

    /**
     * Ensures that moving a class out of the default package is acceptable,
     * asking the user to confirm when it refers to other classes of the
     * default package.
     * @param sourceClass the class to move
     * @param shortTitle the title of the confirmation dialog
     * @return true if the move may go on
     */
    private static boolean isValidMove(SourceClass sourceClass,String shortTitle) {
    
        // Are we moving a top-level class that has no package?
        
        String packageName = sourceClass.getPackageName();
        
        // A class with a package name passes at once; only a class in the default package, where
        // hasLength fails, is checked further.
        if(!ModelUtil.hasLength(packageName)) {
            // search for references to other classes of the default package
            List sourceTypeReferences = 
                SourceElementAsList.asList(sourceClass.getOwningSourceFile(),
                    new int[] {
                      57,
                      27
                });
                
                
            for(int i=0;i<sourceTypeReferences.size();i++) {
                SourceElement sourceElement = (SourceElement)sourceTypeReferences.get(i);
                JavaHasType resolvedTypeElement = null;
                // A kind 57 element is read as a simple name expression and resolved to its
                // object; any other element is read as a type reference and resolved to its type.
                if(sourceElement.getSymbolKind() == 57) {
                    // SourceSimpleNameExpression
                    SourceSimpleNameExpression sne = 
                            (SourceSimpleNameExpression) sourceElement;
                    resolvedTypeElement = sne.getResolvedObject();
                } else {
                    // SourceTypeReference
                    SourceTypeReference str = (SourceTypeReference)sourceElement;
                    resolvedTypeElement = str.getResolvedType();
                }
                    // Only a resolved element of kind 3, read as a class, is considered, and only
                    // when it is not the moving class and has no package itself.
                    if(resolvedTypeElement != null && 
                       resolvedTypeElement.getElementKind() == 3) {
                        
                        JavaClass javaClass = (JavaClass)resolvedTypeElement;
                        if(!sourceClass.equals(javaClass) && 
                            !ModelUtil.hasLength(javaClass.getPackageName())) {

                            final String message =
                                MessageFormat.format(RefactoringArb.getString(245),
                                                     sourceClass.getName());
                            // The first such reference decides: the user's answer is returned
                            // directly and later references are not looked at. With no such
                            // reference the move is allowed.
                            boolean confirm = 
                                MessageDialog.confirm(Ide.getMainWindow(),
                                                      message, 
                                                      shortTitle, null);
                            
                            return confirm;
                        }
                    }
            }
            
        }
        
        return true;
    }

    /**
     * Package move wizard.
     */
    private static void whenMovePackage(Context theContext,
                                        JavaPackage javaPackage) {
        String packageName = javaPackage.getName();
        String title =
            MessageFormat.format(RefactoringArb.getString(105),
                                   packageName);
        // The dialog is seeded with the owning package's name, or with an empty string when there
        // is no owner or its name is empty.
        String ownerPackagePrefix = "";
        JavaPackage owningPackage = javaPackage.getOwningPackage();

        if (owningPackage != null) {
            String pkg = owningPackage.getName();

            if ((pkg != null) && (pkg.length() != 0)) {
                ownerPackagePrefix = pkg;
            }
        }

        MoveClassesDialog dlg =
            new MoveClassesDialog(theContext, title, ownerPackagePrefix);
        boolean bFinished;

        do {
            bFinished = true;

            if (dlg.runDialog()) {
                // Non-empty prefixes get a trailing dot so that addPackageMoves cuts exactly the
                // owner's part off the path. Example: moving "a.b.c" (owner "a.b") to "x" gives
                // oldPrefix "a.b." and newPrefix "x.".
                String oldPrefix = ownerPackagePrefix;

                if (oldPrefix.length() == 0) {
                    oldPrefix = "";
                } else {
                    oldPrefix = oldPrefix + '.';
                }

                String newPrefix = dlg.getNewPackageName();

                if (newPrefix.length() == 0) {
                } else {
                    newPrefix = newPrefix + '.';
                }

                String shortName =
                    MessageFormat.format(RefactoringArb.getString(51),
                                           packageName);
                // The long title names the chosen target package, not the resulting full package
                // name.
                String longName =
                    MessageFormat.format(RefactoringArb.getString(52),
                                           packageName,
                                           dlg.getNewPackageName());
                MoveClassesCriteria moveCriteria =
                    new MoveClassesCriteria(dlg.isSearchInComments(),
                                            dlg.isSearchInNonJavaFiles(),
                                            longName, shortName);
                // No preferred package URL is set on this path; each directory move carries its
                // own destination built by addPackageMoves.
                addPackageMoves(theContext, moveCriteria, packageName,
                                oldPrefix, newPrefix);

                // As in the class wizard, a file that would be overwritten is reported and the
                // dialog reopens; cancelling ends the loop.
                URL fileToOverwriteUrl = moveCriteria.getOverwrittenUrl();

                if (fileToOverwriteUrl == null) {
                    SearchOperationImpl op = new MoveClassesOperation(theContext, moveCriteria);
                    boolean preview = dlg.isPreview();
                    op.runRefactoring(preview);
                } else {
                    String message =
                        MessageFormat.format(RefactoringArb.getString(36),
                                               URLFileSystem.getPlatformPathName(fileToOverwriteUrl));
                    MessageDialog.information(Ide.getMainWindow(), message,
                                              moveCriteria.getShortTitle(),
                                              null);
                    bFinished = false;
                }
            }
        } while (!bFinished);
    }

    /**
     * Adds a directory move to the specified MoveCriteria for the package
     * directory under each Java source root that contains it. The new
     * directory is the package path with the old prefix replaced by the
     * new prefix.
     * @param theContext
     * @param moveCriteria
     * @param packageName the package to move, in dotted form.
     * @param oldPrefix the prefix of the package to replace, in dotted form.
     * @param newPrefix the replacement prefix, in dotted form.
     */
    public static void addPackageMoves(Context theContext,
                                       MoveClassesCriteria moveCriteria,
                                       String packageName, String oldPrefix,
                                       String newPrefix) {
        // Replacing dots with slashes keeps the length, so the dotted oldPrefix's length still
        // indexes the slash path. Example: "a.b.c" with oldPrefix "a.b." and newPrefix "x." gives
        // srcDirStr "a/b/c", endDirStr "c" and newSrcDirStr "x/c". With an empty newPrefix the
        // result is just "c".
        Project project = theContext.getProject();
        String srcDirStr = packageName.replace('.', '/');

        // Determine the new directory.
        String endDirStr = srcDirStr.substring(oldPrefix.length());
        newPrefix = newPrefix.replace('.', '/');
        String newSrcDirStr = newPrefix + endDirStr;

        // Search for the relevant directories in each Java source root.
        ProjectContent projectContent = ProjectContent.getInstance(project);
        // Each Java source root of the project is tried, and roots without the package directory
        // are skipped. A package spread over several roots gets one directory move per root.
        URLPath okJavaURLPath = projectContent.getJavaRootDirs();
        URL[] okURLs = okJavaURLPath.getEntries();

        for (int j = 0; j < okURLs.length; j++) {
            URL sourceDir = okURLs[j];
            URL oldSrcUrl = URLFactory.newDirURL(sourceDir, srcDirStr);

            if (URLFileSystem.exists(oldSrcUrl)) {
                // The same source root is passed as old and new root, so each directory moves
                // within the root it came from.
                moveCriteria.addDirectoryMove(JavaManager.getJavaManager(project),
                                              sourceDir, srcDirStr, project,
                                              sourceDir, newSrcDirStr);
            }
        }
    }

    /**
     * The dialog supplies the new enclosing class plus a field name and a parameter name.
     * Cancelling does nothing, and the operation runs directly with no preview choice.
     */
    private static void whenMoveInnerClass(Context theContext,
                                           SourceClass sourceClass) {
        MoveInnerDialog dialog =
            new MoveInnerDialog(theContext, sourceClass);

        if (dialog.runDialog()) {
            String varName = dialog.getFieldName();
            String paramName = dialog.getParameterName();
            String newEnclosingClassName = dialog.getClassName();
            MoveInnerOperation op =
                new MoveInnerOperation(theContext, sourceClass,
                                       newEnclosingClassName, varName,
                                       paramName);
            op.doRefactoring();
        }
    }

    /**
     * Same pattern as the inner-class move, but the dialog only supplies the target class name.
     */
    private static void whenMovePrivateClass(Context theContext,
                                             SourceClass sourceClass) {
        MoveSecondaryClassDialog dialog =
            new MoveSecondaryClassDialog(theContext, sourceClass);

        if (dialog.runDialog()) {
            String newEnclosingClassName = dialog.getClassName();
            MoveSecondaryOperation op =
                new MoveSecondaryOperation(theContext, sourceClass,
                                           newEnclosingClassName);
            op.doRefactoring();
        }
    }

    public static void whenMoveStaticMembers(Context theContext,
                                             SourceMember member) {
        // A new MoveStaticOperation is made for each call, which then runs its own member move
        // flow for the given member.
        MoveStaticOperation op = new MoveStaticOperation();
        op.whenMoveMembers(theContext, member);
    }

    /**
     * The first selected element decides the branch. For a folder the other elements are not
     * examined. For a source node every selected element must be a source node accepted by
     * canMoveSourceNode. Returns false, leaving the enabled state as it was, when the first
     * element is neither kind.
     */
    private static boolean updateFromNavigator(IdeAction ideAction,
                                               Context context) {
        Element[] elements = context.getSelection();

        // An empty selection disables the action and still counts as handled.
        if (elements.length <= 0) {
            ideAction.setEnabled(false);
            return true;
        }

        Element element = elements[0];

        if (element instanceof RelativeDirectoryContextFolder) {
            RelativeDirectoryContextFolder contextFolder =
                (RelativeDirectoryContextFolder)element;
            boolean canHandle = false;
            String relativePath = contextFolder.getRelativePath();

            // A folder with an empty relative path leaves the action disabled.
            if (ModelUtil.hasLength(relativePath)) {
                canHandle = true;
            }

            ideAction.setEnabled(canHandle);
            return true;
        } else if (element instanceof JavaSourceNode) {
            boolean canHandle = true;

            // The loop stops at the first element that is not a source node or that fails
            // canMoveSourceNode.
            for (int i = 0; canHandle && (i < elements.length); i++) {
                element = elements[i];
                if (element instanceof JavaSourceNode) {
                    JavaSourceNode node = (JavaSourceNode)element;
                    canHandle = canMoveSourceNode(context, node);
                } else {
                    canHandle = false;
                }
            }

            ideAction.setEnabled(canHandle);
            return true;
        }

        return false;
    }

    /**
     * Walks the selection, collecting package names from folders and nodes from source files while
     * working out a title and a suggested target package. It then builds one MoveClassesCriteria
     * with directory moves for every package and class moves for every file, and runs them all as
     * one operation.
     */
    private static void handleEventFromNavigator(Context context) {
        Element[] elements = context.getSelection();
        Project project = context.getProject();
        JavaManager manager = JavaManager.getJavaManager(project);

        ArrayList contextFolders = new ArrayList();
        ArrayList javaSourceNodes = new ArrayList();
        String initialSuggestion = null;

        // canHandle only turns false when a folder's package fails verifyMovePackage. That stops
        // the walk, and no dialog opens.
        boolean canHandle = true;
        String moveWhatTitle = null;
        int moved = 0;

        for (int i = 0; canHandle && (i < elements.length); i++) {
            Element element = elements[i];

            String packageName = null;
            if (element instanceof RelativeDirectoryContextFolder) {
                RelativeDirectoryContextFolder contextFolder =
                    (RelativeDirectoryContextFolder)element;
                String relativePath = contextFolder.getRelativePath();

                // A relative path such as "com/acme" becomes the package name "com.acme".
                packageName = relativePath.replace('/', '.');

                JavaPackage javaPackage =
                    manager.getPackage(packageName);

                canHandle = verifyMovePackage(javaPackage, context);

                if (canHandle) {
                    contextFolders.add(packageName);
                    moveWhatTitle = packageName;
                    moved++;
                }
            } else if (element instanceof JavaSourceNode) {
                JavaSourceNode node = (JavaSourceNode)element;
                javaSourceNodes.add(node);
                packageName = node.getPackage(project);
                // moveWhatTitle only matters when exactly one element was counted, since otherwise
                // the fixed resource 246 title is used.
                if (moved == 0) {
                    URL url = node.getURL();
                    SourceFile sourceFile =
                        manager.getSourceFile(url);
                    JavaClass primaryClass =
                        sourceFile.getPrimaryClass();
                    String className =
                        primaryClass.getQualifiedName();
                    moveWhatTitle = className;
                }
                moved++;
            }

            // The suggestion survives only while every element yields the same package; for
            // example, two files in "com.acme" suggest "com.acme", while mixing in "org.x" blanks
            // it to "". An element of another kind leaves packageName null, which blanks a
            // suggestion that is already set.
            if (initialSuggestion == null) {
                initialSuggestion = packageName;
            } else if (!initialSuggestion.equals(packageName)) {
                initialSuggestion = "";
            }
        }

        if (canHandle) {
            String title;

            if (moved == 1) {
                title =
                        MessageFormat.format(RefactoringArb.getString(51),
                                               moveWhatTitle);
            } else {
                title = RefactoringArb.getString(246);
            }

            MoveClassesDialog dialog =
                new MoveClassesDialog(context, title, initialSuggestion);

            if (dialog.runDialog()) {
                String moveWhat;

                // The display name is the single package, the single file's primary class
                // qualified name, or resource 247 for any other mix.
                if ((contextFolders.size() == 1) &&
                    (javaSourceNodes.size() == 0)) {
                    moveWhat = (String)contextFolders.get(0);
                } else if ((contextFolders.size() == 0) &&
                           (javaSourceNodes.size() == 1)) {
                    JavaSourceNode node =
                        (JavaSourceNode)javaSourceNodes.get(0);
                    URL url = node.getURL();
                    SourceFile sourceFile = manager.getSourceFile(url);
                    SourceClass sourceClass =
                        sourceFile.getSourcePrimaryClass();
                    moveWhat = sourceClass.getQualifiedName();
                } else {
                    moveWhat = RefactoringArb.getString(247);
                }

                String newPackageName = dialog.getNewPackageName();

                String shortName =
                    MessageFormat.format(RefactoringArb.getString(51),
                                           moveWhat);
                String longName =
                    MessageFormat.format(RefactoringArb.getString(52),
                                           moveWhat, newPackageName);
                MoveClassesCriteria moveCriteria =
                    new MoveClassesCriteria(dialog.isSearchInComments(),
                                            dialog.isSearchInNonJavaFiles(),
                                            longName, shortName);

                // Each package's prefixes are built from its owning package exactly as
                // whenMovePackage does, so the package keeps its last segment under the chosen
                // package.
                for (int i = 0; i < contextFolders.size(); i++) {
                    String packageName = (String)contextFolders.get(i);
                    JavaPackage javaPackage =
                        manager.getPackage(packageName);
                    JavaPackage owningPackage =
                        javaPackage.getOwningPackage();

                    String oldPrefix = owningPackage == null ? "" : owningPackage.getName();

                    if (oldPrefix.length() == 0) {
                        oldPrefix = "";
                    } else {
                        oldPrefix = oldPrefix + '.';
                    }

                    String newPrefix = newPackageName;

                    if (newPrefix.length() == 0) {
                    } else {
                        newPrefix = newPrefix + '.';
                    }

                    addPackageMoves(context, moveCriteria, packageName,
                                    oldPrefix, newPrefix);
                }

                // Nodes whose source file cannot be loaded are skipped without a message.
                for (int i = 0; i < javaSourceNodes.size(); i++) {
                    JavaSourceNode node =
                        (JavaSourceNode)javaSourceNodes.get(i);
                    URL url = node.getURL();
                    SourceFile sourceFile =
                        manager.getSourceFile(url);
                    if (sourceFile != null) {
                        JavaClass primaryClass =
                            sourceFile.getPrimaryClass();
                        SourceClass sourceClass =
                            (SourceClass)primaryClass.getSourceElement();
                        String className = sourceClass.getName();
                        String oldPackageName =
                            sourceClass.getPackageName();
                        String patchedPackageName =
                                newPackageName.replace('.', '/');

                        // The target directory is resolved only when the criteria report none for
                        // the slash-form package name.
                        if (moveCriteria.getPreferredUrl(patchedPackageName) ==
                            null) {
                            URL preferredUrl =
                                PathsConfiguration.getURLForPackage(patchedPackageName,
                                                                    context);
                            moveCriteria.setPreferredPackageUrl(newPackageName,
                                                                preferredUrl);
                        }

                        // Each class keeps its simple name; only its package changes.
                        moveCriteria.addClassMove(manager, oldPackageName,
                                                  className, newPackageName,
                                                  className);
                    }
                }

                // The whole selection runs as one operation, with preview taken from the dialog.
                SearchOperationImpl op = new MoveClassesOperation(context, moveCriteria);
                boolean preview = dialog.isPreview();
                op.runRefactoring(preview);
            }
        }
    }

    /**
     * Determine if several classes can be moved to a single package.
     * @param theContext
     * @param sourceClassArray an array of public classes.
     * @return true if the classes can share the same package in wizard.
     */
    public static boolean canMoveClasses(Context theContext,
                                         SourceClass[] sourceClassArray) {
        boolean ret;

        // No classes gives false and one class defers to canMoveClass. With several, every parent
        // must have symbol kind 11 before any file is checked, and then every class's file must be
        // refactorable.
        switch (sourceClassArray.length) {
        case 0:
            ret = false;
            break;
        case 1:
            ret = canMoveClass(theContext, sourceClassArray[0]);
            break;
        default:
            for (int i = 0; i < sourceClassArray.length; i++) {
                SourceClass sc = sourceClassArray[i];
                SourceElement owner = sc.getParent();

                if (owner.getSymbolKind() != 11) {
                    return false;
                }
            }

            for (int i = 0; i < sourceClassArray.length; i++) {
                SourceClass sc = sourceClassArray[i];

                if (!canMoveClass(theContext, sc)) {
                    return false;
                }
            }

            ret = true;
        }

        return ret;
    }

    /**
     * Displays dialog for one or more classes.
     * @param theContext
     * @param sourceClassArray an array of public classes.
     */
    public static void whenMoveClasses(Context theContext,
                                       SourceClass[] sourceClassArray) {
        // One class goes through the single-class wizard. Several must all have a parent of symbol
        // kind 11, else IllegalArgumentException names the first one that fails; this is the same
        // test canMoveClasses applies.
        if (sourceClassArray.length > 1) {
            for (int i = 0; i < sourceClassArray.length; i++) {
                SourceClass sc = sourceClassArray[i];
                SourceElement owner = sc.getParent();

                if (owner.getSymbolKind() != 11) {
                    throw new IllegalArgumentException("Invalid class: " +
                                                       sc.getQualifiedName());
                }
            }
        } else {
            whenMoveClass(theContext, sourceClassArray[0]);
            return;
        }

        // The suggestion is the shared package, cleared at the first class in a different one.
        // Example: classes in "a", "a" and "b" suggest "".
        String ownerPackagePrefix =
            sourceClassArray[0].getPackageName();

        for (int i = 1; i < sourceClassArray.length; i++) {
            SourceClass sc = sourceClassArray[i];

            if (!ownerPackagePrefix.equals(sc.getPackageName())) {
                ownerPackagePrefix = "";

                break;
            }
        }

        String title = RefactoringArb.getString(246);
        MoveClassesDialog dlg =
            new MoveClassesDialog(theContext, title, ownerPackagePrefix);

        if (dlg.runDialog()) {
            // Resource string 246 serves as both the long and the short title.
            MoveClassesCriteria moveCriteria =
                new MoveClassesCriteria(dlg.isSearchInComments(),
                                        dlg.isSearchInNonJavaFiles(), title,
                                        title);
            Project p = theContext.getProject();
            JavaManager manager =
                JavaManager.getJavaManager(p);
            String newPackageName = dlg.getNewPackageName();

            // Every class moves to the same chosen package under its own simple name, all added to
            // one criteria object.
            for (int i = 0; i < sourceClassArray.length; i++) {
                SourceClass sourceClass = sourceClassArray[i];
                String className = sourceClass.getName();
                String oldPackageName = sourceClass.getPackageName();
                String patchedPackageName =
                        newPackageName.replace('.', '/');

                if (moveCriteria.getPreferredUrl(patchedPackageName) == null) {
                    URL preferredUrl =
                        PathsConfiguration.getURLForPackage(patchedPackageName,
                                                            theContext);
                    moveCriteria.setPreferredPackageUrl(newPackageName,
                                                        preferredUrl);
                }

                moveCriteria.addClassMove(manager, oldPackageName, className,
                                          newPackageName, className);
            }

            // All the class moves run as one operation, with preview taken from the dialog.
            SearchOperationImpl op = new MoveClassesOperation(theContext, moveCriteria);
            boolean preview = dlg.isPreview();
            op.runRefactoring(preview);
        }
    }
}
