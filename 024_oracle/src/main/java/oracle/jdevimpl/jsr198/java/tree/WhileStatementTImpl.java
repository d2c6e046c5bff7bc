/*
 * Tree node for a while statement: behavior comes from StatementTImpl over the shared element, and
 * this class only sets the kind to TREE_STMT_WHILE and dispatches visitors to visitWhileStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.WhileStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class WhileStatementTImpl
    extends StatementTImpl
    implements WhileStatementT
{

    WhileStatementTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_STMT_WHILE;
    }

    public void accept(TreeVisitor v)
    {
        v.visitWhileStatement(this);
    }
}
