package oracle.jdeveloper.vcs.spi;

/**
 * A long version-control operation the user may cancel; workers poll isCancelled() between steps.
 */
public interface VCSCancellable
{
  public boolean isCancelled();
}
