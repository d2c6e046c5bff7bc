/*
 * Checks the repository singleton: the user's "Java Code Conventions" profile is a separate object
 * from the default, the profiles are kept in the IDE's cache, and adding a profile under an
 * existing name copies its settings into the profile already held.
 */
package oracle.jdevimpl.style.profile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import oracle.ide.Ide;

import org.junit.jupiter.api.Test;

/** The coding style profiles: the shipped default, the user's copies kept in the IDE's cache, and an edited profile saved in place. */
class ProfileRepositoryTest
{
  @Test
  void userProfilesStartAsCopiesOfTheDefaultsAndAreUpdatedInPlace()
  {
    ProfileRepository repository = ProfileRepository.getProfileRepository();
    CodingStyleProfile dflt = repository.getDefaultProfile();
    assertNotNull(dflt);
    CodingStyleProfile user = repository.getProfile("Java Code Conventions");
    assertNotSame(dflt, user);
    assertNotNull(Ide.getDTCache().getData("CodingStyleProfiles"));

    CodingStyleProfile edited = new CodingStyleProfile();
    edited.setName("Java Code Conventions");
    edited.getSettings().put("indent", "2");
    repository.addProfile(edited);
    // The repository keeps its own instance and takes the new settings into it instead of holding
    // the added object.
    assertSame(user, repository.getProfile("Java Code Conventions"));
    assertEquals("2", user.getSettings().get("indent"));
    // The default's settings stay empty, so the edit reached only the user's copy.
    assertTrue(dflt.getSettings().isEmpty());
  }
}
