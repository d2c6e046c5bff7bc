// Stand-in for the data-control adapter framework's unchecked exception.
package oracle.adf.model.adapter;

public class AdapterException extends RuntimeException
{
  public AdapterException(String message)
  {
    super(message);
  }

  public AdapterException(Throwable cause)
  {
    super(cause);
  }
}
