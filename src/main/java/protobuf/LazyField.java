/*
 * Lets lazily held messages sit in a map and be seen through entries as MessageLite values.
 * LazyEntryIterator wraps each entry whose value is a LazyField in a LazyEntry and passes other
 * entries through unchanged. A LazyEntry resolves its field to the message on read and replaces
 * the field's contents on write.
 */
package protobuf;

import java.util.Iterator;
import java.util.Map.Entry;

public class LazyField extends LazyFieldBase {

  public static class LazyEntry<K> implements Entry<K, Object> {
    public Entry<K, LazyField> entry;

    public LazyEntry(Entry<K, LazyField> entry) {
      this.entry = entry;
    }

    @Override
    public K getKey() {
      return entry.getKey();
    }

    @Override
    public Object getValue() {
      LazyField field = entry.getValue();
      // A null field reads as null; otherwise the value is resolved through getValueOrDefault with
      // a null default.
      return (field == null) ? (null) : (MessageLite) field.getValue();
    }

    @Override
    public Object setValue(Object value) {
      if(!(value instanceof MessageLite)) {
        throw new IllegalArgumentException("LazyField now only used for MessageSet, "
            + "and the value of MessageSet must be an instance of MessageLite");
      }

      LazyFieldBase field = entry.getValue();
      MessageLite previous = field.value;
      // byteString is cleared before the value is replaced, so getByteString encodes the new
      // message instead of returning the old bytes.
      field.byteString = null;
      field.value = (MessageLite) value;
      return previous;
    }
  }

  public static class LazyEntryIterator<K> implements Iterator<Object> {
    public Iterator<Entry<K, Object>> iterator;

    public LazyEntryIterator(Iterator<Entry<K, Object>> iterator) {
      this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
      return iterator.hasNext();
    }

    @Override
    public Object next() {
      Entry<K, Object> entry = iterator.next();
      // The raw Entry cast is needed because an entry typed with Object values has to be passed
      // where an entry holding LazyField values is expected.
      return  (entry.getValue() instanceof LazyField)
          ? (new LazyEntry<K>((Entry) entry)) : (entry);
    }

    @Override
    public void remove() {
      iterator.remove();
    }
  }

  public MessageLite getValue() {
    return getValueOrDefault(null);
  }

  @Override
  public boolean equals(Object obj) {
    return java.util.Objects.equals(getValue(), obj);
  }

  @Override
  public int hashCode() {
    // hashCode and toString both work on the resolved message, so a field hashes and prints as its
    // value.
    return java.util.Objects.hashCode(getValue());
  }

  @Override
  public String toString() {
    return String.valueOf(getValue());
  }
}
