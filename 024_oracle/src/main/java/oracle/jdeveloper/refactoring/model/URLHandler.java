package oracle.jdeveloper.refactoring.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdevimpl.refactoring.search.Scope;

/**
 * When a subclass of SearchProvider is used to choose classes to do
 * refactoring in, that search provider can also supply an instance
 * of URLHandler knowing how to display class URLs and scan them in.
 * This should be used only in the cases where both searching and
 * refactoring take place in the same manner (e.g. both done as a pure
 * text refactoring or both done as a JOT refactoring).  If the refactoring
 * gets too complicated for that, then use a different design.
 * All methods in this are used by RefactoringHandlers.  For instance,
 * if the criteria and model can say what refactorings can be done to the
 * model, then the RefactoringHandlers that use this are the ones that make the
 * changes.  RefactoringHandlers know about the criteria and model, but not
 * about which strategy was used to choose the classes.
 */
public abstract class URLHandler {
    
    /**
     * Provide the set of projects involved in a refactoring.
     * Each project in this set will get refactored.
     */
    public Project[] getIncludedProjects(SearchOperation searchOperation, ProgressIndicator pi) {
        // The default returns null; subclasses override it to supply projects.
        return null;        
    }
    
    /**
     * Choose URLs.  The SearchProvider can ask this strategy to ask 
     * the user to choose URLs (typically class files) to find uses for.  
     * Even the current 
     * known set of URLs that could have usages is good enough to 
     * serve a basis for this. 
     * @param searchOperation
     * @param project
     * @param pi
     */
    public abstract HashSet chooseURLs(SearchOperation searchOperation,
        Project project, ProgressIndicator pi);
    /**
     * Once URLs have been found (which are typically the results of
     * a call to chooseURLs()), then this strategy can find usages
     * of them (for instance, it can call findReferences()).
     * This gives it sufficient flexibility to do more powerful tests
     * or do weak tests and then powerful tests to throw out false 
     * positives.
     * @param searchOperation
     * @param project
     * @param urls
     * @param pi
     * @return a UsageModel describing where the usages occur.
     */
    public abstract UsageModel findUsages(SearchOperation searchOperation, 
                                          Project project,
                                          URL[] urls,
                                          ProgressIndicator pi);        
 
    /**
     * This is a utility method that subclasses of URLHandler should use.
     * @param searchOperation
     * @param fqClassName
     * @return an array of projects whose class/sourcepath resolves
     *              the class named fqClassName.
     */    
    public static Project[] getIncludedProjects(SearchOperation searchOperation,
                                                String fqClassName) {
        
        // Single-name convenience that wraps the name in a one-element array.
        return getIncludedProjects(searchOperation, new String[]{fqClassName});
    }

    /**
     * This is a utility method that subclasses of URLHandler should use.
     * @param searchOperation
     * @param fqClassNames
     * @return an array of projects whose class/sourcepath contains the specified
     *              classes.
     */    
    public static Project[] getIncludedProjects(SearchOperation searchOperation,
                                                String[] fqClassNames) {
        // Uses Scope.createDummyScope() in place of a caller-supplied scope.
        return getIncludedProjects(searchOperation, 
                                   fqClassNames, 
                                   Scope.createDummyScope());

    }

    /**
     * This is a utility method that subclasses of URLHandler should use.
     * @param searchOperation
     * @param fqClassNames
     * @param scope
     * @return an array of projects whose class/sourcepath contains the specified
     *              classes.
     */    
    public static Project[] getIncludedProjects(SearchOperation searchOperation,
                                                String[] fqClassNames,
                                                Scope scope) {
        // top context
        Context context = searchOperation.getContext();
        // The context project is the reference point against which every class name is resolved.
        Workspace workspace = context.getWorkspace();
        Project project = context.getProject();
        
        ArrayList projectList = new ArrayList();
        
        // Get the interesting URLs.
        JavaManager javaManager = JavaManager.getJavaManager(project);
        JavaClassLocator javaClassLocator = javaManager.getJavaClassLocator();
        // Class and source URLs are resolved once against the context project and indexed like
        // fqClassNames. A null entry never matches below.
        URL[] classURLs = new URL[fqClassNames.length];
        URL[] sourceURLs = new URL[fqClassNames.length];
        
        for (int i=0; i<fqClassNames.length; i++) {
            String fqClassName = fqClassNames[i];
            classURLs[i] = javaClassLocator.getClassURL(fqClassName);
            sourceURLs[i] = javaClassLocator.getSourceURL(fqClassName);
        }
        
        
        // Add the selected project if it is within the scope.
        if (scope.isValidProject(project)) {
            // When the context project is in scope, it is always the first entry in the result.
            projectList.add(project);
        }
        
        // The remaining workspace projects are checked in iteration order.
        Iterator itProjects = workspace.getChildren();
        
        while(itProjects.hasNext()) {        
            Project project_i = (Project) itProjects.next();
            
            // Don't do anything with this project if its invalid (based on the specified scope)
            if (scope.isValidProject(project_i) == false) {
                continue;
            }
            
            // Skipping the context project here keeps it from being added twice.
            if (project.equals(project_i) == false) {
                JavaManager javaManager_i = JavaManager.getJavaManager(project_i);
                JavaClassLocator javaClassLocator_i = javaManager_i.getJavaClassLocator();
                
                for (int i=0; i<fqClassNames.length; i++)
                {
                    String fqClassName = fqClassNames[i];
                    URL classURL = classURLs[i];

                    // Determine if project contains classes.
                    // Look for the class file first, then the source file.
                    if (isSameClassFile(classURL, javaClassLocator_i, fqClassName)) {
                        // A project qualifies when any one name resolves there to the same class
                        // URL as in the context project. The break stops checking further names,
                        // so each project is added at most once.
                        projectList.add(project_i);
                        break;
                    }
                    
                    // When the class files differ, a matching source URL is enough.
                    if (isSameSourceFile(sourceURLs[i], javaClassLocator_i, fqClassName)) {
                        projectList.add(project_i);
                        break;
                    }   
                }                                    
            }
        }
        
        // Empty when no project qualifies, including when the context project is out of scope and
        // no other matches.
        Project[] ret = (Project[]) projectList.toArray(new Project[projectList.size()]);
        return ret;
    }
    
    /**
     * True only when the reference URL is non-null and equals the URL this locator gives for the
     * same name.
     */
    private static boolean isSameClassFile(URL classURL, 
                                    JavaClassLocator javaClassLocator,
                                    String fqClassName)
    {
        if (classURL != null) {
            URL classURL_i = javaClassLocator.getClassURL(fqClassName);
        
            if (classURL.equals(classURL_i)) 
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Same rule as isSameClassFile, applied to source URLs.
     */
    private static boolean isSameSourceFile(URL sourceURL, 
                                     JavaClassLocator javaClassLocator,
                                     String fqClassName) 
    {
        if (sourceURL != null) {
            URL sourceURL_i = javaClassLocator.getSourceURL(fqClassName);
        
            if (sourceURL.equals(sourceURL_i))
            {
                return true;
            }
        }
        
        return false;
    }

}
