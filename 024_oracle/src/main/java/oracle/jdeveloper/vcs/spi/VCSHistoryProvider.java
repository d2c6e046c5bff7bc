package oracle.jdeveloper.vcs.spi;

import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.history.HistoryProvider;

/**
 * A simple VCS history provider structure, used by extensions to describe
 * their history capabilities to the IDE.  It holds a
 * {@link oracle.jdeveloper.history.HistoryProvider}, an optional
 * {@link IdeAction} for showing version history, and an optional
 * {@link VCSUserFilterSubstitution}.
 */

public class VCSHistoryProvider
{
  /**
   * All three fields are fixed at construction. No field is checked for null, so each getter
   * returns exactly what was passed in.
   */
  private final HistoryProvider _historyProvider;
  private final IdeAction _versionHistoryAction;
  private final VCSUserFilterSubstitution _userSubstitution;

  /**
   * Creates an instance with a null {@link IdeAction} and a null
   * {@link VCSUserFilterSubstitution}.
   * @param historyProvider {@link HistoryProvider} instance which is capable
   * of obtaining VCS history information.
   */
	
	public VCSHistoryProvider( HistoryProvider historyProvider)
	{
    // Delegates with a null action and a null substitution, so getVersionHistoryAction and
    // getVersioningUserSubstitution return null.
    this( historyProvider, null, null );
	}
	
  /**
   * Creates an instance with a null {@link VCSUserFilterSubstitution}.
   * @param historyProvider See
   * {@link #VCSHistoryProvider(HistoryProvider)}.
   * @param action Optional action used to display version history.
   */

  public VCSHistoryProvider( HistoryProvider historyProvider, IdeAction action )
  {
    // Delegates with a null substitution.
    this( historyProvider, action, null );
  }

  /**
   * Creates an instance.
   * @param historyProvider See
   * {@link #VCSHistoryProvider(HistoryProvider)}.
   * @param action See
   * {@link #VCSHistoryProvider(HistoryProvider, IdeAction)}.
   * @param substitution Optional user filter substitution.
   */

  public VCSHistoryProvider( HistoryProvider historyProvider, IdeAction action, VCSUserFilterSubstitution substitution )
  {
    // No null check is made on the history provider, even though the other two values are the only
    // ones documented as optional.
    _historyProvider = historyProvider;
    _versionHistoryAction = action;
    _userSubstitution = substitution;
  }

  /**
   * Acquire the history provider passed into the constructor.
   * @return The history provider.
   */

  public HistoryProvider getHistoryProvider()
  {
    return( _historyProvider );
  }

  /**
   * Acquire value passed into {@link #VCSHistoryProvider(HistoryProvider, IdeAction)}.
   * @return {@link IdeAction} instance provided to this instance's constructor,
   * possibly <code>null</code>.
   */

  public IdeAction getVersionHistoryAction()
  {
    return( _versionHistoryAction );
  }

  /**
   * Acquires the user filter substitution passed into the constructor.
   * @return The substitution, possibly <code>null</code>.
   */

  public VCSUserFilterSubstitution getVersioningUserSubstitution()
  {
    return( _userSubstitution );
  }
}
