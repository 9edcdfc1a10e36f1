package zendesk.commonui;

/**
 * Runnable that does nothing when run.
 */
class EmptyRunnable implements Runnable {
    /**
     * Deliberately does nothing, for callers that require a Runnable but have no work to run.
     */
    @Override
    public void run() {
        //Intentionally blank
    }
}
