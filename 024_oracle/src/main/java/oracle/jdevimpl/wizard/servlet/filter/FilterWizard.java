/*
 * Builds a servlet filter across an optional welcome page, a class-and-package page, an
 * init-parameter page, a mapping page and a finish page. Checks run through wizardValidatePage,
 * which is registered only on the details and parameter pages. Leaving the details page also fills
 * blank mapping fields from the class name. finish reads the fields directly, writes a new source
 * file under the project's first source path entry, adds its node to the Java content set, then
 * edits and commits web.xml. finish is not called within this class.
 */
package oracle.jdevimpl.wizard.servlet.filter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.dialogs.MessageDialog;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.wizard.common.WizardFile;
import oracle.jdeveloper.xml.j2ee.war.Filter;
import oracle.jdeveloper.xml.j2ee.war.WebApp;
import oracle.jdeveloper.xml.j2ee.war.WebAppNode;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Filter wizard: an intro page, the filter's class and package, its init parameters and its
 * mapping, then a finish page. On finish it writes the filter class into the project's first
 * source path entry, adds it to the project and registers the filter and its mapping in web.xml.
 */
final class FilterWizard extends Wizard implements WizardValidateListener
{
  /**
   * Supplies the project that finish writes into.
   */
  private final Context _context;
  private final WizardWelcomePage _welPage;
  /**
   * Class name field, preset to Filter1; it is also the fallback filter name.
   */
  final JTextField _classField = new JTextField("Filter1");
  final JTextField _packageField = new JTextField();
  /**
   * Holds the init-parameter rows; finish reads them as Object[] pairs of name then value.
   */
  final FilterParamsPanel _paramPanel = new FilterParamsPanel();
  /**
   * Filter name used in web.xml; it is filled from the class name when the details page is left
   * with it blank.
   */
  private final JTextField _nameField = new JTextField();
  final JTextField _patternField = new JTextField();
  private final ImageWizardPage _detailsPage;
  private final ImageWizardPage _paramPage;
  private final ImageWizardPage _mappingPage;
  private final ImageWizardPage _finishPage;

  FilterWizard(Context context)
  {
    _context = context;
    ImageIcon icon = (ImageIcon) WizardsArb.getIcon(108);

    _welPage = new WizardWelcomePage("oracle.jdevimpl.wizard.servlet.filter.FilterWizard");
    _welPage.setTitle("Create Filter");
    _welPage.setDescription("This wizard creates a servlet filter class and registers it in the web application's web.xml.");
    _welPage.setImage(icon.getImage());
    // The welcome page comes first; when it is hidden, the constructor selects the details page so
    // the wizard opens there.
    addPage(_welPage.getWizardPage());

    _detailsPage = new ImageWizardPage(form(new String[] { "Filter Name (class):", "Package:" },
                                            new JTextField[] { _classField, _packageField }),
                                       icon.getImage(), "Filter Details");
    _paramPage = new ImageWizardPage(_paramPanel, icon.getImage(), "Initialization Parameters");
    _mappingPage = new ImageWizardPage(form(new String[] { "Filter Name:", "URL Pattern:" },
                                            new JTextField[] { _nameField, _patternField }),
                                       icon.getImage(), "Filter Mapping");
    _finishPage = new ImageWizardPage(new JLabel("Click Finish to create the filter."),
                                      icon.getImage(), "Finish");
    // Only these two pages get the validate listener; the mapping and finish pages are never
    // checked.
    _detailsPage.addWizardValidateListener(this);
    _paramPage.addWizardValidateListener(this);
    addPage(_detailsPage);
    addPage(_paramPage);
    addPage(_mappingPage);
    addPage(_finishPage);
    if (_welPage.isHidden())
      setSelectedPage(_detailsPage);
  }

