package oracle.jdevimpl.ant.wizard;

import java.io.IOException;
import java.net.URL;

import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.builder.SourceModel;
import oracle.jdeveloper.builder.file.FileBuilderModel;
import oracle.jdevimpl.ant.AntArb;

/**
 * Model for a new Ant buildfile. Subclasses override getGenerator to change what gets written;
 * this class writes the bare project.
 */
public class NewBuildfileModel extends FileBuilderModel {
  /**
     * Creates a model for creating a new Ant buildfile.
     * 
     * @param context
     *            command context
     */
  public NewBuildfileModel(Context context) {
    super(context, AntArb.getString(5));
  }

  /**
     * Specifies the file type.
     * 
     * @return the file type
     */
  public String getFileType() {
    return AntArb.getString(6);
  }

  /**
     * Specifies the builder type.
     * 
     * @return the builder type
     */
  public String getBuilderType() {
    return "Ant Buildfile";
  }

  /**
     * Obtains the base name for the source file model. OVERRIDE this method if
     * you need to base the file name on some context-sensitive application
     * string.
     * 
     * @return the file base name
     */
  protected String getBaseName() {
    return AntArb.getString(7);
  }

  /**
     * Returns the SourceModel to use for this builder.
     * 
     * @return a FileSourceModel
     */
  protected SourceModel createSourceModel() {
    return new FileBuilderModel.FileSourceModel() {
      private static Class antNodeClass;

      public Class getNodeType() {
        // The AntNode class is looked up by name once, then cached in a static field.
        Class c = antNodeClass;
        if (c == null) {
          c = loadClass("oracle.jdeveloper.ant.AntNode");
          antNodeClass = c;
        }

        return c;
      }

      /**
       * Specifies the offset within the target file name to the position of the
       * default name.
       * Returns a constant indicating that the end of the string will be used
       * 
       * @return -1
       */
      public int getDefaultNameStartIndex() {
        // -1 puts the default name at the end of the file name.
        return -1;
      }

      static Class loadClass(String s) {
        try {
          return Class.forName(s);
        } catch (ClassNotFoundException classnotfoundexception) {
          throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
      }
    };
  }

  /**
   * Ant content is written only once the base class has built the file. If that fails, nothing is
   * generated and false is returned.
   */
  protected boolean buildFile(Node node) {
    if (super.buildFile(node))
      return writeAnt((AntNode) node);
    else
      return false;
  }

  /**
   * An IOException from generation is reported to the user and gives a false result.
   */
  protected boolean writeAnt(AntNode node) {
    AntGenerator generator = getGenerator(node.getURL());
    boolean success = false;
    try {
      generator.generate(node);
      success = true;
    } catch (IOException ioe) {
      MessageDialog.error(null, ioe.toString(), getBuilderType(), null);
    }

    return success;
  }

  /**
   * A generator with no project, so the file gets only the init target.
   */
  protected AntGenerator getGenerator(URL url) {
    return new AntGenerator(url);
  }

}
