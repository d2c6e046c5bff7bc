/*
 * Turns the text of a DTD element content specification into a grammar type: the keywords EMPTY
 * and CDATA map to fixed types, ANY maps to a wildcard type, and a parenthesised model is parsed
 * by recursive descent into nested DtdContentGroup objects. parseContent resets the per-parse
 * fields, and the descent methods then fill leafs and inputElements and set the element and pcdata
 * flags as they meet element names and #PCDATA. parseModel reads those two flags to pick the
 * variety code of the resulting DtdComplexType. Occurrence suffixes become min/max pairs through
 * the appllyQuantifier overloads.
 */
package oracle.jdevimpl.webapp.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.GrammarComponent;
import oracle.bali.xml.grammar.SimpleType;
import oracle.bali.xml.grammar.common.ElementDefReference;
import oracle.ide.util.Mutables;
import oracle.jdeveloper.xml.dtd.grammar.DtdComplexType;
import oracle.jdeveloper.xml.dtd.grammar.DtdContentGroup;
import oracle.jdeveloper.xml.dtd.grammar.DtdElement;
import oracle.jdeveloper.xml.dtd.grammar.DtdLoader;
import oracle.jdeveloper.xml.dtd.grammar.GrammarFactory;
import oracle.xml.parser.v2.XMLConstants;

import org.xml.sax.SAXException;

public class DtdElementContentParser implements ParserConstants {
  /**
   * Quantifier codes returned by parseQuantifier; their values are the case labels in
   * appllyQuantifier(int, min, max).
   */
  private static final int OPTIONAL = 0;
  private static final int MANDATORY = 1;
  private static final int ONE_MANY = 2;

  private static final int ZERO_MANY = 3;

  /**
   * Result holder; type is null when the specification is neither EMPTY, CDATA, ANY nor a
   * parenthesised model.
   */
  public static class Content {
    public ComplexType type;
  }

  /**
   * Shared marker for #PCDATA; the parse methods test for it by identity.
   */
  private static SimpleType TEXT = GrammarFactory.getBuiltInType(3);
  /**
   * Built per instance because it depends on the loader's namespace; returned for a CDATA
   * specification.
   */
  private ComplexType TEXT_TYPE;
  
  private DtdLoader  loader;
  
  /**
   * Per-parse collections of the element and #PCDATA components met; reset() replaces them on each
   * parse.
   */
  private HashSet leafs;
  private HashSet inputElements;
  /**
   * Set when an element name or #PCDATA is read anywhere in the model; parseModel combines them
   * into the variety code.
   */
  private boolean element;
  private boolean pcdata;
  
  /**
   * In XML mode, #PCDATA is rejected when a separator follows it within a group.
   */
  private boolean isXML;
  
  public DtdElementContentParser(DtdLoader loader, boolean isXML) {
    this.isXML = isXML;
    this.loader = loader;
    TEXT_TYPE = GrammarFactory.getTextType(loader.getNamespace());
  }
  
  //
  // Content specification: 'EMPTY' | 'CDATA' | 'ANY' | a content model group
  //
  public Content parseContent(String content, boolean full) throws SAXException, IOException {
    // Wraps the string in a character reader on a fresh XMLReader so the shared overload can parse
    // it.
    ParserError error = new ParserError();
    XMLCharReader charreader = new XMLCharReader(content, "", "");
    XMLReader reader = new XMLReader(null, error, null, true);
    reader.pushXMLReader(charreader);
    return parseContent(error, reader, full);
  }
  
  /**
   * Synchronized because every parse resets and then fills the same instance fields.
   */
  public synchronized Content parseContent(ParserError error, XMLReader reader,
                                           boolean full) throws SAXException,
  IOException {
    reset();
    Content retValue = new Content();
    // EMPTY and CDATA are tried first; anything else, including ANY, goes to parseModel.
    if (reader.tryRead(XMLConstants.cEMPTY, 0, XMLConstants.cEMPTY.length))
      retValue.type = GrammarFactory.getEmptyType(loader.getNamespace());
    else if (reader.tryRead(XMLConstants.cCDATA, 0, XMLConstants.cCDATA.length))
      retValue.type = TEXT_TYPE;
    else
      retValue.type = parseModel(error, reader);
    return retValue;
  }
  
