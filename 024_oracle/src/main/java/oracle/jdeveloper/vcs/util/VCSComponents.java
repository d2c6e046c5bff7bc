package oracle.jdeveloper.vcs.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.controls.JWrappedLabel;
import oracle.ide.controls.checkboxlist.CheckBoxListModel;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Displayable;
import oracle.ide.model.Locatable;
import oracle.ide.net.URLFileSystem;
import oracle.ide.util.IdeUtil;
import oracle.ide.wizard.FSMWizard;
import oracle.javatools.dialogs.DetailDialog;
import oracle.javatools.dialogs.MessagePanel;
import oracle.jdeveloper.resource.VCSArb;
import oracle.jdeveloper.vcs.vop.DisplayProperty;
import oracle.jdeveloper.vcs.vop.MutableVersionOperationModel;
import oracle.jdeveloper.vcs.vop.VersionOperationModel;
import oracle.jdeveloper.vcs.vop.VersionOperationPanel;
import oracle.jdevimpl.vcs.vop.ClientDisplayProperty;
import oracle.jdevimpl.vcs.vop.ClientVersionOperationModel;

/**
 * A collection of utility classes to make it easier to build common UI components.
 */
public final class VCSComponents
{
  /**
   * The single constructor of this class is hidden to prevent instantiation
   * or subclassing.
   */
  private VCSComponents() {}

  /**
   * Creates a wizard dialog for the wizard and parent component provided.
   * 
   * @param wizard the wizard to display
   * @param parent the Component parent of the dialog
   * @return a wizard dialog for the wizard and parent component provided.
   */
  public static WizardDialog createWizardDialog(FSMWizard wizard, Component parent)
  {
    // The nearest enclosing dialog is preferred as the owner over the frame, so a wizard opened
    // from inside a dialog is owned by that dialog rather than by the main window.
    WizardDialog wd;
    Dialog dlg = DialogUtil.getAncestorDialog(parent);
    if (dlg != null)
    {
      wd = wizard.getDialog(dlg);
    }
    else
    {
      Frame f = DialogUtil.getAncestorFrame(parent);
      wd = wizard.getDialog(f);
    }

    return wd;
  }

  /**
   * A convenience method to create a {@link oracle.ide.controls.checkboxlist.CheckBoxListModel}
   * from an array of objects. The <code>checkedList</code> parameter dictates
   * whether the elements are all checked or unchecked initially. If more complex
   * checking behavior is desired the code should instantiate a <code>CheckBoxListModel</code>
   * and check the
   * desired elements after this method is called.
   * 
   * @param userObjects an array of arbitrary objects to create a
   * <code>CheckBoxListModel</code> from
   * @param checkedList <code>true</code> indicates that elements will all be
   *        checked, <code>false</code> indicates unchecked
   * @return a <code>CheckBoxListModel</code> for the <code>userObjects</code>
   * provided
   */
  public final static CheckBoxListModel createCheckBoxListModel(
    Object[] userObjects,
    boolean  checkedList)
  {
    // Each array element becomes one row, in array order. A null array, or a null element, throws
    // NullPointerException.
    CheckBoxListModel model = new CheckBoxListModel();

    for (int i = 0; i < userObjects.length; i++)
    {
      Icon   icon;
      String longLabel;

      // Displayable elements supply their own icon and long label. Any other object gets no icon
      // and uses its toString() as the label.
      if (userObjects[i] instanceof Displayable)
      {
        Displayable d = (Displayable) userObjects[i];
        icon      = d.getIcon();
        longLabel = d.getLongLabel();
      }
      else
      {
        icon      = null;
        longLabel = userObjects[i].toString();
      }

      // Every element gets the same initial checked state. Callers who need a mixed state must
      // change it on the returned model.
      model.addElement(userObjects[i], icon, checkedList, true, longLabel);
    }

    return model;
  }

