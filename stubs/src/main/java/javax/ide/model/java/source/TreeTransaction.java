// Stand-in for the JSR-198 extension API's tree transaction (javax.ide.model.java.source.TreeTransaction): a group of edits to a file's tree, committed or aborted together.
package javax.ide.model.java.source;

public interface TreeTransaction
{
  void commit();

  void abort();
}
