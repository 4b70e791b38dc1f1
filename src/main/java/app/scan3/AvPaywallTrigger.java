/*
 * Value holding the trigger string that names where a paywall request came from, with showPaywall
 * fixed at true. Equality depends only on trigger.
 */
package app.scan3;

public final class AvPaywallTrigger {
    public final String trigger;

    public AvPaywallTrigger(String trigger) {
        this.trigger = trigger;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AvPaywallTrigger)) {
            return false;
        }
        AvPaywallTrigger other = (AvPaywallTrigger) o;
        other.getClass();
        if (!trigger.equals(other.trigger)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so a trigger whose hash is h gives 1231 * 31 + h, that
        // is 38161 + h.
        int result = Boolean.hashCode(true) * 31;
        return trigger.hashCode() + result;
    }

    @Override
    public final String toString() {
        return unnamed.MiscUtils.appendStringChar(new StringBuilder("AvPaywallTrigger(showPaywall=true, trigger="), trigger, ')');
    }
}
