/*
 * Wraps a switch label from the parser model as a tree node, giving access to the label's
 * expression and to the switch statement that owns it.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.ExpressionT;
import javax.ide.model.java.source.tree.SwitchLabelT;
import javax.ide.model.java.source.tree.SwitchStatementT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class SwitchLabelTImpl extends TreeImpl
  implements SwitchLabelT
{
  SwitchLabelTImpl(JavaModelImpl  model,
                   SourceElement  sym)
  {
    super(model, sym);
  }

  public ExpressionT
  getExpression()
  {
    // Both getters cast tSym to SourceSwitchLabel and convert the element they find with
    // symToTree. getOwningSwitch lets a caller walk from a label up to its switch statement.
    SourceSwitchLabel  sym = (SourceSwitchLabel)tSym;
    return (ExpressionT)symToTree(sym.getExpression());
  }

  public SwitchStatementT
  getOwningSwitch()
  {
    SourceSwitchLabel  sym = (SourceSwitchLabel)tSym;
    return (SwitchStatementT)symToTree(sym.getOwningSwitch());
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_SWITCH_LABEL;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitSwitchLabel(this);
  }
}
