package oracle.jdevimpl.webapp.editor;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.StandardXmlVisualEditor;
import oracle.bali.xml.model.XmlUsage;
import oracle.jdevimpl.webapp.model.content.SelectionModel;

/**
 * Base for WebApp visual editors. Subclasses supply the editor, selection model and XML context
 * that actions and the point finder rely on.
 */
public abstract class WebAppEditor extends StandardXmlVisualEditor {
  public static XmlUsage WEBAPP_LAYOUT_EDITOR = new XmlUsage("WEBAPP_LAYOUT_EDITOR");
  public static XmlUsage WEBAPP_HEAD_EDITOR = new XmlUsage("WEBAPP_HEAD_EDITOR");

  /**
   * System property name that determines if the WebApp editor is running
   * within the JDeveloper IDE or not.
   *
   * Example, if jdev.webapp.editor.runninginide=false then the editor is
   * running standalone (not in IDE); it defaults to true (in IDE).
   */
  public static String RUNNING_IN_IDE_NAME = "jdev.webapp.editor.runninginide";
  /**
   * Read once when the class is initialised, so setting the system property later has no effect.
   */
  public static String RUNNING_IN_IDE_PROPERTY = System.getProperty(RUNNING_IN_IDE_NAME, "true");
  /**
   * Boolean.valueOf is true only for "true", ignoring case, so any other value, such as "yes",
   * means standalone.
   */
  public static boolean RUNNING_IN_IDE = Boolean.valueOf(RUNNING_IN_IDE_PROPERTY).booleanValue();

  public static final String ATTRIBUTE_USER_AGENT = "user_agent";
  public final static String ATTRIBUTE_REFERENCE_DEVICE = "reference_device";
  public final static String ATTRIBUTE_REF_DEVICE_PROPERTIES = "reference_device_properties";

  // instance constructor
  protected WebAppEditor() {
    // Every subclass is registered under the layout usage; DeleteAction looks its GUI up by this
    // usage.
    super(WEBAPP_LAYOUT_EDITOR);
  }

  /**
   * All subclasses must provide access to the editor.
   *
   *@returns the editor
   */
  public abstract Editor getEditor();

  /**
   * Returns the SelectionModel used for the editor.
   *
   *@returns the SelectionModel
   */
  public abstract SelectionModel getSelectionModel();

  /**
   * Returns the JDevXml Context to use.
   *
   *@returns the JDevXml Context.
   */
  public abstract JDevXmlContext getXmlContext();

  /**
   * Requests that the view document be rebuilt.
   *
   *@param always true if it should be done immediately
   *@returns true if the rebuild successfully ran
   */
  public abstract boolean rebuildViewDocument(boolean always);

  /**
   * Update the user's feedback to display the string in the feedback area.
   *
   *@param string the feedback string
   */
  public abstract void updateFeedbackText(String string);

  /**
   * Clear the feedback text area.
   */
  public abstract void clearFeedbackText();

  /**
   * Set the reference device to use.
   *
   * @param device the device to use
   */
  public abstract void setReferenceDevice(String device);
} // end class WebAppEditor
