/*
 * Supplies the moveable members of the source class to the dialog: declared fields without enum
 * constants, its source methods and its interfaces.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import java.util.ArrayList;
import java.util.Collection;

import oracle.ide.Context;
import oracle.javatools.parser.java.v2.model.JavaField;
import oracle.javatools.parser.java.v2.model.SourceClass;

public abstract class MoveUpDownDialog extends MoveMemberDialog
{
	protected MoveUpDownDialog (String prefname, Context context, SourceClass sourceClass)
	{
		super(prefname, context, sourceClass);
	}

	// declared fields without the enum constants
	protected Collection getMoveableFields ()
	{
		SourceClass sourceClass = getSourceSourceClass();
		Collection declaredFieldsCollection = sourceClass.getDeclaredFields();
		// Copies the fields into a new list so they can be removed by index without touching the
		// collection the class returned.
		ArrayList declaredFields = new ArrayList(declaredFieldsCollection);
		// Walks backwards so a removal at index i never shifts an element that has yet to be
		// visited.
		for(int i=declaredFields.size()-1; i>=0; i--)
		{
			JavaField field = (JavaField)declaredFields.get(i);
			if(field.isEnumConstant())
				declaredFields.remove(i);
		}
		
		return declaredFields;
	}

	protected Collection getMoveableMethods ()
	{
		return getSourceSourceClass().getSourceMethods();
	}

	protected Collection getMoveableInterfaces ()
	{
		return getSourceSourceClass().getInterfaces();
	}
}
