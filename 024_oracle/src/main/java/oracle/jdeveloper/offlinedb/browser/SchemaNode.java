package oracle.jdeveloper.offlinedb.browser;

import java.io.IOException;

import javax.swing.Icon;

import oracle.ide.model.Attributes;
import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Node;
import oracle.javatools.db.Schema;
import oracle.jdeveloper.cm.dt.ConnectionArb;

/**
 * Schema node for offline db browser
 *
 */
public class SchemaNode extends Node {

  /**
   * Constructor
   */
  public SchemaNode() {
    // The wrapper holds the schema object and does the file work for open, save and close. The
    // Schema class is looked up once and cached in a static.
    m_wrapper = new DBObjectFileWrapper("SCHEMA", schemaType == null? schemaType = classForName( "oracle.javatools.db.Schema") : schemaType, this);
  }

  /**
   * Get the schema object for this node
   *
   * @return schema object
   */
  public Schema getSchema () {
    // Opens the node on demand, so the wrapper has loaded the object before it is read.
    if(!(isOpen())){
      ensureOpen();
    }
    return (Schema) m_wrapper.getDBObject();
  }

  /**
   * Set the schema object in this node
   *
   * @param schema schema object
   */
  public void setSchema(Schema schema) {
    // Marks the node dirty, so the new schema is written on the next save.
    m_wrapper.setDBObject(schema);
    markDirty(true);
  }

  /**
   * Return the icon for this node.
   *
   * @return icon
   */
  public Icon getIcon() {
    return ConnectionArb.getIcon(ConnectionArb.SCHEMA_GIF);
  }

  /**
   * Returns the short label passed in by our element
   *
   * @return label
   */
  public String getShortLabel() {
    return m_wrapper.getShortLabel();
  }

  public Attributes getAttributes() {
    // Built once on the first call; the same instance is returned afterwards. The flags allow save
    // and erase, and mark the node as not reloadable, not historied and not editable.
    if(m_attributes == null) {
      m_attributes = new ElementAttributes();
      m_attributes.set(ElementAttributes.SAVEABLE);
      m_attributes.set(ElementAttributes.ERASEABLE);
      m_attributes.set(ElementAttributes.NON_RELOADABLE);
      m_attributes.set(ElementAttributes.NON_HISTORIED);
      m_attributes.set(ElementAttributes.NON_EDITABLE);
    }
    return m_attributes;
  }

  //abstract Node implementations
  protected void openImpl()  throws IOException {
    m_wrapper.open();
  }

  protected void saveImpl() throws IOException {
    m_wrapper.save();
  }
  protected void closeImpl() throws IOException {
    m_wrapper.close();
  }


  /**
    * File extension for this node
    */
  public static final String FILE_EXT = ".schema";

  /**
   * Key for the schema package property
   */
  public static final String SCHEMA_PACKAGE_KEY = "offlinedb.SCHEMA_PACKAGE_KEY";

  private DBObjectFileWrapper m_wrapper;
  private Attributes m_attributes;

  private static Class schemaType;

  //Loads a class by name, rethrowing a missing class as NoClassDefFoundError
  static Class classForName(String className){
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException cnfe){
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
}
