// Stand-in for the vendor WSDL parser's operation input: the message it carries.
package oracle.wsdl.internal;

public class Input
{
  private final javax.wsdl.Input input;

  Input(javax.wsdl.Input input)
  {
    this.input = input;
  }

  public QName getMessage()
  {
    return input.getMessage() == null ? null : QName.of(input.getMessage().getQName());
  }
}
