package oracle.jdevimpl.jsp.wizards.taglib;

import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;

import oracle.bali.ewt.event.Cancelable;
import oracle.bali.ewt.wizard.ImageWizardPage;
import oracle.bali.ewt.wizard.Wizard;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardValidateListener;
import oracle.ide.Context;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Project;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.java.legacy.JotNames;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.jdevimpl.jsp.wizards.taglib.ui.CodeGenerationPanel;
import oracle.jdevimpl.jsp.wizards.taglib12.TagOptionsPanel1;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Builds a tag handler class and adds its tag to the library. The pages are welcome, tag and code
 * generation, plus handler options for descriptors newer than 1.1.
 */
public final class TagWizard extends Wizard implements WizardValidateListener
{

	//************************************
	//* Public Class Constants
	//*

	public static final String SKIP_BODY = "SKIP_BODY";
	public static final String EVAL_PAGE = "EVAL_PAGE";
	public static final String EVAL_BODY_TAG = "EVAL_BODY_TAG";
	public static final String EVAL_BODY_INCLUDE = "EVAL_BODY_INCLUDE";
	public static final String EVAL_BODY_AGAIN = "EVAL_BODY_AGAIN";
	public static final String EVAL_BODY_BUFFERED = "EVAL_BODY_BUFFERED";

	//************************************
	//* Private Variables
	//*

	private final TagPnl 					_tagPanel;
	private final TagOptionsPanel1 			_optionsPanel;
	private final CodeGenerationPanel 		_codeGenerationPanel;

	private String 							_key;
	private WizardWelcomePage				_welPage;
	private ImageIcon 						_icon;

	private final ImageWizardPage			_tagPage;
	private final ImageWizardPage			_optionsPage1;
	private final ImageWizardPage			_codeGenerationPage;

	private Context 						_context;
	private String[]						_imports;

	//************************************
	//* Initialization
	//*

	void init()
	{
		_key = "oracle.jdevimpl.jsp.wizards.taglib.TagWizard";	//NL USE_WIZARDSARB
		_welPage = new WizardWelcomePage(_key);
		_icon = (ImageIcon)WizardsArb.getIcon(107);
		_imports = new String[] {"javax.servlet.jsp.tagext.*", "javax.servlet.jsp.*", "java.io.PrintWriter"};
	}

	//************************************
	//* Public Class Variables
	//*

	public static boolean IS_12_TLD = true;
	public static boolean IS_20_TLD = true;

	private final TaglibNode				m_TaglibNode;
	private final Taglib					m_Taglib;

	public TagWizard(Context context) throws IOException
	{
		//Initialize the variables
		init();

		_context = context;

	    m_TaglibNode = (TaglibNode) _context.getNode();
		m_Taglib = m_TaglibNode.getTaglib();

		//if (ctx is from the old schema)
		if (m_TaglibNode.getDescriptorVersion().equals("http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd"))
		{
			IS_12_TLD = false;
			IS_20_TLD = false;
		}
		else
		{
			IS_12_TLD = true;
			IS_20_TLD = true;
		}

	    _tagPanel = new TagPnl(context);
	    _optionsPanel = new TagOptionsPanel1(context);
	    _codeGenerationPanel = new CodeGenerationPanel();

		_tagPage = new ImageWizardPage( _tagPanel,  _icon.getImage(), WizardsArb.getString(379));
		_optionsPage1 = new ImageWizardPage( _optionsPanel, _icon.getImage(), WizardsArb.getString(381));
		_codeGenerationPage = new ImageWizardPage( _codeGenerationPanel,  _icon.getImage(), WizardsArb.getString(380));

		// Only the tag and code generation pages are validated. The options page has no listener.
		_tagPage.addWizardValidateListener(this);
		_codeGenerationPage.addWizardValidateListener(this);

		// Pages are added in this order: welcome (unless hidden), tag, code generation, then
		// options.
		addWelcomePage();
		addPage(_tagPage);
		addPage(_codeGenerationPage);
		if (IS_12_TLD)
		{
			addPage( _optionsPage1 );
		}

		//Register the Help System for each Page
		HelpSystem.getHelpSystem().registerTopic((JComponent) _tagPage.getContent(), "f1_jsptagnewtag_html"); //NL USE_WIZARDSARB
		HelpSystem.getHelpSystem().registerTopic((JComponent) _codeGenerationPage.getContent(), "f1_jsptagcodegeneration_html"); //NL USE_WIZARDSARB
		HelpSystem.getHelpSystem().registerTopic((JComponent) _optionsPage1.getContent(), "f1_jsptaghandleroptions_html"); //NL USE_WIZARDSARB
	}

