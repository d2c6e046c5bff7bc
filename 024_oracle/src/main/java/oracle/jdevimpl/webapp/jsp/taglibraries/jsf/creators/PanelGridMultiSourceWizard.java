package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators;

import java.util.ArrayList;
import java.util.List;

import oracle.jdevimpl.webapp.wizards.multisource.MultiSourcePageProvider;
import oracle.jdevimpl.webapp.wizards.multisource.MultiSourceWizard;
import oracle.jdevimpl.webapp.wizards.multisource.MultiSourceWizardPageProvider;

/**
 * Wizard used for setting Validator and Converter for a PanelGridNode.
 */
public class PanelGridMultiSourceWizard extends MultiSourceWizard
{

  public PanelGridMultiSourceWizard()
  {
    super();
    // Initialize pagecreators providers
    _createPanelGridWizardPageProvider();
  }

  /**
   * Turns the validator page on or off through its page provider. The converter method below does
   * the same for the converter page.
   */
  public void enableValidator(boolean enable)
  {
    _provider.getValidatorPageProvider().setEnabled(enable);
  }
  
  public void enableConverter(boolean enable)
  {
    _provider.getConverterPageProvider().setEnabled(enable);
  }
  
  public Object getSelectedValidator()
  {
    return _provider.getSelectedValidator();
  }
  
  public Object getSelectedConverter()
  {
    return _provider.getSelectedConverter();
  }

  public MultiSourceWizardPageProvider getMultiNodeWizardPageProvider()
  {
    return _provider;
  }

  /**
   * Create the class specific provider
   */
  private void _createPanelGridWizardPageProvider()
  {
    _provider = new PanelGridMultiNodeWizardPageProvider();
  }

  /**
   * Inner class that extends the MultiSourceWizardPageProvider and
   * provides the Validator and Converter pages.
   */
  private static class PanelGridMultiNodeWizardPageProvider extends
                                                           MultiSourceWizardPageProvider
  {
    public PanelGridMultiNodeWizardPageProvider()
    {
      super();
    }

    public MultiSourcePageProvider getValidatorPageProvider()
    {
      return _validatorPageProvider;
    }
    
    public MultiSourcePageProvider getConverterPageProvider()
    {
      return _converterPageProvider;
    }
    
    /**
     * Both providers are built when their fields are initialised. The null checks drop whichever
     * is absent, and the list keeps validator before converter.
     */
    protected List getMultiNodePageProviders()
    {
      List p = new ArrayList(2);
      if (_validatorPageProvider != null)
        p.add(_validatorPageProvider);
      if (_converterPageProvider != null)
        p.add(_converterPageProvider);
      return p;
    }

    /**
     * Returns the title of this wizard
     * 
     * @return The title of this wizard
     */
    public String getWizardTitle()
    {
      return "Advanced Properties";
    }

    Object getSelectedValidator()
    {
      // Returns whatever validator the validator page currently holds.
      return _validatorPageProvider.getCurrentValidator();
    }
    
    Object getSelectedConverter()
    {
      return _converterPageProvider.getCurrentConverter();
    }

    /** Our converter/validator page providers */
    private ValidatorPageProvider _validatorPageProvider = new ValidatorPageProvider();
    private ConverterPageProvider _converterPageProvider = new ConverterPageProvider();
  }


  // cache of our multi-node wizard page provider
  private PanelGridMultiNodeWizardPageProvider _provider;
}
