package oracle.jdeveloper.vcs.generic;

import oracle.ide.Context;

/**
 * A condition a profile action declares in its requires section; the action is available only
 * when every requirement is satisfied for the profile and context. An exception counts as not
 * satisfied.
 */
public interface ActionRequirement
{
    public boolean isSatisfied( VCSProfile profile, Context context, Object data )
        throws Exception;
}