  /**
   * Creates a {@link oracle.jdevimpl.vcs.vop.ClientVersionOperationModel}
   * from a collection of
   * {@link oracle.ide.model.Node}s and an array of additional
   * {@link oracle.jdeveloper.vcs.vop.DisplayProperty DisplayProperty}s.
   *
   * @param elements the Collection of {@link oracle.ide.model.Node}s to include
   * in the
   * returned model
   * @param extraProperties An optional array of extra
   * {@link oracle.jdeveloper.vcs.vop.DisplayProperty DisplayProperty}s to
   * display with the file names or <code>null</code>
   * @return a {@link oracle.jdevimpl.vcs.vop.ClientVersionOperationModel}
   * for the supplied nodes and properties.
   */
  public final static MutableVersionOperationModel createFileListerModel(
    Collection   elements,
    DisplayProperty[] extraProperties)
  {
    // Create the model.
    String                   label            = VCSArb.getString(28);
    // The String class is looked up once and cached. Concurrent first callers may each resolve it,
    // but they all store the same Class object.
    Class                    clazz            = stringClass;
    if (clazz == null)
    {
      clazz = stringClass = VCSComponents.classForName("java.lang.String");
    }

    DisplayProperty locationProperty = new ClientDisplayProperty(
      label,
      null,
      2,
      "C:\\some\\example\\path\\that\\is\\reasonably\\long",
      null,
      clazz,
      420);

    // The location column always comes first, and any extra properties follow in their given
    // order. For example, two extra properties give an array of length 3: location at 0 and the
    // extras at 1 and 2. A null array gives length 1.
    DisplayProperty[] properties = new DisplayProperty[1 + ((extraProperties  == null) ? 0 : extraProperties.length)];
    properties[0] = locationProperty;

    if (extraProperties != null)
    {
      System.arraycopy(extraProperties, 0, properties, 1, extraProperties.length);
    }
    
    ClientVersionOperationModel model = new ClientVersionOperationModel(properties);

    // Add the nodes to the model, checking for and
    // excluding duplicates.
    Collection c   = new ArrayList();
    // The list is copied so that removing duplicates never alters the caller's collection. The
    // first occurrence is kept, judged by equals(). For example, [a, b, a] becomes [a, b]. Each
    // contains() call scans the list, so the cost grows with the square of the size.
    elements = new ArrayList(elements);

    Iterator itr = elements.iterator();
    while (itr.hasNext())
    {
      Object o = itr.next();

      if (c.contains(o))
      {
        itr.remove();
      }
      else
      {
        c.add(o);
      }
    }

    // The location loop below numbers rows from 0 in this list's iteration order. It assumes the
    // freshly created model receives rows in that same order.
    model.add(elements);

    // Add the parent directory paths to the Location column.
    int row = 0;
    // The row counter advances for every element, so the rows stay aligned even when an element is
    // not Locatable.
    for (Iterator i = elements.iterator(); i.hasNext(); )
    {
      Object o = i.next();

      if (o instanceof Locatable)
      {
        URL u = ((Locatable) o).getURL();
        // The Location column shows the directory containing the item, not the item's own path.
        u = URLFileSystem.getParent(u);
        model.setProperty(row++, locationProperty,
          (Object) URLFileSystem.getPlatformPathName(u));
      }
      else
      {
        model.setProperty(row++, locationProperty, "");
      }
    }

    return model;
  }

  /**
   * Creates a {@link oracle.jdeveloper.vcs.vop.VersionOperationPanel VersionOperationPanel}
   * that displays a collection of {@link oracle.ide.model.Node}s.
   * @param nodes a collection of {@link oracle.ide.model.Node}s to display
   * @return a {@link oracle.jdeveloper.vcs.vop.VersionOperationPanel VersionOperationPanel}
   * that displays the supplied nodes.
   */
  public final static VersionOperationPanel createFileListerComponent(Collection nodes)
  {
    return createFileListerComponent(nodes, null);
  }

