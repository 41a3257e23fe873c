/*
 * Builds a version string once from the versions given at construction, and on each request
 * appends the versions currently held in the shared ObjectHolder set.
 */
package libraryversion;

import java.util.Iterator;
import java.util.Set;

public class VersionInfoProvider implements VersionStringSource {

    public final ObjectHolder objectHolder;
    public final String versionString;

    /**
     * Joins entries as name/version separated by single spaces, in the set's iteration order; for
     * example, a 1.0 and b 2 give "a/1.0 b/2", and an empty set gives an empty string.
     */
    public static String toVersionString(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = it.next();
            builder.append(libraryVersion.getLibraryName())
                    .append('/')
                    .append(libraryVersion.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    public VersionInfoProvider(Set<LibraryVersion> versions, ObjectHolder objectHolder) {
        this.versionString = toVersionString(versions);
        this.objectHolder = objectHolder;
    }

    @Override
    public String getVersionString() {
        // With no extra versions the cached string is returned unchanged; otherwise a space and
        // the holder's versions follow, so "a/1.0" plus c 3 gives "a/1.0 c/3".
        if (objectHolder.getLibraryVersions().isEmpty()) {
            return versionString;
        }
        return versionString + " " + toVersionString(objectHolder.getLibraryVersions());
    }
}
