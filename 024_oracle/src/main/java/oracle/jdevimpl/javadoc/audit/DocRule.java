package oracle.jdevimpl.javadoc.audit;

import oracle.jdeveloper.audit.analyzer.Category;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.analyzer.Severity;
import oracle.jdeveloper.audit.java.Visibility;
import oracle.jdeveloper.audit.service.Localizer;
import oracle.jdeveloper.audit.transform.Transform;

/**
 * A Javadoc rule: it checks only members at least as visible as its visibility.
 */
public class DocRule extends Rule {
    private Visibility visibility = Visibility.PUBLIC;

    public DocRule(String name, Category category, Severity severity, Transform[] transforms,
                   Localizer localizer) {
        super(name, category, severity, transforms, localizer);
    }

    public Visibility getVisibility() {
        return visibility;
    }

    public void setVisibility(Visibility visibility) {
        this.visibility = visibility;
    }

    /** Whether a member with these modifiers is checked. */
    boolean checks(int modifiers) {
        return Visibility.fromModifiers(modifiers).includes(visibility);
    }
}
