/*
 * Wraps a name from the parser model as a tree node whose text and value are read and written
 * straight through the SourceName element, since this wrapper keeps no copy of its own.
 */
package oracle.jdevimpl.jsr198.java.tree;

import javax.ide.model.java.source.TreeVisitor;
import javax.ide.model.java.source.tree.NameT;
import javax.ide.model.java.source.tree.TreeKind;

import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceName;
import oracle.jdevimpl.jsr198.java.JavaModelImpl;

class NameTImpl extends TreeImpl
  implements NameT
{
  NameTImpl(JavaModelImpl  model,
            SourceElement  sym)
  {
    super(model, sym);
  }

  /**
   * Changes the text on the source element itself; setValue does the same for the value.
   */
  public void
  setText(String  text)
  {
    SourceName  sym = (SourceName)tSym;
    sym.setText(text);
  }

  public String
  getValue()
  {
    SourceName  sym = (SourceName)tSym;
    return sym.getValue();
  }

  public void
  setValue(String  value)
  {
    SourceName  sym = (SourceName)tSym;
    sym.setValue(value);
  }

  public TreeKind
  getTreeKind()
  {
    return TreeKind.TREE_NAME;
  }

  public void
  accept(TreeVisitor  v)
  {
    v.visitName(this);
  }
}
