/*
 * Builds a JavaFilter that narrows code-completion candidates to what fits at an offset in the
 * parsed source. The public entry point takes the caret from the InsightContext and finds the
 * deepest element that starts before it with getLeftElem. It then runs the lookFor checks in a
 * fixed order, each walking up the parent chain from that element; the first non-null filter wins,
 * and an accept-all filter is the fallback. Helpers read element text cut at the caret, argument
 * positions and candidate parameter types. The cast and wrapper checks re-run the whole search
 * from the offset just past an opening character.
 */
package oracle.jdevimpl.java.insight;

import java.util.HashSet;
import java.util.Iterator;

import oracle.javatools.parser.java.v2.JavaConstants;
import oracle.javatools.parser.java.v2.model.JavaClass;
import oracle.javatools.parser.java.v2.model.JavaElement;
import oracle.javatools.parser.java.v2.model.JavaHasType;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceLocalVariable;
import oracle.javatools.parser.java.v2.model.SourceLocalVariableDeclaration;
import oracle.javatools.parser.java.v2.model.expression.SourceAssignmentExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInfixExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceInvokeExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceListExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceNewClassExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceSwitchLabel;
import oracle.javatools.parser.java.v2.util.filter.AssignableFilter;
import oracle.javatools.parser.java.v2.util.filter.JavaFilter;
import oracle.javatools.parser.java.v2.util.filter.OrFilter;

/**
 * Smart insight provider does its best to provide useful insight candidates based on a simple Java parsing
 */
final class SmartInsightProvider implements JavaConstants {

    /**
     * Supplies the parsed source file, the caret offset and the class provider used for "int" and
     * "boolean"; set once in the constructor and only read afterwards.
     */
    private final InsightContext context;

    SmartInsightProvider(InsightContext context) {
        this.context = context;
    }

    /**
     * Finds the deepest node that starts before the offset
     */
    private static SourceElement getLeftElem(SourceElement el, int offset) {
        // Returns null when the element starts at or after the offset; otherwise every child is
        // tried and the last one to return non-null wins, giving the deepest element in the
        // rightmost branch that starts before the offset. End offsets are not checked, so an
        // element that closed before the caret can be returned, which is why callers compare the
        // caret with end offsets. Example: caret 10 with children starting at 2 and 8 gives the
        // child at 8 or one of its descendants.
        int lEnd = el.getEndOffset();
        int lStart = el.getStartOffset();
        if (offset <= lStart) {
            return null;
        }
        SourceElement res = el;
        for (Iterator it = el.getChildren().iterator(); it.hasNext();) {
            SourceElement cel = (SourceElement) it.next();
            SourceElement hel = getLeftElem(cel, offset);
            if (hel != null) {
                res = hel;
            }
        }
        return res;
    }

    /**
     * Calculates element signature. it does not handle symbols with kind >= 72
     */
    private static int calculateElemSignature(SourceElement el, int depth) {
        // Packs the kinds of the element and up to depth ancestors into one number, 72 per level,
        // the same layout the calculateSignature overloads build from explicit kinds. Example:
        // kind 5 with a parent of kind 3 and depth 1 gives 5 + 72 * 3 = 221; with depth 0 or no
        // parent it is just 5.
        int res = el.getSymbolKind();
        if (depth > 0) {
            SourceElement parent = el.getParent();
            if (parent != null) {
                res += 72 * calculateElemSignature(parent, depth - 1);
            }
        }
        return res;
    }

    private static int calculateSignature(int kind, int parent) {
        return kind + 72 * (parent);
    }

    private static int calculateSignature(int kind, int parent, int grandparent) {
        return kind + 72 * (parent + 72 * (grandparent));
    }

    private static int calculateSignature(int kind, int parent, int grandparent, int greatGrandparent) {
        return kind + 72 * (parent + 72 * (grandparent + 72 * (greatGrandparent)));
    }

    /**
     * Handles the difference between a.b() and a.b.(|) cases. Former is element.getText();
     */
    private static String getAdjustedText(SourceElement el, int offs) {
        String res = el.getText();
        // Truncation happens only when the offset is strictly inside the element; at its start, at
        // its end or outside it the whole text is kept. Example: text "foo(a, b)" starting at 100
        // with offs 106 becomes "foo(a,".
        if (offs > el.getStartOffset() && offs < el.getEndOffset()) {
            res = res.substring(0, offs - el.getStartOffset());
        }
        return res;
    }

