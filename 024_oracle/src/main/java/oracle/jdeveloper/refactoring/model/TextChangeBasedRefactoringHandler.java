package oracle.jdeveloper.refactoring.model;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.changes.RefactoringChange;
import oracle.jdevimpl.refactoring.TextChangeCommand;

/**
 * Utility subclass of RefactoringHandler that does the work of
 * executing the refactoring in a command based on the RefactoringChanges
 * returned.  
 * @see #getChanges
 */
public abstract class TextChangeBasedRefactoringHandler 
    extends URLRefactoringHandler 
{
    /**
     * Subclasses override this to return the list of Refactoring changes
     * to do for the project. The default implementation returns null.
     * @param searchOperation
     * @param usageModel
     * @param project
     */
    protected RefactoringChange[] getChanges(
        SearchOperation searchOperation, 
        UsageModel usageModel, 
        Project project) 
    {
        return null;
    }
    
    /**
     * This caches the changes per project so they are only computed once.
     * If getAffectedNodes() and doChanges() are both called the 
     * second call will use the cached list.
     */
    private RefactoringChange[] getCachedChanges(SearchOperation searchOperation, 
                                                 UsageModel usageModel,
                                                 Project project)
    {
        RefactoringChange[] ret = null;
        
        // cache the changes in the SearchOperation
        String cachedChangesKey = CACHED_CHANGES_KEY + hashCode();
        // The key includes this handler's hashCode, so handlers sharing one SearchOperation keep
        // separate caches. Inside each cache, changes are keyed by project.
        HashMap cachedChanges = (HashMap) searchOperation.getProperty(cachedChangesKey);
        if (cachedChanges == null)
        {
            cachedChanges = new HashMap();
            searchOperation.setProperty(cachedChangesKey, cachedChanges);
        }
        else
        {
            ret = (RefactoringChange[]) cachedChanges.get(project);
        }
        
        // determine if we really have to recompute the changes
        if (ret == null)
        {
            // A null result is stored but cannot be told apart from a miss, so getChanges runs
            // again on the next call.
            ret = getChanges(searchOperation, usageModel, project);
            cachedChanges.put(project, ret);
            if (ret == null)
            {
                ret = new RefactoringChange[0];
            }
        }
        
        return ret;
    }     
    
    public Node[] getAffectedNodes(
        SearchOperation searchOperation,
        UsageModel usageModel,
        Project project)
    {
        RefactoringChange[] changes = getCachedChanges(searchOperation, usageModel, project);
        
        // A set, so a node touched by several changes is reported once. Changes without a node are
        // skipped.
        HashSet affectedNodes = new HashSet();
        for (int i=0; i<changes.length; i++)
        {
            RefactoringChange change = changes[i];
            Node node = change.getNode();
            if (node != null)
            {
                affectedNodes.add(node);
            }
        }
        
        return (Node[]) affectedNodes.toArray(new Node[affectedNodes.size()]);
    }
    
    public boolean doChanges(SearchOperation searchOperation, 
                             UsageModel usageModel,
                             Project project)
    {
        boolean ret = false;
        
        RefactoringChange[] changes = getCachedChanges(searchOperation, usageModel, project);
        // This reads the same cached array as getAffectedNodes, so the nodes reported match the
        // changes applied.
        List list = Arrays.asList(changes);
        
        TextChangeCommand textChangeCommand = new TextChangeCommand(searchOperation, list);
        CommandProcessor commandProcessor = CommandProcessor.getInstance();
        try
        {
            // Only a return of 0 counts as success. Any other value, or an exception caught below,
            // leaves the result false.
            if (commandProcessor.invoke(textChangeCommand) == 0)
            {
                ret = true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return ret;
    }
    
    private static final String CACHED_CHANGES_KEY = "CACHED_CHANGES";

}
