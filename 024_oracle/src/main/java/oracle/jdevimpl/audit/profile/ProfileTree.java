package oracle.jdevimpl.audit.profile;

import oracle.jdeveloper.audit.service.Profile;
import oracle.jdevimpl.audit.swing.CheckBoxTree;

/**
 * <code>ProfileTree</code> tree implementation which lists 
 * all of the available rules and groups of the specified profile.
 */
public class ProfileTree extends CheckBoxTree {

    /** Construct this ProfileTree */
    public ProfileTree(ProfileTreeModel model) {
        // The model must be a ProfileTreeModel, because setProfile casts getModel() to that type.
        super(model);
    }

    /** Sets the profile this ProfileTree displays */
    public void setProfile(Profile profile) {
        ((ProfileTreeModel)getModel()).setProfile(profile);
    }
  
}
