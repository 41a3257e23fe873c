/*
 * Builds a LibraryVersion when the container asks for it: it fetches the Context from the
 * container, asks the extractor for a version string, and pairs that string with the fixed library
 * name.
 */
package libraryversion;

import android.content.Context;

import components.Container;
import components.Factory;

public final class ContextVersionComponentFactory implements Factory {

    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor<Context> extractor;

    public ContextVersionComponentFactory(
            String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public Object create(Container container) {
        String name = libraryName;
        // A null version from the extractor makes the AutoValueLibraryVersion constructor throw
        // NullPointerException, so creation fails instead of yielding a partial value.
        String version = extractor.extract((Context) container.get(Context.class));
        LibraryVersion result = new AutoValueLibraryVersion(name, version);
        return result;
    }
}
