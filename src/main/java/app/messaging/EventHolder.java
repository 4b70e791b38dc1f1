/*
 * Wraps one MessageEvent in a final field. createHolder, by contrast, returns a new p_2 with its
 * field a set to null.
 */
package app.messaging;

import k8.p_2;

/**
 * Wrapper for {@link MessageEvent} instances.
 */
public final class EventHolder {

  public final MessageEvent event;

  public static p_2 createHolder() {
    p_2 holder = new p_2();
    holder.a = null;
    return holder;
  }

  public EventHolder(MessageEvent event) {
    this.event = event;
  }
}
