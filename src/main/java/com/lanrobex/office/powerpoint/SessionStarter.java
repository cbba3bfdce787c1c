/*
 * Runs on the session's pool beside ExtractTask: it creates the conversion task, waits for
 * extraction to finish, then converts into a new DocumentModel through the session's converter.
 */
package com.lanrobex.office.powerpoint;

final class SessionStarter implements Runnable {
    private final DocumentSession session;

    SessionStarter(DocumentSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        session.task = session.extractor.createDocument();
        session.task.setListener(session);
        session.status |= 32;
        while (true) {
            // Status is checked while holding the context lock that onExtractFinish notifies
            // under, so the wake-up cannot slip in between check and wait; the loop also covers
            // spurious wake-ups.
            synchronized (session.context.getLock()) {
                synchronized (session.lock) {
                    if ((session.status & 16) == 16) {
                        break;
                    }
                }
                try {
                    session.context.getLock().wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        boolean proceed;
        synchronized (session.lock) {
            proceed = (session.status & 8) != 8 &&
                    (session.status & 4) != 4;
        }
        // After an extract cancel or error the task is cancelled first, and extract is still
        // called.
        if (!proceed) {
            session.task.cancel();
        }
        session.task.extract(DocumentModel.create(session.context), session.converter);
    }
}