	/**
	 * Builds the tag handler class and adds the tag to the tag library
	 */
	public void finish()
	{
		TagBuilder builder = new TagBuilder(_context);
		Project project = _context.getProject();
		String tagClassName = null;
		try
		{
			//Build the source file
			SourceClass cls = builder.createTagClass(_imports, _tagPanel.getTagClassName(), _tagPanel.getPackageName(), _codeGenerationPanel.useInterface(), _codeGenerationPanel.getImplemenationString(), _codeGenerationPanel.useTryCatchFinally());

			tagClassName = cls.getQualifiedName();

			// SimpleTag-based handlers get only the simple-tag methods. The classic
			// start/after-body/end methods below are not generated for them.
			if (_codeGenerationPanel.getImplemenationString().equals("SimpleTagSupport"))
			{
				//Add the doTag() Method
				TagMethods.addDoTag(cls);
			}
			else if (_codeGenerationPanel.getImplemenationString().equals("SimpleTag"))
			{
				//Add the getParent, setParent, doTag() Method
				TagMethods.addSimpleTagMethods(cls);
			}
			else
			{
				//If the Action has no body
				if(!builder.hasBody(cls))
				{
					//If the Action is an iteration tag
					if(builder.isIterationTag(cls) && IS_12_TLD )
					{
						// Without a body, doStartTag returns SKIP_BODY so the container never
						// evaluates body content.
						TagMethods.getStartTagMethod(cls, SKIP_BODY, !_codeGenerationPanel.useInterface());
						TagMethods.getDoAfterBody( cls, SKIP_BODY, false );
						TagMethods.getEndTagMethod( cls, EVAL_PAGE );
					}
					//If the Action is not an iteration tag and an no body tag
					else
					{
						TagMethods.getStartTagMethod(cls, SKIP_BODY, !_codeGenerationPanel.useInterface());
						TagMethods.getEndTagMethod( cls, EVAL_PAGE );
					}

					//If the interface was selected
					if(_codeGenerationPanel.useInterface())
					{
					    //Add the Parent methods
					    TagMethods.addParentMethods(cls);
					    TagMethods.addPageContextMethods(cls);
					    TagMethods.addReleaseMethod(cls);
					}
				}
				//The action has a body
				else
				{
					//JSP 1.2 Specification
					if ( IS_12_TLD )
					{
						// EVAL_BODY_BUFFERED and EVAL_BODY_AGAIN were added in JSP 1.2. The 1.1
						// branch below uses EVAL_BODY_INCLUDE and EVAL_BODY_TAG instead.
						TagMethods.getStartTagMethod(cls, EVAL_BODY_BUFFERED, !_codeGenerationPanel.useInterface());
						TagMethods.getDoAfterBody(cls, EVAL_BODY_AGAIN, !_codeGenerationPanel.useInterface());
						TagMethods.getEndTagMethod(cls, EVAL_PAGE);
					}
					//JSP 1.1 Specification
					else
					{
						TagMethods.getStartTagMethod(cls, EVAL_BODY_INCLUDE, !_codeGenerationPanel.useInterface());
						TagMethods.getDoAfterBody(cls, EVAL_BODY_TAG, !_codeGenerationPanel.useInterface());
						TagMethods.getEndTagMethod(cls, EVAL_PAGE);
					}

					//If the interface was selected
					if(_codeGenerationPanel.useInterface())
					{
					    //Add the BodyTag Information
					    TagMethods.addBodyTagInformation(cls);
					}
				}
			}

			//If the 'Use a try catch finally solution' option was selected
			if(_codeGenerationPanel.useTryCatchFinally())
			{
				//Add the try catch finally code
    			TagMethods.addTryCatchFinally(cls);
			}

			//If the 'Use a Parent Tag' option was selected
			if ( _codeGenerationPanel.useParentTag() )
			{
				TagMethods.addParentTag( cls, _codeGenerationPanel.getParentTagType(), _codeGenerationPanel.getParentTagVariable() );
			}
			// The commit happens only if every generation step succeeded. Any exception aborts the
			// whole class edit.
			builder.commitTransaction();
		}
		catch ( Exception e)
		{
			builder.abortTransaction();
			JOptionPane.showMessageDialog(this,
										  e.toString(),
										  WizardsArb.getString(386),
										  JOptionPane.ERROR_MESSAGE);
			return;
		}
		// This runs only when generation succeeded, so tagClassName is set.
		builder.addTagsToNode(m_Taglib,
							  project,
							  _tagPanel.getDescription(),
							  _tagPanel.getTagName(),
							  tagClassName,
							  _tagPanel.getBodySelection(),
							  _optionsPanel.getSmallIcon(),
				 			  _optionsPanel.getLargeIcon(),
							  _optionsPanel.getDisplayName(),
				 			  _optionsPanel.getExample()
				 			 );
		//set last created Java Package for filtering purposes
		JavaProject.getInstance( project ).setMostRecentPackage(_tagPanel.getPackageName());
	}

