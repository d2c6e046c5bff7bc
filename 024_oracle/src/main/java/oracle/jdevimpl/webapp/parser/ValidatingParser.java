/*
 * Extends the non-validating parser with grammar checks: element, attribute and root names are
 * looked up in the grammar for their namespace, and attribute values are normalized and checked
 * against their declared types. Values that point at IDs, entities or notations not yet known are
 * queued as NameCheck records. checkNames later resolves them against the IDs gathered by addID
 * and the entities and notations found by lookup. Mismatched tags are repaired through _mFixer,
 * which inserts missing container elements and forces end tags so the state stack stays balanced.
 * reset clears the queued checks and the ID table, so state never spans two documents.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import oracle.bali.xml.grammar.AttributeDef;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.util.AttributeValueUtils;
import oracle.ide.util.FastStringBuffer;
import oracle.jdeveloper.xml.dtd.grammar.Entity;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.jdevimpl.webapp.grammar.GrammarMetadataUtils;
import oracle.jdevimpl.webapp.grammar.GrammarUtils;
import oracle.xml.util.XMLUtil;

import org.xml.sax.Locator;
import org.xml.sax.SAXException;

class ValidatingParser extends NonValidatingParser
{
	/**
	 * Head of a singly linked list of deferred name checks; new entries are prepended, so
	 * checkNames visits them newest first.
	 */
	transient NameCheck nameCheck;
	/**
	 * IDs declared in the current document, keyed and valued by the same string; created lazily,
	 * so null means no ID seen yet.
	 */
	transient Hashtable ids;
    
    public ValidatingParser()
	{
        // The reader may not exist yet at construction time, so the validation mode is set only
        // when one is present.
        if(this.reader != null)
			this.reader.valMode = 1;
	}

    
    public ValidatingParser(NonValidatingParser np)
	{
        super(np);
	}

    
    public void init() throws SAXException, IOException
	{
        super.init();
        // Pending name checks from an earlier run would otherwise be reported against the new
        // input.
        nameCheck = null;
	}

    
    public void reset() throws SAXException, IOException
	{
        // Both the queued checks and the ID table are dropped, so duplicate-ID detection starts
        // fresh for each document.
        super.reset();
        nameCheck = null;
        ids = null;
	}

    
    void pushState(String prefix, String localname, String qname, boolean inserted) throws SAXException, IOException
	{
        super.pushState(prefix, localname, qname, inserted);
	}

    
    ParserState popState() throws SAXException, IOException
	{
        if(currentState == null)
            return super.popState();
        
        Grammar grammar = getGrammarProvider().getGrammarForNamespace(currentState.namespace);        
        ElementDef elementdef = null;
        if(grammar != null)
        	elementdef = grammar.getElementDefByName(getName(currentState.prefix, currentState.localname, currentState.qname));
        if(elementdef == null)
        {
            return super.popState();
        } else
        {
            return super.popState();
        }
	}

    
    protected void parseRootElement() throws SAXException, IOException
	{
        // A '<' seen here may open either a stray end tag or the root element; anything else is
        // only an error in parser modes 4, 5 and 7.
        if(reader.tryRead('<'))
        {
            if(reader.peek() == '/')
            {
                // The '<' is pushed back so the full end-tag start sequence can be matched in one
                // tryRead call.
                reader.push('<');
                if(reader.tryRead(ParserConstants.cENDTAGSTART, 0, ParserConstants.cENDTAGSTART.length))
                {
                    if(parseEndTag())
                    {
                        if(stateIndex == -1)
                            return;
                        if(currentState != null && currentState.markupDepth != 0)
                            err.error0(120, 1);
                        if(currentState != null)
                        {
                            // States created by the fixer were never reported as started, so they
                            // are popped without an endElement event.
                            if(!currentState.inserted)
                                endElement();
                            popState();
                        }
                        // If the fixer recorded a source tag whose name matches the state now on
                        // top, ignoring case, that state is closed as well and the record is
                        // cleared, so one end tag can close two levels.
                        if(!_mFixer.anyMisMatchedTags() && _mFixer.getSourceMismatchedTag() != null && currentState != null && currentState.qname.equalsIgnoreCase(_mFixer.getSourceMismatchedTag()))
                        {
                            _mFixer.voidSourceMismatchedTag();
                            if(!currentState.inserted)
                                endElement();
                            popState();
                        }
                        if(stateIndex == -1)
                            return;
                        if(getValidationMode() != -1)
                            swapTagName = _mFixer.checkSwappedTags(swapTagName);
                    }
                    if(stateIndex == -1)
                        return;
                }
            } else
            {
                String name = parseElement();

                // The parsed root name is compared with the grammar's root element for the default
                // namespace; the comparison rule comes from validEndRootTag.
                if(name != null && !(validEndRootTag(name, GrammarUtils.getRootElementName(getGrammarResolver(), getDefaultNamespace()))))
                    err.error0(130, 1);
            }
        } else
        if(getParserMode() == 5 || getParserMode() == 4 || getParserMode() == 7)
            err.error0(108, 1);
	}

    
    protected String getAttrValue(String elemNamespace, String elemPrefix, String elemLocalName, String elemQName, String attrPrefix, String attrLocalName, String attrQName) throws SAXException, IOException
	{
		// Falls back to the base behaviour unless both an element definition and its attribute
		// definition are found; only then is the raw value normalized against the declared type.
		Grammar grammar = getGrammarProvider().getGrammarForNamespace(elemNamespace);
		ElementDef eldef = null;
	    if(grammar != null)
			eldef = grammar.getElementDefByName(getName(elemPrefix, elemLocalName, elemQName));
		AttributeDef attdef = null;
		if(eldef != null)
			attdef = eldef.getAttributeDefByName(getName(attrPrefix, attrLocalName, attrQName));
		if(attdef == null)
		{
		    byte byte0;

			if(doctypePresent)
				byte0 = 1;
			else
				byte0 = 2;
			return super.getAttrValue(elemNamespace, elemPrefix, elemLocalName, elemQName, attrPrefix, attrLocalName, attrQName);
		} else
		{
			return normalizeAttrValue(parseAttrValue(), attdef, false);
		}
	}

    
    protected SimpleType getAttrType(String elemNamespace, String elemPrefix, String elemLocalName, String elemQName, String attrPrefix, String attrLocalName, String attrQName) throws SAXException, IOException
	{
		Grammar grammar = getGrammarProvider().getGrammarForNamespace(elemNamespace);
		ElementDef eldef = null;
		if(grammar != null)
			eldef = grammar.getElementDefByName(getName(elemPrefix, elemLocalName, elemQName));
		AttributeDef attdef = null;
		if(eldef != null)
		{
	        attdef = eldef.getAttributeDefByName(getName(attrPrefix, attrLocalName, attrQName));
			// An attribute missing from a known element is reported, except namespace declarations
			// with the xmlns prefix.
			if(attdef == null && (attrPrefix == null || attrPrefix == "" || !attrPrefix.equals("xmlns")))
                err.error1(137, 2, attrQName);
		}

		// With no attribute definition the base class decides the type, whether or not the element
		// was known.
		return attdef == null ? super.getAttrType(elemNamespace, elemPrefix, elemLocalName, elemQName, attrPrefix, attrLocalName, attrQName) : attdef.getType();
	}

    
    protected void checkDefaultAttributes() throws SAXException
	{
        // Runs the base checks first, then compares the current element's declared attributes with
        // those actually written.
        super.checkDefaultAttributes();
		if(currentState == null)
			return;
        ElementDef elementdef = GrammarMetadataUtils.getElementDef(currentState.namespace, currentState.localname, getGrammarResolver());
		if(elementdef == null)
			return;
		Collection attrs = elementdef.getAttributeDefs();
		if(attrs.isEmpty())
			return;

		for(Iterator attributes = attrs.iterator(); attributes.hasNext();)
		{
			AttributeDef attribute = (AttributeDef)attributes.next();
            String attrName = attribute.getQualifiedName().toString();
			int indexOf = -1;
			// Matching is case-sensitive only when a namespace is set and the grammar says its
			// names are case-sensitive; otherwise the lookup ignores case.
			if(currentState.namespace != null && GrammarUtils.areNamesCaseSensitive(getGrammarResolver(), currentState.namespace))
                indexOf = currentState.attrlist.indexOf(attrName);
			else
                indexOf = currentState.attrlist.indexOfIgnoreCase(attrName);

			if(indexOf == -1)
			{
                if(attribute.isRequired())
                    err.error1(138, 1, attrName);
                // A missing attribute that has a default is checked and then added through
                // addNamespaceDef, with its qualified name split into prefix and local name, e.g.
                // "xml:lang" gives prefix "xml" and local name "lang".
                String defaultValue = attribute.getDefaultValue();
                if (defaultValue != null) {
                    validateDefaultAttributes(attribute);
                    String localname = XMLUtil.getLocalName(attrName);
                    String prefix = XMLUtil.getPrefix(attrName);
                    addNamespaceDef(prefix, localname, defaultValue);				
                }
			} else
			{
				// A present attribute gets its declared type from the grammar, stored at the same
				// index as the attribute in attrlist.
				currentState.attrlist.attrType[indexOf] = attribute.getType();
			}
		}

	}

    
    protected void parseText() throws SAXException, IOException
	{
        super.parseText();
	}

    
    protected boolean parseEndTag() throws SAXException, IOException
	{
        return super.parseEndTag();
	}

    
    protected void reportCharacters(char[] ch, int start, int length) throws SAXException, IOException
	{
        super.reportCharacters(ch, start, length);
	}

    
    protected void checkNames(ParserError parserError) throws SAXException
	{
        // The original locator is saved because each check below swaps in the position recorded
        // for that name, so errors point at where the name was used.
        Locator locator = parserError.getLocator();
		NameCheck namecheck = nameCheck;
		do
		{
			if(namecheck == null)
				break;
			parserError.setLocator(namecheck);
			switch(namecheck.type) {
			default:
				break;

			// Type 2 entries are names queued by normalizeAttrValue that did not match an ID at
			// the time; they must match some ID by the end.
			case 2:
				if(findID(namecheck.name) == null)
					parserError.error1(140, 1, namecheck.name);
				break;

			// Type 6 entries must name an entity that carries a notation name; a plain entity
			// fails just like an unknown one.
			case 6:
				Entity entity = findEntity(currentState.namespace, namecheck.name);
				if(entity == null || entity.getNotationName() == null)
					parserError.error1(105, 1, namecheck.name);
				break;

			case 12:
				if(findNotation(currentState.namespace, namecheck.name) == null)
					parserError.error1(106, 1, namecheck.name);
				break;
			}
			namecheck = namecheck.next;
		} while(true);
		// Restores the locator so later errors report the parser's own position again.
		parserError.setLocator(locator);
	}

    
    protected boolean validateStartElement(String prefix, String localName, String qName) throws SAXException, IOException
    {
        boolean ret = false;
        try{
            String namespace = resolveNS(prefix);
            // Runs before the loop so missing wrapper elements are in place before the fixer
            // decides whether the open element must be closed.
            _mFixer.insertMissingContainerElements(prefix, namespace, localName, qName);
        }catch(IOException ioe){
            throw ioe; 
        }catch(Exception e){
            throw new SAXException(e);
        }
        if (currentState == null) return ret;
        // Each pass closes the top element while the fixer says the new start tag cannot sit
        // inside it, then retries container insertion against the new top.
        while (_mFixer.forceEndTag(
                                   currentState.namespace,
                                   currentState.prefix, 
                                   currentState.localname, 
                                   currentState.qname, 
                                   prefix, 
                                   localName)) 
        {  
            boolean insert_forcedEndElement = currentState.inserted;
            if (!currentState.inserted)  {
                endElementWithoutLocations();
            }
            popState();
            // ret is always false here, so reaching an empty stack returns true; otherwise the
            // method returns false.
            if (stateIndex == -1) return !ret;
            // When the forced-closed element was itself inserted, any further inserted ancestors
            // are popped too, since nothing in the source opened them.
            if (insert_forcedEndElement)  {
                while ((currentState != null) && (currentState.inserted))  {
                    popState();
                    if (stateIndex == -1) return !ret;
                }
            }
            try{
                String namespace = resolveNS(prefix);
                _mFixer.insertMissingContainerElements(prefix, namespace, localName, qName);
            }catch(IOException ioe){
                throw ioe; 
            }catch(Exception e){
                throw new SAXException(e);
            } 
        }
        return ret;
    }
    
    protected boolean validEndRootTag(String docRootTag, String dtdRootTag)
    {
        if(docRootTag == null)
            return false;
        // Parser modes 2 and 6 compare root names ignoring case; all other modes need an exact
        // match.
        if(getParserMode() == 2 || getParserMode() == 6)
        	return docRootTag.equalsIgnoreCase(dtdRootTag);
        else        	
        	return docRootTag.equals(dtdRootTag);
    }
    
    protected void assertElementIsValid(String prefix, String localname, String qName)
    {
        String namespace = resolveNS(prefix);
        Grammar grammar = getGrammarProvider().getGrammarForNamespace(namespace);
        if(grammar == null)
        {
            // Names without a namespace are never reported.
            if(namespace == null || namespace == "")
                return;
            if(metadataAvailableList.contains(namespace))
                return;
            if(metadataNotAvailableList.contains(namespace))
                return;
            // Each namespace without a grammar is reported once; metadataNotAvailableList stops
            // repeats on later elements.
            err.error1(289, 1, namespace);
            metadataNotAvailableList.add(namespace);
        } else
        {
            // A namespace that gains a grammar is moved from the not-available list to the
            // available list.
            if(!metadataAvailableList.contains(namespace))
            {
                metadataAvailableList.add(namespace);
                metadataNotAvailableList.remove(namespace);        
            }
            
            ElementDef eldef = null;
            if(grammar != null)
                eldef = grammar.getElementDefByName(getName(prefix, localname, qName));
            // invalidTags makes each unknown qualified name produce error 290 only once per
            // parser.
            if(eldef == null && !invalidTags.contains(qName))
            {
                invalidTags.add(qName);
                err.error2(290, 1, qName, namespace);
            }
        }
    }

	private void validateDefaultAttributes(AttributeDef attdef)
	{
		// A default value with no matching ID yet is queued with check type 0.
		if(attdef.getDefaultValue() != null && findID(attdef.getDefaultValue()) == null)
			addNameCheck(attdef.getDefaultValue(), reader, 0);
		if(attdef.getFixedValue() != null)
		{
			int i = 0;
			int j = 0;
			// The loop splits the default value at single spaces and queues each token with no
			// matching ID as type 1; for "a b" it checks "a", then "b", and stops when no space
			// remains.
			do
			{
                j = attdef.getDefaultValue().indexOf(' ', i);
				String token;
				if(j == -1)
					token = attdef.getDefaultValue().substring(i, attdef.getDefaultValue().length());
				else
				{
                    token = attdef.getDefaultValue().substring(i, j);
					i = j + 1;
				}
				if(findID(token) == null)
					addNameCheck(token, reader, 1);
			} while(j != -1);
		}
	}

	private String normalizeAttrValue(String attrValue, AttributeDef attdef, boolean flag)
			throws SAXException, IOException
	{
		String normalized = attrValue;
		SimpleType simpletype = attdef.getType();
		if(attrValue == null)
			return null;
		String trimmed = attrValue.trim();
		// Values that begin with '<' after trimming are returned as written, without type checks.
		if(trimmed != null && trimmed.startsWith("<"))
			return normalized;
		// built-in types 3 and 11 keep the value as written
		if(!simpletype.equals(GrammarFactory.getBuiltInType(3)) && !simpletype.equals(GrammarFactory.getBuiltInType(11)))
		{
			// The value is re-read through a reader chained to the current input, so the scan
			// methods that parse markup can tokenize it.
			XMLCharReader xmlcharreader = new XMLCharReader(attrValue, reader.getSystemId(), reader.getPublicId());
			reader.syncCurrentPos();
			xmlcharreader.setPrevReader(reader.input);
			XMLReader xmlreader = new XMLReader(this, err, entResolver, true);
			xmlreader.pushXMLReader(xmlcharreader);
			xmlreader.skipWhiteSpace();
			if(simpletype.equals(GrammarFactory.getBuiltInType(0)))
			{
				// Type 0 values become IDs; a name already present raises error 139 but is still
				// stored.
				normalized = xmlreader.scanQName();
				if(findID(normalized) != null)
					err.error1(139, 1, normalized);
				addID(normalized);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(1)))
			{
				normalized = xmlreader.scanQName();
				// When flag is false, a name with no matching ID yet is queued as type 2 and
				// resolved by checkNames.
				if(!flag && findID(normalized) == null)
					addNameCheck(normalized, reader, 2);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(6)))
			{
				normalized = "";
				// Tokens are joined with one space, so "a   b" normalizes to "a b"; the loop ends
				// when no whitespace follows a token or the input is exhausted.
				do
				{
					String idref = xmlreader.scanQName();
					normalized = normalized.concat(idref);
					if(!flag && findID(idref) == null)
						addNameCheck(idref, reader, 2);
					if(!xmlreader.skipWhiteSpace())
						break;
					if(xmlreader.isEOF())
						break;
					normalized = normalized.concat(" ");
				} while(true);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(2)))
			{
				normalized = xmlreader.scanQName();
				Entity entity = findEntity(getCurrentNamespace(), normalized);
				if(entity == null)
				{
					// With flag set, an unknown entity is queued for checkNames instead of being
					// reported now; an entity without a notation name is always reported at once.
					if(flag)
						addNameCheck(normalized, reader, 6);
					else
						err.error1(105, 1, normalized);
				}
				else if(entity.getNotationName() == null)
					err.error1(105, 1, normalized);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(7)))
			{
				normalized = "";
				do
				{
					String entityName = xmlreader.scanQName();
					normalized = normalized.concat(entityName);
					Entity entity1 = findEntity(getCurrentNamespace(), entityName);
					if(entity1 == null)
						if(flag)
							addNameCheck(entityName, reader, 6);
						else
							err.error1(105, 1, entityName);
					else if(entity1.getNotationName() == null)
						err.error1(105, 1, entityName);
					if(!xmlreader.skipWhiteSpace())
						break;
					if(xmlreader.isEOF())
						break;
					normalized = normalized.concat(" ");
				} while(true);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(5)))
			{
				normalized = xmlreader.scanNmToken();
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(8)))
			{
				normalized = "";
				do
				{
					String nameToken = xmlreader.scanNmToken();
					normalized = normalized.concat(nameToken);
					if(!xmlreader.skipWhiteSpace())
						break;
					if(xmlreader.isEOF())
						break;
					normalized = normalized.concat(" ");
				} while(true);
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(9)))
			{
				normalized = xmlreader.scanQName();
				// For type 9 the value must equal one of the declared values, ignoring case; an
				// empty value set accepts anything.
				Set set = AttributeValueUtils.getAttributeValues(attdef);
				if(!set.isEmpty())
				{
					Iterator iter = set.iterator();
					boolean matchesAValue = false;
					while(iter.hasNext()) {
					    String anAttrValue = (String)iter.next();
					    if(anAttrValue.equalsIgnoreCase(normalized))
					    {
					        matchesAValue = true;
					        break;
					    }
					}
					if(!matchesAValue)
					    err.error1(141, 1, normalized);
				}
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(4)))
			{
				normalized = xmlreader.scanNmToken();
			}
			else if(simpletype.equals(GrammarFactory.getBuiltInType(10)))
			{
				normalized = xmlreader.scanNmToken();
			}
			else
			{
				// Any other type is treated as an enumeration: an empty value set raises error
				// 142, and an unmatched token raises error 141.
				Set set = AttributeValueUtils.getAttributeValues(attdef);
				if(!set.isEmpty())
				{
					Iterator iter = set.iterator();
		            normalized = xmlreader.scanNmToken();
					boolean matchesAValue = false;
					while(iter.hasNext()) {
					    String anAttrValue = (String)iter.next();
					    if(anAttrValue.equalsIgnoreCase(normalized))
					    {
					        matchesAValue = true;
					        break;
					    }
					}
					if(!matchesAValue)
					    err.error1(141, 1, normalized);
				} else
				{
		            err.error0(142, 1);
				}
			}
			// Anything left after the expected tokens, other than whitespace, is reported as error
			// 143.
			xmlreader.skipWhiteSpace();
			if(!xmlreader.isEOF())
	            err.error0(143, 1);
		}
		// The scans above may have moved the error locator to the temporary reader, so it is
		// pointed back at the main reader.
		err.setLocator(reader);
		return normalized;
	}

    
    private final void addNameCheck(String name, XMLReader xmlreader, int type)
    {
        // Prepends, so the newest check becomes the head of the list.
        this.nameCheck = new NameCheck(this.nameCheck, name, xmlreader, type);
    }

    
    private void addID(String id)
	{
		if(ids == null)
            ids = new Hashtable(20);
		ids.put(id, id);
	}

    
    private Object findID(String id)
	{
		return ids == null ? null : ids.get(id);
	}

	/**
	 * Chooses the key used for grammar lookups. With prefix "h", localname "form" and qname
	 * "form", qname becomes "h:form", but "form" is returned; only a "jsp" prefix, in any case,
	 * returns the qualified name, e.g. "jsp:include".
	 */
	private String getName(String prefix, String localname, String qname) {
		if (prefix != null && prefix.length() > 0 && localname.equals(qname))
			qname = new StringBuffer().append(prefix).append(":").append(localname).toString();
		if (prefix != null && prefix.equalsIgnoreCase("jsp"))
			return qname;
		return localname;
	}

	/**
	 * Joins the iterator's items as text separated by ", " and appends ']'; a null iterator gives
	 * "[]".
	 */
	private static String ToString(Iterator anIterator) {
		if (anIterator == null)
			return "[]";
		FastStringBuffer buf = new FastStringBuffer(91);
		if (anIterator.hasNext()) {
			buf.append(String.valueOf(anIterator.next()));
		}
		while (anIterator.hasNext()) {
			buf.append(", ");
			buf.append(String.valueOf(anIterator.next()));
		}
		buf.append(']');
		return buf.toString();
	}

}
