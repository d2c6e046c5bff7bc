/*
 * Shows the tags of a tag library as a master list and edits the selected tag in a detail panel.
 * On entry, the panel takes the Taglib from the traversal context and shows its tag list. The same
 * Details class serves both as the inline detail pane and as the add dialog, chosen by a
 * constructor flag. On exit, Details checks the required fields and writes the values back into
 * the Tag.
 */
package oracle.jdevimpl.deploy.jar;

import java.util.ArrayList;

import javax.swing.JTextField;

import oracle.ide.panels.Traversable;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.xml.j2ee.tld.Tag;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdevimpl.deploy.res.JarArb;
import oracle.jdevimpl.xml.DetailPanel;
import oracle.jdevimpl.xml.MasterPanel;

/**
 * A panel for editing tag definitions.
 */
public class TagPanel
  extends  MasterPanel {

  public TagPanel() {
    super(JarArb.getString(JarArb.TLD11_TAG_PANEL_TITLE), "f1_ddtaglibtags_html");
  }

  /**
   * Gather the tags from the Taglib.
   */
  protected void onEntryImpl(final TraversableContext traversableContext) {
    // traversableContext is passed where getTaglib takes a Namespace, so the taglib is read under
    // the editor's data key.
    final Taglib taglib = TaglibEditor.getTaglib(traversableContext);
    final java.util.List tags = taglib.getTags();
    setElementList(tags);
  }

  /**
   * Return Tag.getName() as a label for the Tag.
   */
  protected String getDisplayName(final Object element) {
    // Every element is taken to be a Tag; any other type throws ClassCastException.
    final Tag tag = (Tag)element;
    return tag.getName();
  }

  /**
   * Return "tag" as the element list item key.
   */
  protected String getElementListItemKey() {
    return "tag";
  }

  protected DetailPanel newCreatePanel() {
    // true builds the add dialog variant of the details panel.
    return new Details(true);
  }

  protected Traversable newDetailPanel() {
    // false builds the inline detail pane variant.
    return new Details(false);
  }

  //**************************** PRIVATE CLASSES ***************************//

  /**
   * The base for the tag detail panel and "add" dialog.
   */
  private static class Details
    extends DetailPanel {

    /**
     * Name and tag class are required and use watched fields. The TEI class is optional and uses a
     * plain labeled field.
     */
    private final JTextField _tfName;
    private final JTextField _tfTagClass;
    private final JTextField _tfTeiClass;

    Details(final boolean isForDialog) {

      super(isForDialog, "f1_ddtaglibdefinenewdialog_html");

      // Tag Name
      _tfName = addWatchedTextField(JarArb.getString(JarArb.TLD11_TAG_PANEL_NAME_LABEL));

      // Tag Class
      _tfTagClass = addWatchedTextField(JarArb.getString(JarArb.TLD11_TAG_PANEL_TAG_CLASS_LABEL));

      // Tei Class
      _tfTeiClass = addLabeledTextField(JarArb.getString(JarArb.TLD11_TAG_PANEL_TEI_CLASS_LABEL));
    }

    //********************* RECEIVE/SUPPLY DATA *************************//

    protected void onEntryImpl(final TraversableContext traversableContext,
                               final Object element) {

      final Tag tag = (Tag)element;

      _tfName.setText(tag.getName());
      _tfTagClass.setText(tag.getTagClass());
      _tfTeiClass.setText(tag.getTeiClass());
    }

    protected void onExitImpl(final TraversableContext traversableContext,
                              final Object element)
      throws TraversalException {

      final Tag tag = (Tag)element;
      // Collects every missing-field message before the check, so a tag with neither a name nor a
      // class reports both errors together.
      final ArrayList messageList = new ArrayList();

      final String name = _tfName.getText();

      if(!ModelUtil.hasLength(name))
        messageList.add(JarArb.getString(JarArb.TLD11_TAG_PANEL_NO_TAG_NAME_ERROR));

      final String tagClass = _tfTagClass.getText();

      if(!ModelUtil.hasLength(tagClass))
        messageList.add(JarArb.getString(JarArb.TLD11_TAG_PANEL_NO_TAG_CLASS_ERROR));

      // The setters below run only after this check, so if it throws, the Tag keeps its earlier
      // values.
      maybeThrowTraversalException(messageList, JarArb.getString(JarArb.TLD11_TAG_PANEL_VALIDATION_TITLE));

      tag.setName(name);
      tag.setTagClass(tagClass);

      final String teiClass = _tfTeiClass.getText();

      // An empty TEI field clears the value: "" is stored as null rather than as an empty string.
      tag.setTeiClass(ModelUtil.hasLength(teiClass) ? teiClass : null);
    }

    //********************* ENABLE/DISABLE OK ************************//

    protected boolean shouldEnableOK() {
      String name = _tfName.getText();
      String nsUri = _tfTagClass.getText();
      // OK is enabled only when both required fields have length. For example, a name of "x" with
      // an empty tag class gives false.
      return ModelUtil.hasLength(name) &&
             ModelUtil.hasLength(nsUri);
    }

    protected String getDialogTitle() {
      return JarArb.getString(JarArb.CREATE_TLD11_TAG_TITLE);
    }
  }
}
