// Stand-in for the Hyphenate (Easemob) helpdesk SDK, written from the app's calls. There is no
// customer-service account here: nobody is signed in, so logging out always succeeds at once.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {

    private static final ChatClient sInstance = new ChatClient();

    public static ChatClient getInstance() {
        return sInstance;
    }

    public void logout(boolean unbindToken, Callback callback) {
        if (callback != null)
            callback.onSuccess();
    }
}
