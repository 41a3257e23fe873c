/*
 * Immutable value that pairs a library name with a version string, both required to be non-null.
 * Equality accepts any LibraryVersion with the same name and version, and the hash mixes the same
 * two fields so equal values hash alike.
 */
package libraryversion;

import javax.annotation.Nonnull;

public final class AutoValueLibraryVersion extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public AutoValueLibraryVersion(String libraryName, String version) {
        // The checks run in field order, so when both arguments are null the exception reports the
        // library name.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{" + "libraryName=" + libraryName + ", version=" + version + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the LibraryVersion getters rather than the fields, so an instance of
        // another LibraryVersion subclass with equal name and version counts as equal.
        if (o instanceof LibraryVersion) {
            return libraryName.equals(((LibraryVersion) o).getLibraryName())
                    && version.equals(((LibraryVersion) o).getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR with 1000003 folds in the name hash and then the version hash; it uses
        // the same two fields as equals, so equal values give equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= libraryName.hashCode();
        h *= 1000003;
        h ^= version.hashCode();
        return h;
    }

}
