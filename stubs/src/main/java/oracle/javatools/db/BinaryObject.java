// Stand-in for the IDE's database-model binary object (oracle.javatools.db): a stored object whose content is bytes (a Java class or resource), not source.
package oracle.javatools.db;

public interface BinaryObject
{
  /** The object's bytes. */
  java.io.InputStream getInputStream() throws DBException;
}
