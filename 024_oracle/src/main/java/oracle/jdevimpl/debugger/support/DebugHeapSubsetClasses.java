package oracle.jdevimpl.debugger.support;

/** The instances of some classes. */
public interface DebugHeapSubsetClasses extends DebugHeapSubset
{
  /** The names of the classes. */
  String[] getClasses();

  /** Whether the instances of the subclasses of that class count too. */
  boolean getIncludeSubclasses(String className);
}
