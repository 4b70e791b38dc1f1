package app.messaging;

/**
 * Builder for {@link MessageEvent} instances.
 */
public final class EventBuilder {

  /**
   * A bare EventBuilder starts at Java defaults, so strings and enums are null.
   * MessageEvent.newBuilder fills in "" and the UNKNOWN constants instead.
   */
  public long ttl;
  public String messageId;
  public String topic;
  public MessageType messageType;
  public PlatformType platform;
  public String from;
  public String collapseKey;
  public int priority;
  public int count;
  public String to;
  public EventType event;
  public String label;
  public String group;

  public final void setTtl(long value) {
    this.ttl = value;
  }

  public final void setMessageId(String value) {
    this.messageId = value;
  }

  public final void setTopic(String value) {
    this.topic = value;
  }

  public final void setMessageType(MessageType value) {
    this.messageType = value;
  }

  /**
   * Marks the platform as Android.
   */
  public final void markAndroid() {
    this.platform = PlatformType.ANDROID;
  }

  public final void setFrom(String value) {
    this.from = value;
  }

  public final void setCollapseKey(String value) {
    this.collapseKey = value;
  }

  /**
   * Sets the message priority.
   */
  public final void setPriority(int value) {
    this.priority = value;
  }

  public final void setTo(String value) {
    this.to = value;
  }

  public final void setCount(int value) {
    this.count = value;
  }

  /**
   * Sets the label of this message.
   */
  public final void setLabel(String value) {
    this.label = value;
  }

  /**
   * Sets the group of this message.
   */
  public final void setGroup(String value) {
    this.group = value;
  }

  /**
   * Sets the event as MESSAGE_DELIVERED.
   */
  public final void markDelivered() {
    // There is no general setter for event or platform. Other values must be assigned to the
    // fields directly.
    this.event = EventType.MESSAGE_DELIVERED;
  }

  /**
   * Returns an immutable {@link MessageEvent} corresponding to this builder.
   */
  public final MessageEvent build() {
    // Nothing is checked, so nulls and zeros pass straight through. Each call creates a new event
    // from the current values, and later setter calls leave built events unchanged.
    return new MessageEvent(
        ttl,
        messageId,
        topic,
        messageType,
        platform,
        from,
        collapseKey,
        priority,
        count,
        to,
        event,
        label,
        group);
  }
}
