package oracle.jdevimpl.webapp.xeditor.creators;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.wizard.BaseWizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.dialogs.MessageDialog;
import oracle.jdevimpl.webapp.jsp.JspArb;

import org.w3c.dom.Element;

/**
 * Base class for pages shown by AbstractWebAppNodeWizard.
 */
public abstract class WebAppWizardPage
  extends WizardPage
{
/**
 * <p>Constructs a new WizardPage instance, using the given component
 *    as its content.
 */
  public WebAppWizardPage(
    JComponent content)
  {
    super(content);
  }
  
  public WebAppWizardPage(
    JComponent content,
    String title)
  {
    super(content, title);
  }
  
  /**
   * Do anything we need to do upon entering this page.
   */
  public void
  activate()
  {
  }
  
  /**
   * Do anything we need to do upon leaving this page.
   */
  public void
  deactivate()
  {
  }

/**
 * <p>Validates the contents of this page, if appropriate.
 * @param wizardEvent wizard event indicating the page to valid,
 *   also containing a possible exception to display.
 */
  public void
  validate(
    WizardEvent wizardEvent)
  {
  }
  
  /**
   * <p>Perform any cleanup steps depending on whether the Wizard completed
   *    normally or was cancelled.
   * @param completed true if the wizard was completed, or false if it was
   *   cancelled.
   */
  public void
  dispose(
    boolean completed)
  {
  }
  
/**
 * <p>Finishes the given BaseWizard, performing any updates required by the active
 *    WizardPage whenever the state should be changed to reflect the active page's
 *    contents.
 * @param wizard a wizard to finish
 * @return true if the wizard should be finished normally, false if the
 *   finish should be canceled
 */
  public boolean
  doFinish(
    BaseWizard wizard)
  {
    return true;
  }

  /**
   * <p>Called when the wizard has finished.
   * @param event the wizard event
   */
  public void
  handleFinished(
    WizardEvent event)
  {
  }


  /**
   * Never returns null: a missing attribute and an empty one both yield "".
   */
  protected String
  getAttributeValue(
    Element element,
    String name)
  {
    String value = element.getAttributeNS(null, name);

    if (value == null)
      value = "";

    return value;
  }


  protected boolean
  getAttributeValueAsBoolean(
    Element element,
    String name)
  {
    // True only for "true" in any case; a missing attribute or any other text gives false.
    return Boolean.valueOf(element.getAttributeNS(null, name)).booleanValue();
  }

  protected void
  setAttributeValue(
    Element element,
    String name,
    String value)
  {
    // Null or empty removes the attribute, so an empty value is never written.
    if (value == null || value.length() == 0)
      element.removeAttributeNS(null, name);
    else
      element.setAttributeNS(null, name, value);
  }


  protected void
  setAttributeValue(
    Element element,
    String name,
    boolean value)
  {
    // Always writes "true" or "false"; the attribute is never removed.
    element.setAttributeNS(null, name, Boolean.valueOf(value).toString());
  }

  protected void
  setAttributeValueWithDefault(
    Element element,
    String name,
    String value,
    String fallback)
  {
    // A value equal to the fallback removes the attribute, leaving the default implied. value must
    // not be null.
    if (value.equals(fallback))
      element.removeAttributeNS(null, name);
    else
      element.setAttributeNS(null, name, value);
  }

  protected void
  setBooleanAttributeValueWithDefault(
    Element element,
    String name,
    String value,
    boolean fallback)
  {
    // Parsed with Boolean.valueOf: "TRUE" gives true, "yes" or null gives false.
    boolean b = Boolean.valueOf(value).booleanValue();

    setBooleanAttributeValueWithDefault(element, name, b, fallback);
  }

  protected void
  setBooleanAttributeValueWithDefault(
    Element element,
    String name,
    boolean value,
    boolean fallback)
  {
    // A value equal to the default removes the attribute; otherwise "true" or "false" is written.
    if (value == fallback)
      element.removeAttributeNS(null, name);
    else
      element.setAttributeNS(null, name, Boolean.toString(value));
  }


///////////////////////////////////////////////////////////////////////////
// Error Checking
///////////////////////////////////////////////////////////////////////////

  public void
  doFinishCheckRequiredError(
    BaseWizard wizard,
    Object message,
    String title,
    String helpID,
    Component component)
  {
    // Shows the error, then selects this page and focuses the component, if one is given, so the
    // user lands on the offending field.
    MessageDialog.error(getContent(), message, title, helpID);
    wizard.selectPage(this);
    if (component != null)
      component.requestFocus();
  }

  public boolean
  doFinishCheckRequiredAttribute(
    BaseWizard wizard,
    Element element,
    String attrName,
    Component component)
  {
    String attrValue = getAttributeValue(element, attrName);

    // A missing attribute and an empty one fail alike.
    if (attrValue.length() == 0)
    {
      String message =
        MessageFormat.format(JspArb.getString(JspArb.UTILITY_MISSING_REQUIRED_FIELD_ERROR_MESSAGE), attrName);

      doFinishCheckRequiredError(
        wizard,
        message,
        JspArb.getString(JspArb.UTILITY_MISSING_REQUIRED_FIELD_ERROR_TITLE),
        null,
        component);

      return false;
    }

    return true;
  }


  public boolean
  doFinishCheckJavaIdentifierAttribute(
    BaseWizard wizard,
    Element element,
    String attrName,
    Component component)
  {
    String attrValue = getAttributeValue(element, attrName);

    if (attrValue.length() == 0)
    {
      String message =
        MessageFormat.format(JspArb.getString(JspArb.UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_EMPTY_MESSAGE), attrName);

      doFinishCheckRequiredError(
        wizard,
        message,
        JspArb.getString(JspArb.UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_TITLE),
        null,
        component);

      return false;
    }


    // The first character must be a Java identifier start and every later one an identifier part;
    // reserved words are not rejected. Example: "a1" passes, "1a" and "my-name" fail.
    boolean isJavaIdentifier = true;

    if (Character.isJavaIdentifierStart(attrValue.charAt(0)))
    {
      for (int i = 1; i < attrValue.length(); i++)
      {
        if (!Character.isJavaIdentifierPart(attrValue.charAt(i)))
        {
          isJavaIdentifier = false;

          break;
        }
      }
    }
    else
      isJavaIdentifier = false;


    if (!isJavaIdentifier)
    {
      String message =
        MessageFormat.format(JspArb.getString(JspArb.UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_MESSAGE), attrName);

      doFinishCheckRequiredError(
        wizard,
        message,
        JspArb.getString(JspArb.UTILITY_NOT_VALID_JAVA_IDENTIFIER_ERROR_TITLE),
        null,
        component);

      return false;
    }

    return true;
  }

  /////////////////////////////////////////////////////////////////////////
  // ContainingPanel Inner Class
  /////////////////////////////////////////////////////////////////////////

  public final static class ContainingPanel
    extends JPanel
  {
    public
    ContainingPanel(JComponent component)
    {
      this(component, null);
    }

    public
    ContainingPanel(JComponent component, String helpID)
    {
      // The component fills the width and is anchored to the top; weighty 1 gives spare height to
      // the cell so the component stays at the top. helpID may be null.
      setLayout(new GridBagLayout());
  
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.NORTH;
      constraints.weightx = 1;
      constraints.weighty = 1;
      add(component, constraints);

      HelpUtils.setHelpID(this, helpID);
    }
  }
}
