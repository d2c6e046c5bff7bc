// Stand-in for the IDE host's object-to-XML marshaller: a failure reading or writing an object's XML, with the exception behind it.
package oracle.ide.marshal.xml;

import java.io.IOException;

public class Object2DomException extends IOException
{
  public Object2DomException(Exception chained)
  {
    super(chained == null ? null : chained.getMessage(), chained);
  }

  public Exception getChainedException()
  {
    return getCause() instanceof Exception ? (Exception) getCause() : null;
  }
}
