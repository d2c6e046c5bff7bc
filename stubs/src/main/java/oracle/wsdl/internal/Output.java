// Stand-in for the vendor WSDL parser's operation output: the message it carries.
package oracle.wsdl.internal;

public class Output
{
  private final javax.wsdl.Output input;

  Output(javax.wsdl.Output input)
  {
    this.input = input;
  }

  public QName getMessage()
  {
    return input.getMessage() == null ? null : QName.of(input.getMessage().getQName());
  }
}
