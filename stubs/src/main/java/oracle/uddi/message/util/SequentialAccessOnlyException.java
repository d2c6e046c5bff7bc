// Stand-in for the vendor UDDI client's exception for a list that can only be read in sequence.
package oracle.uddi.message.util;

import oracle.uddi.UddiException;

public class SequentialAccessOnlyException extends UddiException
{
  public SequentialAccessOnlyException(String message)
  {
    super(message);
  }
}
