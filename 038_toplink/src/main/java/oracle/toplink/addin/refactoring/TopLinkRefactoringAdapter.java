/*
 * Connects JDeveloper refactoring events to TopLink projects. The adapter tells its listeners when
 * a refactoring, or its undo, begins and ends. Its inner URL handler is registered with the
 * RefactoringManager on construction. For each project, that handler turns the search operation
 * into a command chosen by the search type and runs it through the CommandProcessor against the
 * handler added for the project. Projects with no handler get only the notifications. chooseURLs
 * names the nodes of the project's TopLink contexts as the files to change, and findUsages finds
 * none.
 */
package oracle.toplink.addin.refactoring;

import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.controller.CommandProcessor;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.refactoring.RefactoringManager;
import oracle.jdeveloper.refactoring.criteria.ChangeMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.MoveClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.RenameMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteClassesCriteria;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteFieldCriteria;
import oracle.jdeveloper.refactoring.criteria.SafeDeleteMethodCriteria;
import oracle.jdeveloper.refactoring.criteria.UseSupertypeCriteria;
import oracle.jdeveloper.refactoring.events.RefactoringAdapter;
import oracle.jdeveloper.refactoring.events.RefactoringEvent;
import oracle.jdeveloper.refactoring.model.ProgressIndicator;
import oracle.jdeveloper.refactoring.model.SearchCriteria;
import oracle.jdeveloper.refactoring.model.SearchOperation;
import oracle.jdeveloper.refactoring.model.URLRefactoringHandler;
import oracle.jdeveloper.refactoring.model.UsageModel;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.utility.ExceptionHandler;

/**
 * Handles refactoring for TopLink.
 * 
 * Notifies the registered <code>TopLinkRefactoringListener</code>s when a
 * refactoring starts and finishes, and passes each refactoring on to the
 * <code>TopLinkRefactoringHandler</code> registered for the project.
 */
public class TopLinkRefactoringAdapter extends RefactoringAdapter {
    
    /**
     * Maps each Project to the TopLinkRefactoringHandler that applies its changes. There is one
     * handler per project, and a missing entry makes doChanges skip the project.
     */
    private Map projectsToHandlers;
    /**
     * Listeners are notified in the order they were added. The same listener added twice is
     * notified twice, and one remove drops only one copy.
     */
    private Collection refactoringListeners;
    private URLRefactoringHandler refactoringHandler;
    private TopLinkRefactoringOperation currentOperation;
    
    /**
     * projectsToHandlers is created before the URL handler is registered, since the handler reads
     * it through getRefactoringHandler once the manager calls it. Each new adapter registers its
     * own handler.
     */
    public TopLinkRefactoringAdapter() {
        super();
        projectsToHandlers = new HashMap();
        refactoringListeners = new Vector();
        refactoringHandler = new TopLinkURLHandler();
        RefactoringManager.getRefactoringManager().registerUrlHandler(refactoringHandler, 0.0);
    }
    
    public void addRefactoringListener(TopLinkRefactoringListener listener) {
        refactoringListeners.add(listener);
    }
    
    public void removeRefactoringListener(TopLinkRefactoringListener listener) {
        refactoringListeners.remove(listener);
    }
    
    /**
     * Keyed through a HashMap, so lookup relies on Project's equals and hashCode. A second add for
     * the same project replaces the earlier handler.
     */
    public void addRefactoringHandler(
        Project jProject,
        TopLinkRefactoringHandler refactoringHandler) {
        projectsToHandlers.put(jProject, refactoringHandler);
    }
    
    public void removeRefactoringHandler(Project jProject) {
        projectsToHandlers.remove(jProject);
    }
    
    /**
     * Do and undo share this start path. The project is taken from the search operation's context,
     * so listeners learn which project is being refactored.
     */
    private void before(RefactoringEvent event) {
        notifyRefactoringStart(event.getSearchOperation().getContext().getProject());
    }
    
    public void beforeDo(RefactoringEvent event) {
        before(event);
    }
    
    public void beforeUndo(RefactoringEvent event) {
        before(event);
    }
    
