package oracle.dss.addins.common.wizard;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.jdeveloper.builder.SourceModel;

/**
 * Source model that also records the file extension and node class the wizard works with.
 */
public class FileSourceModel extends SourceModel {
    String m_extension; // extension for the files handle by model
    /**
     * Set only through setNodeType; null until then.
     */
    Class m_nodeType;

  /**
   * Leaves project, directory, extension and node type unset; the extension stays null until
   * setExtension is called.
   */
  public FileSourceModel() {
  }

  /**
   * the standard constructor
   * @param proj the project
   * @param directory folder which the file is associated with
   * @param extension the file extension.
   */
  public FileSourceModel(Project proj,
                         URL directory,
                         String extension) {
    setProject(proj);
    setDirectory(directory);
    m_extension = extension;
   }
    /**
     * set approiate file extension
     */
    public void setExtension(String extension) {
        m_extension = extension;
    }

    /**
     * get nodes file extension
     */
    public String getExtension() {
       return m_extension;
    }

    /**
     * set node type
     */
    public void setNodeType(Class nodeType) {
        m_nodeType = nodeType;
    }

    /**
     * get node type
     */
    public Class getNodeType() {
       return m_nodeType;
    }

}
