package oracle.jdeveloper.vcs.spi;

import java.util.Map;

/**
 * What a version control command carries from preparing its operands, through running, to its
 * follow-up: the operand URLs in batches (with those processed so far) and the timestamps of the
 * open buffers, to reload those the command changed.
 */
public interface VCSCommandState
{
  public VCSDirectoryInvokableState getInvokableState();

  public Map getTimestampMap();
}
