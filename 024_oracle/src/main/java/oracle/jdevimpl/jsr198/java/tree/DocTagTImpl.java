package oracle.jdevimpl.jsr198.java.tree;

/**
 * It neither extends TreeImpl nor implements a tree interface, so it cannot stand in for a tree.
 */
abstract class DocTagTImpl {
  // there are no DocTagT impls
}