    /**
     * Checks assignment statement for assign variable assignability or cast
     */
    private JavaFilter checkAssign(JavaHasType tp, String cmm) {
        // Works on the text before the caret and gives null unless that text contains '='. Text
        // ending in ";" or "," gives null. Otherwise the last token picks the AssignableFilter's
        // second argument: "x = new" gives 2 with the target type, "x = a[" gives 1 with int, "x =
        // foo(" gives 3, and anything else gives 1. A "new" not directly after "=" falls through
        // to 1.
        cmm = cmm.trim();
        if (cmm.endsWith(";")) {
            return null;
        }
        if (cmm.endsWith(",")) {
            return null;
        }
        if (cmm.indexOf('=') != -1) {
            if (cmm.endsWith("new")) {
                cmm = cmm.substring(0, cmm.length() - 3).trim();
                if (cmm.endsWith("=")) {
                    tp.getResolvedType();
                    return new AssignableFilter(tp.getResolvedType(), 2);
                }
            } else if (cmm.endsWith("[")) {
                // array index
                JavaType intType = context.getProvider().getClass("int");
                return new AssignableFilter(intType, 1);
            } else if (cmm.endsWith("(")) {
                return new AssignableFilter(tp.getResolvedType(), 3);
            }
            return new AssignableFilter(tp.getResolvedType(), 1);
        }
        return null;
    }

