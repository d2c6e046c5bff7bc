package oracle.jdevimpl.refactoring.search;

import java.net.URL;

import oracle.ide.model.ContentSet;
import oracle.ide.model.Project;
import oracle.ide.model.WorkingSet;
import oracle.ide.model.Workspace;
import oracle.ide.util.PatternFilters;

/**
 * A search scope helper class, containing methods used to
 * narrow down search scope for the Find Usages feature.
 */
public final class Scope {
    /**
     * Only TYPE_PROJECT and TYPE_WORKINGSET restrict anything here. TYPE_ALL and TYPE_WORKSPACE
     * accept every project and path in these checks.
     */
    private static final int TYPE_ALL = 0;
    private static final int TYPE_WORKSPACE = 1;
    private static final int TYPE_PROJECT = 2;
    private static final int TYPE_WORKINGSET = 3;

    private int _type;
    private Object _object;
    
    /**
     * Dummy scope essentially used to accept all files.
     */
    public static final Scope DUMMY_SCOPE = new Scope(TYPE_ALL, null);


    private Scope(int type, Object object) {
        _type = type;
        _object = object;
    }


    /**
     * Check if a project can be scanned.
     * @param project The project.
     * @return <code>true</code> if the project can be searched, <code>false</code> otherwise.
     */
    public boolean isValidProject(Project project) {
        // Only a project scope limits projects, and it compares them with equals.
        switch (_type) {
        case TYPE_PROJECT:
            Project thisProject = (Project)_object;
            return thisProject.equals(project);
        default:
            return true;
        }
    }


    /**
     * Checks if a relative path is valid under this search scope.
     * @param path The relative file path.
     * @return <code>true</code> if the file can be searched, <code>false</code> otherwise.
     */
    public boolean isValidRelativePath(String path) {
        // Only a working-set scope filters paths, using that set's pattern filters.
        boolean ret = true;

        switch (_type) {
        case TYPE_WORKINGSET:
            WorkingSet workingSet = (WorkingSet)_object;
            PatternFilters patternFilters = workingSet.getPatternFilters();
            ret = patternFilters.isIncluded(path);
            break;
        default:
            break;
        }

        return ret;
    }


    /**
     * Checks if an URL's path relative to the URL's content set's root is accepted by this search
     * scope. The content set might be used by the search scope type to look up
     * rules for the accepted URLs (specifying relative paths).
     * @param contentSet The content set that the URL is registered under.
     * @param url The URL
     * @return <code>true</code> if the URL can be searched, <code>false</code> otherwise.
     */
    public boolean isValidPath(ContentSet contentSet, URL url) {
        boolean ret = true;

        switch (_type) {
        case TYPE_WORKINGSET:
            String path = contentSet.toRelativePath(url);

            // A null relative path, meaning the URL cannot be expressed relative to the content
            // set, is accepted.
            if (path != null) {
                ret = isValidRelativePath(path);
            }

            break;
        default:
            break;
        }

        return ret;
    }
    
    
    /**
     * Creates the default search scope.
     * @return The created search scope.
     */
    public static final Scope createDummyScope() {
        // Returns the shared instance. Its fields are set only in the constructor.
        return DUMMY_SCOPE;
    }
    
    
    /**
     * Creates an application scope.
     * @param workspace The application.
     * @return The created search scope.
     */
    public static final Scope createApplicationScope(Workspace workspace) {
        return new Scope(TYPE_WORKSPACE, workspace);
    }
    

    /**
     * Creates a project scope.
     * @param project The project.
     * @return The created search scope.
     */
    public static Scope createProjectScope(Project project) {
        return new Scope(TYPE_PROJECT, project);
    }

    
    /**
     * Creates a working set scope.
     * @param workingSet The working set.
     * @return The created search scope.
     */
    public static Scope createWorkingSetScope(WorkingSet workingSet) {
        return new Scope(TYPE_WORKINGSET, workingSet);
    }

}
