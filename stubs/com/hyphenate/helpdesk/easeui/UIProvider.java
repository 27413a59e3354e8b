// Stand-in for the Hyphenate (Easemob) helpdesk SDK UI, written from the app's calls. Its notifier
// would clear customer-service message notifications; without the chat service none are posted.
package com.hyphenate.helpdesk.easeui;

public class UIProvider {

    private static final UIProvider sInstance = new UIProvider();
    private final Notifier mNotifier = new Notifier();

    public static UIProvider getInstance() {
        return sInstance;
    }

    public Notifier getNotifier() {
        return mNotifier;
    }

    public static class Notifier {
        public void reset() {
            // No chat messages are received, so there is no unread state to clear.
        }
    }
}
