/*
 * Immutable record of the thirteen values that describe a messaging event, set only through the
 * constructor. newBuilder returns an EventBuilder preset to zero numbers, empty strings and the
 * UNKNOWN constant of each enum. A built event therefore has no null fields unless a setter was
 * given null.
 */
package app.messaging;

public final class MessageEvent {
  public final long ttl;
  public final String messageId;
  public final String topic;
  public final MessageType messageType;
  public final PlatformType platform;
  public final String from;
  public final String collapseKey;
  public final int priority;
  public final int count;
  public final String to;
  public final EventType event;
  public final String label;
  public final String group;

  /**
   * The arguments are positional, with several neighbouring String and int parameters.
   * EventBuilder.build must keep this exact order, because swapping two of the same type still
   * compiles.
   */
  public MessageEvent(
      long ttl,
      String messageId,
      String topic,
      MessageType messageType,
      PlatformType platform,
      String from,
      String collapseKey,
      int priority,
      int count,
      String to,
      EventType event,
      String label,
      String group) {
    this.ttl = ttl;
    this.messageId = messageId;
    this.topic = topic;
    this.messageType = messageType;
    this.platform = platform;
    this.from = from;
    this.collapseKey = collapseKey;
    this.priority = priority;
    this.count = count;
    this.to = to;
    this.event = event;
    this.label = label;
    this.group = group;
  }

  /**
   * Gets a new {@link EventBuilder} which can be used to create instances of this class.
   */
  public static final EventBuilder newBuilder() {
    EventBuilder messageEventBuilder = new EventBuilder();
    // Every field gets a default here, so calling build without setters gives an event whose
    // strings are empty rather than null.
    messageEventBuilder.setTtl(0);
    messageEventBuilder.setMessageId("");
    messageEventBuilder.setTopic("");
    messageEventBuilder.setMessageType(MessageType.UNKNOWN);
    // platform and event are assigned directly because the builder only offers markAndroid and
    // markDelivered for them, and neither sets the unknown value.
    messageEventBuilder.platform = PlatformType.UNKNOWN_OS;
    messageEventBuilder.setFrom("");
    messageEventBuilder.setCollapseKey("");
    messageEventBuilder.setPriority(0);
    messageEventBuilder.setCount(0);
    messageEventBuilder.setTo("");
    messageEventBuilder.event = EventType.UNKNOWN_EVENT;
    messageEventBuilder.setLabel("");
    messageEventBuilder.setGroup("");
    return messageEventBuilder;
  }
}
