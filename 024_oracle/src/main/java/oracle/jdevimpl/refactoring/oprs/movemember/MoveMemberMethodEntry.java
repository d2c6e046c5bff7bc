/*
 * Represents a method row in the move-member table, labelled with the method name plus ':' and its
 * return type. It counts as included also when any interface entry given to setItfaces is
 * included, so that list must be set before isIncluded is called. Abstract methods never pull in
 * dependencies, and column enabling and tooltips add method rules over the member ones.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import java.text.MessageFormat;
import java.util.List;

import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.jdeveloper.refactoring.util.Util;
import oracle.jdeveloper.resource.RefactoringArb;

public class MoveMemberMethodEntry extends MoveMemberMemberEntry
{
	private SourceMethod       _method;
	private List               _itfaces;

	MoveMemberMethodEntry (SourceMethod method)
	{
		_method = method;
		
		SourceTypeReference sourceReturnType = method.getSourceReturnType();
		JavaType resolvedType = sourceReturnType.getResolvedType();
		String returnType;
		// An unresolved return type falls back to the name as written in source.
		if (resolvedType != null)
			returnType = getShortTypeName(resolvedType);
		else
			returnType = sourceReturnType.getName();

		String name = Util.getFullMethodName(method, false, false, false) + ":" + returnType;
		setText(name);
	}

	public SourceMethod getMethod ()
	{
		return _method;
	}

	boolean isIncluded ()
	{
		return super.isIncluded() || isIncludedThroughInterface();
	}

	boolean isIncludeDependencies ()
	{
		// Abstract entries report false, so the members they use are never included through them.
		if (isAbstract())
			return false;

		return super.isIncludeDependencies();
	}

	private boolean isIncludedThroughInterface ()
	{
		return (getIncludedThroughInterface() != null);
	}

	private MoveMemberInterfaceEntry getIncludedThroughInterface ()
	{
		// Returns the first included interface entry, so list order decides which one a tooltip
		// names.
		for (int i = 0; i < _itfaces.size(); i++)
		{
			MoveMemberEntry me = (MoveMemberEntry) _itfaces.get(i);
			if (me.isIncluded())
			{
				MoveMemberInterfaceEntry mie = (MoveMemberInterfaceEntry) me;
				return mie;
			}
		}

		return null;
	}

	public boolean isAbstract ()
	{
		return super.isAbstract() || _method.isAbstract();
	}

	boolean isEnabled (int column)
	{
		switch (column)
		{
			case 0:
				// Column 0 is also locked when an included interface brings this method in.
				if (isIncludedThroughInterface())
					return false;
				break;

			case 2:
				// Column 2 is closed for abstract or static methods, column 3 for any abstract
				// entry.
				if (_method.isAbstract() || _method.isStatic())
					return false;
				break;

			case 3:
				if (isAbstract())
					return false;
					
				break;

			case 4:
				break;
		}

		return super.isEnabled(column);
	}

	String getTooltipAt (int column)
	{
		switch (column)
		{
			case 0:
				// The dependency cause is checked before the interface cause, and both use one
				// message naming the entry's text or the interface class name.
				MoveMemberMemberEntry mmme = getIncludedThroughDependencies();
				if (mmme != null)
					return MessageFormat.format(RefactoringArb.getString(119), mmme.getText());

				MoveMemberInterfaceEntry mie = getIncludedThroughInterface();
				if (mie != null)
					return MessageFormat.format(RefactoringArb.getString(119), mie.getInterfaceClass().getName());

				break;

			case 2:
				if (_method.isAbstract())
					return RefactoringArb.getString(120);

				break;

			case 3:
				if (isAbstract())
					return RefactoringArb.getString(121);

				break;
		}

		return super.getTooltipAt(column);
	}

	void setItfaces (List itfaces)
	{
		_itfaces = itfaces;
	}

	SourceMember getSourceMember ()
	{
		return getMethod();
	}
	
}
