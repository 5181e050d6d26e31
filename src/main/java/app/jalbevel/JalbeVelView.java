package app.jalbevel;

/**
 * The view side of the job-site screen (JalbeVelActivity), as its presenter refers to it.
 */
public interface JalbeVelView {
}
