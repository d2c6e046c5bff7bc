/*
 * Offers JSP directive names as completion choices and writes the chosen one into the document.
 * The base constructor calls fillDataListImpl, which reads the text between the provider's start
 * and end offsets as a typed prefix, lists every directive allowed for the current document and
 * marks those starting with that prefix; complete later replaces that same offset range with the
 * chosen name. Tag-file documents get six directives, all others three.
 */
package oracle.jdevimpl.webapp.jsp.insight;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.text.BadLocationException;

import oracle.bali.xml.editor.insight.parser.InsightLocation;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.util.Mutables;
import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.editor.BasicDocument;
import oracle.javatools.editor.BasicEditorPane;
import oracle.javatools.editor.EditDescriptor;
import oracle.jdevimpl.webapp.jsp.JspCompletionInsightProvider;
import oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode;

/**
 * Implementation of insight data for JSP directives.
 */
public class DirectiveInsightData extends AbstractInsightData
{

	/**
	 * Constructor.
	 * 
	 * @param insightProvider
	 *            the insight provider associated with this insight data
	 * @param insightLocation
	 *            the insight location associated with this insight data
	 */
	public DirectiveInsightData(JspCompletionInsightProvider insightProvider,
			InsightLocation insightLocation)
	{
		// The base constructor already calls fillDataListImpl before this constructor's body runs,
		// so the fill logic may only use static fields and inherited state such as the provider
		// and location.
		super(insightProvider, insightLocation);
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean complete(Object selectedObject)
	{
		DirectiveItem directiveListDataItem = (DirectiveItem) selectedObject;

		JspCompletionInsightProvider insightProvider = getInsightProvider();
		BasicEditorPane editorPane = insightProvider.getEditorPane();
		BasicDocument document = insightProvider.getDocument();

		Mutables.Integer startOffsetM = new Mutables.Integer(0);
		Mutables.Integer endOffsetM = new Mutables.Integer(0);
		getOffsets(startOffsetM, endOffsetM);

		// The remove and insert happen inside one edit, and endEdit sits in finally so the edit is
		// closed even when the document rejects the offsets.
		editorPane.beginEdit(new EditDescriptor("Edit"));

		try
		{
			// Removes the typed prefix and inserts the full name at its start; for example, prefix
			// "inc" at offsets 10 to 13 is removed and "include" inserted at 10. If start equals
			// end, nothing is removed and the name is simply inserted.
			document.remove(startOffsetM.get(), (endOffsetM.get() - startOffsetM.get()));
			document.insertString(startOffsetM.get(), directiveListDataItem.getDirective(), null);
		}
		catch (BadLocationException bleExc)
		{
			System.err.println("Exception occurred in completion: " + bleExc);
			bleExc.printStackTrace();
			return false;
		}
		finally
		{
			editorPane.endEdit();
		}

		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	public void partialComplete()
	{
		// Partial completion is not supported for directives.
	}

	/**
	 * Overridden method for filling both "list data" and "matches data" lists.
	 * 
	 * @param listData
	 *            the "list data"
	 * @param matchesData
	 *            the "matches data"
	 */
	protected void fillDataListImpl(TreeSet listData, TreeSet matchesData)
	{
		Mutables.Integer startOffsetM = new Mutables.Integer(0);
		Mutables.Integer endOffsetM = new Mutables.Integer(0);
		getOffsets(startOffsetM, endOffsetM);
		ReadTextBuffer textBuffer = getInsightProvider().getTextBuffer();
		// The prefix is the raw text between the offsets, so it is empty when both offsets are
		// equal.
		String partialMatch = new String(textBuffer.getChars(startOffsetM.get(), (endOffsetM.get() - startOffsetM.get())));

		for (Iterator iterator = getDirectives().iterator(); iterator.hasNext();)
		{
			DirectiveItem directiveItem = (DirectiveItem) iterator.next();
			listData.add(directiveItem);

			// An empty prefix matches nothing, leaving matchesData empty so the base class reports
			// no matching data. The test is case-sensitive: in a tag file "ta" matches both
			// "taglib" and "tag", while "Ta" matches neither.
			if (partialMatch.length() != 0 &&
					directiveItem.getDirective().startsWith(partialMatch))
			{
				matchesData.add(directiveItem);
			}
		}
	}

	private List getDirectives()
	{
		// The IDE document behind the XML context decides the set: a tag source node gets the
		// tag-file list, anything else the page list.
		if (((JDevXmlContext) getInsightProvider().getXmlContext()).getIdeDocument() instanceof JspTagSourceNode)
		{
			return TAG_DIRECTIVES;
		}

		return PAGE_DIRECTIVES;
	}

	// --- Members ---------------------------------------------------------------

	// --- JSP directives ---
	private static final DirectiveItem PAGE_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("page");
	private static final DirectiveItem TAGLIB_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("taglib");
	private static final DirectiveItem INCLUDE_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("include");
	private static final DirectiveItem ATTRIBUTE_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("attribute");
	private static final DirectiveItem TAG_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("tag");
	private static final DirectiveItem VARIABLE_DIRECTIVE_LIST_DATA_ITEM = new DirectiveItem("variable");
	private static final List PAGE_DIRECTIVES;
	private static final List TAG_DIRECTIVES;

	// --- Misc ---
	static
	{
		// Both lists are read-only and share the same item instances; the tag list holds the three
		// page directives plus attribute, tag and variable.
		ArrayList mutablePageDirectives = new ArrayList();
		mutablePageDirectives.add(PAGE_DIRECTIVE_LIST_DATA_ITEM);
		mutablePageDirectives.add(TAGLIB_DIRECTIVE_LIST_DATA_ITEM);
		mutablePageDirectives.add(INCLUDE_DIRECTIVE_LIST_DATA_ITEM);
		PAGE_DIRECTIVES = Collections.unmodifiableList(mutablePageDirectives);

		ArrayList mutableTagDirectives = new ArrayList();
		mutableTagDirectives.add(PAGE_DIRECTIVE_LIST_DATA_ITEM);
		mutableTagDirectives.add(TAGLIB_DIRECTIVE_LIST_DATA_ITEM);
		mutableTagDirectives.add(INCLUDE_DIRECTIVE_LIST_DATA_ITEM);
		mutableTagDirectives.add(ATTRIBUTE_DIRECTIVE_LIST_DATA_ITEM);
		mutableTagDirectives.add(TAG_DIRECTIVE_LIST_DATA_ITEM);
		mutableTagDirectives.add(VARIABLE_DIRECTIVE_LIST_DATA_ITEM);
		TAG_DIRECTIVES = Collections.unmodifiableList(mutableTagDirectives);
	}
}