	/**
	 * Wizard Validate This panel
	 *
	 * @param event the Wizard Event
	 */
	public void wizardValidatePage(WizardEvent event)
	{
		// Checks run in order and the first failure sets the message. On the tag page the class
		// name is checked before the tag name.
		boolean canContinue = true;
		String message = null;
		if(event.getPage() == _tagPage)
		{
			// Validate Tag Class Name.
			if(!JotNames.isValidClassName(_tagPanel.getTagClassName()))
			{
				canContinue = false;
				message = WizardsArb.getString(382);
			}
			else if(!JotNames.isValidIdentifier(_tagPanel.getTagName()))
			{
				canContinue = false;
				message = WizardsArb.getString(383);
			}
		}
		else if(event.getPage() == _codeGenerationPage)
		{
			if (_codeGenerationPanel.useParentTag())
			{
				// Validate the parent tag type
				if (_codeGenerationPanel.getParentTagType() == null)
				{
					canContinue = false;
					message = WizardsArb.getString(384);
				}
				// Validate the parent tag variable
				else if (!JotNames.isValidIdentifier(_codeGenerationPanel.getParentTagVariable()))
				{
					canContinue = false;
					message = WizardsArb.getString(385);
				}
			}
			if (canContinue)
			{
				// Once the code generation page passes, the tag name is copied into the options
				// panel as its display name.
				_optionsPanel.setDisplayName(_tagPanel.getTagName());
			}
		}

		//If we failed the validation test
		if(!canContinue)
		{
			//Display the error message
			JOptionPane.showMessageDialog(this,
										  message,
										  WizardsArb.getString(386),
										  JOptionPane.ERROR_MESSAGE);
			//Cancel the event
			Cancelable cancelable = (Cancelable)event;
			// Cancelling the event keeps the wizard on the failing page after the error dialog.
			cancelable.cancel();
		}
	}

	public void addWelcomePage()
	{
		// A hidden welcome page is never added, so the tag page comes first.
		if (!_welPage.isHidden())
        {
            _welPage.setTitle(WizardsArb.getString(387));
            _welPage.setDescription( WizardsArb.getString(388));
            _welPage.setImage( _icon.getImage());
            ImageWizardPage welImgPage = _welPage.getWizardPage();
            welImgPage.setLabel(WizardsArb.getString(390));
			//Register the Help System for the Welcome Page
			HelpSystem.getHelpSystem().registerTopic((JComponent) welImgPage.getContent(), "f1_jsptaghandlerwelcome_html"); //NL USE_WIZARDSARB
            addPage(welImgPage);
        }
	}

    public boolean getMustFinish()
    {
        boolean result = false;
        // This is true only while the welcome page is the selected page.
        result = (getSelectedPage() instanceof oracle.ide.wizard.WizardWelcomePage);
        return result;
    }

    public boolean isHidden()
    {
        return _welPage.isHidden();
    }

    boolean validateGeneralPage()
    {
        return true;
    }


}
