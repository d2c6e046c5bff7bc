package oracle.jdevimpl.javadoc.audit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceElement;
import oracle.javatools.parser.java.v2.model.SourceFormalParameter;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.java.JavaTransformAdapter;
import oracle.jdeveloper.audit.java.JavaTransformContext;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * The Javadoc rules: a class or method without a doc comment, fixed by adding one (a line for
 * the description, a param tag for each parameter, a return tag for a method returning a value).
 */
public class DocAnalyzer extends Analyzer {
    /** Kinds of members the automatic fix covers: classes, methods. */
    public static final int SCOPE_CLASS = 1;
    public static final int SCOPE_METHOD = 2;

    private static final Localizer LOCALIZER = Localizer.instance(DocAnalyzerBundle.class);

    private final Category category = new Category(DocAnalyzer.class, "javadoc", LOCALIZER);

    private final DocRule missingDocComment = new DocRule("missing-doc-comment", category, Severity.WARNING,
        new Transform[] { new AddDocCommentTransform() }, LOCALIZER);

    private int autoGenScope = SCOPE_CLASS | SCOPE_METHOD;

    {
        // Off unless a profile turns it on (Add Javadoc Comments does for the member it documents).
        missingDocComment.setEnabled(false);
    }

    /** Which kinds of members (SCOPE_ bits) the rules apply to. */
    public void setAutoGenScope(int scope) {
        autoGenScope = scope;
    }

    public void enter(AuditContext context, SourceClass construct) {
        if (applies(missingDocComment, construct))
            context.report(missingDocComment, construct).addParameter("name", construct.getName());
    }

    public void enter(AuditContext context, SourceMethod construct) {
        if (applies(missingDocComment, construct))
            context.report(missingDocComment, construct).addParameter("name", construct.getName());
    }

    /** The rules of this analyzer that member breaks. */
    public Rule[] getRules(SourceElement member) {
        List rules = new ArrayList();
        if (member instanceof SourceMember && applies(missingDocComment, (SourceMember) member))
            rules.add(missingDocComment);
        return (Rule[]) rules.toArray(new Rule[rules.size()]);
    }

    private boolean applies(DocRule rule, SourceMember member) {
        int modifiers;
        if (member instanceof SourceClass) {
            if ((autoGenScope & SCOPE_CLASS) == 0)
                return false;
            modifiers = ((SourceClass) member).getModifiers();
        }
        else if (member instanceof SourceMethod) {
            if ((autoGenScope & SCOPE_METHOD) == 0)
                return false;
            modifiers = ((SourceMethod) member).getModifiers();
        }
        else {
            return false;
        }
        return rule.checks(modifiers) && member.getDocComment() == null;
    }

    /**
     * Adds a doc comment to a class or method.
     */
    public static class AddDocCommentTransform extends Transform {
        public AddDocCommentTransform() {
            super(new JavaTransformAdapter(), "add-doc-comment", LOCALIZER);
        }

        public boolean isApplicable(JavaTransformContext context, SourceMember construct) {
            return construct.getDocComment() == null;
        }

        public void apply(JavaTransformContext context, SourceClass construct) {
            construct.setDocComment(context.getSourceFactory().createDocComment("/**\n * \n */"));
        }

        public void apply(JavaTransformContext context, SourceMethod construct) {
            StringBuffer text = new StringBuffer("/**\n * \n");
            for (Iterator it = construct.getSourceParameters().iterator(); it.hasNext(); ) {
                SourceFormalParameter p = (SourceFormalParameter) it.next();
                text.append(" * @param ").append(p.getName()).append('\n');
            }
            if (!construct.isConstructor() && !"void".equals(construct.getSourceReturnType().getText()))
                text.append(" * @return\n");
            text.append(" */");
            construct.setDocComment(context.getSourceFactory().createDocComment(text.toString()));
        }
    }
}