    /**
     * Builds one message and hands the same instance to every listener. An exception thrown by a
     * listener ends the loop and reaches the caller, so the listeners after it are not told.
     */
    private void notifyRefactoringStart(Project jProject) {
        TopLinkRefactoringMessage message =
            new TopLinkRefactoringMessage(TopLinkRefactoringMessage.REFACTORING_BEGAN_MESSAGE, jProject);
        for (Iterator rfls = refactoringListeners.iterator(); rfls.hasNext();) {
            TopLinkRefactoringListener listener = (TopLinkRefactoringListener) rfls.next();
            listener.handleEvent(message);
        }
    }
    
    private void notifyRefactoringFinished(Project jProject) {
        TopLinkRefactoringMessage message =
            new TopLinkRefactoringMessage(TopLinkRefactoringMessage.REFACTORING_FINISHED_MESSAGE, jProject);
        for (Iterator rfls = refactoringListeners.iterator(); rfls.hasNext();) {
            TopLinkRefactoringListener listener = (TopLinkRefactoringListener) rfls.next();
            listener.handleEvent(message);
        }
    }
    
    /**
     * Pairs with before, so for each do a listener sees a began message and then a finished
     * message for the same project.
     */
    public void afterDo(RefactoringEvent event) {
        Project jProject = event.getSearchOperation().getContext().getProject();
        notifyRefactoringFinished(jProject);
    }
    
    /**
     * An undo reports finished exactly as a do does, so listeners cannot tell the two apart from
     * the message.
     */
    public void afterUndo(RefactoringEvent event) {
        Project jProject = event.getSearchOperation().getContext().getProject();
        notifyRefactoringFinished(jProject);
    }
    
    /**
     * Returns null when no handler was added for the project, or after removeRefactoringHandler.
     */
    private TopLinkRefactoringHandler getRefactoringHandler(Project jProject) {
        return (TopLinkRefactoringHandler) projectsToHandlers.get(jProject);
    }
    
    
    /**
     * URLRefactoringHandler for handling TopLink project-level refactorings.
     */
    private class TopLinkURLHandler extends URLRefactoringHandler {
        
