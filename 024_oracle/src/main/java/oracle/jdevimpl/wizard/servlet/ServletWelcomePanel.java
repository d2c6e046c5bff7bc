/*
 * Builds the details page of a servlet wizard: a class name field, an editable package picker, a
 * content type choice, a header comments option and checkboxes for the request handler methods to
 * generate. The constructor creates every component in initFields, then jbInit labels and lays
 * them out and seeds the picker and the class name from the project in the given context. Owners
 * read the choices back through the getters and addMethodsToUse. The panel handles only two events
 * itself: the browse button, and the service checkbox, which clears and disables the four
 * per-method boxes while it is checked.
 */
package oracle.jdevimpl.wizard.servlet;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.model.RelativeDirectoryContextFolder;
import oracle.ide.net.DefaultNameGenerator;
import oracle.ide.net.URLFactory;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.controls.PackagePicker;
import oracle.jdeveloper.dialogs.ClassPackageBrowserV2;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.resource.WizardsArb;

final class ServletWelcomePanel extends JPanel implements ActionListener {
  /**
   * Content type choices, filled in initFields; the combo box shows them in this order.
   */
  private String[] _contentType;
  private JLabel _detailLbl;
  private JLabel _packageLbl;
  private JLabel _classLbl;
  private JTextField _classFld;
  private JLabel _contentLbl;
  private JComboBox _contentTypeCmbBox;
  private JCheckBox _headerChkBox;
  private JPanel _methodPanel;
  private JCheckBox _doGetChkBox;
  private JCheckBox _doPutChkBox;
  private JCheckBox _doPostChkBox;
  private JCheckBox _doDeleteChkBox;
  private Border _titledBorder;
  private PackagePicker _packageFld;
  private GridBagLayout _gridBagLayout2;
  private GridBagLayout gridBagLayout1;
  private JButton _browseBtn;
  private Context _context;
  private JCheckBox _serviceBox;
  private JLabel m_BlankLabel; // Used as filler for bottom of panel
  /**
   * Creates every component before the constructor stores the context and calls jbInit, which uses
   * all of them.
   */
  void initFields()
  {
    _contentType = new String[] {
      WizardsArb.getString(111),
      WizardsArb.getString(112),
      WizardsArb.getString(113),
      WizardsArb.getString(114)
    };
    _detailLbl = new JLabel(WizardsArb.getString(115));
  
    _packageLbl = new JLabel();
    _classLbl = new JLabel();
  
    _classFld = new JTextField();
    _contentLbl = new JLabel();
    // Built from a non-empty array, so the combo box starts with its first entry selected and
    // getContentType has a value from the start.
    _contentTypeCmbBox = new JComboBox<String>(_contentType);
    _headerChkBox = new JCheckBox();
    _methodPanel = new JPanel();
    _doGetChkBox = new JCheckBox();
    _doPutChkBox = new JCheckBox();
    _doPostChkBox = new JCheckBox();
    _doDeleteChkBox = new JCheckBox();
    _titledBorder = BorderFactory.createTitledBorder(WizardsArb.getString(121));
    _packageFld = new PackagePicker();
    _gridBagLayout2 = new GridBagLayout();
    gridBagLayout1 = new GridBagLayout();
    _browseBtn = new JButton();
    _serviceBox = new JCheckBox();
    m_BlankLabel = new JLabel();
  }
  /**
   * A failure in jbInit is printed and not rethrown, so construction still returns a panel.
   */
  public ServletWelcomePanel(Context ctx) {
    initFields();
    _context = ctx;
    try  {
      jbInit();
    }  catch (Exception e)  {
      e.printStackTrace();
    }
  }