  private void reset() {
    leafs = new HashSet();
    inputElements = new HashSet();
    element = false;
    pcdata = false;
  }
  
  /**
   * Returns a wildcard type for ANY, a DtdComplexType for a parenthesised model, and null
   * otherwise.
   */
  private ComplexType parseModel(ParserError error, XMLReader reader) throws SAXException, IOException {
    Object result = null;
    DtdContentGroup group = null;
    
    if (reader.tryRead(XMLConstants.cANY, 0, XMLConstants.cANY.length)) {
      result = GrammarFactory.getWildcardType(loader.getNamespace());
    } 
    else if (reader.tryRead('(')) {
      // Puts the '(' back so parseGroup can consume it itself.
      reader.push('(');
      group = parseGroup(error, reader);
    }
    if (result == null && group == null) return null;
    if (result == null) {
      // Example: "(#PCDATA|b)*" sets both flags, giving 4; elements only give 3, #PCDATA only
      // gives 5, and neither gives 6.
      int variety = 6;
      if (element) {
        if (pcdata)
          variety = 4;
        else
          variety = 3;
      } 
      else if (pcdata)
        variety = 5;
      else
        variety = 6;
      // A '+' or '-' list after the closing parenthesis can wrap or change the group before it is
      // typed.
      group = parseInclExcl(error, reader, group);
      result = new DtdComplexType(group, loader.getNamespace(), variety);
    }
    return (ComplexType)result;
  }
  
  /**
   * Reads "(head sep member sep ...)" plus an optional quantifier; the first separator after the
   * head fixes the group's variety ('|' gives 8, ',' gives 9, '&' gives 7).
   */
  private DtdContentGroup parseGroup(ParserError error, XMLReader reader) throws SAXException, IOException {
    reader.skipWhiteSpace();
    if (!reader.tryRead('(')) {
      error.error0(285, 0);
      return null;
    }
    reader.skipWhiteSpace();
    GrammarComponent head = parseQualElem(error, reader);
    reader.skipWhiteSpace();
    int variety = 10;
    if (reader.tryRead('|'))
      variety = 8;
    else if (reader.tryRead(','))
      variety = 9;
    else if (reader.tryRead('&'))
      variety = 7;
    DtdContentGroup dtdGroup = null;
    if (variety != 10) {
      dtdGroup = new DtdContentGroup(variety);
      if (head != null)
        dtdGroup.addComponent(head); 
      parseGroupList(error, reader, dtdGroup);
    } 
    else if (head != null) {
      // A lone member such as "(a)" still gets a group, with variety 9.
      dtdGroup = new DtdContentGroup(9);
      dtdGroup.addComponent(head);
    }
    reader.skipWhiteSpace();
    if (!reader.tryRead(')')) {
      error.error0(285, 0);
    }
    else if (dtdGroup != null) {
        // The quantifier is read only after a matching ')'; an unclosed group reports error 285
        // and keeps the default occurrence.
        int quantifier = parseQuantifier(error, reader);
        appllyQuantifier(dtdGroup, quantifier);
    }
    return dtdGroup;
  }
  