  /**
   * Creates a {@link oracle.jdeveloper.vcs.vop.VersionOperationPanel VersionOperationPanel}
   * that displays a collection of {@link oracle.ide.model.Node}s.
   * @param nodes a collection of {@link oracle.ide.model.Node}s to display
   * @param renderer the {@link javax.swing.table.TableCellRenderer TableCellRenderer}
   *        to use to render the {@link Displayable} cells of the table, or <code>null</code>.
   * @return a {@link oracle.jdeveloper.vcs.vop.VersionOperationPanel VersionOperationPanel}
   * that displays the supplied nodes.
   */
  public final static VersionOperationPanel createFileListerComponent(
    Collection     nodes,
    TableCellRenderer renderer)
  {
    VersionOperationPanel panel = null;

    // Create the model.
    VersionOperationModel model = createFileListerModel(nodes, null);

    // Create the panel.
    panel = new VersionOperationPanel();

    // A null renderer leaves the table's default renderers unchanged. A non-null renderer is
    // registered only for cells whose column class is Displayable.
    if (renderer != null)
    {
      // The Displayable class is cached lazily, in the same way as the String class above.
      Class clazz = displayableClass;
      if (clazz == null)
      {
        clazz = displayableClass = classForName("oracle.ide.model.Displayable");
      }
      panel.getTable().setDefaultRenderer(clazz, renderer);
    }

    // Install the model.
    panel.installModel(model);

    return panel;
  }

