// Stand-in for the vendor WSDL parser's port type operation: its input and output.
package oracle.wsdl.internal;

public class Operation
{
  private final javax.wsdl.Operation operation;

  Operation(javax.wsdl.Operation operation)
  {
    this.operation = operation;
  }

  public Input getInput()
  {
    return operation.getInput() == null ? null : new Input(operation.getInput());
  }

  public Output getOutput()
  {
    return operation.getOutput() == null ? null : new Output(operation.getOutput());
  }
}
