/*
 * A string list whose elements are stored as String, ByteString or byte array and turned into
 * String when read. In some cases get writes the decoded String back into its slot, so later reads
 * of that slot skip decoding. Each writer calls the same guard before changing the list, and most
 * writers bump modCount afterwards.
 */
package protobuf;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public class LazyStringArrayList extends AbstractProtobufList<String> implements LazyStringList, RandomAccess {

    static {
        new LazyStringArrayList(10).isMutable = false;
    }

    public final List<Object> list;

    /**
     * Converts a stored element to a String without caching the result. An empty ByteString gives
     * "" directly, and any element that is neither a String nor a ByteString is treated as a byte
     * array.
     */
    public static String asString(Object o) {
        if(o instanceof String) {
            return (String) o;
        } else if(o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            return byteString.size() == 0 ? "" : byteString.s(Internal.a);
        } else {
            return new String((byte[]) o, Internal.a);
        }
    }

    public LazyStringArrayList(int capacity) {
        list = new ArrayList<>(capacity);
    }

    public LazyStringArrayList(ArrayList<Object> list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        Object o = list.get(index);
        String result = null;
        if(o instanceof String) {
            result = (String) o;
        } else if(o instanceof ByteString) {
            ByteString byteString = (ByteString) o;
            result = byteString.size() == 0 ? "" : byteString.s(Internal.a);
            // The decoded String replaces the ByteString only when p() holds; otherwise the bytes
            // stay and are decoded again on the next read.
            if(byteString.p()) {
                list.set(index, result);
            }
        } else {
            byte[] byteArray = (byte[]) o;
            result = new String(byteArray, Internal.a);
            // Keep the decoded string when the bytes are valid UTF-8.
            if(Utf8.a.b(0, byteArray, 0, byteArray.length) == 0) {
                list.set(index, result);
            }

        }
        return result;
    }

    @Override
    public Object getRaw(int index) {
        return list.get(index);
    }

    @Override
    public List<?> getUnderlyingElements() {
        return Collections.unmodifiableList(list);
    }

    @Override
    public void add(ByteString element) {
        l();
        list.add(element);
        modCount++;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, String element) {
        l();
        list.add(index, element);
        modCount++;
    }

    @Override
    public boolean addAll(int index, Collection<? extends String> c) {
        l();
        // Another LazyStringList gives its raw elements, so ByteStrings and byte arrays are copied
        // as they are rather than decoded first.
        Collection<?> collection = c instanceof LazyStringList ? ((LazyStringList) c).getUnderlyingElements() : c;
        boolean result = list.addAll(index, collection);
        modCount++;
        return result;

    }

    @Override
    public boolean addAll(Collection<? extends String> c) {
        return addAll(size(), c);
    }

    @Override
    public void clear() {
        l();
        list.clear();
        modCount++;
    }

    @Override
    public String remove(int index) {
        l();
        Object o = list.remove(index);
        modCount++;
        // The removed element is returned as a String even if it was stored as bytes.
        return asString(o);

    }

    @Override
    public Internal.ProtobufList<String> mutableCopyWithCapacity(int capacity) {
        if(capacity < size()) {
            throw new IllegalArgumentException();
        }
        // Only the backing ArrayList is new; the copy holds the same element objects as this list.
        ArrayList<Object> copy = new ArrayList<>(capacity);
        copy.addAll(list);
        return new LazyStringArrayList(copy);
    }

    @Override
    public LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped in a view; a list that is no longer mutable is returned as it
        // is.
        return isMutable ? new UnmodifiableLazyStringList(this) : this;
    }

    @Override
    public String set(int index, String value) {
        l();
        // The previous element comes back as a String, whatever form it was stored in.
        return asString(list.set(index, value));
    }
}
