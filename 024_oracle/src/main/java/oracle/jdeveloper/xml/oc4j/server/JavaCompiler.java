package oracle.jdeveloper.xml.oc4j.server;

import oracle.javatools.xml.bind.Pcdata;

/**
 * The JavaCompiler interface defines the `java-compiler' XML
 * element. The name of the java compiler, specified as a string,
 * is the value of this element.
 *
 * The JavaCompiler interface extends the PCdata interface because
 * character data content can be specified as the value of
 * this element.
 *
 * The `java-compiler' XML element has the following attributes:
 * in-process, encoding, bindir, extdirs, and options.
 * 
 * @see ApplicationServer
 */
public interface JavaCompiler extends Pcdata
{
  /**
   * String constants for compiler names that can be used as the element's value.
   */
  public static final String MODERN = "modern";
  public static final String CLASSIC = "classic";
  public static final String JAVAC = "javac";
  public static final String OJC = "ojc";
  public static final String JIKES = "jikes";

  // Returns the value of the `java-compiler' XML element.
  public String getName();
  public void setName(String name);

  /**
   * A Boolean object rather than a boolean, so it can hold null as well as true or false.
   */
  public Boolean getInProcess();
  public void setInProcess(Boolean inProcess);

  // Returns the character encoding of the Java source files.
  public String getEncoding();
  public void setEncoding(String encoding);

  // Returns the absolute path of a directory which contains the compiler
  // executeables. (e.g. "C:\JDeveloper\jdk13\bin")
  public String getBindir();
  public void setBindir(String bindir);

  // Returns the extension directories: a list of directory names, with
  // each directory name separated by the file separator character. Or,
  // a jar file can be specified to be used as an extension directory.
  public String getExtdirs();
  /**
   * Takes the same format as getExtdirs: separated directory names, or a jar file.
   */
  public void setExtdirs(String extdirs);

  // Returns a string containing extra commandline arguments which will
  // be passed to the compiler.
  public String getOptions();
  /**
   * The whole string is one value; it is not split here.
   */
  public void setOptions(String options);
}
