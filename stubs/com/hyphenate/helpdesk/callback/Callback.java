// Stand-in for the Hyphenate (Easemob) helpdesk SDK, written from the app's calls: the result of
// an SDK call.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