  private void jbInit()  throws Exception  {
    // Label and button texts come from resource strings; the service box alone gets a fixed text.
    ResourceUtils.resLabel(_packageLbl, _packageFld, 
                           WizardsArb.getString(116));
    ResourceUtils.resLabel(_classLbl, _classFld, WizardsArb.getString(117));
    ResourceUtils.resLabel(_contentLbl, _contentTypeCmbBox, WizardsArb.getString(118));
    ResourceUtils.resButton(_headerChkBox, WizardsArb.getString(119));
    ResourceUtils.resButton(_doGetChkBox, WizardsArb.getString(131));
    ResourceUtils.resButton(_doPostChkBox, WizardsArb.getString(133));
    ResourceUtils.resButton(_doDeleteChkBox, WizardsArb.getString(134));
    ResourceUtils.resButton(_doPutChkBox, WizardsArb.getString(132));
    ResourceUtils.resButton(_browseBtn, WizardsArb.getString(199));
    ResourceUtils.resButton(_serviceBox, "&service()");    
    _browseBtn.addActionListener(this);
    Project prj = _context.getProject();

    // Recent packages go in first, in the order the project returns them.
    for (Iterator iter = JavaProject.getInstance(prj).getRecentPackages().iterator();
      iter.hasNext();) {
      _packageFld.addItem((String)iter.next());
    }
    // When the context element is a directory folder, its long label is offered as a package
    // unless it equals the first item; only the first item is compared with it.
    if (_context.getElement() instanceof RelativeDirectoryContextFolder) {
      String pkg = ((RelativeDirectoryContextFolder)_context.getElement()).getLongLabel();
      if (_packageFld.getItemCount() == 0 || !_packageFld.getItemAt(0).equals(pkg))
        _packageFld.addItem(pkg);
    }
  
    // Proposes a class name from the project's first source root: the default package, turned from
    // dotted form into a path, prefixes the generator's base name, and newUniqueURL builds a URL
    // under that root from it.
    String packageName = JavaProject.getInstance(prj).getDefaultPackage().replace('.', '/');
    DefaultNameGenerator nameGen = new DefaultNameGenerator(
        packageName + "/" + WizardsArb.getString(125),
        WizardsArb.getString(126));
    URL servletURL = URLFactory.newUniqueURL(PathsConfiguration.getInstance(
                                                     prj)
                                               .getProjectSourcePath()
                                               .getFirstEntry(), nameGen);

    // Keeps only the file name without its extension: for a path ending in "/a/b/Name2.ext", slash
    // points before "Name2" and period before "ext", so the field gets "Name2".
    String servletStr = servletURL.getFile();
    int slash = servletStr.lastIndexOf("/");
    int period = servletStr.lastIndexOf(".");
    String newServletStr = servletStr.substring(slash + 1,period);
    _classFld.setText(newServletStr);

    // The method checkboxes sit in their own grid inside a titled border.
    _methodPanel.setBorder(_titledBorder);
    _methodPanel.setLayout(_gridBagLayout2);
    // doGet starts checked, so a run that changes nothing generates that one method.
    _doGetChkBox.setSelected(true);
    this.setLayout(gridBagLayout1);
    // Outer grid: row 0 is the detail text across three columns, row 1 the class name, row 2 the
    // package with the browse button in column 2, row 4 the content type, row 5 the header option
    // and row 7 the method group; rows 3 and 6 stay empty.
    this.add(_detailLbl,    new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 10, 5), 0, 0));
    this.add(_classLbl,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_packageLbl,        new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_packageFld,       new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_contentLbl,        new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_contentTypeCmbBox,      new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_headerChkBox,       new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_methodPanel,      new GridBagConstraints(0, 7, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    // Method boxes form two columns, get and put on the left, post and delete on the right, with
    // service alone in column 3, whose weight takes the spare width.
    _methodPanel.add(_doGetChkBox,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
    _methodPanel.add(_doPutChkBox,        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 5), 0, 0));
    _methodPanel.add(_doPostChkBox,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    _methodPanel.add(_doDeleteChkBox,    new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    _methodPanel.add(_serviceBox,   new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    this.add(_classFld,     new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    this.add(_browseBtn,     new GridBagConstraints(2, 2, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    // Weighty 1.0 gives this row all spare height, so the rows above stay packed at the top.
    this.add(m_BlankLabel,   new GridBagConstraints(0, 8, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // Selects the last item: the context folder's package when it was added, otherwise the last
    // recent package; with no items the index is -1.
    _packageFld.setSelectedIndex(_packageFld.getItemCount() - 1);
    // Editable so a package name that is in neither list can be typed.
    _packageFld.setEditable(true);
    // Registered after the defaults are set, so setting doGet above raises no event here.
    _serviceBox.addActionListener(this);
  }

  /**
   * Returns the raw, untrimmed field text; the wizard does the validity checks.
   */
  protected String getClassName() {
    return _classFld.getText();
  }

  /**
   * The cast assumes every picker item is a String, and every item added in this class is one.
   * An empty box (a project with no recent packages, nothing typed) is the default package, "".
   */
  protected String getPackageName() {
    return _packageFld.getSelectedItem() == null ? "" : (String)_packageFld.getSelectedItem();
  }

  protected boolean useHeaderComments() {
    return _headerChkBox.isSelected();
  }

  // Stub; always returns false
  protected boolean useSingleThreadModel() {
    return false;
  }

  /**
   * Adds one method name per checked box, in the order get, post, put, delete, service, then
   * copies the header option; while service is checked actionPerformed has cleared the other four,
   * so only service is added.
   */
  protected void addMethodsToUse(ServletModel model) {
    if (_doGetChkBox.isSelected())
      model.addMethod("doGet");
    if (_doPostChkBox.isSelected())
      model.addMethod("doPost");
    if (_doPutChkBox.isSelected())
      model.addMethod("doPut");
    if (_doDeleteChkBox.isSelected())
      model.addMethod("doDelete");
    if (_serviceBox.isSelected())
      model.addMethod("service");

    model.setHeaderComments(useHeaderComments());
  }

  protected String getContentType() {
    return _contentTypeCmbBox.getSelectedItem().toString();
  }

  protected JTextField getClassField() {
    return _classFld;
  }

  /**
   * Dispatches on the source because this panel listens to both the browse button and the service
   * box.
   */
  public void actionPerformed(ActionEvent e) {
    if(e.getSource() == _browseBtn)
      _showPackages();
    else if(e.getSource() == _serviceBox)
      // if this is checked, we want to disable most other options
    {
        boolean selected = _serviceBox.isSelected();        
        
        // Checking service clears the four method boxes; unchecking only re-enables them, so
        // earlier selections are not restored.
        if(selected)
        {
          _doGetChkBox.setSelected(false);
          _doPostChkBox.setSelected(false);
          _doPutChkBox.setSelected(false);
          _doDeleteChkBox.setSelected(false);          
        }
        
        _doGetChkBox.setEnabled(!selected);
        _doPostChkBox.setEnabled(!selected);
        _doPutChkBox.setEnabled(!selected);
        _doDeleteChkBox.setEnabled(!selected);
    }
  }
  
  private void _showPackages() {
    Project prj = _context.getProject();
    String itemSelected;
    // A null result means nothing was chosen and leaves the picker as it was.
    itemSelected = ClassPackageBrowserV2.browseClassOrPackage(this, prj, 
                                                     1,
                                             null);

    if (itemSelected != null) {
      // Add item to last pos of combobox list and select it as current.
      _packageFld.addItem(itemSelected);
      _packageFld.setSelectedIndex(_packageFld.getItemCount() - 1);
    }
  }
}
