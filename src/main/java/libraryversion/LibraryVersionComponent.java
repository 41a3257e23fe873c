/*
 * Builds component specs that each contribute a LibraryVersion to a container. One form wraps a
 * version known up front in a value factory; the other declares a Context dependency and reads the
 * version from that Context when the component is created.
 */
package libraryversion;

import android.content.Context;

import components.ComponentSpec;
import components.Requirement;
import components.ValueFactory;

public class LibraryVersionComponent {

    public static ComponentSpec<?> libraryVersion(String libraryName, String version) {
        // The value is built before the spec, so a null name or version fails in this call rather
        // than when the container starts.
        AutoValueLibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.type = 1;
        builder.factory = new ValueFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> contextualVersion(
            String libraryName, VersionExtractor<Context> versionExtractor) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersion.class);
        builder.type = 1;
        // Declaring Context as a requirement lets the container supply it to
        // ContextVersionComponentFactory, which looks it up by Context.class.
        builder.add(new Requirement(Context.class, 1, 0));
        builder.factory = new ContextVersionComponentFactory(libraryName, versionExtractor);
        return builder.build();
    }

    /**
     * Turns an input, here a Context, into a version string.
     */
    public interface VersionExtractor<T> {

        String extract(T input);
    }
}
