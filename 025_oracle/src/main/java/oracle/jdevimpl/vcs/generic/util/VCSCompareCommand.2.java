package oracle.jdevimpl.vcs.generic.util;

import java.net.URL;
import java.util.Collection;

import javax.swing.SwingUtilities;

import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Element;
import oracle.ide.model.Locatable;
import oracle.ide.model.Node;
import oracle.ide.model.TextNode;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.CompareModel;
import oracle.jdeveloper.compare.CompareViewer;
import oracle.jdeveloper.compare.TextNodeContributor;
import oracle.jdeveloper.compare.URLContributor;
import oracle.jdeveloper.history.HistoryContext;
import oracle.jdeveloper.history.HistoryEntrySelector;
import oracle.jdeveloper.history.HistoryManager;
import oracle.jdeveloper.vcs.generic.ActionCommand;
import oracle.jdeveloper.vcs.generic.VCSProfile;
import oracle.jdeveloper.vcs.spi.VCSCommandStyle;
import oracle.jdevimpl.compare.CompareUtil;
import oracle.jdevimpl.history.HistoryAddin;

/**
 * Compares a single selected file with a revision. It opens the history editor tab where one
 * exists, otherwise the compare viewer.
 */
public abstract class VCSCompareCommand extends ActionCommand {

    private final static String COMPARABLE_LOCATABLE_PROPERTY =
        VCSCompareCommand.class.getName() + ".comparable";

    public VCSCompareCommand(String id) {
        super(Ide.findCmdID(id).intValue());
        initializeCommandStyle(VCSCommandStyle.SINGLE);
    }

    /**
     * Enabled only when a compare viewer exists and exactly one filtered locatable is selected.
     * That locatable must exist and have comparable content. Any exception is passed to the
     * handler and disables the command.
     */
    protected boolean
      locatablesValid( 
        VCSProfile profile
        ) 
    {
        if (CompareViewer.get() == null) {
          return false;
        }
        try {
            Collection locatables =
                getFilteredSelection(getOperands(profile));

            if (locatables == null || locatables.size() != 1) {
                return false;
            }

            Locatable[] locatablesArray =
                (Locatable[])locatables.toArray(new Locatable[1]);

            URL locatableURL = locatablesArray[0].getURL();

            return URLFileSystem.exists(locatableURL) &&
              CompareViewer.isContentComparable(locatableURL);
        } catch (Exception e) {
            getExceptionHandler().handleException(e);
            return false;
        }
    }


    /**
     * Relies on locatablesValid having ensured exactly one locatable, so only index 0 is used.
     */
    protected int
      doitImpl( 
        VCSProfile profile
        ) 
      throws Exception 
    {
        Collection locatables = 
          getFilteredSelection(getOperands(profile));

        Locatable[] locatablesArray = 
          (Locatable[])locatables.toArray(new Locatable[locatables.size()]);

        final Object contextRevision = 
          getContextRevision(profile, locatablesArray[0]);

        if (hasHistoryEditorTab(locatablesArray[0])) {
            return showHistoryTab(profile, locatablesArray[0], 
                                 contextRevision);
        } 
        
        return showCompareViewer(profile, locatablesArray[0], 
                                  contextRevision);
    }


    /**
     * Returns 1 when the user declines an identical compare, and 0 once the history view is shown.
     */
    protected int 
      showHistoryTab(
        VCSProfile profile,
        Locatable locatable,
        Object baseRevision
        )
      throws Exception 
    {
        // make a copy of the original context:
        Context context = new Context(getContext());
        setContext(context);

        if (locatable instanceof Node) {
            context.setNode((Node)locatable);
        }

        // if it will be identical to current, ask the user for confirmation.
        final CompareContributor historicalContrib = 
          getHistoricalContributor(profile, locatable, baseRevision);

        // A null historical contributor skips the identical-content check and goes straight to the
        // history view.
        if (historicalContrib != null) {
            final CompareContributor currentContrib = 
              getCurrentContributor(locatable);

            if (contributorsIdentical(historicalContrib,
                                      currentContrib) && 
                !oracle.jdevimpl.compare.CompareUtil.confirmIdenticalCompare())
            {
                  return 1;// abort
            }
        }

        HistoryEntrySelector entrySelector = 
          getHistoryEntrySelector(profile, locatable, baseRevision);

        HistoryContext.setHistoryEntrySelectorLHS(context, entrySelector);
        HistoryManager.getHistoryManager().showHistory(context);

        return 0;
    }


    /**
     * Both contributors are built on the calling thread. Only the display is deferred to the Swing
     * event thread.
     */
    protected int showCompareViewer(VCSProfile profile,
                                    Locatable locatable,
                                    final Object baseRevision) throws Exception {
        final CompareContributor currentContrib =
            getCurrentContributor(locatable);

        final CompareContributor historicalContrib =
            getHistoricalContributor(profile, locatable, baseRevision);

        SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    CompareViewer.get().show(historicalContrib,
                                             currentContrib);
                }
            });

        return 0;
    }

    /**
     * A dirty TextNode is compared from memory, so unsaved edits appear. Otherwise the saved
     * content at its URL is used.
     */
    protected CompareContributor
      getCurrentContributor(
        Locatable locatable
      ) 
      throws Exception 
    {        
        if (locatable instanceof TextNode && 
            ((TextNode)locatable).isDirty())
        {
            return new TextNodeContributor((TextNode)locatable);
        } 
        
        return new URLContributor(locatable.getURL());
    }


    protected abstract Object
      getContextRevision( 
        VCSProfile profile,
        Locatable locatable
        )
      throws Exception;


    protected abstract CompareContributor
      getHistoricalContributor( 
        VCSProfile profile,
        Locatable locatable,
        Object baseRevision
      ) 
      throws Exception;


    protected abstract HistoryEntrySelector
      getHistoryEntrySelector( 
        VCSProfile profile,
        Locatable locatable,
        Object baseRevision
        ) 
      throws Exception;


    /**
     * An editor weight of NaN means the history add-in offers no tab for that element. Non-Element
     * locatables are assumed to have one.
     */
    protected boolean
      hasHistoryEditorTab( 
        Locatable locatable
      ) 
    {
        HistoryAddin historyAddin =
            (HistoryAddin)AddinManager.getAddinManager().getAddin( HistoryAddin.class);

        if (locatable instanceof Element &&
            Float.isNaN(historyAddin.getEditorWeight((Element)locatable)))
        {
            return false;
        }

        return true;
    }


    /**
     * A null model counts as not identical, so no confirmation is requested.
     */
    private boolean
      contributorsIdentical(
        CompareContributor baseContrib,
        CompareContributor currentContrib
        )
    {
        CompareModel model =
            oracle.jdevimpl.compare.CompareUtil.createCompareModel(baseContrib,
                                                                   currentContrib);

        return model != null && model.getDifferences().length == 0;
    }
}
