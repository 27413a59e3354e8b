// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), written from the app's calls:
// supplies the header a BGARefreshLayout shows above its list and the footer shown below it while
// the next page loads.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.View;

public abstract class BGARefreshViewHolder {
    protected Context mContext;
    protected boolean mIsLoadingMoreEnabled;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }

    public abstract View getRefreshHeaderView();

    public abstract View getLoadMoreFooterView();

    // The header while the list is being pulled down.
    public abstract void changeToPullDown();

    // The header while the refresh runs.
    public abstract void changeToRefreshing();
}
