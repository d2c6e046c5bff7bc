package oracle.jdeveloper.cm.dt.browser;

import oracle.javatools.db.Sequence;

/**
 * A browser node that stands for a sequence of a database.
 */
public interface SequenceNode
{
  Sequence getSequence();
}
