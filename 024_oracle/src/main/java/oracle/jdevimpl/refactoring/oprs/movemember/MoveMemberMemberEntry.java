/*
 * Represents one member row in the move-member table, whose inclusion also depends on the entries
 * that use it. A member counts as included when chosen directly, or when some entry in its used-by
 * list is itself included and asks for dependencies. setUsedBy must be called before any query,
 * since each one walks that list.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import java.awt.Color;
import java.text.MessageFormat;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.jdeveloper.resource.RefactoringArb;

public abstract class MoveMemberMemberEntry extends MoveMemberEntry
{
	// list of other member entries that use this one
	private List _usedBy;

	// for detecting endless recursion
	private boolean _includedRecursion;

	boolean isIncluded ()
	{
		return (super.isIncluded() || isIncludedThroughDependencies());
	}

	boolean isEnabled (int column)
	{
		if (column == 0)
		{
			// Locks column 0 while a dependent entry forces this member in, so it cannot be
			// deselected by hand.
			if (isIncludedThroughDependencies())
				return false;
		}

		return super.isEnabled(column);
	}

	String getTooltipAt (int column)
	{
		MoveMemberMemberEntry me = shouldBeIncludedBecauseOf();
		if (me != null)
		{
			// Picks one of two resource messages by whether this member is static, naming the
			// first included entry that uses it.
			int id = getSourceMember().isStatic() ? 118 : 117;
			String name = me.getText();
			return MessageFormat.format(RefactoringArb.getString(id), name);
		}

		return super.getTooltipAt(column);
	}

	private static final Color STATIC_MEMBER_COLOR = new Color(0, 128, 0);
	
	Color getCellForeground (int column)
	{
		if (!isIncluded())
		{
			// Only an included, non-abstract user marks a left-out member: green when both are
			// static, red otherwise; the first such user decides.
			for (int i = 0; i < _usedBy.size(); i++)
			{
				MoveMemberEntry ame = (MoveMemberEntry)_usedBy.get(i);
				if (ame.isIncluded() && !ame.isAbstract())
				{
					boolean staticMember = false;
					
					if(ame instanceof MoveMemberMemberEntry)
					{
						final MoveMemberMemberEntry mmme = (MoveMemberMemberEntry) ame;
						final SourceMember thatSourceMember = mmme.getSourceMember();
						if(thatSourceMember.isStatic())
						{
							final SourceMember thisSourceMember = getSourceMember();
							if(thisSourceMember.isStatic())
								staticMember = true;
						}
					}
						
					if(staticMember)
						return STATIC_MEMBER_COLOR;
					else
						return Color.red;
				}
			}
		}

		return super.getCellForeground(column);
	}

	int getStartOffset()
	{
		return getSourceMember().getStartOffset();
	}

	abstract SourceMember getSourceMember();

	protected boolean shouldBeIncluded ()
	{
		return (shouldBeIncludedBecauseOf() != null);
	}

	private MoveMemberMemberEntry shouldBeIncludedBecauseOf ()
	{
		if (!isIncluded())
		{
			for (int i = 0; i < _usedBy.size(); i++)
			{
				MoveMemberMemberEntry me = (MoveMemberMemberEntry) _usedBy.get(i);
				if (me.isIncluded())
				{
					return me;
				}
			}
		}

		return null;
	}

	protected boolean isIncludedThroughDependencies ()
	{
		return (getIncludedThroughDependencies() != null);
	}

	protected MoveMemberMemberEntry getIncludedThroughDependencies ()
	{
		// A cycle such as A uses B and B uses A would make isIncluded recurse forever; while the
		// flag is set, a re-entrant call skips the loop and returns null.
		if (!_includedRecursion)
		try
		{
			_includedRecursion = true;

			for (int i = 0; i < _usedBy.size(); i++)
			{
				MoveMemberEntry me = (MoveMemberEntry) _usedBy.get(i);
				if (me.isIncludeDependencies() && me.isIncluded())
				{
					return (MoveMemberMemberEntry) me;
				}
			}
		}
		finally
		{
			// Reset in finally so later queries still work after the early return.
			_includedRecursion = false;
		}

		return null;
	}

	void setUsedBy (List usedBy)
	{
		_usedBy = usedBy;
	}

	public boolean equals (Object o)
	{
		// Equal to itself or to the exact SourceMember instance it wraps, compared by identity.
		return (o == this || o == getSourceMember());
	}
	
}
