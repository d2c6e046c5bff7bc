// Stand-in for the IDE's throws clause (oracle.javatools.parser.java.v2.model.SourceThrowsClause) the source factory makes: the thrown types in order.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.Arrays;

public class SourceThrowsClause extends ArrayList<SourceTypeReference>
{
  public SourceThrowsClause(SourceTypeReference[] types)
  {
    super(Arrays.asList(types));
  }
}
