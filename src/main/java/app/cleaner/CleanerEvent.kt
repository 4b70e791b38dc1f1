package app.cleaner

/** One-off events the similar-photos progress screen acts on. */
sealed interface CleanerEvent

/** Show the full-screen ad before the review (free users, once the pause between ads has passed). */
object ShowFullscreenAd : CleanerEvent
