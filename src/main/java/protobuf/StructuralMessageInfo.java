package protobuf;

public final class StructuralMessageInfo implements MessageInfo {
  public final MessageLite defaultInstance;
  public final int flags;
  public final String info;
  public final Object[] objects;

  public StructuralMessageInfo(MessageLite defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // The flags are encoded in the leading characters; values from 0xD800 up carry 13 bits each.
    char first = info.charAt(0);
    if (first < 0xD800) {
      flags = first;
      return;
    }
    int result = first & 0x1FFF;
    int shift = 13;
    int index = 1;
    char c;
    // Each char from 0xD800 up adds its low 13 bits, least significant first. The first char below
    // 0xD800 ends the run and goes in whole at the current shift. For example, 0xD801 then 0x0002
    // gives 1 | (2 << 13) = 16385.
    for (c = info.charAt(index++); c >= 0xD800; c = info.charAt(index++)) {
      result |= (c & 0x1FFF) << shift;
      shift += 13;
    }
    result |= c << shift;
    flags = result;
  }

  @Override
  public int getSyntax() {
    // Bit 0 set maps to 1, clear maps to 2.
    return (flags & 0x1) == 0x1 ? 1 : 2;
  }

  /** Whether this message is a message set. */
  @Override
  public boolean isMessageSet() {
    return (flags & 0x2) == 0x2;
  }

  /** Returns the default instance of the message. */
  @Override
  public MessageLite getDefaultInstance() {
    return defaultInstance;
  }
}
