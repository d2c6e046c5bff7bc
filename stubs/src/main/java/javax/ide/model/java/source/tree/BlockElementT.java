// Stand-in for the JSR-198 extension API's BlockElementT (javax.ide.model.java.source.tree): a kind of tree the bridge's trees are.
package javax.ide.model.java.source.tree;

public interface BlockElementT
  extends Tree
{
}
