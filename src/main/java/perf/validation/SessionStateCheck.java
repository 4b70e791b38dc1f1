/*
 * Checks a Session before it is used. The session must be non-null, started, active and sampled. A
 * complete session must also carry a trace that is valid and terminated. Every rejection is logged
 * through the shared Logger.
 */
package perf.validation;

import app.core2.Logger;

import metrics.Session;

public final class SessionStateCheck extends Validator {
    public static final Logger logger = Logger.getInstance();
    public final Session state;

    public SessionStateCheck(Session session) {
        this.state = session;
    }

    @Override
    public final boolean isValid() {
        Logger logger2;
        logger2 = logger;
        Session session = this.state;
        if (session == null) {
            logger2.logFailure();
        } else if (!session.isStarted()) {
            logger2.logFailure();
        } else if (!session.isActive()) {
            logger2.logFailure();
        } else if (session.isSampled()) {
            // A sampled session that is not yet complete passes without its trace being examined.
            if (!session.isComplete()) {
                return true;
            }

            if (!session.getTrace().isValid()) {
                logger2.logFailure();
            } else {
                if (session.getTrace().isTerminated()) {
                    return true;
                }
                logger2.logFailure();
            }
        } else {
            logger2.logFailure();
        }
        // Every failing branch falls through to here. A rejected session is therefore logged
        // twice: once in its own branch and once here.
        logger2.logFailure();
        return false;
    }
}
