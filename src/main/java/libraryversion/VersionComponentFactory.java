/*
 * Gathers every LibraryVersion registered in the container and pairs it with the shared
 * ObjectHolder, creating that holder on first use; the result is a VersionInfoProvider.
 */
package libraryversion;

import components.Container;
import components.Factory;

import java.util.Set;

public final class VersionComponentFactory implements Factory {

    public static final VersionComponentFactory INSTANCE =
            new VersionComponentFactory();

    @Override
    public Object create(Container container) {
        Set<LibraryVersion> libraryVersions = container.getAll(LibraryVersion.class);
        ObjectHolder objectHolder = ObjectHolder.instance;
        // Double-checked locking: the volatile field is read once without the lock, then rechecked
        // inside it, so concurrent first calls create only one holder.
        if (objectHolder == null) {
            synchronized (ObjectHolder.class) {
                objectHolder = ObjectHolder.instance;
                if (objectHolder == null) {
                    // Kind 0 falls to the constructor's default branch, so the holder starts with
                    // an empty HashSet of extra versions.
                    objectHolder = new ObjectHolder(0);
                    ObjectHolder.instance = objectHolder;
                }
            }
        }
        return new VersionInfoProvider(libraryVersions, objectHolder);
    }
}
