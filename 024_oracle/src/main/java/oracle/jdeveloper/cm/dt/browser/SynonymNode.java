package oracle.jdeveloper.cm.dt.browser;

import oracle.javatools.db.Synonym;

/**
 * A node that shows a synonym (for the synonym's structure explorer).
 */
public interface SynonymNode
{
  Synonym getSynonym();
}