    // case Name:
    private JavaFilter lookForCaseLabel(SourceElement el, int offset) {
        // Stops at the first kind-23 element, cast to SourceSwitchLabel, whose text begins with
        // "case"; other labels are passed over and the walk goes on to outer ones. The offset is
        // not consulted.
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            if (sel.getSymbolKind() == 23) {
                SourceSwitchLabel lbl = (SourceSwitchLabel) sel;
                if (lbl.getText().startsWith("case")) {
                    return new IntConstantFilter();
                }
            }
        }
        return null;
    }

    // int i = 
    private JavaFilter lookForDeclaration(SourceElement el, int offset) {
        // Remembers the last kind-17 element seen on the way up, so when the kind-18 declaration
        // is reached it holds the variable directly under it. Reaching the declaration with no
        // variable below gives null. When the declaration's parent has kind 38, the parent's text
        // is used instead, cut at the caret; for "int i = |" checkAssign sees "int i =" and
        // returns a filter for the type of i.
        SourceLocalVariable slv = null;
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            if (sel.getSymbolKind() == 17) {
                slv = (SourceLocalVariable) sel;
            } else if (sel.getSymbolKind() == 18) {
                if (slv == null) {
                    return null;
                }
                SourceLocalVariableDeclaration sld = (SourceLocalVariableDeclaration) sel;
                SourceElement parent = sld.getParent();
                String dString;
                if (parent.getSymbolKind() == 38) {
                    dString = getAdjustedText(parent, offset);
                } else {
                    dString = getAdjustedText(sld, offset);
                }
                return checkAssign(slv, dString);
            }
        }
        return null;
    }

    /**
     * int 1 + a.b(|)
     */
    private JavaFilter lookForInfixExpression(SourceElement el, int offset) {
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            // Only a kind-50 element with one of the listed operator codes and the caret at or
            // past its end yields a filter, typed to its first operand. The break leaves just the
            // switch, so the walk keeps climbing to outer infix elements.
            if (sel.getSymbolKind() == 50) {
                SourceInfixExpression sif = (SourceInfixExpression) sel;
                switch (sif.getOperatorCode()) {
                    case 20:
                    case 21:
                    case 22:
                    case 25:
                    case 30:
                    case 42:
                        if (offset >= sif.getEndOffset()) {
                            SourceExpression fop = sif.getFirstOperand();
                            if (fop != null) {
                                JavaType ttp = fop.getResolvedType();
                                return new AssignableFilter(ttp, 1);
                            }
                        }
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Returns a zero-based argument index; if no operand ends before the caret it stays 0, so an
     * empty "(" gives 0.
     */
    private int getArgumentPosition(SourceListExpression slist, int offset) {
        int res = 0;
        int cur = 0;
        for (Iterator it = slist.getOperands().iterator(); it.hasNext();) {
            SourceElement el = (SourceElement) it.next();
            // Keeps the index of the last operand ending at or before the caret, and a trailing
            // comma then moves to the next slot. Example: for "(a, |", a ends before the caret,
            // giving 0, and the text ends with ",", giving 1.
            if (el.getEndOffset() <= offset) {
                res = cur;
            }
            cur++;
        }
        // The comma test uses the list text cut at the caret, so a comma after the caret does not
        // count.
        String adjt = getAdjustedText(slist, offset).trim();
        if (adjt.endsWith(",")) {
            res++;
        }
        return res;

    }

    /**
     * Finds all types that correspond to method parameters with given index 
     */
    private JavaFilter findPossibleParameterTypes(SourceListExpression slist, JavaClass cls, String name, int pindex,
                                                  boolean isCast) {
        // Collects the type at pindex from each overload that has more than pindex parameters and
        // whose earlier parameters accept the resolved types of the arguments already typed. With
        // a name, methods come from the class and then from each superclass through its erasure;
        // with a null name only the class's own declared constructors are read. The HashSet drops
        // repeated types. Example: foo(int, String) and foo(int, Object) with "(1, |" give String
        // and Object. No match gives null; otherwise one AssignableFilter per type is joined in an
        // OrFilter, with 2 in a cast and 1 otherwise.
        HashSet vtypes = new HashSet();
        while (cls != null) {
            Iterator it;
            if (name != null) {
                it = cls.getMethods(name).iterator();
            } else {
                it = cls.getDeclaredConstructors().iterator();
            }
            while (it.hasNext()) {
                JavaMethod meth = (JavaMethod) it.next();
                JavaType[] tps = meth.getParameterTypes();
                if (pindex < tps.length) {
                    boolean isok = true;
                    for (int i = 0; i < pindex; i++) {
                        SourceExpression sex = (SourceExpression) slist.getOperandAt(i);
                        JavaType tpex = sex.getResolvedType();
                        isok &= tps[i].isAssignableFrom(tpex);
                    }
                    if (isok) {
                        vtypes.add(tps[pindex]);
                    }
                }
            }
            JavaType jtp = cls.getSuperclass();
            if (name != null && jtp != null) {
                cls = jtp.getTypeErasure();
            } else {
                cls = null;
            }
        }
        if (vtypes.isEmpty()) {
            return null;
        }
        JavaFilter[] filters = new JavaFilter[vtypes.size()];
        int i = 0;
        for (Iterator iterator = vtypes.iterator(); iterator.hasNext();) {
            JavaType tp = (JavaType) iterator.next();
            if (isCast) {
                filters[i++] = new AssignableFilter(tp, 2);
            } else {
                filters[i++] = new AssignableFilter(tp, 1);
            }
        }
        return new OrFilter(filters);
    }

    /**
     * a.b(|)
     */
    private JavaFilter lookForMethodParameter(SourceElement el, int offset) {
        // Each kind-51 ancestor the caret has not passed replaces slist, so the list kept is the
        // one nearest below the call. A kind-53 or kind-55 element counts only while the caret is
        // before its end; a finished call is skipped and the walk goes on outward. With no list
        // under the call the result is null.
        SourceListExpression slist = null;
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            if (sel.getSymbolKind() == 51) {
                if (offset <= sel.getEndOffset()) {
                    slist = (SourceListExpression) sel;
                }
            } else if ((sel.getSymbolKind() == 53 || sel.getSymbolKind() == 55)) {
                if (offset < sel.getEndOffset()) {
                    if (slist == null) {
                        return null;
                    }
                    int paramindex = getArgumentPosition(slist, offset);
                    SourceExpression sex = (SourceExpression) slist.getOperandAt(paramindex);
                    // The argument under the caret counts as a cast when it has kind 61 or 59 and
                    // the caret has not passed its end.
                    boolean inCast = false;
                    if (sex != null) {
                        if ((sex.getSymbolKind() == 61 || sex.getSymbolKind() == 59)
                            && (offset < sex.getEndOffset())) {
                            inCast = true;
                        }
                    }
                    SourceInvokeExpression mcall = (SourceInvokeExpression) sel;
                    String mname = null;
                    JavaClass cls;
                    // A method call searches the erased type of its resolved receiver by name. A
                    // new-class expression searches its erased type with a null name, so only
                    // constructors are matched.
                    if (mcall instanceof SourceMethodCallExpression) {
                        SourceMethodCallExpression smc = (SourceMethodCallExpression) mcall;
                        mname = smc.getName();
                        JavaHasType lhs = mcall.getResolvedLhs();
                        if (lhs != null) {
                            cls = lhs.getResolvedType().getTypeErasure();
                        } else {
                            // no explicit receiver: use the enclosing class
                            SourceElement lel = sel;
                            while (lel != null && lel.getSymbolKind() != 3) {
                                lel = lel.getParent();
                            }
                            // With no kind-3 ancestor, cls is null, the loop in
                            // findPossibleParameterTypes never runs, and the result is null.
                            cls = (JavaClass) lel;
                        }
                    } else {
                        SourceNewClassExpression scce = (SourceNewClassExpression) mcall;
                        cls = scce.getSourceType().getResolvedType().getTypeErasure();
                    }
                    return findPossibleParameterTypes(slist, cls, mname, paramindex, inCast);
                }
            }
        }
        return null;
    }

    /**
     * Remembers the last kind-48 assignment on the way up and stops at the first kind-36 or
     * kind-51 element. That element's text, cut at the caret, goes to checkAssign with the
     * assignment's resolved type; "x = |" gives "x =" and a filter with 1 for that type. Reaching
     * that element with no assignment below gives null.
     */
    private JavaFilter lookForAssignement(SourceElement el, int offset) {
        SourceAssignmentExpression assign = null;
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            if (sel.getSymbolKind() == 48) {
                assign = (SourceAssignmentExpression) sel;
            } else if (sel.getSymbolKind() == 36 || sel.getSymbolKind() == 51) {
                if (assign == null) {
                    return null;
                }
                String dString = getAdjustedText(sel, offset);
                return checkAssign(assign.getResolvedType(), dString);
            }
        }
        return null;
    }

    /*
    LEFT_PARANTHESIS+ CAST_TYPE RIGHT_PARANTHESIS
    */
    private JavaFilter lookForCast(SourceElement el, int offset) {
        // Only the nearest kind-59 element is examined; once the caret is at or past its end the
        // search ends with null instead of looking further out.
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            if (sel.getSymbolKind() == 59) {
                if (offset >= sel.getEndOffset()) {
                    return null;
                }
                // Re-runs the whole search as if the caret were just after the opening character.
                // Because the element starts before the caret, off is at most the caret, and the
                // equality test makes it strictly smaller, so each recursion moves left and ends.
                int off = sel.getStartOffset() + 1;
                if (off == offset) {
                    return null;
                }
                return filterInsightData(off);
            }
        }
        return null;
    }

    private JavaFilter lookForWrapper(SourceElement el, int offset) {
        for (SourceElement sel = el; sel != null; sel = sel.getParent()) {
            // Uses the same offset rules and recursion as lookForCast, but the parent's kind can
            // settle the answer first: kind 39 or 45 gives a boolean filter and kind 41 an int
            // filter.
            if (sel.getSymbolKind() == 61) {
                if (offset >= sel.getEndOffset()) {
                    return null;
                }
                SourceElement parent = sel.getParent();
                if (parent != null) {
                    if (parent.getSymbolKind() == 39 || parent.getSymbolKind() == 45) {
                        JavaClass booleanType = context.getProvider().getClass("boolean");
                        return new AssignableFilter(booleanType, 1);
                    } else if (parent.getSymbolKind() == 41) {
                        JavaClass intType = context.getProvider().getClass("int");
                        return new AssignableFilter(intType, 1);
                    }
                }
                int off = sel.getStartOffset() + 1;
                if (off == offset) {
                    return null;
                }
                return filterInsightData(off);
            }
        }
        return null;
    }

    public JavaFilter filterInsightData() {
        return filterInsightData(context.getCaretPosition());
    }

    /**
     * The order decides which match wins when several apply: an infix operand is tried before an
     * enclosing call argument, and casts and wrappers before declarations, assignments and case
     * labels.
     */
    private JavaFilter filterInsightData(int curoffset) {
        int SIGN_NAME_SNAME_ASSIGN_EXPR = 13689884;
        int SIGN_NAME_SNAME_UNARY_ASSIGN_EXPR = 985689884;
        int SIGN_NAME_DOT_LVAR_LOCALS = 6810140;
        int SIGN_NAME_DOT_ASSIGN_EXPR = 13689308;
        int SIGN_NAME_DOT_LIST_MCALL = 20050076;
        int SIGN_NAME_LVAR_LOCALS = 94556;
        int SIGN_NAME_FVAR_FIELD = 47396;

        SourceFile sf = context.getSourceFile();
        // Null when the caret is at or before the file's start; each check then returns null at
        // its first loop test and the accept-all filter is returned.
        SourceElement el = getLeftElem(sf, curoffset);

        JavaFilter res;

        res = lookForInfixExpression(el, curoffset);
        if (res != null) {
            return res;
        }
        res = lookForMethodParameter(el, curoffset);
        if (res != null) {
            return res;
        }
        res = lookForCast(el, curoffset);
        if (res != null) {
            return res;
        }
        res = lookForWrapper(el, curoffset);
        if (res != null) {
            return res;
        }

        res = lookForDeclaration(el, curoffset);
        if (res != null) {
            return res;
        }
        res = lookForAssignement(el, curoffset);
        if (res != null) {
            return res;
        }
        res = lookForCaseLabel(el, curoffset);
        if (res != null) {
            return res;
        }

        // Fallback when no pattern matched: every candidate is accepted.
        res = new JavaFilter() {
                public boolean accepts(JavaElement item) {
                    return true;
                }
            };
        return (res);
    }

}