        /**
         * Runs for each project the refactoring covers. When the project has a handler, the search
         * type picks one operation class. That class receives the criteria cast to its subtype,
         * the handler, an empty node array and a context copy pointing at the project's first
         * TopLink node. Any Exception from running the command goes to the ExceptionHandler
         * instead of the caller. True is returned in every case, including no handler and an
         * unmatched search type.
         */
        public boolean doChanges(SearchOperation searchOperation,
            UsageModel usageModel, Project project) {
            TopLinkRefactoringHandler refactoringHandler =
                getRefactoringHandler(project);
            Command refactoringCommand = null;
            if (refactoringHandler != null) {
                Context originalCtx = searchOperation.getContext();
                Context copyWithNode =
                    buildContextWithAffectedNodes(originalCtx, project);
                // the operations are given no affected nodes
                Node[] affectedNodes = new Node[0];
                
                SearchCriteria searchCriteria = searchOperation.getCriteria();
                // Each case casts the criteria to the subtype its operation's constructor takes,
                // so a case label and its cast must change together.
                switch (searchCriteria.getSearchType()) {
                    case -2147483538 :
                        refactoringCommand =
                            new ClassRemovedOperation(
                                (SafeDeleteClassesCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483546 :
                        refactoringCommand =
                            new MethodRenamedOperation(
                                (RenameMethodCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483537 :
                        refactoringCommand =
                            new MethodRemovedOperation(
                                (SafeDeleteMethodCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483545 :
                        refactoringCommand =
                            new FieldRenamedOperation(
                                (RenameFieldCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483536 :
                        refactoringCommand =
                            new FieldRemovedOperation(
                                (SafeDeleteFieldCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483535 :
                        refactoringCommand =
                            new ClassMovedOperation(
                                (MoveClassesCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483541 :
                        refactoringCommand =
                            new TypeHierarchyChangedOperation(
                                (UseSupertypeCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    case -2147483532 :
                        refactoringCommand =
                            new MethodChangedOperation(
                                (ChangeMethodCriteria) searchCriteria,
                                refactoringHandler,
                                affectedNodes,
                                copyWithNode);
                        break;
                    // Any other search type leaves the command null, so nothing is invoked for
                    // that refactoring.
                    default :
                        break;
                }
            }
            if (refactoringCommand != null) {
                try {
                    CommandProcessor.getInstance().invoke(refactoringCommand);
                } catch (Exception e) {
                    ExceptionHandler.getHandler().handleException(e);
                }
            }
            return true;
        }
        
        /**
         * Copies the context so the search operation's own context is left unchanged, then points
         * the copy at the first collected node and clears its selection. The project must have at
         * least one TopLink project context, since index 0 is read.
         */
        private Context buildContextWithAffectedNodes(
            Context originalContext,
            Project jProject) {
            Context newContext = new Context(originalContext);
            // Passing null excludes nothing, so the node of every TopLink context is collected.
            Node[] nodes = getAffectedNodes(jProject, null);
            newContext.setNode(nodes[0]);
            newContext.setSelection(new Element[0]);
            return newContext;
        }
        
        // Collects the node of each TopLinkProjectContext of the project,
        // leaving out the excluded node.
        private Node[] getAffectedNodes(Project jProject, Node excludedNode) {
            Collection tlCtxs =
                MWJDeveloperMediator.instance().getTopLinkProjectContexts(
                    jProject);
            // With an excluded node the array is one slot shorter, which assumes that node appears
            // exactly once among the contexts. For example, three contexts with one excluded give
            // a two-slot array filled by the other two nodes.
            int nodeListSize = tlCtxs.size();
            if (excludedNode != null) {
                nodeListSize--; // clear one for the excludeNode.
            }
            Node[] nodes = new Node[nodeListSize];
            int i = 0;
            for (Iterator tlCtxIter = tlCtxs.iterator(); tlCtxIter.hasNext();) {
                TopLinkProjectContext ctx =
                    (TopLinkProjectContext) tlCtxIter.next();
                Node node = ctx.getNode();
                // Compared by identity, not equals.
                if (node != excludedNode) {
                    nodes[i++] = ctx.getNode();
                }
            }
            return nodes;
        }
        
        /**
         * Offers the URL of every TopLink context node of the project as the set of files to
         * change. The HashSet drops a URL that two contexts share.
         */
        public HashSet chooseURLs(SearchOperation searchOperation,
            Project project, ProgressIndicator progressIndicator) {
            HashSet urlSet = new HashSet();
            Node[] affectedNodes = getAffectedNodes(project, null);
            for (int i = 0; i < affectedNodes.length; i++) {
                urlSet.add(affectedNodes[i].getURL());
            }
            return urlSet;
        }
        
        /**
         * Null reports no usages. The changes are made by doChanges alone.
         */
        public UsageModel findUsages(SearchOperation searchOperation,
            Project project, URL[] urls, ProgressIndicator progressIndicator) {
            return null; // only changing; not scanning
        }
        
    }
    
    /**
     * Carries a message code, REFACTORING_BEGAN_MESSAGE or REFACTORING_FINISHED_MESSAGE, together
     * with the project it concerns. Neither can be changed after construction.
     */
    public static class TopLinkRefactoringMessage {
        public static final int REFACTORING_BEGAN_MESSAGE = 0;
        public static final int REFACTORING_FINISHED_MESSAGE = 1;
        private Project jProject;
        private int message;
        
        public TopLinkRefactoringMessage(int message, Project jProject) {
            super();
            this.message = message;
            this.jProject = jProject;
        }
        
        public int getMessage() {
            return this.message;
        }
        
        public Project getProject() {
            return this.jProject;
        }
    }
    
    /**
     * handleEvent is called synchronously from the notify methods, on the thread that delivered
     * the refactoring event.
     */
    public static interface TopLinkRefactoringListener {
        public void handleEvent(TopLinkRefactoringMessage message);
    }
    
}
