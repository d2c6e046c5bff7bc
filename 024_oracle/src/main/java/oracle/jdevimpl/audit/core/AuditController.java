/*
 * Drives an IDE action that audits what the user has chosen. update recomputes the action's
 * enabled state and name from the context, and handleEvent builds an Auditor for that context and
 * starts it. update must run before handleEvent, because handleEvent works from the context and
 * label that update last cached in lastContext and lastLabel, not from the context it is passed.
 * The model type factory decides which elements can be audited and how they are labelled. When no
 * profile is fixed, a dialog asks for one on each run, and the audit log page both decides
 * readiness for a label and receives the auditor, model and label when a run starts.
 */
package oracle.jdevimpl.audit.core;

import java.util.List;

import javax.swing.Action;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.Editor;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.util.Log;
import oracle.javatools.util.UnexpectedExceptionError;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdeveloper.audit.model.Location;
import oracle.jdeveloper.audit.model.ModelType;
import oracle.jdeveloper.audit.model.ModelTypeFactory;
import oracle.jdeveloper.audit.service.AuditModel;
import oracle.jdeveloper.audit.service.Auditor;
import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.log.AuditLogPage;
import oracle.jdevimpl.audit.model.ProjectModelAdapter;
import oracle.jdevimpl.audit.profile.AuditDialog;
import oracle.jdevimpl.audit.util.Strings;

public class AuditController implements Controller
{
    /**
     * The action's current name becomes the base label. It is also stored under NoCtxName unless a
     * value is already there. A null factory is replaced through createFactory, and the controller
     * then registers itself on the action.
     */
    private AuditController( IdeAction action, ModelTypeFactory factory,
        Profile profile )
    {
        baseLabel = (String)action.getValue( Action.NAME );
        this.factory = factory != null ? factory : createFactory();
        this.profile = profile;

        if( action.getValue( "NoCtxName" ) == null )
        {
            action.putValue( "NoCtxName", baseLabel );
        }

        action.addController( this );
    }

    /**
     * Each factory method creates and registers a new controller. A null factory selects the
     * default factory, and a null profile means one is asked for on each run.
     */
    public static AuditController createController( IdeAction action )
    {
        return( new AuditController(action,null,null) );
    }

    public static AuditController createController( IdeAction action,
        ModelTypeFactory factory )
    {
        return( new AuditController(action,factory,null) );
    }

    public static AuditController createController( IdeAction action,
        ModelTypeFactory factory, Profile profile )
    {
        return( new AuditController(action,factory,profile) );
    }

    public String getBaseLabel( )
    {
        return( baseLabel );
    }

    public String getSingleSelectionLabel( )
    {
        // update passes this string to Strings.toString with lastLabel as its only argument to
        // build the action's name.
        return( singleSelectionLabel != null
            ? singleSelectionLabel : getBaseLabel() );
    }

    public void setSingleSelectionLabel( String singleSelectionLabel )
    {
        this.singleSelectionLabel = singleSelectionLabel ;
    }

    public String getMultipleSelectionLabel( )
    {
        // This text is never formatted itself: update stores it as lastLabel, which then becomes
        // the argument of the single-selection label.
        return( multipleSelectionLabel != null
            ? multipleSelectionLabel : getBaseLabel() );
    }

    public void setMultipleSelectionLabel( String multipleSelectionLabel )
    {
        this.multipleSelectionLabel = multipleSelectionLabel;
    }

    public ModelTypeFactory getFactory( )
    {
        return( factory );
    }

    public Profile getProfile( )
    {
        return( profile );
    }

    public void setProfile( Profile profile )
    {
        this.profile = profile;
    }

    /**
     * Used by the constructor when no factory is given, and again by update if the held factory is
     * still null.
     */
    protected ModelTypeFactory createFactory( )
    {
        return( AuditManager.getAuditManager().createDefaultModelTypeFactory() );
    }

    protected Profile createProfile( )
    {
        // The dialog starts from the label of the last update. A null result makes handleEvent
        // return true without auditing.
        return( new AuditDialog(lastLabel).show() );
    }

    protected boolean isRunnable( String label )
    {
        return( AuditLogPage.isReady(label) );
    }

    protected void run( String label, Auditor auditor, AuditModel model )
    {
        // The log page receives the auditor, model and label before the audit is started.
        AuditLogPage.instance( auditor, model, label );
        auditor.runAsynchronously();
    }

