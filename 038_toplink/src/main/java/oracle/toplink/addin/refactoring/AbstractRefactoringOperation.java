package oracle.toplink.addin.refactoring;

import oracle.ide.Context;
import oracle.ide.controller.Command;
import oracle.ide.model.Node;

/**
 * A base <code>RefactoringOperation</code> making it easier to implement custom refactoring
 * operations in subclasses with <code>oracle.ide.controller.Command</code> as a base class.
 */
abstract class AbstractRefactoringOperation extends Command implements TopLinkRefactoringOperation {

    /**
     * Both fields are fixed at construction and never reassigned here.
     */
    private TopLinkRefactoringHandler refactoringHandler;
    private Node[] affectedNodes;

    /**
     * Constructor
     *
     * @param refactoringHandler the <code>TopLinkRefactoringHandler</code> that exposes the API of
     * the TopLink mediator used to delegate automatic application of certain refactoring operations.
     * @param affectedNodes an array of all <em>Nodes</em> that are affected by this refactoring operation.
     * @param ctx the context this command runs in.
     */
    AbstractRefactoringOperation(TopLinkRefactoringHandler refactoringHandler,
                                 Node[] affectedNodes,
                                 Context ctx) {
        super(99999, 0); // command id 99999, command type 0
        setContext(ctx);
        this.refactoringHandler = refactoringHandler;
        this.affectedNodes = affectedNodes;
    }

    /**
     * Accessor for the <code>TopLinkRefactoringHandler</code> instance.
     * @return this refactoring operation's <code>TopLinkRefactoringHandler</code>
     */
    protected TopLinkRefactoringHandler getRefactoringHandler() {
        return refactoringHandler;
    }

    /**
     * Delegates to {@link #doRefactor()}.
     * @return always 0.
     * @see Command#doit
     */
    public int doit() throws Exception {
        // Exceptions from doRefactor propagate to the caller. The return code is 0 whenever it
        // completes.
        doRefactor();
        return 0;
    }

    /**
     * Delegates to {@link #undoRefactor()}.
     * @return always 0.
     * @see oracle.ide.controller.Command#undo
     */
    public int undo() throws Exception {
        // Same contract as doit, applied to undoRefactor.
        undoRefactor();
        return 0;
    }

    /**
     * Accessor for an array of all <em>Nodes</em> that are affected by this refactoring operation.
     *
     * @return an array of <em>Nodes</em> affected by this refactoring operation.
     */
    public Node[] getAffectedNodes() {
        // Returns the array given to the constructor, not a copy, so changes made through it are
        // seen by this operation.
        return affectedNodes;
    }

}
