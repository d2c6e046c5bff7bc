package oracle.jdevimpl.runner.profile;

/**
 * One edge of the sampled call graph: how often the other item was called (or was the caller).
 * ref holds the other item's Integer ref as read, and the CallCountItem itself once linked.
 */
final class SubCallCount
{
  int count;
  Object ref;

  SubCallCount(int count, Object ref)
  {
    this.count = count;
    this.ref = ref;
  }
}