  /**
   * Creates a {@link oracle.javatools.dialogs.DetailDialog DetailDialog} given
   * the supplied parameters.
   *
   * @param parent the parent {@link java.awt.Component Component} of the dialog
   * @param title the title of the dialog, if <code>null</code> the default
   *        IDE name will be used
   * @param message the message to display
   * @param detail the detail {@link java.awt.Component Component} to display,
   *        or an object whose text is shown in a read-only text area
   * @param helpTopicId the help topic to display for the dialog,
   *        if <code>null</code> no help button will be displayed.
   */
  public static final DetailDialog createDetailDialog(
    Component parent, String title,
    Object message, Object detail, String helpTopicId)
  {
    title = (title != null) ? title : IdeUtil.getProgramName();
    // The detail and help flags are added to the base button set only when there is detail or a
    // help topic to show.
    int buttons = 1;

    if (detail != null)
    {
      buttons |= 0x10;
    }

    if (helpTopicId != null)
    {
      buttons |= 4;
    }

    DetailDialog dialog = DetailDialog.createDetailDialog(parent, title, buttons);

    // Setup message panel.
    MessagePanel msgPanel = new MessagePanel();
    msgPanel.setMessage(message);
    msgPanel.setMessageType(3);
    dialog.setContent(msgPanel);

    if (detail != null)
    {
      // A Component detail is shown as it is. Any other object is shown as its toString() text in
      // a wrapped, read-only area inside a scroll pane.
      if (!(detail instanceof Component))
      {
        JTextArea textArea = new JTextArea(detail.toString());
        textArea.setEditable(false);
        textArea.setOpaque(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        // The font is taken from a new JLabel, so the detail text matches label text rather than
        // the text area's default font.
        textArea.setFont((new JLabel()).getFont());
        // The height fits three prototype label lines plus the text area's top and bottom insets.
        // Longer text scrolls, while the width stays at the scroll pane's own preferred width.
        int preferredHeight = createPrototypeLabel(3).getPreferredSize().height + textArea.getInsets().top + textArea.getInsets().bottom;
        JScrollPane scrollPane = new JScrollPane(textArea);
        scrollPane.setPreferredSize(new Dimension(scrollPane.getPreferredSize().width, preferredHeight));
        detail = scrollPane;
      }

      dialog.setDetailContent((Component) detail);
    }

    if (helpTopicId != null)
    {
      // Help is attached to the message panel, which is the dialog's content.
      HelpSystem.getHelpSystem().registerTopic(msgPanel, helpTopicId);
    }

    return dialog;
  }

  /**
   * Creates a page-less wizard dialog.<p>
   * 
   * The <code>hintPanel</code> component is placed in the center of the dialog;
   * the <code>bottomPanel</code>, if not <code>null</code> and visible, is placed
   * below it, separated by a 10 pixel vertical strut.
   * 
   * The default button set is finish and cancel. A help button is added if
   * <code>helpTopicId</code> is not <code>null</code>.
   */
  public static final JEWTDialog createOperationDialog(
    Component parent,
    String    stating, 
    String    hint,
    Component hintPanel,
    Component bottomPanel,
    String    helpTopicId)
  {
    // A null focus component makes the content panel receive the initial focus.
    return VCSComponents.createOperationDialog(parent, stating, hint, hintPanel, bottomPanel, helpTopicId, null);
  }

  /**
   * Creates a page-less wizard dialog.<p>
   * 
   * The <code>hintPanel</code> component is placed in the center of the dialog;
   * the <code>bottomPanel</code>, if not <code>null</code> and visible, is placed
   * below it, separated by a 10 pixel vertical strut.
   * 
   * The default button set is finish and cancel. A help button is added if
   * <code>helpTopicId</code> is not <code>null</code>.
   * 
   * The focus is initially set to <code>initialFocusComponent</code>, or to the
   * dialog's content panel if it is <code>null</code>.
   */
  public static final JEWTDialog createOperationDialog(
    Component parent,
    String    stating, 
    String    hint,
    Component hintPanel,
    Component bottomPanel,
    String    helpTopicId,
    Component initialFocusComponent)
  {
    // Setup button set bitmask for dialog.
    int buttonMask = 3;

    // The help button is requested only when a topic is given. The same condition controls topic
    // registration below.
    if (helpTopicId != null)
    {
      buttonMask |= 4;
    }

    JPanel contentPanel = new JPanel(new BorderLayout());
    contentPanel.add(hintPanel, BorderLayout.CENTER);

    // An invisible bottom panel is left out entirely, together with its strut, so no 10 pixel gap
    // appears.
    if ((bottomPanel != null) && bottomPanel.isVisible())
    {
      JPanel panel = new JPanel(new BorderLayout());
      panel.add(Box.createVerticalStrut(10), BorderLayout.NORTH);
      panel.add(bottomPanel, BorderLayout.CENTER);
      contentPanel.add(panel, BorderLayout.SOUTH);
    }

    // Setup dialog.
    if (initialFocusComponent == null)
    {
      initialFocusComponent = contentPanel;
    }

    // A null stating string makes the dialog title fall back to the program name.
    JEWTDialog dialog = OnePageWizardDialogFactory.createJEWTDialog(parent, contentPanel,
      initialFocusComponent, stating != null ? stating : IdeUtil.getProgramName(), buttonMask);
    dialog.setResizable(true);
    dialog.setButtonMask(buttonMask);

    if (helpTopicId != null)
    {
      HelpSystem.getHelpSystem().registerTopic(contentPanel, helpTopicId);
    }

    return dialog;
  }

  
  /**
   * Creates a label of the given number of lines, useful for sizing dialog components.
   * @return the label.
   */
  private static final JWrappedLabel createPrototypeLabel(int rows)
  {
    // The label text consists of nothing but line breaks, so only line height affects its size,
    // never text width. For example, rows = 3 gives "\n\n\n". rows = 0 gives an empty string.
    final StringBuffer prototypeTextBuffer = new StringBuffer();
    for(int i=0; i<rows; i++)
    {
    	prototypeTextBuffer.append('\n');
    }
    return new JWrappedLabel(prototypeTextBuffer.toString());
  }


  /**
   * These are filled lazily, on first use, by the factory methods above.
   */
  private static Class displayableClass;
  private static Class stringClass;

  /**
   * Turns the checked ClassNotFoundException into an Error, so callers need no try block. Only the
   * message is carried over.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }


}