  /**
   * "+(x|y)" puts content and a zero-or-more '|' group of x and y into a new '&' group; "-(x|y)"
   * excludes x and y from the same group.
   */
  private DtdContentGroup parseInclExcl(ParserError error, XMLReader reader, DtdContentGroup content) throws SAXException, IOException {
    DtdContentGroup group = content;
    reader.skipWhiteSpace();
    if (reader.tryRead('+')) {
      ArrayList extraElements = parseList(error, reader);
      DtdContentGroup nodePlus = null;
      if (extraElements != null)
        if (extraElements.size() > 0) {
          nodePlus = new DtdContentGroup(8);
        for (int i = 0; i < extraElements.size(); i++)
          nodePlus.addComponent((GrammarComponent)extraElements.get(i)); 
        } 
      if (nodePlus != null) {
        appllyQuantifier(nodePlus, ZERO_MANY);
        group = new DtdContentGroup(7);
        group.addComponent(content);
        group.addComponent(nodePlus);
      } 
    } 
    else if (reader.tryRead('-')) {
      // A second '-' means the input is not an exclusion list, so both dashes are pushed back and
      // the group is returned unchanged.
      if (reader.tryRead('-')) {
        reader.push('-');
        reader.push('-');
      } else {
        ArrayList excludedElements = parseList(error, reader);
        if (excludedElements != null)
          group.excludeElements(excludedElements);
      } 
    } 
    return group;
  }
  
  /**
   * Recursively adds the remaining members, reading one member and its trailing separator on each
   * call.
   */
  private void parseGroupList(ParserError error, XMLReader reader, DtdContentGroup group) throws SAXException, IOException {
    GrammarComponent elem = parseQualElem(error, reader);
    reader.skipWhiteSpace();
    int variety = 10;
    if (reader.tryRead('|'))
      variety = 8;
      else 
        if (reader.tryRead(','))
        variety = 9;
        else
          if (reader.tryRead('&'))
            variety = 7;
    reader.skipWhiteSpace();
    if (variety != 10) {
      // A separator that differs from the group's first one, as in "(a|b,c)", reports error 0x6e
      // but parsing continues.
      if (variety != group.getVariety())
        error.error0(0x6e, 0);
      // In XML mode, #PCDATA followed by a separator is reported and left out of the group.
      if (isXML && 
        elem == TEXT) {
        error.error0(0x6e, 0);
      } else if (elem != null)
        group.addComponent(elem);
      parseGroupList(error, reader, group);
    } else if (elem != null) {
      group.addComponent(elem);
    } 
  }
  
  /**
   * Reads "(a|b|...)" for inclusion and exclusion lists. It returns null with error 285 when no
   * '(' is present, and returns the items gathered so far when a separator is missing or a leaf
   * cannot be read.
   */
  private ArrayList parseList(ParserError error, XMLReader reader) throws SAXException, IOException {
    reader.skipWhiteSpace();
    if (reader.tryRead('(')) {
      reader.skipWhiteSpace();
      ArrayList list = new ArrayList();
      GrammarComponent element = parseLeaf(error, reader);
      if (element != null)
        list.add(element); 
      reader.skipWhiteSpace();
      while (true) {
        if (reader.tryRead(')'))
          break; 
        if (!reader.tryRead('|')) {
          error.error0(285, 0);
          break;
        } 
        reader.skipWhiteSpace();
        element = parseLeaf(error, reader);
        if (element != null) {
          list.add(element);
        } else {
          break;
        } 
        reader.skipWhiteSpace();
      } 
      return list;
    } 
    error.error0(285, 0);
    return null;
  }
  
  /**
   * Reads one group member: a nested group, #PCDATA, or an element name with its own quantifier.
   * It records leaves and sets the element or pcdata flag.
   */
  private GrammarComponent parseQualElem(ParserError error, XMLReader reader) throws SAXException, IOException {
    GrammarComponent component;
    reader.skipWhiteSpace();
    
    // leaf 
    GrammarComponent leaf = null;
    // tag name
    String name = null;
    
    if (reader.tryRead('(')) {
      reader.push('(');
      component = parseGroup(error, reader);
    } else {
      if (reader.tryRead('#')) {
        name = readName(reader);
        if (name == "PCDATA")
          component = TEXT;
        else {
          // Any other '#' keyword reports error 0x6e and yields no member.
          error.error0(0x6e, 0);
          return null;
        } 
        leafs.add(component);
        if (!this.inputElements.contains(TEXT))
          this.inputElements.add(TEXT); 
        pcdata = true;
      } else {
        name = readName(reader);
        DtdElement dtdElement = loader.getContentElement(name);
        // The quantifier binds to this element alone; "b*" becomes a reference with min 0, max -1.
        component = appllyQuantifier(dtdElement,parseQuantifier(error, reader));
        leafs.add(dtdElement);
        if (!this.inputElements.contains(dtdElement))
          this.inputElements.add(dtdElement); 
        element = true;
      } 
    } 
    return component; 
  }