  /**
   * Lays out labels[i] and fields[i] as row i in two columns, so fields must be at least as long
   * as labels or the loop throws. A last empty row takes the spare space to keep the rows at the
   * top.
   */
  private static JPanel form(String[] labels, JTextField[] fields)
  {
    JPanel panel = new JPanel(new GridBagLayout());
    for (int i = 0; i < labels.length; i++)
    {
      panel.add(new JLabel(labels[i]), new GridBagConstraints(0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                                                              GridBagConstraints.NONE, new Insets(0, 0, 5, 8), 0, 0));
      panel.add(fields[i], new GridBagConstraints(1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                                                  GridBagConstraints.HORIZONTAL, new Insets(0, 0, 5, 0), 0, 0));
    }
    panel.add(new JLabel(), new GridBagConstraints(0, labels.length, 2, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                                                   GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    return panel;
  }

  boolean isHidden()
  {
    return _welPage.isHidden();
  }

  WizardPage getFinishPage()
  {
    return _finishPage;
  }

  WizardPage getMappingPage()
  {
    return _mappingPage;
  }

  /**
   * The details page needs a valid class name and a valid or blank package; leaving it proposes
   * the mapping: the class name as filter name and "/*" as pattern.
   */
  public void wizardValidatePage(WizardEvent event)
  {
    boolean canContinue = true;
    if (event.getPage() == _detailsPage)
    {
      String className = _classField.getText().trim();
      String packageName = _packageField.getText().trim();
      // Checks run in order and stop at the first failure, so only one error dialog shows; an
      // invalid class name means the package is not examined.
      if (!JotNames.isValidIdentifier(className))
      {
        MessageDialog.error(this, "\"" + className + "\" is an invalid class name.", "Invalid Class Name", null);
        canContinue = false;
      }
      else if (packageName.length() > 0 && !WizardFile.isPackageNameValid(packageName))
      {
        MessageDialog.error(this, "\"" + packageName + "\" is an invalid package name.", "Invalid Package Name", null);
        canContinue = false;
      }
      else
      {
        if (_nameField.getText().trim().length() == 0)
          _nameField.setText(className);
        if (_patternField.getText().trim().length() == 0)
          _patternField.setText("/*");
      }
    }
    else if (event.getPage() == _paramPage)
      _paramPanel.validateTable();
    if (!canContinue)
      ((Cancelable) event).cancel();
  }

  /**
   * Writes the filter class, adds it to the project and registers it (with its parameters and,
   * when a pattern is given, its mapping) in web.xml.
   */
  void finish()
  {
    Project project = _context.getProject();
    String className = _classField.getText().trim();
    String packageName = _packageField.getText().trim();
    // finish reads the table directly, so it is validated again before the parameters are read.
    _paramPanel.validateTable();
    ArrayList params = _paramPanel.getParameters();

    // The file goes under the first entry of the project's source path: package com.acme and class
    // LogFilter give srcDir/com/acme/LogFilter.java.
    URL srcDir = PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry();
    URL fileURL = URLFactory.newURL(srcDir, (packageName.length() > 0 ? packageName.replace('.', '/') + "/" : "")
                                            + className + ".java");
    try
    {
      File file = new File(URLFileSystem.getPlatformPathName(fileURL));
      // Missing package directories are created. CREATE_NEW makes the write throw if the file
      // already exists, and the catch then reports it before the project or web.xml is touched.
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), filterSource(packageName, className).getBytes(StandardCharsets.UTF_8),
                  StandardOpenOption.CREATE_NEW);
      Node node = NodeFactory.findOrCreate(fileURL);
      project.add(node, PathsConfiguration.JAVA_CONTENT_SET_KEY);

      // web.xml gets the fully qualified class name; the filter name falls back to the class name
      // if the mapping page left it blank.
      String fullName = packageName.length() > 0 ? packageName + "." + className : className;
      String filterName = _nameField.getText().trim().length() > 0 ? _nameField.getText().trim() : className;
      WebAppNode webAppNode = WebAppNode.findOrCreateIn(project);
      WebApp webApp = webAppNode.getWebApp();
      Filter filter = webApp.addFilter(filterName, fullName);
      for (Iterator i = params.iterator(); i.hasNext();)
      {
        Object[] param = (Object[]) i.next();
        // Each parameter is a two-element array of name then value, each turned into text with
        // toString.
        filter.addInitParam(param[0].toString(), param[1].toString());
      }
      String pattern = _patternField.getText().trim();
      // A blank pattern registers the filter with no mapping at all.
      if (pattern.length() > 0)
        webApp.addFilterMappingUrlPattern(filterName, pattern);
      // web.xml is saved only after all edits. A failure before this point leaves it unsaved,
      // though the class file and the project entry may already exist.
      webAppNode.commit();
    }
    catch (Exception e)
    {
      // Any exception ends finish with a stack trace and an error dialog; nothing done before the
      // failure is undone.
      e.printStackTrace();
      MessageDialog.error(this, "The filter could not be created: " + e, "Create Filter", null);
    }
  }

  /**
   * The source of a filter class: init keeps the FilterConfig, doFilter passes the request on
   * down the chain, destroy lets the configuration go.
   */
  static String filterSource(String packageName, String className)
  {
    // The package line is left out for the default package. className is inserted as given, so it
    // must already be a valid identifier, as the details-page check ensures.
    StringBuffer text = new StringBuffer();
    if (packageName.length() > 0)
      text.append("package ").append(packageName).append(";\n\n");
    text.append("import java.io.IOException;\n\n")
        .append("import javax.servlet.Filter;\n")
        .append("import javax.servlet.FilterChain;\n")
        .append("import javax.servlet.FilterConfig;\n")
        .append("import javax.servlet.ServletException;\n")
        .append("import javax.servlet.ServletRequest;\n")
        .append("import javax.servlet.ServletResponse;\n\n")
        .append("public class ").append(className).append(" implements Filter\n{\n")
        .append("  private FilterConfig _filterConfig = null;\n\n")
        .append("  public void init(FilterConfig filterConfig) throws ServletException\n  {\n")
        .append("    _filterConfig = filterConfig;\n  }\n\n")
        .append("  public void destroy()\n  {\n    _filterConfig = null;\n  }\n\n")
        .append("  public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)\n")
        .append("    throws IOException, ServletException\n  {\n")
        .append("    chain.doFilter(request, response);\n  }\n}\n");
    return text.toString();
  }
}
