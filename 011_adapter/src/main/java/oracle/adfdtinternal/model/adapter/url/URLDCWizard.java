package oracle.adfdtinternal.model.adapter.url;

import java.util.HashMap;

import javax.naming.Context;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

import oracle.adf.model.adapter.AbstractDefinition;
import oracle.adf.model.adapter.DTContext;
import oracle.adf.model.adapter.MetaDef;
import oracle.adf.model.connection.url.ChallengeAuthentication;
import oracle.adf.model.connection.url.URLProviderFactory;
import oracle.adfdtinternal.model.adapter.url.resource.URLDtRes;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardPage;

/**
 * The wizard that creates a URL data control. Its pages, each checked by its validator when it is
 * left: the source (name, connection, query; URLDCWizard$4), a new connection, tested against the
 * end point (URLDCWizard$3), the query's parameter values (URLDCWizard$2) and the data format,
 * whose data may be validated against a schema (URLDCWizard$1); then the summary. Finishing binds
 * the new connection and adds the definition to the IDE's data-control metadata.
 */
public class URLDCWizard
{
  private final URLSourcePanel mUrlSourcePanel = new URLSourcePanel();
  private final URLConnectionPanel mUrlConnPanel = new URLConnectionPanel();
  private final URLParamPanel mUrlParamPanel = new URLParamPanel();
  private final URLTypePanel mUrlTypePanel = new URLTypePanel();
  private final URLFinishPanel mFinishPanel = new URLFinishPanel();

  private final WizardPage mWizPageOne = new WizardPage(mUrlSourcePanel);
  private final WizardPage mWizPageTwo = new WizardPage(mUrlConnPanel);
  private final WizardPage mWizPageThree = new WizardPage(mUrlParamPanel);
  private final WizardPage mWizPageFour = new WizardPage(mUrlTypePanel);
  private final WizardPage mWizPageFive = new WizardPage(mFinishPanel);
  private final Wizard mWizard = new Wizard();

  /** The definition made by the format page. */
  AbstractDefinition mDCDef;

  public URLDCWizard()
  {
    mWizPageOne.addWizardValidateListener(new URLDCWizard$4(this));
    mWizPageTwo.addWizardValidateListener(new URLDCWizard$3(this));
    mWizPageThree.addWizardValidateListener(new URLDCWizard$2(this));
    mWizPageFour.addWizardValidateListener(new URLDCWizard$1(this));
    mWizPageThree.setEnabled(false);
    mWizard.addPage(mWizPageOne);
    mWizard.addPage(mWizPageTwo);
    mWizard.addPage(mWizPageThree);
    mWizard.addPage(mWizPageFour);
    mWizard.addPage(mWizPageFive);
  }

  public Wizard getWizard()
  {
    return mWizard;
  }

  /**
   * Finishes the wizard: true when it made the data control.
   */
  public boolean finish() throws Exception
  {
    if (!mWizard.doFinish() || mDCDef == null)
      return false;
    if (mFinishPanel.connName != null)
      getConnectionCtx().bind(mFinishPanel.connName, newConnection());
    new MetaDef("jdev").addDataControlDefinition(mDCDef);
    return true;
  }

  /**
   * The connection the connection page described and tested.
   */
  private Object newConnection() throws Exception
  {
    BasicAttributes attributes = new BasicAttributes();
    attributes.put(new BasicAttribute("name", mFinishPanel.connName));
    attributes.put(new BasicAttribute("url", mFinishPanel.urlEndPoint));
    ChallengeAuthentication authentication =
      new ChallengeAuthentication(mFinishPanel.realm, !mFinishPanel.connAuthType.equalsIgnoreCase(URLDtRes.getString(37)));
    String userName = mFinishPanel.userName;
    String password = mFinishPanel.password;
    if ((userName != null) && (userName.trim().length() != 0) && (password != null) && (password.trim().length() != 0))
    {
      HashMap credentials = new HashMap();
      credentials.put("username", userName);
      credentials.put("password", password);
      authentication.loadCredentials(credentials);
      attributes.put(new BasicAttribute("authentication", authentication));
    }
    return new URLProviderFactory().newInstance(attributes, null);
  }

  private Context getConnectionCtx()
  {
    return DTContext.getInstance().getConnectionContext();
  }

  /**
   * A data control name is a Java identifier: it names the data control's bean.
   */
  private boolean checkValidDCName(String name)
  {
    if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
      return false;
    for (int i = 1; i < name.length(); i++)
      if (!Character.isJavaIdentifierPart(name.charAt(i)))
        return false;
    return true;
  }

  static URLSourcePanel getUrlSourcePanel(URLDCWizard wizard)
  {
    return wizard.mUrlSourcePanel;
  }

  static URLConnectionPanel getUrlConnPanel(URLDCWizard wizard)
  {
    return wizard.mUrlConnPanel;
  }

  static URLParamPanel getUrlParamPanel(URLDCWizard wizard)
  {
    return wizard.mUrlParamPanel;
  }

  static URLTypePanel getUrlTypePanel(URLDCWizard wizard)
  {
    return wizard.mUrlTypePanel;
  }

  static URLFinishPanel getFinishPanel(URLDCWizard wizard)
  {
    return wizard.mFinishPanel;
  }

  static WizardPage getWizPageTwo(URLDCWizard wizard)
  {
    return wizard.mWizPageTwo;
  }

  static WizardPage getWizPageThree(URLDCWizard wizard)
  {
    return wizard.mWizPageThree;
  }

  static Context getConnectionCtx(URLDCWizard wizard)
  {
    return wizard.getConnectionCtx();
  }

  static boolean checkValidDCName(URLDCWizard wizard, String name)
  {
    return wizard.checkValidDCName(name);
  }
}