  /**
   * Unlike parseQualElem, reads no quantifier and leaves the per-parse fields and flags untouched;
   * a nested '(' is reported as error 0x6e.
   */
  private GrammarComponent parseLeaf(ParserError error, XMLReader reader) throws SAXException, IOException {
    reader.skipWhiteSpace();
    Object leaf = null;
    if (reader.tryRead('#')) {
      String name = readName(reader);
      if (name == "PCDATA")
        leaf = TEXT;
      else 
        error.error0(0x6e, 0);
    } else if (reader.tryRead('(')) {
      error.error0(0x6e, 0);
    } else {
      String name = readName(reader);
      if (name != null)
        leaf = loader.getContentElement(name);
    } 
    return (GrammarComponent)leaf;
  }
  
  /**
   * With no suffix the result is MANDATORY, so "a" means exactly once.
   */
  private static int parseQuantifier(ParserError error, 
                                     XMLReader reader) 
    throws SAXException, 
           IOException {
    if (reader.tryRead('*'))
      return ZERO_MANY;
    if (reader.tryRead('+'))
      return ONE_MANY;
    if (reader.tryRead('?'))
      return OPTIONAL;
    return MANDATORY;
  }
  
  /**
   * Consumes whitespace on both sides of the name so callers can test the next delimiter directly.
   */
  private static String readName(XMLReader reader) throws SAXException, IOException { 
    reader.skipWhiteSpace();
    String name = reader.scanQName();
    reader.skipWhiteSpace();
    return name;
  }
  
  /**
   * Returns a group as is and wraps #PCDATA or an element in an '&' group occurring exactly once;
   * any other component prints a stack trace and yields null.
   */
  private static DtdContentGroup getGroup(GrammarComponent component) {
    if (component instanceof DtdContentGroup)
      return (DtdContentGroup)component;
    if (component == TEXT || component instanceof DtdElement) {
      DtdContentGroup group = new DtdContentGroup(7);
      group.setOccurs(1, 1);
      group.addComponent(component);
      return group;
    }
    Thread.dumpStack();
    return null;
  }
  
  /**
   * MANDATORY returns the element unwrapped; every other code wraps it in an ElementDefReference
   * that carries the min/max.
   */
  private static GrammarComponent appllyQuantifier(DtdElement element, int quantifier) {
    switch (quantifier) {
      case 1:
        return element;
      default:
        Mutables.Integer min = new Mutables.Integer(0);
        Mutables.Integer max = new Mutables.Integer(1);
        appllyQuantifier(quantifier, min, max);
        ElementDefReference ref = new ElementDefReference(element, min.intValue(), max.intValue());
        return ref;
    } 
  }
  
  private static void appllyQuantifier(DtdContentGroup group, int quantifier) {
    Mutables.Integer min = new Mutables.Integer(0);
    Mutables.Integer max = new Mutables.Integer(1);
    appllyQuantifier(quantifier, min, max);
    group.setOccurs(min.intValue(), max.intValue());
  }
  
  /**
   * '*' gives 0..-1, '+' gives 1..-1, '?' gives 0..1, no suffix gives 1..1, and unknown codes fall
   * back to 0..1.
   */
  private static void appllyQuantifier(int quantifier, Mutables.Integer min, Mutables.Integer max) {
    switch (quantifier) {
      case 0:
        min.set(0);
        max.set(1);
        break;
      case 1:
        min.set(1);
        max.set(1);
        break;
      case 2:
        min.set(1);
        max.set(-1);
        break;
      case 3:
        min.set(0);
        max.set(-1);
        break;
      default:
        min.set(0);
        max.set(1);
        break;
    } 
  }
}