    public boolean update( IdeAction action, Context context )
    {
        // Unlike handleEvent, update retries createFactory when no factory is held. If that also
        // yields null, false is returned and the action is left as it was.
        ModelTypeFactory factory = getFactory();

        if( factory == null )
        {
            factory = createFactory();
        }

        if( factory == null )
        {
            return( false );
        }

        LOG.trace( "updating root controller for {0}", context );

        // Get context
        final Workspace workspace = context.getWorkspace();
        final Project project = context.getProject();
        final Node node = context.getNode();
        // With an editor view the array stays empty, which sends the context to the node branch
        // below.
        Element[] selection = NO_ELEMENTS;

        // Selection is ignored when the view is an editor
        if( !(context.getView() instanceof Editor) )
        {
            selection = context.getSelection();
        }

        // Determine which label to use
        boolean enabled;

        // With several elements, the action is enabled only if the log page is ready for the
        // multiple-selection label and every element has a model type that reports it auditable.
        // For example, three selected files where the second has no model type stop the loop at
        // that file and leave the action disabled.
        if( selection.length > 1 )
        {
            lastContext = context;
            lastLabel = getMultipleSelectionLabel();
            enabled = isRunnable( lastLabel );

            if( enabled )
            {
                for( int i = 0; i < selection.length; ++i )
                {
                    Element element = selection[i];
                    ModelType type = factory.getModelType(
                        element, node, project, workspace );
                    LOG.trace(
                        "type {0} corresponds to {1}: {2}", type,
                        element.getClass(), element );

                    if( type == null ||
                        !type.isAuditable(element,node,project,workspace) )
                    {
                        enabled = false;
                        break;
                    }
                }
            }
        }
        else if( selection.length == 1 )
        {
            // For one element, a missing model type always disables the action, and the element's
            // own short label is used instead.
            Element element = selection[0];

            if( element != null )
            {
                ModelType type = factory.getModelType(
                    element, node, project, workspace );
                LOG.trace(
                    "type {0} corresponds to {1}: {2}", type,
                    element.getClass(), element );
                lastContext = context;

                if( type != null )
                {
                    lastLabel = type.label( element, node, project, workspace );
                    enabled = isRunnable( lastLabel ) &&
                        type.isAuditable( element, node, project, workspace );
                }
                else
                {
                    lastLabel = element.getShortLabel();
                    enabled = false;
                }
            }
            else
            {
                // lastContext and lastLabel keep the values from the previous update in this case.
                Log.error( "null element in selection" );
                enabled = false;
            }
        }
        else if( node != null )
        {
            // With nothing selected, the node itself is the element checked, serving as its own
            // node.
            ModelType type = factory.getModelType(
                node, node, project, workspace );
            LOG.trace(
                "type {0} corresponds to {1}: {2}", type, node.getClass(),
                node );
            lastContext = context;

            if( type != null )
            {
                lastLabel = type.label( node, node, project, workspace );
                // Only this branch checks the label for null, and a null label disables the action
                // before isRunnable sees it.
                enabled = lastLabel != null && isRunnable(lastLabel) &&
                    type.isAuditable( node, node, project, workspace );
            }
            else
            {
                lastLabel = node.getShortLabel();
                enabled = false;
            }
        }
        else
        {
            // Neither lastContext nor lastLabel is reset here, so the name set below can still
            // carry the label of an earlier context.
            enabled = false;
        }

        LOG.trace( "action enabled {0}, label {1}", enabled, lastLabel );
        action.setEnabled( enabled );

        // Update action
        String s = getBaseLabel();

        // If lastLabel is null or empty, the action keeps the plain base label.
        if( lastLabel != null && lastLabel.length() > 0 )
        {
            s = Strings.toString( getSingleSelectionLabel(),
                new Object[]{ lastLabel } );
        }

        // Set name
        action.putValue( Action.NAME, s );
        return( true );
    }

    public boolean handleEvent( IdeAction action, Context context )
    {
        LOG.trace( "handling event for {0} on {1}", action, context );
        ModelTypeFactory factory = getFactory();

        if( factory == null )
        {
            return( false );
        }

        // Use the context and label cached by the last update
        context = lastContext;
        String label = lastLabel;

        // If update has never run, lastContext is null and the first call on it throws, which the
        // catch below wraps.
        try
        {
            Auditor auditor = AuditManager.getAuditManager()
                .createAuditor( factory );
            Workspace workspace = context.getWorkspace();
            Project project = context.getProject();
            Node n = context.getNode();
            Element[] selection = NO_ELEMENTS;

            // Selection is ignored when the view is an editor
            if( !(context.getView() instanceof Editor) )
            {
                selection = context.getSelection();
            }

            // Without a node, each selected element is added one at a time with a null node. With
            // a node but no selection, the node is audited on its own; otherwise the whole
            // selection is added under the node.
            if( n == null )
            {
                for( int i = 0; i < selection.length; ++i )
                {
                    auditor.addElement(
                        selection[i], n, project, workspace );
                }
            }
            else
            {
                if( selection.length == 0 )
                {
                    auditor.addElement( n, n, project, workspace );
                }
                else
                {
                    auditor.addElements(
                        selection, n, project, workspace );
                }
            }

            // This is checked only when assertions are enabled, and its message is formatted only
            // if the check fails.
            assert !auditor.getLocations().isEmpty()
                : Log.format( "nothing auditable, context {0}",
                    new Object[]{ context } );
            // A profile held by the controller takes precedence. Otherwise createProfile asks for
            // one, and a null answer ends the event as handled without running anything.
            Profile _profile = profile;

            if( _profile == null )
            {
                _profile = createProfile();
            }

            if( _profile == null )
            {
                return( true );
            }

            auditor.setProfile( _profile );
            // The model is added as a listener before run starts the audit.
            DefaultAuditModel model = new DefaultAuditModel(factory,_profile);
            auditor.addAuditListener( model );
            final List locations = auditor.getLocations();

            // When exactly one location is audited and its model is a ProjectModelAdapter, that
            // location's project is opened first.
            if( locations.size() == 1 )
            {
                Location location = (Location)locations.get( 0 );

                if( location.getModel() instanceof ProjectModelAdapter )
                {
                    location.getProject().open();
                }
            }

            run( label, auditor, model );
            return( true );
        }
        catch( Throwable ex )
        {
            // Any Throwable, including a failed assertion, is logged and rethrown wrapped in
            // UnexpectedExceptionError.
            Log.error( "Unexpected exception during audit: {1}", ex );
            throw( new UnexpectedExceptionError(ex) );
        }
    }

    public String toString( )
    {
        return( "AuditController \"" + getBaseLabel() + "\"" );
    }

    private String baseLabel;
    private String singleSelectionLabel;
    private String multipleSelectionLabel;
    private ModelTypeFactory factory;
    private Profile profile;
    /**
     * Written by update and read by the next handleEvent; both lastContext and lastLabel are
     * shared across calls.
     */
    private Context lastContext;
    private String lastLabel;

    private static final Log LOG = new Log( "controller" );
    private static final Element[] NO_ELEMENTS = new Element[0];
}
