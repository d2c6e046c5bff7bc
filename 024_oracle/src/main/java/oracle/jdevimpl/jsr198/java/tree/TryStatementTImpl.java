/*
 * Presents a try statement as a tree node: the catch clauses and the finally clause are read from
 * the SourceTryStatement element and wrapped as tree nodes, the kind is TREE_STMT_TRY, and
 * visitors go to visitTryStatement.
 */
package oracle.jdevimpl.jsr198.java.tree;

import java.util.List;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.FinallyClauseT;
import javax.ide.model.java.source.tree.TreeKind;
import javax.ide.model.java.source.tree.TryStatementT;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceTryStatement;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class TryStatementTImpl
    extends StatementTImpl
    implements TryStatementT
{

    TryStatementTImpl(JavaModelImpl model, SourceElement sym)
    {
        super(model, sym);
    }

    public List getCatchClauses()
    {
        // The element must be a SourceTryStatement or the cast throws; the same cast guards
        // getFinallyClause.
        SourceTryStatement sym = (SourceTryStatement)tSym;
        return symsToTrees(sym.getCatchClauses());
    }

    public FinallyClauseT getFinallyClause()
    {
        SourceTryStatement sym = (SourceTryStatement)tSym;
        // The result is whatever symToTree returns for the element's finally clause, cast to
        // FinallyClauseT.
        return (FinallyClauseT)symToTree(sym.getFinallyClause());
    }

    public TreeKind getTreeKind()
    {
        return TreeKind.TREE_STMT_TRY;
    }

    public void accept(TreeVisitor v)
    {
        v.visitTryStatement(this);
    }
}
