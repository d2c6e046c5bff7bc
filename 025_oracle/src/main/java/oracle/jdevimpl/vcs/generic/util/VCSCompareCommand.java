/*
 * Base command that compares the one selected file with an older revision, with subclasses
 * supplying the revision, the historical side and the history entry selector. locatablesValid
 * enables the command only when a compare viewer exists and the filtered selection is exactly one
 * locatable whose URL exists and is content-comparable. doitImpl then opens the history editor tab
 * when the history addin gives the element an editor weight. Otherwise it opens the compare
 * viewer, showing it later on the Swing event thread.
 */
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

public abstract class VCSCompareCommand
  extends ActionCommand
{
  /**
   * Set in the static block to the class name plus ".comparable", giving
   * "oracle.jdevimpl.vcs.generic.util.VCSCompareCommand.comparable".
   */
  private static final String COMPARABLE_LOCATABLE_PROPERTY;
  /**
   * Class objects cached on first use through loadClass.
   */
  private static Class historyAddinClass;
  private static Class vcsCompareCommandClass;
  
  public VCSCompareCommand(String commandId)
  {
    super(Ide.findCmdID(commandId).intValue());
    initializeCommandStyle(VCSCommandStyle.SINGLE);
  }
  
  protected boolean locatablesValid(VCSProfile profile)
  {
    // Without a compare viewer nothing can be shown, so the command is disabled.
    if (CompareViewer.get() == null) {
      return false;
    }
    try
    {
      Collection selection = getFilteredSelection(getOperands(profile));
      // Exactly one filtered operand is required; a null or multiple selection disables the
      // command.
      if ((selection == null) || (selection.size() != 1)) {
        return false;
      }
      Locatable[] locatables = (Locatable[])selection.toArray(new Locatable[1]);
      URL url = locatables[0].getURL();
      return (URLFileSystem.exists(url)) && (CompareViewer.isContentComparable(url));
    }
    catch (Exception e)
    {
      // Any failure is handed to the exception handler, and the command then reports itself
      // invalid.
      getExceptionHandler().handleException(e);
    }
    return false;
  }
  
  protected int doitImpl(VCSProfile profile)
    throws Exception
  {
    Collection selection = getFilteredSelection(getOperands(profile));
    // Relies on locatablesValid having passed; an empty selection would make locatables[0] throw
    // ArrayIndexOutOfBoundsException.
    Locatable[] locatables = (Locatable[])selection.toArray(new Locatable[selection.size()]);
    Object contextRevision = getContextRevision(profile, locatables[0]);
    if (hasHistoryEditorTab(locatables[0])) {
      return showHistoryTab(profile, locatables[0], contextRevision);
    }
    return showCompareViewer(profile, locatables[0], contextRevision);
  }
  
  protected int showHistoryTab(VCSProfile profile, Locatable source, Object revision)
    throws Exception
  {
    // A new Context built from the command's context becomes the command's context, and the source
    // node is set on it for the history view.
    Context historicalContext = new Context(getContext());
    setContext(historicalContext);
    if ((source instanceof Node)) {
      historicalContext.setNode((Node)source);
    }
    CompareContributor historicalContrib = getHistoricalContributor(profile, source, revision);
    if (historicalContrib != null)
    {
      CompareContributor currentContrib = getCurrentContributor(source);
      // Returns 1 to stop when both sides have no differences and the user declines to compare
      // anyway; this check runs only when a historical contributor exists.
      if ((contributorsIdentical(historicalContrib, currentContrib)) && (!CompareUtil.confirmIdenticalCompare())) {
        return 1;
      }
    }
    HistoryEntrySelector entrySelector = getHistoryEntrySelector(profile, source, revision);
    // The selector picks the history entry shown on the left-hand side.
    HistoryContext.setHistoryEntrySelectorLHS(historicalContext, entrySelector);
    HistoryManager.getHistoryManager().showHistory(historicalContext);
    return 0;
  }
  
  protected int showCompareViewer(VCSProfile profile, Locatable source, Object revision)
    throws Exception
  {
    final CompareContributor currentContrib = getCurrentContributor(source);
    final CompareContributor historicalContrib = getHistoricalContributor(profile, source, revision);
    // Both contributors are built on the calling thread, and only the viewer call is deferred to
    // the event thread.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        CompareViewer.get().show(historicalContrib, currentContrib);
      }
    });
    return 0;
  }
  
  protected CompareContributor getCurrentContributor(Locatable locatable)
    throws Exception
  {
    // A dirty text node is compared from its in-memory buffer, so unsaved edits appear; any other
    // locatable is compared from its URL.
    if (((locatable instanceof TextNode)) && (((TextNode)locatable).isDirty())) {
      return new TextNodeContributor((TextNode)locatable);
    }
    return new URLContributor(locatable.getURL());
  }
  
  protected abstract Object getContextRevision(VCSProfile profile, Locatable locatable)
    throws Exception;
  
  protected abstract CompareContributor getHistoricalContributor(VCSProfile profile, Locatable locatable, Object revision)
    throws Exception;
  
  protected abstract HistoryEntrySelector getHistoryEntrySelector(VCSProfile profile, Locatable locatable, Object revision)
    throws Exception;
  
  protected boolean hasHistoryEditorTab(Locatable locatable)
  {
    AddinManager addinManager = AddinManager.getAddinManager();
    HistoryAddin historyAddin = (HistoryAddin)addinManager.getAddin(historyAddinClass == null ? (historyAddinClass = loadClass("oracle.jdevimpl.history.HistoryAddin")) : historyAddinClass);
    // A NaN editor weight means the element gets no history tab; a locatable that is not an
    // Element is always treated as having one.
    if (((locatable instanceof Element)) && (Float.isNaN(historyAddin.getEditorWeight((Element)locatable)))) {
      return false;
    }
    return true;
  }
  
  private boolean contributorsIdentical(CompareContributor historical, CompareContributor current)
  {
    CompareModel model = CompareUtil.createCompareModel(historical, current);
    // A null compare model counts as not identical, so the user is not asked to confirm.
    return (model != null) && (model.getDifferences().length == 0);
  }
  
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so callers need no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  static
  {
    StringBuffer buffer = new StringBuffer();
    COMPARABLE_LOCATABLE_PROPERTY = buffer.append((vcsCompareCommandClass == null ? (vcsCompareCommandClass = loadClass("oracle.jdevimpl.vcs.generic.util.VCSCompareCommand")) : vcsCompareCommandClass).getName()).append(".comparable").toString();
  }
}
