/*
 * Holds one file's name, directory, modification time and file and version ids, and converts
 * records to and from a binary stream. FileRecordFactory writes the two char arrays with the plain
 * char array factory and then the time, id and version as long, int and long, and reads them back
 * in the same order. On reading, the char arrays pass through a pool, so equal names and
 * directories can share one array. The field order in assembleImpl and disassembleImpl must stay
 * the same.
 */
package oracle.jdeveloper.usage.file;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import oracle.javatools.assembly.AssemblyException;
import oracle.javatools.assembly.AssemblyFactory;
import oracle.javatools.assembly.CharArrayFactory;
import oracle.javatools.assembly.ObjectFactory;
import oracle.jdeveloper.usage.util.CharArrayPool;

class FileRecord
{

  /**
   * The arrays are stored without copying and can be shared with other records, so they must not
   * be changed in place.
   */
  FileRecord(char[] filename, char[] directory, long modified, int fileid,
             long versionid)
  {
    this.filename = filename;
    this.directory = directory;
    this.modified = modified;
    this.fileid = fileid;
    this.versionid = versionid;
  }

  /**
   * A record for "B.java" in "a/" with time 123 and no ids prints as "B.java(a/) mod(123) fid(-1)
   * vid(-1)".
   */
  public String toString()
  {
    StringBuffer    buf = new StringBuffer();
    buf.append(filename);
    buf.append('(');
    buf.append(directory);
    buf.append(')');
    buf.append(" mod(");
    buf.append(modified);
    buf.append(") fid(");
    buf.append(fileid);
    buf.append(") vid(");
    buf.append(versionid);
    buf.append(")");
    return(buf.toString());
  }

  //////////////////////////////////////////////////////////////////

  // private utility classes (or, at least, not meant for general use outside
  // of this file table package)
  static final class PooledCharArrayFactory
  extends CharArrayFactory
  {

    PooledCharArrayFactory(CharArrayPool caPool)
    {
      initFields();

      _caPool = caPool;
    }

    /**
     * Reads an array with the parent factory, then returns the pool's array for it in place of the
     * one just read.
     */
    public Object assembleImpl(DataInput in)
    throws IOException, AssemblyException
    {
      char[]      value = (char[])super.assembleImpl(in);
      return(_caPool.add(value));
    }

    void initFields()
    {
      _caPool = null;
    }

    private CharArrayPool _caPool;
  }

  static final class FileRecordFactory
  extends ObjectFactory
  {

    FileRecordFactory(CharArrayPool caPool)
    {
      _pooledFactory = new PooledCharArrayFactory(caPool);
    }

    public byte getObjectCode()
    {
      return(FILE_RECORD_CODE);
    }

    /**
     * Reads filename, directory, a long time, an int file id and a long version id, which is the
     * order disassembleImpl writes them.
     */
    public Object assembleImpl(DataInput in)
    throws IOException, AssemblyException
    {
      char[] filename = (char[])_pooledFactory.assemble(in);
      char[] directory = (char[])_pooledFactory.assemble(in);
      long modified = in.readLong();
      int fileid = in.readInt();
      long versionid = in.readLong();
      return(new FileRecord(filename, directory, modified,
                            fileid, versionid));
    }

    /**
     * Writes both arrays with the plain factory, and pooling happens only when they are read back.
     */
    public void disassembleImpl(Object data, DataOutput out)
    throws IOException, ClassCastException, AssemblyException
    {
      FileRecord     record = (FileRecord)data;
      CharArrayFactory factory = CharArrayFactory.CHAR_ARRAY_FACTORY;
      factory.disassemble(record.filename, out);
      factory.disassemble(record.directory, out);
      out.writeLong(record.modified);
      out.writeInt(record.fileid);
      out.writeLong(record.versionid);
    }

    final private AssemblyFactory _pooledFactory;
    public static final byte FILE_RECORD_CODE = -6;
  }

  char[]      filename;
  char[]      directory;
  // modified time of file in milliseconds
  long        modified;
  // file id of file; -1 when not set
  int         fileid;
  // version id of file; -1 when not set
  long        versionid;
}
