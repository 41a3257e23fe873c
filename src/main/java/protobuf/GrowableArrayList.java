/*
 * A protobuf list backed by an array in which only slots below size are live. When the array is
 * full, it grows to about one and a half times its size plus one. EMPTY_LIST is one shared
 * instance, flagged as not mutable in the static block. Each change to the contents, including
 * set, increments modCount.
 */
package protobuf;

import java.util.Arrays;
import java.util.RandomAccess;
import sizing.ArrayGrowth;

public final class GrowableArrayList<E> extends AbstractProtobufList<E>
    implements RandomAccess {

  public static final GrowableArrayList<Object> EMPTY_LIST =
      new GrowableArrayList<>(new Object[0], 0);
  /**
   * The array length is the capacity, and slots at or above size hold no live elements.
   */
  public E[] elements;
  public int size;

  static {
    EMPTY_LIST.isMutable = false;
  }

  public GrowableArrayList(E[] elements, int size) {
    this.elements = elements;
    this.size = size;
  }

  @Override
  public boolean add(E e) {
    l();
    if (size == elements.length) {
      // Example: with size 4 and a full array of length 4, the new capacity is 4*3/2+1 = 7. The +1
      // lets a zero-length array grow to 1.
      int capacity = (size * 3 / 2) + 1;
      elements = Arrays.copyOf(elements, capacity);
    }
    elements[size++] = e;
    modCount++;
    return true;
  }

  @Override
  public void add(int index, E element) {
    l();
    // index may equal size, which appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
    // With spare room, the tail shifts right in place. Otherwise a larger array is built and the
    // elements are copied around the gap at index, leaving the old array unchanged. Example:
    // inserting at 1 into [a,b,c] moves b and c to slots 2 and 3.
    if (size < elements.length) {
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      int capacity = ArrayGrowth.newCapacity(size, 3, 2, 1);
      E[] newElements = (E[]) (new Object[capacity]);
      System.arraycopy(elements, 0, newElements, 0, index);
      System.arraycopy(elements, index, newElements, index + 1, size - index);
      elements = newElements;
    }
    elements[index] = element;
    size++;
    modCount++;
  }

  @Override
  public E get(int index) {
    checkIndex(index);
    return elements[index];
  }

  public final void checkIndex(int index) {
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  @Override
  public E remove(int index) {
    l();
    checkIndex(index);
    E value = elements[index];
    // Removing the last element needs no shift; otherwise the later elements move left by one
    // slot.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }
    size--;
    modCount++;
    return value;
  }

  @Override
  public E set(int index, E element) {
    l();
    checkIndex(index);
    E previous = elements[index];
    elements[index] = element;
    modCount++;
    return previous;
  }

  @Override
  public int size() {
    return size;
  }

  @Override
  public Internal.ProtobufList<E> mutableCopyWithCapacity(int capacity) {
    // The copy keeps size but takes the requested capacity, so a capacity smaller than size would
    // drop elements and is rejected.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    E[] newArray = Arrays.copyOf(elements, capacity);
    return new GrowableArrayList<>(newArray, size);
  }

  public final String outOfBoundsMessage(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
