// Stand-in for the IDE's binary assembly library (oracle.javatools.assembly.AssemblyFactory): writes an object to a data stream after its one-byte object code, and reads it back checking that code.
package oracle.javatools.assembly;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class AssemblyFactory
{
  /** The code written before each object this factory writes. */
  public abstract byte getObjectCode();

  /** Reads the object's data (after its code). */
  public abstract Object assembleImpl(DataInput in) throws IOException, AssemblyException;

  /** Writes the object's data (after its code). */
  public abstract void disassembleImpl(Object data, DataOutput out)
    throws IOException, ClassCastException, AssemblyException;

  public Object assemble(DataInput in) throws IOException, AssemblyException
  {
    byte code = in.readByte();
    if (code != getObjectCode())
      throw new AssemblyException("object code " + code + " found where " + getObjectCode() + " was expected");
    return assembleImpl(in);
  }

  public void disassemble(Object data, DataOutput out) throws IOException, ClassCastException, AssemblyException
  {
    out.writeByte(getObjectCode());
    disassembleImpl(data, out);
  }
}
